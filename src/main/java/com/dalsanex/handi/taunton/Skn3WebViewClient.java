/*
 * Tracks page loads for WebViewNative: it records the current URL and reinstalls the JavaScript
 * bridge after each finished page when JavaScript is on. It also moves a load from loading through
 * injecting to ready. With openUrlOutside set, every link the page opens goes to an outside app
 * instead.
 */
package com.dalsanex.handi.taunton;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class Skn3WebViewClient extends WebViewClient{

	// Runs fn and hands (index, success, result) back through MonkeyInterface.
	static final String BRIDGE="window.Skn3WebViewCallJavascript=function(index,fn){var ok=true,ret=\"\";try{ret=fn();}catch(e){ok=false;}MonkeyInterface.javascriptReturn(index,ok,(ok&&ret!=null)?String(ret):\"\");};";

	private WebViewNative webViewNative;
	boolean openUrlOutside;
	public String currentUrl="";

	public Skn3WebViewClient( WebViewNative tempWebViewNative,boolean tempOpenUrlOutside ){
		webViewNative=tempWebViewNative;
		openUrlOutside=tempOpenUrlOutside;
	}

	/**
	 * Returning true keeps the WebView from loading the URL; when no app can open it, the link is
	 * silently dropped.
	 */
	@Override public boolean shouldOverrideUrlLoading( WebView view,String url ){
		if( !openUrlOutside ) return false;

		// Links go to the external browser
		try{
			Intent intent=new Intent( Intent.ACTION_VIEW,Uri.parse( url ) );
			// Starting an activity from a context that is not an Activity needs this flag.
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			view.getContext().startActivity( intent );
		}catch( ActivityNotFoundException e ){
		}
		return true;
	}

	@Override public void onPageStarted( WebView view,String url,Bitmap favicon ){
		currentUrl=url;
	}

	@Override public void onPageFinished( WebView view,String url ){
		currentUrl=url;

		// Every new page needs the bridge again
		boolean loading=webViewNative.state.compareAndSet( WebViewNative.WEBVIEW_STATE_LOADING,WebViewNative.WEBVIEW_STATE_INJECTING );
		if( webViewNative.javascript ){
			view.evaluateJavascript( BRIDGE,null );
			webViewNative.javascriptInjected=true;
		}

		// A load started by LoadUrlNative/LoadDataNative is done
		if( loading ){
			webViewNative.readyOnce=true;
			webViewNative.state.set( WebViewNative.WEBVIEW_STATE_READY );
		}
	}
}

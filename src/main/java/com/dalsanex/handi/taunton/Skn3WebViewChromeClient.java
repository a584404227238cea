package com.dalsanex.handi.taunton;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

class Skn3WebViewChromeClient extends WebChromeClient{

	private WebViewNative webViewNative;
	private volatile View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private volatile boolean canGoBack=false;
	volatile int progress=100;
	volatile String title="";

	public Skn3WebViewChromeClient( WebViewNative tempWebViewNative ){
		webViewNative=tempWebViewNative;
	}

	// Fullscreen view (video) laid over the whole main layout
	@Override public void onShowCustomView( View view,WebChromeClient.CustomViewCallback callback ){
		if( customView!=null ){
			callback.onCustomViewHidden();
			return;
		}
		customView=view;
		customViewCallback=callback;
		((ViewGroup)webViewNative.view.getParent()).addView( view,new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT ) );
	}

	// Also called from the game thread (OnBackNative), so the work runs on the UI thread
	@Override public void onHideCustomView(){
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
			@Override public void run(){
				View view=customView;
				if( view==null ) return;
				customView=null;
				if( view.getParent()!=null ) ((ViewGroup)view.getParent()).removeView( view );
				customViewCallback.onCustomViewHidden();
				customViewCallback=null;
			}
		} );
	}

	// WebView may only be asked on the UI thread, so the back history, progress and title are noted here
	@Override public void onProgressChanged( WebView view,int progress ){
		canGoBack=view.canGoBack();
		this.progress=progress;
	}

	@Override public void onReceivedTitle( WebView view,String title ){
		this.title=title;
	}

	// True when the press was used: the fullscreen view closes, or the page goes back
	public boolean onBackPressed(){
		if( customView!=null ){
			onHideCustomView();
			return true;
		}
		if( canGoBack ){
			canGoBack=false;
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					webViewNative.view.goBack();
				}
			} );
			return true;
		}
		return false;
	}

	// map.html asks for the HTML5 position
	@Override public void onGeolocationPermissionsShowPrompt( String origin,GeolocationPermissions.Callback callback ){
		callback.invoke( origin,true,false );
	}
}

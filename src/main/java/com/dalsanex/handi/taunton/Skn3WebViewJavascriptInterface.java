/*
 * Holds the methods the page's script reaches as MonkeyInterface. javascriptReturn stores a call's
 * result for WebViewNative, and call passes the page's commands and their string arguments to
 * OnCall, returning its string to the page.
 */
package com.dalsanex.handi.taunton;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

class Skn3WebViewJavascriptInterface{

	private WebViewNative webViewNative;

	public Skn3WebViewJavascriptInterface( WebViewNative tempWebViewNative ){
		webViewNative=tempWebViewNative;
	}

	// Return path of Skn3WebViewCallJavascript. A call already timed out or collected is skipped.
	@JavascriptInterface public void javascriptReturn( int index,boolean success,String result ){
		// Holding the lock makes the check and the store one step, so the timeout task cannot end
		// the call between them.
		synchronized( webViewNative.javascriptLock ){
			if( !webViewNative.IsCallFinishedNative( index ) ) webViewNative.javascriptProcessReturnValue( index,success,result );
		}
	}

	// Page to app: MonkeyInterface.call(cmd,JSON.stringify([args...]))
	@JavascriptInterface public String call( String cmd,String argsJson ){
		String[] args=new String[0];
		try{
			// Null or empty input means no arguments; malformed JSON leaves args empty.
			JSONArray array=new JSONArray( argsJson==null||argsJson.length()==0 ? "[]" : argsJson );
			args=new String[array.length()];
			// Missing elements give ""; a number such as 5 becomes "5".
			for( int i=0;i<args.length;++i ) args[i]=array.optString( i,"" );
		}catch( JSONException e ){
		}
		return webViewNative.OnCall( cmd,args );
	}
}

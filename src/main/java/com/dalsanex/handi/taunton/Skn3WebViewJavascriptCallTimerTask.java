package com.dalsanex.handi.taunton;

import java.util.TimerTask;

class Skn3WebViewJavascriptCallTimerTask extends TimerTask{

	private WebViewNative webViewNative;
	private Skn3WebViewJavascriptCall call;

	public Skn3WebViewJavascriptCallTimerTask( WebViewNative tempWebViewNative,Skn3WebViewJavascriptCall tempCall ){
		webViewNative=tempWebViewNative;
		call=tempCall;
	}

	// Timed out: the call ends with the error value it was given
	@Override public void run(){
		synchronized( webViewNative.javascriptLock ){
			call.active=false;
			call.timerTask=null;
			webViewNative.javascriptLock.notifyAll();
		}
	}
}

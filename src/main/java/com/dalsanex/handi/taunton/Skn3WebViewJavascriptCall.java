/*
 * One pending JavaScript call: its index, status, result and timeout task.
 */
package com.dalsanex.handi.taunton;

class Skn3WebViewJavascriptCall{
	public int index;
	public boolean active;
	public boolean returned;
	public String result;
	public Skn3WebViewJavascriptCallTimerTask timerTask;
}

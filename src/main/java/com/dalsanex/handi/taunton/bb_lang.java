/*
 * Provides debug helpers that do nothing but return 0; DebugLog ignores its string.
 */
package com.dalsanex.handi.taunton;

class bb_lang{
	public static int g_Debugger(){
		bb_lang.g_DebugStop();
		return 0;
	}
	public static int g_DebugLog(String r_str){
		return 0;
	}
	public static int g_DebugStop(){
		return 0;
	}
}

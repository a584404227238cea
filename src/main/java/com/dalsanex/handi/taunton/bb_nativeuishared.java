/*
 * Sets g_initDone on the first call; later calls change nothing.
 */
package com.dalsanex.handi.taunton;

class bb_nativeuishared{
	static boolean g_initDone;
	public static void g_InitNativeUIShared(){
		if(!bb_nativeuishared.g_initDone){
			bb_nativeuishared.g_initDone=true;
		}
	}
}

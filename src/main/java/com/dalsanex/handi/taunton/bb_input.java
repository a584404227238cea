/*
 * Holds two shared static fields, a touch pointer and a flag.
 */
package com.dalsanex.handi.taunton;

class bb_input{
	static c_TouchPointer g_cursor;
	static boolean g_scrolling;
}

package com.dalsanex.handi.taunton;

/**
 * Two shared static fields. The scrolling flag starts false until set.
 */
class bb_input{
	static c_TouchPointer g_cursor;
	static boolean g_scrolling;
}

/*
 * Shared palette of colour strings for the header, page, fonts, links, status colours and UI
 * parts. As static fields they stay null until something assigns them, so any read must come after
 * they are set.
 */
package com.dalsanex.handi.taunton;

/**
 * Every colour is a String "r,g,b" of decimal ints, as bb_drawing.g_SetColour reads it.
 */
class bb_colours{
	static String g_cHeader;
	static String g_cPage;
	static String g_cFont0;
	static String g_cFont1;
	static String g_cFont2;
	static String g_cFont3;
	static String g_cFont4;
	static String g_cFont5;
	static String g_cWebLink;
	static String g_cRed;
	static String g_cAmber;
	static String g_cGreen;
	static String g_cHighlight;
	static String g_cLinkBlock;
	static String g_cLinkBlock2;
	static String g_cLinkBlock3;
	static String g_cTitle;
	static String g_cAccordion;
	static String g_cBullet;
	static String g_cHR;
	static String g_cBoxOut;
	static String g_cMenuOutline;
	static String g_cInputText;
}

package com.dalsanex.handi.taunton;

/**
 * Screen geometry and shared objects. Sizes are set from the device in c_HandiApp.p_OnCreate, the
 * rest in bb_.bbInit.
 */
class bb_config{
	static int g_AppWidth;
	static int g_AppHeight;
	static float g_m;
	static float g_gridSize;
	static float g_b;
	static int g_headerH;
	static float g_footerH;
	static int g_pt;
	static int g_pb;
	static float g_pl;
	static float g_pr;
	static int g_viewX;
	static int g_viewY;
	static int g_viewW;
	static int g_viewH;
	static int[] g_linkIconHeight;
	static c_WebLink[] g_webLinks;
	static c_Article[] g_myArticle;
	static c_UI g_ui;
	/**
	 * Content server root with a trailing "/"; asset URLs under it are stored under ".handi/".
	 */
	static String g_assetAddress;
	static int g_currentLogo;
	static int g_proximityRadius;
}

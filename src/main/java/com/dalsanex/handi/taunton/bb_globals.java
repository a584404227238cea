/*
 * Holds package-wide static state that other classes read and write. No field is given a value
 * here, so numbers start at zero, booleans at false and references at null until other code
 * assigns them, and every class in the package shares one copy of each.
 */
package com.dalsanex.handi.taunton;

class bb_globals{
	static String g_registrationData;
	static float g_logoHeight;
	static int g_numberCount;
	static int g_letterCount;
	static c_Image g_loadingImage;
	static c_IntList g_previousID;
	static int g_state;
	static c_Image[] g_logos;
	static boolean g_hideFooter;
	static boolean g_searchEnterPressed;
	static String g_searchText;
	static boolean g_inputWaiting;
	static String g_inputId;
	static c_Image[] g_icons;
	static float g_progress;
	static c_StringList g_iconList;
	static boolean g_swipeBack;
	static String g_changeAddress;
	static String g_currentSection;
	static boolean g_home;
	static c_StringList g_assetsList;
	static int g_sectionLogo;
	static int g_changeLogo;
	static int[] g_menuID;
	static String g_changeKey;
	static int g_accordionID;
	static int g_forceRefresh;
	static int g_RETINA;
	static int g_ca;
	static int g_ta;
}

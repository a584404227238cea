/*
 * Sets every global to its starting value in one pass, then builds the app. The globals are
 * tables, pools and shared constants: date tables, a hex-digit lookup, reusable JSON values,
 * colours and HTML page fragments. Each call of bbInit rebuilds these objects, so earlier
 * references to them go stale.
 */
package com.dalsanex.handi.taunton;

import java.util.Arrays;

/**
 * Program entry, called by TreebeardApp: bbInit gives the globals their initial values, bbMain
 * creates the app.
 */
class bb_{
	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__game=BBGame.Game();
		bb_functions.g_DecimalSeparator=46;
		c_Tween.m_Cubic=new c_TweenEquationCubic().m_TweenEquationCubic_new();
		c_Tween.m_Linear=new c_TweenEquationCallLinear().m_TweenEquationCallLinear_new();
		// At least one slot: c_CacheManager and c_Block take length-1 as a slot before growing it.
		bb_imageCaching.g_imageCache=new c_Image[1];
		// A fixed seed gives the same random sequence on each start unless it is reseeded.
		bb_random.g_Seed=1234;
		bb_helper.g_requests=new c_List9().m_List_new();
		bb_permissions.g_instance=null;
		bb_hooks.g_hooks=new c_HookList[0];
		bb_hooks.g_coreHooks=new c_HookList[0];
		bb_debugtools.g_debugSaves=new c_IntStack().m_IntStack_new3();
		bb_debugtools.g_debugTimersLookup=new c_StringMap3().m_StringMap_new();
		bb_debugtools.g_debugTimers=new c_DebugTimerInstanceList().m_DebugTimerInstanceList_new2();
		bb_istorage.g_iStorage=new c_iStorageMojoDriver().m_iStorageMojoDriver_new();
		// Shared instances, so the true, false, null and zero JSON values are each created once.
		c_JsonBool.m__true=new c_JsonBool().m_JsonBool_new(true);
		c_JsonBool.m__false=new c_JsonBool().m_JsonBool_new(false);
		c_JsonNull.m__instance=new c_JsonNull().m_JsonNull_new();
		c_JsonNumber.m__zero=new c_JsonNumber().m_JsonNumber_new(0);
		bb_datetime.g_daysInMonth365=new int[]{31,28,31,30,31,30,31,31,30,31,30,31};
		bb_datetime.g_daysInMonth366=new int[]{31,29,31,30,31,30,31,31,30,31,30,31};
		// Each entry is the number of days before that month: index 2 is 31+28 = 59 days before
		// March, and the last entry is the year's total.
		bb_datetime.g_daysToMonth365=new int[]{0,31,59,90,120,151,181,212,243,273,304,334,365};
		bb_datetime.g_daysToMonth366=new int[]{0,31,60,91,121,152,182,213,244,274,305,335,366};
		// Doomsday codes: (day%7 + month code + year code) % 7 is the weekday with 0 = Sunday,
		// year code 0 for 2000; g_LEAP_YEARS holds the code of each leap year 2000, 2004 ... 2096.
		bb_datetime.g_MONTH_NORMAL=new int[]{6,2,2,5,0,3,5,1,4,6,2,4};
		// Only January and February are one lower than in a normal year, because the leap day
		// falls after them.
		bb_datetime.g_MONTH_LEAP=new int[]{5,1,2,5,0,3,5,1,4,6,2,4};
		// Worked example: 1 Jan 2000 is (1 + 5 + 0) % 7 = 6, Saturday, and 1 Jan 2004 is (1 + 5 +
		// 5) % 7 = 4, Thursday.
		bb_datetime.g_LEAP_YEARS=new int[]{0,5,3,1,6,4,2,0,5,3,1,6,4,2,0,5,3,1,6,4,2,0,5,3,1};
		bb_datetime.g_MONTH_STRING_SHORT=new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
		bb_datetime.g_MONTH_STRING=new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"};
		// Index 0 is Monday here, while the doomsday result counts 0 as Sunday.
		bb_datetime.g_DAY_STRING=new String[]{"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
		// Longer tokens first, because the first match wins. Piece types follow g_ParseDate.
		bb_parsedate.g_formatTokenPattern=new String[]{"YYYY","YY","MM","M","DD","D","hh","mm","ss","TTTT"};
		// Each token's piece type is its position plus one, so "YYYY" gives 1 and "TTTT" gives 10.
		bb_parsedate.g_formatTokenPieceTypes=new int[]{1,2,3,4,5,6,7,8,9,10};
		bb_parsedate.g_piecePool=new c_Stack13().m_Stack_new();
		bb_parsedate.g_splitStack=new c_Stack13().m_Stack_new();
		// The sizes are the hex digit counts, one per 4 bits: 1, 2, 4 and 8.
		bb_stringtools.g_intToHexBuffer4Bit=new int[1];
		bb_stringtools.g_intToHexBuffer8Bit=new int[2];
		bb_stringtools.g_intToHexBuffer16Bit=new int[4];
		bb_stringtools.g_intToHexBuffer32Bit=new int[8];
		// Indexed by any char; non-hex characters give -1, which ends g_HexToInt's loop.
		bb_stringtools.g_hextable=new int[65536];
		Arrays.fill(bb_stringtools.g_hextable,-1);
		for(int t_i=0;t_i<16;t_i=t_i+1){
			// Both cases map to the same value, so 'a' and 'A' both give 10.
			bb_stringtools.g_hextable["0123456789abcdef".charAt(t_i)]=t_i;
			bb_stringtools.g_hextable["0123456789ABCDEF".charAt(t_i)]=t_i;
		}
		bb_globals.g_registrationData="";
		bb_globals.g_searchText="";
		bb_globals.g_inputId="";
		bb_globals.g_currentSection="";
		bb_globals.g_changeAddress="";
		bb_globals.g_changeKey="";
		bb_globals.g_icons=new c_Image[0];
		bb_globals.g_logos=new c_Image[0];
		bb_globals.g_menuID=new int[0];
		bb_globals.g_hideFooter=true;
		bb_globals.g_ca=0;
		bb_globals.g_ta=1;
		bb_config.g_linkIconHeight=new int[3];
		bb_config.g_webLinks=new c_WebLink[0];
		bb_config.g_myArticle=new c_Article[2];
		bb_config.g_assetAddress="";
		bb_config.g_currentLogo=0;
		bb_config.g_proximityRadius=10000;
		// Each colour is a string of three comma-separated numbers from 0 to 255.
		bb_colours.g_cHeader="78,49,116";
		bb_colours.g_cPage="255,255,255";
		bb_colours.g_cFont0="51,51,51";
		bb_colours.g_cFont1="0,94,184";
		bb_colours.g_cFont2="0,125,60";
		bb_colours.g_cFont3="200,110,0";
		bb_colours.g_cFont4="180,30,30";
		bb_colours.g_cFont5="255,255,255";
		bb_colours.g_cWebLink="0,94,184";
		bb_colours.g_cRed="218,41,28";
		bb_colours.g_cAmber="255,184,28";
		bb_colours.g_cGreen="0,150,57";
		bb_colours.g_cHighlight="255,244,204";
		bb_colours.g_cLinkBlock="241,244,246";
		bb_colours.g_cLinkBlock2="232,237,238";
		bb_colours.g_cLinkBlock3="220,224,230";
		bb_colours.g_cTitle="78,49,116";
		bb_colours.g_cAccordion="110,80,150";
		bb_colours.g_cBullet="78,49,116";
		bb_colours.g_cHR="200,200,200";
		bb_colours.g_cBoxOut="232,237,238";
		bb_colours.g_cMenuOutline="255,255,255";
		bb_colours.g_cInputText="255,255,255";
		// The shared head start; each Top fragment finishes the head and opens the body, and its
		// Bottom closes the page.
		String t_viewport="<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">";
		// The page is left open inside the table, so rows go between Top and Bottom.
		bb_webviews.g_tableHTML_Top=t_viewport+"<style>body{font-family:sans-serif}table{border-collapse:collapse;width:100%}td,th{border:1px solid #ccc;padding:4px}</style></head><body><table>";
		bb_webviews.g_tableHTML_Bottom="</table></body></html>";
		bb_webviews.g_imageHTML_Top=t_viewport+"</head><body style=\"margin:0\">";
		bb_webviews.g_imageHTML_Bottom="</body></html>";
		return 0;
	}
	public static int bbMain(){
		new c_HandiApp().m_HandiApp_new();
		return 0;
	}
}

package com.dalsanex.handi.taunton;

/**
 * mojo.app: the one App, its delegate and the game that hosts it.
 */
class bb_app{
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	public static int g_DeviceWidth(){
		return BBGame.Game().GetDeviceWidth();
	}
	public static int g_DeviceHeight(){
		return BBGame.Game().GetDeviceHeight();
	}
	public static int g_Millisecs(){
		return BBGame.Game().Millisecs();
	}
	/** A path with no scheme is read from the data folder (the assets). */
	public static String g_LoadString(String r_path){
		return BBGame.Game().LoadString(r_path);
	}
	/** Hands the URL to the system to open; the second argument has no meaning on Android. */
	public static int g_OpenUrl(String r_url,boolean r_newWindow){
		BBGame.Game().OpenUrl(r_url);
		return 0;
	}
	public static int g_SetUpdateRate(int r_hertz){
		BBGame.Game().SetUpdateRate(r_hertz);
		return 0;
	}
	/** Stops the frames and finishes the activity. */
	public static int g_EndApp(){
		BBAndroidGame.AndroidGame().EndApp();
		return 0;
	}
}

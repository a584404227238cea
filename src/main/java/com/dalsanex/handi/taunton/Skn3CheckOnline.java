package com.dalsanex.handi.taunton;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class Skn3CheckOnline {
	/**
	 * True when the active network is connected; no active network counts as offline.
	 */
	static boolean IsOnline() {
		ConnectivityManager manager = (ConnectivityManager)BBAndroidGame.AndroidGame().GetActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

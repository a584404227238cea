/*
 * Gives the device's model name as reported by Build.MODEL.
 */
package com.dalsanex.handi.taunton;

import android.os.Build;

class DeviceToolsNative {
	static String getDeviceModelNative() {
		return Build.MODEL;
	}
}

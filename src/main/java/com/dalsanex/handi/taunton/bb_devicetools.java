/*
 * Reports whether the native device model string contains "ipad", in any case.
 */
package com.dalsanex.handi.taunton;

class bb_devicetools {
    public static boolean g_IsDeviceIPad() {
        return DeviceToolsNative.getDeviceModelNative().toLowerCase().indexOf("ipad") != -1;
    }
}

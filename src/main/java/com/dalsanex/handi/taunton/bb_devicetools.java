package com.dalsanex.handi.taunton;

class bb_devicetools {
    public static boolean g_IsDeviceIPad() {
        // Lower-casing makes the match case-insensitive; any model string containing "ipad"
        // counts.
        String lowerCase = DeviceToolsNative.getDeviceModelNative().toLowerCase();
        return lowerCase.indexOf("ipad") != -1;
    }
}

/*
 * Initialises the shared native UI state first, then the native UI layer.
 */
package com.dalsanex.handi.taunton;

class bb_shared {
    public static void g_InitNativeUI() {
        bb_nativeuishared.g_InitNativeUIShared();
        NativeUINative.InitNative();
    }
}

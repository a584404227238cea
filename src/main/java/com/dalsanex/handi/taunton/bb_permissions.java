/*
 * Keeps one lazily created c_Permissions instance and forwards permission checks, requests and
 * delegate changes to it. g_InitPermissions creates the instance on its first call and adds a
 * delegate on every call. Every other call that uses the instance throws c_GeneralException until
 * that has happened.
 */
package com.dalsanex.handi.taunton;

class bb_permissions {
    static int g_autoId;
    static c_Permissions g_instance;

    public static void g_InitPermissions(c_PermissionsDelegate delegate) {
        if (g_instance == null) {
            g_instance = new c_Permissions().m_Permissions_new();
        }
        g_instance.p_AddDelegate(delegate);
    }

    public static void g_ValidateInit() {
        if (g_instance == null) {
            throw new c_GeneralException().m_GeneralException_new("permissions hasn't been initialised");
        }
    }

    public static boolean g_HasPermissions(int permissions) {
        g_ValidateInit();
        return g_instance.grantedNative(permissions);
    }

    public static String g_GeneratePermissionsRequestId() {
        // The counter starts at 0 and is incremented before use, so the first generated id ends in
        // 1 and each later call gets the next number.
        g_autoId++;
        return "permissions_request_auto_id_" + String.valueOf(g_autoId);
    }

    public static void g_AddPermissionsDelegate(c_PermissionsDelegate delegate) {
        g_ValidateInit();
        g_instance.p_AddDelegate(delegate);
    }

    public static void g_RequestPermissions(String requestId, int permissions) {
        g_ValidateInit();
        g_instance.requestNative(requestId, permissions);
    }

    public static void g_RemovePermissionsDelegate(c_PermissionsDelegate delegate) {
        g_ValidateInit();
        g_instance.p_RemoveDelegate(delegate);
    }
}

/*
 * Shows a native picker by forwarding every argument to NativeUINative.ShowPickerNative. A
 * non-null delegate is wrapped in a c_NativeUIImportCallback, and a null delegate is passed on as
 * null. g_ShowPicker2 first turns plain labels into list items.
 */
package com.dalsanex.handi.taunton;

class bb_picker {
    // An iconHeight of -1 falls back to iconWidth.
    public static void g_ShowPicker(NativeUIListItem[] items, int options, String title, String text, String separator, int iconWidth, int iconHeight, c_NativeUIImportDelegate delegate, String importAction, String importIcon) {
        NativeUINative.ShowPickerNative(items, options, title, text, separator, iconWidth, iconHeight == -1 ? iconWidth : iconHeight, delegate != null ? new c_NativeUIImportCallback().m_NativeUIImportCallback_new(delegate) : null, importAction, importIcon);
    }

    public static void g_ShowPicker2(String[] labels, int options, String title, String text, String separator, int iconWidth, int iconHeight, c_NativeUIImportDelegate delegate, String importAction, String importIcon) {
        // m_FromStrings receives an empty string as its second argument.
        g_ShowPicker(NativeUIListItem.m_FromStrings(labels, ""), options, title, text, separator, iconWidth, iconHeight, delegate, importAction, importIcon);
    }
}

package com.dalsanex.handi.taunton;

class bb_picker {
    // A secondaryValue of -1 falls back to primaryValue.
    public static void g_ShowPicker(NativeUIListItem[] items, int selectedIndex, String title, String text, String buttonText, int primaryValue, int secondaryValue, c_NativeUIImportDelegate delegate, String extra, String extra2) {
        NativeUINative.ShowPickerNative(items, selectedIndex, title, text, buttonText, primaryValue, secondaryValue == -1 ? primaryValue : secondaryValue, delegate != null ? new c_NativeUIImportCallback().m_NativeUIImportCallback_new(delegate) : null, extra, extra2);
    }

    /**
     * Labels become list items, with "" as the second argument of FromStrings.
     */
    public static void g_ShowPicker2(String[] labels, int selectedIndex, String title, String text, String buttonText, int primaryValue, int secondaryValue, c_NativeUIImportDelegate delegate, String extra, String extra2) {
        g_ShowPicker(NativeUIListItem.m_FromStrings(labels, ""), selectedIndex, title, text, buttonText, primaryValue, secondaryValue, delegate, extra, extra2);
    }
}

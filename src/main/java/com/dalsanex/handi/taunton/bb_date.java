package com.dalsanex.handi.taunton;

class bb_date {
    /**
     * Opens the date dialog; the result arrives through NativeUINative's input state.
     */
    public static void g_ShowDatePicker2(String title) {
        NativeUINative.ShowDatePickerNative(title);
    }
}

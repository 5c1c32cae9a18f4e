// Stand-in for Material's MaterialDatePicker: only its header-toggle click a.
package com.google.android.material.datepicker;

import android.view.View;

public class MaterialDatePicker {
    public static final int INPUT_MODE_CALENDAR = 0;
    public static final int INPUT_MODE_TEXT = 1;
    public int inputMode;

    /** Switches between calendar and text input. */
    public static void a(MaterialDatePicker picker, View toggle) {
        picker.inputMode = picker.inputMode == INPUT_MODE_TEXT ? INPUT_MODE_CALENDAR : INPUT_MODE_TEXT;
    }
}

// Stand-in for Material's BottomSheetDragHandleView: only its accessibility action a.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetDragHandleView {
    /** The expand/collapse action. No bottom sheet is attached in this app, so it is not handled. */
    public static boolean a(BottomSheetDragHandleView handle, View view, AccessibilityViewCommand.CommandArguments arguments) {
        return false;
    }
}

// Stand-in for Toaster's CustomToastStyle: a style made from a layout.
package com.hjq.toast.style;

import com.hjq.toast.config.IToastStyle;

public class CustomToastStyle implements IToastStyle {
    public final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }
}

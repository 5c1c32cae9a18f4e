// Stand-in for Toaster's ToastParams: the text of one toast and its style.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastParams {
    public CharSequence text;
    public IToastStyle style;
}

// Stand-in for Toaster's WhiteToastStyle: the light default style.
package com.hjq.toast.style;

import com.hjq.toast.config.IToastStyle;

public class WhiteToastStyle implements IToastStyle {
}

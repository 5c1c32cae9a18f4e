// Stand-in for Tencent GDT's download-confirm dialog listener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int code);
}

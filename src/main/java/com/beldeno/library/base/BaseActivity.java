package com.beldeno.library.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdSdkUtils;

/**
 * Screen base: sets the layout, then binds views and fills them. A screen that sets flag closes
 * with the page transition that the settings choose.
 */
public abstract class BaseActivity extends FragmentActivity {
    public boolean flag;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        if (flag) {
            AdSdkUtils.applyTransition(this);
        }
    }
}

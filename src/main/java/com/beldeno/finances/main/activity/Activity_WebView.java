/*
 * Hosts a WebView page whose URL, title and mode come from the intent extras s_url, title and
 * type. Types assets and protocol_share load with only JavaScript and file access enabled, and
 * assets builds its URL from AppConfig and the version code instead of using s_url. Type beian and
 * any other type go through loadWebPage, which applies the wider settings and the page client. The
 * WebView is destroyed in onDestroy.
 */
package com.beldeno.finances.main.activity;

import app.listeners.PageStateClient;

import app.listeners.GenericMotionDisabler;

import app.listeners.EmptyContextMenuListener;

import app.listeners.CloseClickListener;

import app.support.AppUtils;

import app.config.AppConfig;

import log.Logger;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldeno.finances.R;
import com.beldeno.finances.app.App;
import com.beldeno.library.base.BaseActivity;

/**
 * H5
 * */
public class Activity_WebView extends BaseActivity {
    public RelativeLayout rootLayout;
    public WebView webView;
    public TextView titleText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public final void initData() {
        this.flag = true;
        String url = this.getIntent().getStringExtra("s_url");
        final String type = this.getIntent().getStringExtra("type");
        String title = this.getIntent().getStringExtra("title");
        // TextUtils.isEmpty is also true for null, and getStringExtra returns null when the extra
        // is absent. A missing type therefore falls through to the last branch.
        if (!TextUtils.isEmpty(type) && ("assets".equals(type) || "protocol_share".equals(type))) {
            titleText.setText(title);
            try {
                if ("assets".equals(type)) {
                    String primary_name = AppConfig.appName;
                    String version_info = AppConfig.versionName;
                    // The URL path is appName, then versionName, then the version code as the file
                    // name. For example, version code 12 makes the URL end in /12.html.
                    String version = AppUtils.getVersionCode(App.instance);
                    String test_path = "http://www.app-host.example/docs/" + primary_name + "/" + version_info + "/";
                    url = test_path + version + ".html";
                }
                // For protocol_share, url is the unchanged s_url extra.
                Logger.v("url=" + url);

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // 设置是否允许WebView使用File协议
                webSettings.setAllowFileAccess(true);
                webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(type) && "beian".equals(type)) {
            titleText.setText(title);
            loadWebPage(url);
        } else {
            titleText.setText("在线播放");
            if (!TextUtils.isEmpty(url)) {
                loadWebPage(url);
            }
        }
    }

    @Override
    public final void initView() {
        webView = findViewById(R.id.web_view);
        ImageView backButton = findViewById(R.id.ab_back);
        backButton.setOnClickListener(new CloseClickListener(this, 2));
        this.titleText = findViewById(R.id.ab_title);
        ImageView rightButton = findViewById(R.id.ab_right);
        this.rootLayout = findViewById(R.id.root_rl);
    }

    /**
     * Enables JavaScript, DOM storage, overview mode and a wide viewport, turns on zoom with
     * built-in controls at 100 percent text size, and lets scripts open windows. It then installs
     * PageStateClient in mode 0 along with the GenericMotionDisabler and EmptyContextMenuListener
     * listeners. All settings and listeners are applied before loadUrl, so they are in place for
     * the first load.
     */
    public final void loadWebPage(String url) {
        WebSettings lSettings = webView.getSettings();
        lSettings.setJavaScriptEnabled(true);
        lSettings.setDomStorageEnabled(true);
        lSettings.setLoadWithOverviewMode(true);
        lSettings.setUseWideViewPort(true);
        lSettings.setSupportZoom(true);
        lSettings.setTextZoom(100);
        lSettings.setBuiltInZoomControls(true);
        lSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new PageStateClient(this, 0));
        webView.setOnGenericMotionListener(new GenericMotionDisabler());
        webView.setOnCreateContextMenuListener(new EmptyContextMenuListener());
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // webView is bound in initView, so this depends on initView having run.
        webView.destroy();
    }
}

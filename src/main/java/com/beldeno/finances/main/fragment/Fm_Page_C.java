/*
 * Hosts a remote H5 page in a WebView borrowed from WebViewPool. initView obtains it and adds it
 * to web_view_container, initData configures it and loads URL with userId and ask query
 * parameters, and onDestroyView recycles and detaches it. The WebView is paused and resumed along
 * with the fragment, and each resume redraws the points through AdDebug. All four clickable header
 * and footer views use ClickRouter mode 4, and the page client is PageStateClient mode 3.
 */
package com.beldeno.finances.main.fragment;

import app.launch.WebViewPool;

import app.listeners.PageStateClient;

import app.launch.ClickRouter;

import app.support.DeviceUuid;

import app.config.AppConfig;

import log.Logger;

import debug.AdDebug;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldeno.finances.R;
import com.beldeno.library.base.BaseFragment;

import okhttp3.HttpUrl;

public class Fm_Page_C extends BaseFragment {
    public static final String URL = "https://www.app-host.example/tarot-h5-bright" + "/tarot/cardarray";
    /**
     * Obtained from the pool in initView and recycled in onDestroyView. It is null until initView
     * runs, which the pause and resume handlers check for.
     */
    public WebView webView;
    public ViewGroup container;
    public ProgressBar progressBar;
    public TextView pointText;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_page_c;
    }

    @Override
    public final void initData() {
        // Remote inspection of the pages is for debuggable builds only.
        WebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new PageStateClient(this, 3));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // ask carries AppConfig.flag turned into its string form by concatenation, alongside the
        // userId from DeviceUuid. Both values are percent-encoded by the builder. URL is a fixed
        // absolute https string, so parse yields a non-null result.
        HttpUrl requestUrl = HttpUrl.parse(URL)
                .newBuilder()
                .addQueryParameter("userId", DeviceUuid.getUuid(requireActivity()))
                .addQueryParameter("ask", AppConfig.flag+"")
                .build();
        webView.loadUrl(requestUrl.toString());
    }

    @Override
    public final void initView() {
        FrameLayout adLayout = findViewById(R.id.ad_container);
        // Has to run before initData, which sets up and loads this pooled view.
        this.webView = WebViewPool.obtain(getContext());
        container = findViewById(R.id.web_view_container);
        this.container.addView(this.webView);
        this.progressBar = findViewById(R.id.progress);
        ImageView img_back = findViewById(R.id.ab_back);
        img_back.setOnClickListener(new ClickRouter(this, 4));

        this.pointText = findViewById(R.id.tv_ab_center);
        this.pointText.setOnClickListener(new ClickRouter(this, 4));

        ImageView img_right = findViewById(R.id.iv_right);
        img_right.setOnClickListener(new ClickRouter(this, 4));

        TextView bottomText = findViewById(R.id.refresh_btn);
        bottomText.setOnClickListener(new ClickRouter(this, 4));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Recycling happens before removal from the container. The null checks stop removeView
        // from being called with unset fields.
        WebViewPool.recycle(this.webView);
        if (container != null && webView != null) {
            container.removeView(webView);
        }
    }

    @Override
    public final void onPause() {
        // Pausing the WebView before super.onPause and resuming it before super.onResume keeps it
        // in step with the fragment. The null check covers a call made before initView.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
        Logger.v("当前积分3=");
        // Points are redrawn into pointText on each resume.
        AdDebug.showPoints(getActivity(),pointText);
    }
}

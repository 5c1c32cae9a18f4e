/*
 * Shows an about-us screen with version, record code and device ID rows, and shows a feed ad while
 * the screen is in the foreground. onClick dispatches taps by view ID. initView stores versionText
 * and recordCodeText before initData writes into them. onResume asks FeedAdManager to show an ad
 * under the page_about_us tag, and onPause sets that tag to false in FeedAdManager's shared
 * tagStates map, so the two calls bracket each visible period.
 */
package com.beldeno.finances.main.activity;

import app.launch.ClickRouter;

import app.ads.bridge.TaskRunner;

import app.support.AppUtils;

import ads.FeedAdManager;

import log.Logger;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldeno.finances.R;
import com.beldeno.library.base.BaseActivity;

import java.util.Map;

/**
 * 关于我们
 * */
public class Activity_About_Us extends BaseActivity {
    /**
     * versionText is bound to R.id.version and, going by initData, holds the Android ID. The
     * version name goes to a separate local view bound in initView.
     */
    public TextView recordCodeText,versionText;
    public FrameLayout adContainer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void initData() {
        this.flag = true;
        String recordCode = this.getResources().getString(R.string.record_code);
        Logger.v("record_code="+recordCode);
        this.recordCodeText.setText(recordCode);
        String mAndroidId = AppUtils.getAndroidId(this);
        this.versionText.setText(mAndroidId);
    }

    @Override
    public final void initView() {
        ImageView mBtnBack = findViewById(R.id.ab_back);
        // The back button, the check-version row and the ICP row each get their own ClickRouter in
        // mode 1.
        mBtnBack.setOnClickListener(new ClickRouter(this, 1));

        LinearLayout btnCheckVersion = findViewById(R.id.btn_check_version);
        btnCheckVersion.setOnClickListener(new ClickRouter(this, 1));

        LinearLayout btnICP = findViewById(R.id.btn_icp);
        btnICP.setOnClickListener(new ClickRouter(this, 1));

        this.versionText = findViewById(R.id.version);
        this.recordCodeText = findViewById(R.id.record_code);

        adContainer = findViewById(R.id.ad_container);

        TextView version = findViewById(R.id.version_code);
        String versionName  = AppUtils.getVersionName(this);
        version.setText("v"+versionName);
    }

    /**
     * Branches on the clicked view's ID. Back finishes the activity, btn_feedback opens
     * Activity_PbFeedback, and btn_icp opens Activity_WebView.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ab_back) {
            finish();
        } else if (id == R.id.btn_feedback) {
            Intent intent = new Intent(this, Activity_PbFeedback.class);
            this.startActivity(intent);
        } else if (id == R.id.btn_check_version) {
        } else if (id == R.id.btn_icp) {
            String s_url = this.getResources().getString(R.string.s_url);
            Intent intent = new Intent(Activity_About_Us.this, Activity_WebView.class);
            // Activity_WebView reads the type, title and s_url extras. Type beian makes it set the
            // title and load s_url through loadWebPage.
            intent.putExtra("type", "beian");
            intent.putExtra("title", "工信部备案查询");
            intent.putExtra("s_url", s_url);
            this.startActivity(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TaskRunner mTaskRunner = TaskRunner.getInstance();
        // The feed ad code is read from TaskRunner's parameters on every resume rather than
        // cached, so each visit uses the current value.
        String AD_CODE = mTaskRunner.getParam("AD_CODE_FEED1");
        FeedAdManager.showAd(this,AD_CODE,adContainer,"page_about_us", 2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Map<String, Boolean> tagStates = FeedAdManager.tagStates;
        tagStates.put("page_about_us", false);
    }
}

/*
 * Shows a feedback form with contact and message inputs, and on each resume may request a full
 * screen video ad. Taps on back, submit and the contact field go to FeedbackClickListener in modes
 * 0, 1 and 2. The ad request is made only when InstallFinishHandler.isAdAllowed is true, the
 * AppState.adv4Wait interval has passed since AdShowState.lastShowTime, and the configured ad code
 * is not "0". Load results go to a FullScreenAdListener built with a new AdShowState.
 */
package com.beldeno.finances.main.activity;

import app.listeners.FeedbackClickListener;

import api.ApiUrls;

import R.InstallFinishHandler;

import app.ads.bridge.TaskRunner;

import ads.AdShowState;

import ads.FullScreenAdListener;

import state.AppState;

import debug.AdDebug;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.beldeno.finances.R;
import com.beldeno.library.base.BaseActivity;

/**
 * 在线反馈
 * */
public class Activity_PbFeedback extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ImageView backButton;
    public TextView titleText;
    public RelativeLayout submitLayout;
    public EditText contactInput;
    public EditText contentInput;
    /**
     * Built by a field initializer, so it receives the activity during construction, before
     * onCreate and before any view exists.
     */
    public final ApiUrls clickHelper = new ApiUrls(this);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pb_feedback;
    }

    @Override
    public final void initData() {
        this.titleText.setText("在线反馈");
    }

    @Override
    public final void initView() {
        this.backButton = findViewById(R.id.ab_back);
        this.titleText = findViewById(R.id.ab_title);
        this.submitLayout = findViewById(R.id.submit_rl);
        this.contactInput = findViewById(R.id.phone_num);
        this.contentInput = findViewById(R.id.message_content);

        this.backButton.setOnClickListener(new FeedbackClickListener(this,0));
        this.submitLayout.setOnClickListener(new FeedbackClickListener(this,1));
        this.contactInput.setOnClickListener(new FeedbackClickListener(this,2));
    }

    public void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // flag is set before super.onCreate, so it already holds true while the base class's
        // onCreate runs.
        this.flag = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdShowState adShowState = new AdShowState();
        String adCode = TaskRunner.getInstance().getParam("AD_CODE_CQP");
        // adv4Wait is treated as seconds. Multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so it can be compared with the currentTimeMillis difference. For example, 30
        // gives 30000 ms, so a resume 20 seconds after the last show makes no request.
        int intervalSeconds = AppState.adv4Wait;
        new InstallFinishHandler("GMInterstitialFullAd", this);
        // show the full screen ad only when allowed and the interval since the last one has passed
        if (InstallFinishHandler.isAdAllowed() && System.currentTimeMillis() - AdShowState.lastShowTime > intervalSeconds * 1000L) {
            AdDebug.log("mAdUnitId=" + adCode);
            // An ad code of "0" turns the request off. adCode must be non-null here, or the equals
            // call throws.
            if (!adCode.equals("0")) {
                // The request uses the ad code, orientation 1 and a fixed user ID.
                TTAdSdk.getAdManager().createAdNative(this)
                        .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(adCode).setOrientation(1).setUserID("user121")
                        .build(), new FullScreenAdListener(adShowState, this));
            }
        }
    }
}

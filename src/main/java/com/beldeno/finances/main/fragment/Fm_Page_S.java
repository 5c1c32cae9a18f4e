/*
 * Shows a settings page of six menu images that all route taps through ClickRouter mode 7, and
 * shows a feed ad in ad_container while the page is resumed. An activity result launcher is
 * registered in the constructor with CallbackAdapter mode 0. onResume shows the ad under the
 * page_setting tag, and onPause sets that tag to false in FeedAdManager.tagStates.
 */
package com.beldeno.finances.main.fragment;

import app.callback.CallbackAdapter;

import app.ads.bridge.TaskRunner;

import ads.FeedAdManager;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.launch.ClickRouter;

import com.beldeno.finances.R;
import com.beldeno.library.base.BaseFragment;
import com.beldeno.library.view.SlideDownView;

import java.util.Map;

public class Fm_Page_S extends BaseFragment{
    public FrameLayout adLayout;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. Results are delivered to CallbackAdapter mode 0.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public Fm_Page_S() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_page_setting;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        ImageView img0 = findViewById(R.id.setting_memuitem_1);
        img0.setOnClickListener(new ClickRouter(this, 7));

        ImageView img1 = findViewById(R.id.setting_memuitem_2);
        img1.setOnClickListener(new ClickRouter(this, 7));

        ImageView img2 = findViewById(R.id.setting_memuitem_3);
        img2.setOnClickListener(new ClickRouter(this, 7));

        ImageView img3 = findViewById(R.id.setting_memuitem_4);
        img3.setOnClickListener(new ClickRouter(this, 7));

        ImageView img4 = findViewById(R.id.setting_memuitem_5);
        img4.setOnClickListener(new ClickRouter(this, 7));

        ImageView img5 = findViewById(R.id.setting_memuitem_6);
        img5.setOnClickListener(new ClickRouter(this, 7));

        adLayout = findViewById(R.id.ad_container);

        ImageView mImg = findViewById(R.id.setting_menuitem_img0);

        SlideDownView slideDownView = findViewById(R.id.slide_view);
        // The slide view's text is set to a fixed message once, when the view is built.
        slideDownView.setTextContent("此功能正在完善中");
    }

    @Override
    public final void onResume() {
        super.onResume();
        TaskRunner mTaskRunner = TaskRunner.getInstance();
        String AD_CODE = mTaskRunner.getParam("AD_CODE_FEED1");
        // adLayout is bound in initView, so the ad container exists by the time onResume runs.
        // getActivity supplies the context.
        FeedAdManager.showAd(getActivity(),AD_CODE,adLayout,"page_setting", 1);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Map<String, Boolean> tagStates = FeedAdManager.tagStates;
        tagStates.put("page_setting", false);
    }
}

/*
 * Binds a static page: the bottom button and gm_btn route taps through ClickRouter mode 6, and
 * slide_view is kept in the public slideDownView field. initData loads nothing, and onResume only
 * logs.
 */
package com.beldeno.finances.main.fragment;

import app.launch.ClickRouter;

import log.Logger;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.beldeno.finances.R;
import com.beldeno.library.base.BaseFragment;
import com.beldeno.library.view.SlideDownView;

public class Fm_Page_R  extends BaseFragment {
    public SlideDownView slideDownView;

    @Override
    public final int getLayoutId() {
        return R.layout.block_page_regist;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        FrameLayout adLayout = findViewById(R.id.ad_container);

        TextView bottomText = findViewById(R.id.bottom_btn);
        bottomText.setOnClickListener(new ClickRouter(this, 6));
        TextView gmBtn = findViewById(R.id.gm_btn);
        gmBtn.setOnClickListener(new ClickRouter(this, 6));
        // Assigned here in initView, so the field stays null until the view has been built.
        this.slideDownView = findViewById(R.id.slide_view);
    }


    @Override
    public final void onResume() {
        super.onResume();
        Logger.v("onResume onResume");
    }
}

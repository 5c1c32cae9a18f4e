/*
 * Shows the user agreement. The placeholder words APP_NAME and APP_COMPANY in the layout's text
 * are replaced with the app_name and app_company string resources.
 */
package com.beldeno.finances.main.activity;

import app.listeners.CloseClickListener;

import android.widget.ImageView;
import android.widget.TextView;

import com.beldeno.finances.R;
import com.beldeno.library.base.BaseActivity;

/**
 * 协议
 * */
public class Activity_Tw extends BaseActivity {
        public TextView titleText,contentText;
        @Override
    public final int getLayoutId() {
        return R.layout.activity_tw;
    }
    @Override
    public final void initData() {
        this.flag = true;

        String app_name = this.getResources().getString(R.string.app_name);
        String app_company = this.getResources().getString(R.string.app_company);

        // The text is taken from what the layout already set on tv_content, so initView must have
        // bound contentText first. setText writes the result back as plain text, without parsing
        // any HTML in it.
        String contentHtml= contentText.getText().toString();
            contentHtml = contentHtml.replaceAll("APP_NAME",app_name).replaceAll("APP_COMPANY",app_company);
         contentText.setText(contentHtml);
    }

    @Override
    public final void initView() {
        ImageView backButton = findViewById(R.id.ab_back);
        backButton.setOnClickListener(new CloseClickListener(this, 1));
        this.titleText = findViewById(R.id.ab_title);
        this.contentText = findViewById(R.id.tv_content);
        this.titleText.setText("用户协议");
    }
}

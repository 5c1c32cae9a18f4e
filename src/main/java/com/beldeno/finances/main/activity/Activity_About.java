/*
 * Shows an about screen: initView binds the back button, title, app name, version, record code and
 * link views, then initData fills in the app name and version. initData needs initView to have run
 * first, because it writes to appNameText and versionText, which stay null until initView assigns
 * them.
 */
package com.beldeno.finances.main.activity;

import app.launch.ActionClickListener;

import app.listeners.CloseClickListener;

import app.support.AppUtils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldeno.finances.R;
import com.beldeno.library.base.BaseActivity;

public class Activity_About extends BaseActivity {
    public TextView appNameText,versionText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void initData() {
        this.flag = true;
        String appSubName = this.getResources().getString(R.string.app_sub_name);
        String appNameDesc = "";
        // The app name comes from the label resource in the package's own ApplicationInfo. If the
        // package lookup or the resource read throws, the stack trace is printed and appNameDesc
        // keeps its initial value, which setText then shows in place of the layout's text.
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(),0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appNameDesc = this.getResources().getString(labelRes);
        }catch (Throwable e){
            e.printStackTrace();
        }
        this.appNameText.setText(appNameDesc);
        String versionName = AppUtils.getVersionName(this);
        this.versionText.setText("版本信息: v"+versionName);
    }

    @Override
    public final void initView() {
        ImageView close = findViewById(R.id.ab_back);
        close.setOnClickListener(new CloseClickListener(this, 0));

        TextView title = findViewById(R.id.ab_title);
        title.setText("关于我们");

        ImageView appIcon = findViewById(R.id.logo);
        appNameText = findViewById(R.id.app_name);
        versionText = findViewById(R.id.version_code);
        TextView icpCode = findViewById(R.id.icp_code);
        TextView about = findViewById(R.id.about);

        // Both strings are read from resources each time the view is built. The same s_url text is
        // both displayed and handed to the click listener, so the shown link and the tapped target
        // always match.
        String recordCode = this.getResources().getString(R.string.record_code);
        String s_url = this.getResources().getString(R.string.s_url);

        icpCode.setText("APP备案: "+ " "+recordCode);
        about.setText(s_url);
        // ActionClickListener receives the URL, mode 2 and this activity.
        about.setOnClickListener(new ActionClickListener(s_url,2,this));
    }
}

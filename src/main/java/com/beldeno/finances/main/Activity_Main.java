/*
 * Main screen with five fragment pages in a ViewPager2. Swiping is disabled, so pages change only
 * through five tab icons. A tab click is ignored while isSwitching is true; otherwise it moves the
 * pager and calls lockTabsBriefly, which sets isSwitching and posts a DelayedTask. Back first
 * walks the WebView history of the current page and opens the exit dialog when there is none.
 * getLayoutId, initView and initData implement BaseActivity hooks.
 */
package com.beldeno.finances.main;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import ad.dialog.PermissionDialog;

import app.launch.ClickRouter;
import app.launch.DelayedTask;
import app.launch.PageSelectListener;

import tasks.ExitCallback;

import com.beldeno.finances.R;
import com.beldeno.finances.main.fragment.Fm_Page_A;
import com.beldeno.finances.main.fragment.Fm_Page_B;
import com.beldeno.finances.main.fragment.Fm_Page_C;
import com.beldeno.finances.main.fragment.Fm_Page_D;
import com.beldeno.finances.main.fragment.Fm_Page_S;
import com.beldeno.library.adapter.MyFragmentStateAdapter;
import com.beldeno.library.base.BaseActivity;

import java.util.ArrayList;

public class Activity_Main extends BaseActivity {

    public ViewPager2 pager;

    public ImageView tabIcon1;
    public ImageView tabIcon2;
    public ImageView tabIcon3;
    public ImageView tabIcon4;
    public ImageView tabIcon5;

    /**
     * Set by lockTabsBriefly; while it is true, every tab click returns without changing the page.
     */
    public boolean isSwitching = false;

    @Override
    public final int getLayoutId() { return R.layout.activity_main; }

    @Override
    public final void initView() {

        tabIcon1 = findViewById(R.id.tab_icon_1);
        tabIcon1.setOnClickListener(new ClickRouter(this, 0));
        tabIcon2 = findViewById(R.id.tab_icon_2);
        tabIcon2.setOnClickListener(new ClickRouter(this, 0));
        tabIcon3 = findViewById(R.id.tab_icon_3);
        tabIcon3.setOnClickListener(new ClickRouter(this, 0));
        tabIcon4 = findViewById(R.id.tab_icon_4);
        tabIcon4.setOnClickListener(new ClickRouter(this, 0));
        tabIcon5 = findViewById(R.id.tab_icon_5);
        tabIcon5.setOnClickListener(new ClickRouter(this, 0));

        pager = findViewById(R.id.pager);
        ArrayList<Fragment> fmList = new ArrayList<>();
        // List order gives the pager positions 0 to 4, matching tab_icon_1 to tab_icon_5 in
        // onClick.
        fmList.add(new Fm_Page_A());
        fmList.add(new Fm_Page_B());
        fmList.add(new Fm_Page_C());
        fmList.add(new Fm_Page_D());
        fmList.add(new Fm_Page_S());
        pager.setAdapter(new MyFragmentStateAdapter(getSupportFragmentManager(), getLifecycle(), fmList));
        pager.registerOnPageChangeCallback(new PageSelectListener(this));
        pager.setUserInputEnabled(false); // 禁止可横滑
        // A limit of size - 1 (4 here) keeps all five pages alive, so switching tabs does not
        // recreate a fragment or its WebView.
        pager.setOffscreenPageLimit(fmList.size() - 1);

    }

    @Override
    public final void initData() {
        flag = true;
        lockTabsBriefly();
    }

    public final void showExitDialog() {
        // ExitCallback receives this activity and is passed to the dialog together with the
        // "close" argument.
        PermissionDialog appExitDialog = new PermissionDialog(this, "close", new ExitCallback(this, 1));
        appExitDialog.show();
    }

    // Marks a tab switch as running and posts the task that follows it.
    public final void lockTabsBriefly() {
        isSwitching = true;
        // A 0 ms post still runs later on the current thread's looper, after the click handling
        // returns, not synchronously.
        new Handler().postDelayed(new DelayedTask(this, 0), 0L);
    }

    @Override
    public final void onBackPressed() {
        // Relies on FragmentStateAdapter tagging its fragments "f" plus the item id, which equals
        // the position unless the adapter overrides getItemId; page 2, for example, is "f2".
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        // Pages A to D go back in their WebView history first. Fm_Page_S, or a fragment not yet
        // created, goes straight to the exit dialog.
        if (fragment instanceof Fm_Page_A) {
            if (((Fm_Page_A) fragment).webView.canGoBack()) {
                ((Fm_Page_A) fragment).webView.goBack();
            } else {
                showExitDialog();
            }
        } else if (fragment instanceof Fm_Page_B) {
            if (((Fm_Page_B) fragment).webView.canGoBack()) {
                ((Fm_Page_B) fragment).webView.goBack();
            } else {
                showExitDialog();
            }
        } else if (fragment instanceof Fm_Page_C) {
            if (((Fm_Page_C) fragment).webView.canGoBack()) {
                ((Fm_Page_C) fragment).webView.goBack();
            } else {
                showExitDialog();
            }
        } else if (fragment instanceof Fm_Page_D) {
            if (((Fm_Page_D) fragment).webView.canGoBack()) {
                ((Fm_Page_D) fragment).webView.goBack();
            } else {
                showExitDialog();
            }
        } else {
            showExitDialog();
        }
    }

    /**
     * Each branch checks isSwitching itself, so a click that arrives while a switch is running
     * leaves the page unchanged.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tab_icon_1) {
            if (isSwitching) {
                return;
            }
            pager.setCurrentItem(0);
            lockTabsBriefly();
        } else if (view.getId() == R.id.tab_icon_2) {
            if (isSwitching) {
                return;
            }
            pager.setCurrentItem(1);
            lockTabsBriefly();
        } else if (view.getId() == R.id.tab_icon_3) {
            if (isSwitching) {
                return;
            }
            pager.setCurrentItem(2);
            lockTabsBriefly();
        } else if (view.getId() == R.id.tab_icon_4) {
            if (isSwitching) {
                return;
            }
            pager.setCurrentItem(3);
            lockTabsBriefly();
        } else if (view.getId() == R.id.tab_icon_5) {
            if (isSwitching) {
                return;
            }
            pager.setCurrentItem(4);
            lockTabsBriefly();
        }
    }
}

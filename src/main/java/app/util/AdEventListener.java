/*
 * Acts as one listener for several ad, video, dialog and permission callback interfaces, with the
 * int kind and the untyped target deciding what each callback does. Each callback casts target to
 * the type it expects: SplashHost for video events, GdtInitManager for button clicks, Fm_Page_S
 * for withdraw, and GdtNativeAd or GdtExpressAd for exposure and clicks. Video completion, video
 * errors, exposure and button clicks pack a SparseArray of keyed values and hand it to the
 * target's callback. The shared getInstance object holds an LruMap as its target.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;
import app.support.AppUtils;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.beldeno.finances.app.App;
import com.beldeno.finances.main.Activity_Splash;
import com.beldeno.finances.main.fragment.Fm_Page_S;

import adapter.GdtInitManager;
import adapter.GdtNativeAd;

import gdt.GdtExpressAd;
import app.adapter.AdErrorWrapper;
import gdt.SplashHost;

import config.AdPrivacyConfig;
import permission.PermissionInfo;
import state.AppState;
import log.Logger;

public final class AdEventListener implements
        NativeADEventListener,
        NativeExpressMediaListener,
        PermissionInfo, GDTAppDialogClickListener {
    /**
     * Set once, this value drives the constructor and the onADExposed and onADClicked switches; 3
     * routes to GdtNativeAd and any other value routes to GdtExpressAd.
     */
    public final int kind;
    /**
     * Callbacks cast this without a type check, so it must match every callback that can fire on
     * this listener, or a ClassCastException is thrown.
     */
    public Object target;

    /**
     * Only kind 7 builds its own target, an AdPrivacyConfig with enabled true and limited false;
     * every other kind leaves target null until a caller sets it.
     */
    public AdEventListener(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 7:
                AdPrivacyConfig middle = new AdPrivacyConfig();
                middle.enabled = true;
                middle.limited = false;
                target = middle;
                break;
        }
    }

    public AdEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Volatile is required by the double-checked locking below, so that another thread reading the
     * field sees a fully built listener.
     */
    public volatile static AdEventListener instance;
    public static AdEventListener getInstance() {
        if (instance == null) {
            synchronized (AdEventListener.class) {
                if (instance == null) {
                    // The LruMap target is set before the object is published to the field, so a
                    // reader never sees this instance with a null target.
                    AdEventListener ret = new AdEventListener(0);
                    ret.target = null;
                    ret.target = new LruMap();
                    instance = ret;
                }
            }
        }
        return instance;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AppUtils.logDebug("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        // Fails with a ClassCastException if target is not a SplashHost.
        final SplashHost tar = (SplashHost) target;
        if (tar.callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            // The first two keys carry an event code and Void.class; every callback that builds an
            // array uses the same two keys and changes only the code.
            array.put(-99999987, 60005);
            array.put(-99999985, Void.class);
            tar.callback.apply(array);
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AppUtils.logDebug("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        final SplashHost tar = (SplashHost) target;
        if (tar.callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60010);
            array.put(-99999985, Void.class);
            // The error case adds a third entry, the SDK error wrapped in AdErrorWrapper.
            array.put(50006, new AdErrorWrapper(adError));
            tar.callback.apply(array);
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onButtonClick(int code) {
        GdtInitManager tar = (GdtInitManager) target;
        // Both the config and its callback are checked, so a click is dropped when initialisation
        // was not configured.
        if (tar.initConfig != null && tar.initConfig.getInitCallback() != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 8212);
            array.put(-99999985, Void.class);
            // Passes the dialog's button code on unchanged.
            array.put(8095, code);
            tar.initConfig.getInitCallback().apply(array);
        }
    }

    @Override
    public void onWithdraw() {
        // Resets the in-memory flag before persisting the same state, so the restarted splash sees
        // it either way.
        AppState.firstOpen = false;
        Fragment page = (Fm_Page_S) target;
        // This also replaces the shared Logger.preferences with this activity's preferences.
        SharedPreferences.Editor editor = (Logger.preferences = page.requireActivity().getSharedPreferences(AppConfig.appName, Context.MODE_PRIVATE)).edit();
        editor.putBoolean("no_first_open", false);
        // commit writes synchronously, which matters because the process may be killed right after
        // on one channel.
        editor.commit();
        // Restarts at the splash screen and then finishes the page's activity.
        page.startActivity(new Intent(page.requireActivity(), Activity_Splash.class));
        page.requireActivity().finish();
        if (App.getChannel().equals("oppo")) {
            System.exit(0);
        }
    }

    @Override
    public void onADExposed() {
        // Kind 3 only notifies the native ad and returns; other kinds log and forward code 60009
        // when a callback exists.
        switch(kind) {
            case 3:
                ((GdtNativeAd) target).notifyOnShowAd();
                return;
            default:
                AppUtils.logDebug("onADExposed");
                final GdtExpressAd tar = (GdtExpressAd) target;
                if (tar.callback != null) {
                    SparseArray<Object> array = new SparseArray<>();
                    array.put(-99999987, 60009);
                    array.put(-99999985, Void.class);
                    tar.callback.apply(array);
                }
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADClicked() {
        switch(kind) {
            case 3:
                ((GdtNativeAd) target).notifyOnClickAd();
                return;
            default:
                AppUtils.logDebug("onADClicked");
                final GdtExpressAd tar = (GdtExpressAd) target;
                // The express ad handles the click itself rather than receiving an event array.
                tar.onAdClick();
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    private void onErrorCleared(AdError error) {}

    private void onResumed() {}

    private void onPaused() {}

    private void onErrorReported(AdError error) {}
}

/*
 * Calls the ad and download helpers with ordinary input and passes as long as nothing throws, then
 * checks that the install receiver keeps only the newest callback. The first test clears
 * App.appContext and InstallManager.context around openDownloadDetail and restores the app context
 * in finally.
 */
package com.beldeno.finances;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.beldeno.finances.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.bridge.AdListenerWrapper;
import app.ads.AdActionHandler;
import app.launch.DelayedTask;
import coroutines.core.BaseContextElement;
import install.InstallCallback;
import install.InstallManager;
import receiver.DownloadReceiverManager;
import R.InstallFinishHandler;

/** The ad and download plumbing under the jobs: its handlers, bar task and install receiver. */
@RunWith(RobolectricTestRunner.class)
public class SdkPlumbingTest {
    @Test
    public void handlersAndTasksRunOnTheirOrdinaryInput() {
        assertTrue(new AdActionHandler().hasTarget());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DelayedTask(activity).run();
        assertSame(BaseContextElement.KEY, new BaseContextElement() {}.getKey());
        Context context = App.appContext;
        // With both contexts null, opening download details for id 1 must still return, and
        // finally restores the app context for the tests that follow.
        App.appContext = null;
        InstallManager.context = null;
        try {
            AdListenerWrapper.openDownloadDetail(1L);
        } finally {
            App.appContext = context;
        }
    }

    @Test
    public void installReceiverReportsToTheNewestDownload() {
        InstallCallback first = () -> { };
        InstallCallback second = () -> { };
        // Registering twice for id 30 replaces the callback, so the manager holds the second one.
        InstallFinishHandler.registerInstallReceiver(30, first);
        InstallFinishHandler.registerInstallReceiver(30, second);
        assertSame(second, DownloadReceiverManager.getInstance().installCallback);
    }
}

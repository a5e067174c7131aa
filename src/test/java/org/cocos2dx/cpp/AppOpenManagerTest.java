/*
 * Checks when AppOpenManager shows its app-open ad and how the banner follows it. AppOpenAd.show
 * draws the ad as a Dialog, so the tests read it through ShadowDialog. ProcessLifecycleOwner sends
 * ON_START when an activity starts again after all activities have stopped, and
 * backgroundAndReturn performs that stop and restart. The AdActivity blocking flags are static and
 * outlive a test, so launch clears them before building the activity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * These names are read as AdActivity's public static fields through reflection. If a field is
     * renamed, getField throws NoSuchFieldException.
     */
    private static final String[] BLOCKING_FLAGS = {"IsRewardShow", "IsInterstialLoadingDisplay", "IsExitShowing", "ValidateRect"};
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        for (String flag : BLOCKING_FLAGS) {
            AdActivity.class.getField(flag).setBoolean(null, false);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    private void backgroundAndReturn() {
        // stop drops the started count to 0, which sends ON_STOP; restart raises it to 1, which
        // sends ON_START and is the moment an ad may show.
        controller.pause().stop();
        controller.restart().resume();
    }

    private void dismiss(Dialog ad) {
        ad.dismiss();
        // The main looper is idled after dismissing, so posted work such as showing the banner or
        // loading the next ad runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adShowsOnReturnAndTheNextLoadsAfterDismissal() {
        backgroundAndReturn();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(activity, ad.getOwnerActivity());
        // The banner stays hidden while the ad covers the screen.
        assertEquals(View.GONE, activity.banner.getVisibility());

        dismiss(ad);
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        backgroundAndReturn();
        Dialog next = ShadowDialog.getLatestDialog();
        // A new dialog appears on the second return, so a dismissed ad is not shown twice.
        assertNotSame(ad, next);
        assertTrue(next.isShowing());
        dismiss(next);
    }

    @Test
    public void noAdWhileAnotherScreenShows() throws Exception {
        for (String flag : BLOCKING_FLAGS) {
            // Each flag alone must stop the ad; it is cleared again before the next flag is tried.
            AdActivity.class.getField(flag).setBoolean(null, true);
            backgroundAndReturn();
            assertNull(flag, ShadowDialog.getLatestDialog());
            AdActivity.class.getField(flag).setBoolean(null, false);
        }
        backgroundAndReturn();
        // With every flag false an ad shows again. It is dismissed so that no dialog is left
        // showing.
        dismiss(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showWithNoActivityFailsAndShowsTheBanner() {
        // The first activity is destroyed before a second one starts. The old activity's banner
        // becomes visible again and no dialog appears, which is the path where show reports a
        // failure.
        controller.pause().stop().destroy();
        activity.HideBanner();
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adapterSkipsOnAnyAndRefusedCalls() {
        // Builds the generated adapter directly around a new manager whose id has the
        // ca-app-pub-digits/digits form.
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(new AppOpenManager(activity, "ca-app-pub-1/2"));
        ShadowLog.clear();
        // A call made with onAny true does not run onStart.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, null);
        MethodCallsLogger calledBefore = new MethodCallsLogger();
        calledBefore.approveCall("onStart", 1);
        // A logger that has already approved onStart refuses a second call, so nothing is logged
        // yet.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, calledBefore);
        assertFalse(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(l -> l.msg.equals("onStart")));
        // Only a fresh logger lets onStart run and write its log line.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(l -> l.msg.equals("onStart")));
    }
}

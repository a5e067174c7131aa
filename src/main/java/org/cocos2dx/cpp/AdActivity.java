/*
 * Keeps the running activity in the static instance so that the game's static calls can reach it.
 * googleAdmobSetup reads instance, so it only works after onCreate has set it; before that it
 * fails with a NullPointerException. ShowBanner and HideBanner post their visibility change to the
 * UI thread, so any thread may call them. They need googleAdmobSetup to have built banner first.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Sets up the ads for the game: the banner at the bottom of the engine's frame and the app-open
 * ads. The flags tell AppOpenManager that another full-screen ad or the exit screen is showing.
 */
public class AdActivity extends Cocos2dxActivity {
    public static AdActivity instance;
    public static boolean IsRewardShow;
    public static boolean IsInterstialLoadingDisplay;
    public static boolean IsExitShowing;
    public static boolean ValidateRect;
    AdView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new activity overwrites instance, so static calls always go to the activity that
        // was created last.
        instance = this;
    }

    static void googleAdmobSetup(String bannerId, String rectId, String interstitialId, String rewardId, String unused, String appOpenId) {
        instance.banner = new AdView(instance, bannerId);
        // The banner spans the full width and takes only its own height, pinned to the bottom of
        // the engine's frame; AppActivityTest expects that frame to hold exactly two children.
        instance.mFrameLayout.addView(instance.banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        new AppOpenManager(instance, appOpenId);
    }

    public void ShowBanner() {
        runOnUiThread(() -> banner.setVisibility(View.VISIBLE));
    }

    public void HideBanner() {
        runOnUiThread(() -> banner.setVisibility(View.GONE));
    }
}

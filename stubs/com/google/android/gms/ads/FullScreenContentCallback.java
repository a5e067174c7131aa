// Stand-in for the ad SDK's full-screen content callback: dismissed, failed to show, showed.
package com.google.android.gms.ads;

/**
 * onAdClicked and onAdImpression, which the SDK also has, are absent.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

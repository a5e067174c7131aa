// Stand-in for the ad SDK's app-open ad: no network; the ad is a full-screen dialog reading "Ad".
package com.google.android.gms.ads.z;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

public class a_2 {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private l callback;

    /** Loads an ad for a unit id of the form ca-app-pub-digits/digits; any other id is an invalid request. */
    public static void b(Context context, String adUnitId, f request, int orientation, a_3 loadCallback) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            loadCallback.b(new a_2());
        } else {
            loadCallback.a(new m(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId));
        }
    }

    public void c(l fullScreenContentCallback) {
        callback = fullScreenContentCallback;
    }

    public void d(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            callback.c(new com.google.android.gms.ads.a_2(0, "No activity to show the ad on"));
            return;
        }
        TextView content = new TextView(activity);
        content.setText("Ad");
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(Color.rgb(0xf2, 0xc1, 0x4e));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOwnerActivity(activity);
        dialog.setOnDismissListener(d -> callback.b());
        dialog.show();
        callback.e();
    }

    public interface a_3 {
        void b(a_2 ad);

        void a(m loadAdError);
    }
}

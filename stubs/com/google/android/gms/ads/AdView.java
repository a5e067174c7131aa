// Stand-in for the ad SDK's banner: a plain bar reading "Ad", no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public final String adUnitId;

    /**
     * The SDK's AdView has no such constructor; it takes the id through setAdUnitId.
     */
    public AdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1a, 0x4f, 0x8b));
    }
}

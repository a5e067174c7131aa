// Stand-in for the ad SDK's advertising id client: the id is a random one kept for the process.
package com.google.android.gms.ads.a0;

import android.content.Context;
import android.os.Looper;

import java.util.UUID;

public class a_2 {
    private static final String ID = UUID.randomUUID().toString();

    /** Like the real client, it refuses to run on the main thread. */
    public static a_3 a(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Advertising id read on the main thread");
        }
        return new a_3();
    }

    public static class a_3 {
        public String a() {
            return ID;
        }
    }
}

// Stand-in for the ad SDK's advertising id client: the id is a random one kept for the process.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String ID = UUID.randomUUID().toString();

    /** Like the real client, it refuses to run on the main thread. */
    public static Info getAdvertisingIdInfo(Context context) {
        // The SDK method also declares IOException and Play services exceptions; this one declares
        // none.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Advertising id read on the main thread");
        }
        return new Info();
    }

    public static class Info {
        public String getId() {
            return ID;
        }
    }
}

// Stand-in for the ad SDK's full-screen content callback: dismissed, failed to show, showed.
package com.google.android.gms.ads;

public abstract class l {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}

// Stand-in for the Play in-app review manager: the request succeeds; the launched flow is kept
// in launchedOn, as no review screen exists here.
package c.c.a.b.a.c;

import android.app.Activity;

import c.c.a.a.g.h;

public class c_2 {
    public static Activity launchedOn;

    public h<b_2> b() {
        return new h<>(new b_2());
    }

    public h<Void> a(Activity activity, b_2 reviewInfo) {
        launchedOn = activity;
        return new h<>(null);
    }
}

// Stand-in for the Play in-app update manager. No store is reached: availableVersionCode is the
// version the store offers, 0 (none) unless a test sets it. The update flow opens the store page.
package c.c.a.b.a.a;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import c.c.a.a.g.h;

public class b_2 {
    public static int availableVersionCode;

    public h<a_2> a() {
        return new h<>(new a_2(availableVersionCode));
    }

    public boolean b(a_2 info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!info.b(updateType)) {
            return false;
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivityForResult(store, requestCode);
        return true;
    }
}

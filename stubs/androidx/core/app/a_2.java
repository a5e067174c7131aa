// Stand-in for AndroidX's activity compat: asks the activity for the permissions.
package androidx.core.app;

import android.app.Activity;

public class a_2 {
    public static void l(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

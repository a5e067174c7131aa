// Stand-in for the Cocos2d-x engine's helper: it keeps the running engine activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity;

    static void init(Activity activity) {
        // Only stores the activity, while the engine's init also prepares assets.
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}

// Stand-in for the Play in-app update manager. No store is reached: availableVersionCode is the
// version the store offers, 0 (none) unless a test sets it. The update flow opens the store page.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    public static int availableVersionCode;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // The task is already complete on return, unlike the Play library's task, which waits for
        // the store.
        return Tasks.forResult(new AppUpdateInfo(availableVersionCode));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(updateType)) {
            return false;
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivityForResult(store, requestCode);
        return true;
    }
}

// Stand-in for the Play in-app review manager: the request succeeds; the launched flow is kept
// in launchedOn, as no review screen exists here.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public static Activity launchedOn;

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedOn = activity;
        // Completes at once, not when a shown review flow ends.
        return Tasks.forResult(null);
    }
}

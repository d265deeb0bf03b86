/*
 * Waits for a Play Core task to finish and then reports a boolean to f$0.a. The ReviewManager and
 * Activity it uses are fixed when the object is built.
 */
package com.batch.android.actions;

import android.app.Activity;

import com.batch.android.core.a0;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class _$$Lambda$e$R6G6r8M7iMmD3XwSlxsMnd7YBkU implements OnCompleteListener {
    public final a0 f$0;
    public final ReviewManager f$1;
    public final Activity f$2;

    public _$$Lambda$e$R6G6r8M7iMmD3XwSlxsMnd7YBkU(a0 callback, ReviewManager reviewManager, Activity activity) {
        this.f$0 = callback;
        this.f$1 = reviewManager;
        this.f$2 = activity;
    }

    /**
     * The review request answered: with its ReviewInfo the review flow is launched, and the
     * callback learns whether the request succeeded.
     */
    @Override
    public void onComplete(Task task) {
        // The ReviewInfo is cast from getResult only after isSuccessful is true.
        if (task.isSuccessful()) {
            f$1.launchReviewFlow(f$2, (ReviewInfo) task.getResult());
            // The Task returned by launchReviewFlow is ignored, so true is passed before the flow
            // itself completes.
            f$0.a(true);
        } else {
            f$0.a(false);
        }
    }
}

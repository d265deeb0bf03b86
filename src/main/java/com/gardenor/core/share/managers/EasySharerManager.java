/*
 * share resolves the activities that accept the intent through getCandidates and lists them in an
 * AlertDialog whose rows come from an anonymous ArrayAdapter; a tap passes the candidate at that
 * position to shareWith. shareWith copies the intent, points the copy at the picked component,
 * lets the listener edit it through the event, then starts it. When nothing resolves, only a
 * dialog with an OK button appears and the listener is never called. The class keeps no state and
 * cannot be instantiated.
 */
package com.gardenor.core.share.managers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.gardenor.core.R;
import com.gardenor.core.share.models.EasyShareEvent;
import com.gardenor.core.share.models.ShareCandidateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Share sheet with a per-target callback: lists the apps that handle the share intent, tells the
 * listener which one was picked so it can adapt the intent, then sends it to that app.
 */
public final class EasySharerManager {

    private EasySharerManager() {
    }

    public interface OnShareListener {
        void onShare(EasyShareEvent easyShareEvent);
    }

    /**
     * @param baseIntent   the share intent (e.g. ACTION_SEND text/plain); it is copied for the
     *                     picked app
     * @param chooserTitle title of the sheet
     */
    public static void share(final Activity activity, final Intent baseIntent, String chooserTitle, final OnShareListener listener) {
        // The adapter holds this same list, so the dialog's click index which maps directly to
        // candidates.get(which).
        final List<ShareCandidateInfo> candidates = getCandidates(activity, baseIntent);
        // With no candidate nothing is started; the title still uses chooserTitle and OK just
        // closes the dialog.
        if (candidates.isEmpty()) {
            new AlertDialog.Builder(activity)
                    .setTitle(chooserTitle)
                    .setMessage(R.string.easy_share_no_app)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        // The label view id is given, but getView is overridden so each row also shows the app
        // icon.
        ArrayAdapter<ShareCandidateInfo> adapter = new ArrayAdapter<ShareCandidateInfo>(activity, R.layout.easy_share_candidate_item, R.id.easy_share_candidate_label, candidates) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Recycled rows are reused; attachToRoot false lets the parent supply layout
                // params without adding the row to it twice.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.easy_share_candidate_item, parent, false);
                ShareCandidateInfo info = getItem(position);
                TextView label = view.findViewById(R.id.easy_share_candidate_label);
                label.setText(info.getLabel());
                // The icon sits at the start side (left in LTR, right in RTL) at its intrinsic
                // size.
                label.setCompoundDrawablesRelativeWithIntrinsicBounds(info.getIcon(), null, null, null);
                return view;
            }
        };

        new AlertDialog.Builder(activity)
                .setTitle(chooserTitle)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shareWith(activity, baseIntent, candidates.get(which), listener);
                    }
                })
                .show();
    }

    private static void shareWith(Activity activity, Intent baseIntent, ShareCandidateInfo info, OnShareListener listener) {
        // The copy leaves baseIntent untouched; setClassName makes it explicit, so only the picked
        // activity receives it.
        Intent sharedIntent = new Intent(baseIntent);
        sharedIntent.setClassName(info.getPackageName(), info.getActivityName());
        EasyShareEvent event = new EasyShareEvent(info, sharedIntent);
        // With a null listener the copy is started unchanged.
        if (listener != null) {
            listener.onShare(event);
        }
        // Reads the intent back from the event, so whatever the listener changed on it is what
        // starts.
        activity.startActivity(event.getSharedIntent());
    }

    private static List<ShareCandidateInfo> getCandidates(Context context, Intent baseIntent) {
        PackageManager packageManager = context.getPackageManager();
        List<ShareCandidateInfo> candidates = new ArrayList<>();
        // Entries without activityInfo are skipped, since a candidate needs a package and class
        // name to target it.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(baseIntent, 0)) {
            if (resolveInfo.activityInfo == null) {
                continue;
            }
            candidates.add(new ShareCandidateInfo(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name,
                    resolveInfo.loadLabel(packageManager),
                    resolveInfo.loadIcon(packageManager)));
        }
        return candidates;
    }
}

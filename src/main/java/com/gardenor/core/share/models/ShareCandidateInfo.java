/*
 * Holder with final fields, filled by EasySharerManager.getCandidates from a ResolveInfo: package
 * and activity name select the component to start, label and icon draw its row.
 */
package com.gardenor.core.share.models;

import android.graphics.drawable.Drawable;

/**
 * An app offered by the share sheet.
 */
public class ShareCandidateInfo {

    private final String mPackageName;
    private final String mActivityName;
    private final CharSequence mLabel;
    /**
     * Loaded once per candidate when the list is built, not each time a row is drawn.
     */
    private final Drawable mIcon;

    public ShareCandidateInfo(String packageName, String activityName, CharSequence label, Drawable icon) {
        mPackageName = packageName;
        mActivityName = activityName;
        mLabel = label;
        mIcon = icon;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public CharSequence getLabel() {
        return mLabel;
    }

    public Drawable getIcon() {
        return mIcon;
    }
}

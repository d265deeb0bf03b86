package com.gardenor.core.share.models;

import android.content.Intent;

/**
 * The app picked in the share sheet and the intent about to be sent to it; the listener may
 * change the intent (extras, type) before it starts.
 */
public class EasyShareEvent {

    private final ShareCandidateInfo mInfos;
    private final Intent mSharedIntent;

    public EasyShareEvent(ShareCandidateInfo infos, Intent sharedIntent) {
        mInfos = infos;
        mSharedIntent = sharedIntent;
    }

    public ShareCandidateInfo getInfos() {
        return mInfos;
    }

    public Intent getSharedIntent() {
        return mSharedIntent;
    }
}

package com.gardenor.core.socialnetwork.interfaces;

import android.content.Intent;

/**
 * The Fragment or Activity a social network signs in from; it forwards onActivityResult to the
 * network.
 */
public interface IEasySocialRequester {

    void startSocialRequesterActivityForResult(Intent intent, int requestCode);

    Intent getSocialRequesterIntent();
}

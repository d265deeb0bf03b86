package com.gardenor.core.socialnetwork.models;

import android.content.Intent;

import com.gardenor.core.socialnetwork.interfaces.IEasySocialAuthenticationListener;
import com.gardenor.core.socialnetwork.interfaces.IEasySocialRequester;

/**
 * One social sign-in network, driven by its requester (a Fragment or an Activity) and reporting to
 * its authentication listener.
 */
public abstract class EasySocialNetwork {

    protected IEasySocialRequester mRequester;
    protected IEasySocialAuthenticationListener mListener;

    public EasySocialNetwork(IEasySocialRequester requester) {
        mRequester = requester;
    }

    /**
     * @param silent true to sign in without any UI, with the credentials known on the device
     */
    public abstract void login(boolean silent);

    public abstract void logout();

    public abstract int getNetworkId();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}

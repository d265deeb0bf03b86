/*
 * Keeps a process-wide singleton that forwards login and logout events from individual social
 * networks to registered listeners. init must run first: it initializes the Facebook SDK and
 * replaces the instance, and get throws until then. Listeners live in a list the manager holds
 * strongly and reaches through a WeakReference to it.
 */
package com.gardenor.core.socialnetwork.managers;

import android.content.Context;
import android.util.SparseArray;

import com.facebook.FacebookSdk;
import com.gardenor.core.socialnetwork.interfaces.IEasyCommonAuthenticationListener;
import com.gardenor.core.socialnetwork.models.EasySocialNetwork;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EasySocialNetworkManager implements IEasyCommonAuthenticationListener {

    private static EasySocialNetworkManager INSTANCE;
    /**
     * Always points at mListenerList, which this manager holds strongly, so get() does not return
     * null while the manager is alive.
     */
    protected final WeakReference<List<IEasyCommonAuthenticationListener>> mAuthenticateListeners;
    // Strong reference so the weakly referenced list is not garbage collected
    private final List<IEasyCommonAuthenticationListener> mListenerList;

    private SparseArray<EasySocialNetwork> mSocialNetworks;

    public EasySocialNetworkManager() {
        mSocialNetworks = new SparseArray<>();
        mListenerList = new ArrayList<IEasyCommonAuthenticationListener>();
        mAuthenticateListeners =  new WeakReference<>(mListenerList);
    }

    public static EasySocialNetworkManager init(Context appCtx) {
        FacebookSdk.sdkInitialize(appCtx);
        // Each call builds a new manager, so listeners added to an earlier instance stop receiving
        // events.
        INSTANCE = new EasySocialNetworkManager();
        return INSTANCE;
    }

    public static final EasySocialNetworkManager get() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        throw new IllegalStateException("No EasySocialNetworkManager initialization. Did you call EasySocialNetworkManager#init?");
    }

    /**
     * Duplicates are allowed: a listener added twice is notified twice, and
     * removeAuthenticationListener drops only its first occurrence.
     */
    public void addAuthenticationListener(IEasyCommonAuthenticationListener listener) {
        mAuthenticateListeners.get().add(listener);
    }

    public void removeAuthenticationListener(IEasyCommonAuthenticationListener listener) {
        mAuthenticateListeners.get().remove(listener);
    }

    @Override
    public void onLoginSuccess(EasySocialNetwork network) {
        // Iterates over a copy, so listeners may be added or removed from inside a callback.
        for (IEasyCommonAuthenticationListener listener : new ArrayList<>(mAuthenticateListeners.get())) {
            listener.onLoginSuccess(network);
        }
    }

    @Override
    public void onLogout(EasySocialNetwork network) {
        // Same copy-before-iterating as onLoginSuccess.
        for (IEasyCommonAuthenticationListener listener : new ArrayList<>(mAuthenticateListeners.get())) {
            listener.onLogout(network);
        }
    }
}

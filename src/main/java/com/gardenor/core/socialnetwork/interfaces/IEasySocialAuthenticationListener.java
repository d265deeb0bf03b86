package com.gardenor.core.socialnetwork.interfaces;

import com.gardenor.core.socialnetwork.models.EasySocialNetwork;

/**
 * Sign-in results of one social network.
 */
public interface IEasySocialAuthenticationListener {

    /**
     * @param result the network's own sign-in result
     */
    void onLoginSuccess(EasySocialNetwork network, Object result);

    void onCancel(EasySocialNetwork network);

    void onError(EasySocialNetwork network, Exception exception);

    void onLogout(EasySocialNetwork network);
}

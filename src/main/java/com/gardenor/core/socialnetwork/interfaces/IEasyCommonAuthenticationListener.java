package com.gardenor.core.socialnetwork.interfaces;

import com.gardenor.core.socialnetwork.models.EasySocialNetwork;

/**
 * Sign-in and sign-out of any social network, relayed by EasySocialNetworkManager.
 */
public interface IEasyCommonAuthenticationListener {

    void onLoginSuccess(EasySocialNetwork network);

    void onLogout(EasySocialNetwork network);
}

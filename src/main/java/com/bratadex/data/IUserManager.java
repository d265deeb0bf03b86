package com.bratadex.data;

import com.bratadex.model.IStorableCredentials;
import com.bratadex.model.interfaces.ICredentials;
import com.bratadex.model.interfaces.IUser;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * The session of the user: who is logged in, stored credentials, and the login/logout broadcasts.
 */
public interface IUserManager {

    boolean isLoggedIn();

    IUser getUser();

    void setUser(IUser user);

    void logout();

    /**
     * Logs in with e-mail and password; the outcome is announced through notifyLoginDone.
     */
    void connectWithEmail(String email, String password, int siteId, boolean afterRegister);

    boolean hasStoredCredentials();

    IStorableCredentials getStoredCredentials();

    void storeCredentials(ICredentials credentials);

    byte[] generateAndStoreEncryptionKey() throws InvalidKeySpecException, NoSuchAlgorithmException;

    byte[] getEncryptionKey();

    void registerListener(ILoginBroadcastReceiver receiver);

    void unregisterListener(ILoginBroadcastReceiver receiver);

    void notifyLoginDone(boolean afterRegister);

    void notifyLogoutDone();
}

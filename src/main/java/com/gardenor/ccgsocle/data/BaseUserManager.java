/*
 * Manages the signed-in user and the stored credentials, persisting both through UserPreferences
 * and caching the user in memory. Login, login-error and logout events go out as in-process
 * LocalBroadcastManager broadcasts, which reach receivers added with registerListener. logout
 * clears persisted data, WebView cookies and subclass state before dropping the cached user and
 * broadcasting. Credentials are stored with a freshly generated key whose Base64 form is also
 * saved, so getEncryptionKey can return the same bytes later. init must run first, because every
 * preference and broadcast call uses the stored Application.
 */
package com.gardenor.ccgsocle.data;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratadex.data.ILoginBroadcastReceiver;
import com.bratadex.data.IUserManager;
import com.bratadex.model.StorableCredentials;
import com.bratadex.model.interfaces.ICredentials;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.utils.Encryptor;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public abstract class BaseUserManager implements IUserManager {

    /**
     * Intent action strings sent by the notify methods. AFTER_REGISTER_EXTRA is the boolean extra
     * carried on the login broadcast.
     */
    static final String LOGIN_ACTION = "login_action";
    static final String LOGOUT_ACTION = "logout_action";
    static final String LOGIN_ERROR_ACTION = "login_error_action";
    static final String AFTER_REGISTER_EXTRA = "after_register_extra";

    /**
     * In-memory copy of the user. Null means it is not loaded yet or the user has logged out, and
     * getUser reloads it from UserPreferences on demand.
     */
    private IUser mUser;
    protected Application mContext;
    protected static UserManager instance;
    private Subject<IUser, IUser> userObservable = BehaviorSubject.create();


    public void init(Application application) {
        mContext = application;

    }


    @Override
    public boolean isLoggedIn() {
        // Goes through getUser, so a user persisted in preferences counts as logged in even before
        // it has been read into memory, for example after a process restart.
        return getUser() != null;
    }

    @Override
    public boolean hasStoredCredentials() {
        return UserPreferences.INSTANCE.getCredentials(mContext) != null;
    }

    @Override
    public void logout() {
        //clear local sharedPref datas
        UserPreferences.INSTANCE.logoutUser(mContext);
        UserPreferences.INSTANCE.clearOrderList(mContext);
        UserPreferences.INSTANCE.removeCredentials(mContext);

        //wipe cookies
        removeWebViewCookies();

        //clear sdk datas
        doOnLogout();

        // The cached user is cleared only after preferences, cookies and doOnLogout, so receivers
        // of the logout broadcast see the finished state. A later getUser falls back to
        // UserPreferences again.
        mUser = null;
        notifyLogoutDone();
    }

    protected void removeWebViewCookies() {
        // From API 22, cookies are removed asynchronously and then flushed to disk. Older versions
        // start CookieSyncManager before the removal and sync it afterwards so the change is
        // persisted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(mContext);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            //noinspection deprecation
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Hook for subclasses to clear their own SDK data during logout. It runs after cookies are
     * removed and before the cached user is cleared.
     */
    protected abstract void doOnLogout();


    @Override
    public IUser getUser() {
        if (mUser == null) {
            mUser = UserPreferences.INSTANCE.getUser(mContext);
        }
        return mUser;
    }

    @Override
    public StorableCredentials getStoredCredentials() {
        return UserPreferences.INSTANCE.getCredentials(mContext);
    }

    @Override
    public void storeCredentials(ICredentials iCredentials) {
        try {
            // A new key is generated and saved on every call, and the credentials are wrapped with
            // these same raw bytes.
            byte[] encryptionKey = generateAndStoreEncryptionKey();
            UserPreferences.INSTANCE.setCredentials(mContext, new StorableCredentials(iCredentials, encryptionKey));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            // If key generation fails, the stack trace is printed and no credentials are stored.
            e.printStackTrace();
        }

    }

    @Override
    public byte[] generateAndStoreEncryptionKey() throws InvalidKeySpecException, NoSuchAlgorithmException {
        SecretKey secretKey = Encryptor.getKey();
        // The key is kept in preferences as Base64 text and returned as raw bytes.
        // getEncryptionKey reverses the encoding to give back the same bytes.
        String encodedKey = Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT);
        UserPreferences.INSTANCE.setEncryptionKey(mContext, encodedKey);
        return secretKey.getEncoded();
    }

    @Override
    public byte[] getEncryptionKey() {
        String encodedKey = UserPreferences.INSTANCE.getEncryptionKey(mContext);
        return Base64.decode(encodedKey, Base64.DEFAULT);
    }

    @Override
    public void registerListener(ILoginBroadcastReceiver receiver) {
        LocalBroadcastManager localBroadcastInstance = LocalBroadcastManager.getInstance(mContext);
        // A single filter covers the three actions, so the receiver gets login, login error and
        // logout events and must tell them apart by action.
        IntentFilter intentFilter = new IntentFilter(LOGIN_ACTION);
        intentFilter.addAction(LOGOUT_ACTION);
        intentFilter.addAction(LOGIN_ERROR_ACTION);
        localBroadcastInstance.registerReceiver(receiver.getBroadcastReceiver(), intentFilter);
    }

    @Override
    public void unregisterListener(ILoginBroadcastReceiver receiver) {
        // A null receiver is ignored.
        if (receiver != null)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver.getBroadcastReceiver());
    }

    @Override
    public void setUser(IUser user) {
        // user must be non-null, because its orders are read right after. The user and its order
        // list are persisted together.
        mUser = user;
        UserPreferences.INSTANCE.setUser(mContext, mUser);
        UserPreferences.INSTANCE.setOrderList(mContext, mUser.getOrders());
    }

    @Override
    public synchronized void notifyLoginDone(boolean afterRegister) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent intent = new Intent(LOGIN_ACTION);
        intent.putExtra(AFTER_REGISTER_EXTRA, afterRegister);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Tells the registered receivers that a login attempt failed.
     */
    public synchronized void notifyLoginError() {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(LOGIN_ERROR_ACTION));
    }

    @Override
    public synchronized void notifyLogoutDone() {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(LOGOUT_ACTION));
    }

}

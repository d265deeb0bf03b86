package com.gardenor.ccgsocle.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratadex.data.ILoginBroadcastReceiver;
import com.bratadex.data.IUserManager;

/**
 * Listener of the user manager's local broadcasts: a login (after a registration or not), a failed
 * login attempt, a logout. Registered with IUserManager.registerListener.
 */
public abstract class LoginBroadcastReceiver implements ILoginBroadcastReceiver {

    protected final IUserManager mUserManager;

    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BaseUserManager.LOGIN_ACTION.equals(action)) {
                // A login that ended without a user is a failed one.
                if (mUserManager.isLoggedIn()) {
                    onLoginSuccess(intent.getBooleanExtra(BaseUserManager.AFTER_REGISTER_EXTRA, false));
                } else {
                    onLoginError();
                }
            } else if (BaseUserManager.LOGIN_ERROR_ACTION.equals(action)) {
                onLoginError();
            } else if (BaseUserManager.LOGOUT_ACTION.equals(action)) {
                onLogout();
            }
        }
    };

    public LoginBroadcastReceiver(IUserManager userManager) {
        mUserManager = userManager;
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return mBroadcastReceiver;
    }

    public abstract void onLoginSuccess(boolean isNewUser);

    public abstract void onLoginError();

    public abstract void onLogout();
}

package com.bratadex.data;

import android.content.BroadcastReceiver;

/**
 * A listener of login and logout, registered through IUserManager.registerListener.
 */
public interface ILoginBroadcastReceiver {

    BroadcastReceiver getBroadcastReceiver();
}

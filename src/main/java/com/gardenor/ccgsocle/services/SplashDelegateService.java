/*
 * Helps the splash screen wait for the API token before moving on. A client starts and binds it
 * through startAndBindMe, gets the instance from LocalBinder, calls setCallbacks and then
 * manageToken. When the token is ready, or once a token broadcast or the 8 second timeout arrives,
 * launchNextActivity asks the client for the next activity at most once. On the token paths,
 * getAccount also refreshes the logged-in user, and the service then stops itself.
 */
package com.gardenor.ccgsocle.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.api.classic.ApiObservable;

public class SplashDelegateService extends Service {

  /**
   * Milliseconds to wait for the token broadcast before moving on without it.
   */
  private static final int TOKEN_TIMEOUT = 8000;
  private final IBinder mBinder = new LocalBinder();
  private TokenReceiver mTokenReceiver;

  private Handler handler;

  public interface Callbacks {
    void sendNextActivityIntent();
  }

  private Callbacks mCallbacks;

  public static void startAndBindMe(Context context, ServiceConnection serviceConnection) {
    Intent intent = new Intent(context, SplashDelegateService.class);
    // Starting as well as binding keeps the service running after the client unbinds, until
    // stopSelf runs.
    context.startService(intent);
    context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
  }

  @Override
  public void onCreate() {
    super.onCreate();

  }

  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The receiver exists only if manageToken had to wait for a token, so only then is it
    // unregistered.
    if (mTokenReceiver != null) {
      unregisterReceiver(mTokenReceiver);
    }
  }

  public void manageToken() {
    if (!SdkApi.INSTANCE.tokenReady()) {
      mTokenReceiver = new TokenReceiver();
      IntentFilter intentFilter = new IntentFilter("token_received_action");
      intentFilter.addAction("token_received_action");
      // RECEIVER_NOT_EXPORTED, available from API 33, keeps broadcasts from other apps out; older
      // versions take no flag.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(mTokenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
        registerReceiver(mTokenReceiver, intentFilter);
      }
      // Asks again when the request made at start failed (none held or pending).
      SdkApi.INSTANCE.init(this);

      // The next activity is requested when the token arrives, or after TOKEN_TIMEOUT without it.
      handler = new Handler();
      handler.postDelayed(tokenErrorMessageDisplayer, TOKEN_TIMEOUT);
    } else {
      getAccount();
      launchNextActivity();
    }
  }

  // Update user information
  private void getAccount() {
    if (UserManager.INSTANCE.isLoggedIn()) {

      ApiObservable.INSTANCE.getUser()
        .subscribe(new BaseSubscriber<IApiResultUser>() {

          @Override
          public void next(IApiResultUser apiResultUser) {
            IUser user = apiResultUser.getFeed().getUser();
            UserManager.INSTANCE.setUser(user);
            // The user is known: the orders whose sync failed are sent again.
            OrderSynchManager.INSTANCE.sendSynchFailedOrders();
            // Stops once the fresh user is stored. onFailure stops the service as well.
            stopSelf();
          }

          @Override
          public void onFailure(Throwable throwable) {
            stopSelf();
          }
        });

    } else {
      stopSelf();
    }
  }

  private class TokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast while the token is still not ready is ignored, which leaves the timeout to
      // launch the next activity.
      if (!SdkApi.INSTANCE.tokenReady()) return;
      getAccount();
      launchNextActivity();
    }
  }

  private void launchNextActivity() {
    if (handler != null) handler.removeCallbacks(tokenErrorMessageDisplayer);
    // Nothing is launched unless setCallbacks ran before this, and only once (token or timeout).
    Callbacks callbacks = mCallbacks;
    mCallbacks = null;
    if (callbacks != null) callbacks.sendNextActivityIntent();
  }

  public void setCallbacks(Callbacks callbacks) {
    mCallbacks = callbacks;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The system does not recreate the service if it is killed.
    return Service.START_NOT_STICKY;
  }

  /**
   * Binder handing this service to clients running in the same process.
   */
  public class LocalBinder extends Binder {
    public SplashDelegateService getServiceInstance() {
      return SplashDelegateService.this;
    }
  }

  private Runnable tokenErrorMessageDisplayer = new Runnable() {
    @Override
    public void run() {
      // On timeout only the next activity is requested. getAccount is not called, so the user is
      // not refreshed and the service does not stop itself here.
      launchNextActivity();
    }
  };

}

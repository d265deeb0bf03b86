// Stand-in for the old GCM Instance ID (play-services-iid, not served): the instance id and its
// tokens are random ids made on the device and kept in its shared preferences; no GCM server.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service told when the instance's tokens must be made again: Google Play services starts it
 * with the action below; "CMD" = "RST" means the instance was reset, so its tokens are dropped
 * before onTokenRefresh.
 */
public class InstanceIDListenerService extends Service {
    static final String ACTION = "com.google.android.gms.iid.InstanceID";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            if ("RST".equals(intent.getStringExtra("CMD"))) {
                InstanceID.getInstance(this).deleteInstanceID();
            }
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

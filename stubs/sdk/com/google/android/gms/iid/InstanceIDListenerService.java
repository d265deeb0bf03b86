// Stand-in for the old GCM Instance ID (play-services-iid, not served): the instance id and its
// tokens are random ids made on the device and kept in its shared preferences; no GCM server.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service told when the instance's tokens must be made again (never happens here). */
public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.bratadex.instanceid;

import android.app.Application;
import android.content.Intent;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The instance id: the token is made once and kept; when Google Play services resets the
 * instance it tells the app's InstanceIdService, which makes and keeps a new token.
 */
@RunWith(AppTestRunner.class)
public class InstanceIdManagerTest {

    @Test
    public void theTokenIsKeptUntilTheInstanceIsReset() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        String token = InstanceIdManager.INSTANCE.getToken(app);
        assertEquals(token, InstanceIdManager.INSTANCE.getToken(app));

        app.startService(new Intent("com.google.android.gms.iid.InstanceID").setClass(app, InstanceIdService.class).putExtra("CMD", "RST"));
        host.settle();

        String fresh = InstanceIdManager.INSTANCE.getToken(app);
        assertNotEquals(token, fresh);
        assertEquals(fresh, InstanceIdManager.INSTANCE.getToken(app));
    }
}

/*
 * Logs in through UserManager.connectWithEmail with a correct and a wrong password, and uses a
 * registered LoginBroadcastReceiver to record which callback arrives. connect launches the app,
 * registers the receiver before the call, and settles until a callback has been heard or 20 s have
 * passed; each test then checks the callback list and the login state.
 */
package com.gardenor.ccgsocle.data;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login through UserManager against the replacement server, in the started app. */
@RunWith(AppTestRunner.class)
public class UserManagerTest {

    // A user of the replacement server's data file.
    private static final String EMAIL = "demo@cine-lumiere.example";

    /**
     * Names of the callbacks heard, in arrival order; JUnit creates a fresh list for each test
     * instance.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void loginStoresTheServersUser() {
        connect("demo1234");

        assertEquals(List.of("login"), heard);
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        assertEquals(EMAIL, UserManager.INSTANCE.getUser().getEmail());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        connect("not-the-password");

        assertEquals(List.of("error"), heard);
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    private void connect(String password) {
        AppHost host = new AppHost();
        host.launch();
        // The receiver is registered before connecting, so the result callback cannot be missed.
        UserManager.INSTANCE.registerListener(new LoginBroadcastReceiver(UserManager.INSTANCE) {
            @Override
            public void onLoginSuccess(boolean isNewUser) {
                heard.add("login");
            }

            @Override
            public void onLoginError() {
                heard.add("error");
            }

            @Override
            public void onLogout() {
                heard.add("logout");
            }
        });
        UserManager.INSTANCE.connectWithEmail(EMAIL, password, 163, false);
        // Returns as soon as any callback arrives; if none arrives before the timeout, the list
        // stays empty and the equality checks fail.
        host.settleUntil(() -> !heard.isEmpty(), 20000);
    }
}

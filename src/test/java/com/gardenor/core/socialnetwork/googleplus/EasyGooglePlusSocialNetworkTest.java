package com.gardenor.core.socialnetwork.googleplus;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.socialnetwork.interfaces.IEasyCommonAuthenticationListener;
import com.gardenor.core.socialnetwork.interfaces.IEasySocialAuthenticationListener;
import com.gardenor.core.socialnetwork.interfaces.IEasySocialRequester;
import com.gardenor.core.socialnetwork.managers.EasySocialNetworkManager;
import com.gardenor.core.socialnetwork.models.EasySocialNetwork;
import com.google.android.gms.common.SignInButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Social sign-in: the Google sign-in button asks the Google sign-in screen for a result; the
 * user leaves it without signing in, which the screen's listener hears as a cancel, and nobody is
 * told of a login.
 */
@RunWith(AppTestRunner.class)
public class EasyGooglePlusSocialNetworkTest {

    /** A screen that signs in: it starts the sign-in screen for its result. */
    public static class SignInScreen extends AppCompatActivity implements IEasySocialRequester {
        public void startSocialRequesterActivityForResult(Intent intent, int requestCode) { startActivityForResult(intent, requestCode); }
        public Intent getSocialRequesterIntent() { return getIntent(); }
    }

    @Test
    public void leavingTheGoogleSignInScreenIsACancel() {
        // What an app using the library declares in its manifest (this app has no Facebook login).
        FacebookSdk.setApplicationId("1234567890");
        EasySocialNetworkManager.init(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        EasySocialNetworkManager.get().addAuthenticationListener(new IEasyCommonAuthenticationListener() {
            public void onLoginSuccess(EasySocialNetwork network) { events.add("relayed login"); }
            public void onLogout(EasySocialNetwork network) { events.add("relayed logout"); }
        });
        Activity screen = Robolectric.buildActivity(SignInScreen.class).setup().get();
        EasyGooglePlusSocialNetwork google = new EasyGooglePlusSocialNetwork((IEasySocialRequester) screen);
        SignInButton button = new SignInButton(screen);
        google.setLoginButton(button, new IEasySocialAuthenticationListener() {
            public void onLoginSuccess(EasySocialNetwork network, Object result) { events.add("login"); }
            public void onCancel(EasySocialNetwork network) { events.add("cancel"); }
            public void onError(EasySocialNetwork network, Exception exception) { events.add("error " + exception); }
            public void onLogout(EasySocialNetwork network) { events.add("logout"); }
        });

        // The tap lands on the button the sign-in button holds.
        button.getChildAt(0).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(signIn);
        google.onActivityResult(signIn.requestCode, Activity.RESULT_CANCELED, null);

        assertEquals(java.util.Collections.singletonList("cancel"), events);
    }
}

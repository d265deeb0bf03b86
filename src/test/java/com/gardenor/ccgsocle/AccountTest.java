/*
 * Tests the account flows reached from the home screen's drawer against the API server at
 * api.base.url. Each test launches the home activity through AppHost and acts on the views as a
 * user would. It waits with settleUntil for the screen or dialog that ends a step. It then checks
 * the UI against the user as the server reports it, read by calling the server's endpoints
 * directly.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.authentication.ValidationActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.views.drawer.LoginDrawerHeaderView;
import com.gardenor.ccgsocle.views.drawer.LogoutDrawerHeaderView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The account from the drawer of the home screen (login / logout, signup, personal info), against
 * the replacement server's accounts.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * An account the server is expected to hold already with this password; both login tests
     * depend on it.
     */
    private static final String DEMO_EMAIL = "demo@cine-lumiere.example";
    private static final String DEMO_PASSWORD = "demo1234";

    private AppHost host;

    @Before
    public void startHost() {
        host = new AppHost();
    }

    @Test
    public void loginFormLogsInAndTheDrawerHeaderFollowsUntilLogout() throws Exception {
        Activity home = host.launch();
        openFromDrawer(host, home, R.string.mvvm_views_login);
        logIn(DEMO_EMAIL, DEMO_PASSWORD);
        // A successful login closes the login screen, so being back on the home activity marks the
        // end of the login, with a 20-second limit.
        assertTrue(host.settleUntil(() -> host.current() == home, 20000));

        // The expected header name and e-mail come from the server's answer rather than constants.
        JsonObject user = login(DEMO_EMAIL, DEMO_PASSWORD);
        View header = navigation(home).getHeaderView(0);
        assertTrue(header instanceof LoginDrawerHeaderView);
        assertEquals(user.get("firstName").getAsString() + " " + user.get("lastName").getAsString(), text(header, R.id.name));
        assertEquals(DEMO_EMAIL, text(header, R.id.email));
        assertTrue(showsCardFooter(home)); // the demo user is no loyalty member

        openFromDrawer(host, home, R.string.log_out);
        // Logging out must clear UserManager, remove the card footer and swap the header for the
        // logged-out view. The header count shows that the view was replaced, not added beside the
        // old one.
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        assertFalse(showsCardFooter(home));
        assertTrue(navigation(home).getHeaderView(0) instanceof LogoutDrawerHeaderView);
        assertEquals(1, navigation(home).getHeaderCount());
    }

    @Test
    public void aRefusedLoginShowsTheErrorAndGivesTheButtonBack() {
        Activity home = host.launch();
        openFromDrawer(host, home, R.string.mvvm_views_login);
        logIn(DEMO_EMAIL, "not-the-password");
        // A refused login ends in a dialog instead of a screen change, so the wait is on the
        // latest dialog.
        assertTrue(host.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));

        assertEquals(home.getString(R.string.login_error_happened), text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertTrue(host.current() instanceof LoginActivity);
        // The login button must be visible again, so the user can retry from the same screen.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.login_button).getVisibility());
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void signupCreatesTheAccountLogsInAndShowsTheValidationScreen() throws Exception {
        Activity home = host.launch();
        // The nanoTime suffix makes a new address each run, so the signup always creates an
        // account instead of reusing one.
        String email = "signup-" + System.nanoTime() + "@example.org";
        openFromDrawer(host, home, R.string.mvvm_views_signup);
        Activity signup = host.current();
        type(signup, R.id.name_edittext, "Durand");
        type(signup, R.id.firstname_edittext, "Léa");
        type(signup, R.id.email_edittext, email);
        type(signup, R.id.confirm_email_edittext, email);
        type(signup, R.id.password_edittext, "secret1");
        type(signup, R.id.confirm_password_edittext, "secret");
        // A mismatched password confirmation must keep the validate button disabled; the next line
        // fixes it, which is expected to enable the button.
        assertFalse(signup.findViewById(R.id.validate_button).isEnabled());
        type(signup, R.id.confirm_password_edittext, "secret1");
        signup.findViewById(R.id.validate_button).performClick();
        assertTrue(host.settleUntil(() -> host.current() instanceof ValidationActivity, 20000));

        // The validation screen must mention the address that was just signed up.
        assertTrue(text(host.current().findViewById(R.id.infos)).contains(email));
        // A direct server login shows the account exists with the typed password and names, and
        // the check below shows the app has logged in as it.
        JsonObject user = login(email, "secret1");
        assertEquals("Léa", user.get("firstName").getAsString());
        assertEquals("Durand", user.get("lastName").getAsString());
        assertEquals(email, UserManager.INSTANCE.getUser().getEmail());
        // Lets pending work finish, so the home drawer header has switched to the logged-in view
        // before it is checked.
        host.settle();
        assertTrue(navigation(home).getHeaderView(0) instanceof LoginDrawerHeaderView);
    }

    @Test
    public void personalInfosShowTheUserAndSaveTheChanges() throws Exception {
        Activity home = host.launch();
        // The account is made on the server, and the login goes through UserManager directly,
        // skipping the login screen.
        String email = newAccount("Paul", "Petit", "secret1");
        UserManager.INSTANCE.connectWithEmail(email, "secret1", 163, false);
        assertTrue(host.settleUntil(UserManager.INSTANCE::isLoggedIn, 20000));
        openFromDrawer(host, home, R.string.personal_infos);
        Activity infos = host.current();
        assertEquals("Paul", text(infos.findViewById(R.id.firstname)));
        assertEquals("Petit", text(infos.findViewById(R.id.name)));
        assertEquals(email, text(infos.findViewById(R.id.email)));

        type(infos, R.id.firstname, "Paulette");
        infos.findViewById(R.id.validate_button).performClick();
        assertTrue(host.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));

        // The change is checked in three places: the confirmation dialog, the server's copy of the
        // user and UserManager's current user.
        assertEquals(home.getString(R.string.personal_infos_updated), text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertEquals("Paulette", login(email, "secret1").get("firstName").getAsString());
        assertEquals("Paulette", UserManager.INSTANCE.getUser().getFirstname());

        // Back to the home: the drawer header shows the new name.
        ShadowDialog.getLatestDialog().dismiss();
        // Finishing the info screen returns to the home activity, and settle lets it refresh the
        // header before the name is read.
        infos.finish();
        host.settle();
        assertEquals("Paulette Petit", text(navigation(home).getHeaderView(0), R.id.name));
    }

    // ---------------------------------------------------------------- the user's part

    /** Opens the drawer and taps that text, scrolling the drawer down to it when needed. */
    static void openFromDrawer(AppHost host, Activity home, int text) {
        DrawerLayout drawer = AppHost.find(home.getWindow().getDecorView(), DrawerLayout.class);
        // Opens the drawer by tapping the view labelled with the R.string.open text, but only when
        // it is closed, so repeated calls don't close it again.
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.open));
            host.settle();
        }
        ArrayList<View> found = new ArrayList<>();
        drawer.findViewsWithText(found, home.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // An empty result means the entry isn't among the drawer's current views, so the menu list
        // is scrolled to its last item; the entry must then be on screen for the tap below.
        if (found.isEmpty()) {
            RecyclerView menu = AppHost.find(navigation(home), RecyclerView.class);
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            host.settle();
        }
        AppHost.tap(drawer, home.getString(text));
        host.settle();
    }

    private void logIn(String email, String password) {
        // Must be called while the login screen is the current activity; the assertion fails at
        // once otherwise.
        Activity login = host.current();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.email_edittext, email);
        type(login, R.id.password_edittext, password);
        // Only starts the login; each caller waits for the result it expects.
        login.findViewById(R.id.login_button).performClick();
    }

    private static NavigationView navigation(Activity home) {
        return AppHost.find(home.getWindow().getDecorView(), NavigationView.class);
    }

    /** Whether the drawer shows its footer that asks to activate the card (views not visible are not found). */
    private static boolean showsCardFooter(Activity home) {
        ArrayList<View> found = new ArrayList<>();
        navigation(home).findViewsWithText(found,
                home.getString(R.string.activate_card_on_site_and_access_fidelity, ""), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    static void type(Activity activity, int id, String text) {
        AppHost.find(activity.findViewById(id), EditText.class).setText(text);
    }

    static String text(View field) {
        return AppHost.find(field, TextView.class).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- the server's accounts

    /** A new account on the server (not through the app), with these fidelity cards; its e-mail. */
    static String newAccount(String firstName, String lastName, String password, String... cards) throws Exception {
        // Gets a bearer token first. The create and card calls below send it, while the login call
        // sends none.
        String token = post("token/101", new JsonObject(), null).getAsJsonObject("Result").get("token").getAsString();
        JsonObject user = new JsonObject();
        String email = "user-" + System.nanoTime() + "@example.org";
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", lastName);
        post("users/create/101", user, token);
        // cards must hold an even count, a card number then its password for each card.
        for (int i = 0; i < cards.length; i += 2) {
            JsonObject card = new JsonObject();
            card.addProperty("cardNumber", cards[i]);
            card.addProperty("cardPassword", cards[i + 1]);
            post("cards/add/101", card, token);
        }
        return email;
    }

    /** The user as the server has it now. */
    static JsonObject login(String email, String password) throws Exception {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("password", password);
        // The server's answer wraps the user under "Result".
        return post("users/login/101", credentials, null).getAsJsonObject("Result");
    }

    static JsonObject post(String path, JsonObject body, String token) throws Exception {
        // For an error status (400 and up), getInputStream throws, so a refused request fails the
        // test at once.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        // The body is written and the stream closed before the response is read; reading it is
        // what completes the request.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}

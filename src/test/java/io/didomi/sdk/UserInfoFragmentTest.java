package io.didomi.sdk;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/**
 * A piece of the consent SDK that the SDK's own screens show (none here): its "user information"
 * sheet, over the SDK started by the app, shows the user's consent id and copies it.
 */
@RunWith(AppTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void theSheetShowsTheUsersIdAndCopiesIt() {
        AppHost host = new AppHost();
        FragmentActivity home = (FragmentActivity) host.launch();

        UserInfoFragment.Companion.show(home.getSupportFragmentManager());
        host.settle();

        UserInfoFragment sheet = (UserInfoFragment) home.getSupportFragmentManager().findFragmentByTag("io.didomi.dialog.USER_INFO");
        String userId = Didomi.getInstance().userRepository.getUserId();
        assertEquals(userId, ((TextView) sheet.getDialog().findViewById(R.id.user_info_content_text)).getText().toString());
        sheet.getDialog().findViewById(R.id.user_info_content_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

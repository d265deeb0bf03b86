/*
 * Starts a screen that has a toolbar, then applies a ThemingInfo parsed from three hex colors
 * through the builder. Status bar and toolbar are chained before apply. After the main thread
 * settles, the colors are read back: toolbar background, title text and status bar.
 */
package com.gardenor.util.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.core.outbrain.activities.EasyOutBrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Theming: a screen's toolbar and status bar take a theme's colors: the background on the
 * toolbar and, darkened, on the status bar; the foreground on the toolbar's title.
 */
@RunWith(AppTestRunner.class)
public class ThemingUtilTest {

    @Test
    public void theToolbarAndTheStatusBarTakeTheThemeColors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        Intent intent = new Intent(app, EasyOutBrainActivity.class);
        // The URL and title go in as extras, and the title "Aide" is what the later assert finds
        // in the toolbar.
        EasyOutBrainActivity.addExtra(intent, "https://cine-lumiere.example/aide", "Aide");
        Activity screen = host.start(intent);
        // The Toolbar is looked up in the window's decor view, as the theming targets that view.
        Toolbar toolbar = AppHost.find(screen.getWindow().getDecorView(), Toolbar.class);

        new ThemingUtil.Builder(ThemingUtil.ThemingInfo.parse("#9E9E9E", "#FFD54F", "#1A237E"))
                .colorStatusBar(screen).colorToolbar(toolbar).apply();
        // Pending main-thread work runs here, so whatever apply scheduled is in place before the
        // colors are read.
        host.settle();

        // The third color given to parse, #1A237E, is the toolbar background.
        assertEquals(Color.parseColor("#1A237E"), ((ColorDrawable) toolbar.getBackground()).getColor());
        TextView title = AppHost.find(toolbar, TextView.class);
        assertEquals("Aide", title.getText().toString());
        // The second color, #FFD54F, is the title's text color. The first color, #9E9E9E, is not
        // checked here.
        assertEquals(Color.parseColor("#FFD54F"), title.getCurrentTextColor());
        int status = screen.getWindow().getStatusBarColor();
        // The status bar must be opaque and darker than #1A237E. That means blue strictly below
        // 0x7E and red at most 0x1A.
        assertEquals(0xFF, Color.alpha(status));
        assertEquals(true, Color.blue(status) < 0x7E && Color.red(status) <= 0x1A);
    }
}

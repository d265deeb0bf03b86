/*
 * Launches the app through AppHost, prints the texts of the screen it settles on and saves that
 * screen as a PNG. collect walks the decor view tree depth first and keeps each shown TextView
 * that has text. The list is then ordered by window position, y first and x to break ties, so the
 * output reads top to bottom and left to right. The picture is drawn from the same decor view into
 * a bitmap of its laid-out size, so it depends on the launch having finished layout.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The program's start under Robolectric (README's start command): launches the app through its
 * manifest, follows it to the screen it settles on, prints that screen's texts from top to bottom
 * and saves a picture of it (start-screen.png in the build directory).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        Activity screen = new AppHost().launch();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        // Row first, then column: texts at y 120 with x 200 and x 16 print as the x 16 one first,
        // and a text at y 80 prints before both whatever its x.
        texts.sort(Comparator.comparingInt((TextView v) -> y(v)).thenComparingInt(AppStart::x));
        for (TextView text : texts) {
            System.out.println("  " + text.getText().toString().replace('\n', ' '));
        }
        // The bitmap takes the decor view's current width and height; createBitmap rejects a width
        // or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.screenshot system property replaces the default path, which is resolved
        // against the working directory; its parent directory must already exist for
        // FileOutputStream to open it.
        File file = new File(System.getProperty("start.screenshot", "android-app/target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void collect(View view, List<TextView> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole, children included.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Window coordinates put views from different parents on one axis; y is the primary sort key
     * and x is the tie-break.
     */
    private static int y(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    private static int x(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[0];
    }
}

package com.gardenor.util.io;

import android.app.Application;
import android.net.Uri;

import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/**
 * Sharing files: a file to share is copied into the share folder and handed out as a content
 * uri of the app's file provider, through which another app reads it.
 */
@RunWith(AppTestRunner.class)
public class FileUtilTest {

    @Test
    public void aFileIsSharedThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File ticket = new File(app.getCacheDir(), "billet-42.txt");
        Files.write(ticket.toPath(), "Dune, salle 3, 20:30".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileUtil.getShareUri(app, ticket);

        assertEquals("com.gardenor.ccgsocle.fileprovider", uri.getAuthority());
        assertEquals("billet-42.txt", uri.getLastPathSegment());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("Dune, salle 3, 20:30", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}

/*
 * Runs ImageUtil's gallery path end to end. The test writes an 800×400 PNG into the app's files
 * and hands its file uri back as the gallery result. It then waits on WorkManager for the returned
 * work id. The output is checked by decoding only the header of the processed file. Native
 * graphics mode makes Robolectric encode and decode real image bytes.
 */
package com.gardenor.util.resource;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.UUID;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Image acquisition: a picture picked in the gallery is processed in the background (scaled
 * down to the maximum size, recompressed) and the results give the processed file's path.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

    /**
     * Blocks on the work's future for its current state; any failure becomes an AssertionError, so
     * the check can sit inside the settle lambda.
     */
    private static boolean succeeded(WorkManager work, UUID id) {
        try {
            return work.getWorkInfoById(id).get().getState() == WorkInfo.State.SUCCEEDED;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPickedPictureIsScaledDownInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        // A phone's external storage is mounted: the processed picture goes to its cache.
        ShadowEnvironment.setExternalStorageState(app.getExternalCacheDir(), Environment.MEDIA_MOUNTED);
        File picked = new File(app.getFilesDir(), "affiche.png");
        // All pixels are black. The 2:1 ratio is what makes a 200 pixel width come out with a 100
        // pixel height.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "png", picked);

        // The gallery intent from getGalleryIntent is passed back as the request, with the picked
        // file's uri as the result data. The returned UUID identifies the background work.
        UUID id = ImageUtil.onImageAcquisitionActivityResult(app, ImageUtil.getGalleryIntent(false),
                new Intent().setData(Uri.fromFile(picked)), 200, Long.MAX_VALUE, Bitmap.CompressFormat.JPEG);
        WorkManager work = WorkManager.getInstance(app);
        // Fails when the work has not reached SUCCEEDED within the 20000 ms given.
        assertTrue(host.settleUntil(() -> succeeded(work, id), 20000));

        // The processed paths come from the work's output data under outputFilePaths; one picture
        // in gives one path.
        String[] paths = work.getWorkInfoById(id).get().getOutputData().getStringArray("outputFilePaths");
        assertEquals(1, paths.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With only bounds decoded, BitmapFactory fills width, height and MIME type without
        // allocating pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths[0], bounds);
        // 800×400 scaled to a 200 pixel limit is a factor of 4, giving 200×100. The JPEG MIME type
        // shows the PNG was recompressed.
        assertEquals(200, bounds.outWidth);
        assertEquals(100, bounds.outHeight);
        assertEquals("image/jpeg", bounds.outMimeType);
    }
}

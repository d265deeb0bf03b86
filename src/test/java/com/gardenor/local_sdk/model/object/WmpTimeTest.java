/*
 * Checks that a start sent with a +0100 offset is read two ways. getShowTimeDate keeps the
 * wall-clock 20:30 in the device's zone, whatever the offset. getShowtimeDateInGMT gives the real
 * instant: 20:30 at +0100 is 19:30 UTC.
 */
package com.gardenor.local_sdk.model.object;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WmpTimeTest {

    @Test
    public void startIsReadAsDisplayedLocalTimeAndAsTheInstantOfItsZone() throws Exception {
        WmpTime time = new Gson().fromJson("{'StartDateTime': '2026-03-14 20:30:00 +0100'}", WmpTime.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-03-14 20:30"), time.getShowTimeDate());
        assertEquals(Date.from(Instant.parse("2026-03-14T19:30:00Z")), time.getShowtimeDateInGMT());
    }
}

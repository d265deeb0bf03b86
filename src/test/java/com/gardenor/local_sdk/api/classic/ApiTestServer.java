package com.gardenor.local_sdk.api.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * The replacement API server (started for the run by ReplacementServerListener, where the app's
 * API setting points) with a session token in hand, and a wait for observables that deliver on the
 * main thread.
 */
final class ApiTestServer {

    private static final long TIMEOUT_MS = 20_000;
    private static boolean started;

    private ApiTestServer() {
    }

    static synchronized void start() throws Exception {
        if (!started) {
            started = true;
            // As the app starts (BaseMainApplication.onCreate).
            WmpApi.INSTANCE.init(RuntimeEnvironment.getApplication());
            ModelDateUtil.INSTANCE.init(Locale.FRANCE);
            SdkApi.INSTANCE.init(RuntimeEnvironment.getApplication());
            waitFor(SdkApi.INSTANCE::tokenReady);
        }
    }

    /**
     * Books two places of the first price on the showtime's booking page (a plain POST of its form)
     * and gives the confirmation URL the page sends to.
     */
    static String book(String reservationUrl) throws IOException {
        String page;
        try (InputStream in = new URL(reservationUrl).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher ticket = Pattern.compile("name=\"(ticket_[^\"]+)\"").matcher(page);
        assertTrue("no form in " + page, ticket.find());
        HttpURLConnection post = (HttpURLConnection) new URL(reservationUrl).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write((ticket.group(1) + "=2&customerName=Test").getBytes(StandardCharsets.UTF_8));
        assertEquals(303, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    /** The last value the observable emits; fails on an error or when nothing comes. */
    static <T> T result(Observable<? extends T> observable) {
        Outcome<T> outcome = run(observable);
        assertNull("error: " + outcome.error, outcome.error);
        assertTrue("no value", !outcome.values.isEmpty());
        return outcome.values.get(outcome.values.size() - 1);
    }

    /** The error the observable ends with; fails when it ends well. */
    static Throwable error(Observable<?> observable) {
        Outcome<?> outcome = run(observable);
        assertNotNull("no error, got " + outcome.values, outcome.error);
        return outcome.error;
    }

    private static final class Outcome<T> {
        final List<T> values = new ArrayList<>();
        volatile Throwable error;
        volatile boolean done;
    }

    private static <T> Outcome<T> run(Observable<? extends T> observable) {
        Outcome<T> outcome = new Outcome<>();
        observable.subscribe(outcome.values::add, e -> {
            outcome.error = e;
            outcome.done = true;
        }, () -> outcome.done = true);
        waitFor(() -> outcome.done);
        return outcome;
    }

    /** Runs the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

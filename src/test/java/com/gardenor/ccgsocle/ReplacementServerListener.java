package com.gardenor.ccgsocle;

import com.gardenor.apiserver.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;

/**
 * Starts the replacement API server (stubs/server) once for the test run (each test JVM), before
 * any app starts, on a free loopback port, and points the app's API setting at it (the
 * "api.base.url" property that WmpMovieApiBuilder reads). Tests run by AppTestRunner share this
 * class and can take the server down and bring it back on the same port, with the same accounts.
 */
public class ReplacementServerListener extends RunListener {

    private static ApiServer server;
    private static boolean down;

    @Override
    public void testRunStarted(Description description) throws Exception {
        serverUp();
        System.setProperty("api.base.url", server.getBaseUrl());
    }

    public static synchronized void serverUp() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        } else if (down) {
            server.resume();
        }
        down = false;
    }

    /** The server stops answering; back up, it still has its accounts and their sessions. */
    public static synchronized void serverDown() {
        if (server != null && !down) {
            server.pause();
            down = true;
        }
    }
}

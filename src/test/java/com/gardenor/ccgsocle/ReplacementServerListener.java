package com.gardenor.ccgsocle;

import com.gardenor.apiserver.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.net.URI;

/**
 * Starts the replacement API server (stubs/server) once for the test run, before any app starts,
 * on the free port the build reserved: the app's setting (the "api.base.url" property) points there.
 * Tests run by AppTestRunner share this class and can take the server down and bring it back.
 */
public class ReplacementServerListener extends RunListener {

    private static ApiServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        serverUp();
    }

    public static synchronized void serverUp() throws IOException {
        if (server == null) {
            server = ApiServer.start(URI.create(System.getProperty("api.base.url")).getPort());
        }
    }

    public static synchronized void serverDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}

package com.gardenor.ccgsocle;

import com.gardenor.apiserver.ApiServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.net.URI;

/**
 * Starts the replacement API server (stubs/server) once for the test run, before any app starts,
 * on the free port the build reserved: the app's setting (the "api.base.url" property) points there.
 */
public class ReplacementServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        ApiServer.start(URI.create(System.getProperty("api.base.url")).getPort());
    }
}

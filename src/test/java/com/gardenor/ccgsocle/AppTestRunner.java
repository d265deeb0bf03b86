package com.gardenor.ccgsocle;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with a fresh sandbox for each test as Android starts the app in a new process (the
 * app's singletons start empty), and with the replacement server's classes shared with the test
 * run (not reloaded in the sandbox), so that a test can take the one server down and bring it back.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.gardenor.apiserver")
                .doNotAcquireClass(ReplacementServerListener.class.getName())
                // A name no class has, different for each test: Robolectric keeps one sandbox per
                // configuration, so each test gets its own.
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}

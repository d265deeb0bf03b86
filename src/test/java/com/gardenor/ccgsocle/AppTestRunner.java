package com.gardenor.ccgsocle;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

/**
 * Robolectric, with a fresh sandbox for each test as Android starts the app in a new process (the
 * app's singletons start empty), and with the replacement server's classes shared with the test
 * run (not reloaded in the sandbox), so that a test can take the one server down and bring it back.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /** The replacement server is down when the app's process starts; it is up again after the test. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface ServerDownAtStart {
    }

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

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (method.getAnnotation(ServerDownAtStart.class) != null) {
            ReplacementServerListener.serverDown();
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            super.finallyAfterTest(method);
        } finally {
            if (method.getAnnotation(ServerDownAtStart.class) != null) {
                try {
                    ReplacementServerListener.serverUp();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
    }
}

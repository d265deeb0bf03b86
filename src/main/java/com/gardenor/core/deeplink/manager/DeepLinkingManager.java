/*
 * Keeps one process-wide slot for the deep-linking resolver, reached through the single instance
 * from get(). The resolver stays null until setDeepLinkingResolver is called, so callers check
 * hasDeepLinkingResolver before getDeepLinkingResolver.
 */
package com.gardenor.core.deeplink.manager;

import com.gardenor.core.deeplink.interfaces.IDeepLinkingResolver;

/**
 * Holds the app's deep-linking resolver, used by the core views to open the app's links.
 */
public final class DeepLinkingManager {

    private static final DeepLinkingManager INSTANCE = new DeepLinkingManager();

    private IDeepLinkingResolver mDeepLinkingResolver;

    private DeepLinkingManager() {
    }

    public static DeepLinkingManager get() {
        return INSTANCE;
    }

    public void setDeepLinkingResolver(IDeepLinkingResolver deepLinkingResolver) {
        // A later call replaces the resolver, and passing null clears it.
        mDeepLinkingResolver = deepLinkingResolver;
    }

    public boolean hasDeepLinkingResolver() {
        return mDeepLinkingResolver != null;
    }

    public IDeepLinkingResolver getDeepLinkingResolver() {
        return mDeepLinkingResolver;
    }
}

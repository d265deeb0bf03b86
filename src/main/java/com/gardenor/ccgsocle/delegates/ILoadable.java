package com.gardenor.ccgsocle.delegates;

/**
 * A screen part with a loader: its LoaderDelegate switches between the loading, error and content
 * views while a request runs.
 */
public interface ILoadable {
    LoaderDelegate getLoaderDelegate();
}

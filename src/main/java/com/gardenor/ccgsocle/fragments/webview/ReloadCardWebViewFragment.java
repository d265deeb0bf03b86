/*
 * Implements the URL-posting step of the inherited reload-card web view as an empty method.
 */
package com.gardenor.ccgsocle.fragments.webview;

public class ReloadCardWebViewFragment extends BaseReloadCardWebViewFragment {
    @Override
    protected void prepareAndPostUrl(String urlToPost) {
    }
}

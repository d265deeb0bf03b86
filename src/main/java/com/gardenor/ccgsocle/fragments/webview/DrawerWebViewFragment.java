/*
 * Supplies an empty string as the data for the inherited drawer web view.
 */
package com.gardenor.ccgsocle.fragments.webview;

public class DrawerWebViewFragment extends BaseDrawerWebViewFragment {

    @Override
    protected String getData() {
        return "";
    }
}

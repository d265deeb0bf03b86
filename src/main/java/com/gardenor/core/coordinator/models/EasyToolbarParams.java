package com.gardenor.core.coordinator.models;

/**
 * How the coordinator delegate builds the toolbar of a screen.
 */
public class EasyToolbarParams {

    /**
     * Shown in the toolbar; null shows no title.
     */
    public String title;

    /**
     * True: the toolbar is a collapsing toolbar that scrolls away with the content.
     */
    public boolean isCollapsing;

    public EasyToolbarParams() {
    }
}

package com.gardenor.core.coordinator.interfaces;

/**
 * An activity built by EasyCoordinatorDrawerActivityDelegate: a coordinator screen inside a
 * DrawerLayout.
 */
public interface IEasyCoordinatorDrawerActivity extends IEasyCoordinatorActivity {
}

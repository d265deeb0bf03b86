package com.gardenor.ccgsocle.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtil {

    /**
     * Puts the fragment in the container in place of whatever it held.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerViewId, Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }
}

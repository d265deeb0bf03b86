package com.gardenor.core.base.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of every fragment of the core library and of the app.
 */
public class EasyBaseFragment extends Fragment {
}

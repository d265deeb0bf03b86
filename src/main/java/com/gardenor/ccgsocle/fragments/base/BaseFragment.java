package com.gardenor.ccgsocle.fragments.base;

import com.gardenor.core.base.fragments.EasyBaseFragment;

public class BaseFragment extends EasyBaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        // Tags the screen on every resume, so each return to it is counted again.
        tagScreen();
    }

    /**
     * Child should override this to tag screen. You may use
     * TagManager.ga().screen(titleScreen).tag();
     */
    protected void tagScreen() {
    }
}

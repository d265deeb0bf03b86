/*
 * Base for pages opened below a panel in the vertical pager. It reads the skin from its arguments,
 * styles the toolbar's close button from it, and closes by broadcasting a local goToParent intent
 * with its position. Scroll changes lock or unlock paging in the parent EasyVerticalPagerFragment.
 */
package com.gardenor.core.ads.immersive.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.model.Skin;

public abstract class EasyImmersiveChildFragment extends EasyImmersivePageFragment {
    protected static final String SKIN = "skin";

    protected Skin mSkin;

    protected Toolbar   mToolbar;

    /**
     * Adds the skin to the base bundle; onCreate reads it back into mSkin.
     */
    protected static Bundle getBundle(int adId, Skin skin, int position) {
        Bundle bundle = EasyImmersivePageFragment.getBundle(adId, position);
        bundle.putParcelable(SKIN, skin);
        return bundle;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSkin = getArguments().getParcelable(SKIN);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = view.findViewById(R.id.easy_toolbar);
        if(mToolbar != null) {
            styleToolbar();
            mToolbar.setNavigationContentDescription(R.string.easy_close);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
    }

    protected void styleToolbar() {
        mToolbar.setBackgroundColor(mSkin.getBackgroundColor());

        // A skin whose color is "black", in any letter case, gets the white close icon; any other
        // value, null included, gets the black one.
        @DrawableRes int iconRes =
                ("black".equalsIgnoreCase(mSkin.getColor())) ? R.drawable.ic_close_white_24dp : R.drawable.ic_close_black_24dp;
        mToolbar.setNavigationIcon(iconRes);
    }

    /**
     * Any positive scrollBottom locks the parent's paging, and 0 or less unlocks it.
     */
    protected void onVerticalScrollChanged(int scrollBottom) {
        Fragment parent = getParentFragment();
        if (parent instanceof EasyVerticalPagerFragment)
            ((EasyVerticalPagerFragment) parent).setPagingLocked(scrollBottom > 0);
    }

    /**
     * Only sends a local broadcast carrying mPosition; the fragment does not remove itself.
     */
    protected void close() {
        Intent finishSelfIntent = new Intent("goToParent");
        finishSelfIntent.putExtra("position", mPosition);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(finishSelfIntent);
    }

    @Override
    protected boolean isChild() {
        return true;
    }
}

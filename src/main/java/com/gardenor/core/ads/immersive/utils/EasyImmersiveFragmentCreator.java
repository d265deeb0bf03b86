package com.gardenor.core.ads.immersive.utils;

import android.content.Context;

import com.gardenor.core.ads.immersive.fragments.EasyImmersivePageFragment;
import com.gardenor.core.ads.immersive.model.Skin;

/**
 * App hook that builds the bottom page of panels whose bottom asset is of type "native".
 * Implementations are created by name, so they must be public with a public no-argument
 * constructor.
 */
public interface EasyImmersiveFragmentCreator {

    EasyImmersivePageFragment createNativeFragment(Context context, int adId, Skin skin, int position, String url);
}

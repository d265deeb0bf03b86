/*
 * Loads AdMob unified native ads for the shared native-ad adapter interface. Each loadNativeAd
 * call builds a new AdLoader from the args' unit id, native options and AdRequest. It reports a
 * loaded ad or a failure to an optional EasyNativeAdListener, and a null listener simply drops the
 * result. destroyAd releases a given ad.
 */
package com.gardenor.core.ads.google.admob.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException;
import com.gardenor.core.ads.google.admob.models.EasyAdMobNativeArgs;

public class EasyAdMobNativeAdAdapter extends EasyNativeAdAdapter<UnifiedNativeAd,
        EasyAdMobNativeArgs> {

    private Context mAppContext;

    public EasyAdMobNativeAdAdapter(Context context) {
        super(EasyAdMobNativeArgs.class, UnifiedNativeAd.class);
        // Only the application context is kept, and every AdLoader is built from it.
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void loadNativeAd(@NonNull EasyAdMobNativeArgs args,
                             @Nullable EasyNativeAdListener<UnifiedNativeAd> listener) {
        AdLoader.Builder builder = new AdLoader.Builder(mAppContext, args.getUnitId());
        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if(listener != null) {
                    // No-fill is reported only as onNoNativeToLoad; any other code first goes to
                    // onNativeAdFailed with the source label "AdMob" and the wrapped code.
                    if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
                        listener.onNativeAdFailed("AdMob", new EasyAdMobException(errorCode));
                    }
                    listener.onNoNativeToLoad();
                }
            }

        }).withNativeAdOptions(args.getNativeAdOptions()).forUnifiedNativeAd(unifiedNativeAd -> {
            if(listener != null) {
                listener.onNativeAdLoaded(unifiedNativeAd);
            }
        }).build();
        adLoader.loadAd(args.getAdRequest());
    }

    @Override
    protected void destroyAd(UnifiedNativeAd nativeAd) {
        // A null ad is ignored.
        if(nativeAd != null) {
            nativeAd.destroy();
        }
    }
}

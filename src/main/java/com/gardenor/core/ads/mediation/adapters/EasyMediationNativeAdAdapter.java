/*
 * Loads a native ad by walking the mediation args in order. Each arg goes to an adapter that
 * accepts it, and the walk falls through to the next arg whenever that adapter has nothing to
 * show. The adapter list (a Smart adapter, then AdMob, then DFP) is built once in the constructor
 * through init and createAdapters, both of which subclasses may override. Loaded, banner and
 * failure results go straight to the caller's listener, and running out of args ends with
 * onNoNativeToLoad. destroyAd hands an ad back to the adapter that recognises it.
 */
package com.gardenor.core.ads.mediation.adapters;

import android.content.Context;
import android.view.View;

import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.google.admob.adapters.EasyAdMobNativeAdAdapter;
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpNativeAdAdapter;
import com.gardenor.core.ads.mediation.models.EasyBaseArgs;
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs;
import com.gardenor.core.ads.smart.adapters.EasySmartNativeAdAdapter;
import com.gardenor.core.ads.smart.adapters.EasySmartSASNativeAdapter;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;
import com.gardenor.core.ads.smart.models.EasySmartArgs;

import java.util.ArrayList;
import java.util.List;

public class EasyMediationNativeAdAdapter extends EasyNativeAdAdapter<Object, EasyNativeAdMediationArgs> {

    protected List<EasyNativeAdAdapter<?, ?>> mAdapters;

    /**
     * Read by getSmartNativeAdapter to choose between the SAS adapter and a Smart adapter built on
     * this response class.
     */
    protected Class<? extends EasyBasicSmartResponse> smartResponseClass;
    /**
     * The application context, not the one passed in, is what the AdMob and DFP adapters receive.
     */
    private Context mAppContext;

    public EasyMediationNativeAdAdapter(Context context) {
        this(context, null);
    }

    /**
     * @deprecated For legacy only
     */
    @Deprecated
    public EasyMediationNativeAdAdapter(Context context, Class<? extends EasyBasicSmartResponse> smartNativeClass) {
        // Receive anything
        super(EasyNativeAdMediationArgs.class, Object.class);

        // Must be set before init, because init builds the adapters and the Smart adapter is
        // chosen from this field.
        this.smartResponseClass = smartNativeClass;

        // init is overridable and runs from the constructor, so an overriding subclass sees its
        // own fields not yet initialised. An override must call super.init to get mAppContext and
        // mAdapters.
        init(context);
    }

    protected void init(Context context) {
        mAppContext = context.getApplicationContext();

        mAdapters = createAdapters();
    }

    protected List<EasyNativeAdAdapter<?, ?>> createAdapters() {
        List<EasyNativeAdAdapter<?, ?>> adapters = new ArrayList<>();
        EasyNativeAdAdapter<?, EasySmartArgs> smartAdapter = getSmartNativeAdapter();
        adapters.add(smartAdapter);
        adapters.add(new EasyAdMobNativeAdAdapter(mAppContext));
        adapters.add(new EasyDfpNativeAdAdapter(mAppContext));

        return adapters;
    }

    /**
     * @return The {@link EasySmartNativeAdAdapter} class used by the MediationAdapter. Override this method to provide your preferred SmartAdapter.<br />
     * By default, it provide an instance of {@link EasySmartSASNativeAdapter} or {@link EasySmartNativeAdAdapter} if {@link #smartResponseClass} is provided in constructor
     */
    protected EasyNativeAdAdapter<?, EasySmartArgs> getSmartNativeAdapter() {
        return smartResponseClass == null ? new EasySmartSASNativeAdapter() : new EasySmartNativeAdAdapter(smartResponseClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadNativeAd(EasyNativeAdMediationArgs adArgs, EasyNativeAdListener<Object> listener) {
        // An empty mediation reports that there is no native ad at once.
        if (adArgs.getMediationSize() == 0) {
            if (listener != null) {
                listener.onNoNativeToLoad();
            }
        } else {
            loadNativeAd(adArgs, 0, listener);
        }
    }

    @SuppressWarnings("unchecked")
    protected void loadNativeAd(final EasyNativeAdMediationArgs adArgs, final int index, final EasyNativeAdListener listener) {
        if (index >= adArgs.getMediationSize()) {
            if (listener != null) {
                listener.onNoNativeToLoad();
            }
        } else {
            EasyBaseArgs baseArgs = adArgs.getArgsAt(index);

            EasyNativeAdAdapter adapterInstance = null;
            // The loop does not stop at a match, so if several adapters accept the args, the last
            // matching one in the list is used.
            for (EasyNativeAdAdapter<?, ?> adapter : mAdapters) {
                if (adapter.handlesArgs(baseArgs)) {
                    adapterInstance = adapter;
                }
            }

            // Null args, and args that no adapter accepts, are skipped. Example: with args [a, b]
            // where an adapter accepts only b, index 0 is skipped and b loads at index 1. If that
            // adapter reports none, index 2 is past the end, so the listener gets
            // onNoNativeToLoad.
            if (baseArgs == null || adapterInstance == null) {
                // Skip to next!
                loadNativeAd(adArgs, index + 1, listener);
            } else {
                adapterInstance.loadNativeAd(baseArgs, new EasyNativeAdListener() {

                    @Override
                    public void onNativeAdLoaded(Object ad) {
                        if (listener != null) {
                            listener.onNativeAdLoaded(ad);
                        }
                    }

                    @Override
                    public void onBannerAdLoaded(View parent) {
                        if (listener != null) {
                            listener.onBannerAdLoaded(parent);
                        }
                    }

                    @Override
                    public void onNativeAdFailed(String reason, Exception nativeAdException) {
                        // A failure is passed on and ends the walk; later args are not tried.
                        if (listener != null) {
                            listener.onNativeAdFailed(reason, nativeAdException);
                        }
                    }

                    @Override
                    public void onNoNativeToLoad() {
                        loadNativeAd(adArgs, index + 1, listener);
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void destroyAd(Object ad) {
        // Stops at the first adapter that claims the ad, so the ad is destroyed only once.
        for (EasyNativeAdAdapter<?, ?> adapter : mAdapters) {
            if (adapter.handlesAd(ad)) {
                adapter.destroy(ad);
                break;
            }
        }
    }
}

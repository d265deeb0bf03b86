/*
 * Base class for per-network native ad loaders. The two Class tokens let callers ask, through
 * handlesArgs and handlesAd, which adapter fits a given args object or loaded ad before calling
 * loadNativeAd or destroy.
 */
package com.gardenor.core.ads.easy.nativead;

public abstract class EasyNativeAdAdapter<T, U> {
    private Class<T> mNativeClass;
    protected Class<U> mArgsClass;

    public EasyNativeAdAdapter(Class<U> argsClass, Class<T> nativeClass) {
        mArgsClass = argsClass;
        mNativeClass = nativeClass;
    }

    public boolean handlesArgs(Object args) {
        return mArgsClass.isInstance(args);
    }

    public boolean handlesAd(Object nativeAd) {
        return mNativeClass.isInstance(nativeAd);
    }

    public void destroy(Object nativeAd) {
        if (mNativeClass.isInstance(nativeAd)) {
            // The unchecked cast is guarded by the isInstance test above, so ads of other types
            // are ignored.
            destroyAd((T) nativeAd);
        }
    }

    protected abstract void destroyAd(T nativeAd);

    public abstract void loadNativeAd(U args, EasyNativeAdListener<T> listener);
}

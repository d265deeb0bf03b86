package com.gardenor.core.ads.smart.interfaces;

import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;

/**
 * Result of a custom Smart request (EasySmartQueriesManager#request). The class is the one the
 * JSON answer is parsed into.
 */
public abstract class EasyOnSmartNativeResult<T extends EasyBasicSmartResponse> {

    private final Class<T> mGenericClass;

    public EasyOnSmartNativeResult(Class<T> genericClass) {
        mGenericClass = genericClass;
    }

    public Class<T> getGenericClass() {
        return mGenericClass;
    }

    public abstract void onSmartNativeError(Exception e);

    public abstract void onSmartNativeSuccess(T result);
}

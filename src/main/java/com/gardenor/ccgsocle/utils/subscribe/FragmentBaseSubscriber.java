package com.gardenor.ccgsocle.utils.subscribe;

import com.gardenor.ccgsocle.delegates.ILoadable;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Subscriber bound to a screen part with a loader (held weakly): results go to onSuccess, failures
 * to onFailed, the end of the stream to onCompleted.
 */
public abstract class FragmentBaseSubscriber<T> extends Subscriber<T> {

    protected final WeakReference<ILoadable> fragmentWeakReference;

    public FragmentBaseSubscriber(ILoadable loadable) {
        fragmentWeakReference = new WeakReference<>(loadable);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onCompleted() {
    }

    public void onSuccess(T t) {
    }

    public void onFailed(Throwable error) {
    }
}

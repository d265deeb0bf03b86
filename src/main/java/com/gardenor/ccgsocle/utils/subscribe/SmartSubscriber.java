package com.gardenor.ccgsocle.utils.subscribe;

import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;

import java.lang.ref.WeakReference;

/**
 * Subscriber that drives the loader of its ILoadable: the loading view when the request starts
 * (unless told not to), the content on success, the error view on failure. The loadable is held
 * weakly, so a result arriving after the screen is gone changes nothing.
 */
public abstract class SmartSubscriber<T> extends BaseSubscriber<T> {

    private final WeakReference<ILoadable> mLoadableWeakReference;
    private final boolean mShowLoadingView;

    public SmartSubscriber(ILoadable loadable) {
        this(loadable, true);
    }

    public SmartSubscriber(ILoadable loadable, boolean showLoadingView) {
        mLoadableWeakReference = new WeakReference<>(loadable);
        mShowLoadingView = showLoadingView;
    }

    public abstract void success(T data);

    public abstract void error(Throwable error);

    @Override
    public void onStart() {
        super.onStart();
        LoaderDelegate loaderDelegate = getLoaderDelegate();
        if (mShowLoadingView && loaderDelegate != null) {
            loaderDelegate.showOnlyLoadingView();
        }
    }

    @Override
    public void next(T data) {
        LoaderDelegate loaderDelegate = getLoaderDelegate();
        if (loaderDelegate != null) {
            loaderDelegate.showOnlyContentView();
        }
        success(data);
    }

    @Override
    public void onFailure(Throwable throwable) {
        onFailed(throwable);
        error(throwable);
    }

    /**
     * Shows the error view of the loader; called before error().
     */
    public void onFailed(Throwable throwable) {
        LoaderDelegate loaderDelegate = getLoaderDelegate();
        if (loaderDelegate != null) {
            loaderDelegate.showOnlyErrorView(throwable);
        }
    }

    private LoaderDelegate getLoaderDelegate() {
        ILoadable loadable = mLoadableWeakReference.get();
        return loadable != null ? loadable.getLoaderDelegate() : null;
    }
}

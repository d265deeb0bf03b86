/*
 * Wraps each subclass view in a shared layout holding a progress bar, a content container and an
 * error view, and hands these three to a LoaderDelegate exposed through ILoadable. Subclasses
 * supply the content through createView and the error view's reload handler through
 * getOnErrorButtonClicked, both called during onCreateView.
 */
package com.gardenor.ccgsocle.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.views.base.ErrorView;

public abstract class LoaderBaseFragment extends BaseFragment implements ILoadable {

    private LoaderDelegate mLoaderDelegate;

    @Override
    public LoaderDelegate getLoaderDelegate() {
        // Null until onCreateView has run; afterwards it points at the views of the latest
        // creation.
        return mLoaderDelegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.override_loader_base_fragment, container, false);

        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        // The subclass view is inflated against this container so its layout params match it.
        ViewGroup contentView = (ViewGroup) rootView.findViewById(R.id.base_content);
        // Add child view in content view
        contentView.addView(createView(inflater, contentView, savedInstanceState));

        ErrorView errorView = (ErrorView) rootView.findViewById(R.id.base_error);
        // Called while the view is being built, so subclasses must be able to return their
        // listener at that point.
        errorView.setOnErrorButtonReloadClickedListener(getOnErrorButtonClicked());

        // Rebuilt on each view creation so the delegate never holds views from a destroyed layout.
        mLoaderDelegate = new LoaderDelegate(errorView, contentView, progressBar);

        return rootView;
    }

    /**
     * Create child view inside fragment. Will be added to the base_content container.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    protected abstract ErrorView.OnErrorButtonReloadClickedListener getOnErrorButtonClicked();
}

/*
 * Switches a screen between three mutually exclusive states (loading, error and content) by
 * setting the visibility of a progress bar, an error view and a content container. Each public
 * showOnly method hides the other two views before showing its own. The progress bar may be null,
 * while the error and content views are used without checks. A LiveData flag mirrors the progress
 * bar's visibility so that other code can observe loading state.
 */
package com.gardenor.ccgsocle.delegates;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.ccgsocle.views.base.ErrorView;

/**
 * Handle the Loader of the app: switches between the loading, error and content views.
 */
public class LoaderDelegate {

    /**
     * Set to true or false only when a progress bar exists. With a null progress bar it keeps
     * whatever value it has, starting from none. setValue must run on the main thread.
     */
    private MutableLiveData<Boolean> progressBarVisibilityLD = new MutableLiveData<>();

    private ViewGroup mBaseContent;

    private ErrorView mErrorView;

    private ProgressBar mProgressBar;

    /**
     * errorView and baseContent must not be null. progressBar may be null, which makes the show
     * and hide loading steps do nothing.
     */
    public LoaderDelegate(ErrorView errorView, ViewGroup baseContent, ProgressBar progressBar) {
        mErrorView = errorView;
        mBaseContent = baseContent;
        mProgressBar = progressBar;
    }

    /**
     * The throwable is not read. The error view keeps whatever text it already shows.
     */
    public void showOnlyErrorView(Throwable throwable) {
        showOnlyErrorView();
    }

    private void showOnlyErrorView() {
        hideLoadingView();
        hideContentView();
        showErrorView();
    }

    /**
     * Sets the message before switching views. A null or empty message leaves the previous error
     * text in place.
     */
    public void showOnlyErrorView(String errorMessage) {
        showErrorView(errorMessage);
        showOnlyErrorView();
    }

    public void showOnlyContentView() {
        hideLoadingView();
        hideErrorView();
        showContentView();
    }

    public void showOnlyLoadingView() {
        hideErrorView();
        hideContentView();
        showLoadingView();
    }

    private void showLoadingView() {
        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.VISIBLE);
            progressBarVisibilityLD.setValue(true);
        }
    }

    private void hideLoadingView() {
        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.GONE);
            progressBarVisibilityLD.setValue(false);
        }
    }

    private void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    private void showErrorView(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            mErrorView.setErrorText(errorMessage);
        }
        showErrorView();
    }

    public void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    private void showContentView() {
        mBaseContent.setVisibility(View.VISIBLE);
    }

    private void hideContentView() {
        mBaseContent.setVisibility(View.GONE);
    }

    public MutableLiveData<Boolean> getProgressBarVisibilityLD() {
        return progressBarVisibilityLD;
    }
}

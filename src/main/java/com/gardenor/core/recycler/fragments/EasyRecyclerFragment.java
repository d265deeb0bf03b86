package com.gardenor.core.recycler.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardenor.core.base.fragments.EasyBaseFragment;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;

import java.util.Collections;
import java.util.List;

/**
 * A fragment showing an EasyRecyclerContainerView, optionally under a swipe-to-refresh. The
 * container asks the fragment for its pages (requestPage) and its adapter (createAdapter); the
 * fragment answers pages with onPageLoaded.
 */
public abstract class EasyRecyclerFragment<T> extends EasyBaseFragment {

    private EasyRecyclerContainerView<T> mContainerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Asks for a page; answer with onPageLoaded. refresh is true for the first page.
     */
    public abstract void requestPage(boolean refresh);

    protected abstract EasyAdapter<?> createAdapter(EasyRecyclerContainerView<T> containerView);

    /**
     * The class of the listed data.
     */
    protected abstract Class<?> getDataClass();

    protected boolean hasSwipeToRefresh() {
        return true;
    }

    public int getNbColumns() {
        return 1;
    }

    public boolean isPageable() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = new FragmentContainerView(inflater.getContext());
        mContainerView.setId(android.R.id.list);
        if (!hasSwipeToRefresh()) {
            mSwipeRefreshLayout = null;
            return mContainerView;
        }
        mSwipeRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        mSwipeRefreshLayout.addView(mContainerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mContainerView.clearAll();
                mContainerView.requestPage(true);
            }
        });
        return mSwipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mContainerView != null) {
            mContainerView.onDestroy();
        }
    }

    /**
     * Hands a page to the list and ends the refresh.
     */
    public void onPageLoaded(List<T> page) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mContainerView != null) {
            mContainerView.onPageLoaded(page);
        }
    }

    /**
     * The data of the list; empty before the view exists.
     */
    public List<T> getData() {
        return mContainerView != null ? mContainerView.getData() : Collections.<T>emptyList();
    }

    /**
     * The list of the fragment: everything is asked to the fragment.
     */
    private class FragmentContainerView extends EasyRecyclerContainerView<T> {

        FragmentContainerView(Context context) {
            super(context);
        }

        @Override
        protected void request(boolean reset) {
            EasyRecyclerFragment.this.requestPage(reset);
        }

        @Override
        protected EasyAdapter<?> createAdapter() {
            return EasyRecyclerFragment.this.createAdapter(this);
        }

        @Override
        public int getNbColumns() {
            return EasyRecyclerFragment.this.getNbColumns();
        }

        @Override
        public boolean isPageable() {
            return EasyRecyclerFragment.this.isPageable();
        }

        @Override
        protected Class<?> getInnerDataClass() {
            return EasyRecyclerFragment.this.getDataClass();
        }
    }
}

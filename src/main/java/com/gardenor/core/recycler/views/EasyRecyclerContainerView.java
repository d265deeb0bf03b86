package com.gardenor.core.recycler.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.core.R;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.smart.adapters.EasySmartBannerAdapter;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.recycler.adapters.EasyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list view with its data, its paging and an optional Smart banner on top.
 * <ul>
 * <li>The constructor inflates getLayoutId() (with an R.id.easy_list RecyclerView) and sets the
 * layout manager, item decoration, item animator and adapter from the create* hooks.</li>
 * <li>Pages: requestPage(reset) calls request(reset); the subclass answers with
 * onPageLoaded(page). incrementCurrentPage() gives the page number to ask for (1 after a reset).
 * When isPageable(), the next page is asked for when the end of the list shows, until a page
 * comes back empty.</li>
 * <li>The first page is asked for when the view is attached, unless the owner started the list
 * before (requestPage, resetPage) or its data was restored.</li>
 * </ul>
 */
public abstract class EasyRecyclerContainerView<T> extends FrameLayout {

    private static final String SUPER_STATE = "EASY_SUPER_STATE";
    private static final String SAVED_DATA = "EASY_SAVED_DATA";
    private static final String SAVED_PAGE = "EASY_SAVED_PAGE";

    /**
     * The next page is asked for when fewer than this many rows remain below the last visible one.
     */
    private static final int PAGING_THRESHOLD = 3;

    protected RecyclerView mRecyclerView;
    protected List<T> mData = new ArrayList<>();
    protected boolean isRequestPending;

    private EasyAdapter<?> mAdapter;
    private int mCurrentPage;
    private boolean mLastPageReached;
    private boolean mStarted;

    private boolean mBannerRequested;
    private EasySASBannerView mBannerView;
    private EasySmartBannerAdapter mBannerAdapter;

    public EasyRecyclerContainerView(Context context) {
        super(context);
        init();
    }

    public EasyRecyclerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyRecyclerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mRecyclerView = findViewById(R.id.easy_list);

        mRecyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setItemAnimator(createItemAnimator());
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                requestNextPageIfNeeded();
            }
        });
    }

    //region Hooks

    /**
     * The layout inflated in this view; it holds the list R.id.easy_list.
     */
    protected int getLayoutId() {
        return R.layout.easy_recycler_container_view;
    }

    /**
     * Asks for a page; the answer goes to onPageLoaded. reset is true when the list starts again
     * from its first page.
     */
    protected abstract void request(boolean reset);

    protected abstract EasyAdapter<?> createAdapter();

    public int getNbColumns() {
        return 1;
    }

    public boolean isPageable() {
        return false;
    }

    /**
     * The class of the listed data; its class loader reads the saved data back.
     */
    protected Class<?> getInnerDataClass() {
        return null;
    }

    /**
     * True: the data (when Parcelable) is kept in the saved state of the view.
     */
    protected boolean shouldSaveData() {
        return true;
    }

    /**
     * A vertical list, or a vertical grid of getNbColumns() columns in which the full-line rows of
     * the adapter take every column.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        final int nbColumns = getNbColumns();
        if (nbColumns > 1) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), nbColumns, RecyclerView.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mAdapter != null && mAdapter.isFullLine(position) ? nbColumns : 1;
                }
            });
            return layoutManager;
        }
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Null: rows change without animation.
     */
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    //endregion

    //region Pages

    public void requestPage(boolean reset) {
        if (reset) {
            resetPage();
        }
        mStarted = true;
        request(reset);
    }

    /**
     * The next page is asked for near the end of a pageable list, one request at a time.
     */
    private void requestNextPageIfNeeded() {
        if (!isPageable() || isRequestPending || mLastPageReached || mData.isEmpty()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= layoutManager.getItemCount() - PAGING_THRESHOLD) {
            isRequestPending = true;
            requestPage(false);
        }
    }

    protected void resetPage() {
        mCurrentPage = 0;
        mLastPageReached = false;
        mStarted = true;
    }

    /**
     * @return the number of the page to ask for: 1 after a reset, then 2, 3...
     */
    protected int incrementCurrentPage() {
        return ++mCurrentPage;
    }

    /**
     * Appends a page to the data. An empty page marks the end of a pageable list.
     */
    public void onPageLoaded(List<T> page) {
        isRequestPending = false;
        if (page == null || page.isEmpty()) {
            mLastPageReached = true;
        } else {
            mData.addAll(page);
        }
        notifyDataChanged();
    }

    public void clearAll() {
        mData.clear();
        resetPage();
        notifyDataChanged();
    }

    /**
     * Removes the data from this position to the end.
     */
    public void removeDataFrom(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.subList(position, mData.size()).clear();
            notifyDataChanged();
        }
    }

    public void removeData(T item) {
        if (mData.remove(item)) {
            notifyDataChanged();
        }
    }

    private void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mData;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public EasyAdapter<?> getAdapter() {
        return mAdapter;
    }

    //endregion

    //region Lifecycle

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mStarted) {
            requestPage(true);
        }
        if (!mBannerRequested && hasBanner()) {
            mBannerRequested = true;
            loadBanner();
        }
    }

    public void onDestroy() {
        if (mBannerView != null && mBannerAdapter != null) {
            mBannerAdapter.onDestroy(mBannerView);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(SUPER_STATE, super.onSaveInstanceState());
        if (shouldSaveData()) {
            ArrayList<Parcelable> data = new ArrayList<>();
            for (T item : mData) {
                if (!(item instanceof Parcelable)) {
                    data = null;
                    break;
                }
                data.add((Parcelable) item);
            }
            if (data != null) {
                state.putParcelableArrayList(SAVED_DATA, data);
                state.putInt(SAVED_PAGE, mCurrentPage);
            }
        }
        onSaveInstanceState(state);
        return state;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        Class<?> dataClass = getInnerDataClass();
        bundle.setClassLoader(dataClass != null ? dataClass.getClassLoader() : getContext().getClassLoader());
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE));
        ArrayList<Parcelable> data = bundle.getParcelableArrayList(SAVED_DATA);
        if (data != null) {
            mData.clear();
            mData.addAll((List<T>) (List<?>) data);
            mCurrentPage = bundle.getInt(SAVED_PAGE);
            mStarted = true;
            notifyDataChanged();
        }
        onRestoreInstanceState(bundle);
    }

    /**
     * Adds the subclass state to the saved state of the view.
     */
    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onRestoreInstanceState(Bundle state) {
    }

    //endregion

    //region Banner

    /**
     * True: a Smart banner from getSmartBannerArgs() shows above the list.
     */
    public boolean hasBanner() {
        return true;
    }

    public EasySmartArgs getSmartBannerArgs() {
        return null;
    }

    private void loadBanner() {
        EasySmartArgs bannerArgs = getSmartBannerArgs();
        if (bannerArgs == null) {
            onNoBannerLoaded();
            return;
        }
        mBannerView = new EasySASBannerView(getContext());
        mBannerView.setVisibility(View.GONE);
        addView(mBannerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The list starts below the banner, whatever height the banner takes.
        mBannerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int bannerHeight = v.getVisibility() == View.VISIBLE ? bottom - top : 0;
                if (mRecyclerView.getPaddingTop() != bannerHeight) {
                    mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), bannerHeight, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
                }
            }
        });

        mBannerAdapter = new EasySmartBannerAdapter(getContext());
        mBannerAdapter.loadBanner(mBannerView, bannerArgs, new EasyBannerListener() {
            @Override
            public void onBannerLoaded(View view) {
                EasyRecyclerContainerView.this.onBannerLoaded(view);
            }

            @Override
            public void onBannerClicked(View view) {
                EasyRecyclerContainerView.this.onBannerClicked(view);
            }

            @Override
            public void onBannerError(View view, Throwable error) {
                EasyRecyclerContainerView.this.onBannerError(view, error);
            }

            @Override
            public void onNoBannerToLoad(View view) {
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), 0, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
                onNoBannerLoaded();
            }
        });
    }

    public void onBannerLoaded(View bannerView) {
    }

    public void onBannerClicked(View bannerView) {
    }

    public void onNoBannerLoaded() {
    }

    public void onBannerError(View bannerView, Throwable error) {
    }

    //endregion
}

package com.gardenor.ccgsocle.mvvm.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;
import com.gardenor.local_sdk.model.container.ShowtimeAvailableDatesWrapper;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Listing base that adds a placeholder cell when a page has no real content. That cell gets its
 * own layout and view model.
 */
public abstract class SmartBindingListingContainerView extends ReloadableListingContainerView
    implements ILoadable, ErrorView.OnErrorButtonReloadClickedListener {

  /**
   * Subclass view types must not use -1, or their cells would get the empty layout and EmptyVM.
   */
  public static final int TYPE_EMPTY = -1;
  protected ErrorView mErrorView;
  protected ProgressBar mBaseLoadingProgressBar;
  protected LoaderDelegate mLoaderDelegate;

  public SmartBindingListingContainerView(Context context) {
    super(context);
  }

  public SmartBindingListingContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SmartBindingListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onPageLoaded(List<Parcelable> content) {
    // Every loaded page passes through createCleanList before reaching the adapter, except a later
    // page of a paged list: the placeholder is for an empty list, and an empty later page ends it.
    super.onPageLoaded(isPageable() && !mData.isEmpty() ? content : createCleanList(content));
  }

  @Override
  protected void request(boolean resetList) {
    // override here if needed, before making a request
  }

  @Override
  public int getNbColumns() {
    return 1;
  }

  @Override
  protected Class<?> getInnerDataClass() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.vertical_listing_binding;
  }

  @Override
  protected void initRecycler() {
    super.initRecycler();
    // The layout from getLayoutId must contain these two ids. initDelegate runs last because the
    // delegate receives these views.
    mErrorView = findViewById(R.id.recycler_error_view);
    mErrorView.setOnErrorButtonReloadClickedListener(this);
    mBaseLoadingProgressBar = findViewById(R.id.easy_progress_bar);
    // init delegate
    mLoaderDelegate = initDelegate();
  }

  protected LoaderDelegate initDelegate() {
    return new LoaderDelegate(mErrorView, mRecyclerView, mBaseLoadingProgressBar);
  }

  @Override
  public void onErrorButtonReloadClickedListener() {
    // requestPage(true) resets the page counter too, so a reload starts again from the first page.
    requestPage(true);
  }

  @Override
  protected int getAdapterCellViewType(DataContainer content, int viewType) {
    // The placeholder is detected by its data type before the parent picks a type.
    if (content.getData() instanceof EmptyParcelable) {
      return TYPE_EMPTY;
    }
    return super.getAdapterCellViewType(content, viewType);
  }

  @Override
  protected int getCellLayoutId(int viewType) {
    return viewType == TYPE_EMPTY ? getAdapterEmptyViewId() : getAdapterCellViewLayoutId(viewType);
  }

  @Override
  protected BaseViewModel getViewModel(
      BindingViewHolder holder, DataContainer content, int viewType) {
    if (viewType == TYPE_EMPTY) {
      return getEmptyViewModel();
    } else {
      return getRealViewModel(holder, content, viewType);
    }
  }

  protected BaseViewModel getEmptyViewModel() {
    return new EmptyVM();
  }

  protected abstract int getAdapterEmptyViewId();

  protected abstract int getAdapterCellViewLayoutId(int viewType);

  protected abstract BaseViewModel getRealViewModel(
      BindingViewHolder holder, DataContainer content, int viewType);

  protected void resetView() {
    // The page counter is reset even when there was no data to clear.
    if (!IterUtil.isEmpty(mData)) {
      mData.clear();
    }
    resetPage();
  }

  /**
   * Copies the given list and, unless it contains a ShowtimeAvailableDatesWrapper, adds an
   * EmptyParcelable when the list is empty or only holds a FilteringWrapperParcelable.
   *
   * @param content list to process
   * @return new formatted list.
   */
  protected List<Parcelable> createCleanList(final List<Parcelable> content) {
    List<Parcelable> cleanList = new ArrayList<>();
    // Works on a copy, so the caller's list is never modified.
    cleanList.addAll(content);

    // Examples: [] gives [empty]; [filter] gives [filter, empty]; [filter, movie] is unchanged;
    // [dates] or [dates, filter] is unchanged.
    boolean isNotShowtimeAvailableDatesWrapperContainsInList = true;
    for (Parcelable data : cleanList) {
      if (data instanceof ShowtimeAvailableDatesWrapper) {
        isNotShowtimeAvailableDatesWrapperContainsInList = false;
        break;
      }
    }

    if (isNotShowtimeAvailableDatesWrapperContainsInList) {
      if (cleanList.size() > 0) {
        // The placeholder is added only when the filter is the single element.
        if (cleanList.size() == 1 && cleanList.get(0) instanceof FilteringWrapperParcelable) {
          // if list contains only a filter button, we add a view to display a message and the
          // filter button
          cleanList.add(new EmptyParcelable());
        }
      } else {
        cleanList.add(new EmptyParcelable());
      }
    }

    return cleanList;
  }

  @Override
  public LoaderDelegate getLoaderDelegate() {
    return mLoaderDelegate;
  }
}

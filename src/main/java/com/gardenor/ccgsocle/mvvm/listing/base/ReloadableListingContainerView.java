package com.gardenor.ccgsocle.mvvm.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratadex.model.interfaces.IFeed;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.parcelables.EmptyParcelable;
import com.gardenor.ccgsocle.views.listing.base.ListingContainerView;
import com.gardenor.core.discovery.models.EasyDiscoveryConfig;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.models.DataContainer;

/**
 * Listing whose cells are data binding layouts: for each item the subclass gives a view type, the
 * cell layout of that type and the view model bound to the cell. It also keeps the latest feed
 * received, so the listing can be reloaded from it.
 */
public abstract class ReloadableListingContainerView extends ListingContainerView {

    protected IFeed mLatestFeed;

    public ReloadableListingContainerView(Context context) {
        super(context);
    }

    public ReloadableListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReloadableListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLatestFeed(IFeed latestFeed) {
        mLatestFeed = latestFeed;
    }

    @Override
    protected EasyAdapter<?> createAdapter() {
        return new BindingListAdapter();
    }

    /**
     * View type of the cell that shows this content; the position is the item's index.
     */
    protected int getAdapterCellViewType(DataContainer content, int position) {
        return 0;
    }

    /**
     * Data binding layout of the cells of this view type.
     */
    protected abstract int getCellLayoutId(int viewType);

    /**
     * View model bound to the cell of this content.
     */
    protected abstract BaseViewModel getViewModel(BindingViewHolder holder, DataContainer content, int viewType);

    /**
     * Adapter over mData: inflates each cell's binding layout and binds a new view model to it.
     */
    protected class BindingListAdapter extends EasyAdapter<BindingViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return getAdapterCellViewType(new DataContainer(mData.get(position)), position);
        }

        @NonNull
        @Override
        public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getCellLayoutId(viewType), parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            DataContainer content = new DataContainer(mData.get(position));
            holder.bind(getViewModel(holder, content, holder.getItemViewType()));
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public int getScrollableHeaderCount() {
            return 0;
        }

        /**
         * In a grid, the placeholder cell takes the whole line.
         */
        @Override
        public boolean isFullLine(int position) {
            Parcelable item = mData.get(position);
            return item instanceof EmptyParcelable;
        }

        @Override
        public void setDiscoveryConfig(Context context, EasyDiscoveryConfig easyDiscoveryConfig) {
        }
    }
}

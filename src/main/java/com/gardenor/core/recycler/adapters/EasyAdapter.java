package com.gardenor.core.recycler.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.core.discovery.models.EasyDiscoveryConfig;

/**
 * Adapter of an EasyRecyclerContainerView.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Number of rows shown before the data rows (banner, discovery...).
     */
    public abstract int getScrollableHeaderCount();

    /**
     * True when the row at this adapter position takes every column of a grid.
     */
    public abstract boolean isFullLine(int position);

    /**
     * Discovery band to show at the top of the list.
     */
    public abstract void setDiscoveryConfig(Context context, EasyDiscoveryConfig discoveryConfig);
}

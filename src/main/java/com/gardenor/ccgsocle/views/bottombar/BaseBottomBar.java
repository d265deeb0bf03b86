/*
 * Builds a bar of tabs from addTab calls and keeps their selection in step. Each tab wraps an
 * inflated item binding in a Tab held in mTabs. A tap runs selectTab, which recolours every tab,
 * and then calls the listener with the tab's type. Code that calls selectTab itself does not
 * notify the listener. onAttachedToWindow fires onItemsAttached once, for subclasses, on the first
 * attach that finds tabs.
 */
package com.gardenor.ccgsocle.views.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.databinding.BottomBarBinding;
import com.gardenor.ccgsocle.databinding.BottomBarItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Home bottom bar: one tab per home section ("ON_DISPLAY", "COMING_SOON", ...), each with an icon,
 * a title and an optional count badge. A tap selects the tab and tells the listener.
 */
public class BaseBottomBar extends FrameLayout {

    /**
     * Inflated and attached to this bar in the constructor; its itemsContainer receives every tab.
     */
    private final BottomBarBinding mBinding;
    /**
     * Tabs in the order they were added; lookups and selection scan this list front to back.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mOnTabSelectedListener;
    /**
     * Set on the first attach that finds tabs, so onItemsAttached runs at most once per bar.
     */
    private boolean mItemsAttached;

    public BaseBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = BottomBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Adds a tab at the end of the bar.
     */
    public void addTab(String type, @DrawableRes int iconRes, @StringRes int titleRes) {
        LinearLayout container = mBinding.itemsContainer;
        // Inflated without attaching, so the params below are the ones used.
        BottomBarItemBinding item = BottomBarItemBinding.inflate(LayoutInflater.from(getContext()), container, false);
        item.icon.setImageResource(iconRes);
        item.name.setText(titleRes);
        item.tvNotificationCount.setVisibility(View.GONE);
        // Width 0 with weight 1 shares the width equally: with four tabs, each gets a quarter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        container.addView(item.getRoot(), params);
        final Tab tab = new Tab(type, item);
        // The final tab is captured, so a click always reports the type given to this addTab call.
        item.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.getType());
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(tab.getType());
                }
            }
        });
        mTabs.add(tab);
        // Every new tab starts in the unselected colours until selectTab names its type.
        tab.setSelected(false);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mOnTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Marks the tab of this type as the selected one, without telling the listener.
     */
    public void selectTab(String type) {
        // A type that matches no tab leaves every tab unselected; if two tabs share a type, both
        // show as selected.
        for (Tab tab : mTabs) {
            tab.setSelected(tab.getType().equals(type));
        }
    }

    @Nullable
    public Tab getTabWithType(String type) {
        // Returns the first tab with that type, or null, so callers must check for null before
        // adding a badge.
        for (Tab tab : mTabs) {
            if (tab.getType().equals(type)) {
                return tab;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the bar is attached before any tab exists, the hook waits for a later attach that
        // finds tabs.
        if (!mItemsAttached && !mTabs.isEmpty()) {
            mItemsAttached = true;
            onItemsAttached();
        }
    }

    /**
     * Called once, when the bar with its tabs is first attached.
     */
    public void onItemsAttached() {
    }

    public interface OnTabSelectedListener {
        void onTabSelected(String type);
    }

    /**
     * One tab of the bar.
     */
    public static class Tab {
        private final String mType;
        private final BottomBarItemBinding mBinding;

        Tab(String type, BottomBarItemBinding binding) {
            mType = type;
            mBinding = binding;
        }

        public String getType() {
            return mType;
        }

        void setSelected(boolean selected) {
            Context context = mBinding.getRoot().getContext();
            // One colour serves both the icon tint and the title.
            int color = ContextCompat.getColor(context, selected ? R.color.mvvm_views_bottom_bar_selected : R.color.mvvm_views_bottom_bar_unselected);
            ImageViewCompat.setImageTintList(mBinding.icon, ColorStateList.valueOf(color));
            mBinding.name.setTextColor(color);
            mBinding.getRoot().setSelected(selected);
        }

        /**
         * Shows the count badge on the tab with this number (hidden for 0 or less).
         */
        public void addNotificationsCount(int count) {
            // The text is updated even when the badge is hidden.
            mBinding.tvNotificationCount.setText(String.valueOf(count));
            mBinding.tvNotificationCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}

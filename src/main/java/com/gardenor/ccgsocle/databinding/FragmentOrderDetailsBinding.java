/*
 * Declares the public view references and the bindable view-model slot for the order details
 * layout, as an abstract ViewDataBinding filled in through its protected constructor. The static
 * inflate and bind methods call the data binding library with R.layout.fragment_order_details and
 * return the binding instance it creates for that layout. Callers then pass an
 * OrderDetailsFragmentVM to setViewModel and can read it back with getViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.util.view.font.FontTextView;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView barcode;
    @NonNull
    public final RoundedButton cancelOrderButton;
    @NonNull
    public final FontTextView date;
    @NonNull
    public final FontTextView glassesCount;
    @NonNull
    public final FontTextView hour;
    @NonNull
    public final LinearLayout layoutMovieTicketInfo;
    @NonNull
    public final ImageView moviePoster;
    @NonNull
    public final FontTextView movieTitle;
    @NonNull
    public final FontTextView numberOfPlaces;
    @NonNull
    public final FontTextView ratesToJustify;
    @NonNull
    public final TextView textNotCancellable;
    @NonNull
    public final FontTextView theater;
    @Bindable
    protected OrderDetailsFragmentVM mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots exist. The view
     * arguments are stored as given, with no null check.
     */
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView barcode, RoundedButton cancelOrderButton,
        FontTextView date, FontTextView glassesCount, FontTextView hour,
        LinearLayout layoutMovieTicketInfo, ImageView moviePoster, FontTextView movieTitle,
        FontTextView numberOfPlaces, FontTextView ratesToJustify, TextView textNotCancellable,
        FontTextView theater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcode = barcode;
        this.cancelOrderButton = cancelOrderButton;
        this.date = date;
        this.glassesCount = glassesCount;
        this.hour = hour;
        this.layoutMovieTicketInfo = layoutMovieTicketInfo;
        this.moviePoster = moviePoster;
        this.movieTitle = movieTitle;
        this.numberOfPlaces = numberOfPlaces;
        this.ratesToJustify = ratesToJustify;
        this.textNotCancellable = textNotCancellable;
        this.theater = theater;
    }

    public abstract void setViewModel(@Nullable OrderDetailsFragmentVM viewModel);

    @Nullable
    public OrderDetailsFragmentVM getViewModel() {
        // Returns whatever was last stored in mViewModel, which is null before any model is set.
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which can be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
    }

    public static FragmentOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_order_details layout, since the binding
        // is looked up for that layout id.
        return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
    }
}

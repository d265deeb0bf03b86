/*
 * Declares the binding type for the loyalty-card layout. It holds five views passed in by a
 * subclass constructor and keeps the current ShowLoyaltyCardVM in mViewModel, which subclasses
 * fill through setViewModel. It also offers static factories: the inflate overloads go to
 * inflateInternal with the fixed fragment_show_loyalty_card resource, and bind casts the binding
 * for an existing view. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM;

public abstract class FragmentShowLoyaltyCardBinding extends ViewDataBinding {

    protected FragmentShowLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
         , com.gardenor.ccgsocle.views.base.RoundedButton deleteLoyaltyCardButton
         , com.gardenor.ccgsocle.views.base.RoundedButton editLoyaltyCardButton
         , androidx.constraintlayout.widget.Guideline guideline50PercentLoyalty
         , android.widget.ImageView imageView5
         , com.gardenor.util.view.font.FontTextView numberCard
         ) {
        // _localFieldCount sets how many observed fields the binding tracks; the five view fields
        // are final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLoyaltyCardButton = deleteLoyaltyCardButton;
        this.editLoyaltyCardButton = editLoyaltyCardButton;
        this.guideline50PercentLoyalty = guideline50PercentLoyalty;
        this.imageView5 = imageView5;
        this.numberCard = numberCard;
    }

    /**
     * Left to subclasses, which must also store the value in mViewModel for getViewModel to return
     * it.
     */
    public abstract void setViewModel(@Nullable ShowLoyaltyCardVM viewModel);
    @Nullable
    public ShowLoyaltyCardVM getViewModel() {
        // Null until setViewModel is called with a model, and null again after it is called with
        // null.
        return mViewModel;
    }

    public final com.gardenor.ccgsocle.views.base.RoundedButton deleteLoyaltyCardButton;
    public final com.gardenor.ccgsocle.views.base.RoundedButton editLoyaltyCardButton;
    public final androidx.constraintlayout.widget.Guideline guideline50PercentLoyalty;
    public final android.widget.ImageView imageView5;
    public final com.gardenor.util.view.font.FontTextView numberCard;
    @Nullable
    protected ShowLoyaltyCardVM mViewModel;
    @NonNull
    public static FragmentShowLoyaltyCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; with a null root, no parent layout
        // params are applied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShowLoyaltyCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentShowLoyaltyCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_loyalty_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShowLoyaltyCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShowLoyaltyCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the root view to a
        // hierarchy itself.
        return (FragmentShowLoyaltyCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_loyalty_card, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShowLoyaltyCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShowLoyaltyCardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must belong to an inflated fragment_show_loyalty_card layout; the binding found
        // for it is cast to this type.
        return (FragmentShowLoyaltyCardBinding)bind(bindingComponent, view, R.layout.fragment_show_loyalty_card);
    }
}

/*
 * Declares the shared shape of the fragment_cards_holder binding: three public view references, a
 * nullable BaseViewModel field and static ways to obtain an instance. The inflate overloads differ
 * only in whether they take a parent and a component; each ends in inflateInternal with the
 * fragment_cards_holder layout id. The bind overloads wrap a view that is already inflated. The
 * concrete subclass fills the view fields through the constructor and must keep mViewModel updated
 * in setViewModel.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.base.RoundedButton;

/**
 * Base type for the fragment_cards_holder layout. It holds the view references and the bound
 * BaseViewModel, and subclasses must store the variables in their setters.
 */
public abstract class FragmentCardsHolderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton addCardButton;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Nullable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The three views are fixed for the life of the binding.
   */
  protected FragmentCardsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedButton addCardButton, RecyclerView cardsList, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardButton = addCardButton;
    this.cardsList = cardsList;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the application-wide default binding component, so callers without a component get
    // the same adapters as the rest of the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters, and the root is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCardsHolderBinding>inflateInternal(inflater, R.layout.fragment_cards_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root parameters are not resolved against a container, and the
    // view is left unattached.
    return ViewDataBinding.<FragmentCardsHolderBinding>inflateInternal(inflater, R.layout.fragment_cards_holder, null, false, component);
  }

  public static FragmentCardsHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardsHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build the binding class registered for fragment_cards_holder;
    // the result is then cast to this type.
    return (FragmentCardsHolderBinding)bind(component, view, R.layout.fragment_cards_holder);
  }
}

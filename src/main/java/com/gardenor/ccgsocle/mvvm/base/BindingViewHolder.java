package com.gardenor.ccgsocle.mvvm.base;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * Holder of one listing cell: the cell's data binding, to which each bind gives a new view model.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    /**
     * The binding follows the lifecycle of the screen holding the cell, so the LiveData a cell
     * shows (a countdown, a selection) is observed while the screen is started.
     */
    public BindingViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        Context context = binding.getRoot().getContext();
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            binding.setLifecycleOwner((LifecycleOwner) context);
        }
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * Gives the view model to the cell's "viewModel" variable; the binding applies it on the next
     * frame, outside the list's layout pass (a bound date tab strip selects a tab, which reloads
     * the list).
     */
    public void bind(BaseViewModel viewModel) {
        mBinding.setVariable(BR.viewModel, viewModel);
    }
}

package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * View model of the current tickets screen; the list of orders is loaded by its listing view.
 */
public class CurrentOrdersFragmentVM extends BaseViewModel {
}

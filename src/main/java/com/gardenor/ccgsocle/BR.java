package com.gardenor.ccgsocle;

/**
 * Ids of the data-binding variables used by the app's layouts. The values are fixed: the mapper's
 * InnerBrLookup and every *BindingImpl hard-code them (1 is viewModel).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewModelAddCard = 2;

  public static final int viewModelScanCard = 3;
}

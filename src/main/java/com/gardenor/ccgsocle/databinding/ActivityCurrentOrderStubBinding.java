/*
 * Binds the activity_current_order_stub layout. Its root FrameLayout is the only bound view and is
 * exposed both as the root and as mainContainer. inflate builds the view tree detached, adds it to
 * the parent only on request, then passes it to bind.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.ccgsocle.R;

public final class ActivityCurrentOrderStubBinding implements ViewBinding {
  
  private final FrameLayout rootView;

  
  public final FrameLayout mainContainer;

  private ActivityCurrentOrderStubBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  
  @NonNull
  public static ActivityCurrentOrderStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ActivityCurrentOrderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent still supplies layout params, with the add done below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_current_order_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentOrderStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    
      // No child lookup is made: the root itself is cast, so bind throws ClassCastException for a
      // view that is not a FrameLayout.
      FrameLayout mainContainer = (FrameLayout) rootView;

      return new ActivityCurrentOrderStubBinding((FrameLayout) rootView, mainContainer);
        }
}

/*
 * Binds the app_activity_main layout, whose root must be a LinearLayout. inflate builds the view
 * tree, adds it to a parent only on request, then hands the root to bind, which wraps it. No child
 * views are looked up, so the binding exposes just the root.
 */
package com.talberel.mpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.mpt.R$layout;

/**
 * View Binding bindings for <code>layout/app_activity_main.xml</code>.
 */
public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AppActivityMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps adding under our control below; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R$layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new AppActivityMainBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the index fragment layout, whose FrameLayout root has no child views for the binding to
 * check. bind only validates the root and wraps it, and getRoot hands that same view back.
 */
package com.talberel.wtrcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.wtrcomponent.R$layout;

public final class WtrFragmentIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WtrFragmentIndexBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrFragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrFragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.wtr_fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrFragmentIndexBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only error path is a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a FrameLayout, otherwise it throws
    // ClassCastException.
    return new WtrFragmentIndexBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the set_fragment_index layout, which has no children looked up by id; the binding only
 * wraps its FrameLayout root.
 */
package com.talberel.settingcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.settingcomponent.R;

public final class SetFragmentIndexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SetFragmentIndexBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.set_fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFragmentIndexBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the parameter, then casts it, so the
    // root must be a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SetFragmentIndexBinding((FrameLayout) rootView);
  }
}

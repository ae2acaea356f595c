/*
 * Binds the activity_gesture_setting layout, whose root is a FrameLayout holding one
 * PatternSetView, to typed fields. Both inflate overloads end in bind, which looks the view up by
 * id and fails with its resource name if the view is absent.
 */
package com.android.dahua.verifycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.dahua.verifycomponent.R;
import com.velvara.lock.gesture.patternsetcheck.PatternSetView;

public final class ActivityGestureSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PatternSetView patternSettingView;

  public ActivityGestureSettingBinding(@NonNull FrameLayout rootView,
      @NonNull PatternSetView patternSettingView) {
    this.rootView = rootView;
    this.patternSettingView = patternSettingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns the layout's own root rather
    // than the parent; attaching to the parent happens by hand below.
    View root = inflater.inflate(R.layout.activity_gesture_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.patternsettingview;
      PatternSetView patternSettingView = rootView.findViewById(id);
      if (patternSettingView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGestureSettingBinding((FrameLayout) rootView, patternSettingView);
    }
    // Turns the numeric id into its resource name so the exception message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

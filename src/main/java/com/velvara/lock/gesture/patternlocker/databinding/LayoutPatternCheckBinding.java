/*
 * Binds the layout_pattern_check layout, a LinearLayout root, after checking that its
 * PatternLockerView and its error and information TextViews exist. Only rootView is kept as a
 * field, so callers reach the inner views through it. Both inflate overloads inflate detached,
 * attach to the parent only when asked, and pass the root to bind.
 */
package com.velvara.lock.gesture.patternlocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvara.lock.gesture.patternlocker.PatternLockerView;
import com.velvara.lock.gesture.patternlocker.R;

public final class LayoutPatternCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPatternCheckBinding(@NonNull LinearLayout rootView,
      @NonNull PatternLockerView patternLockerView, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvInformation) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatternCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatternCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pattern_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatternCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three lookups run in a fixed order, and the first that returns null decides which id
      // the exception names. For example, a layout with the locker but without tv_errorMsg reports
      // tv_errorMsg, even when tv_information is missing as well.
      id = R.id.patternLockerView;
      PatternLockerView patternLockerView = rootView.findViewById(id);
      if (patternLockerView == null) {
        break missingId;
      }

      id = R.id.tv_errorMsg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root throws
      // ClassCastException.
      return new LayoutPatternCheckBinding((LinearLayout) rootView, patternLockerView, tvErrorMsg,
          tvInformation);
    }
    // getResourceName gives the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

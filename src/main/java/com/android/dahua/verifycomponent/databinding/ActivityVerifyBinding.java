/*
 * Binds the activity_verify layout, a FrameLayout root with a PatternCheckView and an
 * account-verify TextView, to typed fields. Both inflate overloads inflate without attaching, add
 * the root to the parent only when asked, and finish in bind. bind either returns a binding
 * holding both views or throws, naming the first view it could not find.
 */
package com.android.dahua.verifycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.dahua.verifycomponent.R;
import com.velvara.lock.gesture.patternsetcheck.PatternCheckView;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PatternCheckView patternCheckView;

  @NonNull
  public final TextView accountVerifyView;

  public ActivityVerifyBinding(@NonNull FrameLayout rootView,
      @NonNull PatternCheckView patternCheckView, @NonNull TextView accountVerifyView) {
    this.rootView = rootView;
    this.patternCheckView = patternCheckView;
    this.accountVerifyView = accountVerifyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.patterncheck;
      PatternCheckView patternCheckView = rootView.findViewById(id);
      if (patternCheckView == null) {
        break missingId;
      }

      // This lookup runs only after the pattern view was found, so when both views are absent the
      // error names patterncheck.
      id = R.id.tv_account_verify;
      TextView accountVerifyView = rootView.findViewById(id);
      if (accountVerifyView == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; the cast throws otherwise.
      return new ActivityVerifyBinding((FrameLayout) rootView, patternCheckView, accountVerifyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

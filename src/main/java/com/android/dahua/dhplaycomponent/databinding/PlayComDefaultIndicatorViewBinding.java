/*
 * Inflates the indicator layout and binds it. It checks for the dot container and the text
 * indicator, in that order, before wrapping the RelativeLayout root.
 */
package com.android.dahua.dhplaycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.dahua.dhplaycomponent.R;

public final class PlayComDefaultIndicatorViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PlayComDefaultIndicatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDotContainer, @NonNull TextView tvTextIndicator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayComDefaultIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayComDefaultIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added only when attachToParent is true, and
    // then the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.play_com_default_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayComDefaultIndicatorViewBinding bind(@NonNull View rootView) {
    // Break out of the labeled block to report the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. If both views are missing,
      // only llDotContainer is reported.
      id = R.id.llDotContainer;
      LinearLayout llDotContainer = rootView.findViewById(id);
      if (llDotContainer == null) {
        break missingId;
      }

      id = R.id.tvTextIndicator;
      TextView tvTextIndicator = rootView.findViewById(id);
      if (tvTextIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The found children are passed
      // to the constructor, which keeps only the root.
      return new PlayComDefaultIndicatorViewBinding((RelativeLayout) rootView, llDotContainer,
          tvTextIndicator);
    }
    // id names whichever lookup failed last, and it becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the layout for the drag-to-delete view and binds it, checking that the ivDelete image
 * view exists before wrapping the LinearLayout root.
 */
package com.android.dahua.dhplaycomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.dahua.dhplaycomponent.R;

public final class PlayComDefaultDeleteViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlayComDefaultDeleteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayComDefaultDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayComDefaultDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so it is attached at most once.
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.play_com_default_delete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayComDefaultDeleteViewBinding bind(@NonNull View rootView) {
    // Break out of the labeled block to report a missing view.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new PlayComDefaultDeleteViewBinding((LinearLayout) rootView, ivDelete);
    }
    // id still holds the ID whose lookup failed, so the message names the resource that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the downloading dialog layout. inflate builds the view tree, bind checks that the progress
 * bar and the loading text are present, and the resulting object exposes the root. Both inflate
 * overloads end in bind, so every instance has passed the same view checks.
 */
package com.talberel.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talberel.upgrade.R$id;
import com.talberel.upgrade.R$layout;

public final class UpgradeDownloadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UpgradeDownloadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDownloadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, with layout parameters taken from
    // parent when one is given. Attaching happens below only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R$layout.upgrade_downloading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDownloadingDialogBinding bind(@NonNull View rootView) {
    // id keeps the last identifier looked up, so after a break it names the view that was not
    // found. For example, a found pbLoading and an absent tvLoading leave id at R$id.tvLoading.
    int id;
    missingId: {
      id = R$id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R$id.tvLoading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new UpgradeDownloadingDialogBinding((ConstraintLayout) rootView, pbLoading,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the version dialog layout. Inflating or binding checks, in order, that the cancel button,
 * the confirm button and both version text views exist before an instance is built. Callers reach
 * the two buttons through the public fields and attach the root through getRoot.
 */
package com.talberel.upgrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.upgrade.R$id;
import com.talberel.upgrade.R$layout;

public final class UpgradeVersionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  public UpgradeVersionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull TextView tvVersionInfo,
      @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView below runs only when attachToParent is true,
    // and in that case parent must be non-null or the call throws.
    View root = inflater.inflate(R$layout.upgrade_version_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeVersionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the identifier that failed. The checks run cancel, confirm, info, title, so only the
    // first absent view in that order is reported.
    missingId: {
      id = R$id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R$id.btnSure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R$id.tvVersionInfo;
      TextView tvVersionInfo = (TextView) rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R$id.tvVersionTitle;
      TextView tvVersionTitle = (TextView) rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new UpgradeVersionDialogBinding((LinearLayout) rootView, btnCancel, btnSure,
          tvVersionInfo, tvVersionTitle);
    }
    // getResourceName turns the numeric identifier into its package:type/name form, so the
    // exception message shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the set_activity_settings layout, exposing the root LinearLayout, four KeyValueItem rows
 * and the title bar. inflate creates the tree and, if asked, adds it to a parent before bind
 * resolves each child by id in a fixed order. The first lookup that returns null ends the search
 * and triggers a NullPointerException carrying that view's resource name, so every child must
 * exist in the layout.
 */
package com.talberel.settingcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.mptcommonui.widgets.CommonTitle;
import com.talberel.mptcommonui.widgets.KeyValueItem;
import com.talberel.settingcomponent.R;

public final class SetActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KeyValueItem kviAbout;

  @NonNull
  public final KeyValueItem kviGesture;

  @NonNull
  public final KeyValueItem kviLogout;

  @NonNull
  public final KeyValueItem kviPwd;

  @NonNull
  public final CommonTitle topTitle;

  public SetActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull KeyValueItem kviAbout, @NonNull KeyValueItem kviGesture,
      @NonNull KeyValueItem kviLogout, @NonNull KeyValueItem kviPwd,
      @NonNull CommonTitle topTitle) {
    this.rootView = rootView;
    this.kviAbout = kviAbout;
    this.kviGesture = kviGesture;
    this.kviLogout = kviLogout;
    this.kviPwd = kviPwd;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // result wraps the layout root, and a null parent fails when attaching is requested.
    View root = inflater.inflate(R.layout.set_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each lookup sets id first, so the error names the view that was actually missing, e.g.
    // kviLogout if kviAbout and kviGesture were found.
    missingId: {
      id = R.id.kviAbout;
      KeyValueItem kviAbout = rootView.findViewById(id);
      if (kviAbout == null) {
        break missingId;
      }

      id = R.id.kviGesture;
      KeyValueItem kviGesture = rootView.findViewById(id);
      if (kviGesture == null) {
        break missingId;
      }

      id = R.id.kviLogout;
      KeyValueItem kviLogout = rootView.findViewById(id);
      if (kviLogout == null) {
        break missingId;
      }

      id = R.id.kviPwd;
      KeyValueItem kviPwd = rootView.findViewById(id);
      if (kviPwd == null) {
        break missingId;
      }

      id = R.id.topTitle;
      CommonTitle topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SetActivitySettingsBinding((LinearLayout) rootView, kviAbout, kviGesture,
          kviLogout, kviPwd, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the set_activity_open_source_license layout, where the root LinearLayout also serves as
 * the content container exposed as layout. Only the title bar is looked up by id; if it is absent,
 * bind throws a NullPointerException naming its resource.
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
import com.talberel.settingcomponent.R;

public final class SetActivityOpenSourceLicenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CommonTitle topTitle;

  public SetActivityOpenSourceLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull CommonTitle topTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request, so the binding always wraps the
    // layout root.
    View root = inflater.inflate(R.layout.set_activity_open_source_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityOpenSourceLicenseBinding bind(@NonNull View rootView) {
    // The root view itself serves as the layout container.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.topTitle;
      CommonTitle topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // rootView and layout end up as the same object, so changes through either field affect one
      // view.
      return new SetActivityOpenSourceLicenseBinding((LinearLayout) rootView, layout, topTitle);
    }
    // Reached only when topTitle is missing, so id is always R.id.topTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

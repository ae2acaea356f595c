/*
 * Binds the set_activity_about layout: inflate creates the view tree, and bind looks up its
 * required children by id. The result holds the root LinearLayout, the two KeyValueItem rows and
 * the title bar. Lookups fail fast with a NullPointerException naming the first missing view.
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

public final class SetActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KeyValueItem kviLicense;

  @NonNull
  public final KeyValueItem kviVersion;

  @NonNull
  public final CommonTitle topTitle;

  public SetActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull KeyValueItem kviLicense,
      @NonNull KeyValueItem kviVersion, @NonNull CommonTitle topTitle) {
    this.rootView = rootView;
    this.kviLicense = kviLicense;
    this.kviVersion = kviVersion;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned root is the layout itself, not the
    // parent; it is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.set_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityAboutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kviLicense;
      KeyValueItem kviLicense = rootView.findViewById(id);
      if (kviLicense == null) {
        break missingId;
      }

      id = R.id.kviVersion;
      KeyValueItem kviVersion = rootView.findViewById(id);
      if (kviVersion == null) {
        break missingId;
      }

      id = R.id.topTitle;
      CommonTitle topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a LinearLayout or a ClassCastException
      // results.
      return new SetActivityAboutBinding((LinearLayout) rootView, kviLicense, kviVersion, topTitle);
    }
    // getResourceName turns the id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

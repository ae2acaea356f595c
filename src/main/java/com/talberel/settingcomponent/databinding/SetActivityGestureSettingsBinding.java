/*
 * Binds the set_activity_gesture_settings layout by inflating it and then finding the switch
 * image, two KeyValueItem rows and the title bar by id. bind checks the four lookups in order. At
 * the first one that returns null, it throws with that view's resource name. Only when all four
 * are found is the binding built around the root LinearLayout.
 */
package com.talberel.settingcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.mptcommonui.widgets.CommonTitle;
import com.talberel.mptcommonui.widgets.KeyValueItem;
import com.talberel.settingcomponent.R;

public final class SetActivityGestureSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gestureSwitch;

  @NonNull
  public final KeyValueItem kviChange;

  @NonNull
  public final CommonTitle topTitle;

  public SetActivityGestureSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gestureSwitch, @NonNull KeyValueItem kviChange,
      @NonNull KeyValueItem kviOpen, @NonNull CommonTitle topTitle) {
    this.rootView = rootView;
    this.gestureSwitch = gestureSwitch;
    this.kviChange = kviChange;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityGestureSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityGestureSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.set_activity_gesture_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityGestureSettingsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The id variable always holds the lookup in progress, so a break reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.gestureSwitch;
      ImageView gestureSwitch = rootView.findViewById(id);
      if (gestureSwitch == null) {
        break missingId;
      }

      id = R.id.kviChange;
      KeyValueItem kviChange = rootView.findViewById(id);
      if (kviChange == null) {
        break missingId;
      }

      // kviOpen must be present for bind to succeed, like the other children.
      id = R.id.kviOpen;
      KeyValueItem kviOpen = rootView.findViewById(id);
      if (kviOpen == null) {
        break missingId;
      }

      id = R.id.topTitle;
      CommonTitle topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      return new SetActivityGestureSettingsBinding((LinearLayout) rootView, gestureSwitch,
          kviChange, kviOpen, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

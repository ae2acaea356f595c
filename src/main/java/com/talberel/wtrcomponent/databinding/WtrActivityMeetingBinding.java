/*
 * Binds the meeting screen layout: a RelativeLayout root holding a speaker image, a user-selection
 * image and a speaker text. bind requires all three children before it builds an instance, and the
 * instance exposes the root and imgUserSelect.
 */
package com.talberel.wtrcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.wtrcomponent.R$id;
import com.talberel.wtrcomponent.R$layout;

public final class WtrActivityMeetingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUserSelect;

  public WtrActivityMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSpeaker, @NonNull ImageView imgUserSelect,
      @NonNull TextView tvSpeaker) {
    this.rootView = rootView;
    this.imgUserSelect = imgUserSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when attachToParent is true.
    // This keeps the return value the layout root rather than the parent, which bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R$layout.wtr_activity_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrActivityMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgSpeaker, imgUserSelect, tvSpeaker. If imgSpeaker is present but imgUserSelect
    // is not, the break leaves id at R$id.imgUserSelect, and tvSpeaker is never searched.
    missingId: {
      id = R$id.imgSpeaker;
      ImageView imgSpeaker = (ImageView) rootView.findViewById(id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R$id.imgUserSelect;
      ImageView imgUserSelect = (ImageView) rootView.findViewById(id);
      if (imgUserSelect == null) {
        break missingId;
      }

      id = R$id.tvSpeaker;
      TextView tvSpeaker = (TextView) rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      return new WtrActivityMeetingBinding((RelativeLayout) rootView, imgSpeaker, imgUserSelect,
          tvSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null child; a layout lacking any
    // of the three views fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one member-selection row: a RelativeLayout holding a check-box image and a user name text,
 * both exposed as fields. inflate creates the row, and bind checks both children before building
 * the instance.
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

public final class WtrItemMemberSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView userName;

  public WtrItemMemberSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkBox, @NonNull TextView userName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrItemMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout parameters from, so layout
    // attributes on the row's root are not applied. The three-argument form supplies a parent for
    // that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrItemMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.wtr_item_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrItemMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run checkBox then userName. If checkBox is absent, the break leaves id at
    // R$id.checkBox and userName is never searched.
    missingId: {
      id = R$id.checkBox;
      ImageView checkBox = (ImageView) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R$id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout, and any other root type throws
      // ClassCastException.
      return new WtrItemMemberSelectBinding((RelativeLayout) rootView, checkBox, userName);
    }
    // The numeric id is turned into a readable resource name so the exception identifies which of
    // the two views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

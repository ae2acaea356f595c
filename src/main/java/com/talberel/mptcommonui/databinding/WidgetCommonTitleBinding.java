/*
 * Binds widget_common_title into a caller-supplied parent, which becomes the binding's root.
 * inflate adds the layout's views straight into parent, then bind requires six children, three
 * image views and three text views. Each lookup runs in a fixed order and the first missing one
 * ends the search with an error naming its resource. The children are checked but not stored; only
 * the root is kept.
 */
package com.talberel.mptcommonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talberel.mptcommonui.R;

/**
 * View Binding bindings for <code>layout/widget_common_title.xml</code>.
 */
public final class WidgetCommonTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetCommonTitleBinding(@NonNull View rootView, @NonNull ImageView left,
      @NonNull ImageView right, @NonNull ImageView subRight, @NonNull TextView textLeft,
      @NonNull TextView textRight, @NonNull TextView titleCenter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Two-argument inflate attaches the views to parent, so bind searches from parent rather than
    // from a returned root.
    inflater.inflate(R.layout.widget_common_title, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommonTitleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run left, right, sub_right, text_left, text_right, title_center; the first one
      // missing is the one reported.
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sub_right;
      ImageView subRight = rootView.findViewById(id);
      if (subRight == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = rootView.findViewById(id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = rootView.findViewById(id);
      if (titleCenter == null) {
        break missingId;
      }

      // The root is not cast, so any View holding all six children can be bound.
      return new WidgetCommonTitleBinding(rootView, left, right, subRight, textLeft, textRight,
          titleCenter);
    }
    // id still holds the view whose lookup failed, so getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

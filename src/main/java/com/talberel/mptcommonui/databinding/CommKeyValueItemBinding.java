/*
 * Binds comm_key_value_item into a caller-supplied parent, which becomes the binding's root.
 * inflate adds the layout's views directly under parent, then bind checks that both text views can
 * be found there. The constructor takes the two text views only so that bind can require them; it
 * stores just the root.
 */
package com.talberel.mptcommonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talberel.mptcommonui.R;

/**
 * View Binding bindings for <code>layout/comm_key_value_item.xml</code>.
 */
public final class CommKeyValueItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommKeyValueItemBinding(@NonNull View rootView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommKeyValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the views end up inside parent and bind must
    // search from parent itself.
    inflater.inflate(R.layout.comm_key_value_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommKeyValueItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The views are checked in order, so when both are missing the error names tv_left.
      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new CommKeyValueItemBinding(rootView, tvLeft, tvRight);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

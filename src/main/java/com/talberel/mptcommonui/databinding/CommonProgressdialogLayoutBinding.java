/*
 * Binds common_progressdialog_layout, whose root must be a LinearLayout holding a progress bar and
 * a content text view. inflate creates the tree, adds it to a parent only if asked, and passes the
 * root to bind. bind looks up each required child and fails with the missing view's resource name.
 * The children are checked but not stored; only the root is kept.
 */
package com.talberel.mptcommonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.mptcommonui.R;

/**
 * View Binding bindings for <code>common_progressdialog_layout.xml</code>.
 */
public final class CommonProgressdialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommonProgressdialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull TextView txContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProgressdialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProgressdialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens once, below, and only when requested;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_progressdialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProgressdialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are absent the message names
      // progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = rootView.findViewById(id);
      if (txContent == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a non-LinearLayout root still fails
      // with ClassCastException here.
      return new CommonProgressdialogLayoutBinding((LinearLayout) rootView, progressBar1,
          txContent);
    }
    // Reached only through break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

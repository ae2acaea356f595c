/*
 * Holds typed references to the root LinearLayout of the home_activity_home layout and its four
 * container views. inflate creates the layout and hands the root to bind, which finds each
 * required child by id. bind either returns a binding or throws, naming the first id it could not
 * find. The constructor only stores its arguments without checking them; the lookups and checks
 * all happen in bind.
 */
package com.talberel.homecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.homecomponent.R$id;
import com.talberel.homecomponent.R$layout;

public final class HomeActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLeft;

  /**
   * Unlike the other frames, this is a LinearLayout, and bind's lookup is assigned to that type,
   * so a different view type under this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout frameRight;

  @NonNull
  public final FrameLayout frameRightBottom;

  @NonNull
  public final FrameLayout frameRightTop;

  public HomeActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLeft,
      @NonNull LinearLayout frameRight, @NonNull FrameLayout frameRightBottom,
      @NonNull FrameLayout frameRightTop) {
    this.rootView = rootView;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.frameRightBottom = frameRightBottom;
    this.frameRightTop = frameRightTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached, and the layout params from its XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view itself, so bind always
    // receives the inflated root rather than the parent. With attachToParent true, the parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R$layout.home_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityHomeBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past this block to the throw below, with id still holding the id that
    // failed; reaching the return means all four were found.
    missingId: {
      id = R$id.frameLeft;
      FrameLayout frameLeft = rootView.findViewById(id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R$id.frameRight;
      LinearLayout frameRight = rootView.findViewById(id);
      if (frameRight == null) {
        break missingId;
      }

      id = R$id.frameRightBottom;
      FrameLayout frameRightBottom = rootView.findViewById(id);
      if (frameRightBottom == null) {
        break missingId;
      }

      id = R$id.frameRightTop;
      FrameLayout frameRightTop = rootView.findViewById(id);
      if (frameRightTop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new HomeActivityHomeBinding((LinearLayout) rootView, frameLeft, frameRight,
          frameRightBottom, frameRightTop);
    }
    // getResourceName gives the id in full package:type/name form, so the message names the
    // missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

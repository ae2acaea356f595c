/*
 * Holds typed references to the views of the login_activity_change_pwd layout: a ConstraintLayout
 * root, three EditTexts, the sureBtn TextView and a CommonTitle. inflate builds the layout and
 * passes its root to bind. bind looks up seven child ids in a fixed order and throws
 * NullPointerException on the first one absent. The constructor stores only what it is given, so
 * bind is where presence and type are enforced.
 */
package com.talberel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talberel.login.R$id;
import com.talberel.login.R$layout;
import com.talberel.mptcommonui.widgets.CommonTitle;

public final class LoginActivityChangePwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtOldPwd;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final CommonTitle topTitle;

  /**
   * Called by bind with every view it found, in the same order as its lookups.
   */
  public LoginActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtConfirmPwd, @NonNull EditText edtNewPwd, @NonNull EditText edtOldPwd,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView sureBtn, @NonNull CommonTitle topTitle) {
    this.rootView = rootView;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtNewPwd = edtNewPwd;
    this.edtOldPwd = edtOldPwd;
    this.sureBtn = sureBtn;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached, and the layout params from its XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view itself, so bind gets the
    // inflated root rather than the parent. With attachToParent true, the parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R$layout.login_activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangePwdBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past this block to the throw below, with id still holding the failing
    // lookup's id; only when all seven are found does the return inside run.
    missingId: {
      id = R$id.edtConfirmPwd;
      EditText edtConfirmPwd = rootView.findViewById(id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R$id.edtNewPwd;
      EditText edtNewPwd = rootView.findViewById(id);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R$id.edtOldPwd;
      EditText edtOldPwd = rootView.findViewById(id);
      if (edtOldPwd == null) {
        break missingId;
      }

      // leftLayout and rightLayout are required like the other children: if either is missing from
      // the layout, bind throws, naming it.
      id = R$id.leftLayout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R$id.rightLayout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R$id.sureBtn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R$id.topTitle;
      // CommonTitle comes from another module's widgets package; the view under this id must be
      // that type, or the assignment throws ClassCastException.
      CommonTitle topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LoginActivityChangePwdBinding((ConstraintLayout) rootView, edtConfirmPwd,
          edtNewPwd, edtOldPwd, leftLayout, rightLayout, sureBtn, topTitle);
    }
    // The message gives the id as package:type/name, e.g. a missing topTitle is reported by its
    // resource name with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

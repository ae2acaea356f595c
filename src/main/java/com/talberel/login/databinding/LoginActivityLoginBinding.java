/*
 * Holds typed references to the views of the login_activity_login layout: a LinearLayout root, an
 * ImageView checkBox, four EditText inputs and the loginBtn TextView. inflate creates the layout
 * and passes its root to bind. bind fetches eight child ids in a fixed order and throws
 * NullPointerException naming the first one missing. Field names differ from the ids they come
 * from, e.g. accountInput is found by edtAccount and checkBox by checkbox, so searching by id name
 * will not find the field.
 */
package com.talberel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberel.login.R$id;
import com.talberel.login.R$layout;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Though named as a check box, this is an ImageView, which has no checked state of its own.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText hostInput;

  @NonNull
  public final EditText portInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView loginBtn;

  /**
   * The argument order follows bind's lookup order, which is the alphabetical order of the ids
   * rather than the order of the fields.
   */
  public LoginActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull EditText accountInput, @NonNull EditText hostInput, @NonNull EditText portInput,
      @NonNull EditText passwordInput, @NonNull LinearLayout leftLayout,
      @NonNull TextView loginBtn, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.accountInput = accountInput;
    this.hostInput = hostInput;
    this.portInput = portInput;
    this.passwordInput = passwordInput;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached, and the layout params from its XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view itself, so bind gets the
    // inflated root rather than the parent. With attachToParent true, the parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R$layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past this block to the throw below, with id still holding the id that
    // failed; the return inside runs only when all eight are found.
    missingId: {
      id = R$id.checkbox;
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R$id.edtAccount;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R$id.edtHost;
      EditText hostInput = rootView.findViewById(id);
      if (hostInput == null) {
        break missingId;
      }

      id = R$id.edtPort;
      EditText portInput = rootView.findViewById(id);
      if (portInput == null) {
        break missingId;
      }

      id = R$id.edtPwd;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // leftLayout and rightLayout must be present like the other children; a layout without
      // either makes bind throw, naming it.
      id = R$id.leftLayout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R$id.loginBtn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R$id.rightLayout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LoginActivityLoginBinding((LinearLayout) rootView, checkBox, accountInput,
          hostInput, portInput, passwordInput, leftLayout, loginBtn, rightLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g. a missing edtPort
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

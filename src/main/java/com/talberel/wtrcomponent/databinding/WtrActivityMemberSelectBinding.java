/*
 * Binds the member selection screen: a title bar, a swipe-to-refresh container, a user list and an
 * enter-meeting button under a RelativeLayout root. bind confirms each of the four views in turn,
 * and the instance keeps all four as public fields. The views can then be configured through the
 * fields after inflate or bind returns.
 */
package com.talberel.wtrcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talberel.mptcommonui.widgets.CommonTitle;
import com.talberel.wtrcomponent.R$id;
import com.talberel.wtrcomponent.R$layout;

public final class WtrActivityMemberSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnEnterMeeting;

  @NonNull
  public final RecyclerView recyUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CommonTitle topTitle;

  public WtrActivityMemberSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEnterMeeting, @NonNull RecyclerView recyUsers,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CommonTitle topTitle) {
    this.rootView = rootView;
    this.btnEnterMeeting = btnEnterMeeting;
    this.recyUsers = recyUsers;
    this.swipeRefresh = swipeRefresh;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WtrActivityMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtrActivityMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout root. When
    // attachToParent is true, the root is added to parent by hand, and a null parent then throws.
    View root = inflater.inflate(R$layout.wtr_activity_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtrActivityMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break always carries the identifier of the
    // view just looked for. The order is btnEnterMeeting, recyUsers, swipeRefresh, topTitle.
    missingId: {
      id = R$id.btnEnterMeeting;
      TextView btnEnterMeeting = (TextView) rootView.findViewById(id);
      if (btnEnterMeeting == null) {
        break missingId;
      }

      id = R$id.recyUsers;
      RecyclerView recyUsers = (RecyclerView) rootView.findViewById(id);
      if (recyUsers == null) {
        break missingId;
      }

      id = R$id.swipeRefresh;
      // The result is cast to the declared type. A view that has this id but belongs to another
      // class throws ClassCastException instead of taking the missing-view path.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R$id.topTitle;
      CommonTitle topTitle = (CommonTitle) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found views, so none of the stored fields is
      // null.
      return new WtrActivityMemberSelectBinding((RelativeLayout) rootView, btnEnterMeeting,
          recyUsers, swipeRefresh, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name, giving one exception type
    // for any of the four absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

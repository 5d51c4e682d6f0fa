/*
 * Holds typed references to the children of the activity_recharge_list layout: an ImageView, a
 * RecyclerView and three TextViews under a ConstraintLayout root. inflate inflates the layout
 * detached, attaches it only when asked, and passes the root to bind. bind resolves the five ids
 * in declaration order and builds the holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * Use this instance to enclose all of the child views
 * of the inflated layout. This allows developers to access child-views
 * directly, rather than searching the view-tree using findViewById().
 */
@SuppressWarnings("unused")
public final class ActivityRechargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivbg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDiamondTitle;

  @NonNull
  public final TextView tvRecharge;

  private ActivityRechargeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivbg,
      @NonNull RecyclerView rv, @NonNull TextView tvBalance, @NonNull TextView tvDiamondTitle,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivbg = ivbg;
    this.rv = rv;
    this.tvBalance = tvBalance;
    this.tvDiamondTitle = tvDiamondTitle;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; with attachToParent true,
    // parent must not be null since addView is invoked on it.
    View root = inflater.inflate(R.layout.activity_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only tvDiamondTitle is absent, ivbg, rv and tvBalance are found and id is then set to
    // R.id.tvDiamondTitle. The break skips tvRecharge, and the message reports the resource name
    // of tvDiamondTitle.
    missingId: {
      id = R.id.ivbg;
      ImageView ivbg = rootView.findViewById(id);
      if (ivbg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDiamondTitle;
      TextView tvDiamondTitle = rootView.findViewById(id);
      if (tvDiamondTitle == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      return new ActivityRechargeListBinding((ConstraintLayout) rootView, ivbg, rv, tvBalance,
          tvDiamondTitle, tvRecharge);
    }
    // getResourceName yields the package:type/entry form, so the message names the view rather
    // than showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.activity_my_income, whose ConstraintLayout root holds an ImageView, a
 * LoadRecyclerView, three TextViews, four plain Views and three included sections. Each included
 * section is bound by passing the view found for it to FragmentMainTopBinding.bind. The three
 * section fields therefore share one binding type, but each reads its own subtree. bind checks all
 * twelve ids in field order and builds each nested binding right after its view is found. It
 * throws on the first absent id, and inflate only produces the tree and delegates to bind.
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
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivbg;

  /**
   * layoutBill, layoutExchange and layoutWithdrawal are separate instances over separate views.
   * Changing the views of one does not touch the others.
   */
  @NonNull
  public final FragmentMainTopBinding layoutBill;

  @NonNull
  public final FragmentMainTopBinding layoutExchange;

  @NonNull
  public final FragmentMainTopBinding layoutWithdrawal;

  @NonNull
  public final LoadRecyclerView loadRecyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralBalance;

  /**
   * v, vExchange, vSpace and vWithdraw are only checked for presence and kept as plain View, so a
   * view of any class under these ids is accepted.
   */
  @NonNull
  public final View v;

  @NonNull
  public final View vExchange;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vWithdraw;

  private ActivityMyIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivbg,
      @NonNull FragmentMainTopBinding layoutBill, @NonNull FragmentMainTopBinding layoutExchange,
      @NonNull FragmentMainTopBinding layoutWithdrawal,
      @NonNull LoadRecyclerView loadRecyclerView, @NonNull TextView tvBalance,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralBalance, @NonNull View v,
      @NonNull View vExchange, @NonNull View vSpace, @NonNull View vWithdraw) {
    this.rootView = rootView;
    this.ivbg = ivbg;
    this.layoutBill = layoutBill;
    this.layoutExchange = layoutExchange;
    this.layoutWithdrawal = layoutWithdrawal;
    this.loadRecyclerView = loadRecyclerView;
    this.tvBalance = tvBalance;
    this.tvIntegral = tvIntegral;
    this.tvIntegralBalance = tvIntegralBalance;
    this.v = v;
    this.vExchange = vExchange;
    this.vSpace = vSpace;
    this.vWithdraw = vWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivbg;
      ImageView ivbg = rootView.findViewById(id);
      if (ivbg == null) {
        break missingId;
      }

      id = R.id.layoutBill;
      // Looked up as a plain View because the section's contents are left to
      // FragmentMainTopBinding.bind and are not checked here.
      View layoutBill = rootView.findViewById(id);
      if (layoutBill == null) {
        break missingId;
      }
      // Built before the next lookup. Any exception from this nested bind is not caught, so it
      // leaves this method at once, before layoutExchange is searched.
      FragmentMainTopBinding binding_layoutBill = FragmentMainTopBinding.bind(layoutBill);

      id = R.id.layoutExchange;
      View layoutExchange = rootView.findViewById(id);
      if (layoutExchange == null) {
        break missingId;
      }
      FragmentMainTopBinding binding_layoutExchange = FragmentMainTopBinding.bind(layoutExchange);

      id = R.id.layoutWithdrawal;
      View layoutWithdrawal = rootView.findViewById(id);
      if (layoutWithdrawal == null) {
        break missingId;
      }
      FragmentMainTopBinding binding_layoutWithdrawal = FragmentMainTopBinding.bind(layoutWithdrawal);

      id = R.id.loadRecyclerView;
      // findViewById casts to LoadRecyclerView, so a view of another class under this id raises
      // ClassCastException.
      LoadRecyclerView loadRecyclerView = rootView.findViewById(id);
      if (loadRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvIntegralBalance;
      TextView tvIntegralBalance = rootView.findViewById(id);
      if (tvIntegralBalance == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vExchange;
      View vExchange = rootView.findViewById(id);
      if (vExchange == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vWithdraw;
      View vWithdraw = rootView.findViewById(id);
      if (vWithdraw == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the three nested bindings in
      // place of the raw section views.
      return new ActivityMyIncomeBinding((ConstraintLayout) rootView, ivbg, binding_layoutBill,
          binding_layoutExchange, binding_layoutWithdrawal, loadRecyclerView, tvBalance, tvIntegral,
          tvIntegralBalance, v, vExchange, vSpace, vWithdraw);
    }
    // Because the twelve children are checked in order, a layout that lacks both tvBalance and
    // vWithdraw reports only tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

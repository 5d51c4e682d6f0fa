/*
 * Holds the four TextViews and the background view of one item_recharge row under a
 * ConstraintLayout root. inflate inflates without attaching, adds the row to the parent only when
 * asked, and passes it to bind. bind finds each view by id in a fixed order and throws
 * NullPointerException naming the first one absent, so every field of a returned binding is set.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * View binding of item_recharge: one recharge plan row.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDiscountRmb;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final View vbg;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCoin, @NonNull TextView tvDiscountRmb, @NonNull TextView tvDiscounts, @NonNull TextView tvRmb, @NonNull View vbg) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvDiscountRmb = tvDiscountRmb;
    this.tvDiscounts = tvDiscounts;
    this.tvRmb = tvRmb;
    this.vbg = vbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the parent's layout params apply while the row stays
    // detached, which is what a RecyclerView adapter expects.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports the exact view that is missing.
    missingId: {
      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDiscountRmb;
      TextView tvDiscountRmb = rootView.findViewById(id);
      if (tvDiscountRmb == null) {
        break missingId;
      }

      id = R.id.tvDiscounts;
      TextView tvDiscounts = rootView.findViewById(id);
      if (tvDiscounts == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      // vbg is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.vbg;
      View vbg = rootView.findViewById(id);
      if (vbg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemRechargeBinding((ConstraintLayout) rootView, tvCoin, tvDiscountRmb, tvDiscounts, tvRmb, vbg);
    }
    // For example, a missing tvRmb leaves id at R.id.tvRmb, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects one ImageView, a LinearLayout and seven TextViews of activity_withdrawals with the
 * ConstraintLayout root. inflate inflates without attaching, adds the root to the parent only when
 * asked, and then binds. bind searches for the nine views in declaration order and stops at the
 * first missing one, throwing NullPointerException with that view's resource name. A binding is
 * returned only when all nine views were found, which is why every field can be final and
 * non-null.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * View binding of activity_withdrawals: the withdrawal screen.
 */
public final class ActivityWithdrawalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor is private, so bind, reached directly or through inflate, is the only way to
   * build an instance.
   */
  private ActivityWithdrawalsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv, @NonNull LinearLayout llBind, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull TextView tvPay, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.iv = iv;
    this.llBind = llBind;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvPay = tvPay;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the layout root, which bind searches and casts.
    View root = inflater.inflate(R.layout.activity_withdrawals, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv, llBind, tv1, tv2, tvId, tvName, tvOk, tvPay, tvTips. id always holds
    // the one being tried.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.llBind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      // For example, if iv, llBind and tv1 are found but tv2 is not, the break leaves id at
      // R.id.tv2 and the later views are never searched.
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is another type throws
      // ClassCastException.
      return new ActivityWithdrawalsBinding((ConstraintLayout) rootView, iv, llBind, tv1, tv2, tvId, tvName, tvOk, tvPay, tvTips);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

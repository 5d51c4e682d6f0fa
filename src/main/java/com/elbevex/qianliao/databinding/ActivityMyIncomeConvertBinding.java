/*
 * Wraps R.layout.activity_my_income_convert: a ConstraintLayout root holding an ImageView, a
 * LoadRecyclerView, two TextViews, a plain View and an included title section. The title section
 * is bound through ActivityBaseTitleBinding.bind from the shared base library, so its views are
 * reached through topTitle rather than directly on this class. Both inflate overloads end in bind.
 * bind checks the six ids in order, builds the nested binding as soon as its view is found, and
 * throws on the first id that is absent.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class ActivityMyIncomeConvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivbg;

  @NonNull
  public final LoadRecyclerView loadRecyclerView;

  /**
   * Nested binding built from the view found under R.id.topTitle, not the raw view itself.
   */
  @NonNull
  public final ActivityBaseTitleBinding topTitle;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralBalance;

  @NonNull
  public final View vSpace;

  private ActivityMyIncomeConvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivbg, @NonNull LoadRecyclerView loadRecyclerView,
      @NonNull ActivityBaseTitleBinding topTitle, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralBalance, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivbg = ivbg;
    this.loadRecyclerView = loadRecyclerView;
    this.topTitle = topTitle;
    this.tvIntegral = tvIntegral;
    this.tvIntegralBalance = tvIntegralBalance;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. The optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_my_income_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeConvertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivbg;
      ImageView ivbg = rootView.findViewById(id);
      if (ivbg == null) {
        break missingId;
      }

      id = R.id.loadRecyclerView;
      LoadRecyclerView loadRecyclerView = rootView.findViewById(id);
      if (loadRecyclerView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Found as a plain View, because checking the section's contents is left to
      // ActivityBaseTitleBinding.bind.
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      // Runs before tvIntegral is searched. Any exception it raises is not caught here, so it ends
      // this method ahead of the later lookups.
      ActivityBaseTitleBinding binding_topTitle = ActivityBaseTitleBinding.bind(topTitle);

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

      id = R.id.vSpace;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // topTitle receives the nested binding and not the raw view that was found for it.
      return new ActivityMyIncomeConvertBinding((ConstraintLayout) rootView, ivbg, loadRecyclerView,
          binding_topTitle, tvIntegral, tvIntegralBalance, vSpace);
    }
    // The message names the missing view in "package:id/name" form, e.g.
    // "com.elbevex.qianliao:id/vSpace".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_feedback_history layout and exposes its ConstraintLayout root plus
 * two image views and three text views as typed fields. Both inflate overloads pass the new view
 * to bind, the only caller of the private constructor. bind looks up every required child by id
 * before the binding is built, so a returned binding never holds a null field, and a missing child
 * instead raises an exception naming its id.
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

public final class ItemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  private ItemFeedbackHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivRedDot, @NonNull TextView tvDate, @NonNull TextView tvReason,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivRedDot = ivRedDot;
    this.tvDate = tvDate;
    this.tvReason = tvReason;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached,
    // so the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which
    // LayoutInflater returns when attaching, while a non-null parent still supplies layout params;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the constructor call, and id always holds
    // the id last tried. For example, if ivMore is found but ivRedDot is not, id equals
    // R.id.ivRedDot at the break, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRedDot;
      ImageView ivRedDot = rootView.findViewById(id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; no id is checked for the
      // root itself.
      return new ItemFeedbackHistoryBinding((ConstraintLayout) rootView, ivMore, ivRedDot, tvDate,
          tvReason, tvState);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, and throws
    // Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

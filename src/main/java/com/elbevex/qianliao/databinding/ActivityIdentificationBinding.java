/*
 * Holds typed references to the views of the activity_identification layout under a
 * ConstraintLayout root: plain images, a RoundCornerImageView and three TextViews. Both inflate
 * paths end in bind, which checks six IDs in a fixed order and throws a NullPointerException
 * naming the first absent one before any binding object exists.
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

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class ActivityIdentificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Declared as RoundCornerImageView, so the view under R.id.iv must be that class or a subclass;
   * otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBoutton;

  @NonNull
  public final TextView tvTitle;

  private ActivityIdentificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull RoundCornerImageView iv, @NonNull ImageView ivStatus, @NonNull TextView tv,
      @NonNull TextView tvBoutton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.iv = iv;
    this.ivStatus = ivStatus;
    this.tv = tv;
    this.tvBoutton = tvBoutton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false; when attachToParent is true the root is added by
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      // A null here means no view with R.id.bg exists at or under rootView; id already holds
      // R.id.bg, so the error path reports that ID.
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvBoutton;
      TextView tvBoutton = rootView.findViewById(id);
      if (tvBoutton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires the inflated
      // layout's root to be a ConstraintLayout.
      return new ActivityIdentificationBinding((ConstraintLayout) rootView, bg, iv, ivStatus, tv,
          tvBoutton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the ali_login3 layout and keeps typed, non-null references to five of its views plus
 * its ConstraintLayout root. Both inflate overloads build the view tree and hand its root to bind.
 * Bind resolves every field by id before calling the private constructor, so an instance exists
 * only when all five views were found. Nothing is cached, so each inflate or bind call walks the
 * tree again.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class AliLogin3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRecommend;

  private AliLogin3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivWx, @NonNull TextView tvOther,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPhoto = ivPhoto;
    this.ivWx = ivWx;
    this.tvOther = tvOther;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliLogin3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, so the root comes back detached
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.ali_login3, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliLogin3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AliLogin3Binding((ConstraintLayout) rootView, ivIcon, ivPhoto, ivWx, tvOther,
          tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

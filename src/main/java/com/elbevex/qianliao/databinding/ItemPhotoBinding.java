/*
 * Binds an item_photo tree: a ConstraintLayout root, a RoundCornerImageView, two ImageViews and a
 * TextView are found once and stored in final fields. The inflate overloads build the tree and
 * delegate to bind. bind resolves each id in a fixed order and throws NullPointerException naming
 * the first one missing. A returned binding therefore holds no null view.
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

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as TextView, so the layout's view with this id must be a TextView or a subclass. An
   * ImageView here would make bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivUnderReview;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerImageView iv,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlay, @NonNull TextView ivUnderReview) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivUnderReview = ivUnderReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view, so the later cast in bind
    // applies to this item rather than to the parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    // When true, a parent must be supplied; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // findViewById searches the root and all descendants. Checks stop at the first miss, so if
      // both iv and ivPlay were absent only iv would be reported.
      id = R.id.iv;
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivUnderReview;
      TextView ivUnderReview = rootView.findViewById(id);
      if (ivUnderReview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemPhotoBinding((ConstraintLayout) rootView, iv, ivDelete, ivPlay, ivUnderReview);
    }
    // The message carries the package-qualified resource name. A missing ivDelete, for example,
    // gives "Missing required view with ID: " followed by the package prefix and "id/ivDelete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

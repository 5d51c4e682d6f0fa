/*
 * Binds the item_attention layout, casting its root to ConstraintLayout and exposing a
 * RoundCornerImageView and four TextViews by their IDs. inflate builds the tree and hands it to
 * bind. bind checks each child in a fixed order and throws a NullPointerException naming the first
 * missing ID, so a layout missing any of the five views never produces a binding.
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

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class ItemAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundCornerImageView, so a view of another class under this ID throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  private ItemAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivHead, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. addView attaches afterwards, so
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is ivHead, tvLevel, tvName, tvSex, tvStatus. For example, with tvName and tvStatus
      // both missing, the message names tvName.
      id = R.id.ivHead;
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAttentionBinding((ConstraintLayout) rootView, ivHead, tvLevel, tvName, tvSex,
          tvStatus);
    }
    // Reached only through a break; getResourceName converts the ID left in id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

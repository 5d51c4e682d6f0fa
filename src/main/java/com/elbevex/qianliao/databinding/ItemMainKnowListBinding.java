/*
 * Wraps an inflated item_main_know_list tree in an object whose final fields point straight at its
 * ConstraintLayout root, an AppCompatImageView and two TextViews, so callers don't repeat the
 * lookups. Both inflate overloads build the tree and pass it to bind. bind can also be called on a
 * view inflated elsewhere. It resolves each child by id, and if any child is absent it throws
 * instead of returning a partly filled binding.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class ItemMainKnowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemMainKnowListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainKnowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainKnowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // the parent can still supply layout params. bind needs that root to cast it to
    // ConstraintLayout, so attaching is done separately below.
    View root = inflater.inflate(R.layout.item_main_know_list, parent, false);
    // A true flag requires a parent: with a null parent the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainKnowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one checked,
      // here ivHead, is named in the exception.
      id = R.id.ivHead;
      AppCompatImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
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

      // If the supplied root is not a ConstraintLayout, this cast throws ClassCastException even
      // though all three children were found.
      return new ItemMainKnowListBinding((ConstraintLayout) rootView, ivHead, tvName, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

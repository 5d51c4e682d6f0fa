/*
 * Holds typed references to the RecyclerView and the tips TextView in the activity_my_photo
 * layout, whose root must be a ConstraintLayout. The inflate overloads inflate the layout
 * detached, attach it to the given parent only on request, and hand the root to bind. bind fails
 * with a NullPointerException naming the first of the two ids it cannot find.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * Use this instance to enclose all of the child views
 * of the inflated layout. This allows developers to access child-views
 * directly, rather than searching the view-tree using findViewById().
 */
@SuppressWarnings("unused")
public final class ActivityMyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTips;

  private ActivityMyPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned View is the layout root, which bind needs; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rv is absent, the block is left with id still equal to R.id.rv, so tvTips is never looked
    // up and the message names rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityMyPhotoBinding((ConstraintLayout) rootView, rv, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four child views of R.layout.activity_look_photo together with its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, and bind also accepts a
 * tree built elsewhere. Lookups run in field order and stop at the first absent id, which is then
 * reported by its resource name.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class ActivityLookPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vBg;

  private ActivityLookPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv, @NonNull View vBg) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivBack = ivBack;
    this.rv = rv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is always the inflated view and not the
    // parent that the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      // findViewById casts to the declared type, so a view with this id that is not a RecyclerView
      // raises ClassCastException instead of the missing-view error.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast assumes the top element is a ConstraintLayout. It runs only after all four
      // children were found.
      return new ActivityLookPhotoBinding((ConstraintLayout) rootView, delete, ivBack, rv, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

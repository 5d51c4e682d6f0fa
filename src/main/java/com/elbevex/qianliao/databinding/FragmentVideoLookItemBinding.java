/*
 * Binds the fragment_video_look_item layout, exposing its root as cl together with a
 * RoundCornerImageView and an ImageView. inflate builds the tree and hands it to bind. bind casts
 * the root and then looks up both children, throwing a NullPointerException that names the first
 * missing ID.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class FragmentVideoLookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final ImageView ivPlay;

  private FragmentVideoLookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull RoundCornerImageView image,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.cl = cl;
    this.image = image;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, not the inflater, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_look_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLookItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a non-ConstraintLayout root fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Checks run image first, then ivPlay; if both are missing, only image is named in the
      // message.
      id = R.id.image;
      // findViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of reaching the null check.
      RoundCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      return new FragmentVideoLookItemBinding((ConstraintLayout) rootView, cl, image, ivPlay);
    }
    // getResourceName turns the int ID left in id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

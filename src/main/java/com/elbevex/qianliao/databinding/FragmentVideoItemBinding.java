/*
 * Binds the fragment_video_item layout and exposes an ImageView, a TextView, a plain View and a
 * TXCloudVideoView by their IDs, along with the root as cl. inflate creates the tree and passes it
 * to bind. bind casts the root, checks each child in turn and throws a NullPointerException naming
 * the first ID it cannot find.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root rather than from a lookup, so it is
   * never missing.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  @NonNull
  public final TXCloudVideoView vv;

  private FragmentVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull View vLine,
      @NonNull TXCloudVideoView vv) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.vLine = vLine;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is left to addView,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run in the order ivCover, tvName, vLine, vv. If tvName and vv are both missing,
      // the message names tvName.
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Held as a plain View, so any view class under this ID passes the check.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vv;
      TXCloudVideoView vv = rootView.findViewById(id);
      if (vv == null) {
        break missingId;
      }

      return new FragmentVideoItemBinding((ConstraintLayout) rootView, cl, ivCover, tvName, vLine,
          vv);
    }
    // Only reached by a break; id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

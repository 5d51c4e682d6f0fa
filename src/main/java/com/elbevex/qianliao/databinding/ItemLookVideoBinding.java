/*
 * Inflates or wraps the item_look_video layout and resolves three required children, including
 * ivPlay, into public final fields beside the ConstraintLayout root. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind checks each child in field order before
 * building the binding, so a returned binding never holds a null field, and the first absent child
 * is reported by name.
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

import com.elbevex.qianliao.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ItemLookVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TXCloudVideoView vv;

  private ItemLookVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPlay, @NonNull TXCloudVideoView vv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than the parent, so bind receives the
    // item itself; the parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.item_look_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the failing view. For example,
    // if the first two lookups succeed and R.id.vv is absent, id equals R.id.vv and the message
    // names it.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.vv;
      TXCloudVideoView vv = rootView.findViewById(id);
      if (vv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; it is only reached after all three lookups succeed.
      return new ItemLookVideoBinding((ConstraintLayout) rootView, iv, ivPlay, vv);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

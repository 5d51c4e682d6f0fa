/*
 * Gives typed, non-null access to the six children of an item_my tree and its ConstraintLayout
 * root. These include an UnreadCountTextView from the tuicore library and a plain View. inflate
 * creates the tree without attaching it, optionally adds it to the parent, then delegates to bind.
 * bind resolves the ids in declaration order and builds the binding only when all six are present.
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
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public final class ItemMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTips;

  /**
   * The layout's view with this id must be an UnreadCountTextView or a subclass; any other class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UnreadCountTextView tvUnread;

  /**
   * Declared as plain View, so the lookup accepts any view class the layout uses for this id.
   */
  @NonNull
  public final View vLine;

  private ItemMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivIcon, @NonNull TextView tv, @NonNull TextView tvTips,
      @NonNull UnreadCountTextView tvUnread, @NonNull View vLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.tv = tv;
    this.tvTips = tvTips;
    this.tvUnread = tvUnread;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the layout root as the returned view, which bind then casts to
    // ConstraintLayout. Attaching with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_my, parent, false);
    // A null parent combined with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // findViewById also matches the root itself and any nested descendant. The first id that
      // fails here stops the checks, so later ids go unreported.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      UnreadCountTextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after every
      // child was found.
      return new ItemMyBinding((ConstraintLayout) rootView, iv, ivIcon, tv, tvTips, tvUnread,
          vLine);
    }
    // The exception text carries the package-qualified name, such as a missing vLine reported with
    // an "id/vLine" suffix after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

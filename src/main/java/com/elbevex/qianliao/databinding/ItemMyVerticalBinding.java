/*
 * Binds an item_my_vertical tree, holding its ConstraintLayout root, an ImageView, a TextView and
 * an UnreadCountTextView from the tuicore library. The inflate overloads create the tree
 * unattached, optionally add it to the parent, and then hand it to bind. bind checks the three ids
 * in order and throws NullPointerException naming the first absent one.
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

public final class ItemMyVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv;

  @NonNull
  public final UnreadCountTextView tvUnread;

  private ItemMyVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tv, @NonNull UnreadCountTextView tvUnread) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tv = tv;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than the parent, which is what bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_my_vertical, parent, false);
    // Attaching needs a parent; a null parent with a true flag throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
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

      // If this id belongs to a view of another class, the assignment throws ClassCastException
      // rather than reporting it as missing.
      id = R.id.tvUnread;
      UnreadCountTextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemMyVerticalBinding((ConstraintLayout) rootView, ivIcon, tv, tvUnread);
    }
    // getResourceName yields the "package:id/name" form, so a missing tvUnread is reported with an
    // "id/tvUnread" suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

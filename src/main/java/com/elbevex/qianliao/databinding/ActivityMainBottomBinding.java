/*
 * Wraps R.layout.activity_main_bottom, which holds an ImageView, a TextView and an
 * UnreadCountTextView from the TUICore component library under a ConstraintLayout root. inflate
 * can attach the new tree to a parent and then delegates to bind. bind resolves the three children
 * in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bIm;

  @NonNull
  public final TextView bTv;

  /**
   * The field name is the camel-case form of the id msg_total_unread, and the lookup and any error
   * message use the id form.
   */
  @NonNull
  public final UnreadCountTextView msgTotalUnread;

  private ActivityMainBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bIm,
      @NonNull TextView bTv, @NonNull UnreadCountTextView msgTotalUnread) {
    this.rootView = rootView;
    this.bIm = bIm;
    this.bTv = bTv;
    this.msgTotalUnread = msgTotalUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    // Adding the view after inflation keeps the return value pointing at this layout's root.
    // Passing attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bIm;
      ImageView bIm = rootView.findViewById(id);
      if (bIm == null) {
        break missingId;
      }

      id = R.id.bTv;
      TextView bTv = rootView.findViewById(id);
      if (bTv == null) {
        break missingId;
      }

      id = R.id.msg_total_unread;
      UnreadCountTextView msgTotalUnread = rootView.findViewById(id);
      if (msgTotalUnread == null) {
        break missingId;
      }

      return new ActivityMainBottomBinding((ConstraintLayout) rootView, bIm, bTv, msgTotalUnread);
    }
    // For msgTotalUnread, the reported name ends in id/msg_total_unread and not in the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

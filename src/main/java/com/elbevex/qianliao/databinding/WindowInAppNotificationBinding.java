/*
 * Binds the window_in_app_notification layout, a ConstraintLayout holding an image and three text
 * views. inflate loads the layout and passes the root to bind. bind looks up the children by ID
 * and builds the binding. The layout field is not a separate child but the root itself. A missing
 * child makes bind throw a NullPointerException naming its ID.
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

public final class WindowInAppNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  private WindowInAppNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView iv, @NonNull ConstraintLayout layout, @NonNull TextView tv1,
      @NonNull TextView tvContent, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.iv = iv;
    this.layout = layout;
    this.tv1 = tv1;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowInAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowInAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.window_in_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowInAppNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // layout is the root cast, not a lookup, so it is the same view getRoot returns. Because the
      // cast comes after the iv lookup, a missing iv is reported as a NullPointerException before
      // a wrong root type could raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      return new WindowInAppNotificationBinding((ConstraintLayout) rootView, iv, layout, tv1,
          tvContent, tvReply);
    }
    // id still holds the ID that failed, which getResourceName renders as package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_opiniondetail layout: five views plus a title section wrapped in its own
 * ActivityBaseTitleBinding. The inflate overloads build the tree and hand it to bind. bind checks
 * iv, then titlelayout, then tvContent, tvContent1, tvTime and tvTime1, throwing a
 * NullPointerException that names the first id not found.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class FragmentOpiniondetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView iv;

  /**
   * Holds a nested binding rather than a View; the title section's views are reached through the
   * fields of this nested object.
   */
  @NonNull
  public final ActivityBaseTitleBinding titlelayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  private FragmentOpiniondetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView iv, @NonNull ActivityBaseTitleBinding titlelayout,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvTime,
      @NonNull TextView tvTime1) {
    this.rootView = rootView;
    this.iv = iv;
    this.titlelayout = titlelayout;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpiniondetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpiniondetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; a true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_opiniondetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpiniondetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv;
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // Fetched as a plain View, since it is handed straight to ActivityBaseTitleBinding.bind
      // rather than stored.
      View titlelayout = rootView.findViewById(id);
      if (titlelayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws propagates ahead of
      // any missing-tvContent message and does not pass through the missingId block below.
      ActivityBaseTitleBinding binding_titlelayout = ActivityBaseTitleBinding.bind(titlelayout);

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOpiniondetailBinding((ConstraintLayout) rootView, iv,
          binding_titlelayout, tvContent, tvContent1, tvTime, tvTime1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

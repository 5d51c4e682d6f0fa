/*
 * Holds typed references to the ten children of the activity_real_name layout, two of which, tv11
 * and tv21, are held as EditText. Inflating goes through the three-argument inflate, which always
 * inflates detached, attaches only on request and then calls bind. bind looks the ids up in
 * declaration order and returns a populated holder only when all ten are present. Otherwise it
 * throws a NullPointerException naming the first absent id, and the root must be a
 * ConstraintLayout.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * Use this instance to enclose all of the child views
 * of the inflated layout. This allows developers to access child-views
 * directly, rather than searching the view-tree using findViewById().
 */
@SuppressWarnings("unused")
public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tv1;

  /**
   * Typed as EditText, unlike its neighbour tv1, so callers can read or change the entered text
   * through it.
   */
  @NonNull
  public final EditText tv11;

  @NonNull
  public final TextView tv2;

  /**
   * The second EditText; like tv11 it is looked up by its own id and must exist for bind to
   * succeed.
   */
  @NonNull
  public final EditText tv21;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSucceed;

  @NonNull
  public final TextView tvTips;

  private ActivityRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tv1, @NonNull EditText tv11,
      @NonNull TextView tv2, @NonNull EditText tv21, @NonNull TextView tvNext,
      @NonNull TextView tvSucceed, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.iv = iv;
    this.line1 = line1;
    this.line2 = line2;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tvNext = tvNext;
    this.tvSucceed = tvSucceed;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens below so that the
    // returned View stays the layout root.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup whose result has the wrong type, such as a TextView under R.id.tv11, surfaces as
    // ClassCastException at the assignment rather than through this block.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      EditText tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      EditText tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSucceed;
      TextView tvSucceed = rootView.findViewById(id);
      if (tvSucceed == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All ten children were found; the cast still requires the root itself to be a
      // ConstraintLayout.
      return new ActivityRealNameBinding((ConstraintLayout) rootView, iv, line1, line2, tv1, tv11,
          tv2, tv21, tvNext, tvSucceed, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

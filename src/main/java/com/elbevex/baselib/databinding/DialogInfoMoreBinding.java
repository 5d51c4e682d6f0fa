/*
 * Binds the dialog_info_more layout: a LinearLayout root holding four TextViews. inflate creates
 * the tree and passes its root to bind. bind casts the root first, then looks up each TextView by
 * id, and throws a NullPointerException with the resource name of the first one that is absent.
 */
package com.elbevex.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.R;

public final class DialogInfoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind uses the root itself for this field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvReport;

  private DialogInfoMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvBlack, @NonNull TextView tvCancel,
      @NonNull TextView tvFollow, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvBlack = tvBlack;
    this.tvCancel = tvCancel;
    this.tvFollow = tvFollow;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the inflated root in both cases. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A root of the wrong class fails here with ClassCastException rather than a missing-id
      // message. id can stay unassigned at this point because no break occurs before the first
      // lookup assigns it.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogInfoMoreBinding((LinearLayout) rootView, linearLayout, tvBlack, tvCancel,
          tvFollow, tvReport);
    }
    // For example, if tv_follow is absent, tv_black and tv_cancel were already found, id holds
    // R.id.tv_follow, and the message ends with tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

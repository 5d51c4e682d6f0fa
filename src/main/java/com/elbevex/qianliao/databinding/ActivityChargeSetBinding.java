/*
 * Binds the activity_charge_set layout: six TextViews and two MySwitchCompat views under a
 * ConstraintLayout root. inflate builds the view tree unattached, adds it to the parent on
 * request, and delegates to bind. bind checks the eight ids in a fixed order and stops at the
 * first one absent. The missing id is then reported through a NullPointerException carrying its
 * resource name.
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

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.MySwitchCompat;

public final class ActivityChargeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCostMsg;

  @NonNull
  public final TextView tvCostMsgTitle;

  @NonNull
  public final TextView tvCostVideo;

  @NonNull
  public final TextView tvCostVoice;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideo1;

  /**
   * The lookup is typed as MySwitchCompat, so the layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final MySwitchCompat wcVideo;

  @NonNull
  public final MySwitchCompat wcVoice;

  private ActivityChargeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCostMsg, @NonNull TextView tvCostMsgTitle,
      @NonNull TextView tvCostVideo, @NonNull TextView tvCostVoice, @NonNull TextView tvVideo,
      @NonNull TextView tvVideo1, @NonNull MySwitchCompat wcVideo,
      @NonNull MySwitchCompat wcVoice) {
    this.rootView = rootView;
    this.tvCostMsg = tvCostMsg;
    this.tvCostMsgTitle = tvCostMsgTitle;
    this.tvCostVideo = tvCostVideo;
    this.tvCostVoice = tvCostVoice;
    this.tvVideo = tvVideo;
    this.tvVideo1 = tvVideo1;
    this.wcVideo = wcVideo;
    this.wcVoice = wcVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is inflate(inflater, null, false), so the root has no parent and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_charge_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run tvCostMsg first and wcVoice last. If two views are missing, only the earlier one
    // is reported.
    missingId: {
      id = R.id.tvCostMsg;
      TextView tvCostMsg = rootView.findViewById(id);
      if (tvCostMsg == null) {
        break missingId;
      }

      id = R.id.tvCostMsgTitle;
      TextView tvCostMsgTitle = rootView.findViewById(id);
      if (tvCostMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvCostVideo;
      TextView tvCostVideo = rootView.findViewById(id);
      if (tvCostVideo == null) {
        break missingId;
      }

      id = R.id.tvCostVoice;
      TextView tvCostVoice = rootView.findViewById(id);
      if (tvCostVoice == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVideo1;
      TextView tvVideo1 = rootView.findViewById(id);
      if (tvVideo1 == null) {
        break missingId;
      }

      // findViewById is generic, so a wrong view type here surfaces as a ClassCastException at
      // this assignment rather than a null.
      id = R.id.wcVideo;
      MySwitchCompat wcVideo = rootView.findViewById(id);
      if (wcVideo == null) {
        break missingId;
      }

      id = R.id.wcVoice;
      MySwitchCompat wcVoice = rootView.findViewById(id);
      if (wcVoice == null) {
        break missingId;
      }

      // All eight views were found, so the root is cast to ConstraintLayout and the binding is
      // built.
      return new ActivityChargeSetBinding((ConstraintLayout) rootView, tvCostMsg, tvCostMsgTitle,
          tvCostVideo, tvCostVoice, tvVideo, tvVideo1, wcVideo, wcVoice);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

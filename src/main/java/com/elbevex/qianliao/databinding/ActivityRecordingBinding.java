/*
 * Binds the views of the recording layout to typed fields under a ConstraintLayout root. inflate
 * builds the view tree from R.layout.activity_recording and hands its root to bind. bind looks up
 * the ten child views by id, from ivRecording through vAnim, and passes them with the root to the
 * private constructor, which only stores them. The first view that is not found stops the lookups
 * and raises a NullPointerException carrying that view's resource name, so an instance exists only
 * when every view is present.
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

public final class ActivityRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivRerecord;

  @NonNull
  public final ImageView ivUload;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRerecord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUload;

  @NonNull
  public final View vAnim;

  /**
   * Private, so instances come only from bind, after every view has been found and checked for
   * null.
   */
  private ActivityRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRecording,
      @NonNull ImageView ivRerecord, @NonNull ImageView ivUload, @NonNull TextView tv,
      @NonNull TextView tvCut, @NonNull TextView tvRecording, @NonNull TextView tvRerecord,
      @NonNull TextView tvTime, @NonNull TextView tvUload, @NonNull View vAnim) {
    this.rootView = rootView;
    this.ivRecording = ivRecording;
    this.ivRerecord = ivRerecord;
    this.ivUload = ivUload;
    this.tv = tv;
    this.tvCut = tvCut;
    this.tvRecording = tvRecording;
    this.tvRerecord = tvRerecord;
    this.tvTime = tvTime;
    this.tvUload = tvUload;
    this.vAnim = vAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand means bind receives the layout's own
    // root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the return at
    // its end is the only way to succeed.
    missingId: {
      id = R.id.ivRecording;
      ImageView ivRecording = rootView.findViewById(id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.ivRerecord;
      ImageView ivRerecord = rootView.findViewById(id);
      if (ivRerecord == null) {
        break missingId;
      }

      id = R.id.ivUload;
      ImageView ivUload = rootView.findViewById(id);
      if (ivUload == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCut;
      TextView tvCut = rootView.findViewById(id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tvRecording;
      TextView tvRecording = rootView.findViewById(id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tvRerecord;
      TextView tvRerecord = rootView.findViewById(id);
      if (tvRerecord == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUload;
      TextView tvUload = rootView.findViewById(id);
      if (tvUload == null) {
        break missingId;
      }

      id = R.id.vAnim;
      View vAnim = rootView.findViewById(id);
      if (vAnim == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is another type fails
      // here with ClassCastException.
      return new ActivityRecordingBinding((ConstraintLayout) rootView, ivRecording, ivRerecord,
          ivUload, tv, tvCut, tvRecording, tvRerecord, tvTime, tvUload, vAnim);
    }
    // id still holds the lookup that failed; if tvCut is missing, for example, id is R.id.tvCut
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

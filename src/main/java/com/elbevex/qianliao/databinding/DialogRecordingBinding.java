/*
 * Inflates the dialog_recording layout and binds ten of its views to public final fields next to
 * the ConstraintLayout root: four ImageViews, five TextViews and one plain View. The inflate
 * overloads only create the tree and optionally attach it; the field resolution happens in bind.
 * Bind walks the ids in declaration order and constructs the binding only after every lookup
 * succeeds. As a result, every field of a returned instance is non-null, and a missing id surfaces
 * as a NullPointerException that carries the resource name.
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

public final class DialogRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivRerecord;

  @NonNull
  public final ImageView ivUload;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvRerecord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUload;

  @NonNull
  public final View vAnim;

  private DialogRecordingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRecording, @NonNull ImageView ivRerecord, @NonNull ImageView ivUload,
      @NonNull TextView tvRecording, @NonNull TextView tvRerecord, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUload, @NonNull View vAnim) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRecording = ivRecording;
    this.ivRerecord = ivRerecord;
    this.ivUload = ivUload;
    this.tvRecording = tvRecording;
    this.tvRerecord = tvRerecord;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUload = tvUload;
    this.vAnim = vAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it has no layout parameters and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root fitting layout parameters while
    // keeping the returned view the layout's root. Bind needs that root, because it searches it
    // and casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_recording, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUload;
      TextView tvUload = rootView.findViewById(id);
      if (tvUload == null) {
        break missingId;
      }

      id = R.id.vAnim;
      // vAnim is declared as plain View, so the lookup accepts a view of any class with this id.
      // Only a missing id aborts the bind.
      View vAnim = rootView.findViewById(id);
      if (vAnim == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if dialog_recording's top element is not a
      // ConstraintLayout. The ten arguments must follow the constructor's parameter order, because
      // several share a type and a swap would still compile.
      return new DialogRecordingBinding((ConstraintLayout) rootView, ivClose, ivRecording,
          ivRerecord, ivUload, tvRecording, tvRerecord, tvTime, tvTitle, tvUload, vAnim);
    }
    // For example, if both tvTime and tvTitle are absent, the message ends in ":id/tvTime",
    // because tvTime is checked first and the block is left at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

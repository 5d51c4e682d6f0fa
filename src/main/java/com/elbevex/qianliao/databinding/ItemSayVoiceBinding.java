/*
 * Holds the edit ImageView, three TextViews and a baselib WaveView of one item_say_voice row under
 * a ConstraintLayout root. inflate inflates without attaching, adds the row to the parent only on
 * request, and then binds it. bind looks up the five views in order and throws
 * NullPointerException naming the first id it cannot find, so a returned binding has every view.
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

import com.elbevex.baselib.view.WaveView;
import com.elbevex.qianliao.R;

/**
 * View binding of item_say_voice: one greeting row.
 */
public final class ItemSayVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final WaveView waveView;

  private ItemSayVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit, @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvVoice, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSayVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSayVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row the parent's layout params without adding
    // it, as a RecyclerView adapter needs.
    View root = inflater.inflate(R.layout.item_say_voice, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSayVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // The result of findViewById is cast to WaveView, so a view of another class with this id
      // throws ClassCastException instead of reaching the null check.
      id = R.id.waveView;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a ConstraintLayout throws here.
      return new ItemSayVoiceBinding((ConstraintLayout) rootView, ivEdit, tvStatus, tvTitle, tvVoice, waveView);
    }
    // For example, if waveView alone is missing, the message names R.id.waveView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

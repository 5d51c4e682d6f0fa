/*
 * Inflates the fragement_say_set layout and binds a MySwitchCompat and four TextViews to public
 * final fields alongside the ConstraintLayout root. Either inflate overload produces the tree,
 * optionally adds it to a parent, and passes the root to bind. Bind resolves the ids in order
 * before the private constructor runs, so an instance is only ever built with all five views
 * present.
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

public final class FragementSaySetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySwitchCompat sOff;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVoice;

  private FragementSaySetBinding(@NonNull ConstraintLayout rootView, @NonNull MySwitchCompat sOff,
      @NonNull TextView tvImage, @NonNull TextView tvOff, @NonNull TextView tvText,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.sOff = sOff;
    this.tvImage = tvImage;
    this.tvOff = tvOff;
    this.tvText = tvText;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementSaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementSaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Attaching happens afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragement_say_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementSaySetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.sOff;
      // The assignment casts the found view to MySwitchCompat. A view of another class under this
      // id throws ClassCastException instead of reaching the missing-view message.
      MySwitchCompat sOff = rootView.findViewById(id);
      if (sOff == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      return new FragementSaySetBinding((ConstraintLayout) rootView, sOff, tvImage, tvOff, tvText,
          tvVoice);
    }
    // For example, a layout lacking tvOff yields a message ending in ":id/tvOff". If sOff were
    // also absent, sOff would be named instead, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the info_top layout, whose root is cast to ConstraintLayout, and exposes a TextView and a
 * plain View by their IDs. inflate builds the view tree and passes it to bind. bind finds both
 * children in order and throws a NullPointerException naming the first missing ID.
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

public final class InfoTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Held as a plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View vbg;

  private InfoTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull View vbg) {
    this.rootView = rootView;
    this.text = text;
    this.vbg = vbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is done by addView,
    // which fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text is checked before vbg; if both are absent, the message names text.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vbg;
      View vbg = rootView.findViewById(id);
      if (vbg == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new InfoTopBinding((ConstraintLayout) rootView, text, vbg);
    }
    // Only reached by a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_load layout: a ConstraintLayout root with one ImageView and one TextView.
 * inflate builds the tree and calls bind. bind looks up both children by id and either returns a
 * binding with every field set or throws with the missing id's name.
 */
package com.elbevex.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.R;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final TextView tvSchedule;

  private DialogLoadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoad,
      @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      // Reached only when iv_load was found. If tv_schedule is absent, the message names
      // tv_schedule, not iv_load.
      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      return new DialogLoadBinding((ConstraintLayout) rootView, ivLoad, tvSchedule);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources don't know, and
    // that exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

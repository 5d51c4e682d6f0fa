/*
 * Gathers the add ImageView, the play ImageView and the upload TextView of activity_videoset with
 * the ConstraintLayout root. inflate inflates without attaching, adds the root to the parent only
 * when asked, and calls bind. bind looks each view up in turn and throws NullPointerException
 * naming the first id it cannot find, so any binding it returns has all three views.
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

/**
 * View binding of activity_videoset: the video pick-and-upload screen.
 */
public final class ActivityVideosetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvUpload;

  private ActivityVideosetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivPlay, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate's result the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_videoset, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the error path below can name whichever view broke the
    // chain.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityVideosetBinding((ConstraintLayout) rootView, ivAdd, ivPlay, tvUpload);
    }
    // For example, if ivAdd and ivPlay exist but tvUpload does not, id holds R.id.tvUpload and its
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.LoadRecyclerView;

/**
 * Use this instance to enclose all of the child views
 * of the inflated layout. This allows developers to access child-views
 * directly, rather than searching the view-tree using findViewById().
 */
@SuppressWarnings("unused")
public final class ActivityMyVideoBinding implements ViewBinding {
  /**
   * bind casts the root of activity_my_video to ConstraintLayout, so changing the layout's top
   * element breaks binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadRecyclerView loadRecyclerView;

  private ActivityMyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadRecyclerView loadRecyclerView) {
    this.rootView = rootView;
    this.loadRecyclerView = loadRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind; attaching happens
    // afterwards, so parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadRecyclerView;
      // Assignment casts to LoadRecyclerView; a view with this id of another class throws
      // ClassCastException.
      LoadRecyclerView loadRecyclerView = rootView.findViewById(id);
      if (loadRecyclerView == null) {
        break missingId;
      }

      return new ActivityMyVideoBinding((ConstraintLayout) rootView, loadRecyclerView);
    }
    // Resource name of the missing id, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the activity_navigation layout, which has no child views bound by id, so the
 * holder carries only the root ConstraintLayout.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

import java.util.Objects;

/**
 * Use this instance to enclose all of the child views
 * of the inflated layout. This allows developers to access child-views
 * directly, rather than searching the view-tree using findViewById().
 */
@SuppressWarnings("unused")
public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNavigationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View as the layout root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast, which
    // throws ClassCastException if the root is another view type.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityNavigationBinding((ConstraintLayout) rootView);
  }
}

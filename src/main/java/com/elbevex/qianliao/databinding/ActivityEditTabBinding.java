/*
 * Wraps the activity_edit_tab layout so callers reach its RecyclerView and its included title
 * section through typed fields instead of repeated ID lookups. Both inflate overloads end in bind,
 * which resolves each required view once, wraps the included title view in its own
 * ActivityBaseTitleBinding, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;

public final class ActivityEditTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds a binding object for the view found under R.id.titleLayou, built by
   * ActivityBaseTitleBinding.bind, so that section's children are reached through it and not
   * through this class.
   */
  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  private ActivityEditTabBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull ActivityBaseTitleBinding titleLayou) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleLayou = titleLayou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to derive the root's LayoutParams from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root without attaching it;
    // attaching happens below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTabBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      return new ActivityEditTabBinding((ConstraintLayout) rootView, rv, binding_titleLayou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

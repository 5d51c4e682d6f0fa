/*
 * Wraps the activity_attention layout: a ConstraintLayout root holding one required TabVp2View.
 * inflate creates the root without attaching it, optionally adds it to parent, and passes it to
 * bind. bind throws a NullPointerException naming the id when the view is absent.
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
import com.elbevex.qianliao.view.TabVp2View;

public final class ActivityAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabVp2View tabVp2;

  private ActivityAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabVp2View tabVp2) {
    this.rootView = rootView;
    this.tabVp2 = tabVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttentionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The only exit from this block other than the return is the break on a missing view.
    missingId: {
      id = R.id.tabVp2;
      TabVp2View tabVp2 = rootView.findViewById(id);
      if (tabVp2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type in the layout throws
      // ClassCastException.
      return new ActivityAttentionBinding((ConstraintLayout) rootView, tabVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

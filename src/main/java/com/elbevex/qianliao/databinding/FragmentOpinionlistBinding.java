/*
 * Binds the fragment_opinionlist layout, which holds a LoadRecyclerView and a title section
 * wrapped in its own ActivityBaseTitleBinding. inflate builds the tree and calls bind; bind finds
 * loadRv, then titlelayout, and throws a NullPointerException naming whichever is missing first.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class FragmentOpinionlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadRecyclerView loadRv;

  @NonNull
  public final ActivityBaseTitleBinding titlelayout;

  private FragmentOpinionlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadRecyclerView loadRv, @NonNull ActivityBaseTitleBinding titlelayout) {
    this.rootView = rootView;
    this.loadRv = loadRv;
    this.titlelayout = titlelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpinionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpinionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the addView below attaches the
    // root when asked, and it fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_opinionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpinionlistBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.loadRv;
      LoadRecyclerView loadRv = rootView.findViewById(id);
      if (loadRv == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      // Only checked for presence as a View, then passed to the nested bind instead of being
      // stored.
      View titlelayout = rootView.findViewById(id);
      if (titlelayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly instead of going through the
      // missing-id message below.
      ActivityBaseTitleBinding binding_titlelayout = ActivityBaseTitleBinding.bind(titlelayout);

      return new FragmentOpinionlistBinding((ConstraintLayout) rootView, loadRv,
          binding_titlelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

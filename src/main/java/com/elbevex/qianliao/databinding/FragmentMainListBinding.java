/*
 * Binds the four children of the fragment_main_list layout to typed fields. inflate builds the
 * tree and passes its root to bind, which resolves loadRecyclerView, rvKnow, tv1 and tv2 in that
 * order and throws a NullPointerException naming the first id not found. The private constructor
 * runs only after all four are present.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class FragmentMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadRecyclerView loadRecyclerView;

  @NonNull
  public final RecyclerView rvKnow;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private FragmentMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadRecyclerView loadRecyclerView, @NonNull RecyclerView rvKnow,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.loadRecyclerView = loadRecyclerView;
    this.rvKnow = rvKnow;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_list, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.loadRecyclerView;
      // findViewById is generic, so assigning its result to a LoadRecyclerView local checks the
      // class; a view with this id but of another class throws ClassCastException here instead of
      // reaching the missing-id message.
      LoadRecyclerView loadRecyclerView = rootView.findViewById(id);
      if (loadRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvKnow;
      RecyclerView rvKnow = rootView.findViewById(id);
      if (rvKnow == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; the children may sit at any depth,
      // since each lookup searches the root and all its descendants.
      return new FragmentMainListBinding((ConstraintLayout) rootView, loadRecyclerView, rvKnow, tv1,
          tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_video layout, whose root is cast to ConstraintLayout, and exposes its one
 * required child, a LoadRecyclerView, as loadRv. inflate creates the view tree and passes it to
 * bind, which finds the child by ID and throws a NullPointerException naming that ID if it is
 * absent.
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
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadRecyclerView loadRv;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadRecyclerView loadRv) {
    this.rootView = rootView;
    this.loadRv = loadRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id set to R.id.loadRv.
    missingId: {
      id = R.id.loadRv;
      LoadRecyclerView loadRv = rootView.findViewById(id);
      if (loadRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentVideoBinding((ConstraintLayout) rootView, loadRv);
    }
    // getResourceName converts the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

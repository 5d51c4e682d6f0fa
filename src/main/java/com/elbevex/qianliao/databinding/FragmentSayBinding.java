/*
 * Binds the say layout: a LoadRecyclerView and two TextViews under a ConstraintLayout root, with
 * no nested title binding. inflate builds the tree and passes it to bind. bind resolves loadRv,
 * tvAdd and tvTips in that order and throws, naming the first one that is absent. Instances are
 * immutable holders of those references.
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
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class FragmentSayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view with this id that is not a LoadRecyclerView makes the lookup in bind throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LoadRecyclerView loadRv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTips;

  private FragmentSayBinding(@NonNull ConstraintLayout rootView, @NonNull LoadRecyclerView loadRv,
      @NonNull TextView tvAdd, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.loadRv = loadRv;
    this.tvAdd = tvAdd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; it is added afterwards only on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_say, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loadRv;
      LoadRecyclerView loadRv = rootView.findViewById(id);
      if (loadRv == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All three lookups have succeeded, so every argument is non-null. The root must still be a
      // ConstraintLayout for the cast.
      return new FragmentSayBinding((ConstraintLayout) rootView, loadRv, tvAdd, tvTips);
    }
    // For example, if loadRv resolves but tvAdd does not, id is R.id.tvAdd and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

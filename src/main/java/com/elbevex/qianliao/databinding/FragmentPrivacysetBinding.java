/*
 * Binds the privacy-settings layout: a RecyclerView, a TextView and a nested title binding under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves rv, then
 * titleLayou, then tvTips, stops at the first null and throws with that id's resource name. The
 * holder keeps only final references, so it is valid for the one view tree passed to bind.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;

public final class FragmentPrivacysetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final TextView tvTips;

  private FragmentPrivacysetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull ActivityBaseTitleBinding titleLayou, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleLayou = titleLayou;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacysetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflation with no parent and no attaching; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacysetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added after
    // inflation. A null parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.fragment_privacyset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacysetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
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
      // The include's root View is wrapped in its binding, so the titleLayou field holds that
      // binding and not a View.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentPrivacysetBinding((ConstraintLayout) rootView, rv, binding_titleLayou,
          tvTips);
    }
    // The label and this local share a name, which Java allows because labels have their own
    // namespace. Here id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

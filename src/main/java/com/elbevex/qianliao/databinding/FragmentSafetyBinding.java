/*
 * Binds the safety layout: a RecyclerView and a nested title binding under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind resolves rv first and titlelayout
 * second, and throws with the resource name of whichever is missing first. The resulting holder
 * has only final fields and no state beyond those references.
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

public final class FragmentSafetyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ActivityBaseTitleBinding titlelayout;

  private FragmentSafetyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull ActivityBaseTitleBinding titlelayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.titlelayout = titlelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = rootView.findViewById(id);
      if (titlelayout == null) {
        break missingId;
      }
      // Reached only once titlelayout is non-null; it is stored as a binding, not as a View.
      ActivityBaseTitleBinding binding_titlelayout = ActivityBaseTitleBinding.bind(titlelayout);

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentSafetyBinding((ConstraintLayout) rootView, rv, binding_titlelayout);
    }
    // id names the lookup that failed: R.id.rv if the list is absent, otherwise R.id.titlelayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_base_title layout and exposes its RelativeLayout root twice, as the root and
 * as llTitle. The title_layou child is wrapped in an ActivityBaseTitleBinding. inflate builds the
 * view tree and hands it to bind. bind finds the title view, wraps it, and throws with the ID's
 * resource name if the view is absent.
 */
package com.elbevex.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.R;

public final class FragmentBaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  private FragmentBaseTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llTitle, @NonNull ActivityBaseTitleBinding titleLayou) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.titleLayou = titleLayou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitleBinding bind(@NonNull View rootView) {
    // llTitle is the root view itself, not a looked-up child, so llTitle and rootView always refer
    // to the same object; a non-RelativeLayout root fails this cast first.
    RelativeLayout llTitle = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.title_layou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      // The title binding is built only after the view is found; only the outer title view is
      // checked in this method.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      return new FragmentBaseTitleBinding((RelativeLayout) rootView, llTitle, binding_titleLayou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

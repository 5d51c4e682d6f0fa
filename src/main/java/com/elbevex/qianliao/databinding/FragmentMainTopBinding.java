/*
 * Binds the two children of the fragment_main_top layout, text and vbg. Both inflate overloads end
 * in bind, which looks up text first and vbg second and throws a NullPointerException naming the
 * first missing id, so a returned instance always holds both views.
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

public final class FragmentMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Kept as a plain View, so any view class may carry this id without a cast failure.
   */
  @NonNull
  public final View vbg;

  private FragmentMainTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull View vbg) {
    this.rootView = rootView;
    this.text = text;
    this.vbg = vbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done separately
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTopBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vbg;
      View vbg = rootView.findViewById(id);
      if (vbg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children are present.
      return new FragmentMainTopBinding((ConstraintLayout) rootView, text, vbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view_tab_vp2 layout: a back image, a NestedScrollableHost, a TabLayout
 * and a ViewPager2 under a ConstraintLayout root. inflate loads the layout and calls bind, which
 * resolves each child by ID in turn. bind then builds the binding through the private constructor.
 * A missing child ends bind with a NullPointerException that names the missing ID.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;

public final class ViewTabVp2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2;

  private ViewTabVp2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivBack, @NonNull NestedScrollableHost nestedScrollableHost,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivBack = ivBack;
    this.nestedScrollableHost = nestedScrollableHost;
    this.tabLayout = tabLayout;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attachment happens below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tab_vp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabVp2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl is the root itself, cast rather than looked up, so cl and getRoot return the same view.
      // A root that is not a ConstraintLayout throws ClassCastException before any child ID is
      // checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = rootView.findViewById(id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      return new ViewTabVp2Binding((ConstraintLayout) rootView, cl, ivBack, nestedScrollableHost,
          tabLayout, vp2);
    }
    // Only the first ID whose lookup returned null reaches this message; later IDs are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four child views of the dynamic-release layout under a
 * NestedScrollView root. inflate creates the layout and hands its root to bind, which finds et,
 * ivLocation, rv and tvLocation by id in that order. The first view that is missing stops the
 * search and raises a NullPointerException with its resource name.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class ActivityReleaseDynamicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityReleaseDynamicBinding(@NonNull NestedScrollView rootView, @NonNull EditText et,
      @NonNull ImageView ivLocation, @NonNull RecyclerView rv, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.et = et;
    this.ivLocation = ivLocation;
    this.rv = rv;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand returns the layout's own root, which bind
    // needs; attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_release_dynamic, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Falling out of the labeled block means a lookup failed; the return inside it is the only
    // success path.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with a different top view fails here
      // with ClassCastException.
      return new ActivityReleaseDynamicBinding((NestedScrollView) rootView, et, ivLocation, rv,
          tvLocation);
    }
    // id still holds the failed lookup; for a missing rv, for example, the message ends with
    // R.id.rv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

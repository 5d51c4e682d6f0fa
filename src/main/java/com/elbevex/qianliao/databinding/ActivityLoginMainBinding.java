/*
 * Holds typed references to the six child views of R.layout.activity_login_main next to its
 * ConstraintLayout root. Both inflate overloads build the view tree and then pass it to bind, and
 * bind can also be called on a tree that was inflated elsewhere. bind looks up each child once, by
 * id and in field order. It stops with a NullPointerException at the first id it cannot find, so
 * every instance it returns has no null fields.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ImageView tvLoginWx;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityLoginMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPrivacy, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvLogin, @NonNull ImageView tvLoginWx,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.cl = cl;
    this.ivIcon = ivIcon;
    this.tvLogin = tvLogin;
    this.tvLoginWx = tvLoginWx;
    this.tvPrivacy = tvPrivacy;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it. attachToRoot stays
    // false so the inflater returns this layout's root and not the parent; the attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbPrivacy;
      AppCompatCheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      // cl needs no lookup because it is the root itself. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than through the missing-id path.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginWx;
      ImageView tvLoginWx = rootView.findViewById(id);
      if (tvLoginWx == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new ActivityLoginMainBinding((ConstraintLayout) rootView, cbPrivacy, cl, ivIcon,
          tvLogin, tvLoginWx, tvPrivacy, tvRecommend);
    }
    // id still holds the last id tried, which is the first missing one. If ivIcon and tvLogin were
    // both absent, only ivIcon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

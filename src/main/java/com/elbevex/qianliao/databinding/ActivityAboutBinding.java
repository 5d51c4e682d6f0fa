/*
 * Holds typed references to the five views of the activity_about layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, and then call bind. bind looks up each view id in a fixed order. The first
 * missing view leaves the labeled block and causes a NullPointerException that names that id.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersions;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUpdate,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersions) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUpdate = tvUpdate;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersions = tvVersions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView is done separately. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from this labeled block skips the return, so control reaches the code after the
    // block with id still holding the missing view's id.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVersions;
      TextView tvVersions = rootView.findViewById(id);
      if (tvVersions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, iv, tvPrivacyAgreement,
          tvUpdate, tvUserAgreement, tvVersions);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

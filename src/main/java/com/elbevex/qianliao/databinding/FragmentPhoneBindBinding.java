/*
 * Holds typed references to the views of the phone-binding layout: two EditText fields, three
 * TextViews and a nested title binding, all under a ConstraintLayout root. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up every child by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. The fields are final,
 * so one instance stays tied to the single view tree it was bound to.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;

public final class FragmentPhoneBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the included title layout wrapped in its own binding rather than as a raw View, so
   * callers reach the title's children through it.
   */
  @NonNull
  public final ActivityBaseTitleBinding titlelayout;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  private FragmentPhoneBindBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ActivityBaseTitleBinding titlelayout,
      @NonNull TextView tvLog, @NonNull TextView tvLogin, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titlelayout = titlelayout;
    this.tvLog = tvLog;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, and attaching is done
    // separately below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = rootView.findViewById(id);
      if (titlelayout == null) {
        break missingId;
      }
      // This is reached only after titlelayout is found to be non-null, and the found include root
      // is wrapped before the lookups continue.
      ActivityBaseTitleBinding binding_titlelayout = ActivityBaseTitleBinding.bind(titlelayout);

      id = R.id.tvLog;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPhoneBindBinding((ConstraintLayout) rootView, etCode, etPhone,
          binding_titlelayout, tvLog, tvLogin, tvSend);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if etCode and etPhone resolve but titlelayout does not, the message names titlelayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

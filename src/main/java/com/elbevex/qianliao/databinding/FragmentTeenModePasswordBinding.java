/*
 * Binds the teen-mode password layout: a PasswordEditText, three TextViews and a nested title
 * binding under a ConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind resolves etPassWord, headline, titleLayou, tvForget and tvHint in that order. It
 * creates the holder only when all five are found; otherwise it throws with the resource name of
 * the first one missing.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.PasswordEditText;

public final class FragmentTeenModePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view with this id that is not a PasswordEditText makes bind throw ClassCastException at its
   * lookup.
   */
  @NonNull
  public final PasswordEditText etPassWord;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvHint;

  private FragmentTeenModePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordEditText etPassWord, @NonNull TextView headline,
      @NonNull ActivityBaseTitleBinding titleLayou, @NonNull TextView tvForget,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etPassWord = etPassWord;
    this.headline = headline;
    this.titleLayou = titleLayou;
    this.tvForget = tvForget;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenModePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching, so the root's layout_ attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenModePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams during inflation; the root is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teen_mode_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenModePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etPassWord;
      PasswordEditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      // The found include root is wrapped so the titleLayou field holds a binding, not a View.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tvForget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place instances are made, after all
      // five lookups succeed.
      return new FragmentTeenModePasswordBinding((ConstraintLayout) rootView, etPassWord, headline,
          binding_titleLayou, tvForget, tvHint);
    }
    // id still holds the failing lookup; for example, if only tvHint is absent, id is R.id.tvHint
    // and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

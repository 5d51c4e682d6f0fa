/*
 * Wraps the fragment_teen_mode_verify_password layout and exposes its password field, confirm
 * button, two text views and an included title layout as typed fields. Callers either go through
 * inflate, which builds the view tree and then delegates to bind, or call bind on a view they
 * already have. bind looks up each required child in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. The included title view is
 * handed to ActivityBaseTitleBinding.bind, so its own children are reached through titleLayou
 * rather than through this class.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.PasswordEditText;

public final class FragmentTeenModeVerifyPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordEditText etPassWord;

  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private FragmentTeenModeVerifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordEditText etPassWord, @NonNull ActivityBaseTitleBinding titleLayou,
      @NonNull Button tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassWord = etPassWord;
    this.titleLayou = titleLayou;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenModeVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to produce layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenModeVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so its layout params apply to the root. Attaching
    // happens separately through addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_teen_mode_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenModeVerifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so after a break id still holds the view
    // that was not found. With several missing, only the first in the order etPassWord,
    // titleLayou, tvConfirm, tvHint, tvTitle is reported; if tvHint and tvTitle are both absent,
    // the message names tvHint.
    missingId: {
      id = R.id.etPassWord;
      PasswordEditText etPassWord = rootView.findViewById(id);
      if (etPassWord == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      // The included title view is bound by its own binding class before the remaining lookups
      // run.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tvConfirm;
      Button tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTeenModeVerifyPasswordBinding((ConstraintLayout) rootView, etPassWord,
          binding_titleLayou, tvConfirm, tvHint, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven views of the activity_binding_withdrawal layout: three EditText
 * inputs, four TextViews and a ConstraintLayout root. The inflate overloads produce the root
 * without attaching it, then optionally add it to the parent. bind resolves each id in declaration
 * order and returns a binding only when all seven are found. Otherwise it raises a
 * NullPointerException with the resource name of the first id that was not found.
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

import com.elbevex.qianliao.R;

/**
 * Fields are final and set once in the private constructor, so a binding cannot be partly filled.
 */
public final class ActivityBindingWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvAliAccount;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvbinding;

  private ActivityBindingWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAliAccount, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull TextView tvAliAccount, @NonNull TextView tvIdCard, @NonNull TextView tvName,
      @NonNull TextView tvbinding) {
    this.rootView = rootView;
    this.etAliAccount = etAliAccount;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.tvAliAccount = tvAliAccount;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvbinding = tvbinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater itself never attaches; attaching is done only
    // by the addView below.
    View root = inflater.inflate(R.layout.activity_binding_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingWithdrawalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup writes id before calling findViewById, so after a break id names the view that
    // failed.
    missingId: {
      id = R.id.etAliAccount;
      EditText etAliAccount = rootView.findViewById(id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvAliAccount;
      TextView tvAliAccount = rootView.findViewById(id);
      if (tvAliAccount == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvbinding;
      TextView tvbinding = rootView.findViewById(id);
      if (tvbinding == null) {
        break missingId;
      }

      // Arguments follow constructor order. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ActivityBindingWithdrawalBinding((ConstraintLayout) rootView, etAliAccount, etIdCard,
          etName, tvAliAccount, tvIdCard, tvName, tvbinding);
    }
    // For example, if tvbinding alone is absent, the first six lookups succeed and the message
    // names R.id.tvbinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_invite layout and resolves four required children into public final
 * fields beside its ConstraintLayout root. Both inflate overloads end in bind, the only caller of
 * the private constructor. bind checks each child in field order before building the binding, so a
 * returned binding never holds a null field, and an absent child raises a NullPointerException
 * naming its id.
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

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReal;

  private ItemInviteBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerImageView iv,
      @NonNull TextView tvIncome, @NonNull TextView tvName, @NonNull TextView tvReal) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvIncome = tvIncome;
    this.tvName = tvName;
    this.tvReal = tvReal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root instead of the parent, which bind needs;
    // attaching, if asked, is done by the addView below.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at any break it holds the failing id. For example,
    // if tvIncome and tvName are found but tvReal is not, id equals R.id.tvReal and the message
    // names that view.
    missingId: {
      id = R.id.iv;
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = rootView.findViewById(id);
      if (tvReal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemInviteBinding((ConstraintLayout) rootView, iv, tvIncome, tvName, tvReal);
    }
    // getResourceName supplies the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

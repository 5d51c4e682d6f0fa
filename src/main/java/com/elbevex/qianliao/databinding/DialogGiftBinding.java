/*
 * Inflates the dialog_gift layout and binds six of its views, including a custom TabVp2View, to
 * public final fields beside the ConstraintLayout root. The inflate overloads create the tree,
 * optionally attach it, and then defer to bind. Bind checks the ids in a fixed order and throws on
 * the first one absent, so a returned binding never holds a null field.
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
import com.elbevex.qianliao.view.TabVp2View;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final TabVp2View tabVp2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  private DialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBalance,
      @NonNull TabVp2View tabVp2, @NonNull TextView tvBalance, @NonNull TextView tvNum,
      @NonNull TextView tvRecharge, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivBalance = ivBalance;
    this.tabVp2 = tabVp2;
    this.tvBalance = tvBalance;
    this.tvNum = tvNum;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no layout parameters until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is always the dialog's
    // own root. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivBalance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.tabVp2;
      // The generic result of findViewById is cast on assignment. A view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-view message.
      TabVp2View tabVp2 = rootView.findViewById(id);
      if (tabVp2 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogGiftBinding((ConstraintLayout) rootView, ivBalance, tabVp2, tvBalance, tvNum,
          tvRecharge, tvSend);
    }
    // getResourceName returns the full package:type/entry name. For example, a layout without
    // tvNum produces a message ending in ":id/tvNum". If tvNum and tvSend are both absent, only
    // tvNum is named, because the checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

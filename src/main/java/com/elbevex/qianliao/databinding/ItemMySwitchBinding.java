/*
 * Binds an item_my_switch tree: a SwitchCompat, a TextView and a plain View are resolved under a
 * ConstraintLayout root and held in final fields. The inflate overloads build the tree and call
 * bind. bind either returns a binding with every child present or throws NullPointerException
 * naming the first missing id.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class ItemMySwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a SwitchCompat or a subclass, since bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final SwitchCompat sOff;

  @NonNull
  public final TextView tv;

  /**
   * Plain View type, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View vOff;

  private ItemMySwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat sOff,
      @NonNull TextView tv, @NonNull View vOff) {
    this.rootView = rootView;
    this.sOff = sOff;
    this.tv = tv;
    this.vOff = vOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for the cast in
    // bind. The parent still provides layout params.
    View root = inflater.inflate(R.layout.item_my_switch, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.sOff;
      SwitchCompat sOff = rootView.findViewById(id);
      if (sOff == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vOff;
      View vOff = rootView.findViewById(id);
      if (vOff == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemMySwitchBinding((ConstraintLayout) rootView, sOff, tv, vOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

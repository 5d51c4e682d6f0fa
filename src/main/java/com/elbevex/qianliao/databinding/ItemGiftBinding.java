/*
 * Inflates or wraps the item_gift layout and resolves three required children by id into public
 * final fields. The public layout field holds the ConstraintLayout root itself. Both inflate
 * overloads end in bind, the only caller of the private constructor, so no field of a returned
 * binding is null.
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

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as the one getRoot() returns; bind takes it from the root itself rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ConstraintLayout layout, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.iv = iv;
    this.layout = layout;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, so bind gets the right
    // view; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a failed lookup reports that view; for example, if
    // name is missing, id is R.id.name at the break, because the layout step in between never
    // changes id.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // This cast runs before the name and price lookups, so a root of another type throws
      // ClassCastException even when those children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new ItemGiftBinding((ConstraintLayout) rootView, iv, layout, name, price);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

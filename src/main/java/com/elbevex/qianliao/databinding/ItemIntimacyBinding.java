/*
 * Inflates or wraps the item_intimacy layout and resolves five required children into public final
 * fields beside its ConstraintLayout root. The children are a RoundCornerImageView and four text
 * views. Both inflate overloads end in bind, the only caller of the private constructor, which
 * checks every child before building the binding. A returned binding therefore never holds a null
 * field, and the first child missing in lookup order is reported by its resource name.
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

public final class ItemIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvInitmacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemIntimacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivHead, @NonNull TextView tvIm, @NonNull TextView tvInitmacy,
      @NonNull TextView tvName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvIm = tvIm;
    this.tvInitmacy = tvInitmacy;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than the parent, so bind receives the
    // item itself; the parent, if non-null, still supplies layout params before the manual
    // addView.
    View root = inflater.inflate(R.layout.item_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimacyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the constructor, with id left at the
    // id last tried. For example, if ivHead and tvIm are found but tvInitmacy is not, id equals
    // R.id.tvInitmacy at the break and the message names it.
    missingId: {
      id = R.id.ivHead;
      // The return type of findViewById is inferred from this declaration, so a view with this id
      // but another class throws ClassCastException here instead of reaching the null check.
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvIm;
      TextView tvIm = rootView.findViewById(id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tvInitmacy;
      TextView tvInitmacy = rootView.findViewById(id);
      if (tvInitmacy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout; this is only
      // reached once all five children are found.
      return new ItemIntimacyBinding((ConstraintLayout) rootView, ivHead, tvIm, tvInitmacy, tvName,
          tvSex);
    }
    // getResourceName expands the failing numeric id to its package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the view_dynamic layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up fifteen
 * child views by ID and hands them, with the root, to the private constructor. Callers then read
 * the public fields instead of calling findViewById again. If any of those IDs is absent from the
 * layout, bind throws rather than returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class ViewDynamicBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final ImageView ivImmortal;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscuss;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  /**
   * The lookup in bind assigns this as an ImageView, so TextView methods are not available on this
   * field.
   */
  @NonNull
  public final ImageView tvRealName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvlook;

  @NonNull
  public final View vIm;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field always
   * refers to a view found in the bound hierarchy.
   */
  private ViewDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerImageView ivHead,
      @NonNull ImageView ivImmortal, @NonNull ImageView ivLike, @NonNull RecyclerView rv,
      @NonNull TextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvDiscuss,
      @NonNull TextView tvIm, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull ImageView tvRealName, @NonNull TextView tvSex, @NonNull TextView tvTime,
      @NonNull TextView tvlook, @NonNull View vIm) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivImmortal = ivImmortal;
    this.ivLike = ivLike;
    this.rv = rv;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvDiscuss = tvDiscuss;
    this.tvIm = tvIm;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
    this.tvlook = tvlook;
    this.vIm = vIm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflater cannot build LayoutParams for the root, so the root's
   * layout_ attributes are dropped; the caller must add the view to a container and give it
   * params.
   */
  @NonNull
  public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent, while the parent still lets the inflater give the root LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.view_dynamic, parent, false);
    // Attachment is done by hand after inflation; a null parent with attachToParent true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched, so a break leaves it naming the view that failed. For
    // example, if tvCity is absent, ivHead through rv are found, id is R.id.tvCity, and the
    // exception names it. Lookups stop at the first missing view, so only one is ever reported.
    int id;
    missingId: {
      id = R.id.ivHead;
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivImmortal;
      ImageView ivImmortal = rootView.findViewById(id);
      if (ivImmortal == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDiscuss;
      TextView tvDiscuss = rootView.findViewById(id);
      if (tvDiscuss == null) {
        break missingId;
      }

      id = R.id.tvIm;
      TextView tvIm = rootView.findViewById(id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      ImageView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvlook;
      TextView tvlook = rootView.findViewById(id);
      if (tvlook == null) {
        break missingId;
      }

      id = R.id.vIm;
      View vIm = rootView.findViewById(id);
      if (vIm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ViewDynamicBinding((ConstraintLayout) rootView, ivHead, ivImmortal, ivLike, rv,
          tvCity, tvContent, tvDiscuss, tvIm, tvLike, tvName, tvRealName, tvSex, tvTime, tvlook,
          vIm);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_full_screen_video layout: inflates it on request, then resolves twelve required
 * children into public final fields beside the ConstraintLayout root. The children are six image
 * views, a RoundCornerImageView, three text views, a TXCloudVideoView and a plain View. Both
 * inflate overloads end in bind, the only caller of the private constructor, so a returned binding
 * never holds a null field. Lookups run in field order and stop at the first absent id, which is
 * reported by name through a NullPointerException.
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

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ItemFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccost;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final ImageView ivIm;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSig;

  @NonNull
  public final TXCloudVideoView txVideoView;

  /**
   * Declared only as View, so a view of any class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View vBouttom;

  private ItemFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccost, @NonNull ImageView ivCall, @NonNull ImageView ivCover,
      @NonNull ImageView ivGift, @NonNull RoundCornerImageView ivHead, @NonNull ImageView ivIm,
      @NonNull ImageView ivPlay, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvSig, @NonNull TXCloudVideoView txVideoView, @NonNull View vBouttom) {
    this.rootView = rootView;
    this.ivAccost = ivAccost;
    this.ivCall = ivCall;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.ivIm = ivIm;
    this.ivPlay = ivPlay;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvSig = tvSig;
    this.txVideoView = txVideoView;
    this.vBouttom = vBouttom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params and must be added to a view by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the inflated root rather than the parent, so bind below
    // receives the item view itself; the parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.item_full_screen_video, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, after the parent's layout params were
      // applied during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, while id keeps
    // the id last tried. For example, if the first eleven lookups succeed and vBouttom is absent,
    // id is R.id.vBouttom when the break runs, so the message below names exactly that view.
    missingId: {
      id = R.id.ivAccost;
      ImageView ivAccost = rootView.findViewById(id);
      if (ivAccost == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // findViewById infers its return type from the declared local type, so a view with this id
      // but another class fails with ClassCastException here instead of yielding null.
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivIm;
      ImageView ivIm = rootView.findViewById(id);
      if (ivIm == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSig;
      TextView tvSig = rootView.findViewById(id);
      if (tvSig == null) {
        break missingId;
      }

      id = R.id.txVideoView;
      // As with ivHead, a view of another class under this id throws ClassCastException at this
      // assignment rather than reaching the null check.
      TXCloudVideoView txVideoView = rootView.findViewById(id);
      if (txVideoView == null) {
        break missingId;
      }

      id = R.id.vBouttom;
      View vBouttom = rootView.findViewById(id);
      if (vBouttom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; that cast is only reached after all twelve children are found.
      return new ItemFullScreenVideoBinding((ConstraintLayout) rootView, ivAccost, ivCall, ivCover,
          ivGift, ivHead, ivIm, ivPlay, tvFollow, tvName, tvSig, txVideoView, vBouttom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

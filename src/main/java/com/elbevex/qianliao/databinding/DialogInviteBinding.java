/*
 * Inflates the dialog_invite layout and binds fifteen of its views to public final fields
 * alongside the ConstraintLayout root. These include a nested ConstraintLayout, a
 * RoundCornerImageView, several ImageViews and TextViews, and two plain Views. Callers get an
 * instance only through inflate or bind. Both paths end in bind, which looks up every id before
 * building the object, so either all fifteen references are present or a NullPointerException
 * names the first absent id. The fields are final and set once in the private constructor, so a
 * binding always refers to the single tree it was built from.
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

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvit;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvQQz;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWXq;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View vbg;

  @NonNull
  public final View vbg1;

  private DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull RoundCornerImageView iv, @NonNull ImageView iv1, @NonNull ImageView ivClose,
      @NonNull ImageView ivQRCode, @NonNull TextView tvCopy, @NonNull TextView tvInvit,
      @NonNull TextView tvInviteCode, @NonNull TextView tvQQ, @NonNull TextView tvQQz,
      @NonNull TextView tvSave, @NonNull TextView tvWXq, @NonNull TextView tvWx,
      @NonNull View vbg, @NonNull View vbg1) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.ivQRCode = ivQRCode;
    this.tvCopy = tvCopy;
    this.tvInvit = tvInvit;
    this.tvInviteCode = tvInviteCode;
    this.tvQQ = tvQQ;
    this.tvQQz = tvQQz;
    this.tvSave = tvSave;
    this.tvWXq = tvWXq;
    this.tvWx = tvWx;
    this.vbg = vbg;
    this.vbg1 = vbg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The resulting root is standalone and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. This makes inflate return the
    // layout root that bind needs; returning the parent would make the lookups and the root cast
    // below operate on the wrong view.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv;
      // The assignment casts the found view to RoundCornerImageView. A view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInvit;
      TextView tvInvit = rootView.findViewById(id);
      if (tvInvit == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvQQz;
      TextView tvQQz = rootView.findViewById(id);
      if (tvQQz == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWXq;
      TextView tvWXq = rootView.findViewById(id);
      if (tvWXq == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.vbg;
      // Because this field is typed as plain View, any view carrying this id satisfies the lookup.
      // Only its absence stops the bind.
      View vbg = rootView.findViewById(id);
      if (vbg == null) {
        break missingId;
      }

      id = R.id.vbg1;
      View vbg1 = rootView.findViewById(id);
      if (vbg1 == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextViews here still
      // compiles but wires the wrong views to the fields. The order must match the constructor's
      // parameter list. The cast also requires the layout root to be a ConstraintLayout.
      return new DialogInviteBinding((ConstraintLayout) rootView, cl, iv, iv1, ivClose, ivQRCode,
          tvCopy, tvInvit, tvInviteCode, tvQQ, tvQQz, tvSave, tvWXq, tvWx, vbg, vbg1);
    }
    // For example, a layout lacking tvQQ, tvSave and vbg yields one message ending in ":id/tvQQ",
    // since the lookups run in declaration order and stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds sixteen children of the fragment_my layout to public final fields, with the
 * ConstraintLayout root held privately and exposed through getRoot. Instances come from inflate,
 * which builds the tree and forwards its root, or from bind on an existing tree. bind checks the
 * ids in field order from ivHead to vbgBootom and throws a NullPointerException naming the first
 * one not found. Because the constructor runs only after every lookup succeeds, no field of a
 * returned binding is null.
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

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Also the object that bind receives; it must be the layout's top ConstraintLayout, or the cast
   * in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Typed as ImageView, so the element carrying this id must be an ImageView or a subclass; any
   * other class makes its lookup throw ClassCastException.
   */
  @NonNull
  public final ImageView vEtInfo;

  /**
   * vGold, vHead and vbgBootom are plain Views, so any view class may carry these ids.
   */
  @NonNull
  public final View vGold;

  @NonNull
  public final View vHead;

  @NonNull
  public final View vbgBootom;

  /**
   * Only stores the references; bind has done every null check before calling it.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivHead, @NonNull ImageView ivReal,
      @NonNull ImageView ivRealName, @NonNull RecyclerView rv, @NonNull TextView tvFollow,
      @NonNull TextView tvId, @NonNull TextView tvIncome, @NonNull TextView tvIntimacy,
      @NonNull TextView tvLevel, @NonNull TextView tvLevel1, @NonNull TextView tvName,
      @NonNull TextView tvRecharge, @NonNull ImageView vEtInfo, @NonNull View vGold,
      @NonNull View vHead, @NonNull View vbgBootom) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivReal = ivReal;
    this.ivRealName = ivRealName;
    this.rv = rv;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvIncome = tvIncome;
    this.tvIntimacy = tvIntimacy;
    this.tvLevel = tvLevel;
    this.tvLevel1 = tvLevel1;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.vEtInfo = vEtInfo;
    this.vGold = vGold;
    this.vHead = vHead;
    this.vbgBootom = vbgBootom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the explicit addView below then attaches it at most once.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // If this is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup covers the root and all of its descendants, so the children may sit at any nesting
   * depth.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.ivHead;
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivReal;
      ImageView ivReal = rootView.findViewById(id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.ivRealName;
      ImageView ivRealName = rootView.findViewById(id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = rootView.findViewById(id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // tvLevel and tvLevel1 are distinct ids looked up separately; a layout that has only one of
      // them fails at the other.
      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel1;
      TextView tvLevel1 = rootView.findViewById(id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.vEtInfo;
      ImageView vEtInfo = rootView.findViewById(id);
      if (vEtInfo == null) {
        break missingId;
      }

      id = R.id.vGold;
      View vGold = rootView.findViewById(id);
      if (vGold == null) {
        break missingId;
      }

      id = R.id.vHead;
      View vHead = rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      id = R.id.vbgBootom;
      View vbgBootom = rootView.findViewById(id);
      if (vbgBootom == null) {
        break missingId;
      }

      return new FragmentMyBinding((ConstraintLayout) rootView, ivHead, ivReal, ivRealName, rv,
          tvFollow, tvId, tvIncome, tvIntimacy, tvLevel, tvLevel1, tvName, tvRecharge, vEtInfo,
          vGold, vHead, vbgBootom);
    }
    // For a missing tvRecharge, the message reads "Missing required view with ID:" followed by the
    // package-qualified name ending in id/tvRecharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the activity_editinfo layout, which sit under a RelativeLayout root and
 * include an included title section, as final fields on one object. The inflate overloads create
 * the tree and pass it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind resolves eleven IDs in a fixed order and stops at the first that is absent, so the
 * exception message names the earliest absent view in that order and never lists more than one.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class ActivityEditinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvLabel;

  /**
   * Binding for the included title view; the children of that section are resolved by
   * ActivityBaseTitleBinding, not by lookups in this class.
   */
  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvEtSig;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSig;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLabel;

  private ActivityEditinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView ivHead, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvLabel,
      @NonNull ActivityBaseTitleBinding titleLayou, @NonNull TextView tvData,
      @NonNull TextView tvEtSig, @NonNull TextView tvInfo, @NonNull TextView tvLabel,
      @NonNull TextView tvSig, @NonNull View vLabel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rvData = rvData;
    this.rvInfo = rvInfo;
    this.rvLabel = rvLabel;
    this.titleLayou = titleLayou;
    this.tvData = tvData;
    this.tvEtSig = tvEtSig;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvSig = tvSig;
    this.vLabel = vLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false, so the root gets LayoutParams from parent
    // while attaching stays under this method's control; attachToParent true with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_editinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditinfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHead;
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      // Looked up as a plain View rather than a concrete type because it is handed on to
      // ActivityBaseTitleBinding.bind, which resolves the children of that included view.
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvEtSig;
      TextView tvEtSig = rootView.findViewById(id);
      if (tvEtSig == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSig;
      TextView tvSig = rootView.findViewById(id);
      if (tvSig == null) {
        break missingId;
      }

      id = R.id.vLabel;
      View vLabel = rootView.findViewById(id);
      if (vLabel == null) {
        break missingId;
      }

      return new ActivityEditinfoBinding((RelativeLayout) rootView, ivHead, rvData, rvInfo, rvLabel,
          binding_titleLayou, tvData, tvEtSig, tvInfo, tvLabel, tvSig, vLabel);
    }
    // Example: if the layout has every view except tvSig, the checks pass through tvLabel, id is
    // left at R.id.tvSig, and the message ends in that ID's resource name in package:type/entry
    // form, reading "...:id/tvSig".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_invite layout in a typed holder for its views. A caller either inflates the
 * layout through one of the two inflate methods or passes an existing root to bind. Both paths end
 * in bind, which looks up every expected child by id and builds the holder only when all
 * twenty-two are found. The first missing id stops the lookup and is reported by resource name in
 * a NullPointerException, so removing or renaming one of these ids in the layout fails at bind
 * time rather than at first use.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beInviteButton;

  @NonNull
  public final EditText beInviteEt;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * the views it lists can be shown or hidden together through this one handle.
   */
  @NonNull
  public final Group beInviteGroup;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  @NonNull
  public final View bg5;

  @NonNull
  public final View bg6;

  @NonNull
  public final LoadRecyclerView loadRv;

  @NonNull
  public final TextView tipsInvite;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInvitCode;

  @NonNull
  public final Button tvInvite;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is what lets
   * each field be marked NonNull.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beInviteButton,
      @NonNull EditText beInviteEt, @NonNull Group beInviteGroup, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull View bg4, @NonNull View bg5, @NonNull View bg6,
      @NonNull LoadRecyclerView loadRv, @NonNull TextView tipsInvite, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvCopy, @NonNull TextView tvInvitCode, @NonNull Button tvInvite,
      @NonNull TextView tvRules, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.beInviteButton = beInviteButton;
    this.beInviteEt = beInviteEt;
    this.beInviteGroup = beInviteGroup;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bg6 = bg6;
    this.loadRv = loadRv;
    this.tipsInvite = tipsInvite;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvCopy = tvCopy;
    this.tvInvitCode = tvInvitCode;
    this.tvInvite = tvInvite;
    this.tvRules = tvRules;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // always refused here and done by addView below, so the returned root is the layout's own
    // view, never the parent.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, skipping the return, so the code after the block runs only on failure; for example,
    // if tvCopy is absent, id equals R.id.tvCopy when control reaches the name lookup below.
    missingId: {
      id = R.id.beInviteButton;
      TextView beInviteButton = rootView.findViewById(id);
      if (beInviteButton == null) {
        break missingId;
      }

      id = R.id.beInviteEt;
      EditText beInviteEt = rootView.findViewById(id);
      if (beInviteEt == null) {
        break missingId;
      }

      id = R.id.beInviteGroup;
      Group beInviteGroup = rootView.findViewById(id);
      if (beInviteGroup == null) {
        break missingId;
      }

      id = R.id.bg1;
      View bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = rootView.findViewById(id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      View bg4 = rootView.findViewById(id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg5;
      View bg5 = rootView.findViewById(id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bg6;
      View bg6 = rootView.findViewById(id);
      if (bg6 == null) {
        break missingId;
      }

      id = R.id.loadRv;
      LoadRecyclerView loadRv = rootView.findViewById(id);
      if (loadRv == null) {
        break missingId;
      }

      id = R.id.tipsInvite;
      TextView tipsInvite = rootView.findViewById(id);
      if (tipsInvite == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInvitCode;
      TextView tvInvitCode = rootView.findViewById(id);
      if (tvInvitCode == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      Button tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityInviteBinding((ConstraintLayout) rootView, beInviteButton, beInviteEt,
          beInviteGroup, bg1, bg2, bg3, bg4, bg5, bg6, loadRv, tipsInvite, tv1, tv2, tv3, tv4, tv5,
          tvCopy, tvInvitCode, tvInvite, tvRules, tvTitle, tvTitle1);
    }
    // getResourceName gives the package-qualified name of the failing id, so the exception message
    // names the exact layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

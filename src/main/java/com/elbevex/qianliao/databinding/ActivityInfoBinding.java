/*
 * Collects the views of the activity_info layout under a ConstraintLayout root into one object of
 * final fields. Among them are an AppBarLayout, a CollapsingToolbarLayout, a Banner, a TabVp2View,
 * a WaveView, an included top section and many TextViews. Callers get the object from inflate,
 * which creates the tree and passes it to bind, or from bind directly on an existing tree. bind
 * resolves twenty-one IDs in a fixed sequence; the first absent one ends the lookup and becomes
 * the ID in the thrown NullPointerException, so no binding is returned unless every lookup
 * succeeds.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.baselib.view.WaveView;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.TabVp2View;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout coll;

  @NonNull
  public final ImageView ivAudio;

  /**
   * The field name differs from its resource ID: this one is looked up as R.id.iv_real and
   * ivRealName below as R.id.iv_realName, so renaming either ID in the layout means changing the
   * lookup in bind, while the field can keep its name.
   */
  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final TabVp2View tabVp2;

  /**
   * Holds the binding for the included view under R.id.topView rather than that view itself, so
   * its children are reached through ActivityBaseTitleBinding's own fields.
   */
  @NonNull
  public final ActivityBaseTitleBinding topView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSayHello;

  @NonNull
  public final TextView tvSig;

  @NonNull
  public final TextView tvpos;

  /**
   * vAudio, vLine and vSayHello are typed as plain View, so they carry no widget-specific API.
   */
  @NonNull
  public final View vAudio;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSayHello;

  @NonNull
  public final WaveView waveView;

  /**
   * Takes the root first, then every child in the same order bind resolves them; adding a view to
   * the layout means adding it here, to the field list and to bind in the matching position.
   */
  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout coll, @NonNull ImageView ivAudio,
      @NonNull ImageView ivReal, @NonNull ImageView ivRealName, @NonNull TabVp2View tabVp2,
      @NonNull ActivityBaseTitleBinding topView, @NonNull TextView tvAge,
      @NonNull TextView tvAudio, @NonNull TextView tvCall, @NonNull TextView tvGift,
      @NonNull TextView tvIm, @NonNull TextView tvName, @NonNull TextView tvSayHello,
      @NonNull TextView tvSig, @NonNull TextView tvpos, @NonNull View vAudio, @NonNull View vLine,
      @NonNull View vSayHello, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.coll = coll;
    this.ivAudio = ivAudio;
    this.ivReal = ivReal;
    this.ivRealName = ivRealName;
    this.tabVp2 = tabVp2;
    this.topView = topView;
    this.tvAge = tvAge;
    this.tvAudio = tvAudio;
    this.tvCall = tvCall;
    this.tvGift = tvGift;
    this.tvIm = tvIm;
    this.tvName = tvName;
    this.tvSayHello = tvSayHello;
    this.tvSig = tvSig;
    this.tvpos = tvpos;
    this.vAudio = vAudio;
    this.vLine = vLine;
    this.vSayHello = vSayHello;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is supplied the inflater is told not to attach, so the root gets
    // LayoutParams from parent but joins it only through the addView below; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error path with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coll;
      CollapsingToolbarLayout coll = rootView.findViewById(id);
      if (coll == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      // The ID uses underscores while the field is ivReal, so an error for this view would end in
      // id/iv_real.
      id = R.id.iv_real;
      ImageView ivReal = rootView.findViewById(id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_realName;
      ImageView ivRealName = rootView.findViewById(id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.tabVp2;
      TabVp2View tabVp2 = rootView.findViewById(id);
      if (tabVp2 == null) {
        break missingId;
      }

      id = R.id.topView;
      // Fetched as a plain View and only then wrapped, because ActivityBaseTitleBinding.bind takes
      // the included layout's root and resolves that layout's own children.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }
      ActivityBaseTitleBinding binding_topView = ActivityBaseTitleBinding.bind(topView);

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvIm;
      TextView tvIm = rootView.findViewById(id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSayHello;
      TextView tvSayHello = rootView.findViewById(id);
      if (tvSayHello == null) {
        break missingId;
      }

      id = R.id.tvSig;
      TextView tvSig = rootView.findViewById(id);
      if (tvSig == null) {
        break missingId;
      }

      id = R.id.tvpos;
      TextView tvpos = rootView.findViewById(id);
      if (tvpos == null) {
        break missingId;
      }

      id = R.id.vAudio;
      View vAudio = rootView.findViewById(id);
      if (vAudio == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vSayHello;
      View vSayHello = rootView.findViewById(id);
      if (vSayHello == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded; the (ConstraintLayout) cast then
      // assumes the layout's root type and throws ClassCastException for any other.
      return new ActivityInfoBinding((ConstraintLayout) rootView, appBar, banner, coll, ivAudio,
          ivReal, ivRealName, tabVp2, binding_topView, tvAge, tvAudio, tvCall, tvGift, tvIm, tvName,
          tvSayHello, tvSig, tvpos, vAudio, vLine, vSayHello, waveView);
    }
    // Example: if the layout lacks both tvCall and tvIm, the first failing check is tvCall, so id
    // still holds R.id.tvCall and the message names only that ID, ending in id/tvCall; tvIm is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_my_level layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout detached and then passes
 * the root to bind. bind looks up every required id in turn and constructs the holder only when
 * all of them are found; the first absent id aborts with a NullPointerException naming it. The
 * root must be a ConstraintLayout, since bind casts it. The included title block is wrapped in its
 * own ActivityBaseTitleBinding rather than kept as a plain View, and every field is final and set
 * once in the private constructor.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

/**
 * Use this instance to enclose all of the child views
 * of the inflated layout. This allows developers to access child-views
 * directly, rather than searching the view-tree using findViewById().
 */
@SuppressWarnings("unused")
public final class ActivityMyLevelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which returns this same
   * field on every call as the ViewBinding contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView iv;

  /**
   * Nested binding for the included title block, built in bind from the view found under
   * R.id.titleLayou rather than stored as that raw View.
   */
  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final View v;

  @NonNull
  public final View v3;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityMyLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView iv, @NonNull ActivityBaseTitleBinding titleLayou,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvLevel, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull View v, @NonNull View v3) {
    this.rootView = rootView;
    this.iv = iv;
    this.titleLayou = titleLayou;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvLevel = tvLevel;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.v = v;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root belongs to no view group until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root itself,
    // which bind needs, rather than the parent; parent, when given, only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as that view is a ConstraintLayout
   * containing every id checked below; otherwise it throws.
   */
  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order and id is reassigned before each lookup, so at a break it still
    // holds the id that failed. For example, with tv1 and tvValue2 both absent, the checks stop at
    // tv1 and only that name is reported.
    missingId: {
      id = R.id.iv;
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so the titleLayou field receives a binding object
      // for the included layout instead of the plain View.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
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

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups succeeded; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityMyLevelBinding((ConstraintLayout) rootView, iv, binding_titleLayou, tv,
          tv1, tv2, tv3, tv4, tvLevel, tvTips1, tvTips2, tvTitle1, tvTitle2, tvValue1, tvValue2,
          tvValue3, tvValue4, v, v3);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception message identifies the view by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_main layout to typed fields so callers reach them without
 * repeated lookups. Callers get an instance from one of the two inflate methods, which build the
 * view tree and hand its root to bind, or they call bind directly on a tree that already exists.
 * bind resolves thirteen child ids under the root and stops with a NullPointerException naming the
 * first one it cannot find. Only when all of them resolve does it run the private constructor, so
 * a returned binding holds no null field.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.TabVp2View;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to this type,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout giftlView;

  @NonNull
  public final RoundCornerImageView iv1;

  @NonNull
  public final RoundCornerImageView iv2;

  @NonNull
  public final ImageView ivbg1;

  @NonNull
  public final ImageView ivbg2;

  @NonNull
  public final TabVp2View tabVp2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final ConstraintLayout vGift1;

  @NonNull
  public final ConstraintLayout vGift2;

  @NonNull
  public final View vSearch;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout giftlView,
      @NonNull RoundCornerImageView iv1, @NonNull RoundCornerImageView iv2,
      @NonNull ImageView ivbg1, @NonNull ImageView ivbg2, @NonNull TabVp2View tabVp2,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull ConstraintLayout vGift1, @NonNull ConstraintLayout vGift2,
      @NonNull View vSearch) {
    this.rootView = rootView;
    this.giftlView = giftlView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivbg1 = ivbg1;
    this.ivbg2 = ivbg2;
    this.tabVp2 = tabVp2;
    this.text1 = text1;
    this.text2 = text2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.vGift1 = vGift1;
    this.vGift2 = vGift2;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent without adding the view; the add happens below only when asked, so the tree is never
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns the binding only when all are
   * found; calling it on a tree from a different layout fails at the first id that layout lacks.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.giftlView;
      LinearLayout giftlView = rootView.findViewById(id);
      if (giftlView == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundCornerImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundCornerImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivbg1;
      ImageView ivbg1 = rootView.findViewById(id);
      if (ivbg1 == null) {
        break missingId;
      }

      id = R.id.ivbg2;
      ImageView ivbg2 = rootView.findViewById(id);
      if (ivbg2 == null) {
        break missingId;
      }

      id = R.id.tabVp2;
      TabVp2View tabVp2 = rootView.findViewById(id);
      if (tabVp2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.vGift1;
      ConstraintLayout vGift1 = rootView.findViewById(id);
      if (vGift1 == null) {
        break missingId;
      }

      id = R.id.vGift2;
      ConstraintLayout vGift2 = rootView.findViewById(id);
      if (vGift2 == null) {
        break missingId;
      }

      id = R.id.vSearch;
      View vSearch = rootView.findViewById(id);
      if (vSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every id was found.
      return new FragmentMainBinding((ConstraintLayout) rootView, giftlView, iv1, iv2, ivbg1, ivbg2,
          tabVp2, text1, text2, tvTime1, tvTime2, vGift1, vGift2, vSearch);
    }
    // getResourceName turns the numeric id into its package-qualified name, so a missing tvTime1
    // yields a message ending in id/tvTime1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

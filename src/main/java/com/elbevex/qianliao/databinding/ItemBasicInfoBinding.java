/*
 * Binds the item_basic_info layout, casting its root to ConstraintLayout and exposing an ImageView
 * and two TextViews by their IDs. inflate creates the tree and passes it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first ID it cannot
 * find.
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

import com.elbevex.qianliao.R;

public final class ItemBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  private ItemBasicInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root's layout_* attributes have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, not the inflater, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run iv, tv, tvTitle. If tv and tvTitle are both absent, the message names tv.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemBasicInfoBinding((ConstraintLayout) rootView, iv, tv, tvTitle);
    }
    // getResourceName turns the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the item_look_photo layout and resolves its one required child, found under
 * R.id.iv, into a public final field beside the ConstraintLayout root. Both inflate overloads end
 * in bind, the only caller of the private constructor, so a returned binding never holds a null
 * field.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.tencent.qcloud.tuikit.tuichat.component.photoview.view.PhotoView;

public final class ItemLookPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView iv;

  private ItemLookPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, which is the view bind
    // must search; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.item_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is looked up, so any break leaves id at R.id.iv and the exception below names
    // that id.
    missingId: {
      id = R.id.iv;
      PhotoView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemLookPhotoBinding((ConstraintLayout) rootView, iv);
    }
    // getResourceName turns the id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

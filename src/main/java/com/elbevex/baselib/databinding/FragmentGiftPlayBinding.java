/*
 * Binds the fragment_gift_play layout: a ConstraintLayout root holding one SVGAImageView from the
 * SVGA player library, the view that shows the animation. inflate creates the tree without
 * attaching it, optionally adds it to parent, then calls bind. bind looks up svga_image and throws
 * with that ID's name if it is missing.
 */
package com.elbevex.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import com.elbevex.baselib.R;

public final class FragmentGiftPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaImage;

  private FragmentGiftPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_play, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_image;
      // findViewById's generic return lets the result be assigned straight to SVGAImageView; a
      // view with this ID but a different class would fail with ClassCastException.
      SVGAImageView svgaImage = rootView.findViewById(id);
      if (svgaImage == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new FragmentGiftPlayBinding((ConstraintLayout) rootView, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

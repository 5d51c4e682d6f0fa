/*
 * Binds the teen-mode explanation layout: a headline, an ImageView, two TextViews and a nested
 * title binding under a ConstraintLayout root. The constraintLayout field refers to the root
 * itself, not to a child. inflate builds the tree and hands it to bind. bind casts the root first,
 * then resolves the children in order and throws naming the first missing id. The holder keeps
 * only final references to that one tree.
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
import com.elbevex.qianliao.R;

public final class FragmentTeenModeExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root into it, so no child lookup is made
   * for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvOpenTeenMode;

  private FragmentTeenModeExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView headline, @NonNull ImageView iv,
      @NonNull ActivityBaseTitleBinding titleLayou, @NonNull TextView tvExplain,
      @NonNull TextView tvOpenTeenMode) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.headline = headline;
    this.iv = iv;
    this.titleLayou = titleLayou;
    this.tvExplain = tvExplain;
    this.tvOpenTeenMode = tvOpenTeenMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenModeExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenModeExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below; a null parent with
    // attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.fragment_teen_mode_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenModeExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, ahead of every findViewById.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      // The title include is wrapped as a binding once it is found to be non-null.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvOpenTeenMode;
      TextView tvOpenTeenMode = rootView.findViewById(id);
      if (tvOpenTeenMode == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as constraintLayout.
      return new FragmentTeenModeExplainBinding((ConstraintLayout) rootView, constraintLayout,
          headline, iv, binding_titleLayou, tvExplain, tvOpenTeenMode);
    }
    // Since the root itself needs no lookup, id is always one of the five child ids. For example,
    // a missing tvExplain after headline, iv and titleLayou resolve gives R.id.tvExplain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

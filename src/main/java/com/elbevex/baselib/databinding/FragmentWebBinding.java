/*
 * Binds the fragment_web layout: a progress bar, a tips text, a nested title bar bound through
 * ActivityBaseTitleBinding, and a WebView, all under a ConstraintLayout root. bind checks the IDs
 * in a fixed order: progress_bar, tv_tips, v_title, web_view. The first missing one decides the
 * exception message. The nested title binding is created before web_view is checked, so a missing
 * WebView still throws after the title was bound.
 */
package com.elbevex.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ActivityBaseTitleBinding vTitle;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTips, @NonNull ActivityBaseTitleBinding vTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
    this.vTitle = vTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; if attaching is requested,
    // the view is added to parent in the next step.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // dialog_tips_img also uses tv_tips; findViewById searches only below rootView, so the same
      // ID in another layout does not interfere.
      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_title;
      // Looked up as a plain View because the title is an included layout that is wrapped in its
      // own binding on the next line.
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      ActivityBaseTitleBinding binding_vTitle = ActivityBaseTitleBinding.bind(vTitle);

      // Checked last; if both tv_tips and web_view were missing, the thrown message would name
      // tv_tips because the first break wins.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; progressBar, tvTips, the title binding and
      // webView are all non-null at this point.
      return new FragmentWebBinding((ConstraintLayout) rootView, progressBar, tvTips,
          binding_vTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

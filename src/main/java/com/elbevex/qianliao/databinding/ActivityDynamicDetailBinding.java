/*
 * Binds the activity_dynamic_detail layout, whose root is a PanelSwitchLayout, to typed fields for
 * its content container, panel container and panel, edit row, tab pager and other child views.
 * inflate produces the root unattached, adds it to the parent on request, and calls bind. bind
 * looks up eleven ids in order and fails on the first absent one with a NullPointerException
 * naming it. switchLayout is not looked up by id: it is the root itself.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.DynamicView;
import com.elbevex.qianliao.view.TabVp2View;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final PanelSwitchLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout coll;

  @NonNull
  public final RelativeContentContainer contentContainer;

  @NonNull
  public final DynamicView dynamicView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelView;

  /**
   * Refers to the same object as rootView, so getRoot() and switchLayout are interchangeable.
   */
  @NonNull
  public final PanelSwitchLayout switchLayout;

  @NonNull
  public final TabVp2View tabVp2;

  @NonNull
  public final TextView tvSend;

  /**
   * Declared as plain View, so the element with this id may be of any view class.
   */
  @NonNull
  public final View vKeyboard;

  private ActivityDynamicDetailBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull CollapsingToolbarLayout coll, @NonNull RelativeContentContainer contentContainer,
      @NonNull DynamicView dynamicView, @NonNull ConstraintLayout editLayout, @NonNull EditText et,
      @NonNull ImageView ivFace, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelView, @NonNull PanelSwitchLayout switchLayout,
      @NonNull TabVp2View tabVp2, @NonNull TextView tvSend, @NonNull View vKeyboard) {
    this.rootView = rootView;
    this.coll = coll;
    this.contentContainer = contentContainer;
    this.dynamicView = dynamicView;
    this.editLayout = editLayout;
    this.et = et;
    this.ivFace = ivFace;
    this.panelContainer = panelContainer;
    this.panelView = panelView;
    this.switchLayout = switchLayout;
    this.tabVp2 = tabVp2;
    this.tvSend = tvSend;
    this.vKeyboard = vKeyboard;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break with id set leaves this block and jumps to the resource-name lookup and throw after
    // it.
    missingId: {
      id = R.id.coll;
      CollapsingToolbarLayout coll = rootView.findViewById(id);
      if (coll == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeContentContainer contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dynamicView;
      DynamicView dynamicView = rootView.findViewById(id);
      if (dynamicView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panelView;
      PanelView panelView = rootView.findViewById(id);
      if (panelView == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so this step cannot break out. A
      // root that is not a PanelSwitchLayout throws ClassCastException here instead.
      PanelSwitchLayout switchLayout = (PanelSwitchLayout) rootView;

      id = R.id.tabVp2;
      TabVp2View tabVp2 = rootView.findViewById(id);
      if (tabVp2 == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, all eleven looked-up views plus the root are available.
      id = R.id.vKeyboard;
      View vKeyboard = rootView.findViewById(id);
      if (vKeyboard == null) {
        break missingId;
      }

      // rootView and switchLayout receive the same object, one as the root and one as the public
      // field.
      return new ActivityDynamicDetailBinding((PanelSwitchLayout) rootView, coll, contentContainer,
          dynamicView, editLayout, et, ivFace, panelContainer, panelView, switchLayout, tabVp2,
          tvSend, vKeyboard);
    }
    // For example, if panelView is absent, coll through panelContainer succeed, id holds
    // R.id.panelView, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

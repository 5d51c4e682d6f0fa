/*
 * Declares the typed view fields and the RegisterVm variable for the registration layout, and
 * leaves setVm to a subclass. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_register. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use the shorter forms and the
 * deprecated ones only add the explicit component.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.model.RegisterVm;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup roundGroup;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView txErr;

  /**
   * Holds the current model. setVm in the subclass writes it and marks it dirty, while getVm only
   * returns it, which gives null before any model is set.
   */
  @Bindable
  public RegisterVm mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and is handed to the
   * base class to size its registrations; the view arguments are stored exactly as given.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInviteCode, EditText etName, ImageView ivPhoto, RadioButton rb1, RadioButton rb2,
      RadioGroup roundGroup, TextView tvBirthday, TextView tvLogin, TextView tvName,
      TextView tvRandom, TextView txErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInviteCode = etInviteCode;
    this.etName = etName;
    this.ivPhoto = ivPhoto;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.roundGroup = roundGroup;
    this.tvBirthday = tvBirthday;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvRandom = tvRandom;
    this.txErr = txErr;
  }

  /**
   * Implementations store vm in mVm and schedule a rebind, so the views pick up the new model on
   * the next pass.
   */
  public abstract void setVm(@Nullable RegisterVm vm);

  @Nullable
  public RegisterVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the returned object already
    // holds every view field; with attachToRoot true the tree is also added to root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build around the given view.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

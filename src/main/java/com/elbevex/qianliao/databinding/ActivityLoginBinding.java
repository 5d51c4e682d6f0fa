/*
 * Declares the data-binding holder for activity_login: six view references and a LoginVm variable
 * whose setter a concrete subclass implements. Every static factory ends in ViewDataBinding, which
 * inflates or binds the layout and returns the concrete binding. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.model.LoginVm;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  /**
   * The current view model, read through getVm and assigned by the subclass's setVm; it is null
   * until a model is set.
   */
  @Bindable
  public LoginVm mVm;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, ImageView ivBack, TextView tvLog, TextView tvLogin,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvLog = tvLog;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }

  /**
   * The implementation stores the model and marks the bindings dirty, so the next rebind reads
   * every bound value from the new model.
   */
  public abstract void setVm(@Nullable LoginVm Vm);

  @Nullable
  public LoginVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding creates the binding registered for R.layout.activity_login, so the object
    // returned is a concrete subclass of this abstract type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that ViewDataBinding.bind produces for R.layout.activity_login to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

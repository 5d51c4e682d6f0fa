/*
 * The static inflate and bind calls pass R.layout.activity_search and DataBindingUtil's default
 * component to the data-binding runtime, which returns the concrete subclass for that layout. The
 * views come in once through the constructor and never change. The view model is the only mutable
 * part: it is written through the abstract setVm, so the subclass can schedule a rebind, and getVm
 * reads it back as stored.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.model.SearchVm;

/**
 * Holds the views of activity_search plus the bound SearchVm; ActivitySearchBindingImpl does the
 * binding.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected SearchVm mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rv, TextView tvNoData, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
  }

  public abstract void setVm(@Nullable SearchVm vm);

  @Nullable
  public SearchVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that was already inflated from activity_search instead of inflating a new one.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return (ActivitySearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}

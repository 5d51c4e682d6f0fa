/*
 * Binds the report layout, whose ConstraintLayout root holds an EditText, a RoundCornerImageView,
 * a RecyclerView, a nested title binding and five TextViews. Both inflate overloads lead into
 * bind, which resolves the nine children in declaration order. It constructs the holder only when
 * every lookup succeeds. A failed lookup jumps out of the labeled block and is reported by
 * resource name, so the exception names the earliest missing child, not all of them.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

/**
 * Instances come only from bind, because the constructor is private; the fields are public and
 * final for direct read access.
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ActivityBaseTitleBinding titleLayou;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSub;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull RoundCornerImageView iv, @NonNull RecyclerView rv,
      @NonNull ActivityBaseTitleBinding titleLayou, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAdd, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.et = et;
    this.iv = iv;
    this.rv = rv;
    this.titleLayou = titleLayou;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAdd = tvAdd;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv;
      // findViewById returns the type the variable asks for, so a view with this id that is not a
      // RoundCornerImageView throws ClassCastException here instead of reaching the missing-view
      // message.
      RoundCornerImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleLayou;
      View titleLayou = rootView.findViewById(id);
      if (titleLayou == null) {
        break missingId;
      }
      // The title include is found as a plain View and then wrapped, so the constructor receives a
      // binding for it.
      ActivityBaseTitleBinding binding_titleLayou = ActivityBaseTitleBinding.bind(titleLayou);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      // The five TextViews share one type, so reordering these arguments would still compile but
      // would store views under the wrong fields; the order must match the constructor's
      // parameters.
      return new FragmentReportBinding((ConstraintLayout) rootView, et, iv, rv,
          binding_titleLayou, tv1, tv2, tv3, tvAdd, tvSub);
    }
    // For example, if et, iv and rv resolve but titleLayou is absent, id still equals
    // R.id.titleLayou, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the fourteen child views of an item_main_list tree plus its
 * ConstraintLayout root. A row can then be filled without repeated lookups. The inflate overloads
 * create the tree and hand it to bind, which looks each id up in a fixed order. If an id is
 * absent, bind throws NullPointerException naming the first missing one; otherwise it builds the
 * binding. The fields are final and checked before construction, so a returned binding holds no
 * null view.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.baselib.view.WaveView;
import com.elbevex.qianliao.R;

public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final ImageView ivImmortal;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvAccost;

  @NonNull
  public final TextView tvName;

  /**
   * The layout's view with this id must be an ImageView or a subclass, because bind assigns the
   * lookup result to this type and a mismatch fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvRealName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSig;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final TextView tvVoice;

  /**
   * Declared as plain View, so whatever view class the layout uses for this id is accepted by the
   * lookup in bind.
   */
  @NonNull
  public final View vAudio;

  /**
   * A ConstraintLayout Group is itself a View subclass, which is why findViewById can return it
   * like the other children.
   */
  @NonNull
  public final Group vGroup;

  @NonNull
  public final WaveView waveView;

  private ItemMainListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull RoundCornerImageView ivHead, @NonNull ImageView ivImmortal,
      @NonNull ImageView ivVoice, @NonNull TextView tvAccost, @NonNull TextView tvName,
      @NonNull ImageView tvRealName, @NonNull TextView tvSex, @NonNull TextView tvSig,
      @NonNull AppCompatTextView tvState, @NonNull TextView tvVoice, @NonNull View vAudio,
      @NonNull Group vGroup, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivHead = ivHead;
    this.ivImmortal = ivImmortal;
    this.ivVoice = ivVoice;
    this.tvAccost = tvAccost;
    this.tvName = tvName;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
    this.tvSig = tvSig;
    this.tvState = tvState;
    this.tvVoice = tvVoice;
    this.vAudio = vAudio;
    this.vGroup = vGroup;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root instead of the parent,
    // which the ConstraintLayout cast in bind relies on. The parent still provides layout params.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    // Attaching requires a non-null parent; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. The checks go in this order, so if
      // both cv and waveView were absent, only cv would be reported.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundCornerImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivImmortal;
      ImageView ivImmortal = rootView.findViewById(id);
      if (ivImmortal == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tvAccost;
      TextView tvAccost = rootView.findViewById(id);
      if (tvAccost == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRealName;
      ImageView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSig;
      TextView tvSig = rootView.findViewById(id);
      if (tvSig == null) {
        break missingId;
      }

      id = R.id.tvState;
      // The view found under this id must be an AppCompatTextView or a subclass. A plain TextView
      // with this id would make the assignment throw ClassCastException.
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.vAudio;
      View vAudio = rootView.findViewById(id);
      if (vAudio == null) {
        break missingId;
      }

      id = R.id.vGroup;
      Group vGroup = rootView.findViewById(id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a view whose root is not a
      // ConstraintLayout.
      return new ItemMainListBinding((ConstraintLayout) rootView, cv, ivHead, ivImmortal, ivVoice,
          tvAccost, tvName, tvRealName, tvSex, tvSig, tvState, tvVoice, vAudio, vGroup, waveView);
    }
    // getResourceName returns the package-qualified "package:id/name" form. A missing tvSig, for
    // example, produces the message "Missing required view with ID: " followed by that package
    // prefix and "id/tvSig".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

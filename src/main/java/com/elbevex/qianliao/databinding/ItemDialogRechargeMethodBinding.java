/*
 * Gives typed access to the ImageView and title text view of the item_dialog_recharge_method
 * layout. Callers either inflate it, optionally adding it to a parent, or pass an existing root to
 * bind. Both routes go through bind, which checks that each required child exists before building
 * the binding.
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

import com.elbevex.qianliao.R;

public final class ItemDialogRechargeMethodBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    ImageView iv;
    public final @NonNull
    TextView tvTitle;

    private ItemDialogRechargeMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemDialogRechargeMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemDialogRechargeMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_recharge_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemDialogRechargeMethodBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.iv;
            // A null result means no view with this ID exists anywhere under rootView, and the
            // labelled break then reports R.id.iv as missing.
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDialogRechargeMethodBinding((ConstraintLayout) rootView, iv, tvTitle);
        }
        // id still holds the last ID tried, which is the one that came back null, since every
        // earlier lookup succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a RoundCornerImageView and two text views in the item_dynamic_like layout.
 * inflate creates the root detached, adds it to parent only when attachToParent is true, then
 * calls bind. bind resolves ivHead, tvName and tvTime in that order and throws naming the first
 * absent ID; otherwise it wraps the ConstraintLayout root.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

public final class ItemDynamicLikeBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    RoundCornerImageView ivHead;
    public final @NonNull
    TextView tvName;
    public final @NonNull
    TextView tvTime;

    private ItemDynamicLikeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerImageView ivHead,
                                   @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; passing null skips them, and attaching is
        // still left to the check below.
        View root = inflater.inflate(R.layout.item_dynamic_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemDynamicLikeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.ivHead;
            // The target type is RoundCornerImageView, so the view under R.id.ivHead must be that
            // class or a subclass, or the assignment throws a ClassCastException.
            RoundCornerImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when no lookup returned null, so every field of the new binding is
            // non-null as its annotation states.
            return new ItemDynamicLikeBinding((ConstraintLayout) rootView, ivHead, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the seven child views of the item_dynamic_reply layout: two image views
 * and five text views under a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, attach it to parent only when asked, and end in bind. bind looks the children up one
 * by one in a fixed order and abandons the search at the first missing view. So a layout lacking
 * several IDs reports only the earliest in that order; for example, without tvLike and tvTime only
 * tvLike is named.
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

import com.elbevex.baselib.view.RoundCornerImageView;
import com.elbevex.qianliao.R;

/**
 * Fields are public and final, so callers read the views directly and cannot swap them after
 * binding.
 */
public final class ItemDynamicReplyBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    RoundCornerImageView ivHead;
    public final @NonNull
    ImageView ivLike;
    public final @NonNull
    TextView tvAuthor;
    public final @NonNull
    TextView tvContent;
    public final @NonNull
    TextView tvLike;
    public final @NonNull
    TextView tvName;
    public final @NonNull
    TextView tvTime;

    /**
     * Private, so the only way to obtain an instance is through bind, which has already checked
     * that none of the arguments is null.
     */
    private ItemDynamicReplyBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RoundCornerImageView ivHead, @NonNull ImageView ivLike,
                                    @NonNull TextView tvAuthor, @NonNull TextView tvContent,
                                    @NonNull TextView tvLike, @NonNull TextView tvName,
                                    @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemDynamicReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemDynamicReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false still lets the inflater build layout params
        // for the root, which a null parent would not.
        View root = inflater.inflate(R.layout.item_dynamic_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemDynamicReplyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.ivHead;
            // The target type is RoundCornerImageView, so the view with this ID must be of that
            // class or the assignment throws a ClassCastException before the null check.
            RoundCornerImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tvAuthor;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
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

            // Constructor arguments are passed in lookup order, which matches the field order.
            return new ItemDynamicReplyBinding((ConstraintLayout) rootView, ivHead, ivLike, tvAuthor,
                    tvContent, tvLike, tvName, tvTime);
        }
        // Example message: Missing required view with ID: com.elbevex.qianliao:id/tvContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

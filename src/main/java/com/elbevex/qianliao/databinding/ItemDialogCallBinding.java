/*
 * Gives typed access to an ImageView and two text views in the item_dialog_call layout. inflate
 * produces a detached root, attaches it only when asked, and hands it to bind. bind resolves iv,
 * tvPrice and tvTitle in that order and throws a NullPointerException naming the first absent ID;
 * otherwise it wraps the ConstraintLayout root.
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

/**
 * Every field is final and set once in the private constructor, so a binding can only be obtained
 * through inflate or bind.
 */
public final class ItemDialogCallBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    ImageView iv;
    public final @NonNull
    TextView tvPrice;
    public final @NonNull
    TextView tvTitle;

    private ItemDialogCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
                                  @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemDialogCallBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_call, parent, false);
        if (attachToParent) {
            // Without this call the root would stay detached even though parent was passed,
            // because inflation used attachToRoot false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemDialogCallBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the root must be a
            // ConstraintLayout or the cast throws.
            return new ItemDialogCallBinding((ConstraintLayout) rootView, iv, tvPrice, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

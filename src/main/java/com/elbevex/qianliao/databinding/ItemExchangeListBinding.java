/*
 * Gives typed access to an ImageView and two text views in the item_exchange_list layout. inflate
 * creates the root detached, adds it to parent when attachToParent is true, and passes it to bind.
 * bind resolves iv, tv1 and tv2 in that order and throws a NullPointerException naming the first
 * absent ID; otherwise it wraps the ConstraintLayout root.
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

public final class ItemExchangeListBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    ImageView iv;
    public final @NonNull
    TextView tv1;
    public final @NonNull
    TextView tv2;

    private ItemExchangeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
                                    @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Returns the same ConstraintLayout passed to bind, the view callers add to a container when
     * they inflated without attaching.
     */
    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_exchange_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemExchangeListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            // Lookups run in field order, and each later one is skipped once an earlier one fails.
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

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

            return new ItemExchangeListBinding((ConstraintLayout) rootView, iv, tv1, tv2);
        }
        // The name is resolved only on failure, so the successful path does nothing but the
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

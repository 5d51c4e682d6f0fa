/*
 * Gives typed access to three text views of the item_dynamic_recovery layout. inflate creates the
 * root detached, attaches it only when asked, and hands it to bind. bind resolves tvDelete,
 * tvReply and tvReport in that order, and a missing one ends the search, so only the first absent
 * ID is named in the NullPointerException.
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

import com.elbevex.qianliao.R;

/**
 * Holds references only, with no state beyond the views found at bind time, so any text or
 * listeners must be set on these views directly.
 */
public final class ItemDynamicRecoveryBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    TextView tvDelete;
    public final @NonNull
    TextView tvReply;
    public final @NonNull
    TextView tvReport;

    private ItemDynamicRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDelete,
                                       @NonNull TextView tvReply, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvReply = tvReply;
        this.tvReport = tvReport;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemDynamicRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemDynamicRecoveryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dynamic_recovery, parent, false);
        // The root is attached after inflation rather than during it, so bind always runs on the
        // inflated root and never on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemDynamicRecoveryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.tvDelete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = rootView.findViewById(id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tvReport;
            TextView tvReport = rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new ItemDynamicRecoveryBinding((ConstraintLayout) rootView, tvDelete, tvReply,
                    tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

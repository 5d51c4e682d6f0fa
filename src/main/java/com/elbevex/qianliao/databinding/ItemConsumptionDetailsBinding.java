/*
 * Gives typed access to the five text views of the item_consumption_details layout, which has a
 * ConstraintLayout root. The two inflate overloads share one path: the short one passes a null
 * parent and no attaching, and the long one inflates detached and then adds the root to parent
 * itself. Both end in bind. bind looks the children up in a fixed order and stops at the first one
 * missing, so only that ID appears in the error even if later ones are missing too.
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

public final class ItemConsumptionDetailsBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    public final @NonNull
    TextView tvBalance;
    public final @NonNull
    TextView tvCoinType;
    public final @NonNull
    TextView tvName;
    public final @NonNull
    TextView tvState;
    public final @NonNull
    TextView tvTime;

    private ItemConsumptionDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBalance,
                                          @NonNull TextView tvCoinType, @NonNull TextView tvName,
                                          @NonNull TextView tvState, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvCoinType = tvCoinType;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_consumption_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these IDs, so it can also wrap a root that was
     * inflated by other code.
     */
    public static @NonNull ItemConsumptionDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.tvBalance;
            // findViewById searches rootView and all of its descendants, so these views may sit at
            // any depth under the root.
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCoinType;
            TextView tvCoinType = rootView.findViewById(id);
            if (tvCoinType == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemConsumptionDetailsBinding((ConstraintLayout) rootView, tvBalance,
                    tvCoinType, tvName, tvState, tvTime);
        }
        // getResourceName gives the package:type/name form, e.g.
        // com.elbevex.qianliao:id/tvState.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

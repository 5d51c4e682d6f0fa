/*
 * Gives typed access to the single DynamicView in the item_dynamic_list layout. inflate creates
 * the root detached, attaches it to parent only when asked, and passes it to bind. bind looks up
 * the one required child and either wraps it with the ConstraintLayout root or throws naming its
 * ID.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.DynamicView;

public final class ItemDynamicListBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;
    /**
     * The only child view exposed; any other views in the layout are reachable only through
     * getRoot().
     */
    public final @NonNull
    DynamicView dynamicView;

    private ItemDynamicListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull DynamicView dynamicView) {
        this.rootView = rootView;
        this.dynamicView = dynamicView;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dynamic_list, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemDynamicListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.dynamicView;
            DynamicView dynamicView = rootView.findViewById(id);
            if (dynamicView == null) {
                break missingId;
            }

            return new ItemDynamicListBinding((ConstraintLayout) rootView, dynamicView);
        }
        // With a single lookup, this can only ever report R.id.dynamicView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the info fragment layout, whose root is a NestedScrollView holding two
 * RecyclerViews and two TextViews. Both inflate overloads go through bind, which finds the four
 * children in a fixed order and throws on the first one absent. The references do not change after
 * construction.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

/**
 * Unlike most of these bindings, the root here is a NestedScrollView rather than a
 * ConstraintLayout.
 */
public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final RecyclerView rvLabel;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvLabel;

    private FragmentInfoBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvData,
            @NonNull RecyclerView rvLabel, @NonNull TextView tvData, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.rvLabel = rvLabel;
        this.tvData = tvData;
        this.tvLabel = tvLabel;
    }

    /**
     * The declared return type is narrowed to NestedScrollView, so callers get the scroll view
     * without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater for its layout parameters, and the root is attached by
     * hand only when asked; that path needs a non-null parent.
     */
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rvData, rvLabel, tvData, tvLabel, each setting id first. If tvData is
        // missing, the break leaves id as R.id.tvData and tvLabel is never checked.
        missingId: {
            id = R.id.rvData;
            RecyclerView rvData = rootView.findViewById(id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.rvLabel;
            RecyclerView rvLabel = rootView.findViewById(id);
            if (rvLabel == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root must be a NestedScrollView or this cast throws ClassCastException.
            return new FragmentInfoBinding((NestedScrollView) rootView, rvData, rvLabel, tvData,
                    tvLabel);
        }
        // Reports the missing view by resource name rather than by raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

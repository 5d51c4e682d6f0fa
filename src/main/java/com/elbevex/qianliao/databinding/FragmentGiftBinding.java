/*
 * Holds typed references to the gift fragment layout's NestedScrollableHost, its RecyclerView and
 * a SpotView. Callers inflate the layout or pass an existing root to bind. bind looks up the three
 * views in order and throws naming the first one it cannot find.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.view.SpotView;
import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.NestedScrollableHost;

public final class FragmentGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollableHost nestedScrollableHost;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SpotView spotView;

    /**
     * Private, so every instance comes from bind after all three views have been found.
     */
    private FragmentGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollableHost nestedScrollableHost, @NonNull RecyclerView rv,
            @NonNull SpotView spotView) {
        this.rootView = rootView;
        this.nestedScrollableHost = nestedScrollableHost;
        this.rv = rv;
        this.spotView = spotView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; attaching is a separate addView
     * call, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, in the order nestedScrollableHost, rv, spotView. For
        // example, if rv is absent, the break leaves id as R.id.rv and spotView is never looked
        // up.
        missingId: {
            id = R.id.nestedScrollableHost;
            NestedScrollableHost nestedScrollableHost = rootView.findViewById(id);
            if (nestedScrollableHost == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.spotView;
            SpotView spotView = rootView.findViewById(id);
            if (spotView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new FragmentGiftBinding((ConstraintLayout) rootView, nestedScrollableHost, rv,
                    spotView);
        }
        // getResourceName turns the failing ID into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

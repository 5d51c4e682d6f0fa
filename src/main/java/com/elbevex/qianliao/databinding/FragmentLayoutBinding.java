/*
 * Wraps the fragment layout, whose root is itself the FrameLayout that callers reach through
 * fragmentLayout. bind requires no child lookups, so it can only fail on a null or wrongly typed
 * root.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class FragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, since the layout's root view is this FrameLayout.
     */
    @NonNull
    public final FrameLayout fragmentLayout;

    private FragmentLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentLayout) {
        this.rootView = rootView;
        this.fragmentLayout = fragmentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation; attaching with a null parent throws
     * at addView.
     */
    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLayoutBinding bind(@NonNull View rootView) {
        // Explicit null check despite the annotation, so a null root fails here with the message
        // "rootView" rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No search is needed: the root view itself serves as fragmentLayout, and a root that is
        // not a FrameLayout throws ClassCastException here.
        FrameLayout fragmentLayout = (FrameLayout) rootView;

        return new FragmentLayoutBinding((FrameLayout) rootView, fragmentLayout);
    }
}

/*
 * Holds typed references to the dynamic fragment layout's add image and its TabVp2View. Callers
 * inflate the layout or pass an existing root to bind, and bind throws if either view is absent.
 * Once built, the references do not change.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.view.TabVp2View;

public final class FragmentDynamicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TabVp2View tabVp2;

    private FragmentDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
            @NonNull TabVp2View tabVp2) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.tabVp2 = tabVp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the inflater can apply its layout parameters; attaching happens
     * by hand afterward and needs a non-null parent.
     */
    @NonNull
    public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so breaking out of this block leaves it naming the
        // view that was not found: ivAdd is checked first, then tabVp2.
        missingId: {
            id = R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tabVp2;
            TabVp2View tabVp2 = rootView.findViewById(id);
            if (tabVp2 == null) {
                break missingId;
            }

            // Reached only when both views exist. The root must be a ConstraintLayout or the cast
            // throws ClassCastException.
            return new FragmentDynamicBinding((ConstraintLayout) rootView, ivAdd, tabVp2);
        }
        // Turns the failing ID into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

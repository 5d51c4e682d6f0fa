/*
 * Holds a typed reference to the LoadRecyclerView in the load fragment layout. Inflating the
 * layout or passing an existing root both lead to bind, which throws if that view is absent.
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
import com.elbevex.qianliao.view.LoadRecyclerView;

public final class FragmentLoadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadRecyclerView loadRecyclerView;

    /**
     * Private, so every instance comes from bind after the recycler view has been found.
     */
    private FragmentLoadBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadRecyclerView loadRecyclerView) {
        this.rootView = rootView;
        this.loadRecyclerView = loadRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters; attaching is a later addView
     * call, which needs a non-null parent.
     */
    @NonNull
    public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadBinding bind(@NonNull View rootView) {
        // The single required lookup is checked inline; a null result is turned into an exception
        // naming the resource.
        int id = R.id.loadRecyclerView;
        LoadRecyclerView loadRecyclerView = rootView.findViewById(id);
        if (loadRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FragmentLoadBinding((ConstraintLayout) rootView, loadRecyclerView);
    }
}

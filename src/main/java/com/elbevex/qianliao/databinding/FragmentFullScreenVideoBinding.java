/*
 * Holds a typed reference to the LoadRecyclerView in the full-screen video fragment layout.
 * Inflating the layout or passing an existing root both end in bind, which throws if that view is
 * absent.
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

public final class FragmentFullScreenVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadRecyclerView loadRecyclerView;

    /**
     * Private, so every instance comes from bind after the recycler view has been found.
     */
    private FragmentFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater so its layout parameters apply, while attaching is done
     * separately; attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_full_screen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullScreenVideoBinding bind(@NonNull View rootView) {
        // With one required view, the lookup and its missing-view throw are written inline rather
        // than through a labeled block.
        int id = R.id.loadRecyclerView;
        LoadRecyclerView loadRecyclerView = rootView.findViewById(id);
        if (loadRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FragmentFullScreenVideoBinding((ConstraintLayout) rootView, loadRecyclerView);
    }
}

/*
 * Holds typed references to the dynamic top layout's text view and its vbg image. Both inflate
 * overloads delegate to bind, which finds the two views in order and throws naming the first one
 * missing.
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

public final class FragmentDynamicTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView vbg;

    /**
     * Private, so an instance exists only after bind has found both views.
     */
    private FragmentDynamicTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
            @NonNull ImageView vbg) {
        this.rootView = rootView;
        this.text = text;
        this.vbg = vbg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater for layout parameters only; the root is then attached
     * by hand if asked, which needs a non-null parent.
     */
    @NonNull
    public static FragmentDynamicTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dynamic_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicTopBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the ID being looked up, so a break leaves it pointing
        // at the missing view. If text is missing, vbg is never searched and the message names
        // text.
        missingId: {
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.vbg;
            ImageView vbg = rootView.findViewById(id);
            if (vbg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentDynamicTopBinding((ConstraintLayout) rootView, text, vbg);
        }
        // The resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds a typed reference to the single text view of the dynamic detail top layout. Inflating or
 * binding an existing root both lead to bind, which throws if the text view is absent.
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

public final class FragmentDynamicDetailTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private FragmentDynamicDetailTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters even when not attaching; attaching with a null parent
     * throws at addView.
     */
    @NonNull
    public static FragmentDynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dynamic_detail_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicDetailTopBinding bind(@NonNull View rootView) {
        // With only one view to find, there is no labeled block: the missing-view check and throw
        // sit directly in the if.
        int id = R.id.text;
        TextView text = rootView.findViewById(id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new FragmentDynamicDetailTopBinding((ConstraintLayout) rootView, text);
    }
}

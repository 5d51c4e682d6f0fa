/*
 * Holds typed references to the views of the destroy-account fragment layout so callers never
 * search for them again. Both inflate overloads end in bind, which looks up each required child by
 * ID and throws if one is absent. The title bar is an included layout, so it is held as its own
 * ActivityBaseTitleBinding rather than as a plain view.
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

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;

public final class FragmentDestroyAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActivityBaseTitleBinding titlelayout;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind after each view has been found.
     */
    private FragmentDestroyAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActivityBaseTitleBinding titlelayout, @NonNull TextView tv,
            @NonNull TextView tvLogout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.titlelayout = titlelayout;
        this.tv = tv;
        this.tvLogout = tvLogout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent still goes to the inflater when not attaching, so its layout parameters are
     * applied to the root; attaching is then done by hand. Passing true with a null parent fails
     * with a NullPointerException at addView.
     */
    @NonNull
    public static FragmentDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_destroy_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDestroyAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id naming the
        // missing view. If titlelayout itself is absent, the if is skipped and the block ends
        // normally with id still equal to R.id.titlelayout, reaching the same throw.
        missingId: {
            id = R.id.titlelayout;
            View titlelayout = rootView.findViewById(id);
            if (titlelayout != null) {
                // The included title layout is bound here, before the three text views are
                // checked.
                ActivityBaseTitleBinding binding_titlelayout = ActivityBaseTitleBinding.bind(titlelayout);
                id = R.id.tv;
                TextView tv = rootView.findViewById(id);
                if (tv == null) {
                    break missingId;
                }

                id = R.id.tvLogout;
                TextView tvLogout = rootView.findViewById(id);
                if (tvLogout == null) {
                    break missingId;
                }

                id = R.id.tvTitle;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle == null) {
                    break missingId;
                }

                // The cast assumes the inflated layout's root is a ConstraintLayout; any other
                // root type throws ClassCastException.
                return new FragmentDestroyAccountBinding((ConstraintLayout) rootView, binding_titlelayout,
                        tv, tvLogout, tvTitle);
            }
        }
        // getResourceName turns the integer ID into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the destroy-code fragment layout: two input fields, an
 * included title bar and two text views. Either inflate overload funnels into bind, which checks
 * the views in a fixed order and throws on the first one it cannot find. The included title layout
 * is wrapped in its own ActivityBaseTitleBinding.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elbevex.baselib.databinding.ActivityBaseTitleBinding;
import com.elbevex.qianliao.R;

public final class FragmentDestroyCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ActivityBaseTitleBinding titlelayout;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvLogout;

    /**
     * Private, so every instance comes from bind after each view has been found.
     */
    private FragmentDestroyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull ActivityBaseTitleBinding titlelayout,
            @NonNull TextView tvCode, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.titlelayout = titlelayout;
        this.tvCode = tvCode;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDestroyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters; attachment is done
     * separately afterward. attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentDestroyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_destroy_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDestroyCodeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as etCode, etPhone, titlelayout, tvCode, tvLogout, with id set just before
        // each one. For example, if etPhone is missing, the break leaves id as R.id.etPhone, and
        // that is the name reported.
        missingId: {
            id = R.id.etCode;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.titlelayout;
            View titlelayout = rootView.findViewById(id);
            // A missing titlelayout skips this branch rather than breaking; the block still ends
            // with id as R.id.titlelayout, so the same throw reports it.
            if (titlelayout != null) {
                ActivityBaseTitleBinding binding_titlelayout = ActivityBaseTitleBinding.bind(titlelayout);
                id = R.id.tvCode;
                TextView tvCode = rootView.findViewById(id);
                if (tvCode == null) {
                    break missingId;
                }

                id = R.id.tvLogout;
                TextView tvLogout = rootView.findViewById(id);
                if (tvLogout == null) {
                    break missingId;
                }

                // The root must be a ConstraintLayout or this cast throws ClassCastException.
                return new FragmentDestroyCodeBinding((ConstraintLayout) rootView, etCode, etPhone,
                        binding_titlelayout, tvCode, tvLogout);
            }
        }
        // Converts the failing ID into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

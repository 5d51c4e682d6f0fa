/*
 * Gives typed access to the views of the item_basic_info_iv layout. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent if asked, then passes the root
 * to bind. bind finds each required child by ID and returns a binding, or throws naming the first
 * child it could not find.
 */
package com.elbevex.qianliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevex.qianliao.R;

public final class ItemBasicInfoIvBinding implements ViewBinding {
    private final @NonNull
    LinearLayout rootView;
    public final @NonNull
    ImageView iv;
    public final @NonNull
    TextView tv;

    private ItemBasicInfoIvBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
                                   @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ItemBasicInfoIvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ItemBasicInfoIvBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params only, and the addView
        // below does the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_basic_info_iv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemBasicInfoIvBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                // Breaking out of the labelled block skips the return and falls through to the
                // throw, with id still set to the lookup that failed.
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout; any other root type
            // fails here with a ClassCastException.
            return new ItemBasicInfoIvBinding((LinearLayout) rootView, iv, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

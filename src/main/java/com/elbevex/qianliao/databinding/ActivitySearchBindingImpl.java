/*
 * Changes reach this binding in three ways: setVm, an update of the observed searchString LiveData
 * reported through onFieldChange, or invalidateAll. Each one ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears the flags under the lock and pushes the text
 * to the EditText. It wires the text watcher and the click listener only on a full rebind. Typing
 * flows back through the inverse listener into the LiveData, and a tvSearch click reaches
 * _internalCallbackOnClick through BindingClickListener.
 */
package com.elbevex.qianliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.elbevex.qianliao.R;
import com.elbevex.qianliao.model.SearchVm;

import app.click.BindingClickListener;

/**
 * Binds the search field two ways to vm.searchString and sends tvSearch clicks to vm.userSearch.
 * Dirty bits: 0x1 searchString, 0x2 vm, 0x4 full rebind.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps the ids of views that carry no expressions to their slots in the bindings array. Slots
     * 0 to 2 hold the root, the EditText and tvSearch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
    }
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Copies the current EditText text into vm.searchString. It does nothing while vm or its
     * LiveData is null.
     */
    private final InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            SearchVm vm = mVm;
            if (vm != null && vm.getSearchString() != null) {
                vm.getSearchString().setValue(text);
            }
        }
    };
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root, the EditText, tvSearch and the three
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // The 1 given here comes back as sourceId in _internalCallbackOnClick.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is vm. Any other id returns false, so the caller knows it was not handled.
        if (1 == variableId) {
            setVm((SearchVm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SearchVm vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchString LiveData registered in executeBindings, and fieldId 0
        // stands for a change to its whole value.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchVm vm = mVm;
        String searchString = null;
        // 0x7 covers all three bits, so a new vm, a new searchString value or a full rebind each
        // refresh the text. For example, flags 0x2 move field 0 onto the new vm's LiveData before
        // its value is read.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> vmSearchString = vm != null ? vm.getSearchString() : null;
            // Registering again on every pass drops the observer on an old vm's LiveData. With
            // null, it stops observing.
            updateLiveDataRegistration(0, vmSearchString);
            searchString = vmSearchString != null ? vmSearchString.getValue() : null;
            TextViewBindingAdapter.setText(this.mboundView1, searchString);
        }
        // The listeners read mVm only when an event fires, so they are set once on a full rebind
        // and need no refresh when vm changes.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.tvSearch.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SearchVm vm = mVm;
        if (vm != null) {
            vm.userSearch(callbackArg_0);
        }
    }
}

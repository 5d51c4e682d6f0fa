/*
 * Drives the registration layout from a RegisterVm. The constructor collects the views, creates
 * the click callbacks and marks everything dirty, after which executeBindings pushes the model's
 * LiveData values into the views. Changes reach it through setVm and onFieldChange, each of which
 * sets one bit in mDirtyFlags and requests a rebind; executeBindings then clears the flags and
 * refreshes only the views whose bits are set. Text edits flow back into the model through two
 * InverseBindingListener fields, and clicks arrive in _internalCallbackOnClick, keyed by the
 * source id each BindingClickListener was built with.
 */
package com.elbevex.qianliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elbevex.qianliao.R;

import app.click.BindingClickListener;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and put at fixed indexes
        // 11 and 12 of the bindings array; indexes 0 to 10 hold the views that do carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roundGroup, 11);
        sViewsWithIds.put(R.id.tvName, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // pending rebind bits, all set until the first invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 13-slot array; the private
        // constructor's casts depend on these exact indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, numbered 0 to 4 in onFieldChange and
        // updateLiveDataRegistration. Array order is not field order: etInviteCode is slot 8,
        // etName 5, ivPhoto 1, rb1 3, rb2 4, roundGroup 11, tvBirthday 7, tvLogin 10, tvName 12,
        // tvRandom 6 and txErr 9.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on every view taken from the expression slots; roundGroup and tvName were
        // found by id and keep their tags.
        this.etInviteCode.setTag(null);
        this.etName.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rb1.setTag(null);
        this.rb2.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRandom.setTag(null);
        this.txErr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new BindingClickListener(this, 5);
        mCallback4 = new BindingClickListener(this, 3);
        mCallback2 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 6);
        mCallback5 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 2);
        // Marking everything dirty makes the first executeBindings read every LiveData and attach
        // the listeners, which only the 0x40 bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial -1 with the single 0x40 bit; 0x40
                // is part of every mask tested in executeBindings, so every view is still
                // refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a model change, a LiveData
            // change or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false and changes
        // nothing, while a value for id 1 that is not a RegisterVm fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setVm((com.elbevex.qianliao.model.RegisterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elbevex.qianliao.model.RegisterVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 marks the model itself as changed; every read section in executeBindings
            // includes it, so a new or null model re-reads and re-registers all five LiveData
            // fields.
            mDirtyFlags |= 0x20L;
        }
        // Property id 1 matches the variable id in setVariable, so listeners on this binding learn
        // that vm changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0
        // inviteCode, 1 isVisible, 2 birthday, 3 txErr, 4 name. Returning true makes the base
        // class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTxErr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmInviteCode, int fieldId) {
        // LiveData changes arrive with field id 0, meaning the whole value changed; each handler
        // sets only its own bit, here 0x1, so executeBindings touches just the matching view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> VmBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTxErr(androidx.lifecycle.MutableLiveData<java.lang.String> VmTxErr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbevex.qianliao.model.RegisterVm vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmInviteCode = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBirthday = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMessage = null;
        androidx.lifecycle.LiveData<java.lang.String> vmName = null;
        java.lang.String vmInviteCodeGetValue = null;
        java.lang.Integer vmIsVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmIsVisible = null;
        java.lang.String vmBirthdayGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsVisibleGetValue = 0;
        java.lang.String vmMessageGetValue = null;
        java.lang.String vmNameGetValue = null;

        // 0x7f covers all seven bits. For example, a name change sets only 0x10, so only the 0x70
        // section reads vm.getName() and only etName is refreshed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each section runs for its own bit, the model bit 0x20 or the full-refresh bit 0x40:
            // 0x61 is 0x40 | 0x20 | 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.inviteCode
                        vmInviteCode = vm.getInviteCode();
                    }
                    // Registering in slot 0 replaces whatever LiveData was observed there; with a
                    // null model, null is registered, the old observer is dropped and the view
                    // below receives null text.
                    updateLiveDataRegistration(0, vmInviteCode);


                    if (vmInviteCode != null) {
                        // read vm.inviteCode.getValue()
                        vmInviteCodeGetValue = vmInviteCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.isVisible
                        vmIsVisible = vm.isVisible();
                    }
                    updateLiveDataRegistration(1, vmIsVisible);


                    // A null model or null value leaves vmIsVisibleGetValue null, and safeUnbox
                    // turns that into 0, which is View.VISIBLE, so mboundView2 shows by default.
                    if (vmIsVisible != null) {
                        // read vm.isVisible.getValue()
                        vmIsVisibleGetValue = vmIsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsVisibleGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.birthday
                        vmBirthday = vm.getBirthday();
                    }
                    updateLiveDataRegistration(2, vmBirthday);


                    if (vmBirthday != null) {
                        // read vm.birthday.getValue()
                        vmBirthdayGetValue = vmBirthday.getValue();
                    }
            }
            // The model's txErr LiveData feeds the error text, using slot 3 and bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        vmMessage = vm.getTxErr();
                    }
                    updateLiveDataRegistration(3, vmMessage);


                    if (vmMessage != null) {
                        vmMessageGetValue = vmMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(4, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
        }
        // Views are updated only after all reads, so each gets the values captured in this pass;
        // the adapter's setText skips text equal to what is shown, which stops a two-way edit from
        // writing its own text back in a loop.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInviteCode, vmInviteCodeGetValue);
        }
        // Watchers and click listeners do not depend on the model, so they are attached only on a
        // full refresh; the watchers carry the inverse listeners that copy edits back into vm.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInviteCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInviteCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            this.ivPhoto.setOnClickListener(mCallback2);
            this.rb1.setOnClickListener(mCallback3);
            this.rb2.setOnClickListener(mCallback4);
            this.tvBirthday.setOnClickListener(mCallback6);
            this.tvLogin.setOnClickListener(mCallback7);
            this.tvRandom.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGetValue);
        }
        // The integer from isVisible goes straight to setVisibility, so the model has to supply
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsVisibleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, vmBirthdayGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // txErr shows vm.txErr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txErr, vmMessageGetValue);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener etInviteCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etInviteCode through the watcher attached in
        // executeBindings. mVm is read once into a local so a concurrent setVm cannot swap the
        // model between the null check and the write.
        @Override
        public void onChange() {
            // Inverse of vm.inviteCode.getValue()
            //         is vm.inviteCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInviteCode);
            // localize variables for thread safety
            // vm
            com.elbevex.qianliao.model.RegisterVm vm = mVm;
            // vm.inviteCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInviteCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.inviteCode != null
            boolean vmInviteCodeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInviteCode = vm.getInviteCode();

                vmInviteCodeJavaLangObjectNull = (vmInviteCode) != (null);
                if (vmInviteCodeJavaLangObjectNull) {




                    // setValue has to run on the main thread; it triggers onChangeVmInviteCode,
                    // and the resulting rebind finds the same text already shown. If vm or its
                    // inviteCode is null, the edit is dropped.
                    vmInviteCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name.getValue()
            //         is vm.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm.name
            androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
            // vm
            com.elbevex.qianliao.model.RegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.getName();

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    // Follows the same path as the invite code: the edit lands in vm.name, sets
                    // bit 0x10 through onChangeVmName and comes back as unchanged text.
                    vmName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each BindingClickListener was built with in the constructor;
        // every case does nothing while no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.elbevex.qianliao.model.RegisterVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // ivPhoto's click passes the clicked view to the model.
                    vm.selectImage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.elbevex.qianliao.model.RegisterVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // rb1 selects gender 1 here, and rb2 in case 3 selects gender 2; the radio
                    // group's checked state is not bound.
                    vm.setGender(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elbevex.qianliao.model.RegisterVm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.setGender(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.elbevex.qianliao.model.RegisterVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // tvBirthday's click passes the view to setBirthday, while the date shown on
                    // it comes from vm.birthday under bit 0x4.
                    vm.setBirthday(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.elbevex.qianliao.model.RegisterVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // tvLogin is wired to updateInfo.
                    vm.updateInfo();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.elbevex.qianliao.model.RegisterVm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Any result is ignored here; a new name shows in etName only when it arrives
                    // through vm.name.
                    vm.getNickName();
                }
                break;
            }
        }
    }
}

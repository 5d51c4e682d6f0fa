/*
 * Concrete binding for activity_login that keeps the views in step with a LoginVm. Each input has
 * a bit in mDirtyFlags: the five LiveData fields use 0x1 to 0x10, the view model itself 0x20, and
 * a full refresh 0x40. Setters and LiveData change callbacks set bits and request a rebind;
 * executeBindings then takes and clears the bits, updates only the views whose inputs changed, and
 * re-registers each LiveData it reads. Edits in the two EditTexts flow back into the model through
 * inverse listeners, and the two clickable TextViews call sendCode and login through
 * BindingClickListener.
 */
package com.elbevex.qianliao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbevex.qianliao.R;

import app.click.BindingClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expression to their slots in the array built by
     * mapBindings; slots 0 to 5 hold the root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvLog, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed view in slot 3 that displays vm.errText.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.mobileCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // mVm is read when the edit happens; if no model or no mobileCode LiveData is set, the
            // typed text is not stored anywhere.
            com.elbevex.qianliao.model.LoginVm vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmMobileCode = vm.getMobileCode();
                boolean vmMobileCodeJavaLangObjectNull = (vmMobileCode) != (null);
                if (vmMobileCodeJavaLangObjectNull) {
                    vmMobileCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, from etPhone into vm.mobile.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.mobile
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.elbevex.qianliao.model.LoginVm vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = vm.getMobile();
                boolean vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {
                    vmMobile.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1, which calls sendCode; it is
     * attached to tvSend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 2, which calls login; attached to tvLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x40
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight views, slots 0 to 7, from the layout before the private
        // constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, matching the LiveData
        // registrations in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSend.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new BindingClickListener(this, 1);
        mCallback9 = new BindingClickListener(this, 2);
        // Requests the first full binding; the click listeners must already exist because that
        // pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every mask tested in executeBindings contains
                // 0x40, so this bit alone refreshes all views and attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout knows only variable id 1, the view model; any other id returns false and
        // leaves the binding unchanged.
        if (1 == variableId) {
            setVm((com.elbevex.qianliao.model.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elbevex.qianliao.model.LoginVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new model makes executeBindings read and
            // re-register all five LiveData fields from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // caller a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobileCodeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMobileCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmGetCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmErrText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobileCodeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMobileCodeEnabled, int fieldId) {
        // Only fieldId 0, the id reported when a LiveData value changes, sets bit 0x1; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobileCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmMobileCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobile(androidx.lifecycle.MutableLiveData<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGetCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> VmGetCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrText(androidx.lifecycle.MutableLiveData<java.lang.String> VmErrText, int fieldId) {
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
            // Bits are taken and cleared under the lock, so a change that arrives while the views
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.getCodeText.getValue()
        java.lang.String vmGetCodeTextGetValue = null;
        // vm.mobileCode.getValue()
        java.lang.String vmMobileCodeGetValue = null;
        // vm.errText.getValue()
        java.lang.String vmErrTextGetValue = null;
        boolean vmMobileCodeEnabledBoolean = false;
        // The model is read once, so a single pass uses one model throughout even if setVm runs
        // meanwhile.
        com.elbevex.qianliao.model.LoginVm vm = mVm;
        // vm.mobile.getValue()
        java.lang.String vmMobileGetValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the full-refresh bit 0x40, the model bit 0x20 and this field's own bit
            // 0x1; the later masks 0x62, 0x64, 0x68 and 0x70 follow the same pattern with 0x2,
            // 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMobileCodeEnabled = null;
                    if (vm != null) {
                        // read vm.mobileCodeEnabled
                        vmMobileCodeEnabled = vm.getMobileCodeEnabled();
                    }
                    // Registering null when vm is null removes any observer left on the previous
                    // model's field, so an old model can no longer trigger rebinds.
                    updateLiveDataRegistration(0, vmMobileCodeEnabled);

                    // safeUnbox turns a null Boolean into false, so tvSend stays disabled when
                    // there is no model, no LiveData, or a LiveData holding null.
                    vmMobileCodeEnabledBoolean = safeUnbox(vmMobileCodeEnabled != null ? vmMobileCodeEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> vmMobileCode = null;
                    if (vm != null) {
                        // read vm.mobileCode
                        vmMobileCode = vm.getMobileCode();
                    }
                    updateLiveDataRegistration(1, vmMobileCode);

                    if (vmMobileCode != null) {
                        vmMobileCodeGetValue = vmMobileCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> vmMobile = null;
                    if (vm != null) {
                        // read vm.mobile
                        vmMobile = vm.getMobile();
                    }
                    updateLiveDataRegistration(2, vmMobile);

                    if (vmMobile != null) {
                        vmMobileGetValue = vmMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> vmGetCodeText = null;
                    if (vm != null) {
                        // read vm.getCodeText
                        vmGetCodeText = vm.getGetCodeText();
                    }
                    updateLiveDataRegistration(3, vmGetCodeText);

                    if (vmGetCodeText != null) {
                        vmGetCodeTextGetValue = vmGetCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> vmErrText = null;
                    if (vm != null) {
                        // read vm.errText
                        vmErrText = vm.getErrText();
                    }
                    updateLiveDataRegistration(4, vmErrText);

                    if (vmErrText != null) {
                        vmErrTextGetValue = vmErrText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmMobileCodeGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watchers are attached only on a full refresh (bit 0x40); they read mVm each time
            // they fire, so a later setVm does not need them re-attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback9);
            this.tvSend.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmMobileGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmErrTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.tvSend.setEnabled(vmMobileCodeEnabledBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSend, vmGetCodeTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time; with no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                com.elbevex.qianliao.model.LoginVm vm = mVm;
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.sendCode();
                }
                break;
            }
            case 2: {
                boolean vmJavaLangObjectNull = false;
                com.elbevex.qianliao.model.LoginVm vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.login();
                }
                break;
            }
        }
    }
}

/*
 * Inflates activity_login through DataBindingUtil under the app theme and checks binding in both
 * directions against LoginVm. Typing in etPhone must update vm.mobile. Changes to errText and
 * mobileCodeEnabled must reach the views after executePendingBindings.
 */
package com.elbevex.qianliao.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.elbevex.qianliao.R
import com.elbevex.qianliao.model.LoginVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** activity_login reaches its generated binding through the merged mappers and binds both ways to LoginVm. */
@RunWith(RobolectricTestRunner::class)
class LoginBindingTest {
    /**
     * Held in RESUMED, so LiveData-backed bindings stay active; createUnsafe skips
     * LifecycleRegistry's main-thread check.
     */
    private object Owner : LifecycleOwner {
        private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun loginLayoutBindsBothWays() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val vb = DataBindingUtil.inflate<ActivityLoginBinding>(LayoutInflater.from(ctx), R.layout.activity_login, null, false)
        // Getting the Impl class shows the merged mappers resolved the layout to its generated
        // binding.
        assertTrue(vb is ActivityLoginBindingImpl)
        val vm = LoginVm()
        vb.lifecycleOwner = Owner
        vb.vm = vm
        vb.executePendingBindings()

        vb.etPhone.setText("13800000000")
        assertEquals("13800000000", vm.mobile.value)
        vm.errText.value = "wrong code"
        vm.mobileCodeEnabled.value = false
        // Applies the view-model changes immediately instead of on a later frame, so the
        // assertions that follow see them.
        vb.executePendingBindings()
        assertFalse(vb.tvSend.isEnabled)
        val root = vb.root as android.view.ViewGroup
        // The error text is found by scanning the root's direct children for a TextView showing
        // it.
        assertTrue((0 until root.childCount).map { root.getChildAt(it) }.any { it is android.widget.TextView && it.text.toString() == "wrong code" })
    }
}

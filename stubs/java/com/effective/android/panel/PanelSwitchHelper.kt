// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served): switches between the soft
// keyboard on the PanelSwitchLayout's EditText and nothing shown, telling the listeners. No panel
// measuring or animation.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.view.PanelSwitchLayout

class PanelSwitchHelper private constructor(
    private val activity: Activity,
    private val panelListeners: List<OnPanelChangeListenerBuilder>,
    private val keyboardListeners: List<OnKeyboardStateListenerBuilder>,
) {
    private var keyboardShown = false

    private val imm get() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun find(view: View, type: Class<out View>): View? {
        if (type.isInstance(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun editText(): EditText? {
        val root = activity.window.decorView
        return find(find(root, PanelSwitchLayout::class.java) ?: root, EditText::class.java) as EditText?
    }

    fun toKeyboardState(async: Boolean = false) {
        val edit = editText() ?: return
        edit.requestFocus()
        imm.showSoftInput(edit, 0)
        keyboardShown = true
        keyboardListeners.forEach { it.change?.invoke(true, 0) }
        panelListeners.forEach { it.keyboard?.invoke() }
    }

    fun resetState() {
        editText()?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        if (keyboardShown) keyboardListeners.forEach { it.change?.invoke(false, 0) }
        keyboardShown = false
        panelListeners.forEach { it.none?.invoke() }
    }

    /** True when the back press closed the keyboard. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (!keyboardShown) return false
        resetState()
        return true
    }

    class Builder(private val activity: Activity) {
        private val panelListeners = ArrayList<OnPanelChangeListenerBuilder>()
        private val keyboardListeners = ArrayList<OnKeyboardStateListenerBuilder>()

        fun addPanelChangeListener(builder: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            panelListeners.add(OnPanelChangeListenerBuilder().apply(builder))
            return this
        }

        fun addKeyboardStateListener(builder: OnKeyboardStateListenerBuilder.() -> Unit): Builder {
            keyboardListeners.add(OnKeyboardStateListenerBuilder().apply(builder))
            return this
        }

        fun build(showKeyboard: Boolean = false): PanelSwitchHelper =
            PanelSwitchHelper(activity, panelListeners, keyboardListeners).also {
                if (showKeyboard) it.toKeyboardState()
            }
    }
}

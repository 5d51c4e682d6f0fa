// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served): switches between the soft
// keyboard on the PanelSwitchLayout's EditText, a panel (PanelView, shown by a click on its trigger view)
// and nothing shown, telling the listeners. No panel measuring or animation.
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
import com.effective.android.panel.view.panel.PanelView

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

    private val panels: List<PanelView>
        get() = ArrayList<PanelView>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<PanelView>) {
        if (view is PanelView) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** A click on a panel's trigger shows that panel, or the keyboard when it is already shown. */
    private fun bindTriggers() {
        for (panel in panels) {
            activity.findViewById<View>(panel.triggerViewId)?.setOnClickListener {
                if (panel.visibility == View.VISIBLE) toKeyboardState() else toPanelState(panel)
            }
        }
    }

    private fun toPanelState(panel: PanelView) {
        editText()?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        if (keyboardShown) keyboardListeners.forEach { it.change?.invoke(false, 0) }
        keyboardShown = false
        panels.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        panelListeners.forEach { it.panel?.invoke(panel) }
    }

    /**
     * This stub ignores the async argument and asks for the keyboard at once, unlike
     * PanelSwitchHelper.
     */
    fun toKeyboardState(async: Boolean = false) {
        val edit = editText() ?: return
        panels.forEach { it.visibility = View.GONE }
        edit.requestFocus()
        imm.showSoftInput(edit, 0)
        keyboardShown = true
        // Height is always 0 in this stub, unlike PanelSwitchHelper, which passes these listeners
        // the measured keyboard height.
        keyboardListeners.forEach { it.change?.invoke(true, 0) }
        panelListeners.forEach { it.keyboard?.invoke() }
    }

    fun resetState() {
        panels.forEach { it.visibility = View.GONE }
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
                it.bindTriggers()
                if (showKeyboard) it.toKeyboardState()
            }
    }
}

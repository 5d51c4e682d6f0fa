// Stand-in for PanelSwitchHelper (com.effective.android.panel, not served): the listener DSLs the
// Builder takes.
package com.effective.android.panel.interfaces.listener

import com.effective.android.panel.view.panel.PanelView

/**
 * Each on… call only stores its lambda in an internal field, replacing any earlier one.
 */
class OnPanelChangeListenerBuilder {
    internal var keyboard: (() -> Unit)? = null
    internal var none: (() -> Unit)? = null
    internal var panel: ((PanelView?) -> Unit)? = null

    fun onKeyboard(onKeyboard: () -> Unit) {
        keyboard = onKeyboard
    }

    fun onNone(onNone: () -> Unit) {
        none = onNone
    }

    fun onPanel(onPanel: (PanelView?) -> Unit) {
        panel = onPanel
    }
}

class OnKeyboardStateListenerBuilder {
    internal var change: ((visible: Boolean, height: Int) -> Unit)? = null

    fun onKeyboardChange(onKeyboardChange: (visible: Boolean, height: Int) -> Unit) {
        change = onKeyboardChange
    }
}

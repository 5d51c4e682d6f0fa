// Stand-in for PanelSwitchHelper's layouts (com.effective.android.panel, not served): one panel, a
// plain FrameLayout, hidden until its trigger view (app:panel_trigger) is clicked.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class PanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** Id of the view whose click shows this panel. */
    val triggerViewId: Int = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "panel_trigger", View.NO_ID)
        ?: View.NO_ID

    init {
        visibility = View.GONE
    }
}

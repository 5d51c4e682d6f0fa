// Stand-in for PanelSwitchHelper's layouts (com.effective.android.panel, not served): a plain vertical
// layout holding the content container and the panel container.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PanelSwitchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}

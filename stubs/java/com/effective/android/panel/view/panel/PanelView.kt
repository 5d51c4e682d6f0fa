// Stand-in for PanelSwitchHelper's layouts (com.effective.android.panel, not served): one panel, a
// plain FrameLayout.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

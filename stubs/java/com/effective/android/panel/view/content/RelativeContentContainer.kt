// Stand-in for PanelSwitchHelper's layouts (com.effective.android.panel, not served): the content part,
// a plain RelativeLayout.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RelativeContentContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)

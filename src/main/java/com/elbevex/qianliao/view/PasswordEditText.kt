/*
 * Sets up a masked, number-only field that keeps at most four characters, whether typed or pasted.
 */
package com.elbevex.qianliao.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The teen-mode PIN field: four digits, masked. */
class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Characters beyond the fourth are dropped by the filter.
        filters = arrayOf(InputFilter.LengthFilter(4))
    }
}

/*
 * Handles the button shown after verification succeeds by running the activity's normal back
 * handling.
 */
package com.elbevex.qianliao.activity

import android.view.View

class FinishClickHandler(
        private val activity: IdentificationActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        onDoneClick(view)
    }

    private fun onDoneClick(view: View) {
        activity.onBackPressed()
    }
}

/*
 * Closes the login screen directly with finish when its back icon is tapped.
 */
package com.elbevex.qianliao.activity

import android.view.View

class LoginBackClickHandler(
        private val activity: LoginActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        onBackClick(view)
    }

    private fun onBackClick(view: View) {
        activity.finish()
    }
}

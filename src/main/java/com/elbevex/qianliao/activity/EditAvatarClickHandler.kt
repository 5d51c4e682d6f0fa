/*
 * When the button on the failed-verification view is tapped, this asks the view model to open
 * EditInfoActivity and closes the identification screen.
 */
package com.elbevex.qianliao.activity

import android.view.View

class EditAvatarClickHandler(
        private val activity: IdentificationActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        onEditClick(view)
    }

    private fun onEditClick(view: View) {
        activity.vm.toActivity.value = EditInfoActivity::class.java
        activity.finish()
    }
}

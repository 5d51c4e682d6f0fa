/*
 * Shows the account deletion screen: a scrollable hint whose second part is coloured with the
 * error colour, and a button that opens the destroy code screen. When the view model's isDestory
 * flag is set, the flag is cleared. The button is then disabled for a 15 second countdown that
 * shows the remaining seconds, and re-enabled when it ends. The countdown job is kept in a field
 * so it can be cancelled when the fragment is destroyed.
 */
package com.elbevex.qianliao.fragment

import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import androidx.lifecycle.lifecycleScope
import app.util.ClickHelp
import app.util.SpannableTextHelper
import app.util.TimeUtils
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.navigateAction
import com.elbevex.baselib.util.nav
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentDestroyAccountBinding
import com.elbevex.qianliao.model.DestroyVm
import kotlinx.coroutines.Job

class DestroyAccountFragment : BaseVmFragment<FragmentDestroyAccountBinding, DestroyVm>() {


    override fun initView() {

        setTitle(vb.titlelayout, app.util.ResourceHelper.getString(R.string.destroy_account))

        vb.tv.movementMethod = ScrollingMovementMethod.getInstance()
        vb.tv.text =
            SpannableStringBuilder(app.util.ResourceHelper.getString(R.string.delete_account_hint)).apply {
                append(
                    SpannableTextHelper.spannable(
                        app.util.ResourceHelper.getString(R.string.delete_account_hint2),
                        R.color.error.getColor()
                    )
                )
            }

        vb.tvLogout.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                nav().navigateAction(R.id.destroyCodeFragment)
            }
        )

        if (vm.isDestory) {
            // Clearing the flag first means one setting of the flag starts one countdown, not one
            // on every later view setup.
            vm.isDestory = false
            // Keep the button disabled during a 15 second countdown
            countDownCoroutines =
                TimeUtils.countDownCoroutines(15, lifecycleScope, {
                    vb.tvLogout.text = R.string.destroy_account_s.getString(it)
                }, {
                    vb.tvLogout.text = R.string.destroy_account_s.getString(15)
                    vb.tvLogout.isEnabled = false
                }, {
                    vb.tvLogout.text = app.util.ResourceHelper.getString(R.string.destroy_account)
                    vb.tvLogout.isEnabled = true
                })
        }

    }

    var countDownCoroutines: Job? = null

    override fun onDestroy() {
        // Cancelling stops the tick and finish callbacks from touching the views after the
        // fragment is gone.
        countDownCoroutines?.cancel()
        super.onDestroy()
    }

}

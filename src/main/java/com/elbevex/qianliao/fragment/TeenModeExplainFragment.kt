/*
 * Shows the teen-mode explanation screen in one of two states, chosen by the boolean "type"
 * argument, and passes that same flag on to the password-setting destination when the button is
 * tapped.
 */
package com.elbevex.qianliao.fragment

import android.os.Bundle
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.nav
import com.elbevex.baselib.util.navigateAction
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentTeenModeExplainBinding

class TeenModeExplainFragment : BaseVmFragment<FragmentTeenModeExplainBinding, BaseVM>() {
    override fun initView() {
        // A missing argument bundle and a missing key both give true, so the screen falls back to
        // the first branch below.
        val open = arguments?.getBoolean("type", true) ?: true
        vb.titleLayou.ivLeft.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                activity?.onBackPressed()
            })
        vb.tvOpenTeenMode.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                val bundle = Bundle()
                // The flag is forwarded unchanged, so the password screen gets the same true or
                // false this screen was opened with.
                bundle.putBoolean("type", open)
                nav().navigateAction(R.id.teenModeSetPassFrament, bundle)
            })
        // Both branches set the same three texts (title, button and headline), so whichever state
        // is chosen, no view is left showing the other state's wording.
        if (open) {
            vb.titleLayou.tvTitle.setText(R.string.teen_mode_explain)
            vb.tvOpenTeenMode.setText(R.string.open_teen_mode)
            vb.headline.setText(R.string.teen_mode_unopened)
        } else {
            vb.titleLayou.tvTitle.setText(R.string.teen_mode)
            vb.tvOpenTeenMode.setText(R.string.close_teen_mode)
            vb.headline.setText(R.string.teen_mode_open)
        }
    }

}

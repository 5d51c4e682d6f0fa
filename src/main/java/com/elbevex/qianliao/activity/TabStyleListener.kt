/*
 * Restyles tab headers on a page change. The previous tab gets 15sp title3 text with vbg hidden,
 * and the current tab gets 19sp title1 text with vbg shown.
 */
package com.elbevex.qianliao.activity

import android.view.View
import com.elbevex.baselib.util.getColor
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentMainTopBinding

class TabStyleListener(private val list: ArrayList<FragmentMainTopBinding>) {
    fun updateTabStyles(currentPosition: Int, beforePosition: Int) {
        // Skipped when the positions match, since the current tab is styled below either way. Both
        // positions must be valid indices into list.
        if (currentPosition != beforePosition) {
            val binding = list[beforePosition]
            binding.text.textSize = 15f
            binding.text.setTextColor(R.color.title3.getColor())
            binding.vbg.visibility = View.GONE
        }
        list[currentPosition].run {
            text.textSize = 19f
            text.setTextColor(R.color.title1.getColor())
            vbg.visibility = View.VISIBLE
        }
    }
}

/*
 * Hosts two tabs, a full-screen video list and the grid VideoFragment, in a TabVp2View with custom
 * header views. tabBeans and tabViewBinds are built lazily in the same order, so header i labels
 * fragment i. initView pushes the tab view below the status bar and restyles the headers whenever
 * the selection changes.
 */
package com.elbevex.qianliao.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.base.TabBean
import app.util.ResourceHelper
import com.elbevex.qianliao.R
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.FragmentMainTopBinding
import com.elbevex.qianliao.databinding.FragmentVideosBinding
import com.elbevex.qianliao.view.TabVp2View
import me.jessyan.autosize.utils.ScreenUtils

class VideoSFragment : BaseVmFragment<FragmentVideosBinding, BaseVM>() {

    private val tabBeans by lazy {
        arrayListOf(
            TabBean(FullScreenVideoFragment(), R.color.cd199ff, R.string.newest),
            TabBean(VideoFragment(), R.color.cd199ff, R.string.tab_video)
        )
    }


    /**
     * Inflates one header per TabBean, taking its label and text color from that bean's resource
     * ids.
     */
    private val tabViewBinds by lazy {
        arrayListOf<FragmentMainTopBinding>().apply {
            tabBeans.forEach {
                add(
                    FragmentMainTopBinding.bind(View.inflate(context, R.layout.fragment_main_top, null))
                        .apply {
                            text.text = ResourceHelper.getString(it.title)
                            text.setTextColor(ResourceHelper.getColor(it.color))
                        })
            }
        }
    }

    override fun initView() {

        // Keeps tabBeans order so each fragment's index matches its header in tabViewBinds.
        val fragments = ArrayList<Fragment>().apply {
            tabBeans.forEach {
                add(it.fragment)
            }
        }
        vb.tabVp2.reset()
        (vb.tabVp2.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Reassigning layoutParams makes the view apply the new status-bar-height top margin.
            topMargin = ScreenUtils.getStatusBarHeight()
            vb.tabVp2.layoutParams = this
        }
        // position is the newly selected index and beforePosition the previous one. When they are equal, only the
        // selected header is restyled. Selected headers get 23sp text with vbg shown; deselected
        // ones get 15sp with vbg hidden.
        vb.tabVp2.setup(fragments, tabViewBinds, ViewPager2FragmentStateAdapter(this)) { position, beforePosition ->
            if(position != beforePosition){
                tabViewBinds[beforePosition].apply {
                    text.textSize = 15f
                    vbg.visibility = View.GONE
                }
            }
            tabViewBinds[position].apply {
                text.textSize = 23f
                vbg.visibility = View.VISIBLE
            }
        }
    }

}

/*
 * Holds a TabLayout and a ViewPager2 from ViewTabVp2Binding and ties them together with a
 * TabLayoutMediator. setup calls reset first, so a second setup replaces the mediator, tabs and
 * adapter. The page-change callback keeps vp2Position up to date and gives the caller both the new
 * page and the previous one.
 */
package com.elbevex.qianliao.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.ViewTabVp2Binding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A tab strip over a ViewPager2 of fragments; each tab shows the root of its own tab binding.
 */
class TabVp2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the inflated layout becomes this view's child.
     */
    val vb = ViewTabVp2Binding.inflate(LayoutInflater.from(context), this, true)

    /** The page shown now. */
    var vp2Position = 0
        private set

    private var mediator: TabLayoutMediator? = null

    /**
     * Shows [fragments] as pages with [tabs] as their tab views; [block] gets (new page, previous
     * page) on every page change, (0, 0) when the first page shows.
     */
    fun setup(
        fragments: List<Fragment>,
        tabs: List<ViewBinding>,
        adapter: ViewPager2FragmentStateAdapter,
        block: (Int, Int) -> Unit
    ) {
        reset()
        adapter.fragments = fragments
        vb.vp2.adapter = adapter
        vb.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // E.g. moving from page 2 to page 0 calls block(0, 2).
                val before = vp2Position
                vp2Position = position
                block(position, before)
            }
        })
        // The mediator asks for tab views by position, so tabs needs at least as many entries as
        // fragments.
        mediator = TabLayoutMediator(vb.tabLayout, vb.vp2) { tab, position ->
            val view = tabs[position].root
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            tab.customView = view
        }.also { it.attach() }
    }

    /** Drops the tabs and pages of an earlier [setup]. */
    fun reset() {
        // Detached before the adapter is cleared, so the old mediator no longer follows this
        // pager.
        mediator?.detach()
        mediator = null
        vb.tabLayout.removeAllTabs()
        vb.vp2.adapter = null
        vp2Position = 0
    }

    /** The tab strip's height in px. */
    fun setTabLayout(height: Int) {
        // The existing layout params are changed and assigned back, which requests a new layout
        // with the new height.
        vb.tabLayout.layoutParams = vb.tabLayout.layoutParams.apply { this.height = height }
    }

    /** Shows the back arrow; tapping it runs [block]. */
    fun setBackListener(block: () -> Unit) {
        vb.ivBack.visibility = View.VISIBLE
        vb.ivBack.setOnClickListener { block() }
    }
}

/*
 * Serves ViewPager2 pages from a list of ready fragment instances. Set fragments before attaching,
 * because the item count is read from it.
 */
package com.elbevex.qianliao.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2 made from ready fragment instances. */
class ViewPager2FragmentStateAdapter : FragmentStateAdapter {
    constructor(activity: FragmentActivity) : super(activity)
    constructor(fragment: Fragment) : super(fragment)

    var fragments: List<Fragment> = emptyList()

    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance itself; no new fragment is created.
     */
    override fun createFragment(position: Int) = fragments[position]
}

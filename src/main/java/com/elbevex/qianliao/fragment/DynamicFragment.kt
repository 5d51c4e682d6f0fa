/*
 * Builds a feed screen with three tabs and a floating add button. Each tab is a paged list loader
 * that calls the same endpoint with a different "tab" parameter. Row clicks either call the view
 * model or open a detail screen through the shared launcher. The clicked row is remembered so that
 * onResult can patch or remove it in the visible tab. The second tab only loads once location
 * permission and a location are both available. Scrolling in any tab slides the add button aside.
 */
package com.elbevex.qianliao.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DynamicListAdapter
import app.util.ClickHelp
import app.util.LocationUtils
import app.util.PermissionsUtil
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.baselib.util.getColor
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.DynamicDetailActivity
import com.elbevex.qianliao.activity.ReleaseDynamicActivity
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.FragmentDynamicBinding
import com.elbevex.qianliao.databinding.FragmentDynamicTopBinding
import com.elbevex.qianliao.databinding.ItemDynamicListBinding
import com.elbevex.qianliao.model.DynamicVm

class DynamicFragment : BaseVmFragment<FragmentDynamicBinding, DynamicVm>() {


    /**
     * Row opened in the detail screen. It is reset to NO_POSITION after every CODE result, so a
     * later result cannot touch an old row.
     */
    private var clickPosition = RecyclerView.NO_POSITION
    /**
     * The order here matches the pager positions, because onResult indexes this list with
     * vp2Position.
     */
    val fragments = ArrayList<Fragment>()

    override fun initView() {
        vb.ivAdd.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            startActivitylaunch.launch(Intent(requireContext(), ReleaseDynamicActivity::class.java))
        })
        var viewList = ArrayList<FragmentDynamicTopBinding>()
        // The loop runs for index 1, 2 and 3. These give the tab parameters "1" to "3" and the
        // header string names dynamic0 to dynamic2.
        var index = 1
        while (index < 4) {
            // Click types: 1 likes the post and 4 sends an accost to the author. 3 calls follow
            // with false. Any other type opens the detail screen.
            val rowBinder = DynamicListAdapter(onClick = {
                    data: DynamicListBean, type: Int, position: Int, binding: ItemDynamicListBinding ->
                when (type) {
                    1 -> {
                        vm.momentLike(data) {
                            // The like view is redrawn only after the view model calls back, not
                            // when the click happens.
                            binding.dynamicView.setTvLike(data)
                        }
                    }
                    4 -> {
                        vm.sendAccost(data.userInfo!!.userId)
                    }
                    3 -> {
                        vm.follow(data.userInfo?.userId ?: "", false)
                    }
                    else -> {
                        // The position is stored before launching, so the row can be found when
                        // the result comes back.
                        clickPosition = position
                        val intent = Intent(requireContext(), DynamicDetailActivity::class.java)
                        intent.putExtra(DynamicDetailActivity.DATA, data)
                        startActivitylaunch.launch(intent)
                    }
                }
            })

            val params = vm.getMap()
            params["tab"] = index.toString()
            val fragment = BaseLoadFragment("/tl/moment/list",
                params,
                DynamicListBean::class.java,
                rowBinder)
            // Only the second tab gets the location handling below.
            if (index == 2) {
                // Without permission, the tab always refreshes on resume, so coming back from the
                // settings page checks again. With permission, it refreshes only if the list has
                // no data.
                fragment.onResumeListener = {
                    if (!isLocationGranted()) {
                        //从系统设置页面回来就显示，缺省页或者
                        fragment.vb.loadRecyclerView.autoRefresh()
                    } else if (fragment.getDataNull()) {
                        fragment.vb.loadRecyclerView.autoRefresh()
                    }
                }
                // Returns true when permission is missing or LocationUtils.aMapLocation is null.
                // In that case it first sets the location empty text.
                fragment.loadDataInterceptBlock = {
                    val isShow = !isLocationGranted() || LocationUtils.aMapLocation == null
                    if (isShow) {
                        fragment.vb.loadRecyclerView.setEmptyText(app.util.ResourceHelper.getString(R.string.noLocation_dyanmic))
                        // The view model is asked to report position only while this tab is
                        // resumed. Otherwise finishLoad stops the pending load.
                        if (fragment.isResumed) {//检查处于前台时申请权限
                            // First callback: true switches the empty text to no_data, false ends
                            // loading. Second callback: true refreshes the list again, false ends
                            // loading.
                            vm.reportingPosition({
                                if (it) {
                                    fragment.vb.loadRecyclerView.setEmptyText(app.util.ResourceHelper.getString(R.string.no_data))
                                } else fragment.vb.loadRecyclerView.finishLoad()
                            }, {
                                if (it) {
                                    fragment.vb.loadRecyclerView.autoRefresh()
                                } else fragment.vb.loadRecyclerView.finishLoad()
                            })
                        } else fragment.vb.loadRecyclerView.finishLoad()
                    } else {
                        fragment.vb.loadRecyclerView.setEmptyText(app.util.ResourceHelper.getString(R.string.no_data))
                    }
                    isShow
                }
            }
            // Every tab gets its own listener, but all of them share isAddShown and the two
            // animators.
            fragment.onScrolllistener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView : RecyclerView, newState : Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // isAddShown is true while the add button sits in place. Going idle slides it
                    // back from 200 to 0, and any other scroll state slides it out. The flag makes
                    // each slide start only once per change.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAddShown) {
                        isAddShown = true
                        showAddAnimator.start()
                    } else if (isAddShown) {
                        isAddShown = false
                        hideAddAnimator.start()
                    }
                }
            }
            fragments.add(fragment)
            // The header is inflated with no parent and then bound. Its text is filled from a
            // string resource looked up by name.
            val tab = FragmentDynamicTopBinding.bind(View.inflate(context,
                R.layout.fragment_dynamic_top,
                null))
            tab.text.text = ResourceHelper.getStringByName("dynamic${index - 1}")
            viewList.add(tab)
            index++
        }

        // The block gets the new and the previous position. The old tab is reset to 15sp, title2
        // and a hidden underline only when the two differ. The new tab always gets 21sp, title1
        // and a visible underline.
        vb.tabVp2.setup(fragments,
            viewList,
            ViewPager2FragmentStateAdapter(this),
            block = { position, beforePosition ->
                if (position != beforePosition) {
                    viewList[beforePosition].apply {
                        text.textSize = 15f
                        text.setTextColor(R.color.title2.getColor())
                        vbg.visibility = View.GONE
                    }
                }
                viewList[position].apply {
                    text.textSize = 21f
                    text.setTextColor(R.color.title1.getColor())
                    vbg.visibility = View.VISIBLE
                }
            })
    }


    /**
     * Built lazily, so vb already exists when the first scroll starts an animation. Both animators
     * move translationX by 200 over 200 ms.
     */
    val hideAddAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(vb.ivAdd, "translationX", 0f, 200f)
            .apply { duration = 200 }
    }
    val showAddAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(vb.ivAdd, "translationX", 200f, 0f)
            .apply { duration = 200 }
    }
    var isAddShown = true


    /**
     * Checks coarse and fine location together with one PermissionsUtil call.
     */
    fun isLocationGranted() : Boolean {
        return PermissionsUtil.isGranted(requireContext(),
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun onResult(result : ActivityResult) {
        super.onResult(result)
        // A result with no intent returns early, and clickPosition stays as it is.
        val data = result.data ?: return
        // Result code CODE is handled here. ISDELETE removes the clicked row, and otherwise the
        // returned bean replaces it.
        if (result.resultCode == DynamicDetailActivity.CODE) {

            // The row is changed only if the current pager position has a fragment and a row was
            // clicked. The fragment is taken from the tab that is visible now.
            if (fragments.size > vb.tabVp2.vp2Position && clickPosition != RecyclerView.NO_POSITION) {
                val fragment = fragments[vb.tabVp2.vp2Position]
                if (fragment is BaseLoadFragment<*, *>) {
                    if (data.hasExtra(DynamicDetailActivity.ISDELETE)) {
                        fragment.notifyItemRemoved(clickPosition)
                    } else {
                        // If the DATA extra is missing, nothing is changed and the position is
                        // still cleared below.
                        data.getParcelableExtra<DynamicListBean>(DynamicDetailActivity.DATA)?.apply {
                            fragment.notifyItemChanged(clickPosition, this)
                        }
                    }
                }
            }
            clickPosition = RecyclerView.NO_POSITION
        }
    }
}

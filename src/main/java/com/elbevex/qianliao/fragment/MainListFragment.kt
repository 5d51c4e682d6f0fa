/*
 * Shows a refreshable user list plus a horizontal card strip, and both are built on the same
 * vm.list. For type 2 the list is location based. The intercept block holds back each load until
 * location permission is granted and a location is known. Until then it shows the noLocation text
 * and, while the fragment is resumed, calls vm.reportingPosition, refreshing again if that reports
 * success. onResume triggers that check again, and the noMoreData observer updates both views
 * after each load.
 */
package com.elbevex.qianliao.fragment

import android.Manifest
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AudioPlay
import app.util.LocationUtils
import app.util.PermissionsUtil
import app.adapter.MainKnowListItemBinder
import app.adapter.MainListItemBinder
import app.net2.SameRequest
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentMainListBinding
import com.elbevex.qianliao.model.MainListVm
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 首页列表，type 为 2 时按位置加载，需要位置权限
 */
class MainListFragment(val type: Int = 1) :
    BaseVmFragment<FragmentMainListBinding, MainListVm>() {

    override fun initLive() {
        super.initLive()
        //处理列表加载状态
        vm.noMoreData.observe(this){
            // The strip has no paging of its own and shares vm.list, so it is notified whenever
            // the main list's load state changes.
            vb.loadRecyclerView.setNotifyData(it)
            vb.rvKnow.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        //处理本地列表，在没有位置权限的情况下的数据加载
        vb.loadRecyclerView.setLoadDataInterceptBlock {
            // Returning false lets the normal load run, so non-location types never reach the
            // permission check.
            if (type != 2)
                return@setLoadDataInterceptBlock false
            //判断是否开启位置权限并已取得位置
            val hasLocationPermission = isLocationGranted() && LocationUtils.aMapLocation != null
            if (!hasLocationPermission) {
                vb.loadRecyclerView.setEmptyText(app.util.ResourceHelper.getString(R.string.noLocation) )
                // Position is reported only while the fragment is resumed; otherwise the load is
                // finished at once so the refresh indicator stops.
                if (isResumed){
                    vm.reportingPosition({
                        if (it){
                            // A true first callback swaps the noLocation text for no_data.
                            vb.loadRecyclerView.setEmptyText(app.util.ResourceHelper.getString(R.string.no_data))
                        }else{
                            vb.loadRecyclerView.finishLoad()
                        }
                    }){
                        // A successful report means a location may now exist, so autoRefresh()
                        // reruns the load through this check.
                        if (it){
                            vb.loadRecyclerView.autoRefresh()
                        }else{
                            vb.loadRecyclerView.finishLoad()
                        }
                    }
                }else{
                    vb.loadRecyclerView.finishLoad()
                }
            }else{
                vb.loadRecyclerView.setEmptyText( app.util.ResourceHelper.getString(R.string.no_data))
            }
            // A true return blocks the load, so userList is never called without permission and a
            // location.
            return@setLoadDataInterceptBlock !hasLocationPermission
        }
        vb.loadRecyclerView.setup(GridLayoutManager(context,1), {
            // The fragment's type is passed along with the value the list supplies for each load.
            vm.userList(type,it)
        }) {
            // The strip's adapter wraps the same vm.list, so both views show the same users.
            it.setItems(vm.list)
            it.register(UserInfo::class.java,
                MainListItemBinder( lifecycleScope, type){ id->
                    SameRequest.sendAccost(lifecycleScope, id)
                })
        }
        // The same users as cards to chat with at once
        vb.rvKnow.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vb.rvKnow.adapter = MultiTypeAdapter(vm.list).apply { register(UserInfo::class.java, MainKnowListItemBinder()) }

    }

    /**
     * 判断是否拥有了位置权限
     */
    fun isLocationGranted(): Boolean {
        return PermissionsUtil.isGranted(
            requireContext(), arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )

    }

    override fun onPause() {
        // Audio playback is stopped each time this page pauses.
        AudioPlay.INSTANCE().stopPlay()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (type != 2)
            return
        // Without permission, every resume refreshes so the intercept block runs again and shows
        // the noLocation state.
        if (!isLocationGranted()) {
            vb.loadRecyclerView.autoRefresh()
            return
        }else{ //如果拥有了权限，列表为空时需要刷新，否则不需要
            if (vm.list.isNullOrEmpty())
                vb.loadRecyclerView.autoRefresh()
        }

    }

}

/*
 * Keeps a paged list of users and reports the device position to the server. reportingPosition
 * starts a location request, posts the fix as "longitude,latitude" to the position endpoint, and
 * passes permission prompts to permissionOpen. userList requests one page, then writes the rows
 * into list before posting a NotifyData to noMoreData, so observers can read list when that value
 * changes.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.util.LocationUtils
import app.util.MapLocationListener
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.view.LoadRecyclerView
import com.amap.api.location.AMapLocation
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainListVm : BaseVM() {
    val list = ArrayList<UserInfo>()

    val noMoreData: MutableLiveData<LoadRecyclerView.NotifyData> = MutableLiveData()

    fun reportingPosition(permissionOpen: (Boolean) -> Unit, block: ((succeed: Boolean) -> Unit)? = null) =
        LocationUtils.startLocation(false, object : MapLocationListener() {

            override fun onLocationChanged(location: AMapLocation?) {
                // A null fix shows a toast and reports false; no position request is sent.
                if (location == null) {
                    R.string.noLocation_failure.toast()
                    block?.invoke(false)
                    return
                }

                with(getMap()) {
                    // longitude,latitude
                    put("location", location.longitude.toString() + "," + location.latitude.toString())

                    // The map from getMap is the request body; block(true) is only called from the
                    // callback passed to noProcess.
                    BaseRetrofit.run { post("/tl/user/position", this@with).noProcess(
                        this@MainListVm.viewModelScope, false, false
                    ) {
                        block?.invoke(true)
                    } }
                }
            }

            override fun onPermissionOpen(needOpen: Boolean) {
                permissionOpen(needOpen)
            }
        })

    fun userList(tab: Int, page: Int) {
        val params = getMap().apply {
            put("tab", tab.toString())
            put("page", page.toString())
        }

        val flow = BaseRetrofit.run { get("/tl/user/list", params).pageProcess(
            UserInfo::class.java, failure = {
                noMoreData.value = LoadRecyclerView.NotifyData(true, page, false)
            }) }

        viewModelScope.launch {
            flow.collect {
                // Page 0 is a refresh, so earlier rows are dropped instead of appended to.
                if (page == 0) {
                    list.clear()
                }
                list.addAll(it)

                // The first flag is true only for a later page that came back empty: page 2 with
                // no rows gives (true, 2, false), while page 0 with no rows gives (false, 0,
                // false).
                noMoreData.value = LoadRecyclerView.NotifyData(page != 0 && it.isEmpty(), page, !it.isEmpty())
            }
        }

    }

}

/*
 * Base view model for paged lists. loadList fetches one page with its page number, merges it into
 * items, and posts a NotifyData for the list view.
 */
package com.elbevex.qianliao.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.qianliao.view.LoadRecyclerView.NotifyData
import kotlinx.coroutines.launch

/**
 * View model of a paged list: [loadList] fetches one page into [items] and reports it on
 * [notifyData] for a LoadRecyclerView.
 */
open class BaseLoadVm : BaseVM() {
    /**
     * Each value tells the list whether loading ended, which page it was, and whether that page
     * had data.
     */
    val notifyData = MutableLiveData<NotifyData>()

    /** The list the adapter shows; page 0 replaces it, later pages append. */
    val items = ArrayList<Any>()

    /**
     * Adds page to the base parameter map. On the error path, pageProcess posts NotifyData(true,
     * page, false).
     */
    fun loadList(url: String, page: Int, cls: Class<*>) {
        val params = getMap().apply { put("page", page.toString()) }
        val flow = with(BaseRetrofit) {
            get(url, params).pageProcess(cls, false) {
                notifyData.value = NotifyData(true, page, false)
            }
        }
        viewModelScope.launch {
            flow.collect {
                // Example: page 0 with no items gives NotifyData(false, 0, false). Page 2 with no
                // items gives NotifyData(true, 2, false), which ends paging.
                if (page == 0) items.clear()
                items.addAll(it)
                // No more pages once a later page comes back empty.
                notifyData.value = NotifyData(page != 0 && it.isEmpty(), page, it.isNotEmpty())
            }
        }
    }
}

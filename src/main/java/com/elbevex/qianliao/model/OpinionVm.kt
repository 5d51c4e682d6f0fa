/*
 * Loads feedback history one page at a time into items and hands each result to the caller's block
 * instead of LiveData.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.qianliao.bean.FeedbackHistoryBean
import com.elbevex.qianliao.view.LoadRecyclerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OpinionVm : BaseVM() {
    val items = ArrayList<FeedbackHistoryBean>()

    fun historyFeedback(page: Int, block: (LoadRecyclerView.NotifyData) -> (Unit)) {

        val flow = BaseRetrofit.run { post("/tl/user/feedback/history", getMap().apply {
                // The page number is added to the map as an Int here, not as a string.
                put("page", page)
            }).pageProcess(
            FeedbackHistoryBean::class.java,
            failure = {
                block(LoadRecyclerView.NotifyData(true, page, false))
            }
        ) }

        viewModelScope.launch {
            flow.collect {
                // Page 0 replaces earlier items; later pages append to them.
                if (page == 0) {
                    items.clear()
                }

                items.addAll(it)

                // The flag is true only when a page after 0 is empty, for example (true, 3, false)
                // for an empty page 3.
                block(LoadRecyclerView.NotifyData(page != 0 && it.isEmpty(), page, !it.isEmpty()))

            }
        }
    }
}

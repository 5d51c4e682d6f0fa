/*
 * Looks up one user by the typed account id and publishes the match to observers of list.
 * userSearch ignores repeat clicks and empty input and shows a loading dialog. It then builds a
 * GET request flow, with a block passed to baseProcess that clears the list, and collects that
 * flow in viewModelScope. The dialog is dismissed on both paths.
 */
package com.elbevex.qianliao.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.toast
import kotlinx.coroutines.launch
import app.util.ClickHelp
import app.net2.BaseRetrofit

class SearchVm : BaseVM() {
    val searchString = MutableLiveData("")// 账号搜索

    val list = MutableLiveData<ArrayList<UserInfo>>()

    fun userSearch(v: View) {
        if (ClickHelp.isClick(v)) return
        if(searchString.value.isNullOrEmpty()){
            com.elbevex.qianliao.R.string.search_id.toast()
            return
        }
        loadDialog(true)
        val flow = with(BaseRetrofit) {
            get(
                "/tl/user/search",
                getMap().apply { put("userId",searchString.value!!) }
            ).baseProcess(UserInfo::class.java){
                // No such user: an empty result, so the screen shows its no-data view.
                list.value = arrayListOf()
                dismissLoadDialog()
            }
        }
        viewModelScope.launch {
            flow.collect {
                // The existing list is cleared and reused, so it holds only the newest user.
                // Assigning it back to list.value notifies observers.
                val value = list.value ?: arrayListOf()
                value.clear()
                value.add(it)
                list.value = value
                dismissLoadDialog()
            }
        }
    }
}

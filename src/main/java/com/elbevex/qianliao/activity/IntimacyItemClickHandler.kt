/*
 * Opens the info screen for the user behind a tapped intimacy-list row, passing that row's user ID
 * and user name.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.bean.IntimacyListBean

class IntimacyItemClickHandler(
        private val activity: IntimacyListActivity
) : (IntimacyListBean) -> Unit {
    override fun invoke(itemData: IntimacyListBean) {
        onBeanSelected(itemData)
    }

    private fun onBeanSelected(itemData: IntimacyListBean) {
        InfoActivity.start(activity, itemData.userInfo.userId, itemData.userInfo.userName)
    }
}

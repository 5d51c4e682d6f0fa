/*
 * Sends block/unblock and follow/unfollow requests for a user and runs the caller's callback once
 * the request succeeds.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.qianliao.base.BaseLoadVm

class AttentionVm : BaseLoadVm() {
    fun block(userId: String, isBlock: Boolean, block: () -> Unit) {
        // A true isBlock means the user is already blocked, so the request unblocks them.
        val url = if (isBlock) "/tl/user/deleteBlock" else "/tl/user/block"
        with(BaseRetrofit) {
            post(url, getMap().apply {
                put("userId", userId)
            }).noProcess(viewModelScope, true, true) { block() }
        }
    }

    fun follow(followUid: String, isfollow: Boolean, block: () -> Unit) {
        with(BaseRetrofit) {
            get("/tl/user/follow", getMap().apply {
                put("followUid", followUid)
                // A true isfollow sends type 2; otherwise it sends type 1.
                put("type", if (isfollow) "2" else "1")
            }).noProcess(viewModelScope, true, true) { block() }
        }
    }
}

/*
 * Lists intimacy entries by telling the shared loading base class what to fetch and how to draw
 * it. It supplies the relative endpoint, the bean class for each row, and a binder whose row taps
 * open that user's info screen.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.R
import com.elbevex.qianliao.base.BaseLoadActivity
import com.elbevex.qianliao.base.BaseLoadVm
import com.elbevex.qianliao.bean.IntimacyListBean
import app.adapter.IntimacyItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class IntimacyListActivity : BaseLoadActivity<BaseLoadVm>() {
    override fun setTitle(): CharSequence {
        return app.util.ResourceHelper.getString(R.string.intimacylist)
    }

    override fun getLoadClass(): Class<*> {
        return IntimacyListBean::class.java
    }

    override fun getUrl(): String {
        return "/tl/user/intimacyList"
    }

    override fun register(adpter: MultiTypeAdapter) {
        adpter.register(IntimacyListBean::class.java, IntimacyItemViewBinder(IntimacyItemClickHandler(this)))
    }
}

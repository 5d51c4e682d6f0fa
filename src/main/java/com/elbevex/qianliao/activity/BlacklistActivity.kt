package com.elbevex.qianliao.activity

import app.adapter.BlacklistItemBinder
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.base.BaseLoadActivity
import com.elbevex.qianliao.model.AttentionVm
import me.drakeet.multitype.MultiTypeAdapter

class BlacklistActivity : BaseLoadActivity<AttentionVm>() {
    override fun register(adpter: MultiTypeAdapter) {
        adpter.register(UserInfo::class.java, BlacklistItemBinder{bean,position->
            // position == -1 opens the user's profile; otherwise the block state is updated and the row dropped
            if (position == -1){
                InfoActivity.start(this,bean.userId,bean.userName)
            }else {
                vm.block(bean.userId,true){
                    // The row leaves the list before notifyItemRemoved, so the adapter's count
                    // already excludes it; position must still be that row's current index.
                    vm.items.removeAt(position)
                    adpter.notifyItemRemoved(position)
                    // This runs after the removal, so the empty state appears once the last row is
                    // gone.
                    vb.loadRecyclerView.checkEmpty()
                }
            }
        })
    }

    override fun getLoadClass(): Class<*> {
        return UserInfo::class.java
    }

    override fun getUrl(): String {
        return "/tl/user/block/list"
    }

    override fun setTitle(): CharSequence {
        return R.string.blacklist.getString()
    }
}

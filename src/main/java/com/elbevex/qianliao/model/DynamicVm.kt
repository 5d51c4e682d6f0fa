package com.elbevex.qianliao.model

import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.baselib.bean.DynamicReplyList
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

class DynamicVm : BaseVm() {

    private val api = ServiceCreator.create(Moments.Api::class.java)
    private val checkRepository = CheckRepository()

    /**
     * 删除一个动态
     */
    fun momentDeleteMoment(id: Long, block: suspend () -> Unit) {
        vmScope(isLoading) {
            // The delete request is sent only after the check flow emits, and flatMapConcat sends
            // it once for each check value, in order.
            checkRepository.momentDeleteMoment(id)
                .flatMapConcat { api.deleteMoment(id).withHandler().mapRequest() }
                .collect { block() }
        }
    }

    /**
     * 喜欢一个动态
     * @param bean 动态的信息体
     * @param like true=喜欢，false=取消喜欢
     */
    fun momentLike(bean: DynamicListBean, like: Boolean, block: suspend () -> Unit) {
        vmScope(isLoading) {
            checkRepository.momentLike(bean.id)
                .flatMapConcat { api.momentLike(bean.id, like).withHandler().mapRequest() }
                .collect {
                    bean.like = like
                    // The count changes only after both the check and the server call succeed. For
                    // example, likeNum 5 becomes 6 with like=true, or 4 with like=false.
                    bean.likeNum = if (bean.like) bean.likeNum + 1 else bean.likeNum - 1
                    bean.likeNum
                    block()
                }
        }
    }

    fun momentView(id: Long, callback: ((DynamicListBean) -> Unit)?) {
        vmScope(isLoading) {
            // Loading is turned off only when a result arrives, even if callback is null.
            api.momentView(id)
                .withHandler()
                .collect { callback?.invoke(it); loadDialog(false) }
        }
    }

    fun momentReplyList(id: Long, page: Int, callback: (DynamicReplyList) -> Unit) {
        vmScope(isLoading) {
            api.momentReplyList(id, page)
                .withHandler()
                .collect { callback(it); loadDialog(false) }
        }
    }

    /**
     * 回复动态的一条评论
     */
    fun momentReply(replyUid: Long, moment: MomemtCommentReq, callback: (DynamicReplyList) -> Unit) {
        vmScope(isLoading) {
            // The check uses the moment id, not the reply target's uid.
            checkRepository.momentReply(moment.momentId)
                .flatMapConcat { api.momentReply(moment).withHandler() }
                .collect { callback(it); loadDialog(false) }
        }
    }

    /**
     * 删除动态的一条评论
     */
    fun momentDeleteReply(id: Long, block: suspend () -> Unit) {
        vmScope(isLoading) {
            checkRepository.momentDeleteMsg(id)
                .flatMapConcat { api.momentDeleteReply(id).withHandler().mapRequest() }
                .collect { block() }
        }
    }

    class ResultCallback(private val callback: ((Boolean) -> Unit)?) {
        fun onRequest(request: Request) {
            callback?.invoke(true)
        }
    }
}

/*
 * Shows pages of T, fetched from a URL, in a grid inside a LoadRecyclerView. initView sets up the
 * view only when url, params, classOfT and bind are all non-null. Each page request writes the
 * page number into params, collects the parsed result in lifecycleScope, and fills the shared list
 * that the adapter also holds. The notify methods edit that same list and then tell the adapter
 * which position changed. noDatatips, noDataresId, loadDataInterceptBlock, onScrolllistener and
 * itemDecoration are read only in initView, so they must be set before it runs.
 */
package com.elbevex.qianliao.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentLoadBinding
import com.elbevex.qianliao.view.LoadRecyclerView
import kotlinx.coroutines.launch

class BaseLoadFragment<T, VB : ViewBinding>(
    val url: String? = null,
    val params: HashMap<String, Any>? = null,
    val classOfT: Class<T>? = null,
    val bind: BaseItemBinder<T, VB>? = null,
    val spancount: Int = 1,
    val enableRefresh: Boolean = true
) : BaseVmFragment<FragmentLoadBinding, BaseVM>() {
    override fun initView() {
        if (null != url && null != classOfT && null != params && bind != null) {
            vb.apply {
                loadRecyclerView.setEnableRefresh(enableRefresh)
                loadRecyclerView.setNoData(noDatatips, noDataresId)
                loadRecyclerView.setLoadDataInterceptBlock(loadDataInterceptBlock)
                loadRecyclerView.setup(
                    layoutManager = GridLayoutManager(context, spancount),
                    loadDataCallBack = { page ->
                        params["page"] = page.toString()
                        val task = with(BaseRetrofit) { get(url, params).pageProcess(classOfT, false) {
                            // This block goes to pageProcess, which decides when to call it; it
                            // reports the page with the first flag true and the last flag false.
                            loadRecyclerView.setNotifyData(
                                LoadRecyclerView.NotifyData(
                                    true,
                                    page,
                                    false
                                )
                            )
                        } }
                        lifecycleScope.launch {
                            task.collect {
                                // A page-0 result replaces the list, so a refresh doesn't
                                // duplicate items; every later page appends.
                                if (page == 0) list.clear()
                                list.addAll(it)
                                // For example, an empty page 0 gives NotifyData(false, 0, false),
                                // while an empty page 2 gives NotifyData(true, 2, false).
                                loadRecyclerView.setNotifyData(
                                    LoadRecyclerView.NotifyData(
                                        (page != 0) && it.isEmpty(),
                                        page,
                                        !it.isEmpty()
                                    )
                                )

                            }
                        }
                    },
                    adapterBuilder = {
                        it.setItems(list)
                        it.register(classOfT, bind)
                    })
                onScrolllistener?.let { loadRecyclerView.bind.rv.addOnScrollListener(it) }
                if (itemDecoration != null) loadRecyclerView.bind.rv.addItemDecoration(itemDecoration!!)
            }
        }
    }

    private val list = arrayListOf<T>()
    /**
     * True both before the first page arrives and after page 0 comes back empty.
     */
    fun getDataNull(): Boolean {
        return list.isEmpty()
    }

    var noDatatips: String = R.string.no_data.getString()

    var noDataresId: Int = R.drawable.no_data
    var onScrolllistener: RecyclerView.OnScrollListener? = null
    var itemDecoration: RecyclerView.ItemDecoration? = null

    var loadDataInterceptBlock: (() -> Boolean)? = null

    fun notifyItem() {
        vb.loadRecyclerView.notifyDataChanged()
    }

    fun notifyItemChanged(position: Int, any: Any) {
        // The runtime class must equal classOfT exactly, so an instance of a subclass of T is
        // ignored.
        if (any.javaClass == classOfT && position < list.size) {
            list[position] = any as T
            vb.loadRecyclerView.adapter.notifyItemChanged(position)
        }
    }

    fun notifyItemInserted(position: Int = -1, any: Any, isTopos: Boolean = false) {
        if (any.javaClass == classOfT) {
            // A position of -1, or one at or past the end, appends instead; with 3 items, position
            // 3 adds at index 3.
            if (position != -1 && list.size > position) {
                list.add(position, any as T)
                vb.loadRecyclerView.adapter.notifyItemInserted(position)
                if (isTopos) vb.loadRecyclerView.bind.rv.scrollToPosition(position)
            } else {
                list.add(any as T)
                vb.loadRecyclerView.adapter.notifyItemInserted(list.size - 1)
                if (isTopos) vb.loadRecyclerView.bind.rv.scrollToPosition(list.size - 1)
            }
        }
        // Runs even when the item was rejected for its class.
        vb.loadRecyclerView.finishLoad()
    }

    fun notifyItemRemoved(block: ArrayList<T>.() -> Int) {
        // The block runs with the list as receiver and returns the index to remove, for example
        // from indexOfFirst. A result of -1 removes nothing, because it fails the indices check.
        list.block().apply { notifyItemRemoved(this) }
    }

    var onResumeListener: (() -> Unit)? = null
    override fun onResume() {
        super.onResume()
        // Called after super.onResume on every resume, not only the first one.
        onResumeListener?.invoke()
    }

    fun notifyItemRemoved(position: Int) {
        if (position in list.indices) {
            list.removeAt(position)
            vb.loadRecyclerView.adapter.notifyItemRemoved(position)
        }
        // The load is finished even when the index was out of range and nothing was removed.
        vb.loadRecyclerView.finishLoad()
    }
}

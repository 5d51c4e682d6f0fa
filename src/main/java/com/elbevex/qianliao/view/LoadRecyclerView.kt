/*
 * Combines a SwipeRefreshLayout with its own RecyclerView, empty-state text and MultiTypeAdapter,
 * all built in code. The caller supplies a page loader through setup. Every load goes through
 * load, which sets loading, and is answered by setNotifyData or finishLoad, which clear loading
 * and the spinner and check the empty state again. Until that answer, scrolling asks for no
 * further page. The adapter's list belongs to the caller, who fills it before answering; this view
 * only notifies the adapter.
 */
package com.elbevex.qianliao.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

/**
 * A paged list: pull to refresh loads page 0, scrolling to the end loads the next page, and an
 * empty-state text shows when the list has no items.
 */
class LoadRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * The result of loading one page.
     * @param noMore no further page exists
     * @param page the page that was loaded
     * @param hasData the page brought items
     * @param start index of the page's first item in the adapter's list
     */
    class NotifyData(val noMore: Boolean, val page: Int, val hasData: Boolean, val start: Int = 0)

    /**
     * Gives callers the inner list and empty text as bind.rv and bind.tvEmpty.
     */
    class Bind(val rv: RecyclerView, val tvEmpty: TextView)

    val bind = Bind(RecyclerView(context), TextView(context))
    val adapter = MultiTypeAdapter()

    /**
     * The caller's page loader. It is null until setup, and until then load only sets the loading
     * flag and the spinner.
     */
    private var loadData: ((Int) -> Unit)? = null
    private var loadDataInterceptBlock: (() -> Boolean)? = null
    private var enableLoadMore = true
    /**
     * Read only in setup, so setInitLoad must be called before setup to take effect.
     */
    private var initLoad = true
    /**
     * The last page setNotifyData reported; a scroll load asks for page + 1, e.g. page 2 leads to
     * page 3.
     */
    private var page = 0
    private var noMore = false
    /**
     * Set while a page request is out; it blocks further scroll loads.
     */
    private var loading = false

    init {
        val content = FrameLayout(context)
        content.addView(bind.rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bind.tvEmpty.gravity = Gravity.CENTER
        bind.tvEmpty.visibility = View.GONE
        content.addView(bind.tvEmpty, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A pull always reloads from page 0.
        setOnRefreshListener { load(0) }
        // The list, not its frame, decides whether a pull refreshes.
        setOnChildScrollUpCallback { _, _ -> bind.rv.canScrollVertically(-1) }
        bind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // All must hold: loading more is enabled, more pages exist, no request is out, the
                // list cannot scroll further down, and it has items. An empty list therefore never
                // asks for page 1.
                if (enableLoadMore && !noMore && !loading && !recyclerView.canScrollVertically(1)
                    && adapter.itemCount > 0) {
                    // The next page loads after this layout pass: a list change made while the list is
                    // being laid out would not be laid out itself.
                    loading = true
                    recyclerView.post { load(page + 1) }
                }
            }
        })
    }

    /**
     * Sets the layout manager and adapter, then loads page 0 unless [setInitLoad] turned that off.
     * @param loadDataCallBack loads the given page and answers with [setNotifyData]
     * @param adapterBuilder registers the item binders and gives the adapter its list
     */
    fun setup(
        layoutManager: RecyclerView.LayoutManager,
        loadDataCallBack: (Int) -> Unit,
        adapterBuilder: (MultiTypeAdapter) -> Unit
    ) {
        loadData = loadDataCallBack
        adapterBuilder(adapter)
        bind.rv.layoutManager = layoutManager
        bind.rv.adapter = adapter
        // initLoad defaults to true, so setup normally starts loading page 0 at once.
        if (initLoad) autoRefresh()
    }

    fun setEnableRefresh(enable: Boolean) {
        // Disabling the layout turns off only the pull gesture; autoRefresh and scroll loads still
        // run.
        isEnabled = enable
    }

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun setInitLoad(initLoad: Boolean) {
        this.initLoad = initLoad
    }

    /** The empty-state text and the image above it. */
    fun setNoData(tips: String, resId: Int) {
        bind.tvEmpty.text = tips
        // The drawable sits above the text; a resId of 0 means no drawable.
        bind.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }

    fun setEmptyText(tips: String) {
        bind.tvEmpty.text = tips
    }

    /** Runs before every load; returning true skips the load. */
    fun setLoadDataInterceptBlock(block: (() -> Boolean)?) {
        loadDataInterceptBlock = block
    }

    /** Loads page 0 again. */
    fun autoRefresh() {
        load(0)
    }

    private fun load(page: Int) {
        // A true answer ends the load at once through finishLoad, without calling the caller's
        // loader.
        if (loadDataInterceptBlock?.invoke() == true) {
            finishLoad()
            return
        }
        loading = true
        // Only page 0 shows the spinner; later pages load without it.
        if (page == 0) isRefreshing = true
        loadData?.invoke(page)
    }

    /** The answer to a page load: updates paging, redraws the list and the empty state. */
    fun setNotifyData(data: NotifyData) {
        page = data.page
        noMore = data.noMore
        // A later page with a known start is animated as an insert: e.g. start 20 with 30 items
        // inserts positions 20 to 29, and the same case without data notifies nothing. Page 0, or
        // start 0, redraws the whole list.
        if (data.page > 0 && data.start > 0) {
            if (data.hasData) adapter.notifyItemRangeInserted(data.start, adapter.itemCount - data.start)
        } else {
            adapter.notifyDataSetChanged()
        }
        finishLoad()
    }

    /** Ends a load that brought no answer. */
    fun finishLoad() {
        loading = false
        // Clears the spinner whichever page was loading, then shows or hides the empty text.
        isRefreshing = false
        checkEmpty()
    }

    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
        checkEmpty()
    }

    fun checkEmpty() {
        bind.tvEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}

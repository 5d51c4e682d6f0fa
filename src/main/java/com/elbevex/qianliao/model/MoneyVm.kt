/*
 * Loads and changes the user's income and coin balances over BaseRetrofit, always in
 * viewModelScope. Each list request is built as a flow and handed, with this view model, to its
 * own collector class, and the results are applied there. The lambda given to pageProcess or
 * baseProcess posts a NotifyData for the same page with noMore true and hasData false. Converting
 * and withdrawing share balanceChange, which opens the loading dialog before posting.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.ConsumptionDetailsBean
import com.elbevex.baselib.bean.IncomeConvertBean
import com.elbevex.baselib.bean.IncomeConvertBeanBase
import com.elbevex.qianliao.bean.AliAccountBean
import com.elbevex.qianliao.bean.ExchangeBean
import com.elbevex.qianliao.view.LoadRecyclerView.NotifyData
import kotlinx.coroutines.launch

/**
 * Income and money: the recharge bill, the exchange / withdrawal options, converting and
 * withdrawing, and the bound Alipay account.
 */
class MoneyVm : BaseVM() {
    /** Recharge history of the bill screen; page 0 replaces it. */
    val consumptionList = ArrayList<ConsumptionDetailsBean>()
    /**
     * Load state of the bill screen, handed out through getDataLive().
     */
    private val billState = MutableLiveData<NotifyData>()
    /** State of the option list or of the income records, whichever the screen shows. */
    val loadState = MutableLiveData<NotifyData>()
    /** Income records (points, exchanges or withdrawals); page 0 replaces them. */
    val historyList = ArrayList<Any>()
    /**
     * Help-tips text, handed out through helpTips().
     */
    private val ruleText = MutableLiveData<String>()
    private val convertItems = ArrayList<IncomeConvertBean>()

    fun getDataLive() = billState
    fun loadState() = loadState
    fun helpTips() = ruleText
    fun convertList() = convertItems

    /**
     * The page number goes to the server as a string, e.g. 2 becomes "2"; page 0 is the first
     * page.
     */
    fun loadPage(page: Int) {
        val flow = BaseRetrofit.run {
            get("/tl/recharge/history", getMap().apply { put("page", page.toString()) })
                .pageProcess(ConsumptionDetailsBean::class.java) { billState.value = NotifyData(true, page, false) }
        }
        viewModelScope.launch { RechargeHistoryCollector(flow, page, this@MoneyVm).collect() }
    }

    /** A page of income records from [url] (/tl/bean/record, /tl/bean/exchange/record or /tl/bean/checkout/record). */
    fun loadRecord(url: String, page: Int) {
        val flow = BaseRetrofit.run {
            get(url, getMap().apply { put("page", page.toString()) })
                .pageProcess(ConsumptionDetailsBean::class.java) { loadState.value = NotifyData(true, page, false) }
        }
        // RecordHistoryCollector takes the view model before the page, while
        // RechargeHistoryCollector takes the page first.
        viewModelScope.launch { RecordHistoryCollector(flow, this@MoneyVm, page).collectFlow() }
    }

    /** The exchange options (points to coins) when [isConver], else the withdrawal options. */
    fun loadConvertList(isConver: Boolean) {
        // The option lists have no paging, so the state posted here is always for page 0.
        val flow = BaseRetrofit.run {
            get(if (isConver) "/tl/bean/exchange/list" else "/tl/bean/withdrawal/list")
                .baseProcess(IncomeConvertBeanBase::class.java) { loadState.value = NotifyData(true, 0, false) }
        }
        viewModelScope.launch { ExchangeListCollector(flow, this@MoneyVm).collectFlow() }
    }

    /**
     * Converting sends the option's bean amount; withdrawing sends its rmb amount together with
     * aliBindId.
     */
    fun convert(bean: IncomeConvertBean, block: () -> Unit) =
        balanceChange("/tl/bean/exchange", getMap().apply { put("bean", bean.bean) }, block)

    fun withdraw(bean: IncomeConvertBean, aliBindId: Int, block: () -> Unit) =
        balanceChange("/tl/bean/withdrawal", getMap().apply { put("rmb", bean.rmb); put("aliBindId", aliBindId) }, block)

    /**
     * The loading dialog opens before the post. baseProcess's lambda closes it, and
     * WithdrawalCollector receives [block] for the result.
     */
    private fun balanceChange(url: String, params: Map<String, Any>, block: () -> Unit) {
        loadDialog(true)
        val flow = BaseRetrofit.run { post(url, params).baseProcess(ExchangeBean::class.java) { loadDialog(false) } }
        viewModelScope.launch { WithdrawalCollector(flow, this@MoneyVm, block).collectFlow() }
    }

    fun bindAccount(account: String, name: String, idCard: String, block: () -> Unit) {
        val params = getMap().apply { put("account", account); put("name", name); put("idCard", idCard) }
        // noProcess runs in viewModelScope and calls [block] without handing it any parsed body.
        BaseRetrofit.run { post("/tl/bean/bind/ali", params).noProcess(viewModelScope, true) { block() } }
    }

    fun loadAliAccount(block: (AliAccountBean) -> Unit) {
        // No state lambda is given here, so nothing is posted to loadState; [block] runs once for
        // each value the flow emits.
        val flow = BaseRetrofit.run { get("/tl/bean/aliAccount").baseProcess(AliAccountBean::class.java, false) }
        viewModelScope.launch { flow.collect { block(it) } }
    }
}

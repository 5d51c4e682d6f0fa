/*
 * Shows the session user's points and cash balances above a paged list of records, with three tabs
 * that each switch the record URL. recordUrl holds the selected tab's URL. The list's loader reads
 * recordUrl on every load, so a tab tap only needs to set it and refresh. The initial load is left
 * to onResume, which also re-reads the balances. The exchange and withdrawal buttons open
 * MyIncomeConvertActivity with type 0 or 1.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ConsumptionDetailsBinder
import app.net2.NetConfig
import app.session.AppSession
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.ConsumptionDetailsBean
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityMyIncomeBinding
import com.elbevex.qianliao.databinding.FragmentMainTopBinding
import com.elbevex.qianliao.model.MoneyVm

/**
 * The user's earnings: the points and cash balances of the session user, the records (all point
 * moves, exchanges, withdrawals; one tab each) and the ways on to points exchange
 * (MyIncomeConvertActivity type 0) and withdrawal (type 1).
 */
class MyIncomeActivity : BaseTitleActivity<ActivityMyIncomeBinding, MoneyVm>() {

    /**
     * The URL the loader uses. It starts on the full record history, which matches the bill tab
     * selected in initTitleView.
     */
    private var recordUrl = NetConfig.recordHistory

    override fun setTitle(): CharSequence = R.string.my_income.getString()

    override fun initLive() {
        super.initLive()
        // Feeds the view model's load state into the list so it can end refreshing or loading and
        // update its data.
        vm.loadState().observe(this) { vb.loadRecyclerView.setNotifyData(it) }
    }

    override fun initTitleView() {
        vb.layoutBill.text.setText(R.string.billing_detail)
        vb.layoutExchange.text.setText(R.string.credits_exchange)
        vb.layoutWithdrawal.text.setText(R.string.integral_withdrawal)
        vb.tvIntegral.setText(R.string.my_integral)
        // Pairs each tab view with its record endpoint. A tap on a tab marks it, stores its URL
        // and reloads the list.
        val tabs = listOf(vb.layoutBill to NetConfig.recordHistory, vb.layoutExchange to NetConfig.recordexchangeHistory,
            vb.layoutWithdrawal to NetConfig.recordexcheckoutHistory)
        tabs.forEach { (tab, url) ->
            tab.root.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                select(tabs.map { it.first }, tab)
                recordUrl = url
                vb.loadRecyclerView.autoRefresh()
            })
        }
        // Marks the bill tab on entry, in line with the initial recordUrl.
        select(tabs.map { it.first }, vb.layoutBill)
        vb.vExchange.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            convert(0)
        })
        vb.vWithdraw.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            convert(1)
        })
        // onResume loads the first page
        vb.loadRecyclerView.setInitLoad(false)
        // The loader lambda reads recordUrl at call time, so after a tab switch autoRefresh
        // fetches from the new endpoint into vm.historyList.
        vb.loadRecyclerView.setup(LinearLayoutManager(this), { vm.loadRecord(recordUrl, it) }) {
            it.setItems(vm.historyList)
            it.register(ConsumptionDetailsBean::class.java, ConsumptionDetailsBinder())
        }
    }

    /**
     * Only the chosen tab's vbg is VISIBLE. The others become INVISIBLE, which keeps their layout
     * space so the tabs do not shift.
     */
    private fun select(tabs: List<FragmentMainTopBinding>, selected: FragmentMainTopBinding) =
        tabs.forEach { it.vbg.visibility = if (it === selected) View.VISIBLE else View.INVISIBLE }

    private fun convert(type: Int) = startActivity(Intent(this, MyIncomeConvertActivity::class.java).putExtra("type", type))

    // Exchanges and withdrawals change the balances and records, so they are shown again on every return.
    override fun onResume() {
        super.onResume()
        vb.tvIntegralBalance.text = AppSession.userInfo.tlBean
        // The rmb value is filled into the my_rmb format string.
        vb.tvBalance.text = R.string.my_rmb.getString(AppSession.userInfo.rmb)
        vb.loadRecyclerView.autoRefresh()
    }
}

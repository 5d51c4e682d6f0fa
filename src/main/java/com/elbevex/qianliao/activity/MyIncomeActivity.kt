package com.elbevex.qianliao.activity

import android.content.Intent
import android.view.View
import app.session.AppSession
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityMyIncomeBinding

/**
 * The user's earnings: the points and cash balances of the session user, and the ways on to the
 * bill, points exchange (MyIncomeConvertActivity type 0) and withdrawal (type 1).
 */
class MyIncomeActivity : BaseTitleActivity<ActivityMyIncomeBinding, BaseVM>() {

    override fun setTitle(): CharSequence = R.string.my_income.getString()

    override fun initTitleView() {
        vb.layoutBill.text.setText(R.string.billing_detail)
        vb.layoutExchange.text.setText(R.string.credits_exchange)
        vb.layoutWithdrawal.text.setText(R.string.integral_withdrawal)
        vb.tvIntegral.setText(R.string.my_integral)
        listOf(vb.layoutBill.vbg, vb.layoutExchange.vbg, vb.layoutWithdrawal.vbg, vb.loadRecyclerView).forEach { it.visibility = View.GONE }
        vb.layoutBill.root.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            vm.toActivity.value = BillingDetailActivity::class.java
        })
        vb.layoutExchange.root.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            convert(0)
        })
        vb.layoutWithdrawal.root.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            convert(1)
        })
    }

    private fun convert(type: Int) = startActivity(Intent(this, MyIncomeConvertActivity::class.java).putExtra("type", type))

    // Exchanges and withdrawals change the balances, so they are shown again on every return.
    override fun onResume() {
        super.onResume()
        vb.tvIntegralBalance.text = AppSession.userInfo.tlBean
        vb.tvBalance.text = R.string.my_rmb.getString(AppSession.userInfo.rmb)
    }
}

/*
 * Screen for binding a withdrawal account. Its button listener goes through ClickHelp with
 * isRecordEnd and mIntervals and stops when ViewUtil.editHiht returns true for the three inputs.
 * Otherwise it sends the account, name and ID card text to vm.bindAccount along with a
 * ResultFinisher for this screen.
 */
package com.elbevex.qianliao.activity

import app.util.ClickHelp
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityBindingWithdrawalBinding
import com.elbevex.qianliao.model.MoneyVm

/**
 * 提现/绑定支付宝
 */
class BindingWithdrawalActivity : BaseTitleActivity<ActivityBindingWithdrawalBinding, MoneyVm>() {
    override fun setTitle(): CharSequence = app.util.ResourceHelper.getString(R.string.withdrawal_alipay_binding)

    override fun initTitleView() {
        vb.tvbinding.setOnClickListener(ClickHelp.MyOnClickListener(
            ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            if (ViewUtil.editHiht(vb.etAliAccount, vb.etName, vb.etIdCard)) return@MyOnClickListener
            //绑定
            vm.bindAccount(ViewUtil.getViewString(vb.etAliAccount),
                ViewUtil.getViewString(vb.etName), ViewUtil.getViewString(vb.etIdCard), ResultFinisher(this))
        })
    }

}

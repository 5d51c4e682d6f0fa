/*
 * Lets the user withdraw wallet income through a bound account. The income bean arrives as the
 * "bean" intent extra. The page first renders as unbound, then the view model's account lookup
 * sets isBind and fills the bound-account rows. The confirm button reads isBind: when bound it
 * asks for confirmation and withdraws with aliBindId, otherwise it opens the binding screen, whose
 * result code 111 triggers the same lookup again.
 */
package com.elbevex.qianliao.activity

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.IncomeConvertBean
import com.elbevex.baselib.util.setOnClickInterceptionListener
import app.util.DialogHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.AliAccountBean
import com.elbevex.qianliao.databinding.ActivityWithdrawalsBinding
import com.elbevex.qianliao.model.MoneyVm

/**
 *  WithdrawalsActivity 钱包积分提现
 */
class WithdrawalsActivity : BaseTitleActivity<ActivityWithdrawalsBinding, MoneyVm>() {

    /**
     * Only the account-lookup callbacks set this, always to true; it decides both the layout and
     * what the button does.
     */
    var isBind = false
    /**
     * Stays 0 until an account is loaded, and is then passed to withdraw as the bound account id.
     */
    var aliBindId = 0
    lateinit var bean: IncomeConvertBean

    @SuppressLint("SetTextI18n")
    private fun refreshPage(aliAccountBean: AliAccountBean? = null) {
        vb.tvTips.visibility = if (isBind) View.GONE else View.VISIBLE
        vb.tvOk.setText(if (isBind) R.string.submit else R.string.withdrawal_binding)
        vb.llBind.visibility = if (isBind) View.VISIBLE else View.GONE
        // When no account is passed, as on the first call, only visibility and button text change
        // and earlier account rows are kept.
        aliAccountBean?.let {
            aliBindId = it.id
            vb.tvName.text = R.string.bind_info_name.getString() + "\t\t" + it.name
            vb.tvId.text = R.string.bind_info_id.getString() + "\t\t" + it.account
            vb.tvPay.text = R.string.bind_info_pay.getString() + "\t\t" + it.payAccount
        }
    }

    override fun initTitleView() {
        val extra = intent.getSerializableExtra("bean")
        // Without the extra, bean would stay uninitialized, so the page closes before any view
        // reads it.
        if (extra == null) {
            finish()
            return
        }
        bean = extra as IncomeConvertBean
        vb.tv1.text = R.string.my_rmb.getString(bean.rmb)
        vb.tv2.text = R.string.my_coin1.getString(bean.bean)
        ImageLoader.loadImage(vb.iv, bean.staticPic.getStaticDomain())

        vb.tvOk.setOnClickInterceptionListener {
            if (isBind) {
                DialogHelp.tipsDialog(this, tips = ResourceHelper.getString(
                    R.string.exchange_for_rmb, bean.bean, bean.rmb
                ), setView = {
                    it.tvTips.gravity = Gravity.START
                }) {
                    // The page closes only from the withdraw callback.
                    vm.withdraw(bean, aliBindId) { finish() }
                }
            } else {
                startActivityForResult(
                    BindingWithdrawalActivity::class.java)
            }
        }
        // Shows the unbound layout until the lookup answers.
        refreshPage()
        vm.loadAliAccount {
            isBind = true
            refreshPage(it)
        }
    }

    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        // Other result codes leave the page unchanged.
        if (result.resultCode == 111)
            vm.loadAliAccount {
                isBind = true
                refreshPage(it)
            }
    }

    override fun setTitle(): CharSequence = R.string.integral_withdrawal.getString()

}

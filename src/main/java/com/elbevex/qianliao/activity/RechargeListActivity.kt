/*
 * Shows a recharge screen with the current balance, a list of recharge options and a recharge
 * button that opens a payment-method dialog. Data arrives through the view model's LiveData:
 * rechargeList fills the list and balance, and coin refreshes only the balance. The selected
 * option lives in rechargeItemBinder.rechargeBean, which both the list and the dialog read.
 * Choosing a method in the dialog calls vm.payOrader with that option's id and then closes the
 * dialog.
 */
package com.elbevex.qianliao.activity

import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.RechargeBean
import com.elbevex.baselib.util.ItemDecoration
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityRechargeListBinding
import com.elbevex.qianliao.model.RechargeVm
import app.session.AppSession
import app.util.ClickHelp
import app.util.DialogHelp
import app.adapter.PayMethodBinder
import app.adapter.RechargeItemBinder
import app.adapter.RechargeMethodBean
import app.adapter.PayType
import me.drakeet.multitype.MultiTypeAdapter

class RechargeListActivity : BaseTitleActivity<ActivityRechargeListBinding, RechargeVm>() {

    /**
     * Shared state: the dialog's pay callback reads rechargeBean from this binder, so whatever the
     * binder holds at click time is what gets ordered.
     */
    private val rechargeItemBinder by lazy { RechargeItemBinder() }

    private val multiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(RechargeBean::class.java, rechargeItemBinder)
        }
    }

    override fun setTitle(): CharSequence {
        return app.util.ResourceHelper.getString(R.string.diamond_recharge)
    }

    override fun initLive() {
        super.initLive()
        vm.rechargeList.observe(this) {
            vb.tvBalance.text = it.myCoin
            // Preselects the first option so paying works without a tap; an empty list keeps the
            // earlier selection, which may still be null.
            if (it.rechargeList.isNotEmpty()) {
                rechargeItemBinder.rechargeBean = it.rechargeList[0]
            }
            multiTypeAdapter.setItems(it.rechargeList)
            multiTypeAdapter.notifyDataSetChanged()
        }

        // Balance can change without reloading the list, so it gets its own observer.
        vm.coin.observe(this) {
            vb.tvBalance.text = it
        }
    }

    override fun initTitleView() {
        setRightText(app.util.ResourceHelper.getString(R.string.billing_detail)) {
            vm.toActivity.value = BillingDetailActivity::class.java
        }

        vb.rv.addItemDecoration(ItemDecoration(0, 5, 0, 5))
        vb.rv.adapter = multiTypeAdapter
        // Shows the session's tlCoin until the view model delivers fresh values.
        vb.tvBalance.text = AppSession.userInfo.tlCoin
        vb.tvRecharge.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                DialogHelp.seleteDialog(
                    this@RechargeListActivity,
                    isButtonCance = true,
                    dimamount = 0.1f,
                    block = { dialogFragment, adapter ->
                        run {
                            adapter.register(
                                RechargeMethodBean::class.java,
                                PayMethodBinder {
                                    // With no option selected, tapping a method does nothing and
                                    // the dialog stays open.
                                    if (rechargeItemBinder.rechargeBean == null) {
                                        return@PayMethodBinder
                                    }
                                    // Any type other than PAY_Ali, such as PAY_WX, is passed as
                                    // false.
                                    val isAliPay = it.payType == PayType.PAY_Ali
                                    vm.payOrader(
                                        this@RechargeListActivity,
                                        isAliPay,
                                        rechargeItemBinder.rechargeBean!!.id
                                    )
                                    dialogFragment.dismiss()
                                }
                            )
                            val items = mutableListOf<RechargeMethodBean>()
                            // Alipay is listed before WeChat; with both switches off the dialog
                            // shows no methods.
                            if (vm.ailiPaySwitch) {
                                items.add(
                                    RechargeMethodBean(
                                        PayType.PAY_Ali,
                                        R.drawable.icon_ali_pay,
                                        app.util.ResourceHelper.getString(R.string.pay_ali)
                                    )
                                )
                            }

                            if (vm.weChatPaySwitch) {
                                items.add(
                                    RechargeMethodBean(
                                        PayType.PAY_WX,
                                        R.drawable.icon_wx_pay,
                                        app.util.ResourceHelper.getString(R.string.pay_wx)
                                    )
                                )
                            }

                            adapter.setItems(items)
                        }
                    }
                ).show()
            }
        )
    }
}

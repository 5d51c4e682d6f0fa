/*
 * Shows a two-column grid of items for turning integral into coins (exchange) or into a
 * withdrawal, with the mode chosen by the starting intent. The view model supplies the list, its
 * load state and help tips through LiveData observed in initLive. Tapping an item first checks the
 * session's real-person status. In exchange mode a confirm dialog leads to vm.convert. In
 * withdrawal mode an identity check leads to WithdrawalsActivity. The balance text is read from
 * AppSession on every resume and after each conversion.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.bean.IncomeConvertBean
import com.elbevex.baselib.util.ItemDecoration
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityMyIncomeConvertBinding
import com.elbevex.qianliao.model.MoneyVm
import app.adapter.IncomeConvertItemBinder
import app.net.NetCode
import app.net2.BaseRetrofit
import app.session.AppSession
import app.util.ClickHelp
import app.util.DialogHelp
import app.util.ResourceHelper

class MyIncomeConvertActivity : BaseVMActivity<ActivityMyIncomeConvertBinding, MoneyVm>() {

    /**是否是兑换,否则是提现*/
    var isConver = true

    override fun initLive() {
        super.initLive()
        // Each load state from the view model goes to the list view unchanged.
        vm.loadState().observe(this) {

            vb.loadRecyclerView.setNotifyData(it)
        }

        vm.helpTips().observe(this) {
            // A null or empty tip leaves the help icon as it was, so the icon appears only once
            // tips exist.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            vb.topTitle.ivRight.setImageResource(R.drawable.ic_billing_help)
            vb.topTitle.ivRight.visibility = View.VISIBLE
        }
    }


    override fun initView() {
        // A missing extra gives 0, which means exchange mode; for example, type 1 selects
        // withdrawal.
        isConver = intent.getIntExtra("type", 0) == 0
        vb.topTitle.tvTitle.setText(if (isConver) R.string.credits_exchange else R.string.integral_withdrawal)
        vb.topTitle.tvTitle.setTextColor(Color.WHITE)
        vb.topTitle.ivLeft.setImageResource(R.drawable.ic_back_white)
        // Click listeners go through ClickHelp with its default settings
        vb.topTitle.ivLeft.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                onBackPressed()
            })
        vb.topTitle.ivRight.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                // If no tips have loaded yet, the click does nothing.
                val helpText = vm.helpTips().value ?: return@MyOnClickListener
                DialogHelp.tipsDialog(this, tips = helpText, cancel = null, setView = { tips ->
                    tips.tvTips.gravity = Gravity.START
                })
            })

        // Refresh and load-more are off, so the list loads only through the loader passed to
        // setup.
        vb.loadRecyclerView.setEnableRefresh(false)
        vb.loadRecyclerView.setEnableLoadMore(false)
        vb.loadRecyclerView.bind.rv.addItemDecoration(
            ItemDecoration(
                0, 10, 10, 10
            )
        )

        vb.loadRecyclerView.setup(
            GridLayoutManager(this, 2),
            {
                // Asks the view model for the list that matches the current mode.
                vm.loadConvertList(isConver)
            })
        {
            it.setItems(vm.convertList())
            // The binder receives isConver once, at registration, so the mode stays fixed for this
            // screen.
            it.register(
                IncomeConvertBean::class.java, IncomeConvertItemBinder(isConver) {
                    // Without a passed real-person check (realPerson 1), codeProcess(90000) runs and
                    // nothing else happens for either mode.
                    if (AppSession.userInfo.realPerson != 1) {
                        BaseRetrofit.codeProcess(NetCode.USER_NO_REAL_PERSON)
                        return@IncomeConvertItemBinder
                    }
                    if (isConver) {
                        // The item's bean and coin values are formatted into the prompt, and
                        // convert runs only on confirm.
                        DialogHelp.tipsDialog(
                            this,
                            tips =
                            ResourceHelper.getString(
                                R.string.exchange_for_gold,
                                it.bean,
                                it.coin
                            ),
                            confirmClick = {

                                vm.convert(it) {
                                    // The balance is read from AppSession, not from the convert
                                    // result.
                                    vb.tvIntegralBalance.text = AppSession.userInfo.tlBean
                                }
                            }
                        )

                    } else {
                        // 提现
                        if (AppSession.userInfo.idAuth == 1){
                            "正在审核中,请耐心等待".toast()
                            return@IncomeConvertItemBinder
                        }else if(AppSession.userInfo.idAuth != 2){
                            // Without a passed real-name check (idAuth 2), the user does not reach
                            // the withdrawal screen.
                            BaseRetrofit.codeProcess(NetCode.USER_NO_ID_AUTH)
                            return@IncomeConvertItemBinder
                        }

                        startActivity(
                            Intent(
                                this@MyIncomeConvertActivity,
                                WithdrawalsActivity::class.java
                            ).apply {
                                // The item travels as the "bean" extra, which putExtra accepts
                                // only as Serializable or Parcelable.
                                putExtra("bean", it)
                            })

                    }
                }

            )
        }
    }

    override fun onResume() {
        // Reading the balance on each resume also refreshes it after returning from the withdrawal
        // screen.
        vb.tvIntegralBalance.text = AppSession.userInfo.tlBean
        super.onResume()
    }
}

/*
 * Shows the user's invitation figures, a paged list of invited people and a share dialog holding a
 * QR code of the invite link, and lets the user bind an inviter's code. Data arrives through
 * InviteVm: each inviteInfoBean value fills the header views and rebuilds vm.bitmapCode, while
 * notifyData drives the list in loadRv. The share dialog is built lazily on first show and copies
 * the QR bitmap and invite code in at that moment. For that reason the invite button refuses to
 * build it until inviteInfoBean holds a value.
 */
package com.elbevex.qianliao.activity

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.InvitaionListBean
import com.elbevex.qianliao.databinding.ActivityInviteBinding
import com.elbevex.qianliao.databinding.DialogInviteBinding
import com.elbevex.qianliao.model.InviteVm

import app.adapter.InviteItemBinder
import app.util.AppInfo
import app.util.DialogHelp
import app.util.ResourceHelper
import app.util.ShareType
import app.util.SpannableTextHelper
import app.util.ViewUtil
import app.util.ZxingUtil
import com.elbevex.baselib.util.setOnClickInterceptionListener

class InviteActivity : BaseTitleActivity<ActivityInviteBinding, InviteVm>() {

    /**
     * The lazy block runs once, so later inviteInfoBean updates never reach the QR image or code
     * of a dialog that is already built.
     */
    private val dialog: Dialog by lazy {
        val bind = DialogInviteBinding.bind(LinearLayout.inflate(this, R.layout.dialog_invite, null))
        val dialog = DialogHelp.viewDialog(this, bind, true, dimamount = 0.1f)
        bind.apply {
            ivQRCode.setImageBitmap(vm.bitmapCode)
            tvInviteCode.text = vm.inviteInfoBean.value?.inviteCode
            tvCopy.setOnClickInterceptionListener {
                AppInfo.copyToClipboard(this@InviteActivity, vm.inviteLink)
            }
            tvWx.setOnClickInterceptionListener {
                // Each share button passes the same view cl to shareImage and differs only in
                // ShareType; the save button passes cl to saveImageDCIM instead.
                vm.shareImage(cl, ShareType.WEIXIN)
            }
            tvWXq.setOnClickInterceptionListener {
                vm.shareImage(cl, ShareType.WEIXIN_CIRCLE)
            }
            tvQQ.setOnClickInterceptionListener {
                vm.shareImage(cl, ShareType.QQ)
            }
            tvQQz.setOnClickInterceptionListener {
                vm.shareImage(cl, ShareType.QZONE)
            }
            tvSave.setOnClickInterceptionListener {
                vm.saveImageDCIM(cl)
            }
            ivClose.setOnClickInterceptionListener {
                dialog.dismiss()
            }
        }
        dialog
    }

    override fun initLive() {
        super.initLive()
        vm.inviteInfoBean.observe(this) {
            //生成二维码
            vm.bitmapCode = ZxingUtil.createImage(vm.inviteLink, logo = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher_round))
            vb.tvInvitCode.text = it.inviteCode
            // Each line gets a trailing newline, so ["a","b"] becomes "a\nb\n" and the ps note
            // starts on its own line.
            var inviteTexts = ""
            it.inviteText.forEach { str ->
                inviteTexts += "$str\n"
            }
            vb.tipsInvite.text = SpannableStringBuilder(inviteTexts).append(SpannableTextHelper.spannable("ps：3年有效期", R.color.title3.getColor()))
            vb.tv2.text = ResourceHelper.getString(R.string.invite_total_rewards_for_quests, it.taskBean)
            vb.tv1.text = ResourceHelper.getString(R.string.total_number_invited_persons, it.inviteSize)
            vb.tv3.text = ResourceHelper.getString(R.string.total_invited_revenue, it.inviteIncomeAll)
            //有效邀请人数 / 邀请人数
            vb.tv5.text = SpannableStringBuilder("${it.inviteRealPersonNum}").append(
                SpannableTextHelper.spannable("/${it.inviteSize}", Color.parseColor("#80F56B1E")))
            //判断被邀请人栏目是否显示
            vb.beInviteGroup.visibility = if (it.inviteSwitch) View.VISIBLE else View.GONE
        }
        vm.notifyData.observe(this) {
            vb.loadRv.setNotifyData(it)
        }
    }

    override fun initTitleView() {
        vb.loadRv.apply {
            setEnableRefresh(false)
            // The first lambda receives the page argument and forwards it to loadList with the
            // list endpoint. The second registers the item binder and backs the adapter with
            // vm.items.
            setup(LinearLayoutManager(this@InviteActivity), {
                vm.loadList("/tl/invite/list", it, InvitaionListBean::class.java)
            }) {
                it.register(InvitaionListBean::class.java, InviteItemBinder())
                it.setItems(vm.items)
            }
        }
        vb.tvCopy.setOnClickInterceptionListener {
            AppInfo.copyToClipboard(this, vb.tvInvitCode.text.toString())
        }
        vb.tvInvite.setOnClickInterceptionListener {
            // This returns early while no invite info has loaded, so the lazy dialog is never
            // built with a null code or bitmap.
            if (vm.inviteInfoBean.value == null) {
                return@setOnClickInterceptionListener
            }
            dialog.show()
        }
        vb.beInviteEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The bind button stays enabled only while the field holds at least one character.
                vb.beInviteButton.isEnabled = !(s.isNullOrEmpty())
            }

        })
        vb.beInviteButton.setOnClickInterceptionListener {
            // The group is hidden only when bindInvite invokes this callback, so a user who has
            // bound a code no longer sees the input.
            vm.bindInvite(ViewUtil.getViewString(vb.beInviteEt)) {
                vb.beInviteGroup.visibility = View.GONE
            }
        }
        vb.tvRules.setOnClickInterceptionListener {
            // The rules dialog opens only when ruleText is non-null; otherwise the tap does
            // nothing.
            vm.inviteInfoBean.value?.ruleText?.let {
                DialogHelp.tipsDialog(this, "活动规则", it, null, confirmClick = {})
            }
        }
    }

    override fun setTitle(): CharSequence {
        return R.string.my_invite.getString()
    }

}

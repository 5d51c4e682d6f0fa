package com.elbevex.qianliao.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.ActivityInfoBinding
import com.elbevex.qianliao.databinding.InfoTopBinding
import com.elbevex.qianliao.fragment.DynamicLoadFragment
import com.elbevex.qianliao.fragment.InfoFragment
import com.elbevex.qianliao.model.InfoVm

/**
 * One user's page: the header and the "data" tab come from /tl/user/getUserData (InfoFragment
 * shares this InfoVm), the second tab lists the user's moments.
 */
class InfoActivity : BaseVMActivity<ActivityInfoBinding, InfoVm>() {

    companion object {
        fun start(context: Context, uid: String, name: String) {
            val intent = Intent(context, InfoActivity::class.java).putExtra("uid", uid).putExtra("name", name)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val uid by lazy { intent.getStringExtra("uid") ?: "" }

    override fun initView() {
        vb.topView.tvTitle.text = intent.getStringExtra("name")
        vb.topView.ivLeft.setOnClickListener { finish() }
        val tabs = listOf(R.string.info_data, R.string.info_dynamic).map { title ->
            InfoTopBinding.inflate(layoutInflater).apply { text.setText(title) }
        }
        val moments = DynamicLoadFragment().apply {
            uid = this@InfoActivity.uid
            isHead = false
        }
        vb.tabVp2.setup(listOf(InfoFragment(), moments), tabs, ViewPager2FragmentStateAdapter(this)) { cp, bp ->
            tabs[bp].vbg.visibility = View.GONE
            tabs[cp].vbg.visibility = View.VISIBLE
        }
        vb.tvSayHello.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            vm.sendAccost(uid)
        })
    }

    override fun initLive() {
        super.initLive()
        vm.userData.observe(this) {
            val user = it.userInfo
            vb.topView.tvTitle.text = user.userName
            vb.tvName.text = user.userName
            vb.tvAge.text = R.string.agex.getString(user.age)
            vb.tvSig.text = user.signature
            vb.tvpos.text = user.city
            vb.ivReal.visibility = if (user.realPerson == 1) View.VISIBLE else View.GONE
            vb.ivRealName.visibility = if (user.idAuth == 2) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        vm.getUserData(uid)
    }
}

/*
 * Opens with uid and name extras, builds a two-tab pager and the action buttons, then asks InfoVm
 * for the user's data and photos. Observers fill the header, badges, voice row and photo banner as
 * the LiveData arrive. Actions that need the record do nothing until it has loaded. Voice playback
 * goes through the shared AudioPlay, and the wave view's tag marks which URL is playing.
 */
package com.elbevex.qianliao.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.chat.actions.UserNavigator
import app.config.dialog.CallDialog
import app.config.dialog.GiftDialog
import app.util.AudioPlay
import app.util.ClickHelp
import app.util.DialogHelp
import app.util.ImageLoader
import com.elbevex.baselib.databinding.DialogInfoMoreBinding
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.ActivityInfoBinding
import com.elbevex.qianliao.databinding.InfoTopBinding
import com.elbevex.qianliao.fragment.DynamicLoadFragment
import com.elbevex.qianliao.fragment.InfoFragment
import com.elbevex.qianliao.model.InfoVm
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * One user's page: the header and the "data" tab come from /tl/user/getUserData (InfoFragment
 * shares this InfoVm), the second tab lists the user's moments. The "more" menu follows/blocks/reports;
 * chat, call and gift open their screens for this user; the voice intro plays on a tap.
 */
class InfoActivity : BaseVMActivity<ActivityInfoBinding, InfoVm>() {

    companion object {
        fun start(context: Context, uid: String, name: String) {
            val intent = Intent(context, InfoActivity::class.java).putExtra("uid", uid).putExtra("name", name)
            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val uid by lazy { intent.getStringExtra("uid") ?: "" }

    override fun initView() {
        // The name extra shows at once, and the observer later replaces it with the loaded
        // userName.
        vb.topView.tvTitle.text = intent.getStringExtra("name")
        vb.topView.ivLeft.setOnClickListener { finish() }
        val tabs = listOf(R.string.info_data, R.string.info_dynamic).map { title ->
            InfoTopBinding.inflate(layoutInflater).apply { text.setText(title) }
        }
        // The moments tab is given this user's uid and isHead false.
        val moments = DynamicLoadFragment().apply {
            uid = this@InfoActivity.uid
            isHead = false
        }
        // The callback hides the vbg view of the tab being left and shows it on the tab chosen.
        vb.tabVp2.setup(listOf(InfoFragment(), moments), tabs, ViewPager2FragmentStateAdapter(this)) { currentPosition, beforePosition ->
            tabs[beforePosition].vbg.visibility = View.GONE
            tabs[currentPosition].vbg.visibility = View.VISIBLE
        }
        vb.tvSayHello.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            vm.sendAccost(uid)
        })
        vb.topView.ivRight.visibility = View.VISIBLE
        vb.topView.ivRight.setImageResource(R.drawable.ic_more)
        vb.topView.ivRight.setOnClickListener(ClickHelp.MyOnClickListener { showMore() })
        // The name comes from the loaded record, then from the extra, then falls back to an empty
        // string.
        vb.tvIm.setOnClickListener(ClickHelp.MyOnClickListener {
            UserNavigator.toPrivateChat(uid, vm.userData.value?.userInfo?.userName ?: intent.getStringExtra("name") ?: "")
        })
        vb.tvCall.setOnClickListener(ClickHelp.MyOnClickListener {
            // Ignored until the record has loaded, because the call prices come from it.
            val user = vm.userData.value?.userInfo ?: return@MyOnClickListener
            CallDialog(this, uid, user.videoPrice, user.voicePrice).show()
        })
        vb.tvGift.setOnClickListener(ClickHelp.MyOnClickListener { GiftDialog(this, uid).show() })
        vb.vAudio.setOnClickListener(ClickHelp.MyOnClickListener { playAudio() })
        // Hidden until the photos observer receives a non-empty list.
        vb.banner.visibility = View.GONE
    }

    /** Follow and block words follow the user's state when the menu opens. */
    private fun showMore() {
        // Nothing opens before the record has loaded. user is captured now, so the follow and
        // block words, and the states passed to the view model, are those at the time the menu
        // opens.
        val user = vm.userData.value?.userInfo ?: return
        val more = DialogInfoMoreBinding.inflate(layoutInflater)
        val dialog = DialogHelp.viewDialog(this, more, true, true)
        more.tvFollow.setText(if (user.follow) R.string.info_unfollow else R.string.follow)
        more.tvBlack.setText(if (user.block) R.string.info_unblock else R.string.info_block)
        // The current follow state goes with the uid to vm.follow, and the menu then closes.
        more.tvFollow.setOnClickListener { vm.follow(uid, user.follow); dialog.dismiss() }
        more.tvBlack.setOnClickListener { vm.block(uid, user.block); dialog.dismiss() }
        more.tvReport.setOnClickListener { NavigationActivity.toReport(this, uid); dialog.dismiss() }
        more.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Plays the voice intro (a second tap stops it); the wave moves while it plays. */
    private fun playAudio() {
        val url = vm.userData.value?.userInfo?.audioUrl.orEmpty()
        if (url.isEmpty()) return
        // A matching tag means this clip is playing, so the tap stops it instead of restarting it.
        if (vb.waveView.tag == url) {
            AudioPlay.INSTANCE().stopPlay()
            return
        }
        AudioPlay.INSTANCE().startPlay(url, {
            // The tag is set with the wave in the first callback and cleared with it in the
            // second.
            vb.waveView.tag = url
            vb.waveView.start()
        }) {
            vb.waveView.tag = null
            vb.waveView.stop()
        }
    }

    override fun onPause() {
        // Playback stops whenever the screen leaves the foreground.
        AudioPlay.INSTANCE().stopPlay()
        super.onPause()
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
            // realPerson 1 and idAuth 2 are the passed checks, and each shows its badge.
            vb.ivReal.visibility = if (user.realPerson == 1) View.VISIBLE else View.GONE
            vb.ivRealName.visibility = if (user.idAuth == 2) View.VISIBLE else View.GONE
            // Without an audioUrl the whole voice row, wave included, is hidden.
            val audio = if (user.audioUrl.isEmpty()) View.GONE else View.VISIBLE
            listOf(vb.vAudio, vb.ivAudio, vb.tvAudio, vb.waveView).forEach { v -> v.visibility = audio }
            vb.tvAudio.text = R.string.ss.getString(user.audioLength)
        }
        vm.photos.observe(this) {
            vb.banner.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter is set for every emitted list, and each URL goes through
            // getStaticDomain before it is loaded.
            vb.banner.setAdapter(object : BannerImageAdapter<String>(it) {
                override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                    ImageLoader.loadImage(holder.imageView, data.getStaticDomain())
                }
            })
        }
    }

    override fun initData() {
        // Both requests start together, and their results arrive through the observers in
        // initLive.
        vm.getUserData(uid)
        vm.getUserPhoto(uid)
    }
}

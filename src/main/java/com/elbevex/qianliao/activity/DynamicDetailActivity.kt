/*
 * Shows one moment with its reply and like lists in two tabs, and lets the user comment, reply to
 * a reply, like the moment, greet its author, and delete or report it. The moment arrives either
 * as a parcelable under DATA or only as an id under MOMENTID. initTitleView looks it up by id and,
 * if no parcelable was passed, stores the result and runs initData. initData needs a non-null bean
 * before it touches the lazy fragments and tabs. The comment box shares one EditText with an emoji
 * panel, and replyId decides what a send replies to.
 */
package com.elbevex.qianliao.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.DynamicLikeList
import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.baselib.bean.DynamicReplyList
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.isMy
import com.elbevex.qianliao.R
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.ActivityDynamicDetailBinding
import com.elbevex.qianliao.databinding.FragmentDynamicDetailTopBinding
import com.elbevex.qianliao.databinding.ItemDynamicRecoveryBinding
import com.elbevex.qianliao.fragment.BaseLoadFragment
import com.elbevex.qianliao.model.DynamicVm
import com.effective.android.panel.PanelSwitchHelper
import com.tencent.qcloud.tuikit.tuichat.component.face.CustomFace
import com.tencent.qcloud.tuikit.tuichat.component.face.Emoji
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.face.FaceFragment
import app.adapter.DynamicLikeBinder
import app.adapter.DynamicReplyBinder
import app.session.AppSession
import app.util.ClickHelp
import app.util.ClickHelp.MyOnClickListener
import app.util.DialogHelp
import app.util.ResourceHelper

class DynamicDetailActivity : BaseTitleActivity<ActivityDynamicDetailBinding, DynamicVm>() {

    /**
     * Intent keys and the result code. CODE is used both for a normal back press and for a
     * deletion, so the caller tells them apart by whether the result carries DATA or ISDELETE.
     */
    companion object {
        const val DATA = "data"
        const val CODE = 400
        const val ISDELETE = "DELETE"
        const val MOMENTID = "momentId"
    }

    /**
     * Lazy, and it dereferences dynamicListBean with !!, so it must first be read only after
     * initData has checked that the bean is set. A long press on a reply stores it in
     * operationBean and opens the popover.
     */
    private val commentFragment by lazy {
        BaseLoadFragment(
            "/tl/moment/replyList",
            vm.getMap().apply {
                put("momentId", dynamicListBean!!.id)
            },
            DynamicReplyList::class.java,
            DynamicReplyBinder(dynamicListBean!!.uid) { reply, _ ->
                operationBean = reply
                longPressThePopover()
            }
        ).apply {
            noDatatips = R.string.no_comment.getString()
            noDataresId = R.drawable.no_comment
        }
    }

    /**
     * Loads the like list for the same moment id, and has the same non-null requirement on
     * dynamicListBean as commentFragment.
     */
    private val likeFragment by lazy {
        BaseLoadFragment(
            "/tl/moment/likeList",
            vm.getMap().apply {
                put("momentId", dynamicListBean!!.id)
            },
            DynamicLikeList::class.java,
            DynamicLikeBinder { }
        )
    }

    private var fragments: ArrayList<Fragment>? = null
    /**
     * The two tab headers, replies at index 0 and likes at index 1. The tab-change callback and
     * the like callback index into this list directly, so the order must match the order of
     * fragments.
     */
    private val tabs by lazy {
        arrayListOf(
            FragmentDynamicDetailTopBinding.bind(View.inflate(this, R.layout.fragment_dynamic_detail_top, null))
                .apply {
                    text.text = ResourceHelper.getString(R.string.dynamic_reply_num, dynamicListBean!!.replyNum)
                    text.setTextColor(ResourceHelper.getColor(R.color.title1))
                },
            FragmentDynamicDetailTopBinding.bind(View.inflate(this, R.layout.fragment_dynamic_detail_top, null))
                .apply {
                    text.text = ResourceHelper.getString(R.string.dynamic_like_num, dynamicListBean!!.likeNum)
                    text.setTextColor(ResourceHelper.getColor(R.color.title3))
                }
        )
    }
    /**
     * Id of the reply being answered; a send passes it to momentReply. It is reset to null
     * whenever the user returns to commenting on the moment itself.
     */
    var replyId: String? = null
    /**
     * The reply that was last long-pressed. It is cleared after any popover action and when the
     * panel helper reports a panel or nothing shown.
     */
    var operationBean: DynamicReplyList? = null
    var panelSwitchHelper: PanelSwitchHelper? = null

    private var mFaceFragment: FaceFragment? = null
    var dynamicListBean: DynamicListBean? = null
    /**
     * Starts as the MOMENTID extra, or empty, and is replaced by the parcelable's id when that id
     * is non-null.
     */
    private var momentid: String = ""

    override fun initTitleView() {
        dynamicListBean = intent.getParcelableExtra(DATA)
        momentid = intent.getStringExtra(MOMENTID)?:""
        dynamicListBean?.apply{
            momentid = this.id?:momentid
            // Bumps the passed-in copy's view count, so the bean returned on back already reflects
            // this visit.
            viewNum++
        }

        // A null result closes the screen even when a parcelable was passed. A non-null result
        // only drives initData when no parcelable arrived; otherwise the parcelable is kept.
        vm.momentView(momentid){ ret->
            if(ret == null){
                finish()
            }else{
                if(dynamicListBean == null){
                    dynamicListBean = ret
                    initData()
                }
            }
        }
        initFace()
    }

    private fun initFace(){
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment()
        }
        mFaceFragment?.setShowCustomFace(false)
        mFaceFragment?.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiClick(emoji: Emoji) {
                // Inserts the emoji's key text at the cursor. handlerEmojiText then renders the
                // keys in the editable as images.
                val index = vb.et.selectionStart
                val editable = vb.et.text
                //在光标所在位置插入表情
                editable.insert(index, emoji.faceKey)
                FaceManager.handlerEmojiText(vb.et, editable, true)
            }

            override fun onEmojiDelete() {
                val selectionStart = vb.et.selectionStart
                val editText = vb.et.text
                if (selectionStart <= 0) {
                    return
                }
                // A character other than ']' cannot end an emoji key, so only that one character
                // is removed.
                val chatLastChar = editText.toString().toCharArray()[selectionStart - 1]
                if (chatLastChar != ']') {
                    editText.delete(selectionStart - 1, selectionStart)
                    return
                }
                // Scans left for the nearest '['. For "ab[xx]" with the cursor at 6, i starts at 4
                // and stops at 2, giving subStr "[xx]".
                var i = selectionStart - 2
                var startIndex = selectionStart
                // If no '[' is found, startIndex stays equal to selectionStart, so the check below
                // fails and only the ']' is deleted.
                while (i >= 0) {
                    if ('[' == editText.toString().toCharArray()[i]) {
                        startIndex = i
                        break
                    }
                    --i
                }
                val subStr = editText.subSequence(startIndex, selectionStart)
                // The whole bracketed span is removed only if FaceManager recognises it as an
                // emoji key. Otherwise the backspace removes a single character like plain text.
                if (startIndex < selectionStart && FaceManager.isFaceChar(subStr.toString())) {
                    editText.delete(startIndex, selectionStart)
                } else {
                    editText.delete(selectionStart - 1, selectionStart)
                }
            }

            override fun onCustomFaceClick(position: Int, customFace: CustomFace) {
                // custom faces are not shown here
            }
        })
        // Puts the emoji panel into R.id.frameLayout. commitAllowingStateLoss lets this commit
        // even if the state has already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, mFaceFragment!!).commitAllowingStateLoss()
    }

    override fun setTitle(): CharSequence {
        return R.string.dynamic_details.getString()
    }

    override fun initData() {
        super.initData()
        // Returns early when the moment has not loaded yet; the momentView callback calls this
        // again once a bean exists.
        if (dynamicListBean == null) {
            return
        }
        // The moment's owner gets a delete action in the title bar; everyone else gets report.
        if (dynamicListBean?.userInfo?.userId == AppSession.uid) {
            setRightText(R.string.delete.getString()) {
                if (dynamicListBean != null) {
                    DialogHelp.tipsDialog(this, tips = "您确定删除这条动态吗", confirmClick = {
                            // Once the server has deleted it, the moment's id goes back under
                            // ISDELETE with the same CODE that onBackPressed uses.
                            vm.momentDeleteMoment(dynamicListBean!!.id) {
                                setResult(CODE, intent.putExtra(ISDELETE, dynamicListBean?.id))
                                finish()
                            }
                    })
                }
            }
        } else {
            setRightText(R.string.report.getString()) {
                NavigationActivity.toReport(this,dynamicListBean?.userInfo?.userId ?: "")
            }
        }
        fragments = arrayListOf(
            commentFragment,
            likeFragment
        )
        // The dynamic view reports actions by number: 4 greets the author, 1 toggles like and
        // refreshes the like tab's count, and 2 opens the keyboard for a top-level comment.
        vb.dynamicView.setData(dynamicListBean!!){ item, type ->
            when(type){
                4->{
                    vm.sendAccost(item.userInfo!!.userId)
                }
                1->{
                    vm.momentLike(item) {
                        tabs[1].text.text = ResourceHelper.getString(R.string.dynamic_like_num, item.likeNum)
                    }
                }

                2->{
                    replyId = null
                    vb.et.setHint(R.string.input_comment)
                    panelSwitchHelper?.toKeyboardState(true)
                }
            }
        }
        vb.tabVp2.setTabLayout(30.dp())
        // The selected tab header turns title1 and the previous one turns title3. For example,
        // moving from 0 to 1 greys the replies header and highlights the likes header. When
        // position equals oldPosition, only the highlight is applied.
        vb.tabVp2.setup(fragments!!, tabs, ViewPager2FragmentStateAdapter(this)
            ) { position, oldPosition ->
            if (position != oldPosition) {
                tabs[oldPosition].text.setTextColor(ResourceHelper.getColor(R.color.title3))
            }
            tabs[position].text.setTextColor(ResourceHelper.getColor(R.color.title1))
        }

        // Tapping the keyboard strip drops any pending reply target and clears the input.
        vb.vKeyboard.setOnClickListener(MyOnClickListener(ClickHelp.isRecordEnd,ClickHelp.mIntervals){
            replyId = null
            vb.et.setHint(R.string.input_comment)
            resetState()
        })

        // Sends the trimmed text with the current replyId, and clears the box only after the view
        // model calls back.
        vb.tvSend.setOnClickListener(MyOnClickListener(ClickHelp.isRecordEnd,ClickHelp.mIntervals){
            vm.momentReply(dynamicListBean!!.id, vb.et.text.toString().trim(),replyId) {
                resetState()
            }
        })

        vb.et.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在执行文本改变之前触发
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本改变时触发
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变后触发
                vb.tvSend.isEnabled = !(s == null || s.isEmpty())
                vb.tvSend.visibility = if(s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onBackPressed() {
        // If the panel helper consumes back to close the keyboard or emoji panel, the activity
        // stays open; otherwise it returns the possibly updated bean under DATA.
        if (panelSwitchHelper?.hookSystemBackByPanelSwitcher() == true) {
            return
        } else {
            setResult(CODE, intent.putExtra(DATA, dynamicListBean))
            finish()
        }
    }

    fun longPressThePopover() {
        val view = ItemDynamicRecoveryBinding.bind(View.inflate(this, R.layout.item_dynamic_recovery, null))
        val dialog = DialogHelp.viewDialog(this, view,true)
        // Delete is offered only when the long-pressed reply's uid belongs to the current user.
        view.tvDelete.visibility =
            if (operationBean != null && operationBean?.uid != null && operationBean!!.uid.isMy()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        view.tvReply.setOnClickListener(MyOnClickListener(ClickHelp.isRecordEnd,ClickHelp.mIntervals) {
            // Targets the next send at this reply and shows the author's name in the hint.
            replyId = operationBean?.id
            vb.et.setHint(ResourceHelper.getString(R.string.reply_comment ,operationBean?.userInfo?.userName?:""))
            panelSwitchHelper?.toKeyboardState(true)
            operationBean = null
            dialog.dismiss()
        })
        // Report stays hidden; its handler only clears the selection and closes the dialog.
        view.tvReport.visibility = View.GONE
        view.tvReport.setOnClickListener(MyOnClickListener(ClickHelp.isRecordEnd,ClickHelp.mIntervals) {
            operationBean = null
            dialog.dismiss()
        })

        view.tvDelete.setOnClickListener(MyOnClickListener(ClickHelp.isRecordEnd,ClickHelp.mIntervals) {
            // Does nothing when the reply has no id. The dialog stays open until the delete call
            // reports back.
            operationBean?.id?.apply{
                vm.momentDeleteReply(this) {
                    operationBean = null
                    dialog.dismiss()
                }
            }
        })
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // The helper is built once on the first onStart. Until then, every panelSwitchHelper call
        // above is a no-op through the safe call. Leaving the keyboard for a panel or for nothing
        // clears operationBean.
        if (panelSwitchHelper == null) {
            panelSwitchHelper = PanelSwitchHelper.Builder(this)
                .addPanelChangeListener {
                    onKeyboard {
                        println("弹出键盘")
                    }
                    onPanel {
                        println("隐藏键盘")
                        operationBean = null
                    }
                    onNone {
                        println("键盘和布局都没显示")
                        operationBean = null
                    }
                }
                .addKeyboardStateListener { }
                .build()
        }
    }

    /**
     * Clears the input, which also hides the send button through the text watcher, and collapses
     * the keyboard or panel.
     */
    fun resetState(){
        vb.et.setText("")
        panelSwitchHelper?.resetState()
    }
}

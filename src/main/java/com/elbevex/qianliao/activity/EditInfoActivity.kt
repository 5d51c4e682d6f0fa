/*
 * Shows the user's profile for editing: avatar, signature, tags, nickname, sex, birthday and eight
 * basic attributes that are each picked from a list. Each time vm.userInfo emits, initLive
 * rebuilds the tag, data and info lists and their adapters from the emitted value. A picker choice
 * is first written into the view model's baseInfo, then vm.setBaseInfo is called, and only its
 * callback updates the row's value and re-binds that row. Nickname, signature and tag edits are
 * made in other screens, and their results come back through onResult, which dispatches on the
 * result code.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.bean.BasicInfoBean
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getGenderString
import com.elbevex.baselib.util.getString
import app.session.AppSession
import app.util.AppInfo
import app.util.DialogHelp
import app.util.ImageLoader
import app.util.MediaPicker
import com.elbevex.baselib.util.setOnClickInterceptionListener
import com.elbevex.qianliao.R
import app.adapter.BasicInfoBinder
import app.adapter.LabelItemBinder
import com.elbevex.qianliao.databinding.ActivityEditinfoBinding
import com.elbevex.qianliao.model.EditInfoVm
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import me.drakeet.multitype.MultiTypeAdapter

class EditInfoActivity : BaseVMActivity<ActivityEditinfoBinding, EditInfoVm>() {

    /**
     * Rows of rvInfo. Replaced by a fresh getInfoList() on every userInfo emission.
     */
    private var infoList = arrayListOf<BasicInfoBean>()
    /**
     * Rows of rvData. onResult writes the edited nickname into index 0, so the nickname row must
     * stay first.
     */
    private var dataList = arrayListOf<BasicInfoBean>()

    /**
     * The option pickers are built on the first tap of their row and then reused. They are never
     * reset, unlike timeDialog, so each keeps the bean, index and list captured when it was built.
     */
    private var statureDialog: OptionsPickerView<Any>? = null
    private var weightDialog: OptionsPickerView<Any>? = null
    private var cityDialog: OptionsPickerView<Any>? = null
    private var diplomaDialog: OptionsPickerView<Any>? = null
    private var occupationDialog: OptionsPickerView<Any>? = null
    private var annualPayDialog: OptionsPickerView<Any>? = null
    private var affectiveStateDialog: OptionsPickerView<Any>? = null
    private var attractiveSiteDialog: OptionsPickerView<Any>? = null
    /**
     * Set back to null on every userInfo emission, so the birthday picker is rebuilt for the new
     * row and adapter.
     */
    private var timeDialog: TimePickerView? = null

    /**
     * Builds the eight attribute rows. Each row's initial value is read from
     * vm.userInfo.value?.baseInfo at call time. Each click lambda receives the row's bean and its
     * adapter position i, which the picker callback uses to update and re-bind that row.
     */
    private fun getInfoList(): ArrayList<BasicInfoBean> {
        return arrayListOf(
            BasicInfoBean(R.string.stature.getString(),
                R.drawable.shengao,
                value = vm.userInfo.value?.baseInfo?.height) { bean, i ->
                if (statureDialog == null) {
                    // Heights from 140 to 200 inclusive give 61 entries. The picker index maps
                    // straight into this list, e.g. o1 = 30 gives "170cm".
                    val list = arrayListOf<String>()
                    for (i in 140..200) {
                        list.add("${i}cm")
                    }
                    // The single-column pickers only use o1. The value is stored on the view
                    // model's user object before setBaseInfo runs, and the visible row changes
                    // only inside setBaseInfo's callback.
                    statureDialog = DialogHelp.seleteOptions(this) { o1, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.height = list[o1]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.height
                            // Re-binds just this row rather than the whole list.
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    statureDialog?.setPicker(list.toList())
                }
                statureDialog?.show()
            },
            BasicInfoBean(R.string.weight.getString(),
                R.drawable.tizhong,
                value = vm.userInfo.value?.baseInfo?.weight) { bean, i ->
                val list = arrayListOf<String>()
                // Weights from 30 to 100 give 71 entries. The list is rebuilt on every tap, but
                // the cached picker's callback keeps using the list from the first tap.
                for (i in 30..100) {
                    list.add("${i}kg")
                }
                if (weightDialog == null) {
                    weightDialog = DialogHelp.seleteOptions(this) { o1, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.weight = list[o1]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.weight
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    weightDialog?.setPicker(list.toList())
                }
                weightDialog?.show()
            },
            BasicInfoBean(R.string.hometown.getString(),
                R.drawable.city,
                value = vm.userInfo.value?.baseInfo?.hometown) { bean, i ->
                if (cityDialog == null) {
                    // The loaded data supplies a provinces list and a matching per-province cities
                    // list for a two-level picker.
                    val chinaBean = AppInfo.loadChina(this)
                    // The stored hometown joins the province and the city with "•". For example,
                    // o1 = 0 and o2 = 2 gives provinces[0]•cities[0][2].
                    cityDialog = DialogHelp.seleteOptions(this) { o1, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.hometown =
                            "${chinaBean.provinces[o1]}•${chinaBean.cities[o1][o2]}"

                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.hometown
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    // Passing both lists makes the second column show the cities of the province
                    // selected in the first.
                    cityDialog?.setPicker(chinaBean.provinces, chinaBean.cities)
                }
                cityDialog?.show()
            },
            BasicInfoBean(R.string.diploma.getString(),
                R.drawable.xueli,
                value = vm.userInfo.value?.baseInfo?.education) { bean, i ->
                val list =
                    arrayListOf(R.string.diploma1.getString(),
                        R.string.diploma2.getString(),
                        R.string.diploma3.getString(),
                        R.string.diploma4.getString(),
                        R.string.diploma5.getString(),
                        R.string.diploma6.getString(),
                        R.string.diploma7.getString()
                    )
                // Seven education options. The stored value is the option's text, not its index.
                if (diplomaDialog == null) {
                    diplomaDialog = DialogHelp.seleteOptions(this) { o1, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.education = list[o1]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.education
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    diplomaDialog?.setPicker(list.toList())
                }
                diplomaDialog?.show()
            },
            BasicInfoBean(R.string.occupation.getString(),
                R.drawable.zhiye,
                value = vm.userInfo.value?.baseInfo?.occupation) { bean, i ->
                if (occupationDialog == null) {
                    // The occupation data reuses the provinces/cities shape. Only the second-level
                    // entry, cities[o1][o2], is stored; the first-level label is not.
                    val occupationBean = AppInfo.loadOccupation(this)
                    occupationDialog = DialogHelp.seleteOptions(this) { o1, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.occupation = occupationBean.cities[o1][o2]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.occupation
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    occupationDialog?.setPicker(occupationBean.provinces, occupationBean.cities)
                }
                occupationDialog?.show()
            },
            BasicInfoBean(R.string.annual_pay.getString(),
                R.drawable.nianshouru,
                value = vm.userInfo.value?.baseInfo?.income) { bean, i ->
                val list = arrayListOf(R.string.annual_pay1.getString(),
                    R.string.annual_pay2.getString(),
                    R.string.annual_pay3.getString(),
                    R.string.annual_pay4.getString(),
                    R.string.annual_pay5.getString(),
                    R.string.annual_pay6.getString())
                // Six income options; the selected text is stored directly.
                if (annualPayDialog == null) {
                    annualPayDialog = DialogHelp.seleteOptions(this) { o, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.income = list[o]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.income
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    annualPayDialog?.setPicker(list.toList())
                }
                annualPayDialog?.show()
            },
            BasicInfoBean(R.string.affective_state.getString(),
                R.drawable.qinggan,
                value = vm.userInfo.value?.baseInfo?.emotion) { bean, i ->
                val list = arrayListOf(R.string.affective_state1.getString(),
                    R.string.affective_state2.getString(),
                    R.string.affective_state3.getString(),
                    R.string.affective_state4.getString(),
                    R.string.affective_state5.getString(),
                    R.string.affective_state6.getString())
                // Six options, handled the same way as the income picker.
                if (affectiveStateDialog == null) {
                    affectiveStateDialog = DialogHelp.seleteOptions(this) { o, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.emotion = list[o]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.emotion
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    affectiveStateDialog?.setPicker(list.toList())
                }
                affectiveStateDialog?.show()
            },
            BasicInfoBean(R.string.attractive_site.getString(),
                R.drawable.xindong,
                value = vm.userInfo.value?.baseInfo?.charm) { bean, i ->
                val list = arrayListOf(R.string.attractive_site1.getString(),
                    R.string.attractive_site2.getString(),
                    R.string.attractive_site3.getString(),
                    R.string.attractive_site4.getString(),
                    R.string.attractive_site5.getString(),
                    R.string.attractive_site6.getString(),
                    R.string.attractive_site7.getString(),
                    R.string.attractive_site8.getString(),
                    R.string.attractive_site9.getString(),
                    R.string.attractive_site10.getString(),
                    R.string.attractive_site11.getString(),
                    R.string.attractive_site12.getString(),
                    R.string.attractive_site13.getString(),
                    R.string.attractive_site14.getString(),
                    R.string.attractive_site15.getString())
                // Fifteen options, indexed the same way as the other single-column pickers.
                if (attractiveSiteDialog == null) {
                    attractiveSiteDialog = DialogHelp.seleteOptions(this) { o, o2, o3, v ->
                        vm.userInfo.value?.baseInfo?.charm = list[o]
                        vm.setBaseInfo {
                            bean.value = vm.userInfo.value?.baseInfo?.charm
                            vb.rvInfo.adapter?.notifyItemChanged(i)
                        }
                    }
                    attractiveSiteDialog?.setPicker(list.toList())
                }
                attractiveSiteDialog?.show()
            }
        )
    }

    /**
     * Wires the click handlers that do not depend on the loaded profile. Everything built from
     * profile data is done in initLive.
     */
    override fun initView() {
        vb.titleLayou.ivLeft.apply {
            setImageResource(R.drawable.ic_back_black)
            setOnClickInterceptionListener {
                onBackPressed()
            }
        }
        vb.titleLayou.tvTitle.setText(R.string.my_data)
        // Request code 101. The current signature is taken from AppSession, not from the view
        // model. The edited text comes back in onResult's 101 branch.
        vb.tvEtSig.setOnClickInterceptionListener { EditTextActivity.start(this@EditInfoActivity, 101, AppSession.userInfo.signature) }
        vb.ivHead.apply {
            setOnClickInterceptionListener {
                // A null list means nothing was chosen. Only the first picked item is used.
                MediaPicker.pick(this@EditInfoActivity, 1, true, true, true) { list ->
                    if (list == null) return@pick
                    // Path preference is the compressed path, then the cropped path, then the
                    // original path; the header shows the file that was uploaded.
                    val path = list[0].compressPath
                        ?: list[0].cutPath
                        ?: list[0].realPath
                    // The header shows the local file only in the callback of updateHeadPic, so it
                    // does not change if that callback never runs.
                    vm.updateHeadPic(path) {
                        ImageLoader.loadImage(vb.ivHead, path)
                    }
                }
            }
        }
        vb.vLabel.setOnClickInterceptionListener {
            var intent = Intent(this, EditTabPageActivity::class.java)
            // Passes the current tag list. If userInfo has no value yet, the extra is null.
            intent.putStringArrayListExtra(EditTabPageActivity.DATA, vm.userInfo.value?.baseInfo?.tag)
            // The edited list is read back in onResult's EditTabPageActivity.resultCode branch.
            startActivityForResult(intent, 0)
        }
    }

    /**
     * Shared between initLive and onResult. Its tabs list is also the label adapter's items, so
     * changing tabs and calling notifyDataSetChanged refreshes the tag view.
     */
    val labelIB = LabelItemBinder()

    override fun initLive() {
        super.initLive()
        // Every emission replaces all three adapters, so any row state not held in the emitted
        // value is rebuilt from it.
        vm.userInfo.observe(this) {
            // The list is cleared and refilled rather than replaced, so the same tabs instance can
            // still be the adapter's items.
            labelIB.tabs.clear()
            labelIB.tabs.addAll(it.baseInfo.tag)
            // The birthday picker is built again for this emission's row and adapter.
            timeDialog = null

            val labelAdapter = MultiTypeAdapter().apply {
                labelIB.colorUnselected = R.color.c333.getColor()
                register(String::class.java, labelIB)
                items = labelIB.tabs
            }
            // The flexbox manager lays tags out in a row and wraps them onto new lines.
            vb.rvLabel.setLayoutManager(FlexboxLayoutManager(this, FlexDirection.ROW))
            vb.rvLabel.adapter = labelAdapter

            vb.rvData.adapter = MultiTypeAdapter().apply {
                register(BasicInfoBean::class.java, BasicInfoBinder())
                // Row 0 is the nickname, which opens EditTextActivity with request 100. The sex
                // row has no click handler, so it is display only. The birthday row opens the time
                // picker.
                dataList = arrayListOf(
                    BasicInfoBean(R.string.nickname.getString(),
                        R.drawable.nicheng,
                        "",
                        it.userName) { bean, i ->
                        EditTextActivity.start(this@EditInfoActivity, 100, AppSession.userInfo.userName)
                    },
                    BasicInfoBean(R.string.sex.getString(),
                        R.drawable.xingbie,
                        it.gender.getGenderString()),
                    BasicInfoBean(R.string.birthday.getString(),
                        R.drawable.shengri,
                        "",
                        it.birthday) { bean, i ->
                        if (timeDialog == null) {
                            // The picker starts at the emitted birthday. Inside the callback, `it`
                            // is the selected value, not the user info.
                            timeDialog =
                                DialogHelp.seleteTime(this@EditInfoActivity, it.birthday) {
                                    // The new birthday is shown only in setUserInfo's callback.
                                    // The notify call goes to this@apply, the data adapter built
                                    // in this block.
                                    vm.setUserInfo(birthday = it) {
                                        bean.value = it
                                        this@apply.notifyItemChanged(i)
                                    }
                                }
                        }
                        timeDialog?.show()
                    }
                )
                items = dataList
            }

            vb.rvInfo.adapter = MultiTypeAdapter().apply {
                register(BasicInfoBean::class.java, BasicInfoBinder())
                // Reads vm.userInfo.value, which already holds the value being delivered, so the
                // rows match this emission.
                infoList = getInfoList()
                items = infoList
            }
            vb.tvEtSig.setText(it.signature)
            // The stored image URL goes through getStaticDomain before loading.
            ImageLoader.loadImage(vb.ivHead, it.imageUrl.getStaticDomain())
        }
    }

    /**
     * Handles results from the nickname, signature and tag screens.
     */
    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        // A result without a data intent is ignored whatever its code.
        var data = result.data ?: return
        // 100: nickname, 101: signature, 102: tag list
        when (result.resultCode) {
            // Dispatch is on resultCode, so the opened screens must report 100, 101 or 102 as
            // their result code. The request codes passed to startActivityForResult do not choose
            // the branch.
            100 -> {
                // Only the displayed row changes here. This branch does not write the nickname
                // into the view model.
                dataList[0].value = data.getStringExtra("text")
                vb.rvData.adapter?.notifyItemChanged(0)
            }
            101 -> {
                // Only the text view is updated; the view model is not touched in this branch.
                vb.tvEtSig.setText(data.getStringExtra("text"))
            }
            EditTabPageActivity.resultCode -> {
                // A missing list leaves the tags unchanged.
                val tabs = data.getStringArrayListExtra(EditTabPageActivity.DATA) ?: return
                // The tag list is changed in place on the view model first and then saved. The
                // visible tags follow only in setBaseInfo's callback.
                vm.userInfo.value?.baseInfo?.tag?.clear()
                vm.userInfo.value?.baseInfo?.tag?.addAll(tabs)
                vm.setBaseInfo {
                    labelIB.tabs.clear()
                    labelIB.tabs.addAll(tabs)
                    vb.rvLabel.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}

/*
 * Shows a list of message-related settings rows, each with a title, a description, an optional
 * on/off state and a click action. Tapping a switch row opens a system settings page and stores
 * that row's position in index. When the activity resumes, only that row's state is read again,
 * and the row is redrawn only if the state changed. The list is built lazily, and the binder is
 * registered before the items are given to the adapter.
 */
package com.elbevex.qianliao.activity

import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.MsgSetBean
import com.elbevex.qianliao.databinding.ActivityMsgSetBinding
import app.adapter.MsgSetViewBinder
import app.util.AppInfo
import me.drakeet.multitype.MultiTypeAdapter

class MsgSettingsActivity : BaseTitleActivity<ActivityMsgSetBinding, BaseVM>() {
    val adapter = MultiTypeAdapter()
    /**
     * Each row's position here must match the index its click sets and the case onResume checks:
     * notification is 1, superstratum 2, cell 3.
     */
    val arrayList by lazy {
        arrayListOf<MsgSetBean>().apply {
            add(MsgSetBean(R.string.power.getString(), R.string.power1.getString()))
            add(
                MsgSetBean(
                    R.string.notification.getString(),
                    R.string.notification1.getString(),
                    AppInfo.isNotificationOn(this@MsgSettingsActivity)
                ) {
                    AppInfo.openNotificationSettings(this@MsgSettingsActivity)
                    // Stores this row's position so the next onResume re-reads its state after the
                    // user returns from settings.
                    index = 1
                }
            )

            add(
                MsgSetBean(
                    R.string.superstratum.getString(),
                    R.string.superstratum1.getString(),
                    AppInfo.isSuperstratumOn(this@MsgSettingsActivity)
                ) {
                    AppInfo.openSuperstratumSettings(this@MsgSettingsActivity)
                    index = 2
                }
            )

            add(
                MsgSetBean(
                    R.string.cell.getString(),
                    R.string.cell1.getString(),
                    AppInfo.isCellOn(this@MsgSettingsActivity)
                ) {
                    AppInfo.openCellSettings(this@MsgSettingsActivity)
                    index = 3
                }
            )

            // This row passes no switch state and sets no index, so onResume never refreshes it.
            add(
                MsgSetBean(
                    R.string.background.getString(),
                    R.string.background1.getString(),
                    onClick = {
                        AppInfo.openBackgroundSettings(this@MsgSettingsActivity)
                    },
                    text = R.string.look.getString()
                )
            )
        }
    }

    // Row whose system settings page was opened last; refreshed in onResume, -1 when none
    var index = -1

    override fun initTitleView() {
        adapter.register(MsgSetBean::class.java, MsgSetViewBinder())
        vb.rv.adapter = adapter
        adapter.setItems(arrayList)
    }

    override fun setTitle(): CharSequence {
        return R.string.setting_set_news.getString()
    }

    private fun notifySwitch(index: Int, switch: Boolean) {
        // Comparing first skips a redraw when nothing changed; the list position equals the
        // adapter position because the whole list is set as items.
        if (switch != arrayList[index].switch) {
            arrayList[index].switch = switch
            adapter.notifyItemChanged(index)
        }
    }

    override fun onResume() {
        // After a cell click, index is 3, so only isCellOn is queried.
        when (index) {
            1 -> {
                notifySwitch(1, AppInfo.isNotificationOn(this))
            }
            2 -> {
                notifySwitch(2, AppInfo.isSuperstratumOn(this))
            }
            3 -> {
                notifySwitch(3, AppInfo.isCellOn(this))
                // Check the state once more after a short delay
                vb.rv.postDelayed({
                    // If the state read one second after resume differs, row 3 is updated again.
                    notifySwitch(3, AppInfo.isCellOn(this))
                }, 1000)
            }
        }
        // The reset means a later resume without a new click, for example returning from another
        // screen, re-reads nothing.
        index = -1
        super.onResume()
    }
}

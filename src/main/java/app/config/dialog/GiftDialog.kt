/*
 * Shows a dialog where the user picks one gift and a count, then sends them to [uid]. On creation
 * it asks GiftVm for the coin balance and the gift groups, and turns each group into a tab and a
 * GiftFragment page. A tap on a page writes the single pick into vm.selectGift. The count popup
 * reads that pick to price each count, and the send button reads it to know what to play. A
 * successful send queues the gift's animation on a player fragment held by the activity, then
 * closes the dialog.
 */
package app.config.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.databinding.ItemGiftNumBinding
import com.elbevex.baselib.databinding.WindowPopupListBinding
import com.elbevex.baselib.gift.GiftPlayFragment
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.RechargeListActivity
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.DialogGiftBinding
import com.elbevex.qianliao.databinding.InfoTopBinding
import com.elbevex.qianliao.fragment.GiftFragment
import com.elbevex.qianliao.model.GiftVm
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Gift panel for the user [uid]: coin balance, one page set per gift group, the count (a popup
 * under tvNum), recharge, send the picked gift; a sent gift plays in the screen's gift player.
 */
class GiftDialog(private val activity: AppCompatActivity, val uid: String) : AppCompatDialog(activity) {
    private val vb = DialogGiftBinding.inflate(LayoutInflater.from(activity))
    /**
     * The ViewModel is scoped to the activity, so a later GiftDialog in the same activity shares
     * the same GiftVm and finds any earlier pick still in selectGift.
     */
    private val vm = ViewModelProvider(activity)[GiftVm::class.java]

    init {
        setContentView(vb.root)
        vm.getCoin { vb.tvBalance.text = it.toString() }
        vm.getGiftList {
            // Tabs and pages come from the same vm.giftList in the same order, so tab i labels
            // page i.
            val tabs = vm.giftList.map { group -> InfoTopBinding.inflate(layoutInflater).apply { text.text = group.name } }
            val pages = vm.giftList.map { group ->
                GiftFragment().apply {
                    giftListBean = group
                    // The block keeps selectGift at zero or one item: it unselects and drops the
                    // old picks before adding the new one, then asks the page to redraw. E.g.
                    // picking B after A leaves selectGift = [B], with only B.select true.
                    block = { gift ->
                        val picked = this@GiftDialog.vm.selectGift
                        picked.forEach { it.select = false }
                        picked.clear()
                        gift.select = true
                        picked.add(gift)
                        notifyAdapter()
                    }
                }
            }
            vb.tabVp2.setup(pages, tabs, ViewPager2FragmentStateAdapter(activity)) { _, _ -> }
        }
        // The send button parses this text, so the count popup writes its pick back here rather
        // than keeping it elsewhere.
        vb.tvNum.text = "1"
        vb.tvNum.setOnClickListener { showCounts() }
        vb.tvRecharge.setText(R.string.recharge)
        vb.tvRecharge.setOnClickListener { ViewUtil.toActivity(activity, RechargeListActivity::class.java) }
        vb.tvSend.setText(R.string.gift_send)
        vb.tvSend.setOnClickListener {
            val gift = vm.selectGift.firstOrNull()
            // Text that is not a number falls back to a count of 1.
            val count = vb.tvNum.text.toString().toIntOrNull() ?: 1
            vm.sendGift(uid, count.toString()) {
                // A null result counts as a failure, so the dialog stays open and nothing plays.
                if (it != null) {
                    // The player belongs to the activity, not the dialog, so the animation keeps
                    // running after dismiss.
                    play(gift?.icon, count)
                    dismiss()
                }
            }
        }
    }

    /** The counts to pick from, each with its cost in coins for the picked gift. */
    private fun showCounts() {
        val list = WindowPopupListBinding.inflate(layoutInflater)
        val popup = PopupWindow(list.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // This is the unit price of the current pick. With no pick, or a price that is not a
        // number, it is 0, and every row then shows 0 coins.
        val price = vm.selectGift.firstOrNull()?.price?.toLongOrNull() ?: 0
        list.rv.layoutManager = LinearLayoutManager(context)
        // The row cost is price times count. E.g. with a price of 10 the rows show 1→10, 10→100,
        // 66→660 and so on, up to 1314→13140 coins.
        list.rv.adapter = MultiTypeAdapter(listOf(1, 10, 66, 99, 520, 1314)).apply {
            // The Kotlin Ints in the list are boxed as java.lang.Integer at run time, and the
            // adapter looks binders up by the item's class, hence Integer::class.java.
            register(Integer::class.java, object : BaseItemBinder<Integer, ItemGiftNumBinding>() {
                override fun onBindView(vh: ViewHolder<ItemGiftNumBinding>, bean: Integer) {
                    vh.vb.tv.text = bean.toString()
                    // The product is a Long, so large prices times 1314 don't wrap as an Int
                    // would.
                    vh.vb.tv1.text = R.string.my_coin.getString(price * bean.toInt())
                    vh.itemView.setOnClickListener {
                        vb.tvNum.text = bean.toString()
                        popup.dismiss()
                    }
                }

                override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup) = ItemGiftNumBinding.inflate(inflater, parent, false)
            })
        }
        popup.showAsDropDown(vb.tvNum)
    }

    /** Queues the gift's animation [count] times in the screen's gift player, added on the first gift. */
    private fun play(url: String?, count: Int) {
        val fm = activity.supportFragmentManager
        // An existing player is found by tag. Only when there is none is a new one added over
        // android.R.id.content. commitNow attaches it synchronously, so startSvga runs on an
        // attached fragment and the next send finds it by tag.
        val player = fm.findFragmentByTag(PLAYER) as GiftPlayFragment?
            ?: GiftPlayFragment().also { fm.beginTransaction().add(android.R.id.content, it, PLAYER).commitNow() }
        player.startSvga(url, count)
    }

    private companion object {
        /**
         * This tag is the key every send uses to find the same player fragment.
         */
        const val PLAYER = "giftPlay"
    }
}

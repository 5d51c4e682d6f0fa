package app.config.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.DialogGiftBinding
import com.elbevex.qianliao.databinding.InfoTopBinding
import com.elbevex.qianliao.fragment.GiftFragment
import com.elbevex.qianliao.model.GiftVm

/**
 * Gift panel for the user [uid]: coin balance, one page set per gift group, send the picked gift.
 */
class GiftDialog(activity: AppCompatActivity, val uid: String) : AppCompatDialog(activity) {
    private val vb = DialogGiftBinding.inflate(LayoutInflater.from(activity))
    private val vm = ViewModelProvider(activity)[GiftVm::class.java]

    init {
        setContentView(vb.root)
        vm.getCoin { vb.tvBalance.text = it.toString() }
        vm.getGiftList {
            val tabs = vm.giftList.map { group -> InfoTopBinding.inflate(layoutInflater).apply { text.text = group.name } }
            val pages = vm.giftList.map { group ->
                GiftFragment().apply {
                    giftListBean = group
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
        vb.tvSend.setOnClickListener {
            vm.sendGift(uid, vb.tvNum.text.toString().toIntOrNull()?.toString() ?: "1") { if (it != null) dismiss() }
        }
    }
}

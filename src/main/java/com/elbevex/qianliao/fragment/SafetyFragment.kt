/*
 * Shows a two-entry safety settings list whose actions both branch on whether the session user has
 * a phone number. The first opens phone binding when none is bound and otherwise toasts the
 * current number; the second opens account deletion only when a number exists.
 */
package com.elbevex.qianliao.fragment

import app.session.AppSession
import app.adapter.MyItemBean
import app.adapter.MyItemItemBinder
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.nav
import com.elbevex.baselib.util.navigateAction
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentSafetyBinding
import me.drakeet.multitype.MultiTypeAdapter

class SafetyFragment : BaseVmFragment<FragmentSafetyBinding, BaseVM>() {
    override fun initView() {
        setTitle(vb.titlelayout, app.util.ResourceHelper.getString(R.string.safety))
        val adapter = MultiTypeAdapter()
        adapter.register(MyItemBean::class.java, MyItemItemBinder())
        adapter.items = arrayListOf(
            MyItemBean(app.util.ResourceHelper.getString(R.string.phone_bind)) {
                val mobile = AppSession.userInfo.mobile
                // `mobile?.isEmpty() != false` is true for both null and empty, so either one
                // counts as not bound.
                if (mobile?.isEmpty() != false) {
                    nav().navigateAction(R.id.phoneBindFragment)
                } else {
                    ("您已绑定手机号：" + mobile).toast()
                }
            },
            MyItemBean(app.util.ResourceHelper.getString(R.string.destroy_account)) {
                // The number is read again on each click, so binding a phone later takes effect
                // without rebuilding the list.
                val mobile = AppSession.userInfo.mobile
                // Deleting the account requires a bound phone number
                if (mobile?.isEmpty() != false) {
                    "为了您的账号安全,请先绑定手机号".toast()
                } else {
                    nav().navigateAction(R.id.destroyAccountFragment)
                }
            }
        )
        vb.rv.adapter = adapter
    }
}

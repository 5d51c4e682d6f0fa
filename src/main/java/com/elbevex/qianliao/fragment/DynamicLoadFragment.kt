/*
 * Shows a user's moment list by hosting a BaseLoadFragment that loads "/tl/moment/userList" with
 * the uid added to the view model's map. Adapter callbacks are routed by type to like, follow or
 * accost calls on the view model, and any other type opens the detail screen. The tapped row is
 * kept in clickPosition so that onResult can remove or update that row when the detail screen
 * returns.
 */
package com.elbevex.qianliao.fragment

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.bean.DynamicListBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.DynamicDetailActivity
import com.elbevex.qianliao.databinding.FragmentLayoutBinding
import com.elbevex.qianliao.model.DynamicVm
import app.adapter.DynamicListAdapter

class DynamicLoadFragment : BaseVmFragment<FragmentLayoutBinding, DynamicVm>() {
    /**
     * Created in initView and placed into R.id.fragmentLayout; the code below only touches it
     * null-safely.
     */
    var  baseLoadFragment: BaseLoadFragment<*, *>? = null
    /**
     * Copied into the request map during initView, so it must be set before then; later changes do
     * not reach the request.
     */
    var uid:String =""
    /**
     * Passed once to the adapter constructor.
     */
    var  isHead = true
    /**
     * Row of the last opened detail screen, or NO_POSITION when no result is pending.
     */
    var clickPosition=RecyclerView.NO_POSITION
    override fun initView() {
        val map = vm.getMap()
        map["uid"] = uid
        baseLoadFragment = BaseLoadFragment("/tl/moment/userList", map, DynamicListBean::class.java,
            DynamicListAdapter(isHead) { data, type, position, binding ->
               when(type){
                   1 ->{
                       // The like view is refreshed only when vm.momentLike invokes this callback.
                       vm.momentLike(data) {
                           binding.dynamicView.setTvLike(data)
                       }
                   }
                   3 ->{
                       vm.follow(data.userInfo?.userId?:"",false)
                   }
                   4 ->{
                       // Throws if the item has no userInfo.
                       vm.sendAccost(data.userInfo!!.userId)
                   }
                   else ->{
                       clickPosition = position
                       startActivitylaunch.launch(Intent(binding.dynamicView.context , DynamicDetailActivity::class.java).putExtra(DynamicDetailActivity.DATA,data))
                   }
               }
            })
        childFragmentManager.beginTransaction().replace(R.id.fragmentLayout,baseLoadFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        // A result without an intent returns here and leaves clickPosition set.
        val data = result.data?:return
        // Only result code CODE is handled. Other codes leave the list and clickPosition untouched.
        if(result.resultCode==DynamicDetailActivity.CODE){
            if (clickPosition!=RecyclerView.NO_POSITION) {
                // Only the presence of this extra matters; its value is never read.
                if(data.hasExtra(DynamicDetailActivity.ISDELETE)){
                    baseLoadFragment?.notifyItemRemoved(clickPosition)
                }else{
                    data.getParcelableExtra<DynamicListBean>(DynamicDetailActivity.DATA)?.let {
                        baseLoadFragment?.notifyItemChanged(clickPosition,it)
                    }
                }
            }
            // Reset so that a later result cannot update a stale row.
            clickPosition=RecyclerView.NO_POSITION
        }
    }
}

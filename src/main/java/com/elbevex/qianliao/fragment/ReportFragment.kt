/*
 * Builds one page that either reports a user or sends feedback, chosen by whether a "uid" argument
 * is present. initView sets the titles and captions for that mode, fills a flexbox list of
 * category labels, and wires the image picker, the text watcher and the submit button. The submit
 * button is enabled only when a label is chosen and the text box is non-empty, and it is checked
 * from both places, whichever changes last. Label choice and picked image are stored in vm fields,
 * so the submit call passes only the typed text, and its callback finishes the activity.
 */
package com.elbevex.qianliao.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.MediaPicker
import app.adapter.LabelItemBinder
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.nav
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.navigateAction
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentReportBinding
import com.elbevex.qianliao.model.ReportVm
import com.google.android.flexbox.FlexboxLayoutManager
import me.drakeet.multitype.MultiTypeAdapter

class ReportFragment : BaseVmFragment<FragmentReportBinding, ReportVm>() {
    override fun initView() {
        val types = arrayListOf<String>()
        // Missing arguments and a missing "uid" both end up as an empty string, which selects
        // feedback mode below.
        vm.uid = arguments?.getString("uid") ?: ""
        // A uid means a user is being reported; without one the page sends feedback
        vm.isReport = vm.uid.isNotEmpty()
        if (vm.isReport) {
            vb.titleLayou.tvTitle.setText(R.string.report)
            vb.tv1.setText(R.string.report_content)
            vb.tv2.setText(R.string.report_details)
            vb.tv3.setText(R.string.report_img)
            types.add("色情低俗")
            types.add("骚扰谩骂")
            types.add("垃圾广告")
            types.add("涉恐涉政")
            types.add("欺诈")
            types.add("其他")
        } else {
            vb.titleLayou.tvTitle.setText(R.string.opinion)
            vb.titleLayou.tvRight.visibility = View.VISIBLE
            vb.titleLayou.tvRight.setText(R.string.opinion_list)
            // Only feedback mode shows the right title button, which navigates to the opinion list
            // destination.
            vb.titleLayou.tvRight.setOnClickListener(
                ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                    nav().navigateAction(R.id.opinionlistfragment)
                }
            )
            vb.tv1.setText(R.string.opinion_content)
            vb.tv2.setText(R.string.opinion_details)
            vb.tv3.setText(R.string.opinion_img)
            types.add(app.util.ResourceHelper.getString(R.string.opinion_t1))
            types.add(app.util.ResourceHelper.getString(R.string.opinion_t2))
            types.add(app.util.ResourceHelper.getString(R.string.opinion_t3))
        }
        // A horizontal flexbox places labels side by side and wraps them onto new rows when the
        // width runs out.
        vb.rv.layoutManager = FlexboxLayoutManager(activity, RecyclerView.HORIZONTAL)
        val labelBinder = LabelItemBinder()
        val adapter = MultiTypeAdapter()
        labelBinder.colorSelected = R.color.cfff.getColor()
        labelBinder.colorUnselected = R.color.c333.getColor()
        labelBinder.bgResId = R.drawable.bg_labe1
        // Selection is single: tabs never holds more than one label, and clicking the already
        // chosen label does not deselect it. A new choice replaces the old one, rechecks the
        // submit button and stores position plus one, so the first label gives reportType 1 and
        // the sixth gives 6.
        labelBinder.onItemClick = { index, label ->
            if (!labelBinder.tabs.contains(label)) {
                labelBinder.tabs.clear()
                labelBinder.tabs.add(label)
                vb.tvSub.isEnabled = labelBinder.tabs.isNotEmpty() && (vb.et.text?.isNotEmpty() ?: false)
                vm.reportType = index + 1
            }
            adapter.notifyDataSetChanged()
        }
        adapter.register(String::class.java, labelBinder)
        adapter.items = types
        vb.rv.adapter = adapter
        vb.titleLayou.ivLeft.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                activity?.onBackPressed()
            }
        )
        vb.iv.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                MediaPicker.pick(requireActivity(), isCompress = true) {
                    // Null or empty results clear the image and show the add hint again; a result
                    // with more than one item matches neither branch and leaves the previous image
                    // as it was.
                    if (it.isNullOrEmpty()) {
                        vm.imagePath = ""
                        // A transparent drawable, so the placeholder under the image shows
                        // again.
                        vb.iv.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                        vb.tvAdd.visibility = View.VISIBLE
                    } else if (it.size == 1) {
                        // Prefers the compressed file, then the real path, then the plain path.
                        vm.imagePath = it[0].compressPath ?: (it[0].realPath ?: it[0].path)
                        ImageLoader.loadImage(vb.iv, vm.imagePath)
                        vb.tvAdd.visibility = View.GONE
                    }
                }
            }
        )
        vb.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same rule as in the label click handler, so typing after choosing a label and
                // choosing a label after typing both enable submit.
                vb.tvSub.isEnabled = labelBinder.tabs.isNotEmpty() && (s?.isNotEmpty() ?: false)
            }

        })
        vb.tvSub.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                // The mode fixed at start picks the vm call; reportType and imagePath were already
                // stored on vm by the handlers above.
                if (vm.isReport) {
                    vm.submitReport(vb.et.text.toString()) {
                        activity?.finish()
                    }
                } else {
                    vm.submitOpinion(vb.et.text.toString()) {
                        activity?.finish()
                    }
                }
            }
        )
    }
}

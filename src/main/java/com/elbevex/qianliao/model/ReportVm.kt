/*
 * Sends a report or a feedback entry as one multipart upload. The screen sets uid, reportType and
 * imagePath on this view model before it calls submitReport or submitOpinion; both paths share
 * submit.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM

/**
 * Reporting a user (uid set) or sending feedback: the chosen 1-based type, the text and the
 * optional image go up in one multipart request.
 */
class ReportVm : BaseVM() {
    var uid = ""
    var isReport = false
    var reportType = 0
    var imagePath = ""

    fun submitReport(content: String, block: () -> Unit) {
        // reportType goes up as text, e.g. 3 becomes "3".
        submit("/tl/user/userReport/add", mapOf("userId" to uid, "reportType" to "$reportType", "content" to content), block)
    }

    fun submitOpinion(content: String, block: () -> Unit) {
        submit("/tl/user/feedback/add", mapOf("feedbackType" to "$reportType", "content" to content), block)
    }

    private fun submit(url: String, params: Map<String, String>, block: () -> Unit) {
        BaseRetrofit.run {
            // An empty imagePath is passed as null, which stands for no image chosen.
            uploadFile(url, imagePath.ifEmpty { null }, "file", params).noProcess(viewModelScope, true) { block() }
        }
    }
}

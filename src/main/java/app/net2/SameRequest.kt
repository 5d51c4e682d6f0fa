/*
 * Posts an accost request carrying the target user id through BaseRetrofit, handing the result to
 * noProcess.
 */
package app.net2

import kotlinx.coroutines.CoroutineScope

object SameRequest {
    fun sendAccost(c: CoroutineScope, userId: String) {
        val params = HashMap<String, Any>()
        params["toUserId"] = userId
        BaseRetrofit.run { post("/tl/sendAccost", params).noProcess(c, true, true) }
    }
}

/*
 * Helpers shared by the Robolectric tests. signIn asks ApiServer for a code, reads it back from
 * ApiServer.codes and logs in with it, all through BaseRetrofit. waitFor pumps the main looper
 * until a condition holds.
 */
package com.elbevex.qianliao

import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import com.elbevex.baselib.bean.LoginBean
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

/** Signs [phone] in through the app's own client: the code the API stand-in sent, then regOrLogin. */
fun signIn(phone: String): LoginBean = runBlocking {
    // getCode has to complete first, because the next call reads the code it recorded;
    // codes[phone]!! throws if no code was stored for that phone.
    BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
    BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
        .baseProcess(LoginBean::class.java).single()
}

/** Runs the main looper, its clock moving on 100 ms a step, until [done] holds (at most 150 steps). */
fun waitFor(done: () -> Boolean) {
    // Each step moves the looper clock 100 ms and also sleeps 100 ms of real time, so replies
    // arriving on other threads can land. After 150 steps, about 15 s of each, it returns quietly
    // and leaves the caller's assertion to fail.
    for (i in 0 until 150) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(100)
    }
}

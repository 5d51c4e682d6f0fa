/*
 * Wraps a UserInfo under the JSON key userinfo, empty by default.
 */
package com.elbevex.baselib.bean

class MyData(val userinfo: UserInfo = UserInfo()) : ConfuseBean()

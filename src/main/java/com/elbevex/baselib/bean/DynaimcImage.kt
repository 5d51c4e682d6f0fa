/*
 * A media item with url, optional videoCover and an isVideo flag; not a ConfuseBean.
 */
package com.elbevex.baselib.bean

class DynaimcImage(val url: String, val videoCover: String? = null, val isVideo: Boolean = false)

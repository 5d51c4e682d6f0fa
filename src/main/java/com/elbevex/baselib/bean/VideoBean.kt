/*
 * A video's size, URL and id, with an optional uid; not Serializable.
 */
package com.elbevex.baselib.bean

class VideoBean(val width: Int, val height: Int, val videoUrl: String, val id: String, val uid: String = "")

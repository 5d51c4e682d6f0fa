/*
 * A moment as Gson reads it, made Parcelable by writing its whole JSON as one string and parsing
 * it back.
 */
package com.elbevex.baselib.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A moment. Parcelable ("data" extra) by writing itself as its JSON. */
class DynamicListBean(
    val id: String = "",
    val uid: String = "",
    val userInfo: UserInfo? = null,
    val sex: Int = 0,
    val pushTime: String = "",
    val city: String? = null,
    val content: String? = null,
    var viewNum: Int = 0,
    val replyNum: Int = 0,
    var likeNum: Int = 0,
    var like: Boolean = false,
    val images: List<Image>? = null,
    val videoInfo: VideoInfo? = null
) : Parcelable {
    class Image(val image: String = "") : ConfuseBean()
    class VideoInfo(val videoUrl: String = "", val videoCover: String? = null) : ConfuseBean()

    /**
     * Nested userInfo, images and videoInfo travel inside the same string, so they need no
     * Parcelable code; flags are ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DynamicListBean> {
        /**
         * Reads the string written by writeToParcel and parses it with Gson into a new instance.
         */
        override fun createFromParcel(source: Parcel): DynamicListBean =
            Gson().fromJson(source.readString(), DynamicListBean::class.java)

        override fun newArray(size: Int) = arrayOfNulls<DynamicListBean>(size)
    }
}

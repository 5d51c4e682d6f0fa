/*
 * Shares one or more image files through a chosen social app. File paths become content Uris
 * through MediaUtil, and ShareType picks the target app and activity after checking that the app
 * is installed. The intent is then sent through a chooser. Every early exit or thrown exception
 * ends in a toast rather than an error reaching the caller.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.R
import com.elbevex.baselib.util.i
import com.elbevex.baselib.util.toast
import java.io.File

object ShareUtils {
    private val TAG = "ShareUtils"

    /**
     * 分享图片到微信 朋友圈 qq 空间
     * @param type 分享类型
     */
    fun shareImage(context: Context, type: ShareType, vararg filePaths: String) {
        // The catch covers Uri conversion and activity launch, so any exception is logged under
        // TAG and reported with the share_failed toast.
        try {
            val imageUris = ArrayList<Uri>()
            filePaths.forEach {
                imageUris.add(MediaUtil.getUri(context, File(it)))
            }
            // Happens when no paths are passed, since each path adds exactly one Uri or throws.
            if (imageUris.isEmpty()) {
                R.string.share_failed.toast()
                return
            }
            val intent = Intent()
            when (type) {
                ShareType.WEIXIN -> {
                    // The install check comes first, so a missing app gets its own message and no
                    // intent is launched.
                    if (!AppInfo.isInstalled(context, "com.tencent.mm")) {
                        R.string.wechat_not_installed.toast()
                        return
                    }
                    intent.setComponent(
                        ComponentName(
                            "com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareImgUI"
                        )
                    )
                }
                ShareType.WEIXIN_CIRCLE -> {
                    if (!AppInfo.isInstalled(context, "com.tencent.mm")) {
                        R.string.wechat_not_installed.toast()
                        return
                    }
                    intent.setComponent(
                        ComponentName(
                            "com.tencent.mm",
                            "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                        )
                    )
                }
                ShareType.QQ -> {
                    if (!AppInfo.isInstalled(context, "com.tencent.mobileqq")) {
                        R.string.qq_not_installed.toast()
                        return
                    }
                    intent.setComponent(
                        ComponentName(
                            "com.tencent.mobileqq",
                            "com.tencent.mobileqq.activity.JumpActivity"
                        )
                    )
                }
                ShareType.QZONE -> {
                    if (!AppInfo.isInstalled(context, "com.qzone")) {
                        R.string.qzone_not_installed.toast()
                        return
                    }
                    intent.setComponent(
                        ComponentName(
                            "com.qzone",
                            "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
                        )
                    )
                }
                else -> {}
            }
            // A single Uri uses ACTION_SEND with one stream extra. Two or more use
            // ACTION_SEND_MULTIPLE with the whole list, e.g. three paths send a list of three
            // Uris.
            if (imageUris.size == 1) {
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, imageUris[0])
            } else {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
            }
            intent.type = "image/*"
            context.startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: Exception) {
            e.message?.i(TAG)
            R.string.share_failed.toast()
        }
    }
}

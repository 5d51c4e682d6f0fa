/*
 * Collects view helpers for validating empty TextViews by toasting their hint, snapshotting a view
 * to a Bitmap, and saving a bitmap under DCIM. It also creates ViewBinding and ViewModel instances
 * by reflecting on the owner's generic superclass, and starts activities. The Class overload of
 * toActivity sets task flags for the main and login screens, tracks in isExistMain whether main
 * has been opened, then delegates to the Intent overload. The Intent overload adds NEW_TASK when
 * the context is not an Activity.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.util.toast
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.Date

object ViewUtil {
    //判断空输入框输出提示
    fun editHiht(vararg views: TextView): Boolean {
        // Fields are checked in argument order and the loop stops at the first blank one, so only
        // one hint is shown; the method returns true when any field is empty after trimming.
        views.forEach {
            if (getViewString(it).isEmpty()) {
                (it.hint.toString().trim()).toast()
                return true
            }
        }
        return false
    }

    //控件图标转Bitmap
    fun getCacheBitmapFromView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache(true)
        val drawingCache = view.drawingCache
        var bitmap: Bitmap? = null
        // A null drawing cache yields a null result.
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache)
            view.isDrawingCacheEnabled = false
        }
        return bitmap
    }

    //获取ViewBinding实例
    @Suppress("UNCHECKED_CAST")
    fun <V : ViewBinding> getViewBind(owner: ViewModelStoreOwner, layoutInflater: LayoutInflater): V {
        // The owner's direct superclass must be parameterized with the binding class as its first
        // type argument, for example Base<FooBinding, FooViewModel>. The binding's static
        // inflate(LayoutInflater) is then invoked. A non-parameterized superclass throws
        // ClassCastException.
        return (((owner.javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[0] as Class<V>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as V
    }

    //获取ViewModel实例
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, index: Int = 1): T {
        // The default index 1 selects the second type argument, the ViewModel that follows the
        // binding at index 0 read by getViewBind.
        return ViewModelProvider(owner)[((owner.javaClass.genericSuperclass) as ParameterizedType).actualTypeArguments[index]
                as Class<T>]
    }

    //获取ViewModel实例
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        return ViewModelProvider(owner)[clazz]
    }

    //获取控件trim后文本
    fun getViewString(view: TextView): String {
        return view.text.toString().trim()
    }

    //保存当前图像至 DCIM
    fun saveImageDCIM(context: Context, bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val time = Date().time
        // The file name is the current time in milliseconds; Xiaomi devices get it under
        // DCIM/Camera and all others directly under DCIM.
        var dcim = if (Build.BRAND == "Xiaomi") {
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + time + ".png"
        } else {
            Environment.getExternalStorageDirectory().path + "/DCIM/" + time + ".png"
        }
        // If a file already exists at that path, the path is returned without writing.
        if (File(dcim).exists()) {
            return dcim
        }
        val saveBitmapToLocal = MediaUtil.saveBitmapToLocal(bitmap, dcim)
        if (saveBitmapToLocal.exists()) {
            // Scanning registers the new file with the media store so gallery apps can list it;
            // the completion callback does nothing.
            MediaScannerConnection.scanFile(context, arrayOf(dcim), null) { path, uri -> }
            return dcim
        }
        return null
    }


    fun toActivity(context: Context, intent: Intent) {
        if (context is Activity) {
            context.startActivity(intent)
        } else {
            // Outside an activity a new task is required to start one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            LibApp.instance.startActivity(intent)
        }
    }

    //主页是否已启动
    private var isExistMain = false

    //跳转页面，主页与登录页会设置任务栈标记
    fun toActivity(context: Context, aClass: Class<*>) {
        val intent = Intent(context, aClass)
        if (aClass == Class.forName("com.elbevex.qianliao.activity.MainActivity")) {
            // The first launch of main clears the whole task; later launches reuse the existing
            // main by clearing the activities above it.
            intent.flags = if (isExistMain) Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            isExistMain = true
        } else if (aClass == Class.forName("com.elbevex.qianliao.activity.LoginMainActivity")) {
            // Going to login resets the flag, so the next main launch starts a fresh task again.
            isExistMain = false
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        toActivity(context, intent)
    }

}

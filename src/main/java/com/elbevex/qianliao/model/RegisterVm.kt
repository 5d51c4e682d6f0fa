/*
 * ViewModel for a profile setup screen that keeps its form state in LiveData for the view to bind.
 * On creation it requests a nickname list from the server, picks one at random, and sets the
 * default birthday to 18 years before today. selectImage and setBirthday fill the avatar path and
 * birthday from pickers. updateInfo checks the name and gender, posts the fields, and on success
 * stores uid in AppSession and navigates to MainActivity. On failure it shows the server message
 * in txErr.
 */
package com.elbevex.qianliao.model

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.session.AppSession
import app.util.DialogHelp
import app.util.ImageLoader
import app.util.MediaPicker
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.MainActivity
import com.elbevex.qianliao.net.Request
import com.bigkoo.pickerview.view.TimePickerView
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegisterVm:BaseVM() {
    private val TAG = "RegisterVm"

    var name = MutableLiveData("")
    var inviteCode = MutableLiveData("")
    var genderLive = MutableLiveData(0)
    /**
     * The setter mirrors each value into genderLive so observers update. Zero means no gender
     * chosen, which updateInfo rejects.
     */
    var gender : Int = 0
        set(value){
            genderLive.value = value
            field = value
        }
    var birthday = MutableLiveData<String>()
    var path = ""
    var names = listOf<String>()
    var pickedName = MutableLiveData("")
    init {
        // Each value the flow emits replaces names and picks a fresh suggestion into name and
        // pickedName.
        val nickNames = BaseRetrofit.run { get("/tl/user/getNickName").pageProcess(String::class.java) }
        viewModelScope.launch {
            nickNames.collect {
                names = it
                getNickName()
            }
        }
        birthday.value = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().apply {
            this[Calendar.YEAR] -=18
        }.time)
    }

    val isVisible = MutableLiveData(View.GONE)
    val txErr = MutableLiveData("")
    var uid : String = ""

    // Picks a random suggested nickname from the loaded list.
    fun getNickName(){
        // Guard is needed because random() throws on an empty list.
        if(names.isEmpty()) return
        name.value = names.random()
        pickedName.value = name.value!!
    }

    fun updateInfo(){
        if(TextUtils.isEmpty(name.value)){
            R.string.login_name_hint.toast()
            return
        }else if(gender == 0){
            R.string.login_gender.toast()
            return
        }


        loadDialog(true)
        viewModelScope.launch {
            val params = HashMap<String, String>()
            params["userName"] = name.value!!
            params["gender"] = gender.toString()
            // birthday is set in init, so the non-null assertion holds unless a null is written
            // later.
            params["birthday"] = birthday.value!!
            // The invite code is sent only when the user entered one.
            if(!inviteCode.value.isNullOrEmpty()){
                params["inviteCode"] = inviteCode.value ?: ""
            }
            BaseRetrofit.run { post("/tl/user/updateInfo", params).baseProcess(Request::class.java, failure = {
                txErr.value = it.msg
                loadDialog(false)
            }) }.collect {
                // The session uid is set only on success, from this ViewModel's uid field.
                AppSession.uid = uid
                loadDialog(false)
                toActivity.value = MainActivity::class.java
            }
        }
    }


    fun selectImage(v: View) {
        val imageView = v as ImageView

        MediaPicker.pick(v.getContext(),1,false,true,true){
            // A null result leaves path and the image unchanged.
            if(it == null) return@pick
            isVisible.value = View.GONE
            // Path priority is compressed first, then cropped, then the original file path.
            path = it[0].let { media ->
                if(media.isCompressed){
                    media.compressPath
                } else if(media.isCut){
                    media.cutPath
                }else{
                    media.realPath
                }
            }
            ImageLoader.loadImage(imageView,path,radius = 8f)
        }
    }


    private var timePickerView:TimePickerView? = null
    fun setBirthday(view: View) {
        // The picker is built once and reused. Each confirmed selection overwrites birthday.
        if(timePickerView == null) {
            timePickerView = DialogHelp.seleteTime(view.context){
                birthday.value = it
            }
        }
        timePickerView?.show()
    }
}

/*
 * Base ViewModel that exposes LiveData for a navigation target class and for the loading-dialog
 * state. `schedule` runs a block after a delay in `viewModelScope`, so pending blocks stop when
 * the ViewModel is cleared.
 */
package com.elbevex.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseVM : ViewModel() {
    val toActivity = MutableLiveData<Class<*>>()
    val isload = MutableLiveData<Boolean>()

    fun getMap(): HashMap<String, Any> {
        return hashMapOf()
    }

    fun loadDialog(isshow: Boolean) {
        isload.value = isshow
    }

    /**
     * Hides the loader after a short delay, 200 ms by default, and returns the Job so callers can
     * cancel it.
     */
    fun dismissLoadDialog(time: Long = 200): Job {
        return schedule(time) {
            isload.value = false
        }
    }


    fun schedule(time: Long = 1000, block: () -> Unit): Job {
        return viewModelScope.launch {
            delay(time)
            block()
        }
    }

    override fun onCleared() {
        isload.value = false
        super.onCleared()
    }
}

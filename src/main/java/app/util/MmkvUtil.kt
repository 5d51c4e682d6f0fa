/*
 * Wraps MMKV key-value storage in a singleton whose methods resolve a store through getMmkv and
 * delegate to it. A null or empty id selects the default store, and any other id selects the store
 * with that name. Reads pass the caller's fallback through to MMKV, and writes go through one
 * encode that dispatches on the value's runtime type. init must run before any other call, because
 * MMKV has to be initialized before an instance can be obtained.
 */
package app.util

import android.content.Context
import android.os.Parcelable
import com.elbevex.baselib.util.i
import com.tencent.mmkv.MMKV

/**
 * mmkv封装工具类
 */
object MmkvUtil {

    public fun init(context: Context){
        MMKV.initialize(context)
    }

    // id为空时使用默认实例
    private fun getMmkv(id:String? = null):MMKV{

       // isNullOrEmpty treats an empty id the same as null, so "" never opens a separately named
       // store.
       return if(id.isNullOrEmpty()){
            MMKV.defaultMMKV()
        }else{
            MMKV.mmkvWithID(id)
        }

    }

    fun removeKey(
        vararg arrKeys: String,
        id:String? = null
    ) {
        // A single key goes through removeValueForKey, and two or more keys are passed as one
        // array to removeValuesForKeys.
        if(arrKeys.size == 1){
            getMmkv(id).removeValueForKey(arrKeys[0])
        }else{
            getMmkv(id).removeValuesForKeys(arrKeys)
        }
    }

    public fun clearAll(id:String? = null){
        getMmkv(id).clearAll()
    }

    /**
     * 解码方法
     *
     */
    fun decodeBoolean(key: String,value:Boolean = false,id:String? = null):Boolean{
        // The value argument is the fallback MMKV returns when the key is absent, so a missing key
        // reads as false here.
        return getMmkv(id).decodeBool(key,value)
    }

    fun decodeBytes(key: String,value:ByteArray? = null,id:String? = null):ByteArray?{
        return getMmkv(id).decodeBytes(key,value)
    }

    fun decodeDouble(key: String,value:Double = 0.0,id:String? = null):Double{
        return getMmkv(id).decodeDouble(key,value)
    }

    fun decodeFloat(key: String,value:Float = 0.0f,id:String? = null):Float{
        return getMmkv(id).decodeFloat(key,value)
    }

    fun decodeInt(key: String,value:Int = 0,id:String? = null):Int{
        return getMmkv(id).decodeInt(key,value)
    }

    fun decodeLong(key: String,value:Long = 0, id:String? = null):Long{
        return getMmkv(id).decodeLong(key,value)
    }

    /**
     * tClass is passed to MMKV alongside the key, and defaultValue is returned when nothing is
     * stored.
     */
    fun<T:Parcelable> decodeParcelable(key:String, tClass: Class<T>,defaultValue:T? = null,id:String? = null):T?{
        return getMmkv(id).decodeParcelable(key,tClass,defaultValue)
    }

    fun decodeString(key:String,value: String? = null,id:String? = null):String?{
        return getMmkv(id).decodeString(key,value)
    }

    fun decodeStringSet(key: String,value:Set<String>? = null,id:String? = null):MutableSet<String>?{
        return getMmkv(id).decodeStringSet(key,value)
    }

    //编码方法

    fun encode(key:String,value:Any, id:String? = null):Boolean{
        var isCode = false

        // The first matching branch wins, so an Int is stored as Int and not converted to Long or
        // Double. Any unlisted type is only logged and the method returns false.
        when(value){
            is Parcelable -> isCode = getMmkv(id).encode(key, value)
            is ByteArray -> isCode = getMmkv(id).encode(key, value)
            is String -> isCode = getMmkv(id).encode(key, value)
            is Float -> isCode = getMmkv(id).encode(key, value)
            is Double -> isCode = getMmkv(id).encode(key, value)
            is Int -> isCode = getMmkv(id).encode(key, value)
            is Long -> isCode = getMmkv(id).encode(key, value)
            is Boolean -> isCode = getMmkv(id).encode(key, value)
            else -> "类型不对 存储失败".i()
        }
        return isCode
    }

    //获取所有MAP格式数据
    fun getAll(id:String?):MutableMap<String ,String>{
        val allMap = mutableMapOf<String ,String >()
        val mmkv = getMmkv(id)
        val allKeys = mmkv.allKeys()

        allKeys?.forEach {
            // Every key is read as a String, and keys whose value decodes to null are skipped
            // rather than stored.
            var value = mmkv.decodeString(it) ?: return@forEach
            allMap.put(it,value)
        }
        return allMap
    }

    /**
     * 礼物ID
     *
     */
    @JvmStatic
    fun getGiftID(id:String):String{
        // Builds a key by prefixing the argument, so "42" gives "giftID42". This id is part of the
        // key, not the MMKV store id.
        return "giftID$id"
    }



}

/*
 * Holds one userSig string, empty by default, as Gson reads it.
 */
package com.elbevex.baselib.bean

class SigBean(val userSig: String = "") : ConfuseBean()

/*
 * An empty ConfuseBean: Serializable, with no fields of its own.
 */
package com.elbevex.baselib.bean

class FaceVerifyResultBean : ConfuseBean()

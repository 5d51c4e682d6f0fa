/*
 * Wraps a list of UserPhotoBean, which is empty when none is given.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class UserPhotoListBean(val list: List<UserPhotoBean> = emptyList()) : ConfuseBean()

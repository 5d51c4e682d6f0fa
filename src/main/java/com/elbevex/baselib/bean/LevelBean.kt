/*
 * A level number with its min and max values; not Serializable.
 */
package com.elbevex.baselib.bean

class LevelBean(val max: Int, val min: Int, val level: Int)

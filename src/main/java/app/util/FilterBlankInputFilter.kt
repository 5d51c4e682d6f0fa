/*
 * An InputFilter that drops blank or newline input at the start of the field or beside an equal
 * character, and cuts other input to the room left under maxLength, reporting the room still free
 * through block.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 过滤空格 （仅适用于不允许输入空的输入框）
 */
class FilterBlankInputFilter(
    /**
     * 可输入最大文字数
     */
    val maxLength: Int,
    val block: (Int) -> Unit
) : InputFilter {
    private val TAG = "FilterBlankInputFilter"

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.trim() != "" && !source.toString().contentEquals("\n")) {
        } else {
            // At the start a blank entry is dropped, yet block still gets the room left once the
            // replaced span is gone, so deleting the first characters (empty source) also reports
            // the new count.
            if (dstart == 0) {
                //在第一个位置输入
                block(maxLength - (dest.length - (dend - dstart)))
                return ""
            } else if (dstart - 1 >= 0 && source == dest[dstart - 1].toString()) {
                //去掉连续多个空格
                return ""
            } else if (dstart < dest.length && source == dest[dstart].toString()) {
                //去掉连续多个空格
                return ""
            }
        }

        // 剩余可输入的字数
        val remain = maxLength - (dest.length - (dend - dstart))
        var out: CharSequence? = ""
        // remain is the room left after the replaced span dest[dstart, dend) is removed: with
        // maxLength 10, a dest length of 8 and two characters selected, it is 10 - 6 = 4. With no
        // room, all input is rejected and block is not called.
        out = if (remain > 0) {
            if (remain >= end - start) {
                block(remain - (end - start))
                //数字要插入
                null
            } else {
                //数字要插入的长度大于剩余的最大长度
                //截取不超出最大长度的输入字串，并返回，丢弃超出部分
                var endPosition = start + remain
                // Backs off one character so a surrogate pair is never split; with remain 1 and an
                // emoji as source, endPosition equals start and nothing is inserted.
                if (Character.isHighSurrogate(source[endPosition - 1])) {
                    endPosition -= 1
                    if (endPosition == start) {
                        //当中的第一个字符也是isHighSurrogate时，不输入。
                        return ""
                    }
                }
                // The cut input fills the field, so nothing remains.
                block(0)
                source.subSequence(start, endPosition)
            }
        } else {
            return out
        }
        return out
    }

}

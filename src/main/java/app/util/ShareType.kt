/*
 * Lists the four share destinations ShareUtils can target.
 */
package app.util

/** Where ShareUtils sends a shared image. */
enum class ShareType {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

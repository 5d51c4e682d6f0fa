/*
 * Holds named integer result codes as compile-time constants; zero means success and the negative
 * values mark exception cases.
 */
package app.net

object NetCode {

    const val SUCCESS = 0
    const val EXCEPTION = -100000
    const val EXCEPTION_DATA = -100000
    const val EXCEPTION_PARSING = -10000000

    /**需要登录*/
    const val NOT_LOGGED_IN = 100001

    const val INSUFFICIENT_BALANCE = 400001
    const val USER_NO_REAL_PERSON = 90000
    /**实名认证*/
    const val USER_NO_ID_AUTH = 90001

}

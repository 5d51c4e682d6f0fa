/*
 * Declares the one-method result callback that messages such as DataMsg carry.
 */
package app.message

interface MsgCallback<T> {

    /**
     * Receives the outcome of a message whose callback has the same T.
     */
    fun onResult(t: T)
}

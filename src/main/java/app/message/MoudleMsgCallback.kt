package app.message

interface MoudleMsgCallback<T> {

    /**
     * Receives the outcome of a message whose callback has the same T.
     */
    fun result(t: T)
}

/*
 * Routes bus messages to a single registered MessageListener by their run-time type. Each message
 * class has its own listener method, so send is a type switch. Callers take the shared instance, a
 * listener registers itself, and later sends reach it.
 */
package app.message

/**
 * 消息处理单例
 */
class MsgHandle<T> private constructor() {

    /**
     * The listener is held strongly until it is replaced or cleared with registered(null).
     */
    private var mListener: MessageListener<T>? = null

    companion object {

        private var moudleMsgHandle: MsgHandle<Any>? = null

        @JvmStatic
        val instance: MsgHandle<Any>
            get() {
                // Created on first access, so every caller shares this one MsgHandle<Any>.
                if (moudleMsgHandle == null) {
                    moudleMsgHandle = MsgHandle()
                }
                return moudleMsgHandle!!
            }

    }

    /**
     * Only one listener is kept: registering replaces the previous one, and null clears it.
     */
    fun registered(listener: MessageListener<T>?) {
        this.mListener = listener
    }

    /**
     * With no listener registered, or a null or unlisted message type, nothing happens and no
     * error is raised.
     */
    fun send(msg: MoudleMsg<T>?) {
        // A message matches by its class alone, and only the first matching branch runs.
        when (msg) {
            is TimMessage -> {
                mListener?.sendTimMsg(msg)
            }

            is CallMsg -> {
                mListener?.sendTimCallMsg(msg)
            }

            is ActivityMessage -> {
                mListener?.toActivity(msg)
            }

            is DialogMsg -> {
                mListener?.dialogShow(msg)
            }

            is DataMsg -> {
                mListener?.getData(msg)
            }

            is DownloadMessage -> {
                mListener?.download(msg)
            }

            is CallMessage -> {
                mListener?.codeProcess(msg)
            }
        }
    }
}

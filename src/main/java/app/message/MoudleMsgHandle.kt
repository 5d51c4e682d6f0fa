package app.message

/**
 * 消息处理单例
 */
class MoudleMsgHandle<T> private constructor() {

    private var mListener: MoudleMsgListener<T>? = null

    companion object {

        private var moudleMsgHandle: MoudleMsgHandle<Any>? = null

        @JvmStatic
        val instance: MoudleMsgHandle<Any>
            get() {
                // Created on first access, so every caller shares this one MoudleMsgHandle<Any>.
                if (moudleMsgHandle == null) {
                    moudleMsgHandle = MoudleMsgHandle()
                }
                return moudleMsgHandle!!
            }

    }

    /**
     * Only one listener is kept: registering replaces the previous one, and null clears it.
     */
    fun registered(listener: MoudleMsgListener<T>?) {
        this.mListener = listener
    }

    /**
     * With no listener registered, or a null or unlisted message type, nothing happens and no
     * error is raised.
     */
    fun send(msg: MoudleMsg<T>?) {
        when (msg) {
            is TimMessage -> {
                mListener?.sendTimMsg(msg)
            }

            is CallMsg -> {
                mListener?.dialogShow(msg)
            }

            is ActivityMessage -> {
                mListener?.toActivity(msg)
            }

            is MoudleDialogMsg -> {
                mListener?.getData(msg)
            }

            is MoudleData -> {
                mListener?.codeProcess(msg)
            }

            is DownloadMessage -> {
                mListener?.download(msg)
            }

            is CallMessage -> {
                mListener?.sendTimCallMsg(msg)
            }
        }
    }
}

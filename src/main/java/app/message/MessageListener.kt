/*
 * Declares one callback per module message kind, all sharing the payload type T, so one listener
 * can receive every variant.
 */
package app.message

interface MessageListener<T> {

    fun codeProcess(msg: CallMessage)

    fun dialogShow(msg: DialogMsg<T>)

    fun download(msg: DownloadMessage<T>)

    fun sendTimMsg(msg: TimMessage<T>)

    fun getData(msg: DataMsg<T>)

    fun toActivity(msg: ActivityMessage<T>)

    fun sendTimCallMsg(msg: CallMsg<T>)

}

/*
 * Plays one audio source at a time through a single lazily created MediaPlayer held by the shared
 * instance from INSTANCE(). startPlay stops any current playback and stores the caller's prepared
 * and completion callbacks. It then resolves the path with getStaticDomain and prepares
 * asynchronously. The player's callbacks start playback and report completion or errors back
 * through those stored callbacks. The completion callback is cleared once invoked, so a later stop
 * does not report the same playback again.
 */
package app.util

import android.media.MediaPlayer
import app.R
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.d
import com.elbevex.baselib.util.toast
class AudioPlay {

    companion object {

        private var audioPlay: AudioPlay? = null

        fun INSTANCE(): AudioPlay {
            if (audioPlay == null) {
                audioPlay = AudioPlay()
            }
            return audioPlay!!
        }
    }

    var mediaPlayer: MediaPlayer? = null
    /**
     * Reads the live player state and is false when no player exists.
     */
    var isPlay = false
        get() = mediaPlayer?.isPlaying ?: false
    var preparedListener:(() -> Unit)? = null
    var completionListener:(() -> Unit)? = null

    fun release() {
        stopPlay()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    //播放
    fun startPlay(voicePath: String, preListener:(()->Unit)? = null, comListener:(()->Unit)? = null){
        try {
            // Stopping first fires and clears the previous caller's completion callback before the
            // new callbacks are stored.
            stopPlay()
            preparedListener = preListener
            completionListener = comListener
            isPlay = true
            if (mediaPlayer == null)
                mediaPlayer = MediaPlayer()
            // reset returns a reused player to the idle state so setDataSource can be called
            // again.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(voicePath.getStaticDomain())
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                onPrepared(it)//异步准备播放
            }
            mediaPlayer?.setOnCompletionListener {
                onCompletion(it)//普通播放，播放完成时触发
            }
            mediaPlayer?.setOnErrorListener { mp, what, extra ->
                onError(mp, what, extra)//MediaPlayer回调播放失败：OnErrorListener
            }

            mediaPlayer?.setOnBufferingUpdateListener { mp, percent ->
                onBufferingUpdate(mp, percent)//缓冲处理，针对的是网络URI而言，播放网络上视频的时候，需要时间来缓冲准备
            }
        } catch (e: Exception) {
            // On a failed start the user gets a toast, and the completion callback still fires so
            // the caller is told playback ended.
            R.string.play_error.toast()
            completionListener?.invoke()
            preparedListener = null
            completionListener = null
        }
    }

    fun stopPlay(){
        completionListener?.invoke()
        preparedListener = null
        completionListener = null
        // stop is only called when the player reports playing; a player that is still preparing is
        // left to the reset in startPlay or to release.
        if (!isPlay){
            return
        }
        mediaPlayer?.stop()
    }

    private fun onPrepared(mp: MediaPlayer?) {
        preparedListener?.invoke()
        mp?.start()
    }

    private fun onCompletion(mp: MediaPlayer?) {
        completionListener?.invoke()
        completionListener = null
    }

    /**
     * Drops the failed player so the next startPlay creates a fresh one; returning true marks the
     * error handled, so MediaPlayer does not also call the completion listener.
     */
    private fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mediaPlayer?.release()
        mediaPlayer = null
        completionListener?.invoke()
        completionListener = null
        return true
    }

    private fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        "mediaPlayer UpdateListener $percent".d()
    }
}

/*
 * Shows a video page of the media viewer as a still image. It loads the thumbnail when LocalMedia
 * has one and otherwise the real path, and passes taps unchanged to onClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.databinding.ItemLookVideoBinding
import com.luck.picture.lib.entity.LocalMedia

/** A video page of the media viewer: its cover until the screen plays it; a tap runs [onClick]. */
class LookVideoItemBinder(val onClick: () -> Unit) : BaseItemBinder<LocalMedia, ItemLookVideoBinding>() {
    override fun onBindView(vh: ViewHolder<ItemLookVideoBinding>, bean: LocalMedia) {
        // The elvis operator falls back only on null, so an empty thumbnail path is still handed
        // to the loader. MediaItemBinder, by contrast, also skips empty paths.
        ImageLoader.loadImage(vh.vb.iv, bean.videoThumbnailPath ?: bean.realPath)
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onClick()
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemLookVideoBinding =
        ItemLookVideoBinding.inflate(inflater, parent, false)
}

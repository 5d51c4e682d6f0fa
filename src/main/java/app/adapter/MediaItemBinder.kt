/*
 * Binds each picked or uploaded photo and video tile. It first decides whether the item is a
 * video, from the mime type or, failing that, from the path. It then picks the image to load and
 * whether that path needs the static domain. Server items, recognised as MyLocalMedia, can also
 * show the review mark. The delete cross and the tile have separate listeners.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.MyLocalMedia
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemPhotoBinding
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * A photo or video tile: a play mark on videos, "under review" on uploaded items the server has
 * not passed yet (status 0); the cross runs [onClickDelete], the tile runs [onClick] with its position.
 */
class MediaItemBinder(
    val onClickDelete: (LocalMedia) -> Unit,
    val onClick: (LocalMedia, Int) -> Unit
) : BaseItemBinder<LocalMedia, ItemPhotoBinding>() {
    override fun onBindView(vh: ViewHolder<ItemPhotoBinding>, bean: LocalMedia) {
        // the server's videos (MyVideoActivity) come with a url and no mime type
        val video = PictureMimeType.isHasVideo(bean.mimeType) || PictureMimeType.isUrlHasVideo(bean.path)
        // A video loads its thumbnail unless that is null or empty, and otherwise falls back to
        // its path. A photo always loads its path.
        val path = if (video) bean.videoThumbnailPath?.takeIf { it.isNotEmpty() } ?: bean.path else bean.path
        // only the server's items (MyLocalMedia) hold server paths; a pick from the gallery is on the device
        ImageLoader.loadImage(vh.vb.iv, if (bean is MyLocalMedia) path.getStaticDomain() else path)
        vh.vb.ivPlay.visibility = if (video) View.VISIBLE else View.GONE
        // The review text is set on every bind, whichever way the visibility below turns out.
        vh.vb.ivUnderReview.setText(R.string.under_review)
        // A server item with status 0 shows the label. Any other status, and every local pick,
        // hides it, so a recycled tile never keeps a stale mark.
        vh.vb.ivUnderReview.visibility = if (bean is MyLocalMedia && bean.status == 0) View.VISIBLE else View.GONE
        vh.vb.ivDelete.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onClickDelete(bean)
        })
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // The position is read when the tap happens, so it matches the current list even after
            // deletions.
            onClick(bean, getPosition(vh))
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemPhotoBinding =
        ItemPhotoBinding.inflate(inflater, parent, false)
}

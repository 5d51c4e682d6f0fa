/*
 * Binds one DynaimcImage to a grid cell for a MultiType-style adapter. It toggles the play mark,
 * loads the image through ImageLoader with 4 dp corners and sets a tap listener built by
 * ClickHelp.
 */
package app.lib.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.DynaimcImage
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.databinding.DynamicImageBinding

/**
 * One cell of a moment's image grid: a photo, or a video's cover with a play mark. A cell with an
 * empty url is a blank spacer. Tapping a cell passes its position to [onClick].
 */
class DynamicImageViewBinder(val onClick: (Int) -> Unit) : BaseItemBinder<DynaimcImage, DynamicImageBinding>() {

    override fun onBindView(vh: ViewHolder<DynamicImageBinding>, bean: DynaimcImage) {
        vh.vb.ivPlay.visibility = if (bean.isVideo) View.VISIBLE else View.GONE
        // Cells are recycled, so a spacer must clear the image and the listener that an earlier
        // bean left on this cell.
        if (bean.url.isEmpty()) {
            vh.vb.image.setImageDrawable(null)
            vh.itemView.setOnClickListener(null)
            return
        }
        // A video shows its cover and a photo its own url. Either passes through getStaticDomain
        // first.
        ImageLoader.loadImage(vh.vb.image, (if (bean.isVideo) bean.videoCover else bean.url).getStaticDomain(), radius = 4f)
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // The position is read when the cell is tapped, not at bind time, so it follows the
            // item if the list shifts.
            onClick(getPosition(vh))
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): DynamicImageBinding {
        return DynamicImageBinding.inflate(inflater, parent, false)
    }
}

package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemLookPhotoBinding
import com.luck.picture.lib.entity.LocalMedia

class LookPhotoItemBinder : BaseItemBinder<LocalMedia, ItemLookPhotoBinding>() {
    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemLookPhotoBinding {
        return ItemLookPhotoBinding.bind(inflater.inflate(R.layout.item_look_photo, parent, false))
    }

    override fun onBindView(vh: ViewHolder<ItemLookPhotoBinding>, bean: LocalMedia) {
        // realPath is a local file path, so unlike the server images it is not passed through
        // getStaticDomain.
        ImageLoader.loadImage(vh.vb.iv, bean.realPath)
    }
}

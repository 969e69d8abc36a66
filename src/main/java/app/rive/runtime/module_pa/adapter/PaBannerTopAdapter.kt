/*
 * Feeds a banner carousel with image URLs: it inflates one slide layout per item and binds an
 * image and a play badge to it. When hasVideo is non-empty, the first slide stands for a video.
 * That slide shows the play badge, and tapping it opens the video player route with hasVideo as
 * the url and the slide's image as the cover. Tapping any other slide opens a full-screen viewer
 * over the adapter's whole image list.
 */
package app.rive.runtime.module_pa.adapter

import com.obnelix.lib_common.navigate
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.rive.runtime.module_pa.R
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class PaBannerTopAdapter(
    val activity: Activity,
    val hasVideo: String,
    mDatas: MutableList<String>?
) :
    BannerAdapter<String, PaBannerTopAdapter.BannerViewHolder>(mDatas) {

    /**
     * Position is the slide's index in the data, so only index 0 can act as the video slide. For
     * example, with three URLs and a video, taps on slides 1 and 2 open the viewer at those
     * indexes.
     */
    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        holder.image.onClick {
            if (position == 0 && !TextUtils.isEmpty(hasVideo)) {
                navigate("/square/PlayVideoActivity") {
                    putString("url", hasVideo)
                    putString("cover", data)
                }
            } else {
                XPopup.Builder(activity).isDestroyOnDismiss(false)
                    .asImageViewer(
                        holder.image, position, mDatas as List<Any>, { _, _ ->
                        }, SmartGlideImageLoader()
                    )
                    .isShowSaveButton(false)
                    .show()
            }
        }
        holder.playIcon.visibility = if (TextUtils.isEmpty(hasVideo) || position != 0) View.GONE else View.VISIBLE
        // The same empty drawable is shown while the image loads and when it fails.
        holder.image.loadImage(
            data,
            com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
            error = com.obnelix.lib_resource.R.drawable.ic_empty_long_l
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflate = LayoutInflater.from(activity)
            .inflate(R.layout.banner_top_layout, parent, false)

        return BannerViewHolder(inflate)
    }


    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val playIcon: ImageView = itemView.findViewById(R.id.img_play)
        val image: ImageView = itemView.findViewById(R.id.img)
    }

}

/*
 * A bottom popup where the user picks a face photo and submits it against an AI template, which is
 * shown either as a cover image or as a playable video. Views are bound in onCreate, so the popup
 * must be created before showImageTemplate, showVideoTemplate or setHeadImage are called;
 * otherwise the lateinit fields throw. Those methods fill the shared state: mediaType, coinPrice,
 * freeCount and imageUrl. The submit click reads that state and either shows a hint dialog or a
 * coin purchase dialog, or calls the listener's onSubmit. mediaType also decides whether closing
 * or deleting releases the video players.
 */
package com.obnelix.lib_common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.obnelix.lib_common.R
import com.obnelix.lib_common.formatCount
import com.obnelix.lib_common.resolveUrl
import com.obnelix.lib_common.getUserInfo
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.loadImage
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.AiConfigResponse
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom
import com.obnelix.lib_jzvideo.ijk.JZMediaNoCacheExo
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener

class AiPicDialog(context: Context) : BottomPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var rlPlayer: RelativeLayout //视频层级
    lateinit var player: JzvdStdCustom
    private lateinit var speedPopupView: SpeedPopupView  //倍速
    private lateinit var imgAdd: ImageView //添加人脸
    private lateinit var imgHead: ImageView
    private lateinit var imgDeletePic: ImageView
    private lateinit var imgModel: ImageView
    private lateinit var imgModelDelete: ImageView
    private lateinit var tvExample: TextView
    private lateinit var tvPost: TextView
    private lateinit var tvPrice: TextView

    /**
     * Set by the show methods. onDismiss and the delete click read it to decide whether video
     * players must be released.
     */
    private var mediaType = 1   //1：图片，2：视频

    /**
     * The default is replaced whenever updatePriceText runs. Submit compares the user's coin
     * balance against it.
     */
    private var coinPrice = 1110  //金币
    /**
     * When this is 0, submit needs enough coins. For example, with balance 1000 and coinPrice
     * 1110, the coin purchase dialog opens instead of onSubmit.
     */
    private var freeCount = 0    //免费数

    /**
     * An empty value means no face has been chosen. Submit and the head-image click both check
     * this.
     */
    private var imageUrl = "" //人脸图片

    /**
     * Switches between two opposite states: the placeholder state (add button and example text)
     * and the chosen state (head image and its delete button).
     */
    private fun setExampleShow(show: Boolean) {
        if (show) {
            imgDeletePic.visibility = View.GONE
            tvExample.visibility = View.VISIBLE
            imgAdd.visibility = View.VISIBLE
            imgHead.visibility = View.GONE
        } else {
            imgDeletePic.visibility = View.VISIBLE
            tvExample.visibility = View.GONE
            imgAdd.visibility = View.GONE
            imgHead.visibility = View.VISIBLE
        }
    }

    /**
     * Stores both values so the submit check uses the latest ones. The numbers are wrapped in
     * colored font tags and parsed with Html.fromHtml, so only the figures are tinted.
     */
    fun updatePriceText(coinPrice: Int, freeCount: Int) {
        this.coinPrice = coinPrice
        this.freeCount = freeCount
        val price =
            "消耗金币: <font color=\"#FF375F\">${coinPrice}</font>    " +
                    "免费次数: <font color=\"#FF375F\">${freeCount.formatCount()}</font>"
        tvPrice.text = Html.fromHtml(price)
    }

    /**
     * mediaType is set to 2 first, so onDismiss releases the player. JZMediaNoCacheExo is passed
     * as the media engine, which the speed popup's preselection checks for. The price comes from
     * data.aiVideoPrice rather than a parameter.
     */
    @SuppressLint("SetTextI18n")
    fun showVideoTemplate(data: AiConfigResponse, freeCount: Int) {
        mediaType = 2
        player.visibility = View.VISIBLE
        rlPlayer.visibility = View.VISIBLE
        imgModel.visibility = View.GONE
        tvTitle.text = "模版-${data.templateName}"
        player.posterImageView.loadImage(data.aiCover.resolveUrl())
        player.setUp(
            JZDataSource(data.aiVideoUrl.resolveUrl(), "").apply { looping = false },
            Jzvd.SCREEN_NORMAL, JZMediaNoCacheExo::class.java
        )
        updatePriceText(data.aiVideoPrice, freeCount)
    }

    /**
     * Storing the URL lets the submit check pass. The popup then moves to the chosen-face state.
     */
    fun setHeadImage(url: String, price: Int, freeCount: Int) {
        imageUrl = url
        imgHead.loadImage(url)
        updatePriceText(price, freeCount)
        setExampleShow(false)
    }

    /**
     * Hides the player layer and shows the template cover instead. The price comes from the
     * coinPrice argument.
     */
    fun showImageTemplate(data: AiConfigResponse, coinPrice: Int, freeCount: Int) {
        mediaType = 1
        rlPlayer.visibility = View.GONE
        imgModel.visibility = View.VISIBLE
        imgModelDelete.visibility = View.VISIBLE
        //显示图片
        imgModel.loadImage(
            data.aiCover.resolveUrl(),
            com.obnelix.lib_resource.R.drawable.ic_empty_long_l,
            resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_5),
            com.obnelix.lib_resource.R.drawable.ic_empty_long_l
        )
        //设置价格和次数
        updatePriceText(coinPrice, freeCount)
        tvTitle.text = data.templateName
    }

    override fun getImplLayoutId() = R.layout.dia_ai_pic_layout

    /**
     * Players are released only in video mode; image mode has nothing playing.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (mediaType == 2) {
            Jzvd.releaseAllVideos()
        }
    }

    /**
     * Binds every view, then wires the player, the speed popup and all click handlers.
     */
    override fun onCreate() {
        tvTitle = findViewById(R.id.tv_title)
        rlPlayer = findViewById(R.id.rl_player)
        player = findViewById(R.id.player)
        imgModelDelete = findViewById(R.id.img_delete_pic)
        imgModel = findViewById(R.id.img_temp)
        imgAdd = findViewById(R.id.img_add2)
        val imgBg: View = findViewById(R.id.v_img_bg)
        tvExample = findViewById(R.id.tv_example)
        imgDeletePic = findViewById(R.id.img_delete_img1)
        imgHead = findViewById(R.id.img_head)
        tvPrice = findViewById(R.id.tv_price)
        tvPost = findViewById(R.id.tv_post2)


        // Stops any video already playing before this popup's player is used.
        Jzvd.releaseAllVideos()
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)
        //倍速
        speedPopupView = SpeedPopupView(context)
        player.setOnCompleteListener(VideoCompleteListener(this))
        speedPopupView.setOnCheckSpeedClickListener(SpeedChangeListener(this))
        // Opens the speed popup from the right. It then preselects the row whose title, with "x"
        // removed, parses to the player's current speed. For example, "1.5x" becomes 1.5f and
        // matches a speed of 1.5. If nothing matches, no row is checked.
        player.tvSpeed.onClick {
            //点击显示倍速
            val dialogConfig = PopupInfo().apply {
                hasShadowBg = true
                popupPosition = PopupPosition.Right
            }
            speedPopupView.popupInfo = dialogConfig
            speedPopupView.show()

            // 默认选中倍速
            if (player.mediaInterface is JZMediaNoCacheExo) {
                val checkedIndex =
                    speedPopupView.adapter.data.indices.firstOrNull { position: Int ->
                        (player.mediaInterface as JZMediaNoCacheExo).speed ==
                                speedPopupView.adapter.data[position]
                            .title
                            .replace("x", "")
                            .toFloat()
                    }
                checkedIndex?.let {
                    speedPopupView.adapter.setCheckedPosition(it)
                }
            }
        }
        // Starts in the placeholder state until setHeadImage is called.
        setExampleShow(true)
        //添加人脸
        imgAdd.onClick {
            // Does nothing until setListener has been called.
            listener?.onAddImage()
        }
        //立即提交
        tvPost.onClick {
            // Without a face photo, only a hint dialog is shown and nothing is submitted.
            if (imageUrl.isEmpty()) {
                val dia = NormalDialog(context).apply {
                    popupInfo = PopupInfo().apply {
                        hasShadowBg = true
                    }
                    show()
                    tv_title.text = "温馨提示"
                    tv_content.text = "先上传人脸照片，才可以使用哦"
                    tv_confirm.text = "确定"
                }
                dia.tv_confirm.onClick {
                    dia.dismiss()
                }
            } else if (freeCount == 0 && getUserInfo()!!.coinBalance.toInt() < coinPrice) {
                val dialog = CoinPayDialog(context)
                dialog.popupInfo = PopupInfo().apply {
                    enableDrag = false
                }
                dialog.show()
                dialog.setNotEnoughCoin()
            } else {
                listener?.onSubmit()
            }
        }
        //删除视频或图片
        imgModelDelete.onClick {
            // In image mode the template picture is cleared; in video mode all players are
            // released. Both paths then close the popup.
            if (mediaType == 1) {
                imgModel.setImageResource(0)
            } else {
                Jzvd.releaseAllVideos()
            }
            dismiss()
        }
        // Clearing the URL blocks submit again. The head view is reloaded with the empty URL and
        // returns to the placeholder state.
        imgDeletePic.onClick {
            imageUrl = ""
            imgHead.loadImage(imageUrl)
            setExampleShow(true)
        }
        //查看原图
        imgHead.onClick {
            if (imageUrl.isNotEmpty()) {
                val dialogConfig = PopupInfo().apply {
                    isDismissOnBackPressed = false
                }
                val imageViewer = ImageViewerPopupView(context)
                imageViewer.setSrcView(imgHead, 0)
                imageViewer.urls = arrayListOf<Any>(imageUrl)
                imageViewer.isInfinite = false
                imageViewer.isShowPlaceholder = true
                imageViewer.placeholderColor = -1
                imageViewer.placeholderStroke = -1
                imageViewer.placeholderRadius = -1
                imageViewer.isShowSaveButton = true
                imageViewer.bgColor = Color.rgb(32, 36, 46)
                // Keeps imgHead as the source view so the viewer can animate back to it.
                imageViewer.srcViewUpdateListener = OnSrcViewUpdateListener { popupView, _ ->
                    popupView.updateSrcView(imgHead)
                }
                imageViewer.imageLoader = SmartGlideImageLoader()
                imageViewer.longPressListener = null
                imageViewer.popupInfo = dialogConfig
                // These later assignments override the earlier ones. In effect the placeholder
                // color and stroke are 0 and the save button is hidden.
                imageViewer.placeholderColor = 0
                imageViewer.placeholderStroke = 0
                imageViewer.isShowSaveButton = false
                imageViewer.show()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Remains null until setListener is called; both callbacks are invoked with a safe call.
     */
    private var listener: AiPicListener? = null

    fun setListener(listener: AiPicListener) {
        this.listener = listener
    }

    /**
     * The host implements this interface to pick a face image (after which it is expected to call
     * setHeadImage) and to perform the submission.
     */
    interface AiPicListener {
        //添加图片
        fun onAddImage()

        //提交
        fun onSubmit()
    }

}

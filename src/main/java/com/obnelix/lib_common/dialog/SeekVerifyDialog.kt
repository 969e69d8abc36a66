/*
 * Shows a popup in which the user drags a seek bar until a puzzle piece in a SwipeCaptchaView
 * lines up with its gap. Seek bar progress drives the view's swipe value. On release the dialog
 * compares the drag offset with the captcha position and starts the view's success or failure
 * animation. The listener set on the view handles both outcomes: success locks the bar, calls
 * retryLogin and dismisses the dialog, while failure loads a new random image and shows a toast.
 * Images come from four bundled drawables or from a path loaded with Glide, and both routes reset
 * the bar and create a new captcha.
 */
package com.obnelix.lib_common.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnelix.lib_common.ImageViewBitmapTarget
import com.obnelix.lib_common.ImageViewBitmapTargetAlt
import com.obnelix.lib_common.R
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.widget.SwipeCaptchaView
import com.norbenix.linfder.SplashActivity
import com.lxj.xpopup.core.CenterPopupView

class SeekVerifyDialog(context: Context) : CenterPopupView(context) {

    lateinit var seekBar: SeekBar
    lateinit var swipe: SwipeCaptchaView
    lateinit var tv_tips: TextView
    lateinit var img_refresh: ImageView
    /**
     * Drawable ids added in onCreate; refreshCaptcha picks one of them at random.
     */
    val resList = arrayListOf<Int>()
    /**
     * If this is null, a successful swipe still dismisses the dialog but retryLogin is not called.
     */
    var onSuccessListener: OnSuccessListener? = null

    interface OnSuccessListener {
        fun retryLogin()
    }

    override fun onCreate() {
        tv_tips = findViewById(R.id.tv_tips)
        seekBar = findViewById(R.id.seek)
        swipe = findViewById(R.id.swipe)
        img_refresh = findViewById(R.id.img_refresh)
        resList.add(com.obnelix.lib_resource.R.drawable.block_1)
        resList.add(com.obnelix.lib_resource.R.drawable.block_2)
        resList.add(com.obnelix.lib_resource.R.drawable.block_3)
        resList.add(com.obnelix.lib_resource.R.drawable.block_4)
        img_refresh.onClick {
            refreshCaptcha()
        }
        swipe.swipeCaptchaListener = object : SwipeCaptchaView.SwipeCaptchaViewListener {
            override fun onSwipeSuccess(view: SwipeCaptchaView?) {
                // Disabling the bar stops further drags from moving the piece before the dialog
                // closes.
                seekBar.isEnabled = false
                onSuccessListener?.let {
                    (it as SplashActivity?)!!.retryLogin()
                }
                dismiss()
            }

            override fun onSwipeFail(view: SwipeCaptchaView?) {
                refreshCaptcha()
                ToastUtils.showShort("验证失败，请重试")
            }
        }
        seekBar.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress is passed straight through as the swipe value, so bar units and view
                // units must share the same range.
                swipe.setCurrentSwipeValue(progress)
                // The hint returns whenever progress is back at 0, for example after a refresh
                // resets the bar.
                if (progress > 0) {
                    tv_tips.visibility = View.GONE
                } else {
                    tv_tips.visibility = View.VISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
                // The maximum is read again at each touch start, so the full bar length matches
                // the view's current swipe range.
                this@SeekVerifyDialog.seekBar.max = swipe.getMaxSwipeValue()
            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
                // The swipe passes when the dragged offset lies within the allowed deviation of the gap
                if (swipe.swipeCaptchaListener != null && swipe.isMatchMode) {
                    // Example: with dragOffset 120, captchaX 110 and matchDeviation 15, the
                    // difference is 10 and the drag passes; an offset of 130 gives 20 and fails.
                    if (Math.abs(swipe.dragOffset - swipe.captchaX) < swipe.matchDeviation) {
                        Log.d(
                            SwipeCaptchaView.TAG,
                            "matchCaptcha() true: mDragerOffset:" + swipe.dragOffset + ", mCaptchaX:" + swipe.captchaX
                        )
                        swipe.successAnim.start()
                    } else {
                        Log.e(
                            SwipeCaptchaView.TAG,
                            "matchCaptcha() false: mDragerOffset:" + swipe.dragOffset + ", mCaptchaX:" + swipe.captchaX
                        )
                        swipe.failAnim.start()
                    }
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_seek_verify_dialog
    }

    /**
     * The width and height caps come from dimension resources, so they scale with screen density.
     */
    override fun getMaxHeight(): Int {
        return context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_180)
    }

    override fun getMaxWidth(): Int {
        return context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_300)
    }

    fun refreshCaptcha() {
        if (resList.size < 0) {
            return
        }
        // Math.random() is below 1, so the index stays in 0..3 for four entries; for example, 0.8
        // × 4 = 3.2 becomes 3.
        val index = (Math.random() * resList.size).toInt()
        if (index >= resList.size) {
            return
        }
        swipe.setImageBitmap(
            BitmapFactory.decodeResource(
                context.resources,
                resList[index]
            )
        )
        // The reset runs 200 ms later on the main thread, after the new bitmap has been set, so
        // createCaptcha works on the new image.
        Handler(Looper.getMainLooper()).postDelayed({
            seekBar.isEnabled = true
            seekBar.progress = 0
            swipe.createCaptcha()
        }, 200)
    }

    fun setPath(path: String) {
        val radius =
            context.resources.getDimensionPixelOffset(com.obnelix.lib_resource.R.dimen.dp_12)
        // The same callback goes to both targets. It ignores the bitmap and resets the bar and
        // captcha in the same way refreshCaptcha does.
        val callback: (Bitmap) -> Unit = {
            seekBar.isEnabled = true
            seekBar.progress = 0
            swipe.createCaptcha()
        }
        // A radius that resolves to 0 px skips the rounding transform and uses the other target
        // class.
        if (radius != 0) {
            val rounded1 = RoundedCorners(radius)
            val option1: RequestOptions = RequestOptions.bitmapTransform(rounded1)
            Glide.with(swipe.context)
                .asBitmap()
                .load(path)
                .apply(option1)
                .placeholder(0)
                .into(ImageViewBitmapTargetAlt(swipe, callback))
        } else {
            Glide.with(swipe.context)
                .asBitmap()
                .load(path)
                .placeholder(0)
                .into(ImageViewBitmapTarget(swipe, callback))
        }
    }
}

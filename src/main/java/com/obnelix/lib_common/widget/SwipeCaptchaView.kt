/*
 * createCaptcha must run once the view is laid out with an image. It renders that image into a
 * bitmap, copies one captchaWidth by captchaHeight block from a random spot and turns match mode
 * on. setCurrentSwipeValue moves the piece horizontally, and onDraw shades the gap and draws the
 * piece at dragOffset on the gap's row. successAnim and failAnim are public for callers to start;
 * their end listeners leave match mode or restore the piece, and then report to
 * swipeCaptchaListener.
 */
package com.obnelix.lib_common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obnelix.lib_common.R
import kotlin.random.Random

/**
 * Slider captcha: cuts a piece out of the image at a random place, leaves a gap there, and draws
 * the piece at the swipe offset.
 */
class SwipeCaptchaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    companion object {
        const val TAG = "SwipeCaptchaView"
    }

    interface SwipeCaptchaViewListener {
        fun onSwipeSuccess(view: SwipeCaptchaView?)
        fun onSwipeFail(view: SwipeCaptchaView?)
    }

    var swipeCaptchaListener: SwipeCaptchaViewListener? = null
    var captchaX = 0
    var captchaY = 0
    var dragOffset = 0
    var isMatchMode = false
    val captchaWidth: Int
    val captchaHeight: Int
    val matchDeviation: Float
    private var piece: Bitmap? = null
    private val gapPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val piecePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val successAnim: ValueAnimator = ValueAnimator.ofInt(0, 1).setDuration(300)
    val failAnim: ValueAnimator = ValueAnimator.ofInt(0, 255, 0).setDuration(300)

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeCaptchaView)
        // Sizes default to 50 dp and the deviation to 3 dp when the attributes are unset; at
        // density 3 the piece is 150 by 150 px.
        captchaWidth = a.getDimensionPixelSize(R.styleable.SwipeCaptchaView_captchaWidth, (50 * dp).toInt())
        captchaHeight = a.getDimensionPixelSize(R.styleable.SwipeCaptchaView_captchaHeight, (50 * dp).toInt())
        matchDeviation = a.getDimension(R.styleable.SwipeCaptchaView_matchDeviation, 3 * dp)
        a.recycle()
        successAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isMatchMode = false
                invalidate()
                swipeCaptchaListener?.onSwipeSuccess(this@SwipeCaptchaView)
            }
        })
        failAnim.addUpdateListener {
            // failAnim runs from 0 to 255 and back, so the piece fades out fully at the midpoint
            // and returns over 300 ms.
            piecePaint.alpha = 255 - it.animatedValue as Int
            invalidate()
        }
        failAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also runs on cancel, so this reset keeps the piece from staying
                // partly transparent.
                piecePaint.alpha = 255
                swipeCaptchaListener?.onSwipeFail(this@SwipeCaptchaView)
            }
        })
    }

    /** Cuts a new piece at a random place of the current image. */
    fun createCaptcha() {
        // The view must be wider than two pieces and taller than one; otherwise the nextInt ranges
        // below would be empty and would throw. Before layout, width is 0, so the method returns
        // here.
        if (drawable == null || width <= captchaWidth * 2 || height <= captchaHeight) return
        // The gap starts at least one piece width from the left, so the piece at offset 0 does not
        // already cover it. Example: width 600 and piece 150 put captchaX in 150..449, which keeps
        // captchaX + 150 within 600.
        captchaX = Random.nextInt(captchaWidth, width - captchaWidth)
        captchaY = Random.nextInt(0, height - captchaHeight)
        val whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // super.onDraw renders the image with the view's scale type, so the piece matches what is
        // shown at that spot.
        super.onDraw(Canvas(whole))
        piece = Bitmap.createBitmap(whole, captchaX, captchaY, captchaWidth, captchaHeight)
        // The full bitmap is needed only to copy the piece from, so it is freed at once.
        whole.recycle()
        // Each new captcha starts the piece again at the left edge.
        dragOffset = 0
        isMatchMode = true
        invalidate()
    }

    /**
     * The largest dragOffset that keeps the piece inside the view.
     */
    fun getMaxSwipeValue(): Int = width - captchaWidth

    fun setCurrentSwipeValue(value: Int) {
        // coerceAtLeast keeps the range valid, because coerceIn throws when max < min. For
        // example, width 100 with a 150 px piece clamps every value to 0.
        dragOffset = value.coerceIn(0, getMaxSwipeValue().coerceAtLeast(0))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = piece ?: return
        // Once successAnim ends, match mode is off and only the plain image is drawn.
        if (!isMatchMode) return
        canvas.drawRect(Rect(captchaX, captchaY, captchaX + captchaWidth, captchaY + captchaHeight), gapPaint)
        canvas.drawBitmap(p, dragOffset.toFloat(), captchaY.toFloat(), piecePaint)
    }
}

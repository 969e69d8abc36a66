/*
 * Draws the text twice: first the layout with the paint stroking in outlineColor, then TextView's
 * normal fill on top, so the stroke shows as a rim.
 */
package app.feature.module_comic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.feature.module_comic.R

/**
 * Text drawn with an outline of outlineWidth in outlineColor under its fill, readable over any
 * page.
 */
class OutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val outlineColor: Int
    private val outlineWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
        outlineColor = a.getColor(R.styleable.OutlineTextView_outlineColor, Color.BLACK)
        // Defaults to 2dp. At density 3 that is 6px, and since a stroke is centred on the glyph
        // edge, about 3px shows outside the fill.
        outlineWidth = a.getDimension(R.styleable.OutlineTextView_outlineWidth, 2 * resources.displayMetrics.density)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        layout?.let {
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            paint.color = outlineColor
            it.draw(canvas)
            // super.onDraw draws with this same paint, so it must be back to FILL, or the second
            // pass would also be a stroke.
            paint.style = Paint.Style.FILL
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}

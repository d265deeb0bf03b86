/*
 * ConstraintLayout that clips its own drawing and its children to the ticket outline from
 * TicketShaper, which is recomputed whenever the view is resized. TicketLayout also reads that
 * outline to draw its shadow.
 */
package com.gardenor.ccgsocle.views.ticket

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.gardenor.ccgsocle.R

class TicketShapedForeground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        setWillNotDraw(false)
    }

    var radius: Float = 0f
    var cutoutRadius: Float = 0f
    /**
     * Built at construction with zero size and zero radii; radius or cutoutRadius changed after
     * sizing take effect only at the next size change.
     */
    var shapePath = getPath()

    /**
     * Guidelines top_gradient and bottom_gradient must exist among the children; the values are
     * fractions of this layout's size.
     */
    fun setWhiteGradientPosition(top: Float, bottom: Float) {
        ConstraintSet().apply {
            clone(this@TicketShapedForeground)
            setGuidelinePercent(R.id.top_gradient, top)
            setGuidelinePercent(R.id.bottom_gradient, bottom)
        }.also {
            setConstraintSet(it)
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.clipPath(shapePath)
        super.draw(canvas)
    }

    fun getPath(): Path {
        return TicketShaper.getShape(height, width, radius, cutoutRadius)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shapePath = getPath()
    }

}

/*
 * Builds the closed outline of a ticket: a rectangle with rounded corners and an elliptical notch
 * cut into the middle of the top and bottom edges, traced clockwise on screen from just right of
 * the top-left corner.
 */
package com.gardenor.ccgsocle.views.ticket

import android.graphics.Path
import android.graphics.RectF

object TicketShaper {

    fun getShape(height: Int, width: Int, cornerRadius: Float, cutoutRadius: Float): Path {
        // A zero cutout falls back to an eighth of the width, so width 400 gives 50.
        val cutoutRadius = if (cutoutRadius == 0f) width.toFloat() / 8 else cutoutRadius
        return Path().also {path ->
            val halfCutRadius = cutoutRadius * 3 / 4
            val startX = 0f
            val startY = 0f
            val endX = (width + startX)
            val endY = (height + startY)
            // width / 2 is integer division, so an odd width rounds the centre down; width 400
            // with cutout 50 gives a notch spanning x 150 to 250.
            val arcStart = (width / 2) - cutoutRadius
            val arcEnd = arcStart + (cutoutRadius * 2)

            // The negative sweeps make the notches curve inward: the top arc runs from 180°
            // through 90° to 0°, and the bottom arc from 0° through 270° to 180°. Each arcTo also
            // joins its start point to the current point with a line.
            val fillRight = Path.FillType.WINDING
            path.fillType = fillRight

            // Start
            path.moveTo(startX + cornerRadius, startY)

            // first top line
            path.lineTo(arcStart, startY)
            // top cutout
            path.arcTo(RectF(arcStart, startY - halfCutRadius, arcEnd, startY + halfCutRadius), 180f, -180f)
            // second top line
            path.lineTo(endX - cornerRadius, startY)
            // top right corner
            path.arcTo(RectF(endX - cornerRadius * 2, startY, endX, startY + cornerRadius * 2), 270f, 90f)
            // right line
            path.lineTo(endX, endY - cornerRadius)
            // bottom right corner
            path.arcTo(RectF(endX - cornerRadius * 2, endY - cornerRadius * 2, endX, endY), 0f, 90f)
            // first bottom line
            path.lineTo(arcEnd, endY)
            // bottom cutout
            path.arcTo(RectF(arcStart, endY - halfCutRadius, arcEnd, endY + halfCutRadius), 0f, -180f)
            // second bottom line
            path.lineTo(startX + cornerRadius, endY)
            // bottom left corner
            path.arcTo(RectF(startX, endY - cornerRadius * 2, startX + cornerRadius * 2, endY), 90f, 90f)
            // left line
            path.lineTo(startX, startY + cornerRadius)
            // top left corner, back to start
            path.arcTo(RectF(startX, startY, startX + cornerRadius * 2, startY + cornerRadius * 2), 180f, 90f)

            // Close
            path.close()
        }
    }

}

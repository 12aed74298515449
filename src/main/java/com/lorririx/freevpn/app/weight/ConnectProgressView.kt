/*
 * Draws a progress arc clockwise from the top of the view and redraws it whenever value is set.
 */
package com.lorririx.freevpn.app.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Ring drawn around the connect button while connecting; value runs from 0 to 99.
 */
class ConnectProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.parseColor("#FF2EB872")
    }

    var value = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        // The sweep is 360 * value / 99 degrees in float math, so 99 is a full ring and 33 is 120
        // degrees; insetting by the stroke width keeps the stroke inside the view.
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, 360f * value / 99, false, paint)
    }
}

/*
 * Draws a white, anti-aliased, shadowed shape behind this LinearLayout's content. The shape has a
 * flat top edge at layerHeight with a rounded bump rising in the horizontal middle, and it is
 * filled down to the bottom of the view. The paint is set up once at construction, while the path
 * is rebuilt on every onDraw from the current width and height.
 */
package com.fenvolin.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fenvolin.common.extension.getPx

class BottomFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val mPaint = Paint()

    init {
        mPaint.color = Color.WHITE
        mPaint.isAntiAlias = true
        mPaint.setShadowLayer(10f, 0f, 5f, Color.LTGRAY)
        // ViewGroups skip onDraw by default, so without this the shape would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        //画圆角
        val horizontalCenter = width / 2f
        val circleRadius1 = 20.getPx()
        val circleRadius2 = 4.getPx()
        val halfGap = 24.getPx()
        val layerHeight = 22.getPx()

        val path = Path()
        path.moveTo(0f, layerHeight)
        path.lineTo(horizontalCenter - circleRadius1, layerHeight)
        path.quadTo(
            horizontalCenter - halfGap, layerHeight,
            horizontalCenter - circleRadius1, layerHeight - circleRadius2 * 2
        )

        //画圆形边框
        path.cubicTo(
            horizontalCenter - circleRadius1 / 2, (-2).getPx(), horizontalCenter
                    + circleRadius1 / 2, (-2).getPx(), horizontalCenter
                    + circleRadius1, layerHeight - circleRadius2 * 2
        )
        // width - (horizontalCenter - circleRadius1) equals horizontalCenter + circleRadius1, so
        // this curve mirrors the first quadTo back down to the flat edge; with width 400 the bump
        // spans 200 ± circleRadius1.
        path.quadTo(
            horizontalCenter + halfGap, layerHeight,
            width - (horizontalCenter - circleRadius1), layerHeight
        )
        path.lineTo(width.toFloat(), layerHeight)

        //画底部
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        canvas?.drawPath(path, mPaint)
        super.onDraw(canvas)
    }
}

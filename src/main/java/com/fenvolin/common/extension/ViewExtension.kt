/*
 * View extension functions for click wiring, child inflation, sizing, margins and backgrounds
 * built in code. The size helpers read the current layoutParams, change them and assign them back,
 * returning the view for chaining; they require layoutParams to already exist. Each background
 * helper builds a new GradientDrawable or StateListDrawable and replaces the existing background.
 * Corner radii go through getPx, while ring sizes and stroke widths are used as given.
 */
package com.fenvolin.common.extension

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

fun View.click(action: (view: View) -> Unit) {
    setOnClickListener {
        action(it)
    }
}

/**
 * attachToRoot=false uses this group's layout params for the inflated root but leaves adding the
 * view to the caller, as adapters require.
 */
fun ViewGroup.getItemView(layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

fun View.width(width: Int): View {
    val layoutParams = layoutParams
    layoutParams.width = width
    // Assigning the params back triggers a layout pass; mutating the object alone would not.
    this.layoutParams = layoutParams
    return this
}

fun View.height(height: Int): View {
    val layoutParams = layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}

fun View.widthAndHeight(width: Int, height: Int): View {
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}

fun View.margin(
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
): View {
    // The cast throws if the parent's params have no margins, and any side not passed is reset to
    // 0 rather than kept.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
        it.leftMargin = leftMargin
        it.topMargin = topMargin
        it.rightMargin = rightMargin
        it.bottomMargin = bottomMargin
    }
    return this
}

fun View.ringBg(bgColor: Int, strokeColor: Int, size: Int, strokeWidth: Int) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.OVAL
    shape.setColor(bgColor)
    shape.setStroke(strokeWidth, strokeColor)
    // setSize gives the oval an intrinsic size used under wrap_content; the view's own bounds
    // still limit the drawn ring.
    shape.setSize(size, size)
    background = shape
}

fun View.radiusBg(color: Int, radius: Int) {
    val shape = GradientDrawable()
    shape.setColor(color)
    shape.cornerRadius = getPx(radius).toFloat()
    background = shape
}

fun View.radiusBg(color: String, radius: Int) {
    val shape = GradientDrawable()
    // parseColor throws IllegalArgumentException for strings it cannot parse, such as a missing
    // '#'.
    shape.setColor(Color.parseColor(color))
    shape.cornerRadius = getPx(radius).toFloat()
    background = shape
}

fun View.radiusBgWithBorder(radius: Int, bgColor: Int,
                            strokeColor: Int,
                            borderWidth: Int? = null,
) {
    val shape = GradientDrawable()
    shape.setColor(bgColor)
    // When borderWidth is null, the border defaults to getPx(1); an explicit width is used
    // unconverted.
    shape.setStroke(borderWidth ?: getPx(1), strokeColor)
    shape.cornerRadius = getPx(radius).toFloat()
    background = shape
}

fun View.ringBg(bgColor: String, strokeColor: String, size: Int, strokeWidth: Int) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.OVAL
    shape.setColor(Color.parseColor(bgColor))
    shape.setStroke(strokeWidth, Color.parseColor(strokeColor))
    shape.setSize(size, size)
    background = shape
}

fun View.ratio(width: Int = resources.displayMetrics.widthPixels, ratio: Float): View {
    // Height is width divided by ratio, truncated: a width of 1080 with ratio 1.5f gives 720.
    // Because width comes first, callers relying on its default must name ratio.
    val height = (width.div(ratio)).toInt()
    return height(height)
}

@SuppressLint("UseCompatLoadingForDrawables")
fun View.statusDrawable(defaultRes: Int, pressRes: Int) {
    val stateListDrawable = StateListDrawable()
    val defaultDrawable = resources.getDrawable(defaultRes, null)
    val pressedDrawable = resources.getDrawable(pressRes, null)
    // 添加状态
    stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    // 添加默认状态
    stateListDrawable.addState(intArrayOf(), defaultDrawable)
    // 设置背景
    background = stateListDrawable
}

fun View.coverOutline(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, view!!.width, view.height, getPx(radius).toFloat())
        }
    }
    // Drawing is clipped to the rounded rectangle above, which is rebuilt from the view's current
    // width and height whenever the outline is recomputed.
    clipToOutline = true
}

fun View.limitHeight(height: Int, minHeight: Int, maxHeight: Int): View {
    val layoutParams = layoutParams
    when {
        // Clamps into the range: 50 with range 100..300 gives 100, 500 gives 300, and 200 stays
        // 200.
        height < minHeight -> {
            layoutParams.height = minHeight
        }
        height > maxHeight -> {
            layoutParams.height = maxHeight
        }
        else -> {
            layoutParams.height = height
        }
    }
    this.layoutParams = layoutParams
    return this
}

/**
 * Applies the same clamp as limitHeight to the width.
 */
fun View.limitWidth(width: Int, minWidth: Int, maxWidth: Int): View {
    val layoutParams = layoutParams
    when {
        width < minWidth -> {
            layoutParams.width = minWidth
        }
        width > maxWidth -> {
            layoutParams.width = maxWidth
        }
        else -> {
            layoutParams.width = width
        }
    }
    this.layoutParams = layoutParams
    return this
}

/*
 * Static binding adapters that map layout attributes onto View and TextView properties: text
 * colour, visibility, enabled state, outline clipping, rounded bordered backgrounds and click
 * handling. Outline, background and click work are handed to the extension functions coverOutline,
 * radiusBgWithBorder and clickWithTrigger.
 */
package com.fenvolin.common.databinding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.coverOutline
import com.fenvolin.common.extension.radiusBgWithBorder

object ViewBindingAdapter {

    //设置文字颜色，优先使用颜色字符串
    @BindingAdapter(value = ["textColor", "textColorRes"], requireAll = false)
    @JvmStatic
    fun setSrc(view: TextView, colorStr: String?, colorRes: Int?) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // an unknown colour name.
        if (colorStr != null) {
            view.setTextColor(Color.parseColor(colorStr))
        } else if (colorRes != null) {
            view.setTextColor(view.resources.getColor(colorRes))
        }
    }


    @BindingAdapter("coverRadius")
    @JvmStatic
    fun coverOutline(view: View, radius: Int) {
        view.coverOutline(radius)

    }

    @BindingAdapter("isEnable")
    @JvmStatic
    fun isEnable(view: View, enable: Boolean) {
        view.isEnabled = enable

    }

    @BindingAdapter("isInVisible")
    @JvmStatic
    fun isInVisible(view: View, invisible: Boolean) {
        // INVISIBLE keeps the view's space in the layout. isVisible below uses GONE, which frees
        // that space.
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE

    }
    @BindingAdapter("isVisible")
    @JvmStatic
    fun isVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     *  设置带圆角和边框的背景
     */
    @BindingAdapter(
        "cornerRadius", "borderWidth", "borderColor", "bgColor",
        requireAll = false
    )
    @JvmStatic
    fun setBackGround(
        view: View,
        cornerRadius: Int,
        borderWidth: Int,
        borderColor: Int,
        bgColor: Int? = null
    ) {

        view.radiusBgWithBorder(cornerRadius, borderWidth, borderColor, bgColor)

    }


    @BindingAdapter("onClickTrigger")
    @JvmStatic
    fun setOnClick(view: View, onClick: View.OnClickListener) {

        // The listener is not set with setOnClickListener; each click is routed through
        // clickWithTrigger, which then calls it.
        view.clickWithTrigger {
            onClick.onClick(it)
        }

    }

}

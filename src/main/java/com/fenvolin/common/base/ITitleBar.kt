package com.fenvolin.common.base

import com.fenvolin.common.widget.TitleBar

/** How a screen wants its title bar: type (0 none, 1 over the content, 2 above it), mode and title. */
interface ITitleBar {
    fun getTitleBarType(): Int
    fun getTitleBarMode(): Int
    fun getDefaultTitle(): String
    fun createTitleBar(): TitleBar
}

package com.brabevel.yesdk.listener

/** The user's "not interested" choice on a feed ad. */
interface DislikeListener {
    fun onShow()

    fun onSelected(position: Int, value: String?, enforce: Boolean)

    fun onCancel()
}

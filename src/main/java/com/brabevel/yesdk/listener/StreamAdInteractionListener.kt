package com.brabevel.yesdk.listener

import android.view.View

/** What one placed feed ad reports: rendered or not, shown, clicked. */
interface StreamAdInteractionListener {
    fun onAdClicked(view: View?, type: Int)

    fun onAdShow(view: View?, type: Int)

    fun onRenderFailed(view: View?, msg: String?, code: Int)

    fun onRenderSuccess(view: View?, width: Float, height: Float)
}

package com.brabevel.yesdk.listener

import android.view.View

/** What a banner reports to the app; onLoaded hands over the view to place. */
interface BannerAdListener {
    fun onLoaded(view: View?)

    fun onShow()

    fun onClicked()

    fun onClosed()

    fun onError(code: Int?, msg: String?)

    fun onDislikeShow()

    fun onDislikeCanceled()

    fun onDislikeSelected(position: Int, value: String?)

    fun onShowAdOverLay()

    fun onAdCloseOverLay()
}

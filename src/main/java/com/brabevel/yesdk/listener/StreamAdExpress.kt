/*
 * Extends TTNativeExpressAd with stream ad hooks; the three setters default to no-ops, while
 * getStreamView and getImgMode must be implemented.
 */
package com.brabevel.yesdk.listener

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 信息流广告统一对象，封装操作方法
 */
interface StreamAdExpress: TTNativeExpressAd {
    fun setStreamAdDislikeCallback(dislikeListener: DislikeListener){}
    fun setStreamAdInteractionListener(listener: StreamAdInteractionListener){}
    fun setStreamVideoAdListener(videoListener: UEVideoListener){}
    fun getStreamView():View
    fun getImgMode():Int
}

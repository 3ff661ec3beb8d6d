package com.brabevel.yesdk.business

import com.brabevel.yesdk.ad.YOUEAdConstants

/**
 * 功能
 * 1. 广告位配置
 */
data class UEAdConfig(
    val userID:String,val customData:String,val orientation:Int,
    val width:Float,val height:Float,val scenes: YOUEAdConstants.RitScenes,
    val msg:String,val minVideoDuration:Int,val maxVideoDuration:Int,
    val AdCount:Int,val canPause:Boolean)

/*
 * Gathers ad slot settings through chained setters and turns them into a UEAdConfig. It carries
 * fewer settings than AdPlacement.Builder: there is no ad id, carousel, vertical, skip or timeout.
 * Each setter overwrites its field and returns the same manager. build() reads the fields at call
 * time, so setters called later affect only later builds.
 */
package com.brabevel.yesdk.business

import com.brabevel.yesdk.ad.YOUEAdConstants

class UEAdManager {

    /**
     * Assigned only inside build(); nothing shown here reads it back.
     */
    private lateinit var config: UEAdConfig

    /**
     * The name is short, but it holds the user ID that build() passes to the userID parameter.
     */
    private var id = ""
    private var data: String = ""
    private var width: Float = 500f
    private var height: Float = 500f
    private var orientation: Int = 1
    private var scenes: YOUEAdConstants.RitScenes = YOUEAdConstants.RitScenes.CUSTOMIZE_SCENES
    private var msg: String = "Custom"
    private var minVideoDuration = 5
    private var maxVideoDuration = 61
    private var mCount = 1
    private var canPause = true

    fun setUserID(id: String): UEAdManager {
        this.id = id
        return this
    }

    fun setOrientation(orientation: Int): UEAdManager {
        this.orientation = orientation
        return this
    }

    fun setCustomData(data: String): UEAdManager {
        this.data = data
        return this
    }

    fun setExpressViewAcceptedSize(width: Float, height: Float): UEAdManager {
        this.width = width
        this.height = height
        return this
    }

    fun setScenes(scenes: YOUEAdConstants.RitScenes, msg: String): UEAdManager {
        this.scenes = scenes
        this.msg = msg
        return this
    }

    fun setMinVideoDuration(minVideoDuration: Int): UEAdManager {
        this.minVideoDuration = minVideoDuration
        return this
    }

    fun setMaxVideoDuration(maxVideoDuration: Int): UEAdManager {
        this.maxVideoDuration = maxVideoDuration
        return this
    }

    fun setAdCount(count: Int): UEAdManager {
        this.mCount = count
        return this
    }

    fun setCanInterruptVideoPlay(canPause: Boolean): UEAdManager {
        this.canPause = canPause
        return this
    }

    fun build(): UEAdConfig {
        // The arguments are positional in the order of the UEAdConfig constructor, so id becomes
        // userID and data becomes customData. Each call creates a new config and replaces the
        // stored one.
        this.config = UEAdConfig(
            id,
            data,
            orientation,
            width,
            height,
            scenes, msg,
            minVideoDuration,
            maxVideoDuration,
            mCount,
            canPause
        )
        return config
    }
}

/*
 * Holds one ad slot's settings as a data class of sixteen read-only values, and a nested Builder
 * that assembles them. Callers chain Builder setters, each of which overwrites one or two private
 * fields and returns the same Builder, then call build(), which copies the current fields into a
 * new AdPlacement. Any value left unset keeps the Builder's default. The Builder stays mutable, so
 * it can be reused and built again without changing placements already built.
 */
package com.brabevel.yesdk.business

import com.brabevel.yesdk.ad.YOUEAdConstants

/**
 * 功能
 * 1. 广告位 构造器
 */
data class AdPlacement(
        val adID: String, val userID: String, val customData: String,
        val orientation: Int, val width: Float, val height: Float,
        val scenes: YOUEAdConstants.RitScenes, val msg: String, val minVideoDuration: Int,
        val maxVideoDuration: Int, val AdCount: Int, val canPause: Boolean,
        val isCarousel: Boolean, val vertical: Boolean, val isCustomSkip: Boolean,
        val adTimeOut: Int) {

    /**
     * Mutable collector whose fields mirror the AdPlacement constructor; adId, customUserId and
     * customData start empty unless set.
     */
    class Builder {
        private var adId = ""
        private var customUserId = ""
        private var customData: String = ""
        /**
         * Width and height both start at 500f and are only changed together through
         * setExpressViewAcceptedSize.
         */
        private var width: Float = 500f
        private var height: Float = 500f
        private var orientation: Int = 1
        private var scenes: YOUEAdConstants.RitScenes = YOUEAdConstants.RitScenes.CUSTOMIZE_SCENES
        /**
         * The "Custom" label goes with the CUSTOMIZE_SCENES default above, and setScenes always
         * replaces both.
         */
        private var msg: String = "Custom"
        /**
         * Neither duration setter compares the two values, so callers keep the minimum at or below
         * the maximum themselves.
         */
        private var minVideoDuration = 5
        private var maxVideoDuration = 61
        private var mCount = 1
        private var canPause = true
        private var isCarousel = false
        private var isVertical = true
        private var customSkip = false
        private var timeOut = 3500


        fun setAdId(id: String): Builder {
            adId = id
            return this
        }

        fun setUserID(id: String): Builder {
            customUserId = id
            return this
        }

        fun build(): AdPlacement {
            // Arguments are passed by position: customUserId becomes userID, mCount becomes
            // AdCount, isVertical becomes vertical and timeOut becomes adTimeOut. Several
            // neighbours share a type, such as four Booleans, so reordering them would still
            // compile while putting values into the wrong fields.
            return AdPlacement(adId, customUserId, customData, orientation, width, height,
                    scenes, msg, minVideoDuration, maxVideoDuration, mCount, canPause, isCarousel,
                    isVertical, customSkip, timeOut)
        }

        /**
         * Despite the "is" prefix, this is a setter that returns the Builder for chaining.
         */
        fun isCarousel(isCarousel: Boolean): Builder {
            this.isCarousel = isCarousel
            return this
        }

        fun isCustomSkip(customSkip: Boolean): Builder {
            this.customSkip = customSkip
            return this
        }

        fun isVertical(vertical: Boolean): Builder {
            this.isVertical = vertical
            return this
        }

        fun setOrientation(orientation: Int): Builder {
            this.orientation = orientation
            return this
        }

        fun setCustomData(data: String): Builder {
            this.customData = data
            return this
        }

        /**
         * Replaces both dimensions in one call, so a caller cannot change only the height.
         */
        fun setExpressViewAcceptedSize(width: Float, height: Float): Builder {
            this.width = width
            this.height = height
            return this
        }

        /**
         * Scene and message are stored as a pair, so the default "Custom" text is dropped whenever
         * a scene is chosen.
         */
        fun setScenes(scenes: YOUEAdConstants.RitScenes, msg: String): Builder {
            this.scenes = scenes
            this.msg = msg
            return this
        }

        fun setMinVideoDuration(minVideoDuration: Int): Builder {
            this.minVideoDuration = minVideoDuration
            return this
        }

        fun setMaxVideoDuration(maxVideoDuration: Int): Builder {
            this.maxVideoDuration = maxVideoDuration
            return this
        }

        fun setAdCount(count: Int): Builder {
            this.mCount = count
            return this
        }

        fun setCanInterruptVideoPlay(canPause: Boolean): Builder {
            this.canPause = canPause
            return this
        }

        fun setTimeOut(timeOut: Int): Builder {
            this.timeOut = timeOut
            return this
        }
    }
}

package com.brabevel.yesdk.ad

import com.bytedance.sdk.openadsdk.TTAdConstant

object YOUEAdConstants {
    /** The scene an ad placement is shown in, as the CSJ network names it. */
    enum class RitScenes(val mScenes: TTAdConstant.RitScenes) {
        CUSTOMIZE_SCENES(TTAdConstant.RitScenes.CUSTOMIZE_SCENES)
    }
}

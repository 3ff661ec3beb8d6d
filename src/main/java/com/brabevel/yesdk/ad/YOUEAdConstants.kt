package com.brabevel.yesdk.ad

object YOUEAdConstants {
    /** The scene an ad placement is shown in. */
    enum class RitScenes {
        CUSTOMIZE_SCENES
    }
}

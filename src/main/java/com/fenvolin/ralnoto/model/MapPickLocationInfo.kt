/*
 * Holds four editable display texts for a location picked on the map, with prefilled defaults.
 */
package com.fenvolin.ralnoto.model

data class MapPickLocationInfo(
        var tips:String="将此处设为终点：",
        var title:String="",
        var detail:String="",
        var buttonText:String="设为终点"
)

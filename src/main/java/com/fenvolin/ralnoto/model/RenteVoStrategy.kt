/*
 * Serializable strategy name and integer value; the no-argument constructor gives an empty name
 * and 0.
 */
package com.fenvolin.ralnoto.model

import java.io.Serializable

class RenteVoStrategy(
        var strategyName:String,
        var strategyValue:Int
):Serializable{

    constructor():this("",0)

    companion object {
        private const val serialVersionUID: Long = -7707950897101338704L
    }
}

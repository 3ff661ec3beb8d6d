package com.brabevel.yesdk.comm.event

/** A feed platform's failure, told to the wrapper by the platform's code. */
interface UEDrawStreamEvent {
    fun onError(from: Int)
}

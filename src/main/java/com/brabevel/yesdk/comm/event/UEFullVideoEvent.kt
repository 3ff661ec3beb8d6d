package com.brabevel.yesdk.comm.event

/** A full-screen video platform's failure, told to the wrapper by the platform's code. */
interface UEFullVideoEvent {
    fun onError(from: Int)
}

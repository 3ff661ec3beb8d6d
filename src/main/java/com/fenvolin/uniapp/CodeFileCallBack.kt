package com.fenvolin.uniapp

/** Told when an asset copy has ended. */
interface CodeFileCallBack {
    fun finish()
}

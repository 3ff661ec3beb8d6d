/*
 * Models an init-check reply: a status code, a message and an optional nested Data.
 */
package com.brabevel.yesdk.comm.bean

import com.google.gson.annotations.SerializedName

data class InitCheckMode(val code: Int, val data: InitCheckMode.Data?, val msg: String) {
    /**
     * Gson fills these fields from the JSON keys named in each annotation.
     */
    data class Data(@SerializedName("1") val cjs: String?, @SerializedName("2") val gdt: String?, @SerializedName("") val baidu: String?)
}

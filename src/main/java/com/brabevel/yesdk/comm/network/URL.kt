package com.brabevel.yesdk.comm.network

/** The ad server's address: the setting app.AD_HOST (with a trailing slash), then the path. */
object URL {
    fun BaseUrl(path: String): String = System.getProperty("app.AD_HOST", "https://ad.example/") + path
}

package com.fenvolin.webview.model

import com.squareup.moshi.JsonClass

/** A page's call of a native command: its name and its arguments. */
@JsonClass(generateAdapter = true)
data class JsParam(val apiName: String, val param: Map<String, Any>)

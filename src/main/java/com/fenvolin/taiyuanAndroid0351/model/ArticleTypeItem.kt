package com.fenvolin.taiyuanAndroid0351.model

import com.squareup.moshi.JsonClass

/**
    "articleType": 5,
    "articleTypeName": "通知"
 */
@JsonClass(generateAdapter = true)
data class ArticleTypeItem(
    val articleType: Int? = null,
    val articleTypeName: String? = null
)

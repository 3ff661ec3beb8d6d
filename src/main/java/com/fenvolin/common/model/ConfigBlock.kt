/*
 * Holds one configuration entry parsed from JSON, with banner, article, share and ad fields that
 * are all optional or defaulted so that partial payloads still parse. Two display strings are
 * derived when the object is built, and four checks sort the entry by file type and activity type.
 */
package com.fenvolin.common.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.text.TextUtils
import com.fenvolin.common.utils.TimeFormatUtils
import java.io.Serializable

/**
 * Moshi generates the adapter; keys missing from the JSON keep these defaults, and interval_hour
 * is mapped onto intervalHour.
 */
@JsonClass(generateAdapter = true)
data class ConfigBlock(
    var code: String? = null,
    var examState: String? = null,

    var releaseId: String? = null,
    var programTypeId: Int? = null,
    var indexNumer: Int? = null,
    var id: Int? = null,
    var readCount: Int? = null,
    var shareFlag: Int? = null,
    var bannerImageUrl: String? = null, // 广告图
    var detailUrl: String? = null, // 详情url
    var title: String? = null,
    var description: String? = null,
    var createTime: Long? = null,
    var updateTime: Long? = null,
    var jumpType: Int = 0,
    var isNeedLogin: Int = 0,
    var needVersion: Int = 0,
    var onlineTime: String? = null,
    var overdueTime: String? = null,

    // activityType ==1  的分享事件
    var activetyId: String? = null,
    var activityType: String? = null,

    // 1：图片，2：视频
    var fileType: Int? = null,
    var frequency: Int? = null,
    //文章来源
    var articleSource: String? = null,
    //文章作者
    var articleAuthor: String? = null,
    var shareTitle: String? = null,
    var shareSubtitle: String? = null,
    var shareImage: String? = null,
    var shareUrl: String? = null,
    var popStatus: Int? = null,

    //是否是 线路查询
    var busQueryFlag: Boolean? = null,

    var pointFlag: Boolean? = true,
    var remark: String? = null,

    @Json(name = "interval_hour")
    var intervalHour: Int? = 0,

    val articleTypeName: String? = null,

    ) : Serializable {

    // 作者为空时使用默认来源名称
    val articleSourceText: String = if (articleAuthor.isNullOrEmpty()) {
        "示例客运"
    } else {
        // Both derived values are computed once at construction, so later changes to articleAuthor
        // or updateTime do not update them.
        articleAuthor.orEmpty()
    }

    // 更新时间的相对时间描述
    val formatTime: String = updateTime ?.let { TimeFormatUtils.convertTimeLag(it) } ?: ""

    /**
     * A null fileType, or any value other than 1 and 2, makes both media checks false.
     */
    fun asOpenAdImg() = fileType == 1 /*营销图片*/

    fun asOpenAdVideo() = fileType == 2 /*营销视频 */

    /**
     * A null activityType yields false here and in asMissionEvent.
     */
    fun asShareEvent() = TextUtils.equals(this.activityType, "1")

    fun asMissionEvent() = TextUtils.equals(this.activityType, "2")
}

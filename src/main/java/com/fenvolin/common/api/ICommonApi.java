/*
 * Retrofit service interface in which each method maps to one HTTP endpoint. Most methods send a
 * free-form map as the JSON request body and return an RxJava Observable of an ApiResponse
 * envelope typed to the expected payload. As with Retrofit's RxJava adapter, a request is made
 * only when the returned Observable is subscribed. Relative paths resolve against the base URL's
 * path, while a path with a leading slash resolves against the host root. Two methods differ from
 * the map-body pattern: one downloads from an absolute URL as a raw body, and one uploads a
 * multipart file.
 */
package com.fenvolin.common.api;

import com.fenvolin.common.model.CheckVersionResponse;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.model.SelfOpenCardResponse;
import com.fenvolin.common.model.UniappInfo;
import com.fenvolin.common.model.UserCertInfo;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ICommonApi {

    @POST("app/v2/common/app/event")
    Observable<ApiResponse<Object>> appEvent(@Body Map<String, Object> params);

    @POST("app/common/v2/ext/oneClick/login")
    Observable<ApiResponse<LoginInfo>> yjyzLogin(@Body Map<String, Object> params);

    @POST("app/v2/qrcode/user/selfOpenCard")
    Observable<ApiResponse<SelfOpenCardResponse>> selfOpenCard(@Body Map<String, Object> requestPara);

    @POST("app/v2/push/bindUserToken")
    Observable<ApiResponse<Boolean>> bindUserToken(@Body Map<String, Object> requestPara);

    @POST("app/v2/push/unbindUserToken")
    Observable<ApiResponse<Boolean>> unbindUserToken(@Body Map<String, Object> requestPara);

    @POST("app/common/v2/user/updateVersion")
    Observable<ApiResponse<CheckVersionResponse>> checkUpdateVersion(@Body Map<String, Object> requestPara);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Returns the same ConfigBlock type that NewActivitiesPageAdapter pages through.
     */
    @POST("app/common/v2/user/getCommonMsgList")
    Observable<ApiResponse<List<ConfigBlock>>> getListByModel(@Body Map<String, Object> requestPara);

    @POST("app/v2/common/customConfig/list")
    Observable<ApiResponse<List<UniappInfo>>> getCustomConfig(@Body Map<String, Object> requestPara);

    // 用户实名认证
    @POST("app/v2/bicycle/realName/validateAes")
    Observable<ApiResponse<UserCertInfo>> userCertifyValidateAes(@Body Map<String, Object> requestPara);

    // 用户实名认证
    @POST("app/v2/bicycle/realName/validate")
    Observable<ApiResponse<UserCertInfo>> userCertifyValidate(@Body Map<String, Object> requestPara);

    /**
     * The leading slash makes Retrofit drop any path segment of the base URL and resolve this path
     * from the host root, unlike the other relative paths here.
     */
    @POST("/marketing-api/integral/task/star")
    Observable<ApiResponse<Object>> addScore(@Body Map<String, Object> requestPara);

    @POST("app/v2/common/img/upload")
    @Multipart
    Observable<ApiResponse<String>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Has no app/v2 prefix, so it resolves directly under the base URL path.
     */
    @POST("scanLog/save")
    Observable<ApiResponse<Object>> scanLog(@Body Map<String, Object> requestPara);

    // 同步AccessToken
    @POST("app/v2/bicycle/bizinfo/jintong/accessToken")
    Observable<ApiResponse<Object>> syncAccessToken(@Body Map<String, Object> requestPara);

    // 发送短信验证码
    @POST("app/v2/iccard/user/sendSmsCode")
    Observable<ApiResponse<Object>> sendSmsCode(@Body Map<String, Object> requestPara);

    // 校验短信验证码
    @POST("app/v2/iccard/user/checkSmsCode")
    Observable<ApiResponse<Object>> checkSmsCode(@Body Map<String, Object> requestPara);
}

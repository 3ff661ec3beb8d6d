package api;

import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.usercenter.model.RebindPhoneInfo;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * User account endpoints of the user center (UserViewModel, RebindPhoneViewModel). Every body but
 * the avatar upload is the common parameter map.
 */
public interface UserApiService {

    /** The signed Alipay auth string handed to AuthTask.authV2. */
    @POST("app/common/v2/user/alipay/authInfo")
    Observable<ApiResponse<String>> getAlipayAuthInfo(@Body Map<String, Object> params);

    @POST("app/common/v2/user/sendVerifyCode")
    Observable<ApiResponse<Object>> sendVerifyCode(@Body Map<String, Object> params);

    /** Code login; with userId and channelType it also binds the phone to a third-party account. */
    @POST("app/common/v2/user/login")
    Observable<ApiResponse<LoginInfo>> login(@Body Map<String, Object> params);

    @POST("app/common/v2/user/queryBindStatus")
    Observable<ApiResponse<Object>> queryBindStatus(@Body Map<String, Object> params);

    /** Login with an Alipay (channelType 1) or WeChat (2) auth code. */
    @POST("app/common/v2/user/thirdPartyLogin")
    Observable<ApiResponse<LoginInfo>> thirdPartyLogin(@Body Map<String, Object> params);

    @POST("app/common/v2/user/certification/validate")
    Observable<ApiResponse<Object>> validateCertification(@Body Map<String, Object> params);

    @POST("app/common/v2/user/certification/submit")
    Observable<ApiResponse<Object>> submitCertification(@Body Map<String, Object> params);

    @POST("app/common/v2/user/updateUserInfo")
    Observable<ApiResponse<Boolean>> updateUserInfo(@Body Map<String, Object> params);

    /** Answers the new avatar URL. */
    @Multipart
    @POST("app/common/v2/user/uploadAvatar")
    Observable<ApiResponse<String>> uploadAvatar(@Part MultipartBody.Part loginName,
                                                 @Part MultipartBody.Part loginAccountId,
                                                 @Part MultipartBody.Part versionCode,
                                                 @Part MultipartBody.Part appId,
                                                 @Part MultipartBody.Part nickName,
                                                 @Part MultipartBody.Part imageFile);

    /** Checks the code sent to the bound phone; canRebind tells whether a new phone may follow. */
    @POST("app/common/v2/user/mobile/checkOld")
    Observable<ApiResponse<RebindPhoneInfo>> checkOldMobile(@Body Map<String, Object> params);

    /** Binds the new phone; bindRes tells the outcome. */
    @POST("app/common/v2/user/mobile/rebind")
    Observable<ApiResponse<RebindPhoneInfo>> rebindMobile(@Body Map<String, Object> params);
}

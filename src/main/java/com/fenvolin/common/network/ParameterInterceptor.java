/*
 * OkHttp interceptor that adds a shared set of app, version and device parameters, plus login
 * identity while a user is logged in, to outgoing requests. The parameter map is built once,
 * refreshed against the login state and copied under the instance lock on each call, so changes
 * made during a request do not affect that request. GET requests get the parameters as query
 * parameters, form bodies get extra fields, and other non-multipart bodies are parsed as a JSON
 * object with the parameters merged in. Multipart requests and non-GET requests without a body
 * pass through unchanged.
 */
package com.fenvolin.common.network;

import com.fenvolin.common.BuildConfig;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.extension.CommonExtensionKt;
import com.fenvolin.common.manager.UserInfoManager;
import com.fenvolin.common.model.LoginAccount;
import com.fenvolin.common.model.LoginInfo;
import com.fenvolin.common.utils.CacheDataUtil;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import kotlin.text.StringsKt;

public final class ParameterInterceptor implements Interceptor {
    private final Map<String, String> commonParamsMap;

    public ParameterInterceptor() {
        // The map is mutable because updateLoginParams adds and removes login entries; xiaomaAppId
        // and appKey carry the same value.
        Map<String, String> mutableMapOf = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("xiaomaAppId", AppConfig.INSTANCE.getXIAOMA_APP_ID()), TuplesKt.to("appKey", AppConfig.INSTANCE.getXIAOMA_APP_ID()), TuplesKt.to("versionName", BuildConfig.VERSION_NAME), TuplesKt.to("versionCode", BuildConfig.VERSION_CODE), TuplesKt.to("phoneVersion", CacheDataUtil.INSTANCE.getPhoneVersion()), TuplesKt.to("phoneModel", CacheDataUtil.INSTANCE.getPhoneModel()), TuplesKt.to("phoneManufacturer", CacheDataUtil.INSTANCE.getPhoneManufacturer()), TuplesKt.to("deviceType", "1")});
        this.commonParamsMap = mutableMapOf;
    }

    // Adds the login parameters after login and removes them after logout.
    private void updateLoginParams() {
        // The presence of "loginToken" marks that login entries are already in the map, so they
        // are added once per login; a missing id, token or name is stored as "".
        if (UserInfoManager.INSTANCE.isLogin() && !this.commonParamsMap.containsKey("loginToken")) {
            LoginInfo loginInfo = UserInfoManager.INSTANCE.getLoginInfo();
            LoginAccount loginAccount;
            String loginAccountId;
            String loginToken;
            LoginAccount account;
            String loginName;
            this.commonParamsMap.putAll(MapsKt.mapOf(new Pair[]{TuplesKt.to("loginAccountId", (loginInfo == null || (loginAccount = loginInfo.getLoginAccount()) == null || (loginAccountId = loginAccount.getLoginAccountId()) == null) ? "" : loginAccountId), TuplesKt.to("loginToken", (loginInfo == null || (loginToken = loginInfo.getLoginToken()) == null) ? "" : loginToken), TuplesKt.to("loginName", (loginInfo == null || (account = loginInfo.getLoginAccount()) == null || (loginName = account.getLoginName()) == null) ? "" : loginName)}));
        } else if (!UserInfoManager.INSTANCE.isLogin() && this.commonParamsMap.containsKey("loginToken")) {
            // All three login keys are removed together on logout, leaving only the fixed entries.
            for (String key : CollectionsKt.listOf(new String[]{"loginAccountId", "loginToken", "loginName"})) {
                this.commonParamsMap.remove(key);
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String bodyToString;
        Map<String, Object> json2map;
        String json;
        Map<String, String> params;
        // The lock guards the shared map while it is updated; the copy lets the rest of the method
        // run without holding the lock.
        synchronized (this) {
            updateLoginParams();
            params = new LinkedHashMap<>(this.commonParamsMap);
        }
        Request originRequest = chain.request();
        Request.Builder newRequestBuilder = originRequest.newBuilder();
        if ("GET".equals(originRequest.method())) {
            // Requests to aliyuncs.com hosts are left without the common parameters.
            if (!originRequest.url().host().contains("aliyuncs.com")) {
                HttpUrl.Builder builder = originRequest.url().newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // addQueryParameter appends, so a key already present in the URL ends up with
                    // two values.
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                newRequestBuilder.url(builder.build());
            }
        } else {
            RequestBody body = originRequest.body();
            if (body instanceof FormBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) originRequest.body();
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    // Existing fields are copied with addEncoded so their already-encoded text is
                    // not encoded a second time; the common parameters go through add, which
                    // encodes them.
                    formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
                // post() sets the rebuilt request's method to POST.
                newRequestBuilder.post(formBuilder.build());
            } else if (body != null && !(body instanceof MultipartBody)) {
                // Any other body is treated as a JSON object and the parameters are merged into it.
                RequestBody body3 = originRequest.body();
                Buffer buffer = new Buffer();
                body3.writeTo(buffer);
                bodyToString = buffer.readUtf8();
                Map<String, Object> linkedHashMap;
                // An empty body becomes an empty map, so the request is sent with only the common
                // parameters; a non-empty body that fails to parse yields null, and the original
                // body is kept.
                if (bodyToString.length() > 0) {
                    json2map = CommonExtensionKt.json2map(bodyToString);
                    if (json2map != null) {
                        linkedHashMap = MapsKt.toMutableMap(json2map);
                    } else {
                        linkedHashMap = null;
                    }
                } else {
                    linkedHashMap = new LinkedHashMap<>();
                }
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (linkedHashMap != null) {
                        // put overwrites any body key that has the same name as a common
                        // parameter.
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                ParameterizedType newParameterizedType = Types.newParameterizedType(Map.class, String.class, Object.class);
                RequestBody jsonBody = null;
                if (!(linkedHashMap == null || (json = CommonExtensionKt.toJson(linkedHashMap, newParameterizedType)) == null)) {
                    jsonBody = RequestBody.Companion.create(json, MediaType.Companion.parse("application/json"));
                }
                // A failed serialization leaves jsonBody null, so the request keeps its original
                // body.
                if (jsonBody != null) {
                    newRequestBuilder.url(originRequest.url()).addHeader("Content-Type", "application/json").post(jsonBody);
                }
            }
        }
        try {
            // Any exception from the rest of the chain is rethrown unchanged.
            return chain.proceed(newRequestBuilder.build());
        } catch (Exception e) {
            throw e;
        }
    }
}

/*
 * Declares the Retrofit suspend endpoints of the connectivity platform. Each one takes a header
 * map built by the caller and returns the shared Response wrapper around a bean type. Paths are
 * relative, so they resolve against the base URL of whichever Retrofit instance created the proxy;
 * NetworkManager picks that instance by city. GET calls pass parameters in the query string, while
 * POST calls take a ready-made okhttp3 RequestBody, so serialising the body is left to the caller.
 */
package org.bridato.zyhmetrosdk.network

import okhttp3.RequestBody
import org.bridato.zyhmetrosdk.bean.AgreementUrl
import org.bridato.zyhmetrosdk.bean.ContractRep
import org.bridato.zyhmetrosdk.bean.JourneyResponse
import org.bridato.zyhmetrosdk.bean.QrCodeSeed
import org.bridato.zyhmetrosdk.bean.Response
import org.bridato.zyhmetrosdk.bean.StationList
import org.bridato.zyhmetrosdk.bean.UserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {
    @GET("platform/connectivity/users/info")
    suspend fun getUserInfo(@HeaderMap header: Map<String, String>): Response<UserInfo>

    @POST("platform/connectivity/users/seed")
    suspend fun getQrCodeContent(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<QrCodeSeed>

    /**
     * The result is typed as Any, so the payload is not modelled and callers can rely only on
     * success or failure.
     */
    @POST("platform/connectivity/trips/actualizar")
    suspend fun fillLogin(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<Any>

    @GET("platform/connectivity/agreement-url")
    suspend fun getAgreementUrl(@HeaderMap header: Map<String, String>): Response<AgreementUrl>

    @GET("platform/connectivity/users/debt-url")
    suspend fun getRepayUrl(@HeaderMap header: Map<String, String>, @Query("payMethod") payMethod: String?): Response<Map<String, String>>

    @POST("platform/connectivity/orders/repay")
    suspend fun payFailRepay(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<Any>

    @GET("platform/connectivity/trips/stations")
    suspend fun getStationInfo(@HeaderMap header: Map<String, String>): Response<StationList>

    /**
     * page and pageSize are sent as given, so the caller decides whether numbering starts at zero
     * or one.
     */
    @GET("platform/connectivity/trips/list")
    suspend fun getJourneyList(
        @HeaderMap header: Map<String, String>,
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Response<JourneyResponse>

    @POST("platform/connectivity/users/login")
    suspend fun login(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<UserInfo>

    @POST("platform/connectivity/users/register")
    suspend fun register(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<UserInfo>

    /**
     * Both query values are optional, and either one, when null, is omitted from the request URL.
     */
    @GET("platform/connectivity/users/entrust-url")
    suspend fun getSignParam(
        @HeaderMap header: Map<String, String>,
        @Query("payMethod") payMethod: String?,
        @Query("returnUrl") returnUrl: String?
    ): Response<Map<String, String>>

    @GET("platform/connectivity/users/contract-list")
    suspend fun getAvailableContract(@HeaderMap header: Map<String, String>): Response<ContractRep>

    /**
     * This call and the three contract and pay-account calls after it post a body and return the
     * updated UserInfo rather than a bare status.
     */
    @POST("platform/connectivity/users/delete-contract") suspend fun unbindContract(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<UserInfo>

    @POST("platform/connectivity/users/cancel-delete-contract") suspend fun revokeUnbindContract(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<UserInfo>

    @POST("platform/connectivity/users/check-contract") suspend fun checkContractStatus(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<UserInfo>

    @POST("platform/connectivity/users/change-payaccount") suspend fun changeDefaultPayMethod(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Response<UserInfo>

    /**
     * Sends headers only, with no body, and types the reply as Any.
     */
    @POST("platform/connectivity/users/log-off")suspend fun closeService(@HeaderMap header: Map<String, String>): Response<Any>
}

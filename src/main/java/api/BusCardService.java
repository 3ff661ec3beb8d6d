package api;

import com.fenvolin.code.model.RideActivityInfo;
import com.fenvolin.code.model.SelfOpenCardResponse;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The ride tab's requests: the issuer signature for the ride code, card opening and status, banner and activity. */
public interface BusCardService {

    /** Signs the ride-code SDK's sign body ("userId", "body"); the answer carries "sign". */
    @POST("app/v2/qrcode/user/cardIssuerSign")
    Observable<ApiResponse<Map<String, String>>> getCardIssuerSign(@Body Map<String, Object> requestPara);

    @POST("app/v2/qrcode/user/selfOpenCard")
    Observable<ApiResponse<SelfOpenCardResponse>> selfOpenCard(@Body Map<String, Object> requestPara);

    /** Fails with code "90001" when the user's login is no longer valid. */
    @POST("app/v2/qrcode/user/cardStatus")
    Observable<ApiResponse<Object>> queryCardStatus(@Body Map<String, Object> requestPara);

    @POST("app/common/v2/user/getCommonMsgList")
    Observable<ApiResponse<List<ConfigBlock>>> getConfigBlocks(@Body Map<String, Object> requestPara);

    @POST("app/v2/qrcode/activity/current")
    Observable<ApiResponse<RideActivityInfo>> getRideActivity(@Body Map<String, Object> requestPara);
}

package api;

import com.fenvolin.code.model.BindCardInfo;
import com.fenvolin.code.model.ICCardInfo;
import com.fenvolin.code.model.TakeVelreDor;
import com.fenvolin.common.model.UserCertInfo;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Card loss and reissue, and the ride records. */
public interface CodeApiService {

    /** Bound cards that are not lost. */
    @POST("app/v2/iccard/user/bindCardList")
    Observable<ApiResponse<List<BindCardInfo>>> loadBindCardList(@Body Map<String, Object> requestPara);

    /** Cards reported lost. */
    @POST("app/v2/iccard/user/lostCardList")
    Observable<ApiResponse<List<BindCardInfo>>> loadCertifiedBindCardList(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/user/sendSmsCode")
    Observable<ApiResponse<Object>> sendSmsCode(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/user/checkSmsCode")
    Observable<ApiResponse<Object>> checkSmsCode(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/user/applyLost")
    Observable<ApiResponse<Object>> applyLost(@Body Map<String, Object> requestPara);

    /** IC cards registered to the user's identity. */
    @POST("app/v2/iccard/user/icCardList")
    Observable<ApiResponse<List<ICCardInfo>>> loadIcCardList(@Body Map<String, Object> requestPara);

    @POST("app/v2/bicycle/realName/validateAes")
    Observable<ApiResponse<UserCertInfo>> userCertifyValidateAes(@Body Map<String, Object> requestPara);

    /** One page of ride records ("pageNum", "queryMonth" as yyyy-MM or ""). */
    @POST("app/v2/qrcode/order/list")
    Observable<ApiResponse<List<TakeVelreDor>>> queryTakeBusRecords(@Body Map<String, Object> requestPara);
}

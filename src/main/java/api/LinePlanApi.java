package api;

import com.fenvolin.ralnoto.model.BusLineIdRes;
import com.fenvolin.ralnoto.model.CommonlyAddress;
import com.fenvolin.ralnoto.model.LineDetailListResponse;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of route planning: line details of the planned lines (on RESAPI_HOST) and the
 * user's commonly used addresses (on HOST).
 */
public interface LinePlanApi {

    /** Details of several lines at once, keyed by line code. */
    @POST("app/v2/linePlan/lineDetailList")
    Observable<ApiResponse<LineDetailListResponse>> queryLineDetailList(@Body Map<String, Object> params);

    /** The app's line ids of map line ids ("amapIds"). */
    @POST("app/v2/linePlan/realLineIds")
    Observable<ApiResponse<BusLineIdRes>> queryBusLineIds(@Body Map<String, Object> params);

    @POST("app/v2/linePlan/address/list")
    Observable<ApiResponse<List<CommonlyAddress>>> getCommonAddresses(@Body Map<String, Object> params);

    @POST("app/v2/linePlan/address/list")
    Observable<ApiResponse<List<CommonlyAddress>>> getCommonlyAddressList(@Body Map<String, Object> params);

    @POST("app/v2/linePlan/address/delete")
    Observable<ApiResponse<Object>> deleteCommonlyAddress(@Body CommonlyAddress address);

    @POST("app/v2/linePlan/address/update")
    Observable<ApiResponse<Object>> updateCommonlyAddress(@Body CommonlyAddress address);
}

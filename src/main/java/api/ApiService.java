package api;

import com.fenvolin.buslive.model.CommonlyAddress;
import com.fenvolin.buslive.model.FavoriteLinesRealTimeData;
import com.fenvolin.buslive.model.FavoriteLinesRealTimeDataRequest;
import com.fenvolin.buslive.model.LineDetailResponse;
import com.fenvolin.buslive.model.NearByStation;
import com.fenvolin.buslive.model.NewBusRealDataRes;
import com.fenvolin.buslive.model.SearchCarModel;
import com.fenvolin.buslive.model.SearchResponse;
import com.fenvolin.buslive.model.StationDetail;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the real-time bus screens. The bus endpoints are called on
 * AppConfig.RESAPI_HOST, the commonly used addresses on the default host.
 */
public interface ApiService {

    @POST("app/v2/bus/line/detail")
    Observable<ApiResponse<LineDetailResponse>> getLineDetail(@Body Map<String, Object> params);

    @POST("app/v2/bus/line/realBus")
    Observable<ApiResponse<NewBusRealDataRes>> getRealBusData(@Body Map<String, Object> params);

    @POST("app/v2/bus/station/nearby")
    Observable<ApiResponse<List<NearByStation>>> getNearbyStations(@Body Map<String, Object> params);

    @POST("app/v2/bus/station/detail")
    Observable<ApiResponse<StationDetail>> getStationDetail(@Body Map<String, Object> params);

    @POST("app/v2/bus/search")
    Observable<ApiResponse<SearchResponse>> search(@Body Map<String, Object> params);

    @POST("app/v2/bus/car/search")
    Observable<ApiResponse<List<SearchCarModel>>> searchCarNo(@Body Map<String, Object> params);

    @POST("app/v2/common/address/list")
    Observable<ApiResponse<List<CommonlyAddress>>> commonlyAddress(@Body Map<String, Object> params);

    @POST("app/v2/bus/line/favorite/realTime")
    Observable<ApiResponse<List<FavoriteLinesRealTimeData>>> getFavoriteLinesRealTimeData(
            @Body FavoriteLinesRealTimeDataRequest request);
}

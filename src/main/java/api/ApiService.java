package api;

import com.fenvolin.code.model.BindCardInfo;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Binding a transit card. */
public interface ApiService {

    @POST("app/v2/iccard/user/bindCardList")
    Observable<ApiResponse<List<BindCardInfo>>> queryBindCards(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/user/sendSmsCode")
    Observable<ApiResponse<Object>> sendSmsCode(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/user/checkSmsCode")
    Observable<ApiResponse<Object>> checkSmsCode(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/user/bindCard")
    Observable<ApiResponse<Object>> bindCard(@Body Map<String, Object> requestPara);
}

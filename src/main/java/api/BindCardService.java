package api;

import com.fenvolin.code.model.BindCardInfo;
import com.fenvolin.common.network.ApiResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The user's bound transit cards, for the ride tab. */
public interface BindCardService {

    @POST("app/v2/iccard/user/bindCardList")
    Observable<ApiResponse<List<BindCardInfo>>> getBindCards(@Body Map<String, Object> requestPara);
}

package api;

import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.model.HomeConfigResponse;
import com.fenvolin.common.model.UniappInfo;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.taiyuanAndroid0351.model.ArticleTypeItem;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the home tab's server data (program blocks, blocks by code, home config).
 */
public interface HomeApi {

    /** Blocks of one program type, a page at a time ("programTypeId", "page"). */
    @POST("app/v2/common/block/programList")
    Observable<ApiResponse<List<ConfigBlock>>> getProgramBlocks(@Body Map<String, Object> requestPara);

    /** Blocks of one mode ("code", e.g. MODE43 news, MODE48 popups; optional "page", "limit"). */
    @POST("app/v2/common/block/listByCode")
    Observable<ApiResponse<List<ConfigBlock>>> getBlocksByCode(@Body Map<String, Object> requestPara);

    /** The secondary function blocks of the more-functions grid. */
    @POST("app/v2/common/block/secondaryList")
    Observable<ApiResponse<List<ConfigBlock>>> getSecondaryBlocks(@Body Map<String, Object> requestPara);

    @POST("app/v2/common/home/config")
    Observable<ApiResponse<HomeConfigResponse>> getHomeConfig(@Body Map<String, Object> requestPara);

    /** The open-screen ad blocks ("code" MODE10). */
    @POST("app/v2/common/block/openAd")
    Observable<ApiResponse<List<ConfigBlock>>> getOpenAdBlocks(@Body Map<String, Object> requestPara);

    @POST("app/v2/common/customConfig/list")
    Observable<ApiResponse<List<UniappInfo>>> getCustomConfig(@Body Map<String, Object> requestPara);

    /** The article categories of the news tab. */
    @POST("app/v2/common/article/typeList")
    Observable<ApiResponse<List<ArticleTypeItem>>> getArticleTypes(@Body Map<String, Object> requestPara);
}

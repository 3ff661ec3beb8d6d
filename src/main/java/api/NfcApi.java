package api;

import com.fenvolin.common.model.NfcCardInfo;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.taiyuanAndroid0351.model.CardInitResp;
import com.fenvolin.taiyuanAndroid0351.model.CardRechargeCommitResp;
import com.fenvolin.taiyuanAndroid0351.model.CardRechargeResp;
import com.fenvolin.taiyuanAndroid0351.model.CardRequestList;
import com.fenvolin.taiyuanAndroid0351.model.OrderInfo;
import com.fenvolin.taiyuanAndroid0351.model.OrderPayResp;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the IC card's NFC reading and recharge. Every body carries its fields
 * AES-encrypted in "decryptData"; the card steps answer with the APDU commands of the next step.
 */
public interface NfcApi {

    /** Reading, step 1: the first APDU commands. */
    @POST("app/v2/iccard/nfc/requestInit")
    Observable<ApiResponse<CardRequestList>> cardRequestInit(@Body Map<String, Object> requestPara);

    /** Reading, step 2: the card's answers in, the confirming commands out. */
    @POST("app/v2/iccard/nfc/requestList")
    Observable<ApiResponse<CardRequestList>> cardRequestList(@Body Map<String, Object> requestPara);

    /** Reading, step 3: the card's answers in, the card's data out. */
    @POST("app/v2/iccard/nfc/confirm")
    Observable<ApiResponse<NfcCardInfo>> cardConfirm(@Body Map<String, Object> requestPara);

    /** Recharge, step 1 (elecinit). */
    @POST("app/v2/iccard/nfc/rechargeInit")
    Observable<ApiResponse<CardInitResp>> cardInit(@Body Map<String, Object> requestPara);

    /** Recharge, step 2 (elecrecharge). */
    @POST("app/v2/iccard/nfc/recharge")
    Observable<ApiResponse<CardRechargeResp>> cardRecharge(@Body Map<String, Object> requestPara);

    /** Recharge, step 3 (eleccommit). */
    @POST("app/v2/iccard/nfc/rechargeCommit")
    Observable<ApiResponse<CardRechargeCommitResp>> cardRechargeCommit(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/order/query")
    Observable<ApiResponse<OrderInfo>> queryOrder(@Body Map<String, Object> requestPara);

    @POST("app/v2/iccard/order/create")
    Observable<ApiResponse<OrderPayResp>> createOrder(@Body Map<String, Object> requestPara);
}

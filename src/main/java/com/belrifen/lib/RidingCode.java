/*
 * Serves as the single entry point of an SDK that builds signed request bodies for an app's own
 * server, sends requests through RidingCodeService with an OnRidingCodeListener callback, and
 * produces riding codes through CodeGenerator. Most operations come in pairs: a ...SignBodyData
 * method that validates its arguments and returns a ResultDataInfo body, and a listener method
 * that runs checkParam on jsonParam, checks the network and hands the parsed map to
 * RidingCodeService. PreferenceStore keys such as APP_USER_ID and APP_ORG_CODE are shared by all
 * methods; the body methods call PreferenceStore.clear and write the new IDs whenever the passed
 * user (and, for some, org code) differs from what PreferenceStore.b returns. realNameVerifyData
 * writes the real-name keys that realNameData later answers from without a request.
 */
package com.belrifen.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.belrifen.lib.b.ParamException;
import com.belrifen.lib.d.RidingCodeService;
import com.belrifen.lib.e.CodeUtils;
import com.belrifen.lib.e.FieldValidator;
import com.belrifen.lib.e.JsonParser;
import com.belrifen.lib.e.NameValidator;
import com.belrifen.lib.util.NetworkUtils;
import com.belrifen.lib.e.PreferenceStore;
import com.belrifen.lib.model.info.GCUserInfo;
import com.belrifen.lib.model.info.ResultDataInfo;
import com.belrifen.lib.model.info.ResultRidingCode;
import com.belrifen.lib.softencryption.CodeGenerator;
import com.belrifen.lib.softencryption.ResultFactory;
import com.belrifen.lib.softencryption.SignatureHelper;

import java.util.HashMap;

public class RidingCode {

    /**
     * Created lazily by getInstance and kept for the process; it holds the application context
     * rather than the caller's context.
     */
    @SuppressLint("StaticFieldLeak")
    private static RidingCode instance;

    /**
     * Used for every PreferenceStore call, every network check and to build the service and code
     * generator.
     */
    private final Context context;

    /**
     * Builds the 00011 results that the body methods return on invalid arguments.
     */
    private final ResultFactory resultFactory;

    private final RidingCodeService ridingService;

    private final CodeGenerator codeGenerator;

    /**
     * Read once in the constructor and passed into every signed body, so all bodies from one
     * instance carry the same device ID.
     */
    private final String deviceId;

    /**
     * The application context of the first context passed to getInstance is kept for the life of
     * the process, and the device ID is read from it once. Later calls to getInstance with another
     * context reuse both.
     */
    private RidingCode(Context context) {
        // this.context must be set first, because the device ID, the service and the generator
        // below are all built from it.
        this.context = context.getApplicationContext();
        this.deviceId = CodeUtils.getDeviceId(this.context);
        this.ridingService = new RidingCodeService(this.context);
        this.codeGenerator = new CodeGenerator(this.context);
        this.resultFactory = new ResultFactory();
    }

    /**
     * 单例模式获取RidingCode实例
     *
     * @param context 上下文
     * @return 返回 RidingCode
     */
    public static synchronized RidingCode getInstance(Context context) {
        // The method is synchronized, so two threads calling at once still create only one
        // instance.
        if (instance == null) {
            instance = new RidingCode(context);
        }
        return instance;
    }

    /**
     * 清除缓存
     */
    public void cleanCache() {
        // Calls the same PreferenceStore.clear that the body methods call on a user change.
        PreferenceStore.clear(this.context);
    }

    /**
     * 单次生码
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  生码接口监听
     */
    public void getOnlineCodeSingle(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        // checkParam already reports invalid input to the listener, so a null map simply ends the
        // call with no second callback.
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            // The network is checked before sending; with none, the listener gets 00001 and no
            // request is made.
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.ridingService.requestOnlineCodeSingle(mapData, appUserId, appOrgCode, listener);
            } else {
                listener.onFail("00001", "无可用网络");
            }
        }
    }

    /**
     * 获取单次生码流程请求的body值
     *
     * @param appUserId 外部用户ID
     * @param appOrgCode 当前App机构代码
     * @return ResultDataInfo
     */
    public ResultDataInfo getOnlineCodeSingleBodyData(String appUserId, String appOrgCode) {
        // Both IDs are required; null or empty for either returns 00011 before any stored value is
        // touched.
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appOrgCode)) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的用户ID或机构代码发生变更、清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        String mAppOrgCode = (String) PreferenceStore.b( "APP_ORG_CODE","", this.context);
        // Example: stored user U1 and org O1, call with U1 and O2; the org differs, so the store
        // is cleared and both IDs are written again before the body is built.
        if (!appUserId.equals(mAppUserId) || !appOrgCode.equals(mAppOrgCode)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
            PreferenceStore.put("APP_ORG_CODE", appOrgCode, this.context);
        }
        // The device ID comes from construction time, not from this call.
        return this.ridingService.onlineCodeSingleSignBody(appUserId, this.deviceId, appOrgCode);
    }

    /**
     * 开通T卡
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  开通接口监听
     */
    public void openTcard(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // Same flow as getOnlineCodeSingle, routed to requestOpenTcard.
                this.ridingService.requestOpenTcard(mapData, appUserId, appOrgCode, listener);
            } else {
                listener.onFail("00001", "无可用网络");
            }
        }
    }

    /**
     * 开通T卡请求的body值
     *
     * @param appUserId 外部用户ID
     * @param appOrgCode 当前App机构代码
     * @return ResultDataInfo
     */
    public ResultDataInfo getOpenTcardSignBodyData(String appUserId, String appOrgCode) {
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appOrgCode)) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的(用户ID)发生变更，清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        // Unlike the single-code body, only the user ID is compared: a changed appOrgCode alone
        // does not clear the store, and APP_ORG_CODE is not written here.
        if (!appUserId.equals(mAppUserId)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
        }
        return this.ridingService.openTcardSignBody(appUserId, this.deviceId, appOrgCode);
    }

    /**
     * 获取用户信息
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  查询接口监听
     */
    public void getUserInfo(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // Same flow as getOnlineCodeSingle, routed to requestUserInfo.
                this.ridingService.requestUserInfo(mapData, appUserId, appOrgCode, listener);
            } else {
                listener.onFail("00001", "无可用网络");
            }
        }
    }

    /**
     * 获取用户信息请求的body值
     *
     * @param appUserId 外部用户ID
     * @return ResultDataInfo
     */
    public ResultDataInfo getUserInfoSignBodyData(String appUserId) {
        // This body takes no org code, so only the user ID is validated and compared.
        if (TextUtils.isEmpty(appUserId)) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的用户ID发生变更，清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        if (!appUserId.equals(mAppUserId)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
        }
        return this.ridingService.userInfoSignBody(appUserId, this.deviceId);
    }

    /**
     * 金码注册
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  注册接口监听
     */
    public void registerBelriFen(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // Same flow as getOnlineCodeSingle, routed to requestRegister.
                this.ridingService.requestRegister(mapData, appUserId, appOrgCode, listener);
            } else {
                listener.onFail("00001", "无可用网络");
            }
        }
    }

    /**
     * 金码注册请求的body值
     *
     * @param appUserId 外部用户ID
     * @return ResultDataInfo
     */
    public ResultDataInfo registerBelriFenSignBodyData(String appUserId) {
        // Same validation and user-change handling as getUserInfoSignBodyData.
        if (TextUtils.isEmpty(appUserId)) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的用户ID发生变更，清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        if (!appUserId.equals(mAppUserId)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
        }
        return this.ridingService.registerSignBody(appUserId, this.deviceId);
    }

    /**
     * 金码实名
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  实名接口监听
     */
    public void realNameData(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            // Once the stored state is "1" and the stored user ID matches appUserId, the call
            // succeeds from stored values with no request and without checking the network. Any
            // stored field that is missing comes back as "".
            if ("1".equals((String) PreferenceStore.b( "REAL_NAME_STATE","",
                    this.context)) && appUserId.equals(PreferenceStore.b( "APP_USER_ID","",
                    this.context))) {
                GCUserInfo userInfo = new GCUserInfo();
                userInfo.setCodeUserId((String) PreferenceStore.b( "CODE_USER_ID","",
                        this.context));
                userInfo.setCustName((String) PreferenceStore.b( "REAL_CUST_NAME","",
                        this.context));
                userInfo.setCustPhone((String) PreferenceStore.b( "REAL_CUST_PHONE","",
                        this.context));
                userInfo.setBankCardNo((String) PreferenceStore.b( "REAL_BANK_CARD_NO","",
                        this.context));
                userInfo.setIdType((String) PreferenceStore.b( "REAL_ID_TYPE","",
                        this.context));
                userInfo.setIdNumber((String) PreferenceStore.b( "REAL_ID_NUMBER","",
                        this.context));
                userInfo.setState((String) PreferenceStore.b( "REAL_NAME_STATE","",
                        this.context));
                // Code and message match what realNameVerifyData returns on success, so a caller
                // sees the same answer whether or not a request was sent.
                listener.onSuccess("00000", "实名成功", userInfo);
            } else if (NetworkUtils.isNetworkAvailable(this.context)) {
                // Reached when the stored state is not "1" or the stored user differs, and the
                // network is available.
                this.ridingService.requestRealName(mapData, appUserId, appOrgCode, listener);
            } else {
                listener.onFail("00001", "无可用网络");
            }
        }
    }

    /**
     * 金码实名请求的body值
     *
     * @param appUserId 外部用户ID
     * @param custName 持卡人
     * @param idNumber 证件号码
     * @param custPhone 手机号码(选填)
     * @param bankCardNo 银行卡号(选填)
     * @return ResultDataInfo
     */
    public ResultDataInfo realNameSignBodyData(String appUserId, String custName, String idNumber,
                                               String custPhone, String bankCardNo) {
        // The emptiness checks come first, so custName.length() is never read on null; a
        // 26-character name fails with 00011, a 25-character one passes.
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(custName)
                || TextUtils.isEmpty(idNumber) || custName.length() > 25) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        // The ID number is checked before the store is touched, so an invalid ID never clears the
        // stored user's data.
        if (!NameValidator.isValidIdNumber(idNumber)) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的用户ID发生变更，清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        if (!appUserId.equals(mAppUserId)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
        }
        // The optional fields are copied so an invalid one can be blanked without failing the
        // whole call.
        String bcNo = bankCardNo;
        String phone = custPhone;
        //校验银行卡号、手机号码，如果不合法统一置空
        if (!TextUtils.isEmpty(bankCardNo) && !FieldValidator.isValidBankCardNo(bankCardNo)) {
            bcNo = "";
        }
        if (!TextUtils.isEmpty(custPhone) && !FieldValidator.isValidPhone(custPhone)) {
            phone = "";
        }
        return this.ridingService.realNameSignBody(appUserId, this.deviceId, custName, bcNo, phone, idNumber);
    }

    /**
     * 金码实名结果校验: the app's server's answer (rspData) to the real-name body must repeat the
     * request's sequence number and user and carry state "1"; the real-name data is then kept, so
     * realNameData answers from it. Returns {"resultCode","resultMsg"} as JSON.
     *
     * @param paramsData the signParamData of realNameSignBodyData
     * @param rspData    the server's answer
     * @return String
     */
    public String realNameVerifyData(String paramsData, String rspData) {
        // Each input string goes through JsonParser.a; if either result is null, or the parameters
        // have no reqSeq, the answer is 00011.
        com.google.gson.JsonObject param = JsonParser.a(paramsData, com.google.gson.JsonObject.class);
        com.google.gson.JsonObject rsp = JsonParser.a(rspData, com.google.gson.JsonObject.class);
        com.google.gson.JsonObject result = new com.google.gson.JsonObject();
        if (param == null || rsp == null || !param.has("reqSeq")) {
            result.addProperty("resultCode", "00011");
            result.addProperty("resultMsg", "传入参数不合法");
        } else if (!param.get("reqSeq").equals(rsp.get("reqSeq")) || !param.get("appUserId").equals(rsp.get("appUserId"))
                || !"1".equals(rsp.has("state") && !rsp.get("state").isJsonNull() ? rsp.get("state").getAsString() : "")) {
            // 00012 when reqSeq or appUserId differ between the two objects, or when state is not
            // "1"; a missing or JSON-null state counts as "" and so also fails.
            result.addProperty("resultCode", "00012");
            result.addProperty("resultMsg", "实名验证失败");
        } else {
            // Each pair maps a store key to a response field; a missing or JSON-null field is
            // stored as "", and realNameData then returns "" for it. REAL_NAME_STATE is always
            // stored as "1", since only state "1" reaches this branch. APP_USER_ID is not written
            // here, so realNameData's user match relies on the value the body methods stored.
            String[][] keys = {{"CODE_USER_ID", "codeUserId"}, {"REAL_CUST_NAME", "custName"}, {"REAL_CUST_PHONE", "custPhone"},
                    {"REAL_BANK_CARD_NO", "bankCardNo"}, {"REAL_ID_TYPE", "idType"}, {"REAL_ID_NUMBER", "idNumber"},
                    {"REAL_NAME_STATE", "state"}};
            for (String[] k : keys) {
                PreferenceStore.put(k[0], rsp.has(k[1]) && !rsp.get(k[1]).isJsonNull() ? rsp.get(k[1]).getAsString() : "", this.context);
            }
            result.addProperty("resultCode", "00000");
            result.addProperty("resultMsg", "实名成功");
        }
        // Returned as JSON text, for example {"resultCode":"00000","resultMsg":"实名成功"}.
        return result.toString();
    }

    /**
     * 更新密钥
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  更新密钥接口监听
     */
    public void updateKeyData(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            // Five stored values decide whether a request is needed: any one empty, or a false
            // result from CodeUtils.a for the effective time, sends the request.
            String keyEffectiveTime = (String) PreferenceStore.b( "KEY_EFFECTIVE_TIME","",
                    this.context);
            String userPublicKeyX = (String) PreferenceStore.b( "USER_PUBLIC_KEY_X", "",
                    this.context);
            String userPublicKeyY = (String) PreferenceStore.b( "USER_PUBLIC_KEY_Y", "",
                    this.context);
            String userPrivateKey = (String) PreferenceStore.b( "USER_PRIVATE_KEY", "",
                    this.context);
            String userPrivateKeySm4Key = (String) PreferenceStore.b( "USER_PRIVATE_KEY_SM4_KEY", "",
                    this.context);
            if (TextUtils.isEmpty(keyEffectiveTime) || TextUtils.isEmpty(userPublicKeyX) || TextUtils.isEmpty(userPublicKeyY)
                    || TextUtils.isEmpty(userPrivateKey) || TextUtils.isEmpty(userPrivateKeySm4Key) || !CodeUtils.a(keyEffectiveTime)) {
                // The network is needed only when a request is needed.
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    this.ridingService.requestUpdateKey(
                            mapData,
                            appUserId,
                            appOrgCode,
                            listener);
                } else {
                    listener.onFail("00001", "无可用网络");
                }
                // The return keeps the success callback below from also firing after a request or
                // a 00001 failure.
                return;
            }
            // Reached only when all five values are non-empty and CodeUtils.a(keyEffectiveTime) is
            // true; success is reported with no request and no network check.
            listener.onSuccess("00000", "更新密钥成功",
                    "Update key success!");
        }
    }

    /**
     * 更新密钥请求的body值
     *
     * @param appUserId 外部用户ID
     * @param appOrgCode 当前App机构代码
     * @param orchestrationData 编排数据
     * @return ResultDataInfo
     */
    public ResultDataInfo updateKeySignBodyData(String appUserId, String appOrgCode, String orchestrationData) {
        // orchestrationData is required as well; as in the single-code body, either a user or an
        // org change clears the store.
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appOrgCode) || TextUtils.isEmpty(orchestrationData)) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的用户ID或机构代码发生变更，清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        String mAppOrgCode = (String) PreferenceStore.b( "APP_ORG_CODE","", this.context);
        if (!appUserId.equals(mAppUserId) || !appOrgCode.equals(mAppOrgCode)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
            PreferenceStore.put("APP_ORG_CODE", appOrgCode, this.context);
        }
        return this.ridingService.updateKeySignBody(appUserId, this.deviceId, appOrgCode, orchestrationData);
    }

    /**
     * 生码
     *
     * @param appUserId 外部用户ID
     * @param appOrgCode 当前App机构代码
     * @return ResultRidingCode
     */
    public ResultRidingCode riseRidingCode(String appUserId, String appOrgCode) {
        // Filled directly on each failure path; on success it is replaced by the service's result.
        ResultRidingCode result = new ResultRidingCode();
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appOrgCode)) {
            result.setResultCode("00011");
            result.setResultMsg("传入参数不合法");
            result.setRidingCode("");
            return result;
        }
        // A code is produced only when codeGenerator.a returns 00000; any other value is passed
        // back as the result code with message 生码失败！ and an empty code.
        String resultCode = this.codeGenerator.a(appUserId, appOrgCode);
        if ("00000".equals(resultCode)) {
            // ridingCodeWithTime supplies the whole result, including its code and message.
            result = this.ridingService.ridingCodeWithTime();
        } else {
            result.setResultCode(resultCode);
            result.setResultMsg("生码失败！");
            result.setRidingCode("");
        }
        return result;
    }

    /**
     * 生码
     *
     * @param appUserId 外部用户ID
     * @param appOrgCode 当前App机构代码
     * @param txId 生码数据(64位)
     * @return ResultRidingCode
     */
    public ResultRidingCode riseRidingCodeEX(String appUserId, String appOrgCode, String txId) {
        ResultRidingCode result = new ResultRidingCode();
        // Unlike riseRidingCode, appOrgCode is not checked for emptiness here; only appUserId and
        // txId gate the call.
        if (!TextUtils.isEmpty(appUserId)) {
            // txId must not be null, since its length is read without a null check. It must be
            // exactly 64 chars and also pass FieldValidator.isHex, or the call falls through to 00011.
            if (txId.length() == 64 && FieldValidator.isHex(txId)) {
                String resultCode = this.codeGenerator.a(appUserId, appOrgCode);

                if ("00000".equals(resultCode)) {
                    // The checked txId is handed to ridingCodeWithData in place of the time-based
                    // code of riseRidingCode.
                    result = this.ridingService.ridingCodeWithData(txId);
                } else {
                    result.setResultCode(resultCode);
                    result.setResultMsg("验证生码数据无效，生码失败！");
                    result.setRidingCode("");
                }
                return result;
            }
        }
        // An empty appUserId and a txId of the wrong length or failing isHex both end here with
        // 00011.
        result.setResultCode("00011");
        result.setResultMsg("传入参数不合法");
        result.setRidingCode("");
        return result;
    }

    /**
     * 生成签名
     *
     * @param appOrgCode 当前App机构代码
     * @param orchestrationData 编排数据
     * @return String
     */
    public String sign(String appOrgCode, String orchestrationData) {
        // A new SignatureHelper is made on each call; this method reads no stored value, device ID
        // or network state.
        return new SignatureHelper().sign(appOrgCode, orchestrationData);
    }

    /**
     * 更新发卡机构签名信息
     *
     * @param jsonParam 字符串参数
     * @param appUserId App用户编号
     * @param appOrgCode App机构代码
     * @param listener  更新接口监听
     */
    public void updateCardIssuerData(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        HashMap<String, String> mapData = checkParam(jsonParam, appUserId, appOrgCode, listener);
        if (mapData != null) {
            // Same shape as updateKeyData, but one stored value decides: empty, or false from
            // CodeUtils.b, sends the request.
            String sign = (String) PreferenceStore.b( "CARD_ISSUING_INFO", "",
                    this.context);
            if (TextUtils.isEmpty(sign) || !CodeUtils.b(sign)) {
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    this.ridingService.requestCardIssuer(
                            mapData,
                            appUserId,
                            appOrgCode,
                            listener);
                } else {
                    listener.onFail("00001", "无可用网络");
                }
                // The return keeps the success callback below from also firing after a request or
                // a 00001 failure.
                return;
            }
            // Reached only when the stored value is non-empty and CodeUtils.b(sign) is true;
            // success is reported with no request.
            listener.onSuccess("00000", "更新发卡机构签名信息成功",
                    "Update sign success!");
        }
    }

    /**
     * 更新发卡机构签名信息请求的body值
     *
     * @param appUserId 外部用户ID
     * @param appOrgCode 当前App机构代码
     * @param cardInstitutionCode 发卡机构代码
     * @param cardInstitutionMechName 所服务的发卡机构名称
     * @param serviceVersionNumber 当前服务版本号
     * @param nextAllowApplyDate 允许应用程序的下一个日期
     * @param serviceDeadline 服务过期的截止日期
     * @param availableServicesFlag 机构可用服务标志
     * @param discountRate 折扣率
     * @return ResultDataInfo
     */
    public ResultDataInfo updateCardIssuerSignBodyData(String appUserId, String appOrgCode,
                                                   String cardInstitutionCode, String cardInstitutionMechName, String serviceVersionNumber,
                                                   String nextAllowApplyDate, String serviceDeadline, String availableServicesFlag,
                                                   String discountRate) {
        // Each optional field is turned from null into "", so the length checks below never read
        // null and the service receives "" for absent values.
        String version = TextUtils.isEmpty(serviceVersionNumber) ? "" : serviceVersionNumber;
        String allowApplyDate = TextUtils.isEmpty(nextAllowApplyDate) ? "" : nextAllowApplyDate;
        String serviceDate = TextUtils.isEmpty(serviceDeadline) ? "" : serviceDeadline;
        String serviceFlag = TextUtils.isEmpty(availableServicesFlag) ? "" : availableServicesFlag;
        String discount = TextUtils.isEmpty(discountRate) ? "" : discountRate;
        String cardInstitutionName = TextUtils.isEmpty(cardInstitutionMechName) ? "" : cardInstitutionMechName;
        String cardCode = TextUtils.isEmpty(cardInstitutionCode) ? "" : cardInstitutionCode;
        // Limits are 64 characters for the institution name, 32 for the version and 8 for each
        // date; a 9-character serviceDeadline returns 00011. cardCode, serviceFlag and discount
        // have no length limit.
        if (TextUtils.isEmpty(appUserId) || TextUtils.isEmpty(appOrgCode)
                || cardInstitutionName.length() > 64
                || version.length() > 32 || allowApplyDate.length() > 8 || serviceDate.length() > 8) {
            return this.resultFactory.create("00011", "传入参数不合法");
        }
        //如果传入的用户ID或机构代码发生变更，清除缓存数据
        String mAppUserId = (String) PreferenceStore.b( "APP_USER_ID","", this.context);
        String mAppOrgCode = (String) PreferenceStore.b( "APP_ORG_CODE","", this.context);
        // Same user-or-org change handling as getOnlineCodeSingleBodyData.
        if (!appUserId.equals(mAppUserId) || !appOrgCode.equals(mAppOrgCode)) {
            PreferenceStore.clear(this.context);
            PreferenceStore.put("APP_USER_ID", appUserId, this.context);
            PreferenceStore.put("APP_ORG_CODE", appOrgCode, this.context);
        }
        return this.ridingService.updateCardIssuerSignBody(appUserId, this.deviceId, appOrgCode, cardCode, cardInstitutionName,
                version, allowApplyDate, serviceDate, serviceFlag, discount);
    }

    /** 参数校验，合法时返回解析后的参数，否则返回 null */
    private HashMap<String, String> checkParam(String jsonParam, String appUserId, String appOrgCode, OnRidingCodeListener listener) {
        // With no listener there is nowhere to report failure, so the exception is created, caught
        // and printed at once and null is returned; the calling method then does nothing.
        if (null == listener) {
            try {
                throw new ParamException("listener 监听器传入为空");
            } catch (ParamException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            // jsonParam is parsed before it is checked; the map is returned only when jsonParam
            // and both IDs are non-empty and the parse result is non-null.
            HashMap<String, String> mapData = (HashMap) JsonParser.a(jsonParam, HashMap.class);
            if (!TextUtils.isEmpty(jsonParam) && !TextUtils.isEmpty(appUserId) && !TextUtils.isEmpty(appOrgCode) && null != mapData) {
                return mapData;
            } else {
                // Every invalid-input case reports 00011 once through the listener, which is why
                // the calling methods stay silent on a null map.
                listener.onFail("00011", "传入参数不合法");
                return null;
            }
        }
    }

}

/*
 * Holds the SDK's shared constants and its few global mutable values. It includes the version and
 * platform header values, server and local error codes, city and pay-account codes, test and
 * production hosts per city, and mini-program and scheme identifiers. SDK_CONFIG, isDebug and
 * IS_CONNECT_GZ are static state that other classes change: MetroSDK.init fills SDK_CONFIG and
 * sets isDebug on each call. Two helpers read that state. isRedTheme combines the GZ flag with the
 * Xian-city check. jumpAfterSignWechat opens the pay-method screen once after a WeChat signing.
 */
package org.bridato.zyhmetrosdk.app;

import android.app.Activity;
import android.content.Intent;

import metro.MetroUtils;

import org.bridato.zyhmetrosdk.bean.AgreementUrl;
import org.bridato.zyhmetrosdk.bean.MetroSDKConfig;
import org.bridato.zyhmetrosdk.mvvm.view.PayMethodActivity;
import org.bridato.zyhmetrosdk.utils.UserManager;

@SuppressWarnings("unused")
public class AppConstants {

    public static final String SDK_VERSION = "2.0.1.2";

    public static final String HEADER_PLATFORM = "android";

    /**
     * Not a constant: MetroSDK.init overwrites it on every call.
     */
    public static boolean isDebug;

    //用户获取的sdkConfig
    public static final MetroSDKConfig SDK_CONFIG = new MetroSDKConfig();

    //用户获取的 服务协议 url
    public static final AgreementUrl AGREEMENT_URL = new AgreementUrl();

    //常见问题url
    public static final String ASKED_QUESTION_URL_TEST = "https://xatest.platform.example/platform/op/xianH5/frequently-asked-question/index.html#/";
    /**
     * The Xian FAQ pair sits on the same hosts as HOST_XA_TEST and HOST_XA_PRODUCT further down;
     * each city keeps a _TEST and _PRODUCT variant side by side.
     */
    public static final String ASKED_QUESTION_URL_PRODUCT = "https://xa.platform.example/platform/op/xianH5/frequently-asked-question/index.html#/";

    //太原
    public static final String ASKED_QUESTION_URL_TY_TEST = "https://ty-tjapp-h5-test.platform.example:40443/#/question";
    public static final String ASKED_QUESTION_URL_TY_PRODUCT = "https://tjapp.operator-one.example/#/question";

    /**
     * 接口返回的错误码
     */
    public static final int ERROR_CODE_JSON_ERROR = 666;//格式问题
    /**
     * These two codes sit outside the server's 1xxx to 3xxx ranges below and outside the 101 to
     * 104 local codes.
     */
    public static final int ERROR_CODE_NET_WORK_ERROR = 888;//网络错误

    public static final int SUCCESS = 0;

    /**
     * Codes 1001 to 1006 are general request failures; only 1004, 1005 and 1006 count for
     * IS_OVERDUE.
     */
    public static final int ERROR_CODE_SYSTEM = 1001; // 系统错误(HTTP请求出错等)
    public static final int ERROR_CODE_PARAMS = 1002; // 参数错误
    public static final int ERROR_CODE_EXPIRED = 1003; // token过期
    public static final int ERROR_CODE_SIGN = 1004; // 验签失败
    public static final int ERROR_CODE_APP_ID = 1005; // appid错误
    public static final int ERROR_CODE_APP_AUTH = 1006; // 应用授权失败

    /**
     * The 11xx pay-method codes are split across two groups and not in numeric order, so check by
     * value rather than by position here.
     */
    public static final int ERROR_CODE_CHANGE_PAY_METHOD = 1104; // 更换默认支付方式失败
    public static final int ERROR_CODE_CLOSE_PAY_METHOD = 1105; // 关闭某一支付方式失败（免密关闭和支付方式关闭不一样）
    public static final int ERROR_CODE_RELEASE_ALL_PAY_METHOD = 1108; // 解绑所有支付方式

    public static final int ERROR_CODE_PAY_METHOD_NOT_OPEN = 1101; // 请开通支付方式
    public static final int ERROR_CODE_PAY_METHOD_RESCIND = 1102; // 此支付方式已被微信商户解除绑定，请重新绑定
    public static final int ERROR_CODE_PAY_METHOD_NOT_DEFAULT = 1107; // 仅支持默认支付方式
    public static final int ERROR_CODE_UNREGISTER = 1200; // 该用户没有注册乘车码
    public static final int ERROR_CODE_PAY_FAILED = 1106; // 支付处理中
    public static final int ERROR_CODE_NOT_FINISHED_JOURNEY = 1109; // 存在未完结行程，请扫码结束再查看

    public static final int ERROR_CODE_PAY_ACCOUNT_DEBT = 2001; //系统检测您已有欠款，无法支付
    public static final int ERROR_CODE_SINGLE_JOURNEY = 2002; //存在一笔单程票支付或退款流程未完成，暂无法进行支付和退款

    public static final int ERROR_CODE_SINGLE_JOURNEY_NOT_FOUND = 3001; //未找到该单程票进/出站信息
    public static final int ERROR_CODE_SINGLE_JOURNEY_ERROR = 3002; // 异常订单请持单程票到窗口处理

    //支付账户错误
    public static final int ERROR_CODE_PAY_ACCOUNT_ERROR = 1301;

    /**
     * app开发过程中的错误码
     */
    public static final int ERROR_CODE_DUPLICATE_INIT = 101; // 重复初始化
    /**
     * Local codes 101 to 104 share nothing with PAY_ACCOUNT_ALI "101" beyond the digits, since
     * those account types are Strings.
     */
    public static final int ERROR_CODE_GET_SERVER_QR_CODE = 102; // 从服务器获取乘车码失败
    public static final int ERROR_CODE_DECRYPT_FAILED = 103; // 解密失败
    public static final int ERROR_CODE_MISSING_PARAMETER = 104; // 缺少参数

    /**
     * True only for 1004, 1005 and 1006; e.g. IS_OVERDUE(1005) is true, while IS_OVERDUE(1003),
     * the token-expired code, is false.
     */
    public static boolean IS_OVERDUE(int status) {
        return status == ERROR_CODE_SIGN || status == ERROR_CODE_APP_ID || status == ERROR_CODE_APP_AUTH;
    }


    /**
     * 各个城市的代码
     */

    public static final String CITY_CODE_XA = "0";
    /**
     * City codes are Strings, so comparisons must use equals; MetroSDK's isNewUser compares the
     * stored city code that way.
     */
    public static final String CITY_CODE_CD = "1";
    // 郑州
    public static final String CITY_CODE_ZZ = "2";
    //太原
    public static final String CITY_CODE_TY = "3";


    /**
     * 支付账户类型
     */
    public static final String PAY_ACCOUNT_ALI = "101";
    public static final String PAY_ACCOUNT_WX = "102";

    /**
     * 是否连接GZ
     */
    public static boolean IS_CONNECT_GZ = false;

    /**
     * The || short-circuits, so MetroUtils.isXaCity() is not called while IS_CONNECT_GZ is true.
     */
    public static boolean isRedTheme() {
        return IS_CONNECT_GZ || MetroUtils.isXaCity();
    }

    /**
     * @param openId   商家用户唯一标识
     */
    public static void jumpAfterSignWechat(Activity activity, String openId) {
        // One-shot guard: without the pending sign-WeChat flag in UserManager the call does
        // nothing.
        if (!UserManager.INSTANCE.isSignWechat()) {
            return;
        }
        // Clearing the flag before starting the activity makes any later call return at the guard
        // until the flag is set again.
        UserManager.INSTANCE.setSignWechat(false);
        Intent intent = new Intent(activity, PayMethodActivity.class);
        // The extra key "openId" has to match the key the pay-method screen reads.
        intent.putExtra("openId", openId);
        activity.startActivity(intent);
    }

    /**
     * Host
     */
    public static final String HOST_CD_TEST = "https://test.operator-two.example/";//测试环境,成都
    /**
     * Each city has a test and a production host, and each host ends with a slash.
     */
    public static final String HOST_CD_PRODUCT = "https://app.operator-two.example/";//正式环境,成都
    public static final String HOST_XA_TEST = "https://xatest.platform.example/";//测试环境,西安
    public static final String HOST_XA_PRODUCT = "https://xa.platform.example/";//正式环境,西安
    public static final String HOST_ZZ_TEST = "https://zzt.platform.example/"; //测试环境,郑州
    public static final String HOST_ZZ_PRODUCT = "https://zzp.platform.example/";//正式环境,郑州
    //太原环境
    public static final String HOST_TY_TEST = "http://203.0.113.10:30101/ty/";
    /**
     * Unlike the other cities, both Taiyuan hosts carry a /ty/ path segment, so anything joined
     * onto them lands under that path.
     */
    public static final String HOST_TY_PRODUCT = "https://itp.operator-one.example/ty/";

    /**
     * 共用的小程序
     */
    public static final String MINI_PROGRAM_ID_GENERAL = "YOUR_MINI_PROGRAM_ID_GENERAL";

    /**
     * 成都用的小程序
     */
    public static final String MINI_PROGRAM_ID_CD = "YOUR_MINI_PROGRAM_ID_CD";

    /**
     * 支付宝跳回app的中转页
     */
    public static final String ALIPAY_SCHEME = "zyh.metro.sdk.pay.method";

    /**
     * 每次请求都需要带的，放在header的前台安全验证
     */
    public static final String HEADER_DEFAULT_NONCE_STR = "YOUR_DEFAULT_NONCE_STR";

}

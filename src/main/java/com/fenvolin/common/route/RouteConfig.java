/*
 * Holds string constants for page navigation. The top-level fields are route paths that name a
 * page, and the nested Params interface holds the keys under which values passed to those pages
 * are stored. Nothing here is computed at run time: the class has no methods, and its only object
 * is the eagerly created INSTANCE. A sender and the receiving page must use the same constant for
 * a route or key to match. Changing a path or key value therefore changes the agreement between
 * every caller and its target page, not just one side of it.
 */
package com.fenvolin.common.route;

/**
 * Route paths used to open pages. Most are built as a group prefix plus a page segment. For
 * example, user_center + "/setting" gives "/user_center/setting". Several paths write the group
 * out as a literal instead, such as "/bus_line_plan/renteVoList", NearbyActivity and the
 * "/code/..." balance pages. Renaming a prefix constant therefore does not move those paths. Every
 * field here is a compile-time constant, so its value is inlined into the classes that use it. Any
 * module that reads a path must be rebuilt after the path is changed.
 */
public final class RouteConfig {

    /**
     * Single instance of the class, created when the class is first initialized. It carries no
     * state, because every field is static. It only gives callers an object to hold or pass when
     * they want one rather than the class itself. Reading a constant through this instance or
     * through the class name yields the same value.
     */
    public static final RouteConfig INSTANCE = new RouteConfig();

    /**
     * Private, so no code outside this class can build another instance. Together with final on
     * the class, this keeps INSTANCE as the only object of this type and stops subclasses from
     * adding routes to it.
     */
    private RouteConfig() {}

    /**
     * Group prefix for account and user pages. It is private, so only this class joins it to
     * segments. It starts with a slash and ends without one, and each segment below starts with a
     * slash, so the join gives exactly one separator: user_center + "/native/myInfo" gives
     * "/user_center/native/myInfo". The app, bus_live, code, common, bicycle and webview prefixes
     * follow the same pattern. A new segment written without its leading slash would fuse into the
     * prefix, as in "/user_centersetting".
     */
    private static final String user_center = "/user_center";

    /**
     * 登陆界面
     */
    public static final String LoginActivity = user_center + "/LoginActivity";

    /**
     * 设置界面
     */
    public static final String SettingActivity = user_center + "/setting";

    /**
     * 账户销毁界面
     */
    public static final String UnRegisterActivity = user_center + "/deleteAccount";

    /**
     * 信息更新绑定手机号界面
     */
    public static final String UpdateBindPhoneActivity = user_center + "/changeMobile";

    /**
     * 绑定手机号
     */
    public static final String ThirdAuthBindPhoneActivity = user_center + "/ThirdAuthBindPhoneActivity";

    /**
     * 用户信息界面
     */
    public static final String UserInfoActivity = user_center + "/native/myInfo";

    /**
     * 测试入口
     */
    public static final String TestLinksActivity = user_center + "/TestLinksActivity";

    /**
     * 验证界面
     */
    public static final String VerifyActivity = user_center + "/VerifyActivity";

    /**
     * app
     */
    private static final String app = "/app";

    /**
     * 主页
     */
    public static final String MainActivity = app + "/tab";

    /**
     * 开屏界面
     */
    public static final String LauncherActivity = app + "/LauncherActivity";

    /**
     * 支付结果界面
     */
    public static final String PayResultActivity = app + "/PayResultActivity";

    /**
     * 广告页
     */
    public static final String AdInfoActivity = app + "/AdInfoActivity";

    /**
     * 更多按钮
     */
    public static final String MoreBtnActivity = app + "/more";

    /**
     * 在线大厅界面
     */
    public static final String OnlineHallActivity = app + "/online";

    /**
     * 新闻界面
     */
    public static final String NewsActivity = app + "/news";

    /**
     * 消息列表
     */
    public static final String NoticeActivity = app + "/messageList";

    /**
     * NFC充值界面
     */
    public static final String NfcRechargeActivity = app + "/NfcRechargeActivity";


    /**
     * 读卡界面
     */
    public static final String NfcReadActivity = app + "/native/nfcRecharge";

    /**
     * bus_live
     */
    private static final String bus_live = "/bus_live";

    /**
     * 附近站点界面
     */
    public static final String NearByStationActivity = bus_live + "/nearbyStop";

    /**
     * 站点详情
     */
    public static final String StationDetailActivity = bus_live + "/stopDetail";

    /**
     * 线路详情
     */
    public static final String LineDetailActivity = bus_live + "/lineDetail";

    /**
     * 查找车辆
     */
    public static final String SearchCarNoActivity = bus_live + "/SearchCarNoActivity";
    /**
     * 收藏
     */
    public static final String LineCollectActivity = bus_live + "/collection";

    /**
     * bus_line_plan
     */
    private static final String renteVo = "/bus_line_plan";

    /**
     * 线路规划
     */
    public static final String RenteVoActivity = "/bus_line_plan/renteVoList";

    /**
     * 线路规划详情
     */
    public static final String RenteVoDetailActivity = "/bus_line_plan/routeDetail";

    /**
     * 地址页面
     */
    public static final String AddressEditActivity = "/bus_line_plan/selectPoint";

    /**
     * 地址列表页面
     */
    public static final String CommonlyAddressActivity = "/bus_line_plan/addressList";

    /**
     * 地图选点页面
     */
    public static final String MapLocationPickActivity = "/bus_line_plan/mapSelectPoint";

    /**
     * 附近页面
     */
    public static final String NearbyActivity = "/bus_live/NearbyActivity";
   /**
     * 零钱明细页面
     */
    public static final String BalanceListActivity = "/code/balanceDetail";

    /**
     * 零钱充值页面
     */
    public static final String BalanceRechargeActivity = "/code/rechargeIndex";

    /**
     * 零钱提现页面
     */
    public static final String BalanceRefundActivity = "/code/withdrawIndex";

    /**
     * 零钱提现结果页面
     */
    public static final String BalanceRefundResultActivity = "/code/withdrawResult";

    /**
     * 零钱充值结果页面
     */
    public static final String BalanceRechargeResultActivity = "/code/BalanceRechargeResultActivity";

    /**
     * 充值记录页面
     */
    public static final String BalanceRecordActivity = "/code/BalanceRecordActivity";

    /**
     * 充值记录详情页面
     */
    public static final String BalanceRecordDetailActivity = "/code/BalanceRecordDetailActivity";

    /**
     * 电子钱包页面
     */
    public static final String ElectronicWalletActivity = "/code/native/wallet";

    /**
     * code
     */
    private static final String code = "/code";

    /**
     * common
     */
    private static final String common = "/common";

    /**
     * 扫码界面
     */
    public static final String NewCustomScanActivity = common + "/qrcode";

    /**
     * 卡详情
     */
    public static final String CardDetailActivity = code + "/cardDetail";

    /**
     * 绑卡列表
     */
    public static final String BindCardListActivity = code + "/BindCardListActivity";

    /**
     * 绑卡认证界面
     */
    public static final String BindNeedCertifyActivity = code + "/BindNeedCertifyActivity";

    /**
     * 绑卡引导界面
     */
    public static final String BindCardGuideActivity = code + "/BindCardGuideActivity";

    /**
     * 绑定业务Activity
     */
    public static final String BindCardActivity = code + "/BindCardActivity";
    /**
     * 挂失换卡类型选择界面
     */
    public static final String LostCardActivity = code + "/native/checkCard";
    /**
     * 挂失换卡明细列表
     */
    public static final String LostCardListActivity = code + "/LostCardListActivity";
    /**
     * 挂失换卡填写资料界面
     */
    public static final String LostAndReissueActivity = code + "/native/cardLost";
    /**
     * 挂失申请成功
     */
    public static final String LostSuccessActivity = code + "/LostSuccessActivity";
    /**
     * 挂失换卡申请记录
     */
    public static final String LostCardRecordActivity = code + "/LostCardRecordActivity";

    /**
     * bicycle
     */
    private static final String bicycle = "/bicycle";

    /**
     * 开卡界面(骑行)
     */
    public static final String OpenCardActivity = bicycle + "/OpenCardActivity";

    /**
     * 支付审核结果
     */
    public static final String PayAuditResultActivity = bicycle + "/PayAuditResultActivity";

    /**
     * 我的骑行
     */
    public static final String MyBicycleActivity = bicycle + "/MyBicycleActivity";

    /**
     * 我的押金
     */
    public static final String MyDepositActivity = bicycle + "/MyDepositActivity";

    /**
     * 骑行码(骑行二维码界面)
     */
    public static final String RidingBicycleActivity = bicycle + "/native/cycling";

    /**
     * webview
     */
    private static final String webview = "/webview";

    /**
     * webview界面
     */
    public static final String WebViewActivity = webview + "/webview";



    /**
     * Keys for values passed along with a route, as opposed to the paths above. Fields of an
     * interface are implicitly public, static and final, so each key is a compile-time constant
     * like the paths and is inlined into its users. Sender and receiver match on the value, not on
     * the constant name. For example, EXTRA_LINE_ID stores under "line_id", while
     * EXTRA_NEARBY_STATION_LIST stores under its own name. No two keys may share a value, or a
     * value put under one would be read back under the other.
     */
    public interface Params {
        /**
         * 主页Tab位置
         */
        String EXTRA_MAIN_TAB_POSITION = "index";

        /**
         * 主页Tab链接
         */
        String EXTRA_MAIN_TAB_URL = "navTabUrl";

        /**
         * 路由参数
         */
        String EXTRA_ROUTE_PARAMS = "route_params_map";

        /**
         * 线路Id
         */
        String EXTRA_LINE_ID = "line_id";

        /**
         * 车辆ID
         */
        String EXTRA_BUS_ID = "bus_id";

        /**
         * 线路名称
         */
        String EXTRA_LINE_NAME = "line_name";

        /**
         * 出发地名称
         */
        String EXTRA_DEPART_NAME = "depart_name";

        /**
         * 到达地名称
         */
        String EXTRA_ARRIVE_NAME = "arrive_name";

        /**
         * 公交站名称
         */
        String EXTRA_STATION_NAME = "station_name";

        /**
         * 公交站 id
         */
        String EXTRA_STATION_ID = "station_id";

        /**
         * 附近站点列表
         */
        String EXTRA_NEARBY_STATION_LIST = "EXTRA_NEARBY_STATION_LIST";

        /**
         * 卡信息
         */
        String EXTRA_CARD_INFO = "extra_card_info";

        /**
         * webview的标题
         */
        String EXTRA_WEB_VIEW_TITLE = "web_view_title";

        /**
         * webview的链接
         */
        String EXTRA_WEB_VIEW_URL = "web_view_url";

        /**
         * 骑行的Id
         */
        String EXTRA_BICYCLE_TRIP_ID = "bicycle_trip_id";

        /**
         * 提现账户Id
         */
        String EXTRA_REFUND_ACCOUNT_ID = "refund_account_id";

        /**
         * 提现渠道Id
         */
        String EXTRA_REFUND_CHANNEL_ID = "refund_channel_id";


        /**
         * 从通知进入的App
         */
        String EXTRA_FROM_NOTIFICATION = "from_notification";

        /**
         * 常用地址
         */
        String EXTRA_COMMONLY_ADDRESS = "commonly_address";

        /**
         * 挂失状态
         */
        String EXTRA_LOST_STATUS = "extra_lost_status";

        /**
         * 选择绑定的类型
         */
        String EXTRA_BIND_TYPE = "bind_type";

        /**
         * bind_user:用户号
         */
        String EXTRA_BIND_USER = "bind_user";

        /**
         * 是否显示认证弹窗
         */
        String EXTRA_SHOW_CERT_DIALOG = "show_cert_dialog";

        /**
         * NFC卡信息
         */
        String EXTRA_NFC_CARD_INFO = "extra_nfc_card_info";


        /**
         * 选择地址返回结果
         */
        String  EXTRA_COMMONLY_ADDRESS_PICK_RESULT="commonly_address_pick_result";
        /**
         * 选择地址界面返回类型
         */
        String  EXTRA_COMMONLY_ADDRESS_PICK_TYPE="commonly_address_pick_type";
        /**
         * 地址界面选择结果
         */
        String  EXTRA_MAP_LOCATION_PICK_RESULT="map_location_pick_result";
        /**
         * 地址界面选择类型
         */
        String EXTRA_MAP_LOCATION_PICK_TYPE = "map_location_pick_type";

        /**
         *支付结果
         */
        String EXTRA_PAY_AMOUNT = "pay_amount";
        /**
         * Key for the payment status. It has no comment of its own; the payment-result comment
         * above applies to both it and EXTRA_PAY_AMOUNT.
         */
        String EXTRA_PAY_STATUS = "pay_status";

        /**
         * 当前规划策略
         */
        String EXTRA_CURRENT_PLAN_STRATEGY = "current_plan_strategy";

        /**
         * 当前规划方案的位置
         */
        String EXTRA_CURRENT_PLAN_INDEX = "current_plan_index";
    }
}

/*
 * Groups event-action names as string constants in the nested interfaces App, Code, RenteVo,
 * BusLive and User. Each interface also has a Companion class that repeats the same strings, with
 * a single Companion object reachable through the interface's INSTANCE field. A value can
 * therefore be read as App.SCAN_CODE or as App.Companion.SCAN_CODE. The two copies are separate
 * literals, so renaming or changing a value means editing both so they stay equal.
 */
package com.fenvolin.common.constants;

public interface AppEventAction {
    /**
     * Values here are lowercase, unlike the uppercase values in RenteVo, BusLive and User; string
     * comparison is case-sensitive, so keep the exact spelling.
     */
    interface App {
        /**
         * Interface fields are implicitly public static final compile-time constants, so their
         * values are inlined into calling code; a caller built against an older value keeps it
         * until recompiled.
         */
        String NFC_RECHARGE_STATUS = "nfc_recharge_status";
        String REFRESH_HOME = "refresh_home";
        String SCAN_CODE = "scan_code";
        String UPDATE_DOWNLOAD_PROGRESS = "update_download_progress";
        String UPDATE_INFO = "update_info";
        /**
         * Points at the Companion's $$INSTANCE, so every access through App.INSTANCE yields the
         * same object.
         */
        Companion INSTANCE = AppEventAction.App.Companion.$$INSTANCE;

        /**
         * The private constructor means $$INSTANCE is the only Companion that exists; its fields
         * must keep the same values as the enclosing interface's fields.
         */
        public static final class Companion {
            private Companion() {
            }

            public static final String NFC_RECHARGE_STATUS = "nfc_recharge_status";
            public static final String REFRESH_HOME = "refresh_home";
            public static final String SCAN_CODE = "scan_code";
            public static final String UPDATE_DOWNLOAD_PROGRESS = "update_download_progress";
            public static final String UPDATE_INFO = "update_info";
            public static final Companion $$INSTANCE = new Companion();
        }
    }

    /**
     * Key names for card data: the account info and the card number.
     */
    interface Code {
        String CARD_ACCOUNT_INFO = "card_account_info";
        String CARD_NO = "card_no";
        /**
         * Same pattern as App: the one Code.Companion object.
         */
        Companion INSTANCE = AppEventAction.Code.Companion.$$INSTANCE;

        public static final class Companion {
            private Companion() {
            }

            public static final String CARD_ACCOUNT_INFO = "card_account_info";
            public static final String CARD_NO = "card_no";
            public static final Companion $$INSTANCE = new Companion();
        }
    }

    /**
     * Each value here is spelled exactly like its constant name, in uppercase.
     */
    interface RenteVo {
        String CLOSE_SEARCH = "CLOSE_SEARCH";
        String HISTORY_PLAN = "HISTORY_PLAN";
        String LINE_COLLECTION_UPDATE = "LINE_COLLECTION_UPDATE";
        String LINE_PLAN_DETAIL_CHANGE_BUS = "LINE_PLAN_DETAIL_CHANGE_BUS";
        String ON_TIME_BUS_CHANGE_TAB = "ON_TIME_BUS_CHANGE_TAB";
        String PICK_LOCATION = "PICK_LOCATION";
        String SEARCH_HISTORY_UPDATE = "SEARCH_HISTORY_UPDATE";
        String START_PLAN = "START_PLAN";
        /**
         * The one RenteVo.Companion object, shared by all readers.
         */
        Companion INSTANCE = AppEventAction.RenteVo.Companion.$$INSTANCE;

        public static final class Companion {
            private Companion() {
            }

            public static final String CLOSE_SEARCH = "CLOSE_SEARCH";
            public static final String HISTORY_PLAN = "HISTORY_PLAN";
            public static final String LINE_COLLECTION_UPDATE = "LINE_COLLECTION_UPDATE";
            public static final String LINE_PLAN_DETAIL_CHANGE_BUS = "LINE_PLAN_DETAIL_CHANGE_BUS";
            public static final String ON_TIME_BUS_CHANGE_TAB = "ON_TIME_BUS_CHANGE_TAB";
            public static final String PICK_LOCATION = "PICK_LOCATION";
            public static final String SEARCH_HISTORY_UPDATE = "SEARCH_HISTORY_UPDATE";
            public static final String START_PLAN = "START_PLAN";
            public static final Companion $$INSTANCE = new Companion();
        }
    }

    /**
     * A single action, UPDATE_COLLECT_LINE, with its mirrored copy in the Companion below.
     */
    interface BusLive {
        String UPDATE_COLLECT_LINE = "UPDATE_COLLECT_LINE";
        Companion INSTANCE = AppEventAction.BusLive.Companion.$$INSTANCE;

        public static final class Companion {
            private Companion() {
            }

            public static final String UPDATE_COLLECT_LINE = "UPDATE_COLLECT_LINE";
            public static final Companion $$INSTANCE = new Companion();
        }
    }

    /**
     * Actions for login, logout, phone binding, closing unregister, and updates to user info and
     * real-name state; values equal the constant names.
     */
    interface User {
        String BIND_PHONE_SUCCESS = "BIND_PHONE_SUCCESS";
        String CLOSE_UNREGISTER = "CLOSE_UNREGISTER";
        String LOGIN_CANCEL = "LOGIN_CANCEL";
        String LOGIN_SUCCESS = "LOGIN_SUCCESS";
        String LOGOUT = "LOGOUT";
        String USER_INFO_UPDATE = "USER_INFO_UPDATE";
        String USER_REAL_NAME_STATE_UPDATE = "USER_REAL_NAME_STATE_UPDATE";
        /**
         * The one User.Companion object; its strings must match the seven interface fields above.
         */
        Companion INSTANCE = AppEventAction.User.Companion.$$INSTANCE;

        public static final class Companion {
            private Companion() {
            }

            public static final String BIND_PHONE_SUCCESS = "BIND_PHONE_SUCCESS";
            public static final String CLOSE_UNREGISTER = "CLOSE_UNREGISTER";
            public static final String LOGIN_CANCEL = "LOGIN_CANCEL";
            public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
            public static final String LOGOUT = "LOGOUT";
            public static final String USER_INFO_UPDATE = "USER_INFO_UPDATE";
            public static final String USER_REAL_NAME_STATE_UPDATE = "USER_REAL_NAME_STATE_UPDATE";
            public static final Companion $$INSTANCE = new Companion();
        }
    }
}

/*
 * Carries a string action and an optional untyped payload, and can be written to and rebuilt from
 * a Parcel. The action names a notification; the constants grouped under Actions give the accepted
 * values, and receivers compare against them. The payload is not written out, so a rebuilt
 * instance holds only the action.
 */
package com.fenvolin.common.model

import android.os.Parcel
import android.os.Parcelable

class EventBusNotifyEvent : Parcelable {

    var action: String? = null
    var obj: Any? = null

    /**
     * The companion is named CREATOR because the Parcelable framework looks up a static field by
     * that name; createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<EventBusNotifyEvent> {
        override fun createFromParcel(parcel: Parcel): EventBusNotifyEvent {
            return EventBusNotifyEvent(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<EventBusNotifyEvent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves action and obj null; the other constructors chain through it before assigning fields.
     */
    constructor()

    // Only the action is parceled; obj is not restored.
    constructor(parcel: Parcel) : this() {
        action = parcel.readString()
    }

    constructor(action: String, obj: Any?) : this() {
        this.action = action
        this.obj = obj
    }

    constructor(action: String) : this() {
        this.action = action
    }

    interface Actions {
        companion object {
            const val AUTHENTICATION_SUCCESS = "authentication_success"
            const val JOIN_MISSION_SUC = "join_mission_suc"
            const val AUTHENTICATION_FAILURE = "authentication_failure"
            const val READ_MESSAGE = "read_message"
            const val LOGIN_SUC = "login_suc"
            const val LOGOUT_SUC = "logout_suc"
            const val UPDATE_HOME_OR_COMPANY_SUC = "update_home_or_company_suc"
            const val DELETE_HOME_OR_COMPANY_SUC = "delete_home_or_company_suc"
            const val SWITCH_CITY_SUC = "switch_city_suc"
            const val SWITCH_CITY = "switch_city"
            const val SWITCH_CITY_BY_APP_KEY = "switch_city_by_app_key"
            const val SWITCH_TO_LINE_PLAN = "switch_to_line_plan"
            const val NOTIFY_QRCODE_BUTTON_REFRESH = "notify_qrcode_button_refresh"
            const val GRANT_ACCESS_LOCATION_PERMISSION = "grant_access_location_permission"
            const val NOTIFY_AD_CONFIG_UPDATE = "notify_ad_config_update"
            const val UPDATE_BUBBLE = "update_bubble"
            const val SELF_CARD_UNBIND_BANK_CARD_NOTIFY = "self_card_unbind_bank_card_notify"
            const val SELF_CARD_OPEN_UNION_POST_PAY_NOTIFY = "self_card_open_union_post_pay_notify"
            const val UPDATE_HOME_MESSAGE = "update_home_message"
            const val SWITCH_TO_HOME_TAB = "switch_to_home_tab"
            const val COUPON_RED_DOT = "coupon_red_dot"
            const val UPDATE_SHARE_IMAGE = "update_share_image"
        }
    }

    /**
     * Returns zero because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one string, which the Parcel constructor reads back, so a field added here must also
     * be read there in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
    }
}

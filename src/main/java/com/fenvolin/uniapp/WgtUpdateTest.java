/*
 * Requests a custom configuration from a host chosen at construction. updateWgl builds a one-entry
 * parameter map holding the XIAOMA app ID, creates an ICommonApi through ApiClient for hostUrl,
 * applies NetworkScheduler's transformer and subscribes. Both the success and failure handlers
 * only build strings that are then discarded, so the call has no visible effect on its result.
 */
package com.fenvolin.uniapp;

import kotlin.jvm.internal.Reflection;

import com.google.gson.Gson;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.constants.AppConfig;
import com.fenvolin.common.extension.RxExtensionKt;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.NetworkScheduler;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

public final class WgtUpdateTest {
    /**
     * IS_DEBUG is always true, so the constructor selects debug_host unless setHostUrl later
     * replaces it.
     */
    private final boolean IS_DEBUG = true;
    private final String debug_host = "http://203.0.113.10:8095";
    private final String release_host = "https://uniapp.example";
    private String hostUrl;

    public final boolean getIS_DEBUG() {
        return this.IS_DEBUG;
    }

    public final String getDebug_host() {
        return this.debug_host;
    }

    public final String getRelease_host() {
        return this.release_host;
    }

    public final String getHostUrl() {
        return this.hostUrl;
    }

    public final void setHostUrl(String v) {
        this.hostUrl = v;
    }

    public WgtUpdateTest() {
        this.hostUrl = this.IS_DEBUG ? this.debug_host : this.release_host;
    }

    public final void updateWgl() {
        // The single request parameter is "xiaomaAppId" with the configured app ID.
        Map params = MapsKt.mapOf(TuplesKt.to("xiaomaAppId", AppConfig.INSTANCE.getXIAOMA_APP_ID()));
        ApiClient apiClient = ApiClient.Companion.getInstance();
        // A new Retrofit service is created for hostUrl on every call, so a host changed through
        // setHostUrl takes effect on the next call.
        Observable observable = ((ICommonApi) apiClient.createRetrofit(Reflection.getOrCreateKotlinClass(ICommonApi.class), this.hostUrl)).getCustomConfig(params)
                .compose(NetworkScheduler.INSTANCE.compose());
        // subscribeData takes a success lambda and a (code, msg) failure lambda; both return Unit
        // because they are Kotlin function types.
        RxExtensionKt.subscribeData(observable, it -> {
            new StringBuilder("updateWgl success UniAppList = ").append(new Gson().toJson(it)).toString();
            return Unit.INSTANCE;
        }, (code, msg) -> {
            new StringBuilder("updateWgl fail msg = ").append(msg);
            return Unit.INSTANCE;
        });

    }
}

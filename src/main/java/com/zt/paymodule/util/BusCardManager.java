package com.zt.paymodule.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zt.paymodule.net.BusApiClient;
import com.zt.paymodule.net.response.BusCard;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The logged-in user's ride cards, loaded from the bus-pay server and kept for the screens that
 * show them (card pack, ride-code tabs). The answer reaches the callback on the main thread.
 */
public class BusCardManager {
    public interface LoadCallback {
        void onLoaded(List<BusCard> cards);

        void onFailed(String message);
    }

    private static final BusCardManager INSTANCE = new BusCardManager();
    private final List<BusCard> busCards = new ArrayList<>();

    public static BusCardManager getInstance() {
        return INSTANCE;
    }

    /** The cards of the last load; empty before one. */
    public List<BusCard> getBusCards() {
        return busCards;
    }

    public void loadCards(final LoadCallback callback) {
        BusApiClient.getInstance().queryCardList(new Callback<String>() {
            @Override
            public void success(String body, Response response) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
                    if (callback != null) {
                        callback.onFailed(answer.has("msg") ? answer.getAsJsonObject("msg").get("message").getAsString() : "查询失败");
                    }
                    return;
                }
                List<BusCard> cards = new Gson().fromJson(answer.get("data"), new TypeToken<List<BusCard>>() { }.getType());
                busCards.clear();
                if (cards != null) {
                    busCards.addAll(cards);
                }
                if (callback != null) {
                    callback.onLoaded(busCards);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.onFailed("网络异常，请稍后重试");
                }
            }
        });
    }
}

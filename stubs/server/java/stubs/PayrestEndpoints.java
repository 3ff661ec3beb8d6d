/*
 * Stand-in for the ride-code vendor's account server (not part of the app), the call only the old
 * wallet's bill list makes: the account's charges (its rides of code_rideRecords), newest first, a
 * page at a time. Answers use the app's envelope.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PayrestEndpoints implements StubServer.Module {
    @Override
    public void register(StubServer server) {
        server.register("tqr/account/transactionList", r -> {
            String accountNo = r.param("accountNo");
            int pageNum = Integer.parseInt(r.param("pageNum"));
            int pageSize = Integer.parseInt(r.param("pageSize"));
            if (pageNum < 1 || pageSize < 1) return new StubServer.Failure("00011", "传入参数不合法");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.list("code_rideRecords")) {
                JsonObject ride = e.getAsJsonObject();
                if (ride.get("userId").getAsString().equals(accountNo)) mine.add(ride);
            }
            mine.sort((a, b) -> b.get("actualOrderTime").getAsString().compareTo(a.get("actualOrderTime").getAsString()));
            JsonArray out = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                JsonObject ride = mine.get(i);
                int status = ride.get("status").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("tranSno", ride.get("outTradeNo").getAsString());
                o.addProperty("tranDate", ride.get("actualOrderTime").getAsString());
                o.addProperty("tranAmtYuan", String.format(Locale.US, "%.2f", ride.get("payPrice").getAsInt() / 100.0));
                // 100 paid, 13 failed, any other state still waiting
                o.addProperty("tranStat", status == 100 ? "2" : status == 13 ? "3" : "1");
                // rides are charged after the ride (post-pay mode)
                o.addProperty("payChannel", "1");
                out.add(o);
            }
            return out;
        });
    }
}

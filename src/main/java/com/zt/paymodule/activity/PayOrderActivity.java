/*
 * Deduction-order screen listing the user's payment channels in a reorderable list. Each resume
 * reloads the channels through AccountCode, with the result handled by ChannelInfoCallback. The
 * adapter reorders the order list, and after each drop onDrop sends the first two channel ids to
 * the server as "first:second". OrderHandler and refreshOrder let the callbacks update the list
 * and redraw it.
 */
package com.zt.paymodule.activity;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaoma.TQR.accountcodelib.AccountCode;
import com.xiaoma.TQR.accountcodelib.model.body.ChannelInfoBody;
import com.zt.paymodule.R;
import com.zt.paymodule.adapter.PayOrderAdapter;
import com.zt.paymodule.model.OnOrderDropInterface;
import com.zt.publicmodule.core.Constant.AppConstants;
import com.zt.publicmodule.core.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PayOrderActivity extends BasePayActivity implements OnOrderDropInterface {

    /**
     * Channel descriptions from the server. order holds the ids in their current display sequence.
     */
    List<ChannelInfoBody> channels = new ArrayList<>();
    private PayOrderAdapter orderAdapter;
    private RecyclerView recyclerView;
    List<Integer> order;

    void loadChannels() {
        waitingDialog.show();
        AccountCode.getInstance(getApplicationContext())
                .getChannelInfo(UserManager.getInstance().getUserId(),
                        new ChannelInfoCallback(PayOrderActivity.this));
    }

    void refreshOrder() {
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Created at field initialisation with this activity, so it exists before onCreate runs.
     */
    Handler handler = new OrderHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before the layout is inflated.
        AppConstants.init(this);
        setContentView(R.layout.pay_order_activity);
        setTitle(true, "扣款顺序");

        order = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // onDrop reads this same order list, so the sequence it sends is whatever the adapter's
        // drag left there.
        orderAdapter = new PayOrderAdapter(recyclerView, order);
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        orderAdapter.setOnOrderDropListener(this);

    }

    @Override
    public void onDrop() {
        // A single channel or none sends nothing. With order [2, 1, 3] the value sent is "2:1",
        // and entries after the second are ignored.
        if (order.size() <= 1)
            return;
        waitingDialog.show();
        AccountCode.getInstance(getApplicationContext())
                .setChannelOrder(UserManager.getInstance().getUserId(),
                        String.valueOf(order.get(0)) + ":" + String.valueOf(order.get(1)), new ChannelOrderCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so the list is never
        // older than the last return to the screen.
        loadChannels();
    }
}

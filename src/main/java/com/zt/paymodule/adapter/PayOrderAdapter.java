/*
 * Lets the user reorder payment ways by long-press drag over a list of Integer codes. Code 1 is
 * shown as 支付宝 and code 2 as 微信. Each code doubles as its item id, so DragSortAdapter finds
 * positions by value through getPositionForId. onMove reorders the caller's list in place, and
 * onDrop forwards to an optional OnOrderDropInterface once the library has finished the drop. For
 * this to work, every code in the list must be distinct.
 */
package com.zt.paymodule.adapter;

import android.graphics.Point;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.dragsortadapter.DragSortAdapter;
import com.makeramen.dragsortadapter.NoForegroundShadowBuilder;
import com.zt.paymodule.R;
import com.zt.paymodule.model.OnOrderDropInterface;

import java.util.List;

public class PayOrderAdapter extends DragSortAdapter<PayOrderAdapter.OrderViewHolder> {
    public static final String TAG = "PayOrderAdapter";

    /**
     * The caller's own list, not a copy, so reorders made by onMove are visible to whoever passed
     * it in.
     */
    private final List<Integer> orderList;
    private OnOrderDropInterface dropListener;

    public PayOrderAdapter(RecyclerView recyclerView, List<Integer> orderList) {
        super(recyclerView);
        this.orderList = orderList;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_order, parent, false);
        OrderViewHolder vh = new OrderViewHolder(this, v);
        v.setOnClickListener(vh);
        v.setOnLongClickListener(vh);
        return vh;
    }

    @Override
    public int getPositionForId(long id) {
        // Looks up by value, not by index, because ids are the codes themselves: for [2, 1], id 1
        // gives position 1, and an absent id gives -1.
        return orderList.indexOf((int) id);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        int payWay = orderList.get(position);
        // Codes other than 1 and 2 return without setting text or icon, so a recycled row keeps
        // its previous content.
        if (1 == payWay) {
            holder.text.setText("支付宝");
            holder.icon.setBackgroundResource(R.drawable.ali_pay_icon);
        } else if (2 == payWay) {
            holder.text.setText("微信");
            holder.icon.setBackgroundResource(R.drawable.wx_pay_icon);
        } else {
            return;
        }
    }

    public void setOnOrderDropListener(OnOrderDropInterface listener){
        this.dropListener=listener;
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // Remove, then insert at the target: for [1, 2] moving 0→1, remove(0) yields 1 and leaves
        // [2], and add(1, 1) gives [2, 1]. Returning true accepts the move.
        orderList.add(toPosition, orderList.remove(fromPosition));
        return true;
    }

    @Override
    public void onDrop(){
        super.onDrop();
        // The drop listener is optional and runs only after super.onDrop().
        if (dropListener!=null){
            dropListener.onDrop();
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the code value, which keeps an item's identity stable while it is
        // dragged; duplicate codes would share an id.
        return orderList.get(position);
    }

    static class OrderViewHolder extends DragSortAdapter.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView text;
        ImageView icon;
        ViewGroup container;

        public OrderViewHolder(DragSortAdapter mAdapter, View itemView) {
            super(mAdapter, itemView);

            container = (ViewGroup) itemView.findViewById(R.id.container);
            text = (TextView) itemView.findViewById(R.id.text);
            icon = (ImageView) itemView.findViewById(R.id.order_icon);
        }

        @Override
        public View.DragShadowBuilder createShadow(View v, Point touchPoint) {
            // The drag shadow uses the library's NoForegroundShadowBuilder for the touched row
            // view.
            return new NoForegroundShadowBuilder(v, touchPoint);
        }

        @Override
        public void onClick(@NonNull View v) {
            // A tap only logs the row's label; it does not select or reorder anything.
            Log.d(TAG, text.getText() + " clicked!");
        }

        @Override
        public boolean onLongClick(@NonNull View v) {
            // 长按开始拖动排序
            startDrag();
            // Returning true consumes the long press, so the view does not also deliver a click
            // when the finger lifts.
            return true;
        }
    }

}

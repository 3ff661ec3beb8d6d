/*
 * Builds one card-pack list from three sections: bus cards, ride coupons (乘车券) and merchant
 * tickets (商票), each led by a header row. The coupon and merchant sections fall back to a single
 * empty row when their list is empty. setBusCards keeps only cards whose channel is enabled in the
 * cached config. The two ticket setters keep at most three items but remember the server total for
 * the header count. None of the setters notify, so the caller must refresh the adapter after
 * calling them. getItemCount, getItemViewType and onBindViewHolder all derive positions from the
 * same three list sizes, so changing the section order means updating all three together.
 */
package com.zt.paymodule.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoma.TQR.couponlib.model.vo.CommercialTenantBody;
import com.xiaoma.TQR.couponlib.model.vo.CouponCommonBody;
import com.zt.paymodule.R;
import com.zt.paymodule.constant.PayConstants;
import com.zt.paymodule.net.response.BusCard;
import com.zt.publicmodule.core.Constant;
import com.zt.publicmodule.core.net.ImageLoader;
import com.zt.publicmodule.core.net.bean.XiaomaConfigResponse;
import com.zt.publicmodule.core.util.AdCache;
import com.zt.publicmodule.core.util.DateUtil;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包界面
 */
public class XiaomaCardPackAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    /**
     * View type ids; their values only need to be distinct, and getLayoutId maps each one to a
     * layout.
     */
    private final int TYPE_CARD_HEADER = 11;
    private final int TYPE_CARD = 12;
    private final int TYPE_TAKE_BUS_HEADER = 13;
    private final int TYPE_TAKE_BUS_TICKET = 14;
    private final int TYPE_TAKE_BUS_EMPTY = 15;
    private final int TYPE_COMMERCIAL_HEADER = 16;
    private final int TYPE_COMMERCIAL_TICKET = 17;
    private final int TYPE_COMMERCIAL_EMPTY = 18;

    Activity activity;
    private List<BusCard> busCards = new ArrayList<>();
    private List<CouponCommonBody> couponTickets = new ArrayList<>();
    private List<CommercialTenantBody> commercialTickets = new ArrayList<>();

    /**
     * Totals reported by the caller, which can be larger than the at most three tickets kept for
     * display.
     */
    private int couponTotal;
    private int commercialTotal;

    public XiaomaCardPackAdapter(Activity activity) {
        this.activity = activity;
        couponTotal = 0;
        commercialTotal = 0;
    }

    /**
     * Unknown types fall back to the header layout; the three header types share one layout and
     * differ only in the text set at bind.
     */
    private int getLayoutId(int viewType){
        int layout = 0;
        switch (viewType) {
            case TYPE_CARD_HEADER:
            case TYPE_TAKE_BUS_HEADER:
            case TYPE_COMMERCIAL_HEADER:
                layout = R.layout.head_card_pack;
                break;
            case TYPE_CARD:
                layout = R.layout.item_card_pack_card;
                break;
            case TYPE_TAKE_BUS_TICKET:
                layout = R.layout.item_card_pack_take_bus_ticket;
                break;
            case TYPE_TAKE_BUS_EMPTY:
                layout = R.layout.item_card_pack_empty_ticket;
                break;
            case TYPE_COMMERCIAL_TICKET:
                layout = R.layout.item_card_pack_commercial_ticket;
                break;
            case TYPE_COMMERCIAL_EMPTY:
                layout = R.layout.item_card_pack_commercial_empty_ticket;
                break;
            default:
                layout = R.layout.head_card_pack;
                break;
        }
        return layout;
    }

    private void bindCardHeader(BaseRecycleViewHolder holder){
        TextView tvHeadType = holder.getView(R.id.tv_head_type);
        // The title comes through the application context holder, not the adapter's activity.
        tvHeadType.setText(Constant.AppContextHolder.getContext().getString(R.string.card));
    }

    private void bindCommercialTicket(BaseRecycleViewHolder holder, CommercialTenantBody tenantBody) {
        RelativeLayout back = holder.getView(R.id.back);
        RoundedImageView ivCommercialTicket = holder.getView(R.id.iv_commercial_ticket);
        TextView tvTicketName = holder.getView(R.id.tv_ticket_name);
        TextView tvActive = holder.getView(R.id.tv_active);

        ImageLoader.loadImage(activity,tenantBody.getIconUrl(),ivCommercialTicket);
        tvTicketName.setText(tenantBody.getTemplateName());
        // The expiry text wraps the day count, so an overdueDay of 5 reads 将于5天后过期.
        tvActive.setText("将于" + tenantBody.getOverdueDay() + "天后过期");

        back.setOnClickListener(new CommercialTicketClickListener(this,tenantBody));
    }

    private void bindCouponTicket(BaseRecycleViewHolder holder, CouponCommonBody coupon) {
        RelativeLayout back = holder.getView(R.id.back);
        TextView tvTicketName = holder.getView(R.id.tv_ticket_name);
        TextView tvActiveDate = holder.getView(R.id.tv_active_date);
        TextView tvTicketMoney = holder.getView(R.id.tv_ticket_money);
        TextView tvRemain = holder.getView(R.id.tv_remain);

        back.setOnClickListener(new CouponTicketClickListener(this,coupon));

        tvTicketName.setText(coupon.getTemplateName());
        // The remaining count is shown as 剩余N张 with the coupon's count.
        tvRemain.setText("剩余" + coupon.getCouponCount() + "张");
        // Kind "3" shows the face value as an amount. Kind "4" shows it as a discount, with 0
        // meaning fully free. Other kinds clear the amount text.
        if ("3".equals(coupon.getCouponKind())) {
            tvTicketMoney.setText("¥" + coupon.getFaceValue());
        } else if ("4".equals(coupon.getCouponKind())) {
            if (0 == coupon.getFaceValue()) {
                tvTicketMoney.setText("全免");
            } else {
                tvTicketMoney.setText(coupon.getFaceValue() + "折");
            }
        } else {
            tvTicketMoney.setText("");
        }

        // Flag "1" shows 永久有效. Otherwise the overdue time is reformatted from "yyyy-MM-dd
        // hh:mm:ss" to its date part only.
        tvActiveDate.setText("1".equals(coupon.getAlwaysUseFlag()) ? "永久有效" :
                "有效期至" + DateUtil.formatDate(coupon.getOverdueTime(), "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));
    }

    private void bindBusCard(BaseRecycleViewHolder holder, BusCard card){
        TextView tvCardName = holder.getView(R.id.tv_card_name);
        TextView tvCardNo = holder.getView(R.id.tv_card_no);
        TextView tvPayMode = holder.getView(R.id.tv_pay_mode);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        ImageView ivState = holder.getView(R.id.iv_state);
        RelativeLayout rlRoot = holder.getView(R.id.rl_root);

        // These strings are the same keys filterCards looks for in the config, and they are passed
        // to the click listener. An unmatched card type keeps the empty string and leaves name,
        // logo and background as the recycled row had them.
        String cardType = "";
        if (TextUtils.equals(card.getCardType(), PayConstants.CARD_TYPE_ALI)) {
            tvCardName.setText(R.string.card_name);
            ivLogo.setImageResource(R.drawable.ic_card_pack_inside_card);
            rlRoot.setBackgroundResource(R.drawable.bg_take_bus_card_alipay);
            cardType = "aliCard";
        } else if (TextUtils.equals(card.getCardType(), PayConstants.CARD_TYPE_SELF)) {
            tvCardName.setText(R.string.card_name);
            ivLogo.setImageResource(R.drawable.ic_launcher);
            rlRoot.setBackgroundResource(R.drawable.bg_take_bus_card_recharge);
            cardType = "selfCard";
        } else if (TextUtils.equals(card.getCardType(), PayConstants.CARD_TYPE_GOLD)) {
            tvCardName.setText(Constant.AppContextHolder.getContext().getString(R.string.card_name));
            ivLogo.setImageResource(R.drawable.ic_launcher);
            rlRoot.setBackgroundResource(R.drawable.bg_take_bus_card_recharge);
            cardType = "goldCard";
        }

        tvCardNo.setText(Constant.AppContextHolder.getContext().getString(R.string.take_bus_card_no, card.getCardNo()));
        // Status 3 shows the not-opened badge, status 2 the refunding badge, and any other status
        // hides it; every branch sets visibility so recycled rows stay correct.
        if (card.getCardStatus() == 3) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.ic_card_un_open);
        } else if (card.getCardStatus() == 2) {
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.drawable.ic_card_refunding);
        } else {
            ivState.setVisibility(View.GONE);

        }
        // The pay-mode label is hidden on every bind.
        tvPayMode.setVisibility(View.GONE);


        holder.itemView.setOnClickListener(new BusCardClickListener(this,cardType));
    }

    private void bindCommercialHeader(BaseRecycleViewHolder holder) {
        TextView tvHeadType = holder.getView(R.id.tv_head_type);
        TextView textNum = holder.getView(R.id.tv_num);
        tvHeadType.setText(R.string.commercial_ticket);
        // The count is shown only when at least one ticket is kept, and it shows the server total:
        // 3 shown with a total of 8 displays 8. INVISIBLE keeps the header height the same either
        // way.
        if (commercialTickets.size() > 0) {
            textNum.setText(Constant.AppContextHolder.getContext().getString(R.string.card_pack_num, commercialTotal));
            textNum.setVisibility(View.VISIBLE);
        } else {
            textNum.setVisibility(View.INVISIBLE);
        }
        textNum.setOnClickListener(new CommercialTicketMoreClickListener(this));

    }

    /**
     * 过滤卡片，只保留配置中启用的卡片
     */
    private List<BusCard> filterCards(List<BusCard> orgCards) {
        // Holds the channel ids that the config enables.
        List<Integer> realCards = new ArrayList<>();
        List<BusCard> filterCards = new ArrayList<>();
        // Null or empty input returns an empty list before the config is read or parsed.
        if (orgCards == null || orgCards.size() == 0) {
            return filterCards;
        }

        String config = AdCache.getConfigJson();
        // The cached config JSON is parsed on every call; when parsing yields null, no card is
        // kept.
        XiaomaConfigResponse configResponse = new GsonBuilder().create().fromJson(config, XiaomaConfigResponse.class);
        if (configResponse == null) {
            return filterCards;
        }

        // 将配置中的卡片类型映射为渠道id
        List<XiaomaConfigResponse.CardListEntity> cardListEntities = configResponse.getCardList();
        // With a config listing aliCard and goldCard, realCards becomes [1, 4], so a card with
        // channel id 3 is dropped. Unknown config names add nothing.
        for (XiaomaConfigResponse.CardListEntity entity : cardListEntities) {
            if ("aliCard".equals(entity.getCardNo())) {
                realCards.add(1);
            } else if ("selfCard".equals(entity.getCardNo())) {
                realCards.add(3);
            } else if ("goldCard".equals(entity.getCardNo())) {
                realCards.add(4);
            }
        }

        for (BusCard card : orgCards) {
            if (realCards.contains(card.getChannelId())) {
                filterCards.add(card);
            }
        }
        // Kept cards retain their original order.
        return filterCards;
    }

    private void bindTakeBusHeader(BaseRecycleViewHolder holder){
        TextView tvHeadType = holder.getView(R.id.tv_head_type);
        TextView textNum = holder.getView(R.id.tv_num);
        tvHeadType.setText(R.string.take_bus_ticket);
        if (couponTickets.size() > 0) {
            textNum.setText(Constant.AppContextHolder.getContext().getString(R.string.card_pack_num, couponTotal));
            textNum.setVisibility(View.VISIBLE);
        } else {
            textNum.setVisibility(View.INVISIBLE);
        }
        textNum.setOnClickListener(new TakeBusTicketMoreClickListener(this));
    }

    /**
     * Clearing and refilling keeps the same list instance; no notification is sent here.
     */
    public void setBusCards(List<BusCard> busCards) {
        this.busCards.clear();
        this.busCards.addAll(filterCards(busCards));
    }

    public void setCommercialTickets(List<CommercialTenantBody> commercialTickets, int totalNum) {
        this.commercialTickets.clear();
        // Keeps at most the first three tickets: 5 tickets keep indexes 0–2, and 2 tickets keep
        // both. The total is stored separately for the header.
        int num = 3;
        if (commercialTickets.size() <= 3) {
            num = commercialTickets.size();
        }
        this.commercialTickets.addAll(commercialTickets.subList(0, num));
        commercialTotal = totalNum;
    }

    public void setCouponTickets(List<CouponCommonBody> couponTickets, int totalNum) {
        this.couponTickets.clear();
        // Same three-item cap as the merchant tickets, with the server total kept for the header
        // count.
        int num = 3;
        if (couponTickets.size() <= 3) {
            num = couponTickets.size();
        }
        this.couponTickets.addAll(couponTickets.subList(0, num));
        couponTotal = totalNum;
    }

    @Override
    public int getItemCount() {
        // Three headers, plus the cards, plus each ticket section's size or 1 for its empty row.
        // For 2 cards, no coupons and 3 merchant tickets: 3 + 2 + 1 + 3 = 9.
        int num = 0;
        // 3种header
        num += 3;
        num += busCards.size();
        num += (couponTickets.size() == 0 ? 1 : couponTickets.size());
        num += (commercialTickets.size() == 0 ? 1 : commercialTickets.size());
        return num;
    }

    @Override
    public int getItemViewType(int position) {
        // 按顺序放置为：
        // 卡包header、卡片部分、
        // 乘车券header、乘车券部分（为空时占一项空视图）、
        // 商票header、商票部分（为空时占一项空视图）
        if (position == 0) {
            return TYPE_CARD_HEADER;
        }

        // With N cards, positions 1..N are cards, and N + 1 is the coupon header.
        if (position > 0 && position <= busCards.size()) {
            return TYPE_CARD;
        }

        if (position == busCards.size() + 1) {
            return TYPE_TAKE_BUS_HEADER;
        }

        // With no coupons, N + 2 is the empty coupon row and N + 3 the merchant header, and later
        // positions are merchant rows. For N = 2: 4 is empty, 5 is the header, and 6–8 are
        // tickets.
        if (couponTickets.size() == 0) {
            if (position == busCards.size() + 1 + 1) {
                return TYPE_TAKE_BUS_EMPTY;
            } else if (position == busCards.size() + 1 + 1 + 1) {
                return TYPE_COMMERCIAL_HEADER;
            } else {
                if (commercialTickets.size() == 0) {
                    return TYPE_COMMERCIAL_EMPTY;
                } else {
                    return TYPE_COMMERCIAL_TICKET;
                }
            }
        } else {
            // With C coupons, positions N + 2 through N + C + 1 are coupons, and N + C + 2 is the
            // merchant header.
            if (position > busCards.size() + 1 && position < busCards.size() + 1 + couponTickets.size() + 1) {
                return TYPE_TAKE_BUS_TICKET;
            }

            if (position == busCards.size() + 1 + couponTickets.size() + 1) {
                return TYPE_COMMERCIAL_HEADER;
            }

            // Positions after the merchant header are its tickets, or its single empty row when
            // there are none.
            if (commercialTickets.size() == 0) {
                return TYPE_COMMERCIAL_EMPTY;
            } else {
                return TYPE_COMMERCIAL_TICKET;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        // The type is recomputed from the current lists, which matches the holder's type as long
        // as the lists have not changed since the last refresh.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CARD_HEADER:
                bindCardHeader(holder);
                break;
            case TYPE_CARD:
                // Subtracting 1 skips the card header.
                bindBusCard(holder, busCards.get(position - 1));
                break;
            case TYPE_TAKE_BUS_HEADER:
                bindTakeBusHeader(holder);
                break;
            case TYPE_TAKE_BUS_TICKET:
                // Subtracting 2 skips the card and coupon headers, along with the cards: for N =
                // 2, position 4 maps to coupon 0.
                bindCouponTicket(holder, couponTickets.get(position - 2 - busCards.size()));
                break;
            case TYPE_TAKE_BUS_EMPTY:
                // The buy button is shown, with its listener, only when the cached flag enables
                // ticket buying. Otherwise it is set INVISIBLE on each bind so recycled rows don't
                // keep it.
                if (AdCache.isBuyTicketEnabled()){
                    holder.getView(R.id.btn_buy_ticket).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_buy_ticket).setOnClickListener(new BuyTicketClickListener(this));
                }else{
                    holder.getView(R.id.btn_buy_ticket).setVisibility(View.INVISIBLE);
                }
                break;
            case TYPE_COMMERCIAL_HEADER:
                bindCommercialHeader(holder);
                break;
            case TYPE_COMMERCIAL_TICKET:
                // Skips three headers, the cards, and the coupon section, which counts as 1 when
                // empty. For N = 2 and no coupons, position 6 maps to 6 − 3 − 2 − 1 = 0.
                bindCommercialTicket(holder, commercialTickets.get(position - 3 - busCards.size() - (couponTickets.size() == 0 ? 1 : couponTickets.size())));
                break;
            case TYPE_COMMERCIAL_EMPTY:
                // The empty merchant row has no data to bind.
                break;
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the pay-way adapters, this inflates against the parent without attaching, so each
        // row's layout params are resolved by the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(viewType), parent, false);
        return new BaseRecycleViewHolder(view);
    }
}

/*
 * Drives a list that shows either saved history entries (Transfer, with start and end positions)
 * or plan entries (RenteVoBean), never both at once, in a single row layout whose history section
 * or plan section is made visible per row. The showHistory flag picks which list getDataCount,
 * onBindViewHolder and the bind methods read. Optional header and footer views each add one row,
 * at the start and at the end. Callers fill a list with setHistoryData or setPlanData, choose the
 * mode and then notify the adapter. History taps reach the TransferClickListener, and plan titles
 * are rendered from HTML with an icon getter.
 */
package com.fenvolin.bus.homemodule.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.fenvolin.bus.homemodule.entity.RenteVoBean;
import com.zt.publicmodule.core.model.Transfer;
import com.zt.publicmodule.core.widget.recycleview.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XiaomaRenteVoAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    /**
     * Both lists are created empty in the constructor, and the methods here only clear or refill
     * them in place.
     */
    List<Transfer> historyList;
    private List<RenteVoBean> planList;

    Activity activity;
    TransferClickListener listener;
    /**
     * Starts true, so history is shown until setShowHistory(false) is called; setFooterView
     * switches back to history as well.
     */
    private boolean showHistory = true;

    public XiaomaRenteVoAdapter(
            Activity activity
    ) {
        this.activity = activity;
        historyList = new ArrayList<>();
        planList = new ArrayList<>();

    }

    /**
     * Prepares the shared row for history mode by hiding the plan section and showing the history
     * section; position is the data index, already shifted past any header.
     */
    private void bindHistoryItem(BaseRecycleViewHolder holder, int position) {
        RelativeLayout line_plan_tail = (RelativeLayout) holder.getView(R.id.line_plan_tail);
        line_plan_tail.setVisibility(View.GONE);
        LinearLayout linear_history = (LinearLayout) holder.getView(R.id.linear_history);
        linear_history.setVisibility(View.VISIBLE);
        TextView histroy_start = (TextView) holder.getView(R.id.histroy_start);
        TextView histroy_end = (TextView) holder.getView(R.id.histroy_end);
        LinearLayout linear_history_tail = (LinearLayout) holder.getView(R.id.linear_history);
        if (historyList != null && historyList.size() > 0) {
            linear_history_tail.setVisibility(View.VISIBLE);
            Transfer transfer = historyList.get(position);
            histroy_start.setText(transfer.getStartPosition());
            histroy_end.setText(transfer.getEndPosition());
        }
        // The handler keeps the index, not the Transfer, so a tap looks up whatever historyList
        // holds at that index when it fires.
        linear_history.setOnClickListener(new HistoryItemClickHandler(this, position));
    }

    /**
     * Prepares the shared row for plan mode: the title as HTML with inline icons, the subtitle as
     * plain text, and up to four badge slots driven by the bean's rightTag.
     */
    private void bindPlanItem(BaseRecycleViewHolder holder, int position) {
        LinearLayout linear_history = (LinearLayout) holder.getView(R.id.linear_history);
        linear_history.setVisibility(View.GONE);
        RelativeLayout line_plan_tail = (RelativeLayout) holder.getView(R.id.line_plan_tail);
        line_plan_tail.setVisibility(View.VISIBLE);
        TextView discribleView = (TextView) holder.getView(R.id.discribleView);
        TextView distanceView = (TextView) holder.getView(R.id.distanceView);
        ImageView lineOneType = (ImageView) holder.getView(R.id.line_one_type);
        ImageView lineTwoType = (ImageView) holder.getView(R.id.line_two_type);
        ImageView lineThreeType = (ImageView) holder.getView(R.id.line_three_type);
        ImageView lineFourType = (ImageView) holder.getView(R.id.line_four_type);
        discribleView.setText(Html.fromHtml(planList.get(position).getTitle(), imageGetter, null));
        distanceView.setText(planList.get(position).getSubTitle());
        if (!TextUtils.isEmpty(planList.get(position).getRightTag())) {
            String rightTag = planList.get(position).getRightTag();
            RenteVoBean renteVoBean = planList.get(position);
            // tags: 0 fastest, 1 least walking, 2 fewest transfers, 3 cheapest (hidden)
            String[] tags = rightTag.split("-");
            // Tags are sorted as strings, so badges take a fixed order whatever order they were
            // given in; for single-digit tags string order matches numeric order. Example:
            // rightTag "2-0" splits to [2, 0], sorts to [0, 2], and puts the fastest badge in slot
            // one and the fewest-transfers badge in slot two.
            Arrays.sort(tags);
            if (tags != null && tags.length > 0) {
                // The number of tags decides how many slots become visible, then each slot takes
                // the badge for its tag; a tag of 3 hides its slot again, so "0-3" leaves only
                // slot one showing.
                if (tags.length == 1) {
                    lineOneType.setVisibility(View.VISIBLE);
                    lineTwoType.setVisibility(View.GONE);
                    lineThreeType.setVisibility(View.GONE);
                    lineFourType.setVisibility(View.GONE);
                    switch (tags[0]) {
                        case "0":
                            lineOneType.setVisibility(View.VISIBLE);
                            lineOneType.setImageResource(R.drawable.line_plan_fastest);
                            break;
                        case "1":
                            lineOneType.setVisibility(View.VISIBLE);
                            lineOneType.setImageResource(R.drawable.line_plan_walk_least);
                            break;
                        case "2":
                            lineOneType.setVisibility(View.VISIBLE);
                            lineOneType.setImageResource(R.drawable.line_plan_trans_least);
                            break;
                        case "3":
                            lineOneType.setVisibility(View.GONE);
                            lineOneType.setImageResource(R.drawable.line_plan_cost_least);
                            break;
                    }
                } else if (tags.length == 2) {
                    lineOneType.setVisibility(View.VISIBLE);
                    lineTwoType.setVisibility(View.VISIBLE);
                    lineThreeType.setVisibility(View.GONE);
                    lineFourType.setVisibility(View.GONE);
                    if (tags[0].equals("0")) {
                        lineOneType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[0].equals("1")) {
                        lineOneType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[0].equals("2")) {
                        lineOneType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[0].equals("3")) {
                        lineOneType.setVisibility(View.GONE);
                    }
                    if (tags[1].equals("0")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[1].equals("1")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[1].equals("2")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[1].equals("3")) {
                        lineTwoType.setVisibility(View.GONE);
                    }
                } else if (tags.length == 3) {
                    lineOneType.setVisibility(View.VISIBLE);
                    lineTwoType.setVisibility(View.VISIBLE);
                    lineThreeType.setVisibility(View.VISIBLE);
                    lineFourType.setVisibility(View.GONE);
                    if (tags[0].equals("0")) {
                        lineOneType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[0].equals("1")) {
                        lineOneType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[0].equals("2")) {
                        lineOneType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[0].equals("3")) {
                        lineOneType.setVisibility(View.GONE);
                    }
                    if (tags[1].equals("0")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[1].equals("1")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[1].equals("2")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[1].equals("3")) {
                        lineTwoType.setVisibility(View.GONE);
                    }
                    if (tags[2].equals("0")) {
                        lineThreeType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[2].equals("1")) {
                        lineThreeType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[2].equals("2")) {
                        lineThreeType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[2].equals("3")) {
                        lineThreeType.setVisibility(View.GONE);
                    }
                } else if (tags.length == 4) {
                    lineOneType.setVisibility(View.VISIBLE);
                    lineTwoType.setVisibility(View.VISIBLE);
                    lineThreeType.setVisibility(View.VISIBLE);
                    lineFourType.setVisibility(View.VISIBLE);
                    if (tags[0].equals("0")) {
                        lineOneType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[0].equals("1")) {
                        lineOneType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[0].equals("2")) {
                        lineOneType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[0].equals("3")) {
                        lineOneType.setVisibility(View.GONE);
                        lineOneType.setImageResource(R.drawable.line_plan_cost_least);
                    }
                    if (tags[1].equals("0")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[1].equals("1")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[1].equals("2")) {
                        lineTwoType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[1].equals("3")) {
                        lineTwoType.setVisibility(View.GONE);
                    }
                    if (tags[2].equals("0")) {
                        lineThreeType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[2].equals("1")) {
                        lineThreeType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[2].equals("2")) {
                        lineThreeType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[2].equals("3")) {
                        lineThreeType.setVisibility(View.GONE);
                    }
                    if (tags[3].equals("0")) {
                        lineFourType.setImageResource(R.drawable.line_plan_fastest);
                    } else if (tags[3].equals("1")) {
                        lineFourType.setImageResource(R.drawable.line_plan_walk_least);
                    } else if (tags[3].equals("2")) {
                        lineFourType.setImageResource(R.drawable.line_plan_trans_least);
                    } else if (tags[3].equals("3")) {
                        lineFourType.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // TextUtils.isEmpty is true for both null and "", so a plan with no rightTag shows no
            // badges at all.
            lineOneType.setVisibility(View.GONE);
            lineTwoType.setVisibility(View.GONE);
            lineThreeType.setVisibility(View.GONE);
            lineFourType.setVisibility(View.GONE);
        }
        // Plan rows get their click handler on the plan section and history rows on the history
        // section, so only the section that is visible responds.
        line_plan_tail.setOnClickListener(new PlanItemClickHandler(this, position));
    }

    /**
     * Field initialisers run before the constructor body, but the getter reads activity only when
     * it is called, by which time the constructor has set it.
     */
    private Html.ImageGetter imageGetter = new PlanIconImageGetter(this);

    /**
     * Counts only the rows of the current mode; header and footer are added on top by
     * getItemCount.
     */
    private int getDataCount() {
        if (showHistory) {
            return historyList.size();
        } else {
            return planList.size();
        }
    }

    /**
     * Reports an insertion at position 0, which moves every data row down by one; onBindViewHolder
     * then subtracts one to find each row's data index.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setListener(TransferClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list into planList in place without notifying, so the caller has to notify
     * the adapter afterwards for the rows to change; a null list makes the ArrayList copy throw.
     */
    public void setPlanData(List<RenteVoBean> list) {
        planList.clear();
        planList.addAll(new ArrayList<RenteVoBean>(list));
    }

    /**
     * Changing the mode does not notify either; the visible rows stay as they are until the caller
     * notifies.
     */
    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    /**
     * Unlike setPlanData, this clears and redraws at once.
     */
    public void clearPlanData() {
        planList.clear();
        notifyDataSetChanged();
    }

    public void setHistoryData(List<Transfer> list) {
        historyList.clear();
        historyList.addAll(new ArrayList<Transfer>(list));
    }


    public void clearHistoryData() {
        historyList.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds one row for each of header and footer that is set; for example, 3 data items with both
     * set give 5 rows.
     */
    @Override
    public int getItemCount() {
        if (headerView == null && footerView == null) {
            return getDataCount();
        } else if (headerView == null && footerView != null) {
            return getDataCount() + 1;
        } else if (headerView != null && footerView == null) {
            return getDataCount() + 1;
        }
        return getDataCount() + 2;
    }

    /**
     * With neither header nor footer, every row is an item. Otherwise row 0 is the header when one
     * is set, and the last row is the footer when one is set.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return ITEM_TYPE_ITEM;
        }
        if (headerView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        // Continuing that example, position 4 is the footer and positions 1 to 3 are items.
        if (footerView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_ITEM;
    }

    /**
     * Header and footer are held as ready-made views and wrapped directly in holders, and a view
     * can have only one parent, so each can fill only one row.
     */
    private View headerView;
    private View footerView;
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_FOOTER = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        // Header and footer rows carry no data, so binding skips them.
        if (getItemViewType(position) == ITEM_TYPE_HEADER)
            return;
        if (getItemViewType(position) == ITEM_TYPE_FOOTER)
            return;
        // The data index is the adapter position minus one when row 0 holds the header.
        // For example, position 3 binds item 2.
        int pos = headerView != null ? position - 1 : position;
        // The bind method is picked by the current mode, not by view type, because both modes
        // share the ITEM_TYPE_ITEM layout.
        if (showHistory) {
            bindHistoryItem(holder, pos);
        } else {
            bindPlanItem(holder, pos);
        }
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer holder is built only while that view is set; every other request
        // inflates a new item_line_plan row.
        if (headerView != null && viewType == ITEM_TYPE_HEADER) {
            return new BaseRecycleViewHolder(headerView);
        }
        if (footerView != null && viewType == ITEM_TYPE_FOOTER) {
            return new BaseRecycleViewHolder(footerView);
        }

        return new BaseRecycleViewHolder(LayoutInflater
                .from(activity).inflate(R.layout.item_line_plan, null));
    }

    /**
     * Reports the removal at the footer's index before clearing the field, because getItemCount
     * counts the footer only while footerView is set; doing it the other way round would point one
     * row too early.
     */
    public void removeFooterView() {
        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
            footerView = null;
        }
    }

    /**
     * The footer is stored first so that getItemCount includes it and the insertion is reported at
     * the new last row; the mode is also forced to history.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        showHistory = true;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Implemented by the host to handle a tapped history entry; set through setListener, and it
     * may remain null.
     */
    public interface TransferClickListener {

        void onTransferClick(Transfer transfer);
    }

    /**
     * Fetches the Transfer from historyList at tap time and passes it on only when a listener is
     * set.
     */
    class HistoryItemClickHandler implements View.OnClickListener {

        XiaomaRenteVoAdapter planAdapter;
        int position;

        public HistoryItemClickHandler(XiaomaRenteVoAdapter planAdapter, int position) {
            this.planAdapter = planAdapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Transfer mTransfer = historyList.get(position);
            if (listener != null) {
                listener.onTransferClick(mTransfer);
            }
        }
    }

    class PlanIconImageGetter implements Html.ImageGetter {
        XiaomaRenteVoAdapter planAdapter;

        public PlanIconImageGetter(XiaomaRenteVoAdapter planAdapter) {
            this.planAdapter = planAdapter;
        }

        /**
         * Ignores the img source and always returns drawable_bg sized to its intrinsic width and
         * height; a drawable keeps empty bounds until setBounds is called, so without this step
         * the inline icon would take up no space.
         */
        @Override
        public Drawable getDrawable(String source) {
            Drawable d = null;
            d = ContextCompat.getDrawable(activity, R.drawable.drawable_bg);
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
            return d;
        }
    }
}

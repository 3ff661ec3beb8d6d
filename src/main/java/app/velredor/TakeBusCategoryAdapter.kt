package app.velredor

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.code.R
import com.fenvolin.code.model.TakeVelreDor
import com.fenvolin.code.model.TakeVelreDorCategory
import com.fenvolin.common.utils.DateUtil
import com.fenvolin.common.utils.SchemeUtils
import java.text.DecimalFormat
import java.text.NumberFormat

class TakeBusCategoryAdapter(layoutResId: Int) :
    BaseQuickAdapter<TakeVelreDorCategory, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: TakeVelreDorCategory) {
        val layContainer = helper.getView<LinearLayout>(R.id.ll_layout)
        val tvHeader = helper.getView<TextView>(R.id.tv_header)
        val layContent = helper.getView<LinearLayout>(R.id.ll_container)

        val record = item.getmCategoryItem()
        // A null or empty record list hides the whole category container.
        if (record != null && !record.isEmpty()) {
            layContainer.visibility = View.VISIBLE
            tvHeader.text = item.getmCategoryName()
            bindRecords(layContent, record)
        } else {
            layContainer.visibility = View.GONE
        }
    }

    fun bindRecords(layout: LinearLayout, records: List<TakeVelreDor>) {
        // Rows are appended on each bind, so earlier rows from a recycled holder must be removed
        // first.
        if (layout.childCount > 0) {
            layout.removeAllViews()
        }
        for (re in records) {
            val view = View.inflate(layout.context, R.layout.item_take_bus, null)
            // Each listener captures its own record and passes it under the key "TakeVelreDor".
            view.setOnClickListener {
                SchemeUtils.startCommonJump(
                    "/code/BalanceRecordDetailActivity",
                    params = mapOf("TakeVelreDor" to re)
                )
            }
            val transTypeView = view.findViewById<TextView>(R.id.trans_type)
            val transTimeView = view.findViewById<TextView>(R.id.trans_time)
            val payResultView = view.findViewById<TextView>(R.id.pay_result)
            val tvMoney = view.findViewById<TextView>(R.id.tv_money)
            transTimeView.text = DateUtil.getStringDateWithMDHS(re.getActualOrderTime())
            transTypeView.text = "太原电子公交卡"
            // Only statuses 100 and 13 set the result text and colour. Any other status keeps the
            // layout's defaults, since each row is freshly inflated.
            if (100 == re.getStatus()) {
                payResultView.text = "支付成功"
                payResultView.setTextColor(Color.parseColor("#999999"))
            } else if (13 == re.getStatus()) {
                payResultView.text = "支付失败"
                payResultView.setTextColor(Color.parseColor("#FF3B30"))
            }
            // For example, a pay price of 250 gives "2.5", which is formatted and shown as "-
            // 2.50".
            var price = (re.getPayPrice() / 100.0).toString()
            tvMoney.text = "- " + formatPrice(price, "#0.00")
            layout.addView(view)

        }
    }

    fun formatPrice(price: String, formatStr: String): String {
        val df: NumberFormat = DecimalFormat(formatStr)
        var value = 0.0
        // A string that cannot be parsed falls back to 0.0 and is shown as "0.00".
        try {
            value = price.toDouble()
        } catch (e: Exception) {
        }
        return df.format(value)
    }


}

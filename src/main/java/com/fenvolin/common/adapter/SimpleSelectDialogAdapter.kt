/*
 * Shows a list of text actions in a RecyclerView and colours the rows whose text also appears in
 * the warning list. The Context is taken when the adapter is attached to a RecyclerView, so view
 * creation and binding must happen only while it is attached. A click on a row's text reports the
 * clicked view and the row position to the listener.
 */
package com.fenvolin.common.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolin.common.R

class SimpleSelectDialogAdapter(
    private var mActions: MutableList<String>?,
    private var mWarningActions: MutableList<String>?,
    private var color: Int? = null
) : RecyclerView.Adapter<SimpleSelectDialogAdapter.SimpleViewHolder>() {
    private var mContext: Context? = null
    private var onItemClickListener: ((View, Int) -> Unit)? = null

    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var vDivider: View = itemView.findViewById(R.id.v_divider)
    }

    /**
     * Empty strings are never warnings, and a null or empty warning list always gives false, so
     * only an exact match in a non-empty list counts.
     */
    private fun isWarning(s: String): Boolean {
        return if (TextUtils.isEmpty(s))
            false
        else
            mWarningActions?.takeIf { it.isNotEmpty() }?.contains(s) ?: false
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mContext = recyclerView.context
    }

    /**
     * clear() empties the list objects the caller passed in, because they are stored by reference
     * and not copied; getItemCount then returns 0 until setData supplies new lists.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mActions?.apply {
            clear()
            mActions = null
        }
        mWarningActions?.apply {
            clear()
            mWarningActions = null
        }
        if (mContext != null) {
            mContext = null
        }
    }

    fun setData(actions: MutableList<String>?, warningActions: MutableList<String>?) {
        this.mActions = actions
        this.mWarningActions = warningActions
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val mAction = mActions!![position]
        holder.tvName.text = mAction
        // Warning rows use the `color` resource if one was given and app_red if not; all other
        // rows use common_text_black. `color` goes to Resources.getColor, so it must be a colour
        // resource id and not a colour value.
        holder.tvName.setTextColor(
            if (isWarning(mAction))
                if (color == null) mContext!!.resources.getColor(R.color.app_red) else mContext!!.resources.getColor(
                    color!!
                )
            else
                mContext!!.resources.getColor(R.color.common_text_black)
        )
        // Only the last row hides its divider: with 3 actions, position 2 gets GONE and positions
        // 0 and 1 stay VISIBLE.
        holder.vDivider.visibility = if (position == mActions!!.size - 1) View.GONE else View.VISIBLE

        holder.tvName.setOnClickListener {
            onItemClickListener?.invoke(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Passing parent with attachToRoot false keeps the item layout's own layout params without
        // adding the view to the list.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.simple_select_dialog_item, parent, false)
        return SimpleViewHolder(view)
    }

    override fun getItemCount() = mActions?.size ?: 0

    fun setOnItemClickListener(onItemClickListener: ((View, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

}

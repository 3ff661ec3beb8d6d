/*
 * Shows a paged pop-up of ConfigBlock items in a ViewPager, with a row of dot views under it that
 * follows the current page. The Builder or the chained setters store the blocks, a dismiss flag
 * and a click listener on the dialog. bindView then builds the adapter and the dots from whichever
 * list is held at that moment, so the setters must run before the view is bound. A page listener
 * moves the highlight between dots, and dot views taken out of the container are queued for reuse.
 */
package com.fenvolin.common.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.fenvolin.common.R
import com.fenvolin.common.adapter.NewActivitiesPageAdapter
import com.fenvolin.common.databinding.DialogNewActivitiesAlertBinding
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.model.ConfigBlock
import java.util.LinkedList

class NewActivitiesAlertDialog : BaseDialog<DialogNewActivitiesAlertBinding>() {

    override fun getLayout(): Int {
        return layoutRes
    }

    override fun getFragmentTag(): String {
        return "NewActivitiesAlertDialog"
    }

    private lateinit var vpImages: ViewPager
    private lateinit var llIndicator: LinearLayout
    private lateinit var ivClose: ImageView
    /**
     * Queue of dot views removed from the indicator container; getIndicatorView takes from it
     * before making new views, and a click that dismisses the dialog empties it.
     */
    private val mIndicatorViewCache = LinkedList<View>()
    private val layoutRes = R.layout.dialog_new_activities_alert
    /**
     * Index of the dot drawn wide and selected; initIndicator reads it for the starting dot and
     * onPageSelected moves it.
     */
    private var mVpCurrentIndex = 0
    private var mConfigBlocks = mutableListOf<ConfigBlock>()
    /**
     * When false, neither the close icon nor a page button dismisses the dialog.
     */
    private var mClickButtonDismiss = true
    private var mButtonClick: OnButtonClickListener? = null

    override fun bindView(view: View) {
        super.bindView(view)
        ivClose = mBinding!!.root.findViewById(R.id.new_activities_close)
        vpImages = mBinding!!.root.findViewById(R.id.vp_images)
        llIndicator = mBinding!!.root.findViewById(R.id.ll_indicator)

        // The adapter and the dot count both come from the list held at bind time, so pages and
        // dots match.
        val adapter = NewActivitiesPageAdapter(mConfigBlocks)
        vpImages.adapter = adapter
        vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Going from page 0 to page 2 of 3: dot 0 returns to the unselected background at
            // getPx(3f) width, dot 2 takes the selected background at getPx(10f) width, and the
            // index becomes 2.
            override fun onPageSelected(position: Int) {
                val size = llIndicator.childCount
                // With one page or none the container has no children, so nothing changes; the
                // check also keeps getChildAt from being asked for a dot past the end.
                if (position < size && mVpCurrentIndex < size) {
                    //将之前的指示器改为未选中背景
                    val previousDot = llIndicator.getChildAt(mVpCurrentIndex)
                    previousDot.setBackgroundResource(R.drawable.bg_indicator_unselect)
                    //将之前的指示器宽度缩短
                    val layoutParams = previousDot.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width = getPx(3f).toInt()
                    previousDot.layoutParams = layoutParams

                    //将对应位置的指示器改为选中背景
                    val selectedDot = llIndicator.getChildAt(position)
                    selectedDot.setBackgroundResource(R.drawable.bg_indicator_selected)
                    //将对应位置的指示器加宽
                    val layoutParams2 = selectedDot.layoutParams as LinearLayout.LayoutParams
                    layoutParams2.width = getPx(10f).toInt()
                    selectedDot.layoutParams = layoutParams2
                    mVpCurrentIndex = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Runs after vpImages is assigned, because new dot views are created with the ViewPager's
        // context.
        initIndicator(mConfigBlocks.size, llIndicator)

        adapter.setOnButtonClick(object : NewActivitiesPageAdapter.OnButtonClickListener {
            override fun onItemClick(position: Int) {
                // Only a single-block dialog closes from a page button; with several pages the
                // click is just forwarded, and the listener is called either way.
                if (mConfigBlocks.size == 1 && mClickButtonDismiss) {
                    mIndicatorViewCache.clear()
                    dismiss()
                }
                mButtonClick?.onItemClick(position)
            }
        })

        //关闭页面
        ivClose.setOnClickListener {
            if (mClickButtonDismiss) {
                mIndicatorViewCache.clear()
                dismiss()
            }
        }
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator(size: Int, llIndicatorContainer: LinearLayout) {
        // Current children are queued before the container is cleared, so a second bind reuses
        // them instead of creating new views.
        val count = llIndicatorContainer.childCount
        for (i in 0 until count) {
            mIndicatorViewCache.offer(llIndicatorContainer.getChildAt(i))
        }
        //先清空indicator容器中所有的view
        llIndicatorContainer.removeAllViews()
        //如果size不大于1，则不需要动态向Indicator容器中添加子View了
        if (size <= 1) {
            return
        }

        //循环向Indicator容器中添加View
        for (i in 0 until size) {
            //使用view视图来做圆点
            val indicator: View = getIndicatorView()

            //设置每一个view的宽度和高度
            val layoutParams: LinearLayout.LayoutParams = if (i == mVpCurrentIndex) {
                LinearLayout.LayoutParams(getPx(10f).toInt(), getPx(3f).toInt())
            } else {
                LinearLayout.LayoutParams(getPx(3f).toInt(), getPx(3f).toInt())
            }
            if (i == mVpCurrentIndex) {
                //当前位置使用选中背景
                indicator.setBackgroundResource(R.drawable.bg_indicator_selected)
            } else {
                //其他位置使用未选中背景
                indicator.setBackgroundResource(R.drawable.bg_indicator_unselect)
            }
            // The first dot gets no left margin, so the gaps fall only between dots.
            if (i != 0) {
                //设置每个子view的leftMargin属性
                layoutParams.leftMargin = 3
            }
            indicator.layoutParams = layoutParams
            llIndicatorContainer.addView(indicator, layoutParams)
        }
    }

    private fun getIndicatorView(): View {
        // poll returns null on an empty queue, and only then is a new plain View created.
        var indicator = mIndicatorViewCache.poll()
        if (indicator == null) {
            indicator = View(vpImages.context)
        }
        return indicator
    }

    class Builder : BaseBuilder<NewActivitiesAlertDialog, Builder>() {
        private var mConfigBlocks = mutableListOf<ConfigBlock>()
        private var mClickButtonDismiss = true
        private var mButtonClick: OnButtonClickListener? = null

        override fun setDefaultAttrs() {
            setPosition(Gravity.CENTER_HORIZONTAL).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setHorizontalMargin(50)
        }

        override fun create(): NewActivitiesAlertDialog {
            val dialog = NewActivitiesAlertDialog()
            // Each stored value goes into a fresh dialog through its setters; the block list is
            // passed as the same object, not a copy.
            dialog.setClickButtonDismiss(mClickButtonDismiss)
                .setConfigBlocks(mConfigBlocks).setOnButtonClick(mButtonClick)
            return dialog
        }

        fun setConfigBlocks(mConfigBlocks: MutableList<ConfigBlock>): Builder {
            this.mConfigBlocks = mConfigBlocks
            return this
        }

        fun setOnButtonClick(clickListener: OnButtonClickListener?): Builder {
            mButtonClick = clickListener
            return this
        }

        fun setClickButtonDismiss(clickButtonDismiss: Boolean): Builder {
            mClickButtonDismiss = clickButtonDismiss
            return this
        }
    }

    interface OnButtonClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Only the field is replaced, so a list set after bindView does not reach the adapter or the
     * dots already built.
     */
    fun setConfigBlocks(mConfigBlocks: MutableList<ConfigBlock>): NewActivitiesAlertDialog {
        this.mConfigBlocks = mConfigBlocks
        return this
    }

    fun setOnButtonClick(clickListener: OnButtonClickListener?): NewActivitiesAlertDialog {
        mButtonClick = clickListener
        return this
    }

    fun setClickButtonDismiss(clickButtonDismiss: Boolean): NewActivitiesAlertDialog {
        mClickButtonDismiss = clickButtonDismiss
        return this
    }
}

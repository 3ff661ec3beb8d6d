/*
 * Builds the shared dialogs and bottom pickers used across the app. Each function copies its
 * arguments into a new builder for one dialog type, adds fixed styling, and returns the result of
 * build(). The functions hold no state between them. Nothing here calls show, so showing the
 * result is left to the caller. The date and options pickers also restyle their own dialog window
 * after build() so they sit as a sheet at the bottom.
 */
package com.fenvolin.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenvolin.common.R
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.DateUtil
import builder.OptionsPickerBuilder
import builder.DatePickerBuilder
import listener.OptionsSelectListener
import listener.Settings
import listener.DateSelectListener
import listener.DateSettings
import picker.OptionsPicker
import picker.DatePicker

/**
 * Has no fields, so each call starts from a fresh builder, and calls cannot affect one another.
 */
object DialogFactory {

    @JvmStatic
    @JvmOverloads
    fun createAlertDialog(
        title: String?,
        content: String?,
        positiveBtn: String?,
        negativeBtn: String?,
        listener: CommonAlertDialog.OnButtonClickListener? = null,
        canCancel: Boolean = true,
        touchOutSideCancel: Boolean = true,
        onDismissListener: BaseDialog.OnDismissListener? = null,
        onCancelListener: BaseDialog.OnCancelListener? = null,
    ): CommonAlertDialog {
        val builder = CommonAlertDialog.Builder()
        // Only the width is fixed here: 280 is passed through getPx. The listeners are forwarded
        // as given, including null.
        builder.setTitle(title)
            .setContent(content)
            .setCanCancel(canCancel)
            .setTouchOutSideCancel(touchOutSideCancel)
            .setWidth(280.getPx())
            .setPositiveBtn(positiveBtn)
            .setNegativeBtn(negativeBtn)
            .setButtonClick(listener)
            .setOnDismissListener(onDismissListener)
            .setOnCancelListener(onCancelListener)
        return builder.build()
    }

    /**
     * Every argument is forwarded unchanged; position defaults to 1, the size defaults to
     * WRAP_CONTENT in both directions, and both margins default to 0.
     */
    @JvmStatic
    @JvmOverloads
    fun createCustomViewDialog(
        customView: View,
        position: Int = 1,
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        touchOutSideCancel: Boolean = true,
        horizontalMargin: Int = 0,
        verticalMargin: Int = 0,
    ): CustomViewDialog {
        return CustomViewDialog.Builder()
            .setContentView(customView)
            .setWidth(width)
            .setHeight(height)
            .setHorizontalMargin(horizontalMargin)
            .setVerticalMargin(verticalMargin)
            .setPosition(position)
            .setTouchOutSideCancel(touchOutSideCancel)
            .build()
    }

    @JvmStatic
    fun createDatePicker(
        activity: Activity,
        startDate: String? = null,
        endDate: String? = null,
        selectedDate: String? = null,
        settings: DateSettings? = null,
        listener: DateSelectListener? = null
    ): DatePicker {
        var startLocalDate: String? = startDate
        var endLocalDate: String? = endDate
        var selected: String? = selectedDate
        // A null start is replaced with DateUtil.getDiffYearDateBefore(10), and a null end with
        // today's date.
        if (startLocalDate == null) {
            startLocalDate = DateUtil.getDiffYearDateBefore(10)
        }
        if (endLocalDate == null) {
            endLocalDate = DateUtil.getTodayDate()
        }
        // With all three dates null, the selection and the range end both come from getTodayDate,
        // so the wheel opens on the last selectable day.
        if (selected == null) {
            selected = DateUtil.getTodayDate()
        }
        // The six flags match the six labels set below, so only the first three columns are shown.
        // The text offsets move the first column by 45 and the third by -45. The colour 0 is fully
        // transparent, so the title bar and the area outside the sheet get no tint. The strings
        // given to transDateToCalendar must be in whatever format DateUtil expects.
        val pickerView = DatePickerBuilder(activity, settings)
            .setShownFields(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setButtonTextSize(18)
            .setTitleSize(14)
            .setTitleText("")
            .setOutSideCancelable(true)
            .setCyclic(true)
            .setDividerColor(activity.resources.getColor(R.color.divider_light))
            .setTitleBgColor(0)
            .setSubmitColor(activity.resources.getColor(R.color.app_orange))
            .setCancelColor(activity.resources.getColor(R.color.text_dark_gray))
            .setTitleColor(0)
            .setBgColor(activity.resources.getColor(R.color.layer_gray))
            .setItemVisibleCount(7)
            .setTextColorCenter(activity.resources.getColor(R.color.common_text_black))
            .setTextColorOut(activity.resources.getColor(R.color.common_text_black))
            .setSelectListener(listener)
            .setDialog(true)
            .setOutSideColor(0)
            .setDate(DateUtil.transDateToCalendar(selected))
            .setContentTextSize(17)
            .setTextXOffset(45, 0, -45, 0, 0, 0)
            .setRangeDate(
                DateUtil.transDateToCalendar(startLocalDate),
                DateUtil.transDateToCalendar(endLocalDate)
            )
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(3F)
            .setCenterLabel(true)
            .build()
        // getDialog is read after build(), which was told by setDialog(true) to host the picker in
        // a dialog.
        val mDialog = pickerView.getDialog()
        // Show the picker as a full-width sheet at the bottom of the screen
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        // Swapping the content container's layout params makes it fill the width with WRAP_CONTENT
        // height, anchored to the bottom. The margins are set to 0 explicitly.
        pickerView.getContentContainer().layoutParams = params
        // If the dialog has no window, the calls below are skipped and the picker is still
        // returned, without the sheet styling.
        val dialogWindow = mDialog.window
        dialogWindow?.attributes?.width = FrameLayout.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        dialogWindow?.setBackgroundDrawableResource(R.drawable.common_top_radius12_white_bg)
        dialogWindow?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        dialogWindow?.setGravity(Gravity.BOTTOM)
        return pickerView
    }

    /**
     * A title of "" is used when none is given. The dim amount 0.0f is passed to setDimAmout.
     */
    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog(title: String = ""): LoadingDialog {
        val builder = LoadingDialog.Builder()
        builder.setTitle(title)
        builder.setDimAmout(0.0f)
        return builder.build()
    }

    /**
     * The list of config blocks goes to the builder as passed, and clickButtonDismiss and
     * touchOutSideCancel both default to true.
     */
    @JvmStatic
    @JvmOverloads
    fun createNewActivitiesAlertDialog(
        mConfigBlocks: MutableList<ConfigBlock>,
        listener: NewActivitiesAlertDialog.OnButtonClickListener? = null,
        clickButtonDismiss: Boolean = true,
        touchOutSideCancel: Boolean = true
    ): NewActivitiesAlertDialog {
        val builder = NewActivitiesAlertDialog.Builder()
        builder.setClickButtonDismiss(clickButtonDismiss)
            .setConfigBlocks(mConfigBlocks)
            .setOnButtonClick(listener)
            .setTouchOutSideCancel(touchOutSideCancel)
        return builder.build()
    }

    @JvmStatic
    fun createOptionsPicker(
        activity: Activity,
        optionItemsFirst: List<String>,
        optionItemsSecond: List<List<String>?>? = null,
        optionItemsThird: List<List<List<String>?>?>? = null,
        settings: Settings? = null,
        listener: OptionsSelectListener? = null
    ): OptionsPicker<String> {
        val pickerView = OptionsPickerBuilder(activity, settings)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setButtonTextSize(18)
            .setTitleSize(14)
            .setTitleText("")
            .setOutSideCancelable(true)
            .setDividerColor(activity.resources.getColor(R.color.divider_light))
            .setTitleBgColor(0)
            .setSubmitColor(activity.resources.getColor(R.color.app_orange))
            .setCancelColor(activity.resources.getColor(R.color.text_dark_gray))
            .setTitleColor(0)
            .setBgColor(activity.resources.getColor(R.color.layer_gray))
            .setSelectListener(listener)
            .setTextColorCenter(activity.resources.getColor(R.color.common_text_black))
            .setTextColorOut(activity.resources.getColor(R.color.common_text_black))
            .setDialog(true)
            .setOutSideColor(0)
            .setSelectOptions(0, 0, 0)
            .setLineSpacingMultiplier(3F)
            .setCenterLabel(true)
            .build<String>()
        // The data is attached after build(), and the second and third levels may be null;
        // setSelectOptions(0, 0, 0) above sets the starting position on each wheel.
        pickerView.setPicker(optionItemsFirst, optionItemsSecond, optionItemsThird)
        // The window setup from here on repeats the one in createDatePicker, so a change to the
        // sheet's look has to be made in both places.
        val mDialog = pickerView.getDialog()
        // Show the picker as a full-width sheet at the bottom of the screen
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pickerView.getContentContainer().layoutParams = params
        val dialogWindow = mDialog.window
        dialogWindow?.attributes?.width = FrameLayout.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        dialogWindow?.setBackgroundDrawableResource(R.drawable.common_top_radius12_white_bg)
        dialogWindow?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        dialogWindow?.setGravity(Gravity.BOTTOM)
        return pickerView
    }

    @JvmStatic
    @JvmOverloads
    fun createShareDialog(
        shareType: Int = 0,                        //1小程序
        title: String = "",
        description: String = "",
        shareUrl: String = "",
        thumbData: ByteArray?=ByteArray(0),
        miniAppId: String? = "",                     //小程序id
        pages: String? = "",                        //  小程序页面路径
        listener: ShareDialog.OnShareItemClickListener? = null,
    ): ShareDialog {
        // The two branches differ only in setMiniAppId and setPages. For any shareType other than
        // 1, those two values are ignored and the builder keeps its own defaults. thumbData
        // defaults to an empty array, not null.
        return if (shareType == 1) {
            ShareDialog.Builder()
                .setShareType(shareType)
                .setTitle(title)
                .setDescription(description)
                .setShareUrl(shareUrl)
                .setThumbData(thumbData)
                .setMiniAppId(miniAppId)
                .setPages(pages)
                .setOnShareItemClickListener(listener)
                .build()
        } else {
            ShareDialog.Builder()
                .setShareType(shareType)
                .setTitle(title)
                .setDescription(description)
                .setShareUrl(shareUrl)
                .setThumbData(thumbData)
                .setOnShareItemClickListener(listener)
                .build()
        }
    }

    /**
     * Every argument is optional, so Java callers can use the no-argument overload.
     */
    @JvmStatic
    @JvmOverloads
    fun createSimpleSelectDialog(
        actions: List<String>? = null,
        warningActions: List<String>? = null,
        title: String? = "",
        color: Int? = null,
        listener: SimpleSelectDialog.OnSelectItemListener? = null
    ): SimpleSelectDialog {
        // Actions, warning actions, title and colour are forwarded as given, including null. The
        // builder decides how a null colour or a null list is shown.
        return SimpleSelectDialog.Builder()
            .setTitle(title)
            .setWarningActions(warningActions)
            .setActions(actions)
            .setColor(color)
            .setOnSelectItemListener(listener)
            .build()
    }
}

/*
 * A bottom sheet dialog fragment that opens fully expanded, with a height equal to the display
 * height minus topOffset. onCreateDialog builds the dialog with a transparent sheet style. onStart
 * then hides the soft keyboard, sends back-key releases to the onBackPressed hook, sizes the sheet
 * container and sets its behavior to expanded with no collapsed state. topOffset must be set
 * before onStart for it to apply.
 */
package com.fenvolin.common.base

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenvolin.common.R

open class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {


    /**
     * Set only in onStart once the sheet container is found, so it is null before that.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set


     /**
      * Pixels taken off the display height; for example, a 1920 display with topOffset 120 gives
      * an 1800 sheet.
      */
     var topOffset = 0

    /**
     * Without a context it falls back to a fixed 1920.
     */
    private val height: Int
        get() = if (context != null) {
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.y - topOffset
        } else 1920


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context == null) {
            // Without a context the default dialog is returned, without the transparent style.
            super.onCreateDialog(savedInstanceState)
        } else BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)

    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        (dialog as BottomSheetDialog).dismissWithAnimation = true
        (dialog as BottomSheetDialog).setOnKeyListener { _, i, keyEvent -> i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP && onBackPressed() }
        // design_bottom_sheet is the Material container that holds the sheet content.
        val sheetView = (dialog as BottomSheetDialog)
            .delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        if (sheetView != null) {
            val layoutParams = sheetView.layoutParams as CoordinatorLayout.LayoutParams
            // Setting the height on the container's params is what makes the sheet fill the screen
            // minus topOffset.
            layoutParams.height = height
            behavior = BottomSheetBehavior.from(sheetView!!)
            // Skipping the collapsed state with a peek height of 0 means that dragging down hides
            // the sheet instead of stopping part-way.
            behavior!!.skipCollapsed = true
            behavior!!.peekHeight = 0
            behavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * A hook for subclasses; returning true keeps the dialog open on back.
     */
    open fun onBackPressed(): Boolean {
        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}

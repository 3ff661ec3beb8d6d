/*
 * Base for bottom-sheet dialog fragments that inflate a subclass layout and keep the sheet fully
 * expanded. onCreateDialog inflates providerLayout(), sets it as the content and wraps its parent
 * in a BottomSheetBehavior before calling initView. Because of that order, subclasses can use
 * mDialogView and mBehavior inside initView. show first removes any fragment already registered
 * under the same tag.
 */
package org.bridato.zyhmetrosdk.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.bridato.zyhmetrosdk.R

abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog; because it is lateinit, reading it before then throws.
     */
    lateinit var mBehavior: BottomSheetBehavior<View>

    lateinit var mDialogView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogView = View.inflate(context, providerLayout(), null)
        dialog.setContentView(mDialogView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The behavior is taken from the container that the sheet dialog puts the content into,
        // not from the content view itself.
        mBehavior = BottomSheetBehavior.from(mDialogView.parent as View)
        mBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag is turned back into expanded, so the sheet can't be dragged down or
                // half-collapsed; it still closes by cancel or by an outside touch.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
        initView()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Expands on start so the sheet opens at full height rather than at its peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    open fun initView() {
    }

    abstract fun providerLayout(): Int

    override fun show(manager: FragmentManager, tag: String?) {
        val fragment = manager.findFragmentByTag(tag)
        // Removing the old fragment under the same tag keeps a second show call from stacking two
        // copies; commit is asynchronous, so the removal is applied after this call.
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit()
        }
        super.show(manager, tag)
    }
}

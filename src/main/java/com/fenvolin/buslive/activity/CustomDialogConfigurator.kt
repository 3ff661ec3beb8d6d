/*
 * Lambda that places the navigation-info binding's root in a CustomViewDialog and sets its
 * position to 3, width -1 and height -2.
 */
package com.fenvolin.buslive.activity

import com.fenvolin.common.databinding.DialogNaviInfoBinding
import com.fenvolin.common.dialog.CustomViewDialog
import kotlin.jvm.internal.Lambda

class CustomDialogConfigurator(private val binding: DialogNaviInfoBinding) :
    Lambda<Unit>(1), (CustomViewDialog) -> Unit {
    override fun invoke(it: CustomViewDialog) {
        it.contentView = binding.root
        it.position = 3
        it.width = -1
        it.height = -2
    }
}

/*
 * Shows a fixed-size loading dialog with a title and an image that spins without end. Size is set
 * in onCreate, the title and spin are applied in onViewCreated, and the spin is cleared in
 * onDestroyView. setTitle therefore only shows if called before the view is created.
 */
package com.fenvolin.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.fenvolin.common.R;
import com.fenvolin.common.databinding.DialogCommonLoadingBinding;
import com.fenvolin.common.extension.CommonExtensionKt;

public final class LoadingDialog extends BaseDialog<DialogCommonLoadingBinding> {

    private String mTitle = "加载中";

    private final int layout = R.layout.dialog_common_loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width and height are both 140 passed through getPx.
        setWidth(CommonExtensionKt.getPx(140));
        setHeight(CommonExtensionKt.getPx(140));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the endless rotation when the view is torn down.
        getMBinding().loadingImage.clearAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getMBinding().tvTitle.setText(mTitle);
        // Pivots at half the view's own width and height so the image turns around its centre, one
        // full turn every 1000 ms at constant speed; a repeat count of -1 is Animation.INFINITE.
        Animation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        animation.setRepeatCount(-1);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        getMBinding().loadingImage.startAnimation(animation);
    }

    @Override
    public int getLayout() {
        return layout;
    }

    public void setTitle(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.mTitle = title;
    }

    public static final class Builder extends BaseDialog.BaseBuilder<LoadingDialog, Builder> {
        private String mTitle;

        public Builder setTitle(String title) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            this.mTitle = title;
            return this;
        }

        @Override
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog();
            // A null mTitle keeps the default 加载中, since setTitle rejects null.
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            return dialog;
        }
    }
}

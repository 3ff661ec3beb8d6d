/*
 * Shows an alert dialog with an optional icon, title, content, custom view and up to two buttons.
 * Fields are set through the setters, the chainable *_2 methods or Builder.create. bindView reads
 * them once to fill the layout and choose what is visible, so later changes are not shown until it
 * runs again. The button count follows which of cancelText and confirmText are non-empty. A click
 * may dismiss first, then calls that button's Function1 callback and then the
 * OnButtonClickListener.
 */
package com.fenvolin.common.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import com.fenvolin.common.R;
import com.fenvolin.common.databinding.DialogCommonAlertBinding;

import coil.ImageLoader;

import kotlin.Unit;

import coil.request.ImageRequest;

public final class CommonAlertDialog extends BaseDialog<DialogCommonAlertBinding> {

    private Drawable iconDrawableRes;
    private String iconUrl;
    private String title;
    private String content;
    private View customView;
    /**
     * When true, either button dismisses the dialog before any callback runs.
     */
    private boolean clickButtonDismiss = true;
    private String cancelText;
    /**
     * Defaults to 确定 so a directly constructed dialog has a positive button. Builder.create
     * overwrites it with the builder's value, which stays null unless setPositiveBtn is called.
     */
    private String confirmText = "确定";
    private OnButtonClickListener mButtonClick;

    private final int layout = R.layout.dialog_common_alert;
    private Function1<? super View, Unit> mCancelCallBack;
    private Function1<? super View, Unit> mConfirmCallBack;

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);

        // A non-empty iconUrl wins over iconDrawableRes; Coil loads it asynchronously into ivIcon,
        // and with neither set the icon is hidden.
        if (!TextUtils.isEmpty(iconUrl)) {
            getMBinding().ivIcon.setVisibility(View.VISIBLE);
            ImageView ivIcon = getMBinding().ivIcon;
            Context context = ivIcon.getContext();
            ImageLoader imageLoader = coil.Coil.imageLoader(context);
            imageLoader.enqueue(new ImageRequest.Builder(ivIcon.getContext()).data(iconUrl).target(ivIcon).build());
        } else if (iconDrawableRes != null) {
            getMBinding().ivIcon.setVisibility(View.VISIBLE);
            getMBinding().ivIcon.setImageDrawable(iconDrawableRes);
        } else {
            getMBinding().ivIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            getMBinding().tvTitle.setVisibility(View.VISIBLE);
            getMBinding().tvTitle.setText(title);
        } else {
            getMBinding().tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            getMBinding().tvContent.setVisibility(View.VISIBLE);
            getMBinding().tvContent.setText(content);
        } else {
            getMBinding().tvContent.setVisibility(View.GONE);
        }

        if (customView != null) {
            getMBinding().frCustomContainer.setVisibility(View.VISIBLE);
            // Android's addView requires customView to have no parent yet, so one View instance
            // cannot be placed in two dialogs at once.
            getMBinding().frCustomContainer
                    .addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            getMBinding().frCustomContainer.setVisibility(View.GONE);
        }

        // For example, cancelText 取消 with confirmText null counts 1, so the single-button case
        // hides the divider and tvPositive and keeps tvNegative; a count of 0 hides the whole
        // button row.
        switch (this.getBtnCount()) {
            case 0:
                getMBinding().vBtnLine.setVisibility(View.GONE);
                getMBinding().llBtnContainer.setVisibility(View.GONE);
                break;

            case 1:
                getMBinding().vBtnLine.setVisibility(View.VISIBLE);
                getMBinding().vBtnDivider.setVisibility(View.GONE);
                getMBinding().llBtnContainer.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(confirmText)) {
                    getMBinding().tvPositive.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(cancelText)) {
                    getMBinding().tvNegative.setVisibility(View.GONE);
                }
                break;

            case 2:
                getMBinding().vBtnDivider.setVisibility(View.VISIBLE);
                getMBinding().vBtnLine.setVisibility(View.VISIBLE);
                getMBinding().llBtnContainer.setVisibility(View.VISIBLE);
                break;
        }

        // Text is set even on hidden buttons; getBtnText turns null into an empty string.
        getMBinding().tvNegative.setText(getBtnText(cancelText));
        getMBinding().tvPositive.setText(getBtnText(confirmText));

        // Dismiss comes before the callbacks, so they run after dismiss has been requested; with
        // clickButtonDismiss false the dialog stays open.
        getMBinding().tvNegative.setOnClickListener(v1 -> {
            if (clickButtonDismiss) {
                dismiss();
            }
            if (mCancelCallBack != null) {
                mCancelCallBack.invoke(v1);
            }
            if (mButtonClick != null) {
                mButtonClick.onNegativeClick(v1);
            }
        });

        getMBinding().tvPositive.setOnClickListener(v2 -> {
            if (clickButtonDismiss) {
                dismiss();
            }
            if (mConfirmCallBack != null) {
                mConfirmCallBack.invoke(v2);
            }
            if (mButtonClick != null) {
                mButtonClick.onPositiveClick(v2);
            }
        });

    }

    /**
     * These plain setters accept null and only take effect at the next bindView.
     */
    public void setIconDrawableRes(Drawable iconDrawableRes) {
        this.iconDrawableRes = iconDrawableRes;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setClickButtonDismiss(boolean clickButtonDismiss) {
        this.clickButtonDismiss = clickButtonDismiss;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Maps null or empty to an empty string, otherwise returns s unchanged.
     */
    private String getBtnText(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Counts cancelText and confirmText when non-empty, giving 0 to 2; an empty string counts as
     * no button, the same as null.
     */
    private int getBtnCount() {
        int count = 0;
        count = !TextUtils.isEmpty(cancelText) ? count + 1 : count;
        count = !TextUtils.isEmpty(confirmText) ? count + 1 : count;
        return count;
    }

    public void cancelCallBack(Function1<? super View, Unit> callback) {
        mCancelCallBack = callback;
    }

    public void confirmCallBack(Function1<? super View, Unit> callback) {
        mConfirmCallBack = callback;
    }

    /**
     * The stored callback accepts View or any supertype, so exposing it as Function1<View, Unit>
     * is an unchecked cast that callers can still invoke with a View.
     */
    @SuppressWarnings("unchecked")
    public Function1<View, Unit> getMCancelCallBack() {
        return (Function1<View, Unit>) mCancelCallBack;
    }

    public void setMCancelCallBack(Function1<? super View, Unit> mCancelCallBack) {
        this.mCancelCallBack = mCancelCallBack;
    }

    @SuppressWarnings("unchecked")
    public Function1<View, Unit> getMConfirmCallBack() {
        return (Function1<View, Unit>) mConfirmCallBack;
    }

    public void setMConfirmCallBack(Function1<? super View, Unit> mConfirmCallBack) {
        this.mConfirmCallBack = mConfirmCallBack;
    }

    @Override
    public String getFragmentTag() {
        // Uses the same constant tag for every instance.
        return "CommonAlertDialog";
    }

    public boolean getClickButtonDismiss() {
        return clickButtonDismiss;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public View getCustomView() {
        return customView;
    }

    public Drawable getIconDrawableRes() {
        return iconDrawableRes;
    }

    /**
     * Collects settings and copies them into a new CommonAlertDialog in create; unset fields stay
     * null, and mClickButtonDismiss defaults to true as in the dialog.
     */
    public static final class Builder extends BaseDialog.BaseBuilder<CommonAlertDialog, Builder> {
        private String mTitle;
        private String mContent;
        // 图标加载路径
        private String mIconUrl;
        // 图标drawable资源
        private Drawable mIconDrawableRes;
        private View mCustomView;
        // 点击按钮Dialog是否消失
        private boolean mClickButtonDismiss = true;
        private String cancelText;
        private String confirmText;
        private OnButtonClickListener mButtonClick;

        @Override
        public CommonAlertDialog create() {
            CommonAlertDialog dialog = new CommonAlertDialog();
            // Assigns the text fields directly, skipping the null checks in setTitle_2 and the
            // like, so null title, content or button texts are allowed here and simply hide those
            // parts.
            dialog.title = mTitle;
            dialog.content = mContent;
            dialog.cancelText = cancelText;
            dialog.confirmText = confirmText;
            // setButtonClick comes last and its return value is discarded; every chained call
            // returns the same dialog.
            dialog.setIconUrl_2(mIconUrl)
                    .setIconDrawableRes_2(mIconDrawableRes).setCustomView_2(mCustomView)
                    .setClickButtonDismiss_2(mClickButtonDismiss)
                    .setButtonClick(mButtonClick);
            return dialog;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            mIconUrl = iconUrl;
            return this;
        }

        public Builder setIconDrawableRes(Drawable iconDrawableRes) {
            mIconDrawableRes = iconDrawableRes;
            return this;
        }

        public Builder setCustomView(View view) {
            mCustomView = view;
            return this;
        }

        public Builder setClickButtonDismiss(boolean clickButtonDismiss) {
            mClickButtonDismiss = clickButtonDismiss;
            return this;
        }

        public Builder setNegativeBtn(String text) {
            cancelText = text;
            return this;
        }

        public Builder setPositiveBtn(String text) {
            confirmText = text;
            return this;
        }

        public Builder setButtonClick(OnButtonClickListener l) {
            mButtonClick = l;
            return this;
        }

        @Override
        public void setDefaultAttrs() {
            // Applies the BaseBuilder position and width defaults, touching width only if
            // setPosition returns a builder.
            Builder builder = setPosition(1);
            if (builder != null) {
                builder.setWidth(-2);
            }
        }
    }

    /**
     * Kotlin's checkNotNullParameter throws on null, unlike setTitle; returns this for chaining.
     */
    public CommonAlertDialog setTitle_2(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }

    public CommonAlertDialog setContent_2(String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        return this;
    }

    public CommonAlertDialog setIconUrl_2(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public CommonAlertDialog setIconDrawableRes_2(Drawable iconDrawableRes) {
        this.iconDrawableRes = iconDrawableRes;
        return this;
    }

    public CommonAlertDialog setCustomView_2(View customView) {
        this.customView = customView;
        return this;
    }

    public CommonAlertDialog setClickButtonDismiss_2(boolean clickButtonDismiss) {
        this.clickButtonDismiss = clickButtonDismiss;
        return this;
    }

    /**
     * Rejects null; pass an empty string to drop the negative button, since getBtnCount treats
     * empty as absent.
     */
    public CommonAlertDialog setNegativeBtn(String negativeBtn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeBtn, "negativeBtn");
        this.cancelText = negativeBtn;
        return this;
    }

    public CommonAlertDialog setPositiveBtn(String positiveBtn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(positiveBtn, "positiveBtn");
        this.confirmText = positiveBtn;
        return this;
    }
    public CommonAlertDialog setButtonClick(OnButtonClickListener l) {
        mButtonClick = l;
        return this;
    }

    /**
     * Receives the clicked view after that button's Function1 callback has run.
     */
    public interface OnButtonClickListener {
        void onNegativeClick(View view);
        void onPositiveClick(View view);
    }
}

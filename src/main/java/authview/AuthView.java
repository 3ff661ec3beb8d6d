package authview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import aldavio.ActivityLayoutUtils;
import aldavio.CarrierUtils;
import app.core.ViewRegistry;
import app.login.LoginListener;
import sdk.ViewClickListener;
import ui.AuthPageBuilder;

/**
 * The one-tap auth page as the user sees it, drawn from the page's AuthPageBuilder: title bar with
 * close, logo, masked number, slogan, login button, other-login and the agreement with its
 * checkbox, plus the views the app registered. User actions go to the LoginListener (the page).
 */
public class AuthView extends RelativeLayout {
    /** Lifecycle hooks of a view the app placed on the page (none by default). */
    public interface LifecycleObserver {
        void onResume();

        void onDestroy();
    }

    private final LoginListener listener;
    private final AuthPageBuilder page;
    private final CheckBox checkBox;
    private LifecycleObserver lifecycleObserver;

    public AuthView(Context context, LoginListener listener) {
        super(context);
        this.listener = listener;
        this.page = ActivityLayoutUtils.getPageConfig(context.getResources().getConfiguration().orientation);
        AuthViewUtils.bind(this);
        if (page.getBackground() != null) {
            setBackground(page.getBackground());
        }
        if (!page.isNavHidden()) {
            addTitleBar(context);
        }
        if (!page.isLogoHidden()) {
            ImageView logo = new ImageView(context);
            logo.setImageDrawable(page.getLogoImg());
            place(logo);
            ActivityLayoutUtils.layoutRelativeWithWidth(context, logo, page.getLogoOffsetX(), page.getLogoOffsetRightX(),
                    page.getLogoOffsetY(), page.getLogoOffsetBottomY(), page.getLogoWidth(), page.getLogoHeight(), page.isLogoAlignParentRight());
        }
        if (!page.isNumberHidden()) {
            TextView number = text(context, listener.getFakeNumber(), page.getNumberColor(), page.getNumberSize());
            ActivityLayoutUtils.layoutRelative(context, number, page.getNumberOffsetX(), page.getNumberOffsetRightX(),
                    page.getNumberOffsetY(), page.getNumberOffsetBottomY(), page.isNumberAlignParentRight());
        }
        if (!page.isSloganHidden()) {
            String slogan = CarrierUtils.getString("slogan_" + CarrierUtils.getOperatorName().toLowerCase(), "");
            TextView sloganView = text(context, slogan, page.getSloganTextColor(), page.getSloganTextSize());
            ActivityLayoutUtils.layoutRelative(context, sloganView, page.getSloganOffsetX(), page.getSloganOffsetRightX(),
                    page.getSloganOffsetY(), page.getSloganOffsetBottomY(), page.isSloganAlignParentRight());
        }
        checkBox = new CheckBox(context);
        checkBox.setChecked(page.isCheckboxDefaultState());
        if (page.getCheckedChangeListener() != null) {
            checkBox.setOnCheckedChangeListener(page.getCheckedChangeListener());
        }
        if (!page.isLoginBtnHidden()) {
            Button login = new Button(context);
            login.setText(page.getLoginBtnText());
            if (page.getLoginBtnTextColor() != -1) login.setTextColor(page.getLoginBtnTextColor());
            if (page.getLoginBtnTextSize() > 0) login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, page.getLoginBtnTextSize());
            if (page.getLoginBtnImg() != null) login.setBackground(page.getLoginBtnImg());
            login.setOnClickListener(v -> onLoginClick());
            place(login);
            ActivityLayoutUtils.layoutRelativeWithWidth(context, login, page.getLoginBtnOffsetX(), page.getLoginBtnOffsetRightX(),
                    page.getLoginBtnOffsetY(), page.getLoginBtnOffsetBottomY(), page.getLoginBtnWidth(), page.getLoginBtnHeight(), page.isLoginBtnAlignParentRight());
        }
        if (!page.isSwitchAccHidden()) {
            TextView other = text(context, page.getSwitchAccText(), page.getSwitchAccColor(), page.getSwitchAccTextSize());
            other.setOnClickListener(v -> listener.doOtherLogin());
            ActivityLayoutUtils.layoutRelative(context, other, page.getSwitchAccOffsetX(), page.getSwitchAccOffsetRightX(),
                    page.getSwitchAccOffsetY(), page.getSwitchAccOffsetBottomY(), page.isSwitchAccAlignParentRight());
        }
        if (!page.isAgreementHidden()) {
            addAgreement(context);
        }
        addCustomViews(ViewRegistry.getInstance().getPrimaryViews(), ViewRegistry.getInstance().getPrimaryConfig());
    }

    private void addTitleBar(Context context) {
        RelativeLayout bar = new RelativeLayout(context);
        if (!page.isNavTransparent() && page.getNavColor() != -1) bar.setBackgroundColor(page.getNavColor());
        if (!page.isNavCloseImgHidden()) {
            ImageView close = new ImageView(context);
            close.setImageDrawable(page.getNavCloseImg());
            if (page.getNavCloseImgScaleType() != null) close.setScaleType(page.getNavCloseImgScaleType());
            close.setOnClickListener(v -> listener.cancelLogin());
            bar.addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            ActivityLayoutUtils.setViewPosition(context, page.getNavCloseImgOffsetX(), page.getNavCloseImgOffsetRightX(),
                    page.getNavCloseImgOffsetY(), page.getNavCloseImgWidth(), page.getNavCloseImgHeight(), close);
        }
        TextView title = new TextView(context);
        title.setText(page.getNavText());
        if (page.getNavTextColor() != -1) title.setTextColor(page.getNavTextColor());
        if (page.getNavTextSize() > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, page.getNavTextSize());
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        bar.addView(title, titleParams);
        List<View> barViews = ViewRegistry.getInstance().getSecondaryViews();
        ViewClickListener barListener = ViewRegistry.getInstance().getSecondaryConfig();
        if (barViews != null) {
            for (View v : barViews) {
                detach(v);
                if (barListener != null) v.setOnClickListener(barListener::onClick);
                bar.addView(v);
            }
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addAgreement(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(page.isAgreementGravityLeft() ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        if (!page.isCheckboxHidden()) {
            if (page.getCheckboxImg() != null) checkBox.setButtonDrawable(page.getCheckboxImg());
            checkBox.setScaleX(page.getCheckboxScaleX());
            checkBox.setScaleY(page.getCheckboxScaleY());
            row.addView(checkBox);
        }
        StringBuilder text = new StringBuilder(TextUtils.isEmpty(page.getAgreementTextStart()) ? "" : page.getAgreementTextStart());
        text.append(page.getAgreementCmccText() == null ? "" : page.getAgreementCmccText());
        if (!TextUtils.isEmpty(page.getCusAgreementName1())) text.append(orEmpty(page.getAgreementCusPrefix1())).append(page.getCusAgreementName1());
        if (!TextUtils.isEmpty(page.getCusAgreementName2())) text.append(orEmpty(page.getAgreementCusPrefix2())).append(page.getCusAgreementName2());
        if (!TextUtils.isEmpty(page.getCusAgreementName3())) text.append(orEmpty(page.getAgreementCusPrefix3())).append(page.getCusAgreementName3());
        text.append(orEmpty(page.getAgreementTextEnd()));
        TextView agreement = new TextView(getContext());
        agreement.setText(text);
        if (page.getAgreementBaseTextColor() != -1) agreement.setTextColor(page.getAgreementBaseTextColor());
        if (page.getAgreementTextSize() > 0) agreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, page.getAgreementTextSize());
        if (page.getAgreementClickListener() != null) agreement.setOnClickListener(page.getAgreementClickListener());
        row.addView(agreement);
        place(row);
        ActivityLayoutUtils.layoutRelative(context, row, page.getAgreementOffsetX(), page.getAgreementOffsetRightX(),
                page.getAgreementOffsetY(), page.getAgreementOffsetBottomY(), page.isAgreementAlignParentRight());
    }

    private void addCustomViews(List<View> views, ViewClickListener clickListener) {
        if (views == null) return;
        for (View v : views) {
            detach(v);
            if (clickListener != null) v.setOnClickListener(clickListener::onClick);
            addView(v);
        }
    }

    /** The login button logs in only with the agreement accepted; otherwise it says so. */
    private void onLoginClick() {
        if (checkBox.isChecked()) {
            listener.customizeLogin();
        } else if (!page.isToastHidden() && !TextUtils.isEmpty(page.getAgreementUncheckedToast())) {
            Toast.makeText(getContext(), page.getAgreementUncheckedToast(), Toast.LENGTH_SHORT).show();
        }
    }

    private TextView text(Context context, String value, int color, int sizeDp) {
        TextView view = new TextView(context);
        view.setText(value);
        if (color != -1) view.setTextColor(color);
        if (sizeDp > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        place(view);
        return view;
    }

    private void place(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public boolean getCheckedState() {
        return checkBox.isChecked();
    }

    public void setCheckedState(boolean checked) {
        checkBox.setChecked(checked);
    }

    public LifecycleObserver getLifecycleObserver() {
        return lifecycleObserver;
    }

    public void setLifecycleObserver(LifecycleObserver observer) {
        this.lifecycleObserver = observer;
    }
}

package com.veldevia.proxy.yjyz.entity;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

/** Builds the app's UiConfig for the one-tap auth page. */
public class UiConfigBuilder {
    private final UiConfig config = new UiConfig();

    public UiConfigBuilder setStatusBarTransparent(boolean statusBarTransparent) {
        config.statusBarTransparent = statusBarTransparent;
        return this;
    }

    public UiConfigBuilder setStatusBarBlackMode(boolean statusBarBlackMode) {
        config.statusBarBlackMode = statusBarBlackMode;
        return this;
    }

    public UiConfigBuilder setNavText(String navText) {
        config.navText = navText;
        return this;
    }

    public UiConfigBuilder setNavTextColor(int navTextColor) {
        config.navTextColor = navTextColor;
        return this;
    }

    public UiConfigBuilder setNavTextSize(int navTextSize) {
        config.navTextSize = navTextSize;
        return this;
    }

    public UiConfigBuilder setNavTextBold(boolean navTextBold) {
        config.navTextBold = navTextBold;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawable(Drawable navReturnImgDrawable) {
        config.navReturnImgDrawable = navReturnImgDrawable;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableWidth(int navReturnImgDrawableWidth) {
        config.navReturnImgDrawableWidth = navReturnImgDrawableWidth;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableHeight(int navReturnImgDrawableHeight) {
        config.navReturnImgDrawableHeight = navReturnImgDrawableHeight;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableLeftMargin(int navReturnImgDrawableLeftMargin) {
        config.navReturnImgDrawableLeftMargin = navReturnImgDrawableLeftMargin;
        return this;
    }

    public UiConfigBuilder setBackgroundImgDrawable(Drawable backgroundImgDrawable) {
        config.backgroundImgDrawable = backgroundImgDrawable;
        return this;
    }

    public UiConfigBuilder setLogoWidth(int logoWidth) {
        config.logoWidth = logoWidth;
        return this;
    }

    public UiConfigBuilder setLogoHeight(int logoHeight) {
        config.logoHeight = logoHeight;
        return this;
    }

    public UiConfigBuilder setLogoTopMargin(int logoTopMargin) {
        config.logoTopMargin = logoTopMargin;
        return this;
    }

    public UiConfigBuilder setLogoImgDrawable(Drawable logoImgDrawable) {
        config.logoImgDrawable = logoImgDrawable;
        return this;
    }

    public UiConfigBuilder setPhoneTopMargin(int phoneTopMargin) {
        config.phoneTopMargin = phoneTopMargin;
        return this;
    }

    public UiConfigBuilder setPhoneSize(int phoneSize) {
        config.phoneSize = phoneSize;
        return this;
    }

    public UiConfigBuilder setPhoneColor(int phoneColor) {
        config.phoneColor = phoneColor;
        return this;
    }

    public UiConfigBuilder setSloganTopMargin(int sloganTopMargin) {
        config.sloganTopMargin = sloganTopMargin;
        return this;
    }

    public UiConfigBuilder setSloganTextColor(int sloganTextColor) {
        config.sloganTextColor = sloganTextColor;
        return this;
    }

    public UiConfigBuilder setLoginBtnTopMargin(int loginBtnTopMargin) {
        config.loginBtnTopMargin = loginBtnTopMargin;
        return this;
    }

    public UiConfigBuilder setLoginBtnHeight(int loginBtnHeight) {
        config.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public UiConfigBuilder setLoginBtnLeftMargin(int loginBtnLeftMargin) {
        config.loginBtnLeftMargin = loginBtnLeftMargin;
        return this;
    }

    public UiConfigBuilder setLoginBtnRightMargin(int loginBtnRightMargin) {
        config.loginBtnRightMargin = loginBtnRightMargin;
        return this;
    }

    public UiConfigBuilder setLoginBtnImgDrawable(Drawable loginBtnImgDrawable) {
        config.loginBtnImgDrawable = loginBtnImgDrawable;
        return this;
    }

    public UiConfigBuilder setLoginBtnText(String loginBtnText) {
        config.loginBtnText = loginBtnText;
        return this;
    }

    public UiConfigBuilder setLoginBtnTextColor(int loginBtnTextColor) {
        config.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public UiConfigBuilder setLoginBtnTextSize(int loginBtnTextSize) {
        config.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public UiConfigBuilder setSwitchAccTopMargin(int switchAccTopMargin) {
        config.switchAccTopMargin = switchAccTopMargin;
        return this;
    }

    public UiConfigBuilder setSwitchAccTextSize(int switchAccTextSize) {
        config.switchAccTextSize = switchAccTextSize;
        return this;
    }

    public UiConfigBuilder setSwitchAccColor(int switchAccColor) {
        config.switchAccColor = switchAccColor;
        return this;
    }

    public UiConfigBuilder setSwitchAccText(String switchAccText) {
        config.switchAccText = switchAccText;
        return this;
    }

    public UiConfigBuilder setPrivacyTopMargin(int privacyTopMargin) {
        config.privacyTopMargin = privacyTopMargin;
        return this;
    }

    public UiConfigBuilder setCheckboxImgDrawable(Drawable checkboxImgDrawable) {
        config.checkboxImgDrawable = checkboxImgDrawable;
        return this;
    }

    public UiConfigBuilder setPrivacyColor(int privacyColor) {
        config.privacyColor = privacyColor;
        return this;
    }

    public UiConfigBuilder setPrivacyBaseTextColor(int privacyBaseTextColor) {
        config.privacyBaseTextColor = privacyBaseTextColor;
        return this;
    }

    public UiConfigBuilder setPrivacyGravityLeft(boolean privacyGravityLeft) {
        config.privacyGravityLeft = privacyGravityLeft;
        return this;
    }

    public UiConfigBuilder setPrivacyLeftMargin(int privacyLeftMargin) {
        config.privacyLeftMargin = privacyLeftMargin;
        return this;
    }

    public UiConfigBuilder setPrivacyRightMargin(int privacyRightMargin) {
        config.privacyRightMargin = privacyRightMargin;
        return this;
    }

    public UiConfigBuilder setPrivacyTextStart(String privacyTextStart) {
        config.privacyTextStart = privacyTextStart;
        return this;
    }

    public UiConfigBuilder setPrivacyTextAndOne(String privacyTextAndOne) {
        config.privacyTextAndOne = privacyTextAndOne;
        return this;
    }

    public UiConfigBuilder setPrivacyTextAndTwo(String privacyTextAndTwo) {
        config.privacyTextAndTwo = privacyTextAndTwo;
        return this;
    }

    public UiConfigBuilder setCusPrivacyNameOne(String cusPrivacyNameOne) {
        config.cusPrivacyNameOne = cusPrivacyNameOne;
        return this;
    }

    public UiConfigBuilder setCusPrivacyColorOne(int cusPrivacyColorOne) {
        config.cusPrivacyColorOne = cusPrivacyColorOne;
        return this;
    }

    public UiConfigBuilder setCusPrivacyNameTwo(String cusPrivacyNameTwo) {
        config.cusPrivacyNameTwo = cusPrivacyNameTwo;
        return this;
    }

    public UiConfigBuilder setCusPrivacyColorTwo(int cusPrivacyColorTwo) {
        config.cusPrivacyColorTwo = cusPrivacyColorTwo;
        return this;
    }

    public UiConfigBuilder setPrivacyCmccText(String privacyCmccText) {
        config.privacyCmccText = privacyCmccText;
        return this;
    }

    public UiConfigBuilder setPrivacyCuccText(String privacyCuccText) {
        config.privacyCuccText = privacyCuccText;
        return this;
    }

    public UiConfigBuilder setPrivacyCtccText(String privacyCtccText) {
        config.privacyCtccText = privacyCtccText;
        return this;
    }

    public UiConfigBuilder setCusPrivacyUrlOne(String cusPrivacyUrlOne) {
        config.cusPrivacyUrlOne = cusPrivacyUrlOne;
        return this;
    }

    public UiConfigBuilder setCusPrivacyUrlTwo(String cusPrivacyUrlTwo) {
        config.cusPrivacyUrlTwo = cusPrivacyUrlTwo;
        return this;
    }

    public UiConfigBuilder setPrivacyPromptType(int privacyPromptType) {
        config.privacyPromptType = privacyPromptType;
        return this;
    }

    public UiConfigBuilder setPrivacyUncheckToast(Toast privacyUncheckToast) {
        config.privacyUncheckToast = privacyUncheckToast;
        return this;
    }

    public UiConfigBuilder setStartActivityAnim(int in, int out) {
        config.startInAnim = in;
        config.startOutAnim = out;
        return this;
    }

    public UiConfigBuilder setFinishActivityAnim(int in, int out) {
        config.finishInAnim = in;
        config.finishOutAnim = out;
        return this;
    }

    public UiConfig build() {
        return config;
    }
}

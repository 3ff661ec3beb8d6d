package com.veldevia.proxy.customui;

import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigHzt;

import config.NetworkConfig;

/** Turns the app's settings and the SDK's error codes into the proxy's terms and back. */
public class Transfer {

    /**
     * The proxy code (YJYZErr) for an SDK error code: its own codes pass through, timeouts and
     * missing network map to theirs, anything else gives 0 (no match).
     */
    public static int transferCode(int code) {
        if ((code >= 1001 && code <= 1015) || (code >= 1105 && code <= 1109)) {
            return code;
        }
        switch (code) {
            case 6119104:
                return 1007;
            case 6119124:
                return 1008;
            case 6119144:
                return 1010;
            case 6119102:
            case 6119122:
            case 6119142:
                return 1108;
            default:
                return 0;
        }
    }

    public static NetworkConfig transferUisettings(UiConfig c) {
        if (c == null) return null;
        NetworkConfig n = new NetworkConfig()
                .setStatusBarTransparent(c.statusBarTransparent)
                .setStatusBarLightMode(c.statusBarBlackMode)
                .setNavText(c.navText)
                .setNavTextColor(c.navTextColor)
                .setNavTextSize(c.navTextSize)
                .setNavCloseImg(c.navReturnImgDrawable)
                .setNavCloseImgWidth(c.navReturnImgDrawableWidth)
                .setNavCloseImgHeight(c.navReturnImgDrawableHeight)
                .setNavCloseImgOffsetX(c.navReturnImgDrawableLeftMargin)
                .setBackground(c.backgroundImgDrawable)
                .setLogoWidth(c.logoWidth)
                .setLogoHeight(c.logoHeight)
                .setLogoOffsetY(c.logoTopMargin)
                .setLogoImg(c.logoImgDrawable)
                .setNumberOffsetY(c.phoneTopMargin)
                .setNumberSize(c.phoneSize)
                .setNumberColor(c.phoneColor)
                .setSloganOffsetY(c.sloganTopMargin)
                .setSloganTextColor(c.sloganTextColor)
                .setLoginBtnOffsetY(c.loginBtnTopMargin)
                .setLoginBtnHeight(c.loginBtnHeight)
                .setLoginBtnOffsetX(c.loginBtnLeftMargin)
                .setLoginBtnOffsetRightX(c.loginBtnRightMargin)
                .setLoginBtnImg(c.loginBtnImgDrawable)
                .setLoginBtnText(c.loginBtnText)
                .setLoginBtnTextColor(c.loginBtnTextColor)
                .setLoginBtnTextSize(c.loginBtnTextSize)
                .setSwitchAccOffsetY(c.switchAccTopMargin)
                .setSwitchAccTextSize(c.switchAccTextSize)
                .setSwitchAccColor(c.switchAccColor)
                .setSwitchAccText(c.switchAccText)
                .setAgreementOffsetY(c.privacyTopMargin)
                .setCheckboxImg(c.checkboxImgDrawable)
                .setAgreementColor(c.privacyColor)
                .setAgreementBaseTextColor(c.privacyBaseTextColor)
                .setAgreementGravityLeft(c.privacyGravityLeft)
                .setAgreementOffsetX(c.privacyLeftMargin)
                .setAgreementOffsetRightX(c.privacyRightMargin)
                .setAgreementTextStart(c.privacyTextStart)
                .setAgreementCusPrefix1(c.privacyTextAndOne)
                .setAgreementCusPrefix2(c.privacyTextAndTwo)
                .setCusAgreementName1(c.cusPrivacyNameOne)
                .setCusAgreementUrl1(c.cusPrivacyUrlOne)
                .setCusAgreementName2(c.cusPrivacyNameTwo)
                .setCusAgreementUrl2(c.cusPrivacyUrlTwo)
                .setAgreementCmccText(c.privacyCmccText);
        if (c.cusPrivacyColorOne != -1) n.setCusAgreementColor1(c.cusPrivacyColorOne);
        if (c.cusPrivacyColorTwo != -1) n.setCusAgreementColor2(c.cusPrivacyColorTwo);
        if (c.startInAnim != -1) n.setStartAnimEnabled(true).setStartInAnim(c.startInAnim).setStartOutAnim(c.startOutAnim);
        if (c.finishInAnim != -1) n.setFinishAnimEnabled(true).setFinishInAnim(c.finishInAnim).setFinishOutAnim(c.finishOutAnim);
        return n;
    }

    public static NetworkConfig transferLandUisettings(UiConfigHzt c) {
        if (c == null) return null;
        NetworkConfig n = new NetworkConfig()
                .setStatusBarTransparent(c.statusBarTransparent)
                .setStatusBarLightMode(c.statusBarBlackMode)
                .setNavText(c.navText)
                .setNavTextColor(c.navTextColor)
                .setNavCloseImg(c.navReturnImgDrawable)
                .setBackground(c.backgroundImgDrawable)
                .setLogoImg(c.logoImgDrawable)
                .setLogoOffsetY(c.logoTopMargin)
                .setNumberOffsetY(c.phoneTopMargin)
                .setNumberColor(c.phoneColor)
                .setLoginBtnOffsetY(c.loginBtnTopMargin)
                .setLoginBtnImg(c.loginBtnImgDrawable)
                .setLoginBtnText(c.loginBtnText)
                .setSwitchAccOffsetY(c.switchAccTopMargin)
                .setSwitchAccText(c.switchAccText)
                .setAgreementOffsetY(c.privacyTopMargin)
                .setCheckboxImg(c.checkboxImgDrawable)
                .setCusAgreementName1(c.cusPrivacyNameOne)
                .setCusAgreementUrl1(c.cusPrivacyUrlOne)
                .setCusAgreementName2(c.cusPrivacyNameTwo)
                .setCusAgreementUrl2(c.cusPrivacyUrlTwo);
        return n;
    }
}

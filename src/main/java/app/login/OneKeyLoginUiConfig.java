/*
 * Resolves a fixed set of resource values once, when the class is initialized, and turns an
 * optional NetworkConfig into login-page settings for builders of three kinds: AuthPageBuilder for
 * portrait and for landscape, AuthThemeConfig, and AuthPageConfig. Both AuthPageBuilder methods
 * first build a complete default builder. When a config is given, they overwrite most settings
 * with the config's value or the matching static fallback. They then run slogan, custom-agreement,
 * listener, animation and dialog steps, and the order of these steps decides which fallback ends
 * up set. The singleton holds no per-object state, and createPageConfig reads both configs from
 * SdkConfig again on every call.
 */
package app.login;

import android.text.TextUtils;
import android.widget.ImageView;

import util.ResUtils;

import cn.com.chinatelecom.account.sdk.AuthPageConfig;

import com.cmic.sso.sdk.AuthThemeConfig;

import app.core.SdkConfig;
import config.NetworkConfig;
import aldavio.LayoutHelper;
import sdk.AppContext;
import ui.AuthPageBuilder;

/**
 * Builds the one-key login UI configuration for the SDK builders in use: AuthPageBuilder for
 * portrait from NetworkConfig and for landscape from the landscape NetworkConfig (getDataConfig), AuthThemeConfig, and
 * AuthPageConfig. Each builder starts from fixed defaults. A config value, when present, replaces
 * the default; booleans and a few other values are copied as they come.
 */
public class OneKeyLoginUiConfig {

    /**
     * Every static field below is computed once, at class initialization, from whatever
     * AppContext.getContext() returns at that moment, and is never recomputed afterwards. The
     * fields hold the int results of the ResUtils and LayoutHelper lookups. The builder methods
     * turn them into real colors, dimensions, drawables and strings through LayoutHelper getters,
     * or pass them as the last argument to the LayoutHelper ...OrDefault helpers.
     */
    public final static int commonBgColor = ResUtils.getColorRes(AppContext.getContext(), "yjyz_common_bg");
    public final static int blackTextColor = ResUtils.getColorRes(AppContext.getContext(), "yjyz_text_color_common_black");
    public final static int closeImage = ResUtils.getDrawableRes(AppContext.getContext(), "yjyz_page_one_key_login_close");
    public final static int logoImage = ResUtils.getDrawableRes(AppContext.getContext(), "yjyz_page_one_key_login_logo");
    /**
     * Dimension fields come from LayoutHelper.getDimenRes, which takes only a resource name and no
     * context, unlike the ResUtils lookups around it.
     */
    public final static int mediumTextSize = LayoutHelper.getDimenRes("yjyz_text_size_m");
    public final static int grayTextColor = ResUtils.getColorRes(AppContext.getContext(), "yjyz_text_color_common_gray");
    public final static int blueTextColor = ResUtils.getColorRes(AppContext.getContext(), "yjyz_text_color_blue");
    /**
     * Looks up the same color name as grayTextColor. Both createThemeBuilder and createThemeConfig
     * pass it as the first color to setClauseColor, and no config value replaces it there.
     */
    public final static int grayTextColor2 = ResUtils.getColorRes(AppContext.getContext(), "yjyz_text_color_common_gray");
    public final static int mainColor = ResUtils.getColorRes(AppContext.getContext(), "yjyz_main_color");
    public final static int rectangleShape = ResUtils.getDrawableRes(AppContext.getContext(), "yjyz_shape_rectangle");
    public final static int loginButtonText = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_login");
    public final static int whiteTextColor = ResUtils.getColorRes(AppContext.getContext(), "yjyz_text_color_common_white");
    /**
     * Serves as the checkbox image default and fallback in the page builders, and as both the
     * checked and the unchecked image name in the theme config.
     */
    public final static int checkboxSelector = ResUtils.getDrawableRes(AppContext.getContext(), "customized_checkbox_selector");
    public final static int otherLoginText = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_other_login");
    /**
     * The three custom agreement name fallbacks are read only inside the custom-agreement blocks,
     * and those blocks run only when the config gives both a name and a URL for that slot.
     */
    public final static int customAgreement1 = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_agreement_customize_1");
    public final static int customAgreement2 = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_agreement_customize_2");
    public final static int customAgreement3 = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_agreement_customize_3");
    /**
     * Default page background, and the fallback when the config's background id and drawable lead
     * to no value.
     */
    public final static int background = ResUtils.getDrawableRes(AppContext.getContext(), "yjyz_background");
    public final static int logoWidth = LayoutHelper.getDimenRes("yjyz_logo_width");
    public final static int logoHeight = LayoutHelper.getDimenRes("yjyz_logo_height");
    /**
     * Portrait Y offsets for logo, number field and switch-account text. They are used only by
     * defaultLoginBuilder and as fallbacks in the main chain of createLoginBuilder; the dialog
     * blocks replace them.
     */
    public final static int logoOffsetY = LayoutHelper.getDimenRes("yjyz_logo_offset_y");
    public final static int numberFieldOffsetY = LayoutHelper.getDimenRes("yjyz_number_field_offset_y");
    public final static int switchAccOffsetY = LayoutHelper.getDimenRes("yjyz_switch_acc_offset_y");
    /**
     * Same string name as otherLoginText. This is the field the page builders use as the
     * switch-account text default and fallback.
     */
    public final static int otherLoginWayText = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_other_login");
    public final static int toastAgreement = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_toast_agreement");
    public final static int agreementOffsetY = LayoutHelper.getDimenRes("yjyz_agreement_offset_y");
    /**
     * Agreement text pieces. Each one is the default in both default builders and the last
     * argument passed to textOrDefault, after the config's id and string for that piece.
     */
    public final static int cmccAgreementText = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_agreement_tv_cmcc");
    public final static int agreementText = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_agreement_tv");
    public final static int servicePrivacyText = ResUtils.getStringRes(AppContext.getContext(), "yjyz_service_and_privacy");
    public final static int privacyPart1Text = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_privacy_part1");
    public final static int customPrivacyPre1 = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_cus_privacy_pre_1");
    public final static int customPrivacyPre2 = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_cus_privacy_pre_2");
    public final static int customPrivacyPre3 = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_cus_privacy_pre_3");
    public final static int privacyPart2Text = ResUtils.getStringRes(AppContext.getContext(), "yjyz_page_one_key_login_privacy_part2");
    /**
     * Text sizes shared by both orientations: small for nav, switch-account, login button and
     * agreement page title; extra small for agreement and slogan.
     */
    public final static int smallTextSize = LayoutHelper.getDimenRes("yjyz_text_size_s");
    public final static int extraSmallTextSize = LayoutHelper.getDimenRes("yjyz_text_size_xs");
    public final static int loginBtnHeight = LayoutHelper.getDimenRes("yjyz_login_btn_height");
    public final static int loginBtnOffsetY = LayoutHelper.getDimenRes("yjyz_login_btn_offset_y");
    /**
     * Same color name as grayTextColor, used as the slogan text color default and fallback.
     */
    public final static int grayTextColor3 = ResUtils.getColorRes(AppContext.getContext(), "yjyz_text_color_common_gray");
    /**
     * Width default for both the nav close image and the agreement page close image.
     */
    public final static int titleBarHeight = LayoutHelper.getDimenRes("yjyz_height_title_bar");
    /**
     * Same dimension name as titleBarHeight, so by default both close images get equal width and
     * height.
     */
    public final static int titleBarHeight2 = LayoutHelper.getDimenRes("yjyz_height_title_bar");
    /**
     * Landscape Y offsets. defaultLandBuilder and createLandBuilder use them in place of the
     * portrait offsets above, for both the defaults and the config fallbacks.
     */
    public final static int logoLandOffsetY = LayoutHelper.getDimenRes("yjyz_logo_land_offset_y");
    public final static int numberFieldLandOffsetY = LayoutHelper.getDimenRes("yjyz_number_field_land_offset_y");
    public final static int switchAccLandOffsetY = LayoutHelper.getDimenRes("yjyz_switch_acc_land_offset_y");
    public final static int agreementLandOffsetY = LayoutHelper.getDimenRes("yjyz_agreement_land_offset_y");
    public final static int loginBtnLandWidth = LayoutHelper.getDimenRes("yjyz_login_btn_land_width");
    public final static int loginBtnLandOffsetY = LayoutHelper.getDimenRes("yjyz_login_btn_land_offset_y");
    /**
     * Slogan bottom offset for landscape. It replaces the literal 30 that the portrait methods use
     * for the same setting.
     */
    public final static int sloganLandBottomOffsetY = LayoutHelper.getDimenRes("yjyz_slogan_land_offset_bottom_y");
    /**
     * Portrait dialog Y offsets. They are applied only when config.isDialogTheme() is true, and
     * they replace the full-page offsets set earlier in createLoginBuilder.
     */
    public final static int logoDialogOffsetY = LayoutHelper.getDimenRes("yjyz_logo_dialog_offset_y");
    public final static int numberFieldDialogOffsetY = LayoutHelper.getDimenRes("yjyz_number_field_dialog_offset_y");
    public final static int switchAccDialogOffsetY = LayoutHelper.getDimenRes("yjyz_switch_acc_dialog_offset_y");
    public final static int agreementDialogOffsetY = LayoutHelper.getDimenRes("yjyz_agreement_dialog_offset_y");
    public final static int loginBtnDialogOffsetY = LayoutHelper.getDimenRes("yjyz_login_btn_dialog_offset_y");
    /**
     * Dialog X offsets. They are applied in the align-bottom dialog blocks of both
     * createLoginBuilder and createLandBuilder, so landscape align-bottom reuses these portrait X
     * values.
     */
    public final static int logoDialogOffsetX = LayoutHelper.getDimenRes("yjyz_logo_dialog_offset_x");
    public final static int numberFieldDialogOffsetX = LayoutHelper.getDimenRes("yjyz_number_field_dialog_offset_x");
    public final static int switchAccDialogOffsetX = LayoutHelper.getDimenRes("yjyz_switch_acc_dialog_offset_x");
    /**
     * Portrait align-bottom dialog offsets. They are applied only when isDialogTheme and
     * isDialogAlignBottom are both true, and they replace the plain dialog offsets.
     */
    public final static int logoAlignBottomDialogOffsetY = LayoutHelper.getDimenRes("yjyz_logo_align_bottom_dialog_offset_y");
    public final static int numberAlignBottomDialogOffsetY = LayoutHelper.getDimenRes("yjyz_number_align_bottom_field_dialog_offset_y");
    public final static int switchAccAlignBottomDialogOffsetY = LayoutHelper.getDimenRes("yjyz_switch_acc_align_bottom_dialog_offset_y");
    public final static int loginBtnAlignBottomDialogOffsetY = LayoutHelper.getDimenRes("yjyz_login_btn_align_bottom_dialog_offset_y");
    public final static int agreementAlignBottomDialogOffsetY = LayoutHelper.getDimenRes("yjyz_agreement_align_bottom_dialog_offset_y");
    public final static int agreementAlignBottomDialogOffsetX = LayoutHelper.getDimenRes("yjyz_agreement_align_bottom_dialog_offset_x");
    /**
     * Landscape dialog offsets. createLandBuilder sets X as well as Y here, where the portrait
     * dialog block sets only Y.
     */
    public final static int logoLandDialogOffsetX = LayoutHelper.getDimenRes("yjyz_logo_land_dialog_offset_x");
    public final static int logoLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_logo_land_dialog_offset_y");
    public final static int numberLandDialogOffsetX = LayoutHelper.getDimenRes("yjyz_number_land_field_dialog_offset_x");
    public final static int numberLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_number_land_field_dialog_offset_y");
    public final static int switchAccLandDialogOffsetX = LayoutHelper.getDimenRes("yjyz_switch_acc_land_dialog_offset_x");
    public final static int switchAccLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_switch_acc_land_dialog_offset_y");
    public final static int agreementLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_agreement_land_dialog_offset_y");
    public final static int loginBtnLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_login_btn_land_dialog_offset_y");
    /**
     * Landscape align-bottom dialog offsets, applied last in createLandBuilder when both dialog
     * flags are true.
     */
    public final static int logoAlignBottomLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_logo_align_bottom_land_dialog_offset_y");
    public final static int numberAlignBottomLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_number_align_bottom_field_land_dialog_offset_y");
    public final static int switchAccAlignBottomLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_switch_acc_align_bottom_land_dialog_offset_y");
    public final static int loginBtnAlignBottomLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_login_btn_align_bottom_land_dialog_offset_y");
    public final static int agreementAlignBottomLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_agreement_align_bottom_land_dialog_offset_y");
    public final static int agreementAlignBottomLandDialogOffsetX = LayoutHelper.getDimenRes("yjyz_agreement_align_bottom_land_dialog_offset_x");
    /**
     * These are the only non-negative fallbacks for slogan X and Y in the class; everywhere else
     * those fallbacks are -1.
     */
    public final static int sloganAlignBottomLandDialogOffsetX = LayoutHelper.getDimenRes("yjyz_slogan_align_bottom_land_dialog_offset_x");
    public final static int sloganAlignBottomLandDialogOffsetY = LayoutHelper.getDimenRes("yjyz_slogan_align_bottom_land_dialog_offset_y");
    /**
     * Dialog size and position fallbacks shared by both orientations, applied only inside the
     * isDialogTheme blocks.
     */
    public final static int dialogWidth = LayoutHelper.getDimenRes("yjyz_dialog_width");
    public final static int dialogHeight = LayoutHelper.getDimenRes("yjyz_dialog_height");
    public final static int dialogOffsetX = LayoutHelper.getDimenRes("yjyz_dialog_offset_x");
    public final static int dialogOffsetY = LayoutHelper.getDimenRes("yjyz_dialog_offset_y");
    /**
     * Replaces dialogHeight as the height fallback only in landscape align-bottom dialogs.
     */
    public final static int landDialogHeight = LayoutHelper.getDimenRes("yjyz_land_dialog_height");
    /**
     * Dialog background fallback, used in both dialog blocks together with the config's dialog
     * background id and drawable.
     */
    public final static int dialogBackground = ResUtils.getDrawableRes(AppContext.getContext(), "yjyz_dialog_background");

    /**
     * Shared instance created lazily by getInstance. The class has no instance fields, so every
     * instance reads the same static values.
     */
    public static OneKeyLoginUiConfig instance;

    /**
     * Double-checked creation: the unlocked check skips the lock once an instance exists. The
     * check inside the class lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static OneKeyLoginUiConfig getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginUiConfig.class) {
                if (instance == null) {
                    instance = new OneKeyLoginUiConfig();
                }
            }
        }
        return instance;
    }


    /**
     * Portrait page builder. It starts from defaultLoginBuilder(), so a null config returns those
     * defaults as they are. With a config, the long chain rewrites the settings, and the later
     * blocks then adjust the slogan, custom agreements, listeners, animations and dialog layout.
     * Callers get the builder itself, not a built result, so they can still change it.
     */
    public AuthPageBuilder createLoginBuilder(NetworkConfig config) {
        AuthPageBuilder authPageBuilder = defaultLoginBuilder();
        // Without this check every config getter below would be called on null. A null config
        // therefore means pure defaults.
        if (config != null) {
            // Colors, dimensions, drawables and texts go through the ...OrDefault helpers with a
            // fallback. Booleans, scale types, checkbox scales, uiMode, status bar color and
            // dialog mask background are copied as they come. For example, defaultLoginBuilder
            // sets nav transparent to true and the close image scale type to CENTER_INSIDE, but
            // any given config replaces both with its own values. Nav text and agreement page
            // titles fall back to -1, not to the empty string used in the defaults. The logo
            // fallback goes through LayoutHelper.getLogoRes.
            authPageBuilder
                    .setNavColor(LayoutHelper.colorOrDefault(config.getNavColor(), commonBgColor))
                    .setNavText(LayoutHelper.textOrDefault(config.getNavTextId(), config.getNavText(), -1))
                    .setNavTextColor(LayoutHelper.colorOrDefault(config.getNavTextColor(), blackTextColor))
                    .setNavCloseImg(LayoutHelper.drawableOrDefault(config.getNavCloseImgId(), config.getNavCloseImg(), closeImage))
                    .setNavTransparent(config.isNavTransparent())
                    .setNavHidden(config.isNavHidden())
                    .setNavCloseImgHidden(config.isNavCloseImgHidden())
                    .setNavCloseImgScaleType(config.getNavCloseImgScaleType())
                    .setNavTextSize(LayoutHelper.dimenOrDefault(config.getNavTextSize(), smallTextSize))
                    .setNavCloseImgWidth(LayoutHelper.dimenOrDefault(config.getNavCloseImgWidth(), titleBarHeight))
                    .setNavCloseImgHeight(LayoutHelper.dimenOrDefault(config.getNavCloseImgHeight(), titleBarHeight2))
                    .setNavCloseImgOffsetX(LayoutHelper.dimenOrDefault(config.getNavCloseImgOffsetX(), -1))
                    .setNavCloseImgOffsetRightX(LayoutHelper.dimenOrDefault(config.getNavCloseImgOffsetRightX(), -1))
                    .setNavCloseImgOffsetY(LayoutHelper.dimenOrDefault(config.getNavCloseImgOffsetY(), -1))
                    .setBackground(LayoutHelper.drawableOrDefault(config.getBackgroundId(), config.getBackground(), background))
                    .setFullScreen(config.isFullScreen())
                    .setLogoImg(LayoutHelper.drawableOrDefault(config.getLogoImgId(), config.getLogoImg(), LayoutHelper.getLogoRes(logoImage)))
                    .setLogoHidden(config.isLogoHidden())
                    .setLogoWidth(LayoutHelper.dimenOrDefault(config.getLogoWidth(), logoWidth))
                    .setLogoHeight(LayoutHelper.dimenOrDefault(config.getLogoHeight(), logoHeight))
                    .setLogoOffsetX(LayoutHelper.dimenOrDefault(config.getLogoOffsetX(), -1))
                    .setLogoOffsetY(LayoutHelper.dimenOrDefault(config.getLogoOffsetY(), logoOffsetY))
                    .setLogoOffsetBottomY(LayoutHelper.dimenOrDefault(config.getLogoOffsetBottomY(), -1))
                    .setLogoOffsetRightX(LayoutHelper.dimenOrDefault(config.getLogoOffsetRightX(), -1))
                    .setLogoAlignParentRight(config.isLogoAlignParentRight())
                    .setNumberColor(LayoutHelper.colorOrDefault(config.getNumberColor(), blackTextColor))
                    .setNumberSize(LayoutHelper.dimenOrDefault(config.getNumberSize(), mediumTextSize))
                    .setNumberOffsetX(LayoutHelper.dimenOrDefault(config.getNumberOffsetX(), -1))
                    .setNumberOffsetY(LayoutHelper.dimenOrDefault(config.getNumberOffsetY(), numberFieldOffsetY))
                    .setNumberHidden(config.isNumberHidden())
                    .setNumberOffsetBottomY(LayoutHelper.dimenOrDefault(config.getNumberOffsetBottomY(), -1))
                    .setNumberOffsetRightX(LayoutHelper.dimenOrDefault(config.getNumberOffsetRightX(), -1))
                    .setNumberAlignParentRight(config.isNumberAlignParentRight())
                    .setSwitchAccColor(LayoutHelper.colorOrDefault(config.getSwitchAccColor(), blueTextColor))
                    .setSwitchAccTextSize(LayoutHelper.dimenOrDefault(config.getSwitchAccTextSize(), smallTextSize))
                    .setSwitchAccHidden(config.isSwitchAccHidden())
                    .setSwitchAccOffsetX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetX(), -1))
                    .setSwitchAccOffsetY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetY(), switchAccOffsetY))
                    .setSwitchAccText(LayoutHelper.textOrDefault(config.getSwitchAccTextId(), config.getSwitchAccText(), otherLoginWayText))
                    .setSwitchAccOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetBottomY(), -1))
                    .setSwitchAccOffsetRightX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetRightX(), -1))
                    .setSwitchAccAlignParentRight(config.isSwitchAccAlignParentRight())
                    .setLoginBtnImg(LayoutHelper.drawableOrDefault(config.getLoginBtnImgId(), config.getLoginBtnImg(), rectangleShape))
                    .setLoginBtnText(LayoutHelper.textOrDefault(config.getLoginBtnTextId(), config.getLoginBtnText(), loginButtonText))
                    .setLoginBtnTextColor(LayoutHelper.colorOrDefault(config.getLoginBtnTextColor(), whiteTextColor))
                    .setLoginBtnTextSize(LayoutHelper.dimenOrDefault(config.getLoginBtnTextSize(), smallTextSize))
                    .setLoginBtnWidth(LayoutHelper.dimenOrDefault(config.getLoginBtnWidth(), -1))
                    .setLoginBtnHeight(LayoutHelper.dimenOrDefault(config.getLoginBtnHeight(), loginBtnHeight))
                    .setLoginBtnOffsetX(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetX(), -1))
                    .setLoginBtnOffsetY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetY(), loginBtnOffsetY))
                    .setLoginBtnHidden(config.isLoginBtnHidden())
                    .setLoginBtnOffsetBottomY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetBottomY(), -1))
                    .setLoginBtnOffsetRightX(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetRightX(), -1))
                    .setLoginBtnAlignParentRight(config.isLoginBtnAlignParentRight())
                    .setCheckboxDefaultState(config.isCheckboxDefaultState())
                    .setAgreementColor(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor))
                    .setCheckboxImg(LayoutHelper.drawableOrDefault(config.getCheckboxImgId(), config.getCheckboxImg(), checkboxSelector))
                    .setCheckboxHidden(config.isCheckboxHidden())
                    .setCheckboxOffsetX(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetX(), -1))
                    .setCheckboxOffsetRightX(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetRightX(), -1))
                    .setCheckboxOffsetY(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetY(), -1))
                    .setCheckboxOffsetBottomY(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetBottomY(), -1))
                    .setCheckboxScaleX(config.getCheckboxScaleX())
                    .setCheckboxScaleY(config.getCheckboxScaleY())
                    .setAgreementBaseTextColor(LayoutHelper.colorOrDefault(config.getAgreementBaseTextColor(), blackTextColor))
                    .setAgreementAlignParentRight(config.isAgreementAlignParentRight())
                    .setAgreementOffsetX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetX(), -1))
                    .setAgreementOffsetRightX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetRightX(), -1))
                    .setAgreementOffsetY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetY(), agreementOffsetY))
                    .setAgreementOffsetBottomY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetBottomY(), -1))
                    .setAgreementTextSize(LayoutHelper.dimenOrDefault(config.getAgreementTextSize(), extraSmallTextSize))
                    .setAgreementHidden(config.isAgreementHidden())
                    .setAgreementCmccText(LayoutHelper.textOrDefault(config.getAgreementCmccTextId(), config.getAgreementCmccText(), cmccAgreementText))
                    .setAgreementServiceAndPrivacyText(LayoutHelper.textOrDefault(config.getAgreementServiceAndPrivacyTextId(), config.getAgreementServiceAndPrivacyText(), servicePrivacyText))
                    .setAgreementText(LayoutHelper.textOrDefault(config.getAgreementTextId(), config.getAgreementText(), agreementText))
                    .setAgreementTextStart(LayoutHelper.textOrDefault(config.getAgreementTextStartId(), config.getAgreementTextStart(), privacyPart1Text))
                    .setAgreementCusPrefix1(LayoutHelper.textOrDefault(config.getAgreementCusPrefix1Id(), config.getAgreementCusPrefix1(), customPrivacyPre1))
                    .setAgreementCusPrefix2(LayoutHelper.textOrDefault(config.getAgreementCusPrefix2Id(), config.getAgreementCusPrefix2(), customPrivacyPre2))
                    .setAgreementCusPrefix3(LayoutHelper.textOrDefault(config.getAgreementCusPrefix3Id(), config.getAgreementCusPrefix3(), customPrivacyPre3))
                    .setAgreementTextEnd(LayoutHelper.textOrDefault(config.getAgreementTextEndId(), config.getAgreementTextEnd(), privacyPart2Text))
                    .setAgreementGravityLeft(config.isAgreementGravityLeft())
                    .setSloganHidden(config.isSloganHidden())
                    .setSloganTextColor(LayoutHelper.colorOrDefault(config.getSloganTextColor(), grayTextColor3))
                    .setSloganTextSize(LayoutHelper.dimenOrDefault(config.getSloganTextSize(), extraSmallTextSize))
                    .setSloganOffsetX(LayoutHelper.dimenOrDefault(config.getSloganOffsetX(), -1))
                    .setSloganOffsetY(LayoutHelper.dimenOrDefault(config.getSloganOffsetY(), -1))
                    .setSloganOffsetRightX(LayoutHelper.dimenOrDefault(config.getSloganOffsetRightX(), -1))
                    .setSloganAlignParentRight(config.isSloganAlignParentRight())
                    .setImmersiveTheme(config.isImmersiveTheme())
                    .setImmersiveStatusTextColorBlack(config.isImmersiveStatusTextColorBlack())
                    .setDialogTheme(config.isDialogTheme())
                    .setDialogAlignBottom(config.isDialogAlignBottom())
                    .setTranslateAnim(config.isTranslateAnim())
                    .setRightTranslateAnim(config.isRightTranslateAnim())
                    .setBottomTranslateAnim(config.isBottomTranslateAnim())
                    .setZoomAnim(config.isZoomAnim())
                    .setFadeAnim(config.isFadeAnim())
                    .setUiMode(config.getUiMode())
                    .setAgreementUncheckedToast(LayoutHelper.textOrDefault(config.getAgreementUncheckedToastId(), config.getAgreementUncheckedToast(), toastAgreement))
                    .setToastHidden(config.isToastHidden())
                    .setBackgroundClickClose(config.isBackgroundClickClose())
                    .setDialogMaskBackground(config.getDialogMaskBackground())
                    .setDialogMaskBackgroundClickClose(config.isDialogMaskBackgroundClickClose())
                    .setVirtualButtonTransparent(config.isVirtualButtonTransparent())
                    .setStatusBarTransparent(config.isStatusBarTransparent())
                    .setStatusBarHidden(config.isStatusBarHidden())
                    .setStatusBarColor(config.getStatusBarColor())
                    .setStatusBarLightMode(config.isStatusBarLightMode())
                    .setAgreementPageTitle(LayoutHelper.textOrDefault(config.getAgreementPageTitleId(), config.getAgreementPageTitle(), -1))
                    .setCusAgreementPageTitle1(LayoutHelper.textOrDefault(config.getCusAgreementPageTitle1Id(), config.getCusAgreementPageTitle1(), -1))
                    .setCusAgreementPageTitle2(LayoutHelper.textOrDefault(config.getCusAgreementPageTitle2Id(), config.getCusAgreementPageTitle2(), -1))
                    .setCusAgreementPageTitle3(LayoutHelper.textOrDefault(config.getCusAgreementPageTitle3Id(), config.getCusAgreementPageTitle3(), -1))
                    .setAgreementPageCloseImg(LayoutHelper.drawableOrDefault(config.getAgreementPageCloseImgId(), config.getAgreementPageCloseImg(), closeImage))
                    .setAgreementPageCloseImgWidth(LayoutHelper.dimenOrDefault(config.getAgreementPageCloseImgWidth(), titleBarHeight))
                    .setAgreementPageCloseImgHeight(LayoutHelper.dimenOrDefault(config.getAgreementPageCloseImgHeight(), titleBarHeight2))
                    .setAgreementPageCloseImgHidden(config.isAgreementPageCloseImgHidden())
                    .setAgreementPageCloseImgScaleType(config.getAgreementPageCloseImgScaleType())
                    .setAgreementPageTitleHidden(config.isAgreementPageTitleHidden())
                    .setAgreementPageTitleColor(LayoutHelper.colorOrDefault(config.getAgreementPageTitleColor(), blackTextColor))
                    .setAgreementPageTitleSize(LayoutHelper.dimenOrDefault(config.getAgreementPageTitleSize(), smallTextSize))
                    .setAgreementPageTitleBold(config.isAgreementPageTitleBold());

            // The slogan bottom offset depends on the resolved top offset. When the config gives
            // no top offset, the helper's result is compared with 0 using -1 as its fallback.
            if (LayoutHelper.dimenOrDefault(config.getSloganOffsetY(), -1) <= 0) {
                // No positive top offset is resolved, so the slogan is anchored from the bottom:
                // the config's bottom offset is used, or the literal 30, matching
                // defaultLoginBuilder.
                authPageBuilder.setSloganOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSloganOffsetBottomY(), 30));
            } else {
                // A positive top offset was resolved, so the bottom fallback becomes -1 instead of
                // 30.
                authPageBuilder.setSloganOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSloganOffsetBottomY(), -1));
            }

            // Slot 1 is set only when a name (an id above 0 or a non-empty string) and a non-empty
            // URL both exist. TextUtils.isEmpty treats null as empty. For example, a name id of 5
            // with a null URL skips the block: no name or URL is set, and the color keeps the
            // mainColor default from defaultLoginBuilder.
            if ((config.getCusAgreementName1Id() > 0 || !TextUtils.isEmpty(config.getCusAgreementName1())) && !TextUtils.isEmpty(config.getCusAgreementUrl1())) {
                authPageBuilder
                        .setCusAgreementName1(LayoutHelper.textOrDefault(config.getCusAgreementName1Id(), config.getCusAgreementName1(), customAgreement1))
                        .setCusAgreementUrl1(config.getCusAgreementUrl1());
                // Color order for slot 1: its own color when hasCusAgreementColor1() says one was
                // set, otherwise the general agreement color, otherwise mainColor.
                if (config.hasCusAgreementColor1()) {
                    authPageBuilder.setCusAgreementColor1(LayoutHelper.colorOrDefault(config.getCusAgreementColor1(), mainColor));
                } else {
                    authPageBuilder.setCusAgreementColor1(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor));
                }
            }

            // Slot 2 follows the slot 1 rule, with its own name id, name, URL and color flag, and
            // customAgreement2 as the name fallback.
            if ((config.getCusAgreementName2Id() > 0 || !TextUtils.isEmpty(config.getCusAgreementName2())) && !TextUtils.isEmpty(config.getCusAgreementUrl2())) {
                authPageBuilder
                        .setCusAgreementName2(LayoutHelper.textOrDefault(config.getCusAgreementName2Id(), config.getCusAgreementName2(), customAgreement2))
                        .setCusAgreementUrl2(config.getCusAgreementUrl2());
                if (config.hasCusAgreementColor2()) {
                    authPageBuilder.setCusAgreementColor2(LayoutHelper.colorOrDefault(config.getCusAgreementColor2(), mainColor));
                } else {
                    authPageBuilder.setCusAgreementColor2(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor));
                }
            }

            // Slot 3 uses the same rule, with customAgreement3 as the name fallback.
            if ((config.getCusAgreementName3Id() > 0 || !TextUtils.isEmpty(config.getCusAgreementName3())) && !TextUtils.isEmpty(config.getCusAgreementUrl3())) {
                authPageBuilder
                        .setCusAgreementName3(LayoutHelper.textOrDefault(config.getCusAgreementName3Id(), config.getCusAgreementName3(), customAgreement3))
                        .setCusAgreementUrl3(config.getCusAgreementUrl3());
                if (config.hasCusAgreementColor3()) {
                    authPageBuilder.setCusAgreementColor3(LayoutHelper.colorOrDefault(config.getCusAgreementColor3(), mainColor));
                } else {
                    authPageBuilder.setCusAgreementColor3(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor));
                }
            }

            // A listener is passed on only when the config has one, so a null listener does not
            // overwrite the builder's listener.
            if (config.getAgreementClickListener() != null) {
                authPageBuilder.setAgreementClickListener(config.getAgreementClickListener());
            }

            if (config.getCheckedChangeListener() != null) {
                authPageBuilder.setCheckedChangeListener(config.getCheckedChangeListener());
            }

            // When the flag is off, none of the start animation setters run. When it is on,
            // missing in/out animations fall back to resources looked up by name at call time, not
            // to static fields.
            if (config.isStartAnimEnabled()) {
                authPageBuilder
                        .setStartAnimEnabled(true)
                        .setStartInAnim(LayoutHelper.animOrDefault(config.getStartInAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_in")))
                        .setStartOutAnim(LayoutHelper.animOrDefault(config.getStartOutAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_out")));
            }

            // Same pattern for the finish animation, with the same fallback resource names as the
            // start animation.
            if (config.isFinishAnimEnabled()) {
                authPageBuilder
                        .setFinishAnimEnabled(true)
                        .setFinishInAnim(LayoutHelper.animOrDefault(config.getFinishInAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_in")))
                        .setFinishOutAnim(LayoutHelper.animOrDefault(config.getFinishOutAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_out")));
            }
            // This runs after the main chain, so for dialogs these are the last values set for
            // these offsets. With no logo Y in the config, the logo Y goes from logoOffsetY to
            // logoDialogOffsetY here. Dialog size, position and background are set only in this
            // block, so a non-dialog page never receives them from this method.
            if (config.isDialogTheme()) {
                authPageBuilder
                        .setDialogWidth(LayoutHelper.dimenOrDefault(config.getDialogWidth(), dialogWidth))
                        .setDialogHeight(LayoutHelper.dimenOrDefault(config.getDialogHeight(), dialogHeight))
                        .setDialogOffsetX(LayoutHelper.dimenOrDefault(config.getDialogOffsetX(), dialogOffsetX))
                        .setDialogOffsetY(LayoutHelper.dimenOrDefault(config.getDialogOffsetY(), dialogOffsetY))
                        .setDialogBackground(LayoutHelper.drawableOrDefault(config.getDialogBackgroundId(), config.getDialogBackground(), dialogBackground))
                        .setDialogBackgroundClickClose(config.isDialogBackgroundClickClose())
                        .setLogoOffsetY(LayoutHelper.dimenOrDefault(config.getLogoOffsetY(), logoDialogOffsetY))
                        .setNumberOffsetY(LayoutHelper.dimenOrDefault(config.getNumberOffsetY(), numberFieldDialogOffsetY))
                        .setSwitchAccOffsetY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetY(), switchAccDialogOffsetY))
                        .setLoginBtnOffsetY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetY(), loginBtnDialogOffsetY))
                        .setAgreementOffsetY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetY(), agreementDialogOffsetY));
                // Checked only inside the dialog theme block, so isDialogAlignBottom without
                // isDialogTheme changes no offsets here, although the flag itself is still copied
                // in the main chain. This block also sets X offsets, which the plain dialog block
                // leaves at the main chain's values. With no config offsets, the logo Y ends at
                // logoAlignBottomDialogOffsetY after being set three times.
                if (config.isDialogAlignBottom()) {
                    authPageBuilder
                            .setLogoOffsetX(LayoutHelper.dimenOrDefault(config.getLogoOffsetX(), logoDialogOffsetX))
                            .setLogoOffsetY(LayoutHelper.dimenOrDefault(config.getLogoOffsetY(), logoAlignBottomDialogOffsetY))
                            .setNumberOffsetX(LayoutHelper.dimenOrDefault(config.getNumberOffsetX(), numberFieldDialogOffsetX))
                            .setNumberOffsetY(LayoutHelper.dimenOrDefault(config.getNumberOffsetY(), numberAlignBottomDialogOffsetY))
                            .setSwitchAccOffsetX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetX(), switchAccDialogOffsetX))
                            .setSwitchAccOffsetY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetY(), switchAccAlignBottomDialogOffsetY))
                            .setLoginBtnOffsetY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetY(), loginBtnAlignBottomDialogOffsetY))
                            .setAgreementOffsetY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetY(), agreementAlignBottomDialogOffsetY));
                }
            }
        }
        // Unbuilt builder returned; every call creates a new one, so callers never share it.
        return authPageBuilder;
    }

    /**
     * Builds the AuthThemeConfig from NetworkConfig only; the landscape config never reaches it. With a
     * null config, the defaults of createThemeBuilder are built unchanged. Only a few fields can
     * be overridden, and the offsets derived from screen height never are.
     */
    public AuthThemeConfig createThemeConfig(NetworkConfig config) {
        AuthThemeConfig.Builder builder = createThemeBuilder();
        if (config != null) {
            // Only this short list of fields reaches the theme config, and the screen-height
            // offsets from createThemeBuilder stay as computed. The login button image and
            // checkbox images are given as resource names from the config's ids only, so a
            // drawable object set on the config cannot reach this builder. Checked and unchecked
            // images both come from the same checkbox id. The privacy state takes the config's
            // checkbox state, which replaces the default true.
            builder
                    .setNavTextColor(LayoutHelper.colorOrDefault(config.getNavTextColor(), blackTextColor))
                    .setNumberColor(LayoutHelper.colorOrDefault(config.getNumberColor(), blackTextColor))
                    .setNumberSize(LayoutHelper.dimenOrDefault(config.getNumberSize(), mediumTextSize))
                    .setLogBtnImgPath(LayoutHelper.resNameOrDefault(config.getLoginBtnImgId(), rectangleShape))
                    .setLogBtnText(LayoutHelper.stringOrDefault(config.getLoginBtnTextId(), loginButtonText))
                    .setLogBtnTextColor(LayoutHelper.colorOrDefault(config.getLoginBtnTextColor(), whiteTextColor))
                    .setPrivacyState(config.isCheckboxDefaultState())
                    .setClauseColor(LayoutHelper.getColor(grayTextColor2), LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor))
                    .setUncheckedImgPath(LayoutHelper.resNameOrDefault(config.getCheckboxImgId(), checkboxSelector))
                    .setCheckedImgPath(LayoutHelper.resNameOrDefault(config.getCheckboxImgId(), checkboxSelector));
            if (config.getCusAgreementName1Id() > 0) {
                TextUtils.isEmpty(config.getCusAgreementUrl1());
            }
            if (config.getCusAgreementName2Id() > 0) {
                TextUtils.isEmpty(config.getCusAgreementUrl2());
            }
        }
        // Built here, so this method returns a finished AuthThemeConfig rather than a builder that
        // callers can still change.
        return builder.build();
    }

    /**
     * Full portrait defaults, built fresh from the static fields on every call. Layout offsets
     * with no resource default are -1, and the slogan bottom offset is the literal 30. All three
     * custom agreement colors are preset to mainColor, so they stay set when the custom-agreement
     * blocks in createLoginBuilder are skipped. Settings not listed here, such as the status bar
     * and immersive options, stay at AuthPageBuilder's own initial values until a config sets
     * them.
     */
    public final AuthPageBuilder defaultLoginBuilder() {
        return new AuthPageBuilder()
                .setNavColor(LayoutHelper.getColor(commonBgColor))
                .setNavText("")
                .setNavTextColor(LayoutHelper.getColor(blackTextColor))
                .setNavCloseImg(LayoutHelper.getDrawable(closeImage))
                .setNavTransparent(true)
                .setNavHidden(false)
                .setNavCloseImgHidden(false)
                .setNavTextSize(LayoutHelper.getDimen(smallTextSize))
                .setNavCloseImgWidth(LayoutHelper.getDimen(titleBarHeight))
                .setNavCloseImgHeight(LayoutHelper.getDimen(titleBarHeight2))
                .setNavCloseImgOffsetX(-1)
                .setNavCloseImgOffsetRightX(-1)
                .setNavCloseImgOffsetY(-1)
                .setBackground(LayoutHelper.getDrawable(background))
                .setFullScreen(false)
                .setLogoImg(LayoutHelper.getLogoDrawable(logoImage))
                .setLogoHidden(false)
                .setLogoWidth(LayoutHelper.getDimen(logoWidth))
                .setLogoHeight(LayoutHelper.getDimen(logoHeight))
                .setLogoOffsetX(-1)
                .setLogoOffsetY(LayoutHelper.getDimen(logoOffsetY))
                .setLogoOffsetBottomY(-1)
                .setLogoOffsetRightX(-1)
                .setLogoAlignParentRight(false)
                .setNumberColor(LayoutHelper.getColor(blackTextColor))
                .setNumberSize(LayoutHelper.getDimen(mediumTextSize))
                .setNumberOffsetX(-1)
                .setNumberOffsetY(LayoutHelper.getDimen(numberFieldOffsetY))
                .setNumberHidden(false)
                .setNumberOffsetBottomY(-1)
                .setNumberOffsetRightX(-1)
                .setNumberAlignParentRight(false)
                .setSwitchAccColor(LayoutHelper.getColor(blueTextColor))
                .setSwitchAccTextSize(LayoutHelper.getDimen(smallTextSize))
                .setSwitchAccHidden(false)
                .setSwitchAccOffsetX(-1)
                .setSwitchAccOffsetY(LayoutHelper.getDimen(switchAccOffsetY))
                .setSwitchAccText(LayoutHelper.getString(otherLoginWayText))
                .setSwitchAccOffsetRightX(-1)
                .setSwitchAccOffsetBottomY(-1)
                .setSwitchAccAlignParentRight(false)
                .setLoginBtnImg(LayoutHelper.getDrawable(rectangleShape))
                .setLoginBtnText(LayoutHelper.getString(loginButtonText))
                .setLoginBtnTextColor(LayoutHelper.getColor(whiteTextColor))
                .setLoginBtnTextSize(LayoutHelper.getDimen(smallTextSize))
                .setLoginBtnWidth(-1)
                .setLoginBtnHeight(LayoutHelper.getDimen(loginBtnHeight))
                .setLoginBtnOffsetX(-1)
                .setLoginBtnOffsetY(LayoutHelper.getDimen(loginBtnOffsetY))
                .setLoginBtnHidden(false)
                .setLoginBtnOffsetRightX(-1)
                .setLoginBtnOffsetBottomY(-1)
                .setLoginBtnAlignParentRight(false)
                .setCheckboxDefaultState(false)
                .setAgreementColor(LayoutHelper.getColor(mainColor))
                .setCheckboxImg(LayoutHelper.getDrawable(checkboxSelector))
                .setCheckboxHidden(false)
                .setCheckboxScaleX(1.0F)
                .setCheckboxScaleY(1.0F)
                .setAgreementOffsetX(-1)
                .setAgreementOffsetRightX(-1)
                .setAgreementOffsetY(LayoutHelper.getDimen(agreementOffsetY))
                .setAgreementOffsetBottomY(-1)
                .setAgreementBaseTextColor(LayoutHelper.getColor(blackTextColor))
                .setAgreementAlignParentRight(false)
                .setAgreementTextSize(LayoutHelper.getDimen(extraSmallTextSize))
                .setAgreementHidden(false)
                .setAgreementGravityLeft(false)
                .setAgreementCmccText(LayoutHelper.getString(cmccAgreementText))
                .setAgreementServiceAndPrivacyText(LayoutHelper.getString(servicePrivacyText))
                .setAgreementText(LayoutHelper.getString(agreementText))
                .setAgreementTextStart(LayoutHelper.getString(privacyPart1Text))
                .setAgreementCusPrefix1(LayoutHelper.getString(customPrivacyPre1))
                .setAgreementCusPrefix2(LayoutHelper.getString(customPrivacyPre2))
                .setAgreementCusPrefix3(LayoutHelper.getString(customPrivacyPre3))
                .setAgreementTextEnd(LayoutHelper.getString(privacyPart2Text))
                .setSloganHidden(false)
                .setSloganTextColor(LayoutHelper.getColor(grayTextColor3))
                .setSloganTextSize(LayoutHelper.getDimen(extraSmallTextSize))
                .setSloganOffsetX(-1)
                .setSloganOffsetY(-1)
                .setSloganOffsetBottomY(30)
                .setSloganOffsetRightX(-1)
                .setSloganAlignParentRight(false)
                .setCusAgreementColor1(LayoutHelper.getColor(mainColor))
                .setCusAgreementColor2(LayoutHelper.getColor(mainColor))
                .setCusAgreementColor3(LayoutHelper.getColor(mainColor))
                .setDialogTheme(false)
                .setDialogAlignBottom(false)
                .setTranslateAnim(false)
                .setRightTranslateAnim(false)
                .setBottomTranslateAnim(false)
                .setZoomAnim(false)
                .setFadeAnim(false)
                .setUiMode(0)
                .setAgreementUncheckedToast(LayoutHelper.getString(toastAgreement))
                .setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImg(LayoutHelper.getDrawable(closeImage))
                .setAgreementPageCloseImgHidden(false)
                .setAgreementPageTitleHidden(false)
                .setAgreementPageCloseImgWidth(LayoutHelper.getDimen(titleBarHeight))
                .setAgreementPageCloseImgHeight(LayoutHelper.getDimen(titleBarHeight2))
                .setAgreementPageTitleColor(LayoutHelper.getColor(blackTextColor))
                .setAgreementPageTitleBold(false)
                .setAgreementPageTitleSize(LayoutHelper.getDimen(smallTextSize));
    }

    /**
     * Landscape page from the landscape NetworkConfig, with the same structure as createLoginBuilder. It differs in
     * using land resources for the Y offset fallbacks, loginBtnLandWidth for the button width
     * instead of -1, and sloganLandBottomOffsetY for the slogan bottom. Its dialog blocks also
     * differ. A null config returns defaultLandBuilder() unchanged.
     */
    public AuthPageBuilder createLandBuilder(NetworkConfig config) {
        // A null config returns the landscape defaults unchanged.
        AuthPageBuilder authPageBuilder = defaultLandBuilder();
        if (config != null) {
            // Same copy rules as the portrait chain: booleans and the other plain values are
            // copied as they come, and the rest go through the ...OrDefault helpers with landscape
            // fallbacks where the two orientations differ.
            authPageBuilder
                    .setNavColor(LayoutHelper.colorOrDefault(config.getNavColor(), commonBgColor))
                    .setNavText(LayoutHelper.textOrDefault(config.getNavTextId(), config.getNavText(), -1))
                    .setNavTextColor(LayoutHelper.colorOrDefault(config.getNavTextColor(), blackTextColor))
                    .setNavCloseImg(LayoutHelper.drawableOrDefault(config.getNavCloseImgId(), config.getNavCloseImg(), closeImage))
                    .setNavTransparent(config.isNavTransparent())
                    .setNavHidden(config.isNavHidden())
                    .setNavCloseImgHidden(config.isNavCloseImgHidden())
                    .setNavCloseImgScaleType(config.getNavCloseImgScaleType())
                    .setNavTextSize(LayoutHelper.dimenOrDefault(config.getNavTextSize(), smallTextSize))
                    .setNavCloseImgWidth(LayoutHelper.dimenOrDefault(config.getNavCloseImgWidth(), titleBarHeight))
                    .setNavCloseImgHeight(LayoutHelper.dimenOrDefault(config.getNavCloseImgHeight(), titleBarHeight2))
                    .setNavCloseImgOffsetX(LayoutHelper.dimenOrDefault(config.getNavCloseImgOffsetX(), -1))
                    .setNavCloseImgOffsetRightX(LayoutHelper.dimenOrDefault(config.getNavCloseImgOffsetRightX(), -1))
                    .setNavCloseImgOffsetY(LayoutHelper.dimenOrDefault(config.getNavCloseImgOffsetY(), -1))
                    .setBackground(LayoutHelper.drawableOrDefault(config.getBackgroundId(), config.getBackground(), background))
                    .setFullScreen(config.isFullScreen())
                    .setLogoImg(LayoutHelper.drawableOrDefault(config.getLogoImgId(), config.getLogoImg(), LayoutHelper.getLogoRes(logoImage)))
                    .setLogoHidden(config.isLogoHidden())
                    .setLogoWidth(LayoutHelper.dimenOrDefault(config.getLogoWidth(), logoWidth))
                    .setLogoHeight(LayoutHelper.dimenOrDefault(config.getLogoHeight(), logoHeight))
                    .setLogoOffsetX(LayoutHelper.dimenOrDefault(config.getLogoOffsetX(), -1))
                    .setLogoOffsetY(LayoutHelper.dimenOrDefault(config.getLogoOffsetY(), logoLandOffsetY))
                    .setLogoOffsetBottomY(LayoutHelper.dimenOrDefault(config.getLogoOffsetBottomY(), -1))
                    .setLogoOffsetRightX(LayoutHelper.dimenOrDefault(config.getLogoOffsetRightX(), -1))
                    .setLogoAlignParentRight(config.isLogoAlignParentRight())
                    .setNumberColor(LayoutHelper.colorOrDefault(config.getNumberColor(), blackTextColor))
                    .setNumberSize(LayoutHelper.dimenOrDefault(config.getNumberSize(), mediumTextSize))
                    .setNumberOffsetX(LayoutHelper.dimenOrDefault(config.getNumberOffsetX(), -1))
                    .setNumberOffsetY(LayoutHelper.dimenOrDefault(config.getNumberOffsetY(), numberFieldLandOffsetY))
                    .setNumberHidden(config.isNumberHidden())
                    .setNumberOffsetBottomY(LayoutHelper.dimenOrDefault(config.getNumberOffsetBottomY(), -1))
                    .setNumberOffsetRightX(LayoutHelper.dimenOrDefault(config.getNumberOffsetRightX(), -1))
                    .setNumberAlignParentRight(config.isNumberAlignParentRight())
                    .setSwitchAccColor(LayoutHelper.colorOrDefault(config.getSwitchAccColor(), blueTextColor))
                    .setSwitchAccTextSize(LayoutHelper.dimenOrDefault(config.getSwitchAccTextSize(), smallTextSize))
                    .setSwitchAccHidden(config.isSwitchAccHidden())
                    .setSwitchAccOffsetX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetX(), -1))
                    .setSwitchAccOffsetY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetY(), switchAccLandOffsetY))
                    .setSwitchAccText(LayoutHelper.textOrDefault(config.getSwitchAccTextId(), config.getSwitchAccText(), otherLoginWayText))
                    .setSwitchAccOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetBottomY(), -1))
                    .setSwitchAccOffsetRightX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetRightX(), -1))
                    .setSwitchAccAlignParentRight(config.isSwitchAccAlignParentRight())
                    .setLoginBtnImg(LayoutHelper.drawableOrDefault(config.getLoginBtnImgId(), config.getLoginBtnImg(), rectangleShape))
                    .setLoginBtnText(LayoutHelper.textOrDefault(config.getLoginBtnTextId(), config.getLoginBtnText(), loginButtonText))
                    .setLoginBtnTextColor(LayoutHelper.colorOrDefault(config.getLoginBtnTextColor(), whiteTextColor))
                    .setLoginBtnTextSize(LayoutHelper.dimenOrDefault(config.getLoginBtnTextSize(), smallTextSize))
                    .setLoginBtnWidth(LayoutHelper.dimenOrDefault(config.getLoginBtnWidth(), loginBtnLandWidth))
                    .setLoginBtnHeight(LayoutHelper.dimenOrDefault(config.getLoginBtnHeight(), loginBtnHeight))
                    .setLoginBtnOffsetX(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetX(), -1))
                    .setLoginBtnOffsetY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetY(), loginBtnLandOffsetY))
                    .setLoginBtnHidden(config.isLoginBtnHidden())
                    .setLoginBtnOffsetBottomY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetBottomY(), -1))
                    .setLoginBtnOffsetRightX(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetRightX(), -1))
                    .setLoginBtnAlignParentRight(config.isLoginBtnAlignParentRight())
                    .setCheckboxDefaultState(config.isCheckboxDefaultState())
                    .setAgreementColor(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor))
                    .setCheckboxImg(LayoutHelper.drawableOrDefault(config.getCheckboxImgId(), config.getCheckboxImg(), checkboxSelector))
                    .setCheckboxHidden(config.isCheckboxHidden())
                    .setCheckboxOffsetX(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetX(), -1))
                    .setCheckboxOffsetRightX(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetRightX(), -1))
                    .setCheckboxOffsetY(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetY(), -1))
                    .setCheckboxOffsetBottomY(LayoutHelper.dimenOrDefault(config.getCheckboxOffsetBottomY(), -1))
                    .setCheckboxScaleX(config.getCheckboxScaleX())
                    .setCheckboxScaleY(config.getCheckboxScaleY())
                    .setAgreementBaseTextColor(LayoutHelper.colorOrDefault(config.getAgreementBaseTextColor(), blackTextColor))
                    .setAgreementAlignParentRight(config.isAgreementAlignParentRight())
                    .setAgreementOffsetX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetX(), -1))
                    .setAgreementOffsetRightX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetRightX(), -1))
                    .setAgreementOffsetY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetY(), agreementLandOffsetY))
                    .setAgreementOffsetBottomY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetBottomY(), -1))
                    .setAgreementTextSize(LayoutHelper.dimenOrDefault(config.getAgreementTextSize(), extraSmallTextSize))
                    .setAgreementHidden(config.isAgreementHidden())
                    .setAgreementCmccText(LayoutHelper.textOrDefault(config.getAgreementCmccTextId(), config.getAgreementCmccText(), cmccAgreementText))
                    .setAgreementServiceAndPrivacyText(LayoutHelper.textOrDefault(config.getAgreementServiceAndPrivacyTextId(), config.getAgreementServiceAndPrivacyText(), servicePrivacyText))
                    .setAgreementText(LayoutHelper.textOrDefault(config.getAgreementTextId(), config.getAgreementText(), agreementText))
                    .setAgreementTextStart(LayoutHelper.textOrDefault(config.getAgreementTextStartId(), config.getAgreementTextStart(), privacyPart1Text))
                    .setAgreementCusPrefix1(LayoutHelper.textOrDefault(config.getAgreementCusPrefix1Id(), config.getAgreementCusPrefix1(), customPrivacyPre1))
                    .setAgreementCusPrefix2(LayoutHelper.textOrDefault(config.getAgreementCusPrefix2Id(), config.getAgreementCusPrefix2(), customPrivacyPre2))
                    .setAgreementCusPrefix3(LayoutHelper.textOrDefault(config.getAgreementCusPrefix3Id(), config.getAgreementCusPrefix3(), customPrivacyPre3))
                    .setAgreementTextEnd(LayoutHelper.textOrDefault(config.getAgreementTextEndId(), config.getAgreementTextEnd(), privacyPart2Text))
                    .setAgreementGravityLeft(config.isAgreementGravityLeft())
                    .setSloganHidden(config.isSloganHidden())
                    .setSloganTextColor(LayoutHelper.colorOrDefault(config.getSloganTextColor(), grayTextColor3))
                    .setSloganTextSize(LayoutHelper.dimenOrDefault(config.getSloganTextSize(), extraSmallTextSize))
                    .setSloganOffsetX(LayoutHelper.dimenOrDefault(config.getSloganOffsetX(), -1))
                    .setSloganOffsetY(LayoutHelper.dimenOrDefault(config.getSloganOffsetY(), -1))
                    .setSloganOffsetRightX(LayoutHelper.dimenOrDefault(config.getSloganOffsetRightX(), -1))
                    .setSloganAlignParentRight(config.isSloganAlignParentRight())
                    .setImmersiveTheme(config.isImmersiveTheme())
                    .setImmersiveStatusTextColorBlack(config.isImmersiveStatusTextColorBlack())
                    .setDialogTheme(config.isDialogTheme())
                    .setDialogAlignBottom(config.isDialogAlignBottom())
                    .setTranslateAnim(config.isTranslateAnim())
                    .setRightTranslateAnim(config.isRightTranslateAnim())
                    .setBottomTranslateAnim(config.isBottomTranslateAnim())
                    .setZoomAnim(config.isZoomAnim())
                    .setFadeAnim(config.isFadeAnim())
                    .setUiMode(config.getUiMode())
                    .setAgreementUncheckedToast(LayoutHelper.textOrDefault(config.getAgreementUncheckedToastId(), config.getAgreementUncheckedToast(), toastAgreement))
                    .setToastHidden(config.isToastHidden())
                    .setBackgroundClickClose(config.isBackgroundClickClose())
                    .setDialogMaskBackground(config.getDialogMaskBackground())
                    .setDialogMaskBackgroundClickClose(config.isDialogMaskBackgroundClickClose())
                    .setVirtualButtonTransparent(config.isVirtualButtonTransparent())
                    .setStatusBarTransparent(config.isStatusBarTransparent())
                    .setStatusBarHidden(config.isStatusBarHidden())
                    .setStatusBarColor(config.getStatusBarColor())
                    .setStatusBarLightMode(config.isStatusBarLightMode())
                    .setAgreementPageTitle(LayoutHelper.textOrDefault(config.getAgreementPageTitleId(), config.getAgreementPageTitle(), -1))
                    .setCusAgreementPageTitle1(LayoutHelper.textOrDefault(config.getCusAgreementPageTitle1Id(), config.getCusAgreementPageTitle1(), -1))
                    .setCusAgreementPageTitle2(LayoutHelper.textOrDefault(config.getCusAgreementPageTitle2Id(), config.getCusAgreementPageTitle2(), -1))
                    .setCusAgreementPageTitle3(LayoutHelper.textOrDefault(config.getCusAgreementPageTitle3Id(), config.getCusAgreementPageTitle3(), -1))
                    .setAgreementPageCloseImg(LayoutHelper.drawableOrDefault(config.getAgreementPageCloseImgId(), config.getAgreementPageCloseImg(), closeImage))
                    .setAgreementPageCloseImgWidth(LayoutHelper.dimenOrDefault(config.getAgreementPageCloseImgWidth(), titleBarHeight))
                    .setAgreementPageCloseImgHeight(LayoutHelper.dimenOrDefault(config.getAgreementPageCloseImgHeight(), titleBarHeight2))
                    .setAgreementPageCloseImgHidden(config.isAgreementPageCloseImgHidden())
                    .setAgreementPageCloseImgScaleType(config.getAgreementPageCloseImgScaleType())
                    .setAgreementPageTitleHidden(config.isAgreementPageTitleHidden())
                    .setAgreementPageTitleColor(LayoutHelper.colorOrDefault(config.getAgreementPageTitleColor(), blackTextColor))
                    .setAgreementPageTitleSize(LayoutHelper.dimenOrDefault(config.getAgreementPageTitleSize(), smallTextSize))
                    .setAgreementPageTitleBold(config.isAgreementPageTitleBold());
            // Same test as in portrait. When no positive top offset is resolved, the bottom
            // fallback is sloganLandBottomOffsetY, which defaultLandBuilder also uses.
            if (LayoutHelper.dimenOrDefault(config.getSloganOffsetY(), -1) <= 0) {
                authPageBuilder.setSloganOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSloganOffsetBottomY(), sloganLandBottomOffsetY));
            } else {
                authPageBuilder.setSloganOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSloganOffsetBottomY(), -1));
            }

            // The custom agreement slots use the same rule as in createLoginBuilder: a name id
            // above 0 or a non-empty name, plus a non-empty URL.
            if ((config.getCusAgreementName1Id() > 0 || !TextUtils.isEmpty(config.getCusAgreementName1())) && !TextUtils.isEmpty(config.getCusAgreementUrl1())) {
                authPageBuilder
                        .setCusAgreementName1(LayoutHelper.textOrDefault(config.getCusAgreementName1Id(), config.getCusAgreementName1(), customAgreement1))
                        .setCusAgreementUrl1(config.getCusAgreementUrl1());
                if (config.hasCusAgreementColor1()) {
                    authPageBuilder.setCusAgreementColor1(LayoutHelper.colorOrDefault(config.getCusAgreementColor1(), mainColor));
                } else {
                    authPageBuilder.setCusAgreementColor1(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor));
                }
            }

            if ((config.getCusAgreementName2Id() > 0 || !TextUtils.isEmpty(config.getCusAgreementName2())) && !TextUtils.isEmpty(config.getCusAgreementUrl2())) {
                authPageBuilder
                        .setCusAgreementName2(LayoutHelper.textOrDefault(config.getCusAgreementName2Id(), config.getCusAgreementName2(), customAgreement2))
                        .setCusAgreementUrl2(config.getCusAgreementUrl2());
                if (config.hasCusAgreementColor2()) {
                    authPageBuilder.setCusAgreementColor2(LayoutHelper.colorOrDefault(config.getCusAgreementColor2(), mainColor));
                } else {
                    authPageBuilder.setCusAgreementColor2(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor));
                }
            }

            if ((config.getCusAgreementName3Id() > 0 || !TextUtils.isEmpty(config.getCusAgreementName3())) && !TextUtils.isEmpty(config.getCusAgreementUrl3())) {
                authPageBuilder
                        .setCusAgreementName3(LayoutHelper.textOrDefault(config.getCusAgreementName3Id(), config.getCusAgreementName3(), customAgreement3))
                        .setCusAgreementUrl3(config.getCusAgreementUrl3());
                if (config.hasCusAgreementColor3()) {
                    authPageBuilder.setCusAgreementColor3(LayoutHelper.colorOrDefault(config.getCusAgreementColor3(), mainColor));
                } else {
                    authPageBuilder.setCusAgreementColor3(LayoutHelper.colorOrDefault(config.getAgreementColor(), mainColor));
                }
            }

            // Listeners and animations are handled exactly as in createLoginBuilder, including the
            // name-based fallback animations.
            if (config.getAgreementClickListener() != null) {
                authPageBuilder.setAgreementClickListener(config.getAgreementClickListener());
            }

            if (config.getCheckedChangeListener() != null) {
                authPageBuilder.setCheckedChangeListener(config.getCheckedChangeListener());
            }

            if (config.isStartAnimEnabled()) {
                authPageBuilder
                        .setStartAnimEnabled(true)
                        .setStartInAnim(LayoutHelper.animOrDefault(config.getStartInAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_in")))
                        .setStartOutAnim(LayoutHelper.animOrDefault(config.getStartOutAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_out")));
            }

            if (config.isFinishAnimEnabled()) {
                authPageBuilder
                        .setFinishAnimEnabled(true)
                        .setFinishInAnim(LayoutHelper.animOrDefault(config.getFinishInAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_in")))
                        .setFinishOutAnim(LayoutHelper.animOrDefault(config.getFinishOutAnim(), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_out")));
            }

            // Unlike the portrait dialog block, this one sets X offsets for logo, number field and
            // switch-account text from landscape resources. It also resets agreement X and right X
            // to the config's values or -1.
            if (config.isDialogTheme()) {
                authPageBuilder
                        .setDialogWidth(LayoutHelper.dimenOrDefault(config.getDialogWidth(), dialogWidth))
                        .setDialogHeight(LayoutHelper.dimenOrDefault(config.getDialogHeight(), dialogHeight))
                        .setDialogOffsetX(LayoutHelper.dimenOrDefault(config.getDialogOffsetX(), dialogOffsetX))
                        .setDialogOffsetY(LayoutHelper.dimenOrDefault(config.getDialogOffsetY(), dialogOffsetY))
                        .setDialogBackground(LayoutHelper.drawableOrDefault(config.getDialogBackgroundId(), config.getDialogBackground(), dialogBackground))
                        .setDialogBackgroundClickClose(config.isDialogBackgroundClickClose())
                        .setLogoOffsetX(LayoutHelper.dimenOrDefault(config.getLogoOffsetX(), logoLandDialogOffsetX))
                        .setLogoOffsetY(LayoutHelper.dimenOrDefault(config.getLogoOffsetY(), logoLandDialogOffsetY))
                        .setNumberOffsetX(LayoutHelper.dimenOrDefault(config.getNumberOffsetX(), numberLandDialogOffsetX))
                        .setNumberOffsetY(LayoutHelper.dimenOrDefault(config.getNumberOffsetY(), numberLandDialogOffsetY))
                        .setSwitchAccOffsetX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetX(), switchAccLandDialogOffsetX))
                        .setSwitchAccOffsetY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetY(), switchAccLandDialogOffsetY))
                        .setLoginBtnOffsetY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetY(), loginBtnLandDialogOffsetY))
                        .setAgreementOffsetY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetY(), agreementLandDialogOffsetY))
                        .setAgreementOffsetX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetX(), -1))
                        .setAgreementOffsetRightX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetRightX(), -1));
                // Landscape align-bottom replaces the dialog height fallback with landDialogHeight
                // and takes its X offsets from the portrait dialog X fields. It gives the
                // agreement and slogan their own X fallbacks. Its last call sets the slogan bottom
                // fallback to -1, replacing the value chosen in the slogan step, because the
                // slogan is now placed by its X/Y fallbacks.
                if (config.isDialogAlignBottom()) {
                    authPageBuilder
                            .setDialogHeight(LayoutHelper.dimenOrDefault(config.getDialogHeight(), landDialogHeight))
                            .setLogoOffsetX(LayoutHelper.dimenOrDefault(config.getLogoOffsetX(), logoDialogOffsetX))
                            .setLogoOffsetY(LayoutHelper.dimenOrDefault(config.getLogoOffsetY(), logoAlignBottomLandDialogOffsetY))
                            .setNumberOffsetX(LayoutHelper.dimenOrDefault(config.getNumberOffsetX(), numberFieldDialogOffsetX))
                            .setNumberOffsetY(LayoutHelper.dimenOrDefault(config.getNumberOffsetY(), numberAlignBottomLandDialogOffsetY))
                            .setSwitchAccOffsetX(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetX(), switchAccDialogOffsetX))
                            .setSwitchAccOffsetY(LayoutHelper.dimenOrDefault(config.getSwitchAccOffsetY(), switchAccAlignBottomLandDialogOffsetY))
                            .setLoginBtnOffsetY(LayoutHelper.dimenOrDefault(config.getLoginBtnOffsetY(), loginBtnAlignBottomLandDialogOffsetY))
                            .setAgreementOffsetY(LayoutHelper.dimenOrDefault(config.getAgreementOffsetY(), agreementAlignBottomLandDialogOffsetY))
                            .setAgreementOffsetX(LayoutHelper.dimenOrDefault(config.getAgreementOffsetX(), agreementAlignBottomLandDialogOffsetX))
                            .setSloganOffsetX(LayoutHelper.dimenOrDefault(config.getSloganOffsetX(), sloganAlignBottomLandDialogOffsetX))
                            .setSloganOffsetY(LayoutHelper.dimenOrDefault(config.getSloganOffsetY(), sloganAlignBottomLandDialogOffsetY))
                            .setSloganOffsetBottomY(LayoutHelper.dimenOrDefault(config.getSloganOffsetBottomY(), -1));
                }
            }
        }
        // Unbuilt builder returned, as in createLoginBuilder.
        return authPageBuilder;
    }

    /**
     * Landscape defaults. The only differences from defaultLoginBuilder are the land Y offsets,
     * the login button width from loginBtnLandWidth instead of -1, and the slogan bottom offset
     * from sloganLandBottomOffsetY instead of 30.
     */
    public final AuthPageBuilder defaultLandBuilder() {
        return new AuthPageBuilder()
                .setNavColor(LayoutHelper.getColor(commonBgColor))
                .setNavText("")
                .setNavTextColor(LayoutHelper.getColor(blackTextColor))
                .setNavCloseImg(LayoutHelper.getDrawable(closeImage))
                .setNavTransparent(true)
                .setNavHidden(false)
                .setNavTextSize(LayoutHelper.getDimen(smallTextSize))
                .setNavCloseImgHidden(false)
                .setNavCloseImgWidth(LayoutHelper.getDimen(titleBarHeight))
                .setNavCloseImgHeight(LayoutHelper.getDimen(titleBarHeight2))
                .setNavCloseImgOffsetX(-1)
                .setNavCloseImgOffsetRightX(-1)
                .setNavCloseImgOffsetY(-1)
                .setBackground(LayoutHelper.getDrawable(background))
                .setFullScreen(false)
                .setLogoImg(LayoutHelper.getLogoDrawable(logoImage))
                .setLogoHidden(false)
                .setLogoWidth(LayoutHelper.getDimen(logoWidth))
                .setLogoHeight(LayoutHelper.getDimen(logoHeight))
                .setLogoOffsetX(-1)
                .setLogoOffsetY(LayoutHelper.getDimen(logoLandOffsetY))
                .setLogoOffsetBottomY(-1)
                .setLogoOffsetRightX(-1)
                .setLogoAlignParentRight(false)
                .setNumberColor(LayoutHelper.getColor(blackTextColor))
                .setNumberSize(LayoutHelper.getDimen(mediumTextSize))
                .setNumberOffsetX(-1)
                .setNumberOffsetY(LayoutHelper.getDimen(numberFieldLandOffsetY))
                .setNumberOffsetRightX(-1)
                .setNumberOffsetBottomY(-1)
                .setNumberHidden(false)
                .setNumberAlignParentRight(false)
                .setSwitchAccColor(LayoutHelper.getColor(blueTextColor))
                .setSwitchAccTextSize(LayoutHelper.getDimen(smallTextSize))
                .setSwitchAccHidden(false)
                .setSwitchAccOffsetX(-1)
                .setSwitchAccOffsetY(LayoutHelper.getDimen(switchAccLandOffsetY))
                .setSwitchAccText(LayoutHelper.getString(otherLoginWayText))
                .setSwitchAccOffsetRightX(-1)
                .setSwitchAccOffsetBottomY(-1)
                .setSwitchAccAlignParentRight(false)
                .setLoginBtnImg(LayoutHelper.getDrawable(rectangleShape))
                .setLoginBtnText(LayoutHelper.getString(loginButtonText))
                .setLoginBtnTextColor(LayoutHelper.getColor(whiteTextColor))
                .setLoginBtnTextSize(LayoutHelper.getDimen(smallTextSize))
                .setLoginBtnWidth(LayoutHelper.getDimen(loginBtnLandWidth))
                .setLoginBtnHeight(LayoutHelper.getDimen(loginBtnHeight))
                .setLoginBtnOffsetX(-1)
                .setLoginBtnOffsetY(LayoutHelper.getDimen(loginBtnLandOffsetY))
                .setLoginBtnOffsetRightX(-1)
                .setLoginBtnOffsetBottomY(-1)
                .setLoginBtnAlignParentRight(false)
                .setLoginBtnHidden(false)
                .setCheckboxDefaultState(false)
                .setAgreementColor(LayoutHelper.getColor(mainColor))
                .setCheckboxImg(LayoutHelper.getDrawable(checkboxSelector))
                .setCheckboxHidden(false)
                .setCheckboxScaleX(1.0F)
                .setCheckboxScaleY(1.0F)
                .setAgreementOffsetX(-1)
                .setAgreementOffsetRightX(-1)
                .setAgreementOffsetY(LayoutHelper.getDimen(agreementLandOffsetY))
                .setAgreementOffsetBottomY(-1)
                .setAgreementBaseTextColor(LayoutHelper.getColor(blackTextColor))
                .setAgreementAlignParentRight(false)
                .setAgreementTextSize(LayoutHelper.getDimen(extraSmallTextSize))
                .setAgreementHidden(false)
                .setAgreementGravityLeft(false)
                .setAgreementCmccText(LayoutHelper.getString(cmccAgreementText))
                .setAgreementServiceAndPrivacyText(LayoutHelper.getString(servicePrivacyText))
                .setAgreementText(LayoutHelper.getString(agreementText))
                .setAgreementTextStart(LayoutHelper.getString(privacyPart1Text))
                .setAgreementCusPrefix1(LayoutHelper.getString(customPrivacyPre1))
                .setAgreementCusPrefix2(LayoutHelper.getString(customPrivacyPre2))
                .setAgreementCusPrefix3(LayoutHelper.getString(customPrivacyPre3))
                .setAgreementTextEnd(LayoutHelper.getString(privacyPart2Text))
                .setSloganHidden(false)
                .setSloganTextColor(LayoutHelper.getColor(grayTextColor3))
                .setSloganTextSize(LayoutHelper.getDimen(extraSmallTextSize))
                .setSloganOffsetX(-1)
                .setSloganOffsetY(-1)
                .setSloganOffsetBottomY(LayoutHelper.getDimen(sloganLandBottomOffsetY))
                .setSloganOffsetRightX(-1)
                .setSloganAlignParentRight(false)
                .setSloganHidden(false)
                .setCusAgreementColor1(LayoutHelper.getColor(mainColor))
                .setCusAgreementColor2(LayoutHelper.getColor(mainColor))
                .setCusAgreementColor3(LayoutHelper.getColor(mainColor))
                .setTranslateAnim(false)
                .setRightTranslateAnim(false)
                .setBottomTranslateAnim(false)
                .setZoomAnim(false)
                .setFadeAnim(false)
                .setDialogTheme(false)
                .setDialogAlignBottom(false)
                .setUiMode(0)
                .setAgreementUncheckedToast(LayoutHelper.getString(toastAgreement))
                .setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setAgreementPageCloseImg(LayoutHelper.getDrawable(closeImage))
                .setAgreementPageCloseImgHidden(false)
                .setAgreementPageTitleHidden(false)
                .setAgreementPageCloseImgWidth(LayoutHelper.getDimen(titleBarHeight))
                .setAgreementPageCloseImgHeight(LayoutHelper.getDimen(titleBarHeight2))
                .setAgreementPageTitleColor(LayoutHelper.getColor(blackTextColor))
                .setAgreementPageTitleBold(false)
                .setAgreementPageTitleSize(LayoutHelper.getDimen(smallTextSize));
    }

    /**
     * Default theme builder with vertical offsets derived from the current screen height. It is
     * recomputed on every call, so these offsets follow the screen height at the moment
     * createThemeConfig runs.
     */
    public final AuthThemeConfig.Builder createThemeBuilder() {
        // Despite its name, this local holds the screen height from ResUtils.getScreenHeight,
        // which pxToDp on the next line converts.
        int rotation = ResUtils.getScreenHeight(AppContext.getContext());
        double pxRate = ResUtils.pxToDp(AppContext.getContext(), rotation);
        // The offsets are fractions of the screen height in dp, truncated by the int cast. For
        // example, with pxRate 731.0 the number field Y is (int) 146.2 = 146, the login button Y
        // is (int) 255.85 = 255, and the privacy Y is (int) 314.33 = 314. The privacy state
        // defaults to true here, while the page builders default the checkbox to false.
        return new AuthThemeConfig.Builder()
                .setNavTextColor(LayoutHelper.getColor(blackTextColor))
                .setNumberColor(LayoutHelper.getColor(blackTextColor))
                .setNumberSize(LayoutHelper.getDimen(mediumTextSize))
                .setLogBtnImgPath(LayoutHelper.getResName(rectangleShape))
                .setLogBtnText(LayoutHelper.getString(loginButtonText))
                .setLogBtnTextColor(LayoutHelper.getColor(whiteTextColor))
                .setPrivacyState(true)
                .setClauseColor(LayoutHelper.getColor(grayTextColor2), LayoutHelper.getColor(mainColor))
                .setUncheckedImgPath(LayoutHelper.getResName(checkboxSelector))
                .setCheckedImgPath(LayoutHelper.getResName(checkboxSelector))
                .setNumFieldOffsetY((int) (0.2 * pxRate))
                .setLogBtnOffsetY((int) (0.35 * pxRate))
                .setPrivacyOffsetY((int) (0.43 * pxRate));
    }

    /**
     * Builds the AuthPageConfig from a fixed layout and its view ids, and adds a finish transition
     * when a config asks for one. It takes no parameter: the configs come from SdkConfig each
     * time.
     */
    public AuthPageConfig createPageConfig() {
        // The nine ids are passed by position, so their order must follow the parameter order of
        // setAuthActivityViewIds. Each is looked up by name in the layout resources at call time.
        AuthPageConfig.Builder builder = new AuthPageConfig.Builder()
                .setAuthActivityLayoutId(ResUtils.getLayoutRes(AppContext.getContext(), "yjyz_page_one_key_login_ctcc"))
                .setAuthActivityViewIds(ResUtils.getIdRes(AppContext.getContext(), "ct_account_nav_goback"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_account_desensphone"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_account_brand_view"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_account_login_btn"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_account_login_loading"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_account_login_text"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_account_other_login_way"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_auth_privacy_checkbox"),
                        ResUtils.getIdRes(AppContext.getContext(), "ct_auth_privacy_text"));


        // Both configs are read fresh from the SdkConfig singleton, so changes to them made before
        // this call are reflected here.
        NetworkConfig mNetworkConfig = SdkConfig.getInstance().getNetworkConfig();
        NetworkConfig mDataConfig = SdkConfig.getInstance().getDataConfig();
        // When both configs are null, no finish transition is set and the built config keeps the
        // builder's own default.
        if (mNetworkConfig != null || mDataConfig != null) {
            // NetworkConfig wins whenever it exists, even if the landscape config also sets
            // animations.
            if (mNetworkConfig != null) {
                // Precedence: custom finish animations first, then translate, right translate,
                // bottom translate, zoom and fade. Only the first true flag counts. For example, a
                // config with both isTranslateAnim and isFadeAnim true gets the translate pair.
                // The custom in/out values are passed straight through, without the animOrDefault
                // fallback the page builders use.
                if (mNetworkConfig.isFinishAnimEnabled()) {
                    builder.setFinishActivityTransition(mNetworkConfig.getFinishInAnim(), mNetworkConfig.getFinishOutAnim());
                } else if (mNetworkConfig.isTranslateAnim()) {
                    // Preset pairs are looked up by resource name at call time. Each flag maps to
                    // one fixed in/out pair, and the right translate flag uses a left-out resource
                    // as its exit.
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_out"));
                } else if (mNetworkConfig.isRightTranslateAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_right_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_left_out"));
                } else if (mNetworkConfig.isBottomTranslateAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_bottom_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_bottom_out"));
                } else if (mNetworkConfig.isZoomAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_zoom_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_zoom_out"));
                } else if (mNetworkConfig.isFadeAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_fade_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_fade_out"));
                }
            } else {
                // Reached only when NetworkConfig is null; with the outer check that means
                // the landscape config is not null here. Same order of precedence as above.
                if (mDataConfig.isFinishAnimEnabled()) {
                    builder.setFinishActivityTransition(mDataConfig.getFinishInAnim(), mDataConfig.getFinishOutAnim());
                } else if (mDataConfig.isTranslateAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_out"));
                } else if (mDataConfig.isRightTranslateAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_right_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_left_out"));
                } else if (mDataConfig.isBottomTranslateAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_bottom_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_translate_bottom_out"));
                } else if (mDataConfig.isZoomAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_zoom_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_zoom_out"));
                } else if (mDataConfig.isFadeAnim()) {
                    builder.setFinishActivityTransition(ResUtils.getAnimRes(AppContext.getContext(), "yjyz_fade_in"), ResUtils.getAnimRes(AppContext.getContext(), "yjyz_fade_out"));
                }
            }
        }
        // Built here, so the caller receives a finished AuthPageConfig.
        return builder.build();
    }
}

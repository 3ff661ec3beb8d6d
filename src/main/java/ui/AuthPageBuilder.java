package ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

/**
 * The auth page's resolved layout (OneKeyLoginUiConfig builds it from the app's settings and the
 * defaults); AuthView and LoginPageActivity read it.
 */
public class AuthPageBuilder {
    private boolean agreementAlignParentRight;
    private int agreementBaseTextColor;
    private View.OnClickListener agreementClickListener;
    private String agreementCmccText;
    private int agreementColor;
    private String agreementCusPrefix1;
    private String agreementCusPrefix2;
    private String agreementCusPrefix3;
    private boolean agreementGravityLeft;
    private boolean agreementHidden;
    private int agreementOffsetBottomY;
    private int agreementOffsetRightX;
    private int agreementOffsetX;
    private int agreementOffsetY;
    private Drawable agreementPageCloseImg;
    private int agreementPageCloseImgHeight;
    private boolean agreementPageCloseImgHidden;
    private ImageView.ScaleType agreementPageCloseImgScaleType;
    private int agreementPageCloseImgWidth;
    private String agreementPageTitle;
    private boolean agreementPageTitleBold;
    private int agreementPageTitleColor;
    private boolean agreementPageTitleHidden;
    private int agreementPageTitleSize;
    private String agreementServiceAndPrivacyText;
    private String agreementText;
    private String agreementTextEnd;
    private int agreementTextSize;
    private String agreementTextStart;
    private String agreementUncheckedToast;
    private Drawable background;
    private boolean backgroundClickClose;
    private boolean bottomTranslateAnim;
    private boolean checkboxDefaultState;
    private boolean checkboxHidden;
    private Drawable checkboxImg;
    private int checkboxOffsetBottomY;
    private int checkboxOffsetRightX;
    private int checkboxOffsetX;
    private int checkboxOffsetY;
    private float checkboxScaleX;
    private float checkboxScaleY;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private int cusAgreementColor1;
    private int cusAgreementColor2;
    private int cusAgreementColor3;
    private String cusAgreementName1;
    private String cusAgreementName2;
    private String cusAgreementName3;
    private String cusAgreementPageTitle1;
    private String cusAgreementPageTitle2;
    private String cusAgreementPageTitle3;
    private String cusAgreementUrl1;
    private String cusAgreementUrl2;
    private String cusAgreementUrl3;
    private boolean dialogAlignBottom;
    private Drawable dialogBackground;
    private boolean dialogBackgroundClickClose;
    private int dialogHeight;
    private Drawable dialogMaskBackground;
    private boolean dialogMaskBackgroundClickClose;
    private int dialogOffsetX;
    private int dialogOffsetY;
    private boolean dialogTheme;
    private int dialogWidth;
    private boolean fadeAnim;
    private boolean finishAnimEnabled;
    private int finishInAnim;
    private int finishOutAnim;
    private boolean fullScreen;
    private boolean immersiveStatusTextColorBlack;
    private boolean immersiveTheme;
    private boolean loginBtnAlignParentRight;
    private int loginBtnHeight;
    private boolean loginBtnHidden;
    private Drawable loginBtnImg;
    private int loginBtnOffsetBottomY;
    private int loginBtnOffsetRightX;
    private int loginBtnOffsetX;
    private int loginBtnOffsetY;
    private String loginBtnText;
    private int loginBtnTextColor;
    private int loginBtnTextSize;
    private int loginBtnWidth;
    private boolean logoAlignParentRight;
    private int logoHeight;
    private boolean logoHidden;
    private Drawable logoImg;
    private int logoOffsetBottomY;
    private int logoOffsetRightX;
    private int logoOffsetX;
    private int logoOffsetY;
    private int logoWidth;
    private Drawable navCloseImg;
    private int navCloseImgHeight;
    private boolean navCloseImgHidden;
    private int navCloseImgOffsetRightX;
    private int navCloseImgOffsetX;
    private int navCloseImgOffsetY;
    private ImageView.ScaleType navCloseImgScaleType;
    private int navCloseImgWidth;
    private int navColor;
    private boolean navHidden;
    private String navText;
    private int navTextColor;
    private int navTextSize;
    private boolean navTransparent;
    private boolean numberAlignParentRight;
    private int numberColor;
    private boolean numberHidden;
    private int numberOffsetBottomY;
    private int numberOffsetRightX;
    private int numberOffsetX;
    private int numberOffsetY;
    private int numberSize;
    private boolean rightTranslateAnim;
    private boolean sloganAlignParentRight;
    private boolean sloganHidden;
    private int sloganOffsetBottomY;
    private int sloganOffsetRightX;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private int sloganTextColor;
    private int sloganTextSize;
    private boolean startAnimEnabled;
    private int startInAnim;
    private int startOutAnim;
    private int statusBarColor;
    private boolean statusBarHidden;
    private boolean statusBarLightMode;
    private boolean statusBarTransparent;
    private boolean switchAccAlignParentRight;
    private int switchAccColor;
    private boolean switchAccHidden;
    private int switchAccOffsetBottomY;
    private int switchAccOffsetRightX;
    private int switchAccOffsetX;
    private int switchAccOffsetY;
    private String switchAccText;
    private int switchAccTextSize;
    private boolean toastHidden;
    private boolean translateAnim;
    private int uiMode;
    private boolean virtualButtonTransparent;
    private boolean zoomAnim;

    public AuthPageBuilder setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public AuthPageBuilder setAgreementBaseTextColor(int agreementBaseTextColor) {
        this.agreementBaseTextColor = agreementBaseTextColor;
        return this;
    }

    public int getAgreementBaseTextColor() {
        return agreementBaseTextColor;
    }

    public AuthPageBuilder setAgreementClickListener(View.OnClickListener agreementClickListener) {
        this.agreementClickListener = agreementClickListener;
        return this;
    }

    public View.OnClickListener getAgreementClickListener() {
        return agreementClickListener;
    }

    public AuthPageBuilder setAgreementCmccText(String agreementCmccText) {
        this.agreementCmccText = agreementCmccText;
        return this;
    }

    public String getAgreementCmccText() {
        return agreementCmccText;
    }

    public AuthPageBuilder setAgreementColor(int agreementColor) {
        this.agreementColor = agreementColor;
        return this;
    }

    public int getAgreementColor() {
        return agreementColor;
    }

    public AuthPageBuilder setAgreementCusPrefix1(String agreementCusPrefix1) {
        this.agreementCusPrefix1 = agreementCusPrefix1;
        return this;
    }

    public String getAgreementCusPrefix1() {
        return agreementCusPrefix1;
    }

    public AuthPageBuilder setAgreementCusPrefix2(String agreementCusPrefix2) {
        this.agreementCusPrefix2 = agreementCusPrefix2;
        return this;
    }

    public String getAgreementCusPrefix2() {
        return agreementCusPrefix2;
    }

    public AuthPageBuilder setAgreementCusPrefix3(String agreementCusPrefix3) {
        this.agreementCusPrefix3 = agreementCusPrefix3;
        return this;
    }

    public String getAgreementCusPrefix3() {
        return agreementCusPrefix3;
    }

    public AuthPageBuilder setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    public AuthPageBuilder setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public AuthPageBuilder setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public AuthPageBuilder setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public AuthPageBuilder setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public AuthPageBuilder setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    public AuthPageBuilder setAgreementPageCloseImg(Drawable agreementPageCloseImg) {
        this.agreementPageCloseImg = agreementPageCloseImg;
        return this;
    }

    public Drawable getAgreementPageCloseImg() {
        return agreementPageCloseImg;
    }

    public AuthPageBuilder setAgreementPageCloseImgHeight(int agreementPageCloseImgHeight) {
        this.agreementPageCloseImgHeight = agreementPageCloseImgHeight;
        return this;
    }

    public int getAgreementPageCloseImgHeight() {
        return agreementPageCloseImgHeight;
    }

    public AuthPageBuilder setAgreementPageCloseImgHidden(boolean agreementPageCloseImgHidden) {
        this.agreementPageCloseImgHidden = agreementPageCloseImgHidden;
        return this;
    }

    public boolean isAgreementPageCloseImgHidden() {
        return agreementPageCloseImgHidden;
    }

    public AuthPageBuilder setAgreementPageCloseImgScaleType(ImageView.ScaleType agreementPageCloseImgScaleType) {
        this.agreementPageCloseImgScaleType = agreementPageCloseImgScaleType;
        return this;
    }

    public ImageView.ScaleType getAgreementPageCloseImgScaleType() {
        return agreementPageCloseImgScaleType;
    }

    public AuthPageBuilder setAgreementPageCloseImgWidth(int agreementPageCloseImgWidth) {
        this.agreementPageCloseImgWidth = agreementPageCloseImgWidth;
        return this;
    }

    public int getAgreementPageCloseImgWidth() {
        return agreementPageCloseImgWidth;
    }

    public AuthPageBuilder setAgreementPageTitle(String agreementPageTitle) {
        this.agreementPageTitle = agreementPageTitle;
        return this;
    }

    public String getAgreementPageTitle() {
        return agreementPageTitle;
    }

    public AuthPageBuilder setAgreementPageTitleBold(boolean agreementPageTitleBold) {
        this.agreementPageTitleBold = agreementPageTitleBold;
        return this;
    }

    public boolean isAgreementPageTitleBold() {
        return agreementPageTitleBold;
    }

    public AuthPageBuilder setAgreementPageTitleColor(int agreementPageTitleColor) {
        this.agreementPageTitleColor = agreementPageTitleColor;
        return this;
    }

    public int getAgreementPageTitleColor() {
        return agreementPageTitleColor;
    }

    public AuthPageBuilder setAgreementPageTitleHidden(boolean agreementPageTitleHidden) {
        this.agreementPageTitleHidden = agreementPageTitleHidden;
        return this;
    }

    public boolean isAgreementPageTitleHidden() {
        return agreementPageTitleHidden;
    }

    public AuthPageBuilder setAgreementPageTitleSize(int agreementPageTitleSize) {
        this.agreementPageTitleSize = agreementPageTitleSize;
        return this;
    }

    public int getAgreementPageTitleSize() {
        return agreementPageTitleSize;
    }

    public AuthPageBuilder setAgreementServiceAndPrivacyText(String agreementServiceAndPrivacyText) {
        this.agreementServiceAndPrivacyText = agreementServiceAndPrivacyText;
        return this;
    }

    public String getAgreementServiceAndPrivacyText() {
        return agreementServiceAndPrivacyText;
    }

    public AuthPageBuilder setAgreementText(String agreementText) {
        this.agreementText = agreementText;
        return this;
    }

    public String getAgreementText() {
        return agreementText;
    }

    public AuthPageBuilder setAgreementTextEnd(String agreementTextEnd) {
        this.agreementTextEnd = agreementTextEnd;
        return this;
    }

    public String getAgreementTextEnd() {
        return agreementTextEnd;
    }

    public AuthPageBuilder setAgreementTextSize(int agreementTextSize) {
        this.agreementTextSize = agreementTextSize;
        return this;
    }

    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public AuthPageBuilder setAgreementTextStart(String agreementTextStart) {
        this.agreementTextStart = agreementTextStart;
        return this;
    }

    public String getAgreementTextStart() {
        return agreementTextStart;
    }

    public AuthPageBuilder setAgreementUncheckedToast(String agreementUncheckedToast) {
        this.agreementUncheckedToast = agreementUncheckedToast;
        return this;
    }

    public String getAgreementUncheckedToast() {
        return agreementUncheckedToast;
    }

    public AuthPageBuilder setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public AuthPageBuilder setBackgroundClickClose(boolean backgroundClickClose) {
        this.backgroundClickClose = backgroundClickClose;
        return this;
    }

    public boolean isBackgroundClickClose() {
        return backgroundClickClose;
    }

    public AuthPageBuilder setBottomTranslateAnim(boolean bottomTranslateAnim) {
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public AuthPageBuilder setCheckboxDefaultState(boolean checkboxDefaultState) {
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    public boolean isCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    public AuthPageBuilder setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public AuthPageBuilder setCheckboxImg(Drawable checkboxImg) {
        this.checkboxImg = checkboxImg;
        return this;
    }

    public Drawable getCheckboxImg() {
        return checkboxImg;
    }

    public AuthPageBuilder setCheckboxOffsetBottomY(int checkboxOffsetBottomY) {
        this.checkboxOffsetBottomY = checkboxOffsetBottomY;
        return this;
    }

    public int getCheckboxOffsetBottomY() {
        return checkboxOffsetBottomY;
    }

    public AuthPageBuilder setCheckboxOffsetRightX(int checkboxOffsetRightX) {
        this.checkboxOffsetRightX = checkboxOffsetRightX;
        return this;
    }

    public int getCheckboxOffsetRightX() {
        return checkboxOffsetRightX;
    }

    public AuthPageBuilder setCheckboxOffsetX(int checkboxOffsetX) {
        this.checkboxOffsetX = checkboxOffsetX;
        return this;
    }

    public int getCheckboxOffsetX() {
        return checkboxOffsetX;
    }

    public AuthPageBuilder setCheckboxOffsetY(int checkboxOffsetY) {
        this.checkboxOffsetY = checkboxOffsetY;
        return this;
    }

    public int getCheckboxOffsetY() {
        return checkboxOffsetY;
    }

    public AuthPageBuilder setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    public float getCheckboxScaleX() {
        return checkboxScaleX;
    }

    public AuthPageBuilder setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    public float getCheckboxScaleY() {
        return checkboxScaleY;
    }

    public AuthPageBuilder setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public AuthPageBuilder setCusAgreementColor1(int cusAgreementColor1) {
        this.cusAgreementColor1 = cusAgreementColor1;
        return this;
    }

    public int getCusAgreementColor1() {
        return cusAgreementColor1;
    }

    public AuthPageBuilder setCusAgreementColor2(int cusAgreementColor2) {
        this.cusAgreementColor2 = cusAgreementColor2;
        return this;
    }

    public int getCusAgreementColor2() {
        return cusAgreementColor2;
    }

    public AuthPageBuilder setCusAgreementColor3(int cusAgreementColor3) {
        this.cusAgreementColor3 = cusAgreementColor3;
        return this;
    }

    public int getCusAgreementColor3() {
        return cusAgreementColor3;
    }

    public AuthPageBuilder setCusAgreementName1(String cusAgreementName1) {
        this.cusAgreementName1 = cusAgreementName1;
        return this;
    }

    public String getCusAgreementName1() {
        return cusAgreementName1;
    }

    public AuthPageBuilder setCusAgreementName2(String cusAgreementName2) {
        this.cusAgreementName2 = cusAgreementName2;
        return this;
    }

    public String getCusAgreementName2() {
        return cusAgreementName2;
    }

    public AuthPageBuilder setCusAgreementName3(String cusAgreementName3) {
        this.cusAgreementName3 = cusAgreementName3;
        return this;
    }

    public String getCusAgreementName3() {
        return cusAgreementName3;
    }

    public AuthPageBuilder setCusAgreementPageTitle1(String cusAgreementPageTitle1) {
        this.cusAgreementPageTitle1 = cusAgreementPageTitle1;
        return this;
    }

    public String getCusAgreementPageTitle1() {
        return cusAgreementPageTitle1;
    }

    public AuthPageBuilder setCusAgreementPageTitle2(String cusAgreementPageTitle2) {
        this.cusAgreementPageTitle2 = cusAgreementPageTitle2;
        return this;
    }

    public String getCusAgreementPageTitle2() {
        return cusAgreementPageTitle2;
    }

    public AuthPageBuilder setCusAgreementPageTitle3(String cusAgreementPageTitle3) {
        this.cusAgreementPageTitle3 = cusAgreementPageTitle3;
        return this;
    }

    public String getCusAgreementPageTitle3() {
        return cusAgreementPageTitle3;
    }

    public AuthPageBuilder setCusAgreementUrl1(String cusAgreementUrl1) {
        this.cusAgreementUrl1 = cusAgreementUrl1;
        return this;
    }

    public String getCusAgreementUrl1() {
        return cusAgreementUrl1;
    }

    public AuthPageBuilder setCusAgreementUrl2(String cusAgreementUrl2) {
        this.cusAgreementUrl2 = cusAgreementUrl2;
        return this;
    }

    public String getCusAgreementUrl2() {
        return cusAgreementUrl2;
    }

    public AuthPageBuilder setCusAgreementUrl3(String cusAgreementUrl3) {
        this.cusAgreementUrl3 = cusAgreementUrl3;
        return this;
    }

    public String getCusAgreementUrl3() {
        return cusAgreementUrl3;
    }

    public AuthPageBuilder setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public AuthPageBuilder setDialogBackground(Drawable dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    public Drawable getDialogBackground() {
        return dialogBackground;
    }

    public AuthPageBuilder setDialogBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    public AuthPageBuilder setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public AuthPageBuilder setDialogMaskBackground(Drawable dialogMaskBackground) {
        this.dialogMaskBackground = dialogMaskBackground;
        return this;
    }

    public Drawable getDialogMaskBackground() {
        return dialogMaskBackground;
    }

    public AuthPageBuilder setDialogMaskBackgroundClickClose(boolean dialogMaskBackgroundClickClose) {
        this.dialogMaskBackgroundClickClose = dialogMaskBackgroundClickClose;
        return this;
    }

    public boolean isDialogMaskBackgroundClickClose() {
        return dialogMaskBackgroundClickClose;
    }

    public AuthPageBuilder setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public AuthPageBuilder setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public AuthPageBuilder setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    public AuthPageBuilder setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public AuthPageBuilder setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public AuthPageBuilder setFinishAnimEnabled(boolean finishAnimEnabled) {
        this.finishAnimEnabled = finishAnimEnabled;
        return this;
    }

    public boolean isFinishAnimEnabled() {
        return finishAnimEnabled;
    }

    public AuthPageBuilder setFinishInAnim(int finishInAnim) {
        this.finishInAnim = finishInAnim;
        return this;
    }

    public int getFinishInAnim() {
        return finishInAnim;
    }

    public AuthPageBuilder setFinishOutAnim(int finishOutAnim) {
        this.finishOutAnim = finishOutAnim;
        return this;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    public AuthPageBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public AuthPageBuilder setImmersiveStatusTextColorBlack(boolean immersiveStatusTextColorBlack) {
        this.immersiveStatusTextColorBlack = immersiveStatusTextColorBlack;
        return this;
    }

    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public AuthPageBuilder setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public AuthPageBuilder setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    public boolean isLoginBtnAlignParentRight() {
        return loginBtnAlignParentRight;
    }

    public AuthPageBuilder setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public AuthPageBuilder setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    public boolean isLoginBtnHidden() {
        return loginBtnHidden;
    }

    public AuthPageBuilder setLoginBtnImg(Drawable loginBtnImg) {
        this.loginBtnImg = loginBtnImg;
        return this;
    }

    public Drawable getLoginBtnImg() {
        return loginBtnImg;
    }

    public AuthPageBuilder setLoginBtnOffsetBottomY(int loginBtnOffsetBottomY) {
        this.loginBtnOffsetBottomY = loginBtnOffsetBottomY;
        return this;
    }

    public int getLoginBtnOffsetBottomY() {
        return loginBtnOffsetBottomY;
    }

    public AuthPageBuilder setLoginBtnOffsetRightX(int loginBtnOffsetRightX) {
        this.loginBtnOffsetRightX = loginBtnOffsetRightX;
        return this;
    }

    public int getLoginBtnOffsetRightX() {
        return loginBtnOffsetRightX;
    }

    public AuthPageBuilder setLoginBtnOffsetX(int loginBtnOffsetX) {
        this.loginBtnOffsetX = loginBtnOffsetX;
        return this;
    }

    public int getLoginBtnOffsetX() {
        return loginBtnOffsetX;
    }

    public AuthPageBuilder setLoginBtnOffsetY(int loginBtnOffsetY) {
        this.loginBtnOffsetY = loginBtnOffsetY;
        return this;
    }

    public int getLoginBtnOffsetY() {
        return loginBtnOffsetY;
    }

    public AuthPageBuilder setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public AuthPageBuilder setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public AuthPageBuilder setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public AuthPageBuilder setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public AuthPageBuilder setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    public AuthPageBuilder setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public AuthPageBuilder setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public AuthPageBuilder setLogoImg(Drawable logoImg) {
        this.logoImg = logoImg;
        return this;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public AuthPageBuilder setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public AuthPageBuilder setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public AuthPageBuilder setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public AuthPageBuilder setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public AuthPageBuilder setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public AuthPageBuilder setNavCloseImg(Drawable navCloseImg) {
        this.navCloseImg = navCloseImg;
        return this;
    }

    public Drawable getNavCloseImg() {
        return navCloseImg;
    }

    public AuthPageBuilder setNavCloseImgHeight(int navCloseImgHeight) {
        this.navCloseImgHeight = navCloseImgHeight;
        return this;
    }

    public int getNavCloseImgHeight() {
        return navCloseImgHeight;
    }

    public AuthPageBuilder setNavCloseImgHidden(boolean navCloseImgHidden) {
        this.navCloseImgHidden = navCloseImgHidden;
        return this;
    }

    public boolean isNavCloseImgHidden() {
        return navCloseImgHidden;
    }

    public AuthPageBuilder setNavCloseImgOffsetRightX(int navCloseImgOffsetRightX) {
        this.navCloseImgOffsetRightX = navCloseImgOffsetRightX;
        return this;
    }

    public int getNavCloseImgOffsetRightX() {
        return navCloseImgOffsetRightX;
    }

    public AuthPageBuilder setNavCloseImgOffsetX(int navCloseImgOffsetX) {
        this.navCloseImgOffsetX = navCloseImgOffsetX;
        return this;
    }

    public int getNavCloseImgOffsetX() {
        return navCloseImgOffsetX;
    }

    public AuthPageBuilder setNavCloseImgOffsetY(int navCloseImgOffsetY) {
        this.navCloseImgOffsetY = navCloseImgOffsetY;
        return this;
    }

    public int getNavCloseImgOffsetY() {
        return navCloseImgOffsetY;
    }

    public AuthPageBuilder setNavCloseImgScaleType(ImageView.ScaleType navCloseImgScaleType) {
        this.navCloseImgScaleType = navCloseImgScaleType;
        return this;
    }

    public ImageView.ScaleType getNavCloseImgScaleType() {
        return navCloseImgScaleType;
    }

    public AuthPageBuilder setNavCloseImgWidth(int navCloseImgWidth) {
        this.navCloseImgWidth = navCloseImgWidth;
        return this;
    }

    public int getNavCloseImgWidth() {
        return navCloseImgWidth;
    }

    public AuthPageBuilder setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public int getNavColor() {
        return navColor;
    }

    public AuthPageBuilder setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public AuthPageBuilder setNavText(String navText) {
        this.navText = navText;
        return this;
    }

    public String getNavText() {
        return navText;
    }

    public AuthPageBuilder setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public AuthPageBuilder setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public AuthPageBuilder setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public AuthPageBuilder setNumberAlignParentRight(boolean numberAlignParentRight) {
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public AuthPageBuilder setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        return this;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public AuthPageBuilder setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public AuthPageBuilder setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public AuthPageBuilder setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public AuthPageBuilder setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public AuthPageBuilder setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public AuthPageBuilder setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        return this;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public AuthPageBuilder setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public AuthPageBuilder setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    public boolean isSloganAlignParentRight() {
        return sloganAlignParentRight;
    }

    public AuthPageBuilder setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public AuthPageBuilder setSloganOffsetBottomY(int sloganOffsetBottomY) {
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public AuthPageBuilder setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public AuthPageBuilder setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public AuthPageBuilder setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public AuthPageBuilder setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public AuthPageBuilder setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public AuthPageBuilder setStartAnimEnabled(boolean startAnimEnabled) {
        this.startAnimEnabled = startAnimEnabled;
        return this;
    }

    public boolean isStartAnimEnabled() {
        return startAnimEnabled;
    }

    public AuthPageBuilder setStartInAnim(int startInAnim) {
        this.startInAnim = startInAnim;
        return this;
    }

    public int getStartInAnim() {
        return startInAnim;
    }

    public AuthPageBuilder setStartOutAnim(int startOutAnim) {
        this.startOutAnim = startOutAnim;
        return this;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    public AuthPageBuilder setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public AuthPageBuilder setStatusBarHidden(boolean statusBarHidden) {
        this.statusBarHidden = statusBarHidden;
        return this;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public AuthPageBuilder setStatusBarLightMode(boolean statusBarLightMode) {
        this.statusBarLightMode = statusBarLightMode;
        return this;
    }

    public boolean isStatusBarLightMode() {
        return statusBarLightMode;
    }

    public AuthPageBuilder setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
        return this;
    }

    public boolean isStatusBarTransparent() {
        return statusBarTransparent;
    }

    public AuthPageBuilder setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public AuthPageBuilder setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public int getSwitchAccColor() {
        return switchAccColor;
    }

    public AuthPageBuilder setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public AuthPageBuilder setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public AuthPageBuilder setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public AuthPageBuilder setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public AuthPageBuilder setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    public AuthPageBuilder setSwitchAccText(String switchAccText) {
        this.switchAccText = switchAccText;
        return this;
    }

    public String getSwitchAccText() {
        return switchAccText;
    }

    public AuthPageBuilder setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    public int getSwitchAccTextSize() {
        return switchAccTextSize;
    }

    public AuthPageBuilder setToastHidden(boolean toastHidden) {
        this.toastHidden = toastHidden;
        return this;
    }

    public boolean isToastHidden() {
        return toastHidden;
    }

    public AuthPageBuilder setTranslateAnim(boolean translateAnim) {
        this.translateAnim = translateAnim;
        return this;
    }

    public boolean isTranslateAnim() {
        return translateAnim;
    }

    public AuthPageBuilder setUiMode(int uiMode) {
        this.uiMode = uiMode;
        return this;
    }

    public int getUiMode() {
        return uiMode;
    }

    public AuthPageBuilder setVirtualButtonTransparent(boolean virtualButtonTransparent) {
        this.virtualButtonTransparent = virtualButtonTransparent;
        return this;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    public AuthPageBuilder setZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public boolean isZoomAnim() {
        return zoomAnim;
    }

    /** The page's own close animation (the app's finish animations), when the app set one. */
    public boolean hasCustomActivityAnim() {
        return finishAnimEnabled;
    }

    public int getActivityInAnim() {
        return finishInAnim;
    }

    public int getActivityOutAnim() {
        return finishOutAnim;
    }
}

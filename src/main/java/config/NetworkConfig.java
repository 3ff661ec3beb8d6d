package config;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

/** The auth page's portrait (UiConfig) or landscape (UiConfigHzt) settings as the app hands them in through Transfer; -1 or null = not set. */
public class NetworkConfig {
    private boolean cusAgreementColor3Set;
    private boolean cusAgreementColor2Set;
    private boolean cusAgreementColor1Set;
    private int agreementBaseTextColor = -1;
    private View.OnClickListener agreementClickListener;
    private String agreementCmccText;
    private int agreementCmccTextId;
    private int agreementColor = -1;
    private String agreementCusPrefix1;
    private int agreementCusPrefix1Id;
    private String agreementCusPrefix2;
    private int agreementCusPrefix2Id;
    private String agreementCusPrefix3;
    private int agreementCusPrefix3Id;
    private int agreementOffsetBottomY = -1;
    private int agreementOffsetRightX = -1;
    private int agreementOffsetX = -1;
    private int agreementOffsetY = -1;
    private Drawable agreementPageCloseImg;
    private int agreementPageCloseImgHeight = -1;
    private int agreementPageCloseImgId;
    private ImageView.ScaleType agreementPageCloseImgScaleType;
    private int agreementPageCloseImgWidth = -1;
    private String agreementPageTitle;
    private int agreementPageTitleColor = -1;
    private int agreementPageTitleId;
    private int agreementPageTitleSize = -1;
    private String agreementServiceAndPrivacyText;
    private int agreementServiceAndPrivacyTextId;
    private String agreementText;
    private String agreementTextEnd;
    private int agreementTextEndId;
    private int agreementTextId;
    private int agreementTextSize = -1;
    private String agreementTextStart;
    private int agreementTextStartId;
    private String agreementUncheckedToast;
    private int agreementUncheckedToastId;
    private Drawable background;
    private int backgroundId;
    private Drawable checkboxImg;
    private int checkboxImgId;
    private int checkboxOffsetBottomY = -1;
    private int checkboxOffsetRightX = -1;
    private int checkboxOffsetX = -1;
    private int checkboxOffsetY = -1;
    private float checkboxScaleX = 1.0f;
    private float checkboxScaleY = 1.0f;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private int cusAgreementColor1 = -1;
    private int cusAgreementColor2 = -1;
    private int cusAgreementColor3 = -1;
    private String cusAgreementName1;
    private int cusAgreementName1Id;
    private String cusAgreementName2;
    private int cusAgreementName2Id;
    private String cusAgreementName3;
    private int cusAgreementName3Id;
    private String cusAgreementPageTitle1;
    private int cusAgreementPageTitle1Id;
    private String cusAgreementPageTitle2;
    private int cusAgreementPageTitle2Id;
    private String cusAgreementPageTitle3;
    private int cusAgreementPageTitle3Id;
    private String cusAgreementUrl1;
    private String cusAgreementUrl2;
    private String cusAgreementUrl3;
    private Drawable dialogBackground;
    private int dialogBackgroundId;
    private int dialogHeight = -1;
    private Drawable dialogMaskBackground;
    private int dialogOffsetX = -1;
    private int dialogOffsetY = -1;
    private int dialogWidth = -1;
    private int finishInAnim = -1;
    private int finishOutAnim = -1;
    private int loginBtnHeight = -1;
    private Drawable loginBtnImg;
    private int loginBtnImgId;
    private int loginBtnOffsetBottomY = -1;
    private int loginBtnOffsetRightX = -1;
    private int loginBtnOffsetX = -1;
    private int loginBtnOffsetY = -1;
    private String loginBtnText;
    private int loginBtnTextColor = -1;
    private int loginBtnTextId;
    private int loginBtnTextSize = -1;
    private int loginBtnWidth = -1;
    private int logoHeight = -1;
    private Drawable logoImg;
    private int logoImgId;
    private int logoOffsetBottomY = -1;
    private int logoOffsetRightX = -1;
    private int logoOffsetX = -1;
    private int logoOffsetY = -1;
    private int logoWidth = -1;
    private Drawable navCloseImg;
    private int navCloseImgHeight = -1;
    private int navCloseImgId;
    private int navCloseImgOffsetRightX = -1;
    private int navCloseImgOffsetX = -1;
    private int navCloseImgOffsetY = -1;
    private ImageView.ScaleType navCloseImgScaleType;
    private int navCloseImgWidth = -1;
    private int navColor = -1;
    private String navText;
    private int navTextColor = -1;
    private int navTextId;
    private int navTextSize = -1;
    private int numberColor = -1;
    private int numberOffsetBottomY = -1;
    private int numberOffsetRightX = -1;
    private int numberOffsetX = -1;
    private int numberOffsetY = -1;
    private int numberSize = -1;
    private int sloganOffsetBottomY = -1;
    private int sloganOffsetRightX = -1;
    private int sloganOffsetX = -1;
    private int sloganOffsetY = -1;
    private int sloganTextColor = -1;
    private int sloganTextSize = -1;
    private int startInAnim = -1;
    private int startOutAnim = -1;
    private int statusBarColor = -1;
    private int switchAccColor = -1;
    private int switchAccOffsetBottomY = -1;
    private int switchAccOffsetRightX = -1;
    private int switchAccOffsetX = -1;
    private int switchAccOffsetY = -1;
    private String switchAccText;
    private int switchAccTextId;
    private int switchAccTextSize = -1;
    private int uiMode = -1;
    private boolean agreementAlignParentRight;
    private boolean agreementGravityLeft;
    private boolean agreementHidden;
    private boolean agreementPageCloseImgHidden;
    private boolean agreementPageTitleBold;
    private boolean agreementPageTitleHidden;
    private boolean backgroundClickClose;
    private boolean bottomTranslateAnim;
    private boolean checkboxDefaultState;
    private boolean checkboxHidden;
    private boolean dialogAlignBottom;
    private boolean dialogBackgroundClickClose;
    private boolean dialogMaskBackgroundClickClose;
    private boolean dialogTheme;
    private boolean fadeAnim;
    private boolean finishAnimEnabled;
    private boolean fullScreen;
    private boolean immersiveStatusTextColorBlack;
    private boolean immersiveTheme;
    private boolean loginBtnAlignParentRight;
    private boolean loginBtnHidden;
    private boolean logoAlignParentRight;
    private boolean logoHidden;
    private boolean navCloseImgHidden;
    private boolean navHidden;
    private boolean navTransparent;
    private boolean numberAlignParentRight;
    private boolean numberHidden;
    private boolean rightTranslateAnim;
    private boolean sloganAlignParentRight;
    private boolean sloganHidden;
    private boolean startAnimEnabled;
    private boolean statusBarHidden;
    private boolean statusBarLightMode;
    private boolean statusBarTransparent;
    private boolean switchAccAlignParentRight;
    private boolean switchAccHidden;
    private boolean toastHidden;
    private boolean translateAnim;
    private boolean virtualButtonTransparent;
    private boolean zoomAnim;

    public int getAgreementBaseTextColor() {
        return agreementBaseTextColor;
    }

    public NetworkConfig setAgreementBaseTextColor(int agreementBaseTextColor) {
        this.agreementBaseTextColor = agreementBaseTextColor;
        return this;
    }

    public View.OnClickListener getAgreementClickListener() {
        return agreementClickListener;
    }

    public NetworkConfig setAgreementClickListener(View.OnClickListener agreementClickListener) {
        this.agreementClickListener = agreementClickListener;
        return this;
    }

    public String getAgreementCmccText() {
        return agreementCmccText;
    }

    public NetworkConfig setAgreementCmccText(String agreementCmccText) {
        this.agreementCmccText = agreementCmccText;
        return this;
    }

    public int getAgreementCmccTextId() {
        return agreementCmccTextId;
    }

    public int getAgreementColor() {
        return agreementColor;
    }

    public NetworkConfig setAgreementColor(int agreementColor) {
        this.agreementColor = agreementColor;
        return this;
    }

    public String getAgreementCusPrefix1() {
        return agreementCusPrefix1;
    }

    public NetworkConfig setAgreementCusPrefix1(String agreementCusPrefix1) {
        this.agreementCusPrefix1 = agreementCusPrefix1;
        return this;
    }

    public int getAgreementCusPrefix1Id() {
        return agreementCusPrefix1Id;
    }

    public String getAgreementCusPrefix2() {
        return agreementCusPrefix2;
    }

    public NetworkConfig setAgreementCusPrefix2(String agreementCusPrefix2) {
        this.agreementCusPrefix2 = agreementCusPrefix2;
        return this;
    }

    public int getAgreementCusPrefix2Id() {
        return agreementCusPrefix2Id;
    }

    public String getAgreementCusPrefix3() {
        return agreementCusPrefix3;
    }

    public NetworkConfig setAgreementCusPrefix3(String agreementCusPrefix3) {
        this.agreementCusPrefix3 = agreementCusPrefix3;
        return this;
    }

    public int getAgreementCusPrefix3Id() {
        return agreementCusPrefix3Id;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public NetworkConfig setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public NetworkConfig setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public NetworkConfig setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    public NetworkConfig setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    public Drawable getAgreementPageCloseImg() {
        return agreementPageCloseImg;
    }

    public NetworkConfig setAgreementPageCloseImg(Drawable agreementPageCloseImg) {
        this.agreementPageCloseImg = agreementPageCloseImg;
        return this;
    }

    public int getAgreementPageCloseImgHeight() {
        return agreementPageCloseImgHeight;
    }

    public NetworkConfig setAgreementPageCloseImgHeight(int agreementPageCloseImgHeight) {
        this.agreementPageCloseImgHeight = agreementPageCloseImgHeight;
        return this;
    }

    public int getAgreementPageCloseImgId() {
        return agreementPageCloseImgId;
    }

    public ImageView.ScaleType getAgreementPageCloseImgScaleType() {
        return agreementPageCloseImgScaleType;
    }

    public NetworkConfig setAgreementPageCloseImgScaleType(ImageView.ScaleType agreementPageCloseImgScaleType) {
        this.agreementPageCloseImgScaleType = agreementPageCloseImgScaleType;
        return this;
    }

    public int getAgreementPageCloseImgWidth() {
        return agreementPageCloseImgWidth;
    }

    public NetworkConfig setAgreementPageCloseImgWidth(int agreementPageCloseImgWidth) {
        this.agreementPageCloseImgWidth = agreementPageCloseImgWidth;
        return this;
    }

    public String getAgreementPageTitle() {
        return agreementPageTitle;
    }

    public NetworkConfig setAgreementPageTitle(String agreementPageTitle) {
        this.agreementPageTitle = agreementPageTitle;
        return this;
    }

    public int getAgreementPageTitleColor() {
        return agreementPageTitleColor;
    }

    public NetworkConfig setAgreementPageTitleColor(int agreementPageTitleColor) {
        this.agreementPageTitleColor = agreementPageTitleColor;
        return this;
    }

    public int getAgreementPageTitleId() {
        return agreementPageTitleId;
    }

    public int getAgreementPageTitleSize() {
        return agreementPageTitleSize;
    }

    public NetworkConfig setAgreementPageTitleSize(int agreementPageTitleSize) {
        this.agreementPageTitleSize = agreementPageTitleSize;
        return this;
    }

    public String getAgreementServiceAndPrivacyText() {
        return agreementServiceAndPrivacyText;
    }

    public NetworkConfig setAgreementServiceAndPrivacyText(String agreementServiceAndPrivacyText) {
        this.agreementServiceAndPrivacyText = agreementServiceAndPrivacyText;
        return this;
    }

    public int getAgreementServiceAndPrivacyTextId() {
        return agreementServiceAndPrivacyTextId;
    }

    public String getAgreementText() {
        return agreementText;
    }

    public NetworkConfig setAgreementText(String agreementText) {
        this.agreementText = agreementText;
        return this;
    }

    public String getAgreementTextEnd() {
        return agreementTextEnd;
    }

    public NetworkConfig setAgreementTextEnd(String agreementTextEnd) {
        this.agreementTextEnd = agreementTextEnd;
        return this;
    }

    public int getAgreementTextEndId() {
        return agreementTextEndId;
    }

    public int getAgreementTextId() {
        return agreementTextId;
    }

    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public NetworkConfig setAgreementTextSize(int agreementTextSize) {
        this.agreementTextSize = agreementTextSize;
        return this;
    }

    public String getAgreementTextStart() {
        return agreementTextStart;
    }

    public NetworkConfig setAgreementTextStart(String agreementTextStart) {
        this.agreementTextStart = agreementTextStart;
        return this;
    }

    public int getAgreementTextStartId() {
        return agreementTextStartId;
    }

    public String getAgreementUncheckedToast() {
        return agreementUncheckedToast;
    }

    public NetworkConfig setAgreementUncheckedToast(String agreementUncheckedToast) {
        this.agreementUncheckedToast = agreementUncheckedToast;
        return this;
    }

    public int getAgreementUncheckedToastId() {
        return agreementUncheckedToastId;
    }

    public Drawable getBackground() {
        return background;
    }

    public NetworkConfig setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public Drawable getCheckboxImg() {
        return checkboxImg;
    }

    public NetworkConfig setCheckboxImg(Drawable checkboxImg) {
        this.checkboxImg = checkboxImg;
        return this;
    }

    public int getCheckboxImgId() {
        return checkboxImgId;
    }

    public int getCheckboxOffsetBottomY() {
        return checkboxOffsetBottomY;
    }

    public NetworkConfig setCheckboxOffsetBottomY(int checkboxOffsetBottomY) {
        this.checkboxOffsetBottomY = checkboxOffsetBottomY;
        return this;
    }

    public int getCheckboxOffsetRightX() {
        return checkboxOffsetRightX;
    }

    public NetworkConfig setCheckboxOffsetRightX(int checkboxOffsetRightX) {
        this.checkboxOffsetRightX = checkboxOffsetRightX;
        return this;
    }

    public int getCheckboxOffsetX() {
        return checkboxOffsetX;
    }

    public NetworkConfig setCheckboxOffsetX(int checkboxOffsetX) {
        this.checkboxOffsetX = checkboxOffsetX;
        return this;
    }

    public int getCheckboxOffsetY() {
        return checkboxOffsetY;
    }

    public NetworkConfig setCheckboxOffsetY(int checkboxOffsetY) {
        this.checkboxOffsetY = checkboxOffsetY;
        return this;
    }

    public float getCheckboxScaleX() {
        return checkboxScaleX;
    }

    public NetworkConfig setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    public float getCheckboxScaleY() {
        return checkboxScaleY;
    }

    public NetworkConfig setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public NetworkConfig setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    public int getCusAgreementColor1() {
        return cusAgreementColor1;
    }

    public NetworkConfig setCusAgreementColor1(int cusAgreementColor1) {
        this.cusAgreementColor1 = cusAgreementColor1;
        this.cusAgreementColor1Set = true;
        return this;
    }

    public int getCusAgreementColor2() {
        return cusAgreementColor2;
    }

    public NetworkConfig setCusAgreementColor2(int cusAgreementColor2) {
        this.cusAgreementColor2 = cusAgreementColor2;
        this.cusAgreementColor2Set = true;
        return this;
    }

    public int getCusAgreementColor3() {
        return cusAgreementColor3;
    }

    public NetworkConfig setCusAgreementColor3(int cusAgreementColor3) {
        this.cusAgreementColor3 = cusAgreementColor3;
        this.cusAgreementColor3Set = true;
        return this;
    }

    public String getCusAgreementName1() {
        return cusAgreementName1;
    }

    public NetworkConfig setCusAgreementName1(String cusAgreementName1) {
        this.cusAgreementName1 = cusAgreementName1;
        return this;
    }

    public int getCusAgreementName1Id() {
        return cusAgreementName1Id;
    }

    public String getCusAgreementName2() {
        return cusAgreementName2;
    }

    public NetworkConfig setCusAgreementName2(String cusAgreementName2) {
        this.cusAgreementName2 = cusAgreementName2;
        return this;
    }

    public int getCusAgreementName2Id() {
        return cusAgreementName2Id;
    }

    public String getCusAgreementName3() {
        return cusAgreementName3;
    }

    public NetworkConfig setCusAgreementName3(String cusAgreementName3) {
        this.cusAgreementName3 = cusAgreementName3;
        return this;
    }

    public int getCusAgreementName3Id() {
        return cusAgreementName3Id;
    }

    public String getCusAgreementPageTitle1() {
        return cusAgreementPageTitle1;
    }

    public NetworkConfig setCusAgreementPageTitle1(String cusAgreementPageTitle1) {
        this.cusAgreementPageTitle1 = cusAgreementPageTitle1;
        return this;
    }

    public int getCusAgreementPageTitle1Id() {
        return cusAgreementPageTitle1Id;
    }

    public String getCusAgreementPageTitle2() {
        return cusAgreementPageTitle2;
    }

    public NetworkConfig setCusAgreementPageTitle2(String cusAgreementPageTitle2) {
        this.cusAgreementPageTitle2 = cusAgreementPageTitle2;
        return this;
    }

    public int getCusAgreementPageTitle2Id() {
        return cusAgreementPageTitle2Id;
    }

    public String getCusAgreementPageTitle3() {
        return cusAgreementPageTitle3;
    }

    public NetworkConfig setCusAgreementPageTitle3(String cusAgreementPageTitle3) {
        this.cusAgreementPageTitle3 = cusAgreementPageTitle3;
        return this;
    }

    public int getCusAgreementPageTitle3Id() {
        return cusAgreementPageTitle3Id;
    }

    public String getCusAgreementUrl1() {
        return cusAgreementUrl1;
    }

    public NetworkConfig setCusAgreementUrl1(String cusAgreementUrl1) {
        this.cusAgreementUrl1 = cusAgreementUrl1;
        return this;
    }

    public String getCusAgreementUrl2() {
        return cusAgreementUrl2;
    }

    public NetworkConfig setCusAgreementUrl2(String cusAgreementUrl2) {
        this.cusAgreementUrl2 = cusAgreementUrl2;
        return this;
    }

    public String getCusAgreementUrl3() {
        return cusAgreementUrl3;
    }

    public NetworkConfig setCusAgreementUrl3(String cusAgreementUrl3) {
        this.cusAgreementUrl3 = cusAgreementUrl3;
        return this;
    }

    public Drawable getDialogBackground() {
        return dialogBackground;
    }

    public NetworkConfig setDialogBackground(Drawable dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    public int getDialogBackgroundId() {
        return dialogBackgroundId;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public NetworkConfig setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public Drawable getDialogMaskBackground() {
        return dialogMaskBackground;
    }

    public NetworkConfig setDialogMaskBackground(Drawable dialogMaskBackground) {
        this.dialogMaskBackground = dialogMaskBackground;
        return this;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public NetworkConfig setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public NetworkConfig setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public NetworkConfig setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public int getFinishInAnim() {
        return finishInAnim;
    }

    public NetworkConfig setFinishInAnim(int finishInAnim) {
        this.finishInAnim = finishInAnim;
        return this;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    public NetworkConfig setFinishOutAnim(int finishOutAnim) {
        this.finishOutAnim = finishOutAnim;
        return this;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public NetworkConfig setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public Drawable getLoginBtnImg() {
        return loginBtnImg;
    }

    public NetworkConfig setLoginBtnImg(Drawable loginBtnImg) {
        this.loginBtnImg = loginBtnImg;
        return this;
    }

    public int getLoginBtnImgId() {
        return loginBtnImgId;
    }

    public int getLoginBtnOffsetBottomY() {
        return loginBtnOffsetBottomY;
    }

    public NetworkConfig setLoginBtnOffsetBottomY(int loginBtnOffsetBottomY) {
        this.loginBtnOffsetBottomY = loginBtnOffsetBottomY;
        return this;
    }

    public int getLoginBtnOffsetRightX() {
        return loginBtnOffsetRightX;
    }

    public NetworkConfig setLoginBtnOffsetRightX(int loginBtnOffsetRightX) {
        this.loginBtnOffsetRightX = loginBtnOffsetRightX;
        return this;
    }

    public int getLoginBtnOffsetX() {
        return loginBtnOffsetX;
    }

    public NetworkConfig setLoginBtnOffsetX(int loginBtnOffsetX) {
        this.loginBtnOffsetX = loginBtnOffsetX;
        return this;
    }

    public int getLoginBtnOffsetY() {
        return loginBtnOffsetY;
    }

    public NetworkConfig setLoginBtnOffsetY(int loginBtnOffsetY) {
        this.loginBtnOffsetY = loginBtnOffsetY;
        return this;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public NetworkConfig setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public NetworkConfig setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public int getLoginBtnTextId() {
        return loginBtnTextId;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public NetworkConfig setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public NetworkConfig setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public NetworkConfig setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public NetworkConfig setLogoImg(Drawable logoImg) {
        this.logoImg = logoImg;
        return this;
    }

    public int getLogoImgId() {
        return logoImgId;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public NetworkConfig setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public NetworkConfig setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public NetworkConfig setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public NetworkConfig setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public NetworkConfig setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public Drawable getNavCloseImg() {
        return navCloseImg;
    }

    public NetworkConfig setNavCloseImg(Drawable navCloseImg) {
        this.navCloseImg = navCloseImg;
        return this;
    }

    public int getNavCloseImgHeight() {
        return navCloseImgHeight;
    }

    public NetworkConfig setNavCloseImgHeight(int navCloseImgHeight) {
        this.navCloseImgHeight = navCloseImgHeight;
        return this;
    }

    public int getNavCloseImgId() {
        return navCloseImgId;
    }

    public int getNavCloseImgOffsetRightX() {
        return navCloseImgOffsetRightX;
    }

    public NetworkConfig setNavCloseImgOffsetRightX(int navCloseImgOffsetRightX) {
        this.navCloseImgOffsetRightX = navCloseImgOffsetRightX;
        return this;
    }

    public int getNavCloseImgOffsetX() {
        return navCloseImgOffsetX;
    }

    public NetworkConfig setNavCloseImgOffsetX(int navCloseImgOffsetX) {
        this.navCloseImgOffsetX = navCloseImgOffsetX;
        return this;
    }

    public int getNavCloseImgOffsetY() {
        return navCloseImgOffsetY;
    }

    public NetworkConfig setNavCloseImgOffsetY(int navCloseImgOffsetY) {
        this.navCloseImgOffsetY = navCloseImgOffsetY;
        return this;
    }

    public ImageView.ScaleType getNavCloseImgScaleType() {
        return navCloseImgScaleType;
    }

    public NetworkConfig setNavCloseImgScaleType(ImageView.ScaleType navCloseImgScaleType) {
        this.navCloseImgScaleType = navCloseImgScaleType;
        return this;
    }

    public int getNavCloseImgWidth() {
        return navCloseImgWidth;
    }

    public NetworkConfig setNavCloseImgWidth(int navCloseImgWidth) {
        this.navCloseImgWidth = navCloseImgWidth;
        return this;
    }

    public int getNavColor() {
        return navColor;
    }

    public NetworkConfig setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public String getNavText() {
        return navText;
    }

    public NetworkConfig setNavText(String navText) {
        this.navText = navText;
        return this;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public NetworkConfig setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    public int getNavTextId() {
        return navTextId;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public NetworkConfig setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public NetworkConfig setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        return this;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public NetworkConfig setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public NetworkConfig setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public NetworkConfig setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public NetworkConfig setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public NetworkConfig setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        return this;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public NetworkConfig setSloganOffsetBottomY(int sloganOffsetBottomY) {
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public NetworkConfig setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public NetworkConfig setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public NetworkConfig setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public NetworkConfig setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public NetworkConfig setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public int getStartInAnim() {
        return startInAnim;
    }

    public NetworkConfig setStartInAnim(int startInAnim) {
        this.startInAnim = startInAnim;
        return this;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    public NetworkConfig setStartOutAnim(int startOutAnim) {
        this.startOutAnim = startOutAnim;
        return this;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public NetworkConfig setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public int getSwitchAccColor() {
        return switchAccColor;
    }

    public NetworkConfig setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public NetworkConfig setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public NetworkConfig setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public NetworkConfig setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    public NetworkConfig setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    public String getSwitchAccText() {
        return switchAccText;
    }

    public NetworkConfig setSwitchAccText(String switchAccText) {
        this.switchAccText = switchAccText;
        return this;
    }

    public int getSwitchAccTextId() {
        return switchAccTextId;
    }

    public int getSwitchAccTextSize() {
        return switchAccTextSize;
    }

    public NetworkConfig setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    public int getUiMode() {
        return uiMode;
    }

    public NetworkConfig setUiMode(int uiMode) {
        this.uiMode = uiMode;
        return this;
    }

    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public NetworkConfig setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    public NetworkConfig setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public NetworkConfig setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    public boolean isAgreementPageCloseImgHidden() {
        return agreementPageCloseImgHidden;
    }

    public NetworkConfig setAgreementPageCloseImgHidden(boolean agreementPageCloseImgHidden) {
        this.agreementPageCloseImgHidden = agreementPageCloseImgHidden;
        return this;
    }

    public boolean isAgreementPageTitleBold() {
        return agreementPageTitleBold;
    }

    public NetworkConfig setAgreementPageTitleBold(boolean agreementPageTitleBold) {
        this.agreementPageTitleBold = agreementPageTitleBold;
        return this;
    }

    public boolean isAgreementPageTitleHidden() {
        return agreementPageTitleHidden;
    }

    public NetworkConfig setAgreementPageTitleHidden(boolean agreementPageTitleHidden) {
        this.agreementPageTitleHidden = agreementPageTitleHidden;
        return this;
    }

    public boolean isBackgroundClickClose() {
        return backgroundClickClose;
    }

    public NetworkConfig setBackgroundClickClose(boolean backgroundClickClose) {
        this.backgroundClickClose = backgroundClickClose;
        return this;
    }

    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public NetworkConfig setBottomTranslateAnim(boolean bottomTranslateAnim) {
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    public boolean isCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    public NetworkConfig setCheckboxDefaultState(boolean checkboxDefaultState) {
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public NetworkConfig setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public NetworkConfig setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    public NetworkConfig setDialogBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    public boolean isDialogMaskBackgroundClickClose() {
        return dialogMaskBackgroundClickClose;
    }

    public NetworkConfig setDialogMaskBackgroundClickClose(boolean dialogMaskBackgroundClickClose) {
        this.dialogMaskBackgroundClickClose = dialogMaskBackgroundClickClose;
        return this;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    public NetworkConfig setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public NetworkConfig setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    public boolean isFinishAnimEnabled() {
        return finishAnimEnabled;
    }

    public NetworkConfig setFinishAnimEnabled(boolean finishAnimEnabled) {
        this.finishAnimEnabled = finishAnimEnabled;
        return this;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public NetworkConfig setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public NetworkConfig setImmersiveStatusTextColorBlack(boolean immersiveStatusTextColorBlack) {
        this.immersiveStatusTextColorBlack = immersiveStatusTextColorBlack;
        return this;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public NetworkConfig setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    public boolean isLoginBtnAlignParentRight() {
        return loginBtnAlignParentRight;
    }

    public NetworkConfig setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    public boolean isLoginBtnHidden() {
        return loginBtnHidden;
    }

    public NetworkConfig setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    public NetworkConfig setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public NetworkConfig setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    public boolean isNavCloseImgHidden() {
        return navCloseImgHidden;
    }

    public NetworkConfig setNavCloseImgHidden(boolean navCloseImgHidden) {
        this.navCloseImgHidden = navCloseImgHidden;
        return this;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public NetworkConfig setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public NetworkConfig setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public NetworkConfig setNumberAlignParentRight(boolean numberAlignParentRight) {
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public NetworkConfig setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public NetworkConfig setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    public boolean isSloganAlignParentRight() {
        return sloganAlignParentRight;
    }

    public NetworkConfig setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public NetworkConfig setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public boolean isStartAnimEnabled() {
        return startAnimEnabled;
    }

    public NetworkConfig setStartAnimEnabled(boolean startAnimEnabled) {
        this.startAnimEnabled = startAnimEnabled;
        return this;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public NetworkConfig setStatusBarHidden(boolean statusBarHidden) {
        this.statusBarHidden = statusBarHidden;
        return this;
    }

    public boolean isStatusBarLightMode() {
        return statusBarLightMode;
    }

    public NetworkConfig setStatusBarLightMode(boolean statusBarLightMode) {
        this.statusBarLightMode = statusBarLightMode;
        return this;
    }

    public boolean isStatusBarTransparent() {
        return statusBarTransparent;
    }

    public NetworkConfig setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
        return this;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public NetworkConfig setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public NetworkConfig setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public boolean isToastHidden() {
        return toastHidden;
    }

    public NetworkConfig setToastHidden(boolean toastHidden) {
        this.toastHidden = toastHidden;
        return this;
    }

    public boolean isTranslateAnim() {
        return translateAnim;
    }

    public NetworkConfig setTranslateAnim(boolean translateAnim) {
        this.translateAnim = translateAnim;
        return this;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    public NetworkConfig setVirtualButtonTransparent(boolean virtualButtonTransparent) {
        this.virtualButtonTransparent = virtualButtonTransparent;
        return this;
    }

    public boolean isZoomAnim() {
        return zoomAnim;
    }

    public NetworkConfig setZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public boolean hasCusAgreementColor1() {
        return cusAgreementColor1Set;
    }

    public boolean hasCusAgreementColor2() {
        return cusAgreementColor2Set;
    }

    public boolean hasCusAgreementColor3() {
        return cusAgreementColor3Set;
    }
}

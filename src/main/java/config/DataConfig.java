package config;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

/** The auth page's landscape settings as the app hands them in (UiConfigHzt through Transfer); -1 or null = not set. */
public class DataConfig {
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

    public DataConfig setAgreementBaseTextColor(int agreementBaseTextColor) {
        this.agreementBaseTextColor = agreementBaseTextColor;
        return this;
    }

    public View.OnClickListener getAgreementClickListener() {
        return agreementClickListener;
    }

    public DataConfig setAgreementClickListener(View.OnClickListener agreementClickListener) {
        this.agreementClickListener = agreementClickListener;
        return this;
    }

    public String getAgreementCmccText() {
        return agreementCmccText;
    }

    public DataConfig setAgreementCmccText(String agreementCmccText) {
        this.agreementCmccText = agreementCmccText;
        return this;
    }

    public int getAgreementCmccTextId() {
        return agreementCmccTextId;
    }

    public DataConfig setAgreementCmccTextId(int agreementCmccTextId) {
        this.agreementCmccTextId = agreementCmccTextId;
        return this;
    }

    public int getAgreementColor() {
        return agreementColor;
    }

    public DataConfig setAgreementColor(int agreementColor) {
        this.agreementColor = agreementColor;
        return this;
    }

    public String getAgreementCusPrefix1() {
        return agreementCusPrefix1;
    }

    public DataConfig setAgreementCusPrefix1(String agreementCusPrefix1) {
        this.agreementCusPrefix1 = agreementCusPrefix1;
        return this;
    }

    public int getAgreementCusPrefix1Id() {
        return agreementCusPrefix1Id;
    }

    public DataConfig setAgreementCusPrefix1Id(int agreementCusPrefix1Id) {
        this.agreementCusPrefix1Id = agreementCusPrefix1Id;
        return this;
    }

    public String getAgreementCusPrefix2() {
        return agreementCusPrefix2;
    }

    public DataConfig setAgreementCusPrefix2(String agreementCusPrefix2) {
        this.agreementCusPrefix2 = agreementCusPrefix2;
        return this;
    }

    public int getAgreementCusPrefix2Id() {
        return agreementCusPrefix2Id;
    }

    public DataConfig setAgreementCusPrefix2Id(int agreementCusPrefix2Id) {
        this.agreementCusPrefix2Id = agreementCusPrefix2Id;
        return this;
    }

    public String getAgreementCusPrefix3() {
        return agreementCusPrefix3;
    }

    public DataConfig setAgreementCusPrefix3(String agreementCusPrefix3) {
        this.agreementCusPrefix3 = agreementCusPrefix3;
        return this;
    }

    public int getAgreementCusPrefix3Id() {
        return agreementCusPrefix3Id;
    }

    public DataConfig setAgreementCusPrefix3Id(int agreementCusPrefix3Id) {
        this.agreementCusPrefix3Id = agreementCusPrefix3Id;
        return this;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public DataConfig setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public DataConfig setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public DataConfig setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    public DataConfig setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    public Drawable getAgreementPageCloseImg() {
        return agreementPageCloseImg;
    }

    public DataConfig setAgreementPageCloseImg(Drawable agreementPageCloseImg) {
        this.agreementPageCloseImg = agreementPageCloseImg;
        return this;
    }

    public int getAgreementPageCloseImgHeight() {
        return agreementPageCloseImgHeight;
    }

    public DataConfig setAgreementPageCloseImgHeight(int agreementPageCloseImgHeight) {
        this.agreementPageCloseImgHeight = agreementPageCloseImgHeight;
        return this;
    }

    public int getAgreementPageCloseImgId() {
        return agreementPageCloseImgId;
    }

    public DataConfig setAgreementPageCloseImgId(int agreementPageCloseImgId) {
        this.agreementPageCloseImgId = agreementPageCloseImgId;
        return this;
    }

    public ImageView.ScaleType getAgreementPageCloseImgScaleType() {
        return agreementPageCloseImgScaleType;
    }

    public DataConfig setAgreementPageCloseImgScaleType(ImageView.ScaleType agreementPageCloseImgScaleType) {
        this.agreementPageCloseImgScaleType = agreementPageCloseImgScaleType;
        return this;
    }

    public int getAgreementPageCloseImgWidth() {
        return agreementPageCloseImgWidth;
    }

    public DataConfig setAgreementPageCloseImgWidth(int agreementPageCloseImgWidth) {
        this.agreementPageCloseImgWidth = agreementPageCloseImgWidth;
        return this;
    }

    public String getAgreementPageTitle() {
        return agreementPageTitle;
    }

    public DataConfig setAgreementPageTitle(String agreementPageTitle) {
        this.agreementPageTitle = agreementPageTitle;
        return this;
    }

    public int getAgreementPageTitleColor() {
        return agreementPageTitleColor;
    }

    public DataConfig setAgreementPageTitleColor(int agreementPageTitleColor) {
        this.agreementPageTitleColor = agreementPageTitleColor;
        return this;
    }

    public int getAgreementPageTitleId() {
        return agreementPageTitleId;
    }

    public DataConfig setAgreementPageTitleId(int agreementPageTitleId) {
        this.agreementPageTitleId = agreementPageTitleId;
        return this;
    }

    public int getAgreementPageTitleSize() {
        return agreementPageTitleSize;
    }

    public DataConfig setAgreementPageTitleSize(int agreementPageTitleSize) {
        this.agreementPageTitleSize = agreementPageTitleSize;
        return this;
    }

    public String getAgreementServiceAndPrivacyText() {
        return agreementServiceAndPrivacyText;
    }

    public DataConfig setAgreementServiceAndPrivacyText(String agreementServiceAndPrivacyText) {
        this.agreementServiceAndPrivacyText = agreementServiceAndPrivacyText;
        return this;
    }

    public int getAgreementServiceAndPrivacyTextId() {
        return agreementServiceAndPrivacyTextId;
    }

    public DataConfig setAgreementServiceAndPrivacyTextId(int agreementServiceAndPrivacyTextId) {
        this.agreementServiceAndPrivacyTextId = agreementServiceAndPrivacyTextId;
        return this;
    }

    public String getAgreementText() {
        return agreementText;
    }

    public DataConfig setAgreementText(String agreementText) {
        this.agreementText = agreementText;
        return this;
    }

    public String getAgreementTextEnd() {
        return agreementTextEnd;
    }

    public DataConfig setAgreementTextEnd(String agreementTextEnd) {
        this.agreementTextEnd = agreementTextEnd;
        return this;
    }

    public int getAgreementTextEndId() {
        return agreementTextEndId;
    }

    public DataConfig setAgreementTextEndId(int agreementTextEndId) {
        this.agreementTextEndId = agreementTextEndId;
        return this;
    }

    public int getAgreementTextId() {
        return agreementTextId;
    }

    public DataConfig setAgreementTextId(int agreementTextId) {
        this.agreementTextId = agreementTextId;
        return this;
    }

    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public DataConfig setAgreementTextSize(int agreementTextSize) {
        this.agreementTextSize = agreementTextSize;
        return this;
    }

    public String getAgreementTextStart() {
        return agreementTextStart;
    }

    public DataConfig setAgreementTextStart(String agreementTextStart) {
        this.agreementTextStart = agreementTextStart;
        return this;
    }

    public int getAgreementTextStartId() {
        return agreementTextStartId;
    }

    public DataConfig setAgreementTextStartId(int agreementTextStartId) {
        this.agreementTextStartId = agreementTextStartId;
        return this;
    }

    public String getAgreementUncheckedToast() {
        return agreementUncheckedToast;
    }

    public DataConfig setAgreementUncheckedToast(String agreementUncheckedToast) {
        this.agreementUncheckedToast = agreementUncheckedToast;
        return this;
    }

    public int getAgreementUncheckedToastId() {
        return agreementUncheckedToastId;
    }

    public DataConfig setAgreementUncheckedToastId(int agreementUncheckedToastId) {
        this.agreementUncheckedToastId = agreementUncheckedToastId;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public DataConfig setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public DataConfig setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
        return this;
    }

    public Drawable getCheckboxImg() {
        return checkboxImg;
    }

    public DataConfig setCheckboxImg(Drawable checkboxImg) {
        this.checkboxImg = checkboxImg;
        return this;
    }

    public int getCheckboxImgId() {
        return checkboxImgId;
    }

    public DataConfig setCheckboxImgId(int checkboxImgId) {
        this.checkboxImgId = checkboxImgId;
        return this;
    }

    public int getCheckboxOffsetBottomY() {
        return checkboxOffsetBottomY;
    }

    public DataConfig setCheckboxOffsetBottomY(int checkboxOffsetBottomY) {
        this.checkboxOffsetBottomY = checkboxOffsetBottomY;
        return this;
    }

    public int getCheckboxOffsetRightX() {
        return checkboxOffsetRightX;
    }

    public DataConfig setCheckboxOffsetRightX(int checkboxOffsetRightX) {
        this.checkboxOffsetRightX = checkboxOffsetRightX;
        return this;
    }

    public int getCheckboxOffsetX() {
        return checkboxOffsetX;
    }

    public DataConfig setCheckboxOffsetX(int checkboxOffsetX) {
        this.checkboxOffsetX = checkboxOffsetX;
        return this;
    }

    public int getCheckboxOffsetY() {
        return checkboxOffsetY;
    }

    public DataConfig setCheckboxOffsetY(int checkboxOffsetY) {
        this.checkboxOffsetY = checkboxOffsetY;
        return this;
    }

    public float getCheckboxScaleX() {
        return checkboxScaleX;
    }

    public DataConfig setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    public float getCheckboxScaleY() {
        return checkboxScaleY;
    }

    public DataConfig setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public DataConfig setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    public int getCusAgreementColor1() {
        return cusAgreementColor1;
    }

    public DataConfig setCusAgreementColor1(int cusAgreementColor1) {
        this.cusAgreementColor1 = cusAgreementColor1;
        this.cusAgreementColor1Set = true;
        return this;
    }

    public int getCusAgreementColor2() {
        return cusAgreementColor2;
    }

    public DataConfig setCusAgreementColor2(int cusAgreementColor2) {
        this.cusAgreementColor2 = cusAgreementColor2;
        this.cusAgreementColor2Set = true;
        return this;
    }

    public int getCusAgreementColor3() {
        return cusAgreementColor3;
    }

    public DataConfig setCusAgreementColor3(int cusAgreementColor3) {
        this.cusAgreementColor3 = cusAgreementColor3;
        this.cusAgreementColor3Set = true;
        return this;
    }

    public String getCusAgreementName1() {
        return cusAgreementName1;
    }

    public DataConfig setCusAgreementName1(String cusAgreementName1) {
        this.cusAgreementName1 = cusAgreementName1;
        return this;
    }

    public int getCusAgreementName1Id() {
        return cusAgreementName1Id;
    }

    public DataConfig setCusAgreementName1Id(int cusAgreementName1Id) {
        this.cusAgreementName1Id = cusAgreementName1Id;
        return this;
    }

    public String getCusAgreementName2() {
        return cusAgreementName2;
    }

    public DataConfig setCusAgreementName2(String cusAgreementName2) {
        this.cusAgreementName2 = cusAgreementName2;
        return this;
    }

    public int getCusAgreementName2Id() {
        return cusAgreementName2Id;
    }

    public DataConfig setCusAgreementName2Id(int cusAgreementName2Id) {
        this.cusAgreementName2Id = cusAgreementName2Id;
        return this;
    }

    public String getCusAgreementName3() {
        return cusAgreementName3;
    }

    public DataConfig setCusAgreementName3(String cusAgreementName3) {
        this.cusAgreementName3 = cusAgreementName3;
        return this;
    }

    public int getCusAgreementName3Id() {
        return cusAgreementName3Id;
    }

    public DataConfig setCusAgreementName3Id(int cusAgreementName3Id) {
        this.cusAgreementName3Id = cusAgreementName3Id;
        return this;
    }

    public String getCusAgreementPageTitle1() {
        return cusAgreementPageTitle1;
    }

    public DataConfig setCusAgreementPageTitle1(String cusAgreementPageTitle1) {
        this.cusAgreementPageTitle1 = cusAgreementPageTitle1;
        return this;
    }

    public int getCusAgreementPageTitle1Id() {
        return cusAgreementPageTitle1Id;
    }

    public DataConfig setCusAgreementPageTitle1Id(int cusAgreementPageTitle1Id) {
        this.cusAgreementPageTitle1Id = cusAgreementPageTitle1Id;
        return this;
    }

    public String getCusAgreementPageTitle2() {
        return cusAgreementPageTitle2;
    }

    public DataConfig setCusAgreementPageTitle2(String cusAgreementPageTitle2) {
        this.cusAgreementPageTitle2 = cusAgreementPageTitle2;
        return this;
    }

    public int getCusAgreementPageTitle2Id() {
        return cusAgreementPageTitle2Id;
    }

    public DataConfig setCusAgreementPageTitle2Id(int cusAgreementPageTitle2Id) {
        this.cusAgreementPageTitle2Id = cusAgreementPageTitle2Id;
        return this;
    }

    public String getCusAgreementPageTitle3() {
        return cusAgreementPageTitle3;
    }

    public DataConfig setCusAgreementPageTitle3(String cusAgreementPageTitle3) {
        this.cusAgreementPageTitle3 = cusAgreementPageTitle3;
        return this;
    }

    public int getCusAgreementPageTitle3Id() {
        return cusAgreementPageTitle3Id;
    }

    public DataConfig setCusAgreementPageTitle3Id(int cusAgreementPageTitle3Id) {
        this.cusAgreementPageTitle3Id = cusAgreementPageTitle3Id;
        return this;
    }

    public String getCusAgreementUrl1() {
        return cusAgreementUrl1;
    }

    public DataConfig setCusAgreementUrl1(String cusAgreementUrl1) {
        this.cusAgreementUrl1 = cusAgreementUrl1;
        return this;
    }

    public String getCusAgreementUrl2() {
        return cusAgreementUrl2;
    }

    public DataConfig setCusAgreementUrl2(String cusAgreementUrl2) {
        this.cusAgreementUrl2 = cusAgreementUrl2;
        return this;
    }

    public String getCusAgreementUrl3() {
        return cusAgreementUrl3;
    }

    public DataConfig setCusAgreementUrl3(String cusAgreementUrl3) {
        this.cusAgreementUrl3 = cusAgreementUrl3;
        return this;
    }

    public Drawable getDialogBackground() {
        return dialogBackground;
    }

    public DataConfig setDialogBackground(Drawable dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    public int getDialogBackgroundId() {
        return dialogBackgroundId;
    }

    public DataConfig setDialogBackgroundId(int dialogBackgroundId) {
        this.dialogBackgroundId = dialogBackgroundId;
        return this;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public DataConfig setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public Drawable getDialogMaskBackground() {
        return dialogMaskBackground;
    }

    public DataConfig setDialogMaskBackground(Drawable dialogMaskBackground) {
        this.dialogMaskBackground = dialogMaskBackground;
        return this;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public DataConfig setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public DataConfig setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public DataConfig setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public int getFinishInAnim() {
        return finishInAnim;
    }

    public DataConfig setFinishInAnim(int finishInAnim) {
        this.finishInAnim = finishInAnim;
        return this;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    public DataConfig setFinishOutAnim(int finishOutAnim) {
        this.finishOutAnim = finishOutAnim;
        return this;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public DataConfig setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public Drawable getLoginBtnImg() {
        return loginBtnImg;
    }

    public DataConfig setLoginBtnImg(Drawable loginBtnImg) {
        this.loginBtnImg = loginBtnImg;
        return this;
    }

    public int getLoginBtnImgId() {
        return loginBtnImgId;
    }

    public DataConfig setLoginBtnImgId(int loginBtnImgId) {
        this.loginBtnImgId = loginBtnImgId;
        return this;
    }

    public int getLoginBtnOffsetBottomY() {
        return loginBtnOffsetBottomY;
    }

    public DataConfig setLoginBtnOffsetBottomY(int loginBtnOffsetBottomY) {
        this.loginBtnOffsetBottomY = loginBtnOffsetBottomY;
        return this;
    }

    public int getLoginBtnOffsetRightX() {
        return loginBtnOffsetRightX;
    }

    public DataConfig setLoginBtnOffsetRightX(int loginBtnOffsetRightX) {
        this.loginBtnOffsetRightX = loginBtnOffsetRightX;
        return this;
    }

    public int getLoginBtnOffsetX() {
        return loginBtnOffsetX;
    }

    public DataConfig setLoginBtnOffsetX(int loginBtnOffsetX) {
        this.loginBtnOffsetX = loginBtnOffsetX;
        return this;
    }

    public int getLoginBtnOffsetY() {
        return loginBtnOffsetY;
    }

    public DataConfig setLoginBtnOffsetY(int loginBtnOffsetY) {
        this.loginBtnOffsetY = loginBtnOffsetY;
        return this;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public DataConfig setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public DataConfig setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public int getLoginBtnTextId() {
        return loginBtnTextId;
    }

    public DataConfig setLoginBtnTextId(int loginBtnTextId) {
        this.loginBtnTextId = loginBtnTextId;
        return this;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public DataConfig setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public DataConfig setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public DataConfig setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public DataConfig setLogoImg(Drawable logoImg) {
        this.logoImg = logoImg;
        return this;
    }

    public int getLogoImgId() {
        return logoImgId;
    }

    public DataConfig setLogoImgId(int logoImgId) {
        this.logoImgId = logoImgId;
        return this;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public DataConfig setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public DataConfig setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public DataConfig setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public DataConfig setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public DataConfig setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public Drawable getNavCloseImg() {
        return navCloseImg;
    }

    public DataConfig setNavCloseImg(Drawable navCloseImg) {
        this.navCloseImg = navCloseImg;
        return this;
    }

    public int getNavCloseImgHeight() {
        return navCloseImgHeight;
    }

    public DataConfig setNavCloseImgHeight(int navCloseImgHeight) {
        this.navCloseImgHeight = navCloseImgHeight;
        return this;
    }

    public int getNavCloseImgId() {
        return navCloseImgId;
    }

    public DataConfig setNavCloseImgId(int navCloseImgId) {
        this.navCloseImgId = navCloseImgId;
        return this;
    }

    public int getNavCloseImgOffsetRightX() {
        return navCloseImgOffsetRightX;
    }

    public DataConfig setNavCloseImgOffsetRightX(int navCloseImgOffsetRightX) {
        this.navCloseImgOffsetRightX = navCloseImgOffsetRightX;
        return this;
    }

    public int getNavCloseImgOffsetX() {
        return navCloseImgOffsetX;
    }

    public DataConfig setNavCloseImgOffsetX(int navCloseImgOffsetX) {
        this.navCloseImgOffsetX = navCloseImgOffsetX;
        return this;
    }

    public int getNavCloseImgOffsetY() {
        return navCloseImgOffsetY;
    }

    public DataConfig setNavCloseImgOffsetY(int navCloseImgOffsetY) {
        this.navCloseImgOffsetY = navCloseImgOffsetY;
        return this;
    }

    public ImageView.ScaleType getNavCloseImgScaleType() {
        return navCloseImgScaleType;
    }

    public DataConfig setNavCloseImgScaleType(ImageView.ScaleType navCloseImgScaleType) {
        this.navCloseImgScaleType = navCloseImgScaleType;
        return this;
    }

    public int getNavCloseImgWidth() {
        return navCloseImgWidth;
    }

    public DataConfig setNavCloseImgWidth(int navCloseImgWidth) {
        this.navCloseImgWidth = navCloseImgWidth;
        return this;
    }

    public int getNavColor() {
        return navColor;
    }

    public DataConfig setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    public String getNavText() {
        return navText;
    }

    public DataConfig setNavText(String navText) {
        this.navText = navText;
        return this;
    }

    public int getNavTextColor() {
        return navTextColor;
    }

    public DataConfig setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    public int getNavTextId() {
        return navTextId;
    }

    public DataConfig setNavTextId(int navTextId) {
        this.navTextId = navTextId;
        return this;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public DataConfig setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public DataConfig setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        return this;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public DataConfig setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public DataConfig setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public DataConfig setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public DataConfig setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public DataConfig setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        return this;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public DataConfig setSloganOffsetBottomY(int sloganOffsetBottomY) {
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public DataConfig setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public DataConfig setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public DataConfig setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public DataConfig setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public DataConfig setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public int getStartInAnim() {
        return startInAnim;
    }

    public DataConfig setStartInAnim(int startInAnim) {
        this.startInAnim = startInAnim;
        return this;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    public DataConfig setStartOutAnim(int startOutAnim) {
        this.startOutAnim = startOutAnim;
        return this;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public DataConfig setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public int getSwitchAccColor() {
        return switchAccColor;
    }

    public DataConfig setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public DataConfig setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public DataConfig setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public DataConfig setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    public DataConfig setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    public String getSwitchAccText() {
        return switchAccText;
    }

    public DataConfig setSwitchAccText(String switchAccText) {
        this.switchAccText = switchAccText;
        return this;
    }

    public int getSwitchAccTextId() {
        return switchAccTextId;
    }

    public DataConfig setSwitchAccTextId(int switchAccTextId) {
        this.switchAccTextId = switchAccTextId;
        return this;
    }

    public int getSwitchAccTextSize() {
        return switchAccTextSize;
    }

    public DataConfig setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    public int getUiMode() {
        return uiMode;
    }

    public DataConfig setUiMode(int uiMode) {
        this.uiMode = uiMode;
        return this;
    }

    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public DataConfig setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    public DataConfig setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public DataConfig setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    public boolean isAgreementPageCloseImgHidden() {
        return agreementPageCloseImgHidden;
    }

    public DataConfig setAgreementPageCloseImgHidden(boolean agreementPageCloseImgHidden) {
        this.agreementPageCloseImgHidden = agreementPageCloseImgHidden;
        return this;
    }

    public boolean isAgreementPageTitleBold() {
        return agreementPageTitleBold;
    }

    public DataConfig setAgreementPageTitleBold(boolean agreementPageTitleBold) {
        this.agreementPageTitleBold = agreementPageTitleBold;
        return this;
    }

    public boolean isAgreementPageTitleHidden() {
        return agreementPageTitleHidden;
    }

    public DataConfig setAgreementPageTitleHidden(boolean agreementPageTitleHidden) {
        this.agreementPageTitleHidden = agreementPageTitleHidden;
        return this;
    }

    public boolean isBackgroundClickClose() {
        return backgroundClickClose;
    }

    public DataConfig setBackgroundClickClose(boolean backgroundClickClose) {
        this.backgroundClickClose = backgroundClickClose;
        return this;
    }

    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public DataConfig setBottomTranslateAnim(boolean bottomTranslateAnim) {
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    public boolean isCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    public DataConfig setCheckboxDefaultState(boolean checkboxDefaultState) {
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    public DataConfig setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public DataConfig setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    public DataConfig setDialogBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    public boolean isDialogMaskBackgroundClickClose() {
        return dialogMaskBackgroundClickClose;
    }

    public DataConfig setDialogMaskBackgroundClickClose(boolean dialogMaskBackgroundClickClose) {
        this.dialogMaskBackgroundClickClose = dialogMaskBackgroundClickClose;
        return this;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    public DataConfig setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public DataConfig setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    public boolean isFinishAnimEnabled() {
        return finishAnimEnabled;
    }

    public DataConfig setFinishAnimEnabled(boolean finishAnimEnabled) {
        this.finishAnimEnabled = finishAnimEnabled;
        return this;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public DataConfig setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public DataConfig setImmersiveStatusTextColorBlack(boolean immersiveStatusTextColorBlack) {
        this.immersiveStatusTextColorBlack = immersiveStatusTextColorBlack;
        return this;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public DataConfig setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    public boolean isLoginBtnAlignParentRight() {
        return loginBtnAlignParentRight;
    }

    public DataConfig setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    public boolean isLoginBtnHidden() {
        return loginBtnHidden;
    }

    public DataConfig setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    public DataConfig setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public DataConfig setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    public boolean isNavCloseImgHidden() {
        return navCloseImgHidden;
    }

    public DataConfig setNavCloseImgHidden(boolean navCloseImgHidden) {
        this.navCloseImgHidden = navCloseImgHidden;
        return this;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public DataConfig setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    public boolean isNavTransparent() {
        return navTransparent;
    }

    public DataConfig setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public DataConfig setNumberAlignParentRight(boolean numberAlignParentRight) {
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public DataConfig setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public DataConfig setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    public boolean isSloganAlignParentRight() {
        return sloganAlignParentRight;
    }

    public DataConfig setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public DataConfig setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public boolean isStartAnimEnabled() {
        return startAnimEnabled;
    }

    public DataConfig setStartAnimEnabled(boolean startAnimEnabled) {
        this.startAnimEnabled = startAnimEnabled;
        return this;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public DataConfig setStatusBarHidden(boolean statusBarHidden) {
        this.statusBarHidden = statusBarHidden;
        return this;
    }

    public boolean isStatusBarLightMode() {
        return statusBarLightMode;
    }

    public DataConfig setStatusBarLightMode(boolean statusBarLightMode) {
        this.statusBarLightMode = statusBarLightMode;
        return this;
    }

    public boolean isStatusBarTransparent() {
        return statusBarTransparent;
    }

    public DataConfig setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
        return this;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public DataConfig setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public DataConfig setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public boolean isToastHidden() {
        return toastHidden;
    }

    public DataConfig setToastHidden(boolean toastHidden) {
        this.toastHidden = toastHidden;
        return this;
    }

    public boolean isTranslateAnim() {
        return translateAnim;
    }

    public DataConfig setTranslateAnim(boolean translateAnim) {
        this.translateAnim = translateAnim;
        return this;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    public DataConfig setVirtualButtonTransparent(boolean virtualButtonTransparent) {
        this.virtualButtonTransparent = virtualButtonTransparent;
        return this;
    }

    public boolean isZoomAnim() {
        return zoomAnim;
    }

    public DataConfig setZoomAnim(boolean zoomAnim) {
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

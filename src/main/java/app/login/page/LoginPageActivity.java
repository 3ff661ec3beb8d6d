/*
 * Hosts the carrier's one-key login page but swaps its layout for a custom AuthView, then drives
 * the carrier's own views through simulated clicks. onCreate runs the open hooks and reads the
 * page config for the current orientation. It then lets the superclass build the carrier layout,
 * has findViews keep references to that layout's checkbox, login area, close button, other-login
 * link and number text, and has setupContentView replace the content with AuthView. The
 * LoginListener methods forward to those carrier views when they exist, or report a failure
 * through the token callback otherwise. finish and onDestroy reset the shared SdkConfig,
 * OneKeyController and ViewRegistry state.
 */
package app.login.page;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import authview.AuthView;
import authview.AuthViewUtils;

import app.onekey.CmccVerifyImpl;

import com.cmic.sso.sdk.activity.LoginAuthActivity;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.login.LoginListener;
import app.login.OneKeyController;

import ui.AuthPageBuilder;

import pagecallback.EventReporter;
import pagecallback.PageCallbacks;

import util.ResUtils;

import callbacks.ResultCallback;

import app.core.SdkConfig;
import app.core.ViewRegistry;

import model.AccessToken;

import aldavio.ActivityLayoutUtils;
import aldavio.CarrierUtils;
import aldavio.PolicyUtils;
import aldavio.AldaVioManager;

public class LoginPageActivity extends LoginAuthActivity implements LoginListener
{
  /**
   * Rebuilt by every setupContentView call, so state that must survive a reload is copied out
   * first, as reloadPage does for the checkbox.
   */
  private AuthView authView;
  /**
   * Config picked for the orientation at creation time; while it is null, finish skips all custom
   * transitions.
   */
  private AuthPageBuilder pageConfig;
  /**
   * First child of the window's content root: the carrier layout while findViews runs, then the
   * AuthView after setupContentView. It is the view whose own clicks trigger background-close in
   * onClick.
   */
  private ViewGroup contentView;
  private ResultCallback<AccessToken> callback;
  private RelativeLayout loginLayout;
  private ImageButton closeButton;
  private CheckBox agreeCheckBox;
  private TextView otherLoginView;
  private TextView fakeNumberView;
  /**
   * Open, customize and close hooks, read once in onPageOpened and used for the activity's whole
   * life.
   */
  private PageCallbacks.Callbacks customConfig;
  /**
   * Text of the carrier's number view, captured in findViews; getFakeNumber turns null or empty
   * into "".
   */
  private String fakeNumber;
  /**
   * Set once onCreate passes the restore check and cleared at the start of onDestroy.
   */
  private static LoginPageActivity instance;
  /**
   * Agreement checkbox state carried across AuthView rebuilds.
   */
  private boolean checkedState = false;

  public static LoginPageActivity getInstance() { return instance; }

  @Override
  public void onCreate(Bundle savedInstance) {
    // The open hooks and opened event run first, even for a restored instance that finishes a few
    // lines later.
    onPageOpened();
    ActivityLayoutUtils.finishTopPage();
    PolicyUtils.applyPolicyIfNeeded();
    ViewRegistry.getInstance().setDeviceState(this);

    callback = getCallback();
    pageConfig = ActivityLayoutUtils.getPageConfig(getResources().getConfiguration().orientation);
    ActivityLayoutUtils.lockOrientation(this);

    // The superclass builds the carrier layout here, and findViews depends on it. A restored
    // instance finishes at once instead of building the page twice.
    super.onCreate(savedInstance);
    if (savedInstance != null) {
      finish();
      return;
    }
    getWindow().clearFlags(67108864);
    getWindow().clearFlags(134217728);
    ActivityLayoutUtils.applyTransparentStatusBar(this, pageConfig);
    ActivityLayoutUtils.setNotchMode(this);
    instance = this;
    // At this point the first child of the content root is the carrier layout, which findViews
    // searches before it is replaced.
    ViewGroup decorView = (ViewGroup)getWindow().getDecorView().findViewById(16908290);
    contentView = ((ViewGroup)decorView.getChildAt(0));
    if (contentView != null) {
      contentView.setOnClickListener(this);
    }
    findViews();
    setupContentView();
    // Verification stays disabled while the page is up; cancelLogin and finish turn it back on.
    OneKeyController.getInstance().setVerifyEnabled(false);
    AldaVioManager.getInstance().reportAuthPage(null);
  }

  private void onPageOpened() {
    customConfig = ViewRegistry.getInstance().getStyleConfig();
    if (customConfig != null) {
      PageCallbacks.OpenCallback openCallback = customConfig.openCallback;
      if (openCallback != null) {
        openCallback.handle();
      }

    }

    // The opened event is reported with code 6119140, and only if a reporter is registered.
    EventReporter reporter = ViewRegistry.getInstance().getUiConfig();
    if (reporter != null) {
      reporter.report(6119140, CarrierUtils.getMessage("oauthpage_opened", "oauthpage opened"));
    }
    // Logging stays on for the page's lifetime; cancelLogin and onDestroy switch it off.
    SdkConfig.getInstance().setLogEnabled(true);
  }

  /**
   * setContentView replaces the earlier content, so the content root's child is looked up again
   * and given the click listener that background-close relies on.
   */
  private void setupContentView() {
    authView = new AuthView(this, this);
    setContentView(authView);
    ViewGroup decorView = (ViewGroup)getWindow().getDecorView().findViewById(16908290);
    contentView = ((ViewGroup)decorView.getChildAt(0));
    if (contentView != null)
      contentView.setOnClickListener(this);
  }
  @SuppressLint({"ResourceType"})
  private void findViews() {
    if (contentView != null) {
      // Each CheckBox found overwrites the last, so the last one in depth-first order is kept.
      List allChildren = getAllChildViews(contentView);
      Iterator iterator = allChildren.iterator();
      while (iterator.hasNext()) {
        View child = (View)iterator.next();
        if ((child instanceof CheckBox)) {
          agreeCheckBox = ((CheckBox)child);
        }
      }
      // Lookups by fixed ids may return null, and every user of these fields checks for that.
      loginLayout = ((RelativeLayout)contentView.findViewById(17476));
      closeButton = ((ImageButton)contentView.findViewById(26214));
      otherLoginView = ((TextView)contentView.findViewById(21845));
      fakeNumberView = ((TextView)contentView.findViewById(30583));
      // The carrier layout is hidden so it is not shown before AuthView takes its place.
      contentView.setVisibility(View.GONE);
    }
    if (fakeNumberView != null)
    {
      fakeNumber = fakeNumberView.getText().toString();
    }
  }

  /**
   * The checkbox state is read from the old AuthView before setupContentView drops it, then
   * applied to the new one.
   */
  public void reloadPage() {
    if (authView != null) {
      checkedState = authView.getCheckedState();
    }
    setupContentView();
    if (authView != null)
      authView.setCheckedState(checkedState);
  }

  @Override
  public void cancelLogin()
  {
    // Shared state is reset first: sequence number 1, verification and SdkConfig enabled, logging
    // off. If the carrier close button exists, its click is simulated so the carrier handles the
    // cancel; otherwise failure 6119150 goes to the callback and the page finishes.
    SdkConfig.getInstance().getSequenceNumber().set(1);
    OneKeyController.getInstance().setVerifyEnabled(true);
    SdkConfig.getInstance().setEnabled(true);
    SdkConfig.getInstance().setLogEnabled(false);
    if (closeButton != null) {
      closeButton.performClick();
    }
    else {
      if (callback != null) {
        StringUtils.sendFailure(6119150, "User cancel grant", callback);
      }
      finish();
    }
  }

  @Override
  public void customizeLogin() {
    // The checkbox is ticked before the login area is clicked, so the simulated click happens with
    // agreement set. The customize hook runs after the click.
    AldaVioManager.getInstance().markVerifyStart();
    if (agreeCheckBox != null) {
      agreeCheckBox.setChecked(true);
    }
    if (loginLayout != null) {
      loginLayout.performClick();
    }
    if (customConfig != null) {
      PageCallbacks.CustomizeCallback customizeCallback = customConfig.customizeCallback;
      if (customizeCallback != null)
        customizeCallback.handle();
    }
  }

  @Override
  public void doOtherLogin()
  {
    if (otherLoginView != null) {
      otherLoginView.performClick();
    } else {
      if (callback != null) {
        StringUtils.sendFailure(6119152, "User request other login", callback);
      }
      // Without the carrier link, the page closes only when CmccVerifyImpl is set to quit on other
      // login; the failure 6119152 is sent either way.
      if (CmccVerifyImpl.getInstance().isQuitOnOtherLogin())
        finish();
    }
  }

  @Override
  public ResultCallback<AccessToken> getCallback()
  {
    return CmccVerifyImpl.getInstance().getTokenCallback();
  }

  @Override
  public void finish() {
    // Shared state is reset on every exit path, even when pageConfig is null. After that, at most
    // one transition is applied: a custom pair from the config wins, then the translate, right,
    // bottom, zoom and fade presets in that order.
    ViewRegistry.getInstance().clear();
    SdkConfig.getInstance().getSequenceNumber().set(1);
    OneKeyController.getInstance().setVerifyEnabled(true);
    if (pageConfig == null) {
      super.finish();
      return;
    }
    if (pageConfig.hasCustomActivityAnim()) {
      overridePendingTransition(pageConfig.getActivityInAnim(), pageConfig.getActivityOutAnim());
    } else if (pageConfig.isTranslateAnim()) {
      overridePendingTransition(ResUtils.getAnimId(this, "yjyz_translate_in"), ResUtils.getAnimId(this, "yjyz_translate_out"));
    } else if (pageConfig.isRightTranslateAnim()) {
      overridePendingTransition(ResUtils.getAnimId(this, "yjyz_translate_right_in"), ResUtils.getAnimId(this, "yjyz_translate_left_out"));
    } else if (pageConfig.isBottomTranslateAnim()) {
      overridePendingTransition(ResUtils.getAnimId(this, "yjyz_translate_bottom_in"), ResUtils.getAnimId(this, "yjyz_translate_bottom_out"));
    } else if (pageConfig.isZoomAnim()) {
      overridePendingTransition(ResUtils.getAnimId(this, "yjyz_zoom_in"), ResUtils.getAnimId(this, "yjyz_zoom_out"));
    } else if (pageConfig.isFadeAnim()) {
      overridePendingTransition(ResUtils.getAnimId(this, "yjyz_fade_in"), ResUtils.getAnimId(this, "yjyz_fade_out"));
    }
    super.finish();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (authView != null) {
      checkedState = authView.getCheckedState();
    }
    // Both orientations rebuild the page the same way through reloadPage.
    if (newConfig.orientation == 1)
      reloadPage();
    else
      reloadPage();
  }

  @Override
  @TargetApi(21)
  public void onClick(View view)
  {
    super.onClick(view);
    // Background-close needs a click on the content root itself and isBackgroundClickClose enabled
    // in the config; clicks on child views go only to the superclass.
    int viewId = view.getId();
    if ((contentView != null) && (viewId == contentView.getId()) && 
      (pageConfig != null) && (pageConfig.isBackgroundClickClose())) {
      cancelLogin();
    }
  }

  @Override
  public String getFakeNumber()
  {
    return TextUtils.isEmpty(fakeNumber) ? "" : fakeNumber;
  }

  /**
   * Collects descendants in depth-first pre-order, with each child listed before its own children
   * and the root left out; a view that is not a group gives an empty list. Example: a root with
   * children A (holding C) and B gives [A, C, B].
   */
  private static List<View> getAllChildViews(View view) {
    List allChildren = new ArrayList();
    if ((view instanceof ViewGroup)) {
      ViewGroup viewGroup = (ViewGroup)view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        allChildren.add(child);

        allChildren.addAll(getAllChildViews(child));
      }
    }
    return allChildren;
  }

  @Override
  public void onDestroy()
  {
    // Cleared first so getInstance stops returning a page being destroyed.
    instance = null;
    SdkConfig.getInstance().getSequenceNumber().set(1);
    SdkConfig.getInstance().setEnabled(true);
    SdkConfig.getInstance().setLogEnabled(false);

    AuthViewUtils.release();
    super.onDestroy();
    // AuthView's lifecycle observer is told after the superclass has finished its own teardown.
    if ((authView != null) && (authView.getLifecycleObserver() != null)) {
      authView.getLifecycleObserver().onDestroy();
    }
    ViewRegistry.getInstance().clear();
    // The close hook runs last, after the registry has been cleared.
    if (customConfig != null) {
      PageCallbacks.CloseCallback closeCallback = customConfig.closeCallback;
      if (closeCallback != null)
        closeCallback.handle();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first key-down for key code 4 cancels, not repeats; false is returned for every
    // key, handled or not.
    if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
      super.onKeyDown(keyCode, event);
      cancelLogin();
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    if ((authView != null) && (authView.getLifecycleObserver() != null))
      authView.getLifecycleObserver().onResume();
  }
}

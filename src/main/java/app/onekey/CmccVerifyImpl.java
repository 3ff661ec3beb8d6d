/*
 * Provides one-key phone-number login through the operator SDK's AuthnHelper, held in a lazily
 * created singleton. configure stores the client id and secret. getAccessToken then either reuses
 * a still-valid cached pre-fetch result or first runs preGetAccessToken and caches its result in
 * SdkConfig. After that, doGetAccessToken opens the operator's auth page through loginAuth.
 * Results reach the caller's ResultCallback, and completion or failure can close the auth page
 * through quitAuth. Several SDK calls catch NoClassDefFoundError and NoSuchMethodError so that
 * absent SDK classes are tolerated there.
 */
package app.onekey;

import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import model.AccessToken;
import model.CachedToken;
import token.CmccAccessCodeResult;
import token.CmccTokenResult;
import token.OperatorTokenResult;

import app.core.SdkConfig;
import app.core.ViewRegistry;

import app.login.AbstractOneKeyProvider;
import app.login.OneKeyLoginUiConfig;

import app.login.page.LoginPageActivity;

import errors.ErrorCode;
import errors.SdkError;

import callbacks.ResultCallback;

import aldavio.CarrierUtils;
import aldavio.ConfigStore;
import aldavio.AldaVioManager;
import aldavio.VerifyTimeoutMonitor;

import tools.ReflectUtils;
import util.StringUtils;
import log.Logger;
import log.RequestConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class CmccVerifyImpl extends AbstractOneKeyProvider {
   /**
    * Volatile so the double-checked locking in getInstance publishes a fully constructed object to
    * other threads.
    */
   public static volatile CmccVerifyImpl instance;
   /**
    * Set by configure and expected to hold String values under "clientId" and "clientSecret",
    * which preGetAccessToken and doGetAccessToken cast and pass to the SDK; configure must
    * therefore run before either of them.
    */
   public HashMap clientParams;
   /**
    * Operator timeout in milliseconds passed to setOverTime; starts at 4000 and keeps the last
    * positive value taken from SdkConfig.
    */
   public int overTime = 4000;
   /**
    * Cleared at the start of each getAccessToken and set by quitAuth once the auth page has been
    * asked to close.
    */
   public boolean quitRequested = false;
   public boolean fallbackEnabled = false;
   public AuthnHelper authHelper;

   public CmccVerifyImpl() {
      Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "CmccOneKeyImpl", "Initialize CmccOneKeyImpl."});

      // authHelper stays null when the SDK's classes or method are absent at runtime; quitAuth
      // checks for that.
      try {
         this.authHelper = AuthnHelper.getInstance(context);
      } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
         ;
      }

   }

   public static CmccVerifyImpl getInstance() {
      // The second null check inside the lock keeps two racing threads from both constructing an
      // instance.
      if (instance == null) {
         synchronized(CmccVerifyImpl.class) {
            if (instance == null) {
               instance = new CmccVerifyImpl();
            }
         }
      }

      return instance;
   }

   @Override
   public void release() {
      // Asks the current login page, if one exists, to reload; absent SDK classes are ignored.
      try {
         LoginPageActivity login = LoginPageActivity.getInstance();
         if (login != null) {
            login.reloadPage();
         }
      } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
         ;
      }

   }

   public CmccVerifyImpl configure(HashMap params) {
      // The client secret is masked so it never reaches the log
      HashMap loggedParams = params == null ? null : new HashMap(params);
      if (loggedParams != null && loggedParams.containsKey("clientSecret")) {
         loggedParams.put("clientSecret", "***");
      }
      Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "initOperatorSDK", StringUtils.newBuilder("Initialize operator sdk. params: ").append(loggedParams == null ? null : CarrierUtils.toJsonString(loggedParams)).toString()});
      // The unmasked map is kept, because its id and secret are sent to the operator SDK later.
      this.clientParams = params;
      return instance;
   }

   @Override
   public void getAccessToken(final ResultCallback<AccessToken> callback) {
      Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "getAccessToken", "Start getting operator token"});
      // Reset so that a quit from an earlier flow does not carry into this one.
      this.quitRequested = false;
      // The theme is applied before any SDK call so that the auth page this flow opens uses the
      // current UI settings.
      this.authHelper.setAuthThemeConfig(OneKeyLoginUiConfig.getInstance().createThemeConfig(SdkConfig.getInstance().getNetworkConfig()));
      // A changed SIM id invalidates the cached pre-fetch result: the cache is cleared and the new
      // id stored, so the check below fetches afresh. With no stored id yet, the current one is
      // only recorded.
      if (TextUtils.isEmpty(ConfigStore.getSavedSimId())) {
         ConfigStore.saveSimId(deviceInfo.getSimId());
      } else if (!TextUtils.isEmpty(ConfigStore.getSavedSimId()) && !ConfigStore.getSavedSimId().equals(deviceInfo.getSimId())) {
         SdkConfig.getInstance().setReporter(null);
         ConfigStore.saveSimId(deviceInfo.getSimId());
      }

      CachedToken info = SdkConfig.getInstance().getReporter();
      // A cached result is reused only if it expires more than 30 s from now. For example, one
      // expiring in 20 s gives expireTime - 30000 below the current time, so a new pre-fetch runs.
      if (info != null && info.getExpireTime() - 30000L > System.currentTimeMillis()) {
         Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "getAccessToken", "Use cached access token."});
         this.doGetAccessToken(callback);
      } else {
         Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "getAccessToken", "No cache, invoke preGetAccessToken firstly."});
         AldaVioManager.getInstance().markPreVerifyStart(RequestConfig.VERIFY);
         this.preGetAccessToken(new ResultCallback<CachedToken>() {
            @Override
            public void onSuccess(CachedToken info) {
               // On success the result is reported, then cached for later calls, and login
               // continues with doGetAccessToken.
               AldaVioManager.getInstance().reportPreVerifyResult(RequestConfig.VERIFY, (SdkError)null);
               SdkConfig.getInstance().setReporter(info);
               CmccVerifyImpl.this.doGetAccessToken(callback);
            }

            @Override
            public void onFailure(SdkError err) {
               // The caller learns of the failure before the manager gets the report, and
               // doGetAccessToken is not reached.
               callback.onFailure(err);
               AldaVioManager.getInstance().reportPreVerifyResult(RequestConfig.VERIFY, err);
            }
         });
      }

   }

   @Override
   public void quitAuth() {
      try {
         if (this.authHelper != null) {
            this.authHelper.quitAuthActivity();
            this.quitRequested = true;
         }

         // Registered views are cleared even when authHelper is null.
         ViewRegistry.getInstance().clear();
      } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
         ;
      }

   }

   @Override
   public void preGetAccessToken(final ResultCallback<CachedToken> cb) {
      // When the page's timeout monitor has already fired, nothing is requested and cb is never
      // called.
      VerifyTimeoutMonitor monitor = ViewRegistry.getInstance().getPageInfo();
      if (monitor == null || !monitor.isTimedOut()) {
         int overTime1 = SdkConfig.getInstance().getConnectTimeout();
         int overTime2 = SdkConfig.getInstance().getDataTimeout();
         // A positive connect timeout wins, otherwise a positive data timeout is used. For
         // example, 0 and 3000 give 3000, while 0 and 0 leave the previous value, initially 4000.
         if (overTime1 > 0) {
            this.overTime = overTime1;
         } else if (overTime2 > 0) {
            this.overTime = overTime2;
         }

         this.authHelper.setOverTime(this.overTime);
         this.authHelper.getPhoneInfo((String)this.clientParams.get("clientId"), (String)this.clientParams.get("clientSecret"), new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
               Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "preGetAccessToken", new StringBuilder().append("Obtain access code complete. i: ").append(i).append(", jsonObject: ").append(jsonObject == null ? null : jsonObject.toString()).toString()});
               // The wrapper built from the SDK's result code and JSON decides success; a failure
               // carries its error message in a Throwable under the access-code error code.
               CachedToken info = new CmccAccessCodeResult(i, jsonObject);
               if (info.isSuccess()) {
                  cb.onSuccess(info);
               } else {
                  SdkError err = new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(info.getErrorMessage()));
                  cb.onFailure(err);
               }

            }
         });
      }
   }

   public final void doGetAccessToken(final ResultCallback<AccessToken> callback) {
      // A timed-out monitor ends the flow without calling back; otherwise a monitor whose listener
      // is a ResultCallback is released before the auth page opens.
      VerifyTimeoutMonitor monitor = ViewRegistry.getInstance().getPageInfo();
      if (monitor != null) {
         if (monitor.isTimedOut()) {
            return;
         }

         Object listener = monitor.getListener();
         if (listener != null && listener instanceof ResultCallback) {
            monitor.release();
         }
      }

      // Stored so that getTokenCallback can return the callback of the active flow.
      this.tokenCallback = callback;
      AldaVioManager.getInstance().markAuthPageOpen();

      try {
         this.authHelper.loginAuth((String)this.clientParams.get("clientId"), (String)this.clientParams.get("clientSecret"), new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
               Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", new Object[]{"CmccOneKeyImpl", "doGetAccessToken", new StringBuilder().append("Obtain access token complete. i: ").append(i).append(",jsonObject: ").append(jsonObject == null ? null : jsonObject.toString()).toString()});
               // Each completion clears the registered views and lowers the page counter before
               // the result is read.
               ViewRegistry.getInstance().clear();
               CmccVerifyImpl.this.decrementCmCounter();
               OperatorTokenResult info = new CmccTokenResult(i, jsonObject);
               String phoneNum = ConfigStore.getPhoneNumber();
               // Success needs both an operator token and a non-empty phone number from
               // ConfigStore; the token is returned with that number and a fixed operator label.
               if (info.isSuccess() && !TextUtils.isEmpty(phoneNum)) {
                  AccessToken at = new AccessToken(info.getToken(), phoneNum, "CMCC");
                  callback.onSuccess(at);
                  if (CmccVerifyImpl.this.autoQuitAuthPage) {
                     CmccVerifyImpl.this.quitAuth();
                  }
               } else if (info.getResultCode() != 200020) {
                  if (info.getResultCode() == 200060) {
                     StringUtils.notifyFailure(6119152, "User request other login", callback);
                     if (CmccVerifyImpl.this.quitOnOtherLogin) {
                        CmccVerifyImpl.this.quitAuth();
                     }
                  } else {
                     SdkError err = new SdkError(info.getResultCode(), "Obtain access token from operator error", new Throwable(info.getResultDesc()));
                     callback.onFailure(err);
                     if (CmccVerifyImpl.this.autoQuitAuthPage) {
                        CmccVerifyImpl.this.quitAuth();
                     }
                  }
               }

            }
         });
      } catch (Throwable t) {
         // Any throwable from starting the login is logged and reported to callback.
         Logger.getInstance().log("[AldaVio] ==>%s", StringUtils.newBuilder("cm login failed: ").append(t.getMessage()).toString());
         callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, t));
      }

   }

   // Decrements the CMCC SDK's internal "n" counter by reflection
   public final void decrementCmCounter() {
      try {
         // The field value is unboxed as an Integer. Any throwable from the read or the write is
         // logged and swallowed, so the token result is still delivered.
         int counter = ((Integer)ReflectUtils.getFieldValue(LoginPageActivity.getInstance(), "n")).intValue();
         --counter;
         ReflectUtils.setFieldValue(LoginPageActivity.getInstance(), "n", counter);
      } catch (Throwable t) {
         Logger.getInstance().log("[AldaVio] ==>%s", "reflect cm sdk filed == n == failed,please check CMSDK");
      }

   }

   @Override
   public void setDebugMode(boolean enabled) {
      try {
         // Global SDK switch; absent SDK classes are ignored.
         AuthnHelper.setDebugMode(enabled);
      } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
         ;
      }

   }

   public ResultCallback<AccessToken> getTokenCallback() {
      return this.tokenCallback;
   }

   public boolean isQuitOnOtherLogin() {
      return this.quitOnOtherLogin;
   }
}

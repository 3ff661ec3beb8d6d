/*
 * Coordinates one-key login: it fetches operator configuration, picks a carrier provider, and runs
 * pre-verify and verify either through that provider or through a cache layer. requestPreVerify
 * and verifyInBackground run on SafeThread workers, and each one resolves configuration through
 * resolveInitResult, applies it, resolves a provider and then dispatches. The reporter token
 * stored in SdkConfig is shared state: pre-verify stores it, verify reuses it while more than 30
 * seconds remain, and a successful verify clears it. The getOperator() value of the cache-package
 * manager is read fresh at each decision and sets whether the cache or the carrier goes first and
 * which failures fall back to the other.
 */
package app.login;

import android.text.TextUtils;

import app.core.ConfigFetcher;
import app.core.ConfigHolder;
import app.core.ConfigParser;
import app.core.InitResultTask;
import app.core.SdkConfig;
import app.onekey.CmccVerifyImpl;
import app.onekey.CtccLoginFlow;
import app.onekey.CuccOneKeyImpl;
import app.onekey.WoOneKeyImpl;



import model.AccessToken;
import model.CachedToken;

import errors.ErrorCode;
import errors.SdkError;

import callbacks.ResultCallback;

import aldavio.CarrierUtils;
import aldavio.ConfigStore;
import aldavio.AldaVioManager;
import aldavio.SimInfoUtils;

import sdk.AppContext;

import util.StringUtils;

import log.Logger;
import log.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Process-wide singleton whose volatile flags are written from worker threads and provider
 * callbacks.
 */
public class OneKeyController {
    /**
     * Set true after a carrier pre-verify succeeds and false after one fails.
     */
    public volatile boolean preVerifyInProgress = false;
    public volatile boolean verifyEnabled = true;
    /**
     * True while the verifyInBackground worker runs its synchronous steps; cleared on each return
     * path.
     */
    public volatile boolean verifyInProgress = false;
    public volatile boolean pending = false;
    public boolean cacheAllowed = true;

    public static volatile OneKeyController instance = null;
    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the class lock stops two threads from both creating
     * one.
     */
    public static OneKeyController getInstance(){
        if (instance == null){
            synchronized (OneKeyController.class){
                if (instance == null){
                    instance = new OneKeyController();
                }
            }
        }
        return instance;
    }
    public void setVerifyInProgress(boolean verifyInProgress) {
        this.verifyInProgress = verifyInProgress;
    }
    public boolean isVerifyInProgress() {
        return this.verifyInProgress;
    }
    public void setVerifyEnabled(boolean isEnable) {
        this.verifyEnabled = isEnable;
    }
    public boolean isVerifyEnabled() {
        return this.verifyEnabled;
    }
    public boolean isPreVerifyInProgress(){return this.preVerifyInProgress;}
    /**
     * Strict selection, so pages follow the operator name saved in SdkConfig rather than
     * CarrierUtils.getOperatorType(); the cache-package manager then restores its own page.
     */
    public void refreshOAuthPage(){
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "refreshOAuthPage", "refreshOAuthPage");
        List<AbstractOneKeyProvider> pages = collectPages(true);
        if (!pages.isEmpty()){
            for (AbstractOneKeyProvider apg : pages) {
                apg.refreshOAuthPage();
            }
        }
        cache.AldaVioManager.getInstance().restoreAuthPage();
    }

    /**
     * Reaches every provider chosen from the live operator type (non-strict selection).
     */
    public void setDebugMode(boolean isDebugMode) {
        Logger.getInstance()
                .log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "setDebugMode", StringUtils.joinBoolean("debugmode is ", isDebugMode));
        List<AbstractOneKeyProvider> pages = collectPages(false);
        if (!pages.isEmpty()){
            for (AbstractOneKeyProvider apg : pages) {
                apg.setDebugMode(isDebugMode);
            }
        }
    }

    /**
     * Providers come from non-strict selection; the same flag also goes to the cache-package
     * manager.
     */
    public void otherLoginAutoFinish(boolean autoFinish) {
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "otherLoginAutoFinishOAuthPage", StringUtils.joinBoolean("otherLoginAutoFinishOAuthPage", autoFinish));
        List<AbstractOneKeyProvider> pages = collectPages(false);
        if (!pages.isEmpty()){
            for (AbstractOneKeyProvider apg : pages) {
                apg.otherLoginAutoFinish(autoFinish);
            }
        }
        cache.AldaVioManager.getInstance().setNetworkEnabled(autoFinish);
    }

    // strict: select by the cached carrier name; otherwise by the current operator type
    public final List<AbstractOneKeyProvider> collectPages(boolean strict) {
        // States are indexed by slot: index 2 pairs with CmccVerifyImpl, 0 with CtccLoginFlow, and
        // 1 with the Wo/Cucc pair, and a slot is used only when its state is 0. An unknown
        // operator adds every usable slot in the order 2, 0, 1; a known one adds at most one
        // provider. Example: operator type 1 with states {0,0,1} gives an empty list, because the
        // else-if chain never tries other slots.
        List<AbstractOneKeyProvider> res = new ArrayList<>();
        int[] states = CarrierUtils.getSupportStates();
        if (strict) {
            String carrier = SdkConfig.getInstance().getOperator();
            if (TextUtils.isEmpty(carrier) || "UNKNOWN".equals(carrier)) {
                if (states[2] == 0) {
                    res.add(CmccVerifyImpl.getInstance());
                }
                if (states[0] == 0) {
                    res.add(CtccLoginFlow.getInstance());
                }
                if (states[1] == 0) {
                    // isSkipCache picks WoOneKeyImpl over CuccOneKeyImpl for slot 1; every branch
                    // below repeats this choice.
                    if (SdkConfig.getInstance().isSkipCache()) {
                        res.add(WoOneKeyImpl.getInstance());
                    } else {
                        res.add(CuccOneKeyImpl.getInstance());
                    }
                }
            } else if ("CMCC".equals(carrier) && states[2] == 0) {
                res.add(CmccVerifyImpl.getInstance());
            } else if ("CTCC".equals(carrier) && states[0] == 0) {
                res.add(CtccLoginFlow.getInstance());
            } else if ("CUCC".equals(carrier) && states[1] == 0) {
                if (SdkConfig.getInstance().isSkipCache()) {
                    res.add(WoOneKeyImpl.getInstance());
                } else {
                    res.add(CuccOneKeyImpl.getInstance());
                }
            }
        } else {
            // Non-strict mapping: type 1 goes to slot 2, type 3 to slot 0, and type 2 to slot 1;
            // any other value, -1 included, adds all usable slots as if unknown.
            int operator = CarrierUtils.getOperatorType();
            if (operator != 1 && operator != 2 && operator != 3) {
                if (states[2] == 0) {
                    res.add(CmccVerifyImpl.getInstance());
                }
                if (states[0] == 0) {
                    res.add(CtccLoginFlow.getInstance());
                }
                if (states[1] == 0) {
                    if (SdkConfig.getInstance().isSkipCache()) {
                        res.add(WoOneKeyImpl.getInstance());
                    } else {
                        res.add(CuccOneKeyImpl.getInstance());
                    }
                }
            } else if (operator == 1 && states[2] == 0) {
                res.add(CmccVerifyImpl.getInstance());
            } else if (operator == 3 && states[0] == 0) {
                res.add(CtccLoginFlow.getInstance());
            } else if (operator == 2 && states[1] == 0) {
                if (SdkConfig.getInstance().isSkipCache()) {
                    res.add(WoOneKeyImpl.getInstance());
                } else {
                    res.add(CuccOneKeyImpl.getInstance());
                }
            }
        }
        return res;
    }

    /**
     * False for operator type -1, or when the slot state for the operator (3 to index 0, 2 to
     * index 1, 1 to index 2) equals 1; any other combination, such as type 0, counts as supported.
     */
    public boolean isVerifySupported() {
        int operator = CarrierUtils.getOperatorType();
        int[] states = CarrierUtils.getSupportStates();
        if (operator == -1) {
            return false;
        } else if (states[0] == 1 && operator == 3) {
            return false;
        } else if (states[1] == 1 && operator == 2) {
            return false;
        } else if (states[2] == 1 && operator == 1) {
            return false;
        }
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "isVerifySupport", "true");
        return true;
    }



    /**
     * Runs InitResultTask on the fetcher's executor and blocks until it finishes. If the task
     * throws or the wait is interrupted, the passed-in holder is kept instead. A non-null holder
     * without config then gets the fetcher's config, or the default config if that is null; a null
     * result from the task is returned as null.
     */
    public final ConfigHolder getInitResult(ConfigHolder holder) {
        Future<?> future = ConfigFetcher.getInstance().getExecutor()
                .submit(new InitResultTask());
        try {
            holder = (ConfigHolder) future.get();
        } catch (ExecutionException e) {
            Logger.getInstance().logException(e, "[AldaVio] ==>%s", "getInitResult ExecutionException");
        } catch (InterruptedException e) {
            Logger.getInstance().logException(e, "[AldaVio] ==>%s", "getInitResult InterruptedException");
        }
        if (holder != null && holder.getConfig() == null) {
            HashMap<String, Object> config = ConfigFetcher.getInstance().getConfig();
            holder.setConfig((config != null) ? config : ConfigStore.getDefaultConfig());
        }
        return holder;
    }

    public final ConfigHolder resolveInitResult(RequestConfig op) {
        AldaVioManager.getInstance().markStageStart(op);
        ConfigHolder holder = new ConfigHolder();
        // With no fetch running, block for a fresh init result; during a fetch, use the fetcher's
        // current config, then the default, and block on getInitResult only if both are null.
        if (!ConfigFetcher.fetching) {
            holder = getInitResult(holder);
        } else {
            HashMap<String, Object> config = ConfigFetcher.getInstance().getConfig();
            if (config != null) {
                holder = new ConfigHolder(config, null);
            } else {
                config = ConfigStore.getDefaultConfig();
                if (config != null) {
                    holder = new ConfigHolder(config, null);
                } else {
                    holder = getInitResult(holder);
                }
            }
        }
        // The init stage is reported only for a non-null holder, with its error possibly null.
        if (holder != null) {
            AldaVioManager.getInstance().reportInitResult(op, holder.getError());
        }
        return holder;
    }

    public void preVerify(ResultCallback<CachedToken> callback){
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "preVerify", "Start pre-verify");
        CachedToken cachedToken = SdkConfig.getInstance().getReporter();
        // Reuses the stored token when it expires more than 30,000 ms from now. Expiry at now+60 s
        // returns it at once on the calling thread, while now+20 s starts a new request on a
        // worker.
        boolean nearExpiry = cachedToken != null &&
                (cachedToken.getExpireTime() - 30_000L) > System.currentTimeMillis();
        if (nearExpiry){
            callback.onSuccess(cachedToken);
        }else {
            requestPreVerify(callback);
        }
    }
    public void requestPreVerify(ResultCallback<CachedToken> callback){
        // SafeThread discards any Throwable from runTask, so an exception here ends the worker
        // without calling the callback.
        new SafeThread("mob-preverify") {
            @Override
            public void runTask() {
                // Reset comes before resolveInitResult, which marks the stage start for this
                // request.
                AldaVioManager.getInstance().resetPreVerify();
                RequestConfig preVerify = RequestConfig.PREVERIFY;
                ConfigHolder holder = resolveInitResult(preVerify);
                if (holder == null) {
                    callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR));
                    return;
                }
                HashMap config = holder.getConfig();
                if (config == null) {
                    if (holder.getError() != null) {
                        callback.onFailure(holder.getError());
                    } else {
                        StringUtils.reportError(6119101, "Server did not send configuration", callback);
                    }
                    return;
                }
                // Config is applied before resolveCarrier, which returns two slots: index 0 holds
                // an SdkError or null, and index 1 holds the provider.
                ConfigParser.applyAllConfig(config);
                Object[] objects = ConfigParser.resolveCarrier(config);
                SdkError error = (SdkError) objects[0];
                if (error != null) {
                    callback.onFailure(error);
                    return;
                }
                AbstractOneKeyProvider provider = (AbstractOneKeyProvider) objects[1];
                // A missing provider with no error is reported under the same code as missing
                // config.
                if (provider == null) {
                    StringUtils.reportError(6119101, "Server did not send configuration", callback);
                    return;
                }
                dispatchPreVerify(provider,callback,preVerify);
            }
        }.start();
    }

    /**
     * Strict selection like refreshOAuthPage, then the cache-package manager dismisses its page.
     */
    public void finishOAuthPage(){
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "finishOAuthPage", "Start finishOAuthPage.");
        List<AbstractOneKeyProvider> pages = collectPages(true);
        if (!pages.isEmpty()){
            for (AbstractOneKeyProvider apg : pages) {
                apg.finishOAuthPage();
            }
        }
        cache.AldaVioManager.getInstance().dismissAuthPage();
    }

    /**
     * Goes cache-first when getOperator() is 1, with no access code, token or earlier error; any
     * other value starts at the carrier, whose callbacks decide whether the cache follows.
     */
    public final void dispatchPreVerify(AbstractOneKeyProvider o, ResultCallback<CachedToken> callback, RequestConfig op) {
        if (cache.AldaVioManager.getInstance().getOperator() == 1) {
            doPreVerifyFromCache(callback, o,
                    null, null, op, null);
        } else {
            doPreVerifyFromCarrier(callback, o, op);
        }
    }
    /**
     * Non-strict providers receive the flag, and the cache-package manager gets it through
     * setCacheEnabled.
     */
    public void autoFinishOAuthPage(boolean autoFinishOAuthPage){
        Logger.getInstance()
                .log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "autoFinishOAuthPage", StringUtils.joinBoolean("autoFinishOAuthPage", autoFinishOAuthPage));
        List<AbstractOneKeyProvider> pages = collectPages(false);
        if (!pages.isEmpty()){
            for (AbstractOneKeyProvider apg : pages) {
                apg.autoFinishOAuthPage(autoFinishOAuthPage);
            }
        }
        cache.AldaVioManager.getInstance().setCacheEnabled(autoFinishOAuthPage);
    }

    /**
     * Asks the cache for a token, using accessCode when the carrier supplied one; token and error
     * carry an earlier carrier outcome for the failure path to fall back on.
     */
    public final void doPreVerifyFromCache(ResultCallback<CachedToken> callback,
                                      AbstractOneKeyProvider provider,
                                      String accessCode,
                                      CachedToken token,
                                      RequestConfig op,
                                      SdkError error){
        Logger.getInstance().log("[AldaVio] ==>%s", "doPreverifyFromCache");
        AldaVioManager.getInstance().markCache(op);
        cache.AldaVioManager.getInstance().requestCache(accessCode, new ResultCallback<CachedToken>() {
            @Override
            public void onSuccess(CachedToken result) {
                // A cache hit replaces the stored token before the caller sees it, so a later
                // preVerify can reuse it while it is still valid.
                SdkConfig.getInstance().setReporter(result);
                callback.onSuccess(result);
                AldaVioManager.getInstance().reportCacheResult(op, null);
            }

            @Override
            public void onFailure(SdkError e) {
                Logger.getInstance().log("[AldaVio] ==>%s", StringUtils.describe(e, StringUtils.newBuilder("preverify from cache failed:  ")));
                // getOperator() is read again here. Value 1 means the cache went first, so the
                // carrier is tried next. Values 2, 3 and 4 are reached after the carrier ran, so
                // the carrier token is delivered, or else the carrier error, or else the cache
                // error. Example: with 4, a carrier token passed in is still returned when the
                // cache lookup fails.
                if (cache.AldaVioManager.getInstance().getOperator() == 1) {
                    // No loop: with value 1 the carrier callbacks report straight to the caller
                    // and never return to the cache.
                    doPreVerifyFromCarrier(callback,provider, op);
                    AldaVioManager.getInstance().reportCacheResult(op, e);
                }else if (cache.AldaVioManager.getInstance().getOperator() == 2 ||
                        cache.AldaVioManager.getInstance().getOperator() == 3 ||
                        cache.AldaVioManager.getInstance().getOperator() == 4){
                    if (token != null) {
                        callback.onSuccess(token);
                    } else {
                        if (error != null) {
                            callback.onFailure(error);
                        } else {
                            callback.onFailure(e);
                        }
                        Logger.getInstance().log("[AldaVio] ==>%s", "get preVerify from carrier success,but the code is null");
                    }
                    AldaVioManager.getInstance().reportCacheResult(op, e);
                }

            }
        });
    }
    /**
     * Routes by getOperator(). On success, -1, 0, 1 and 3 return the token directly, while 2 and 4
     * also query the cache using that token. On failure, -1, 0, 1 and 2 return the error, while 3
     * and 4 fall back to the cache carrying it. A null provider starts nothing, and the callback
     * is not invoked.
     */
    public final void doPreVerifyFromCarrier(ResultCallback<CachedToken> callback,
                                        AbstractOneKeyProvider provider,
                                        RequestConfig op){
        Logger.getInstance().log("[AldaVio] ==>%s", "doPreVerifyFromCarrier");
        AldaVioManager.getInstance().markPreVerifyStart(op);
        if (provider != null) {
            provider.preVerify(new ResultCallback<CachedToken>() {
                @Override
                public void onSuccess(CachedToken token) {
                    preVerifyInProgress = true;
                    AldaVioManager.getInstance().reportPreVerifyResult(op, null);
                    int operator = cache.AldaVioManager.getInstance().getOperator();
                    String tokenString = "";
                    // The carrier token is stored before routing; a later cache hit overwrites it.
                    SdkConfig.getInstance().setReporter(token);
                    if (operator == -1 || operator == 0
                            || operator == 1 || operator == 3) {
                        callback.onSuccess(token);
                    } else if (operator == 2 || operator == 4) {
                        if (token != null) {
                            tokenString = token.getToken();
                        }
                        // A missing or empty token string falls back to getTokenByOperator() of
                        // the cache-package manager as the access code.
                        if(TextUtils.isEmpty(tokenString)){
                            tokenString = cache.AldaVioManager.getInstance().getTokenByOperator();
                        }
                        doPreVerifyFromCache(callback,provider,tokenString,token,op,null);
                    }
                }

                @Override
                public void onFailure(SdkError e) {
                    preVerifyInProgress = false;
                    AldaVioManager.getInstance().reportPreVerifyResult(op, e);
                    int operator = cache.AldaVioManager.getInstance().getOperator();
                    if (operator == -1 || operator == 0
                            || operator == 1 || operator == 2) {
                        callback.onFailure(e);
                    } else if (operator == 3
                            || operator == 4) {
                        doPreVerifyFromCache(callback,provider,null,null,op,e);
                    }
                }
            });
        }
    }
    public final void doVerifyFromCarrier(ResultCallback<AccessToken> callback, AbstractOneKeyProvider provider) {
        if (provider != null) {
            Logger.getInstance().log("[AldaVio] ==>%s", "doVerifyFromCarrier");
            provider.verify(new ResultCallback<AccessToken>() {
                @Override
                public void onSuccess(AccessToken token) {
                    callback.onSuccess(token);
                    // A successful verify consumes the stored token, so the next verify finds none
                    // and pre-verifies again.
                    SdkConfig.getInstance().setReporter(null);
                    Logger.getInstance().log("[AldaVio] ==>%s", "getAccessToken onSuccess");
                    AldaVioManager.getInstance().reportVerifyResult(null);
                }

                @Override
                public void onFailure(SdkError e) {
                    Logger.getInstance()
                            .log("[AldaVio] ==>%s", StringUtils.newBuilder("doVerifyFromCarrier failed: ").append(e.toString()).toString());
                    callback.onFailure(e);
                    AldaVioManager.getInstance().reportVerifyResult(e);
                    // Codes 6119150 and 6119152 keep the stored token; every other failure clears
                    // it.
                    if (e.getCode() == 6119150) {
                        return;
                    } else if (e.getCode() == 6119152) {
                        return;
                    } else {
                        SdkConfig.getInstance().setReporter(null);
                    }
                }
            });
        }
    }
    public void startVerify(ResultCallback<AccessToken> callback){
        Logger.getInstance().log("[AldaVio][%s][%s] ==>%s", "OneKeyController", "verify", "Start verify.");
        String operator = SdkConfig.getInstance().getOperator();
        // A saved operator that differs from CarrierUtils.getOperatorName() discards the stored
        // token; an empty saved operator keeps it.
        if (!TextUtils.isEmpty(operator) && !operator.equals(CarrierUtils.getOperatorName())) {
            SdkConfig.getInstance().setReporter(null);
        }
        verifyInBackground(callback);
    }
    public final void verifyInBackground(ResultCallback<AccessToken> callback){
        new SafeThread("mob-verify") {
            @Override
            public void runTask() {
                // Cleared on every return path below, and at the end only after the chosen
                // dispatch call returns.
                verifyInProgress = true;
                AldaVioManager.getInstance().resetVerify();
                RequestConfig op = RequestConfig.VERIFY;
                ConfigHolder configHolder = resolveInitResult(op);
                if (configHolder == null) {
                    callback.onFailure(new SdkError(ErrorCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR));
                    verifyInProgress = false;
                    return;
                }
                HashMap config = configHolder.getConfig();
                if (config == null) {
                    if (configHolder.getError() != null) {
                        callback.onFailure(configHolder.getError());
                        verifyInProgress = false;
                        return;
                    }
                    StringUtils.reportError(6119101, "Server did not send configuration", callback);
                    verifyInProgress = false;
                    return;
                }
                ConfigParser.applyAllConfig(config);
                Object[] objects = ConfigParser.resolveCarrier(config);
                SdkError error = (SdkError) objects[0];
                if (error != null) {
                    callback.onFailure(error);
                    verifyInProgress = false;
                    return;
                }
                AbstractOneKeyProvider provider = (AbstractOneKeyProvider) objects[1];
                if (provider == null) {
                    StringUtils.reportError(6119101, "Server did not send configuration", callback);
                    verifyInProgress = false;
                    return;
                }

                // Values -1 and 0 ignore the stored token and verify with the carrier directly.
                int cm = cache.AldaVioManager.getInstance().getOperator();
                if (cm == -1 || cm == 0) {
                    Logger.getInstance().log("[AldaVio] ==>%s", "server forbidden cache,so request carrier for verify");
                    doVerifyFromCarrier(callback, provider);
                } else {
                    Logger.getInstance().log("[AldaVio] ==>%s", "====> fk verify");
                    CachedToken reporter = SdkConfig.getInstance().getReporter();
                    // Uses the same 30,000 ms margin as preVerify. A valid token that needs the
                    // auth page opens it through the cache-package manager, unless SimInfoUtils
                    // reports a change for that token, in which case pre-verify runs again. A
                    // valid token that does not need the page goes straight to carrier verify.
                    if (reporter != null && (reporter.getExpireTime() - 30_000L) > System.currentTimeMillis()) {
                        boolean requireAuthPage = reporter.needsAuthPage();
                        boolean simChanged = SimInfoUtils.isSimChangedFor(reporter);
                        Logger.getInstance().log("[AldaVio] ==>%s", "Has cached access code. che: " + requireAuthPage + ", chg: " + simChanged);
                        if (requireAuthPage && !simChanged) {
                            Logger.getInstance().log("[AldaVio] ==>%s", "use cache,open fk page");
                            cache.AldaVioManager.getInstance().startAuth(AppContext.getContext(), callback);
                        }
                        else if (requireAuthPage && simChanged) {
                            Logger.getInstance().log("[AldaVio] ==>%s", "use cache,open fk page");
                            invokePreVerifyThenVerify(provider, callback);
                        }
                        else {
                            Logger.getInstance()
                                    .log("[AldaVio] ==>%s", "the cache from carrier preverify,so request verify");
                            doVerifyFromCarrier(callback, provider);
                        }
                    } else {
                        // No valid stored token, so pre-verify first, then verify.
                        Logger.getInstance().log("[AldaVio] ==>%s", "No cached access code, do pre verify");
                        Logger.getInstance().log("[AldaVio] ==>%s", "no cache,invokePreVerifyThenVerify");
                        invokePreVerifyThenVerify(provider, callback);
                    }
                }
                verifyInProgress = false;
            }
        }.start();
    }
    /**
     * Pre-verifies under the VERIFY config. needsAuthPage on the result opens the cache-package
     * auth page, otherwise carrier verify runs, and any pre-verify failure ends the flow with that
     * error.
     */
    public final void invokePreVerifyThenVerify(AbstractOneKeyProvider provider, ResultCallback<AccessToken> callback) {
        RequestConfig verify = RequestConfig.VERIFY;
        this.dispatchPreVerify(provider, new ResultCallback<CachedToken>() {
            @Override
            public void onSuccess(CachedToken token) {
                if (token.needsAuthPage()) {
                    Logger.getInstance().log("[AldaVio] ==>%s", "to fk page");
                    cache.AldaVioManager.getInstance().startAuth(AppContext.getContext(), callback);
                } else {
                    Logger.getInstance().log("[AldaVio] ==>%s", "to op page");
                    doVerifyFromCarrier(callback, provider);
                }
            }
            @Override
            public void onFailure(SdkError e) {
                Logger.getInstance().log("[AldaVio] ==>%s", "pre fail, end!");
                callback.onFailure(e);
            }
        },verify);
    }
}

/*
 * Collects timing and error data for an SDK's init, pre-fetch, cache, auth-page and verify stages
 * and hands it to uploaders. Three long-lived stage reports (init, pre-verify, verify) are reused
 * across calls: a mark method stamps a phase and a wall-clock start time, and the matching report
 * method derives duration and end time from it, turns any SdkError into operator and gateway codes
 * and messages, and uploads the report. A separate currentReport, timed on the uptime clock from
 * startTime, is created by startCurrentReport, filled by the chainable apply and handle methods,
 * and sent by finishCurrentReport. Callers reach everything through the lazily created singleton,
 * and all of this state is public and mutable.
 */
package aldavio;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import app.core.SdkConfig;
import app.core.VerifyCore;
import sdk.AppContext;
import errors.SdkError;
import report.ReportParams;
import log.Logger;
import tracking.ReportUploader;
import log.RequestConfig;
import util.ThrowableFormatter;

/**
 * 负责计算部分埋点数据
 */
public class AldaVioManager {
    /**
     * Uptime-clock base (SystemClock.uptimeMillis) used only for currentReport and set by
     * startCurrentReport; the stage reports keep wall-clock start times instead, so values from
     * the two clocks must never be subtracted from each other.
     */
    public long startTime;
    /**
     * Null until startCurrentReport runs; applyOperatorError, applyNetworkError,
     * finishCurrentReport and handleCurrentError all do nothing but return while it is null.
     */
    public ReportParams currentReport;
    /**
     * Stage reports are created once and reused: each run of a stage overwrites fields in place,
     * so values from an earlier run, such as codes written on a failure, stay until a later call
     * replaces them.
     */
    public ReportParams initReport = new ReportParams();
    public ReportParams preVerifyReport = new ReportParams();
    public ReportParams verifyReport = new ReportParams();

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile AldaVioManager instance;

    /**
     * Checks once without the lock for the common fast path, then again inside the class lock, so
     * two threads racing on first use still create only one instance.
     */
    public static AldaVioManager getInstance() {
        if (instance == null) synchronized (AldaVioManager.class) {
            if (instance == null) {
                instance = new AldaVioManager();
            }
        }
        return instance;
    }

    /**
     * Stamps the start of the carrier pre-fetch call with System.currentTimeMillis;
     * reportPreVerifyResult later subtracts this value. PREVERIFY and VERIFY both tag their
     * report's phase as "preverify", null reports are skipped, and INIT or any other type is
     * ignored.
     */
    public void markPreVerifyStart(RequestConfig type) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setPhase("preverify");
                    preVerifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setPhase("preverify");
                    verifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only relabels the step; the start time, flags, codes and messages from the previous run are
     * left as they are.
     */
    public void resetPreVerify() {
        if (preVerifyReport != null) {
            preVerifyReport.setStep("preVerify");
        }
    }
    /**
     * Closes the pre-fetch timing started by markPreVerifyStart and uploads the report. Example:
     * start 1000 and now 1350 give duration and cost time 350 and end time 1350. On failure an
     * unreachable network takes priority over the error's own data and sets both codes to 6119102;
     * otherwise the code and messages come from the SdkError.
     */
    public void reportPreVerifyResult(RequestConfig type, SdkError error) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setPhase("preverify");
                    long initTime = preVerifyReport.getStartTime();
                    long currentTime = System.currentTimeMillis();
                    preVerifyReport.setDuration(currentTime - initTime);
                    preVerifyReport.setCostTime(currentTime - initTime);
                    preVerifyReport.setEndTime(currentTime);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "预取号步骤运营商預取号接口耗时：" + (currentTime - initTime));
                    // A null error marks success only; codes and messages left by an earlier
                    // failure are not cleared here.
                    if (error == null) {
                        preVerifyReport.setFailed(false);
                    } else {
                        preVerifyReport.setFailed(true);
                        // Network availability is checked at report time, not at the moment the
                        // request failed.
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            preVerifyReport.setGatewayCode(6119102);
                            preVerifyReport.setOperatorCode(6119102);
                            preVerifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            preVerifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            // The operator message prefers the cause's message and falls back to
                            // the SdkError's own message when that is null or empty; e.g. a null
                            // cause message with error message "timeout" gives "timeout" for both
                            // messages.
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            // Example: code 6119300 is copied into both operator and gateway
                            // codes, while code 500 keeps 500 as the operator code and gets
                            // gateway code 6119101.
                            if (errorCode >= 6119000) {
                                //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                                preVerifyReport.setOperatorCode(errorCode);
                                preVerifyReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                preVerifyReport.setOperatorMessage(errorMessage);
                                // The gateway message is always the SdkError's own message, even
                                // when the operator message came from the cause.
                                preVerifyReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                preVerifyReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                preVerifyReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                preVerifyReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                preVerifyReport.setGatewayMessage(serverMessage);
                            }
                        }
                    }
                }
                // Uploads the result of clone() rather than the shared object; a
                // CloneNotSupportedException is swallowed and this call then uploads nothing.
                try {
                    ReportUploader.upload((ReportParams) preVerifyReport.clone());
                } catch (CloneNotSupportedException e) {
                }
                break;
            // Same flow as the PREVERIFY branch, applied to verifyReport, whose start time came
            // from markPreVerifyStart(VERIFY).
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setPhase("preverify");
                    long initTime = verifyReport.getStartTime();
                    long currentTime = System.currentTimeMillis();
                    verifyReport.setDuration(currentTime - initTime);
                    verifyReport.setCostTime(currentTime - initTime);
                    verifyReport.setEndTime(currentTime);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "取号步骤运营商預取号接口耗时：" + (currentTime - initTime));
                    if (error == null) {
                        verifyReport.setFailed(false);
                    } else {
                        verifyReport.setFailed(true);
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            verifyReport.setGatewayCode(6119102);
                            verifyReport.setOperatorCode(6119102);
                            verifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            verifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            if (errorCode >= 6119000) {
                                //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                                verifyReport.setOperatorCode(errorCode);
                                verifyReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                verifyReport.setOperatorMessage(errorMessage);
                                verifyReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                verifyReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                verifyReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                verifyReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                verifyReport.setGatewayMessage(serverMessage);
                            }
                        }
                    }
                }
                try {
                    ReportUploader.upload((ReportParams) verifyReport.clone());
                } catch (CloneNotSupportedException e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts timing a cache lookup with phase "cache" and a fresh wall-clock start, overwriting
     * any start stamped by an earlier mark call on the same report.
     */
    public void markCache(RequestConfig type) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setPhase("cache");
                    preVerifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setPhase("cache");
                    verifyReport.setStartTime(System.currentTimeMillis());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ends the cache-lookup timing, flags the report as cached, classifies any error and uploads a
     * clone. Unlike the pre-fetch results, an unreachable network gives code 6119122 for PREVERIFY
     * and 6119142 for VERIFY; otherwise the same cause-then-message fallback and 6119000 threshold
     * apply.
     */
    public void reportCacheResult(RequestConfig type, SdkError error) {
        switch (type) {
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setPhase("cache");
                    long initTime = preVerifyReport.getStartTime();
                    long currentTime = System.currentTimeMillis();
                    preVerifyReport.setDuration(currentTime - initTime);
                    preVerifyReport.setCostTime(currentTime - initTime);
                    preVerifyReport.setEndTime(currentTime);
                    // Cached is set to true whether or not the lookup failed.
                    preVerifyReport.setCached(true);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "预取号步骤缓存接口耗时：" + (currentTime - initTime));
                    if (error != null) {
                        preVerifyReport.setFailed(true);
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            preVerifyReport.setGatewayCode(6119122);
                            preVerifyReport.setOperatorCode(6119122);
                            preVerifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            preVerifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            if (errorCode >= 6119000) {
                                //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                                preVerifyReport.setOperatorCode(errorCode);
                                preVerifyReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                preVerifyReport.setOperatorMessage(errorMessage);
                                preVerifyReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                preVerifyReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                preVerifyReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                preVerifyReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                preVerifyReport.setGatewayMessage(serverMessage);
                            }
                        }
                    } else {
                        preVerifyReport.setFailed(false);
                    }
                    // A CloneNotSupportedException is swallowed, leaving this call without an
                    // upload.
                    try {
                        ReportUploader.upload((ReportParams) preVerifyReport.clone());
                    } catch (CloneNotSupportedException e) {
                    }
                }
                break;
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setPhase("cache");
                    long initTime = verifyReport.getStartTime();
                    long currentTime = System.currentTimeMillis();
                    verifyReport.setDuration(currentTime - initTime);
                    verifyReport.setCostTime(currentTime - initTime);
                    verifyReport.setEndTime(currentTime);
                    verifyReport.setCached(true);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "取号步骤缓存接口耗时：" + (currentTime - initTime));
                    if (error == null) {
                        verifyReport.setFailed(false);
                    } else {
                        verifyReport.setFailed(true);
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            verifyReport.setGatewayCode(6119142);
                            verifyReport.setOperatorCode(6119142);
                            verifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            verifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            if (errorCode >= 6119000) {
                                //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                                verifyReport.setOperatorCode(errorCode);
                                verifyReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                verifyReport.setOperatorMessage(errorMessage);
                                verifyReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                verifyReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                verifyReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                verifyReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                verifyReport.setGatewayMessage(serverMessage);
                            }
                        }
                    }
                    try {
                        ReportUploader.upload((ReportParams) verifyReport.clone());
                    } catch (CloneNotSupportedException e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts timing the init stage for the report chosen by type and labels its phase "init". This
     * method has no null checks, so the chosen report must be non-null when it is called.
     */
    public void markStageStart(RequestConfig type) {
        switch (type) {
            case PREVERIFY:
                preVerifyReport.setPhase("init");
                preVerifyReport.setStartTime(System.currentTimeMillis());
                break;
            case VERIFY:
                verifyReport.setPhase("init");
                verifyReport.setStartTime(System.currentTimeMillis());
                break;
            case INIT:
                initReport.setPhase("init");
                initReport.setStartTime(System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    /**
     * Relabels initReport's step only; timing and results from earlier runs remain.
     */
    public void resetInit() {
        if (initReport != null) {
            initReport.setStep("init");
        }
    }
    /**
     * Ends the init-stage timing for the report chosen by type and uploads it. The cases fall
     * through: INIT with a null initReport continues into the PREVERIFY case, and a null
     * preVerifyReport continues into VERIFY, so one call can end up reporting another stage's
     * object. Every path returns or breaks right after its upload, so at most one report is
     * uploaded per call.
     */
    public void reportInitResult(RequestConfig type, SdkError error) {
        switch (type) {
            case INIT:
                if (initReport != null) {
                    initReport.setPhase("init");
                    long startTime = initReport.getStartTime();
                    long endTime = System.currentTimeMillis();
                    initReport.setDuration(endTime - startTime);
                    initReport.setEndTime(endTime);
                    initReport.setCostTime(endTime - startTime);
                    // The init report is marked not cached before the result is classified.
                    initReport.setCached(false);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "初始化接口耗时：" + (endTime - startTime));
                    if (error == null) {
                        initReport.setFailed(false);
                    } else {
                        initReport.setFailed(true);
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            initReport.setGatewayCode(6119102);
                            initReport.setOperatorCode(6119102);
                            initReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            initReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            if (errorCode >= 6119000) {
                                //错误码是我们的错误，直接填充网关错误码和错误信息
                                initReport.setOperatorCode(errorCode);
                                initReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                initReport.setOperatorMessage(errorMessage);
                                initReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                initReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                initReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                initReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                initReport.setGatewayMessage(serverMessage);
                            }
                        }
                    }
                    // The live initReport is passed rather than a clone, and the return stops the
                    // fall-through into the PREVERIFY case.
                    ReportUploader.upload(initReport);
                    return;
                }
                //报告为空时继续处理下一个阶段
            case PREVERIFY:
                if (preVerifyReport != null) {
                    preVerifyReport.setPhase("init");
                    long initTime = preVerifyReport.getStartTime();
                    long currentTime = System.currentTimeMillis();
                    preVerifyReport.setDuration(currentTime - initTime);
                    preVerifyReport.setCostTime(currentTime - initTime);
                    preVerifyReport.setEndTime(currentTime);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "预取号步骤初始化接口耗时：" + (currentTime - initTime));
                    if (error == null) {
                        preVerifyReport.setFailed(false);
                    } else {
                        preVerifyReport.setFailed(true);
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            preVerifyReport.setGatewayCode(6119102);
                            preVerifyReport.setOperatorCode(6119102);
                            preVerifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            preVerifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            if (errorCode >= 6119000) {
                                //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                                preVerifyReport.setOperatorCode(errorCode);
                                preVerifyReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                preVerifyReport.setOperatorMessage(errorMessage);
                                preVerifyReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                preVerifyReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                preVerifyReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                preVerifyReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                preVerifyReport.setGatewayMessage(serverMessage);
                            }
                        }
                    }
                    // A successful upload returns; a CloneNotSupportedException breaks out without
                    // uploading, so this case never falls into VERIFY once its report is non-null.
                    try {
                        ReportUploader.upload((ReportParams) preVerifyReport.clone());
                        return;
                    } catch (CloneNotSupportedException e) {
                        break;
                    }
                }
                //报告为空时继续处理下一个阶段
            case VERIFY:
                if (verifyReport != null) {
                    verifyReport.setPhase("init");
                    long initTime = verifyReport.getStartTime();
                    long currentTime = System.currentTimeMillis();
                    verifyReport.setDuration(currentTime - initTime);
                    verifyReport.setCostTime(currentTime - initTime);
                    verifyReport.setEndTime(currentTime);
                    Logger.getInstance().debug("[AldaVio] ==>%s", "取号步骤初始化接口耗时：" + (currentTime - initTime));
                    if (error == null) {
                        verifyReport.setFailed(false);
                    } else {
                        verifyReport.setFailed(true);
                        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                            verifyReport.setGatewayCode(6119102);
                            verifyReport.setOperatorCode(6119102);
                            verifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                            verifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                        } else {
                            //上报运营商错误
                            String errorMessage = "";
                            Throwable t = error.getCause();
                            String serverMessage = error.getMessage();
                            if (t != null) {
                                errorMessage = t.getMessage();
                            }
                            if (TextUtils.isEmpty(errorMessage)) errorMessage = serverMessage;
                            int errorCode = error.getCode();
                            if (errorCode >= 6119000) {
                                //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                                verifyReport.setOperatorCode(errorCode);
                                verifyReport.setGatewayCode(errorCode);
                                //运营商错误信息，直接取异常信息
                                verifyReport.setOperatorMessage(errorMessage);
                                verifyReport.setGatewayMessage(serverMessage);
                            } else {
                                //server错误
                                verifyReport.setOperatorCode(errorCode);
                                //网关错误码，使用默认值
                                verifyReport.setGatewayCode(6119101);
                                //服务器原始错误信息，如果不为空，则直接以此为准
                                verifyReport.setOperatorMessage(errorMessage);
                                //网关错误信息
                                verifyReport.setGatewayMessage(serverMessage);
                            }
                        }
                    }
                    try {
                        ReportUploader.upload((ReportParams) verifyReport.clone());
                    } catch (CloneNotSupportedException e) {
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Relabels verifyReport's step to "verify" only; nothing else is reset.
     */
    public void resetVerify() {
        if (verifyReport != null) {
            verifyReport.setStep("verify");
        }
    }

    /**
     * Ends the auth-page timing started by markAuthPageOpen and uploads a clone. Failures use the
     * SdkError's own message for both operator and gateway messages, ignoring any cause, and an
     * unreachable network gives code 6119122. Codes at or above 6119000 go into both code fields;
     * lower codes keep the operator code and get gateway code 6119101.
     */
    public void reportAuthPage(SdkError error) {
        if (verifyReport != null) {
            verifyReport.setPhase("authpageopen");
            long initTime = verifyReport.getStartTime();
            long currentTime = System.currentTimeMillis();
            verifyReport.setDuration(currentTime - initTime);
            verifyReport.setCostTime(currentTime - initTime);
            verifyReport.setEndTime(currentTime);
            Logger.getInstance().debug("[AldaVio] ==>%s", "授权页耗时：" + (currentTime - initTime));
            if (error == null) {
                verifyReport.setFailed(false);
            } else {
                verifyReport.setFailed(true);
                if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                    verifyReport.setGatewayCode(6119122);
                    verifyReport.setOperatorCode(6119122);
                    verifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                    verifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                } else {
                    //上报运营商错误
                    String errorMessage = error.getMessage();
                    int errorCode = error.getCode();
                    if (errorCode >= 6119000) {
                        //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                        verifyReport.setOperatorCode(errorCode);
                        verifyReport.setGatewayCode(errorCode);
                        //运营商错误信息，直接取异常信息
                        verifyReport.setOperatorMessage(errorMessage);
                        verifyReport.setGatewayMessage(errorMessage);
                    } else {
                        //server错误
                        verifyReport.setOperatorCode(errorCode);
                        //网关错误码，使用默认值
                        verifyReport.setGatewayCode(6119101);
                        //服务器原始错误信息，如果不为空，则直接以此为准
                        verifyReport.setOperatorMessage(errorMessage);
                        //网关错误信息
                        verifyReport.setGatewayMessage(errorMessage);
                    }
                }
            }
            try {
                ReportUploader.upload((ReportParams) verifyReport.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
    }

    /**
     * Restarts verifyReport's clock for the auth page, overwriting any earlier start, so
     * reportAuthPage measures only from this call.
     */
    public void markAuthPageOpen() {
        if (verifyReport != null) {
            verifyReport.setPhase("authpageopen");
            verifyReport.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Restarts verifyReport's clock for the token step that reportVerifyResult closes;
     * verifyReport holds one start time at a time, so starting this step discards the auth-page
     * start.
     */
    public void markVerifyStart() {
        if (verifyReport != null) {
            verifyReport.setPhase("verify");
            verifyReport.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Ends the verify timing and uploads a clone; an unreachable network gives code 6119142. For
     * codes below 6119000 the gateway code depends on the operator read from SdkConfig: 6119147,
     * 6119148 or 6119149 for CMCC, CUCC or CTCC, and any other operator leaves the gateway fields
     * as earlier calls set them.
     */
    public void reportVerifyResult(SdkError error) {
        if (verifyReport != null) {
            long initTime = verifyReport.getStartTime();
            long currentTime = System.currentTimeMillis();
            verifyReport.setPhase("verify");
            verifyReport.setDuration(currentTime - initTime);
            verifyReport.setCostTime(currentTime - initTime);
            verifyReport.setEndTime(currentTime);
            Logger.getInstance().debug("[AldaVio] ==>%s", "取号步骤运营商取號接口耗时：" + (currentTime - initTime));
            if (error == null) {
                verifyReport.setFailed(false);
            } else {
                verifyReport.setFailed(true);
                if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
                    verifyReport.setGatewayCode(6119142);
                    verifyReport.setOperatorCode(6119142);
                    verifyReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                    verifyReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
                } else {
                    //上报运营商错误
                    String errorMessage = error.getMessage();
                    int errorCode = error.getCode();
                    if (errorCode >= 6119000) {
                        //错误码是网关错误（>=6119000），直接填充网关错误码和错误信息
                        verifyReport.setOperatorCode(errorCode);
                        //运营商错误信息，直接取异常信息
                        verifyReport.setOperatorMessage(errorMessage);
                        verifyReport.setGatewayCode(errorCode);
                        verifyReport.setGatewayMessage(errorMessage);
                    } else {
                        String operator = SdkConfig.getInstance().getOperator();
                        //上报拉起授权页异常
                        if ("CMCC".equals(operator)) {
                            verifyReport.setGatewayCode(6119147);
                            verifyReport.setGatewayMessage(CarrierUtils.getString("cmcc_pull_up_page_err", "cmcc pull up err"));
                        } else if ("CUCC".equals(operator)) {
                            verifyReport.setGatewayCode(6119148);
                            verifyReport.setGatewayMessage(CarrierUtils.getString("cucc_pull_up_page_err", "cucc pull up err"));
                        } else if ("CTCC".equals(operator)) {
                            verifyReport.setGatewayCode(6119149);
                            verifyReport.setGatewayMessage(CarrierUtils.getString("ctcc_pull_up_page_err", "ctcc pull up err"));
                        }
                        // Operator code and message are taken from the error whichever operator
                        // matched above.
                        verifyReport.setOperatorCode(errorCode);
                        //服务器原始错误信息，如果不为空，则直接以此为准
                        verifyReport.setOperatorMessage(errorMessage);

                    }
                }
            }
            try {
                ReportUploader.upload((ReportParams) verifyReport.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
    }

    /**
     * Sets currentReport's gateway code and message from the pair of operator and step; e.g.
     * operator "CUCC" with step "verify" gives 6119168 and the cucc_get_token_err string. Steps
     * other than preVerify, authPageOpend and verify, such as "init", and operators other than the
     * three listed leave the gateway fields unchanged. It returns this for chaining and is
     * synchronized on the instance, as is handleCurrentError, which calls it.
     */
    public synchronized AldaVioManager applyOperatorError() {
        if (currentReport == null) {
            return this;
        }
        String operator = SdkConfig.getInstance().getOperator();
        if ("CMCC".equals(operator)) {
            //CMCC相关错误
            if (TextUtils.equals(currentReport.getStep(), "preVerify")) {
                //预取号错误
                currentReport.setGatewayCode(6119127);
                currentReport.setGatewayMessage(CarrierUtils.getString("cmcc_pre_err", "cmcc pre err"));

            } else if (TextUtils.equals(currentReport.getStep(), "authPageOpend")) {
                //取号start到唤起授权页
                currentReport.setGatewayCode(6119147);
                currentReport.setGatewayMessage(CarrierUtils.getString("cmcc_pull_up_page_err", "cmcc pull up err"));
            } else if (TextUtils.equals(currentReport.getStep(), "verify")) {
                //取号获取token环节
                currentReport.setGatewayCode(6119167);
                currentReport.setGatewayMessage(CarrierUtils.getString("cmcc_get_token_err", "cmcc get token err"));
            }
        } else if ("CUCC".equals(operator)) {
            //CUCC相关错误
            if (TextUtils.equals(currentReport.getStep(), "preVerify")) {
                //预取号错误
                currentReport.setGatewayCode(6119128);
                currentReport.setGatewayMessage(CarrierUtils.getString("cucc_pre_err", "cucc pre err"));

            } else if (TextUtils.equals(currentReport.getStep(), "authPageOpend")) {
                //取号start到唤起授权页
                currentReport.setGatewayCode(6119148);
                currentReport.setGatewayMessage(CarrierUtils.getString("cucc_pull_up_page_err", "cucc pull up err"));
            } else if (TextUtils.equals(currentReport.getStep(), "verify")) {
                //取号获取token环节
                currentReport.setGatewayCode(6119168);
                currentReport.setGatewayMessage(CarrierUtils.getString("cucc_get_token_err", "cucc get token err"));
            }
        } else if ("CTCC".equals(operator)) {
            //CTCC相关错误
            if (TextUtils.equals(currentReport.getStep(), "preVerify")) {
                //预取号错误
                currentReport.setGatewayCode(6119129);
                currentReport.setGatewayMessage(CarrierUtils.getString("ctcc_pre_err", "ctcc pre err"));

            } else if (TextUtils.equals(currentReport.getStep(), "authPageOpend")) {
                //取号start到唤起授权页
                currentReport.setGatewayCode(6119149);
                currentReport.setGatewayMessage(CarrierUtils.getString("ctcc_pull_up_page_err", "ctcc pull up err"));
            } else if (TextUtils.equals(currentReport.getStep(), "verify")) {
                //取号获取token环节
                currentReport.setGatewayCode(6119169);
                currentReport.setGatewayMessage(CarrierUtils.getString("ctcc_get_token_err", "ctcc get token err"));
            }
        }
        return this;
    }

    /**
     * Marks currentReport failed with codes chosen by step: init gives 6119102, preVerify 6119122,
     * authPageOpend 6119142 and verify 6119162. Any other non-empty step keeps its earlier codes
     * but still gets the messages, timing and cached flag. Nothing happens when currentReport is
     * null or its step is empty, and this is returned either way.
     */
    public AldaVioManager applyNetworkError() {
        if (currentReport != null && !TextUtils.isEmpty(currentReport.getStep())) {
            currentReport.setFailed(true);
            //初始化环节
            if (TextUtils.equals(currentReport.getStep(), "init")) {
                currentReport.setGatewayCode(6119102);
                currentReport.setOperatorCode(6119102);
                //预取号环节
            } else if (TextUtils.equals(currentReport.getStep(), "preVerify")) {
                currentReport.setGatewayCode(6119122);
                currentReport.setOperatorCode(6119122);
                //取号start到唤起授权页环节
            } else if (TextUtils.equals(currentReport.getStep(), "authPageOpend")) {
                currentReport.setGatewayCode(6119142);
                currentReport.setOperatorCode(6119142);
                //取号获取token环节
            } else if (TextUtils.equals(currentReport.getStep(), "verify")) {
                currentReport.setGatewayCode(6119162);
                currentReport.setOperatorCode(6119162);
            }
            currentReport.setGatewayMessage(CarrierUtils.getString("network_unexist", "network unexist"));
            currentReport.setOperatorMessage(CarrierUtils.getString("network_unexist", "network unexist"));
            // Cost time and duration are measured on the uptime clock from startTime, so
            // startCurrentReport must have run first; the two separate reads of uptimeMillis can
            // differ slightly.
            currentReport.setCostTime(SystemClock.uptimeMillis() - startTime);
            currentReport.setDuration(SystemClock.uptimeMillis() - startTime);
            currentReport.setCached(false);
        }
        return this;
    }

    /**
     * Recomputes cost time and duration against startTime and passes currentReport to
     * VerifyCore.sendResult. currentReport is not cleared afterwards, so a later call sends the
     * same object again with refreshed timing.
     */
    public void finishCurrentReport() {
        if (currentReport != null) {
            currentReport.setCostTime(SystemClock.uptimeMillis() - startTime);
            currentReport.setDuration(SystemClock.uptimeMillis() - startTime);
            // VerifyCore receives the live currentReport object, not a clone.
            VerifyCore.getInstance().sendResult(currentReport);
        }
    }

    /**
     * Marks currentReport failed and applies the operator-and-step gateway code, then derives the
     * operator code from the error's cause message read as JSON. With a null error only those
     * first two steps happen. Returns this for chaining.
     */
    public synchronized AldaVioManager handleCurrentError(SdkError error) {
        if (currentReport == null) {
            return this;
        }
        currentReport.setFailed(true);
        applyOperatorError();
        if (error == null) {
            return this;
        }
        // A cause with a non-empty message is parsed; otherwise the report's default operator code
        // is used and the message comes from ThrowableFormatter.format(error).
        if (error.getCause() != null && !TextUtils.isEmpty(error.getCause().getMessage())) {
            String errMsg = error.getCause().getMessage();
            try {
                // new JSONObject throws on text that is not a JSON object, which the outer catch
                // turns into the default operator code.
                JSONObject jsonObject = new JSONObject(errMsg);
                // Three shapes are recognised. With "reqId", "result" becomes the operator code.
                // With "seq", "code" is used unless it equals 1, in which case "status" is:
                // {"seq":"a","code":5,"status":42} gives 5, and {"seq":"a","code":1,"status":42}
                // gives 42.
                if (jsonObject.has("reqId")) {
                    int result = jsonObject.getInt("result");
                    currentReport.setOperatorCode(result);
                } else if (jsonObject.has("seq")) {
                    int code = jsonObject.getInt("code");
                    int status = jsonObject.getInt("status");
                    if (code != 1) {
                        currentReport.setOperatorCode(code);
                    } else {
                        currentReport.setOperatorCode(status);
                    }
                } else {
                    // Otherwise "result" is used unless it is -1, in which case the nested
                    // jsonObject.resultCode is parsed as an int:
                    // {"result":-1,"jsonObject":{"resultCode":"77"}} gives 77. If any of that
                    // throws, a top-level "resultCode" string is tried instead.
                    try {
                        int result = jsonObject.getInt("result");
                        if (result != -1) {
                            currentReport.setOperatorCode(result);
                        } else {
                            String resultCode = jsonObject.getJSONObject("jsonObject").getString("resultCode");
                            int codeInt = Integer.parseInt(resultCode);
                            currentReport.setOperatorCode(codeInt);
                        }
                    } catch (Throwable t) {
                        // A failure here, such as a missing key or a non-numeric string, escapes
                        // to the outer catch.
                        String resultCode = jsonObject.getString("resultCode");
                        int codeInt = Integer.parseInt(resultCode);
                        currentReport.setOperatorCode(codeInt);
                    }
                }
            } catch (Throwable throwable) {
                // Any parse or lookup failure is logged and falls back to the report's default
                // operator code.
                Logger.getInstance().error(throwable, "[AldaVio] ==>%s", throwable.toString());
                currentReport.setOperatorCode(currentReport.getDefaultOperatorCode());
            }
            // The raw cause message is kept as the operator message whichever branch set the code.
            currentReport.setOperatorMessage(error.getCause().getMessage());
            // Defaults fill the gateway fields only when no gateway message was set by then, e.g.
            // for step "init" or an unlisted operator in applyOperatorError.
            if (TextUtils.isEmpty(currentReport.getGatewayMessage())) {
                currentReport.setGatewayCode(currentReport.getDefaultGatewayCode());
                currentReport.setGatewayMessage(currentReport.getDefaultGatewayMessage());
            }
        } else {
            currentReport.setOperatorCode(currentReport.getDefaultOperatorCode());
            currentReport.setOperatorMessage(ThrowableFormatter.format(error));
        }
        return this;
    }

    /**
     * Creates a fresh currentReport, replacing any earlier one, and resets startTime to now on the
     * uptime clock. The report begins at step "preVerify" and phase "preverify", with cached,
     * finished and failed all false.
     */
    public AldaVioManager startCurrentReport() {
        currentReport = new ReportParams();
        startTime = SystemClock.uptimeMillis();
        currentReport.setStep("preVerify");
        currentReport.setPhase("preverify");
        currentReport.setCached(false);
        currentReport.setFinished(false);
        currentReport.setFailed(false);
        // With no network the report is finished at once: applyNetworkError sees step "preVerify"
        // and sets both codes to 6119122, then finishCurrentReport sends it. The instance is still
        // returned so callers can keep chaining.
        if (!CarrierUtils.isNetworkAvailable(AppContext.getContext())) {
            applyNetworkError();
            finishCurrentReport();
        }
        return this;
    }
}

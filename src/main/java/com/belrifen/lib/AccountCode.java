/*
 * Serves as one entry point for account, recharge, pay-password, withdrawal, Alipay, bank card and
 * transaction operations. Each operation checks its arguments, then checks network availability,
 * and then hands the call to one shared AccountRequester together with the app key read once at
 * construction. Results reach the caller only through the OnAccountCodeListener passed in, and
 * local failures use fixed codes such as "00011" for bad arguments and "00001" for no network. The
 * pay-password flows chain PasswordDialog prompts with requester calls, so each later step runs
 * only from the callback of the step before it. Instances come from getInstance, which creates one
 * shared object on first use.
 */
package com.belrifen.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.belrifen.lib.dialog.PasswordDialog;
import com.belrifen.lib.net.AccountRequester;
import com.belrifen.lib.util.CodeUtils;
import com.belrifen.lib.util.LogUtils;
import com.belrifen.lib.util.NetworkUtils;

/**
 * Keeps no per-call state: every public method reads only the final fields and its own arguments,
 * and each result is delivered to the listener passed with that call.
 */
public class AccountCode {
    //    context上下文
    final Context context;
    //    appKey
    final String appKey;

    /**
     * One requester serves every operation; it is built from the same context as the singleton and
     * lives as long as it.
     */
    final AccountRequester requester;

    /**
     * Private so that instances come only from getInstance. The app key is read once here, so a
     * later change in what CodeUtils.getAppKey returns is not seen by this instance.
     */
    private AccountCode(Context context) {
        this.context = context;
        this.appKey = CodeUtils.getAppKey(this.context);
        requester = new AccountRequester(this.context);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see a null instance
     * and build two objects. The context is used only on the first call; later calls return the
     * existing instance and ignore the context they pass.
     */
    public static synchronized AccountCode getInstance(Context context) {
        if (instance == null)
            instance = new AccountCode(context);
        return instance;
    }

    /**
     * Static holder for the single instance; the lint suppression is there because this object
     * keeps a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static AccountCode instance;

    /**
     * Like most methods below, it tests the arguments before the network, so empty arguments
     * report "00011" even when offline. The listener must be non-null, because the failure
     * branches call it directly without a check.
     */
    public void getAccountInfo(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getAccountInfo(accountNo, accountKey, appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * accountNo, accountKey and payWay must all be non-empty; payWay is forwarded to the requester
     * unchanged.
     */
    public void rechargeAccount(String accountNo, String accountKey, String payWay, OnAccountCodeListener onAccountCodeListener) {
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(payWay) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.rechargeAccount(accountNo, accountKey, appKey, payWay, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Takes no accountKey: only accountNo and rechargeId are checked, and the app key is placed
     * between them in the requester call.
     */
    public void againPayment(String accountNo, String rechargeId, OnAccountCodeListener onAccountCodeListener) {
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeId)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.againPayment(accountNo, appKey, rechargeId, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Only accountNo, pageNum and pageSize are required; accountKey, payType, condition and sign
     * may be empty and are forwarded as given.
     */
    public void getBalanceDetailList(String accountNo, String accountKey, String pageNum, String pageSize, String payType, String condition, String sign, OnAccountCodeListener onAccountCodeListener) {
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(pageNum) && !TextUtils.isEmpty(pageSize)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getBalanceDetailList(accountNo, accountKey, appKey, pageNum, pageSize, payType, condition, sign, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Three steps: the old password is verified on the server, then a new password is entered
     * twice, and if both entries match it is sent together with the value returned by
     * verification. Each step starts only from the callback of the previous one, and closing any
     * of the three dialogs ends the flow with "00021". The first dialog is shown directly on the
     * calling thread, while the later ones are posted through runOnUiThread.
     */
    public void modifyPayPassword(final String firstAccountNo, final String firstAccountKey, final Activity activity, final OnAccountCodeListener onAccountCodeListener) {
//        修改支付密码
        if (!TextUtils.isEmpty(firstAccountKey) && !TextUtils.isEmpty(firstAccountNo) && null != activity) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // Local copy of the field so that the nested anonymous listeners below can refer
                // to it by the short name context.
                final Context context = this.context;
                PasswordDialog oldPasswordDialog = new PasswordDialog(activity, "请输入原支付密码");
                oldPasswordDialog.show();
                oldPasswordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                    // Left empty, so a link click in this dialog has no effect.
                    public void onLinkClick() {
                    }

                    // Cancelling at this first prompt reports "00021" before any request has been
                    // sent.
                    public void onClose(boolean b) {
                        LogUtils.log(context, "关闭密码键盘");
                        onAccountCodeListener.onFail("00021", "取消操作");

                    }

                    public void onPasswordInput(String passWord) {
                        LogUtils.log(context, "用户设置原密码为：");
                        // The typed old password goes to the server with accountKey. On success
                        // the requester's obj is read as a String and kept as oldPassWord for the
                        // final setPayPassword call.
                        requester.verifyPayPassword(firstAccountNo, AccountCode.this.appKey, passWord, firstAccountKey, new OnAccountCodeListener() {
                            public void onSuccess(String code, String msg, Object obj) {
                                // The cast runs before the code is checked, so obj has to be a
                                // String or null for every result code that arrives here.
                                final String oldPassWord = (String) obj;
                                // Any code other than "00000" from a delivered verify result
                                // becomes "00023", and the server's own code and message are
                                // dropped.
                                if ("00000".equals(code)) {
//                                    原密码输入成功
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            PasswordDialog newPasswordDialog = new PasswordDialog(activity, "请输入新支付密码");
                                            newPasswordDialog.show();
                                            newPasswordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                                public void onLinkClick() {
                                                }

                                                public void onClose(boolean b) {
                                                    LogUtils.log(context, "关闭密码键盘");
                                                    onAccountCodeListener.onFail("00021", "取消操作");
                                                }

                                                // The first new-password entry is kept in passWord
                                                // and captured by the confirmation dialog's listener
                                                // for the comparison.
                                                public void onPasswordInput(String passWord) {
                                                    LogUtils.log(context, "用户设置密码第一次为：");
//                                                    用户设置密码
                                                    PasswordDialog confirmDialog = new PasswordDialog(activity, "请再次输入密码");
                                                    confirmDialog.show();
                                                    confirmDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                                        public void onLinkClick() {
                                                        }

                                                        public void onClose(boolean b) {
                                                            LogUtils.log(context, "关闭密码键盘");
                                                            onAccountCodeListener.onFail("00021", "取消操作");
                                                        }

                                                        // A mismatch ends the flow with "00022" rather than
                                                        // asking again. On a match the new password, the
                                                        // verified old value and accountKey go to
                                                        // setPayPassword, whose result goes straight to the
                                                        // caller's listener.
                                                        public void onPasswordInput(String s) {
                                                            LogUtils.log(context, "用户设置密码第二次为：");
//                                                            用户第二次输入密码
                                                            if (!s.equals(passWord)) {
//                                                                退出本次操作
                                                                onAccountCodeListener.onFail("00022", "两次输入的支付密码不一致");
                                                            } else {
                                                                LogUtils.log(context, "用户设置密码设置成功：");
//                                                                开始执行修改密码操作
                                                                requester.setPayPassword(firstAccountNo, AccountCode.this.appKey, s, oldPassWord, firstAccountKey, onAccountCodeListener);
                                                            }

                                                        }
                                                    });
                                                }
                                            });

                                        }
                                    });
                                } else {
//                                    退出本次操作
                                    onAccountCodeListener.onFail("00023", "原支付密码输入错误");
                                }

                            }

                            // A failure of the verify request itself passes the requester's code
                            // and message through unchanged, unlike the "00023" mapping above.
                            public void onFail(String errorCode, String msg) {
//                                退出本次操作
                                onAccountCodeListener.onFail(errorCode, msg);
                            }
                        });

                    }
                });
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Forgot-password flow: the two certificate numbers are verified first, and only a "00000"
     * result carrying a non-empty value opens the new-password dialogs. That value then fills the
     * old-password slot in setPayPassword. Here the first dialog is also created inside
     * runOnUiThread, unlike in modifyPayPassword.
     */
    public void forgetPayPassword(final String firstCertificatesNo, final String secondCertificatesNo, final String firstAccountKey, final Activity activity, final OnAccountCodeListener onAccountCodeListener) {
        //        忘记支付密码
        if (!TextUtils.isEmpty(firstCertificatesNo) && !TextUtils.isEmpty(secondCertificatesNo) && !TextUtils.isEmpty(firstAccountKey) && null != activity) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // The app key sits between the two certificate numbers in this requester call.
                this.requester.verifyCertificates(firstCertificatesNo, this.appKey, secondCertificatesNo, new OnAccountCodeListener() {
                    public void onSuccess(String code, String msg, Object obj) {
                        final String firstCertificates = (String) obj;
                        // Both the success code and a non-empty returned value are required. For
                        // example, code "00000" with an empty obj falls to the else branch and
                        // reaches the caller as onFail("00000", msg).
                        if ("00000".equals(code) && !TextUtils.isEmpty(firstCertificates)) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
//                                    用户尝试输入密码
                                    PasswordDialog newPasswordDialog = new PasswordDialog(activity, "请输入新支付密码");
                                    newPasswordDialog.show();
                                    newPasswordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                        public void onLinkClick() {
                                        }

                                        public void onClose(boolean b) {
                                            LogUtils.log(context, "关闭密码键盘");
                                            onAccountCodeListener.onFail("00021", "取消操作");
                                        }

                                        // The first entry is captured so that the confirmation
                                        // dialog can compare against it.
                                        public void onPasswordInput(String passWord) {
                                            LogUtils.log(context, "用户设置密码第一次为：");
//                                            用户再次输入密码
                                            PasswordDialog confirmDialog = new PasswordDialog(activity, "请再次输入密码");
                                            confirmDialog.show();
                                            confirmDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                                public void onLinkClick() {
                                                }

                                                public void onClose(boolean b) {
                                                    LogUtils.log(context, "关闭密码键盘");
                                                    onAccountCodeListener.onFail("00021", "取消操作");
                                                }

                                                public void onPasswordInput(String s) {
                                                    LogUtils.log(context, "用户设置密码第二次为：");
//                                                    用户第二次输入密码
                                                    if (!s.equals(passWord)) {
                                                        // The flow stops here and no password is sent; the
                                                        // user must start the whole operation again.
                                                        onAccountCodeListener.onFail("00022", "两次输入的支付密码不一致");
                                                    } else {
                                                        // On a match, firstCertificatesNo stands where other
                                                        // flows pass the account number, the verified
                                                        // certificate value fills the old-password slot, and
                                                        // firstAccountKey comes last.
                                                        LogUtils.log(context, "用户设置密码设置成功：");

//                                                        调用接口
                                                        requester.setPayPassword(firstCertificatesNo, AccountCode.this.appKey, s, firstCertificates, firstAccountKey, onAccountCodeListener);

                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
//                            证件认证失败
                            onAccountCodeListener.onFail(code, msg);
                        }

                    }

                    // Failures of the certificate request itself are passed through unchanged.
                    public void onFail(String errorCode, String msg) {
                        onAccountCodeListener.onFail(errorCode, msg);
                    }
                });
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Both accountNo and accountKey are required before the request is sent.
     */
    public void queryPayWay(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//       查询可用充值方式
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.queryPayWay(accountNo, accountKey, appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * The requester's argument order differs here: appKey comes before accountKey, unlike most
     * calls in this class, so keep this order if the signature changes.
     */
    public void setPaymentMode(String accountNo, String accountKey, String payWay, OnAccountCodeListener onAccountCodeListener) {
//        设置支付方式
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(payWay) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.setPaymentMode(accountNo, this.appKey, accountKey, payWay, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Same argument and network checks as queryPayWay; the result is delivered only through the
     * listener.
     */
    public void queryBalance(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        查询可用金额
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.queryBalance(accountNo, accountKey, appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * First asks the server whether a pay password exists for certificatesNo. Status "0" leads to
     * setting a password, entered twice, and then withdrawing with it. Any other status asks once
     * for the existing password and withdraws. money is not part of the argument check and is not
     * sent with the withdrawal; it is used only as the link target in the enter-password dialog.
     */
    public void withdrawalsAccount(final String certificatesNo, final String certificatesType, final String accountNo, final String accountType, final String money, final String tcard, final String accountMoblie, final Activity activity, final OnAccountCodeListener onAccountCodeListener) {
//        提现
        if ((!TextUtils.isEmpty(certificatesNo) && !TextUtils.isEmpty(accountMoblie) && !TextUtils.isEmpty(tcard) && !TextUtils.isEmpty(accountType) && !TextUtils.isEmpty(certificatesType) && null != activity) && (!"6".equals(accountType) || !TextUtils.isEmpty(accountNo))) {
            // The check above needs accountNo only when accountType is "6". For example,
            // accountType "6" with an empty accountNo fails with "00011", while accountType "2"
            // with an empty accountNo passes on to here.
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                // The status query uses certificatesNo as the identifier, not accountNo, and its
                // obj is read as the status string.
                this.requester.queryPayPasswordStatus(certificatesNo, this.appKey, new OnAccountCodeListener() {
                    public void onSuccess(String code, String msg, Object obj) {
                        final String payStatus = (String) obj;
                        // A status result other than "00000" sends the server's code and message
                        // to the caller, and no dialog is shown.
                        if ("00000".equals(code)) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    PasswordDialog passwordDialog;
                                    // Only the exact string "0" takes the set-password branch; a
                                    // null status or any other value goes to the enter-password
                                    // dialog.
                                    if ("0".equals(payStatus)) {
//                                        此处表示用户未设置密码
                                        passwordDialog = new PasswordDialog(activity, "请设置支付密码");
                                        passwordDialog.show();
                                        passwordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                            public void onLinkClick() {
                                            }

                                            public void onClose(boolean b) {
                                                LogUtils.log(context, "关闭密码键盘");
                                                onAccountCodeListener.onFail("00021", "取消操作");
                                            }

                                            public void onPasswordInput(String passWord) {
                                                LogUtils.log(context, "用户设置密码第一次为：");
//                                                用户再次输入支付密码确认是否输入正确后再执行下一步
                                                PasswordDialog confirmDialog = new PasswordDialog(activity, "请再次输入密码");
                                                confirmDialog.show();
                                                confirmDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                                    public void onLinkClick() {
                                                    }

                                                    public void onClose(boolean b) {
                                                        LogUtils.log(context, "关闭密码键盘");
                                                        onAccountCodeListener.onFail("00021", "取消操作");
                                                    }

                                                    public void onPasswordInput(String s) {
                                                        LogUtils.log(context, "用户设置密码第二次为：");
//                                                        用户第二次输入密码
                                                        if (!s.equals(passWord)) {
                                                            onAccountCodeListener.onFail("00022", "两次输入的支付密码不一致");
                                                        } else {
                                                            LogUtils.log(context, "用户设置密码输入成功：");
//                                                            这里传空表示为用户第一次设置密码
                                                            requester.setPayPassword(certificatesNo, AccountCode.this.appKey, s, null, tcard, new OnAccountCodeListener() {
                                                                public void onSuccess(String code, String msg, Object obj) {
                                                                    // On "00000" the newly set password s goes straight
                                                                    // into the withdrawal, so the user is not asked for
                                                                    // it a third time.
                                                                    if ("00000".equals(code)) {
//                                                                        支付密码设置成功，开始执行提现方法
                                                                        requester.withdrawalsAccount(certificatesNo, certificatesType, AccountCode.this.appKey, accountNo, accountType, s, tcard, accountMoblie, onAccountCodeListener);

                                                                    } else {
                                                                        // A non-success result from setting the password
                                                                        // ends the flow with the server's own code and
                                                                        // message.
                                                                        onAccountCodeListener.onFail(code, msg);
                                                                    }

                                                                }

                                                                public void onFail(String errorCode, String msg) {
//                                                                    退出本次操作
                                                                    onAccountCodeListener.onFail(errorCode, msg);
                                                                }
                                                            });
                                                        }

                                                    }
                                                });
                                            }
                                        });
                                    } else {
//                                        请输入支付密码
                                        passwordDialog = new PasswordDialog(activity, true, "请输入支付密码");
                                        // Built with the extra boolean argument; it is also the
                                        // only dialog in this class whose onLinkClick does
                                        // anything.
                                        passwordDialog.show();
                                        passwordDialog.setOnPasswordListener(new PasswordDialog.OnPasswordListener() {
                                            public void onLinkClick() {
//                                                通过SchemeUrl跳转
                                                PackageManager packageManager = context.getPackageManager();
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(money));
                                                if (!packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                                                    activity.startActivity(intent);
                                                } else {
                                                    onAccountCodeListener.onFail("00024", "SchemeUrl找不到");
                                                }

                                            }

                                            // Cancelling the existing-password prompt reports
                                            // "00021", and no withdrawal is sent.
                                            public void onClose(boolean b) {
                                                LogUtils.log(context, "关闭密码键盘");
                                                onAccountCodeListener.onFail("00021", "取消操作");
                                            }

                                            // The existing password is sent with the withdrawal at
                                            // once, with no confirmation entry, unlike the
                                            // set-password branch.
                                            public void onPasswordInput(String passWord) {
                                                LogUtils.log(context, "用户密码为：");
//                                                开始执行提现方法
                                                requester.withdrawalsAccount(certificatesNo, certificatesType, AccountCode.this.appKey, accountNo, accountType, passWord, tcard, accountMoblie, onAccountCodeListener);

                                            }
                                        });
                                    }

                                }
                            });
                        } else {
//                            错误码不对，退出本次操作
                            onAccountCodeListener.onFail(code, msg);
                        }

                    }

                    // A failure of the status request itself is passed through unchanged, and no
                    // dialog opens.
                    public void onFail(String errorCode, String msg) {
//                        退出本次操作
                        onAccountCodeListener.onFail(errorCode, msg);
                    }
                });
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * recordNo is required in addition to the account fields and is forwarded after the app key.
     */
    public void bindAlipayNo(String accountNo, String accountKey, String recordNo, OnAccountCodeListener onAccountCodeListener) {
//        绑定支付宝号
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(recordNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.bindAlipayNo(accountNo, accountKey, this.appKey, recordNo, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Needs accountNo and accountKey only; the requester takes accountKey before appKey.
     */
    public void unbindAlipayNo(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        解绑支付宝号
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.unbindAlipayNo(accountNo, accountKey, this.appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Same checks and argument order as unbindAlipayNo; the data arrives only through the
     * listener.
     */
    public void getAlipayInfo(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        获取支付宝信息
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getAlipayInfo(accountNo, accountKey, this.appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Only accountNo, pageNum and pageSize are required. pageSize comes before pageNum in this
     * signature, the reverse of getBalanceDetailList, and the requester call keeps the same order.
     */
    public void getTransactionList(String accountNo, String accountKey, String pageSize, String pageNum, String transType, String contractNo, String condition, OnAccountCodeListener onAccountCodeListener) {
//        获取交易列表
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(pageNum) && !TextUtils.isEmpty(pageSize)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getTransactionList(accountNo, accountKey, this.appKey, pageSize, pageNum, transType, contractNo, condition, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Takes no accountKey; accountNo and transNo are required, and the app key goes between them.
     */
    public void getTransactionDetail(String accountNo, String transNo, OnAccountCodeListener onAccountCodeListener) {
//        获取交易详情
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(transNo)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getTransactionDetail(accountNo, this.appKey, transNo, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * encryBankCardMobile, userName and idCardNo are required along with the account fields, while
     * pageSource and cardPhone may be empty and are forwarded as given.
     */
    public void bindBankCard(String accountNo, String accountKey, String pageSource, String bankCardNo, String cardPhone, String encryBankCardMobile, String userName, String idCardNo, OnAccountCodeListener onAccountCodeListener) {
//        绑卡
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(bankCardNo) && !TextUtils.isEmpty(encryBankCardMobile) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.bindBankCard(accountNo, accountKey, this.appKey, pageSource, bankCardNo, cardPhone, encryBankCardMobile, userName, idCardNo, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Both account fields are required; the list is delivered through the listener.
     */
    public void getBindBankCardList(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        获取绑卡列表
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getBindBankCardList(accountNo, accountKey, this.appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Same checks as getBindBankCardList before the requester call.
     */
    public void getChannelInfo(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        获取渠道信息
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getChannelInfo(accountNo, accountKey, this.appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Only pageSource is required; accountKey may be empty and follows appKey in the requester
     * call. The empty case is tested first here, but the outcome order matches the other methods:
     * "00011" comes before any network check.
     */
    public void getTcardList(String pageSource, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        获取通卡列表
        if (TextUtils.isEmpty(pageSource)) {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        } else {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.getTcardList(pageSource, this.appKey, accountKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        }

    }

    /**
     * rechargeMoney is required, while tCard is forwarded without a check.
     */
    public void rechargeAccountCmb(String accountNo, String accountKey, String rechargeMoney, String tCard, OnAccountCodeListener onAccountCodeListener) {
//        Cmb充值
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeMoney) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.rechargeAccountCmb(accountNo, accountKey, this.appKey, rechargeMoney, tCard, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }
        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }
    }

    /**
     * tcard is forwarded without a check; accountNo and rechargeId are the only required values.
     */
    public void againPaymentCmb(String accountNo, String rechargeId, String tcard, OnAccountCodeListener onAccountCodeListener) {
//        Cmb再次支付
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeId)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.againPaymentCmb(accountNo, this.appKey, rechargeId, tcard, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * withholdOny is forwarded without a check; only the account fields are required.
     */
    public void openWithholdCmb(String accountNo, String accountKey, String withholdOny, OnAccountCodeListener onAccountCodeListener) {
//        开启免密支付
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.openWithholdCmb(accountNo, accountKey, this.appKey, withholdOny, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Unlike the H5 variant, this method does not check whether WeChat is installed before the
     * request.
     */
    public void againPaymentWeiXin(String accountNo, String rechargeId, OnAccountCodeListener onAccountCodeListener) {
//        微信再次支付
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeId)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.againPaymentWeiXin(accountNo, this.appKey, rechargeId, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * The installed-app check comes before the network check. With WeChat missing and no network,
     * for example, the caller gets "00025", not "00001".
     */
    public void againPaymentWeiXinH5(String accountNo, String rechargeId, OnAccountCodeListener onAccountCodeListener) {
//        微信H5再次支付
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeId)) {
            if (CodeUtils.isWeChatInstalled(this.context)) {
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    this.requester.againPaymentWeiXinH5(accountNo, this.appKey, rechargeId, onAccountCodeListener);
                } else {
                    onAccountCodeListener.onFail("00001", "无可用网络");
                }

            } else {
                onAccountCodeListener.onFail("00025", "用户手机没有微信应用");
            }
        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * No WeChat installation check is made here, unlike rechargeAccountWeiXinH5.
     */
    public void rechargeAccountWeiXin(String accountNo, String accountKey, String rechargeMoney, OnAccountCodeListener onAccountCodeListener) {
//        微信充值
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeMoney) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.rechargeAccountWeiXin(accountNo, accountKey, this.appKey, rechargeMoney, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * As in againPaymentWeiXinH5, a missing WeChat app reports "00025" before network availability
     * is tested.
     */
    public void rechargeAccountWeiXinH5(String accountNo, String accountKey, String rechargeMoney, OnAccountCodeListener onAccountCodeListener) {
//        微信H5充值
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(rechargeMoney) && !TextUtils.isEmpty(accountKey)) {
            if (CodeUtils.isWeChatInstalled(this.context)) {
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    this.requester.rechargeAccountWeiXinH5(accountNo, accountKey, this.appKey, rechargeMoney, onAccountCodeListener);
                } else {
                    onAccountCodeListener.onFail("00001", "无可用网络");
                }

            } else {
                onAccountCodeListener.onFail("00025", "用户手机没有微信应用");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }

    /**
     * Needs accountNo and accountKey only; the requester call takes accountKey before appKey.
     */
    public void closeWithhold(String accountNo, String accountKey, OnAccountCodeListener onAccountCodeListener) {
//        关闭免密支付
        if (!TextUtils.isEmpty(accountNo) && !TextUtils.isEmpty(accountKey)) {
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                this.requester.closeWithhold(accountNo, accountKey, this.appKey, onAccountCodeListener);
            } else {
                onAccountCodeListener.onFail("00001", "无可用网络");
            }

        } else {
            onAccountCodeListener.onFail("00011", "传入参数不合法");
        }

    }
}

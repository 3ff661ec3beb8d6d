/*
 * Posts report parameters to a handler made through HandlerProxy, which passes them to
 * ConfigLoader.report. sendResult wraps the params in a message with code 3; the handler stamps
 * the report time when it handles the message, not when it was sent, and drops a message whose
 * params are null.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.veldevia.proxy.customui.HandlerProxy;
import report.ReportParams;

/**
 * 认证核心
 */
public class VerifyCore {
    public ConfigLoader reporter;
    public static VerifyCore instance;
    public Handler handler;

    public VerifyCore() {
        handler = HandlerProxy.newHandler("VerifyCore", new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int code = msg.what;
                // A new ConfigLoader is made for every message, whatever its code.
                reporter = new ConfigLoader();

                if (code == 3) {
                    ReportParams params = (ReportParams) msg.obj;
                    if (params == null) return false;
                    params.setReportTime(System.currentTimeMillis());
                    reporter.report(params);
                }

                return false;
            }
        });
    }

    /**
     * Created on the first call and reused after that.
     */
    public static VerifyCore getInstance() {
        if (instance == null) {
            instance = new VerifyCore();
        }
        return instance;
    }

    public synchronized void sendResult(ReportParams params) {
        Message verifyUpdate = new Message();
        verifyUpdate.obj = params;
        verifyUpdate.what = 3;
        handler.sendMessage(verifyUpdate);
    }
}

package tracking;

import app.core.VerifyCore;
import report.ReportParams;

/** Hands a finished report to VerifyCore, which sends it to the report endpoint. */
public class ReportUploader {
    public static void upload(ReportParams params) {
        VerifyCore.getInstance().sendResult(params);
    }
}

// Stand-in for the Alipay-inside SDK's service (not the real SDK, a billing/card SDK no registry
// serves): every action (auth, card claim, ride code) answers that the Alipay-inside card is not
// opened, with no result.
package com.alipay.android.phone.inside.api.service;

import android.content.Context;

import com.alipay.android.phone.inside.api.model.BaseOpenAuthModel;
import com.alipay.android.phone.inside.api.result.ResultCode;

public class InsideOperationService {
    private static final InsideOperationService INSTANCE = new InsideOperationService();

    public static InsideOperationService getInstance() {
        return INSTANCE;
    }

    public static class OperationResult {
        private final ResultCode code;
        private final String result;

        OperationResult(ResultCode code, String result) {
            this.code = code;
            this.result = result;
        }

        public ResultCode getCode() {
            return code;
        }

        public String getResult() {
            return result;
        }
    }

    /** Runs model's action; called off the main thread, as the SDK requires. */
    public OperationResult startAction(Context context, BaseOpenAuthModel model) {
        return new OperationResult(ResultCode.NOT_OPENED, null);
    }
}

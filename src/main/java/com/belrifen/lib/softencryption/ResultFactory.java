package com.belrifen.lib.softencryption;

import com.belrifen.lib.model.info.ResultDataInfo;

/** Results of the sign-body calls that stop before any data is made. */
public class ResultFactory {
    public ResultDataInfo create(String resultCode, String resultMsg) {
        return new ResultDataInfo(resultCode, resultMsg, null, null);
    }
}

// Stand-in for the ride-code vendor SDK's page of balance records (not the real SDK).
package com.xiaoma.TQR.accountcodelib.model.body;

import com.xiaoma.TQR.accountcodelib.model.info.RechargeAndWithdrawDetailInfo;

import java.util.List;

public class RechargeAndWithdrawBody {
    private List<RechargeAndWithdrawDetailInfo> rechargeInfos;

    public List<RechargeAndWithdrawDetailInfo> getRechargeInfos() {
        return rechargeInfos;
    }

    public void setRechargeInfos(List<RechargeAndWithdrawDetailInfo> rechargeInfos) {
        this.rechargeInfos = rechargeInfos;
    }
}

// A stand-in for the Tencent GDT ad SDK's DownloadConfirmListener (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int type, String info, DownloadConfirmCallBack callBack);
}

// A stand-in for the Tencent GDT ad SDK's DownloadConfirmCallBack (com.qq.e), not the real SDK: the ad network is not reachable here.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}

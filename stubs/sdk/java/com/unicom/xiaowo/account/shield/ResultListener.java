// A stand-in for China Unicom's Wo sign-in SDK (not the real SDK): its result listener.
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String json);
}

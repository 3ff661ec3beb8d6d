package com.fenvolin.common.core;

import android.content.Intent;

/** Receives the result of an activity started through BaseActivity/BaseFragment/ActivityResultHelper. */
public interface ActivityResultCallBack {
    void onActivityResult(int resultCode, Intent data);
}

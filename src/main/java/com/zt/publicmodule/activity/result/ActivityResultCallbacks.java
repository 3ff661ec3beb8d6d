package com.zt.publicmodule.activity.result;

import android.content.Intent;

/** Callbacks that the base screens keep by request code until the started screen answers. */
public class ActivityResultCallbacks {

    public interface ActivityResultCallback {
        void onResult(int resultCode, Intent data);
    }
}

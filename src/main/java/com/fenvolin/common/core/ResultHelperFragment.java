package com.fenvolin.common.core;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

/** Headless fragment that starts an activity for a plain Activity and hands its result to the callback. */
public class ResultHelperFragment extends Fragment {
    private final SparseArray<ActivityResultCallBack> mCallBacks = new SparseArray<>();
    private int mNextCode = 1;

    public void startActivityForResult(Intent intent, ActivityResultCallBack callBack) {
        int requestCode = mNextCode++;
        mCallBacks.put(requestCode, callBack);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallBack callBack = mCallBacks.get(requestCode);
        mCallBacks.remove(requestCode);
        if (callBack != null) {
            callBack.onActivityResult(resultCode, data);
        }
    }
}

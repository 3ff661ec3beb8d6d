package com.veldevia.proxy.yjyz.callback;

import android.view.View;

/** Click on a view that the app added to the one-tap auth page. */
public interface CustomViewClickListener {
    void onClick(View view);
}

/*
 * Empty launch screen that only runs the setup inherited from BaseResourcesActivity and adds
 * nothing of its own.
 */
package com.fenvolin.xiaomaBus.ui;

import android.os.Bundle;

import com.zt.publicmodule.core.ui.BaseResourcesActivity;

public class LaunchActivity extends BaseResourcesActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

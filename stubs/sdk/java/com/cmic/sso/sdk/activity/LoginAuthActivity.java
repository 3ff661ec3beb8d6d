// A stand-in for China Mobile's one-key sign-in SDK (not the real SDK): the SDK's auth activity, a
// plain Activity (the real one draws the carrier's page). "n" is the SDK's open-page counter.
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class LoginAuthActivity extends Activity implements View.OnClickListener {
    protected int n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n++;
    }

    @Override
    public void onClick(View view) {
    }
}

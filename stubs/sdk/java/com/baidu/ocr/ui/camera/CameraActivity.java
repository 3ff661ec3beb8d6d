// Stand-in for Baidu's OCR camera screen (not the real SDK): there is no camera here, so it
// closes at once with RESULT_CANCELED and no picture.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

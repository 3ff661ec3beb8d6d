/*
 * Shows a city-selection screen titled "choose city"; taps on the current-city text go to
 * CurrentCityClickListener, which is handed this activity.
 */
package com.fenvolin.bus.homemodule.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.fenvolin.bus.homemodule.R;
import com.zt.publicmodule.core.ui.BaseActivity;

public class SelectCityActivity extends BaseActivity {
    private TextView currentCityText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithTitle(R.layout.activity_select_city,false);
        setTitleText("选择城市");
        currentCityText = findViewById(R.id.current_city);
        currentCityText.setOnClickListener(new CurrentCityClickListener(this));
    }
}

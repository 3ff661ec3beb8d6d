package com.zt.paymodule.activity;

import android.view.View;

/**
 * Title-bar clicks of BasePayActivity. Back closes the screen; save and the right text run the
 * screen's secondary action (result code 2). The default title bar's right text is the screen's
 * ActionListener's when one is set.
 */
class TitleBackClickListener implements View.OnClickListener {
    private final BasePayActivity host;

    TitleBackClickListener(BasePayActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}

class TitleSaveClickListener implements View.OnClickListener {
    private final BasePayActivity host;

    TitleSaveClickListener(BasePayActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onSecondaryResult(2);
    }
}

class TitleRightTextClickListener extends TitleSaveClickListener {
    private final BasePayActivity host;

    TitleRightTextClickListener(BasePayActivity host) {
        super(host);
        this.host = host;
    }

    /** The right text is the screen's ActionListener's where one is set (e.g. a balance's "明细"). */
    @Override
    public void onClick(View v) {
        if (host.listener != null) {
            host.listener.onAction();
        } else {
            super.onClick(v);
        }
    }
}

class DefaultTitleBackClickListener implements View.OnClickListener {
    private final BasePayActivity host;

    DefaultTitleBackClickListener(BasePayActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}

class DefaultTitleSaveClickListener implements View.OnClickListener {
    private final BasePayActivity host;

    DefaultTitleSaveClickListener(BasePayActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onSecondaryResult(2);
    }
}

class DefaultTitleRightTextClickListener extends DefaultTitleSaveClickListener {
    private final BasePayActivity host;

    DefaultTitleRightTextClickListener(BasePayActivity host) {
        super(host);
        this.host = host;
    }

    /** The right text is the screen's ActionListener's where one is set (the gold card's balance "明细"). */
    @Override
    public void onClick(View v) {
        if (host.listener != null) {
            host.listener.onAction();
        } else {
            super.onClick(v);
        }
    }
}

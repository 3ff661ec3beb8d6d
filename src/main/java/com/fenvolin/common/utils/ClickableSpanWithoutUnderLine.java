/*
 * Base for clickable text spans drawn without an underline; subclasses still supply the click
 * handling.
 */
package com.fenvolin.common.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * 去掉文字下划线
 */
public abstract class ClickableSpanWithoutUnderLine extends ClickableSpan {
    
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The superclass turns the underline on, so it must run before the underline is switched
        // off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

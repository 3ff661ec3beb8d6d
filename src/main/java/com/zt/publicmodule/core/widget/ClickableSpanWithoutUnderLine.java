/*
 * A clickable text span that keeps the default link drawing but turns the underline off;
 * subclasses supply onClick.
 */
package com.zt.publicmodule.core.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ClickableSpanWithoutUnderLine extends ClickableSpan {  
  
    @Override  
    public void updateDrawState(TextPaint textPaint) {  
        super.updateDrawState(textPaint);  
        textPaint.setUnderlineText(false);
    }  
  
}

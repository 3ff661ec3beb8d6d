/*
 * Blends two packed ARGB colors by a fraction, for example to step a color through an animation.
 */
package com.fenvolin.common.utils;

import android.graphics.Color;

public final class ColorUtil {

    public static final ColorUtil INSTANCE = new ColorUtil();

    private ColorUtil() {

    }

    // Linear interpolation of each ARGB channel by fraction
    public final int getCurrentColor(float fraction, int startColor, int endColor) {
        int startRed = Color.red(startColor);
        int startBlue = Color.blue(startColor);
        int startGreen = Color.green(startColor);
        int alpha = Color.alpha(startColor);
        int endRed = Color.red(endColor);
        int endBlue = Color.blue(endColor);
        int endGreen = Color.green(endColor);
        int endAlpha = Color.alpha(endColor);
        // Each channel is start plus fraction times the difference, truncated to int; with
        // fraction 0.5, alpha 0 to 255 gives 0 + 0.5 * 255 = 127.5, stored as 127. Fraction 0
        // reproduces the start color and 1 the end color.
        int currentAlpha = (int) (alpha + fraction * (float) (endAlpha - alpha));
        int currentRed = (int) (startRed + fraction * (float) (endRed - startRed));
        int currentGreen = (int) (startGreen + fraction * (float) (endGreen - startGreen));
        int currentBlue = (int) (startBlue + fraction * (float) (endBlue - startBlue));
        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue);
    }
}

// A stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by Maven Central): plain views, called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineHeight, lineWidth, roundRadius, xOffset, yOffset;
    private Interpolator startInterpolator, endInterpolator;
    private List<Integer> colors;
    private int selected;

    public LinePagerIndicator(Context context) { super(context); }

    public int getMode() { return mode; }
    public void setMode(int m) { mode = m; }
    public float getLineHeight() { return lineHeight; }
    public void setLineHeight(float h) { lineHeight = h; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float w) { lineWidth = w; }
    public float getRoundRadius() { return roundRadius; }
    public void setRoundRadius(float r) { roundRadius = r; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float x) { xOffset = x; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float y) { yOffset = y; }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator i) { startInterpolator = i; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator i) { endInterpolator = i; }
    public List<Integer> getColors() { return colors; }
    public void setColors(Integer... c) { colors = Arrays.asList(c); }
    public int getSelectedIndex() { return selected; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { selected = position; }

    @Override
    public void onPageScrollStateChanged(int state) { }
}

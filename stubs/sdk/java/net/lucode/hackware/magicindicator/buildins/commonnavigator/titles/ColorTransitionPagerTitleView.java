// A stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by Maven Central): plain views, called members only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** Takes the selected colour when selected and the normal one otherwise (no colour blending here). */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) { super(context); }
}

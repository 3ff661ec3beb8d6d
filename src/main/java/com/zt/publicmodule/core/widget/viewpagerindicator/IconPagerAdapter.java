package com.zt.publicmodule.core.widget.viewpagerindicator;

/** A pager adapter that gives each page an icon for IconPageIndicator. */
public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}

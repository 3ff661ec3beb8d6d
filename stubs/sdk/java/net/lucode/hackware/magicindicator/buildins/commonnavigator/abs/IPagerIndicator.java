// Stand-in for MagicIndicator's indicator interface (not the real library): told the bounds of the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onTitleSelected(int left, int right);
}

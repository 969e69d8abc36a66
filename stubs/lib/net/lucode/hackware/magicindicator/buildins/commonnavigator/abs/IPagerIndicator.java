// Stand-in for MagicIndicator's IPagerIndicator (not served): a view drawn under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}

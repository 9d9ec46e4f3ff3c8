// Stand-in for the ViewPagerIndicator library (com.zhpan.indicator), which no registry serves.
package com.zhpan.indicator.base;

/**
 * What a banner tells its indicator: how many pages there are and which one is selected.
 */
public interface IIndicator {

    void setPageSize(int pageSize);

    void onPageSelected(int position);
}

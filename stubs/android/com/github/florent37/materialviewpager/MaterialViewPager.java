// Stand-in for the MaterialViewPager library (not served here), written from what this app needs
// of it: a header band above a ViewPager with its tab strip. Lists registered through
// MaterialViewPagerHelper slide the header up as they scroll; the placeholder row that
// RecyclerViewMaterialAdapter puts ahead of their cards is as tall as the header.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialViewPager extends FrameLayout {

    static final String TAG = "MaterialViewPager";
    private static final int HEADER_HEIGHT_DP = 96;
    private static final int TABS_HEIGHT_DP = 40;

    private final ViewPager viewPager;
    private final View header;

    public MaterialViewPager(Context context) {
        super(context);
        setTag(TAG);
        viewPager = new ViewPager(context);
        // A fixed id, as the library's layout gives it, so that a recreated activity gets its pages back.
        viewPager.setId(0x0f000001);
        PagerTabStrip tabStrip = new PagerTabStrip(context);
        tabStrip.setBackgroundColor(0xFF283593);
        tabStrip.setTextColor(Color.WHITE);
        tabStrip.setTabIndicatorColor(Color.WHITE);
        ViewPager.LayoutParams tabsParams = new ViewPager.LayoutParams();
        tabsParams.height = dp(context, TABS_HEIGHT_DP);
        tabsParams.gravity = Gravity.TOP;
        viewPager.addView(tabStrip, tabsParams);
        addView(viewPager);

        // The header lies over the top of the pages, below the tabs, and is clipped by its box as
        // it slides up.
        header = new View(context);
        header.setBackgroundColor(0xFF7986CB);
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight(context)));
        LayoutParams boxParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight(context));
        boxParams.topMargin = dp(context, TABS_HEIGHT_DP);
        addView(headerBox, boxParams);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Moves the header up by as much as a list has scrolled, until it is out of sight. */
    void onListScrolled(int scrollOffset) {
        header.setTranslationY(-Math.min(scrollOffset, header.getHeight()));
    }

    public static int headerHeight(Context context) {
        return dp(context, HEADER_HEIGHT_DP);
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the MaterialViewPager library (not served here): ties a list's scrolling to the
// header of the activity's MaterialViewPager.
package com.github.florent37.materialviewpager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

public class MaterialViewPagerHelper {

    /** The given listener, when not null, is handed the list's scrolling too. */
    public static void registerRecyclerView(Activity activity, RecyclerView recyclerView,
                                            RecyclerView.OnScrollListener onScrollListener) {
        final MaterialViewPager materialViewPager =
                activity.getWindow().getDecorView().findViewWithTag(MaterialViewPager.TAG);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                materialViewPager.onListScrolled(recyclerView.computeVerticalScrollOffset());
            }
        });
        if (onScrollListener != null) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }
}

/*
 * The launcher screen, built in code. A MaterialViewPager becomes the content view, and its
 * ViewPager gets a FragmentStatePagerAdapter whose page count and titles come from R.array.tabs.
 * Position 0 is the categories tab, 1 is recent, and every other position is favorites, so a
 * longer array would repeat the favorites tab.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.github.florent37.materialviewpager.MaterialViewPager;

/**
 * The launcher: the categories, recent and favorites tabs in a MaterialViewPager.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialViewPager materialViewPager = new MaterialViewPager(this);
        // The pager is the content view's only child, which AppTestBase.pager relies on to find
        // it.
        setContentView(materialViewPager);

        final String[] titles = getResources().getStringArray(R.array.tabs);
        materialViewPager.getViewPager().setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return RecyclerViewFragmentCategory.newInstance(position);
                    case 1:
                        return RecyclerViewFragmentRecent.newInstance(position);
                    default:
                        return RecyclerViewFragmentFavorites.newInstance(position);
                }
            }

            @Override
            public int getCount() {
                // The count follows the array, not the switch; with the three titles the tests
                // assert, positions 0 to 2 map one to one.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}

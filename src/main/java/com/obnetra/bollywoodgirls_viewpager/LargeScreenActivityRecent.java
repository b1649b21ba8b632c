package com.obnetra.bollywoodgirls_viewpager;

/**
 * The large view opened from the recent tab; it works as LargeScreenActivity does.
 */
public class LargeScreenActivityRecent extends LargeScreenActivity {
}

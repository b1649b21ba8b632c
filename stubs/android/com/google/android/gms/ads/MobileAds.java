// Stand-in for the ad service's SDK (com.google.android.gms.ads, not served here): it lets the
// app's code run, and fetches and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Both arguments are ignored here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}

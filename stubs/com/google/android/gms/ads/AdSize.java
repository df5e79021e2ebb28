// Stand-in for the Google Mobile Ads SDK's AdSize (the ad service is not rebuilt): the banner size the app asks for.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** As wide as the screen; 32dp high on a screen up to 400dp high, 50dp up to 720dp, else 90dp. */
    public static final AdSize SMART_BANNER = new AdSize();

    int getHeightInPixels(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        int heightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
        return Math.round(heightDp * density);
    }
}

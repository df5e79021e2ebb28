// Stand-in for the Google Mobile Ads SDK's AdSize (the ad service is not rebuilt): the banner size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}

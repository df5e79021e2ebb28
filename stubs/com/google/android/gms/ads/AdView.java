// Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not rebuilt): a plain View that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("AdView", "banner requested");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}

// Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not rebuilt): an empty View that shows no ad but measures like the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Like a banner: the width it is given and the height of its size, none before a size is set. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                adSize == null ? 0 : adSize.getHeightInPixels(getContext()));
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

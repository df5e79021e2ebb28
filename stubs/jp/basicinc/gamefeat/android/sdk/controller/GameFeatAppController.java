// Stand-in for the GameFeat SDK's controller (the ad service is not rebuilt): logs what the app asks of it.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {

    public void activateGF(Context context, boolean useCustom, boolean useIcon, boolean usePopup) {
        Log.i("GameFeat", "activated");
    }

    public void init(Context context) {
    }

    public void setRefreshInterval(int seconds) {
    }

    public void show(Context context) {
        Log.i("GameFeat", "wall shown");
    }

    public void startIconAd() {
    }

    public void stopIconAd() {
    }
}

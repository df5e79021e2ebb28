/*
 * Holds one interstitial ad shared across the app. prepare_AD builds it and starts loading it, and
 * show displays it only once loading has finished.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AD {
    private  static InterstitialAd interstitial1;
    private  static AdRequest adRequest1;
    private static Activity activity;

    public static void prepare_AD(Activity activity){
        interstitial1 = new InterstitialAd(activity);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        adRequest1 = new AdRequest.Builder().build();
        interstitial1.loadAd(adRequest1);
    }

    /**
     * prepare_AD must have run first, because interstitial1 stays null until then.
     */
    public  static void show(){
        if (interstitial1.isLoaded()) {
            interstitial1.show();
        }
    }
}

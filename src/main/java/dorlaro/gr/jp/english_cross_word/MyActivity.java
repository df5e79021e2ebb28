/*
 * Main activity that hosts every screen in fragment_content, starting with the opening fragment.
 * onCreate prepares the shared AD interstitial, adds a smart banner to mainLayout, and loads a
 * second interstitial used by the Back key. The banner then follows the activity's pause, resume
 * and destroy. onStart sends an analytics screen view, runs the rating prompt check and activates
 * GameFeat; onRestart sends the same screen view.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class MyActivity extends Activity {

    private AdView adView;
    private AdRequest adRequest1;
    private com.google.android.gms.ads.InterstitialAd interstitial1;
    GameFeatAppController gfAppController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before mainLayout is looked up below. AD.prepare_AD then
        // starts loading the interstitial that Check_Answer shows after completions.
        setContentView(R.layout.activity_my);

        //インタースティシャル広告準備
        AD.prepare_AD(this);

        //Admobバナー広告の表示

       adView = new AdView(this);
       // The banner is built in code rather than in the layout, so it is attached to mainLayout
       // and loaded only after the content view exists.
       adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
       adView.setAdSize(AdSize.SMART_BANNER);
       LinearLayout layout = (LinearLayout)findViewById(R.id.mainLayout) ;
       layout.addView(adView);
       AdRequest adRequest = new AdRequest.Builder().build();
       adView.loadAd(adRequest);

        //インタースティシャル広告準備
        interstitial1 = new InterstitialAd(this);
        // This interstitial is separate from the one in AD and is loaded only here in onCreate.
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        adRequest1 = new AdRequest.Builder().build();
        interstitial1.loadAd(adRequest1);

        //GameFeat
        gfAppController = new GameFeatAppController();

        //オープニング用のフラグメントを最初に表示
        if (savedInstanceState == null) {
            // On recreation the FragmentManager restores the current fragment itself, so the
            // opening fragment is added only when savedInstanceState is null; otherwise a second
            // copy would be stacked.
            getFragmentManager().beginTransaction()
                    //フラグメントの追加
                    .add(R.id.fragment_content, Fragment_opening.newInstance())
                    //コミット
                    .commit();
        }

    }

    @Override
    protected void onStart(){
        super.onStart();
        //AnalyticsTracker(Appの分析)
        Tracker t = ((AnalyticsApp) getApplication())
                .getTracker(AnalyticsApp.TrackerName.APP_TRACKER);
        // onRestart sends the same hit and is followed by onStart, so returning to a stopped
        // activity sends the screen view twice.
        t.setScreenName("Main");
        t.send(new HitBuilders.AppViewBuilder().build());


        //AppRater
        //ユーザーに評価を促します。
        RateThisApp.onStart(this);
        RateThisApp.showRateDialogIfNeeded(this);

        //GameFeat
        gfAppController.activateGF(this, false, true, false);

    }

    @Override
    protected void onRestart(){
        super.onRestart();
        //AnalyticsTracker(Appの分析)
        Tracker t = ((AnalyticsApp) getApplication())
                .getTracker(AnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName("Main");
        t.send(new HitBuilders.AppViewBuilder().build());

    }


    //AdMobバナー広告のPauseとResume
    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed only after the activity
        // resumes.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Dialog with a fixed message and two buttons whose handlers are empty, so either button only
     * closes it.
     */
    public static class TestDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setMessage("ダイアログ")
                    .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            return builder.create();
        }
    }


    //AdMobInterstitialの表示
    @Override
    public void onBackPressed() {
        // The ad is shown if it is ready, and normal Back handling then runs whether or not it was
        // shown.
        displayInterstitial_1();
        super.onBackPressed();
    }


    // インタースティシャルの表示
    public void displayInterstitial_1() {
        if (interstitial1.isLoaded()) {
            interstitial1.show();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is logged with its key code and then passed on unchanged.
        Log.v("KeyEvent", "KeyCode = " + event.getKeyCode());

        return super.dispatchKeyEvent(event);
    }

}

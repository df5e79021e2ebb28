/*
 * Text watcher that rescores the whole puzzle after every edit. It counts the fields whose text
 * exactly equals the answer at the same index and shows that share as a percentage. When every
 * answer matches, it plays the success sound and reveals the completion panel found in view. It
 * also advances a saved counter, so the shared interstitial from AD is shown on every third
 * completion.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Check_Answer implements TextWatcher {
    private AdRequest adRequest1;
    private InterstitialAd interstitial1;
    private String[] all_Answer;
    private ArrayList<EditText> list_all_EditText;
    private TextView percentage_textview;
    private View view;
    private Activity activity;
    private int soundId_success;

    /**
     * The success sound id is loaded at construction, so it is ready before the first edit
     * arrives.
     */
    public Check_Answer(ArrayList<EditText> list_all_EditText, String[] all_Answer, TextView percentage_textview, Activity activity, View view){
        this.list_all_EditText = list_all_EditText;
        this.all_Answer = all_Answer;
        this.percentage_textview = percentage_textview;
        this.activity = activity;
        this.view = view;
        soundId_success = Music_Assets.loadSound(activity.getApplicationContext(), R.raw.success);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

            List<Integer> list_match = new ArrayList<>();
            for (int i = 0; i < list_all_EditText.size(); i++) {
                String entered_text = list_all_EditText.get(i).getText().toString();
                String answer_text = all_Answer[i];
                if (entered_text.equals(answer_text)) {
                    list_match.add(i);
                    Log.d("match", String.valueOf(i));
                    percentage_textview.setText("OK");
                }
            }
            // Both counts are floats, so the ratio keeps its fraction: 5 matches of 8 gives 0.625,
            // and truncation shows "62%".
            float size_all_Answer = all_Answer.length;
            float size_entered_Answer = list_match.size();
            int success_percentage = (int) ((size_entered_Answer / size_all_Answer) * 100);
            percentage_textview.setText(String.valueOf(success_percentage) + "%");
            // True only when the number of matched fields equals the number of answers; the branch
            // runs again on every later edit while all fields still match.
            if (size_entered_Answer == size_all_Answer) {
                Music_Assets.playSound(soundId_success);
                LinearLayout success_backgound = (LinearLayout) view.findViewById(R.id.success_background);
                LinearLayout success_backgound_content = (LinearLayout) view.findViewById(R.id.success_background_content);
                TextView textview_complete = (TextView) view.findViewById(R.id.textView_success_background_complete);
                TextView textview_under_award = (TextView) view.findViewById(R.id.textView_success_background_award);
                ImageView award = (ImageView) view.findViewById(R.id.imageView_success_background_award);

                success_backgound.setVisibility(View.VISIBLE);
                success_backgound_content.setVisibility(View.VISIBLE);
                textview_complete.setVisibility(View.VISIBLE);
                textview_under_award.setVisibility(View.VISIBLE);
                textview_under_award.setText("You completed lesson");
                award.setVisibility(View.VISIBLE);
                success_backgound.requestFocus();


                //Admob広告のインタースティシャル広告の表示
                SharedPreferences pref = activity.getSharedPreferences("AD_SUCCESS", Activity.MODE_PRIVATE);
                // The counter lives in private preferences named "AD_SUCCESS", so it carries over
                // between app launches.
                SharedPreferences.Editor editor = pref.edit();
                // Trace: a stored 0 or 1 is bumped to 1 or 2. At 2 the ad is shown, a new one
                // starts loading, and the key is removed so it reads 0 again. Any value above 2 is
                // only reset.
                if (pref.getInt("after_success",0) < 2){
                    Log.d("test", String.valueOf(pref.getInt("after_success",0)));
                    editor.putInt("after_success", pref.getInt("after_success",0) + 1);
                    editor.commit();
                }else if (pref.getInt("after_success",0) == 2){
                    Log.d("test", "3回目");
                    // AD.show reads the interstitial created by AD.prepare_AD, which
                    // MyActivity.onCreate calls, so that must have run first.
                    AD.show();
                    AD.prepare_AD(activity);

                    editor.remove("after_success");
                    editor.commit();
                }else{
                    editor.remove("after_success");
                    editor.commit();
                    Log.d("test", "9more");

                }
            }
        }

}

/*
 * Scores the filled-in fields against the answers and shows the result in the TextView as a
 * truncated whole percentage. Unlike the text watcher, it plays no sound and opens no success
 * panel.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Checkanswer_afterLoad{
    private String[] all_Answer;
    private List<EditText> list_all_EditText;
    private TextView percentage_textview;
    private Activity activity;

    public Checkanswer_afterLoad(ArrayList<EditText> list_all_EditText, String[] all_Answer, TextView percentage_textview, Activity activity){
        this.list_all_EditText = list_all_EditText;
        this.all_Answer = all_Answer;
        this.percentage_textview = percentage_textview;
        this.activity = activity;
    }


    public void check(){
            List<Integer> list_match = new ArrayList<>();
            // all_Answer must have at least as many entries as list_all_EditText, or the index
            // lookup throws.
            for (int i = 0; i < list_all_EditText.size(); i++) {
                String entered_text = list_all_EditText.get(i).getText().toString();
                String answer_text = all_Answer[i];
                if (entered_text.equals(answer_text)) {
                    list_match.add(i);
                    Log.d("match", String.valueOf(i));
                    percentage_textview.setText("OK");
                }
            }
            float size_all_Answer = all_Answer.length;
            float size_entered_Answer = list_match.size();
            // Example: 2 matches of 3 answers gives 0.666..., times 100 is 66.6, cast down to 66,
            // so "66%". An empty answer array gives NaN, which is shown as "0%".
            int success_percentage = (int)((size_entered_Answer / size_all_Answer)*100);
            percentage_textview.setText(String.valueOf(success_percentage) + "%");
    }

}

/*
 * Compares each EditText's text with the answer at the same index and writes the share of exact
 * matches to the given TextView as a whole percentage.
 */
package dorlaro.gr.jp.english_cross_word;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CheckAnswer{
    private String[] all_Answer;
    private List<EditText> list_all_EditText;
    private TextView percentage_textview;


    public CheckAnswer(ArrayList<EditText> list_all_EditText, String[] all_Answer, TextView percentage_textview){
        this.list_all_EditText = list_all_EditText;
        this.all_Answer = all_Answer;
        this.percentage_textview = percentage_textview;
    }


    public void check(){
            List<Integer> list_match = new ArrayList<>();
            // all_Answer needs at least as many entries as there are EditTexts, or the index
            // lookup throws; surplus answers still count in the denominator.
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
            // The float denominator keeps the ratio fractional: 3 matches of 4 gives 0.75, times
            // 100 and cast gives 75, shown as "75%". With no answers, 0/0f is NaN and the cast
            // gives 0.
            int success_percentage = (int)((list_match.size() / size_all_Answer)*100);
            percentage_textview.setText(String.valueOf(success_percentage) + "%");
    }
}

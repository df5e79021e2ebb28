/*
 * Highlights one or two words when a given cell gains focus, taking each word's cell list and hint
 * text from an Item_Data. All cells in list_all are first reset to white. The focused colour then
 * goes on target_editText wherever it sits in the word, and every other cell of the word gets the
 * selected-line colour. Which word to show is read back from the cells' ColorDrawable backgrounds,
 * and a loss of focus changes no colours.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class customFocusChangeListener_1 implements View.OnFocusChangeListener
{
    /**
     * The cell that receives the focused colour. Every word loop excludes it by equals(), so the
     * selected-line colour never overwrites it.
     */
    private EditText target_editText;
    private List<EditText> list_first, list_second, list_all;
    private Activity activity;
    /**
     * 1 for the one-word constructor and 2 for the two-word one; list_second and hint_Message2
     * stay null in form 1.
     */
    private int type;
    private TextView hint_TextView;
    private String hint_Message1, hint_Message2;

    public customFocusChangeListener_1(Item_Data item_data, EditText editText, List<EditText> list_all, TextView hint_textView, Activity activity)
    {
        this.list_first = item_data.getEditTexts_list();
        this.list_all = list_all;
        type = 1;
        this.hint_TextView = hint_textView;
        this.hint_Message1 = item_data.getHint_message();
        this.activity = activity;
        target_editText = editText;
    }

    public customFocusChangeListener_1(Item_Data item_data_1, Item_Data item_data_2, EditText editText, List<EditText> list_all, TextView hint_textView, Activity activity)
    {
        this.list_first = item_data_1.getEditTexts_list();
        this.list_second = item_data_2.getEditTexts_list();
        this.list_all = list_all;
        type = 2;
        this.hint_TextView = hint_textView;
        this.hint_Message1 = item_data_1.getHint_message();
        this.hint_Message2 = item_data_2.getHint_message();
        this.activity = activity;
        target_editText = editText;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // On focus gain and loss alike, a non-empty target gets its caret after the first
        // character; a length of at least 1 keeps index 1 in range.
        if(target_editText.getText().length()!=0)
        {
            target_editText.setSelection(1);
        }
        if (type == 1)
        {
            // A white target is not part of the current highlight, so the word is drawn from
            // scratch. A target already in the focused colour matches neither branch and is left
            // alone.
            if (hasFocus && Color.WHITE == ((ColorDrawable) target_editText.getBackground()).getColor())
            {
                for (int i = 0; i < list_all.size(); i++)
                    list_all.get(i).setBackgroundColor(Color.WHITE);

               target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                // The equals() check skips the target, so it keeps the focused colour just set.
                for (int i = 0; i < list_first.size(); i++)
                    if(!target_editText.equals(list_first.get(i)))
                        list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));

                hint_TextView.setText(hint_Message1);
            }

            else if(hasFocus&&activity.getResources().getColor(R.color.grid_item_selected_line)==((ColorDrawable)target_editText.getBackground()).getColor())
            {
                // Same repaint, for a target currently shown in the selected-line colour.
                for (int i = 0; i < list_all.size(); i++)
                {
                    list_all.get(i).setBackgroundColor(Color.WHITE);
                }
                target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for (int i = 0; i < list_first.size(); i++)
                {
                    if(!target_editText.equals(list_first.get(i)))
                        list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                hint_TextView.setText(hint_Message1);
            }
        }
        else if(type==2)
        {
            // Two-word form: a white target always picks the first word.
            if(hasFocus&&Color.WHITE==((ColorDrawable)target_editText.getBackground()).getColor())
            {
                for (int i = 0; i < list_all.size(); i++)
                {
                    list_all.get(i).setBackgroundColor(Color.WHITE);
                }
                target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for (int i = 0; i < list_first.size(); i++)
                {
                    if(!target_editText.equals(list_first.get(i)))
                        list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                hint_TextView.setText(hint_Message1);
            }
            else if(hasFocus&&
                    (activity.getResources().getColor(R.color.grid_item_focused)==((ColorDrawable)target_editText.getBackground()).getColor()||
                            activity.getResources().getColor(R.color.grid_item_selected_line)==((ColorDrawable)target_editText.getBackground()).getColor()))
            {
                // flag tells which word is currently highlighted: 1 = first, 2 = second
                int flag = 0;
                // Both scans skip the target, since its own colour says nothing about which word
                // holds the highlight. The second scan runs last, so flag is 2 when both words
                // have selected-line cells. It stays 0 when neither has, and then nothing is
                // repainted.
                for (int i = 0; i < list_first.size(); i++)
                    if (!target_editText.equals(list_first.get(i)))
                        if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable) list_first.get(i).getBackground()).getColor())
                            flag = 1;

                for (int i = 0; i < list_second.size(); i++)
                    if (!target_editText.equals(list_second.get(i)))
                        if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable) list_second.get(i).getBackground()).getColor())
                            flag = 2;

                // The highlighted word keeps the highlight while the focused colour moves to this
                // cell. For example, if a cell of the first word other than the target is
                // selected-line, flag is 1, the first word is redrawn around the target, and hint
                // 1 is shown.
                if (flag == 1)
                {
                    for (int i = 0; i < list_all.size(); i++)
                        list_all.get(i).setBackgroundColor(Color.WHITE);
                    target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    for (int i = 0; i < list_first.size(); i++)
                    {
                        if(!target_editText.equals(list_first.get(i)))
                            list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                    }
                    hint_TextView.setText(hint_Message1);
                }
                else if (flag == 2)
                {
                    for (int i = 0; i < list_all.size(); i++)
                    {
                        list_all.get(i).setBackgroundColor(Color.WHITE);
                    }
                    target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    // Only the second word's cells get the selected-line colour here, again
                    // excluding the target.
                    for (int i = 0; i < list_second.size(); i++)
                    {
                        if(!target_editText.equals(list_second.get(i)))
                            list_second.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                    }
                    hint_TextView.setText(hint_Message2);
                }
            }
        }
    }
}

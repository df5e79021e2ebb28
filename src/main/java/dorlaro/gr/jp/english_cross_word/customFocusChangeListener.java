/*
 * When a cell gains focus, this listener highlights a word whose first cell is element 0 of its
 * list. Every cell in list_all is reset to white, that first cell gets the focused colour, the
 * rest of the word gets the selected-line colour, and the word's hint is shown. The one-word form
 * always picks list_first. When the first cell is already coloured, the two-word form keeps
 * whichever word already holds selected-line cells. All state lives in the cells' backgrounds,
 * which must be ColorDrawable for the casts to work, and losing focus changes no colours.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class customFocusChangeListener implements View.OnFocusChangeListener
{
    /**
     * list_all holds every cell to clear before a new highlight; list_second is set only by the
     * two-word constructor and stays null otherwise.
     */
    private List<EditText> list_first, list_all, list_second;
    private Activity activity;
    /**
     * 1 or 2, fixed by the constructor used.
     */
    private int type;
    private TextView hint_TextView;
    private String hint_Message1, hint_Message2;

    public customFocusChangeListener(List<EditText> list_first, List<EditText> list_all, TextView hint_textView, String hint_message1, Activity activity)
    {
        this.list_first = list_first;
        this.list_all = list_all;
        type = 1;
        this.hint_TextView = hint_textView;
        this.hint_Message1 = hint_message1;
        this.activity = activity;
    }

    public customFocusChangeListener(List<EditText> list_first, List<EditText> list_second, List<EditText> list_all, TextView hint_textView, String hint_message1, String hint_message2, Activity activity)
    {
        this.list_first = list_first;
        this.list_second = list_second;
        this.list_all = list_all;
        type = 2;
        this.hint_TextView = hint_textView;
        this.hint_Message1 = hint_message1;
        this.hint_Message2 = hint_message2;
        this.activity = activity;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // This runs on focus gain and loss alike. When the first cell has text, the caret goes
        // after its first character; setSelection(1) stays in range because the length is at least
        // 1.
        if(list_first.get(0).getText().length()!=0)
        {
            list_first.get(0).setSelection(1);
        }
        if (type == 1)
        {
            // A white first cell means the word is not highlighted yet. If the first cell already
            // has the focused colour, neither branch runs and the colours stay as they are.
            if (hasFocus && Color.WHITE == ((ColorDrawable) list_first.get(0).getBackground()).getColor())
            {
                for (int i = 0; i < list_all.size(); i++)
                    list_all.get(i).setBackgroundColor(Color.WHITE);

                list_first.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for (int i = 1; i < list_first.size(); i++)
                {
                    list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                hint_TextView.setText(hint_Message1);
            }

            else if(hasFocus&&activity.getResources().getColor(R.color.grid_item_selected_line)==((ColorDrawable)list_first.get(0).getBackground()).getColor())
            {
                // Same repaint as above, for a first cell left in the selected-line colour.
                for (int i = 0; i < list_all.size(); i++)
                {
                    list_all.get(i).setBackgroundColor(Color.WHITE);
                }
                list_first.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for (int i = 1; i < list_first.size(); i++)
                {
                    list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                hint_TextView.setText(hint_Message1);
            }
        }
        else if(type==2)
        {
            // Two-word form: a white first cell always selects the first word.
            if(hasFocus&&Color.WHITE==((ColorDrawable)list_first.get(0).getBackground()).getColor())
            {
                for (int i = 0; i < list_all.size(); i++)
                {
                    list_all.get(i).setBackgroundColor(Color.WHITE);
                }
                list_first.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for (int i = 1; i < list_first.size(); i++)
                {
                    list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                hint_TextView.setText(hint_Message1);
            }
            else if(hasFocus&&
                    (activity.getResources().getColor(R.color.grid_item_focused)==((ColorDrawable)list_first.get(0).getBackground()).getColor()||
                     activity.getResources().getColor(R.color.grid_item_selected_line)==((ColorDrawable)list_first.get(0).getBackground()).getColor()))
            {
                // flag tells which word is currently highlighted: 1 = first, 2 = second
                int flag = 0;
                // The scan starts at index 1 so that cell 0, which may hold the focused colour,
                // does not count. If both words show selected-line cells, the second loop runs
                // last and flag is 2; if neither does, flag stays 0 and nothing is repainted.
                for (int i = 1; i < list_first.size(); i++)
                    if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable) list_first.get(i).getBackground()).getColor())
                        flag = 1;

                for (int i = 1; i < list_second.size(); i++)
                    if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable) list_second.get(i).getBackground()).getColor())
                        flag = 2;

                // Refocusing keeps the word already highlighted instead of switching. For example,
                // with cells 1 onward of the second word in the selected-line colour, flag is 2,
                // and the second word is redrawn with its own cell 0 focused and hint 2 shown.
                if (flag == 1)
                {
                    for (int i = 0; i < list_all.size(); i++)
                        list_all.get(i).setBackgroundColor(Color.WHITE);
                    list_first.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    for (int i = 1; i < list_first.size(); i++)
                    {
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
                    list_second.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    for (int i = 1; i < list_second.size(); i++)
                    {
                        list_second.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                    }
                    hint_TextView.setText(hint_Message2);
                }
            }
        }
    }
}

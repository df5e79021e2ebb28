/*
 * Handles a tap on one cell that two words share, each given as an Item_Data: it plays a click
 * sound and hands the highlight from the word now highlighted to the other one, showing that
 * word's hint. The current word is read back from the cells' background colours, so the colours
 * set earlier are the only state it consults.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class customClickListener_1 implements View.OnClickListener
{
    private List<EditText> list_first, list_second;
    private EditText target_editText;
    private Activity activity;
    private TextView hint_TextView;
    private String hint_Message1, hint_Message2;
    private int soundId_click;

    public customClickListener_1(Item_Data item_data_1, Item_Data item_data_2, EditText editText, TextView hint_textView, Activity activity)
    {
        this.list_first = item_data_1.getEditTexts_list();
        this.list_second = item_data_2.getEditTexts_list();
        this.hint_TextView = hint_textView;
        this.hint_Message1 = item_data_1.getHint_message();
        this.hint_Message2 = item_data_2.getHint_message();
        this.activity = activity;
        target_editText = editText;

        soundId_click = Music_Assets.loadSound(activity.getApplicationContext(), R.raw.item_click);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    @Override
    public void onClick(View v)
    {
        v.setSoundEffectsEnabled(false);
        Music_Assets.playSound(soundId_click);

        // flag tells which word is currently highlighted: 1 = first, 2 = second
        int flag = 0;
        // Every cell except the tapped one is checked, and a cell in the selected-line colour
        // marks its word. The second list is scanned after the first, so if both have such cells
        // flag ends at 2; if neither has, flag stays 0 and the tap only plays the sound.
        for (int i = 0; i < list_first.size(); i++)
        {
            if (!target_editText.equals(list_first.get(i)))
                if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable) list_first.get(i).getBackground()).getColor())
                    flag = 1;
        }

        for (int i = 0; i < list_second.size(); i++)
        {
            if (!target_editText.equals(list_second.get(i)))
                if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable) list_second.get(i).getBackground()).getColor())
                    flag = 2;
        }

        // For example, with the first word highlighted, flag is 1, so the second word turns
        // selected-line, the first turns white, and hint 2 is shown.
        if (flag == 1)
        {
            for (int i = 0; i < list_second.size(); i++)
                list_second.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
            for (int i = 0; i < list_first.size(); i++)
                list_first.get(i).setBackgroundColor(Color.WHITE);
            // The tapped cell is painted last, so the focused colour overrides whatever the list
            // loops just gave it.
            target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));

            hint_TextView.setText(hint_Message2);
        }
        else if (flag == 2)
        {
            for (int i = 0; i < list_first.size(); i++)
                list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));

            for (int i = 0; i < list_second.size(); i++)
                list_second.get(i).setBackgroundColor(Color.WHITE);

            // Same ordering as above: the target's focused colour must come after the list loops.
            target_editText.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));

            hint_TextView.setText(hint_Message1);
        }
    }
}

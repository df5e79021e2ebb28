/*
 * Plays a click sound on each tap and, in the two-list form, moves the highlight between two words
 * held as lists of EditText cells. The background colour of each cell is the only record of which
 * word is active. The one-list constructor only stores its list, so its clicks reach the sound
 * call and nothing else.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class customClickListener implements View.OnClickListener
{
    private List<EditText> list_first, list_second;
    private Activity activity;
    /**
     * 1 for the one-list constructor and 2 for the two-list one; onClick branches on it.
     */
    private int type;
    private TextView hint_TextView;
    private String hint_Message1, hint_Message2;
    private int soundId_click;

    public customClickListener(List<EditText> list_first)
    {
        this.list_first = list_first;
        type = 1;
    }

    public customClickListener(List<EditText> list_first, List<EditText> list_second, TextView hint_textView, String hint_message1, String hint_message2, Activity activity)
    {
        this.list_first = list_first;
        this.list_second = list_second;
        this.type = 2;
        this.hint_TextView = hint_textView;
        this.hint_Message1 = hint_message1;
        this.hint_Message2 = hint_message2;
        this.activity = activity;

        // The sound is loaded once here and reused on every click; the one-list form never sets
        // this field, so it keeps the default 0.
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
        // For the two-list form, turns off the framework click sound for this view, so on later
        // taps only the sound below is heard.
        if(type==2)
        {
            v.setSoundEffectsEnabled(false);
        }
        Music_Assets.playSound(soundId_click);
        if(type==1)
        {

        }
        else if(type==2)
        {
            // Switch the highlighted line to whichever of the two words is not highlighted yet
            if(Color.WHITE==((ColorDrawable)list_first.get(1).getBackground()).getColor())
            {
                // Reached when cell 1 of the first list is white: the first word takes the
                // highlight, the second list from index 1 is cleared, and hint 1 is shown. Both
                // lists need at least two cells with ColorDrawable backgrounds, or get(1) or the
                // cast throws.
                list_first.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for(int i=1;i<list_first.size();i++)
                {
                    list_first.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                for(int i=1;i<list_second.size();i++)
                {
                    list_second.get(i).setBackgroundColor(Color.WHITE);
                }
                hint_TextView.setText(hint_Message1);
            }
            else if(Color.WHITE==((ColorDrawable)list_second.get(1).getBackground()).getColor())
            {
                // Otherwise, if cell 1 of the second list is white, the second word takes the
                // highlight; if neither is white, nothing is recoloured. Cell 0 of the first list
                // gets the focused colour in both branches.
                list_first.get(0).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                for(int i=1;i<list_second.size();i++)
                {
                    list_second.get(i).setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                }
                for(int i=1;i<list_first.size();i++)
                {
                    list_first.get(i).setBackgroundColor(Color.WHITE);
                }
                hint_TextView.setText(hint_Message2);
            }
        }
    }
}

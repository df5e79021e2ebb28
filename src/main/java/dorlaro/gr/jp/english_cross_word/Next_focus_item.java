/*
 * Text watcher that, once a cell holds text, moves focus from editText_now to a neighbor. It picks
 * editText1 when its background has the selected-line color; otherwise, with two neighbors, it
 * picks editText2. The chosen neighbor is painted the focused color and the cell left behind gets
 * the selected-line color. Each instance loads the item-entered sound and plays it on every edit.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class Next_focus_item implements  TextWatcher{
    private EditText editText1;
    private EditText editText2;
    private EditText editText_now;
    /**
     * 1 when only editText1 was given and 2 when editText2 was given too; afterTextChanged
     * branches on this value.
     */
    private int type;
    private int soundId_item_change;
    private Activity activity;

    public Next_focus_item(EditText editText_now, EditText editText1, Activity activity){
         this.editText_now = editText_now;
         this.editText1 = editText1;
         type = 1;
         this.activity = activity;
        soundId_item_change = Music_Assets.loadSound(activity.getApplicationContext(), R.raw.item_entered);
    }

    public Next_focus_item(EditText editText_now, EditText editText1, EditText editText2, Activity activity){
        this.editText_now = editText_now;
        this.editText1 = editText1;
        this.editText2 = editText2;
        type = 2;
        this.activity = activity;
        soundId_item_change = Music_Assets.loadSound(activity.getApplicationContext(), R.raw.item_entered);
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
        // The sound plays on every change, deletions included, because it comes before the length
        // check.
        Music_Assets.playSound(soundId_item_change);
        // Only a non-empty field moves focus; clearing a cell leaves focus where it is.
        if (s.length() != 0){
            if (type == 2){
                // editText1's background must be a ColorDrawable, or this cast throws. If
                // editText1 has the selected-line color it is chosen; otherwise editText2 is
                // chosen, whatever its color.
                if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable)editText1.getBackground()).getColor()){
                    editText1.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    editText_now.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                    editText1.requestFocus();
                    // setSelection(1) puts the cursor after the existing first character; the
                    // length check keeps that index inside the text.
                    if (editText1.getText().length() != 0) {
                        editText1.setSelection(1);
                    }

                }else {
                    editText2.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    editText_now.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                    editText2.requestFocus();
                    if (editText2.getText().length() != 0){
                        editText2.setSelection(1);
                    }
                }
            }else if (type == 1){
                // With one neighbor, focus moves only when that neighbor has the selected-line
                // color; otherwise the cursor stays in the current cell.
                if (activity.getResources().getColor(R.color.grid_item_selected_line) == ((ColorDrawable)editText1.getBackground()).getColor()){
                    editText1.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_focused));
                    editText_now.setBackgroundColor(activity.getResources().getColor(R.color.grid_item_selected_line));
                    editText1.requestFocus();
                  if (editText1.getText().length() != 0){
                      editText1.setSelection(1);
                  }
                }
            }
        }
    }
}

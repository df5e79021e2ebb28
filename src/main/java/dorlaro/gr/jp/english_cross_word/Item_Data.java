/*
 * Plain holder that pairs a list of EditTexts with a hint message. Both stay null until their
 * setters are called, and the getter returns the stored list itself.
 */
package dorlaro.gr.jp.english_cross_word;

import android.widget.EditText;

import java.util.List;

public class Item_Data {

    private List<EditText> editTexts_list;
    private String hint_message;

    public Item_Data(){

    }

    public List<EditText> getEditTexts_list() {
        return editTexts_list;
    }

    public void setEditTexts_list(List<EditText> editTexts_list) {
        this.editTexts_list = editTexts_list;
    }

    public String getHint_message() {
        return hint_message;
    }

    public void setHint_message(String hint_message) {
        this.hint_message = hint_message;
    }
}

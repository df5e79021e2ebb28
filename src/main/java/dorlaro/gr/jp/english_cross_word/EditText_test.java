/*
 * EditText subclass that has only a Context constructor, so it can only be created from code.
 */
package dorlaro.gr.jp.english_cross_word;

import android.content.Context;
import android.widget.EditText;

public class EditText_test extends EditText {


    public EditText_test(Context context) {
        super(context);
    }
}

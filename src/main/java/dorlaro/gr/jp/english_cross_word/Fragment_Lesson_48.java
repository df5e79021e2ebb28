/*
 * Runs one crossword lesson: forty EditText cells, each in one or two of fourteen words, are
 * filled from an on-screen flick keyboard whose keys turn a press-and-drag into a DEL plus letter
 * key event sent to the focused cell. onCreate reads the cells' saved contents from an app-private
 * file. onCreateView wires hints, answer checks and auto-advance onto the cells, restores those
 * contents, then builds the keyboard. onPause writes the contents back and stores the progress
 * label's percentage in shared preferences. The keyboard listeners share the touch fields, and the
 * cell list's order ties each cell to its answer letter and saved character.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * All behaviour beyond the lifecycle callbacks lives in listeners created inside onCreateView, and
 * those listeners work on the fragment's fields rather than on copies of their own. onPause uses
 * list_all_editText, activity and percentage_textView, so it relies on onCreateView having run
 * first. The callbacks arrive as onCreate, onCreateView, onResume and later onPause, which is the
 * order in which the saved-answer string is read, applied and rewritten.
 */
public class Fragment_Lesson_48 extends Fragment {

    /**
     * Touch coordinates in pixels, relative to the key being pressed. firstTouch* are set on each
     * ACTION_DOWN, current* on ACTION_UP and ACTION_CANCEL, and the *_moving pair on ACTION_MOVE.
     * All eight letter keys write these same fields, so every handler measures against whatever
     * the most recent ACTION_DOWN on any key recorded.
     */
    private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving;
    /**
     * Root of the inflated layout, kept by onCreateView and also handed to every Check_Answer
     * watcher.
     */
    private View view;
    private GridLayout mainGridLayout;
    /**
     * The forty cells in id order. Index i holds editText(i+1), all_answer[i] is its expected
     * letter, and character i of the saved string is its stored content. Changing this order
     * without changing the other two in step would pair cells with the wrong answers and the wrong
     * restored letters.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Progress label shared with the answer checkers. onPause reads its text back and expects
     * either CLEARED or a number followed by %.
     */
    private TextView percentage_textView;
    /**
     * Host activity captured in onCreateView and passed to every helper listener; onPause also
     * opens the save file through it.
     */
    private Activity activity;
    /**
     * Sound id that onResume gets from Music_Assets.loadSound and that the back button passes to
     * playSound. It stays 0 until the first onResume.
     */
    private int soundId_back;
    /**
     * One character per cell in list_all_editText order, with 0 marking an empty cell. _before is
     * what onCreate read from the file and is empty on a first visit; _now is what onPause builds
     * and writes. With forty cells a full save is forty characters, for example forty 0s when
     * nothing was typed.
     */
    private String all_enteredText_before, all_enteredText_now;
    /**
     * Key under which onPause stores this lesson's percentage in the ALL_LESSON_COMPLETE_PERCENT
     * preferences, so the key is the string 48. It has to agree with the lesson_48 file name and
     * the hint_48 and fragment_lesson_48 resources used in this class.
     */
    private int lesson_num = 48;

    /**
     * Factory used to open the lesson. It attaches an empty argument Bundle, so getArguments() in
     * onCreate is non-null but carries nothing.
     */
    public static Fragment_Lesson_48 newInstance() {
        Fragment_Lesson_48 fragment = new Fragment_Lesson_48();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Lesson_48() {
        // Required empty public constructor
    }

    /**
     * Loads the saved cell contents before any view exists, so that onCreateView can apply them
     * once the cells are built. A missing file, the normal first-visit case, or any read error
     * leaves the buffer empty. all_enteredText_before is then set to the empty string, which
     * onCreateView takes to mean there is nothing to restore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance supplies an empty Bundle, so this branch is entered but nothing is read from
        // it.
        if (getArguments() != null) {
            //フラグメントのインスタンスが作られたときの処理を記述

        }

        StringBuffer str = new StringBuffer();

        try {
            // openFileInput reads from the app's private files directory. onPause writes the same
            // name with MODE_PRIVATE, so the two names must stay identical.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_48_entered_answer.dat")));
            // Lines are appended with no separator. onPause writes a single line, so normally one
            // readLine returns the whole saved string unchanged; the loop continues while ready()
            // reports more input.
            while (reader.ready()) {
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // Reached when the lesson has never been paused, because only onPause creates the
            // file. The trace is printed and the empty buffer leads to the first-visit branch
            // below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The two log messages only record which case was taken: 2nd when saved text exists, 1st
        // when it does not.
        if (str.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = str.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the screen in a fixed order: find the forty cells, block the system keyboard, set up
     * the back button, list the cells with their answer letters, attach hint, answer-check and
     * auto-advance listeners, restore the saved letters, then attach the keyboard's touch
     * handlers. Restoring after the text watchers are attached means every restored setText passes
     * through them just as a typed letter does.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The view is kept in the field for the Check_Answer watchers.
        view = inflater.inflate(R.layout.fragment_lesson_48, container, false);
        // Cell N comes from id editTextN. The word lists, answers and focus targets below all
        // refer to cells by this numbering.
        EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        EditText editText5 = (EditText) view.findViewById(R.id.editText5);
        EditText editText6 = (EditText) view.findViewById(R.id.editText6);
        EditText editText7 = (EditText) view.findViewById(R.id.editText7);
        EditText editText8 = (EditText) view.findViewById(R.id.editText8);
        EditText editText9 = (EditText) view.findViewById(R.id.editText9);
        EditText editText10 = (EditText) view.findViewById(R.id.editText10);
        EditText editText11 = (EditText) view.findViewById(R.id.editText11);
        EditText editText12 = (EditText) view.findViewById(R.id.editText12);
        EditText editText13 = (EditText) view.findViewById(R.id.editText13);
        EditText editText14 = (EditText) view.findViewById(R.id.editText14);
        EditText editText15 = (EditText) view.findViewById(R.id.editText15);
        EditText editText16 = (EditText) view.findViewById(R.id.editText16);
        EditText editText17 = (EditText) view.findViewById(R.id.editText17);
        EditText editText18 = (EditText) view.findViewById(R.id.editText18);
        EditText editText19 = (EditText) view.findViewById(R.id.editText19);
        EditText editText20 = (EditText) view.findViewById(R.id.editText20);
        EditText editText21 = (EditText) view.findViewById(R.id.editText21);
        EditText editText22 = (EditText) view.findViewById(R.id.editText22);
        EditText editText23 = (EditText) view.findViewById(R.id.editText23);
        EditText editText24 = (EditText) view.findViewById(R.id.editText24);
        EditText editText25 = (EditText) view.findViewById(R.id.editText25);
        EditText editText26 = (EditText) view.findViewById(R.id.editText26);
        EditText editText27 = (EditText) view.findViewById(R.id.editText27);
        EditText editText28 = (EditText) view.findViewById(R.id.editText28);
        EditText editText29 = (EditText) view.findViewById(R.id.editText29);
        EditText editText30 = (EditText) view.findViewById(R.id.editText30);
        EditText editText31 = (EditText) view.findViewById(R.id.editText31);
        EditText editText32 = (EditText) view.findViewById(R.id.editText32);
        EditText editText33 = (EditText) view.findViewById(R.id.editText33);
        EditText editText34 = (EditText) view.findViewById(R.id.editText34);
        EditText editText35 = (EditText) view.findViewById(R.id.editText35);
        EditText editText36 = (EditText) view.findViewById(R.id.editText36);
        EditText editText37 = (EditText) view.findViewById(R.id.editText37);
        EditText editText38 = (EditText) view.findViewById(R.id.editText38);
        EditText editText39 = (EditText) view.findViewById(R.id.editText39);
        EditText editText40 = (EditText) view.findViewById(R.id.editText40);


        // TYPE_NULL keeps the system input method from supplying text to the cells. Letters reach
        // them instead as key events dispatched by the keyboard buttons set up further down, so
        // each of the forty cells needs this call.
        editText1.setInputType(InputType.TYPE_NULL);
        editText2.setInputType(InputType.TYPE_NULL);
        editText3.setInputType(InputType.TYPE_NULL);
        editText4.setInputType(InputType.TYPE_NULL);
        editText5.setInputType(InputType.TYPE_NULL);
        editText6.setInputType(InputType.TYPE_NULL);
        editText7.setInputType(InputType.TYPE_NULL);
        editText8.setInputType(InputType.TYPE_NULL);
        editText9.setInputType(InputType.TYPE_NULL);
        editText10.setInputType(InputType.TYPE_NULL);
        editText11.setInputType(InputType.TYPE_NULL);
        editText12.setInputType(InputType.TYPE_NULL);
        editText13.setInputType(InputType.TYPE_NULL);
        editText14.setInputType(InputType.TYPE_NULL);
        editText15.setInputType(InputType.TYPE_NULL);
        editText16.setInputType(InputType.TYPE_NULL);
        editText17.setInputType(InputType.TYPE_NULL);
        editText18.setInputType(InputType.TYPE_NULL);
        editText19.setInputType(InputType.TYPE_NULL);
        editText20.setInputType(InputType.TYPE_NULL);
        editText21.setInputType(InputType.TYPE_NULL);
        editText22.setInputType(InputType.TYPE_NULL);
        editText23.setInputType(InputType.TYPE_NULL);
        editText24.setInputType(InputType.TYPE_NULL);
        editText25.setInputType(InputType.TYPE_NULL);
        editText26.setInputType(InputType.TYPE_NULL);
        editText27.setInputType(InputType.TYPE_NULL);
        editText28.setInputType(InputType.TYPE_NULL);
        editText29.setInputType(InputType.TYPE_NULL);
        editText30.setInputType(InputType.TYPE_NULL);
        editText31.setInputType(InputType.TYPE_NULL);
        editText32.setInputType(InputType.TYPE_NULL);
        editText33.setInputType(InputType.TYPE_NULL);
        editText34.setInputType(InputType.TYPE_NULL);
        editText35.setInputType(InputType.TYPE_NULL);
        editText36.setInputType(InputType.TYPE_NULL);
        editText37.setInputType(InputType.TYPE_NULL);
        editText38.setInputType(InputType.TYPE_NULL);
        editText39.setInputType(InputType.TYPE_NULL);
        editText40.setInputType(InputType.TYPE_NULL);


        // One hint label is shared by all the focus and click listeners of the cells. Because it
        // is a local, only those listeners hold it after this method returns.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Stored in the field because onPause reads it long after this method returns.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button) view.findViewById(R.id.back_button);
        // Leaves the lesson for the selection list. Replacing the fragment pauses this one, so
        // onPause saves the letters and the percentage on the way out. The transaction adds no
        // back-stack entry.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is set by onResume, which runs before the fragment is shown and its
                // buttons can be tapped.
                Music_Assets.playSound(soundId_back);
                // A fresh selection-list instance is created on every tap.
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                //トランザクションの生成
                FragmentManager fragmentManager = getFragmentManager();

                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Swaps whatever fragment_content holds, this lesson included, for the selection
                // list.
                ft.replace(R.id.fragment_content, fragment);
                //トランザクションのコミット
                ft.commit();
            }
        });

        // Stored before the listeners below are built, since every helper constructor takes it.
        activity = getActivity();


        // Cells are added in id order, so index i is editText(i+1); the field comment lists what
        // depends on that order.
        list_all_editText = new ArrayList<EditText>();
        list_all_editText.add(editText1);
        list_all_editText.add(editText2);
        list_all_editText.add(editText3);
        list_all_editText.add(editText4);
        list_all_editText.add(editText5);
        list_all_editText.add(editText6);
        list_all_editText.add(editText7);
        list_all_editText.add(editText8);
        list_all_editText.add(editText9);
        list_all_editText.add(editText10);
        list_all_editText.add(editText11);
        list_all_editText.add(editText12);
        list_all_editText.add(editText13);
        list_all_editText.add(editText14);
        list_all_editText.add(editText15);
        list_all_editText.add(editText16);
        list_all_editText.add(editText17);
        list_all_editText.add(editText18);
        list_all_editText.add(editText19);
        list_all_editText.add(editText20);
        list_all_editText.add(editText21);
        list_all_editText.add(editText22);
        list_all_editText.add(editText23);
        list_all_editText.add(editText24);
        list_all_editText.add(editText25);
        list_all_editText.add(editText26);
        list_all_editText.add(editText27);
        list_all_editText.add(editText28);
        list_all_editText.add(editText29);
        list_all_editText.add(editText30);
        list_all_editText.add(editText31);
        list_all_editText.add(editText32);
        list_all_editText.add(editText33);
        list_all_editText.add(editText34);
        list_all_editText.add(editText35);
        list_all_editText.add(editText36);
        list_all_editText.add(editText37);
        list_all_editText.add(editText38);
        list_all_editText.add(editText39);
        list_all_editText.add(editText40);

        //正解データ
        String[] all_answer = new String[list_all_editText.size()];
        // Expected letter for each cell, indexed like list_all_editText, so all_answer[4] belongs
        // to editText5. All are single upper-case letters, matching the shifted key events the
        // keyboard sends. A cell lying in two words carries one letter that serves both words;
        // editText5, for example, sits in list_1 and in list_4.
        all_answer[0] = "T";
        all_answer[1] = "H";
        all_answer[2] = "P";
        all_answer[3] = "P";
        all_answer[4] = "A";
        all_answer[5] = "I";
        all_answer[6] = "N";
        all_answer[7] = "A";
        all_answer[8] = "L";
        all_answer[9] = "L";
        all_answer[10] = "X";
        all_answer[11] = "O";
        all_answer[12] = "N";
        all_answer[13] = "O";
        all_answer[14] = "F";
        all_answer[15] = "O";
        all_answer[16] = "R";
        all_answer[17] = "G";
        all_answer[18] = "E";
        all_answer[19] = "T";
        all_answer[20] = "S";
        all_answer[21] = "H";
        all_answer[22] = "I";
        all_answer[23] = "N";
        all_answer[24] = "E";
        all_answer[25] = "X";
        all_answer[26] = "I";
        all_answer[27] = "R";
        all_answer[28] = "A";
        all_answer[29] = "I";
        all_answer[30] = "C";
        all_answer[31] = "S";
        all_answer[32] = "D";
        all_answer[33] = "S";
        all_answer[34] = "K";
        all_answer[35] = "I";
        all_answer[36] = "T";
        all_answer[37] = "Y";
        all_answer[38] = "E";
        all_answer[39] = "T";

        //読み込み直後のデータチェック
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

        // Checkanswer_afterLoad, just above, runs before the saved letters are restored near the
        // end of this method, so it sees the cells as they are before that restore. The restored
        // letters are then checked by the Check_Answer watchers. One hint string per word follows,
        // hint_48_1 to hint_48_14, paired by number with list_1 to list_14.
        String hintmessage1 = getResources().getString(R.string.hint_48_1);
        String hintmessage2 = getResources().getString(R.string.hint_48_2);
        String hintmessage3 = getResources().getString(R.string.hint_48_3);
        String hintmessage4 = getResources().getString(R.string.hint_48_4);
        String hintmessage5 = getResources().getString(R.string.hint_48_5);
        String hintmessage6 = getResources().getString(R.string.hint_48_6);
        String hintmessage7 = getResources().getString(R.string.hint_48_7);
        String hintmessage8 = getResources().getString(R.string.hint_48_8);
        String hintmessage9 = getResources().getString(R.string.hint_48_9);
        String hintmessage10 = getResources().getString(R.string.hint_48_10);
        String hintmessage11 = getResources().getString(R.string.hint_48_11);
        String hintmessage12 = getResources().getString(R.string.hint_48_12);
        String hintmessage13 = getResources().getString(R.string.hint_48_13);
        String hintmessage14 = getResources().getString(R.string.hint_48_14);


        // Each list is one word, with its cells in the order the auto-advance below moves through
        // them. A cell can belong to two words: editText5 is in list_1 (1, 5, 11) and in list_4
        // (4, 5, 6, 7). The fourteen lists hold 58 memberships for 40 cells, so 18 cells sit at a
        // crossing, and those are exactly the cells that get two Item_Data and a click listener
        // below.
        List<EditText> list_1 = new ArrayList<EditText>();
        list_1.add(editText1);
        list_1.add(editText5);
        list_1.add(editText11);

        List<EditText> list_2 = new ArrayList<EditText>();
        list_2.add(editText2);
        list_2.add(editText8);
        list_2.add(editText13);
        list_2.add(editText18);

        List<EditText> list_3 = new ArrayList<EditText>();
        list_3.add(editText3);
        list_3.add(editText10);
        list_3.add(editText14);
        list_3.add(editText20);

        List<EditText> list_4 = new ArrayList<EditText>();
        list_4.add(editText4);
        list_4.add(editText5);
        list_4.add(editText6);
        list_4.add(editText7);

        List<EditText> list_5 = new ArrayList<EditText>();
        list_5.add(editText7);
        list_5.add(editText12);
        list_5.add(editText16);
        list_5.add(editText24);

        List<EditText> list_6 = new ArrayList<EditText>();
        list_6.add(editText8);
        list_6.add(editText9);
        list_6.add(editText10);

        List<EditText> list_7 = new ArrayList<EditText>();
        list_7.add(editText15);
        list_7.add(editText23);
        list_7.add(editText28);
        list_7.add(editText32);
        list_7.add(editText37);

        // list_8 is the longest word, six cells, and every one of them is a crossing: list_7 at
        // 15, list_5 at 16, list_9 at 17, list_2 at 18, list_10 at 19 and list_3 at 20.
        List<EditText> list_8 = new ArrayList<EditText>();
        list_8.add(editText15);
        list_8.add(editText16);
        list_8.add(editText17);
        list_8.add(editText18);
        list_8.add(editText19);
        list_8.add(editText20);

        List<EditText> list_9 = new ArrayList<EditText>();
        list_9.add(editText17);
        list_9.add(editText25);
        list_9.add(editText29);
        list_9.add(editText33);
        list_9.add(editText38);

        List<EditText> list_10 = new ArrayList<EditText>();
        list_10.add(editText19);
        list_10.add(editText26);
        list_10.add(editText30);
        list_10.add(editText34);
        list_10.add(editText40);

        List<EditText> list_11 = new ArrayList<EditText>();
        list_11.add(editText21);
        list_11.add(editText27);
        list_11.add(editText31);
        list_11.add(editText35);

        // list_12 shares editText21 with list_11, editText23 with list_7, editText24 with list_5
        // and editText25 with list_9; only editText22 belongs to it alone.
        List<EditText> list_12 = new ArrayList<EditText>();
        list_12.add(editText21);
        list_12.add(editText22);
        list_12.add(editText23);
        list_12.add(editText24);
        list_12.add(editText25);

        List<EditText> list_13 = new ArrayList<EditText>();
        list_13.add(editText35);
        list_13.add(editText36);
        list_13.add(editText37);

        List<EditText> list_14 = new ArrayList<EditText>();
        list_14.add(editText38);
        list_14.add(editText39);
        list_14.add(editText40);

        // Bundles each word's cells with its hint text. The same Item_Data object is shared by the
        // listeners of every cell in that word.
        Item_Data data_1 = new Item_Data();
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);

        Item_Data data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);

        Item_Data data_3 = new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);

        Item_Data data_4 = new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);

        Item_Data data_5 = new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);

        Item_Data data_6 = new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);

        Item_Data data_7 = new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);

        Item_Data data_8 = new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);

        Item_Data data_9 = new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);

        Item_Data data_10 = new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);

        Item_Data data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);

        Item_Data data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);

        Item_Data data_13 = new Item_Data();
        data_13.setEditTexts_list(list_13);
        data_13.setHint_message(hintmessage13);

        Item_Data data_14 = new Item_Data();
        data_14.setEditTexts_list(list_14);
        data_14.setHint_message(hintmessage14);


        // A cell in a single word gets a focus listener with that word's Item_Data. Each crossing
        // cell instead gets one built with both words, plus a customClickListener_1 with the same
        // pair. The trailing braces make an anonymous subclass with no overrides, so it behaves as
        // the named class. All these listeners share the hint label and the full cell list.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText1, list_all_editText,hint_textView,activity) {
        });


        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText,hint_textView,activity) {

        });

        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText3, list_all_editText,hint_textView,activity) {

        });


        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText4, list_all_editText,hint_textView,activity) {

        });

        // editText5 is the crossing of list_1 (data_1) and list_4 (data_4). The two Item_Data are
        // given in the same order to its focus and click listeners, as they are for every crossing
        // cell here.
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_4, editText5, list_all_editText,hint_textView,activity) {

        });

        // Click listeners are added only on crossing cells, which have two words to choose
        // between; a cell in one word has just its focus listener.
        editText5.setOnClickListener(new customClickListener_1(data_1, data_4, editText5,hint_textView,activity) {

        });

        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText6, list_all_editText,hint_textView,activity) {

        });


        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_4, editText7, list_all_editText,hint_textView,activity) {

        });

        editText7.setOnClickListener(new customClickListener_1(data_5, data_4, editText7,hint_textView,activity) {

        });

        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_6, editText8, list_all_editText,hint_textView,activity) {

        });

        editText8.setOnClickListener(new customClickListener_1(data_2, data_6, editText8,hint_textView,activity) {

        });

        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText9, list_all_editText,hint_textView,activity) {

        });

        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_6, editText10, list_all_editText,hint_textView,activity) {

        });

        editText10.setOnClickListener(new customClickListener_1(data_3, data_6, editText10,hint_textView,activity) {

        });

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText11, list_all_editText,hint_textView,activity) {

        });


        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText12, list_all_editText,hint_textView,activity) {

        });

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText13, list_all_editText,hint_textView,activity) {

        });

        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText14, list_all_editText,hint_textView,activity) {

        });

        // editText15 is the first cell of both list_7 and list_8.
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_8, editText15, list_all_editText,hint_textView,activity) {

        });

        editText15.setOnClickListener(new customClickListener_1(data_7, data_8, editText15,hint_textView,activity) {

        });

        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_8, editText16, list_all_editText,hint_textView,activity) {

        });

        editText16.setOnClickListener(new customClickListener_1(data_5, data_8, editText16,hint_textView,activity) {

        });

        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_8, editText17, list_all_editText,hint_textView,activity) {

        });

        editText17.setOnClickListener(new customClickListener_1(data_9, data_8, editText17,hint_textView,activity) {

        });

        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_8, editText18, list_all_editText,hint_textView,activity) {

        });

        editText18.setOnClickListener(new customClickListener_1(data_2, data_8, editText18,hint_textView,activity) {

        });

        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_8, editText19, list_all_editText,hint_textView,activity) {

        });

        editText19.setOnClickListener(new customClickListener_1(data_10, data_8, editText19,hint_textView,activity) {

        });

        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_8, editText20, list_all_editText,hint_textView,activity) {

        });

        editText20.setOnClickListener(new customClickListener_1(data_3, data_8, editText20,hint_textView,activity) {

        });

        // editText21 is the first cell of both list_11 and list_12.
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_12, editText21, list_all_editText,hint_textView,activity) {

        });

        editText21.setOnClickListener(new customClickListener_1(data_11, data_12, editText21,hint_textView,activity) {

        });

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText22, list_all_editText,hint_textView,activity) {

        });

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_12, editText23, list_all_editText,hint_textView,activity) {

        });

        editText23.setOnClickListener(new customClickListener_1(data_7, data_12, editText23,hint_textView,activity) {

        });

        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_12, editText24, list_all_editText,hint_textView,activity) {

        });

        editText24.setOnClickListener(new customClickListener_1(data_5, data_12, editText24,hint_textView,activity) {

        });

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_12, editText25, list_all_editText,hint_textView,activity) {

        });

        editText25.setOnClickListener(new customClickListener_1(data_9, data_12, editText25,hint_textView,activity) {

        });

        // editText26 to editText34 each lie in one word, so each gets a single Item_Data and no
        // click listener.
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText26, list_all_editText,hint_textView,activity) {

        });


        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText27, list_all_editText,hint_textView,activity) {

        });

        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText28, list_all_editText,hint_textView,activity) {

        });

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText29, list_all_editText,hint_textView,activity) {

        });

        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText30, list_all_editText,hint_textView,activity) {

        });


        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText31, list_all_editText,hint_textView,activity) {

        });

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText32, list_all_editText,hint_textView,activity) {

        });

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText33, list_all_editText,hint_textView,activity) {

        });

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText34, list_all_editText,hint_textView,activity) {

        });

        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_13, editText35, list_all_editText,hint_textView,activity) {

        });

        editText35.setOnClickListener(new customClickListener_1(data_11, data_13, editText35,hint_textView,activity) {

        });

        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText36, list_all_editText,hint_textView,activity) {

        });

        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_13, editText37, list_all_editText,hint_textView,activity) {

        });

        editText37.setOnClickListener(new customClickListener_1(data_7, data_13, editText37,hint_textView,activity) {

        });

        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_14, editText38, list_all_editText,hint_textView,activity) {

        });

        editText38.setOnClickListener(new customClickListener_1(data_9, data_14, editText38,hint_textView,activity) {

        });

        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_14, editText39, list_all_editText,hint_textView,activity) {

        });

        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_14, editText40, list_all_editText,hint_textView,activity) {

        });

        editText40.setOnClickListener(new customClickListener_1(data_10, data_14, editText40,hint_textView,activity) {

        });





        //アルファベットの入力チェック
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        // Every cell, editText1 included, gets its own Check_Answer watcher. All are built from
        // the same cell list, answer array, progress label, activity and root view, so each
        // watcher has the whole grid and all answers available, not just its own cell.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {

        });


        //自動フォーカス・チェンジチェック
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText5, activity) {
        });
        // Auto-advance watchers, added after the Check_Answer ones; TextView calls watchers in the
        // order they were added, so on each cell the check runs first. A cell gets one next cell
        // for each word in which it is not the last cell. editText20 is the last cell of both
        // list_3 and list_8 and so gets none, and the same holds for editText11, 37 and 40.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText8, activity) {
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText10, activity) {
        });
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {
        });
        // editText5 continues both list_1 and list_4, so it takes two targets: editText11 and
        // editText6. The three-argument form is used for each crossing cell that continues two
        // words, which are cells 5, 8, 15, 16, 17, 19, 21 and 23.
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText11, editText6, activity) {
        });
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText7, activity) {
        });
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText13,editText9, activity) {
        });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText16, activity) {
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText18, activity) {
        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText20, activity) {
        });
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText12, activity) {
        });
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText14, activity) {
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText23,editText16, activity) {
        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, activity) {
        });
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText24,editText17, activity) {
        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText25,editText18, activity) {
        });
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText19, activity) {
        });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText26,editText20, activity) {
        });
        // editText21 continues list_12 at editText22 and list_11 at editText27.
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText22,editText27, activity) {
        });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText23, activity) {
        });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText28,editText24, activity) {
        });
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText25,activity) {
        });
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText29, activity) {
        });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText30, activity) {
        });
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText31, activity) {
        });
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText32, activity) {
        });
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText33, activity) {
        });
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText34, activity) {
        });
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText35, activity) {
        });
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText37, activity) {
        });
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText38, activity) {
        });
        // editText34 moves to editText40 because list_10 runs 19, 26, 30, 34, 40. editText40
        // itself gets no watcher, since it ends both list_10 and list_14.
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText40, activity) {
        });
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity) {
        });
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {
        });
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39, activity) {
        });
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity) {
        });

        // 保存されていた入力内容を復元する（値が0の場合、値が入力されていないことを意味する）

        if (all_enteredText_before.length() != 0) {

            // Runs only when onCreate found saved text. The loop reads one character per cell for
            // all forty indices, so it relies on the saved string having at least forty
            // characters. onPause produces that when every cell holds at most one letter. Each
            // setText runs the cell's Check_Answer and Next_focus_item watchers attached above, so
            // restored letters pass through the same watchers as typed ones.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // Each character is compared as a one-letter String, and a stored 0 becomes empty
                // text.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {//0は、入力されていない状態を意味する
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Background and focus are reset in both branches after setText, so every cell
                    // leaves the restore white and unfocused whatever its watchers did.
                    list_all_editText.get(i).clearFocus();

                }
                //入力済みの文字をロード
                else {
                    // A stored letter goes back as a one-character string, which gives the cell
                    // the same content it had when onPause saved it.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }
            }
        }


//キーボード

        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // button_2 to button_9 carry the letter groups ABC to WXYZ, and each has a flick handler
        // below. button_1 gets no handler here: ABC and GHI borrow it to show a letter and blank
        // it again on release. The _1 buttons are extra positions used while their key is held,
        // and button_9_1 also sends DEL when touched directly. They are final because the
        // anonymous listeners read them.
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);


        // ABC key. A press shows A on this key, B on button_1 and C on button_2_1. Dragging lights
        // the key whose letter a release would type, and the release types A, B (drag left) or C
        // (drag up) into the focused cell. Returning true keeps the gesture's later events coming
        // to this listener.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start point of the gesture; the UP, MOVE and CANCEL branches measure the
                        // drag from here.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        // Keys showing a letter of this group stay visible: button_1 and
                        // button_2_1 keep their backgrounds so the user sees B and C. button_3 to
                        // button_9 take the concealed colour until a release or cancel gives them
                        // back their normal drawable.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        // button_2_1 is hidden at rest and appears only while ABC is held.
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        //一部のボタンを隠す
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // Release first undoes every press-time change, then picks the letter from
                    // where the finger was lifted. Only the start and end points count, not the
                    // path in between.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The labels written here must match what each key shows at rest, since
                        // other keys' handlers write the same strings for the keys they borrow.
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // A drag counts as left only when the release point is more than 100 px
                        // left of the start. With a start at (150, 80), a release at x = 40 gives
                        // 50 > 40, so B. A release at (60, -40) fails the left test, then -20 >
                        // -40 counts as up, so C. A release at (60, 0) gives A. Left is tested
                        // first, so a drag both left and up types B.
                        float diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // DEL first removes the letter before the cursor, so a cell that
                            // already holds a letter ends up with just the new one. META_SHIFT_ON
                            // makes the letter upper case to match all_answer. Only ACTION_DOWN is
                            // sent, and it goes to whichever view in the activity has focus; with
                            // no focused cell, nothing is typed.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            // Screen y grows downward, so up means the release y is more than 100
                            // px smaller than the start y.
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                // Anything not far enough left or far enough up types the key's
                                // own first letter, including drags to the right or downward and a
                                // drag of exactly 100 px, because the tests are strict.
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    // ACTION_MOVE only repaints. It records the position in the _moving fields,
                    // which the release never reads, so the typed letter depends on the ACTION_UP
                    // coordinates alone.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Uses the same 100 px thresholds and left-before-up order as the release,
                        // so the lit key is the one whose letter ACTION_UP would type at this
                        // point: button_1 for B, button_2_1 for C, this key for A.
                        float diffX_moving = firstTouchX - 100;

                        if (diffX_moving > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            float diffY_moving = firstTouchY - 100;
                            if (diffY_moving > currentY_moving) {
                                Log.d("test", "上(move)");
                                Log.d("test", String.valueOf(currentY_moving));
                                button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                Log.d("test", "中央(move)");
                                button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            }

                        }
                        break;
                    // For this key, cancel restores the labels and the keys concealed on
                    // ACTION_DOWN and logs the direction but sends no key events, so nothing is
                    // typed.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                            } else {
                                Log.d("test", "中央");
                            }

                        }

                        break;
                    default:
                        break;
                }

                // Every event is consumed, unhandled actions included, so the Button's own touch
                // handling never runs for this key.
                return true;
            }
        });
        // DEF key, with the same flick scheme as ABC: D at the centre, E shown on button_2 for a
        // left drag, and F on button_3_1 for an up drag. Release sends DEL and then the shifted
        // letter to the focused cell.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        // Like ABC, this key shows the touched drawable as soon as it is pressed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 stays visible and is relabelled E, which is why the release has
                        // to reset it to ABC; button_1 joins the concealed keys instead.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        //一部のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_2 gets its ABC label back here because the press turned it into
                        // E.
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Same thresholds as the ABC key: more than 100 px left gives E, otherwise
                        // more than 100 px up gives F, otherwise D.
                        float diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        float diffX_moving = firstTouchX - 100;

                        // Lights button_2 for E, button_3_1 for F or this key for D, matching the
                        // release rule.
                        if (diffX_moving > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            float diffY_moving = firstTouchY - 100;
                            if (diffY_moving > currentY_moving) {
                                Log.d("test", "上(move)");
                                Log.d("test", String.valueOf(currentY_moving));
                                button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                Log.d("test", "中央(move)");
                                button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            }

                        }
                        break;
                    // Unlike ABC, a cancelled gesture on this key still types the letter for the
                    // final position, just as a release would. The concealed keys are restored
                    // here as well.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);

                        //一部のボタンを隠す
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // This key goes back to GHI, and button_1 and button_4_1 go back to empty;
                        // the ABC handler writes the same resting text for button_1.
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(View.INVISIBLE);

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        float diffX = firstTouchX - 100;

                        // Left by more than 100 px types H, then up types I, otherwise G. For
                        // example, a start at (120, 90) and a release at (10, 0) give 20 > 10, so
                        // H, even though the drag also went more than 100 px up.
                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        float diffX_moving = firstTouchX - 100;

                        // Lights button_4_1 for H, button_1 for I, or this key for G.
                        if (diffX_moving > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            float diffY_moving = firstTouchY - 100;
                            if (diffY_moving > currentY_moving) {
                                Log.d("test", "上(move)");
                                Log.d("test", String.valueOf(currentY_moving));
                                button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                Log.d("test", "中央(move)");
                                button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            }

                        }
                        break;
                    // As with a release, cancel restores every key and then types the letter for
                    // the final position.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(View.INVISIBLE);

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        // JKL has no extra key of its own. It borrows GHI (button_4) to show K for a left drag and
        // ABC (button_2) to show L for an up drag, with J at the centre.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Only the three keys carrying J, K and L stay visible; button_1, button_3
                        // and button_6 to button_9 are concealed below.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        //一部のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Both borrowed keys get their own group labels back, GHI and ABC, since
                        // the press overwrote them.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        float diffX = firstTouchX - 100;

                        // More than 100 px left types K, otherwise more than 100 px up types L,
                        // otherwise J.
                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        float diffX_moving = firstTouchX - 100;

                        // Lights button_4 for K, button_2 for L, or this key for J, testing in the
                        // same order as the release.
                        if (diffX_moving > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            float diffY_moving = firstTouchY - 100;
                            if (diffY_moving > currentY_moving) {
                                Log.d("test", "上(move)");
                                Log.d("test", String.valueOf(currentY_moving));
                                button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                Log.d("test", "中央(move)");
                                button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            }

                        }
                        break;
                    // Cancel also ends in a typed letter, chosen by the same tests as a release.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        // MNO borrows JKL (button_5) to show N for a left drag and DEF (button_3) to show O for an
        // up drag, with M at the centre; otherwise it follows the JKL scheme.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_3, button_5 and this key stay visible, and the other six letter
                        // keys, button_1 included, are concealed.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        //一部のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // JKL and DEF are written back because the press replaced those labels
                        // with N and O.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        float diffX = firstTouchX - 100;

                        // Left by more than 100 px types N, up by more than 100 px types O, and
                        // anything else types M.
                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        float diffX_moving = firstTouchX - 100;

                        // Highlights button_5, button_3 or this key for N, O or M.
                        if (diffX_moving > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            float diffY_moving = firstTouchY - 100;
                            if (diffY_moving > currentY_moving) {
                                Log.d("test", "上(move)");
                                Log.d("test", String.valueOf(currentY_moving));
                                button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                Log.d("test", "中央(move)");
                                button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            }

                        }
                        break;
                    // Cancel restores the keys and types the letter a release at this point would
                    // type.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        // PQRS has four letters, so it also uses a right drag: P at the centre, Q on button_7_1
        // (left), R on button_4 (up) and S on button_8 (right). Right is tested first, then left,
        // then up.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4 and button_8 are relabelled R and S and stay visible along with
                        // button_7_1; the remaining letter keys are concealed.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);

                        //一部のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // GHI and TUV go back on button_4 and button_8, and button_7_1 is blanked
                        // and hidden again.
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(View.INVISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Right means the release x is more than 100 px beyond the start x. With a
                        // start at x = 120, a release at 230 gives 220 < 230, so S. A release at
                        // 220 is not right, and 20 > 220 fails the left test, so the up test then
                        // decides between R and P. Because both horizontal tests come before up, a
                        // diagonal drag types S or Q.
                        float diffX = firstTouchX + 100;

                        if (diffX < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            // diffX is reused for the left threshold once the right test has
                            // failed.
                            diffX = firstTouchX - 100;
                            if (diffX > currentX) {
                                Log.d("test", "左");
                                Log.d("test", String.valueOf(currentX));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                // Only a drag that is neither far right nor far left reaches the
                                // up test.
                                float diffY = firstTouchY - 100;

                                if (diffY > currentY) {
                                    Log.d("test", "上");
                                    Log.d("test", String.valueOf(currentY));
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                                } else {
                                    Log.d("test", "中央");
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                                }

                            }
                        }


                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Runs the release's three tests in the same order: button_8 lights for S,
                        // button_7_1 for Q, button_4 for R, this key for P.
                        float diffX_moving = firstTouchX + 100;

                        if (diffX_moving < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            diffX_moving = firstTouchX - 100;
                            if (diffX_moving > currentX_moving) {
                                Log.d("test", "左(move)");
                                Log.d("test", String.valueOf(currentX_moving));
                                button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                float diffY_moving = firstTouchY - 100;
                                if (diffY_moving > currentY_moving) {
                                    Log.d("test", "上(move)");
                                    Log.d("test", String.valueOf(currentY_moving));
                                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                } else {
                                    Log.d("test", "中央(move)");
                                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                    button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                }

                            }


                        }
                        break;
                    // Cancel restores the keyboard and then types with the same three-way test as
                    // a release.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(View.INVISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX + 100;

                        if (diffX < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            diffX = firstTouchX - 100;
                            if (diffX > currentX) {
                                Log.d("test", "左");
                                Log.d("test", String.valueOf(currentX));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                float diffY = firstTouchY - 100;

                                if (diffY > currentY) {
                                    Log.d("test", "上");
                                    Log.d("test", String.valueOf(currentY));
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                                } else {
                                    Log.d("test", "中央");
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                                }

                            }
                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        // TUV borrows PQRS (button_7) to show U for a left drag and JKL (button_5) to show V for
        // an up drag, with T at the centre; it has no right-drag letter.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7 and button_5 stay visible with this key; the other six letter
                        // keys are concealed.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");

                        //一部のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // PQRS and JKL are put back on the borrowed keys.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // More than 100 px left types U, otherwise more than 100 px up types V,
                        // otherwise T.
                        float diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        float diffX_moving = firstTouchX - 100;

                        // Lights button_7 for U, button_5 for V, or this key for T.
                        if (diffX_moving > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            float diffY_moving = firstTouchY - 100;
                            if (diffY_moving > currentY_moving) {
                                Log.d("test", "上(move)");
                                Log.d("test", String.valueOf(currentY_moving));
                                button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                Log.d("test", "中央(move)");
                                button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            }

                        }
                        break;
                    // Cancel restores the keys and types the letter a release at this point would
                    // type.
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX - 100;

                        if (diffX > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            float diffY = firstTouchY - 100;

                            if (diffY > currentY) {
                                Log.d("test", "上");
                                Log.d("test", String.valueOf(currentY));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                Log.d("test", "中央");
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                            }

                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });
        // WXYZ: W at the centre, X on button_8 (left), Y on button_6 (up) and Z on button_9_1
        // (right), tested right, left, then up as for PQRS. button_9_1 is relabelled DELETE
        // whenever this key is released or cancelled.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1's visibility is left unchanged here; the press only changes
                        // its label to Z.
                        button_9_1.setText("Z");

                        //一部のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 returns to its DELETE label, and the other borrowed keys get
                        // TUV and MNO back.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // A release x more than start x + 100 types Z, one less than start x - 100
                        // types X, a release y less than start y - 100 types Y, and anything else
                        // types W. For example, a start at (100, 100) and a release at (250, 20)
                        // give 200 < 250, so Z, even though the drag also moved 80 px up.
                        float diffX = firstTouchX + 100;

                        if (diffX < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            diffX = firstTouchX - 100;
                            if (diffX > currentX) {
                                Log.d("test", "左");
                                Log.d("test", String.valueOf(currentX));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                float diffY = firstTouchY - 100;

                                if (diffY > currentY) {
                                    Log.d("test", "上");
                                    Log.d("test", String.valueOf(currentY));
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                                } else {
                                    Log.d("test", "中央");
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                                }

                            }
                        }


                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Lights button_9_1 for Z, button_8 for X, button_6 for Y, or this key for
                        // W, using the release's order of tests.
                        float diffX_moving = firstTouchX + 100;

                        if (diffX_moving < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else {
                            diffX_moving = firstTouchX - 100;
                            if (diffX_moving > currentX_moving) {
                                Log.d("test", "左(move)");
                                Log.d("test", String.valueOf(currentX_moving));
                                button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            } else {
                                float diffY_moving = firstTouchY - 100;
                                if (diffY_moving > currentY_moving) {
                                    Log.d("test", "上(move)");
                                    Log.d("test", String.valueOf(currentY_moving));
                                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                    button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                } else {
                                    Log.d("test", "中央(move)");
                                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                    button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                }

                            }


                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        //ボタンを元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // Like ACTION_UP, cancel leaves button_9_1 showing DELETE, so the delete
                        // key stays usable. It then types the letter for the final position.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        diffX = firstTouchX + 100;

                        if (diffX < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //先に消された後に、文字列に置き換える
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            diffX = firstTouchX - 100;
                            if (diffX > currentX) {
                                Log.d("test", "左");
                                Log.d("test", String.valueOf(currentX));
                                //先に消された後に、文字列に置き換える
                                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                            } else {
                                float diffY = firstTouchY - 100;

                                if (diffY > currentY) {
                                    Log.d("test", "上");
                                    Log.d("test", String.valueOf(currentY));
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                                } else {
                                    Log.d("test", "中央");
                                    //先に消された後に、文字列に置き換える
                                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                    getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                                }

                            }
                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });


// Delete key: a release sends one DEL key event to the focused cell. A gesture that starts on WXYZ
// and ends over this button stays with the WXYZ listener, so dragging onto the Z position types Z
// rather than deleting.
button_9_1.setOnTouchListener(new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN is only logged, so the delete happens on release, and a press that is
            // cancelled deletes nothing.
            Log.v("OnTouch", "Touch Down");
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.v("OnTouch", "Touch Up");
            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        // Returning false passes each event on to the Button's own touch handling, which keeps the
        // gesture for this clickable view, so ACTION_UP still arrives here.
        return false;
    }
});


        // The returned root is the view the fragment manager places in its container.
        return view;
    }

    /**
     * Saves progress whenever the fragment pauses, including when the back button replaces it. The
     * cell contents go to the private file that onCreate reads, then the progress percentage goes
     * to shared preferences. It relies on list_all_editText, activity and percentage_textView, all
     * set in onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();
        //save editText status to the disk(どの文字を打ち込んだかを記録)
        StringBuffer sb = new StringBuffer();
        // Encodes each cell as its text, or as 0 when it is empty. Cells holding A, nothing and C
        // give A0C. When every cell holds one letter or none, the result is forty characters,
        // which is what the restore loop in onCreateView reads.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();


        try {
            // MODE_PRIVATE replaces any earlier file, so the file holds only the string from the
            // latest pause.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_48_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //save status to the disk(編集された問題数の割合を記録)
        String percentage_text = percentage_textView.getText().toString();


        // The label is either CLEARED or a number followed by %. CLEARED is stored as 100 under
        // lesson_num, here 48.
        if (percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            //文字列の保存
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();
        } else {
            // The stored value is the text before the first %, so 35% gives index 2 and 35. The
            // label must contain a %, because indexOf returns -1 otherwise and substring(0, -1)
            // throws. The value is stored as a string, not parsed.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            //文字列の保存
            e.putString(String.valueOf(lesson_num), percentage_number);
            // commit() writes the preference synchronously, before onPause returns.
            e.commit();

            Log.d("rate", percentage_number);
        }


    }

    /**
     * Reloads the back-button sound on every resume, so soundId_back holds the id from the latest
     * onResume while the back button can be tapped.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }
}

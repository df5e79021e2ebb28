/*
 * Shows one crossword lesson of 39 letter cells, restores the letters saved last time, lets the
 * player type on an on-screen flick keyboard, and saves the cells and the progress when the
 * fragment pauses. onCreate reads the saved cell string from a private file. onCreateView then
 * builds the cell list and the answer key, groups the cells into twelve words with hints, attaches
 * hint, answer-check and focus-advance listeners, puts the saved letters back, and wires nine
 * flick keys. Each flick key turns a press, slide and release into a DEL key event plus an
 * upper-case letter key event, sent through the activity to the focused cell. onPause writes one
 * character per cell, with 0 for an empty cell, back to the same file, and stores the progress
 * label's value in SharedPreferences under the lesson number. The order of list_all_editText ties
 * together the answer array, the saved string and the save and restore loops, so all four must
 * stay in step.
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
import java.util.Arrays;
import java.util.List;

/**
 * Holds three kinds of state. The first is the touch coordinates shared by every flick key
 * listener. The second is the saved and current cell strings that carry data from onCreate through
 * onCreateView to onPause. The third is the views and the activity that the lifecycle methods
 * reach through fields. The listeners are created inside onCreateView, so they work on captured
 * final locals or on these fields. onPause reads list_all_editText, activity and
 * percentage_textView, which are set only in onCreateView, so it expects the view to have been
 * created first.
 */
public class Fragment_Lesson_46 extends Fragment {

    /**
     * Root view inflated in onCreateView. It is kept as a field and passed to every Check_Answer
     * watcher as its last constructor argument.
     */
    private View view;
    //上書き用目印のX軸(ACTION_UP)
    private float currentX;

    //上書き用目印のY軸(ACTION_UP)
    private float currentY;

    //スライド中用目印のX軸(ACTION_MOVE)
    private float currentX_moving;

    //スライド中用目印のY軸(ACTION_MOVE)
    private float currentY_moving;

    //フリック開始時の目印X軸
    private float firstTouchX;

    //フリック開始時の目印Y軸
    private float firstTouchY;

    private GridLayout mainGridLayout;

    /**
     * Cell contents read from the save file in onCreate. The string holds one character per cell
     * in list_all_editText order, with 0 for an empty cell, or is the empty string when nothing
     * was read. onCreateView restores the cells from it only when it is non-empty.
     */
    private String all_enteredText_before;
    /**
     * The same encoding rebuilt from the live cells in onPause and written back to the save file.
     * The next onCreate reads it again as all_enteredText_before.
     */
    private String all_enteredText_now;

    /**
     * Progress label given to Checkanswer_afterLoad and to every Check_Answer watcher. onPause
     * reads its text back and handles two forms, CLEARED or a number followed by a percent sign,
     * to store lesson progress.
     */
    private TextView percentage_textView;

    /**
     * Sound id returned by Music_Assets.loadSound in onResume and played by the back button. It is
     * reloaded on every resume, so the button plays the id from the most recent load.
     */
    private int soundId_back;

    /**
     * Hosting activity cached in onCreateView. It is passed to the focus, click, answer-check and
     * focus-advance listeners, and onPause uses it to open the save file.
     */
    private Activity activity;

    /**
     * All 39 cells in the order editText1 to editText39, so index i is cell i+1. The same index
     * picks all_answer[i] and character i of the saved string, and both the save and the restore
     * loop walk this list. Reordering it would misplace saved letters and pair cells with the
     * wrong answers.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Lesson number that onPause turns into the SharedPreferences key, the string 46, under which
     * this lesson's progress is stored.
     */
    private int lesson_num = 46;

    /**
     * Factory that returns a fragment with an empty argument Bundle. Nothing reads the arguments,
     * so the lesson is fixed by the hard-coded file name, layout, answer letters and lesson_num.
     */
    public static Fragment_Lesson_46 newInstance() {
        Fragment_Lesson_46 fragment = new Fragment_Lesson_46();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the saved cell string before any view exists, so onCreateView can decide whether to
     * restore the cells. It ends with one of two outcomes: all_enteredText_before holds the file
     * content, or it holds the empty string when the file was missing, unreadable or empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Declared outside the try so the try block can assign it. It stays null when opening the
        // file throws.
        BufferedReader br = null;

        //アプリ内に一時保存していた入力文字一覧を読み込む
        StringBuffer stringBuffer = new StringBuffer();
        try {
            // Opens the private file that onPause writes. On the first run the file does not exist
            // yet, openFileInput throws FileNotFoundException, and stringBuffer stays empty.
            br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_46_entered_answer.dat")));
            // ready() stays true while data remains, so the loop takes in every line. readLine
            // strips the line terminators, so the lines are joined with no separator. onPause
            // writes the string without a newline, so a normal save comes back as one line.
            while (br.ready()) {
                stringBuffer.append(br.readLine());//read()だとint型で返しちゃうのでreadLine()で
            }
            br.close();
        } catch (FileNotFoundException e) {
            // A missing file is the expected first-run case. The trace is printed, execution goes
            // on with an empty stringBuffer, and the first-run branch below is taken.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //初回起動時は空 / 一度でも起動すると未入力部分は0で埋められる
        if (stringBuffer.toString().length() != 0) {//一度起動していたら文字列取り出し
            Log.d("test", "2nd");

            // Example: if only cells 1 to 5 held C, H, E, A, T at the last pause, this is CHEAT
            // followed by 34 zeros, 39 characters in all.
            all_enteredText_before = stringBuffer.toString();

        } else {//初回だけ

            Log.d("test", "1st");

            // The empty string switches off restoring, because the length check before the restore
            // loop in onCreateView skips it and the cells keep what the layout gives them.
            all_enteredText_before = "";

        }
    }

    /**
     * Builds the puzzle screen in a fixed order. It finds the 39 cells and turns off the soft
     * keyboard, sets up the back button, builds the cell list and answer key, runs the after-load
     * check, and groups the cells into twelve words with hints. It then attaches the focus, click,
     * answer-check and focus-advance listeners, restores the saved letters, and wires the flick
     * keyboard. The letters are restored after the text watchers are attached, so each restoring
     * setText goes through those watchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lesson_46, container, false);

        // The cell number in each layout id, editText1 to editText39, is one more than the cell's
        // index in list_all_editText and in all_answer.
        final EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        final EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        final EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        final EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        final EditText editText5 = (EditText) view.findViewById(R.id.editText5);
        final EditText editText6 = (EditText) view.findViewById(R.id.editText6);
        final EditText editText7 = (EditText) view.findViewById(R.id.editText7);
        final EditText editText8 = (EditText) view.findViewById(R.id.editText8);
        final EditText editText9 = (EditText) view.findViewById(R.id.editText9);
        final EditText editText10 = (EditText) view.findViewById(R.id.editText10);
        final EditText editText11 = (EditText) view.findViewById(R.id.editText11);
        final EditText editText12 = (EditText) view.findViewById(R.id.editText12);
        final EditText editText13 = (EditText) view.findViewById(R.id.editText13);
        final EditText editText14 = (EditText) view.findViewById(R.id.editText14);
        final EditText editText15 = (EditText) view.findViewById(R.id.editText15);
        final EditText editText16 = (EditText) view.findViewById(R.id.editText16);
        final EditText editText17 = (EditText) view.findViewById(R.id.editText17);
        final EditText editText18 = (EditText) view.findViewById(R.id.editText18);
        final EditText editText19 = (EditText) view.findViewById(R.id.editText19);
        final EditText editText20 = (EditText) view.findViewById(R.id.editText20);
        final EditText editText21 = (EditText) view.findViewById(R.id.editText21);
        final EditText editText22 = (EditText) view.findViewById(R.id.editText22);
        final EditText editText23 = (EditText) view.findViewById(R.id.editText23);
        final EditText editText24 = (EditText) view.findViewById(R.id.editText24);
        final EditText editText25 = (EditText) view.findViewById(R.id.editText25);
        final EditText editText26 = (EditText) view.findViewById(R.id.editText26);
        final EditText editText27 = (EditText) view.findViewById(R.id.editText27);
        final EditText editText28 = (EditText) view.findViewById(R.id.editText28);
        final EditText editText29 = (EditText) view.findViewById(R.id.editText29);
        final EditText editText30 = (EditText) view.findViewById(R.id.editText30);
        final EditText editText31 = (EditText) view.findViewById(R.id.editText31);
        final EditText editText32 = (EditText) view.findViewById(R.id.editText32);
        final EditText editText33 = (EditText) view.findViewById(R.id.editText33);
        final EditText editText34 = (EditText) view.findViewById(R.id.editText34);
        final EditText editText35 = (EditText) view.findViewById(R.id.editText35);
        final EditText editText36 = (EditText) view.findViewById(R.id.editText36);
        final EditText editText37 = (EditText) view.findViewById(R.id.editText37);
        final EditText editText38 = (EditText) view.findViewById(R.id.editText38);
        final EditText editText39 = (EditText) view.findViewById(R.id.editText39);

        //ソフトキーボードを表示させない(入力は画面上のボタンから行う)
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

        //hintmessageを表示するTextView
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // The progress label that both answer checkers receive. onPause converts its text into the
        // stored percentage.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);


        // Leaves the puzzle for the lesson list. The click listener below does the switch.
        final Button back_button = (Button) view.findViewById(R.id.back_button);
        // Plays the back sound, then swaps this fragment for Fragment_lesson_selection_list in the
        // fragment_content container. Replacing the fragment pauses it, and onPause then saves the
        // cells and the progress.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id that onResume loaded. onResume runs before the screen can take taps.
                Music_Assets.playSound(soundId_back);

                Fragment_lesson_selection_list fragment2 = Fragment_lesson_selection_list.newInstance();

                //フラグメントマネージャ
                FragmentManager manager = getFragmentManager();

                //フラグメントのトランザクション処理開始
                FragmentTransaction fragtrans = manager.beginTransaction();

                // replace removes this fragment from fragment_content and adds the lesson list.
                // There is no addToBackStack call, so the transaction is not kept on the back
                // stack.
                fragtrans.replace(R.id.fragment_content, fragment2);
                fragtrans.commit();
            }
        });

        // Cached here rather than in onCreate. Everything below in this method and in onPause uses
        // this reference.
        activity = getActivity();

        // Arrays.asList fixes the order by argument position, and the ArrayList copy makes the
        // list resizable, although no code here adds or removes cells.
        list_all_editText = new ArrayList<>(Arrays.asList(
                editText1,
                editText2,
                editText3,
                editText4,
                editText5,
                editText6,
                editText7,
                editText8,
                editText9,
                editText10,
                editText11,
                editText12,
                editText13,
                editText14,
                editText15,
                editText16,
                editText17,
                editText18,
                editText19,
                editText20,
                editText21,
                editText22,
                editText23,
                editText24,
                editText25,
                editText26,
                editText27,
                editText28,
                editText29,
                editText30,
                editText31,
                editText32,
                editText33,
                editText34,
                editText35,
                editText36,
                editText37,
                editText38,
                editText39));

        //各EditTextの正答セット
        String[] all_answer = new String[39];

        // Answer key in cell order: all_answer[i] is the correct letter for cell i+1. Every entry
        // is an upper-case letter, which matches the shifted key events the flick keyboard sends.
        // For example, all_answer[0] to [4] are C, H, E, A, T, the cells of list_2. Indices 0, 6,
        // 10, 14 and 21 are C, L, E, A, N, the cells of list_1.
        all_answer[0] = "C";
        all_answer[1] = "H";
        all_answer[2] = "E";
        all_answer[3] = "A";
        all_answer[4] = "T";
        all_answer[5] = "J";
        all_answer[6] = "L";
        all_answer[7] = "C";
        all_answer[8] = "G";
        all_answer[9] = "U";
        all_answer[10] = "E";
        all_answer[11] = "T";
        all_answer[12] = "R";
        all_answer[13] = "R";
        all_answer[14] = "A";
        all_answer[15] = "C";
        all_answer[16] = "O";
        all_answer[17] = "L";
        all_answer[18] = "O";
        all_answer[19] = "N";
        all_answer[20] = "Y";

        // Indices 21 to 26 are N, A, R, R, O, W, the cells 22 to 27 of list_9. Index 21 is also
        // the last letter of list_1, and index 26 is also the last letter of list_5.
        all_answer[21] = "N";
        all_answer[22] = "A";
        all_answer[23] = "R";
        all_answer[24] = "R";
        all_answer[25] = "O";
        all_answer[26] = "W";
        all_answer[27] = "A";
        all_answer[28] = "N";
        all_answer[29] = "A";
        all_answer[30] = "S";

        // Indices 31 to 34 are G, I, R, L, the cells 32 to 35 of list_11. Index 31 also ends
        // list_8, whose cells 18, 26, 29 and 32 give L, O, N, G.
        all_answer[31] = "G";
        all_answer[32] = "I";
        all_answer[33] = "R";
        all_answer[34] = "L";

        // Indices 35 to 38 complete the key. Cells 36 to 38 give W, H, O for list_12, and cell 39
        // gives the last L of list_10, whose cells 30, 35 and 39 give A, L, L.
        all_answer[35] = "W";
        all_answer[36] = "H";
        all_answer[37] = "O";
        all_answer[38] = "L";

        //前回の状態を反映
        Checkanswer_afterLoad checker_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);

        // check() runs before the restore loop further down, so it sees the cells as the layout
        // created them. The saved letters put back later reach the Check_Answer watchers, which
        // are attached before that loop.
        checker_afterLoad.check();

        // One hint string per word, hint_46_1 to hint_46_12. Each is paired below with the word
        // list of the same number.
        String hintmessage1 = getResources().getString(R.string.hint_46_1);
        String hintmessage2 = getResources().getString(R.string.hint_46_2);
        String hintmessage3 = getResources().getString(R.string.hint_46_3);
        String hintmessage4 = getResources().getString(R.string.hint_46_4);
        String hintmessage5 = getResources().getString(R.string.hint_46_5);
        String hintmessage6 = getResources().getString(R.string.hint_46_6);
        String hintmessage7 = getResources().getString(R.string.hint_46_7);
        String hintmessage8 = getResources().getString(R.string.hint_46_8);
        String hintmessage9 = getResources().getString(R.string.hint_46_9);
        String hintmessage10 = getResources().getString(R.string.hint_46_10);
        String hintmessage11 = getResources().getString(R.string.hint_46_11);
        String hintmessage12 = getResources().getString(R.string.hint_46_12);

        //EditText1
        final List<EditText> list_1 = new ArrayList<>();
        // Cells 1, 7, 11, 15 and 22. In this order their answers are C, L, E, A, N. Cell 22 also
        // starts list_9, so this word shares its first and last cells with other words.
        list_1.add(editText1);
        list_1.add(editText7);
        list_1.add(editText11);
        list_1.add(editText15);
        list_1.add(editText22);

        //EditText1
        final List<EditText> list_2 = new ArrayList<>();
        // Cells 1 to 5, answers C, H, E, A, T. Cell 1 is in both list_1 and list_2, and cell 4 is
        // in both list_2 and list_3. Cells that belong to two words are the ones that get two-word
        // listeners below.
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);
        list_2.add(editText5);

        //EditText4

        final List<EditText> list_3 = new ArrayList<>();
        // Cells 4, 8, 12, 17 and 25, answers A, C, T, O, R. It crosses list_2 at cell 4, list_7 at
        // cell 17 and list_9 at cell 25.
        list_3.add(editText4);
        list_3.add(editText8);
        list_3.add(editText12);
        list_3.add(editText17);
        list_3.add(editText25);

        //EditText6

        final List<EditText> list_4 = new ArrayList<>();
        // Cells 6, 10, 14 and 21, answers J, U, R, Y. Cell 21 is also the last cell of list_7,
        // while cell 6 belongs to no other word.
        list_4.add(editText6);
        list_4.add(editText10);
        list_4.add(editText14);
        list_4.add(editText21);

        //EditText9

        final List<EditText> list_5 = new ArrayList<>();
        // Cells 9, 13, 19 and 27, answers G, R, O, W. It crosses list_7 at cell 19 and list_9 at
        // cell 27.
        list_5.add(editText9);
        list_5.add(editText13);
        list_5.add(editText19);
        list_5.add(editText27);

        //EditText16

        final List<EditText> list_6 = new ArrayList<>();
        // Cells 16, 24, 28, 31 and 37, answers C, R, A, S, H. It crosses list_7 at cell 16, list_9
        // at cell 24 and list_12 at cell 37.
        list_6.add(editText16);
        list_6.add(editText24);
        list_6.add(editText28);
        list_6.add(editText31);
        list_6.add(editText37);

        //EditText16

        final List<EditText> list_7 = new ArrayList<>();
        // Cells 16 to 21, answers C, O, L, O, N, Y. This word shares five of its six cells, 16,
        // 17, 18, 19 and 21, with other lists.
        list_7.add(editText16);
        list_7.add(editText17);
        list_7.add(editText18);
        list_7.add(editText19);
        list_7.add(editText20);
        list_7.add(editText21);

        //EditText18
        final List<EditText> list_8 = new ArrayList<>();
        // Cells 18, 26, 29 and 32, answers L, O, N, G. It links list_7 at cell 18, list_9 at cell
        // 26 and list_11 at cell 32.
        list_8.add(editText18);
        list_8.add(editText26);
        list_8.add(editText29);
        list_8.add(editText32);

        //EditText22
        final List<EditText> list_9 = new ArrayList<>();
        // Cells 22 to 27, answers N, A, R, R, O, W. It crosses five lists: list_1 at 22, list_6 at
        // 24, list_3 at 25, list_8 at 26 and list_5 at 27.
        list_9.add(editText22);
        list_9.add(editText23);
        list_9.add(editText24);
        list_9.add(editText25);
        list_9.add(editText26);
        list_9.add(editText27);

        //EditText30
        final List<EditText> list_10 = new ArrayList<>();
        // Cells 30, 35 and 39, answers A, L, L. It crosses list_11 at cell 35.
        list_10.add(editText30);
        list_10.add(editText35);
        list_10.add(editText39);

        //EditText32
        final List<EditText> list_11 = new ArrayList<>();
        // Cells 32 to 35, answers G, I, R, L. It shares its first cell with list_8 and its last
        // cell with list_10.
        list_11.add(editText32);
        list_11.add(editText33);
        list_11.add(editText34);
        list_11.add(editText35);

        //EditText36
        final List<EditText> list_12 = new ArrayList<>();
        // Cells 36, 37 and 38, answers W, H, O. It crosses list_6 at cell 37.
        list_12.add(editText36);
        list_12.add(editText37);
        list_12.add(editText38);

        //Item_1
        Item_Data data_1 = new Item_Data();
        // Each Item_Data pairs one word's cells with its hint. The same object is given to the
        // listeners of every cell in that word, so data_1 serves cells 1, 7, 11, 15 and 22.
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);

        //Item_2
        Item_Data data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);

        //Item_3
        Item_Data data_3 = new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);

        //Item_4
        Item_Data data_4 = new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);

        //Item_5
        Item_Data data_5 = new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);

        //Item_6
        Item_Data data_6 = new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);

        //Item_7
        Item_Data data_7 = new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);

        //Item_8
        Item_Data data_8 = new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);

        //Item_9
        Item_Data data_9 = new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);

        //Item_10
        Item_Data data_10 = new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);

        //Item_11
        Item_Data data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);

        //Item_12
        Item_Data data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);

        //フォーカス変化・クリック時にヒントを表示する

        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_2, editText1, list_all_editText, hint_textView,
                activity) {}
        );

        // A cell that sits in two words gets a click listener holding both items, in addition to
        // the two-item focus listener. This applies to all fifteen shared cells: 1, 4, 16, 17, 18,
        // 19, 21, 22, 24, 25, 26, 27, 32, 35 and 37. In every two-item call the first item is the
        // word whose cell ids have gaps and the second is the word with consecutive ids. Here that
        // is data_1, then data_2.
        editText1.setOnClickListener(new customClickListener_1(data_1, data_2, editText1, hint_textView,
                activity) {}
        );

        // Cell 2 belongs only to list_2, so it gets the single-item focus listener and no click
        // listener. Every focus listener also receives the full cell list and the hint label.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText, hint_textView,
                activity) {}
        );

        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText3, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 4 is shared by list_3 and list_2, so it takes data_3 first and data_2 second, by
        // the gaps-first rule.
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_2, editText4, list_all_editText, hint_textView,
                activity) {}
        );

        // The click listener for cell 4 repeats the same two items in the same order.
        editText4.setOnClickListener(new customClickListener_1(data_3, data_2, editText4, hint_textView,
                activity) {}
        );

        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText5, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 6 starts list_4 and belongs to no other word, so it has one item.
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText6, list_all_editText, hint_textView,
                activity) {}
        );

        // Cells 7, 11 and 15 sit inside list_1 only, so each gets data_1 alone.
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText7, list_all_editText, hint_textView,
                activity) {}
        );

        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText8, list_all_editText, hint_textView,
                activity) {}
        );

        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText9, list_all_editText, hint_textView,
                activity) {}

        );

        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText10, list_all_editText, hint_textView,
                activity) {}
        );

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText11, list_all_editText, hint_textView,
                activity) {}
        );

        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText12, list_all_editText, hint_textView,
                activity) {}
        );

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText13, list_all_editText, hint_textView,
                activity) {}
        );

        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText14, list_all_editText, hint_textView,
                activity) {}
        );

        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText15, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 16 starts both list_6 and list_7. It therefore gets data_6 and data_7 for both
        // focus and click.
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_7, editText16, list_all_editText, hint_textView,
                activity) {}
        );

        editText16.setOnClickListener(new customClickListener_1(data_6, data_7, editText16, hint_textView,
                activity) {}
        );

        // Cells 17, 18, 19 and 21 each pair a gapped word with list_7: data_3, data_8, data_5 and
        // data_4 respectively.
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_7, editText17, list_all_editText, hint_textView,
                activity) {}
        );

        editText17.setOnClickListener(new customClickListener_1(data_3, data_7, editText17, hint_textView,
                activity) {}
        );

        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_7, editText18, list_all_editText, hint_textView,
                activity) {}
        );

        editText18.setOnClickListener(new customClickListener_1(data_8, data_7, editText18, hint_textView,
                activity) {}
        );

        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_7, editText19, list_all_editText, hint_textView,
                activity) {}
        );

        editText19.setOnClickListener(new customClickListener_1(data_5, data_7, editText19, hint_textView,
                activity) {}
        );

        // Cell 20 is the one cell of list_7 that crosses no other word.
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText20, list_all_editText, hint_textView,
                activity) {}
        );

        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_7, editText21, list_all_editText, hint_textView,
                activity) {}
        );

        editText21.setOnClickListener(new customClickListener_1(data_4, data_7, editText21, hint_textView,
                activity) {}
        );

        // Cell 22 ends list_1 and starts list_9, giving data_1 and data_9.
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_9, editText22, list_all_editText, hint_textView,
                activity) {}
        );

        editText22.setOnClickListener(new customClickListener_1(data_1, data_9, editText22, hint_textView,
                activity) {}
        );

        // Cell 23 lies only in list_9.
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText23, list_all_editText, hint_textView,
                activity) {}
        );

        // Cells 24 to 27 each pair list_9 with the gapped word that passes through them: data_6,
        // data_3, data_8 and data_5.
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_9, editText24, list_all_editText, hint_textView,
                activity) {}
        );

        editText24.setOnClickListener(new customClickListener_1(data_6, data_9, editText24, hint_textView,
                activity) {}
        );

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_9, editText25, list_all_editText, hint_textView,
                activity) {}
        );

        editText25.setOnClickListener(new customClickListener_1(data_3, data_9, editText25, hint_textView,
                activity) {}
        );

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_9, editText26, list_all_editText, hint_textView,
                activity) {}
        );

        editText26.setOnClickListener(new customClickListener_1(data_8, data_9, editText26, hint_textView,
                activity) {}
        );

        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_9, editText27, list_all_editText, hint_textView,
                activity) {}
        );

        editText27.setOnClickListener(new customClickListener_1(data_5, data_9, editText27, hint_textView,
                activity) {}
        );

        // Cells 28 and 31 belong only to list_6, and cell 29 only to list_8.
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText28, list_all_editText, hint_textView,
                activity) {}

        );

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText29, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 30 starts list_10 and is in no other word.
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText30, list_all_editText, hint_textView,
                activity) {}
        );

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText31, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 32 ends list_8 and starts list_11.
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_11, editText32, list_all_editText, hint_textView,
                activity) {}
        );

        editText32.setOnClickListener(new customClickListener_1(data_8, data_11, editText32, hint_textView,
                activity) {}
        );

        // Cells 33 and 34 lie only inside list_11.
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText33, list_all_editText, hint_textView,
                activity) {}
        );

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText34, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 35 is shared by list_10 and list_11, so the gapped list_10 item comes first.
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_11, editText35, list_all_editText, hint_textView,
                activity) {}
        );

        editText35.setOnClickListener(new customClickListener_1(data_10, data_11, editText35, hint_textView,
                activity) {}
        );

        // Cell 36 starts list_12 alone.
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText36, list_all_editText, hint_textView,
                activity) {}
        );

        // Cell 37 ends list_6 and is the middle of list_12.
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_12, editText37, list_all_editText, hint_textView,
                activity) {}
        );

        editText37.setOnClickListener(new customClickListener_1(data_6, data_12, editText37, hint_textView,
                activity) {}
        );

        // Cells 38 and 39 are the last cells of list_12 and list_10, and neither is shared.
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText38, list_all_editText, hint_textView,
                activity) {}
        );

        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText39, list_all_editText, hint_textView,
                activity) {}
        );

        //入力(文字変化)を監視してEN模範解答と一致させる
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});

        // Every cell gets its own Check_Answer instance. All of them receive the same cell list,
        // answer key, progress label, activity and root view, so a change in any one cell is
        // handled against the whole grid.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});

        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});

        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});

        // The last of the 39 answer watchers. A cell added to the grid would need one here as well
        // as an entry in list_all_editText and all_answer.
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity,view) {});


        //次のitemにfocus移動させる
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText7, editText2, activity) {

        });
        // Two-argument form: the current cell and the one that follows it. The pairs follow each
        // word's list order, for example 2 to 3 along list_2 and 7 to 11 along list_1.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {

        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {

        });
        // Three-argument form, used for cells that lead on in two words. In every such call the
        // middle cell is the next cell of the word whose ids have gaps, and the last is the next
        // consecutive id. For cell 4 that is 8 from list_3, then 5 from list_2.
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText8, editText5, activity) {

        });
        // Cells 5, 21, 27, 38 and 39 have no focus-advance watcher. They are the only cells that
        // are the last cell of every word they belong to.
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText10, activity) {

        });
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText12, activity) {

        });
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity) {

        });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText17, activity) {

        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText19, activity) {

        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText21, activity) {

        });
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity) {

        });
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText14, activity) {

        });
        // Cell 15 leads to 22, the last cell of list_1. Cell 22 then continues to 23 through
        // list_9.
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText22, activity) {

        });
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText21, activity) {

        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText13, activity) {

        });
        // Cells 16 to 19 each pass on to a gapped-word successor (24, 25, 26 or 27) and to the
        // next id in list_7.
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText24, editText17, activity) {

        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText25, editText18, activity) {

        });
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText26, editText19, activity) {

        });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText27, editText20, activity) {

        });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText23, activity) {

        });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText24, activity) {

        });
        // Cell 24 leads to 28 in list_6 and to 25 in list_9. Cell 25 has only 26, because it is
        // the end of list_3.
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText28, editText25, activity) {

        });
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText26, activity) {

        });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText29, editText27, activity) {

        });
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText31, activity) {

        });
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText32, activity) {

        });
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText35, activity) {

        });
        // Cell 31 skips ahead to 37, its successor in list_6.
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText37, activity) {

        });
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {

        });
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {

        });
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, activity) {

        });
        // Cell 35 ends list_11 but is the middle of list_10, so it leads to 39.
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText39, activity) {

        });
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {

        });
        // Cell 37 ends list_6 but continues list_12 into cell 38.
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {

        });

        //データ読み取りに従い前の解いていた履歴を反映(2回目以降)
        if (all_enteredText_before.length() != 0) {

            // Runs only when onCreate found saved text. charAt(i) for i up to 38 needs at least 39
            // characters. onPause produces that many when every cell holds at most one character.
            // A shorter string would throw StringIndexOutOfBoundsException here.
            for (int i = 0; i < list_all_editText.size(); i++) {

                //未入力のEditTextは"0"として保存されている
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // A 0 marks a cell that was empty at save time, so the cell is set back to
                    // empty.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // Any other character becomes the cell's whole text. For example, character 0
                    // of CHEAT000… puts C into cell 1.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    // These two calls run after setText, so they override any colour or focus that
                    // the watchers fired by setText applied to the cell. Each restored cell ends
                    // up white and unfocused.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }

            }
        }


        //ボタン(ID)
        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // Nine main flick keys. After a release they are labelled ABC, DEF, GHI, JKL, MNO, PQRS,
        // TUV and WXYZ on buttons 2 to 9, and button_1 carries no letters of its own. During a
        // press, some keys are borrowed to show another key's choices.
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);

        // Preview slots that show one choice during a press: 2_1 shows C, 3_1 F, 4_1 H, 7_1 Q and
        // 9_1 Z. The first four are made visible on press and hidden on release. Button_9's
        // release leaves 9_1 visible with the label DELETE.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // Flick key for A, B and C. The pressed key is judged by the distance from the press point
        // with a 100-pixel threshold: left picks B, up picks C, and anything else picks A. A slide
        // previews the choice, and the release sends DEL plus the chosen letter.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // Marks the pressed key. Release and cancel put keyboard_border_normal
                        // back.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // During the press the key shows A, and button_1 shows B, the slot that a
                        // left slide highlights.
                        button_2.setText("A");
                        button_1.setText("B");

                        // button_2_1 becomes visible for this press carrying C, the slot that an
                        // upward slide highlights.
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Keys that are not choices are dimmed with a plain colour.
                        // setBackgroundColor replaces their border drawable, so release and cancel
                        // must set keyboard_border_normal back on each of them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // The release decides the letter from the release point compared with the
                    // press point.
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_1 and button_2_1 may hold the slide highlight, so both get the
                        // normal border back along with the pressed key.
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The idle labels are hard-coded here: ABC on this key and empty text on
                        // button_1 and button_2_1. Other keys' handlers restore the labels of keys
                        // they borrow, so changing a label means editing every handler that sets
                        // it.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");

                        button_2_1.setVisibility(View.INVISIBLE);

                        // Undoes the dim colour set on press by putting the border drawable back.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            // Left is tested first, so a diagonal slide that passes both
                            // thresholds gives B. Example: press at x=180, release at x=60. Since
                            // 180 - 100 = 80 > 60, the result is B.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // DEL goes first so the new letter takes the place of the character
                            // before the cursor in the focused cell. Only a down event is sent for
                            // each key.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            // The arguments are down time, event time, ACTION_DOWN, key code,
                            // repeat count 1 and META_SHIFT_ON. The shift meta state gives the
                            // upper-case letter, which matches the answer key.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up is reached only when the slide was not far enough left. Example:
                            // press at (150, 200), release at (140, 60). 50 > 140 fails, but 100 >
                            // 60 passes, so the result is C.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Neither threshold was passed, as with a tap, a short slide, or any
                            // slide right or down, so the result is A. Example: press at (150,
                            // 200), release at (230, 260).
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A move only changes highlights, never text. It uses the same tests in
                        // the same order as the release, so the highlighted slot is the letter a
                        // release at that point would send.
                        if (firstTouchX - 100 > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {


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


                        break;

                    // Cancel, which arrives when the gesture is taken away from this view, resets
                    // labels, borders and the C slot exactly as a release does. For this key the
                    // direction tests that follow only write to the log.
                    case MotionEvent.ACTION_CANCEL:


                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //キャンセル時は入力しない
                        if (firstTouchX - 100 > currentX) {

                            // currentX and currentY from the cancel event are used here only for
                            // logging.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        } else {

                            Log.d("test", "中央");

                        }
                        break;
                }

                // Returning true consumes the events, so this listener keeps getting the MOVE and
                // UP of the gesture, and the Button's own click handling does not run.
                return true;

            }

        });

        // Flick key for D, E and F, with the same 100-pixel tests as button_2. Left gives E, shown
        // on the borrowed button_2. Up gives F, shown on button_3_1. Otherwise the result is D.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_2 is borrowed as the E slot, so its idle ABC label is overwritten
                        // here and restored on release.
                        button_3.setText("D");
                        button_2.setText("E");

                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        // Every main key except the pressed key and button_2 is dimmed, because
                        // button_2 carries E.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_2 and button_3_1 may hold the slide highlight.
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3.setText("DEF");
                        // Puts back the ABC label that the press replaced with E.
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // Left: DEL, then shifted E. Example: press at x=200, release at x=90.
                            // 100 > 90, so E.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up: F. Example: press at (60, 150), release at (40, 20). The left
                            // test 40 > 40 fails, and the up test 50 > 20 passes.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise D.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button_2 (E), up highlights button_3_1 (F), and
                        // otherwise the key itself (D) is highlighted.
                        if (firstTouchX - 100 > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;
                    // Unlike button_2, a cancelled gesture on this key still enters a letter.
                    // After resetting the keyboard it runs the same direction tests and key events
                    // as the release, using the cancel event's position.
                    case MotionEvent.ACTION_CANCEL:


                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The key shows G, button_4_1 shows H and button_1 shows I.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");

                        // button_4_1 is shown only for this press. Release and cancel hide it
                        // again.
                        button_4_1.setVisibility(View.VISIBLE);

                        // button_1 is left undimmed because it carries I.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // button_1 goes back to empty text, so it shows nothing after a release of
                        // either button_2 or button_4.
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            // Left: H. Example: press at (160, 180), release at (50, 30). Left is
                            // tested first and 60 > 50, so the result is H even though the slide
                            // also went up by 150.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up: I. Example: press at (160, 180), release at (120, 40). 60 > 120
                            // fails, and 80 > 40 passes.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise G.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button_4_1 (H), up highlights button_1 (I), and
                        // otherwise button_4 (G).
                        if (firstTouchX - 100 > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;
                    // Cancel goes through the same reset and the same letter logic as release for
                    // this key.
                    case MotionEvent.ACTION_CANCEL:
                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for J, K and L. It has no preview slot of its own. The press borrows button_4
        // for K (left) and button_2 for L (up), relabels both, and restores their GHI and ABC
        // labels afterwards.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The key shows J, button_4 shows K and button_2 shows L.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // Dims the main keys other than the pressed one and the two borrowed ones:
                        // 1, 3, 6, 7, 8 and 9.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The borrowed keys may hold the slide highlight, so they also get the
                        // normal border.
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores the idle labels of this key and of the two borrowed keys.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            // Left: K. Example: press at x=140, release at x=20. 40 > 20.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up: L.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise J.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button_4 (K), up highlights button_2 (L), and otherwise
                        // button_5 (J).
                        if (firstTouchX - 100 > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;
                    // Cancel sends the same letter a release at this point would.
                    case MotionEvent.ACTION_CANCEL:
                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for M, N and O. Left gives N on the borrowed button_5, up gives O on the
        // borrowed button_3, and otherwise M. No preview slot is used.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The key shows M, button_5 shows N and button_3 shows O.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        // Dims 1, 2, 4, 7, 8 and 9, leaving the two borrowed keys visible as
                        // choices.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores MNO here and the JKL and DEF labels on the borrowed keys.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            // Left: N. Coordinates are relative to the pressed key and keep
                            // arriving after the finger leaves it, so negative values occur.
                            // Example: press at x=120, release at x=-10. 20 > -10, so N.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up: O. Example: press at y=90, release at y=-40. -10 > -40.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise M.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button_5 (N), up highlights button_3 (O), and otherwise
                        // button_6 (M).
                        if (firstTouchX - 100 > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;
                    // As with the other keys except button_2, cancel sends a letter.
                    case MotionEvent.ACTION_CANCEL:

                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for P, Q, R and S. It is one of the two keys with a right slide. The tests run
        // right, left, up, then the default: right gives S on button_8, left Q on button_7_1, up R
        // on button_4, and otherwise P.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_7_1 shows Q, and button_4 and button_8 are borrowed for R and S.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");

                        // The Q slot is shown only during the press.
                        button_7_1.setVisibility(View.VISIBLE);

                        // Dims the six main keys not used as choices: 1, 2, 3, 5, 6 and 9.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Any of the three choice slots may hold the slide highlight.
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores PQRS here, the GHI and TUV labels of the borrowed keys, and
                        // empty text on button_7_1.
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

                        //上書き処理
                        if (firstTouchX + 100 < currentX) {

                            // Right is tested first, mirroring the left test as firstTouchX + 100
                            // < currentX. Example: press at x=100, release at x=230. 200 < 230, so
                            // S.
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {


                            // Left: Q. Right was checked first, so a release that passes neither
                            // horizontal test goes on to the up test.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {

                            // Up: R. Example: press at (100, 200), release at (130, 50). 200 < 130
                            // and 0 > 130 both fail, and 100 > 50 passes.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise P.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        //右へのフリックの場合
                        if (firstTouchX + 100 < currentX_moving) {

                            // Right highlights button_8 (S), left button_7_1 (Q), up button_4 (R),
                            // and otherwise button_7 (P). Each branch resets the other three, so
                            // one slot is highlighted at a time.
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX - 100 > currentX_moving) {


                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;
                    // Cancel repeats the release's reset and its four-way letter choice.
                    case MotionEvent.ACTION_CANCEL:

                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //上書き処理
                        if (firstTouchX + 100 < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {


                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for T, U and V. Left gives U on the borrowed button_7, up gives V on the
        // borrowed button_5, and otherwise T. There is no right choice here, so a slide to the
        // right gives T.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The key shows T, button_7 shows U and button_5 shows V.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");

                        // Dims every main key except 7 and 5, which carry the choices.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores TUV here and the PQRS and JKL labels of the borrowed keys.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            // Left: U. Example: press at x=150, release at x=30. 50 > 30.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up: V.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise T.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button_7 (U), up highlights button_5 (V), and otherwise
                        // button_8 (T).
                        if (firstTouchX - 100 > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;

                    // Cancel sends a letter in the same way as release.
                    case MotionEvent.ACTION_CANCEL:
                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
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

                        //上書き処理
                        if (firstTouchX - 100 > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for W, X, Y and Z, with four directions like button_7. Right gives Z on
        // button_9_1, left X on the borrowed button_8, up Y on the borrowed button_6, and
        // otherwise W. button_9_1 also serves as the delete key, so its label is swapped for Z
        // during the press.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                //動作の判別

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //動作開始時のタッチ位置を取得(フリック開始点)
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        //フリック開始点Xを確認
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The key shows W, button_8 shows X and button_6 shows Y.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // Unlike the other preview slots, button_9_1 gets no visibility change on
                        // press; only its text changes.
                        button_9_1.setText("Z");

                        // Dims the main keys not used as choices: 1, 2, 3, 4, 5 and 7.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:

                        //ACTION_UP時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Puts DELETE back on button_9_1. The release does not hide it, so it goes
                        // back to being the delete key.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //上書き処理
                        if (firstTouchX + 100 < currentX) {

                            // Right: Z. Example: press at x=60, release at x=175. 160 < 175.
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {


                            // Left: X.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            // Up: Y.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            // Otherwise W.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;


                    //タッチ中の表示変化


                    case MotionEvent.ACTION_MOVE:
                        //スライド中のタッチ位置が判断基準達成時の計算
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        //右へのフリックの場合
                        if (firstTouchX + 100 < currentX_moving) {

                            // Right highlights button_9_1 (Z), left button_8 (X), up button_6 (Y),
                            // and otherwise button_9 (W).
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX - 100 > currentX_moving) {


                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {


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
                        break;
                    case MotionEvent.ACTION_CANCEL:

                        //ACTION_CANCEL時のタッチ位置を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //表記をもとに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");

                        // Besides restoring the DELETE label, cancel also makes button_9_1 visible
                        // explicitly.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //上書き処理
                        if (firstTouchX + 100 < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {


                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {


                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;
                }

                return true;
            }
        });

        // Delete key. A release sends a single DEL down event to the focused cell, and a press
        // only writes to the log. When this view is lit as button_9's Z slot, that gesture belongs
        // to button_9's listener, because touch events go to the view that received the press.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // DEL alone, with no letter after it, which removes the character before the
                    // cursor in the focused cell.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event to the Button's own touch handling. As a
                // clickable view it takes the ACTION_DOWN, so the ACTION_UP that deletes still
                // reaches this listener.
                return false;
            }
        });
        // Returned to the framework, which places it in the container.
        return view;
    }

    /**
     * Loads the back sound through Music_Assets with the application context on every resume,
     * including a return from a pause. It stores the id that the back button plays.
     */
    @Override
    public void onResume() {

        //SEをロード(ポーズされた状態から起き上がった場合も)
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    /**
     * Saves state whenever the fragment pauses, including when the back button replaces it. The
     * cell contents go to the private file first, then the progress value goes to
     * SharedPreferences. It relies on list_all_editText, activity and percentage_textView from
     * onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();

        //未入力のEditTextは0として最新のEditTextの状態をデータ保存に備える
        StringBuffer stringBuffer_current = new StringBuffer();

        // Writes one character per cell in list order, with 0 for an empty cell. The restore loop
        // reads character i back into cell i. Example: if only cells 1 to 5 hold C, H, E, A, T,
        // the result is CHEAT plus 34 zeros.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                stringBuffer_current.append("0");
            } else {
                // The cell's full text is appended, so a cell holding more than one character
                // would shift every later position in the saved string.
                stringBuffer_current.append(list_all_editText.get(i).getText().toString());
            }
        }

        // Kept in the field and written just below. The next onCreate reads it as
        // all_enteredText_before.
        all_enteredText_now = stringBuffer_current.toString();

        //保存用
        BufferedWriter bufferwriter = null;
        try {
            // MODE_PRIVATE without the append flag replaces the previous save, so the file holds
            // only the latest state, written without a newline.
            bufferwriter = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_46_entered_answer.dat", Context.MODE_PRIVATE)));
            bufferwriter.write(all_enteredText_now);
            // Closing flushes the buffered writer. Without this call the text could stay in the
            // buffer and the file could be left empty.
            bufferwriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The code below handles two forms of this text: exactly CLEARED, or a number followed by
        // a percent sign.
        String percentage_text=percentage_textView.getText().toString();
        //SharedPreferencesの開き
        if(percentage_text.equals("CLEARED")){

            // Both branches use the same preferences file name with the lesson number as the key,
            // so each lesson keeps one value there.
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();

            // A cleared lesson is stored as 100.
            e.putString(String.valueOf(lesson_num),"100");
            e.commit();

        }else {

            // indexOf finds the first percent sign, and the number is everything before it, so 42%
            // gives 42. If the text held no percent sign, indexOf would return -1 and substring(0,
            // -1) would throw StringIndexOutOfBoundsException.
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);

            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();

            // Stored as a string, the same type as the 100 used for a cleared lesson. commit
            // writes synchronously, and its boolean result is not checked.
            e.putString(String.valueOf(lesson_num),percentage_number);
            e.commit();
            Log.d("rate",percentage_number);

        }
    }
}

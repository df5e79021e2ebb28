/*
 * Runs lesson 31 of a crossword-style puzzle: 39 single-letter cells arranged in twelve
 * overlapping groups, a hint line, a progress line and an on-screen flick keypad. onCreate reads
 * the cell contents saved on an earlier visit from an app-private file. onCreateView builds the
 * grid, runs an initial answer check, gives every cell a focus listener (plus a click listener
 * where two groups cross) and per-cell text watchers, then puts the saved letters back. Each
 * keypad key turns a press, drag and release into a delete key event followed by a shifted letter
 * key event, sent through the activity to the focused view. onPause writes the cells back to the
 * file and stores the progress figure in shared preferences under the lesson number.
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
 * The anonymous listeners created in onCreateView read and write this object's fields: the touch
 * coordinates, soundId_back, the cell list and the stored activity. Every listener instance
 * therefore works on one shared set of state. The lifecycle order onCreate, onCreateView,
 * onResume, onPause is what fills each field before any code reads it.
 */
public class Fragment_Lesson_31 extends Fragment
{

    private GridLayout mainGridLayout;
    /**
     * Assigned in onCreateView, not in onCreate, and later used by onPause to open the save file.
     * A pause can therefore only save after a view has been created for this instance.
     */
    private Activity activity;
    /**
     * Cells in fixed order: position i holds cell i + 1. The same index is used for all_answer,
     * for the saved string's characters and for the string rebuilt in onPause, so reordering this
     * list breaks all three at once.
     */
    private ArrayList<EditText> list_all_editText;
    private TextView percentage_textView;
    /**
     * Both strings use one character per cell in list order, with '0' for an empty cell. _before
     * comes from the file in onCreate and is "" when nothing was read. _now is built in onPause
     * and written back to the file.
     */
    private String all_enteredText_before, all_enteredText_now;
    /**
     * Stays at the int default 0 until onResume stores the id returned by Music_Assets.loadSound.
     * The back button plays whatever id is stored here at click time.
     */
    private int soundId_back;
    /**
     * Used to build the save file name in onPause and as the preference key. onCreate spells its
     * file name out literally as lesson_31_entered_answer.dat, so the two names agree only while
     * this value is 31.
     */
    private int lesson_num = 31;  // このクラスのレッスン
    /**
     * Shared by all nine letter-key listeners; each ACTION_DOWN overwrites firstTouchX and
     * firstTouchY. The letter is chosen from currentX/currentY, which are set on ACTION_UP or
     * ACTION_CANCEL. The _moving pair is written on ACTION_MOVE and only decides which button is
     * highlighted.
     */
    private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving; // キーパッドのボタンタッチ処理用変数
    /**
     * Root of the inflated layout. It is returned from onCreateView and passed to every
     * Check_Answer watcher. Inside the keypad onTouch methods a parameter with the same name hides
     * this field.
     */
    private View view;

    /**
     * Factory for the fragment. It attaches an empty argument Bundle, so getArguments() in
     * onCreate returns non-null but carries no values.
     */
    public static Fragment_Lesson_31 newInstance() {
        // フラグメントのインスタンス作成
        Fragment_Lesson_31 fragment = new Fragment_Lesson_31();

        // 引数を設定する場合は、argumentsにセットしておく
        Bundle arguments = new Bundle();
        // setArguments must happen before the fragment is attached. Doing it here, on the fresh
        // instance, meets that rule.
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Loads the saved cell string before any view exists, so onCreateView can restore from it.
     * Every line of the file is read and joined into one buffer. A missing file, on the first
     * visit, is caught, and the buffer stays empty, which selects the "" branch below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 作成時にnewInstanceで渡した引数を取得する場合
        if (getArguments() != null) {
        }

        // StringBuffer collects the file's text; an empty buffer after the try block means either
        // no file or an empty file. Both cases are treated alike.
        StringBuffer stringBuffer_input = new StringBuffer(); // 値を格納するための変数
        try {

            // テキストファイルを読み込むためのレーダーの作成
            BufferedReader br_input = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_31_entered_answer.dat")));

            // テキストファイルから読み込んだ値を格納
            while (br_input.ready()) {
                // readLine drops the line terminator. A multi-line file would therefore be joined
                // without separators. The file written by onPause contains no newline, so one
                // readLine returns the whole saved string.
                stringBuffer_input.append(br_input.readLine());
            }

            br_input.close(); // クローズ

        } catch (FileNotFoundException e) {
            // Thrown by openFileInput when the lesson has never been paused, so the file does not
            // exist yet. Only a stack trace is printed, and the method continues with an empty
            // buffer.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Tests the text length, not whether the file exists. An existing but empty file therefore
        // also leads to the "1st" path.
        if (stringBuffer_input.toString().length() != 0) {
            Log.d("test", "2nd");
            // The logged "2nd" marks that saved text was found. The whole string is kept as is;
            // its length is not checked against the 39 cells here.
            all_enteredText_before = stringBuffer_input.toString(); // 取得したものを代入
        } else {
            Log.d("test", "1st");
            // An empty string makes the restore block in onCreateView skip entirely, so the cells
            // keep what the layout gives them.
            all_enteredText_before = ""; // 空の文字列を代入
        }
    }

    /**
     * Builds the whole screen in a fixed order. It inflates the layout and collects the 39 cells,
     * sets up the back button and the answer array, and runs the first check. It then attaches
     * focus and click listeners with hint groups, text watchers for checking and focus movement,
     * and restores saved letters. Last it wires the keypad. The restore must come after the
     * watchers are attached, because restored letters then pass through them just as typed ones
     * do.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        /** レイアウトに配置する解答欄のEditTextの全ての参照を取得 **/
        final EditText editText1, editText2, editText3, editText4, editText5;
        final EditText editText6, editText7, editText8, editText9, editText10;
        final EditText editText11, editText12, editText13, editText14, editText15;
        final EditText editText16, editText17, editText18, editText19, editText20;
        final EditText editText21, editText22, editText23, editText24, editText25;
        final EditText editText26, editText27, editText28, editText29, editText30;
        final EditText editText31, editText32, editText33, editText34, editText35;
        final EditText editText36, editText37, editText38, editText39;

        // attachToRoot is false. The framework adds the returned view to container itself;
        // attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment_lesson_31, container, false);

        // Each id editText1 to editText39 must exist in fragment_lesson_31. findViewById returns
        // null for a missing id, and the setInputType call below would then throw a
        // NullPointerException.
        editText1 = (EditText) view.findViewById(R.id.editText1);
        editText2 = (EditText) view.findViewById(R.id.editText2);
        editText3 = (EditText) view.findViewById(R.id.editText3);
        editText4 = (EditText) view.findViewById(R.id.editText4);
        editText5 = (EditText) view.findViewById(R.id.editText5);
        editText6 = (EditText) view.findViewById(R.id.editText6);
        editText7 = (EditText) view.findViewById(R.id.editText7);
        editText8 = (EditText) view.findViewById(R.id.editText8);
        editText9 = (EditText) view.findViewById(R.id.editText9);
        editText10 = (EditText) view.findViewById(R.id.editText10);
        editText11 = (EditText) view.findViewById(R.id.editText11);
        editText12 = (EditText) view.findViewById(R.id.editText12);
        editText13 = (EditText) view.findViewById(R.id.editText13);
        editText14 = (EditText) view.findViewById(R.id.editText14);
        editText15 = (EditText) view.findViewById(R.id.editText15);
        editText16 = (EditText) view.findViewById(R.id.editText16);
        editText17 = (EditText) view.findViewById(R.id.editText17);
        editText18 = (EditText) view.findViewById(R.id.editText18);
        editText19 = (EditText) view.findViewById(R.id.editText19);
        editText20 = (EditText) view.findViewById(R.id.editText20);
        editText21 = (EditText) view.findViewById(R.id.editText21);
        editText22 = (EditText) view.findViewById(R.id.editText22);
        editText23 = (EditText) view.findViewById(R.id.editText23);
        editText24 = (EditText) view.findViewById(R.id.editText24);
        editText25 = (EditText) view.findViewById(R.id.editText25);
        editText26 = (EditText) view.findViewById(R.id.editText26);
        editText27 = (EditText) view.findViewById(R.id.editText27);
        editText28 = (EditText) view.findViewById(R.id.editText28);
        editText29 = (EditText) view.findViewById(R.id.editText29);
        editText30 = (EditText) view.findViewById(R.id.editText30);
        editText31 = (EditText) view.findViewById(R.id.editText31);
        editText32 = (EditText) view.findViewById(R.id.editText32);
        editText33 = (EditText) view.findViewById(R.id.editText33);
        editText34 = (EditText) view.findViewById(R.id.editText34);
        editText35 = (EditText) view.findViewById(R.id.editText35);
        editText36 = (EditText) view.findViewById(R.id.editText36);
        editText37 = (EditText) view.findViewById(R.id.editText37);
        editText38 = (EditText) view.findViewById(R.id.editText38);
        editText39 = (EditText) view.findViewById(R.id.editText39);


        // 解答欄の全てのEditTextにソフトキーが出現しないようにする
        editText1.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL is applied to every one of the 39 cells. Letters reach them through the
        // KeyEvents that the keypad below dispatches via the activity to the focused view.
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

        // One TextView is shared by all focus and click listeners, so whichever listener fired
        // last decides what it shows.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);

        /** 問題に対する正答率を表示するTextViewの参照を取得 **/
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // Leaves the lesson by swapping in the lesson selection list. No state is saved here: the
        // replace removes this fragment, which runs onPause, and onPause does the saving.
        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the id onResume loaded. If a click could arrive before onResume, the id
                // would still be the default 0.
                Music_Assets.playSound(soundId_back);
                // A new selection fragment is created on each click. The transaction is not added
                // to the back stack, so the back button does not pop back to this lesson through
                // the fragment manager.
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();

                // FragmentManagerを取得
                FragmentManager fragmentManager = getFragmentManager();

                // トランザクションを開始
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // トランザクションでフラグメントを置き換える
                fragmentTransaction.replace(R.id.fragment_content, fragment);

                // コミット
                fragmentTransaction.commit();
            }
        });

        // Stored for the listeners and for onPause. It is taken after inflation, once the fragment
        // is attached, so getActivity() returns the host activity.
        activity = getActivity();

        // 全てのEditTextをArrayListに格納
        list_all_editText = new ArrayList<EditText>();
        // Adds the cells in numeric order 1 to 39. This order is the index contract shared with
        // all_answer, the saved string and the restore loop.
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


        // 全ての解答を配列に格納
        String[] all_answer = new String[39];
        // all_answer[i] is the expected capital letter for list_all_editText.get(i), that is, for
        // cell i + 1. For example, index 0 (cell 1) is M and index 38 (cell 39) is H. A cell
        // shared by two groups has one entry, so its letter must fit both groups: cell 6 is A in
        // M-A-D (cells 1, 6, 12) and in T-A-L-L (cells 5 to 8).
        all_answer[0] = "M";
        all_answer[1] = "C";
        all_answer[2] = "H";
        all_answer[3] = "A";
        all_answer[4] = "T";
        all_answer[5] = "A";
        all_answer[6] = "L";
        all_answer[7] = "L";
        all_answer[8] = "E";
        all_answer[9] = "A";
        all_answer[10] = "T";
        all_answer[11] = "D";
        all_answer[12] = "E";
        all_answer[13] = "A";
        all_answer[14] = "T";
        all_answer[15] = "H";
        all_answer[16] = "A";
        all_answer[17] = "R";
        all_answer[18] = "D";
        all_answer[19] = "E";
        all_answer[20] = "S";
        all_answer[21] = "T";
        all_answer[22] = "O";
        all_answer[23] = "R";
        all_answer[24] = "E";
        all_answer[25] = "M";
        all_answer[26] = "H";
        all_answer[27] = "P";
        all_answer[28] = "A";
        all_answer[29] = "P";
        all_answer[30] = "I";
        all_answer[31] = "E";
        all_answer[32] = "X";
        all_answer[33] = "C";
        all_answer[34] = "E";
        all_answer[35] = "P";
        all_answer[36] = "T";
        all_answer[37] = "P";
        all_answer[38] = "H";

        // Runs once per view creation, with the cell list, answers, progress view and activity. It
        // runs before any listener is attached and before the saved letters are restored, so the
        // cells hold only what the layout gave them at this moment.
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();

        // ヒントメッセージの取得
        String hintmessage1 = getResources().getString(R.string.hint_31_1);
        // Twelve hint texts, one per cell group below. A cell in a single group gets one hint
        // message; a cell where two groups cross gets two.
        String hintmessage2 = getResources().getString(R.string.hint_31_2);
        String hintmessage3 = getResources().getString(R.string.hint_31_3);
        String hintmessage4 = getResources().getString(R.string.hint_31_4);
        String hintmessage5 = getResources().getString(R.string.hint_31_5);
        String hintmessage6 = getResources().getString(R.string.hint_31_6);
        String hintmessage7 = getResources().getString(R.string.hint_31_7);
        String hintmessage8 = getResources().getString(R.string.hint_31_8);
        String hintmessage9 = getResources().getString(R.string.hint_31_9);
        String hintmessage10 = getResources().getString(R.string.hint_31_10);
        String hintmessage11 = getResources().getString(R.string.hint_31_11);
        String hintmessage12 = getResources().getString(R.string.hint_31_12);

        // Cells 1, 6 and 12 form the hint 1 group, expected to read M, A, D. Every group list in
        // this method begins with the cell that owns the listener, followed by the group's other
        // cells. That is why list_first6 and list_first12 below hold the same three cells in a
        // different order.
        List<EditText> list_first1 = new ArrayList<EditText>();
        list_first1.add(editText1);
        list_first1.add(editText6);
        list_first1.add(editText12);
        // The empty braces create an anonymous subclass with no overrides, so it behaves exactly
        // like customFocusChangeListener. The same pattern is used for every listener and watcher
        // below. All single-group cells pass the full cell list as the second argument.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // Hint 2 group: cells 2, 8, 13, 17 and 24, expected C, L, E, A, R. Cells 8, 17 and 24 also
        // belong to other groups, so their own listeners below take this group as one of two
        // lists.
        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText8);
        list_first2.add(editText13);
        list_first2.add(editText17);
        list_first2.add(editText24);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // Hint 3 group: cells 3, 9, 14 and 19, expected H, E, A, D. Cell 9 also sits in the hint 6
        // group and cell 19 in the hint 8 group.
        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText9);
        list_first3.add(editText14);
        list_first3.add(editText19);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_all_editText, hint_textView, hintmessage3, activity) {
        });

        // Hint 4 group, the longest at seven cells: 4, 11, 15, 20, 26, 30 and 37, expected A, T,
        // T, E, M, P, T. Cell 11 crosses the hint 6 group and cell 37 the hint 12 group.
        List<EditText> list_first4 = new ArrayList<EditText>();
        list_first4.add(editText4);
        list_first4.add(editText11);
        list_first4.add(editText15);
        list_first4.add(editText20);
        list_first4.add(editText26);
        list_first4.add(editText30);
        list_first4.add(editText37);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage4, activity) {
        });


        // Cell 7 belongs only to the hint 5 group (cells 5, 6, 7, 8, expected T, A, L, L), so it
        // gets the single-list form. The list starts at 7 and then names the rest of the group.
        List<EditText> list_first7 = new ArrayList<EditText>();
        list_first7.add(editText7);
        list_first7.add(editText8);
        list_first7.add(editText5);
        list_first7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage5, activity) {
        });


        // Cell 14 lies only in the hint 3 group, so it reuses hintmessage3 with the same four
        // cells listed from 14 onward.
        List<EditText> list_first14 = new ArrayList<EditText>();
        list_first14.add(editText14);
        list_first14.add(editText19);
        list_first14.add(editText3);
        list_first14.add(editText9);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage3, activity) {
        });


        // Cell 18 is one of the fifteen cells where two groups cross. The first list is the hint 9
        // group (18, 25, 29, 34, 39, expected R, E, A, C, H).
        List<EditText> list_first18 = new ArrayList<EditText>();
        list_first18.add(editText18);
        list_first18.add(editText25);
        list_first18.add(editText29);
        list_first18.add(editText34);
        list_first18.add(editText39);

        // Second list for cell 18: the hint 8 group, cells 16 to 19, expected H, A, R, D. Cell
        // 18's answer R fits both groups.
        List<EditText> list_second18 = new ArrayList<EditText>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText16);
        list_second18.add(editText17);

        // In every two-list call in this method, the first list goes with the first hint message
        // and the second list with the second; here hint 9 pairs with list_first18 and hint 8 with
        // list_second18. Keep each list aligned with its message when editing a group.
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage9, hintmessage8, activity) {
        });
        // Only the fifteen crossing cells get a click listener as well as a focus listener. It
        // takes the same two lists and two messages as the focus listener, without the full cell
        // list.
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage9, hintmessage8, activity) {
        });


        // Cell 19 is the last cell of both groups it belongs to: hint 3 (3, 9, 14, 19) and hint 8
        // (16 to 19). Its expected D closes both H-E-A-D and H-A-R-D.
        List<EditText> list_first19 = new ArrayList<EditText>();
        list_first19.add(editText19);
        list_first19.add(editText3);
        list_first19.add(editText9);
        list_first19.add(editText14);

        List<EditText> list_second19 = new ArrayList<EditText>();
        list_second19.add(editText19);
        list_second19.add(editText16);
        list_second19.add(editText17);
        list_second19.add(editText18);

        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19, list_all_editText, hint_textView, hintmessage3, hintmessage8, activity) {
        });
        editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage3, hintmessage8, activity) {
        });


        // Cell 20 is in the hint 4 group only. Its list holds all seven group cells, starting at
        // 20 and continuing from 26 around to 15.
        List<EditText> list_first20 = new ArrayList<EditText>();
        list_first20.add(editText20);
        list_first20.add(editText26);
        list_first20.add(editText30);
        list_first20.add(editText37);
        list_first20.add(editText4);
        list_first20.add(editText11);
        list_first20.add(editText15);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_all_editText, hint_textView, hintmessage4, activity) {
        });


        // Cell 21 starts two groups: hint 10 (21, 27, 31, 38, expected S, H, I, P) here, and hint
        // 11 (21 to 25, expected S, T, O, R, E) in list_second21.
        List<EditText> list_first21 = new ArrayList<EditText>();
        list_first21.add(editText21);
        list_first21.add(editText27);
        list_first21.add(editText31);
        list_first21.add(editText38);

        List<EditText> list_second21 = new ArrayList<EditText>();
        list_second21.add(editText21);
        list_second21.add(editText22);
        list_second21.add(editText23);
        list_second21.add(editText24);
        list_second21.add(editText25);

        // Passes hint 10 for the first list and hint 11 for the second, matching the group
        // contents of list_first21 and list_second21.
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_second21, list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) {
        });
        editText21.setOnClickListener(new customClickListener(list_first21, list_second21, hint_textView, hintmessage10, hintmessage11, activity) {
        });


        // Cell 22 sits only in the hint 11 group, so its single list holds the five cells 21 to
        // 25, starting at 22.
        List<EditText> list_first22 = new ArrayList<EditText>();
        list_first22.add(editText22);
        list_first22.add(editText23);
        list_first22.add(editText24);
        list_first22.add(editText25);
        list_first22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText, hint_textView, hintmessage11, activity) {
        });

        // Cell 5 opens the hint 5 group. Its expected T is the first of T, A, L, L.
        List<EditText> list_first5 = new ArrayList<EditText>();
        list_first5.add(editText5);
        list_first5.add(editText6);
        list_first5.add(editText7);
        list_first5.add(editText8);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage5, activity) {
        });


        // Cell 11 crosses the hint 4 group (this list) and the hint 6 group (cells 9, 10, 11,
        // expected E, A, T).
        List<EditText> list_first11 = new ArrayList<EditText>();
        list_first11.add(editText11);
        list_first11.add(editText15);
        list_first11.add(editText20);
        list_first11.add(editText26);
        list_first11.add(editText30);
        list_first11.add(editText37);
        list_first11.add(editText4);

        List<EditText> list_second11 = new ArrayList<EditText>();
        list_second11.add(editText11);
        list_second11.add(editText10);
        list_second11.add(editText9);

        // Hint 4 goes with list_first11 and hint 6 with list_second11. The second list names the
        // hint 6 cells as 11, 10, 9.
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11, list_all_editText, hint_textView, hintmessage4, hintmessage6, activity) {
        });
        editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage4, hintmessage6, activity) {
        });


        // Cell 6 crosses the hint 1 group (6, 12, 1) and the hint 5 group (6, 7, 8, 5). Its answer
        // A is the middle letter of M-A-D and the second of T-A-L-L.
        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText12);
        list_first6.add(editText1);

        List<EditText> list_second6 = new ArrayList<EditText>();
        list_second6.add(editText6);
        list_second6.add(editText7);
        list_second6.add(editText8);
        list_second6.add(editText5);

        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_second6, list_all_editText, hint_textView, hintmessage1, hintmessage5, activity) {
        });
        editText6.setOnClickListener(new customClickListener(list_first6, list_second6, hint_textView, hintmessage1, hintmessage5, activity) {
        });


        // Cell 12 ends the hint 1 group and belongs to no other, so only the single-list focus
        // listener is attached.
        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText1);
        list_first12.add(editText6);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText, hint_textView, hintmessage1, activity) {
        });


        // Cell 13 lies only in the hint 2 group; its list is the five group cells starting at 13.
        List<EditText> list_first13 = new ArrayList<EditText>();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText24);
        list_first13.add(editText2);
        list_first13.add(editText8);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText, hint_textView, hintmessage2, activity) {
        });


        // Cell 8 crosses the hint 2 group (first list) and the hint 5 group (second list). Its
        // expected L is the last letter of T-A-L-L and the second of C-L-E-A-R.
        List<EditText> list_first8 = new ArrayList<EditText>();
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText17);
        list_first8.add(editText24);
        list_first8.add(editText2);

        List<EditText> list_second8 = new ArrayList<EditText>();
        list_second8.add(editText8);
        list_second8.add(editText5);
        list_second8.add(editText6);
        list_second8.add(editText7);

        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_second8, list_all_editText, hint_textView, hintmessage2, hintmessage5, activity) {
        });
        editText8.setOnClickListener(new customClickListener(list_first8, list_second8, hint_textView, hintmessage2, hintmessage5, activity) {
        });


        // Cell 9 crosses hint 3 (first list) and hint 6 (second list). Its answer E is the second
        // letter of H-E-A-D and the first of E-A-T.
        List<EditText> list_first9 = new ArrayList<EditText>();
        list_first9.add(editText9);
        list_first9.add(editText14);
        list_first9.add(editText19);
        list_first9.add(editText3);

        List<EditText> list_second9 = new ArrayList<EditText>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        list_second9.add(editText11);

        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9, list_all_editText, hint_textView, hintmessage3, hintmessage6, activity) {
        });
        editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage3, hintmessage6, activity) {
        });


        // Cell 10 lies only in the hint 6 group, so one list of three cells with hintmessage6.
        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText11);
        list_first10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage6, activity) {
        });


        // Cell 15 lies only in the hint 4 group. The seven cells are listed from 15 around to 11.
        List<EditText> list_first15 = new ArrayList<EditText>();
        list_first15.add(editText15);
        list_first15.add(editText20);
        list_first15.add(editText26);
        list_first15.add(editText30);
        list_first15.add(editText37);
        list_first15.add(editText4);
        list_first15.add(editText11);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage4, activity) {
        });


        // Cell 25 crosses hint 9 (25, 29, 34, 39, 18) and hint 11 (25, 21, 22, 23, 24). Its E is
        // the second letter of R-E-A-C-H and the last of S-T-O-R-E.
        List<EditText> list_first25 = new ArrayList<EditText>();
        list_first25.add(editText25);
        list_first25.add(editText29);
        list_first25.add(editText34);
        list_first25.add(editText39);
        list_first25.add(editText18);

        List<EditText> list_second25 = new ArrayList<EditText>();
        list_second25.add(editText25);
        list_second25.add(editText21);
        list_second25.add(editText22);
        list_second25.add(editText23);
        list_second25.add(editText24);

        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_second25, list_all_editText, hint_textView, hintmessage9, hintmessage11, activity) {
        });
        editText25.setOnClickListener(new customClickListener(list_first25, list_second25, hint_textView, hintmessage9, hintmessage11, activity) {
        });


        // Cell 26, in the hint 4 group only; its expected letter is M, the fifth of A-T-T-E-M-P-T.
        List<EditText> list_first26 = new ArrayList<EditText>();
        list_first26.add(editText26);
        list_first26.add(editText30);
        list_first26.add(editText37);
        list_first26.add(editText4);
        list_first26.add(editText11);
        list_first26.add(editText15);
        list_first26.add(editText20);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText, hint_textView, hintmessage4, activity) {
        });


        // Cell 16 starts both the hint 7 group (16, 23, 28, 32, expected H, O, P, E) and the hint
        // 8 group (16 to 19, expected H, A, R, D). Both groups need H here.
        List<EditText> list_first16 = new ArrayList<EditText>();
        list_first16.add(editText16);
        list_first16.add(editText23);
        list_first16.add(editText28);
        list_first16.add(editText32);

        List<EditText> list_second16 = new ArrayList<EditText>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText19);

        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16, list_all_editText, hint_textView, hintmessage7, hintmessage8, activity) {
        });
        editText16.setOnClickListener(new customClickListener(list_first16, list_second16, hint_textView, hintmessage7, hintmessage8, activity) {
        });

        // Cell 17 crosses hint 2 (first list) and hint 8 (second list), with answer A in both
        // C-L-E-A-R and H-A-R-D.
        List<EditText> list_first17 = new ArrayList<EditText>();
        list_first17.add(editText17);
        list_first17.add(editText24);
        list_first17.add(editText2);
        list_first17.add(editText8);
        list_first17.add(editText13);

        List<EditText> list_second17 = new ArrayList<EditText>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText16);

        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17, list_all_editText, hint_textView, hintmessage2, hintmessage8, activity) {
        });
        editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage2, hintmessage8, activity) {
        });


        // Cell 23 crosses hint 7 (23, 28, 32, 16) and hint 11 (23, 24, 25, 21, 22). Its expected O
        // is the second letter of H-O-P-E and the third of S-T-O-R-E.
        List<EditText> list_first23 = new ArrayList<EditText>();
        list_first23.add(editText23);
        list_first23.add(editText28);
        list_first23.add(editText32);
        list_first23.add(editText16);

        List<EditText> list_second23 = new ArrayList<EditText>();
        list_second23.add(editText23);
        list_second23.add(editText24);
        list_second23.add(editText25);
        list_second23.add(editText21);
        list_second23.add(editText22);

        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23, list_all_editText, hint_textView, hintmessage7, hintmessage11, activity) {
        });
        editText23.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView, hintmessage7, hintmessage11, activity) {
        });


        // Cell 24 crosses hint 2 and hint 11; its R ends C-L-E-A-R and is the fourth letter of
        // S-T-O-R-E.
        List<EditText> list_first24 = new ArrayList<EditText>();
        list_first24.add(editText24);
        list_first24.add(editText2);
        list_first24.add(editText8);
        list_first24.add(editText13);
        list_first24.add(editText17);

        List<EditText> list_second24 = new ArrayList<EditText>();
        list_second24.add(editText24);
        list_second24.add(editText25);
        list_second24.add(editText21);
        list_second24.add(editText22);
        list_second24.add(editText23);

        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24, list_all_editText, hint_textView, hintmessage2, hintmessage11, activity) {
        });
        editText24.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage2, hintmessage11, activity) {
        });


        // Cell 28 lies only in the hint 7 group; the list starts at 28 and wraps round to 16 and
        // 23.
        List<EditText> list_first28 = new ArrayList<EditText>();
        list_first28.add(editText28);
        list_first28.add(editText32);
        list_first28.add(editText16);
        list_first28.add(editText23);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_all_editText, hint_textView, hintmessage7, activity) {
        });


        // Cell 33 lies only in the hint 12 group, the six cells 32 to 37, expected E, X, C, E, P,
        // T.
        List<EditText> list_first33 = new ArrayList<EditText>();
        list_first33.add(editText33);
        list_first33.add(editText34);
        list_first33.add(editText35);
        list_first33.add(editText36);
        list_first33.add(editText37);
        list_first33.add(editText32);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText, hint_textView, hintmessage12, activity) {
        });


        // Cell 38 ends the hint 10 group S-H-I-P and belongs to no other group.
        List<EditText> list_first38 = new ArrayList<EditText>();
        list_first38.add(editText38);
        list_first38.add(editText21);
        list_first38.add(editText27);
        list_first38.add(editText31);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText, hint_textView, hintmessage10, activity) {
        });


        // Cell 39 ends the hint 9 group R-E-A-C-H; its list begins at 39 and continues from 18.
        List<EditText> list_first39 = new ArrayList<EditText>();
        list_first39.add(editText39);
        list_first39.add(editText18);
        list_first39.add(editText25);
        list_first39.add(editText29);
        list_first39.add(editText34);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText, hint_textView, hintmessage9, activity) {
        });


        // Cell 29 lies only in the hint 9 group, expected A, the third letter.
        List<EditText> list_first29 = new ArrayList<EditText>();
        list_first29.add(editText29);
        list_first29.add(editText34);
        list_first29.add(editText39);
        list_first29.add(editText18);
        list_first29.add(editText25);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_all_editText, hint_textView, hintmessage9, activity) {
        });


        // Cell 30 lies only in the hint 4 group, expected P, the sixth of seven letters.
        List<EditText> list_first30 = new ArrayList<EditText>();
        list_first30.add(editText30);
        list_first30.add(editText37);
        list_first30.add(editText4);
        list_first30.add(editText11);
        list_first30.add(editText15);
        list_first30.add(editText20);
        list_first30.add(editText26);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_all_editText, hint_textView, hintmessage4, activity) {
        });


        // Cell 31 lies only in the hint 10 group, expected I.
        List<EditText> list_first31 = new ArrayList<EditText>();
        list_first31.add(editText31);
        list_first31.add(editText38);
        list_first31.add(editText21);
        list_first31.add(editText27);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_all_editText, hint_textView, hintmessage10, activity) {
        });


        // Cell 34 crosses hint 9 (first list) and hint 12 (second list). Its C is the fourth
        // letter of R-E-A-C-H and the third of E-X-C-E-P-T.
        List<EditText> list_first34 = new ArrayList<EditText>();
        list_first34.add(editText34);
        list_first34.add(editText39);
        list_first34.add(editText18);
        list_first34.add(editText25);
        list_first34.add(editText29);

        List<EditText> list_second34 = new ArrayList<EditText>();
        list_second34.add(editText34);
        list_second34.add(editText35);
        list_second34.add(editText36);
        list_second34.add(editText37);
        list_second34.add(editText32);
        list_second34.add(editText33);

        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_second34, list_all_editText, hint_textView, hintmessage9, hintmessage12, activity) {
        });
        editText34.setOnClickListener(new customClickListener(list_first34, list_second34, hint_textView, hintmessage9, hintmessage12, activity) {
        });


        // Cell 35 lies only in the hint 12 group; all six cells are listed from 35 around to 34.
        List<EditText> list_first35 = new ArrayList<EditText>();
        list_first35.add(editText35);
        list_first35.add(editText36);
        list_first35.add(editText37);
        list_first35.add(editText32);
        list_first35.add(editText33);
        list_first35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText, hint_textView, hintmessage12, activity) {
        });


        // Cell 36 lies only in the hint 12 group, expected P.
        List<EditText> list_first36 = new ArrayList<EditText>();
        list_first36.add(editText36);
        list_first36.add(editText37);
        list_first36.add(editText32);
        list_first36.add(editText33);
        list_first36.add(editText34);
        list_first36.add(editText35);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_all_editText, hint_textView, hintmessage12, activity) {
        });


        // Cell 37 ends two groups: hint 4 (A-T-T-E-M-P-T) and hint 12 (E-X-C-E-P-T). Both need T
        // here.
        List<EditText> list_first37 = new ArrayList<EditText>();
        list_first37.add(editText37);
        list_first37.add(editText4);
        list_first37.add(editText11);
        list_first37.add(editText15);
        list_first37.add(editText20);
        list_first37.add(editText26);
        list_first37.add(editText30);

        List<EditText> list_second37 = new ArrayList<EditText>();
        list_second37.add(editText37);
        list_second37.add(editText32);
        list_second37.add(editText33);
        list_second37.add(editText34);
        list_second37.add(editText35);
        list_second37.add(editText36);

        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_second37, list_all_editText, hint_textView, hintmessage4, hintmessage12, activity) {
        });
        editText37.setOnClickListener(new customClickListener(list_first37, list_second37, hint_textView, hintmessage4, hintmessage12, activity) {
        });


        // Cell 32 crosses hint 7 (first list, where it ends H-O-P-E) and hint 12 (second list,
        // where it starts E-X-C-E-P-T).
        List<EditText> list_first32 = new ArrayList<EditText>();
        list_first32.add(editText32);
        list_first32.add(editText16);
        list_first32.add(editText23);
        list_first32.add(editText28);

        List<EditText> list_second32 = new ArrayList<EditText>();
        list_second32.add(editText32);
        list_second32.add(editText33);
        list_second32.add(editText34);
        list_second32.add(editText35);
        list_second32.add(editText36);
        list_second32.add(editText37);

        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_second32, list_all_editText, hint_textView, hintmessage7, hintmessage12, activity) {
        });
        editText32.setOnClickListener(new customClickListener(list_first32, list_second32, hint_textView, hintmessage7, hintmessage12, activity) {
        });


        // Cell 27 lies only in the hint 10 group, expected H, the second letter of S-H-I-P.
        List<EditText> list_first27 = new ArrayList<EditText>();
        list_first27.add(editText27);
        list_first27.add(editText31);
        list_first27.add(editText38);
        list_first27.add(editText21);

        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_all_editText, hint_textView, hintmessage10, activity) {
        });



        // Each of the 39 cells gets its own Check_Answer watcher. Each watcher is built with the
        // whole cell list, the whole answer array, the progress view, the activity and the root
        // view, so a change in any one cell is handled with the entire grid in reach.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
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
        // Last of the 39 check watchers. Because the restore loop below calls setText after these
        // are attached, restored letters pass through them just like typed ones.
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });



        // 入力後に次のマスへフォーカスを移す
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText6, activity) {});
        // Added after the Check_Answer watcher on the same cell. The second argument is the cell
        // that follows in the cell's group: 1 to 6 in M-A-D, 2 to 8 in C-L-E-A-R.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText8, activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText9, activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText11, activity) {});
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText6, activity) {});
        // Where a cell has a following cell in each of two groups, the three-argument form names
        // both. For cell 6 these are 7 (hint 5 group) and 12 (hint 1 group). The order of the two
        // differs from cell to cell in this block.
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText7, editText12, activity) {});
        // Cell 8 is the last of the hint 5 group, so only its hint 2 successor 13 is named. The
        // same holds for 11 to 15, 24 to 25, 25 to 29 and 32 to 33 below, where one of the two
        // groups ends at that cell.
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText13, activity) {});
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText17, activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, activity) {});
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText8, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText20, activity) {});
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText26, activity) {});
        // Cell 9 names 14 (next in H-E-A-D) and 10 (next in E-A-T).
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText14, editText10, activity) {});
        // Cell 16 names 17 (next in H-A-R-D) and 23 (next in H-O-P-E).
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, editText23, activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText18, editText24, activity) {});
        // Cell 18 names 25 (next in R-E-A-C-H) and 19 (next in H-A-R-D). Here the hint 9 successor
        // comes first, while cell 17 above lists its hint 8 successor first.
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText25, editText19, activity) {});
        // Cell 21 names 27 (next in S-H-I-P) and 22 (next in S-T-O-R-E).
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText27, editText22, activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText23, activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText28, editText24, activity) {});
        // Cell 24 ends C-L-E-A-R, so only 25, its successor in S-T-O-R-E, is given.
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText25, activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText29, activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText30, activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText31, activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText32, activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText34, activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText37, activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText38, activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, editText39, activity) {});
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity) {});
        // No Next_focus_item watcher is added for cells 12, 19, 37, 38 or 39. Each of them is the
        // last cell of every group it belongs to, so there is no following cell to name.
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {});



        // 保存されていた入力状態を復元（"0"は未入力）
        if (all_enteredText_before.length() != 0) {
            // Runs only when onCreate read saved text. Character i of the saved string belongs to
            // list_all_editText.get(i), so the string must hold at least 39 characters. For
            // example, a saved string starting "M0H" gives cell 1 "M", leaves cell 2 empty and
            // gives cell 3 "H".
            for(int i = 0; i < list_all_editText.size(); i++) {
                // '0' marks an empty cell. It cannot clash with a real entry, because every key on
                // the keypad enters a capital A to Z.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0"))
                {
                    // Empty positions are written explicitly rather than skipped, so every cell
                    // ends the restore with the same text state, a white background and no focus.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Focus is cleared after each write, so a cell restored here is not left
                    // focused once the loop moves on to the next index.
                    list_all_editText.get(i).clearFocus();
                } else {
                    // Writes the single saved character. The text watchers attached above see this
                    // change just as they would see a typed letter.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }



        /** キーボードのボタンに対する処理 **/
        final Button button_1, button_2, button_3, button_4, button_5, button_6, button_7, button_8, button_9;
        // The _1 buttons are spare keys. Letter keys borrow them to show an extra letter during a
        // gesture, and button_9_1 also acts as DELETE through its own listener at the end of this
        // method.
        final Button button_2_1, button_3_1, button_4_1, button_7_1, button_9_1;

        // button1 to button9 and the five spare ids must all exist in the layout; every touch
        // listener below changes several of them at once.
        button_1 = (Button) view.findViewById(R.id.button1);
        button_2 = (Button) view.findViewById(R.id.button2);
        button_3 = (Button) view.findViewById(R.id.button3);
        button_4 = (Button) view.findViewById(R.id.button4);
        button_5 = (Button) view.findViewById(R.id.button5);
        button_6 = (Button) view.findViewById(R.id.button6);
        button_7 = (Button) view.findViewById(R.id.button7);
        button_8 = (Button) view.findViewById(R.id.button8);
        button_9 = (Button) view.findViewById(R.id.button9);

        button_2_1 = (Button) view.findViewById(R.id.button2_1);
        button_3_1 = (Button) view.findViewById(R.id.button3_1);
        button_4_1 = (Button) view.findViewById(R.id.button4_1);
        button_7_1 = (Button) view.findViewById(R.id.button7_1);
        button_9_1 = (Button) view.findViewById(R.id.button9_1);


        // ABC key. Press shows A on this button, B on button_1 and C on button_2_1. Dragging
        // highlights the letter that release would give, and release resets the keypad, then
        // enters A, B or C depending on how far the finger moved from where it landed.
        button_2.setOnTouchListener(new View.OnTouchListener(){
            // Inside this method, view is the touched button (button_2), not the fragment's root
            // view field of the same name.
            public boolean onTouch(View view, MotionEvent event)
            {
                // getAction() is compared without masking. Events from a second finger carry
                // pointer bits, match none of the cases, and fall through to return true.
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        // getX/getY are pixel positions relative to this button, so the 100-pixel
                        // threshold used on release is measured from the exact landing point, not
                        // from the button's edge.
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // ABCのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_1 normally has a blank label; it shows B only during this
                        // gesture. button_2_1 is made visible to show C, and release hides it
                        // again.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // The other seven keys are greyed with a plain colour. Release and cancel
                        // put the keyboard_border_normal drawable back on each of them, so a key
                        // added to this set must be restored there as well.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // On release the keypad is reset first, and then the letter is chosen from the
                    // release position alone. The highlight shown during ACTION_MOVE is not
                    // consulted.
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // This clears any highlight ACTION_MOVE left on button_1 or button_2_1.
                        // button_2's own background is reset through view.setBackground above,
                        // since view is this button.
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        // button_2_1 is visible only between press and release or cancel of this
                        // key.
                        button_2_1.setVisibility(View.INVISIBLE);
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            // Left branch: taken when the release is more than 100 pixels left of
                            // the landing point. It is tested before the upward test, so a drag
                            // far enough up and to the left gives B, not C. For example, down at
                            // (150, 80) and up at (30, 90): 150 − 100 = 50 > 30, so B.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // This follows the KEYCODE_DEL sent just above, so the focused cell's
                            // character is removed before the new one arrives. META_SHIFT_ON makes
                            // the letter key produce a capital, which matches the upper-case
                            // entries of all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        // Ends the release case. The letter has already been dispatched, and
                        // nothing more is done for this gesture.
                        break;

                    // For this key, a cancelled gesture only puts the labels and backgrounds back
                    // and logs the direction; no letter is entered. The other letter keys below
                    // enter a letter on cancel too, using the same tests as on release.
                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        // ACTION_CANCEL arrives when the framework takes the gesture away from
                        // this button. The coordinates it carries are used here only for the
                        // direction log below.
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向をログに出力
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        } else {
                            Log.d("test", "中央");
                        }

                        break;

                    // ACTION_MOVE only moves the keyboard_border_touched drawable among button_2,
                    // button_1 and button_2_1. It uses the same two tests in the same order as
                    // release, so the highlighted button is the one labelled with the letter a
                    // release at that point would enter.
                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Same left-first test as on release, but applied to the _moving fields,
                        // so a move never changes the position that release uses.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                // Returning true marks the event as consumed. That is what keeps the MOVE and UP
                // events of this gesture coming to this listener, and it also means the Button's
                // own pressed-state and click handling never run.
                return true;
            }
        });

        // DEF key: same scheme as ABC, with D on this button, E on button_2 for a left drag and F
        // on button_3_1 for an upward drag. MOVE highlights those same three buttons.
        button_3.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // DEFのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 is borrowed for E. Because its resting label is "ABC", release
                        // and cancel set it back to "ABC" rather than to blank.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // The cancel case repeats the release logic: it resets the keypad and enters
                    // D, E or F using the same left-then-up tests as ACTION_UP.
                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        button_4.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // GHIのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_1 is the blank spare shared with the ABC key, so release writes
                        // an empty label back to it. button_4_1 is shown for the gesture and
                        // hidden again on release.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // For this key the left drag lights button_4_1 (H) and the upward drag
                        // lights button_1 (I), matching the letters entered on release.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        // JKL key: no spare button is used. K is shown on button_4 and L on button_2, and both
        // stay ungreyed while the other six keys are greyed.
        button_5.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // JKLのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Three labels change and no visibility changes, so release only needs to
                        // write back "JKL", "GHI" and "ABC".
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores the three labels used during the gesture before dispatching the
                        // chosen letter; a left drag gives K and an upward drag gives L.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        // MNO key: M on this button, N on button_5 for a left drag and O on button_3 for an upward
        // drag. Release writes back "MNO", "JKL" and "DEF".
        button_6.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // MNOのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 are relabelled instead of being greyed; the other
                        // six letter keys receive the concealed colour.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        // PQRS key, one of two four-letter keys. Release tests right first (S on button_8), then
        // left (Q on button_7_1), then up (R on button_4), and otherwise gives P.
        button_7.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // PQRSのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four labels change: P here, Q on the spare button_7_1, which is made
                        // visible, R on button_4 and S on button_8. Only the six remaining keys
                        // are greyed.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Writes back the resting labels "PQRS", "GHI" and "TUV" and hides
                        // button_7_1 again.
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX+100 < currentX) {
                            // Right branch: taken when the release is more than 100 pixels right
                            // of the landing point. For example, down at (60, 100) and up at (200,
                            // 20): 60 + 100 = 160 < 200, so S, even though the finger also rose
                            // more than 100 pixels.
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX+100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // During a move the right-drag test also comes first here and lights
                        // button_8 (S), so the highlight follows the same priority as release.
                        if (firstTouchX+100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        // TUV key: T on this button, U on button_7 for a left drag and V on button_5 for an upward
        // drag. Release restores "PQRS" and "JKL" on the borrowed keys.
        button_8.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // TUVのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7 and button_5 carry U and V during the gesture, so they are left
                        // out of the greyed set.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        // WXYZ key, the second four-letter key. W stays on this button, X appears on button_8 for
        // a left drag, Y on button_6 for an upward drag, and Z on button_9_1 for a right drag,
        // which is tested first. Dragging onto button_9_1 stays within this listener, because the
        // gesture belongs to the view that took ACTION_DOWN.
        button_9.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View view, MotionEvent event)
            {
                switch( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:

                        // キーパッドをタッチした時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // WXYZ/DELETEのキーパッド以外を非表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Only six keys are greyed here; button_8, button_6 and button_9_1 carry
                        // X, Y and Z.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1's resting label is "DELETE"; release and cancel write it
                        // back. ACTION_DOWN changes only its text, not its visibility.
                        button_9_1.setText("Z");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // キーをタッチ後、指を離した時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Restores the DELETE label on the spare key before the chosen letter is
                        // dispatched.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX+100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();

                        // キーパッドを全て表示（文字色・背景変更）にする
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // Only the cancel path sets button_9_1's visibility here; press and
                        // release leave it unchanged.
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // 指の移動方向（100以上）に応じて入力する文字を決める
                        if (firstTouchX+100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");

                            // 文字を削除し、大文字にして入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 現在、指がタッチしているキーパッドの選択状態を表す処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The right-drag test comes first in the move handling too and lights
                        // button_9_1 (Z).
                        if (firstTouchX+100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // 現在、選択されていることを示す
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving){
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
                }
                return true;
            }
        });

        // DELETEキーの処理
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            // DELETE key: on release it sends one KEYCODE_DEL through the activity, which removes
            // the focused cell's character. Press only logs, and moves are ignored.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the raw action. Events from a second finger carry pointer bits and
                // reach neither branch.
                if(event.getAction() == MotionEvent.ACTION_DOWN ) {
                    //指を押したとき
                    Log.v("OnTouch", "Touch Down");
                }
                else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Sends only the delete key event. Unlike the letter keys, no letter follows
                    // it.
                    Log.v("OnTouch","Touch Up");
                    //指を離してタッチをやめたとき
                    // 文字を削除
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still runs. The letter keys, by contrast, return true.
                return false;
            }
        });

        // The root view is returned to the framework, which attaches it to the container passed
        // in.
        return view;
    }

    /**
     * Loads the back sound on every resume, before calling super. The id returned replaces
     * soundId_back, which the back button's click handler plays.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    /**
     * Saves the grid every time the fragment pauses, including when the back button replaces it.
     * First the cells are written to the file, then the progress text is turned into a number and
     * stored.
     */
    @Override
    public void onPause() {
        // super.onPause() runs first; the cell views are still readable afterwards, so the save
        // can follow it.
        super.onPause();

        /** 開いている問題から別のフラグメントに移動する直前に解答欄のEditText群の入力状態を保存 **/

        // 入力した解答を取得
        StringBuffer sb = new StringBuffer();

        // Builds the format that onCreate and the restore loop read: one character per cell in
        // list order, with '0' for an empty cell. For example, cells holding M, nothing and H give
        // "M0H". The restore reads one character per position, so this relies on each cell holding
        // at most one character.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                // The cell's whole text is appended. Keypad entries always delete before typing,
                // which keeps each cell to one character.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // all_enteredText_now is written to "lesson_" + lesson_num + "_entered_answer.dat", which
        // for 31 is the name onCreate opens. MODE_PRIVATE replaces the previous contents. A failed
        // write only prints a stack trace, and the progress figure below is still stored.
        all_enteredText_now = sb.toString();

        // テキストファイルに解答を記録
        try {

            // テキストファイルを書き込み用に開く
            BufferedWriter bw_output = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput("lesson_" + String.valueOf(lesson_num) + "_entered_answer.dat", Context.MODE_PRIVATE)));

            // テキストファイルに書き込み
            bw_output.write(all_enteredText_now);

            // 閉じる
            bw_output.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The progress figure is derived from the text currently shown in percentage_textView,
        // which was handed to the checking classes in onCreateView; this method only reads it.
        String percentage_text, pref_name, percentage_number;
        int index;

        // テキストビューの値を取得
        percentage_text = percentage_textView.getText().toString();

        // The text must be either "CLEARED", which is stored as "100", or a number followed by
        // "%". For example, "64%" gives indexOf 2 and substring(0, 2) = "64".
        if (percentage_text.equals("CLEARED")) {
            percentage_number = "100";

            // 共有プリファレンスに保存
            pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key is the lesson number as text, "31", in the ALL_LESSON_COMPLETE_PERCENT
            // preference file. The value is stored as a string, so readers must parse it.
            e.putString(String.valueOf(lesson_num), percentage_number);
            // commit() writes synchronously on the calling thread and returns whether the write
            // succeeded; that result is not checked here.
            e.commit();

        } else {
            // %取得
            index = percentage_text.indexOf("%");
            // Takes everything before the first '%'. A text of "7%" gives "7", and "100%" gives
            // "100", the same value that "CLEARED" stores.
            percentage_number = percentage_text.substring(0, index);

            // 共有プリファレンスに保存（レッスン番号をキーにする）
            pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            // Logs the extracted figure under the tag "rate". The "CLEARED" branch above does not
            // log.
            Log.d("rate", percentage_number);

        }

    }
}

/*
 * Runs crossword lesson 14 as a fragment: 44 letter cells, a hint line, a completion readout and a
 * flick keypad that types by sending key events to whichever cell has focus. onCreate reads
 * letters saved earlier from a private file. onCreateView wires every cell to its word lists,
 * hints, answer checking and focus advance, then writes those saved letters back. onPause writes
 * the letters and the shown percentage out again. The cell list, the answer array and the saved
 * string share one index order: cell N sits at index N-1. The keypad listeners share
 * touch-position fields that each new press overwrites.
 */
package dorlaro.gr.jp.english_cross_word;

import android.annotation.SuppressLint;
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
 * The fields below carry state between lifecycle callbacks and the many anonymous listeners
 * created in onCreateView. The saved-text strings link onCreate, onCreateView and onPause. The
 * touch fields link the DOWN, MOVE and UP events of one key press. The list and the two views are
 * captured by the listener objects built in onCreateView.
 */
public class Fragment_Lesson_14 extends Fragment {
    /**
     * Root of the inflated lesson layout. onCreateView assigns it first, looks up every cell and
     * key inside it, and hands it to each Check_Answer watcher.
     */
    private View view;
    /**
     * Letters read in onCreate, one character per cell in list_all_editText order, with '0'
     * standing for an empty cell. It is set to the empty string when no saved file exists or the
     * file is empty, which tells onCreateView to skip its restore loop.
     */
    private String all_enteredText_before;
    /**
     * Snapshot built by onPause in the same one-character-per-cell format that onCreate later
     * reads back into all_enteredText_before.
     */
    private String all_enteredText_now;
    /**
     * All 44 cells in cell-number order, so index i holds editText(i+1). The answer array, the
     * saved string and the restore loop all index into it the same way, so reordering the adds
     * would misalign all three.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Lesson number that forms the private file name lesson_14_entered_answer.dat and, turned into
     * a string, the preference key under which onPause stores progress.
     */
    private int lesson_num = 14;
    private GridLayout mainGridLayout;
    /**
     * Host activity captured in onCreateView and passed to every listener helper. onPause also
     * opens the save file through it.
     */
    private Activity activity;
    /**
     * Where the current key press started, in the pressed key's own coordinates. All eight letter
     * keys share it: every ACTION_DOWN overwrites it, and the MOVE and UP branches of the same key
     * measure the flick against it.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Position at release or cancel. The UP branches compare it with the start point to choose
     * which letter to type.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest drag position. It is used only to move the highlight between the pressed key and its
     * flick targets while the finger is still down.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Completion readout handed to the answer checkers. onPause reads its text back to store the
     * lesson percentage.
     */
    private TextView percentage_textView;
    /**
     * Sound id that the back button handler passes to Music_Assets.playSound.
     */
    private int soundId_back;

    /**
     * Factory that returns a new fragment with an empty argument Bundle. No argument key is read
     * anywhere in this class, so what the lesson shows depends only on the saved file and the
     * layout.
     */
    public static Fragment_Lesson_14 newInstance() {
        //  インスタンスをnewする時に実行されるメソッド
        Fragment_Lesson_14 fragment = new Fragment_Lesson_14();
        // The bundle carries no keys. It exists so that getArguments() in onCreate returns a
        // non-null value.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Loads the letters saved by an earlier onPause before any view exists, so that onCreateView
     * can put them back. The result goes into all_enteredText_before: the file content when there
     * is any, otherwise an empty string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        //処理未完了用のデータがある場合読み込む
        StringBuffer str = new StringBuffer();
        // On a first visit the file does not exist yet. openFileInput then throws
        // FileNotFoundException, which is caught and printed, leaving str empty so the lesson
        // starts blank.
        try {
            // Reads the app-private file whose name comes from lesson_num. onPause writes the same
            // name through openFileOutput.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_" + lesson_num + "_entered_answer.dat")));
            // ready() stays true while buffered characters remain. readLine drops line
            // terminators, so a file of several lines would be joined into one string. onPause
            // writes no line breaks, so a normal save comes back as a single line.
            while (reader.ready()) {
                //バッファを抜きだして
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // A non-empty string means a save exists. Example: a save starting 'S0A' later puts S in
        // cell 1, leaves cell 2 empty and puts A in cell 3.
        if (str.toString().length() != 0) {
            Log.d("test", "2nd");
            // Log tag and text mark whether saved letters were found.
            all_enteredText_before = str.toString();
        }else{
            Log.d("test", "1st");
            // The empty string is the signal for onCreateView's restore step to do nothing.
            all_enteredText_before = "";
        }


    }

    /**
     * Builds the whole lesson screen in a fixed order. It looks up the 44 cells, installs the back
     * button and runs one initial answer check. It then attaches focus, click, answer-check and
     * focus-advance listeners to the cells, writes back the letters loaded in onCreate, and
     * finally wires the flick keypad. Restoring comes after the text watchers are attached, so
     * restored letters pass through those watchers just as typed ones do.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_14, container, false);
        // The layout holds cells editText1 to editText44. These numbers are the crossword cell
        // numbers used in every word list below. findViewById returns null for an id the layout
        // lacks, and the first call made on that cell would then fail.
        final EditText editText1 = view.findViewById(R.id.editText1);
        final EditText editText2 = view.findViewById(R.id.editText2);
        final EditText editText3 = view.findViewById(R.id.editText3);
        final EditText editText4 = view.findViewById(R.id.editText4);
        final EditText editText5 = view.findViewById(R.id.editText5);
        final EditText editText6 = view.findViewById(R.id.editText6);
        final EditText editText7 = view.findViewById(R.id.editText7);
        final EditText editText8 = view.findViewById(R.id.editText8);
        final EditText editText9 = view.findViewById(R.id.editText9);
        final EditText editText10 =view.findViewById(R.id.editText10);
        final EditText editText11 = view.findViewById(R.id.editText11);
        final EditText editText12 = view.findViewById(R.id.editText12);
        final EditText editText13 = view.findViewById(R.id.editText13);
        final EditText editText14 = view.findViewById(R.id.editText14);
        final EditText editText15 = view.findViewById(R.id.editText15);
        final EditText editText16 = view.findViewById(R.id.editText16);
        final EditText editText17 = view.findViewById(R.id.editText17);
        final EditText editText18 = view.findViewById(R.id.editText18);
        final EditText editText19 = view.findViewById(R.id.editText19);
        final EditText editText20 = view.findViewById(R.id.editText20);
        final EditText editText21 = view.findViewById(R.id.editText21);
        final EditText editText22 = view.findViewById(R.id.editText22);
        final EditText editText23 = view.findViewById(R.id.editText23);
        final EditText editText24 = view.findViewById(R.id.editText24);
        final EditText editText25 = view.findViewById(R.id.editText25);
        final EditText editText26 = view.findViewById(R.id.editText26);
        final EditText editText27 = view.findViewById(R.id.editText27);
        final EditText editText28 = view.findViewById(R.id.editText28);
        final EditText editText29 = view.findViewById(R.id.editText29);
        final EditText editText30 = view.findViewById(R.id.editText30);
        final EditText editText31 = view.findViewById(R.id.editText31);
        final EditText editText32 = view.findViewById(R.id.editText32);
        final EditText editText33 = view.findViewById(R.id.editText33);
        final EditText editText34 = view.findViewById(R.id.editText34);
        final EditText editText35 = view.findViewById(R.id.editText35);
        final EditText editText36 = view.findViewById(R.id.editText36);
        final EditText editText37 = view.findViewById(R.id.editText37);
        final EditText editText38 = view.findViewById(R.id.editText38);
        final EditText editText39 = view.findViewById(R.id.editText39);
        final EditText editText40 = view.findViewById(R.id.editText40);
        final EditText editText41 = view.findViewById(R.id.editText41);
        final EditText editText42 = view.findViewById(R.id.editText42);
        final EditText editText43 = view.findViewById(R.id.editText43);
        final EditText editText44 = view.findViewById(R.id.editText44);

        //ソフトキーボードが出現しないようにする
        editText1.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL, letters reach a cell only through the key events the keypad dispatches
        // to the activity. The activity routes those events to the focused cell.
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
        editText41.setInputType(InputType.TYPE_NULL);
        editText42.setInputType(InputType.TYPE_NULL);
        editText43.setInputType(InputType.TYPE_NULL);
        editText44.setInputType(InputType.TYPE_NULL);

        // One shared hint line. Every focus and click listener below receives it and writes into
        // it the hint for the word it is showing.
        final TextView hint_textView = view.findViewById(R.id.hint_textView);
        //解答率表示用テキストビュー
        percentage_textView = view.findViewById(R.id.success_percentage_textView);

        //戻るボタンの実装
        Button back_button = view.findViewById(R.id.back_button);
        // Back button: plays the back sound, then swaps the lesson selection list into the same
        // container. Replacing this fragment pauses it, so onPause saves the letters and the
        // progress on the way out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Music_Assets.playSound(soundId_back); //戻る効果音
                //フラグメントを戻す
                //レッスン選択画面のフラグメントの呼び出し
                Fragment_lesson_selection_list targetFragment = Fragment_lesson_selection_list.newInstance();
                // getFragmentManager() is the manager that hosts this fragment, so the replacement
                // lands in the container this lesson occupies.
                FragmentManager manager = getFragmentManager();
                @SuppressLint("CommitTransaction") FragmentTransaction ft = manager.beginTransaction();
                // There is no addToBackStack call, so the system back key does not return to this
                // lesson through the fragment back stack.
                ft.replace(R.id.fragment_content, targetFragment);
                // commit schedules the transaction. It runs on the main thread after this click
                // handler has returned, not inside the call.
                ft.commit();

            }
        });

        //アクティビティを取得
        activity = getActivity();

        //ArrayList初期化
        list_all_editText = new ArrayList<>();
        //すべてのEditTextをArrayListに追加
        list_all_editText.add(editText1);
        // The 44 adds fix the list size that both the restore loop and onPause iterate over. A
        // cell left out here would also drop out of saving, restoring and answer checking.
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
        list_all_editText.add(editText41);
        list_all_editText.add(editText42);
        list_all_editText.add(editText43);
        list_all_editText.add(editText44);

        //すべての正解を抽出
        final String[] all_answer = new String[44];
        // Answers by list index: all_answer[i] is the letter expected in editText(i+1), so
        // all_answer[0] belongs to cell 1. The letters are upper case, matching the shifted key
        // events the keypad sends. The array length and the list size must both stay 44.
        all_answer[0] = "S";
        all_answer[1] = "T";
        all_answer[2] = "A";
        all_answer[3] = "R";
        all_answer[4] = "O";
        all_answer[5] = "F";
        all_answer[6] = "F";
        all_answer[7] = "O";
        all_answer[8] = "U";
        all_answer[9] = "N";
        all_answer[10] = "A";
        all_answer[11] = "M";
        all_answer[12] = "A";
        all_answer[13] = "N";
        all_answer[14] = "E";
        all_answer[15] = "A";
        all_answer[16] = "M";
        all_answer[17] = "E";
        all_answer[18] = "T";
        all_answer[19] = "O";
        all_answer[20] = "W";
        all_answer[21] = "N";
        all_answer[22] = "I";
        all_answer[23] = "O";
        all_answer[24] = "S";
        all_answer[25] = "E";
        all_answer[26] = "L";
        all_answer[27] = "L";
        all_answer[28] = "N";
        all_answer[29] = "E";
        all_answer[30] = "A";
        all_answer[31] = "R";
        all_answer[32] = "W";
        all_answer[33] = "A";
        all_answer[34] = "Y";
        all_answer[35] = "E";
        all_answer[36] = "U";
        all_answer[37] = "S";
        all_answer[38] = "S";
        all_answer[39] = "S";
        all_answer[40] = "U";
        all_answer[41] = "N";
        all_answer[42] = "T";
        all_answer[43] = "O";
        // Runs one answer check right after cells and answers are paired. This happens before the
        // Check_Answer watchers exist and before the saved letters are written back at the end of
        // this method. It receives the same list, answers, readout and activity as the watchers.
        Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        checkanswer_afterLoad.check();

        //ヒントのテキスト
        final String hintmessage1 = getResources().getString(R.string.hint_14_1);
        // Each hintN belongs to one word, and the lists below group its cells: 1 is cells
        // 1,8,12,18,24,29,36; 2 is 1-4; 3 is 3,9,14,19; 4 is 5-7; 5 is 7,11,17,23,28,35; 6 is
        // 10,15,21,25; 7 is 12-14; 8 is 16,17; 9 is 19-22; 10 is 22,26,33; 11 is 25-28; 12 is
        // 27,34,39,43; 13 is 29-32; 14 is 32,37,42; 15 is 33-35; 16 is 37,38; 17 is 40-42; 18 is
        // 43,44.
        final String hintmessage2 = getResources().getString(R.string.hint_14_2);
        final String hintmessage3 = getResources().getString(R.string.hint_14_3);
        final String hintmessage4 = getResources().getString(R.string.hint_14_4);
        final String hintmessage5 = getResources().getString(R.string.hint_14_5);
        final String hintmessage6 = getResources().getString(R.string.hint_14_6);
        final String hintmessage7 = getResources().getString(R.string.hint_14_7);
        final String hintmessage8 = getResources().getString(R.string.hint_14_8);
        final String hintmessage9 = getResources().getString(R.string.hint_14_9);
        final String hintmessage10 = getResources().getString(R.string.hint_14_10);
        final String hintmessage11 = getResources().getString(R.string.hint_14_11);
        final String hintmessage12 = getResources().getString(R.string.hint_14_12);
        final String hintmessage13 = getResources().getString(R.string.hint_14_13);
        final String hintmessage14 = getResources().getString(R.string.hint_14_14);
        final String hintmessage15 = getResources().getString(R.string.hint_14_15);
        final String hintmessage16 = getResources().getString(R.string.hint_14_16);
        final String hintmessage17 = getResources().getString(R.string.hint_14_17);
        final String hintmessage18 = getResources().getString(R.string.hint_14_18);


        // 1の設定
        final List<EditText> list_first1 = new ArrayList<>();
        // Cell 1 belongs to two words. Every list built below starts with the cell being set up,
        // continues through the rest of its word, and wraps round to the word's start. Cell 1
        // opens the hint 1 word, so list_first1 runs straight through 1, 8, 12, 18, 24, 29, 36.
        // Cell 18 later gets 18, 24, 29, 36, 1, 8, 12.
        list_first1.add(editText1);
        list_first1.add(editText8);
        list_first1.add(editText12);
        list_first1.add(editText18);
        list_first1.add(editText24);
        list_first1.add(editText29);
        list_first1.add(editText36);
        // The second word through cell 1 is cells 1 to 4. It is already in plain order because
        // cell 1 starts this word too.
        final List<EditText> list_second1 = new ArrayList<>();
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        list_second1.add(editText4);
        // Seven-argument form for crossing cells: first word list, second word list, all cells,
        // hint view, hint for the first list, hint for the second list, activity. The hint order
        // must follow the list order: here hint 1 goes with the 1-8-12 word and hint 2 with the
        // 1-4 word.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,
                list_second1, list_all_editText, hint_textView, hintmessage1, hintmessage2, activity) {

        });

        // Click listeners go only to the 21 cells shared by two words. Each gets the same pair of
        // lists and hints as its focus listener. Single-word cells get a focus listener alone.
        editText1.setOnClickListener(new customClickListener(list_first1,
                list_second1, hint_textView, hintmessage1, hintmessage2, activity) {

        });

        // 2の設定
        List<EditText> list_first2 = new ArrayList<>();
        // Cell 2 lies only in the 1-4 word. It gets one list rotated to start at 2, and the
        // five-argument focus listener with hint 2.
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText1);
        // Five-argument form: the single word list, all cells, hint view, that word's hint,
        // activity. No click listener follows for single-word cells.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,
                list_all_editText, hint_textView, hintmessage2, activity) {

        });

        // 3の設定
        List<EditText> list_first3 = new ArrayList<>();
        // Cell 3 crosses the 3-9-14-19 word (hint 3) and the 1-4 word (hint 2). Its second list is
        // that 1-4 word rotated to start at 3, giving 3, 4, 1, 2.
        list_first3.add(editText3);
        list_first3.add(editText9);
        list_first3.add(editText14);
        list_first3.add(editText19);
        final List<EditText> list_second3 = new ArrayList<>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText1);
        list_second3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,
                list_second3, list_all_editText, hint_textView, hintmessage3, hintmessage2, activity) {

        });

        editText3.setOnClickListener(new customClickListener(list_first3,
                list_second3, hint_textView, hintmessage3, hintmessage2, activity) {

        });

        // 4の設定
        List<EditText> list_first4 = new ArrayList<>();
        // Cell 4 ends the 1-4 word, so its rotation starts at 4 and wraps to 1, 2, 3.
        list_first4.add(editText4);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,
                list_all_editText, hint_textView, hintmessage2, activity) {

        });


        // 7の設定
        List<EditText> list_first7 = new ArrayList<>();
        // Cell 7 ends the 5-6-7 word (hint 4) and starts the 7-11-17-23-28-35 word (hint 5). The
        // sections do not follow cell-number order; each section attaches listeners to its own
        // cell only.
        list_first7.add(editText7);
        list_first7.add(editText11);
        list_first7.add(editText17);
        list_first7.add(editText23);
        list_first7.add(editText28);
        list_first7.add(editText35);
        final List<EditText> list_second7 = new ArrayList<>();
        list_second7.add(editText7);
        list_second7.add(editText5);
        list_second7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,
                list_second7, list_all_editText, hint_textView, hintmessage5, hintmessage4, activity) {

        });

        editText7.setOnClickListener(new customClickListener(list_first7,
                list_second7, hint_textView, hintmessage5, hintmessage4, activity) {

        });

        // 14の設定
        List<EditText> list_first14 = new ArrayList<>();
        // Cell 14 ends the 12-13-14 word (hint 7) and sits third in the 3-9-14-19 word (hint 3).
        // So list_first14 wraps after 19 back to 3 and 9, and list_second14 wraps to 12 and 13.
        list_first14.add(editText14);
        list_first14.add(editText19);
        list_first14.add(editText3);
        list_first14.add(editText9);
        final List<EditText> list_second14 = new ArrayList<>();
        list_second14.add(editText14);
        list_second14.add(editText12);
        list_second14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,
                list_second14, list_all_editText, hint_textView, hintmessage3, hintmessage7, activity) {

        });

        editText14.setOnClickListener(new customClickListener(list_first14,
                list_second14, hint_textView, hintmessage3, hintmessage7, activity) {

        });

        // 18の設定
        List<EditText> list_first18 = new ArrayList<>();
        // Cell 18 lies in one word only. Its list is the hint 1 word starting at 18 and wrapping
        // past 36 to 1, 8, 12.
        list_first18.add(editText18);
        list_first18.add(editText24);
        list_first18.add(editText29);
        list_first18.add(editText36);
        list_first18.add(editText1);
        list_first18.add(editText8);
        list_first18.add(editText12);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,
                list_all_editText, hint_textView, hintmessage1, activity) {

        });

        // 19の設定
        List<EditText> list_first19 = new ArrayList<>();
        // Cell 19 ends the hint 3 word, so its first list wraps at once to 3, 9, 14. It also
        // starts the 19-22 word, which goes with hint 9.
        list_first19.add(editText19);
        list_first19.add(editText3);
        list_first19.add(editText9);
        list_first19.add(editText14);
        final List<EditText> list_second19 = new ArrayList<>();
        list_second19.add(editText19);
        list_second19.add(editText20);
        list_second19.add(editText21);
        list_second19.add(editText22);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,
                list_second19, list_all_editText, hint_textView, hintmessage3, hintmessage9, activity) {

        });

        editText19.setOnClickListener(new customClickListener(list_first19,
                list_second19, hint_textView, hintmessage3, hintmessage9, activity) {

        });

        // 20の設定
        List<EditText> list_first20 = new ArrayList<>();
        // Cell 20 lies inside the 19-22 word only, rotated to 20, 21, 22, 19.
        list_first20.add(editText20);
        list_first20.add(editText21);
        list_first20.add(editText22);
        list_first20.add(editText19);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,
                list_all_editText, hint_textView, hintmessage9, activity) {

        });

        // 21の設定
        List<EditText> list_first21 = new ArrayList<>();
        // Cell 21 is third in the 10-15-21-25 word (hint 6) and third in the 19-22 word (hint 9).
        // Both lists wrap after that word's fourth cell.
        list_first21.add(editText21);
        list_first21.add(editText25);
        list_first21.add(editText10);
        list_first21.add(editText15);
        final List<EditText> list_second21 = new ArrayList<>();
        list_second21.add(editText21);
        list_second21.add(editText22);
        list_second21.add(editText19);
        list_second21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,
                list_second21, list_all_editText, hint_textView, hintmessage6, hintmessage9, activity) {

        });

        editText21.setOnClickListener(new customClickListener(list_first21,
                list_second21, hint_textView, hintmessage6, hintmessage9, activity) {

        });

        // 22の設定
        List<EditText> list_first22 = new ArrayList<>();
        // Cell 22 starts the 22-26-33 word (hint 10) and ends the 19-22 word (hint 9).
        list_first22.add(editText22);
        list_first22.add(editText26);
        list_first22.add(editText33);
        final List<EditText> list_second22 = new ArrayList<>();
        list_second22.add(editText22);
        list_second22.add(editText19);
        list_second22.add(editText20);
        list_second22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,
                list_second22, list_all_editText, hint_textView, hintmessage10, hintmessage9, activity) {

        });

        editText22.setOnClickListener(new customClickListener(list_first22,
                list_second22, hint_textView, hintmessage10, hintmessage9, activity) {

        });

        // 5の設定
        List<EditText> list_first5 = new ArrayList<>();
        // Cell 5 lies only in the 5-6-7 word, hint 4, and starts it.
        list_first5.add(editText5);
        list_first5.add(editText6);
        list_first5.add(editText7);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,
                list_all_editText, hint_textView, hintmessage4, activity) {

        });

        // 11の設定
        List<EditText> list_first11 = new ArrayList<>();
        // Cell 11 is second in the hint 5 word, so 7 moves to the end of its list.
        list_first11.add(editText11);
        list_first11.add(editText17);
        list_first11.add(editText23);
        list_first11.add(editText28);
        list_first11.add(editText35);
        list_first11.add(editText7);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,
                list_all_editText, hint_textView, hintmessage5, activity) {

        });

        // 6の設定
        List<EditText> list_first6 = new ArrayList<>();
        // Cell 6, middle of the 5-6-7 word, so its list wraps from 7 to 5.
        list_first6.add(editText6);
        list_first6.add(editText7);
        list_first6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,
                list_all_editText, hint_textView, hintmessage4, activity) {

        });

        // 12の設定
        List<EditText> list_first12 = new ArrayList<>();
        // Cell 12 crosses the hint 1 word at its third cell and starts the 12-13-14 word for hint
        // 7.
        list_first12.add(editText12);
        list_first12.add(editText18);
        list_first12.add(editText24);
        list_first12.add(editText29);
        list_first12.add(editText36);
        list_first12.add(editText1);
        list_first12.add(editText8);
        final List<EditText> list_second12 = new ArrayList<>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        list_second12.add(editText14);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,
                list_second12, list_all_editText, hint_textView, hintmessage1, hintmessage7, activity) {

        });

        editText12.setOnClickListener(new customClickListener(list_first12,
                list_second12, hint_textView, hintmessage1, hintmessage7, activity) {

        });

        // 13の設定
        List<EditText> list_first13 = new ArrayList<>();
        // Cell 13 is the middle of the 12-13-14 word, so 12 is moved to the end.
        list_first13.add(editText13);
        list_first13.add(editText14);
        list_first13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,
                list_all_editText, hint_textView, hintmessage7, activity) {

        });

        // 8の設定
        List<EditText> list_first8 = new ArrayList<>();
        // Cell 8 is second in the hint 1 word, so cell 1 ends its list.
        list_first8.add(editText8);
        list_first8.add(editText12);
        list_first8.add(editText18);
        list_first8.add(editText24);
        list_first8.add(editText29);
        list_first8.add(editText36);
        list_first8.add(editText1);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,
                list_all_editText, hint_textView, hintmessage1, activity) {

        });

        // 9の設定
        List<EditText> list_first9 = new ArrayList<>();
        // Cell 9 is second in the hint 3 word, wrapping to 3 after 19.
        list_first9.add(editText9);
        list_first9.add(editText14);
        list_first9.add(editText19);
        list_first9.add(editText3);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,
                list_all_editText, hint_textView, hintmessage3, activity) {

        });

        // 10の設定
        List<EditText> list_first10 = new ArrayList<>();
        // Cell 10 starts the hint 6 word, so its list is in plain order.
        list_first10.add(editText10);
        list_first10.add(editText15);
        list_first10.add(editText21);
        list_first10.add(editText25);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,
                list_all_editText, hint_textView, hintmessage6, activity) {

        });

        // 15の設定
        List<EditText> list_first15 = new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText21);
        list_first15.add(editText25);
        list_first15.add(editText10);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,
                list_all_editText, hint_textView, hintmessage6, activity) {

        });

        // 25の設定
        List<EditText> list_first25 = new ArrayList<>();
        // Cell 25 ends the hint 6 word and starts the 25-28 word for hint 11.
        list_first25.add(editText25);
        list_first25.add(editText10);
        list_first25.add(editText15);
        list_first25.add(editText21);
        final List<EditText> list_second25 = new ArrayList<>();
        list_second25.add(editText25);
        list_second25.add(editText26);
        list_second25.add(editText27);
        list_second25.add(editText28);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,
                list_second25, list_all_editText, hint_textView, hintmessage6, hintmessage11, activity) {

        });

        editText25.setOnClickListener(new customClickListener(list_first25,
                list_second25, hint_textView, hintmessage6, hintmessage11, activity) {

        });

        // 26の設定
        List<EditText> list_first26 = new ArrayList<>();
        // Cell 26 is second in both the hint 10 word and the hint 11 word.
        list_first26.add(editText26);
        list_first26.add(editText33);
        list_first26.add(editText22);
        final List<EditText> list_second26 = new ArrayList<>();
        list_second26.add(editText26);
        list_second26.add(editText27);
        list_second26.add(editText28);
        list_second26.add(editText25);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,
                list_second26, list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) {

        });

        editText26.setOnClickListener(new customClickListener(list_first26,
                list_second26, hint_textView, hintmessage10, hintmessage11, activity) {

        });

        // 16の設定
        List<EditText> list_first16 = new ArrayList<>();
        // Cell 16 starts the two-cell 16-17 word, hint 8.
        list_first16.add(editText16);
        list_first16.add(editText17);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,
                list_all_editText, hint_textView, hintmessage8, activity) {

        });

        // 17の設定
        List<EditText> list_first17 = new ArrayList<>();
        // Cell 17 is third in the hint 5 word and ends the hint 8 word, whose rotation is 17, 16.
        list_first17.add(editText17);
        list_first17.add(editText23);
        list_first17.add(editText28);
        list_first17.add(editText35);
        list_first17.add(editText7);
        list_first17.add(editText11);
        final List<EditText> list_second17 = new ArrayList<>();
        list_second17.add(editText17);
        list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,
                list_second17, list_all_editText, hint_textView, hintmessage5, hintmessage8, activity) {

        });

        editText17.setOnClickListener(new customClickListener(list_first17,
                list_second17, hint_textView, hintmessage5, hintmessage8, activity) {

        });

        // 23の設定
        List<EditText> list_first23 = new ArrayList<>();
        // Cell 23 lies only in the hint 5 word, fourth of its six cells.
        list_first23.add(editText23);
        list_first23.add(editText28);
        list_first23.add(editText35);
        list_first23.add(editText7);
        list_first23.add(editText11);
        list_first23.add(editText17);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,
                list_all_editText, hint_textView, hintmessage5, activity) {

        });

        // 24の設定
        List<EditText> list_first24 = new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText29);
        list_first24.add(editText36);
        list_first24.add(editText1);
        list_first24.add(editText8);
        list_first24.add(editText12);
        list_first24.add(editText18);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,
                list_all_editText, hint_textView, hintmessage1, activity) {

        });

        // 28の設定
        List<EditText> list_first28 = new ArrayList<>();
        // Cell 28 is fifth in the hint 5 word and last in the hint 11 word.
        list_first28.add(editText28);
        list_first28.add(editText35);
        list_first28.add(editText7);
        list_first28.add(editText11);
        list_first28.add(editText17);
        list_first28.add(editText23);
        final List<EditText> list_second28 = new ArrayList<>();
        list_second28.add(editText28);
        list_second28.add(editText25);
        list_second28.add(editText26);
        list_second28.add(editText27);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,
                list_second28, list_all_editText, hint_textView, hintmessage5, hintmessage11, activity) {

        });

        editText28.setOnClickListener(new customClickListener(list_first28,
                list_second28, hint_textView, hintmessage5, hintmessage11, activity) {

        });

        // 33の設定
        List<EditText> list_first33 = new ArrayList<>();
        // Cell 33 ends the hint 10 word and starts the 33-35 word for hint 15.
        list_first33.add(editText33);
        list_first33.add(editText22);
        list_first33.add(editText26);
        final List<EditText> list_second33 = new ArrayList<>();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,
                list_second33, list_all_editText, hint_textView, hintmessage10, hintmessage15, activity) {

        });

        editText33.setOnClickListener(new customClickListener(list_first33,
                list_second33, hint_textView, hintmessage10, hintmessage15, activity) {

        });

        // 38の設定
        List<EditText> list_first38 = new ArrayList<>();
        // Cell 38 ends the two-cell hint 16 word, so its list is 38 then 37.
        list_first38.add(editText38);
        list_first38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,
                list_all_editText, hint_textView, hintmessage16, activity) {

        });

        // 39の設定
        List<EditText> list_first39 = new ArrayList<>();
        // Cell 39 is third in the 27-34-39-43 word, hint 12.
        list_first39.add(editText39);
        list_first39.add(editText43);
        list_first39.add(editText27);
        list_first39.add(editText34);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,
                list_all_editText, hint_textView, hintmessage12, activity) {

        });

        // 40の設定
        List<EditText> list_first40 = new ArrayList<>();
        // Cell 40 starts the 40-42 word, hint 17. Cell 41 below uses the same word and hint.
        list_first40.add(editText40);
        list_first40.add(editText41);
        list_first40.add(editText42);
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,
                list_all_editText, hint_textView, hintmessage17, activity) {

        });

        // 41の設定
        List<EditText> list_first41 = new ArrayList<>();
        list_first41.add(editText41);
        list_first41.add(editText42);
        list_first41.add(editText40);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,
                list_all_editText, hint_textView, hintmessage17, activity) {

        });

        // 29の設定
        List<EditText> list_first29 = new ArrayList<>();
        // Cell 29 is sixth in the hint 1 word and starts the 29-32 word for hint 13.
        list_first29.add(editText29);
        list_first29.add(editText36);
        list_first29.add(editText1);
        list_first29.add(editText8);
        list_first29.add(editText12);
        list_first29.add(editText18);
        list_first29.add(editText24);
        final List<EditText> list_second29 = new ArrayList<>();
        list_second29.add(editText29);
        list_second29.add(editText30);
        list_second29.add(editText31);
        list_second29.add(editText32);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,
                list_second29, list_all_editText, hint_textView, hintmessage1, hintmessage13, activity) {

        });

        editText29.setOnClickListener(new customClickListener(list_first29,
                list_second29, hint_textView, hintmessage1, hintmessage13, activity) {

        });

        // 30の設定
        List<EditText> list_first30 = new ArrayList<>();
        // Cell 30 is second in the 29-32 word.
        list_first30.add(editText30);
        list_first30.add(editText31);
        list_first30.add(editText32);
        list_first30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,
                list_all_editText, hint_textView, hintmessage13, activity) {

        });

        // 31の設定
        List<EditText> list_first31 = new ArrayList<>();
        list_first31.add(editText31);
        list_first31.add(editText32);
        list_first31.add(editText29);
        list_first31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,
                list_all_editText, hint_textView, hintmessage13, activity) {

        });

        // 34の設定
        List<EditText> list_first34 = new ArrayList<>();
        // Cell 34 is second in the hint 12 word and second in the hint 15 word.
        list_first34.add(editText34);
        list_first34.add(editText39);
        list_first34.add(editText43);
        list_first34.add(editText27);
        final List<EditText> list_second34 = new ArrayList<>();
        list_second34.add(editText34);
        list_second34.add(editText35);
        list_second34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,
                list_second34, list_all_editText, hint_textView, hintmessage12, hintmessage15, activity) {

        });

        editText34.setOnClickListener(new customClickListener(list_first34,
                list_second34, hint_textView, hintmessage12, hintmessage15, activity) {

        });

        // 35の設定
        List<EditText> list_first35 = new ArrayList<>();
        // Cell 35 ends both the hint 5 word and the hint 15 word, so each of its lists wraps
        // straight from 35 to that word's start.
        list_first35.add(editText35);
        list_first35.add(editText7);
        list_first35.add(editText11);
        list_first35.add(editText17);
        list_first35.add(editText23);
        list_first35.add(editText28);
        final List<EditText> list_second35 = new ArrayList<>();
        list_second35.add(editText35);
        list_second35.add(editText33);
        list_second35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,
                list_second35, list_all_editText, hint_textView, hintmessage5, hintmessage15, activity) {

        });

        editText35.setOnClickListener(new customClickListener(list_first35,
                list_second35, hint_textView, hintmessage5, hintmessage15, activity) {

        });

        // 36の設定
        List<EditText> list_first36 = new ArrayList<>();
        // Cell 36 is the last cell of the hint 1 word.
        list_first36.add(editText36);
        list_first36.add(editText1);
        list_first36.add(editText8);
        list_first36.add(editText12);
        list_first36.add(editText18);
        list_first36.add(editText24);
        list_first36.add(editText29);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,
                list_all_editText, hint_textView, hintmessage1, activity) {

        });

        // 37の設定
        List<EditText> list_first37 = new ArrayList<>();
        // Cell 37 is second in the 32-37-42 word (hint 14) and starts the 37-38 word (hint 16).
        list_first37.add(editText37);
        list_first37.add(editText42);
        list_first37.add(editText32);
        final List<EditText> list_second37 = new ArrayList<>();
        list_second37.add(editText37);
        list_second37.add(editText38);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,
                list_second37, list_all_editText, hint_textView, hintmessage14, hintmessage16, activity) {

        });

        editText37.setOnClickListener(new customClickListener(list_first37,
                list_second37, hint_textView, hintmessage14, hintmessage16, activity) {

        });

        // 32の設定
        List<EditText> list_first32 = new ArrayList<>();
        // Cell 32 starts the hint 14 word and ends the hint 13 word.
        list_first32.add(editText32);
        list_first32.add(editText37);
        list_first32.add(editText42);
        final List<EditText> list_second32 = new ArrayList<>();
        list_second32.add(editText32);
        list_second32.add(editText29);
        list_second32.add(editText30);
        list_second32.add(editText31);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,
                list_second32, list_all_editText, hint_textView, hintmessage14, hintmessage13, activity) {

        });

        editText32.setOnClickListener(new customClickListener(list_first32,
                list_second32, hint_textView, hintmessage14, hintmessage13, activity) {

        });

        // 42の設定
        List<EditText> list_first42 = new ArrayList<>();
        // Cell 42 ends both the hint 14 word and the 40-42 word for hint 17.
        list_first42.add(editText42);
        list_first42.add(editText32);
        list_first42.add(editText37);
        final List<EditText> list_second42 = new ArrayList<>();
        list_second42.add(editText42);
        list_second42.add(editText40);
        list_second42.add(editText41);
        editText42.setOnFocusChangeListener(new customFocusChangeListener(list_first42,
                list_second42, list_all_editText, hint_textView, hintmessage14, hintmessage17, activity) {

        });

        editText42.setOnClickListener(new customClickListener(list_first42,
                list_second42, hint_textView, hintmessage14, hintmessage17, activity) {

        });

        // 27の設定
        List<EditText> list_first27 = new ArrayList<>();
        // Cell 27 starts the hint 12 word and is third in the hint 11 word.
        list_first27.add(editText27);
        list_first27.add(editText34);
        list_first27.add(editText39);
        list_first27.add(editText43);
        final List<EditText> list_second27 = new ArrayList<>();
        list_second27.add(editText27);
        list_second27.add(editText28);
        list_second27.add(editText25);
        list_second27.add(editText26);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,
                list_second27, list_all_editText, hint_textView, hintmessage12, hintmessage11, activity) {

        });

        editText27.setOnClickListener(new customClickListener(list_first27,
                list_second27, hint_textView, hintmessage12, hintmessage11, activity) {

        });

        // 43の設定
        List<EditText> list_first43 = new ArrayList<>();
        // Cell 43 ends the hint 12 word and starts the 43-44 word for hint 18.
        list_first43.add(editText43);
        list_first43.add(editText27);
        list_first43.add(editText34);
        list_first43.add(editText39);
        final List<EditText> list_second43 = new ArrayList<>();
        list_second43.add(editText43);
        list_second43.add(editText44);
        editText43.setOnFocusChangeListener(new customFocusChangeListener(list_first43,
                list_second43, list_all_editText, hint_textView, hintmessage12, hintmessage18, activity) {

        });

        editText43.setOnClickListener(new customClickListener(list_first43,
                list_second43, hint_textView, hintmessage12, hintmessage18, activity) {

        });

        // 44の設定
        List<EditText> list_first44 = new ArrayList<>();
        // Cell 44 is the last cell of the hint 18 word. With it, every one of the 44 cells has a
        // focus listener.
        list_first44.add(editText44);
        list_first44.add(editText43);
        editText44.setOnFocusChangeListener(new customFocusChangeListener(list_first44,
                list_all_editText, hint_textView, hintmessage18, activity) {

        });

        // One Check_Answer text watcher per cell, all built from the same cell list, answer array,
        // readout, activity and root view. They are attached before the saved letters are
        // restored, so each setText in the restore loop also reaches them.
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
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText43.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        editText44.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });

        // Focus-advance watchers, each added after its cell's Check_Answer watcher. The arguments
        // are the cell and the cell that follows it in its word. A crossing cell with a following
        // cell in both words passes two: here 2 in the 1-4 word and 8 in the hint 1 word. Cells 4,
        // 35, 36, 38, 42 and 44 end every word they belong to, and they get no advance watcher.
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, editText8, activity) {
        });
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {
        });
        // Cell 3 can go on to 4 in the 1-4 word or to 9 in the hint 3 word.
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, editText9, activity) {
        });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText6, activity) {
        });
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText7, activity) {
        });
        // Cell 8 moves on only to 12, its successor in the hint 1 word.
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText12, activity) {
        });
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText17, activity) {
        });
        // Cell 12 can go on to 18 in the hint 1 word or to 13 in the hint 7 word.
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText18, editText13,activity) {
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText14, activity) {
        });
        // Cell 14 ends the 12-13-14 word, so only its hint 3 successor, 19, is passed.
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, activity) {
        });
        // Cell 7 ends the 5-6-7 word, so only 11 of the hint 5 word follows.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity) {
        });
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText15, activity) {
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText21, activity) {
        });
        // Cell 20 goes on to 21 within the 19-22 word.
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText21, activity) {
        });
        // Cell 9 goes on to 14 in the hint 3 word.
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText14, activity) {
        });
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, activity) {
        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText23, activity) {
        });
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText24, activity) {
        });
        // Cell 19 ends the hint 3 word, so it advances only along 19-22.
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText20, activity) {
        });
        // Cell 21 can go on to 25 in the hint 6 word or to 22 in the 19-22 word.
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText25, editText22, activity) {
        });
        // Cell 22 ends the 19-22 word and advances to 26 in the hint 10 word.
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText26, activity) {
        });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText28, activity) {
        });
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText29, activity) {
        });
        // Cell 25 ends the hint 6 word and advances to 26 in the hint 11 word.
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText26, activity) {
        });
        // Cell 26 can go on to 33 in the hint 10 word or to 27 in the hint 11 word.
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText33, editText27, activity) {
        });
        // Cell 27 can go on to 34 in the hint 12 word or to 28 in the hint 11 word.
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText34, editText28,activity) {
        });
        // Cell 28 ends the hint 11 word, so only 35 in the hint 5 word follows.
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText35, activity) {
        });
        // Cell 29 can go on to 36 in the hint 1 word or to 30 in the 29-32 word.
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText36, editText30, activity) {
        });
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText31, activity) {
        });
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText32, activity) {
        });
        // Cell 32 ends the 29-32 word and advances to 37 in the hint 14 word.
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText37, activity) {
        });
        // Cell 33 ends the hint 10 word and advances to 34 in the hint 15 word.
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {
        });
        // Cell 34 can go on to 39 in the hint 12 word or to 35 in the hint 15 word.
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText39, editText35, activity) {
        });
        // Cell 37 can go on to 42 in the hint 14 word or to 38 in the hint 16 word.
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText42, editText38, activity) {
        });
        // Cell 39 goes on to 43 in the hint 12 word.
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText43, activity) {
        });
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText41, activity) {
        });
        editText41.addTextChangedListener(new Next_focus_item(editText41, editText42, activity) {
        });
        // Cell 43 ends the hint 12 word and advances to 44, the only cell that follows it.
        editText43.addTextChangedListener(new Next_focus_item(editText43, editText44, activity) {
        });

        //処理していないデータがある場合EditTextに入力する
        if (all_enteredText_before.length() != 0) {
            // Restore loop: walks every cell and takes the character at the same index of the
            // saved string. The string must hold at least one character per cell. onPause writes
            // exactly one character for each cell holding at most one letter, so such a save fills
            // all 44 cells.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // '0' is the empty-cell marker that onPause writes, so it maps back to empty text;
                // any other character becomes the cell's text. Example: a save starting 'S0A'
                // gives S, empty and A in cells 1 to 3.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    // Both branches set a white background and clear focus after setting the text.
                    // Any colour or focus the watchers applied to this cell during setText is
                    // therefore overwritten.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // Keypad: button1 to button9 are the main keys, and button2_1, 3_1, 4_1, 7_1 and 9_1 are
        // extra flick targets. button_1 has no listener of its own; it shows a flick letter only
        // while key 2 or key 4 is held. Every letter key's release branch puts the borrowed labels
        // back.
        final Button button_1 = view.findViewById(R.id.button1);
        final Button button_2 = view.findViewById(R.id.button2);
        final Button button_3 = view.findViewById(R.id.button3);
        final Button button_4 = view.findViewById(R.id.button4);
        final Button button_5 = view.findViewById(R.id.button5);
        final Button button_6 = view.findViewById(R.id.button6);
        final Button button_7 = view.findViewById(R.id.button7);
        final Button button_8 = view.findViewById(R.id.button8);
        final Button button_9 = view.findViewById(R.id.button9);
        final Button button_2_1 = view.findViewById(R.id.button2_1);
        final Button button_3_1 = view.findViewById(R.id.button3_1);
        final Button button_4_1 = view.findViewById(R.id.button4_1);
        final Button button_7_1 = view.findViewById(R.id.button7_1);
        final Button button_9_1 = view.findViewById(R.id.button9_1);

        // Key 2 types A, B or C. A press turns this key into A, puts B on button_1 as the
        // left-flick letter and C on button_2_1 as the up-flick letter, and dims keys 3 to 9.
        // Dragging more than 100 pixels left or up moves the highlight, and release sends a delete
        // followed by the chosen letter.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start point in the key's own coordinates. MOVE and UP measure the flick
                        // from here, and a press on any other key overwrites it.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Labels switch to single letters for the press: this key shows the centre
                        // letter, button_1 the left-flick letter, and button_2_1, made visible,
                        // the up-flick letter.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Keys 3 to 9 are dimmed with setBackgroundColor, which replaces their
                        // border drawable until the UP branch puts the normal border back with
                        // setBackground. button_1 stays undimmed because it carries B.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    // MOVE only moves the highlight. Nothing is typed until the finger lifts.
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        // Left wins when x has dropped more than 100 pixels below the start, and
                        // it is tested before up, so an up-left diagonal counts as left. Example:
                        // start x 150, now 40: 150 - 100 = 50 > 40, so button_1 is highlighted.
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            // Up: y is more than 100 pixels above the start. This branch is
                            // reached only when the drag did not qualify as left.
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            // Within 100 pixels on both tests, the key itself stays highlighted as
                            // the centre letter.
                            Log.d("test", "中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    // On cancel this key puts its labels back and types nothing. Like the
                    // release path, it also restores keys 3 to 9 from the dimmed colour.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                        break;


                    // Release: restores the labels, hides button_2_1 and undims keys 3 to 9. It
                    // then types the letter for where the finger ended, using the same tests as
                    // MOVE but on the release point.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        // Example: start x 150, release x 30: 50 > 30, so left, and B is typed.
                        // Start y 200, release x 120 and y 10: the left test fails, up passes (100
                        // > 10), and C is typed.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            // The delete goes to the activity first, which hands it to the focused
                            // view. A letter already in the focused cell is thus removed before
                            // the new one arrives.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The last argument, the shift meta state, requests the upper-case
                            // letter, the same case as all_answer. The repeat count is 1.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            // Up flick: delete, then C.
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            // No flick beyond either threshold, so the centre letter A is typed.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                // Returning true consumes every event, so the Button's own touch processing,
                // including click handling, does not run for this key.
                return true;

            }

        });


        // Key 3 types D, E or F. It follows the same pattern as key 2, with the left-flick letter
        // E shown on button_2 and the up-flick letter F on button_3_1.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        // Every key except 2 and 3 is dimmed. button_2 stays lit because it
                        // carries E during the press.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        // Left highlights button_2 (E) and up highlights button_3_1 (F); left is
                        // tested first.
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // Release restores key 3's own label and button_2's ABC label, which the press
                    // had replaced with E.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // DEF goes back on key 3 and ABC on key 2. button_3_1 is emptied and
                        // hidden.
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
                        // Left types E, up types F, otherwise D; each letter follows a delete.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel on this key repeats the release path in full, so a cancelled gesture
                    // still types a letter, unlike on key 2.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Key 4 types G, H or I. The left flick lands on button_4_1 (H) and the up flick on
        // button_1 (I), so button_1 is a target for both key 2 and key 4, under different
        // directions.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            // Left lights button_4_1 and up lights button_1, with left tested
                            // first.
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // UP and CANCEL share one branch here, so a cancelled press still types.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resets key 4 to GHI, empties button_1 and button_4_1, and hides
                        // button_4_1.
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
                        // Left types H, up types I, centre types G.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Key 5 types J, K or L and uses no extra key. The left flick borrows button_4 to show K
        // and the up flick borrows button_2 to show L, so release must put GHI and ABC back on
        // them.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");
                        // Keys 1, 3 and 6 to 9 are dimmed; keys 2 and 4 stay lit as flick targets.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        // Left lights button_4 (K) and up lights button_2 (L).
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // Combined UP/CANCEL: restores the JKL, GHI and ABC labels, undims the six
                    // dimmed keys and types K, L or J.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        // Example: start x 200, release x 60: 100 > 60, so left, and K is typed.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Key 6 types M, N or O. The left flick borrows button_5 for N and the up flick borrows
        // button_3 for O.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");
                        // Keys 1, 2, 4, 7, 8 and 9 are dimmed; keys 3 and 5 stay lit as flick
                        // targets.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // Restores MNO, JKL and DEF on the three keys used, undims the rest, and types
                    // N for left, O for up and M otherwise.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Key 7 types P, Q, R or S and adds a right flick. Right borrows button_8 for S, left uses
        // button_7_1 for Q, and up borrows button_4 for R.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        // button_7_1 becomes visible for Q. Keys 1, 2, 3, 5, 6 and 9 are dimmed,
                        // while keys 4 and 8 carry R and S.
                        button_7_1.setVisibility(View.VISIBLE);
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        // Right is tested first: x must exceed the start by more than 100 pixels.
                        // Example: start x 50, now 170: 150 < 170, so button_8 lights. A drag that
                        // is both right and up counts as right.
                        if (firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX - 100 > currentX_moving) {
                            // Left and then up follow, in that order, with the same 100-pixel
                            // margin.
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // Combined UP/CANCEL: restores PQRS, GHI and TUV, hides button_7_1, and types
                    // S, Q, R or P in the same test order as MOVE.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        // Example: start x 50, release x 170 gives S. Release at x -60, off the
                        // key to the left: 50 - 100 = -50 > -60, so Q. Coordinates stay relative
                        // to this key even outside its bounds.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Key 8 types T, U or V. The left flick borrows button_7 for U and the up flick borrows
        // button_5 for V.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");
                        // Keys 1, 2, 3, 4, 6 and 9 are dimmed; keys 5 and 7 stay lit as flick
                        // targets.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // Combined UP/CANCEL restores TUV, PQRS and JKL and types U, V or T.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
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
                        // Example: start y 300, release x equal to the start and y 150: the left
                        // test fails, up passes (200 > 150), and V is typed.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Key 9 types W, X, Y or Z. Right uses button_9_1 for Z, left borrows button_8 for X, and
        // up borrows button_6 for Y. Outside a press button_9_1 is the delete key, so it is
        // relabelled Z while key 9 is held.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX), String.valueOf(firstTouchY));

                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // The press does not change button_9_1's visibility; only its label
                        // changes. Keys 1, 2, 3, 4, 5 and 7 are dimmed.
                        button_9_1.setText("Z");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        // Same test order as key 7: right, left, up, then centre.
                        if (firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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


                    // Release relabels button_9_1 DELETE again along with WXYZ, TUV and MNO,
                    // undims the other keys, and types Z, X, Y or W.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Lifting over button_9_1 during this gesture types Z rather than
                        // deleting. The gesture's events go to key 9's listener, which received
                        // the down event, not to button_9_1's listener.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // The cancel path types the same letter as release would and likewise leaves
                    // button_9_1 as the visible delete key.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;

            }

        });

        // Delete key: sends one delete key event through the activity to the focused cell when the
        // finger lifts.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The press itself is only logged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // Only a down-action delete is dispatched, the same form the letter keys use
                    // before each letter.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false lets the Button's own touch handling, such as pressed state and
                // click, run as well.
                return false;
            }
        });
        return view;
    }

    /**
     * Saves progress whenever the fragment pauses, including when the back button replaces it. It
     * writes one character per cell to the private file that onCreate reads, then stores the
     * readout's percentage in shared preferences. It needs onCreateView to have run, because it
     * walks list_all_editText and reads percentage_textView.
     */
    @Override
    public void onPause() {
        super.onPause();
        //EditTextの中身を取得あとでここでarrylistの中身を入れなおせるように保存

        StringBuffer sb=new StringBuffer();
        // Builds the save string in list order. Example: cells holding S, nothing and A at the
        // start produce 'S0A' at the start of the string.
        for(int i=0;i<list_all_editText.size();i++){
            // An empty cell becomes '0', the marker that the restore loop turns back into an empty
            // cell.
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                // Any other text is copied whole. The restore loop reads exactly one character per
                // index, so the string stays aligned only while each cell holds a single
                // character.
                sb.append(  list_all_editText.get(i).getText().toString());
            }
        }

        // Kept in the field as well as written out below.
        all_enteredText_now = sb.toString();

        // filename で指定したファイルを作成し、ライターへ
        try {
            // MODE_PRIVATE replaces any earlier file of this name, so the file holds the most
            // recent snapshot written.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    activity.openFileOutput("lesson_"+lesson_num+"_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //表示されているパーセンテージをshared preferencesに保存する
        String percentage_text = percentage_textView.getText().toString();

        // The readout shows CLEARED when the lesson is finished, and that is stored as 100.
        if(percentage_text.equals("CLEARED")){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The preferences file ALL_LESSON_COMPLETE_PERCENT keeps one string value per lesson,
            // keyed by lesson number, here '14'.
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously before onPause continues.
            e.commit();
        }else{
            // Otherwise the text must contain '%', and the part before it is stored. Example:
            // '45%' gives index 2, and substring(0, 2) gives '45'. Text without '%' gives index
            // -1, and substring then throws StringIndexOutOfBoundsException.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0,index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Same key as the cleared case, so either branch replaces the other's earlier value.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }


    }

}

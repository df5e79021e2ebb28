/*
 * Runs crossword lesson 19 as a fragment: a grid of 41 single-letter cells, clue hints and a
 * nine-key flick keyboard, with answers and progress saved across visits. onCreate reads the
 * letters saved on an earlier visit from a private file into all_enteredText_before. onCreateView
 * runs afterwards and builds the cell list, the answer key and the hint listeners, attaches a
 * Check_Answer and, for most cells, a Next_focus_item text watcher, then refills the cells from
 * that string. The cells take no soft-keyboard input; each flick key reads one gesture through the
 * shared firstTouch and current coordinate fields and injects a delete plus an uppercase letter
 * key event into the focused view. onPause writes one character per cell back to the same file and
 * stores the progress label's number under key "19" in shared preferences.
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

public class Fragment_Lesson_19 extends Fragment {
    /**
     * Built in onPause from the cells, one character per cell in list order, just before it is
     * written to the answer file.
     */
    private String all_enteredText_now;
    /**
     * Contents of the answer file as read in onCreate, or the empty string when no file or an
     * empty file was found. onCreateView restores the cells from it, which works because the
     * framework always calls onCreate before onCreateView.
     */
    private String all_enteredText_before;
    /**
     * Holds editText_1 to editText_41 in that order. Index i stands for cell i+1, for
     * all_answer[i] and for character i of the saved answer string, so these three sequences must
     * stay aligned whenever cells are added or reordered.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Progress label handed to the answer checkers; onPause parses its text, expecting either
     * CLEARED or a number followed by a percent sign.
     */
    private TextView percentage_textView;
    /**
     * Inflated root layout, also handed to every Check_Answer instance.
     */
    private View view;
    /**
     * Host activity captured in onCreateView; it is passed to every listener object and is used by
     * onPause to open the answer file.
     */
    private Activity activity;
    private GridLayout mainGridLayout;
    /**
     * Start of the current key press, in the pressed button's own coordinates, set on ACTION_DOWN.
     * All nine key listeners share this field and the three below, so a press on a second key
     * while one gesture is still running overwrites the first gesture's start point.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Position reported at ACTION_UP or ACTION_CANCEL; it is compared with firstTouchX and
     * firstTouchY to pick the letter to type.
     */
    private float currentX;
    private float currentY;
    /**
     * Refreshed on every ACTION_MOVE and used only to highlight the key face the finger currently
     * points at; the typed letter is decided from currentX and currentY instead.
     */
    private float currentX_moving;//キーを離していない時のx座標
    private float currentY_moving;
    /**
     * Sound ID returned by Music_Assets.loadSound in onResume and played by the back button; it
     * keeps the int default of 0 until the first onResume.
     */
    private int soundId_back;
    /**
     * Lesson number used for the saved-answer file name read in onCreate and for the preference
     * key written in onPause. The read path builds the file name from this field, while onPause
     * spells out lesson_19_entered_answer.dat directly; both give the same name only while this
     * stays 19.
     */
    private int lesson_num = 19;
    /**
     * Creates the fragment with an empty argument Bundle attached; the lesson number comes from
     * the lesson_num field, not from arguments.
     */
    public static Fragment_Lesson_19 newInstance() {
        Fragment_Lesson_19 fragment = new Fragment_Lesson_19();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public Fragment_Lesson_19() {
        // Required empty public constructor
    }

    /**
     * Runs before the view exists, so it only loads the saved answer text; the cells themselves
     * are filled later in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        //一度回答を終了した後、回答に戻ってきたときに、前回回答した内容を復元する。
        //空欄であれば、０を前に保管。答があれば、その答をそのままセットする。
        StringBuffer sb = new StringBuffer();
        try {
            // With lesson_num 19 the name is "lesson_" + "19" + "_entered_answer" + ".dat", that
            // is lesson_19_entered_answer.dat, the same file onPause writes. openFileInput reads
            // from the app's private files directory and throws FileNotFoundException when nothing
            // has been saved yet.
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_" +String.valueOf(lesson_num)+ "_entered_answer" + ".dat")));
            // readLine drops line terminators, so any lines are joined end to end; onPause writes
            // no line breaks, so a saved file yields a single string with one character per cell.
            while(br.ready()){
                sb.append(br.readLine());
            }
            br.close();
        } catch (FileNotFoundException e) {
            // On a first visit the file does not exist; the exception is only printed and sb stays
            // empty, which the check below treats as nothing to restore.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Non-empty text means an earlier onPause saved this lesson. A missing file and an empty
        // file both end as the empty string, which onCreateView uses to skip restoration.
        if (sb.toString().length()!=0) {
            Log.d("test", "2nd");
            all_enteredText_before = sb.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the screen in a fixed order: cells and cell list, answer key with one initial check,
     * hint listeners, text watchers, restored letters, then the keyboard. The restore step must
     * follow the watcher registration so restored text passes through the watchers exactly like
     * typed text; setText on a cell before its watchers are added would not notify them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_19, container, false);
        // The layout must define editText1 to editText41; a missing ID makes findViewById return
        // null and the setInputType call below would throw a NullPointerException.
        EditText editText_1 = (EditText) view.findViewById(R.id.editText1);
        EditText editText_2 = (EditText) view.findViewById(R.id.editText2);
        EditText editText_3 = (EditText) view.findViewById(R.id.editText3);
        EditText editText_4 = (EditText) view.findViewById(R.id.editText4);
        EditText editText_5 = (EditText) view.findViewById(R.id.editText5);
        EditText editText_6 = (EditText) view.findViewById(R.id.editText6);
        EditText editText_7 = (EditText) view.findViewById(R.id.editText7);
        EditText editText_8 = (EditText) view.findViewById(R.id.editText8);
        EditText editText_9 = (EditText) view.findViewById(R.id.editText9);
        EditText editText_10 = (EditText) view.findViewById(R.id.editText10);
        EditText editText_11 = (EditText) view.findViewById(R.id.editText11);
        EditText editText_12 = (EditText) view.findViewById(R.id.editText12);
        EditText editText_13 = (EditText) view.findViewById(R.id.editText13);
        EditText editText_14 = (EditText) view.findViewById(R.id.editText14);
        EditText editText_15 = (EditText) view.findViewById(R.id.editText15);
        EditText editText_16 = (EditText) view.findViewById(R.id.editText16);
        EditText editText_17 = (EditText) view.findViewById(R.id.editText17);
        EditText editText_18 = (EditText) view.findViewById(R.id.editText18);
        EditText editText_19 = (EditText) view.findViewById(R.id.editText19);
        EditText editText_20 = (EditText) view.findViewById(R.id.editText20);
        EditText editText_21 = (EditText) view.findViewById(R.id.editText21);
        EditText editText_22 = (EditText) view.findViewById(R.id.editText22);
        EditText editText_23 = (EditText) view.findViewById(R.id.editText23);
        EditText editText_24 = (EditText) view.findViewById(R.id.editText24);
        EditText editText_25 = (EditText) view.findViewById(R.id.editText25);
        EditText editText_26 = (EditText) view.findViewById(R.id.editText26);
        EditText editText_27 = (EditText) view.findViewById(R.id.editText27);
        EditText editText_28 = (EditText) view.findViewById(R.id.editText28);
        EditText editText_29 = (EditText) view.findViewById(R.id.editText29);
        EditText editText_30 = (EditText) view.findViewById(R.id.editText30);
        EditText editText_31 = (EditText) view.findViewById(R.id.editText31);
        EditText editText_32 = (EditText) view.findViewById(R.id.editText32);
        EditText editText_33 = (EditText) view.findViewById(R.id.editText33);
        EditText editText_34 = (EditText) view.findViewById(R.id.editText34);
        EditText editText_35 = (EditText) view.findViewById(R.id.editText35);
        EditText editText_36 = (EditText) view.findViewById(R.id.editText36);
        EditText editText_37 = (EditText) view.findViewById(R.id.editText37);
        EditText editText_38 = (EditText) view.findViewById(R.id.editText38);
        EditText editText_39 = (EditText) view.findViewById(R.id.editText39);
        EditText editText_40 = (EditText) view.findViewById(R.id.editText40);
        EditText editText_41 = (EditText) view.findViewById(R.id.editText41);

        // TYPE_NULL stops the system soft keyboard from opening for these cells; letters reach
        // them as key events sent by the on-screen buttons set up at the end of this method.
        editText_1.setInputType(InputType.TYPE_NULL);
        editText_2.setInputType(InputType.TYPE_NULL);
        editText_3.setInputType(InputType.TYPE_NULL);
        editText_4.setInputType(InputType.TYPE_NULL);
        editText_5.setInputType(InputType.TYPE_NULL);
        editText_6.setInputType(InputType.TYPE_NULL);
        editText_7.setInputType(InputType.TYPE_NULL);
        editText_8.setInputType(InputType.TYPE_NULL);
        editText_9.setInputType(InputType.TYPE_NULL);
        editText_10.setInputType(InputType.TYPE_NULL);
        editText_11.setInputType(InputType.TYPE_NULL);
        editText_12.setInputType(InputType.TYPE_NULL);
        editText_13.setInputType(InputType.TYPE_NULL);
        editText_14.setInputType(InputType.TYPE_NULL);
        editText_15.setInputType(InputType.TYPE_NULL);
        editText_16.setInputType(InputType.TYPE_NULL);
        editText_17.setInputType(InputType.TYPE_NULL);
        editText_18.setInputType(InputType.TYPE_NULL);
        editText_19.setInputType(InputType.TYPE_NULL);
        editText_20.setInputType(InputType.TYPE_NULL);
        editText_21.setInputType(InputType.TYPE_NULL);
        editText_22.setInputType(InputType.TYPE_NULL);
        editText_23.setInputType(InputType.TYPE_NULL);
        editText_24.setInputType(InputType.TYPE_NULL);
        editText_25.setInputType(InputType.TYPE_NULL);
        editText_26.setInputType(InputType.TYPE_NULL);
        editText_27.setInputType(InputType.TYPE_NULL);
        editText_28.setInputType(InputType.TYPE_NULL);
        editText_29.setInputType(InputType.TYPE_NULL);
        editText_30.setInputType(InputType.TYPE_NULL);
        editText_31.setInputType(InputType.TYPE_NULL);
        editText_32.setInputType(InputType.TYPE_NULL);
        editText_33.setInputType(InputType.TYPE_NULL);
        editText_34.setInputType(InputType.TYPE_NULL);
        editText_35.setInputType(InputType.TYPE_NULL);
        editText_36.setInputType(InputType.TYPE_NULL);
        editText_37.setInputType(InputType.TYPE_NULL);
        editText_38.setInputType(InputType.TYPE_NULL);
        editText_39.setInputType(InputType.TYPE_NULL);
        editText_40.setInputType(InputType.TYPE_NULL);
        editText_41.setInputType(InputType.TYPE_NULL);

        // One hint label shared by every focus and click listener below, each of which is given
        // that cell's hint strings.
        TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);
        Button back_button=(Button)view.findViewById(R.id.back_button);
        // Leaves the lesson for the lesson list screen; the answers and progress are not saved
        // here but in onPause, which runs when this fragment is replaced.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the sound whose ID was loaded in the most recent onResume.
                Music_Assets.playSound(soundId_back);
                //レッスン選択画面に戻る
                Fragment fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // replace removes this fragment from fragment_content, taking it through onPause
                // and so saving answers and progress. No back-stack entry is added, so the system
                // Back button does not undo this transaction.
                ft.replace(R.id.fragment_content, fragment);
                ft.commit();
            }
        });

        // Stored once here so the listener objects and onPause share the same activity reference.
        activity = getActivity();

        // The cells are added in numeric order, so list index i is cell i+1; the answer key, the
        // saved string and the restore loop all depend on this order.
        list_all_editText = new ArrayList<EditText>();
        list_all_editText.add(editText_1);
        list_all_editText.add(editText_2);
        list_all_editText.add(editText_3);
        list_all_editText.add(editText_4);
        list_all_editText.add(editText_5);
        list_all_editText.add(editText_6);
        list_all_editText.add(editText_7);
        list_all_editText.add(editText_8);
        list_all_editText.add(editText_9);
        list_all_editText.add(editText_10);
        list_all_editText.add(editText_11);
        list_all_editText.add(editText_12);
        list_all_editText.add(editText_13);
        list_all_editText.add(editText_14);
        list_all_editText.add(editText_15);
        list_all_editText.add(editText_16);
        list_all_editText.add(editText_17);
        list_all_editText.add(editText_18);
        list_all_editText.add(editText_19);
        list_all_editText.add(editText_20);
        list_all_editText.add(editText_21);
        list_all_editText.add(editText_22);
        list_all_editText.add(editText_23);
        list_all_editText.add(editText_24);
        list_all_editText.add(editText_25);
        list_all_editText.add(editText_26);
        list_all_editText.add(editText_27);
        list_all_editText.add(editText_28);
        list_all_editText.add(editText_29);
        list_all_editText.add(editText_30);
        list_all_editText.add(editText_31);
        list_all_editText.add(editText_32);
        list_all_editText.add(editText_33);
        list_all_editText.add(editText_34);
        list_all_editText.add(editText_35);
        list_all_editText.add(editText_36);
        list_all_editText.add(editText_37);
        list_all_editText.add(editText_38);
        list_all_editText.add(editText_39);
        list_all_editText.add(editText_40);
        list_all_editText.add(editText_41);


        //問題文の解答を作成
        String[] all_answer = new String[41];
        // all_answer[i] is the expected letter for editText_(i+1), stored as a one-character
        // uppercase string; for example index 2 holds L for cell 3.
        all_answer[0] = "D";
        all_answer[1] = "C";
        all_answer[2] = "L";
        all_answer[3] = "A";
        all_answer[4] = "K";
        all_answer[5] = "E";
        all_answer[6] = "O";
        all_answer[7] = "I";
        all_answer[8] = "L";
        all_answer[9] = "O";
        all_answer[10] = "G";
        all_answer[11] = "A";
        all_answer[12] = "O";
        all_answer[13] = "M";
        all_answer[14] = "I";
        all_answer[15] = "L";
        // Crossing words share a cell and therefore an index. Index 16 (cell 17) holds K, the last
        // letter of the word on cells 3, 10, 13, 17 (indices 2, 9, 12, 16 read L, O, O, K) and of
        // the word on cells 14 to 17 (indices 13 to 16 read M, I, L, K).
        all_answer[16] = "K";
        all_answer[17] = "E";
        all_answer[18] = "C";
        all_answer[19] = "O";
        all_answer[20] = "M";
        all_answer[21] = "E";
        all_answer[22] = "R";
        all_answer[23] = "V";
        all_answer[24] = "U";
        all_answer[25] = "A";
        all_answer[26] = "B";
        all_answer[27] = "O";
        all_answer[28] = "V";
        all_answer[29] = "E";
        all_answer[30] = "R";
        all_answer[31] = "K";
        all_answer[32] = "L";
        all_answer[33] = "R";
        all_answer[34] = "A";
        all_answer[35] = "N";
        all_answer[36] = "D";
        all_answer[37] = "A";
        all_answer[38] = "L";
        all_answer[39] = "L";
        // The array has exactly 41 entries, matching the 41 cells in list_all_editText one for
        // one.
        all_answer[40] = "Y";
        // Runs a single check against the answer key while the cells still hold only their
        // inflated content; no text watcher is attached yet and the saved letters are restored
        // only further down.
        Checkanswer_afterLoad cacl = new Checkanswer_afterLoad(list_all_editText, all_answer,percentage_textView,activity);
        cacl.check();

        // Fourteen clue strings, hint_19_1 to hint_19_14, one per word in the grid; the lists
        // below tie each word's cells to its hint.
        String hintmessage1= getResources().getString(R.string.hint_19_1);
        String hintmessage2= getResources().getString(R.string.hint_19_2);
        String hintmessage3= getResources().getString(R.string.hint_19_3);
        String hintmessage4= getResources().getString(R.string.hint_19_4);
        String hintmessage5= getResources().getString(R.string.hint_19_5);
        String hintmessage6= getResources().getString(R.string.hint_19_6);
        String hintmessage7= getResources().getString(R.string.hint_19_7);
        String hintmessage8= getResources().getString(R.string.hint_19_8);
        String hintmessage9= getResources().getString(R.string.hint_19_9);
        String hintmessage10= getResources().getString(R.string.hint_19_10);
        String hintmessage11= getResources().getString(R.string.hint_19_11);
        String hintmessage12= getResources().getString(R.string.hint_19_12);
        String hintmessage13= getResources().getString(R.string.hint_19_13);
        String hintmessage14= getResources().getString(R.string.hint_19_14);

        //各フォーカスに対するヒントを張り付け
        List<EditText> list_first1=new ArrayList<EditText>();
        // Word for hintmessage1 covers cells 1, 7 and 11. Every cell's list starts with that cell
        // and continues through the rest of its word in rotated order, so cells 7 and 11 later get
        // the same three cells as 7, 11, 1 and 11, 1, 7.
        list_first1.add(editText_1);
        list_first1.add(editText_7);
        list_first1.add(editText_11);
        // Cell 1 belongs to one word only, so it gets the single-list constructor: its word, the
        // full cell list, the hint label, one hint and the activity. Every one of the 41 cells
        // receives exactly one focus listener in the blocks below, registered out of numeric
        // order; setOnFocusChangeListener keeps only the last listener set, so a second
        // registration for a cell would replace the first.
        editText_1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity){});

        // Word for hintmessage2 covers cells 2, 9, 12, 15 and 21; the same five cells, rotated to
        // start at the owning cell, reappear for cells 9, 12, 15 and 21.
        List<EditText> list_first2=new ArrayList<EditText>();
        list_first2.add(editText_2);
        list_first2.add(editText_9);
        list_first2.add(editText_12);
        list_first2.add(editText_15);
        list_first2.add(editText_21);
        editText_2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity){});

        // Cell 3 starts two words: cells 3, 10, 13, 17 for hintmessage3 and cells 3, 4, 5, 6 for
        // hintmessage4, whose all_answer entries read L, O, O, K and L, A, K, E and share the L in
        // cell 3.
        List<EditText> list_first3=new ArrayList<EditText>();
        list_first3.add(editText_3);
        list_first3.add(editText_10);
        list_first3.add(editText_13);
        list_first3.add(editText_17);
        List<EditText> list_second3=new ArrayList<EditText>();
        list_second3.add(editText_3);
        list_second3.add(editText_4);
        list_second3.add(editText_5);
        list_second3.add(editText_6);
        // Cells that belong to two words get the two-list constructor; lists and hints are passed
        // in matching order, list_first3 with hintmessage3 and list_second3 with hintmessage4.
        editText_3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText,hint_textView,hintmessage3,hintmessage4,activity){});
        // Only crossing cells also get a customClickListener, built from the same two lists and
        // hints but without the full cell list; sixteen cells are wired this way (3, 7, 9, 14, 15,
        // 16, 17, 20, 21, 22, 26, 28, 30, 36, 39 and 41).
        editText_3.setOnClickListener(new customClickListener(list_first3, list_second3,hint_textView,hintmessage3,hintmessage4,activity){});

        // Cell 4 lies only in the cells 3 to 6 word, so its list is that word rotated to start at
        // 4 (4, 5, 6, 3) with hintmessage4.
        List<EditText> list_first4=new ArrayList<EditText>();
        list_first4.add(editText_4);
        list_first4.add(editText_5);
        list_first4.add(editText_6);
        list_first4.add(editText_3);
        editText_4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage4,activity){});

        // Cell 7 sits in the middle of the hintmessage1 word (rotated to 7, 11, 1) and starts the
        // hintmessage5 word on cells 7, 8, 9.
        List<EditText> list_first7=new ArrayList<EditText>();
        list_first7.add(editText_7);
        list_first7.add(editText_11);
        list_first7.add(editText_1);
        List<EditText> list_second7=new ArrayList<EditText>();
        list_second7.add(editText_7);
        list_second7.add(editText_8);
        list_second7.add(editText_9);
        // Hint order follows list order: hintmessage1 goes with list_first7 and hintmessage5 with
        // list_second7.
        editText_7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_second7,list_all_editText,hint_textView,hintmessage1,hintmessage5,activity){});
        editText_7.setOnClickListener(new customClickListener(list_first7, list_second7,hint_textView,hintmessage1,hintmessage5,activity){});

        // Cell 14 starts the hintmessage6 word on cells 14, 20, 25, 31, 36 and the hintmessage7
        // word on cells 14 to 17, which ends in the K shared with the cell 3 word.
        List<EditText> list_first14=new ArrayList<EditText>();
        list_first14.add(editText_14);
        list_first14.add(editText_20);
        list_first14.add(editText_25);
        list_first14.add(editText_31);
        list_first14.add(editText_36);
        List<EditText> list_second14=new ArrayList<EditText>();
        list_second14.add(editText_14);
        list_second14.add(editText_15);
        list_second14.add(editText_16);
        list_second14.add(editText_17);
        // Same two-list pattern as cell 3: list_first14 with hintmessage6, list_second14 with
        // hintmessage7.
        editText_14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14,list_all_editText,hint_textView,hintmessage6,hintmessage7,activity){});
        editText_14.setOnClickListener(new customClickListener(list_first14, list_second14,hint_textView,hintmessage6,hintmessage7,activity){});

        // Cell 18 starts the hintmessage9 word on cells 18, 24, 30, 34, 41 and is in no other
        // word, so it has only a focus listener.
        List<EditText> list_first18=new ArrayList<EditText>();
        list_first18.add(editText_18);
        list_first18.add(editText_24);
        list_first18.add(editText_30);
        list_first18.add(editText_34);
        list_first18.add(editText_41);
        editText_18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_all_editText,hint_textView,hintmessage9,activity){});

        // Cell 19 starts the hintmessage10 word on cells 19 to 22 and belongs to no other word.
        List<EditText> list_first19=new ArrayList<EditText>();
        list_first19.add(editText_19);
        list_first19.add(editText_20);
        list_first19.add(editText_21);
        list_first19.add(editText_22);
        editText_19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_all_editText,hint_textView,hintmessage10,activity){});

        // Cell 20 is the second cell of both the hintmessage6 word (rotated to 20, 25, 31, 36, 14)
        // and the hintmessage10 word (rotated to 20, 21, 22, 19).
        List<EditText> list_first20=new ArrayList<EditText>();
        list_first20.add(editText_20);
        list_first20.add(editText_25);
        list_first20.add(editText_31);
        list_first20.add(editText_36);
        list_first20.add(editText_14);
        List<EditText> list_second20=new ArrayList<EditText>();
        list_second20.add(editText_20);
        list_second20.add(editText_21);
        list_second20.add(editText_22);
        list_second20.add(editText_19);
        editText_20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage6,hintmessage10,activity){});
        editText_20.setOnClickListener(new customClickListener(list_first20, list_second20,hint_textView,hintmessage6,hintmessage10,activity){});

        // Cell 21 ends the hintmessage2 word (rotated to 21, 2, 9, 12, 15) and is the third cell
        // of the hintmessage10 word.
        List<EditText> list_first21=new ArrayList<EditText>();
        list_first21.add(editText_21);
        list_first21.add(editText_2);
        list_first21.add(editText_9);
        list_first21.add(editText_12);
        list_first21.add(editText_15);
        List<EditText> list_second21=new ArrayList<EditText>();
        list_second21.add(editText_21);
        list_second21.add(editText_22);
        list_second21.add(editText_19);
        list_second21.add(editText_20);
        editText_21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,list_all_editText,hint_textView,hintmessage2,hintmessage10,activity){});
        editText_21.setOnClickListener(new customClickListener(list_first21, list_second21,hint_textView,hintmessage2,hintmessage10,activity){});

        // Cell 22 is the second cell of the hintmessage8 word on cells 16, 22, 26, 32 (rotated to
        // 22, 26, 32, 16) and ends the hintmessage10 word.
        List<EditText> list_first22=new ArrayList<EditText>();
        list_first22.add(editText_22);
        list_first22.add(editText_26);
        list_first22.add(editText_32);
        list_first22.add(editText_16);
        List<EditText> list_second22=new ArrayList<EditText>();
        list_second22.add(editText_22);
        list_second22.add(editText_19);
        list_second22.add(editText_20);
        list_second22.add(editText_21);
        editText_22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage8,hintmessage10,activity){});
        editText_22.setOnClickListener(new customClickListener(list_first22, list_second22,hint_textView,hintmessage8,hintmessage10,activity){});

        // Cell 5 is only in the cells 3 to 6 word; rotated list 5, 6, 3, 4 with hintmessage4.
        List<EditText> list_first5=new ArrayList<EditText>();
        list_first5.add(editText_5);
        list_first5.add(editText_6);
        list_first5.add(editText_3);
        list_first5.add(editText_4);
        editText_5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_all_editText,hint_textView,hintmessage4,activity){});

        // Cell 11 ends the hintmessage1 word; rotated list 11, 1, 7.
        List<EditText> list_first11=new ArrayList<EditText>();
        list_first11.add(editText_11);
        list_first11.add(editText_1);
        list_first11.add(editText_7);
        editText_11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage1,activity){});

        // Cell 6 ends the cells 3 to 6 word; rotated list 6, 3, 4, 5 with hintmessage4.
        List<EditText> list_first6=new ArrayList<EditText>();
        list_first6.add(editText_6);
        list_first6.add(editText_3);
        list_first6.add(editText_4);
        list_first6.add(editText_5);
        editText_6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage4,activity){});

        // Cell 12 is the third cell of the hintmessage2 word; rotated list 12, 15, 21, 2, 9.
        List<EditText> list_first12=new ArrayList<EditText>();
        list_first12.add(editText_12);
        list_first12.add(editText_15);
        list_first12.add(editText_21);
        list_first12.add(editText_2);
        list_first12.add(editText_9);
        editText_12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText,hint_textView,hintmessage2,activity){});

        // Cell 13 is the third cell of the hintmessage3 word; rotated list 13, 17, 3, 10.
        List<EditText> list_first13=new ArrayList<EditText>();
        list_first13.add(editText_13);
        list_first13.add(editText_17);
        list_first13.add(editText_3);
        list_first13.add(editText_10);
        editText_13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage3,activity){});

        // Cell 8 is the middle of the hintmessage5 word on cells 7, 8, 9; rotated list 8, 9, 7.
        List<EditText> list_first8=new ArrayList<EditText>();
        list_first8.add(editText_8);
        list_first8.add(editText_9);
        list_first8.add(editText_7);
        editText_8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage5,activity){});

        // Cell 9 is the second cell of the hintmessage2 word and ends the hintmessage5 word
        // (rotated to 9, 7, 8).
        List<EditText> list_first9=new ArrayList<EditText>();
        list_first9.add(editText_9);
        list_first9.add(editText_12);
        list_first9.add(editText_15);
        list_first9.add(editText_21);
        list_first9.add(editText_2);
        List<EditText> list_second9=new ArrayList<EditText>();
        list_second9.add(editText_9);
        list_second9.add(editText_7);
        list_second9.add(editText_8);
        editText_9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_second9,list_all_editText,hint_textView,hintmessage2,hintmessage5,activity){});
        editText_9.setOnClickListener(new customClickListener(list_first9, list_second9,hint_textView,hintmessage2,hintmessage5,activity){});

        // Cell 10 is the second cell of the hintmessage3 word; rotated list 10, 13, 17, 3.
        List<EditText> list_first10=new ArrayList<EditText>();
        list_first10.add(editText_10);
        list_first10.add(editText_13);
        list_first10.add(editText_17);
        list_first10.add(editText_3);
        editText_10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,hint_textView,hintmessage3,activity){});

        // Cell 15 is the fourth cell of the hintmessage2 word and the second of the hintmessage7
        // word (rotated to 15, 16, 17, 14).
        List<EditText> list_first15=new ArrayList<EditText>();
        list_first15.add(editText_15);
        list_first15.add(editText_21);
        list_first15.add(editText_2);
        list_first15.add(editText_9);
        list_first15.add(editText_12);
        List<EditText> list_second15=new ArrayList<EditText>();
        list_second15.add(editText_15);
        list_second15.add(editText_16);
        list_second15.add(editText_17);
        list_second15.add(editText_14);
        editText_15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage2,hintmessage7,activity){});
        editText_15.setOnClickListener(new customClickListener(list_first15, list_second15,hint_textView,hintmessage2,hintmessage7,activity){});

        // Cell 25 is only in the hintmessage6 word; rotated list 25, 31, 36, 14, 20.
        List<EditText> list_first25=new ArrayList<EditText>();
        list_first25.add(editText_25);
        list_first25.add(editText_31);
        list_first25.add(editText_36);
        list_first25.add(editText_14);
        list_first25.add(editText_20);
        editText_25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_all_editText,hint_textView,hintmessage6,activity){});

        // Cell 26 is the third cell of the hintmessage8 word and starts the hintmessage12 word on
        // cells 26 to 30.
        List<EditText> list_first26=new ArrayList<EditText>();
        list_first26.add(editText_26);
        list_first26.add(editText_32);
        list_first26.add(editText_16);
        list_first26.add(editText_22);
        List<EditText> list_second26=new ArrayList<EditText>();
        list_second26.add(editText_26);
        list_second26.add(editText_27);
        list_second26.add(editText_28);
        list_second26.add(editText_29);
        list_second26.add(editText_30);
        editText_26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_second26,list_all_editText,hint_textView,hintmessage8,hintmessage12,activity){});
        editText_26.setOnClickListener(new customClickListener(list_first26, list_second26,hint_textView,hintmessage8,hintmessage12,activity){});

        // Cell 16 starts the hintmessage8 word on cells 16, 22, 26, 32 and is the third cell of
        // the hintmessage7 word (rotated to 16, 17, 14, 15).
        List<EditText> list_first16=new ArrayList<EditText>();
        list_first16.add(editText_16);
        list_first16.add(editText_22);
        list_first16.add(editText_26);
        list_first16.add(editText_32);
        List<EditText> list_second16=new ArrayList<EditText>();
        list_second16.add(editText_16);
        list_second16.add(editText_17);
        list_second16.add(editText_14);
        list_second16.add(editText_15);
        editText_16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage8,hintmessage7,activity){});
        editText_16.setOnClickListener(new customClickListener(list_first16, list_second16,hint_textView,hintmessage8,hintmessage7,activity){});

        // Cell 17 ends both the hintmessage3 word (rotated to 17, 3, 10, 13) and the hintmessage7
        // word (rotated to 17, 14, 15, 16).
        List<EditText> list_first17=new ArrayList<EditText>();
        list_first17.add(editText_17);
        list_first17.add(editText_3);
        list_first17.add(editText_10);
        list_first17.add(editText_13);
        List<EditText> list_second17=new ArrayList<EditText>();
        list_second17.add(editText_17);
        list_second17.add(editText_14);
        list_second17.add(editText_15);
        list_second17.add(editText_16);
        editText_17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText,hint_textView,hintmessage3,hintmessage7,activity){});
        editText_17.setOnClickListener(new customClickListener(list_first17, list_second17,hint_textView,hintmessage3,hintmessage7,activity){});

        // Cell 23 starts the hintmessage11 word on cells 23, 28, 33, 39 and belongs to no other
        // word.
        List<EditText> list_first23=new ArrayList<EditText>();
        list_first23.add(editText_23);
        list_first23.add(editText_28);
        list_first23.add(editText_33);
        list_first23.add(editText_39);
        editText_23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText,hint_textView,hintmessage11,activity){});

        // Cell 24 is the second cell of the hintmessage9 word; rotated list 24, 30, 34, 41, 18.
        List<EditText> list_first24=new ArrayList<EditText>();
        list_first24.add(editText_24);
        list_first24.add(editText_30);
        list_first24.add(editText_34);
        list_first24.add(editText_41);
        list_first24.add(editText_18);
        editText_24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_all_editText,hint_textView,hintmessage9,activity){});

        // Cell 28 is the second cell of the hintmessage11 word and the third of the hintmessage12
        // word (rotated to 28, 29, 30, 26, 27).
        List<EditText> list_first28=new ArrayList<EditText>();
        list_first28.add(editText_28);
        list_first28.add(editText_33);
        list_first28.add(editText_39);
        list_first28.add(editText_23);
        List<EditText> list_second28=new ArrayList<EditText>();
        list_second28.add(editText_28);
        list_second28.add(editText_29);
        list_second28.add(editText_30);
        list_second28.add(editText_26);
        list_second28.add(editText_27);
        editText_28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_second28,list_all_editText,hint_textView,hintmessage11,hintmessage12,activity){});
        editText_28.setOnClickListener(new customClickListener(list_first28, list_second28,hint_textView,hintmessage11,hintmessage12,activity){});

        // Cell 33 is the third cell of the hintmessage11 word; rotated list 33, 39, 23, 28.
        List<EditText> list_first33=new ArrayList<EditText>();
        list_first33.add(editText_33);
        list_first33.add(editText_39);
        list_first33.add(editText_23);
        list_first33.add(editText_28);
        editText_33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,hint_textView,hintmessage11,activity){});

        // Cell 38 starts the hintmessage14 word on cells 38 to 41 and belongs to no other word.
        List<EditText> list_first38=new ArrayList<EditText>();
        list_first38.add(editText_38);
        list_first38.add(editText_39);
        list_first38.add(editText_40);
        list_first38.add(editText_41);
        editText_38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText,hint_textView,hintmessage14,activity){});

        // Cell 39 ends the hintmessage11 word (rotated to 39, 23, 28, 33) and is the second cell
        // of the hintmessage14 word.
        List<EditText> list_first39=new ArrayList<EditText>();
        list_first39.add(editText_39);
        list_first39.add(editText_23);
        list_first39.add(editText_28);
        list_first39.add(editText_33);
        List<EditText> list_second39=new ArrayList<EditText>();
        list_second39.add(editText_39);
        list_second39.add(editText_40);
        list_second39.add(editText_41);
        list_second39.add(editText_38);
        editText_39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_second39,list_all_editText,hint_textView,hintmessage11,hintmessage14,activity){});
        editText_39.setOnClickListener(new customClickListener(list_first39, list_second39,hint_textView,hintmessage11,hintmessage14,activity){});

        // Cell 40 is the third cell of the hintmessage14 word; rotated list 40, 41, 38, 39.
        List<EditText> list_first40=new ArrayList<EditText>();
        list_first40.add(editText_40);
        list_first40.add(editText_41);
        list_first40.add(editText_38);
        list_first40.add(editText_39);
        editText_40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_all_editText,hint_textView,hintmessage14,activity){});

        // Cell 41 ends both the hintmessage9 word (rotated to 41, 18, 24, 30, 34) and the
        // hintmessage14 word (rotated to 41, 38, 39, 40).
        List<EditText> list_first41=new ArrayList<EditText>();
        list_first41.add(editText_41);
        list_first41.add(editText_18);
        list_first41.add(editText_24);
        list_first41.add(editText_30);
        list_first41.add(editText_34);
        List<EditText> list_second41=new ArrayList<EditText>();
        list_second41.add(editText_41);
        list_second41.add(editText_38);
        list_second41.add(editText_39);
        list_second41.add(editText_40);
        editText_41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,list_second41,list_all_editText,hint_textView,hintmessage9,hintmessage14,activity){});
        editText_41.setOnClickListener(new customClickListener(list_first41, list_second41,hint_textView,hintmessage9,hintmessage14,activity){});

        // Cell 29 is the fourth cell of the hintmessage12 word; rotated list 29, 30, 26, 27, 28.
        List<EditText> list_first29=new ArrayList<EditText>();
        list_first29.add(editText_29);
        list_first29.add(editText_30);
        list_first29.add(editText_26);
        list_first29.add(editText_27);
        list_first29.add(editText_28);
        editText_29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_all_editText,hint_textView,hintmessage12,activity){});

        // Cell 30 is the third cell of the hintmessage9 word and ends the hintmessage12 word
        // (rotated to 30, 26, 27, 28, 29).
        List<EditText> list_first30=new ArrayList<EditText>();
        list_first30.add(editText_30);
        list_first30.add(editText_34);
        list_first30.add(editText_41);
        list_first30.add(editText_18);
        list_first30.add(editText_24);
        List<EditText> list_second30=new ArrayList<EditText>();
        list_second30.add(editText_30);
        list_second30.add(editText_26);
        list_second30.add(editText_27);
        list_second30.add(editText_28);
        list_second30.add(editText_29);
        editText_30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_second30,list_all_editText,hint_textView,hintmessage9,hintmessage12,activity){});
        editText_30.setOnClickListener(new customClickListener(list_first30, list_second30,hint_textView,hintmessage9,hintmessage12,activity){});

        // Cell 31 is the fourth cell of the hintmessage6 word; rotated list 31, 36, 14, 20, 25.
        List<EditText> list_first31=new ArrayList<EditText>();
        list_first31.add(editText_31);
        list_first31.add(editText_36);
        list_first31.add(editText_14);
        list_first31.add(editText_20);
        list_first31.add(editText_25);
        editText_31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText,hint_textView,hintmessage6,activity){});

        // Cell 34 is the fourth cell of the hintmessage9 word; rotated list 34, 41, 18, 24, 30.
        List<EditText> list_first34=new ArrayList<EditText>();
        list_first34.add(editText_34);
        list_first34.add(editText_41);
        list_first34.add(editText_18);
        list_first34.add(editText_24);
        list_first34.add(editText_30);
        editText_34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_all_editText,hint_textView,hintmessage9,activity){});

        // Cell 35 starts the hintmessage13 word on cells 35, 36, 37 and belongs to no other word.
        List<EditText> list_first35=new ArrayList<EditText>();
        list_first35.add(editText_35);
        list_first35.add(editText_36);
        list_first35.add(editText_37);
        editText_35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,hint_textView,hintmessage13,activity){});

        // Cell 36 ends the hintmessage6 word (rotated to 36, 14, 20, 25, 31) and is the middle of
        // the hintmessage13 word (rotated to 36, 37, 35).
        List<EditText> list_first36=new ArrayList<EditText>();
        list_first36.add(editText_36);
        list_first36.add(editText_14);
        list_first36.add(editText_20);
        list_first36.add(editText_25);
        list_first36.add(editText_31);
        List<EditText> list_second36=new ArrayList<EditText>();
        list_second36.add(editText_36);
        list_second36.add(editText_37);
        list_second36.add(editText_35);
        editText_36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_second36,list_all_editText,hint_textView,hintmessage6,hintmessage13,activity){});
        editText_36.setOnClickListener(new customClickListener(list_first36, list_second36,hint_textView,hintmessage6,hintmessage13,activity){});

        // Cell 37 ends the hintmessage13 word; rotated list 37, 35, 36.
        List<EditText> list_first37=new ArrayList<EditText>();
        list_first37.add(editText_37);
        list_first37.add(editText_35);
        list_first37.add(editText_36);
        editText_37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,hint_textView,hintmessage13,activity){});

        // Cell 32 ends the hintmessage8 word; rotated list 32, 16, 22, 26.
        List<EditText> list_first32=new ArrayList<EditText>();
        list_first32.add(editText_32);
        list_first32.add(editText_16);
        list_first32.add(editText_22);
        list_first32.add(editText_26);
        editText_32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText,hint_textView,hintmessage8,activity){});

        // Cell 27 is the second cell of the hintmessage12 word; rotated list 27, 28, 29, 30, 26.
        List<EditText> list_first27=new ArrayList<EditText>();
        list_first27.add(editText_27);
        list_first27.add(editText_28);
        list_first27.add(editText_29);
        list_first27.add(editText_30);
        list_first27.add(editText_26);
        editText_27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage12,activity){});

        //各EditTextのリスナーを設定。text入力の検出
        Check_Answer check_answer;
        // Each cell gets its own Check_Answer instance, though all 41 are built from the same cell
        // list, answer key, progress label, activity and root view.
        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        // addTextChangedListener adds to a list instead of replacing, so this watcher and the
        // Next_focus_item added later both stay attached; Android calls a view's text watchers in
        // the order they were added, so for every cell the answer check runs before the focus step
        // on the same edit.
        editText_1.addTextChangedListener(check_answer);

        // The single local variable is reassigned for each cell; every instance stays alive
        // through the cell it is registered on, not through this variable.
        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_2.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_3.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_4.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_5.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_6.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_7.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_8.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_9.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_10.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_11.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_12.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_13.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_14.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_15.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_16.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_17.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_18.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_19.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_20.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_21.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_22.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_23.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_24.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_25.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_26.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_27.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_28.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_29.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_30.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_31.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_32.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_33.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_34.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_35.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_36.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_37.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_38.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_39.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        editText_40.addTextChangedListener(check_answer);

        check_answer=new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){};
        // Cell 41 is the last cell of the list; all 41 cells now have a Check_Answer watcher.
        editText_41.addTextChangedListener(check_answer);

        //各EditTextのリスナーを設定。入力後に次の項目にフォーカスを設定する
        Next_focus_item next_focus_item=new Next_focus_item(editText_1,editText_7,activity){};
        // Targets are the cells that follow this one in each word it belongs to, skipping any word
        // it ends: cell 1's word runs 1, 7, 11, so 7 follows. Cells 6, 11, 17, 32, 37 and 41 end
        // every word they are in and get no Next_focus_item at all; the other 35 cells get one
        // each.
        editText_1.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_2, editText_9, activity){};
        editText_2.addTextChangedListener(next_focus_item);

        // Cell 3 is inside both of its words, so it gets two targets: 10 from the word 3, 10, 13,
        // 17 and 4 from the word 3, 4, 5, 6, in the same order as list_first3 and list_second3.
        next_focus_item=new Next_focus_item(editText_3,editText_10,editText_4,activity){};
        editText_3.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_4,editText_5,activity){};
        editText_4.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_5,editText_6,activity){};
        editText_5.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_8,editText_9,activity){};
        editText_8.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_12,editText_15,activity){};
        editText_12.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_13,editText_17,activity){};
        editText_13.addTextChangedListener(next_focus_item);

        // Cell 14 likewise has two targets, 20 from its hintmessage6 word and 15 from its
        // hintmessage7 word.
        next_focus_item=new Next_focus_item(editText_14,editText_20,editText_15,activity){};
        editText_14.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_7,editText_11,editText_8,activity){};
        editText_7.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_10,editText_13,activity){};
        editText_10.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_15,editText_21,editText_16,activity){};
        editText_15.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_20,editText_25,editText_21,activity){};
        editText_20.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_9,editText_12,activity){};
        editText_9.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_16,editText_22,editText_17,activity){};
        editText_16.addTextChangedListener(next_focus_item);


        // Cell 18 starts only one word, so only its follower 24 is passed.
        next_focus_item=new Next_focus_item(editText_18,editText_24,activity){};
        editText_18.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_19,editText_20,activity){};
        editText_19.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_21,editText_22,activity){};
        editText_21.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_22,editText_26,activity){};
        editText_22.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_23,editText_28,activity){};
        editText_23.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_24,editText_30,activity){};
        editText_24.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_25,editText_31,activity){};
        editText_25.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_26,editText_32,editText_27,activity){};
        editText_26.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_27,editText_28,activity){};
        editText_27.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_28,editText_33,editText_29,activity){};
        editText_28.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_29,editText_30,activity){};
        editText_29.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_30,editText_34,activity){};
        editText_30.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_31,editText_36,activity){};
        editText_31.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_33,editText_39,activity){};
        editText_33.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_34,editText_41,activity){};
        editText_34.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_35,editText_36,activity){};
        editText_35.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_36,editText_37,activity){};
        editText_36.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_38,editText_39,activity){};
        editText_38.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_39,editText_40,activity){};
        editText_39.addTextChangedListener(next_focus_item);

        next_focus_item=new Next_focus_item(editText_40,editText_41,activity){};
        // Cell 40's follower is 41; cell 41 ends both of its words and is left without a focus
        // target.
        editText_40.addTextChangedListener(next_focus_item);

        //以前回答内容をセットする
        if(!(all_enteredText_before.length()==0)){
            // Assumes the saved string has at least 41 characters, one per cell, as written by
            // onPause; charAt(i) throws StringIndexOutOfBoundsException on a shorter string.
            for(int i=0;i<list_all_editText.size();i++){
                // '0' marks an empty cell in the saved format, so it is turned back into empty
                // text; any other character is placed in the cell as is. The white background and
                // clearFocus come after setText, so they apply after the watchers have reacted to
                // the restored text.
                if((String.valueOf(all_enteredText_before.charAt(i))).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }



        //以下ソフトキーボードを設置
        Button button_1 = (Button) view.findViewById(R.id.button1);
        // button_1 gets no touch listener of its own; it shows a preview letter only during key-2
        // and key-4 gestures and is blanked on release.
        Button button_2 = (Button) view.findViewById(R.id.button2);
        Button button_3 = (Button) view.findViewById(R.id.button3);
        Button button_4 = (Button) view.findViewById(R.id.button4);
        Button button_5 = (Button) view.findViewById(R.id.button5);
        Button button_6 = (Button) view.findViewById(R.id.button6);
        Button button_7 = (Button) view.findViewById(R.id.button7);
        Button button_8 = (Button) view.findViewById(R.id.button8);
        Button button_9 = (Button) view.findViewById(R.id.button9);
        // The _1 buttons are extra preview faces that appear only during a gesture on their key,
        // except button_9_1, which rests as the delete key.
        Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // Key 2 (ABC): a tap types A, a swipe more than 100 px left types B and more than 100 px
        // up types C. While held, A shows on this key, B on button_1 and C on button_2_1, so each
        // face sits where the swipe for it ends.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN, UP, MOVE and CANCEL change anything; every other action falls through
                // to the default branch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        // Every later MOVE, UP and CANCEL of this gesture is measured against the
                        // start point recorded here.
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // The pressed key is highlighted and relabelled with single letters before
                        // the other keys are dimmed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        //他のボタンを消す
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // setBackgroundColor replaces the key's border drawable with a plain
                        // colour, which is why the release branch reinstalls
                        // keyboard_border_normal on each of these keys.
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        // getX and getY are in the button's own coordinates and can be negative
                        // once the finger has left the button, which is how a swipe off the key is
                        // measured.
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット、b2_1のButtonを不可視にする
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores the resting faces; button_2_1 goes back to invisible so it
                        // shows only while key 2 is held.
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

                        // Left is tested before up, so a diagonal swipe past both thresholds types
                        // the left letter. Example: down at (150, 140), up at (40, 20): 150 - 100
                        // = 50 > 40, so B, although 140 - 100 = 40 > 20 also holds. The test is
                        // strict: ending exactly 100 px left at x = 50 falls through to the up
                        // test.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"B"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The delete sent just before removes the character behind the cursor
                            // in the focused cell, so this letter replaces an earlier answer
                            // instead of adding to it. META_SHIFT_ON makes it an uppercase B, the
                            // same case as every all_answer entry; the activity routes both events
                            // to the focused view.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"C"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Reached only when the swipe did not go more than 100 px left but did
                            // go more than 100 px up; types an uppercase C the same way.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //EditTextに"A"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Neither threshold was crossed, so a tap or a short slide types the
                            // key's own letter, A.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // Only the highlight follows the finger; nothing is typed until the finger
                    // lifts, and the same left-then-up test picks which face to light.
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The face for the current direction gets the touched border and the other
                        // two get the normal one, so exactly one of button_1, button_2 and
                        // button_2_1 is lit at a time.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ( firstTouchY-100 > currentY_moving) {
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
                    // A cancelled key-2 gesture resets the faces like a release; for this key the
                    // direction is only logged and no key event is sent.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //文字表報をリセット、b2_1のButtonを不可視にする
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
                        // The branches here only write to the log.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                        break;
                    }

                    default:
                        break;
                }
                // Returning true consumes every event, which keeps MOVE and UP arriving at this
                // listener after DOWN; it also means the Button's own click handling never sees
                // the touch.
                return true;
            }
        });

        // Key 3 (DEF): a tap types D, a swipe more than 100 px left types E (previewed on
        // button_2) and more than 100 px up types F (previewed on button_3_1).
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // The start point is overwritten here, so it is key 3's press that later
                        // branches compare against.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        //他のボタンを消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_2 is left out of the dimmed set because it previews E during this
                        // gesture.
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット、b3_1のButtonを不可視にする
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setText("DEF");
                        // button_2 was borrowed to show E, so its own label ABC is put back.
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

                        // Same strict left-then-up test as key 2; example: down at x = 180 and up
                        // at x = 70 gives 80 > 70, so E.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"E"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete first, then uppercase E, so the focused cell ends with E in
                            // place of its previous letter.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"F"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Up swipe: uppercase F after the delete.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"D"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // No threshold crossed: uppercase D.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    // Lights button_2 for left, button_3_1 for up and this key otherwise, clearing
                    // the other two each time.
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The moving coordinates are used only for this preview and never for
                        // typing.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ( firstTouchY-100 > currentY_moving) {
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
                    // A cancelled key-3 gesture is handled like a release: the faces are reset and
                    // the same direction test types D, E or F from the last reported position.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //文字表報をリセット、b3_1のButtonを不可視にする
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

                        // Same letter choice as on release, so the outcome of a gesture does not
                        // depend on whether it ends in UP or CANCEL.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Consumes the whole gesture, as for key 2.
                return true;
            }
        });

        // Key 4 (GHI): a tap types G, a swipe more than 100 px left types H (previewed on
        // button_4_1) and more than 100 px up types I (previewed on button_1).
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // Unlike keys 2 and 3, the left preview is the extra button_4_1 and the up
                        // preview is button_1.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        // button_4_1 is shown only for the length of a key-4 gesture.
                        button_4_1.setVisibility(View.VISIBLE);

                        //他のボタンを消す
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_1 is left out of the dimmed set because it previews I.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット、b4_1のButtonを不可視にする
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores the GHI label, blanks both preview faces and hides button_4_1
                        // again.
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

                        // Left beats up here too: down at (160, 200) and up at (20, 60) gives 60 >
                        // 20 and 100 > 60, and H is typed.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"H"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase H.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"I"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Up swipe: delete then uppercase I.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"G"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // No threshold crossed: delete then uppercase G.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Lights button_4_1 for left, button_1 for up and this key otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY-100 > currentY_moving) {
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
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット、b4_1のButtonを不可視にする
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

                        // The same left-then-up choice as the release branch.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        // Key 5 (JKL): a tap types J, a swipe more than 100 px left types K and more than 100 px
        // up types L. No extra button is used: button_4 previews K and button_2 previews L.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // button_4 and button_2 are relabelled to single letters, so their own
                        // labels must be put back on release.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        //他のボタンを消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_2 and button_4 stay undimmed because they serve as this key's
                        // previews.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setText("JKL");
                        // Puts back the borrowed keys' own labels, GHI and ABC.
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Strict tests: ending 100 px or less to the left and 100 px or less up
                        // counts as a tap and types J.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"K"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase K.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"L"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase L.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"J"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase J.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Lights button_4 for left, button_2 for up and this key otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY-100 > currentY_moving) {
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
                    // Handled like a release: faces reset and J, K or L typed from the last
                    // reported position.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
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

                        // The same left-then-up choice as the release branch.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        // Key 6 (MNO): a tap types M, a swipe more than 100 px left types N (previewed on
        // button_5) and more than 100 px up types O (previewed on button_3).
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // button_5 and button_3 are relabelled to single letters during the
                        // gesture.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        //他のボタンを消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_3 and button_5 stay undimmed as previews.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setText("MNO");
                        // Restores the borrowed keys' own labels, JKL and DEF.
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left is tested before up, so a diagonal swipe types N.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"N"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase N.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"O"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase O.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"M"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase M.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Lights button_5 for left, button_3 for up and this key otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY-100 > currentY_moving) {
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
                    // Handled like a release: faces reset and M, N or O typed from the last
                    // reported position.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        // Key 7 (PQRS) has four outcomes: a tap types P, more than 100 px left types Q (on
        // button_7_1), more than 100 px up types R (on button_4) and more than 100 px right types
        // S (on button_8).
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // Four faces change: this key, button_7_1, button_4 and button_8.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        // button_7_1 is shown only while key 7 is held.
                        button_7_1.setVisibility(View.VISIBLE);

                        //他のボタンを消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_4 and button_8 stay undimmed because they preview R and S.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores PQRS here and the borrowed labels GHI and TUV just below, then
                        // hides button_7_1.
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

                        // Right is tested first, then left, then up. Example: down at x = 120 and
                        // up at x = 230 gives 220 < 230, so S. Right and left cannot both hold, so
                        // only the up test can compete, and either horizontal swipe wins over it.
                        if (firstTouchX+100 < currentX) {//firstTouchに１００を足す
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"S"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase S.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX) {//firstTouchに１００を引き算
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"Q"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase Q.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {//firstTouchに１００を引き算
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"R"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase R.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"P"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase P.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Right, left, up and centre light button_8, button_7_1, button_4 and this
                        // key respectively, in the same order of tests as the release branch.
                        if (firstTouchX+100 < currentX_moving) {//firstTouchに１００を足す
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX-100 > currentX_moving) {//firstTouchに１００を引き算
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ( firstTouchY-100 > currentY_moving) {//firstTouchに１００を引き算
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
                    // Handled like a release: faces reset and P, Q, R or S typed from the last
                    // reported position.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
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

                        // The same right, left, up order as the release branch.
                        if (firstTouchX+100 < currentX) {//firstTouchに１００を足す
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX) {//firstTouchに１００を引き算
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {//firstTouchに１００を引き算
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        // Key 8 (TUV): a tap types T, a swipe more than 100 px left types U (previewed on
        // button_7) and more than 100 px up types V (previewed on button_5).
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // button_7 and button_5 are relabelled to single letters during the
                        // gesture.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");

                        //他のボタンを消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_5 and button_7 stay undimmed as previews.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setText("TUV");
                        // Restores the borrowed keys' own labels, PQRS and JKL.
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left beats up: down at (150, 150) and up at (40, 40) types U.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"U"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase U.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"V"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase V.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"T"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase T.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Lights button_7 for left, button_5 for up and this key otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if ( firstTouchY-100 > currentY_moving) {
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
                    // Handled like a release: faces reset and T, U or V typed from the last
                    // reported position.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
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

                        // The same left-then-up choice as the release branch.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"U"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"V"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"T"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        // Key 9 (WXYZ): a tap types W, more than 100 px left types X (on button_8), more than 100
        // px up types Y (on button_6) and more than 100 px right types Z on button_9_1. button_9_1
        // is the delete key at rest, so during a key-9 gesture it temporarily reads Z.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // タッチした場合
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String str = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", str);
                        // The pressed key is highlighted before its three neighbours are
                        // relabelled.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1 is already visible at rest, so only its text changes here.
                        button_9_1.setText("Z");

                        //他のボタンを消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button_6, button_8 and button_9_1 stay undimmed because they preview Y,
                        // X and Z.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 離した場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Puts back WXYZ, TUV and MNO, and button_9_1 gets its resting DELETE
                        // label again.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");//削除ボタン
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Right, then left, then up, as for key 7. Example: down at x = 60 and up
                        // at x = 175 gives 160 < 175, so Z.
                        if (firstTouchX+100 < currentX) {//firstTouchに１００を足す
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"Z"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase Z.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX) {//firstTouchに１００を引き算
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"X"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase X.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY-100 > currentY) {//firstTouchに１００を引き算
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"Y"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase Y.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"W"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete then uppercase W.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 移動した場合
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Right, left, up and centre light button_9_1, button_8, button_6 and this
                        // key respectively.
                        if (firstTouchX+100 < currentX_moving) {//firstTouchに１００を足す
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX-100 > currentX_moving) {//firstTouchに１００を引き算
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY-100 > currentY_moving) {//firstTouchに１００を引き算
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
                    // Handled like a release: faces reset and W, X, Y or Z typed from the last
                    // reported position.
                    case MotionEvent.ACTION_CANCEL: {
                        // タップをキャンセルした場合
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        //全ボタンのborderがnormalになる
                        //文字表報をリセット
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");//削除ボタン
                        // Keeps the delete key shown after the gesture.
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The same right, left, up order as the release branch.
                        if (firstTouchX+100 < currentX) {//firstTouchに１００を足す
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"Z"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX) {//firstTouchに１００を引き算
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //EditTextに"X"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY) {//firstTouchに１００を引き算
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //EditTextに"Y"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //EditTextに"W"を書き込み
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        });

        //デリートボタンのタップを検知
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            // Delete key: sends only KEYCODE_DEL when the finger lifts, removing the character
            // before the cursor in the focused cell without typing a replacement.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing down only logs; the delete happens on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // ボタンを押下したときの処理
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // ボタンを離上したときの処理
                    Log.v("OnTouch", "Touch Up");
                    //デリートボタンを押すと１つ前の答えを消す
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // also runs.
                return false;
            }
        });

        // The finished view, with every cell, listener and key wired.
        return view;
    }

    /**
     * Each resume loads the back sound again and overwrites soundId_back with the ID
     * Music_Assets.loadSound returns.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    //データの保存とSharedPreferencesを使いトータルの進行の加工をここで行う。
    @Override
    public void onPause() {
        // Saves the grid to the answer file, then stores the progress label's value in shared
        // preferences.
        super.onPause();

        //ローカルファイルに現時点の回答内容を保管
        StringBuffer sb = new StringBuffer();
        // Empty cells are written as '0' so each cell keeps a fixed position: cells holding D,
        // nothing and L give "D0L", and onCreateView turns each '0' back into an empty cell.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else {
                // Reading back expects one character per cell; a cell holding more than one
                // character would shift every later cell in the restored string.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        all_enteredText_now = sb.toString();
        // 保存処理
        try {
            // MODE_PRIVATE without the append flag replaces earlier content, so the file holds
            // only the latest snapshot.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_19_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //TextViewから進捗の文字列を取り出す
        String textview_contents_percentage = percentage_textView.getText().toString();
        // CLEARED is stored as the string "100"; every other label is expected to hold a number
        // followed by a percent sign.
        if(textview_contents_percentage.equals("CLEARED")){
            String save_name = "ALL_LESSON_COMPLETE_PERCENT";
            // Preferences file ALL_LESSON_COMPLETE_PERCENT holds one string value per lesson,
            // keyed by the lesson number.
            SharedPreferences save = getActivity().getSharedPreferences(save_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = save.edit();
            // Key "19" comes from lesson_num; commit writes synchronously before onPause returns.
            editor.putString(String.valueOf(lesson_num), "100");
            editor.commit();
        }else {
            //％より前の数値を取り出す
            int a = textview_contents_percentage.indexOf("%");
            // For a label "45%" indexOf returns 2 and substring(0, 2) gives "45". A label without
            // a percent sign gives -1, and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            String percentage = textview_contents_percentage.substring(0, a);
            //sharedpreferenceに保存する
            String save_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences save = getActivity().getSharedPreferences(save_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = save.edit();
            // Each pause overwrites the stored value for key "19" with the current label, whether
            // it is higher or lower than the value saved before.
            editor.putString(String.valueOf(lesson_num), percentage);
            editor.commit();
            Log.d("rate", percentage);
        }
    }

}

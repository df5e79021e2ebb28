/*
 * Runs one crossword lesson screen: 37 letter cells are filled from an on-screen flick keyboard,
 * checked against a fixed answer table and kept between visits. onCreate reads the string that the
 * previous onPause saved to a private file. onCreateView builds the grid, attaches hint, focus,
 * click and text-change listeners, runs an initial check and then writes the saved letters back.
 * onPause saves the cells again together with the figure shown on the progress label. The keys
 * never touch a cell directly: on release each sends a delete key event and then a shifted letter
 * key event through the activity, so the letter lands in the cell that has focus. The press and
 * release points live in fields shared by all the key listeners, and list_all_editText fixes the
 * cell order that the answer table and the saved string follow.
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
 * A framework fragment from android.app that owns one lesson's grid. The save file name
 * lesson_20_entered_answer.dat, the layout fragment_lesson_20, the hint_20 strings and lesson_num
 * all refer to the same lesson, and they must agree for the save, the hints and the progress entry
 * to line up.
 */
public class Fragment_Lesson_20 extends Fragment{

    /**
     * Root view inflated in onCreateView; it is also passed to every Check_Answer watcher along
     * with the cells.
     */
    private View view;
    /**
     * Becomes the preference key "20" in onPause; this lesson's progress figure is stored under
     * that key.
     */
    private int lesson_num = 20;
    /**
     * Progress label. onPause reads its text back and accepts two forms: exactly "CLEARED", or
     * text containing "%", where the part before the first "%" is stored as the figure.
     */
    private TextView percentage_textView;
    /**
     * Set in onCreateView and used by onPause to open the save file, so saving depends on a view
     * having been created first.
     */
    private  Activity activity;
    /**
     * Saved cell string read in onCreate. It is empty on a first visit; otherwise it holds one
     * character per cell, with "0" for an empty cell, and the restore loop at the end of
     * onCreateView consumes it.
     */
    private String all_enteredText_before;
    /**
     * Cell string built in onPause from the current cells and written to the save file.
     */
    private String all_enteredText_now;
    /**
     * Id returned by Music_Assets.loadSound. It is refreshed in onResume and handed to
     * Music_Assets.playSound by the back button.
     */
    private int soundId_back;
    /**
     * Every cell in index order: position i holds cell i+1, which lines up with all_answer[i] and
     * with character i of the saved string.
     */
    private ArrayList<EditText> list_all_editText;

    private GridLayout mainGridLayout;
    /**
     * Start of the current key press, in the pressed key's own coordinates. All eight flick keys
     * overwrite these fields on ACTION_DOWN, so they only ever describe the gesture in progress.
     */
    private float firstTouchX;
    /**
     * Latest finger position during ACTION_MOVE. It only decides which key is highlighted, never
     * which letter is typed.
     */
    private float currentX_moving;
    private float firstTouchY;
    private float currentY_moving;
    /**
     * Finger position at ACTION_UP or ACTION_CANCEL; it is compared with the start point to choose
     * the letter.
     */
    private float currentX;
    private float currentY;

    /**
     * Empty public constructor. The platform needs a public no-argument constructor to recreate a
     * fragment, so new instances are made through newInstance.
     */
    public Fragment_Lesson_20(){
    }

    /**
     * Attaches an empty Bundle, so getArguments in onCreate returns a Bundle that carries nothing.
     */
    public static Fragment_Lesson_20 newInstance() {
        Fragment_Lesson_20 fragment_lesson_20 = new Fragment_Lesson_20();
        Bundle args = new Bundle();

        fragment_lesson_20.setArguments(args);
        return fragment_lesson_20;
    }

    /**
     * Reads the saved cells before the view exists, so onCreateView can restore them. A missing
     * file, which is the first-visit case, is caught and leaves the buffer empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Collects whatever the save file holds; it stays empty when there is no file yet or the
        // read fails.
        StringBuffer stringBuffer = new StringBuffer();


        try {
            // Opens the app-private file that onPause writes. openFileInput throws
            // FileNotFoundException when no save has been made yet.
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(
                            getActivity().openFileInput("lesson_20_entered_answer.dat")));
            // Each line is appended with no separator. onPause writes the string without a
            // newline, so a normal save comes back as a single line.
            while(br.ready()){
                stringBuffer.append(br.readLine());
            }

            br.close();
        } catch (FileNotFoundException e) {
            // A missing file ends up here on a first visit. Only the stack trace is printed, and
            // the empty buffer then decides the branch below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any non-empty content becomes all_enteredText_before. An empty or missing file yields
        // the empty string, which makes onCreateView skip the restore loop; a 37-character save is
        // kept unchanged and restored cell by cell.
        if (stringBuffer.toString().length() != 0){
            Log.d("test", "2nd");
            all_enteredText_before = stringBuffer.toString();
        }else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the grid in a fixed order: look up the views, attach the back button, list the cells,
     * run the initial check, attach the hint, click and text-change listeners, restore the saved
     * letters, then wire the flick keyboard. The restore comes after the text watchers are
     * attached, so each restored letter passes through those watchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lesson_20, container, false);

        // The 37 cells, looked up by id. In these comments editTextN is called cell N.
        EditText editText1 = (EditText)view.findViewById(R.id.editText1);
        EditText editText2 = (EditText)view.findViewById(R.id.editText2);
        EditText editText3 = (EditText)view.findViewById(R.id.editText3);
        EditText editText4 = (EditText)view.findViewById(R.id.editText4);
        EditText editText5 = (EditText)view.findViewById(R.id.editText5);
        EditText editText6 = (EditText)view.findViewById(R.id.editText6);
        EditText editText7 = (EditText)view.findViewById(R.id.editText7);
        EditText editText8 = (EditText)view.findViewById(R.id.editText8);
        EditText editText9 = (EditText)view.findViewById(R.id.editText9);
        EditText editText10 = (EditText)view.findViewById(R.id.editText10);
        EditText editText11 = (EditText)view.findViewById(R.id.editText11);
        EditText editText12 = (EditText)view.findViewById(R.id.editText12);
        EditText editText13 = (EditText)view.findViewById(R.id.editText13);
        EditText editText14 = (EditText)view.findViewById(R.id.editText14);
        EditText editText15 = (EditText)view.findViewById(R.id.editText15);
        EditText editText16 = (EditText)view.findViewById(R.id.editText16);
        EditText editText17 = (EditText)view.findViewById(R.id.editText17);
        EditText editText18 = (EditText)view.findViewById(R.id.editText18);
        EditText editText19 = (EditText)view.findViewById(R.id.editText19);
        EditText editText20 = (EditText)view.findViewById(R.id.editText20);
        EditText editText21 = (EditText)view.findViewById(R.id.editText21);
        EditText editText22 = (EditText)view.findViewById(R.id.editText22);
        EditText editText23 = (EditText)view.findViewById(R.id.editText23);
        EditText editText24 = (EditText)view.findViewById(R.id.editText24);
        EditText editText25 = (EditText)view.findViewById(R.id.editText25);
        EditText editText26 = (EditText)view.findViewById(R.id.editText26);
        EditText editText27 = (EditText)view.findViewById(R.id.editText27);
        EditText editText28 = (EditText)view.findViewById(R.id.editText28);
        EditText editText29 = (EditText)view.findViewById(R.id.editText29);
        EditText editText30 = (EditText)view.findViewById(R.id.editText30);
        EditText editText31 = (EditText)view.findViewById(R.id.editText31);
        EditText editText32 = (EditText)view.findViewById(R.id.editText32);
        EditText editText33 = (EditText)view.findViewById(R.id.editText33);
        EditText editText34 = (EditText)view.findViewById(R.id.editText34);
        EditText editText35 = (EditText)view.findViewById(R.id.editText35);
        EditText editText36 = (EditText)view.findViewById(R.id.editText36);
        EditText editText37 = (EditText)view.findViewById(R.id.editText37);

        // ソフトキーボードを表示させない
        editText1.setInputType(InputType.TYPE_NULL);
        // All 37 cells are set the same way. During play the letters come from the flick keys
        // further down, which send key events rather than going through a soft keyboard.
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

        // One hint label shared by all the hint listeners; each listener is given the text to show
        // for its own cell.
        final TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button)view.findViewById(R.id.back_button);
        // Plays the back sound, then swaps this fragment for the lesson list in fragment_content.
        // replace removes this fragment, so its onPause runs and saves the cells and progress. No
        // back-stack entry is added for this transaction.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_back);

                // A fresh list fragment is built on every press; this fragment keeps no reference
                // to it.
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content,fragment_lesson_selection_list);
                ft.commit();
            }
        });
        // Kept for onPause, which opens the save file through this field.
        activity = getActivity();

        // Each add passes an index equal to the list's current size, so it appends. The indexes
        // spell out the position each cell must hold, and all_answer and the saved string follow
        // that order.
        list_all_editText = new ArrayList<>();
        list_all_editText.add(0,editText1);
        list_all_editText.add(1,editText2);
        list_all_editText.add(2,editText3);
        list_all_editText.add(3,editText4);
        list_all_editText.add(4,editText5);
        list_all_editText.add(5,editText6);
        list_all_editText.add(6,editText7);
        list_all_editText.add(7,editText8);
        list_all_editText.add(8,editText9);
        list_all_editText.add(9,editText10);
        list_all_editText.add(10,editText11);
        list_all_editText.add(11,editText12);
        list_all_editText.add(12,editText13);
        list_all_editText.add(13,editText14);
        list_all_editText.add(14,editText15);
        list_all_editText.add(15,editText16);
        list_all_editText.add(16,editText17);
        list_all_editText.add(17,editText18);
        list_all_editText.add(18,editText19);
        list_all_editText.add(19,editText20);
        list_all_editText.add(20,editText21);
        list_all_editText.add(21,editText22);
        list_all_editText.add(22,editText23);
        list_all_editText.add(23,editText24);
        list_all_editText.add(24,editText25);
        list_all_editText.add(25,editText26);
        list_all_editText.add(26,editText27);
        list_all_editText.add(27,editText28);
        list_all_editText.add(28,editText29);
        list_all_editText.add(29,editText30);
        list_all_editText.add(30,editText31);
        list_all_editText.add(31,editText32);
        list_all_editText.add(32,editText33);
        list_all_editText.add(33,editText34);
        list_all_editText.add(34,editText35);
        list_all_editText.add(35,editText36);
        list_all_editText.add(36,editText37);

        // Expected letter for each cell, indexed like list_all_editText: entry 0 belongs to cell 1
        // and entry 36 to cell 37. All entries are single upper-case letters, matching the shifted
        // key events the flick keys send.
        String[] all_answer = new String[37];
        all_answer[0] = "M";
        all_answer[1] = "A";
        all_answer[2] = "O";
        all_answer[3] = "B";
        all_answer[4] = "R";
        all_answer[5] = "A";
        all_answer[6] = "T";
        all_answer[7] = "E";
        all_answer[8] = "B";
        all_answer[9] = "L";
        all_answer[10] = "A";
        all_answer[11] = "M";
        all_answer[12] = "E";
        all_answer[13] = "A";
        all_answer[14] = "R";
        all_answer[15] = "E";
        all_answer[16] = "A";
        all_answer[17] = "I";
        all_answer[18] = "U";
        all_answer[19] = "A";
        all_answer[20] = "L";
        all_answer[21] = "B";
        all_answer[22] = "U";
        all_answer[23] = "M";
        all_answer[24] = "G";
        all_answer[25] = "T";
        all_answer[26] = "A";
        all_answer[27] = "A";
        all_answer[28] = "H";
        all_answer[29] = "B";
        all_answer[30] = "A";
        all_answer[31] = "G";
        all_answer[32] = "P";
        all_answer[33] = "R";
        all_answer[34] = "A";
        all_answer[35] = "Y";
        all_answer[36] = "E";

        // 表示時の正解チェック
        Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        // Runs on the cells as freshly inflated: the saved letters are written back further down,
        // and no Check_Answer watcher exists yet. The restore later sets text on every cell again,
        // and that goes through the watchers.
        checkanswer_afterLoad.check();

        // Fourteen hint strings, one per word of the grid. A cell inside two words is given two of
        // them, and the cell lists below spell out which cells make up each word.
        String hintmessage1 = getResources().getString(R.string.hint_20_1);
        String hintmessage2 = getResources().getString(R.string.hint_20_2);
        String hintmessage3 = getResources().getString(R.string.hint_20_3);
        String hintmessage4 = getResources().getString(R.string.hint_20_4);
        String hintmessage5 = getResources().getString(R.string.hint_20_5);
        String hintmessage6 = getResources().getString(R.string.hint_20_6);
        String hintmessage7 = getResources().getString(R.string.hint_20_7);
        String hintmessage8 = getResources().getString(R.string.hint_20_8);
        String hintmessage9 = getResources().getString(R.string.hint_20_9);
        String hintmessage10 = getResources().getString(R.string.hint_20_10);
        String hintmessage11 = getResources().getString(R.string.hint_20_11);
        String hintmessage12 = getResources().getString(R.string.hint_20_12);
        String hintmessage13 = getResources().getString(R.string.hint_20_13);
        String hintmessage14 = getResources().getString(R.string.hint_20_14);


        // Word of cells 1, 3 and 9, hint 1. Every list starts with the cell that owns the listener
        // and then runs through the rest of its word, wrapping round: cell 1 gets 1, 3, 9, cell 3
        // gets 3, 9, 1 and cell 9 gets 9, 1, 3. A cell in one word gets a focus listener with a
        // single list and a single hint.
        List<EditText> list_first1 = new ArrayList<>();
        list_first1.add(editText1);
        list_first1.add(editText3);
        list_first1.add(editText9);
        // The empty braces make an anonymous subclass that adds nothing. The same pattern repeats
        // for every listener and watcher here.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity) {
        });

        // Cell 2 opens the two-cell word 2, 7 with hint 2; cell 7 further down gets the rotated
        // list 7, 2.
        List<EditText> list_first2 = new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText7);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity) {
        });

        // Same word as cell 1, so the same hint 1, with the list rotated to start at cell 3.
        List<EditText> list_first3 = new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText9);
        list_first3.add(editText1);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,hintmessage1,activity) {
        });

        // Cell 4 opens the word 4, 11, 15 with hint 3. It lies in no other word, so it gets no
        // click listener.
        List<EditText> list_first4 = new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText11);
        list_first4.add(editText15);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage3,activity) {
        });


        // Cell 7 sits in two words: 7, 2 with hint 2, and 7, 8, 5, 6 with hint 5. Cells in two
        // words get both lists and both hints, paired in order: the first list goes with the first
        // hint and the second list with the second hint.
        List<EditText> list_first7 = new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText2);
        List<EditText> list_second7 = new ArrayList<>();
        list_second7.add(editText7);
        list_second7.add(editText8);
        list_second7.add(editText5);
        list_second7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_second7,list_all_editText,hint_textView,hintmessage2,hintmessage5,activity) {
        });
        // The same two lists and hints go to a click listener, which gives two-word cells a
        // trigger besides a focus change. A click on a cell that already has focus produces no
        // focus change.
        editText7.setOnClickListener(new customClickListener(list_first7,list_second7,hint_textView,hintmessage2,hintmessage5,activity) {
        });


        // Cell 14 lies in the word 14, 19, 25, 29, 10 with hint 7 and in the word 14, 15, 16, 17
        // with hint 9.
        List<EditText> list_first14 = new ArrayList<>();
        list_first14.add(editText14);
        list_first14.add(editText19);
        list_first14.add(editText25);
        list_first14.add(editText29);
        list_first14.add(editText10);
        List<EditText> list_second14 = new ArrayList<>();
        list_second14.add(editText14);
        list_second14.add(editText15);
        list_second14.add(editText16);
        list_second14.add(editText17);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14,list_all_editText,hint_textView,hintmessage7,hintmessage9,activity) {
        });
        editText14.setOnClickListener(new customClickListener(list_first14,list_second14,hint_textView,hintmessage7,hintmessage9,activity) {
        });

        // Cell 18 opens the five-cell word 18, 24, 28, 32, 37 with hint 10. It lies in no other
        // word, so it has no click listener.
        List<EditText> list_first18 = new ArrayList<>();
        list_first18.add(editText18);
        list_first18.add(editText24);
        list_first18.add(editText28);
        list_first18.add(editText32);
        list_first18.add(editText37);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_all_editText,hint_textView,hintmessage10,activity) {
        });

        // Cell 19 is in the hint 7 word only, rotated to start at 19.
        List<EditText> list_first19 = new ArrayList<>();
        list_first19.add(editText19);
        list_first19.add(editText25);
        list_first19.add(editText29);
        list_first19.add(editText10);
        list_first19.add(editText14);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_all_editText,hint_textView,hintmessage7,activity) {
        });

        // Cell 20 lies in the word 20, 26, 12, 16 with hint 8 and in the word 20 to 24 with hint
        // 11.
        List<EditText> list_first20 = new ArrayList<>();
        list_first20.add(editText20);
        list_first20.add(editText26);
        list_first20.add(editText12);
        list_first20.add(editText16);
        List<EditText> list_second20 = new ArrayList<>();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText22);
        list_second20.add(editText23);
        list_second20.add(editText24);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage8,hintmessage11,activity) {
        });
        editText20.setOnClickListener(new customClickListener(list_first20,list_second20,hint_textView,hintmessage8,hintmessage11,activity) {
        });

        // Cell 21 lies in the word 21, 5, 13, 17 with hint 4 and in the word 21, 22, 23, 24, 20
        // with hint 11.
        List<EditText> list_first21 = new ArrayList<>();
        list_first21.add(editText21);
        list_first21.add(editText5);
        list_first21.add(editText13);
        list_first21.add(editText17);
        List<EditText> list_second21 = new ArrayList<>();
        list_second21.add(editText21);
        list_second21.add(editText22);
        list_second21.add(editText23);
        list_second21.add(editText24);
        list_second21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,list_all_editText,hint_textView,hintmessage4,hintmessage11,activity) {
        });
        editText21.setOnClickListener(new customClickListener(list_first21,list_second21,hint_textView,hintmessage4,hintmessage11,activity) {
        });

        // Cell 22 takes the word 22, 27, 30, 36 with hint 12 as its first pair and the word 22,
        // 23, 24, 20, 21 with hint 11 as its second.
        List<EditText> list_first22 = new ArrayList<>();
        list_first22.add(editText22);
        list_first22.add(editText27);
        list_first22.add(editText30);
        list_first22.add(editText36);
        List<EditText> list_second22 = new ArrayList<>();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText24);
        list_second22.add(editText20);
        list_second22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage12,hintmessage11,activity) {
        });
        editText22.setOnClickListener(new customClickListener(list_first22,list_second22,hint_textView,hintmessage12,hintmessage11,activity) {
        });

        // Cell 5 lies in the word 5, 13, 17, 21 with hint 4 and in the word 5, 6, 7, 8 with hint
        // 5.
        List<EditText> list_first5 = new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText13);
        list_first5.add(editText17);
        list_first5.add(editText21);
        List<EditText> list_second5 = new ArrayList<>();
        list_second5.add(editText5);
        list_second5.add(editText6);
        list_second5.add(editText7);
        list_second5.add(editText8);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText,hint_textView,hintmessage4,hintmessage5,activity) {
        });
        editText5.setOnClickListener((new customClickListener(list_first5,list_second5,hint_textView,hintmessage4,hintmessage5,activity) {
        }));

        // Cell 11 lies in the word 11, 15, 4 with hint 3 and in the word 11, 12, 13, 9, 10 with
        // hint 6.
        List<EditText> list_first11 = new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText15);
        list_first11.add(editText4);
        List<EditText> list_second11 = new ArrayList<>();
        list_second11.add(editText11);
        list_second11.add(editText12);
        list_second11.add(editText13);
        list_second11.add(editText9);
        list_second11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_second11,list_all_editText,hint_textView,hintmessage3,hintmessage6,activity) {
        });
        editText11.setOnClickListener(new customClickListener(list_first11,list_second11,hint_textView,hintmessage3,hintmessage6,activity) {
        });

        // Cell 6 is in the hint 5 word only, so it gets a focus listener alone.
        List<EditText> list_first6 = new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText7);
        list_first6.add(editText8);
        list_first6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage5,activity) {
        });

        // Cell 12 lies in the word 12, 16, 20, 26 with hint 8 and in the word 12, 13, 9, 10, 11
        // with hint 6.
        List<EditText> list_first12 = new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText16);
        list_first12.add(editText20);
        list_first12.add(editText26);

        List<EditText> list_second12 = new ArrayList<>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        list_second12.add(editText9);
        list_second12.add(editText10);
        list_second12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,list_all_editText,hint_textView,hintmessage8,hintmessage6,activity) {
        });
        editText12.setOnClickListener(new customClickListener(list_first12,list_second12,hint_textView,hintmessage8,hintmessage6,activity) {
        });


        // Cell 13 lies in the hint 4 word and the hint 6 word, with each list rotated to start at
        // 13.
        List<EditText> list_first13 = new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText21);
        list_first13.add(editText5);
        List<EditText> list_second13 = new ArrayList<>();
        list_second13.add(editText13);
        list_second13.add(editText9);
        list_second13.add(editText10);
        list_second13.add(editText11);
        list_second13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_second13,list_all_editText,hint_textView,hintmessage4,hintmessage6,activity) {
        });
        editText13.setOnClickListener(new customClickListener(list_first13,list_second13,hint_textView,hintmessage4,hintmessage6,activity) {
        });

        // Cell 8 is in the hint 5 word only.
        List<EditText> list_first8 = new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText5);
        list_first8.add(editText6);
        list_first8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage5,activity) {
        });

        // Cell 9 ends the hint 1 word and opens the hint 6 word; both lists start at 9.
        List<EditText> list_first9 = new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText1);
        list_first9.add(editText3);
        List<EditText> list_second9 = new ArrayList<>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        list_second9.add(editText11);
        list_second9.add(editText12);
        list_second9.add(editText13);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_second9,list_all_editText,hint_textView,hintmessage1,hintmessage6,activity) {
        });
        editText9.setOnClickListener(new customClickListener(list_first9,list_second9,hint_textView,hintmessage1,hintmessage6,activity) {
        });

        // Cell 10 lies in the hint 7 word and the hint 6 word.
        List<EditText> list_first10 = new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText14);
        list_first10.add(editText19);
        list_first10.add(editText25);
        list_first10.add(editText29);
        List<EditText> list_second10 = new ArrayList<>();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText12);
        list_second10.add(editText13);
        list_second10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10,list_all_editText,hint_textView,hintmessage7,hintmessage6,activity) {
        });
        editText10.setOnClickListener(new customClickListener(list_first10,list_second10,hint_textView,hintmessage7,hintmessage6,activity) {
        });

        // Cell 15 lies in the hint 3 word and the hint 9 word.
        List<EditText> list_first15 = new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText4);
        list_first15.add(editText11);
        List<EditText> list_second15 = new ArrayList<>();
        list_second15.add(editText15);
        list_second15.add(editText16);
        list_second15.add(editText17);
        list_second15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage3,hintmessage9,activity) {
        });
        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage3,hintmessage9,activity) {
        });

        // Cells 25, 26, 23, 28, 33, 29, 31, 34, 35, 37 and 27 each lie in one word and get only a
        // focus listener. Cell 25 is in the hint 7 word.
        List<EditText> list_first25 = new ArrayList<>();
        list_first25.add(editText25);
        list_first25.add(editText29);
        list_first25.add(editText10);
        list_first25.add(editText14);
        list_first25.add(editText19);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_all_editText,hint_textView,hintmessage7,activity) {
        });

        // Cell 26 is in the hint 8 word, rotated to start at 26.
        List<EditText> list_first26 = new ArrayList<>();
        list_first26.add(editText26);
        list_first26.add(editText12);
        list_first26.add(editText16);
        list_first26.add(editText20);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_all_editText,hint_textView,hintmessage8,activity) {
        });

        // Cell 16 lies in the hint 8 word and the hint 9 word.
        List<EditText> list_first16 = new ArrayList<>();
        list_first16.add(editText16);
        list_first16.add(editText20);
        list_first16.add(editText26);
        list_first16.add(editText12);
        List<EditText> list_second16 = new ArrayList<>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText14);
        list_second16.add(editText15);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage8,hintmessage9,activity) {
        });
        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage8,hintmessage9,activity) {
        });

        // Cell 17 lies in the hint 4 word and the hint 9 word.
        List<EditText> list_first17 = new ArrayList<>();
        list_first17.add(editText17);
        list_first17.add(editText21);
        list_first17.add(editText5);
        list_first17.add(editText13);
        List<EditText> list_second17 = new ArrayList<>();
        list_second17.add(editText17);
        list_second17.add(editText14);
        list_second17.add(editText15);
        list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText,hint_textView,hintmessage4,hintmessage9,activity) {
        });
        editText17.setOnClickListener(new customClickListener(list_first17,list_second17,hint_textView,hintmessage4,hintmessage9,activity) {
        });

        // Cell 23 is in the hint 11 word, rotated to start at 23.
        List<EditText> list_first23 = new ArrayList<>();
        list_first23.add(editText23);
        list_first23.add(editText24);
        list_first23.add(editText20);
        list_first23.add(editText21);
        list_first23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText,hint_textView,hintmessage11,activity) {
        });

        // Cell 24 lies in the word 24, 28, 32, 37, 18 with hint 10 and in the word 24, 20, 21, 22,
        // 23 with hint 11.
        List<EditText> list_first24 = new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText28);
        list_first24.add(editText32);
        list_first24.add(editText37);
        list_first24.add(editText18);
        List<EditText> list_second24 = new ArrayList<>();
        list_second24.add(editText24);
        list_second24.add(editText20);
        list_second24.add(editText21);
        list_second24.add(editText22);
        list_second24.add(editText23);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_second24,list_all_editText,hint_textView,hintmessage10,hintmessage11,activity) {
        });
        editText24.setOnClickListener(new customClickListener(list_first24,list_second24,hint_textView,hintmessage10,hintmessage11,activity) {
        });

        // Cell 28 is in the hint 10 word only.
        List<EditText> list_first28 = new ArrayList<>();
        list_first28.add(editText28);
        list_first28.add(editText32);
        list_first28.add(editText37);
        list_first28.add(editText18);
        list_first28.add(editText24);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_all_editText,hint_textView,hintmessage10,activity) {
        });

        // Cell 33 opens the word 33, 34, 35, 36 with hint 14.
        List<EditText> list_first33 = new ArrayList<>();
        list_first33.add(editText33);
        list_first33.add(editText34);
        list_first33.add(editText35);
        list_first33.add(editText36);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,hint_textView,hintmessage14,activity) {
        });

        // Cell 29 is in the hint 7 word only.
        List<EditText> list_first29 = new ArrayList<>();
        list_first29.add(editText29);
        list_first29.add(editText10);
        list_first29.add(editText14);
        list_first29.add(editText19);
        list_first29.add(editText25);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_all_editText,hint_textView,hintmessage7,activity) {
        });

        // Cell 30 lies in the word 30, 36, 22, 27 with hint 12 and in the three-cell word 30, 31,
        // 32 with hint 13.
        List<EditText> list_first30 = new ArrayList<>();
        list_first30.add(editText30);
        list_first30.add(editText36);
        list_first30.add(editText22);
        list_first30.add(editText27);
        List<EditText> list_second30 = new ArrayList<>();
        list_second30.add(editText30);
        list_second30.add(editText31);
        list_second30.add(editText32);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_second30,list_all_editText,hint_textView,hintmessage12,hintmessage13,activity) {
        });
        editText30.setOnClickListener(new customClickListener(list_first30,list_second30,hint_textView,hintmessage12,hintmessage13,activity) {
        });

        // Cell 31 is in the hint 13 word only.
        List<EditText> list_first31 = new ArrayList<>();
        list_first31.add(editText31);
        list_first31.add(editText32);
        list_first31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText,hint_textView,hintmessage13,activity) {
        });

        // Cells 34 and 35 are in the hint 14 word only, each list rotated to start at its own
        // cell.
        List<EditText> list_first34 = new ArrayList<>();
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText36);
        list_first34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_all_editText,hint_textView,hintmessage14,activity) {
        });

        List<EditText> list_first35 = new ArrayList<>();
        list_first35.add(editText35);
        list_first35.add(editText36);
        list_first35.add(editText33);
        list_first35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,hint_textView,hintmessage14,activity) {
        });

        // Cell 36 lies in the hint 12 word and the hint 14 word.
        List<EditText> list_first36 = new ArrayList<>();
        list_first36.add(editText36);
        list_first36.add(editText22);
        list_first36.add(editText27);
        list_first36.add(editText30);
        List<EditText> list_second36 = new ArrayList<>();
        list_second36.add(editText36);
        list_second36.add(editText33);
        list_second36.add(editText34);
        list_second36.add(editText35);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_second36,list_all_editText,hint_textView,hintmessage12,hintmessage14,activity) {
        });
        editText36.setOnClickListener(new customClickListener(list_first36,list_second36,hint_textView,hintmessage12,hintmessage14,activity) {
        });

        // Cell 37 is in the hint 10 word only.
        List<EditText> list_first37 = new ArrayList<>();
        list_first37.add(editText37);
        list_first37.add(editText18);
        list_first37.add(editText24);
        list_first37.add(editText28);
        list_first37.add(editText32);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,hint_textView,hintmessage10,activity) {
        });

        // Cell 32 lies in the hint 10 word and the hint 13 word.
        List<EditText> list_first32 = new ArrayList<>();
        list_first32.add(editText32);
        list_first32.add(editText37);
        list_first32.add(editText18);
        list_first32.add(editText24);
        list_first32.add(editText28);
        List<EditText> list_second32 = new ArrayList<>();
        list_second32.add(editText32);
        list_second32.add(editText30);
        list_second32.add(editText31);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_second32,list_all_editText,hint_textView,hintmessage10,hintmessage13,activity) {
        });
        editText32.setOnClickListener(new customClickListener(list_first32,list_second32,hint_textView,hintmessage10,hintmessage13,activity) {
        });

        // Cell 27 is in the hint 12 word only. With it, all 37 cells have a focus listener.
        List<EditText> list_first27 = new ArrayList<>();
        list_first27.add(editText27);
        list_first27.add(editText30);
        list_first27.add(editText36);
        list_first27.add(editText22);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage12,activity) {
        });



        // 入力のたびに正解をチェック
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Like the watcher on cell 1 just above, each of the 37 cells gets its own Check_Answer.
        // All are built from the same cell list, answer table, progress label, activity and root
        // view, so each is handed the whole grid rather than its own cell alone. They are added
        // before the Next_focus_item watchers, so they come earlier in each cell's watcher list.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});


        // Each watcher pairs a cell with the cell or cells that follow it in its words, without
        // wrapping: cell 1 is followed by 3 in the word 1, 3, 9. The five cells 8, 26, 29, 36 and
        // 37 end every word they belong to, and none of them gets such a watcher.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText3,activity) {});
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText7,activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText9,activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText11,activity) {});
        // Cell 5 is followed by 6 in the word 5, 6, 7, 8 and by 13 in the word 5, 13, 17, 21, so
        // it gets two targets.
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,editText13,activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,activity) {});
        // Cell 11 is followed by 15 in the word 4, 11, 15 and by 12 in the word 9 to 13.
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText15,editText12,activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText16,editText13,activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText17,activity) {});
        // Cell 14 is followed by 19 in the hint 7 word and by 15 in the hint 9 word.
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText19,editText15,activity) {});
        // Cell 7 ends the word 2, 7, so only its successor 8 in the word 5, 6, 7, 8 is given.
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText8,activity) {});
        // Cell 10 is followed by 14 in the hint 7 word and by 11 in the hint 6 word.
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText14,editText11,activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText16,activity) {});
        // Cell 20 is followed by 26 in the hint 8 word and by 21 in the hint 11 word.
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText26,editText21,activity) {});
        // Cell 9 ends the word 1, 3, 9 and is followed by 10 in the word 9 to 13.
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText10,activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText20,editText17,activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText21,activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText24,activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText25,activity) {});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText22,activity) {});
        // Cell 22 is followed by 27 in the hint 12 word and by 23 in the hint 11 word.
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText27,editText23,activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText28,activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText29,activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText30,activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText32,activity) {});
        // Cell 30 is followed by 36 in the hint 12 word and by 31 in the hint 13 word.
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText36,editText31,activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText32,activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText37,activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,activity) {});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText36,activity) {});



        // 保存済みの入力内容を復元する（"0"は未入力）
        if(all_enteredText_before.length() != 0){
            // Reads character i for cell i across all 37 cells, so it needs a save of at least 37
            // characters laid out one per cell. onPause writes that layout when each cell holds at
            // most one letter. The flick keys only type letters, so "0" is free to mark an empty
            // cell.
            for(int i=0;i<list_all_editText.size();i++){
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    // setText fires the text watchers attached above on this cell, so a restored
                    // letter goes through the same watchers as a typed one. clearFocus then drops
                    // focus from the cell.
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



        // Nine main flick keys plus five extra keys (button2_1, button3_1, button4_1, button7_1
        // and button9_1) that show letters for some directions. All are final because the
        // anonymous touch listeners read them.
        final Button button_1 = (Button)view.findViewById(R.id.button1);
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);

        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

        // フリック入力: 指を離した方向の文字を入力する
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 2 types A on a tap, B on a flick left (shown on button_1) and C on a flick
                // up (shown on button_2_1). getX and getY are relative to this key. Because
                // ACTION_DOWN returns true, the rest of the gesture keeps coming here even after
                // the finger leaves the key, so coordinates can go negative.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start point of the gesture, kept in the shared fields for the MOVE, UP
                        // and CANCEL events that follow.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        // Logs only the start point; nothing reads this text.
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        // The pressed key and its two target keys show single letters, and every
                        // other main key gets the concealed colour for the length of the press.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(v.VISIBLE);
                        button_2_1.setText("C");
                        // setBackgroundColor replaces the key's border drawable. That is why
                        // release and cancel put the drawable back with setBackground instead of
                        // setting a colour.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Release resets the look first, then types the letter chosen from the release
                    // point.
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: this key reads ABC again, button_1 goes blank, and
                        // button_2_1 is cleared and hidden until the next press of this key.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(v.INVISIBLE);
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Y grows downward, so the left test needs more than 100 pixels of
                        // leftward travel and the up test more than 100 of upward travel; left is
                        // tested first and wins a diagonal flick. Example: down at (150, 80), up
                        // at (30, 90): 50 > 30, so left and B. Up at (140, -40): left fails, -20 >
                        // -40, so up and C. Up at (120, 60): both fail, so A.
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // The delete goes first, so a cell holding one letter, with the cursor
                            // after it, ends up holding only the new letter.
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            // Activity.dispatchKeyEvent hands the event to the window's focused
                            // view, so the letter goes into whichever cell has focus.
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            // With KeyEvent.META_SHIFT_ON, the typed letter is upper case like the
                            // entries of all_answer. The repeat count is 1. No ACTION_UP is dispatched
                            // for either key.
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            // Neither threshold was crossed, so the press counts as a tap on the
                            // key's own letter.
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Only repaints. The key that would be typed if the finger lifted now gets the
                    // touched border, and the other two get the normal one. It uses the same tests
                    // in the same order as the release branch, so the highlight matches the letter
                    // a release at that point would type.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // The system can take a gesture away with ACTION_CANCEL. The look is reset as
                    // on release, but on this key the direction tests only log and nothing is
                    // typed, unlike the other keys.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(v.INVISIBLE);
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        }else{
                            Log.d("test", "中央");

                        }
                        break;

                }
                // Returning true consumes every event, which keeps the gesture on this key and
                // keeps the button's own click handling out of it.
                return true;
            }
        });



        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 3 types D on a tap, E on a flick left and F on a flick up. E borrows
                // button_2's label, which is why button_2 is not concealed on press and gets ABC
                // back on release; F shows on button_3_1.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Unlike key 2, this key does not change button_1's label, so button_1
                        // only gets the concealed colour.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(v.VISIBLE);
                        button_3_1.setText("F");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Release resets both borrowed labels before typing.
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: DEF here, ABC on button_2, and button_3_1 cleared and
                        // hidden.
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(v.INVISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Same tests as key 2, with the letters E, F and D. Example: down at (200,
                        // 120), up at (90, 115): 100 > 90, so left and E. Up at (195, 10): left
                        // fails, 20 > 10, so up and F.
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move highlights button_2 for left, button_3_1 for up and this key for a tap.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // A cancelled gesture on this key still types: the letter is chosen from the
                    // cancel position with the same tests as release.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(v.INVISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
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
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_1 is the up target here, so it is left out of the concealed set
                        // below.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(v.VISIBLE);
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

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: GHI here, button_1 and button_4_1 blank, and button_4_1
                        // hidden.
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(v.INVISIBLE);
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left gives H and up gives I. Example: down at (60, 150), up at (-50,
                        // 140): -40 > -50, so left and H. Up at (70, 30): left fails, 50 > 30, so
                        // up and I.
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move highlights button_4_1 for left, button_1 for up and this key otherwise.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel types the letter picked from the cancel position, as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(v.INVISIBLE);
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;

                }
                return true;
            }
        });


        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 5 types J on a tap, K on a flick left and L on a flick up. It has no extra
                // key: K borrows key 4's label and L key 2's, so those two stay unconcealed on
                // press and get GHI and ABC back on release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // No visibility changes happen here, because only main keys show the
                        // letters.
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

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels for this key and for the two keys whose labels were
                        // borrowed.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (120, 90), up at (10, 85): 20 > 10, so left and K. Up
                        // at (115, -15): left fails, -10 > -15, so up and L. Up at (125, 100):
                        // neither test passes, so J.
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move highlights key 4 for left, key 2 for up and this key otherwise.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel types as release does, from the cancel position.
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

                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;

                }
                return true;
            }
        });


        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 6 types M on a tap, N on a flick left (shown on key 5) and O on a flick up
                // (shown on key 3). Keys 5 and 3 get JKL and DEF back on release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The borrowed keys 5 and 3 are the ones left out of the concealed set.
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

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels for this key and its two borrowed neighbours.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (90, 90), up at (-20, 60): -10 > -20, so left and N. Up
                        // at (80, -20): left fails, -10 > -20, so up and O.
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move highlights key 5 for left, key 3 for up and this key otherwise.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel types as release does.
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

                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;

                }
                return true;
            }
        });


        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 7 has four letters: P on a tap, Q left on button_7_1, R up on key 4's label
                // and S right on key 8's label. Keys 4 and 8 stay unconcealed on press and get GHI
                // and TUV back on release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four labels change here, and button_7_1 is shown for the length of the
                        // press.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(v.VISIBLE);
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: PQRS here, GHI and TUV on the borrowed keys, and
                        // button_7_1 cleared and hidden.
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(v.INVISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Right is tested first, then left, then up, so a flick that is both far
                        // right and far up types S. Example: down at (100, 100): up at (230, 100)
                        // gives 200 < 230, right, S. Up at (-20, 95) gives 0 > -20, left, Q. Up at
                        // (110, -10) passes neither horizontal test and 0 > -10, so up and R.
                        if((firstTouchX+100)<currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move uses the same four-way order and highlights key 8, button_7_1, key 4 or
                    // this key.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX+100)<currentX_moving){
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel types as release does, with the same right, left, up order.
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
                        button_7_1.setVisibility(v.INVISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX+100)<currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;

                }
                return true;
            }
        });


        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 8 types T on a tap, U on a flick left (key 7's label) and V on a flick up
                // (key 5's label). Release restores PQRS and JKL on those keys.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Keys 7 and 5 carry the extra letters, so they are left out of the
                        // concealed set.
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

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels for this key and its two borrowed neighbours.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (140, 70), up at (20, 75): 40 > 20, so left and U. Up
                        // at (135, -40): left fails, -30 > -40, so up and V.
                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move highlights key 7 for left, key 5 for up and this key otherwise.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel types as release does.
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

                        if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;

                }
                return true;
            }
        });

        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key 9 types W on a tap, X on a flick left (key 8's label), Y on a flick up (key
                // 6's label) and Z on a flick right (button_9_1). button_9_1 normally reads DELETE
                // and shows Z only while this key is held. The gesture stays with key 9, so
                // sliding over button_9_1 then does not run its own delete listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String data1[] = {String.valueOf(firstTouchX),String.valueOf(firstTouchY)};
                        Log.d("first", String.format(format, data1));
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 is relabelled but its visibility is not changed, since it is
                        // normally shown as the delete key.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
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
                        // button_9_1 goes back to its resting label, DELETE.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Same right, left, up order as key 7. Example: down at (50, 60), up at
                        // (170, 60): 150 < 170, so right and Z. Up at (-60, 55): -50 > -60, so
                        // left and X. Up at (40, -50): -40 > -50, so up and Y.
                        if((firstTouchX+100)<currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;
                    // Move highlights button_9_1 for right, key 8 for left, key 6 for up and this
                    // key otherwise.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if((firstTouchX+100)<currentX_moving){
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchX-100)>currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test", "中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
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
                        // Cancel also makes button_9_1 visible, a step that release does not take.
                        button_9_1.setVisibility(v.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX+100)<currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchX-100)>currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown1);
                            KeyEvent KeyEventLetter1 = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter1);
                        }else{
                            Log.d("test", "中央");
                            KeyEvent KeyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                            getActivity().dispatchKeyEvent(KeyEventDown);
                            KeyEvent KeyEventLetter = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON);
                            getActivity().dispatchKeyEvent(KeyEventLetter);
                        }
                        break;

                }
                return true;
            }
        });


        // Stand-alone delete key: release sends one DEL down event and no letter, so the focused
        // cell loses the character before its cursor.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event){
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch", "Touch Down");
                }
                else if (event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");
                    KeyEvent KeyEventDown1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    getActivity().dispatchKeyEvent(KeyEventDown1);
                }
                // Returning false passes each event on to the button's own touch handling. A
                // Button is clickable, so that handling takes the gesture, and the ACTION_UP still
                // reaches this listener.
                return false;
            }
        });


        // The saved letters are already in place here, restored after all the watchers were
        // attached.
        return view;
    }

    /**
     * Reloads the back sound on every resume and stores the new id before the superclass call, so
     * the back button plays the most recently loaded sound.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);
        super.onResume();
    }

    /**
     * Saves in two parts: the cells go to the private file that onCreate reads, then the progress
     * figure goes to shared preferences. It uses list_all_editText, activity and
     * percentage_textView, all set in onCreateView, so it needs the view to have been created.
     */
    @Override
    public void onPause() {
        super.onPause();

        // 入力内容を保存する（未入力は"0"）
        StringBuffer stringBuffer = new StringBuffer();
        // An empty cell adds "0" and any other cell adds its full text. With one letter per cell
        // the result has exactly 37 characters: a letter in cell 1 and the rest empty gives that
        // letter followed by 36 zeros, which the restore loop maps back cell by cell.
        for(int i=0;i<list_all_editText.size();i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                stringBuffer.append("0");
            } else {
                stringBuffer.append(list_all_editText.get(i).getText().toString());
            }
        }

        all_enteredText_now = stringBuffer.toString();

        try {
            // MODE_PRIVATE overwrites the previous save, so only the latest state survives. The
            // string goes out with no newline, matching the line-joining read in onCreate.
            BufferedWriter bw = new BufferedWriter(
                    new OutputStreamWriter(
                            activity.openFileOutput("lesson_20_entered_answer.dat",	Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The label is the only source of progress here: exactly "CLEARED" is stored as "100", and
        // any other text is cut at its first "%".
        String percentage_text = percentage_textView.getText().toString();
        if(percentage_text.equals("CLEARED")){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE );
            SharedPreferences.Editor e = sp.edit();
            // The key is the lesson number as text, so this lesson's entry is "20" in the
            // ALL_LESSON_COMPLETE_PERCENT preferences. commit writes synchronously before
            // returning.
            e.putString(String.valueOf(lesson_num),"100");
            e.commit();
        }else {
            // Example: "45%" gives index 2 and substring(0, 2) = "45". The figure is stored as a
            // string, not a number.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate", percentage_number);
        }


    }



}

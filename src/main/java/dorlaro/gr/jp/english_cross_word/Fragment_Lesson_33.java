/*
 * Runs crossword lesson 33 as a fragment with 41 letter cells, a slide keyboard, a hint view and a
 * progress view, and keeps the player's letters and progress between visits. onCreate reads the
 * saved letters from a private file before the view exists. onCreateView then wires the cells to
 * hint, answer-checking and focus-advancing listeners and writes the saved letters back into the
 * cells. onPause turns the cells into one string for that file and stores the progress text in
 * shared preferences under the lesson number. The keyboard buttons type by sending a DEL and an
 * uppercase key event to the activity, choosing the letter from the slide direction, and all of
 * them share one set of touch-position fields.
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

public class Fragment_Lesson_33 extends Fragment {

    /**
     * Sound id returned by Music_Assets.loadSound in onResume and passed to Music_Assets.playSound
     * when the back button is clicked. Until the first onResume it holds the int default 0.
     */
    private int soundId_back;
    /**
     * Used as String.valueOf(lesson_num) for the shared-preferences key in onPause, so this
     * lesson's progress is stored under the key "33".
     */
    private int lesson_num = 33;

    /**
     * Saved cell string read in onCreate: one character per cell in list_all_editText order, with
     * "0" for an empty cell. It is "" when the file is missing or empty, and in that case
     * onCreateView skips the restore loop.
     */
    private String all_enteredText_before;
    /**
     * Built in onPause in the same format as all_enteredText_before and used only for the write to
     * the save file.
     */
    private String all_enteredText_now;

    /**
     * Creates the fragment and attaches an empty argument Bundle, so for instances made here
     * getArguments() in onCreate returns that Bundle rather than null.
     */
    public static Fragment_Lesson_33 newInstance() {
        Fragment_Lesson_33 fragment = new Fragment_Lesson_33();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so no state can be
     * set up here; fields are filled in onCreate, onCreateView and onResume instead.
     */
    public Fragment_Lesson_33() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so all_enteredText_before is already set when the cells are
        // built and the restore step reads it.
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }

        //keep what you entered on the screen that you do not press "back" or "BACK" button
        StringBuffer d = new StringBuffer();
        // Reads the whole save file into d. readLine drops line terminators, so lines are joined
        // without separators. onPause writes one unbroken string, so d ends up equal to the last
        // saved string.
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_33_entered_answer.dat")));
            // The loop goes on while ready() reports buffered or available input, appending each
            // line in turn.
            while (br.ready()) {
                d.append(br.readLine());
            }
            br.close();
        } catch (FileNotFoundException e) {
            // On the first visit the file does not exist yet; the exception is only printed, d
            // stays empty and the "1st" branch below is taken.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty buffer, from a missing file or an empty one, leaves all_enteredText_before as
        // "". The two log tags only show which case ran.
        if (d.toString().length() != 0){
            Log.d("test", "2nd");
            all_enteredText_before = d.toString();
        }else{
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }


    /**
     * Host activity captured in onCreateView. It is handed to every listener built there and is
     * used in onPause to open the save file.
     */
    private Activity activity;
    /**
     * All 41 cells in cell-number order, so index i holds editText(i+1). all_answer, the saved
     * string and onPause all use this same order, so adding or reordering a cell means changing
     * all of them together.
     */
    private ArrayList<EditText> list_all_editText;
    private GridLayout mainGridLayout;
    /**
     * Root of the inflated layout. It is returned from onCreateView and passed to each
     * Check_Answer watcher.
     */
    private View view;
    /**
     * Progress view handed to Checkanswer_afterLoad and to every Check_Answer watcher. onPause
     * parses its text, so the text must read CLEARED or start with a number followed by a percent
     * sign.
     */
    private TextView percentage_textView;

    // touch positions shared by all keyboard buttons
    private float currentX;
    private float currentY;
    /**
     * Last ACTION_MOVE position. It only chooses which button to highlight while the finger moves;
     * the letter typed at the end is chosen from currentX and currentY instead.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Position of the ACTION_DOWN that began the gesture, in the touched button's own coordinates.
     * Every direction test compares against it with a 100-pixel margin. Android sends the rest of
     * a gesture to the view that consumed its DOWN, so the origin and the release always come from
     * the same key.
     */
    private float firstTouchX;
    private float firstTouchY;

    /**
     * Builds the screen in a fixed order: find and set up the cells, wire the back button, build
     * the cell list and answer table, run one check, attach hint listeners, attach checking and
     * focus watchers, restore saved letters, then wire the keyboard. The restore comes after the
     * watchers, so putting saved letters back fires them as if the letters had been typed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_33, container, false);

        // Cells are looked up by the ids editText1 to editText41. The numbers match the comments
        // in all_answer and the case labels below, so the answer for editTextN is all_answer[N-1].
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
        final EditText editText40 = (EditText) view.findViewById(R.id.editText40);
        final EditText editText41 = (EditText) view.findViewById(R.id.editText41);


        // TYPE_NULL gives each cell no text input type, so the system soft keyboard is not used to
        // edit it. Letters reach the focused cell only as key events sent by the on-screen buttons
        // further down.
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
        editText41.setInputType(InputType.TYPE_NULL);


        // Shared hint view. Every focus and click listener below receives this same TextView
        // together with the hint string for its word.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays the sound loaded in onResume before the screen changes.
                        Music_Assets.playSound(soundId_back);
                        //レッスン選択画面へ
                        Fragment_lesson_selection_list f_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                        FragmentManager manager = getFragmentManager();
                        FragmentTransaction ft = manager.beginTransaction();
                        // Replacing the content container removes this fragment. That runs its
                        // onPause, so the cells and progress are saved before the lesson list
                        // appears. The transaction is not added to the back stack.
                        ft.replace(R.id.fragment_content, f_lesson_selection_list);
                        ft.commit();
                    }
                }
        );

        // Cached once so that every listener built below and onPause use the same Activity
        // reference.
        activity = getActivity();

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
        list_all_editText.add(editText41);

        // Expected letter for each cell, where index i is for editText(i+1). All entries are
        // uppercase because the keyboard sends shifted key events. For example, cells 1, 7, 12 and
        // 17 form one word and hold L, U, C and K here.
        final String[] all_answer = {
                "L",//1
                "S",//2
                "P",//3

                "A",//4
                "N",//5

                "R",//6
                "U",//7
                "L",//8
                "E",//9

                "A",//10
                "O",//11

                "C",//12
                "L",//13
                "R",//14
                "O",//15
                "S",//16
                "K",//17
                "E",//18
                "L",//19
                "E",//20
                "T",//21
                "O",//22
                "N",//23
                "L",//24

                "N",//25
                "N",//26
                "F",//27
                "A",//28
                "D",//29
                "J",//30
                "F",//31
                "V",//32
                "B",//33
                "O",//34
                "N",//35
                "E",//36

                "E",//37
                "A",//38
                "T",//39
                "Y",//40
                "R",//41
        };

        // Runs once as the view is built, at this point in the sequence, with the cell list, the
        // answer table, the progress view and the activity.
        Checkanswer_afterLoad check = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        check.check();

        // Thirteen hint strings, one per word of the grid. All cells of a word share its hint:
        // hintmessage1 goes to cells 1, 7, 12 and 17, and hintmessage8 goes to cells 16 through
        // 23.
        String hintmessage1 = getResources().getString(R.string.hint_33_1);
        String hintmessage2 = getResources().getString(R.string.hint_33_2);
        String hintmessage3 = getResources().getString(R.string.hint_33_3);
        String hintmessage4 = getResources().getString(R.string.hint_33_4);
        String hintmessage5 = getResources().getString(R.string.hint_33_5);
        String hintmessage6 = getResources().getString(R.string.hint_33_6);
        String hintmessage7 = getResources().getString(R.string.hint_33_7);
        String hintmessage8 = getResources().getString(R.string.hint_33_8);
        String hintmessage9 = getResources().getString(R.string.hint_33_9);
        String hintmessage10 = getResources().getString(R.string.hint_33_10);
        String hintmessage11 = getResources().getString(R.string.hint_33_11);
        String hintmessage12 = getResources().getString(R.string.hint_33_12);
        String hintmessage13 = getResources().getString(R.string.hint_33_13);

        //case1
        List<EditText> list_first1 = new ArrayList<EditText>();
            // Each list names the cells of one word, starting with the cell that gets the listener
            // and wrapping around. Cell 1's list is 1, 7, 12, 17, and cell 7's list further down
            // is 7, 12, 17, 1.
            list_first1.add(editText1);
            list_first1.add(editText7);
            list_first1.add(editText12);
            list_first1.add(editText17);
        // Every one of the 41 cells gets a focus listener built from such a list, the full cell
        // list, the hint view and its word's hint. The trailing {} makes an anonymous subclass
        // that adds nothing to customFocusChangeListener.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText, hint_textView, hintmessage1, activity){});

        //case2
        List<EditText> list_first2 = new ArrayList<EditText>();
            list_first2.add(editText2);
            list_first2.add(editText9);
            list_first2.add(editText13);
            list_first2.add(editText19);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2, activity){});

        //case3
        List<EditText> list_first3 = new ArrayList<EditText>();
            // Cell 3 starts two words: the down word 3, 10, 14, 21 (P, A, R, T in all_answer) and
            // the across word 3, 4, 5 (P, A, N).
            list_first3.add(editText3);
            list_first3.add(editText10);
            list_first3.add(editText14);
            list_first3.add(editText21);

        // For a cell shared by two words, list_first holds the down word and this second list
        // holds the across word. The two hint arguments follow the same order.
        List<EditText> list_second3 = new ArrayList<EditText>();//中央用のパターン
            list_second3.add(editText3);
            list_second3.add(editText4);
            list_second3.add(editText5);
        // Cells in two words get the two-list form. The focus listener also receives
        // list_all_editText; the click listener below does not.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3, list_all_editText, hint_textView, hintmessage3, hintmessage4, activity){});
        // A click listener is attached only to the fifteen cells that belong to two words: 3, 5,
        // 7, 9, 16, 17, 18, 19, 20, 21, 22, 23, 34, 36 and 37.
        editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage3, hintmessage4, activity){});

        //case4
        List<EditText> list_first4 = new ArrayList<EditText>();
            // Cell 4 is only in the across word 3, 4, 5, so it gets the single-list form with hint
            // 4, and its list wraps to 4, 5, 3.
            list_first4.add(editText4);
            list_first4.add(editText5);
            list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage4, activity){});

        //case7
        List<EditText> list_first7 = new ArrayList<EditText>();
            // Cell 7 is where the down word 1, 7, 12, 17 crosses the across word 6, 7, 8, 9, so it
            // gets hint 1 for the first and hint 6 for the second.
            list_first7.add(editText7);
            list_first7.add(editText12);
            list_first7.add(editText17);
            list_first7.add(editText1);

        List<EditText> list_second7 = new ArrayList<EditText>();//中央用のパターン
            list_second7.add(editText7);
            list_second7.add(editText8);
            list_second7.add(editText9);
            // The across list wraps past the word's end back to its first cell: 7, 8, 9, then 6.
            list_second7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_second7, list_all_editText, hint_textView, hintmessage1, hintmessage6, activity){});
        editText7.setOnClickListener(new customClickListener(list_first7, list_second7, hint_textView, hintmessage1, hintmessage6, activity){});

        //case14
        List<EditText> list_first14 = new ArrayList<EditText>();
            // Cell 14 is only in the down word 3, 10, 14, 21, listed from 14 and wrapping to 3 and
            // 10, with hint 3.
            list_first14.add(editText14);
            list_first14.add(editText21);
            list_first14.add(editText3);
            list_first14.add(editText10);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage3, activity){});

        //case18
        List<EditText> list_first18 = new ArrayList<EditText>();
            list_first18.add(editText18);
            list_first18.add(editText25);
            list_first18.add(editText29);
        // The eight-cell across word 16 to 23 is listed from cell 18 and wraps to 16 and 17. In
        // all_answer those cells read S, K, E, L, E, T, O, N.
        List<EditText> list_second18 = new ArrayList<EditText>();//中央用のパターン
            list_second18.add(editText18);
            list_second18.add(editText19);
            list_second18.add(editText20);
            list_second18.add(editText21);
            list_second18.add(editText22);
            list_second18.add(editText23);
            list_second18.add(editText16);
            list_second18.add(editText17);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage9, hintmessage8, activity){});
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage9, hintmessage8, activity){});

        //case19
        List<EditText> list_first19 = new ArrayList<EditText>();
            // Cell 19 is the last cell of the down word 2, 9, 13, 19, so that list wraps straight
            // back to 2.
            list_first19.add(editText19);
            list_first19.add(editText2);
            list_first19.add(editText9);
            list_first19.add(editText13);
        List<EditText> list_second19 = new ArrayList<EditText>();//中央用のパターン
            list_second19.add(editText19);
            list_second19.add(editText20);
            list_second19.add(editText21);
            list_second19.add(editText22);
            list_second19.add(editText23);
            list_second19.add(editText16);
            list_second19.add(editText17);
            list_second19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19, list_all_editText, hint_textView, hintmessage2, hintmessage8, activity){});
        editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage2, hintmessage8, activity){});

        //case20
        List<EditText> list_first20 = new ArrayList<EditText>();
            // Cell 20 starts the five-cell down word 20, 26, 30, 34, 40, which all_answer fills
            // with E, N, J, O, Y.
            list_first20.add(editText20);
            list_first20.add(editText26);
            list_first20.add(editText30);
            list_first20.add(editText34);
            list_first20.add(editText40);
        List<EditText> list_second20 = new ArrayList<EditText>();//中央用のパターン
            list_second20.add(editText20);
            list_second20.add(editText21);
            list_second20.add(editText22);
            list_second20.add(editText23);
            list_second20.add(editText16);
            list_second20.add(editText17);
            list_second20.add(editText18);
            list_second20.add(editText19);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20, list_all_editText, hint_textView, hintmessage10, hintmessage8, activity){});
        editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage10, hintmessage8, activity){});

        //case21
        List<EditText> list_first21 = new ArrayList<EditText>();
            // Cell 21 ends the down word that starts at cell 3 and sits inside the across word
            // that starts at cell 16, so it takes hints 3 and 8.
            list_first21.add(editText21);
            list_first21.add(editText3);
            list_first21.add(editText10);
            list_first21.add(editText14);
        List<EditText> list_second21 = new ArrayList<EditText>();//中央用のパターン
            list_second21.add(editText21);
            list_second21.add(editText22);
            list_second21.add(editText23);
            list_second21.add(editText16);
            list_second21.add(editText17);
            list_second21.add(editText18);
            list_second21.add(editText19);
            list_second21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_second21, list_all_editText, hint_textView, hintmessage3, hintmessage8, activity){});
        editText21.setOnClickListener(new customClickListener(list_first21, list_second21, hint_textView, hintmessage3, hintmessage8, activity){});

        //case22
        List<EditText> list_first22 = new ArrayList<EditText>();
            // Down word 22, 27, 31, 36, 41, which is O, F, F, E, R in all_answer, with hint 11.
            list_first22.add(editText22);
            list_first22.add(editText27);
            list_first22.add(editText31);
            list_first22.add(editText36);
            list_first22.add(editText41);
        List<EditText> list_second22 = new ArrayList<EditText>();//中央用のパターン
            list_second22.add(editText22);
            list_second22.add(editText23);
            list_second22.add(editText16);
            list_second22.add(editText17);
            list_second22.add(editText18);
            list_second22.add(editText19);
            list_second22.add(editText20);
            list_second22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_second22, list_all_editText, hint_textView, hintmessage11, hintmessage8, activity){});
        editText22.setOnClickListener(new customClickListener(list_first22, list_second22, hint_textView, hintmessage11, hintmessage8, activity){});

        //case5
        List<EditText> list_first5 = new ArrayList<EditText>();
            // Cell 5 ends the across word 3, 4, 5 and starts the down word 5, 11, 15, 23. In the
            // across list it comes first and wraps to 3 and 4.
            list_first5.add(editText5);
            list_first5.add(editText11);
            list_first5.add(editText15);
            list_first5.add(editText23);
        List<EditText> list_second5 = new ArrayList<EditText>();//中央用のパターン
            list_second5.add(editText5);
            list_second5.add(editText3);
            list_second5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_second5, list_all_editText, hint_textView, hintmessage5, hintmessage4, activity){});
        editText5.setOnClickListener(new customClickListener(list_first5, list_second5, hint_textView, hintmessage5, hintmessage4, activity){});

        //case11
        List<EditText> list_first11 = new ArrayList<EditText>();
            list_first11.add(editText11);
            list_first11.add(editText15);
            list_first11.add(editText23);
            list_first11.add(editText5);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_all_editText, hint_textView, hintmessage5, activity){});

        //case6
        List<EditText> list_first6 = new ArrayList<EditText>();
            // Cell 6 is only in the across word 6, 7, 8, 9 (R, U, L, E).
            list_first6.add(editText6);
            list_first6.add(editText7);
            list_first6.add(editText8);
            list_first6.add(editText9);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage6, activity){});

        //case12
        List<EditText> list_first12 = new ArrayList<EditText>();
            list_first12.add(editText12);
            list_first12.add(editText17);
            list_first12.add(editText1);
            list_first12.add(editText7);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText, hint_textView, hintmessage1, activity){});

        //case13
        List<EditText> list_first13 = new ArrayList<EditText>();
            list_first13.add(editText13);
            list_first13.add(editText19);
            list_first13.add(editText2);
            list_first13.add(editText9);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText, hint_textView, hintmessage2, activity){});

        //case8
        List<EditText> list_first8 = new ArrayList<EditText>();
            list_first8.add(editText8);
            list_first8.add(editText9);
            list_first8.add(editText6);
            list_first8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText, hint_textView, hintmessage6, activity){});

        //case9
        List<EditText> list_first9 = new ArrayList<EditText>();
            // Cell 9 lies in the down word 2, 9, 13, 19 and in the across word 6, 7, 8, 9, with
            // hints 2 and 6.
            list_first9.add(editText9);
            list_first9.add(editText13);
            list_first9.add(editText19);
            list_first9.add(editText2);

        List<EditText> list_second9 = new ArrayList<EditText>();//中央用のパターン
            list_second9.add(editText9);
            list_second9.add(editText6);
            list_second9.add(editText7);
            list_second9.add(editText8);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9, list_all_editText, hint_textView, hintmessage2, hintmessage6, activity){});
        editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage2, hintmessage6, activity){});

        //case10
        List<EditText> list_first10 = new ArrayList<EditText>();
            list_first10.add(editText10);
            list_first10.add(editText14);
            list_first10.add(editText21);
            list_first10.add(editText3);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage3, activity){});

        //case15
        List<EditText> list_first15 = new ArrayList<EditText>();
            list_first15.add(editText15);
            list_first15.add(editText23);
            list_first15.add(editText5);
            list_first15.add(editText11);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage5, activity){});

        //case25
        List<EditText> list_first25 = new ArrayList<EditText>();
            // Three-cell down word 18, 25, 29 (E, N, D), listed from 25 and wrapping to 18.
            list_first25.add(editText25);
            list_first25.add(editText29);
            list_first25.add(editText18);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText, hint_textView, hintmessage9, activity){});

        //case26
        List<EditText> list_first26 = new ArrayList<EditText>();
            list_first26.add(editText26);
            list_first26.add(editText30);
            list_first26.add(editText34);
            list_first26.add(editText40);
            list_first26.add(editText20);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText, hint_textView, hintmessage10, activity){});

        //case16
        List<EditText> list_first16 = new ArrayList<EditText>();
            // Cell 16 starts both the down word 16, 24, 28, 32, 37 and the across word 16 to 23,
            // with hints 7 and 8.
            list_first16.add(editText16);
            list_first16.add(editText24);
            list_first16.add(editText28);
            list_first16.add(editText32);
            list_first16.add(editText37);

        List<EditText> list_second16 = new ArrayList<EditText>();//中央用のパターン
            list_second16.add(editText16);
            list_second16.add(editText17);
            list_second16.add(editText18);
            list_second16.add(editText19);
            list_second16.add(editText20);
            list_second16.add(editText21);
            list_second16.add(editText22);
            list_second16.add(editText23);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16, list_all_editText, hint_textView, hintmessage7, hintmessage8, activity){});
        editText16.setOnClickListener(new customClickListener(list_first16, list_second16, hint_textView, hintmessage7, hintmessage8, activity){});

        //case17
        List<EditText> list_first17 = new ArrayList<EditText>();
            list_first17.add(editText17);
            list_first17.add(editText1);
            list_first17.add(editText7);
            list_first17.add(editText12);
        List<EditText> list_second17 = new ArrayList<EditText>();//中央用のパターン
            list_second17.add(editText17);
            list_second17.add(editText18);
            list_second17.add(editText19);
            list_second17.add(editText20);
            list_second17.add(editText21);
            list_second17.add(editText22);
            list_second17.add(editText23);
            list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17, list_all_editText, hint_textView, hintmessage1, hintmessage8, activity){});
        editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage1, hintmessage8, activity){});

        //case23
        List<EditText> list_first23 = new ArrayList<EditText>();
            // Cell 23 ends both of its words, the down word 5, 11, 15, 23 and the across word 16
            // to 23, so both lists wrap right after it.
            list_first23.add(editText23);
            list_first23.add(editText5);
            list_first23.add(editText11);
            list_first23.add(editText15);
        List<EditText> list_second23 = new ArrayList<EditText>();//中央用のパターン
            list_second23.add(editText23);
            list_second23.add(editText16);
            list_second23.add(editText17);
            list_second23.add(editText18);
            list_second23.add(editText19);
            list_second23.add(editText20);
            list_second23.add(editText21);
            list_second23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23, list_all_editText, hint_textView, hintmessage5, hintmessage8, activity){});
        editText23.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView, hintmessage5, hintmessage8, activity){});

        //case24
        List<EditText> list_first24 = new ArrayList<EditText>();
            list_first24.add(editText24);
            list_first24.add(editText28);
            list_first24.add(editText32);
            list_first24.add(editText37);
            list_first24.add(editText16);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_all_editText, hint_textView, hintmessage7, activity){});
        //case28
        List<EditText> list_first28 = new ArrayList<EditText>();
            list_first28.add(editText28);
            list_first28.add(editText32);
            list_first28.add(editText37);
            list_first28.add(editText16);
            list_first28.add(editText24);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_all_editText, hint_textView, hintmessage7, activity){});

        //case33
        List<EditText> list_first33 = new ArrayList<EditText>();
            // Cell 33 is only in the across word 33, 34, 35, 36 (B, O, N, E).
            list_first33.add(editText33);
            list_first33.add(editText34);
            list_first33.add(editText35);
            list_first33.add(editText36);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText, hint_textView, hintmessage12, activity){});

        //case38
        List<EditText> list_first38 = new ArrayList<EditText>();
            // Cells 38 and 39 share the across word 37, 38, 39 and hint 13.
            list_first38.add(editText38);
            list_first38.add(editText39);
            list_first38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText, hint_textView, hintmessage13, activity){});
        //case39
        List<EditText> list_first39 = new ArrayList<EditText>();
            list_first39.add(editText39);
            list_first39.add(editText38);
            list_first39.add(editText37);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText, hint_textView, hintmessage13, activity){});

        //case40
        List<EditText> list_first40 = new ArrayList<EditText>();
            list_first40.add(editText40);
            list_first40.add(editText20);
            list_first40.add(editText26);
            list_first40.add(editText30);
            list_first40.add(editText34);
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_all_editText, hint_textView, hintmessage10, activity){});
        //case41
        List<EditText> list_first41 = new ArrayList<EditText>();
            list_first41.add(editText41);
            list_first41.add(editText22);
            list_first41.add(editText27);
            list_first41.add(editText31);
            list_first41.add(editText36);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41, list_all_editText, hint_textView, hintmessage11, activity){});

        //case29
        List<EditText> list_first29 = new ArrayList<EditText>();
            list_first29.add(editText29);
            list_first29.add(editText18);
            list_first29.add(editText25);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_all_editText, hint_textView, hintmessage9, activity){});

        //case30
        List<EditText> list_first30 = new ArrayList<EditText>();
            list_first30.add(editText30);
            list_first30.add(editText34);
            list_first30.add(editText40);
            list_first30.add(editText20);
            list_first30.add(editText26);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_all_editText, hint_textView, hintmessage10, activity){});

        //case31
        List<EditText> list_first31 = new ArrayList<EditText>();
            list_first31.add(editText31);
            list_first31.add(editText36);
            list_first31.add(editText41);
            list_first31.add(editText22);
            list_first31.add(editText27);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_all_editText, hint_textView, hintmessage11, activity){});

        //case34
        List<EditText> list_first34 = new ArrayList<EditText>();
            // Cell 34 is inside the down word that starts at 20 and the across word that starts at
            // 33, with hints 10 and 12.
            list_first34.add(editText34);
            list_first34.add(editText40);
            list_first34.add(editText20);
            list_first34.add(editText26);
            list_first34.add(editText30);
        List<EditText> list_second34 = new ArrayList<EditText>();//中央用のパターン
            list_second34.add(editText34);
            list_second34.add(editText35);
            list_second34.add(editText36);
            list_second34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_second34, list_all_editText, hint_textView, hintmessage10, hintmessage12, activity){});
        editText34.setOnClickListener(new customClickListener(list_first34, list_second34, hint_textView, hintmessage10, hintmessage12, activity){});

        //case35
        List<EditText> list_first35 = new ArrayList<EditText>();
            list_first35.add(editText35);
            list_first35.add(editText36);
            list_first35.add(editText33);
            list_first35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText, hint_textView, hintmessage12, activity){});

        //case36
        List<EditText> list_first36 = new ArrayList<EditText>();
            list_first36.add(editText36);
            list_first36.add(editText41);
            list_first36.add(editText22);
            list_first36.add(editText27);
            list_first36.add(editText31);
        List<EditText> list_second36 = new ArrayList<EditText>();//中央用のパターン
            list_second36.add(editText36);
            list_second36.add(editText33);
            list_second36.add(editText34);
            list_second36.add(editText35);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_second36, list_all_editText, hint_textView, hintmessage11, hintmessage12, activity){});
        editText36.setOnClickListener(new customClickListener(list_first36, list_second36, hint_textView, hintmessage11, hintmessage12, activity){});

        //case37
        List<EditText> list_first37 = new ArrayList<EditText>();
            // Cell 37 ends the down word that starts at 16 and begins the across word 37, 38, 39.
            // Hint 7 goes with the first list and hint 13 with the second.
            list_first37.add(editText37);
            list_first37.add(editText16);
            list_first37.add(editText24);
            list_first37.add(editText28);
            list_first37.add(editText32);
        List<EditText> list_second37 = new ArrayList<EditText>();//中央用のパターン
            list_second37.add(editText37);
            list_second37.add(editText38);
            list_second37.add(editText39);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_second37, list_all_editText, hint_textView, hintmessage7, hintmessage13, activity){});
        editText37.setOnClickListener(new customClickListener(list_first37, list_second37, hint_textView, hintmessage7, hintmessage13, activity){});

        //case32
        List<EditText> list_first32 = new ArrayList<EditText>();
            list_first32.add(editText32);
            list_first32.add(editText37);
            list_first32.add(editText16);
            list_first32.add(editText24);
            list_first32.add(editText28);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_all_editText, hint_textView, hintmessage7, activity){});

        //case27
        List<EditText> list_first27 = new ArrayList<EditText>();
            // Cell 27 is only in the down word 22, 27, 31, 36, 41, listed from 27, with hint 11.
            list_first27.add(editText27);
            list_first27.add(editText31);
            list_first27.add(editText36);
            list_first27.add(editText41);
            list_first27.add(editText22);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_all_editText, hint_textView, hintmessage11, activity){});

        //addTextChangedListener ここから
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        // Every cell, editText1 included, gets its own Check_Answer watcher built from the same
        // cell list, answer table, progress view, activity and root view. A change in any cell
        // therefore triggers a watcher that has the whole grid at hand.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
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
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});

        //next_focus
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText7, activity) {});
        // Next_focus_item watchers are added after the Check_Answer ones, so on each cell the
        // checking watcher is registered first. The two-cell form names the cell and the following
        // cell of its word; here cell 2 is followed by cell 9 in the down word 2, 9, 13, 19.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText9, activity) {});
        // For a cell in two words a third cell is passed. The first is the next cell down and the
        // second the next cell across, here 10 and 4.
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText10, editText4, activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {});
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText11, activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7, activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText9, activity) {});
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText17, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText19, activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText21, activity) {});
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText12, editText8, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText14, activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText23, activity) {});
        // Same pattern for cell 20: 26 is next in its down word and 21 is next in the across word.
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText26, editText21, activity) {});
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText13, activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText24, editText17, activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText18, activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText25, editText19, activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText20, activity) {});
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText22, activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText27, editText23, activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText28, activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText29, activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText30, activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText31, activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText32, activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText34, activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText36, activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText37, activity) {});
        // Cell 33 is only in an across word, so its single follow-on is 34.
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText40, editText35, activity) {});
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText41, activity) {});
        // Cell 37 gets only 38, the next cell of the across word it begins, because it is the last
        // cell of its down word.
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {});
        // Cells 23, 29, 39, 40 and 41 are the last cell of every word they belong to, and none of
        // them gets a Next_focus_item watcher.
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39, activity) {});
        //ここまで


        //carry over what you entered on the screen that you do not press "back" or "BACK" button
        if (all_enteredText_before.length() != 0) {
            // Puts back the letters saved in onPause. The string needs at least one character per
            // cell, since charAt(i) is read for every index of list_all_editText. onPause writes
            // exactly one character per cell as long as each cell holds at most one character.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // "0" marks an empty cell in the saved string. Answers are letters only, so the
                // marker cannot clash with a typed answer. For example, a string starting "L0P"
                // gives cell 1 L, cell 2 empty and cell 3 P.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    // Both branches reset the background to white and clear focus after setText,
                    // because setText runs the watchers registered above. This undoes any
                    // background or focus change they may have made for the restored letter.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // Main keyboard buttons 1 to 9. button_1 gets no touch listener here; it only shows a
        // letter while another key's slide points at it.
        final Button button_1 = (Button) view.findViewById(R.id.button1);
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);

        // Extra buttons beside keys 2, 3, 4, 7 and 9 that show one more target letter during a
        // slide. The ones for keys 2, 3, 4 and 7 are shown on DOWN and hidden again after the
        // gesture. button_9_1's visibility is not changed on DOWN or UP, and it reads DELETE when
        // the keyboard is idle.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);


        // Key 2 types A for a tap or short slide, B for a slide more than 100 pixels left, and C
        // for a slide more than 100 pixels up. DOWN records the origin and shows those letters on
        // the buttons the slide would reach, MOVE highlights the current target, and UP resets the
        // keyboard and types the chosen letter.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction() is compared without masking. Extra-finger pointer events carry a
                // pointer index in their action value and match none of these cases, so they pass
                // through without effect.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        // The origin goes into the shared fields. Every later MOVE, UP and CANCEL
                        // of this gesture compares against these values.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        // Marks the pressed key with the touched border drawable.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Relabels the targets with the letter each direction produces: this key
                        // shows A, button_1 shows B for a left slide, and button_2_1 shows C for
                        // an up slide.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Each main key that is neither this key nor a target is painted with the
                        // concealed colour, which replaces its border drawable. UP and CANCEL put
                        // the border drawables back with setBackground.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        // MOVE only changes highlights; nothing is typed until the finger lifts.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, so a slide that is both far left and far up
                        // counts as left. With origin (150, 120) and finger at (30, 10), 150 - 100
                        // = 50 > 30, so B's button lights even though 120 - 100 = 20 > 10 also
                        // holds.
                        if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            // For an up slide, C's extra button is highlighted and the other two
                            // candidates go back to the normal border.
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else {
                            Log.d("test", "中央(move)");

                            // If the finger has not passed 100 pixels left or up of the origin,
                            // including any slide right or down, the key counts as centre and its
                            // own letter stays highlighted.
                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        // The release position decides the letter. It is tested in the same order
                        // and with the same margins as MOVE, so the letter typed matches the last
                        // highlight when the final MOVE and UP positions agree.
                        currentX = event.getX();
                        currentY = event.getY();

                        // Resets the pressed key and both targets to the normal border before
                        // typing.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Labels go back to their idle text: the key reads ABC, button_1 and
                        // button_2_1 become blank, and the extra button is hidden.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        // Restores the border drawable on the keys that DOWN painted with the
                        // concealed colour.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // With origin x = 150, a release at x = 45 gives 50 > 45, which is a left
                        // slide, so B is typed. A release at x = 60 fails that test; then C is
                        // typed if the release is more than 100 pixels above the origin, and A
                        // otherwise.
                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            // DEL is sent first so the focused cell loses the character before the
                            // cursor. The new letter then replaces an existing one instead of
                            // being added as a second character.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The two-argument constructor takes no meta state. This constructor
                            // passes repeat 1 and the shift meta state, so the letter arrives as
                            // uppercase to match all_answer. Only ACTION_DOWN is dispatched, and
                            // no matching ACTION_UP is sent.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // A tap with no slide ends here, and so do slides right or down of any
                            // length, since this key has no right or down target.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // For this key a cancelled gesture only resets the labels and backgrounds and
                    // logs the direction. No key event is dispatched, so the cell keeps its letter.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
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

                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                        break;

                }
                // Returning true consumes the event, so the button's own click and press handling
                // do not run and the rest of the gesture keeps coming to this listener.
                return true;
            }
        });

        // Key 3 uses the same scheme with D in the centre, E on a left slide and F on an up slide.
        // Its left target is button_2, the ABC key, which reads E during the gesture and is set
        // back to ABC afterwards.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        // A new DOWN overwrites whatever origin an earlier gesture on another key
                        // left in the shared fields.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 is used as the left target and shows E, and button_3_1 appears
                        // as the F target.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        // button_2 is not concealed because it is a target; the other six main
                        // keys are.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Same left-before-up order and 100-pixel margins as key 2.
                        if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3.setText("DEF");
                        // button_2 has to get its ABC label back because DOWN relabelled it E.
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

                        // With origin (80, 90) and release (70, -30), 80 - 100 = -20 is not
                        // greater than 70, but 90 - 100 = -10 > -30, so F is typed. Coordinates
                        // are relative to this key, so a release above it gives a negative y.
                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // On this key a cancelled gesture resets the keyboard and then still types the
                    // letter for the cancel position, just as a release does.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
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

                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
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

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4_1 and button_1 are both targets, so neither is concealed below.
                        // button_4_1 is made visible only for this gesture.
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

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A left slide lights button_4_1, the H target.
                        if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            // An up slide lights button_1, which DOWN labelled I.
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setText("GHI");
                        // button_1 goes back to blank, as after key 2, and button_4_1 is blanked
                        // and hidden.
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

                        // With origin x = 200 and release x = 90, 100 > 90, so H is typed whatever
                        // the vertical position.
                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // A cancel here resets the labels and types by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
                        currentX = event.getX();
                        currentY = event.getY();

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

                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key 5 types J in the centre, K on a left slide and L on an up slide, using button_4 and
        // button_2 as targets. It has no extra button, so nothing is shown or hidden.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4 and button_2 show K and L during the gesture and stay
                        // unconcealed; the six other main keys are concealed.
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

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A left slide highlights button_4 (K) and an up slide highlights button_2
                        // (L).
                        if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // All three labels are restored, since DOWN overwrote GHI and ABC on the
                        // target keys.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // With origin (60, 150) and release (55, 20), x moved only 5 pixels left,
                        // but 150 - 100 = 50 > 20, so L is typed.
                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // A cancel resets the labels and types exactly as a release does.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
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

                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key 6 types M in the centre, N through button_5 on a left slide and O through button_3
        // on an up slide. Like key 5 it has no extra button.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 are borrowed as targets for N and O and stay
                        // unconcealed.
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

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A left slide highlights button_5 (N) and an up slide highlights button_3
                        // (O).
                        if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores MNO, JKL and DEF, the three labels DOWN changed.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // With origin x = 130 and release x = 10, 30 > 10, so N is typed even if
                        // the finger also ended far above the origin, because left is checked
                        // first.
                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // The cancel path types by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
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

                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key 7 has four outcomes: P in the centre, Q on a left slide (button_7_1), R on an up
        // slide (button_4) and S on a right slide (button_8).
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Three targets are relabelled and the extra button is shown. button_4 and
                        // button_8 stay unconcealed because they are targets.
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

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is tested first, then left, then up. The right test mirrors the
                        // left one: the finger must be more than 100 pixels right of the origin.
                        if (firstTouchX + 100 < currentX_moving) { //右側をスライド
                            Log.d("test", "右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchX - 100 > currentX_moving)) { //左側をスライド
                            // A left slide highlights button_7_1 (Q).
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // An up slide highlights button_4 (R).
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores PQRS, GHI and TUV, then blanks and hides button_7_1.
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

                        // With origin (50, 100) and release (170, -20), 50 + 100 = 150 < 170, so S
                        // is typed. The up test is never reached even though the finger is also
                        // 120 pixels higher.
                        if (firstTouchX + 100 < currentX) { //右側をスライド
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // A cancel resets the labels and then types by the same four-way rules.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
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

                        if (firstTouchX + 100 < currentX) { //右側をスライド
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key 8 types T in the centre, U through button_7 on a left slide and V through button_5
        // on an up slide. It has no right target and no extra button.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7 and button_5 are borrowed to show U and V and stay unconcealed.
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

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A left slide highlights button_7 (U) and an up slide highlights button_5
                        // (V).
                        if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores TUV, PQRS and JKL, the labels DOWN changed.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // With origin (100, 100) and release (10, 5), 0 > 10 and 0 > 5 both fail,
                        // so T is typed even though the finger moved 90 and 95 pixels. Each margin
                        // has to be passed, not just approached.
                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    // A cancel types by the same rules as a release.
                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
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

                        if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key 9 types W in the centre, X through button_8 on a left slide, Y through button_6 on
        // an up slide, and Z on a right slide towards button_9_1, the button that reads DELETE
        // when idle.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: //ACTION_DOWN=0

                        // ACTION_DOWN starts a new gesture and replaces the origin left by any
                        // earlier key.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 is relabelled Z for the gesture. Its visibility is not
                        // touched here, unlike the other extra buttons.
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

                    case MotionEvent.ACTION_MOVE: //ACTION_MOVE=2
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is tested before left and up, as on key 7.
                        if (firstTouchX + 100 < currentX_moving) { //右側をスライド
                            Log.d("test", "右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX - 100 > currentX_moving) { //左側をスライド
                            Log.d("test", "左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) { //上側をスライド
                            Log.d("test", "上(move)");
                            Log.d("test",String.valueOf(currentY_moving));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");

                            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }


                        break;

                    case MotionEvent.ACTION_UP: //ACTION_UP=1
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 gets its DELETE label back.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // All events of a gesture go to the key that took its DOWN, so a slide
                        // right onto button_9_1 still ends here and types Z instead of reaching
                        // the DELETE listener. With origin x = 40 and release x = 160, 140 < 160,
                        // so Z is typed.
                        if (firstTouchX + 100 < currentX) { //右側をスライド
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL: //ACTION_CANCEL=3
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // As on release, button_9_1 is labelled "DELETE" and left visible.
                        button_9_1.setText("DELETE");
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // After the labels are reset, the cancel path types by the same rules as a
                        // release.
                        if (firstTouchX + 100 < currentX) { //右側をスライド
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) { //左側をスライド
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) { //上側をスライド
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        /*------------　DELETE用 ----------------*/
        button_9_1.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN is only logged. The delete is sent on UP, so each tap on this button sends
                // one DEL to the focused cell.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch", "Touch Down");
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false lets the button's own touch handling run too. A clickable Button
                // claims the gesture itself, so the UP still reaches this listener.
                return false;
            }
        });


        // The framework attaches this root; the same object is kept in the view field.
        return view;
    }

    @Override
    public void onResume() {
        // The back sound is loaded on every resume, before super.onResume(), so soundId_back is
        // set before the back button can be pressed on the resumed screen.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Saves in two steps: the cell letters go to the private file that onCreate reads next
        // time, and the progress goes to shared preferences.
        super.onPause();

        // Builds one character per cell in list order, with "0" for an empty cell. Cells holding
        // L, nothing, P and nothing else give "L0P" followed by 38 zeros.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list_all_editText.size(); i++) {
            // A cell's whole text is appended, and the restore reads by index, so each cell must
            // hold at most one character for later positions to line up.
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();


        //keep what you entered on the screen that you do not press "back" or "BACK" button
        try {
            // MODE_PRIVATE replaces earlier contents, so the file holds only the newest string.
            // Write errors are only printed.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_33_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The progress is read back from the view's text rather than recomputed from the cells.
        String percentage_text = percentage_textView.getText().toString();

        //keep percentage rate
        if (percentage_text.equals("CLEARED")) {

            // Both branches write to the same preferences file, keyed by lesson number, and store
            // the value as a string.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // A CLEARED text is stored as "100".
            e.putString(String.valueOf(lesson_num),"100");

            // commit() writes synchronously before onPause returns; its boolean result is not
            // checked.
            e.commit();

        } else {

            int index = percentage_text.indexOf("%");
            // Everything before the first % is saved: "45%" gives index 2 and the value "45". With
            // no % in the text, indexOf returns -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();

            // Stored under the same key "33" as the CLEARED branch, so the latest visit's value
            // replaces any earlier one, including a stored "100".
            e.putString(String.valueOf(lesson_num), percentage_number);

            e.commit();

            Log.d("rate", percentage_number);

        }

    }


}

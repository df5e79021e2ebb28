/*
 * Runs the lesson 10 crossword: 27 one-letter EditText cells filled from an on-screen keypad.
 * onCreate reads the letters left on the last visit from a private file, and onCreateView wires
 * focus, hint, scoring and focus-advance listeners to the cells before putting those letters back
 * with setText, so the scorers see them. Each keypad button turns a press, drag and release into a
 * delete plus one capital letter sent to the focused cell, judged by how far the finger ended from
 * where it went down. onPause saves the cells and the shown percentage, so it needs the views
 * onCreateView built.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
 * State here is shared across lifecycle callbacks and listeners: the cell list, activity and
 * percentage view set in onCreateView are read again in onPause, and the touch fields are written
 * by whichever keypad listener handles the current gesture. Only one gesture's coordinates are
 * held at a time, so a new ACTION_DOWN on any key overwrites the start point of the previous one.
 */
public class Fragment_Lesson_10 extends Fragment {

    /**
     * The grid as onPause saves it: one character per cell in list order, with "0" standing for an
     * empty cell. For example, a grid where only cells 1, 2 and 4 hold C, A and E becomes "CA0E"
     * followed by 23 zeros, 27 characters in all.
     */
    private String all_enteredText_now;
    /**
     * Text read from the save file in onCreate, or "" when nothing was read. onCreateView restores
     * cells only when this is non-empty, and then reads one character per cell at the same index
     * as list_all_editText.
     */
    private String all_enteredText_before;
    /**
     * All 27 cells in grid-number order, so index i holds editText(i+1). The same index picks that
     * cell's letter in all_answer and its character in the saved string, and this list is handed
     * to every scorer and focus listener as the whole grid.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Root of the inflated layout; besides being returned to the framework it is passed to every
     * Check_Answer watcher.
     */
    private View view;
    /**
     * Captured in onCreateView and used by onPause to open the save file, so the file is written
     * through the activity the grid was built in.
     */
    private Activity activity;
    /**
     * Lesson number used as the preference key when onPause stores the percentage; the save file
     * name spells out the same number in its own string.
     */
    private int lesson_num    = 10;
    /**
     * Sound id returned by Music_Assets.loadSound; it is refreshed on every onResume and passed to
     * Music_Assets.playSound when the back button is tapped.
     */
    private int soundId_back;
    /**
     * Score display. The initial Checkanswer_afterLoad call and every Check_Answer watcher receive
     * it, and onPause parses its text back into the stored percentage, so its text has to be
     * either "CLEARED" or a number followed by "%".
     */
    private TextView percentage_textView;
    /**
     * Where the current keypad gesture went down, in the touched button's own coordinates. Every
     * key listener sets both start fields on ACTION_DOWN and later compares positions against them
     * with a 100-pixel margin.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Release or cancel position of the current gesture; together with the start point it selects
     * which letter is typed.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest drag position. It is used only while the finger moves, to highlight the button whose
     * letter a release at that point would type; nothing is typed from it.
     */
    private float currentX_moving;
    private float currentY_moving;
    private GridLayout mainGridLayout;

    /**
     * No-argument constructor, which the framework needs to recreate the fragment; all setup
     * happens in the lifecycle methods.
     */
    public Fragment_Lesson_10() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty argument Bundle. onCreate tests getArguments but reads
     * nothing from it, so everything the screen shows comes from the layout, the resources and the
     * save file.
     */
    public static Fragment_Lesson_10 newInstance() {
        Fragment_Lesson_10 fragment = new Fragment_Lesson_10();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView and loads the previous answers, so the restore step there has them
     * ready. On a first visit no file exists yet; FileNotFoundException is then logged and the
     * buffer stays empty, which the check below turns into a fresh grid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument Bundle from newInstance carries no keys, so there is nothing to read here.
        if (getArguments() != null) {
        }

        //読み込み
        StringBuffer buf = new StringBuffer();
        // The file lives in the activity's private file store, the same place onPause writes it
        // with MODE_PRIVATE, and its name fixes it to this lesson.
        try {
            // The reader uses the platform default charset, matching the OutputStreamWriter that
            // onPause writes with.
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_10_entered_answer.dat")));
            // readLine drops line breaks and the pieces are appended with nothing between them.
            // onPause writes the grid as one unbroken string, so normally a single line comes
            // back; ready() stops the loop once no buffered input remains.
            while (br.ready()){
                buf.append(br.readLine());
            }
            // Closing is skipped if a read throws, since the catch blocks only log.
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, from a missing or empty file, becomes "" rather than null, so the
        // length check in onCreateView never meets null and simply skips restoring.
        if(buf.toString().length()!=0){
            Log.d("test", "2nd");
            all_enteredText_before = buf.toString();
        }else{
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the grid, keypad and listeners. Order matters: the initial Checkanswer_afterLoad runs
     * on the cells as the layout inflates them, then scoring and focus-advance watchers are
     * attached, and only after that are saved letters written, so each restored setText triggers
     * those watchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_10, container, false);

        // Cells are looked up by the ids editText1 to editText27; the number in each variable name
        // is the grid number used by the word lists, the answer array and the save string below.
        EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        final EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        final EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        final EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        final EditText editText5 = (EditText) view.findViewById(R.id.editText5);
        final EditText editText6 = (EditText) view.findViewById(R.id.editText6);
        EditText editText7 = (EditText) view.findViewById(R.id.editText7);
        final EditText editText8 = (EditText) view.findViewById(R.id.editText8);
        final EditText editText9 = (EditText) view.findViewById(R.id.editText9);
        EditText editText10 = (EditText) view.findViewById(R.id.editText10);
        EditText editText11 = (EditText) view.findViewById(R.id.editText11);
        final EditText editText12 = (EditText) view.findViewById(R.id.editText12);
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
        // TYPE_NULL tells input methods the cells carry no editable text type, so they are not
        // used for normal keyboard text entry; letters here come from key events the keypad
        // listeners dispatch to the activity.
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

        // One hint area for the whole grid; every focus and click listener receives this same view
        // along with the hint text for its own words.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Stored in a field rather than a local because onPause reads its text to store the
        // percentage.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // Leaves the lesson and returns to the selection list.
        final Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the sound loaded in onResume; soundId_back is only ever set there.
                Music_Assets.playSound(soundId_back);

                // A new selection-list fragment is built on every tap; no earlier instance is
                // reused.
                Fragment_lesson_selection_list mainfragment_fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager2 = getFragmentManager();
                FragmentTransaction ft2 = manager2.beginTransaction();
                // replace removes this fragment from R.id.fragment_content, which drives it
                // through onPause, so answers and percentage are saved on the way out. Nothing is
                // added to the back stack.
                ft2.replace(R.id.fragment_content, mainfragment_fragment);
                ft2.commit();
            }
        });

        // Held in a field so onPause can still open the save file through it and so every listener
        // gets the same activity.
        activity = getActivity();

        // Fixed order, editText1 at index 0 through editText27 at index 26. The save format, the
        // restore loop and the answer array all rely on it, so reordering these adds would shift
        // every saved letter and every answer onto the wrong cell.
        list_all_editText = new ArrayList<>();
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

        //解答の配列を作成
        final String[] all_answer = new String[27];
        // One capital letter per cell, in the same order as list_all_editText. Read along the word
        // lists below they spell the answers: cells 1, 2, 3, 4 give C, A, S, E and cells 3, 5, 8,
        // 13 give S, T, O, P, so cell 3 must hold S for both words.
        all_answer[0] = "C";
        all_answer[1] = "A";
        all_answer[2] = "S";
        all_answer[3] = "E";
        all_answer[4] = "T";
        all_answer[5] = "B";
        all_answer[6] = "B";
        all_answer[7] = "O";
        all_answer[8] = "I";
        all_answer[9] = "L";
        all_answer[10] = "M";
        all_answer[11] = "A";
        all_answer[12] = "P";
        all_answer[13] = "U";
        all_answer[14] = "P";
        all_answer[15] = "A";
        all_answer[16] = "N";
        all_answer[17] = "S";
        all_answer[18] = "E";
        all_answer[19] = "E";
        all_answer[20] = "K";
        all_answer[21] = "K";
        all_answer[22] = "M";
        all_answer[23] = "E";
        all_answer[24] = "R";
        all_answer[25] = "R";
        // Last entry, the end of M, E, R, R, Y in cells 23 to 27. Once the array is complete it
        // goes to Checkanswer_afterLoad with the cells and the percentage view, which checks the
        // grid once before any saved letters are put back.
        all_answer[26] = "Y";

        //初期の成功数を取得
        new Checkanswer_afterLoad(
                list_all_editText,
                all_answer,
                percentage_textView,
                activity
        ).check();

        //ヒントメッセージ
        final String hintmessage1 = getResources().getString(R.string.hint_10_1);
        // Each hint is fetched once and shared by every cell of its word. The pairs are:
        // hintmessage1 cells 1-4, hintmessage2 cells 3, 5, 8, 13, hintmessage3 cells 6, 10, 14,
        // 19, hintmessage4 cells 7, 12, 17, hintmessage5 cells 7-10, hintmessage6 cells 11, 16,
        // 21, 24, hintmessage7 cells 11-13, hintmessage9 cells 15-17, hintmessage10 cells 18, 22,
        // 27, hintmessage11 cells 18-20, hintmessage12 cells 23-27.
        final String hintmessage2 = getResources().getString(R.string.hint_10_2);
        final String hintmessage3 = getResources().getString(R.string.hint_10_3);
        final String hintmessage4 = getResources().getString(R.string.hint_10_4);
        final String hintmessage5 = getResources().getString(R.string.hint_10_5);
        final String hintmessage6 = getResources().getString(R.string.hint_10_6);
        final String hintmessage7 = getResources().getString(R.string.hint_10_7);
        final String hintmessage9 = getResources().getString(R.string.hint_10_9);
        final String hintmessage10 = getResources().getString(R.string.hint_10_10);
        final String hintmessage11 = getResources().getString(R.string.hint_10_11);
        final String hintmessage12 = getResources().getString(R.string.hint_10_12);

        //リスナーをセットする
        List<EditText> list_first1 = new ArrayList<>();
        // Word lists start at the cell that owns the listener and then run through the rest of
        // that word, wrapping round; cell 1's list is simply C, A, S, E in order.
        // customFocusChangeListener receives this word, the whole grid, the shared hint view and
        // the word's hint.
        list_first1.add(editText1);
        list_first1.add(editText2);
        list_first1.add(editText3);
        list_first1.add(editText4);
        // The empty braces create an anonymous subclass with no overrides, so it behaves exactly
        // like customFocusChangeListener; every listener below is created the same way.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText, hint_textView, hintmessage1, activity) { });
        List<EditText> list_first2 = new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText1);
        // Cell 2's copy of the same word, rotated to start at cell 2: 2, 3, 4, 1.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage1, activity) { });
        List<EditText> list_first3 = new ArrayList<>();
        // Cell 3 sits in two words, so it gets two lists. This first one is S, T, O, P through
        // cells 3, 5, 8 and 13, already starting at 3.
        list_first3.add(editText3);list_first3.add(editText5);list_first3.add(editText8);list_first3.add(editText13);
        List<EditText> list_second3 = new ArrayList<>();
        // The cells 1-4 word rotated to start at cell 3: 3, 4, 1, 2.
        list_second3.add(editText3);list_second3.add(editText4);list_second3.add(editText1);list_second3.add(editText2);
        // The two-list constructor pairs list_first3 with hintmessage2 and list_second3 with
        // hintmessage1; swapping either pair would put one word's hint beside another word's
        // cells.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3, list_all_editText, hint_textView, hintmessage2, hintmessage1, activity) { });
        // Crossing cells also get a click listener with the same lists and messages. For a view
        // focusable in touch mode, the tap that gives it focus is not reported as a click, while
        // later taps on the already focused cell are, so the two listeners between them see both
        // kinds of tap.
        editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage2, hintmessage1, activity) { });
        List<EditText> list_first4 = new ArrayList<>();
        list_first4.add(editText4);list_first4.add(editText1);list_first4.add(editText2);list_first4.add(editText3);
        // Cell 4 ends C, A, S, E and belongs to no other word here, so it gets the single-list
        // listener.
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage1, activity) { });

        List<EditText> list_first7 = new ArrayList<>();
        // Cell 7 starts two words: B, A, N in cells 7, 12, 17 (hintmessage4) and B, O, I, L in
        // cells 7 to 10 (hintmessage5).
        list_first7.add(editText7);list_first7.add(editText12);list_first7.add(editText17);
        List<EditText> list_second7 = new ArrayList<>();
        list_second7.add(editText7);list_second7.add(editText8);list_second7.add(editText9);list_second7.add(editText10);
        // First list goes with the first message and second with second, as for cell 3.
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_second7, list_all_editText, hint_textView, hintmessage4, hintmessage5, activity) { });
        editText7.setOnClickListener(new customClickListener(list_first7, list_second7, hint_textView, hintmessage4, hintmessage5, activity) { });
        List<EditText> list_first14 = new ArrayList<>();
        // Cell 14 is only in B, L, U, E (cells 6, 10, 14, 19), rotated here to start at 14, so it
        // gets the single-list listener with hintmessage3.
        list_first14.add(editText14);list_first14.add(editText19);list_first14.add(editText6);list_first14.add(editText10);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage3, activity) { });

        List<EditText> list_first18 = new ArrayList<>();
        // Cell 18 starts two words: S, K, Y in cells 18, 22, 27 (hintmessage10) and S, E, E in
        // cells 18 to 20 (hintmessage11).
        list_first18.add(editText18);list_first18.add(editText22);list_first18.add(editText27);
        List<EditText> list_second18 = new ArrayList<>();
        list_second18.add(editText18);list_second18.add(editText19);list_second18.add(editText20);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) { });
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage10, hintmessage11, activity) { });
        List<EditText> list_first19 = new ArrayList<>();
        // Cell 19 ends B, L, U, E and is the middle of S, E, E, so both of its lists are rotations
        // beginning at 19.
        list_first19.add(editText19);list_first19.add(editText6);list_first19.add(editText10);list_first19.add(editText14);
        List<EditText> list_second19 = new ArrayList<>();
        list_second19.add(editText19);list_second19.add(editText20);list_second19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19, list_all_editText, hint_textView, hintmessage3, hintmessage11, activity) { });
        editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage3, hintmessage11, activity) { });
        List<EditText> list_first20 = new ArrayList<>();
        list_first20.add(editText20);list_first20.add(editText18);list_first20.add(editText19);
        // Cell 20 ends only the cells 18-20 word; its list runs 20, 18, 19.
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_all_editText, hint_textView, hintmessage11, activity) { });

        List<EditText> list_first21 = new ArrayList<>();
        // Cell 21 belongs only to M, A, K, E in cells 11, 16, 21, 24, with hintmessage6.
        list_first21.add(editText21);list_first21.add(editText24);list_first21.add(editText11);list_first21.add(editText16);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText, hint_textView, hintmessage6, activity) { });
        List<EditText> list_first22 = new ArrayList<>();
        // Cell 22 is the middle of S, K, Y, rotated to 22, 27, 18.
        list_first22.add(editText22);list_first22.add(editText27);list_first22.add(editText18);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText, hint_textView, hintmessage10, activity) { });

        List<EditText> list_first5 = new ArrayList<>();
        // Cell 5 lies only on the cells 3, 5, 8, 13 word, rotated to 5, 8, 13, 3.
        list_first5.add(editText5);list_first5.add(editText8);list_first5.add(editText13);list_first5.add(editText3);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage2, activity) { });

        List<EditText> list_first11 = new ArrayList<>();
        // Cell 11 starts M, A, K, E (cells 11, 16, 21, 24, hintmessage6) and M, A, P (cells 11 to
        // 13, hintmessage7).
        list_first11.add(editText11);list_first11.add(editText16);list_first11.add(editText21);list_first11.add(editText24);
        List<EditText> list_second11 = new ArrayList<>();
        list_second11.add(editText11);list_second11.add(editText12);list_second11.add(editText13);
        // Both words start with M here, so whichever word a hint shows, cell 11 holds the same
        // letter.
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11, list_all_editText, hint_textView, hintmessage6, hintmessage7, activity) { });
        editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage6, hintmessage7, activity) { });
        List<EditText> list_first6 = new ArrayList<>();
        // Cell 6 starts B, L, U, E and lies in no other word.
        list_first6.add(editText6);list_first6.add(editText10);list_first6.add(editText14);list_first6.add(editText19);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage3, activity) { });

        List<EditText> list_first12 = new ArrayList<>();
        // Cell 12 is the middle of both B, A, N and M, A, P, so each list is rotated to begin at
        // 12: 12, 17, 7 and 12, 13, 11.
        list_first12.add(editText12);list_first12.add(editText17);list_first12.add(editText7);
        List<EditText> list_second12 = new ArrayList<>();
        list_second12.add(editText12);list_second12.add(editText13);list_second12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_second12, list_all_editText, hint_textView, hintmessage4, hintmessage7, activity) { });
        editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView, hintmessage4, hintmessage7, activity) { });

        List<EditText> list_first13 = new ArrayList<>();
        // Cell 13 ends both S, T, O, P and M, A, P on the letter P, so it carries hintmessage2 and
        // hintmessage7.
        list_first13.add(editText13);list_first13.add(editText3);list_first13.add(editText5);list_first13.add(editText8);
        List<EditText> list_second13 = new ArrayList<>();
        list_second13.add(editText13);list_second13.add(editText11);list_second13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_second13, list_all_editText, hint_textView, hintmessage2, hintmessage7, activity) { });
        editText13.setOnClickListener(new customClickListener(list_first13, list_second13, hint_textView, hintmessage2, hintmessage7, activity) { });
        List<EditText> list_first8 = new ArrayList<>();
        // Cell 8 is where the cells 3-13 word meets the cells 7-10 word on the letter O; its lists
        // use hintmessage2 and hintmessage5.
        list_first8.add(editText8);list_first8.add(editText13);list_first8.add(editText3);list_first8.add(editText5);
        List<EditText> list_second8 = new ArrayList<>();
        list_second8.add(editText8);list_second8.add(editText9);list_second8.add(editText10);list_second8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_second8, list_all_editText, hint_textView, hintmessage2, hintmessage5, activity) { });
        editText8.setOnClickListener(new customClickListener(list_first8, list_second8, hint_textView, hintmessage2, hintmessage5, activity) { });
        List<EditText> list_first9 = new ArrayList<>();
        // Cell 9 lies only on B, O, I, L, rotated to 9, 10, 7, 8.
        list_first9.add(editText9);list_first9.add(editText10);list_first9.add(editText7);list_first9.add(editText8);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_all_editText, hint_textView, hintmessage5, activity) { });

        List<EditText> list_first10 = new ArrayList<>();
        // Cell 10 ends B, O, I, L and is the second letter of B, L, U, E, both being L.
        list_first10.add(editText10);list_first10.add(editText14);list_first10.add(editText19);list_first10.add(editText6);
        List<EditText> list_second10 = new ArrayList<>();
        list_second10.add(editText10);list_second10.add(editText7);list_second10.add(editText8);list_second10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_second10, list_all_editText, hint_textView, hintmessage3, hintmessage5, activity) { });
        editText10.setOnClickListener(new customClickListener(list_first10, list_second10, hint_textView, hintmessage3, hintmessage5, activity) { });

        List<EditText> list_first15 = new ArrayList<>();
        // Cell 15 starts P, A, N in cells 15 to 17 with hintmessage9 and crosses no other word.
        list_first15.add(editText15);list_first15.add(editText16);list_first15.add(editText17);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage9, activity) { });

        List<EditText> list_first25 = new ArrayList<>();
        // Cells 23 to 27 spell M, E, R, R, Y. Cells 23, 25 and 26 are in this word only and use
        // single-list listeners with hintmessage12; cell 25's list is 25, 26, 27, 23, 24.
        list_first25.add(editText25);list_first25.add(editText26);list_first25.add(editText27);list_first25.add(editText23);list_first25.add(editText24);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText, hint_textView, hintmessage12, activity) { });
        List<EditText> list_first26 = new ArrayList<>();
        // Cell 26's rotation of the same word: 26, 27, 23, 24, 25.
        list_first26.add(editText26);list_first26.add(editText27);list_first26.add(editText23);list_first26.add(editText24);list_first26.add(editText25);
        List<EditText> list_second26 = new ArrayList<>();
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText, hint_textView, hintmessage12, activity) { });

        List<EditText> list_first16 = new ArrayList<>();
        // Cell 16 joins M, A, K, E (hintmessage6) and P, A, N (hintmessage9) on the letter A.
        list_first16.add(editText16);list_first16.add(editText21);list_first16.add(editText24);list_first16.add(editText11);
        List<EditText> list_second16 = new ArrayList<>();
        list_second16.add(editText16);list_second16.add(editText17);list_second16.add(editText15);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16, list_all_editText, hint_textView, hintmessage6, hintmessage9, activity) { });
        editText16.setOnClickListener(new customClickListener(list_first16, list_second16, hint_textView, hintmessage6, hintmessage9, activity) { });
        List<EditText> list_first17 = new ArrayList<>();
        // Cell 17 ends both B, A, N and P, A, N on the letter N.
        list_first17.add(editText17);list_first17.add(editText7);list_first17.add(editText12);
        List<EditText> list_second17 = new ArrayList<>();
        list_second17.add(editText17);list_second17.add(editText15);list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17, list_all_editText, hint_textView, hintmessage4, hintmessage9, activity) { });
        editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage4, hintmessage9, activity) { });

        List<EditText> list_first23 = new ArrayList<>();
        // Cell 23 starts the five-cell word, so its list is the word in plain order.
        list_first23.add(editText23);list_first23.add(editText24);list_first23.add(editText25);list_first23.add(editText26);list_first23.add(editText27);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_all_editText, hint_textView, hintmessage12, activity) { });
        List<EditText> list_first24 = new ArrayList<>();
        // Cell 24 is where M, A, K, E ends on E and M, E, R, R, Y has its E; the lists carry
        // hintmessage6 and hintmessage12.
        list_first24.add(editText24);list_first24.add(editText11);list_first24.add(editText16);list_first24.add(editText21);
        List<EditText> list_second24 = new ArrayList<>();
        list_second24.add(editText24);list_second24.add(editText25);list_second24.add(editText26);list_second24.add(editText27);list_second24.add(editText23);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24, list_all_editText, hint_textView, hintmessage6, hintmessage12, activity) { });
        editText24.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage6, hintmessage12, activity) { });

        List<EditText> list_first27 = new ArrayList<>();
        // Cell 27 ends both S, K, Y and M, E, R, R, Y on the letter Y; its second list starts at
        // 27 and then names the other four cells of the five-letter word.
        list_first27.add(editText27);list_first27.add(editText18);list_first27.add(editText22);
        List<EditText> list_second27 = new ArrayList<>();
        list_second27.add(editText27);list_second27.add(editText25);list_second27.add(editText26);list_second27.add(editText24);list_second27.add(editText23);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_second27, list_all_editText, hint_textView, hintmessage10, hintmessage12, activity) { });
        editText27.setOnClickListener(new customClickListener(list_first27, list_second27, hint_textView, hintmessage10, hintmessage12, activity) { });

        //check_answer
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        // One Check_Answer per cell, each holding the full cell list, the answer array, the
        // percentage view and the root view, so the watcher on whichever cell changes holds
        // everything needed to rescore the whole grid.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});

        //next_focus_item
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, activity) { });
        // Focus-advance watchers take the current cell and the cell after it in its word; cell 2
        // hands on to cell 3 in C, A, S, E. Cells 4, 13, 17, 20 and 27 end every word they are in
        // and get no watcher here.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity){ });
        // Crossing cells pass two successors, one per word: cell 3 can go on to 4 in C, A, S, E or
        // to 5 in S, T, O, P. How Next_focus_item chooses between them is up to that class.
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, editText5, activity){ });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText8, activity){ });
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText10, activity){ });
        // Cell 8 can continue to 13 in S, T, O, P or to 9 in B, O, I, L.
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText13, editText9, activity){ });
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText16, editText12, activity){ });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText17, editText13, activity){ });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, activity){ });
        // Cell 7 can continue to 12 in B, A, N or to 8 in B, O, I, L.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText12, editText8, activity){ });
        // Cell 10 hands on only to 14: it is the last letter of B, O, I, L but the second of B, L,
        // U, E.
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText14, activity){ });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText16, activity){ });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, activity){ });
        // Cell 16 can continue to 17 in P, A, N or to 21 in M, A, K, E.
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, editText21, activity){ });
        // Cell 18 can continue to 22 in S, K, Y or to 19 in S, E, E.
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText22, editText19, activity){ });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText20, activity){ });
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText24, activity){ });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText27, activity){ });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText24, activity){ });
        // Cell 24 continues only to 25: it ends M, A, K, E but is the second letter of M, E, R, R,
        // Y.
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText25, activity){ });
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText26, activity){ });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText27, activity){ });

        //前回の答えをロード
        if(all_enteredText_before.length()!=0){
            // Restores one cell per saved character in list order, reading charAt(i) for each of
            // the 27 cells, so the saved string needs at least 27 characters. Because the watchers
            // are already attached, each setText here reruns scoring and, where a cell has one,
            // focus advance.
            for(int i=0; i<list_all_editText.size(); i++){
                // "0" marks a cell that was empty when saved and is put back as empty text; for a
                // saved "CA0E..." cell 3 comes back blank while cells 1, 2 and 4 get C, A and E.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    // Both branches finish the same way: white background and focus cleared on
                    // this cell, after its watchers have already reacted to the new text.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        // Keypad buttons. button_2 to button_9 carry letter groups. button_1 and the extras named
        // with a trailing _1 are relabelled only while a neighbouring key is held; button_9_1 also
        // acts as a delete key on its own.
        final Button button_1 = (Button) view.findViewById(R.id.button1);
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
        // button_1 has no touch listener of its own; it only serves as a borrowed label and
        // highlight for keys 2 and 4.
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);


        // Key 2 (A, B, C). Holding shows A on the key, B on button_1 and C on button_2_1. A
        // release more than 100 pixels left of the start types B, more than 100 above it types C,
        // and anything else, including any drag right or down, types A.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared with the single-pointer action codes, so pointer events
                // from a second finger match none of the cases and fall through to the return.
                switch (event.getAction()) {
                    // Starts a gesture: remember the start point, highlight this key and spread
                    // its letters onto the neighbouring buttons.
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        // The touched border stays on the key until a move picks another choice or
                        // the finger lifts.
                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // A plain colour replaces the border drawable on every key not used by
                        // this gesture, dimming it; release and cancel put the normal drawable
                        // back on each of them.
                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_3.setBackgroundColor(concealed);
                        button_4.setBackgroundColor(concealed);
                        button_5.setBackgroundColor(concealed);
                        button_6.setBackgroundColor(concealed);
                        button_7.setBackgroundColor(concealed);
                        button_8.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);

                        break;
                    // Only repaints; nothing is typed until the finger lifts. Left is tested
                    // before up, so a drag that is both more than 100 left and more than 100 up
                    // highlights the left choice, the same way release decides.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Worked example: a start at x = 120 gives a left threshold of 20, so a
                        // drag to x = 15 highlights button_1 (B), while x = 25 with y unchanged
                        // keeps the centre highlighted.
                        if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_1.setBackground(border_touched_sub);
                            // Repainting the other two choices keeps exactly one of the three
                            // highlighted as the finger moves back and forth.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_2_1.setBackground(border_touched_sub);
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            // Centre covers every position that passes neither test, including
                            // drags to the right or downward of any length.
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_2.setBackground(border_touched_sub);
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Ends the gesture: restore every button touched by the press to its resting
                    // look, then type the letter chosen by the release point.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        // The key is reset through v, which is button_2 itself for this listener.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resting labels: this key shows its group again, button_1 and button_2_1
                        // go blank and button_2_1 hides.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        //ﾓﾄﾆ
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Each dimmed key gets its normal drawable back, undoing the colour set on
                        // ACTION_DOWN.
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Same order as during the move. From a start at (120, 90): release at
                        // (15, 95) gives 20 > 15, so B; release at (110, -30) fails the left test
                        // but -10 > -30 holds, so C; release at (150, 200) passes neither, so A.
                        // Coordinates can go negative because the consumed gesture keeps reporting
                        // after the finger leaves the key.
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // DEL first empties a cell holding one letter with the cursor after
                            // it, so the new letter replaces the old one instead of being
                            // appended; on an empty cell there is nothing to remove. Both events
                            // go through the activity to the focused cell, and buttons are not
                            // focusable in touch mode by default, so pressing one leaves focus on
                            // the cell.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            // The last argument is the shift meta state, so the letter arrives
                            // upper case like the all_answer entries. Without it the typed letter
                            // would be lower case.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            // Release more than 100 pixels above the start: C.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            // Centre release: A.
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Cancelled gesture, as when a parent view takes over the touch stream: the
                    // buttons are reset as on release, and for key 2 the end position is only
                    // logged, so no letter is typed.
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
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        }else {
                            Log.d("test", "中央");
                        }
                        break;
                }
                // Returning true claims the gesture from ACTION_DOWN on, which is what lets MOVE,
                // UP and CANCEL reach this listener; it also keeps the Button's own click handling
                // from seeing the touch.
                return true;
            }
        });

        //3
        button_3.setOnTouchListener(new View.OnTouchListener() {
            // Key 3 (D, E, F) follows key 2's scheme: centre D, left E shown on button_2, up F
            // shown on button_3_1. It uses the same shared start and end fields.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // button_2 is borrowed here, so its "ABC" is replaced by E while the key
                        // is held and written back on release.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        // button_2 is left out of the dimmed set because its label carries E
                        // during this gesture.
                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_1.setBackgroundColor(concealed);
                        button_4.setBackgroundColor(concealed);
                        button_5.setBackgroundColor(concealed);
                        button_6.setBackgroundColor(concealed);
                        button_7.setBackgroundColor(concealed);
                        button_8.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_2 (E), up lights button_3_1 (F), otherwise this key
                        // (D).
                        if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_2.setBackground(border_touched_sub);
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_3_1.setBackground(border_touched_sub);
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_3.setBackground(border_touched_sub);
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Release restores button_2's border and label as well, since this gesture
                    // borrowed it.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resting labels for the two letter keys; button_3_1 goes blank and hides
                        // again below.
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: from a start at (300, 80), release at x = 190 gives 200 > 190,
                        // so E; release at (250, -25) fails the left test, then -20 > -25, so F;
                        // anything else gives D.
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Key 3's cancel branch resets the buttons as on release and then also types a
                    // letter chosen from the cancel position, with the same three-way choice.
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
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        //4
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // Labels are set before the visibility change, so button_4_1 appears
                        // already showing H.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);

                        // button_1 and button_4_1 carry letters during this gesture and are not
                        // dimmed.
                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_2.setBackgroundColor(concealed);
                        button_3.setBackgroundColor(concealed);
                        button_5.setBackgroundColor(concealed);
                        button_6.setBackgroundColor(concealed);
                        button_7.setBackgroundColor(concealed);
                        button_8.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_4_1 (H), up lights button_1 (I), otherwise this key
                        // (G).
                        if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_4_1.setBackground(border_touched_sub);
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_1.setBackground(border_touched_sub);
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_4.setBackground(border_touched_sub);
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Release returns button_1 to blank and hides button_4_1 whichever letter is
                    // typed.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        // Hiding button_4_1 again leaves only button_9_1 of the extras visible
                        // between gestures, as far as these listeners set it.
                        button_4_1.setVisibility(View.INVISIBLE);

                        //ﾓﾄﾆ
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Example: from a start at (90, 60), release at (-20, 70) gives -10 > -20,
                        // so H; release at (95, -50) fails the left test, then -40 > -50, so I;
                        // release at the start point gives G.
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Key 4's cancel runs the same reset and the same letter choice as release, so
                    // a cancelled gesture still types G, H or I.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(View.INVISIBLE);

                        //ﾓﾄﾆ
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        //5
        button_5.setOnTouchListener(new View.OnTouchListener() {
            // Key 5 (J, K, L) borrows two full keys rather than an extra button: K shows on
            // button_4 and L on button_2 while held, and both get their own groups back on
            // release.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // button_2 and button_4 are left undimmed because their labels carry L and
                        // K.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // Six keys are dimmed here, one fewer than for keys 2 to 4, because two
                        // neighbours are borrowed instead of one.
                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_1.setBackgroundColor(concealed);
                        button_3.setBackgroundColor(concealed);
                        button_6.setBackgroundColor(concealed);
                        button_7.setBackgroundColor(concealed);
                        button_8.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_4 (K), up lights button_2 (L), otherwise this key
                        // (J).
                        if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_4.setBackground(border_touched_sub);
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_2.setBackground(border_touched_sub);
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_5.setBackground(border_touched_sub);
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Release puts all three labels back, "JKL", "GHI" and "ABC", before typing.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restoring both borrowed labels is needed because key 5 has no extra
                        // button to hide; skipping either would leave K or L showing on a key that
                        // types other letters.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Example: from a start at (140, 100), release at (30, 100) gives 40 > 30,
                        // so K; release at (140, -5) fails left, then 0 > -5, so L; release at
                        // (200, 160) gives J.
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Cancel mirrors release, including the typed letter.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        //6
        button_6.setOnTouchListener(new View.OnTouchListener() {
            // Key 6 (M, N, O): N shows on button_5 and O on button_3 while held, restored to "JKL"
            // and "DEF" afterwards.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // Both borrowed keys lose their group labels only for the length of this
                        // gesture.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_1.setBackgroundColor(concealed);
                        button_2.setBackgroundColor(concealed);
                        button_4.setBackgroundColor(concealed);
                        button_7.setBackgroundColor(concealed);
                        button_8.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_5 (N), up lights button_3 (O), otherwise this key
                        // (M).
                        if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_5.setBackground(border_touched_sub);
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_3.setBackground(border_touched_sub);
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_6.setBackground(border_touched_sub);
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resting labels for this key and both borrowed keys are written back
                        // before the letter is typed.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: from a start at (110, 120), release at x = 5 gives 10 > 5, so
                        // N; release at (110, 10) fails left, then 20 > 10, so O; otherwise M.
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Cancel resets and types exactly as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        //7
        button_7.setOnTouchListener(new View.OnTouchListener() {
            // Key 7 (P, Q, R, S) has four letters, so it adds a rightward choice: right S on
            // button_8, left Q on button_7_1, up R on button_4, centre P.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // Three buttons are borrowed for the four letters: button_7_1, button_4
                        // and button_8.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");

                        // button_7_1 is shown only after its label is Q, and hidden again on
                        // release.
                        button_7_1.setVisibility(View.VISIBLE);

                        // With three borrowed buttons only six keys are dimmed.
                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_1.setBackgroundColor(concealed);
                        button_2.setBackgroundColor(concealed);
                        button_3.setBackgroundColor(concealed);
                        button_5.setBackgroundColor(concealed);
                        button_6.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is tested first, then left, then up. Example: a start at x = 50
                        // gives a right threshold of 150 and a left threshold of -50, so a drag to
                        // x = 170 lights button_8 (S) and a drag to x = -60 lights button_7_1 (Q).
                        // A drag that is both far right and far up counts as right.
                        if(firstTouchX+100 < currentX_moving){
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_8.setBackground(border_touched_sub);
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX-100 > currentX_moving){
                            // Left is only reached when the right test fails; the two can never
                            // both hold since the thresholds are 200 pixels apart.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_7_1.setBackground(border_touched_sub);
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_4.setBackground(border_touched_sub);
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_7.setBackground(border_touched_sub);
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Release resets all three borrowed buttons, then the dimmed keys, then types.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels for every button this gesture touched, including "TUV" on
                        // button_8.
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");

                        button_7_1.setVisibility(View.INVISIBLE);

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Same four-way order on release: S, then Q, then R, otherwise P.
                        if(firstTouchX+100 < currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Cancel resets and then types with the same four-way choice.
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

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if(firstTouchX+100 < currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        //8
        button_8.setOnTouchListener(new View.OnTouchListener() {
            // Key 8 (T, U, V): U shows on button_7 and V on button_5 while held; unlike key 7
            // there is no rightward choice.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // button_7 and button_5 are borrowed, so their own groups are hidden until
                        // release.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");

                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_1.setBackgroundColor(concealed);
                        button_2.setBackgroundColor(concealed);
                        button_3.setBackgroundColor(concealed);
                        button_4.setBackgroundColor(concealed);
                        button_6.setBackgroundColor(concealed);
                        button_9.setBackgroundColor(concealed);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_7 (U), up lights button_5 (V), otherwise this key
                        // (T).
                        if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_7.setBackground(border_touched_sub);
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_5.setBackground(border_touched_sub);
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_8.setBackground(border_touched_sub);
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Release restores this key's border and both borrowed keys before typing.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_7 gets "PQRS" back and button_5 "JKL".
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: from a start at (70, 70), release at (-40, 70) gives -30 > -40,
                        // so U; release at (70, -35) fails left, then -30 > -35, so V; otherwise
                        // T.
                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Cancel resets and types just as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        //9
        button_9.setOnTouchListener(new View.OnTouchListener() {
            // Key 9 (W, X, Y, Z): right Z on button_9_1, left X on button_8, up Y on button_6,
            // centre W.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=event.getX();
                        firstTouchY=event.getY();
                        String test1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", test1);

                        Drawable border_touched = getResources().getDrawable(R.drawable.keyboard_border_touched);
                        v.setBackground(border_touched);
                        // button_8 and button_6 are borrowed for X and Y.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1's visibility is not changed on press; only its label is
                        // swapped to Z, and release writes "DELETE" back.
                        button_9_1.setText("Z");
                        // Six keys are dimmed; button_6, button_8 and button_9_1 carry letters.
                        int concealed = getResources().getColor(R.color.keyboard_button_concealed);
                        button_1.setBackgroundColor(concealed);
                        button_2.setBackgroundColor(concealed);
                        button_3.setBackgroundColor(concealed);
                        button_4.setBackgroundColor(concealed);
                        button_5.setBackgroundColor(concealed);
                        button_7.setBackgroundColor(concealed);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is tested first, as for key 7: from a start at x = 80, a drag to x
                        // = 190 passes 180 < 190 and lights button_9_1.
                        if(firstTouchX+100 < currentX_moving){
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_9_1.setBackground(border_touched_sub);
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX-100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_8.setBackground(border_touched_sub);
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_6.setBackground(border_touched_sub);
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test", "中央(move)");
                            Drawable border_touched_sub = getResources().getDrawable(R.drawable.keyboard_border_touched);
                            button_9.setBackground(border_touched_sub);
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Release resets every borrowed button and then types.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resting labels for this key and the two borrowed letter keys.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 goes back to its delete label, the role its own listener
                        // gives it between gestures.
                        button_9_1.setText("DELETE");
                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release order: right Z, left X, up Y, otherwise W.
                        if(firstTouchX+100 < currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Cancel resets the buttons like release and also types a letter.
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
                        // The cancel branch also makes button_9_1 visible before typing.
                        button_9_1.setVisibility(View.VISIBLE);
                        //ﾓﾄﾆ
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if(firstTouchX+100 < currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        // button9_1
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            // button_9_1's own listener: a plain tap on it sends one DEL to the focused cell. It
            // only handles touches that begin on button_9_1; a drag from key 9 onto it stays with
            // key 9's listener, which types Z.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN is only logged; nothing is deleted until the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                }else if (event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");
                    // A single DEL removes one character before the cursor in the focused cell,
                    // clearing a one-letter cell.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ) );
                }
                // Returning false leaves the Button's own touch handling in place; that handling
                // accepts ACTION_DOWN, so the rest of the gesture, including ACTION_UP, still
                // reaches this listener.
                return false;
            }
        });



        // The returned root is the same view passed to every Check_Answer watcher.
        return view;
    }

    /**
     * Reloads the back sound each time the fragment resumes, so soundId_back holds the id from the
     * latest load.
     */
    @Override
    public void onResume() {

        // Loaded through the application context rather than the activity.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        // The sound is loaded before the superclass call, so the id is set before the resume
        // finishes.
        super.onResume();
    }

    /**
     * Saves progress whenever the fragment leaves the foreground, including when the back button
     * replaces it. It needs list_all_editText, activity and percentage_textView from onCreateView.
     */
    @Override
    public void onPause(){
        // The superclass call comes first; the saving below only reads views and writes files.
        super.onPause();

        StringBuffer sb = new StringBuffer();
        // Builds the save string in list order: a cell's text as it is, or "0" when empty. Cells
        // C, A, nothing, E followed by 23 empty cells give "CA0E" plus 23 zeros, 27 characters
        // that onCreateView reads back one per cell.
        for(int i=0; i<list_all_editText.size(); i++) {
            // An empty cell is written as "0" so every cell still takes one position and the
            // indices of later cells do not shift.
            if(list_all_editText.get(i).getText().toString().length()==0) {
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        // Kept in a field, though only this method reads it.
        all_enteredText_now = sb.toString();

        //保存
        try {
            // MODE_PRIVATE replaces any earlier content of the file, so it holds only the latest
            // grid rather than growing on each pause.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_10_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            // Closing flushes the buffered text to the file; a failure in write or close is only
            // logged.
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //SharedPreferencesを使って成功率を保存
        String percentage_text = percentage_textView.getText().toString();
        // The percentage goes into the preference file "ALL_LESSON_COMPLETE_PERCENT" under the key
        // "10", stored as a string.
        SharedPreferences sp;
        String pref_name;
        // A finished grid shows "CLEARED" rather than a number, so it is stored as "100".
        if(percentage_text.equals("CLEARED")){
            pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key comes from lesson_num, so each lesson has its own entry in the shared file.
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously before onPause continues and returns whether the write
            // succeeded.
            e.commit();
        }else{
            // Otherwise the text before the first "%" is stored: "37%" gives index 2 and
            // substring(0, 2) gives "37".
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0,index);
            pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Same preference file and key as the cleared branch, so the latest value always
            // overwrites the previous one for this lesson.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate", percentage_number);
        }

    }

}

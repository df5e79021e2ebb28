/*
 * Shows crossword lesson 35 as 41 letter cells, brings back the letters typed on an earlier visit,
 * and saves them together with the completion figure when the screen pauses. onCreate reads the
 * saved string from app-private storage. onCreateView builds the cells, the answer table, the hint
 * lists and the listeners, then writes the saved letters back into the cells. onPause turns the
 * cells back into a string and stores the percentage shown on screen in shared preferences.
 * Letters come from an on-screen flick keypad whose keys pick a letter from the drag direction and
 * send a delete plus that capital to the activity, sharing one set of touch-coordinate fields.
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
 * Fragment for one fixed crossword grid. Much of its state lives in final locals of onCreateView
 * that the anonymous listeners capture. The fields hold only what has to outlive one call: the
 * saved letters between onCreate and onCreateView, the cells and label for onPause, the back sound
 * id, and the coordinates of the keypad press in progress.
 */
public class Fragment_Lesson_35 extends Fragment {

    /**
     * Lesson number used as part of two keys: the saved-letters file name, which becomes
     * lesson_35_entered_answer.dat, and the shared-preferences key "35" under which onPause stores
     * the completion figure. Changing it moves both, so letters and progress saved under the old
     * number would no longer be found by onCreate or by anything reading that preference.
     */
    private int lesson_num = 35;
    private View view;
    private GridLayout mainGridLayout;
    /**
     * Saved letters read in onCreate: one character per cell in list_all_editText order, with '0'
     * standing for an empty cell. It is set to the empty string when nothing was read, and that
     * empty value is what makes onCreateView skip the restore loop on a first visit.
     */
    private String all_enteredText_before;
    /**
     * String that onPause builds from the cells and writes to the save file. It uses the same
     * one-character-per-cell encoding that onCreate reads back into all_enteredText_before on the
     * next visit.
     */
    private String all_enteredText_now;
    /**
     * Sound id for the back button. It is loaded again in each onResume, and the back button's
     * click listener reads the field when the click happens, not when the listener is created.
     */
    private int soundId_back;
    private Activity activity;

    /**
     * All 41 cells in number order, so index i holds editText(i+1). The answer table, the
     * saved-letters string and the answer checkers all pair entries by this index, so the three
     * have to line up position by position.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Completion label that the answer checkers receive. onPause parses its text when the screen
     * pauses and expects either the word CLEARED or a number followed by a percent sign.
     */
    private TextView percentage_textView;

    //キーボード関連
    private float firstTouchX;
    /**
     * Point where the current keypad press began, in the pressed key's own coordinates. Each
     * letter key's ACTION_DOWN overwrites this pair, and its move, up and cancel branches compare
     * against it. The pair is shared by all keys, so it always belongs to whichever press started
     * last.
     */
    private float firstTouchY;
    /**
     * Release point, read on ACTION_UP or ACTION_CANCEL and compared with the start point to
     * choose which letter is typed. The move pair below only steers the highlight; this pair
     * decides the input.
     */
    private float currentX;    //タッチを離したときのViewのx座標を取得
    private float currentY;
    /**
     * Latest drag point while the finger is still down. It only moves the highlight among the
     * candidate keys and never decides the typed letter.
     */
    private float currentX_moving;    //移動中のViewのx座標を取得
    private float currentY_moving;



    /**
     * Factory that attaches an empty argument bundle. Nothing is read from it, because the grid,
     * answers and hints are all fixed in code and resources.
     */
    public static Fragment_Lesson_35 newInstance() {
        Fragment_Lesson_35 fragment = new Fragment_Lesson_35();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loads the letters saved by an earlier onPause before any view exists, so onCreateView
        // can put them back into the cells once the cells and their watchers are set up.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Stays empty if the file is missing or cannot be read. The length check below treats that
        // the same as a first visit.
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader reader = null;

        try {
            // openFileInput opens an app-private file by name. It must be the same file that
            // onPause writes with openFileOutput, which is why both sides build the name from
            // lesson_num in the same way.
            reader = new BufferedReader(new InputStreamReader
                    (getActivity().openFileInput("lesson_" + lesson_num + "_entered_answer.dat")));
            // readLine strips line endings, so several lines would be joined with nothing between
            // them. onPause writes a single line with no newline, so the result is that line
            // unchanged, for example 41 characters for the whole grid.
            while (reader.ready()) {
                stringBuffer.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-empty buffer means an earlier save exists and is kept for the restore. Otherwise
        // the empty string tells onCreateView that there is nothing to put back. The two log tags
        // only mark which case was taken.
        if (stringBuffer.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = stringBuffer.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the grid and wires it in a fixed order. It looks up the cells, blocks the soft
     * keyboard, wires the back button, lists the cells, runs the after-load check once, attaches
     * hint, answer-check and focus-move listeners, restores the saved letters and finally wires
     * the flick keypad. The restore comes after the text watchers are attached, so setText on each
     * cell runs those watchers just as a typed letter would.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_35, container, false);

        // Cell views numbered 1 to 41 by their layout ids. The number in each name is the cell's
        // index plus one in list_all_editText and in all_answer, so editText1 pairs with
        // all_answer[0].
        final EditText editText1 = view.findViewById(R.id.editText1);
        final EditText editText2 = view.findViewById(R.id.editText2);
        final EditText editText3 = view.findViewById(R.id.editText3);
        final EditText editText4 = view.findViewById(R.id.editText4);
        final EditText editText5 = view.findViewById(R.id.editText5);
        final EditText editText6 = view.findViewById(R.id.editText6);
        final EditText editText7 = view.findViewById(R.id.editText7);
        final EditText editText8 = view.findViewById(R.id.editText8);
        final EditText editText9 = view.findViewById(R.id.editText9);
        final EditText editText10 = view.findViewById(R.id.editText10);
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

        //editTextをタッチしてもキーボードが表示されないように
        editText1.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL the cells still hold text. Here that text arrives through the key events
        // the on-screen keypad sends to the activity, which hands them to the focused cell.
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

        // A single label shared by all the focus and click listeners below. Each listener receives
        // its own hint string or strings to show there when its cell is selected.
        final TextView hint_textView = view.findViewById(R.id.hint_textView);
        percentage_textView = view.findViewById(R.id.success_percentage_textView);


        // Leaves the lesson by replacing the fragment in R.id.fragment_content with the lesson
        // list. Removing this fragment takes it through onPause, so leaving this way also saves
        // the letters and the percentage.
        Button back_button = view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id loaded in onResume. A click can only arrive once the screen is
                // showing, after onResume has set the field.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // The replace is not added to the back stack, so the lesson list takes this
                // fragment's place outright.
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });

        // Kept in a field because onPause opens the save file through it. The keypad listeners
        // call getActivity() directly when they send their key events.
        activity = getActivity();

        // The add order here fixes the index order used by all_answer, by the saved string and by
        // the answer checkers. Inserting or reordering a cell must be mirrored in all three, or
        // letters would be checked against, and restored into, the wrong cells.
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

        // Expected capital letter for each cell, indexed like list_all_editText: all_answer[0]
        // belongs to editText1 and all_answer[40] to editText41. The array length must stay equal
        // to the number of cells, 41, since every checker gets the whole array together with the
        // whole cell list.
        String[] all_answer = new String[41];
        all_answer[0] = "D";
        all_answer[1] = "R";
        all_answer[2] = "O";
        all_answer[3] = "P";
        all_answer[4] = "G";
        all_answer[5] = "U";
        all_answer[6] = "A";
        all_answer[7] = "V";
        all_answer[8] = "O";
        all_answer[9] = "I";
        all_answer[10] = "D";
        all_answer[11] = "K";
        all_answer[12] = "I";
        all_answer[13] = "S";
        all_answer[14] = "S";
        all_answer[15] = "F";
        all_answer[16] = "N";
        all_answer[17] = "S";
        all_answer[18] = "O";
        all_answer[19] = "F";
        all_answer[20] = "T";
        all_answer[21] = "R";
        all_answer[22] = "P";
        all_answer[23] = "R";
        all_answer[24] = "K";
        all_answer[25] = "O";
        all_answer[26] = "G";
        all_answer[27] = "O";
        all_answer[28] = "V";
        all_answer[29] = "E";
        all_answer[30] = "R";
        all_answer[31] = "N";
        all_answer[32] = "O";
        all_answer[33] = "R";
        all_answer[34] = "E";
        all_answer[35] = "O";
        all_answer[36] = "M";
        all_answer[37] = "E";
        all_answer[38] = "A";
        all_answer[39] = "T";
        all_answer[40] = "W";

        // Called once, before any text watcher is attached and before the saved letters are
        // restored further down. Moving it after the restore would change what the cells hold when
        // it runs.
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView,
                activity).check();

        // Twelve hint strings, hint_35_1 to hint_35_12, one per word. Each listener below receives
        // the one or two hints for the words its cell sits in: hint 1 goes with cells 1 to 4, hint
        // 3 with the eight-cell word through cell 40, and so on.
        final String hintmessage1 = getResources().getString(R.string.hint_35_1);
        final String hintmessage2 = getResources().getString(R.string.hint_35_2);
        final String hintmessage3 = getResources().getString(R.string.hint_35_3);
        final String hintmessage4 = getResources().getString(R.string.hint_35_4);
        final String hintmessage5 = getResources().getString(R.string.hint_35_5);
        final String hintmessage6 = getResources().getString(R.string.hint_35_6);
        final String hintmessage7 = getResources().getString(R.string.hint_35_7);
        final String hintmessage8 = getResources().getString(R.string.hint_35_8);
        final String hintmessage9 = getResources().getString(R.string.hint_35_9);
        final String hintmessage10 = getResources().getString(R.string.hint_35_10);
        final String hintmessage11 = getResources().getString(R.string.hint_35_11);
        final String hintmessage12 = getResources().getString(R.string.hint_35_12);

        // Each cell list below names a word's cells starting from the cell that owns the listener
        // and continuing around the word. The word 1-2-3-4 appears as 1,2,3,4 here and as 3,4,1,2
        // for editText3. Keep that rotation when adding or changing a cell, so the owning cell
        // always comes first.
        List<EditText> list_first1 = new ArrayList<>();
        list_first1.add(editText1);
        list_first1.add(editText2);
        list_first1.add(editText3);
        list_first1.add(editText4);
        // Cells that belong to one word get the short form: that word's list, list_all_editText,
        // the label and a single hint. The empty braces make an anonymous subclass that overrides
        // nothing.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText,
                hint_textView, hintmessage1, activity) {
        });

        // editText2 lies in two words: 2-6-13-17 with hint 2 and 1-2-3-4 with hint 1. It is
        // therefore built with two lists and two hints, and the word given first also comes first
        // among the hints.
        List<EditText> list_first2 = new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText6);
        list_first2.add(editText13);
        list_first2.add(editText17);
        List<EditText> list_second2 = new ArrayList<>();
        list_second2.add(editText2);
        list_second2.add(editText3);
        list_second2.add(editText4);
        list_second2.add(editText1);
        // Cells given two lists use the long constructor: first word, second word, all cells, the
        // label, the first word's hint, then the second word's hint. The hint order must follow
        // the list order, or the wrong clue is paired with a word.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_second2,
                list_all_editText, hint_textView, hintmessage2, hintmessage1, activity) {
        });
        // Each cell given two lists also gets a click listener with the same two lists and hints
        // but without list_all_editText. Cells with a single list get no click listener in this
        // method.
        editText2.setOnClickListener(new customClickListener(list_first2, list_second2,
                hint_textView, hintmessage2, hintmessage1, activity) {});

        List<EditText> list_first3 = new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText1);
        list_first3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_all_editText,
                hint_textView, hintmessage1, activity){});

        // The longest word, eight cells 4, 7, 15, 18, 23, 28, 34 and 40, with hint 3. Wherever one
        // of these cells appears below, its list starts from itself and wraps around; editText23,
        // for example, lists 23, 28, 34, 40, 4, 7, 15, 18.
        List<EditText> list_first4 = new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText7);
        list_first4.add(editText15);
        list_first4.add(editText18);
        list_first4.add(editText23);
        list_first4.add(editText28);
        list_first4.add(editText34);
        list_first4.add(editText40);
        List<EditText> list_second4 = new ArrayList<>();
        list_second4.add(editText4);
        list_second4.add(editText1);
        list_second4.add(editText2);
        list_second4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_second4,
                list_all_editText, hint_textView, hintmessage3, hintmessage1, activity) {
        });
        editText4.setOnClickListener(new customClickListener(list_first4, list_second4,
                hint_textView, hintmessage3, hintmessage1, activity) {});


        // editText7 sits in the eight-cell word with hint 3 and in the five-cell word 7-8-9-10-11
        // with hint 5, so both lists begin at 7.
        List<EditText> list_first7 = new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText15);
        list_first7.add(editText18);
        list_first7.add(editText23);
        list_first7.add(editText28);
        list_first7.add(editText34);
        list_first7.add(editText40);
        list_first7.add(editText4);
        List<EditText> list_second7 = new ArrayList<>();
        list_second7.add(editText7);
        list_second7.add(editText8);
        list_second7.add(editText9);
        list_second7.add(editText10);
        list_second7.add(editText11);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_second7,
                list_all_editText, hint_textView, hintmessage3, hintmessage5, activity) {
        });
        editText7.setOnClickListener(new customClickListener(list_first7, list_second7,
                hint_textView, hintmessage3, hintmessage5, activity) {});

        // editText14, like editText12, belongs only to the word 12-13-14-15 with hint 6.
        List<EditText> list_first14 = new ArrayList<>();
        list_first14.add(editText14);
        list_first14.add(editText15);
        list_first14.add(editText12);
        list_first14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText,
                hint_textView, hintmessage6, activity){});

        List<EditText> list_first18 = new ArrayList<>();
        list_first18.add(editText18);
        list_first18.add(editText23);
        list_first18.add(editText28);
        list_first18.add(editText34);
        list_first18.add(editText40);
        list_first18.add(editText4);
        list_first18.add(editText7);
        list_first18.add(editText15);
        List<EditText> list_second18 = new ArrayList<>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText20);
        list_second18.add(editText21);
        // editText18 crosses the eight-cell word (hint 3) and the word 18-19-20-21 (hint 7).
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18,
                list_all_editText, hint_textView, hintmessage3, hintmessage7, activity) {
        });
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18,
                hint_textView, hintmessage3, hintmessage7, activity) {});

        // editText19 belongs only to 18-19-20-21, so it is listed from 19 and wraps back to 18.
        List<EditText> list_first19 = new ArrayList<>();
        list_first19.add(editText19);
        list_first19.add(editText20);
        list_first19.add(editText21);
        list_first19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText,
                hint_textView, hintmessage7, activity){});

        List<EditText> list_first20 = new ArrayList<>();
        list_first20.add(editText20);
        list_first20.add(editText24);
        list_first20.add(editText30);
        list_first20.add(editText35);
        List<EditText> list_second20 = new ArrayList<>();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText18);
        list_second20.add(editText19);
        // editText20 crosses the word 20-24-30-35 with hint 8 and the word 18-19-20-21 with hint
        // 7.
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20,
                list_all_editText, hint_textView, hintmessage8, hintmessage7, activity) {
        });
        editText20.setOnClickListener(new customClickListener(list_first20, list_second20,
                hint_textView, hintmessage8, hintmessage7, activity) {});


        List<EditText> list_first21 = new ArrayList<>();
        list_first21.add(editText21);
        list_first21.add(editText5);
        list_first21.add(editText10);
        list_first21.add(editText16);
        List<EditText> list_second21 = new ArrayList<>();
        list_second21.add(editText21);
        list_second21.add(editText18);
        list_second21.add(editText19);
        list_second21.add(editText20);
        // editText21 crosses 5-10-16-21 with hint 4 and 18-19-20-21 with hint 7. It is also the
        // last cell of both lists' natural order, which is why both lists wrap straight back to
        // their start.
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_second21,
                list_all_editText, hint_textView, hintmessage4, hintmessage7, activity) {
        });
        editText21.setOnClickListener(new customClickListener(list_first21, list_second21,
                hint_textView, hintmessage4, hintmessage7, activity) {});

        List<EditText> list_first22 = new ArrayList<>();
        list_first22.add(editText22);
        list_first22.add(editText26);
        list_first22.add(editText33);
        list_first22.add(editText37);
        // editText22 is in the word 22-26-33-37 only, with hint 9.
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText,
                hint_textView, hintmessage9, activity){});

        List<EditText> list_first5 = new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText10);
        list_first5.add(editText16);
        list_first5.add(editText21);
        // editText5 starts the word 5-10-16-21 with hint 4; cell 16 below shares the same word and
        // hint.
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText,
                hint_textView, hintmessage4, activity){});

        List<EditText> list_first11 = new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText7);
        list_first11.add(editText8);
        list_first11.add(editText9);
        list_first11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_all_editText,
                hint_textView, hintmessage5, activity){});

        List<EditText> list_first6 = new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText13);
        list_first6.add(editText17);
        list_first6.add(editText2);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText,
                hint_textView, hintmessage2, activity){});

        List<EditText> list_first12 = new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText13);
        list_first12.add(editText14);
        list_first12.add(editText15);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText,
                hint_textView, hintmessage6, activity){});

        List<EditText> list_first13 = new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText2);
        list_first13.add(editText6);
        List<EditText> list_second13 = new ArrayList<>();
        list_second13.add(editText13);
        list_second13.add(editText14);
        list_second13.add(editText15);
        list_second13.add(editText12);
        // editText13 crosses 2-6-13-17 (hint 2) and 12-13-14-15 (hint 6).
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_second13,
                list_all_editText, hint_textView, hintmessage2, hintmessage6, activity) {
        });
        editText13.setOnClickListener(new customClickListener(list_first13, list_second13,
                hint_textView, hintmessage2, hintmessage6, activity) {});

        List<EditText> list_first8 = new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText9);
        list_first8.add(editText10);
        list_first8.add(editText11);
        list_first8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText,
                hint_textView, hintmessage5, activity){});
        List<EditText> list_first9 = new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText10);
        list_first9.add(editText11);
        list_first9.add(editText7);
        list_first9.add(editText8);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_all_editText,
                hint_textView, hintmessage5, activity){});

        List<EditText> list_first10 = new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText16);
        list_first10.add(editText21);
        list_first10.add(editText5);
        List<EditText> list_second10 = new ArrayList<>();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText7);
        list_second10.add(editText9);
        list_second10.add(editText8);
        // editText10 crosses 5-10-16-21 (hint 4) and the five cells 7 to 11 (hint 5). Its second
        // list holds those five cells starting from 10, the same cells that editText7, 8, 9 and 11
        // list for hint 5.
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_second10,
                list_all_editText, hint_textView, hintmessage4, hintmessage5, activity) {
        });
        editText10.setOnClickListener(new customClickListener(list_first10, list_second10,
                hint_textView, hintmessage4, hintmessage5, activity) {});

        List<EditText> list_first15 = new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText18);
        list_first15.add(editText23);
        list_first15.add(editText28);
        list_first15.add(editText34);
        list_first15.add(editText40);
        list_first15.add(editText4);
        list_first15.add(editText7);
        List<EditText> list_second15 = new ArrayList<>();
        list_second15.add(editText15);
        list_second15.add(editText12);
        list_second15.add(editText13);
        list_second15.add(editText14);
        // editText15 crosses the eight-cell word (hint 3) and 12-13-14-15 (hint 6).
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_second15,
                list_all_editText, hint_textView, hintmessage3, hintmessage6, activity) {
        });
        editText15.setOnClickListener(new customClickListener(list_first15, list_second15,
                hint_textView, hintmessage3, hintmessage6, activity) {});

        List<EditText> list_first25 = new ArrayList<>();
        list_first25.add(editText25);
        list_first25.add(editText32);
        list_first25.add(editText36);
        list_first25.add(editText41);
        // editText25, like 36 and 41, belongs only to 25-32-36-41 with hint 10.
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText,
                hint_textView, hintmessage10, activity){});


        List<EditText> list_first26 = new ArrayList<>();
        list_first26.add(editText26);
        list_first26.add(editText33);
        list_first26.add(editText37);
        list_first26.add(editText22);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText,
                hint_textView, hintmessage9, activity){});

        List<EditText> list_first16 = new ArrayList<>();
        list_first16.add(editText16);
        list_first16.add(editText21);
        list_first16.add(editText5);
        list_first16.add(editText10);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText,
                hint_textView, hintmessage4, activity){});

        List<EditText> list_first17 = new ArrayList<>();
        list_first17.add(editText17);
        list_first17.add(editText2);
        list_first17.add(editText6);
        list_first17.add(editText13);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_all_editText,
                hint_textView, hintmessage2, activity){});

        List<EditText> list_first23 = new ArrayList<>();
        list_first23.add(editText23);
        list_first23.add(editText28);
        list_first23.add(editText34);
        list_first23.add(editText40);
        list_first23.add(editText4);
        list_first23.add(editText7);
        list_first23.add(editText15);
        list_first23.add(editText18);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_all_editText,
                hint_textView, hintmessage3, activity){});

        List<EditText> list_first24 = new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText30);
        list_first24.add(editText35);
        list_first24.add(editText20);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_all_editText,
                hint_textView, hintmessage8, activity){});

        List<EditText> list_first28 = new ArrayList<>();
        list_first28.add(editText28);
        list_first28.add(editText34);
        list_first28.add(editText40);
        list_first28.add(editText4);
        list_first28.add(editText7);
        list_first28.add(editText15);
        list_first28.add(editText18);
        list_first28.add(editText23);
        List<EditText> list_second28 = new ArrayList<>();
        list_second28.add(editText28);
        list_second28.add(editText29);
        list_second28.add(editText30);
        list_second28.add(editText31);
        list_second28.add(editText32);
        list_second28.add(editText27);
        // editText28 crosses the eight-cell word (hint 3) and the six cells 27 to 32 (hint 11).
        // Its second list wraps from 32 back to 27.
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_second28,
                list_all_editText, hint_textView, hintmessage3, hintmessage11, activity) {
        });
        editText28.setOnClickListener(new customClickListener(list_first28, list_second28,
                hint_textView, hintmessage3, hintmessage11, activity){});

        List<EditText> list_first33 = new ArrayList<>();
        list_first33.add(editText33);
        list_first33.add(editText37);
        list_first33.add(editText22);
        list_first33.add(editText26);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText,
                hint_textView, hintmessage9, activity){});

        List<EditText> list_first38 = new ArrayList<>();
        list_first38.add(editText38);
        list_first38.add(editText39);
        list_first38.add(editText40);
        list_first38.add(editText37);
        // editText38 and editText39 belong only to the word 37-38-39-40 with hint 12.
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText,
                hint_textView, hintmessage12, activity){});

        List<EditText> list_first39 = new ArrayList<>();
        list_first39.add(editText39);
        list_first39.add(editText40);
        list_first39.add(editText38);
        list_first39.add(editText37);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText,
                hint_textView, hintmessage12, activity){});

        List<EditText> list_first40 = new ArrayList<>();
        list_first40.add(editText40);
        list_first40.add(editText4);
        list_first40.add(editText7);
        list_first40.add(editText15);
        list_first40.add(editText18);
        list_first40.add(editText23);
        list_first40.add(editText28);
        list_first40.add(editText34);
        List<EditText> list_second40 = new ArrayList<>();
        list_second40.add(editText40);
        list_second40.add(editText37);
        list_second40.add(editText38);
        list_second40.add(editText39);
        // editText40 ends the eight-cell word (hint 3) and also lies in the word 37-38-39-40 (hint
        // 12).
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_second40,
                list_all_editText, hint_textView, hintmessage3, hintmessage12, activity) {
        });
        editText40.setOnClickListener(new customClickListener(list_first40, list_second40,
                hint_textView, hintmessage3, hintmessage12, activity){});

        List<EditText> list_first41 = new ArrayList<>();
        list_first41.add(editText41);
        list_first41.add(editText25);
        list_first41.add(editText32);
        list_first41.add(editText36);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41, list_all_editText,
                hint_textView, hintmessage10, activity){});
        List<EditText> list_first29 = new ArrayList<>();
        list_first29.add(editText29);
        list_first29.add(editText30);
        list_first29.add(editText31);
        list_first29.add(editText32);
        list_first29.add(editText27);
        list_first29.add(editText28);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_all_editText,
                hint_textView, hintmessage11, activity){});

        List<EditText> list_first30 = new ArrayList<>();
        list_first30.add(editText30);
        list_first30.add(editText35);
        list_first30.add(editText20);
        list_first30.add(editText24);
        List<EditText> list_second30 = new ArrayList<>();
        list_second30.add(editText30);
        list_second30.add(editText31);
        list_second30.add(editText32);
        list_second30.add(editText27);
        list_second30.add(editText28);
        list_second30.add(editText29);
        // editText30 crosses 20-24-30-35 (hint 8) and the six cells 27 to 32 (hint 11).
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_second30,
                list_all_editText, hint_textView, hintmessage8, hintmessage11, activity) {
        });
        editText30.setOnClickListener(new customClickListener(list_first30, list_second30,
                hint_textView, hintmessage8, hintmessage11, activity) {});

        List<EditText> list_first31 = new ArrayList<>();
        list_first31.add(editText31);
        list_first31.add(editText32);
        list_first31.add(editText27);
        list_first31.add(editText28);
        list_first31.add(editText29);
        list_first31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_all_editText,
                hint_textView, hintmessage11, activity){});

        List<EditText> list_first34 = new ArrayList<>();
        list_first34.add(editText34);
        list_first34.add(editText40);
        list_first34.add(editText4);
        list_first34.add(editText7);
        list_first34.add(editText15);
        list_first34.add(editText18);
        list_first34.add(editText23);
        list_first34.add(editText28);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_all_editText,
                hint_textView, hintmessage3, activity){});


        List<EditText> list_first35 = new ArrayList<>();
        list_first35.add(editText35);
        list_first35.add(editText20);
        list_first35.add(editText24);
        list_first35.add(editText30);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText,
                hint_textView, hintmessage8, activity){});

        List<EditText> list_first36 = new ArrayList<>();
        list_first36.add(editText36);
        list_first36.add(editText41);
        list_first36.add(editText25);
        list_first36.add(editText32);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_all_editText,
                hint_textView, hintmessage10, activity){});

        List<EditText> list_first37 = new ArrayList<>();
        list_first37.add(editText37);
        list_first37.add(editText22);
        list_first37.add(editText26);
        list_first37.add(editText33);
        List<EditText> list_second37 = new ArrayList<>();
        list_second37.add(editText37);
        list_second37.add(editText38);
        list_second37.add(editText39);
        list_second37.add(editText40);
        // editText37 crosses 22-26-33-37 (hint 9) and 37-38-39-40 (hint 12).
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_second37,
                list_all_editText, hint_textView, hintmessage9, hintmessage12, activity) {
        });
        editText37.setOnClickListener(new customClickListener(list_first37, list_second37,
                hint_textView, hintmessage9, hintmessage12, activity) {});

        List<EditText> list_first32 = new ArrayList<>();
        list_first32.add(editText32);
        list_first32.add(editText36);
        list_first32.add(editText41);
        list_first32.add(editText25);
        List<EditText> list_second32 = new ArrayList<>();
        list_second32.add(editText32);
        list_second32.add(editText27);
        list_second32.add(editText28);
        list_second32.add(editText29);
        list_second32.add(editText30);
        list_second32.add(editText31);
        // editText32 crosses 25-32-36-41 (hint 10) and the six cells 27 to 32 (hint 11).
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_second32,
                list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) {
        });
        editText32.setOnClickListener(new customClickListener(list_first32, list_second32,
                hint_textView, hintmessage10, hintmessage11, activity) {});

        List<EditText> list_first27 = new ArrayList<>();
        list_first27.add(editText27);
        list_first27.add(editText28);
        list_first27.add(editText29);
        list_first27.add(editText30);
        list_first27.add(editText31);
        list_first27.add(editText32);
        // editText27, like 29 and 31, sits only in the six-cell word with hint 11, so it gets the
        // short form and no click listener.
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_all_editText,
                hint_textView, hintmessage11, activity){});



        // EditTextにリスナーをセット（答え合わせ）
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        // Each of the 41 cells gets its own Check_Answer watcher over the same cell list, answers,
        // label and root view. A change in any one cell therefore hands its checker the whole
        // grid, the full answer array and the percentage label.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {});


        // EditTextにリスナーをセット（フォーカス移動）
        editText1.addTextChangedListener(new Next_focus_item(editText1,
                editText2, activity) {});
        // Focus-move watchers. Cells given two targets are the cells built with two lists above,
        // and the first target is the next cell of the word listed first for that cell: editText2
        // lists 6 then 3, and 2-6-13-17 came first. Cells 11, 17, 21, 35, 40 and 41 get no such
        // watcher.
        editText2.addTextChangedListener(new Next_focus_item(editText2,
                editText6, editText3, activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3,
                editText4, activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4,
                editText7, activity) {});
        editText5.addTextChangedListener(new Next_focus_item(editText5,
                editText10, activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6,
                editText13, activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8,
                editText9, activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12,
                editText13, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13,
                editText17, editText14, activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14,
                editText15, activity) {});
        // Registration order here does not follow cell numbers. What matters is that each cell
        // gets at most one Next_focus_item, since addTextChangedListener adds another watcher
        // instead of replacing the one already there.
        editText7.addTextChangedListener(new Next_focus_item(editText7,
                editText15, editText8, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10,
                editText16, editText11, activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15,
                editText18, activity) {});
        editText20.addTextChangedListener(new Next_focus_item(editText20,
                editText24, editText21, activity) {});
        editText9.addTextChangedListener(new Next_focus_item(editText9,
                editText10, activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16,
                editText21, activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18,
                editText23, editText19, activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19,
                editText20, activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22,
                editText26, activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23,
                editText28, activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24,
                editText30, activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25,
                editText32, activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26,
                editText33, activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27,
                editText28, activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28,
                editText34, editText29, activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29,
                editText30, activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30,
                editText35, editText31, activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31,
                editText32, activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32,
                editText36, activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33,
                editText37, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34,
                editText40, activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36,
                editText41, activity) {});
        editText37.addTextChangedListener(new Next_focus_item(editText37,
                editText38, activity) {});
        editText38.addTextChangedListener(new Next_focus_item(editText38,
                editText39, activity) {});
        editText39.addTextChangedListener(new Next_focus_item(editText39,
                editText40, activity) {});


        // Restores letters only when onCreate read a saved string. The loop takes character i for
        // cell i, so it needs a string at least as long as the cell list, which onPause writes as
        // one character per cell while each cell holds at most one letter.
        if (all_enteredText_before.length() != 0) {
            for (int i = 0; i < list_all_editText.size(); i++) {
                // '0' is the placeholder onPause writes for an empty cell. The keypad only types
                // letters, so a '0' never stands for real input. Example: a saved string starting
                // "D0O" puts D into cell 1, clears cell 2 and puts O into cell 3.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    // Coming after setText, this white background is what the cell shows at the
                    // end of the restore, whatever the watchers run by setText did to it.
                    // clearFocus in both branches leaves no cell selected when the screen opens.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    list_all_editText.get(i).setText(
                            String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }



        //キーボード制御
        final Button button_1 = view.findViewById(R.id.button1);
        // Flick keypad. button1 to button9 are the grid keys; button2_1, button3_1, button4_1,
        // button7_1 and button9_1 are side keys that show a candidate letter while a neighbouring
        // key is held. Keys 2 to 9 carry the groups ABC to WXYZ, while button_1 has no group and
        // only shows a borrowed letter.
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


        // ABC key. Pressing it shows A on itself, B on button_1 and C on button_2_1. On release, a
        // drag of more than 100 pixels to the left types B, more than 100 upward types C, and
        // anything else types A.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the four single-pointer actions below are handled. Any other action falls
                // to default and is ignored, while the method still returns true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Saves the press point that later move, up and cancel events measure
                        // against. getX and getY are relative to this key, so a drag can give
                        // negative values once the finger leaves it; Android's y grows downward,
                        // so an upward drag lowers y.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // Relabels the key and its neighbours with the candidate letters for this
                        // press. The up and cancel branches must put back exactly the labels
                        // changed here, such as button_1 back to empty and button_2 back to ABC.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Greys out the keys that offer no candidate by replacing their background
                        // with a flat colour. This drops their border drawable, which is why
                        // release sets keyboard_border_normal back on each of them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Release first restores the keypad's labels and backgrounds, then chooses the
                    // letter from the release point and sends it.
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

                        // Left is tested before up, so a diagonal drag that passes both thresholds
                        // counts as left. Press at (120, 90), release at (15, -20): 120 - 100 = 20
                        // > 15, so B is typed although the finger also rose 110 pixels. Release at
                        // (110, -20) fails left (20 > 110 is false) and passes up (-10 > -20),
                        // typing C. Release at (130, 80) passes neither and types A. The tests are
                        // strict, so a drag of exactly 100 stays in the centre.
                        if (firstTouchX-100 > currentX) {
                            // Every branch sends DEL before the letter, so the new letter replaces
                            // what the focused cell held instead of being added after it. The
                            // letter event carries repeat count 1 and the shift meta state, so the
                            // letter is produced as a capital, matching the capitals in
                            // all_answer. Both events go through the activity and so reach
                            // whichever view has focus.
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //B
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //C
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //A
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // While the finger moves, only the highlight changes. It uses the same tests
                    // in the same order as the release, so the highlighted key is the one that
                    // will be typed; nothing is sent until the finger lifts.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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

                    // A cancelled gesture restores the keypad like a release. For this key it only
                    // logs the direction and types nothing.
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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                        break;
                    default:
                        break;
                }

                // Returning true claims the whole gesture, so this key keeps receiving the move,
                // up and cancel events of the press, and the button's own click handling does not
                // run.
                return true;
            }
        });


        // DEF key. It shows D on itself, E on button_2 to the left and F on button_3_1 above, and
        // chooses with the same 100-pixel tests and the same left-before-up order as the ABC key.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // Borrows button_2 for E, so button_2 is left out of the greyed keys here
                        // and its label goes back to ABC on release or cancel.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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

                        // Press at (100, 100), release at (-5, 120): 0 > -5, so E. Release at (40,
                        // 120) fails left (0 > 40) and up (0 > 120), so D is typed.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //E
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //F
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //D
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Highlights button_2 for a left drag, button_3_1 for an upward drag, and the
                    // key itself otherwise.
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                    // Unlike the ABC key, a cancelled press on this key still types a letter,
                    // chosen from the cancel point with the same tests as a release.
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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //E
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //F
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //D
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //H
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //I
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //G
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The move highlight follows the same mapping: button_4_1 for left,
                        // button_1 for up, the key itself otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                    // Cancel restores the labels and then types the chosen letter, just as a
                    // release does.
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
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //H
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //I
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //G
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }


                        break;
                    default:
                        break;
                }

                return true;
            }
        });


        // JKL key. It shows J on itself, K on button_4 to the left and L on button_2 above,
        // borrowing two full keys and no side key.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_4 and button_2 show K and L until release, which writes GHI and
                        // ABC back onto them. A change to those keys' own labels must be copied
                        // into these resets.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // button_4 and button_2 are left out of the greyed set because they carry
                        // candidates during this press.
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
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Press at (150, 60), release at (20, 70): 50 > 20, so K. Release at (140,
                        // -50): 50 > 140 fails, then -40 > -50 holds, so L.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //K
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //L
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //J
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Highlights button_4 for a left drag, button_2 for an upward drag, and
                        // the key itself otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                    // Cancel restores GHI and ABC on the borrowed keys and still types the chosen
                    // letter.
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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //K
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //L
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //J
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }


                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        // MNO key. It shows M on itself, N on button_5 to the left and O on button_3 above.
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

                        // Release puts JKL and DEF back on the borrowed keys before the letter is
                        // sent.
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


                        // Left beats up here too: press at (120, 120), release at (10, 10) passes
                        // both tests and types N, not O.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //N
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //O
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //M
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Move highlight: button_5 for left, button_3 for up, the key itself
                        // otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                    // Cancel behaves like release, including sending the chosen letter.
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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //N
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //O
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //M
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        // PQRS key, with four letters: P on itself, Q on button_7_1 to the left, R on button_4
        // above and S on button_8 to the right. It is one of two keys that also test a rightward
        // drag.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // Borrows button_4 and button_8 and shows the side key button_7_1. Release
                        // resets them to GHI and TUV and hides button_7_1 again.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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


                        // Right is tested first, then left, then up. Press at (60, 100), release
                        // at (161, 0): 160 < 161, so S, although the finger also rose 100 pixels.
                        // Release at (160, 0) fails right (160 < 160), left (-40 > 160) and up (0
                        // > 0), so P. Right and left cannot both hold, but either one beats up.
                        if (firstTouchX+100 < currentX) {
                            Log.d("test","右");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //S
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX-100 > currentX) {
                            Log.d("test","左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //Q
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //R
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //P
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Move highlight in the same order: button_8 for right, button_7_1 for
                        // left, button_4 for up, the key itself otherwise.
                        if (firstTouchX+100 < currentX_moving) {
                            Log.d("test","右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX-100 > currentX_moving) {
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                    // Cancel restores the labels and still types, with the same right, left, up
                    // order as the release.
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


                        if (firstTouchX+100 < currentX) {
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //S
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX-100 > currentX) {
                            Log.d("test","左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //Q
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //R
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //P
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });


        // TUV key. It shows T on itself, U on button_7 to the left and V on button_5 above.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // Borrows button_7 and button_5; release and cancel set PQRS and JKL back
                        // on them.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Press at (90, 140), release at (95, 20): -10 > 95 is false and 40 > 20
                        // is true, so V is typed.
                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //U
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //V
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //T
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Move highlight: button_7 for left, button_5 for up, the key itself
                        // otherwise.
                        if (firstTouchX-100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                    // Cancel restores the labels and types the chosen letter.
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

                        if (firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //U
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //V
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //T
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });


        // WXYZ key. It shows W on itself, X on button_8 to the left, Y on button_6 above and Z on
        // button_9_1 to the right. button_9_1 is otherwise the DELETE key, so it shows Z only
        // while this key is held.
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
                        button_9_1.setText("Z");

                        // button_6, button_8 and button_9_1 keep their backgrounds because they
                        // carry candidates during this press.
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

                        // Release writes DELETE back on button_9_1, so it looks like the delete
                        // key again.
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

                        // Same right, left, up order as the PQRS key. Press at (40, 100), release
                        // at (145, 100): 140 < 145, so Z is typed.
                        if (firstTouchX+100 < currentX) {
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //Z
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX-100 > currentX) {
                            Log.d("test","左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //X
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //Y
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //W
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Move highlight: button_9_1 for right, button_8 for left, button_6 for
                        // up, the key itself otherwise.
                        if (firstTouchX+100 < currentX_moving) {
                            Log.d("test","右(move)");
                            Log.d("test",  String.valueOf(currentX_moving));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX-100 > currentX_moving) {
                            Log.d("test","左(move)");
                            Log.d("test",  String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY-100 > currentY_moving) {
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
                        // Cancel also makes button_9_1 visible, while release leaves its
                        // visibility as it was.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX+100 < currentX) {
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //Z
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX-100 > currentX) {
                            Log.d("test","左");
                            Log.d("test",  String.valueOf(currentX));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //X
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY-100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //Y
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //削除
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            //W
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    default:
                        break;
                }

                return true;
            }
        });


        // DELETE key. It sends one delete key event to the activity when the finger lifts, with no
        // drag handling, so it deletes from whichever cell has focus.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");

                    // As with the letter keys, only the down half of the key press is sent.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }

                // Returning false leaves the button's own touch handling in place, unlike the
                // letter keys, which consume their events.
                return false;
            }
        });


        // Returns the inflated layout. The listeners created above keep their cells and keys
        // through the captured final locals.
        return view;
    }


    /**
     * Reloads the back sound on every resume, and the returned id replaces the previous one in
     * soundId_back.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(
                getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }


    /**
     * Saves progress each time the fragment pauses, including when the back button replaces it.
     * The letters go to the private file, and the percentage shown on screen goes to shared
     * preferences.
     */
    @Override
    public void onPause() {
        super.onPause();

        StringBuffer sb = new StringBuffer();

        // Appends '0' for an empty cell and the cell's full text otherwise, in list order. Cells
        // holding D, nothing and O followed by 38 empty cells give "D0O" plus 38 zeros, 41
        // characters. A cell holding more than one character would lengthen the string and shift
        // every later position on restore.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();

        // ファイル保存
        BufferedWriter writer = null;

        try {
            // MODE_PRIVATE replaces the file's contents each time, so only the latest grid is
            // kept. The name matches the one onCreate opens.
            writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput(
                    "lesson_" + lesson_num + "_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reads the label the answer checkers were given, so the stored figure is whatever was on
        // screen at the moment of pausing.
        String percentage_text = percentage_textView.getText().toString();
        // CLEARED is stored as "100", so both branches store a number written as a string.
        if (percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();
        } else {
            // Takes everything before the first '%', so "45%" becomes "45". The label must contain
            // a '%' whenever it is not CLEARED, because indexOf returns -1 without one and
            // substring(0, -1) throws.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0 , index);
            // Same preference file as in the CLEARED branch. Values are strings keyed by the
            // lesson number, here "35".
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            // commit() writes synchronously and returns only after the write, so the value is
            // stored by the time the pause finishes.
            e.commit();
            Log.d("rate", percentage_number);
        }
    }
}

/*
 * Runs one crossword lesson screen: 37 single-letter cells grouped into eleven words, an on-screen
 * flick keyboard that types into them, saved progress and a stored completion percentage. onCreate
 * reads the last saved entry string from a private file. onCreateView inflates the grid and wires
 * every cell to its word data, an answer checker and focus-advance watchers, then writes the saved
 * string back into the cells. The keyboard keys share the touch-start and touch-end coordinate
 * fields, and each key turns a press, or a drag left, right or up, into a delete followed by one
 * shifted letter key event sent through the activity. onPause writes the cells back to the file
 * and stores the percentage shown on screen under this lesson's number.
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
 * Instances come from newInstance or from the empty constructor. The framework needs the public
 * no-argument constructor to re-create the fragment after the process or configuration changes.
 */
public class Fragment_Lesson_49 extends Fragment {

    /**
     * Holds all 37 cells in answer order. Index i matches all_answer[i] and character i of the
     * saved string, so the order of the adds in onCreateView defines both the answer check and the
     * file layout.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Read back as text in onPause. Its text must be either CLEARED or a number followed by %,
     * because only the part before the first % is stored.
     */
    private TextView percentage_textView;
    /**
     * Set in onResume from Music_Assets.loadSound and played by the back button. As an int field
     * it holds 0 until onResume has run.
     */
    private int soundId_back;

    /**
     * Where the current key press started, in the touched key's own coordinates. Every letter key
     * writes these on ACTION_DOWN, so they hold the latest press whichever key it was on.
     */
    private float firstTouchX, firstTouchY;
    /**
     * Where the finger lifted or the gesture was cancelled. Compared with the start point to
     * choose which letter is sent.
     */
    private float currentX, currentY;
    /**
     * Updated on each ACTION_MOVE and used only to highlight the letter the finger currently
     * points at. The typed letter is chosen from currentX and currentY instead.
     */
    private float currentX_moving, currentY_moving;

    /**
     * Cached in onCreateView. onPause opens the save file through this reference rather than
     * through getActivity.
     */
    private Activity activity;

    /**
     * The string built in onPause, one character per cell, with '0' standing for an empty cell.
     */
    private String all_enteredText_now;
    /**
     * Contents of the save file read in onCreate, or empty when there is none. onCreateView writes
     * it back into the cells only when it is non-empty.
     */
    private String all_enteredText_before;

    private View view;
    private GridLayout mainGridLayout;

    /**
     * Used as the SharedPreferences key for this lesson's percentage, stored as the string "49".
     */
    private int lesson_num = 49;

    public Fragment_Lesson_49() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle. onCreate checks for arguments but reads nothing from
     * them.
     */
    public static Fragment_Lesson_49 newInstance() {
        Fragment_Lesson_49 fragment = new Fragment_Lesson_49();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the saved answers before any view exists, so onCreateView can fill the cells right
     * after building them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Each readLine result is appended with no separator. The file written by onPause is a
        // single line with no newline, so the buffer ends up as exactly that string. For example,
        // it holds 37 characters, P followed by 36 zeros, when only the first cell was filled.
        StringBuffer savedText = new StringBuffer();
        try {
            // openFileInput reads from the app's private storage. On the first visit the file does
            // not exist; FileNotFoundException is caught below and savedText stays empty.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_49_entered_answer.dat")));
            // ready() stays true while buffered or underlying data remains, so the loop reads the
            // short file to its end.
            while (reader.ready()) {

                savedText.append(reader.readLine());


            }
            reader.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // An empty buffer means either no file or an empty file. Both give an empty
        // all_enteredText_before, which onCreateView treats as nothing to restore.
        if (savedText.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = savedText.toString();

        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the whole puzzle in a fixed order: find the cells, wire the back button, list the
     * cells, set the answers, run one check, build the words and listeners, restore the saved
     * text, then wire the keyboard. The text watchers are attached before the restore loop, so
     * restored letters reach them the same way typed ones do.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_49, container, false);

        // The layout must contain editText1 through editText37. This numbering is the cell
        // numbering used in every word list; the answer index and save-file position below are the
        // cell number minus one.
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

        // TYPE_NULL turns off text input from the system soft keyboard for these cells. Letters
        // therefore arrive only as the key events sent by the on-screen keys further down.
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

        // Shared by every focus and click listener below, each of which receives it together with
        // that cell's word data.
        TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Also passed to every checker. onPause later reads whatever text is in it at that moment.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);


        Button back_button = (Button) view.findViewById(R.id.back_button);

        // Replaces whatever is in fragment_content with a fresh lesson list, and no back-stack
        // entry is added. Removing this fragment runs its onPause, which saves the cells and the
        // percentage.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sound id comes from onResume, so the back press plays the sound before the
                // fragment is swapped.
                Music_Assets.playSound(soundId_back);

                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });

        // The same activity reference is handed to every listener constructor below and kept for
        // onPause.
        activity = getActivity();


        // The add order is the index order: editText1 at 0 through editText37 at 36. all_answer,
        // the restore loop and onPause all rely on this order.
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


        // Holds the expected letter for each cell, at index cell number minus one. The letters are
        // uppercase because the keys send letters with shift on. Read along the word lists: list_2
        // (cells 1, 2, 3, 4) gives indices 0 to 3, PAST. list_1 (cells 1, 5, 11, 14) gives indices
        // 0, 4, 10, 13, PLAN. Both words share the P at index 0.
        String[] all_answer = new String[37];
        all_answer[0] = "P";
        all_answer[1] = "A";
        all_answer[2] = "S";
        all_answer[3] = "T";
        all_answer[4] = "L";
        all_answer[5] = "T";
        all_answer[6] = "S";
        all_answer[7] = "I";
        all_answer[8] = "G";
        all_answer[9] = "N";
        all_answer[10] = "A";
        all_answer[11] = "E";

        // Indices 14 to 19 are cells 15 to 20, the six-cell word list_6, ACROSS. Index 14 (A) is
        // also the fourth letter of list_3, which runs through cells 3, 6, 12, 15, 22 and spells
        // STEAL.
        all_answer[12] = "O";
        all_answer[13] = "N";
        all_answer[14] = "A";
        all_answer[15] = "C";
        all_answer[16] = "R";
        all_answer[17] = "O";
        all_answer[18] = "S";
        all_answer[19] = "S";

        // Indices 20 to 23 are cells 21 to 24, list_9, PLOT. Index 22 (O) is shared with list_7,
        // COAST, and index 23 (T) with list_4, SORT.
        all_answer[20] = "P";
        all_answer[21] = "L";
        all_answer[22] = "O";
        all_answer[23] = "T";
        all_answer[24] = "T";
        all_answer[25] = "A";
        all_answer[26] = "O";

        // Indices 27 to 31 are cells 28 to 32, list_10, SERVE. Indices 32 to 35 are cells 33 to
        // 36, list_11, FOOT, which meets list_7 at cell 36 (T). Index 36 is cell 37, the last
        // letter of list_8, STOVE.
        all_answer[27] = "S";
        all_answer[28] = "E";
        all_answer[29] = "R";
        all_answer[30] = "V";
        all_answer[31] = "E";
        all_answer[32] = "F";
        all_answer[33] = "O";
        all_answer[34] = "O";
        all_answer[35] = "T";
        all_answer[36] = "E";

        // Runs one check against the cells as they are at this point, which is before the saved
        // letters are written back further down. The Check_Answer watchers attached later see the
        // restored text.
        Checkanswer_afterLoad check_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        check_afterLoad.check();

        // Hint n belongs to list_n and data_n. The text comes from string resources, so its
        // wording can change without touching this file.
        String hintmessage1 = getResources().getString(R.string.hint_49_1);
        String hintmessage2 = getResources().getString(R.string.hint_49_2);
        String hintmessage3 = getResources().getString(R.string.hint_49_3);
        String hintmessage4 = getResources().getString(R.string.hint_49_4);
        String hintmessage5 = getResources().getString(R.string.hint_49_5);
        String hintmessage6 = getResources().getString(R.string.hint_49_6);
        String hintmessage7 = getResources().getString(R.string.hint_49_7);
        String hintmessage8 = getResources().getString(R.string.hint_49_8);
        String hintmessage9 = getResources().getString(R.string.hint_49_9);
        String hintmessage10 = getResources().getString(R.string.hint_49_10);
        String hintmessage11 = getResources().getString(R.string.hint_49_11);


        // Each list holds one word's cells in reading order. Cells that appear in two lists are
        // the crossings: 1, 3, 7, 15, 16, 17, 19, 22, 23, 24, 28, 31 and 36.
        List<EditText> list_1 = new ArrayList<EditText>();
        list_1.add(editText1);
        list_1.add(editText5);
        list_1.add(editText11);
        list_1.add(editText14);


        // PAST, cells 1 to 4. It crosses list_1 at cell 1 and list_3 at cell 3.
        List<EditText> list_2 = new ArrayList<EditText>();
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);


        // STEAL runs through cells 3, 6, 12, 15 and 22. It crosses list_2 at 3, list_6 at 15 and
        // list_9 at 22.
        List<EditText> list_3 = new ArrayList<EditText>();
        list_3.add(editText3);
        list_3.add(editText6);
        list_3.add(editText12);
        list_3.add(editText15);
        list_3.add(editText22);

        // SORT, cells 7, 13, 17 and 24. It crosses list_5 at 7, list_6 at 17 and list_9 at 24.
        List<EditText> list_4 = new ArrayList<EditText>();
        list_4.add(editText7);
        list_4.add(editText13);
        list_4.add(editText17);
        list_4.add(editText24);


        // SIGN, cells 7 to 10. It shares cell 7 with list_4.
        List<EditText> list_5 = new ArrayList<EditText>();
        list_5.add(editText7);
        list_5.add(editText8);
        list_5.add(editText9);
        list_5.add(editText10);

        // ACROSS, cells 15 to 20, is the only six-cell word. It crosses list_3 at 15, list_7 at
        // 16, list_4 at 17 and list_8 at 19.
        List<EditText> list_6 = new ArrayList<EditText>();
        list_6.add(editText15);
        list_6.add(editText16);
        list_6.add(editText17);
        list_6.add(editText18);
        list_6.add(editText19);
        list_6.add(editText20);


        // COAST, cells 16, 23, 26, 28 and 36. It crosses list_6, list_9, list_10 and list_11 in
        // that order.
        List<EditText> list_7 = new ArrayList<EditText>();
        list_7.add(editText16);
        list_7.add(editText23);
        list_7.add(editText26);
        list_7.add(editText28);
        list_7.add(editText36);


        // STOVE, cells 19, 25, 27, 31 and 37. It crosses list_6 at 19 and list_10 at 31.
        List<EditText> list_8 = new ArrayList<EditText>();
        list_8.add(editText19);
        list_8.add(editText25);
        list_8.add(editText27);
        list_8.add(editText31);
        list_8.add(editText37);


        // PLOT, cells 21 to 24. Three of its four cells are crossings.
        List<EditText> list_9 = new ArrayList<EditText>();
        list_9.add(editText21);
        list_9.add(editText22);
        list_9.add(editText23);
        list_9.add(editText24);


        // SERVE, cells 28 to 32. It crosses list_7 at 28 and list_8 at 31.
        List<EditText> list_10 = new ArrayList<EditText>();
        list_10.add(editText28);
        list_10.add(editText29);
        list_10.add(editText30);
        list_10.add(editText31);
        list_10.add(editText32);


        // FOOT, cells 33 to 36. Its last cell is also the last cell of list_7.
        List<EditText> list_11 = new ArrayList<EditText>();
        list_11.add(editText33);
        list_11.add(editText34);
        list_11.add(editText35);
        list_11.add(editText36);

        // Each Item_Data pairs one word's cells with its hint text. The object is created once and
        // handed to every listener of every cell in that word.
        final Item_Data data_1 = new Item_Data();
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);


        final Item_Data data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);


        final Item_Data data_3 = new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);


        final Item_Data data_4 = new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);


        final Item_Data data_5 = new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);

        final Item_Data data_6 = new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);


        final Item_Data data_7 = new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);


        final Item_Data data_8 = new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);


        final Item_Data data_9 = new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);


        final Item_Data data_10 = new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);


        final Item_Data data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);


        // Crossing cells get the six-argument focus listener with both words' data, plus a click
        // listener with the same pair. Cells in one word only get the five-argument focus listener
        // and no click listener. For each crossing, the second data argument is the word whose
        // cells have consecutive numbers, here data_2 for PAST after data_1 for PLAN.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_2, editText1, list_all_editText, hint_textView, activity) {
        });
        editText1.setOnClickListener(new customClickListener_1(data_1, data_2, editText1, hint_textView, activity) {
        });

        // Cell 2 lies only in list_2, so it receives data_2 alone.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText, hint_textView, activity) {
        });

        // Cell 3 is the third letter of list_2 and the first of list_3, so data_3 comes first and
        // data_2, the consecutive-numbered word, second.
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_2, editText3, list_all_editText, hint_textView, activity) {
        });
        editText3.setOnClickListener(new customClickListener_1(data_3, data_2, editText3, hint_textView, activity) {
        });

        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText4, list_all_editText, hint_textView, activity) {
        });

        // Cells 5, 11 and 14 lie only in list_1 and all share data_1.
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText5, list_all_editText, hint_textView, activity) {
        });


        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText6, list_all_editText, hint_textView, activity) {
        });

        // Cell 7 is the crossing of list_4 (SORT, continuing to 13) and list_5 (SIGN, continuing
        // to 8).
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_5, editText7, list_all_editText, hint_textView, activity) {
        });
        editText7.setOnClickListener(new customClickListener_1(data_4, data_5, editText7, hint_textView, activity) {
        });

        // Cells 8, 9 and 10 belong only to list_5.
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText8, list_all_editText, hint_textView, activity) {
        });
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText9, list_all_editText, hint_textView, activity) {
        });
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText10, list_all_editText, hint_textView, activity) {
        });
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText11, list_all_editText, hint_textView, activity) {
        });


        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText12, list_all_editText, hint_textView, activity) {
        });


        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText13, list_all_editText, hint_textView, activity) {
        });
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText14, list_all_editText, hint_textView, activity) {
        });
        // For crossings 15, 16, 17 and 19 the second data argument is data_6, the ACROSS row. The
        // first argument is the other word running through that cell.
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_6, editText15, list_all_editText, hint_textView, activity) {
        });
        editText15.setOnClickListener(new customClickListener_1(data_3, data_6, editText15, hint_textView, activity) {
        });

        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_6, editText16, list_all_editText, hint_textView, activity) {
        });
        editText16.setOnClickListener(new customClickListener_1(data_7, data_6, editText16, hint_textView, activity) {
        });

        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_6, editText17, list_all_editText, hint_textView, activity) {
        });
        editText17.setOnClickListener(new customClickListener_1(data_4, data_6, editText17, hint_textView, activity) {
        });
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText18, list_all_editText, hint_textView, activity) {
        });

        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_6, editText19, list_all_editText, hint_textView, activity) {
        });
        editText19.setOnClickListener(new customClickListener_1(data_8, data_6, editText19, hint_textView, activity) {
        });

        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText20, list_all_editText, hint_textView, activity) {
        });

        // Cell 21 starts list_9 and is in no other word.
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText21, list_all_editText, hint_textView, activity) {
        });
        // Crossings 22, 23 and 24 pair list_3, list_7 and list_4 respectively with data_9, PLOT.
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_9, editText22, list_all_editText, hint_textView, activity) {
        });
        editText22.setOnClickListener(new customClickListener_1(data_3, data_9, editText22, hint_textView, activity) {
        });

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_9, editText23, list_all_editText, hint_textView, activity) {
        });
        editText23.setOnClickListener(new customClickListener_1(data_7, data_9, editText23, hint_textView, activity) {
        });

        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_9, editText24, list_all_editText, hint_textView, activity) {
        });
        editText24.setOnClickListener(new customClickListener_1(data_4, data_9, editText24, hint_textView, activity) {
        });

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText25, list_all_editText, hint_textView, activity) {
        });
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText26, list_all_editText, hint_textView, activity) {
        });
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText27, list_all_editText, hint_textView, activity) {
        });
        // Cell 28 starts list_10 (SERVE) and is the fourth letter of list_7 (COAST).
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_10, editText28, list_all_editText, hint_textView, activity) {
        });
        editText28.setOnClickListener(new customClickListener_1(data_7, data_10, editText28, hint_textView, activity) {
        });

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText29, list_all_editText, hint_textView, activity) {
        });

        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText30, list_all_editText, hint_textView, activity) {
        });

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_10, editText31, list_all_editText, hint_textView, activity) {
        });
        editText31.setOnClickListener(new customClickListener_1(data_8, data_10, editText31, hint_textView, activity) {
        });

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText32, list_all_editText, hint_textView, activity) {
        });

        // Cells 33 to 35 belong only to list_11.
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText33, list_all_editText, hint_textView, activity) {
        });

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText34, list_all_editText, hint_textView, activity) {
        });
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText35, list_all_editText, hint_textView, activity) {
        });

        // Cell 36 ends both list_7 and list_11, so both words' data reach its listeners.
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_11, editText36, list_all_editText, hint_textView, activity) {
        });
        editText36.setOnClickListener(new customClickListener_1(data_7, data_11, editText36, hint_textView, activity) {
        });

        // Cell 37 closes list_8 and lies in no other word.
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText37, list_all_editText, hint_textView, activity) {
        });

        // Every cell gets its own Check_Answer watcher. Each watcher is given the full cell list,
        // the answer array, the percentage view and the root view, not just its own cell. These
        // watchers are registered before the Next_focus_item watchers on the same cells.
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

        // The arguments after the cell are the next cell in each word that continues past it, in
        // the same order as the data pair of that cell's focus listener. editText1 passes
        // editText5 (next in list_1) and editText2 (next in list_2). Cells that end every word
        // they belong to get no such watcher: 4, 10, 14, 20, 24, 32, 36 and 37.
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText5, editText2, activity) {

        });
        // Cell 2 continues only list_2, so only cell 3 follows it.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {

        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText6, editText4, activity) {

        });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText11, activity) {

        });
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText12, activity) {

        });

        // Cells 8 and 9 only continue list_5, so each passes a single next cell.
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText9, activity) {

        });


        editText11.addTextChangedListener(new Next_focus_item(editText11, editText14, activity) {

        });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText15, activity) {

        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText17, activity) {

        });
        // editText7 passes editText13 (list_4) before editText8 (list_5). This matches the data_4,
        // data_5 order of its focus listener.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText13, editText8, activity) {

        });
        // Cell 15 passes 22 for list_3 and 16 for list_6. list_3 skips from 15 to 22, so the next
        // cell is not the numerically next one.
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText22, editText16, activity) {

        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, activity) {

        });

        editText16.addTextChangedListener(new Next_focus_item(editText16, editText23, editText17, activity) {

        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText24, editText18, activity) {

        });
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText19, activity) {

        });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText25, editText20, activity) {

        });

        // Cells 21 and 22 continue list_9. Cell 22 ends list_3, so only cell 23 follows it.
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText22, activity) {

        });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText23, activity) {

        });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText26, editText24, activity) {

        });
        // Cells 25 and 27 continue list_8 down to 27 and 31. Cell 31 then branches toward 37 and
        // 32.
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText27, activity) {

        });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText28, activity) {

        });
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText31, activity) {

        });
        // editText28 passes editText36 for list_7, because that word jumps from 28 to 36.
        // editText29 follows for list_10.
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText36, editText29, activity) {

        });

        // Cells 29 and 30 only continue list_10.
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, activity) {

        });

        editText30.addTextChangedListener(new Next_focus_item(editText30, editText31, activity) {

        });
        // Cell 31 continues list_8 to 37 and list_10 to 32, the last crossing in the grid.
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText37, editText32, activity) {

        });
        // Cells 33 to 35 chain along list_11. Cell 36 ends the word and has no watcher of its own.
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {

        });
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, activity) {

        });
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity) {

        });


        // Runs only when onCreate found saved text. Character i goes to cell i: '0' leaves the
        // cell empty, and any other character is written as that one character. For example,
        // "PA0..." puts P in cell 1, A in cell 2 and clears cell 3. The string must have at least
        // 37 characters, which the one-character-per-cell format from onPause provides.
        if (all_enteredText_before.length() != 0) {

            for (int i = 0; i < list_all_editText.size(); i++) {

                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {

                    list_all_editText.get(i).setText("");
                    // Both branches reset the background to white and clear focus, so restored and
                    // empty cells end up in the same visual state.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                } else {


                    // The setText calls here fire the watchers attached above, so each restored
                    // letter goes through the same checking and focus watchers as a typed one.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }

            }

        }




        // custom keyboard

        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // button_1 to button_9 form the main key grid. During a press, some keys borrow a
        // neighbour's face to show an alternative letter; for example, button_1 shows B while
        // button_2 is held.
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);


        // These are extra letter slots used by keys 2, 3, 4, 7 and 9. Keys 5, 6 and 8 have no
        // extra slot and use neighbouring keys only.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // Flick key for A, B and C. A press and release in place types A; a drag more than 100
        // pixels left types B; a drag more than 100 pixels up types C. The letter is chosen at
        // release from the start and end points only, and the MOVE branch only lights the key that
        // would be chosen.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // The start point of the gesture, relative to the key, is reused by the
                        // MOVE and UP branches below.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        // The pressed key shows the touched border for as long as the finger is
                        // down.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        // The labels show the three choices: A stays on the key, B moves to
                        // button_1 on its left, and C appears in button_2_1.
                        button_2.setText("A");
                        button_1.setText("B");

                        // button_2_1 is made visible only for the length of the press and hidden
                        // again on release or cancel.
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // The other keys get a flat concealed colour. setBackgroundColor replaces
                        // their border drawable, so the release has to put keyboard_border_normal
                        // back on each of them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                        break;


                    // Fires repeatedly while the finger moves. Each call paints one of the three
                    // candidate keys with the touched border and the other two with the normal
                    // one, so only the current choice is lit.
                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, so a diagonal drag that passes both thresholds
                        // highlights B, the same letter the release would choose. Example: with a
                        // start of (150, 120), at (40, 10) both 50 > 40 and 20 > 10 hold, and B is
                        // lit.
                        if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    case MotionEvent.ACTION_UP:


                        // The release point fixes the letter. Labels and borders are restored
                        // first, then the letter is chosen from this point.
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts the resting labels back: ABC on the key itself, nothing on
                        // button_1, and button_2_1 blank and hidden again.
                        button_2.setText("ABC");
                        button_1.setText("");

                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);


                        // Removes the concealed colour from the seven other keys by setting the
                        // border drawable again.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example with a start of x = 150. A release at x = 49 gives B because 50
                        // > 49. A release at x = 50 fails that test (50 > 50 is false), so the up
                        // test runs next. With start y = 120 and release y = 15, 20 > 15 gives C;
                        // otherwise the result is A.
                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // A DEL down event is sent first, so a letter already in the focused
                            // cell is removed before the new letter arrives.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            // META_SHIFT_ON makes the key produce an uppercase letter, matching
                            // all_answer. The repeat count is 1, and the down time and event time
                            // are both the current uptime. Activity.dispatchKeyEvent routes the
                            // event into the window to the view that has focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));

                        }


                        break;


                    // A cancelled gesture on this key resets labels and borders exactly as a
                    // release does, but only logs the direction. No key events are sent.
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


                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        } else {

                            Log.d("test", "中央");

                        }


                        break;


                }

                // Returning true consumes every event, so this key keeps receiving MOVE and UP for
                // the whole gesture and the framework's own click handling on the button does not
                // run.
                return true;
            }
        });

        // The same flick scheme for D, E and F: in place gives D, left gives E (shown on
        // button_2), and up gives F (shown on button_3_1).
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        // button_2 is borrowed to show E, so it is not concealed. button_1 is
                        // concealed instead, unlike in the button_2 listener.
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

                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Highlighting follows the same left-before-up order as the release test,
                        // so the lit key always matches what a release at this point would type.
                        if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    // The release resets the pressed key, the borrowed button_2 and button_3_1
                    // before choosing a letter.
                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Both the pressed key and the borrowed button_2 get their resting labels
                        // back; button_2 was showing E during the press.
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


                        // Example with a start of (200, 150). A release at (90, 140) gives E
                        // because 100 > 90. A release at (180, 30) fails the left test, but 50 >
                        // 30 holds, so F. A release at (190, 140) fails both tests, so D.
                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));


                        } else {

                            Log.d("test", "中央");


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));


                        }

                        break;


                    // A cancel on this key resets the keyboard and then types the letter for the
                    // cancel point, the same as a release.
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


                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));


                        } else {

                            Log.d("test", "中央");


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));


                        }

                }

                return true;
            }
        });

        // Flick key for G, H and I. Here left lights button_4_1 (H) and up lights button_1 (I), so
        // the slot positions differ from the ABC and DEF keys.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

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

                        // Left lights the extra slot button_4_1 rather than a neighbouring key.
                        if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    // UP and CANCEL share this branch, so both reset the keyboard and type the
                    // chosen letter.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // GHI goes back on the key; button_1 and button_4_1 go blank, and
                        // button_4_1 is hidden.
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

                        // Example with a start of (120, 80). A release at x = 15 gives H because
                        // 20 > 15. A release at (60, -25) gives I, since -20 > -25. y goes
                        // negative once the finger moves above the key's top edge.
                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }


                }

                return true;
            }
        });

        // Key for J, K and L with no extra slot. K goes on button_4 (left) and L on button_2 (up);
        // both are relabelled for the press and get GHI and ABC back on release.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:


                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        // button_4 and button_2 carry K and L during the press, so only keys 1, 3,
                        // 6, 7, 8 and 9 are concealed.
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


                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_4 (K) and up lights button_2 (L); otherwise the key
                        // itself is lit for J.
                        if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100f > currentY_moving) {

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

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // This key relabels three keys and shows no extra slot, so the release
                        // only has to restore text and borders, not visibility.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example with a start of (100, 100). A release at (-5, 100) gives K
                        // because 0 > -5. A release at (100, -1) fails the left test, and 0 > -1
                        // gives L.
                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }


                }

                return true;
            }
        });

        // Key for M, N and O: N on button_5 to the left and O on button_3 above. The labels go
        // back to JKL and DEF afterwards.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:


                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        // M stays on the key while N and O take over the faces of button_5 and
                        // button_3.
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


                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_5 and up lights button_3, the same two keys that were
                        // relabelled on press.
                        if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // All three relabelled keys get their resting text back. If one were
                        // missed, it would keep a single letter as its label into the next press.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example with a start of (140, 90). A release at (39, 95) gives N because
                        // 40 > 39. A release at (130, -11) gives O because -10 > -11. A release at
                        // (100, 90) fails both tests and gives M.
                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }


                }


                return true;
            }
        });

        // Four-way key: in place gives P, left gives Q on button_7_1, up gives R on button_4, and
        // right gives S on button_8.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:


                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        // The press uses four faces: P on the key, Q on button_7_1, R on button_4
                        // and S on button_8.
                        button_7.setText("P");
                        button_7_1.setText("Q");

                        button_4.setText("R");

                        button_8.setText("S");

                        button_7_1.setVisibility(View.VISIBLE);

                        // button_4 and button_8 carry R and S, so they are the two neighbours left
                        // unconcealed.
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

                        // Right is tested first, then left, then up, so a drag far right and up
                        // counts as right. The two x tests can never both hold, because x > start
                        // + 100 and x < start - 100 exclude each other.
                        if (firstTouchX + 100f < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();


                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // PQRS, GHI and TUV go back on the three keys that showed letters, and
                        // button_7_1 goes blank before it is hidden.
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

                        // Example with a start of x = 100. A release at x = 201 gives S (200 <
                        // 201). A release at x = -1 gives Q (0 > -1). A release at x = 150 gives R
                        // if the finger is more than 100 above the start; otherwise P.
                        if (firstTouchX + 100f < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }


                }


                return true;
            }
        });


        // Key for T, U and V: U on button_7 to the left and V on button_5 above, with no extra
        // slot.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:


                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));



                        // button_7 and button_5 show U and V, so keys 1, 2, 3, 4, 6 and 9 are
                        // concealed.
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


                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_7 and up lights button_5, in the same left-before-up
                        // order as the release test.
                        if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        currentX = event.getX();
                        currentY = event.getY();


                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores TUV on the key and the PQRS and JKL labels it borrowed.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");


                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example with a start of (80, 60). A release at (-30, 60) types U because
                        // -20 > -30. A release at (70, -45) types V because -40 > -45. A release
                        // at (90, 50) types T.
                        if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }


                }


                return true;
            }
        });


        // Four-way key for W, X, Y and Z: right gives Z on button_9_1, left gives X on button_8,
        // and up gives Y on button_6. During a press, button_9_1 is relabelled Z rather than shown
        // or hidden.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:


                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));



                        // button_8 and button_6 are borrowed for X and Y, so together with
                        // button_9_1 they are left unconcealed; keys 1, 2, 3, 4, 5 and 7 are
                        // concealed.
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


                    case MotionEvent.ACTION_MOVE:


                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Uses the same right, left, up order as button_7. Right lights
                        // button_9_1.
                        if (firstTouchX + 100f < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchX - 100f > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100f > currentY_moving) {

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


                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // After a release, button_9_1 is labelled "DELETE" and is not hidden. Its
                        // own listener below sends only DEL. A cancel restores the same label.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");


                        // Clears the concealed colour from the six keys darkened on press.
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example with a start of x = 60. A release at x = 161 types Z (160 <
                        // 161), and a release at x = -41 types X (-40 > -41). Otherwise, an upward
                        // move of more than 100 types Y; anything else types W.
                        if (firstTouchX + 100f < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }

                        break;


                    // A cancel repeats the release handling, sets button_9_1 visible, and types
                    // the letter for the cancel point.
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


                        if (firstTouchX + 100f < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100f > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100f > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");


                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            long downTime = SystemClock.uptimeMillis();

                            getActivity().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }

                }


                return true;
            }
        });


        // A touch that starts on button_9_1 is delivered to this listener, not to button_9's. The
        // Z slot therefore works only as a drag target from button_9, while a direct tap here
        // sends DEL.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // DOWN only logs. Nothing is sent until the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    Log.v("OnTouch", "Touch Down");


                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    Log.v("OnTouch", "Touch Up");

                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }


                // Returning false, unlike the letter keys, lets the button's own touch handling
                // run as well.
                return false;
            }
        });


        return view;
    }


    /**
     * Loads the back sound on every resume, before the superclass call, and keeps the newest id in
     * soundId_back.
     */
    @Override
    public void onResume() {

        // Loading goes through the application context, not the activity.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);


        super.onResume();
    }


    /**
     * Saves on every pause, including when the back button replaces this fragment. It writes two
     * stores: the cell string to the private file and the percentage to SharedPreferences.
     */
    @Override
    public void onPause() {
        super.onPause();

        StringBuffer sb = new StringBuffer();

        // Adds one entry per cell in list order. Example: cells 1 and 2 holding P and A with the
        // rest empty give "PA" followed by 35 zeros, 37 characters in all.
        for (int i = 0; i < list_all_editText.size(); i++) {


            // Empty means a length of 0. A cell with any text, even a space, is written as its
            // text.
            if (list_all_editText.get(i).getText().toString().length() == 0) {

                sb.append("0");

            } else {

                // A non-empty cell contributes its whole text, so the one-character-per-cell
                // layout holds only while each cell has a single character.
                sb.append(list_all_editText.get(i).getText().toString());
            }

        }


        all_enteredText_now = sb.toString();


        try {
            // MODE_PRIVATE replaces the file's previous contents, so each pause stores a full
            // snapshot. The file name matches the one read in onCreate.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_49_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The percentage is taken from the text currently on screen, not recomputed here.
        String percentage_text = percentage_textView.getText().toString();

        // A finished puzzle shows CLEARED instead of a number and is stored as 100.
        if (percentage_text.equals("CLEARED")) {

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);

            SharedPreferences.Editor e = sp.edit();
            // The key is the lesson number as a string, "49". commit writes synchronously before
            // onPause returns.
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();

        } else {

            // The text must contain %. The stored number is everything before the first one: "43%"
            // stores "43", and "43.2%" stores "43.2".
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

/*
 * Runs one 37-cell crossword lesson. It builds the grid of EditText cells and ties each cell to
 * its word groups, clue strings, answer checkers and focus hand-off. Letters come from an
 * on-screen flick keyboard that turns a press, drag and release into a DEL key event followed by a
 * shifted letter key event. Progress is kept in a private file with one character per cell: it is
 * read in onCreate, put back into the cells at the end of onCreateView and written again in
 * onPause, which also stores the shown completion figure under the lesson number in shared
 * preferences.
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
 * Extends the platform android.app.Fragment, so getActivity(), getFragmentManager() and
 * getResources() are the framework versions. The lifecycle order matters here: onCreate fills
 * all_enteredText_before, onCreateView uses it and builds every listener, onResume loads the back
 * sound, and onPause writes both the grid and the percentage.
 */
public class Fragment_Lesson_47 extends Fragment {
    private GridLayout mainGridLayout;
    /**
     * Root of the inflated lesson layout. onCreateView assigns it, looks every cell and key up
     * inside it, passes it to each Check_Answer and finally returns it to the framework.
     */
    private View view;
    /**
     * Start point of the current key press, in the pressed button's own coordinates as
     * MotionEvent.getX and getY report them. Every key listener writes these shared fields on
     * ACTION_DOWN, so they always hold the latest press, and the MOVE, UP and CANCEL branches
     * measure the drag against them with a fixed 100-pixel threshold.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Release point, read in ACTION_UP or ACTION_CANCEL and compared with the start point to
     * decide which letter the gesture types.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest finger position seen in ACTION_MOVE. It only chooses which key is highlighted while
     * the finger is still down; the letter that is typed is chosen from currentX and currentY
     * instead.
     */
    private float currentY_moving;
    private float currentX_moving;
    /**
     * Host activity, captured once in onCreateView. It is handed to every listener helper and used
     * again in onPause to open the save file.
     */
    private Activity activity;
    /**
     * All 37 cells in index order, with editTextN at index N-1. The same index lines up with
     * all_answer and with each character position of the save file, so reordering this list would
     * shift every saved letter and every answer comparison.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Shows the completion figure. onPause reads its text back and expects either exactly
     * "CLEARED" or a number followed by "%".
     */
    private TextView percentage_textView;
    /**
     * Saved grid read in onCreate. It is empty on first run; otherwise it holds one character per
     * cell in list order, with "0" standing for an empty cell.
     */
    private String all_enteredText_before;
    /**
     * Grid encoding built in onPause in the same one-character-per-cell format and written back to
     * the save file.
     */
    private String all_enteredText_now;
    /**
     * Sound id returned by Music_Assets.loadSound. It is refreshed in every onResume and played by
     * the back button's click handler.
     */
    private int soundId_back;

    /**
     * Lesson number, used as a string key ("47") in the ALL_LESSON_COMPLETE_PERCENT preferences.
     * The save file name spells the same number out separately, so changing this field alone does
     * not move the save file.
     */
    private int lesson_num = 47;

    /**
     * Factory for the fragment. It attaches an empty argument Bundle, so getArguments() in
     * onCreate returns a bundle that carries no values.
     */
    public static Fragment_Lesson_47 newInstance() {
        Fragment_Lesson_47 fragment = new Fragment_Lesson_47();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Lesson_47() {
        // Required empty public constructor
    }

    /**
     * Loads the saved grid before any view exists, so that onCreateView can put the letters back.
     * On first run openFileInput throws FileNotFoundException; the trace is printed, the buffer
     * stays empty and the lesson starts blank.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle attached by newInstance holds no values, so nothing is read from it.
        if (getArguments() != null) {
        }
        // Collects the file contents. The restore loop in onCreateView decodes it by character
        // position, so only the exact characters matter, not any line structure.
        StringBuffer sb  = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_47_entered_answer.dat")));
            // readLine strips line breaks and the lines are joined directly. onPause writes the
            // encoding with no line break at all, so a normal save comes back as the same single
            // string, for example "CAMP" followed by 33 more characters.
            while(reader.ready()) {
                sb.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty buffer means no file or an empty one. It is treated as a first run:
        // all_enteredText_before becomes "" and the restore block in onCreateView is skipped.
        if(sb.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = sb.toString();
        }else{
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }

    /**
     * Builds the whole screen in one pass. It finds the 37 cells and the keyboard buttons, sets up
     * clue groups, answer checking and focus hand-off on each cell, then refills the cells from
     * the saved grid. The restore runs last, after every text listener is in place, so putting a
     * saved letter back fires the same text watchers as typing it would.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_47, container, false);

        // Cell lookups by id editText1 to editText37. Cell N is later placed at index N-1 of
        // list_all_editText and is checked against all_answer[N-1], so the id number fixes a
        // cell's place in the answer and the save file.
        final EditText editText1 = (EditText)view.findViewById(R.id.editText1);
        final EditText editText2 = (EditText)view.findViewById(R.id.editText2);
        final EditText editText3 = (EditText)view.findViewById(R.id.editText3);
        final EditText editText4 = (EditText)view.findViewById(R.id.editText4);
        final EditText editText5 = (EditText)view.findViewById(R.id.editText5);
        final EditText editText6 = (EditText)view.findViewById(R.id.editText6);
        final EditText editText7 = (EditText)view.findViewById(R.id.editText7);
        final EditText editText8 = (EditText)view.findViewById(R.id.editText8);
        final EditText editText9 = (EditText)view.findViewById(R.id.editText9);
        final EditText editText10 = (EditText)view.findViewById(R.id.editText10);
        final EditText editText11 = (EditText)view.findViewById(R.id.editText11);
        final EditText editText12 = (EditText)view.findViewById(R.id.editText12);
        final EditText editText13 = (EditText)view.findViewById(R.id.editText13);
        final EditText editText14 = (EditText)view.findViewById(R.id.editText14);
        final EditText editText15 = (EditText)view.findViewById(R.id.editText15);
        final EditText editText16 = (EditText)view.findViewById(R.id.editText16);
        final EditText editText17 = (EditText)view.findViewById(R.id.editText17);
        final EditText editText18 = (EditText)view.findViewById(R.id.editText18);
        final EditText editText19 = (EditText)view.findViewById(R.id.editText19);
        final EditText editText20 = (EditText)view.findViewById(R.id.editText20);
        final EditText editText21 = (EditText)view.findViewById(R.id.editText21);
        final EditText editText22 = (EditText)view.findViewById(R.id.editText22);
        final EditText editText23 = (EditText)view.findViewById(R.id.editText23);
        final EditText editText24 = (EditText)view.findViewById(R.id.editText24);
        final EditText editText25 = (EditText)view.findViewById(R.id.editText25);
        final EditText editText26 = (EditText)view.findViewById(R.id.editText26);
        final EditText editText27 = (EditText)view.findViewById(R.id.editText27);
        final EditText editText28 = (EditText)view.findViewById(R.id.editText28);
        final EditText editText29 = (EditText)view.findViewById(R.id.editText29);
        final EditText editText30 = (EditText)view.findViewById(R.id.editText30);
        final EditText editText31 = (EditText)view.findViewById(R.id.editText31);
        final EditText editText32 = (EditText)view.findViewById(R.id.editText32);
        final EditText editText33 = (EditText)view.findViewById(R.id.editText33);
        final EditText editText34 = (EditText)view.findViewById(R.id.editText34);
        final EditText editText35 = (EditText)view.findViewById(R.id.editText35);
        final EditText editText36 = (EditText)view.findViewById(R.id.editText36);
        final EditText editText37 = (EditText)view.findViewById(R.id.editText37);

        // TYPE_NULL tells the input method that the field has no rich text connection, so input
        // falls back to a limited mode that sends key events. That is the channel the flick keys
        // below use: they dispatch DEL and letter key events to the activity.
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

        // One TextView shared by every cell's focus and click listeners. The listeners receive it
        // together with the clue groups that cover their cell.
        final TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        // Kept as a field because onPause reads its text after the view was built, and it is
        // passed to Check_Answer and Checkanswer_afterLoad.
        percentage_textView  = (TextView)view.findViewById(R.id.success_percentage_textView);
        Button back_button = (Button)view.findViewById(R.id.back_button);
        // Leaves the lesson. It plays the back sound loaded in onResume, then replaces whatever is
        // in R.id.fragment_content with the lesson list.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is read at click time, so the id from the most recent onResume is
                // the one played.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing this fragment runs its onPause, which saves the grid and the
                // completion figure before the transaction finishes.
                fragmentTransaction.replace(R.id.fragment_content, fragment_lesson_selection_list);
                fragmentTransaction.commit();
            }
        });
        // Captured here and passed to every listener helper. onPause uses this stored reference,
        // not a fresh getActivity() call, to open the save file.
        activity = getActivity();

        // Index order here is the contract shared with all_answer and the save file: editText1 at
        // index 0 through editText37 at index 36.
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

        // Expected letter for each cell, indexed like list_all_editText: all_answer[i] belongs to
        // editText(i+1). The letters are upper case, matching the shifted key events the flick
        // keyboard sends. Reading a word group against this array gives its word; for example,
        // cells 1 to 4 hold C, A, M, P.
        final String[] all_answer = new String[37];
        all_answer[0] = "C";
        all_answer[1] = "A";
        all_answer[2] = "M";
        all_answer[3] = "P";
        all_answer[4] = "O";
        all_answer[5] = "R";
        all_answer[6] = "D";
        all_answer[7] = "E";
        all_answer[8] = "R";
        all_answer[9] = "B";
        all_answer[10] = "R";
        all_answer[11] = "I";
        all_answer[12] = "P";
        all_answer[13] = "E";
        all_answer[14] = "I";
        all_answer[15] = "N";
        all_answer[16] = "S";
        all_answer[17] = "U";
        all_answer[18] = "L";
        all_answer[19] = "T";
        all_answer[20] = "Y";
        all_answer[21] = "V";
        all_answer[22] = "I";
        all_answer[23] = "E";
        all_answer[24] = "E";
        all_answer[25] = "S";
        all_answer[26] = "A";
        all_answer[27] = "N";
        all_answer[28] = "D";
        all_answer[29] = "T";
        all_answer[30] = "E";
        all_answer[31] = "C";
        all_answer[32] = "O";
        all_answer[33] = "L";
        all_answer[34] = "O";
        all_answer[35] = "G";
        all_answer[36] = "Y";

        // Runs the load-time checker once, with the same cell list, answers, percentage view and
        // activity that each Check_Answer gets. At this point the cells hold only what the layout
        // gave them and no text watcher is attached yet, so this call triggers none of the
        // watchers added below.
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();

        // Nine clue strings from resources hint_47_1 to hint_47_9. hintmessageN is paired with
        // list_N in item_data_N, so a clue and its cell group must keep the same number.
        final String hintmessage1 = getResources().getString(R.string.hint_47_1);
        final String hintmessage2 = getResources().getString(R.string.hint_47_2);
        final String hintmessage3 = getResources().getString(R.string.hint_47_3);
        final String hintmessage4 = getResources().getString(R.string.hint_47_4);
        final String hintmessage5 = getResources().getString(R.string.hint_47_5);
        final String hintmessage6 = getResources().getString(R.string.hint_47_6);
        final String hintmessage7 = getResources().getString(R.string.hint_47_7);
        final String hintmessage8 = getResources().getString(R.string.hint_47_8);
        final String hintmessage9 = getResources().getString(R.string.hint_47_9);

        // Cells of one word, in order: editText1, 9, 12, 17, 23 and 26. Their entries in
        // all_answer spell C, R, I, S, I, S. Every cell of this group also belongs to another
        // group except 12 and 23.
        List<EditText> list_1 = new ArrayList<>();
        list_1.add(editText1);
        list_1.add(editText9);
        list_1.add(editText12);
        list_1.add(editText17);
        list_1.add(editText23);
        list_1.add(editText26);

        // Cells 1 to 4, answers C, A, M, P. editText1 is shared with list_1, which is why its
        // listeners get two groups.
        List<EditText> list_2 = new ArrayList<>();
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);

        // Cells 5, 10, 14 and 21, answers O, B, E, Y. editText5 is also the first cell of list_4.
        List<EditText> list_3 = new ArrayList<>();
        list_3.add(editText5);
        list_3.add(editText10);
        list_3.add(editText14);
        list_3.add(editText21);

        // Cells 5 to 9, answers O, R, D, E, R. It crosses list_3 at editText5, list_5 at editText7
        // and list_1 at editText9.
        List<EditText> list_4 = new ArrayList<>();
        list_4.add(editText5);
        list_4.add(editText6);
        list_4.add(editText7);
        list_4.add(editText8);
        list_4.add(editText9);

        // Cells 7, 11, 15, 22 and 25, answers D, R, I, V, E. It crosses list_4 at editText7 and
        // list_7 at editText15.
        List<EditText> list_5 = new ArrayList<>();
        list_5.add(editText7);
        list_5.add(editText11);
        list_5.add(editText15);
        list_5.add(editText22);
        list_5.add(editText25);

        // Cells 13, 19, 24, 28, 30 and 37, answers P, L, E, N, T, Y. It crosses list_7 at
        // editText19, list_8 at editText28 and list_9 at editText37.
        List<EditText> list_6 = new ArrayList<>();
        list_6.add(editText13);
        list_6.add(editText19);
        list_6.add(editText24);
        list_6.add(editText28);
        list_6.add(editText30);
        list_6.add(editText37);

        // Cells 15 to 20, answers I, N, S, U, L, T. It crosses list_5 at 15, list_1 at 17 and
        // list_6 at 19.
        List<EditText> list_7 = new ArrayList<>();
        list_7.add(editText15);
        list_7.add(editText16);
        list_7.add(editText17);
        list_7.add(editText18);
        list_7.add(editText19);
        list_7.add(editText20);

        // Cells 26 to 29, answers S, A, N, D. It crosses list_1 at 26 and list_6 at 28.
        List<EditText> list_8 = new ArrayList<>();
        list_8.add(editText26);
        list_8.add(editText27);
        list_8.add(editText28);
        list_8.add(editText29);

        // Cells 31 to 37, answers E, C, O, L, O, G, Y. Its last cell, editText37, is also the last
        // cell of list_6.
        List<EditText> list_9 = new ArrayList<>();
        list_9.add(editText31);
        list_9.add(editText32);
        list_9.add(editText33);
        list_9.add(editText34);
        list_9.add(editText35);
        list_9.add(editText36);
        list_9.add(editText37);

        // One Item_Data per word: each gets its cell list and the clue string with the same
        // number. The nine objects are shared: every cell in a word receives the same instance in
        // its listeners.
        Item_Data item_data_1 = new Item_Data();
        item_data_1.setEditTexts_list(list_1);
        item_data_1.setHint_message(hintmessage1);
        Item_Data item_data_2 = new Item_Data();
        item_data_2.setEditTexts_list(list_2);
        item_data_2.setHint_message(hintmessage2);
        Item_Data item_data_3 = new Item_Data();
        item_data_3.setEditTexts_list(list_3);
        item_data_3.setHint_message(hintmessage3);
        Item_Data item_data_4 = new Item_Data();
        item_data_4.setEditTexts_list(list_4);
        item_data_4.setHint_message(hintmessage4);
        Item_Data item_data_5 = new Item_Data();
        item_data_5.setEditTexts_list(list_5);
        item_data_5.setHint_message(hintmessage5);
        Item_Data item_data_6 = new Item_Data();
        item_data_6.setEditTexts_list(list_6);
        item_data_6.setHint_message(hintmessage6);
        Item_Data item_data_7 = new Item_Data();
        item_data_7.setEditTexts_list(list_7);
        item_data_7.setHint_message(hintmessage7);
        Item_Data item_data_8 = new Item_Data();
        item_data_8.setEditTexts_list(list_8);
        item_data_8.setHint_message(hintmessage8);
        Item_Data item_data_9 = new Item_Data();
        item_data_9.setEditTexts_list(list_9);
        item_data_9.setHint_message(hintmessage9);

        // Cells that lie in two words get the two-group form of customFocusChangeListener_1 plus a
        // customClickListener_1; every other cell gets the one-group form and no click listener.
        // The two-word cells are 1, 5, 7, 9, 15, 17, 19, 26, 28 and 37. Here editText1 gets
        // list_1's and list_2's data. The focus listeners also get the full cell list, while the
        // click listeners do not.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, item_data_2, editText1, list_all_editText, hint_textView, activity) {});
        // Click listener only at crossings, with the same two groups in the same order as the
        // focus listener on this cell.
        editText1.setOnClickListener(new customClickListener_1(item_data_1, item_data_2,editText1, hint_textView, activity) {});

        // editText2 lies only in list_2, so it gets a single group.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_2, editText2, list_all_editText, hint_textView, activity) {});

        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_2, editText3, list_all_editText, hint_textView, activity) {});

        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_2, editText4, list_all_editText, hint_textView, activity) {});

        // editText5 starts both list_3 and list_4.
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, item_data_4, editText5, list_all_editText, hint_textView, activity) {});
        editText5.setOnClickListener(new customClickListener_1(item_data_3, item_data_4, editText5, hint_textView, activity) {});

        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, editText6, list_all_editText, hint_textView, activity) {});

        // The group order for editText7 is item_data_5 then item_data_4; the click listener below
        // repeats that order.
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, item_data_4, editText7, list_all_editText, hint_textView, activity) {});
        editText7.setOnClickListener(new customClickListener_1(item_data_5, item_data_4, editText7, hint_textView, activity) {});

        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, editText8, list_all_editText, hint_textView, activity) {});

        // editText9 ends list_4 and lies inside list_1.
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, item_data_4, editText9, list_all_editText, hint_textView, activity) {});
        editText9.setOnClickListener(new customClickListener_1(item_data_1, item_data_4, editText9, hint_textView, activity) {});

        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, editText10, list_all_editText, hint_textView, activity) {});

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, editText11, list_all_editText, hint_textView, activity) {});

        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, editText12, list_all_editText, hint_textView, activity) {});

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, editText13, list_all_editText, hint_textView, activity) {});

        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, editText14, list_all_editText, hint_textView, activity) {});

        // editText15 starts list_7 and is the third cell of list_5.
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, item_data_7, editText15, list_all_editText, hint_textView, activity) {});
        editText15.setOnClickListener(new customClickListener_1(item_data_5, item_data_7, editText15, hint_textView, activity) {});

        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, editText16, list_all_editText, hint_textView, activity) {});

        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, item_data_7, editText17, list_all_editText, hint_textView, activity) {});
        editText17.setOnClickListener(new customClickListener_1(item_data_1, item_data_7, editText17, hint_textView, activity) {});

        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, editText18, list_all_editText, hint_textView, activity) {});

        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_7, editText19, list_all_editText, hint_textView, activity) {});
        editText19.setOnClickListener(new customClickListener_1(item_data_6, item_data_7, editText19, hint_textView, activity) {});

        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, editText20, list_all_editText, hint_textView, activity) {});

        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, editText21, list_all_editText, hint_textView, activity) {});

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, editText22, list_all_editText, hint_textView, activity) {});

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, editText23, list_all_editText, hint_textView, activity) {});

        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, editText24, list_all_editText, hint_textView, activity) {});

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, editText25, list_all_editText, hint_textView, activity) {});

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, item_data_8, editText26, list_all_editText, hint_textView, activity) {});
        editText26.setOnClickListener(new customClickListener_1(item_data_1, item_data_8, editText26, hint_textView, activity) {});

        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, editText27, list_all_editText, hint_textView, activity) {});

        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_8, editText28, list_all_editText, hint_textView, activity) {});
        editText28.setOnClickListener(new customClickListener_1(item_data_6, item_data_8, editText28, hint_textView, activity) {});

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, editText29, list_all_editText, hint_textView, activity) {});

        // editText30 belongs only to list_6, so it gets a single group.
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6,editText30, list_all_editText, hint_textView, activity) {});

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, editText31, list_all_editText, hint_textView, activity) {});

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, editText32, list_all_editText, hint_textView, activity) {});

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, editText33, list_all_editText, hint_textView, activity) {});

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, editText34, list_all_editText, hint_textView, activity) {});

        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, editText35, list_all_editText, hint_textView, activity) {});

        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, editText36, list_all_editText, hint_textView, activity) {});

        // editText37 is the last cell of both list_6 and list_9, the only cell where two words end
        // together.
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_9, editText37, list_all_editText, hint_textView, activity) {});
        editText37.setOnClickListener(new customClickListener_1(item_data_6, item_data_9, editText37, hint_textView, activity) {});


        // Every cell gets its own Check_Answer over the full cell list and answer array, so a
        // change in any one cell hands the whole grid to a checker. On each cell these watchers
        // are added before the Next_focus_item watcher, and TextView notifies watchers in the
        // order they were added.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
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

        //next_focus_item
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText9, editText2, activity) {});
        // Next_focus_item receives the changed cell and the cell after it in its word. At a
        // crossing it receives two cells, the next one in each word: the editText1 line just above
        // passes editText9 (list_1) and editText2 (list_2).
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {});
        // editText5 is followed by editText10 in list_3 and by editText6 in list_4.
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText10, editText6, activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText7, activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText9, activity) {});
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText17, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText19, activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText21, activity) {});
        // Registration order across different cells has no effect on the result, because each call
        // adds to that cell's own watcher list after its Check_Answer. editText7 passes editText11
        // (list_5) and editText8 (list_4).
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, editText8, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText14, activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText22, editText16, activity) {});
        // editText9 ends list_4, so only list_1's next cell, editText12, is given. No watcher of
        // this kind is added to editText4, 20, 21, 25, 29 or 37; each of these is the last cell of
        // every word it belongs to.
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText12, activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText23, editText18, activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText19, activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText24, editText20, activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText25, activity) {});
        // editText23 leads to editText26, the last cell of list_1.
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText26, activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText28, activity) {});
        // editText26 ends list_1 and starts list_8, so its single next cell is editText27.
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText27, activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText28, activity) {});
        // editText28 passes editText30 (list_6) and editText29 (list_8).
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText30, editText29, activity) {});
        // editText30 leads to editText37, the shared last cell of list_6 and list_9.
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText37, activity) {});
        // list_9 is chained cell by cell from editText31 to editText37.
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText32, activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, activity) {});
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {});

        // Skipped on first run. Otherwise character i of the save goes to cell i: "0" clears the
        // cell and any other character becomes its text. For example, a save starting "CA0P" gives
        // editText1 = C, editText2 = A, an empty editText3 and editText4 = P. The loop reads one
        // character for each of the 37 cells.
        if(all_enteredText_before.length() != 0) {
            for (int i = 0; i < list_all_editText.size(); i++) {
                // A single "0" character marks an empty cell, the same marker onPause writes.
                // Because of this, a cell cannot be restored holding the digit 0 itself.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0") ) {
                    // setText fires this cell's Check_Answer and Next_focus_item watchers, as
                    // typing would. The white background and clearFocus come after the text, so
                    // they are the last things this loop does to the cell, whatever those watchers
                    // changed.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    // The saved character is put back as a one-letter string, upper case if it
                    // came from the flick keyboard.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        // Nine main keys. button_2 to button_9 each carry a group of letters; button_1 carries
        // none at rest and shows a letter only while the ABC key or the GHI key is held.
        final Button button_1 = (Button)view.findViewById(R.id.button1);
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);
        // Extra keys. button2_1, 3_1, 4_1 and 7_1 are made visible on press of their main key and
        // invisible on release. button9_1 shows "DELETE" at rest, shows Z while the WXYZ key is
        // held, and has its own delete listener.
        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

        // Flick key for A, B and C. On press, this key and its neighbours are relabelled with the
        // letters the gesture can produce and the other keys are dimmed; dragging highlights the
        // target; release types it. Centre gives A, a left drag to button_1 gives B, and an upward
        // drag to button_2_1 gives C.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared unmasked. Events that match none of the four cases, such
                // as a second finger's pointer events, fall to default and are ignored.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The start point goes into the shared fields. Every key's listener writes
                        // them, so a drag is always measured from the latest press.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format="first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        // Highlight for the pressed key. The UP and CANCEL branches set it back to
                        // the normal border.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The labels show the choices: this key shows A, button_1 shows B and
                        // button_2_1 shows C. UP and CANCEL restore "ABC" and blank out the two
                        // borrowed labels.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Keys that this gesture cannot reach are dimmed with a flat colour;
                        // button_1 is left out because it shows B. UP and CANCEL put the normal
                        // border drawable back on each of them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left is tested before up, so a diagonal drag that is more than 100 px
                        // left and more than 100 px up counts as left. Example: start (150, 150),
                        // now (40, 30): 150 - 100 = 50 > 40, so button_1 lights. The test is
                        // strict: exactly 100 px left stays centre. Drags only to the right or
                        // down never leave centre on this key.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                    }
                    break;
                    // Restores all labels and backgrounds first, then types using the same two
                    // tests as ACTION_MOVE, applied to the release point. The typed letter is
                    // therefore the one whose zone holds the release point, which is also the last
                    // highlight if the final MOVE landed in the same zone.
                    case MotionEvent.ACTION_UP: {

                        currentX = event.getX();
                        currentY = event.getY();
                        // v is button_2 itself; its pressed highlight is cleared along with the
                        // two borrowed keys.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Labels go back to the rest state: "ABC" here, and button_1 and
                        // button_2_1 are blanked, with button_2_1 hidden again.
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

                        // Same left-before-up order as in ACTION_MOVE. Example: start (150, 150),
                        // release (60, 20): 50 > 60 is false, then 50 > 20 is true, so C is typed.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // Each choice sends DEL before the letter. With the cursor after a
                            // single letter in the focused cell, DEL removes it, so a cell holding
                            // X ends up holding the new letter alone rather than two letters.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // In the long KeyEvent constructor the repeat count is 1 and the meta
                            // state is META_SHIFT_ON. The letter therefore arrives in upper case,
                            // matching the upper-case entries in all_answer. Only ACTION_DOWN is
                            // sent for both keys; no matching ACTION_UP follows.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            // Up: DEL, then shifted C.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            // Centre: DEL, then shifted A.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // Cancel restores the labels and the keys' backgrounds but types nothing; the
                    // direction tests here only log.
                    case MotionEvent.ACTION_CANCEL: {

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
                            Log.d("test", String.valueOf(currentX));


                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));


                        } else {
                            Log.d("test", "中央");

                        }
                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for D, E and F: centre gives D, a left drag to button_2 gives E, and an up
        // drag to button_3_1 gives F. button_2 is borrowed as the left target, so it is relabelled
        // E during the press and set back to "ABC" on release.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_2 shows E and button_3_1 is shown with F while the finger is
                        // down.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        // button_2 is not dimmed because it is the left target showing E.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Same left-before-up order with the 100-pixel threshold. Example: start x
                        // 200, move to x 90: 100 > 90, so button_2 lights for E.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                    }
                    break;
                    // Resets the labels to "DEF" and "ABC", hides button_3_1, then types by the
                    // release point.
                    case MotionEvent.ACTION_UP: {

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

                        // Left types E, up types F and centre types D, each preceded by DEL.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // Unlike the ABC key, CANCEL here also types. It restores the labels and then
                    // sends DEL and a letter using the same release-point tests as ACTION_UP, so a
                    // gesture cancelled by the system still enters D, E or F.
                    case MotionEvent.ACTION_CANCEL: {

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

                        // The letter chosen on CANCEL depends on the last reported coordinates,
                        // which may lie anywhere the finger had reached.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for G, H and I: centre gives G, a left drag highlights button_4_1 for H, and
        // an up drag highlights button_1 for I. The extra key takes the left path and button_1 the
        // up path, the reverse of the ABC key.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The centre shows G, button_4_1 shows H and button_1 shows I. Only
                        // button_4_1's visibility changes; button_1 is just relabelled.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);

                        // button_1 is not in this list because it shows I; the other seven keys
                        // are dimmed.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // A left drag lights button_4_1, matching the H that is typed on a
                            // left release.
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                    }
                    break;
                    // Restores "GHI", blanks button_1 and button_4_1, hides button_4_1 and resets
                    // the dimmed keys before typing.
                    case MotionEvent.ACTION_UP: {

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // After release, button_1 is blank again, so it shows nothing until the
                        // next ABC or GHI press.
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

                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // CANCEL restores the layout and then types exactly as ACTION_UP does.
                    case MotionEvent.ACTION_CANCEL: {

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

                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for J, K and L with no extra key of its own. The neighbours button_4 and
        // button_2 are borrowed for K (left drag) and L (up drag), and on release they are set
        // back to "GHI" and "ABC".
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // This key shows J, button_4 shows K and button_2 shows L during the
                        // press.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // button_2 and button_4 are left out because they carry K and L; the other
                        // six keys are dimmed.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Example: start (180, 180), move to (70, 180): 80 > 70, so button_4
                        // lights for K; moving to (150, 60) instead lights button_2 for L.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                    }
                    break;
                    // Restores the three borrowed labels and the dimmed backgrounds, then types J,
                    // K or L from the release point.
                    case MotionEvent.ACTION_UP: {

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Because borrowed keys carry other letter groups at rest, every press of
                        // a key that borrows them has to write their rest labels back here.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types K, up types L and centre types J, each after DEL.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // CANCEL repeats the restore and typing of ACTION_UP.
                    case MotionEvent.ACTION_CANCEL: {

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

                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for M, N and O: centre gives M, a left drag lights button_5 for N, and an up
        // drag lights button_3 for O. Release sets them back to "JKL" and "DEF".
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The pressed key shows M while button_5 and button_3 take N and O.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is checked before up. Example: start (160, 160), move to (40, 40):
                        // both tests pass, but left wins and button_5 lights.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                    }
                    break;
                    // Resets labels to "MNO", "JKL" and "DEF", clears the highlights and then
                    // types.
                    case MotionEvent.ACTION_UP: {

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

                        // Left types N, up types O and centre types M, each after DEL.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // CANCEL restores the layout and types the same way as ACTION_UP.
                    case MotionEvent.ACTION_CANCEL: {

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
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for P, Q, R and S with four zones: centre P, left drag to button_7_1 Q, up
        // drag to button_4 R, right drag to button_8 S. Right is tested first with firstTouchX +
        // 100 < x, then left, then up.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Four keys are relabelled, and button_7_1 is made visible for Q.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);

                        // button_4 and button_8 are not dimmed because they carry R and S.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Example: start x 100, move to x 250: 200 < 250, so button_8 lights for
                        // S. At x 10 the right test fails and 0 > 10 also fails, so the up test
                        // decides.
                        if(firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                    }
                    break;
                    // Resets four labels and hides button_7_1, then types from the release point.
                    case MotionEvent.ACTION_UP: {

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // button_8 goes back to "TUV" and button_4 to "GHI", their rest labels on
                        // the other keys' listeners as well.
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

                        // Right types S, left Q, up R and centre P, each after DEL. A release both
                        // far right and far up counts as right, because right is tested first.
                        if(firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));


                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                    }
                    break;
                    // CANCEL restores everything and types as ACTION_UP does.
                    case MotionEvent.ACTION_CANCEL: {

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

                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for T, U and V: centre T, a left drag lights button_7 for U, and an up drag
        // lights button_5 for V. Release sets them back to "PQRS" and "JKL".
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The pressed key shows T while button_7 and button_5 take U and V.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Same left-before-up order. Example: start (130, 130), move to (20, 130):
                        // 30 > 20, so button_7 lights.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {
                            Log.d("test", "中央(move)");

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                    }
                    break;
                    // Restores "TUV", "PQRS" and "JKL" and the dimmed keys, then types.
                    case MotionEvent.ACTION_UP: {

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

                        // Left types U, up types V and centre types T, each after DEL.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));


                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // CANCEL restores the layout and types the same way as ACTION_UP.
                    case MotionEvent.ACTION_CANCEL: {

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

                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Flick key for W, X, Y and Z: centre W, left drag to button_8 X, up drag to button_6 Y,
        // right drag to button_9_1 Z. During this gesture button_9_1 only changes label and
        // highlight; the release goes to this listener, because the view that took ACTION_DOWN
        // receives the rest of the gesture.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String format = "first_x=%s first_y=%s  ";
                        String f_result = String.format(format, String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", f_result);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 is relabelled Z without any visibility change; at rest it
                        // shows "DELETE".
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");

                        // button_6 and button_8 are not dimmed because they carry Y and X.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is tested first. Example: start x 50, move to x 170: 150 < 170, so
                        // button_9_1 lights for Z.
                        if(firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else {
                            Log.d("test", "中央(move)");

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                    }
                    break;
                    // Restores "WXYZ", "TUV" and "MNO" and sets button_9_1 back to "DELETE" before
                    // typing.
                    case MotionEvent.ACTION_UP: {

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // button_9_1 returns to its delete label, so after this release it again
                        // works as the delete key.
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

                        // Right types Z, left X, up Y and centre W, each after DEL.
                        if(firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchX-100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }else if(firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }else{
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;
                    // CANCEL restores everything and types in the same four-way order as
                    // ACTION_UP.
                    case MotionEvent.ACTION_CANCEL: {

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Cancel restores the "DELETE" label on button_9_1, the same as ACTION_UP,
                        // and keeps it visible.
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
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                    }
                    break;
                    default:break;
                }
                return true;
            }
        });

        // Delete key. At rest it shows "DELETE", and on release it sends a single DEL key event
        // with no letter after it.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN and ACTION_UP are told apart; DOWN only logs, so a press alone
                // deletes nothing.
                if(event.getAction()== MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch", "Touch Down");
                }else if(event.getAction()== MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");
                    // The DEL goes to the activity, which routes key events to the focused view,
                    // so the character before the cursor in the focused cell is removed.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // also runs. A clickable Button takes the gesture there, which is why the later
                // ACTION_UP still reaches this listener.
                return false;
            }
        });



        return view;
    }

    /**
     * Loads the back sound on every resume, before the framework's own resume work. The id
     * replaces the previous one in soundId_back.
     */
    @Override
    public void onResume() {
        //サウンドIDをロードする。
        soundId_back  = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }

    /**
     * Saves progress on every pause, whether the user leaves with the back button or the app goes
     * to the background. It has two parts: the grid file and the completion figure in shared
     * preferences.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Builds the same format that onCreate reads and the restore loop decodes.
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < list_all_editText.size(); i++) {
            // An empty cell is written as "0". Example: cells C, A, empty, P and then 33 empty
            // cells encode as "CA0P" followed by 33 zeros, 37 characters in all.
            if(list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();
        try {
            // MODE_PRIVATE replaces the earlier contents of the app-private file under the name
            // onCreate reads.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_47_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            // Closing flushes the buffered text to the file.
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The completion figure is taken from the text the percentage view shows, not recomputed
        // from the cells.
        String get_the_string = percentage_textView.getText().toString();
        // Only the exact text "CLEARED" takes this branch, and it is stored as "100".
        if(get_the_string.equals("CLEARED")) {
            String prefname = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(prefname, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Key is lesson_num as a string, "47", in the ALL_LESSON_COMPLETE_PERCENT preferences;
            // the value is stored as a string, not an int.
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously on the calling thread before returning.
            e.commit();

        }else{
            // 100未満(?%)の場合。
            int index = get_the_string.indexOf("%");
            // Everything before the first "%" is stored as it stands. For example, "45%" gives
            // "45" and "7.5%" gives "7.5".
            String number = get_the_string.substring(0, index);

            // Same preferences file and key as the CLEARED branch, so the latest pause overwrites
            // the lesson's stored figure even when it is lower.
            String prefname = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(prefname, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), number);
            e.commit();

            // Logs the stored figure under the tag "rate".
            Log.d("rate", number);
        }
    }
}

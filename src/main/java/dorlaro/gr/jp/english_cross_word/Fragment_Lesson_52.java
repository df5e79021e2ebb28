/*
 * Runs one crossword lesson screen with fifty single-letter cells, a flick keyboard of nine keys
 * plus pop-up side keys, a hint view, a progress view and a back button. onCreate reads the
 * letters saved at the previous pause from a private file. onCreateView wires each cell to hint,
 * answer-check and focus-advance listeners built from a fixed answer array and twelve word groups,
 * then writes the saved letters back into the cells. The keys never edit a cell themselves: each
 * finished gesture dispatches a delete key event and then a shifted letter key event to the
 * activity, which delivers them to the focused cell. onPause flattens the cells into one string
 * for the file and copies the progress view's text into shared preferences under the lesson
 * number, while all nine key listeners share the touch-position fields, so each gesture's
 * ACTION_DOWN must set them before its MOVE and UP branches compare against them.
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

public class Fragment_Lesson_52 extends Fragment {
    /**
     * Host activity, set once in onCreateView and passed to every listener built there. onPause
     * also opens the save file through it, which works because a fragment with a view is only
     * paused after onCreateView, and so this assignment, has run.
     */
    private Activity activity;
    private GridLayout mainGridLayout;
    /**
     * Root of the inflated layout, kept as a field so that every Check_Answer can be handed the
     * same view that onCreateView returns.
     */
    private View view;
    /**
     * All fifty cells, with index i holding cell i+1. The answer array, the character positions of
     * the save string, the restore loop and the loop in onPause all rely on this one order, so a
     * cell added out of place would shift every later position.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * String that onPause builds from the cells and writes to the save file. For a grid whose
     * first two cells hold P and O and whose third is empty, it starts "PO0".
     */
    private String all_enteredText_now;
    /**
     * What onCreate read from the save file, or the empty string when the read gave nothing. In
     * that case onCreateView leaves the cells as the layout made them.
     */
    private String all_enteredText_before;
    /**
     * Progress view, looked up in onCreateView and passed to both kinds of answer checker. onPause
     * parses its text, so by the time the fragment pauses it must read either CLEARED or a number
     * followed by a percent sign.
     */
    private TextView percentage_textView;
    /**
     * Finger position at ACTION_DOWN, in the touched key's own coordinates. One field serves all
     * nine key listeners: each key's DOWN branch overwrites it, and that key's MOVE and UP
     * branches read it back.
     */
    private float firstTouchX;
    /**
     * Finger position at ACTION_UP or ACTION_CANCEL. It is compared with firstTouchX to choose
     * which letter is typed.
     */
    private float currentX;
    /**
     * Finger position during ACTION_MOVE. It is used only to highlight the key the finger would
     * select and never decides the letter.
     */
    private float currentX_moving;
    /**
     * Vertical partner of firstTouchX. A swipe up is detected when the finger ends more than 100
     * pixels above it, since screen y grows downward.
     */
    private float firstTouchY;
    /**
     * Vertical position at UP or CANCEL. It is read only when the horizontal tests of that key did
     * not match.
     */
    private float currentY;
    /**
     * Vertical position during MOVE, read only for highlighting.
     */
    private float currentY_moving;
    /**
     * Sound handle from Music_Assets.loadSound, set in onResume and played by the back button. As
     * an int field it holds 0 until onResume has run.
     */
    private int soundId_back;
    /**
     * Key for this lesson's progress in the ALL_LESSON_COMPLETE_PERCENT preferences; onPause turns
     * it into the string "52" with String.valueOf.
     */
    private int lesson_num=52;


    /**
     * Creates the fragment with an empty argument bundle. onCreate only tests getArguments() for
     * null and reads nothing from it.
     */
    public static Fragment_Lesson_52 newInstance() {
        Fragment_Lesson_52 fragment = new Fragment_Lesson_52();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Loads the saved cell letters before any view exists, so that onCreateView can write them
     * into the cells after it has attached its listeners. The file name is the same one onPause
     * writes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, before the file is read.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Collects the file's lines. readLine strips line breaks, so several lines would be joined
        // into one string; the single unbroken line that onPause writes passes through unchanged.
        StringBuffer enteredText = new StringBuffer();
        try {
            // getActivity() is usable here because onCreate runs while the fragment is attached;
            // openFileInput looks only in the app's private file directory.
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_52_entered_answer.dat")));
            // ready() turns false once no more data remains, so the loop ends at end of file; an
            // empty file skips the loop entirely.
            while (br.ready()) {
                enteredText.append(br.readLine());
            }
            br.close();
        } catch (FileNotFoundException e) {
            // On a first visit the file does not exist, so openFileInput throws here and
            // enteredText stays empty, which the check below treats as no saved grid.
            e.printStackTrace();
        } catch (IOException e) {
            // A failure in the middle of reading is only printed, so any text read before it stays
            // in enteredText and becomes the restore source.
            e.printStackTrace();
        }

        // Any non-empty read becomes the restore source, whatever its length. An empty one becomes
        // the empty string rather than null, so onCreateView can call length() on it in both
        // cases.
        if (enteredText.toString().length() != 0) {
            // The tags "2nd" and "1st" only log whether saved letters were found.
            Log.d("test", "2nd");
            all_enteredText_before = enteredText.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }


    /**
     * Builds the puzzle in a fixed order: look up the cells, block the soft keyboard, wire the
     * back button, run the load-time check, build the word groups and their listeners, restore the
     * saved letters, and finally wire the flick keyboard. The restore comes after the text
     * watchers are attached, so the restored letters pass through them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would clash with that.
        view = inflater.inflate(R.layout.fragment_lesson_52, container, false);

        // The IDs editText1 to editText50 carry the puzzle's cell numbers. The word groups, focus
        // chains and answer indices below all use them, with cell n at answer index n-1.
        EditText mEditText1 = (EditText) view.findViewById(R.id.editText1);
        EditText mEditText2 = (EditText) view.findViewById(R.id.editText2);
        EditText mEditText3 = (EditText) view.findViewById(R.id.editText3);
        EditText mEditText4 = (EditText) view.findViewById(R.id.editText4);
        EditText mEditText5 = (EditText) view.findViewById(R.id.editText5);
        EditText mEditText6 = (EditText) view.findViewById(R.id.editText6);
        EditText mEditText7 = (EditText) view.findViewById(R.id.editText7);
        EditText mEditText8 = (EditText) view.findViewById(R.id.editText8);
        EditText mEditText9 = (EditText) view.findViewById(R.id.editText9);
        EditText mEditText10 = (EditText) view.findViewById(R.id.editText10);
        EditText mEditText11 = (EditText) view.findViewById(R.id.editText11);
        EditText mEditText12 = (EditText) view.findViewById(R.id.editText12);
        EditText mEditText13 = (EditText) view.findViewById(R.id.editText13);
        EditText mEditText14 = (EditText) view.findViewById(R.id.editText14);
        EditText mEditText15 = (EditText) view.findViewById(R.id.editText15);
        EditText mEditText16 = (EditText) view.findViewById(R.id.editText16);
        EditText mEditText17 = (EditText) view.findViewById(R.id.editText17);
        EditText mEditText18 = (EditText) view.findViewById(R.id.editText18);
        EditText mEditText19 = (EditText) view.findViewById(R.id.editText19);
        EditText mEditText20 = (EditText) view.findViewById(R.id.editText20);
        EditText mEditText21 = (EditText) view.findViewById(R.id.editText21);
        EditText mEditText22 = (EditText) view.findViewById(R.id.editText22);
        EditText mEditText23 = (EditText) view.findViewById(R.id.editText23);
        EditText mEditText24 = (EditText) view.findViewById(R.id.editText24);
        EditText mEditText25 = (EditText) view.findViewById(R.id.editText25);
        EditText mEditText26 = (EditText) view.findViewById(R.id.editText26);
        EditText mEditText27 = (EditText) view.findViewById(R.id.editText27);
        EditText mEditText28 = (EditText) view.findViewById(R.id.editText28);
        EditText mEditText29 = (EditText) view.findViewById(R.id.editText29);
        EditText mEditText30 = (EditText) view.findViewById(R.id.editText30);
        EditText mEditText31 = (EditText) view.findViewById(R.id.editText31);
        EditText mEditText32 = (EditText) view.findViewById(R.id.editText32);
        EditText mEditText33 = (EditText) view.findViewById(R.id.editText33);
        EditText mEditText34 = (EditText) view.findViewById(R.id.editText34);
        EditText mEditText35 = (EditText) view.findViewById(R.id.editText35);
        EditText mEditText36 = (EditText) view.findViewById(R.id.editText36);
        EditText mEditText37 = (EditText) view.findViewById(R.id.editText37);
        EditText mEditText38 = (EditText) view.findViewById(R.id.editText38);
        EditText mEditText39 = (EditText) view.findViewById(R.id.editText39);
        EditText mEditText40 = (EditText) view.findViewById(R.id.editText40);
        EditText mEditText41 = (EditText) view.findViewById(R.id.editText41);
        EditText mEditText42 = (EditText) view.findViewById(R.id.editText42);
        EditText mEditText43 = (EditText) view.findViewById(R.id.editText43);
        EditText mEditText44 = (EditText) view.findViewById(R.id.editText44);
        EditText mEditText45 = (EditText) view.findViewById(R.id.editText45);
        EditText mEditText46 = (EditText) view.findViewById(R.id.editText46);
        EditText mEditText47 = (EditText) view.findViewById(R.id.editText47);
        EditText mEditText48 = (EditText) view.findViewById(R.id.editText48);
        EditText mEditText49 = (EditText) view.findViewById(R.id.editText49);
        // Fifty lookups for fifty cells. The answer array, the cell list and the fifty-character
        // save string are all sized to match this count.
        EditText mEditText50 = (EditText) view.findViewById(R.id.editText50);


        // TYPE_NULL stops the system soft keyboard from opening for the cells.
        // Letters come in as the key events that the on-screen buttons below dispatch.
        mEditText1.setInputType(InputType.TYPE_NULL);
        // Every one of the fifty cells gets the same input type; a cell left out here would open
        // the system keyboard when it gains focus.
        mEditText2.setInputType(InputType.TYPE_NULL);
        mEditText3.setInputType(InputType.TYPE_NULL);
        mEditText4.setInputType(InputType.TYPE_NULL);
        mEditText5.setInputType(InputType.TYPE_NULL);
        mEditText6.setInputType(InputType.TYPE_NULL);
        mEditText7.setInputType(InputType.TYPE_NULL);
        mEditText8.setInputType(InputType.TYPE_NULL);
        mEditText9.setInputType(InputType.TYPE_NULL);
        mEditText10.setInputType(InputType.TYPE_NULL);
        mEditText11.setInputType(InputType.TYPE_NULL);
        mEditText12.setInputType(InputType.TYPE_NULL);
        mEditText13.setInputType(InputType.TYPE_NULL);
        mEditText14.setInputType(InputType.TYPE_NULL);
        mEditText15.setInputType(InputType.TYPE_NULL);
        mEditText16.setInputType(InputType.TYPE_NULL);
        mEditText17.setInputType(InputType.TYPE_NULL);
        mEditText18.setInputType(InputType.TYPE_NULL);
        mEditText19.setInputType(InputType.TYPE_NULL);
        mEditText20.setInputType(InputType.TYPE_NULL);
        mEditText21.setInputType(InputType.TYPE_NULL);
        mEditText22.setInputType(InputType.TYPE_NULL);
        mEditText23.setInputType(InputType.TYPE_NULL);
        mEditText24.setInputType(InputType.TYPE_NULL);
        mEditText25.setInputType(InputType.TYPE_NULL);
        mEditText26.setInputType(InputType.TYPE_NULL);
        mEditText27.setInputType(InputType.TYPE_NULL);
        mEditText28.setInputType(InputType.TYPE_NULL);
        mEditText29.setInputType(InputType.TYPE_NULL);
        mEditText30.setInputType(InputType.TYPE_NULL);
        mEditText31.setInputType(InputType.TYPE_NULL);
        mEditText32.setInputType(InputType.TYPE_NULL);
        mEditText33.setInputType(InputType.TYPE_NULL);
        mEditText34.setInputType(InputType.TYPE_NULL);
        mEditText35.setInputType(InputType.TYPE_NULL);
        mEditText36.setInputType(InputType.TYPE_NULL);
        mEditText37.setInputType(InputType.TYPE_NULL);
        mEditText38.setInputType(InputType.TYPE_NULL);
        mEditText39.setInputType(InputType.TYPE_NULL);
        mEditText40.setInputType(InputType.TYPE_NULL);
        mEditText41.setInputType(InputType.TYPE_NULL);
        mEditText42.setInputType(InputType.TYPE_NULL);
        mEditText43.setInputType(InputType.TYPE_NULL);
        mEditText44.setInputType(InputType.TYPE_NULL);
        mEditText45.setInputType(InputType.TYPE_NULL);
        mEditText46.setInputType(InputType.TYPE_NULL);
        mEditText47.setInputType(InputType.TYPE_NULL);
        mEditText48.setInputType(InputType.TYPE_NULL);
        mEditText49.setInputType(InputType.TYPE_NULL);
        mEditText50.setInputType(InputType.TYPE_NULL);


        // Hint view shared by every focus and click listener below.
        TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Kept in a field because onPause reads its text long after this method returns.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);
        Button back_button = ((Button) view.findViewById(R.id.back_button));


        // The back button swaps this fragment for the lesson list in R.id.fragment_content.
        // Removing this fragment pauses it, so onPause saves the grid and the progress on the way
        // out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back was loaded in onResume, which has run by the time the user can tap.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes the fragments currently in R.id.fragment_content, this one
                // included, and adds the new list fragment in their place.
                fragmentTransaction.replace(R.id.fragment_content, fragment_lesson_selection_list);
                // No addToBackStack call comes before commit, so the replaced fragment is not kept
                // for the system back key. commit itself schedules the change to run later on the
                // main thread.
                fragmentTransaction.commit();
            }
        });


        // The one activity reference reused by every listener below and by onPause.
        activity = getActivity();


        // Filled in cell order, 1 to 50, so that it matches all_answer and the save string
        // position by position.
        list_all_editText = new ArrayList<>();

        list_all_editText.add(mEditText1);
        list_all_editText.add(mEditText2);
        list_all_editText.add(mEditText3);
        list_all_editText.add(mEditText4);
        list_all_editText.add(mEditText5);
        list_all_editText.add(mEditText6);
        list_all_editText.add(mEditText7);
        list_all_editText.add(mEditText8);
        list_all_editText.add(mEditText9);
        list_all_editText.add(mEditText10);
        list_all_editText.add(mEditText11);
        list_all_editText.add(mEditText12);
        list_all_editText.add(mEditText13);
        list_all_editText.add(mEditText14);
        list_all_editText.add(mEditText15);
        list_all_editText.add(mEditText16);
        list_all_editText.add(mEditText17);
        list_all_editText.add(mEditText18);
        list_all_editText.add(mEditText19);
        list_all_editText.add(mEditText20);
        list_all_editText.add(mEditText21);
        list_all_editText.add(mEditText22);
        list_all_editText.add(mEditText23);
        list_all_editText.add(mEditText24);
        list_all_editText.add(mEditText25);
        list_all_editText.add(mEditText26);
        list_all_editText.add(mEditText27);
        list_all_editText.add(mEditText28);
        list_all_editText.add(mEditText29);
        list_all_editText.add(mEditText30);
        list_all_editText.add(mEditText31);
        list_all_editText.add(mEditText32);
        list_all_editText.add(mEditText33);
        list_all_editText.add(mEditText34);
        list_all_editText.add(mEditText35);
        list_all_editText.add(mEditText36);
        list_all_editText.add(mEditText37);
        list_all_editText.add(mEditText38);
        list_all_editText.add(mEditText39);
        list_all_editText.add(mEditText40);
        list_all_editText.add(mEditText41);
        list_all_editText.add(mEditText42);
        list_all_editText.add(mEditText43);
        list_all_editText.add(mEditText44);
        list_all_editText.add(mEditText45);
        list_all_editText.add(mEditText46);
        list_all_editText.add(mEditText47);
        list_all_editText.add(mEditText48);
        list_all_editText.add(mEditText49);
        list_all_editText.add(mEditText50);


        // Answer letter for each cell, with index i for cell i+1, all in upper case to match the
        // shifted key events. For example, cells 1 to 4 take indices 0 to 3, which are P, O, R and
        // T.
        String[] all_answer = new String[50];
        all_answer[0] = "P";
        all_answer[1] = "O";
        all_answer[2] = "R";
        all_answer[3] = "T";
        all_answer[4] = "F";
        all_answer[5] = "C";
        all_answer[6] = "O";
        all_answer[7] = "P";
        all_answer[8] = "P";
        all_answer[9] = "O";
        all_answer[10] = "S";
        all_answer[11] = "E";
        all_answer[12] = "T";
        all_answer[13] = "P";
        all_answer[14] = "H";
        all_answer[15] = "R";
        all_answer[16] = "N";
        all_answer[17] = "H";
        all_answer[18] = "U";
        all_answer[19] = "R";
        all_answer[20] = "R";
        all_answer[21] = "Y";
        all_answer[22] = "T";
        all_answer[23] = "E";
        all_answer[24] = "O";
        all_answer[25] = "S";
        all_answer[26] = "L";
        all_answer[27] = "I";
        all_answer[28] = "D";
        all_answer[29] = "E";
        all_answer[30] = "R";
        all_answer[31] = "J";
        all_answer[32] = "I";
        all_answer[33] = "R";
        all_answer[34] = "E";
        all_answer[35] = "X";
        all_answer[36] = "E";
        all_answer[37] = "R";
        all_answer[38] = "C";
        all_answer[39] = "I";
        all_answer[40] = "S";
        all_answer[41] = "E";
        all_answer[42] = "C";
        all_answer[43] = "A";
        all_answer[44] = "S";
        all_answer[45] = "E";
        all_answer[46] = "T";
        all_answer[47] = "T";
        all_answer[48] = "L";
        all_answer[49] = "E";


        // Built from the same grid, answers, progress view and activity as the text watchers
        // below. It runs once here, before the restore loop further down has put the saved letters
        // into the cells.
        Checkanswer_afterLoad check = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        // check() is the only call made on it, and the instance is not kept afterwards.
        check.check();


        // One hint string per word group; hintmessageN goes with list_N through item_data_N.
        String hintmessage1 = getString(R.string.hint_52_1);
        String hintmessage2 = getString(R.string.hint_52_2);
        String hintmessage3 = getString(R.string.hint_52_3);
        String hintmessage4 = getString(R.string.hint_52_4);

        String hintmessage5 = getString(R.string.hint_52_5);
        String hintmessage6 = getString(R.string.hint_52_6);
        String hintmessage7 = getString(R.string.hint_52_7);
        String hintmessage8 = getString(R.string.hint_52_8);

        String hintmessage9 = getString(R.string.hint_52_9);
        String hintmessage10 = getString(R.string.hint_52_10);
        String hintmessage11 = getString(R.string.hint_52_11);
        String hintmessage12 = getString(R.string.hint_52_12);

        // Each list holds one word's cells in reading order, and a cell shared by two words
        // appears in two lists. list_1 is cells 1 to 4, with answers P, O, R and T.
        List<EditText> list_1 = new ArrayList<>();
        list_1.add(mEditText1);
        list_1.add(mEditText2);
        list_1.add(mEditText3);
        list_1.add(mEditText4);

        // Cells 4 and 7, at answer indices 3 and 6, which are T and O. This group shares cell 4
        // with list_1 and cell 7 with list_5.
        List<EditText> list_2 = new ArrayList<>();
        list_2.add(mEditText4);
        list_2.add(mEditText7);

        // Cells 5, 10 and 16, at indices 4, 9 and 15, giving F, O and R. Cell 10 is shared with
        // list_5.
        List<EditText> list_3 = new ArrayList<>();
        list_3.add(mEditText5);
        list_3.add(mEditText10);
        list_3.add(mEditText16);

        // Six cells at indices 5, 11, 16, 22, 29 and 33, giving C, E, N, T, E and R. Cell 12 is
        // shared with list_5 and cell 30 with list_10.
        List<EditText> list_4 = new ArrayList<>();
        list_4.add(mEditText6);
        list_4.add(mEditText12);
        list_4.add(mEditText17);
        list_4.add(mEditText23);
        list_4.add(mEditText30);
        list_4.add(mEditText34);

        // Cells 7 to 12, with answers O, P, P, O, S and E. This group crosses list_2, list_6,
        // list_3 and list_4 at cells 7, 8, 10 and 12.
        List<EditText> list_5 = new ArrayList<>();
        list_5.add(mEditText7);
        list_5.add(mEditText8);
        list_5.add(mEditText9);
        list_5.add(mEditText10);
        list_5.add(mEditText11);
        list_5.add(mEditText12);

        // Eight cells, the longest group, at indices 7, 14, 21, 25, 32, 38, 43 and 48, giving P,
        // H, Y, S, I, C, A and L. It meets five other words, at cells 8, 22, 26, 39 and 49.
        List<EditText> list_6 = new ArrayList<>();
        list_6.add(mEditText8);
        list_6.add(mEditText15);
        list_6.add(mEditText22);
        list_6.add(mEditText26);
        list_6.add(mEditText33);
        list_6.add(mEditText39);
        list_6.add(mEditText44);
        list_6.add(mEditText49);

        // Cells 13, 18, 24, 31 and 35, at indices 12, 17, 23, 30 and 34, giving T, H, E, R and E.
        // It crosses list_9 at 18 and list_11 at 35.
        List<EditText> list_7 = new ArrayList<>();
        list_7.add(mEditText13);
        list_7.add(mEditText18);
        list_7.add(mEditText24);
        list_7.add(mEditText31);
        list_7.add(mEditText35);

        // Seven cells at indices 13, 19, 24, 31, 36, 42 and 46, giving P, R, O, J, E, C and T. It
        // crosses list_9, list_11 and list_12 at cells 20, 37 and 47.
        List<EditText> list_8 = new ArrayList<>();
        list_8.add(mEditText14);
        list_8.add(mEditText20);
        list_8.add(mEditText25);
        list_8.add(mEditText32);
        list_8.add(mEditText37);
        list_8.add(mEditText43);
        list_8.add(mEditText47);

        // Cells 18 to 22, with answers H, U, R, R and Y. Three of its five cells are shared: 18,
        // 20 and 22.
        List<EditText> list_9 = new ArrayList<>();
        list_9.add(mEditText18);
        list_9.add(mEditText19);
        list_9.add(mEditText20);
        list_9.add(mEditText21);
        list_9.add(mEditText22);

        // Cells 26 to 30, with answers S, L, I, D and E. It shares 26 with list_6 and 30 with
        // list_4.
        List<EditText> list_10 = new ArrayList<>();
        list_10.add(mEditText26);
        list_10.add(mEditText27);
        list_10.add(mEditText28);
        list_10.add(mEditText29);
        list_10.add(mEditText30);

        // Cells 35 to 42, with answers E, X, E, R, C, I, S and E. It shares 35, 37 and 39 with
        // three other groups.
        List<EditText> list_11 = new ArrayList<>();
        list_11.add(mEditText35);
        list_11.add(mEditText36);
        list_11.add(mEditText37);
        list_11.add(mEditText38);
        list_11.add(mEditText39);
        list_11.add(mEditText40);
        list_11.add(mEditText41);
        list_11.add(mEditText42);

        // Cells 45 to 50, with answers S, E, T, T, L and E. It shares 47 with list_8 and 49 with
        // list_6.
        List<EditText> list_12 = new ArrayList<>();
        list_12.add(mEditText45);
        list_12.add(mEditText46);
        list_12.add(mEditText47);
        list_12.add(mEditText48);
        list_12.add(mEditText49);
        list_12.add(mEditText50);


        // Each Item_Data couples one word's cells with its hint. The same instance goes to the
        // listener of every cell in that word, so all twelve are built before any listener.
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

        Item_Data item_data_10 = new Item_Data();
        item_data_10.setEditTexts_list(list_10);
        item_data_10.setHint_message(hintmessage10);

        Item_Data item_data_11 = new Item_Data();
        item_data_11.setEditTexts_list(list_11);
        item_data_11.setHint_message(hintmessage11);

        Item_Data item_data_12 = new Item_Data();
        item_data_12.setEditTexts_list(list_12);
        item_data_12.setHint_message(hintmessage12);


        // A cell in one word gets the constructor with a single Item_Data and no click listener.
        // All fifty cells get a focus listener, each also handed the full cell list, the hint view
        // and the activity.
        mEditText1.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, mEditText1, list_all_editText, hint_textView, activity) {
        });
        mEditText2.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, mEditText2, list_all_editText, hint_textView, activity) {
        });
        mEditText3.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_1, mEditText3, list_all_editText, hint_textView, activity) {
        });

        // Cell 4 lies in two words, so it gets the two-Item_Data constructor plus a click listener
        // with the same pair. In all fifteen shared cells, the first Item_Data is the word whose
        // cell numbers jump (here list_2: 4, 7) and the second is the word of consecutive numbers
        // (here list_1: 1 to 4).
        mEditText4.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_2, item_data_1, mEditText4, list_all_editText, hint_textView, activity) {
        });
        // Only shared cells get a click listener. Unlike the focus listener, it is not given the
        // full cell list.
        mEditText4.setOnClickListener(new customClickListener_1(item_data_2, item_data_1, mEditText4, hint_textView, activity) {
        });

        // Cell 5 begins list_3 and belongs to no other word.
        mEditText5.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, mEditText5, list_all_editText, hint_textView, activity) {
        });

        mEditText6.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, mEditText6, list_all_editText, hint_textView, activity) {
        });

        // Cell 7 ends list_2 and starts list_5. Both of its listeners receive the same (list_2,
        // list_5) order.
        mEditText7.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_2, item_data_5, mEditText7, list_all_editText, hint_textView, activity) {
        });
        mEditText7.setOnClickListener(new customClickListener_1(item_data_2, item_data_5, mEditText7, hint_textView, activity) {
        });

        // Cell 8 pairs list_6, whose numbers jump, with the consecutive list_5.
        mEditText8.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_5, mEditText8, list_all_editText, hint_textView, activity) {
        });
        mEditText8.setOnClickListener(new customClickListener_1(item_data_6, item_data_5, mEditText8, hint_textView, activity) {
        });

        mEditText9.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, mEditText9, list_all_editText, hint_textView, activity) {
        });

        // Cell 10 pairs list_3 with list_5.
        mEditText10.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, item_data_5, mEditText10, list_all_editText, hint_textView, activity) {
        });
        mEditText10.setOnClickListener(new customClickListener_1(item_data_3, item_data_5, mEditText10, hint_textView, activity) {
        });

        mEditText11.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_5, mEditText11, list_all_editText, hint_textView, activity) {
        });

        // Cell 12 pairs list_4 with list_5, of which it is the last cell.
        mEditText12.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, item_data_5, mEditText12, list_all_editText, hint_textView, activity) {
        });
        mEditText12.setOnClickListener(new customClickListener_1(item_data_4, item_data_5, mEditText12, hint_textView, activity) {
        });

        mEditText13.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, mEditText13, list_all_editText, hint_textView, activity) {
        });

        mEditText14.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, mEditText14, list_all_editText, hint_textView, activity) {
        });

        mEditText15.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, mEditText15, list_all_editText, hint_textView, activity) {
        });

        mEditText16.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_3, mEditText16, list_all_editText, hint_textView, activity) {
        });

        mEditText17.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, mEditText17, list_all_editText, hint_textView, activity) {
        });

        // Cells 18, 20 and 22 all sit in list_9, and each pairs a jumping word with it: list_7,
        // list_8 and list_6 respectively.
        mEditText18.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, item_data_9, mEditText18, list_all_editText, hint_textView, activity) {
        });
        mEditText18.setOnClickListener(new customClickListener_1(item_data_7, item_data_9, mEditText18, hint_textView, activity) {
        });

        mEditText19.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, mEditText19, list_all_editText, hint_textView, activity) {
        });

        mEditText20.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, item_data_9, mEditText20, list_all_editText, hint_textView, activity) {
        });
        mEditText20.setOnClickListener(new customClickListener_1(item_data_8, item_data_9, mEditText20, hint_textView, activity) {
        });

        mEditText21.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_9, mEditText21, list_all_editText, hint_textView, activity) {
        });

        mEditText22.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_9, mEditText22, list_all_editText, hint_textView, activity) {
        });
        mEditText22.setOnClickListener(new customClickListener_1(item_data_6, item_data_9, mEditText22, hint_textView, activity) {
        });

        mEditText23.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, mEditText23, list_all_editText, hint_textView, activity) {
        });

        mEditText24.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, mEditText24, list_all_editText, hint_textView, activity) {
        });

        mEditText25.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, mEditText25, list_all_editText, hint_textView, activity) {
        });

        // Cell 26 pairs list_6 with list_10; cell 30 further down pairs list_4 with the same
        // list_10.
        mEditText26.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_10, mEditText26, list_all_editText, hint_textView, activity) {
        });
        mEditText26.setOnClickListener(new customClickListener_1(item_data_6, item_data_10, mEditText26, hint_textView, activity) {
        });

        mEditText27.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_10, mEditText27, list_all_editText, hint_textView, activity) {
        });

        mEditText28.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_10, mEditText28, list_all_editText, hint_textView, activity) {
        });

        mEditText29.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_10, mEditText29, list_all_editText, hint_textView, activity) {
        });

        mEditText30.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, item_data_10, mEditText30, list_all_editText, hint_textView, activity) {
        });
        mEditText30.setOnClickListener(new customClickListener_1(item_data_4, item_data_10, mEditText30, hint_textView, activity) {
        });

        mEditText31.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, mEditText31, list_all_editText, hint_textView, activity) {
        });

        mEditText32.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, mEditText32, list_all_editText, hint_textView, activity) {
        });

        mEditText33.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, mEditText33, list_all_editText, hint_textView, activity) {
        });

        mEditText34.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_4, mEditText34, list_all_editText, hint_textView, activity) {
        });


        // The three shared cells of list_11, namely 35, 37 and 39, pair it with list_7, list_8 and
        // list_6.
        mEditText35.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_7, item_data_11, mEditText35, list_all_editText, hint_textView, activity) {
        });
        mEditText35.setOnClickListener(new customClickListener_1(item_data_7, item_data_11, mEditText35, hint_textView, activity) {
        });

        mEditText36.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_11, mEditText36, list_all_editText, hint_textView, activity) {
        });

        mEditText37.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, item_data_11, mEditText37, list_all_editText, hint_textView, activity) {
        });
        mEditText37.setOnClickListener(new customClickListener_1(item_data_8, item_data_11, mEditText37, hint_textView, activity) {
        });

        mEditText38.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_11, mEditText38, list_all_editText, hint_textView, activity) {
        });
        mEditText39.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_11, mEditText39, list_all_editText, hint_textView, activity) {
        });
        mEditText39.setOnClickListener(new customClickListener_1(item_data_6, item_data_11, mEditText39, hint_textView, activity) {
        });

        mEditText40.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_11, mEditText40, list_all_editText, hint_textView, activity) {
        });

        mEditText41.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_11, mEditText41, list_all_editText, hint_textView, activity) {
        });

        mEditText42.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_11, mEditText42, list_all_editText, hint_textView, activity) {
        });

        mEditText43.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, mEditText43, list_all_editText, hint_textView, activity) {
        });

        mEditText44.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, mEditText44, list_all_editText, hint_textView, activity) {
        });

        mEditText45.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_12, mEditText45, list_all_editText, hint_textView, activity) {
        });

        mEditText46.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_12, mEditText46, list_all_editText, hint_textView, activity) {
        });

        // Cells 47 and 49 pair list_8 and list_6, respectively, with list_12.
        mEditText47.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_8, item_data_12, mEditText47, list_all_editText, hint_textView, activity) {
        });
        mEditText47.setOnClickListener(new customClickListener_1(item_data_8, item_data_12, mEditText47, hint_textView, activity) {
        });

        mEditText48.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_12, mEditText48, list_all_editText, hint_textView, activity) {
        });

        mEditText49.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_6, item_data_12, mEditText49, list_all_editText, hint_textView, activity) {
        });
        mEditText49.setOnClickListener(new customClickListener_1(item_data_6, item_data_12, mEditText49, hint_textView, activity) {
        });

        // Cell 50 ends list_12 and is the last of the fifty focus listeners.
        mEditText50.setOnFocusChangeListener(new customFocusChangeListener_1(item_data_12, mEditText50, list_all_editText, hint_textView, activity) {
        });


        // Every cell gets its own Check_Answer, built from the whole grid, the answer array, the
        // progress view, the activity and the root view. These watchers are added before the
        // focus-advance watchers, and a TextView calls its watchers in the order they were added,
        // so on each cell the check runs first.
        mEditText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText43.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText44.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText45.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText46.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText47.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText48.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        mEditText49.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        // Cell 50's checker completes the set; every cell from 1 to 50 has one.
        mEditText50.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });


        // Each focus-advance watcher names its cell and the cell or cells that follow it in its
        // words. Cell 1 is followed by 2 in list_1, then 2 by 3, and 3 by 4.
        mEditText1.addTextChangedListener(new Next_focus_item(mEditText1, mEditText2, activity) {
        });
        mEditText2.addTextChangedListener(new Next_focus_item(mEditText2, mEditText3, activity) {
        });
        mEditText3.addTextChangedListener(new Next_focus_item(mEditText3, mEditText4, activity) {
        });
        // Cell 4 is the last cell of list_1, so only its successor in list_2, cell 7, is given.
        mEditText4.addTextChangedListener(new Next_focus_item(mEditText4, mEditText7, activity) {
        });
        // Cell 5 is followed by 10 in list_3. Cell 16, which ends list_3, gets no watcher of this
        // kind.
        mEditText5.addTextChangedListener(new Next_focus_item(mEditText5, mEditText10, activity) {
        });
        // Cell 6 leads to 12 in list_4. Later lines continue the chain 12 to 17, 17 to 23, 23 to
        // 30 and 30 to 34.
        mEditText6.addTextChangedListener(new Next_focus_item(mEditText6, mEditText12, activity) {
        });
        // Cell 8 continues in both list_5 (to cell 9) and list_6 (to cell 15), so it takes the
        // three-cell form. Cells 10, 18, 20, 26, 37 and 39 take it for the same reason; cell 8
        // lists its consecutive successor first, while the other six list the jumping one first.
        mEditText8.addTextChangedListener(new Next_focus_item(mEditText8, mEditText9, mEditText15, activity) {
        });
        // Cell 11 leads to 12, where list_5 ends.
        mEditText11.addTextChangedListener(new Next_focus_item(mEditText11, mEditText12, activity) {
        });
        // Cell 12 ends list_5, so its one successor is 17 in list_4.
        mEditText12.addTextChangedListener(new Next_focus_item(mEditText12, mEditText17, activity) {
        });
        mEditText13.addTextChangedListener(new Next_focus_item(mEditText13, mEditText18, activity) {
        });
        mEditText14.addTextChangedListener(new Next_focus_item(mEditText14, mEditText20, activity) {
        });
        // These watchers are registered out of cell order, which changes nothing because each is
        // attached to its own cell alone.
        mEditText7.addTextChangedListener(new Next_focus_item(mEditText7, mEditText8, activity) {
        });
        // Cell 10 lies in list_3 and list_5, and both words continue past it, to 16 and 11.
        mEditText10.addTextChangedListener(new Next_focus_item(mEditText10, mEditText16, mEditText11, activity) {
        });
        mEditText15.addTextChangedListener(new Next_focus_item(mEditText15, mEditText22, activity) {
        });
        // Cell 20 continues to 25 in list_8 and to 21 in list_9.
        mEditText20.addTextChangedListener(new Next_focus_item(mEditText20, mEditText25, mEditText21, activity) {
        });
        mEditText9.addTextChangedListener(new Next_focus_item(mEditText9, mEditText10, activity) {
        });
        mEditText17.addTextChangedListener(new Next_focus_item(mEditText17, mEditText23, activity) {
        });
        // Cell 18 continues to 24 in list_7 and to 19 in list_9.
        mEditText18.addTextChangedListener(new Next_focus_item(mEditText18, mEditText24, mEditText19, activity) {
        });
        mEditText19.addTextChangedListener(new Next_focus_item(mEditText19, mEditText20, activity) {
        });
        mEditText21.addTextChangedListener(new Next_focus_item(mEditText21, mEditText22, activity) {
        });
        // Cell 22 ends list_9, so only its list_6 successor, 26, is given.
        mEditText22.addTextChangedListener(new Next_focus_item(mEditText22, mEditText26, activity) {
        });
        mEditText23.addTextChangedListener(new Next_focus_item(mEditText23, mEditText30, activity) {
        });
        mEditText24.addTextChangedListener(new Next_focus_item(mEditText24, mEditText31, activity) {
        });
        mEditText25.addTextChangedListener(new Next_focus_item(mEditText25, mEditText32, activity) {
        });
        // Cell 26 continues to 33 in list_6 and to 27 in list_10.
        mEditText26.addTextChangedListener(new Next_focus_item(mEditText26, mEditText33, mEditText27, activity) {
        });
        mEditText27.addTextChangedListener(new Next_focus_item(mEditText27, mEditText28, activity) {
        });
        mEditText28.addTextChangedListener(new Next_focus_item(mEditText28, mEditText29, activity) {
        });
        mEditText29.addTextChangedListener(new Next_focus_item(mEditText29, mEditText30, activity) {
        });
        // Cell 30 ends list_10 and continues to 34 in list_4. Cell 34 ends list_4 and gets no
        // watcher of this kind.
        mEditText30.addTextChangedListener(new Next_focus_item(mEditText30, mEditText34, activity) {
        });
        mEditText31.addTextChangedListener(new Next_focus_item(mEditText31, mEditText35, activity) {
        });
        mEditText32.addTextChangedListener(new Next_focus_item(mEditText32, mEditText37, activity) {
        });
        mEditText33.addTextChangedListener(new Next_focus_item(mEditText33, mEditText39, activity) {
        });
        // Cell 35 ends list_7, so only its list_11 successor, 36, is given.
        mEditText35.addTextChangedListener(new Next_focus_item(mEditText35, mEditText36, activity) {
        });
        mEditText36.addTextChangedListener(new Next_focus_item(mEditText36, mEditText37, activity) {
        });
        // Cell 37 continues to 43 in list_8 and to 38 in list_11. Cell 39, further down, does the
        // same with 44 and 40.
        mEditText37.addTextChangedListener(new Next_focus_item(mEditText37, mEditText43, mEditText38, activity) {
        });
        mEditText38.addTextChangedListener(new Next_focus_item(mEditText38, mEditText39, activity) {
        });
        mEditText39.addTextChangedListener(new Next_focus_item(mEditText39, mEditText44, mEditText40, activity) {
        });
        mEditText40.addTextChangedListener(new Next_focus_item(mEditText40, mEditText41, activity) {
        });
        // Cell 41 leads to 42, which ends list_11 and has no watcher of this kind. The four cells
        // without one are 16, 34, 42 and 50, each the end of every word it belongs to.
        mEditText41.addTextChangedListener(new Next_focus_item(mEditText41, mEditText42, activity) {
        });
        mEditText43.addTextChangedListener(new Next_focus_item(mEditText43, mEditText47, activity) {
        });
        mEditText44.addTextChangedListener(new Next_focus_item(mEditText44, mEditText49, activity) {
        });
        mEditText45.addTextChangedListener(new Next_focus_item(mEditText45, mEditText46, activity) {
        });
        mEditText46.addTextChangedListener(new Next_focus_item(mEditText46, mEditText47, activity) {
        });
        // Cell 47 ends list_8 and continues to 48 in list_12.
        mEditText47.addTextChangedListener(new Next_focus_item(mEditText47, mEditText48, activity) {
        });
        mEditText48.addTextChangedListener(new Next_focus_item(mEditText48, mEditText49, activity) {
        });
        // Cell 49 ends list_6 and continues to 50 in list_12, the last link.
        mEditText49.addTextChangedListener(new Next_focus_item(mEditText49, mEditText50, activity) {
        });


        // Restore saved input; "0" marks an empty cell
        if (all_enteredText_before.length() != 0) {
            // Runs only when something was read, and reads character i for cell i+1, so the saved
            // string must hold at least fifty characters; any extra characters are ignored.
            // Because the text watchers are already attached, each setText here also reaches that
            // cell's checker and focus-advance watcher.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // A saved "0" clears the cell; any other character, such as "P", becomes the
                // cell's whole text.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    // Both branches set a white background and clear focus after setText, so these
                    // calls override any background or focus change made while setText ran.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // String.valueOf on a single char gives a one-letter string, so each restored
                    // cell receives exactly one character.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // button1 to button9 form the key grid. While a key is held, its neighbours are relabelled
        // to show the letters that a swipe toward them would type.
        Button button1 = ((Button) view.findViewById(R.id.button1));
        Button button2 = ((Button) view.findViewById(R.id.button2));
        Button button3 = ((Button) view.findViewById(R.id.button3));
        Button button4 = ((Button) view.findViewById(R.id.button4));
        Button button5 = ((Button) view.findViewById(R.id.button5));
        Button button6 = ((Button) view.findViewById(R.id.button6));
        Button button7 = ((Button) view.findViewById(R.id.button7));
        Button button8 = ((Button) view.findViewById(R.id.button8));
        Button button9 = ((Button) view.findViewById(R.id.button9));

        // Side keys shown beside a held key. button2_1, button3_1, button4_1 and button7_1 become
        // visible with one letter and hide again on release, while button9_1 also acts as the
        // delete key.
        Button button2_1 = ((Button) view.findViewById(R.id.button2_1));
        Button button3_1 = ((Button) view.findViewById(R.id.button3_1));
        Button button4_1 = ((Button) view.findViewById(R.id.button4_1));
        Button button7_1 = ((Button) view.findViewById(R.id.button7_1));
        Button button9_1 = ((Button) view.findViewById(R.id.button9_1));


        // Flick keyboard: a tap enters the key's first letter, a swipe of more than 100px picks another one
        button2.setOnTouchListener(new View.OnTouchListener() {
            // ABC key: a tap types A, a swipe left types B and a swipe up types C. Left is tested
            // first, so a drag that goes both left and up gives B. For example, DOWN at x=150 and
            // UP at x=40 gives 150 - 100 = 50 > 40, so B.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getAction() is compared unmasked against single-touch constants, so events
                // carrying a pointer index, such as a second finger going down, match no case and
                // are still consumed by the true return.
                int action = event.getAction();
                switch (action) {
                    // A press records the start point and relabels the keyboard, so the user sees
                    // which letter each direction gives before moving.
                    case MotionEvent.ACTION_DOWN: {
                        // Start point of this gesture, compared against by the MOVE and UP
                        // branches below.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        // The formatted coordinates only go to the debug log.
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        // The held key is highlighted and shows A, button1 shows B and button2_1
                        // appears with C. The remaining keys are dimmed with the concealed colour,
                        // which replaces their border drawable until UP puts it back.
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button2.setText("A");
                        button1.setText("B");
                        button2_1.setVisibility(View.VISIBLE);
                        button2_1.setText("C");

                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }


                    // MOVE events arrive repeatedly while the finger is down, and each one
                    // recomputes the highlight from scratch.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // MOVE only highlights the key the finger would select and never types, so
                        // a finger that drifts left and then returns to the start still types A on
                        // release.
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            // Within 100 pixels in both directions the held key stays highlighted.
                            // A distance of exactly 100 still counts as centre, because the tests
                            // are strict.
                            Log.d("test", "中央(move)");
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }


                    // Resets the keyboard first, then types. The delete event removes the
                    // character before the cursor in the focused cell and the shifted letter event
                    // inserts the new letter, so a cell holding one letter with the cursor after
                    // it ends with just the new letter.
                    case MotionEvent.ACTION_UP: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The labels return to the resting ABC, with button1 and button2_1 emptied
                        // and button2_1 hidden again.
                        button2.setText("ABC");
                        button1.setText("");
                        button2_1.setText("");
                        button2_1.setVisibility(View.INVISIBLE);

                        // The keys dimmed at DOWN get their border drawable back, since
                        // setBackgroundColor had replaced it.
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Uses the same order of tests as MOVE, left first and then up, but on the
                        // release position. The letter typed therefore matches the last highlight
                        // unless the finger moved again before lifting.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // This short constructor builds a down event with no modifiers. No
                            // matching up event is dispatched for either key.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // META_SHIFT_ON makes the letter arrive in upper case, matching the
                            // all_answer entries.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_B,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_C,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            // The centre branch types the key's first letter, here A.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_A,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }


                    // A cancel, for example when a parent view takes over the gesture, restores
                    // the keyboard exactly as UP does but dispatches no key events; the direction
                    // tests below only log.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button2.setText("ABC");
                        button1.setText("");
                        button2_1.setText("");
                        button2_1.setVisibility(View.INVISIBLE);

                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX - 100 > currentX) {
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

                }


                // Returning true consumes every event, so MOVE and UP keep coming here and the
                // Button's own touch handling, including its click and pressed state, never runs.
                return true;

            }
        });


        // DEF key: a tap types D, a swipe left types E (shown on button2) and a swipe up types F
        // (shown on button3_1). Unlike ABC, a cancelled gesture also types the letter for its last
        // position.
        button3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        // The held key gets the touched border, and its label changes from DEF to
                        // D for the duration of the gesture.
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button3.setText("D");
                        // button2 is borrowed to show E, so it is left undimmed at DOWN and
                        // relabelled ABC at UP and CANCEL.
                        button2.setText("E");
                        button3_1.setVisibility(View.VISIBLE);
                        button3_1.setText("F");

                        // Every key other than button2 and the held key is dimmed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }


                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button2 (E), up highlights button3_1 (F), and anything
                        // else highlights the held key (D).
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }


                    // Example: DOWN at (200, 300) and UP at (190, 150) is not a left swipe, since
                    // 100 > 190 fails, but 300 - 100 = 200 > 150 holds, so F is typed.
                    case MotionEvent.ACTION_UP: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores both labels this key changed, DEF on itself and ABC on button2,
                        // and hides button3_1 again.
                        button3.setText("DEF");
                        button2.setText("ABC");
                        button3_1.setText("");
                        button3_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left is tested before up, so a diagonal drag that passes both thresholds
                        // types E.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        }
                        break;
                    }


                    // CANCEL repeats the UP branch, including the resets and the letter choice.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button3.setText("DEF");
                        button2.setText("ABC");
                        button3_1.setText("");
                        button3_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The letters follow the same mapping as UP: left gives E, up gives F, and
                        // anything else gives D.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        }
                        break;
                    }

                }


                return true;

            }
        });


        // GHI key: a tap types G, a swipe left types H (shown on button4_1) and a swipe up types I
        // (shown on button1). UP and CANCEL share one branch, so a cancelled gesture types too.
        button4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Unlike ABC and DEF, the left letter goes on the side key and the up
                        // letter on button1.
                        button4.setText("G");
                        button4_1.setText("H");
                        button1.setText("I");

                        // button4_1 is shown only while the key is held, and is hidden again at UP
                        // or CANCEL.
                        button4_1.setVisibility(View.VISIBLE);


                        // button1 keeps its border because it shows I; all other keys except the
                        // held one are dimmed.
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button4_1, up highlights button1, and anything else
                        // highlights the held key.
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }


                    // This case falls through, so ACTION_UP and ACTION_CANCEL run the same code.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // GHI goes back on the held key, and button1 and button4_1 are emptied,
                        // with button4_1 hidden.
                        button4.setText("GHI");
                        button1.setText("");
                        button4_1.setText("");
                        button4_1.setVisibility(View.INVISIBLE);

                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types H, up types I, and anything else types G.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }

                }


                return true;

            }
        });


        // JKL key: a tap types J, a swipe left types K (shown on button4) and a swipe up types L
        // (shown on button2). It has no side key of its own, so it borrows those two neighbours.
        button5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Three labels change here; UP puts back JKL, GHI and ABC on the same
                        // three keys.
                        button5.setText("J");
                        button4.setText("K");
                        button2.setText("L");


                        // button2 and button4 stay undimmed because they show the swipe letters.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button4 (K), up highlights button2 (L), and anything
                        // else highlights the held key (J).
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }

                    // UP and CANCEL share this branch, so a cancelled gesture types too.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button5.setText("JKL");
                        button4.setText("GHI");
                        button2.setText("ABC");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types K, up types L, and anything else types J.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        }

                        break;
                    }

                }


                return true;

            }
        });


        // MNO key: a tap types M, a swipe left types N (shown on button5) and a swipe up types O
        // (shown on button3). It borrows those two neighbours and puts JKL and DEF back on
        // release.
        button6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button6.setText("M");
                        button5.setText("N");
                        button3.setText("O");


                        // button3 and button5 stay undimmed because they show the swipe letters.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button5 (N), up highlights button3 (O), and anything
                        // else highlights the held key (M).
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }


                    // UP and CANCEL share this branch.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The held and borrowed labels are restored: MNO, JKL and DEF.
                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types N, up types O, and anything else types M.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        }

                        break;
                    }

                }


                return true;

            }
        });


        // PQRS key: a tap types P, a swipe right types S (on button8), left types Q (on button7_1)
        // and up types R (on button4). It is the first key here to test a right swipe.
        button7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four keys change label: P on the held key, Q on button7_1, R on button4
                        // and S on button8.
                        button7.setText("P");
                        button7_1.setText("Q");
                        button4.setText("R");
                        button8.setText("S");

                        // button7_1 is shown only for the length of the gesture.
                        button7_1.setVisibility(View.VISIBLE);


                        // button4 and button8 keep their borders because they show R and S; the
                        // other six keys are dimmed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right and left exclude each other, since x cannot be both more than 100
                        // above and more than 100 below the start. Only the up test depends on the
                        // order, so a drag that goes right and up highlights S.
                        if (firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }


                    // UP and CANCEL share this branch, so a cancelled gesture also types.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores PQRS, GHI on button4 and TUV on button8, then empties and hides
                        // button7_1.
                        button7.setText("PQRS");
                        button7_1.setText("");
                        button4.setText("GHI");
                        button8.setText("TUV");
                        button7_1.setVisibility(View.INVISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Example: DOWN at x=60 and UP at x=200 gives 60 + 100 = 160 < 200, so S.
                        // UP at x=150 fails both horizontal tests and falls through to the up
                        // test.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            // No threshold was passed, so the held key's first letter, P, is
                            // typed.
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        }

                        break;
                    }

                }


                return true;

            }
        });


        // TUV key: a tap types T, a swipe left types U (shown on button7) and a swipe up types V
        // (shown on button5).
        button8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button7 and button5 are borrowed and get PQRS and JKL back on release.
                        button8.setText("T");
                        button7.setText("U");
                        button5.setText("V");


                        // button5 and button7 stay undimmed; the other six keys are dimmed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left highlights button7 (U), up highlights button5 (V), and anything
                        // else highlights the held key (T).
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                    }


                    // UP and CANCEL share this branch.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button8.setText("TUV");
                        button7.setText("PQRS");
                        button5.setText("JKL");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types U, up types V, and anything else types T.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }

                }


                return true;

            }
        });


        // WXYZ key: a tap types W, a swipe right types Z (shown on button9_1), left types X (on
        // button8) and up types Y (on button6). At rest button9_1 is the delete key, and it shows
        // Z only during this gesture.
        button9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String touch_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", touch_message);


                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Four labels change here; DOWN sets button9_1's text but not its
                        // visibility.
                        button9.setText("W");
                        button8.setText("X");
                        button6.setText("Y");
                        button9_1.setText("Z");


                        // button6 and button8 keep their borders because they show Y and X, and
                        // button9_1 is left as it is; the other six keys are dimmed.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // As on PQRS, right is tested first. Right and left cannot both hold, so
                        // only the up test depends on the order.
                        if (firstTouchX + 100 < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else {
                            Log.d("test", "中央(move)");

                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }


                        break;
                    }

                    // UP has its own branch here, while CANCEL below repeats it.
                    case MotionEvent.ACTION_UP: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        // DOWN relabelled button9_1 to Z, so its delete label is put back here.
                        button9_1.setText("DELETE");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Right types Z, left types X, up types Y, and anything else types W. For
                        // example, DOWN at y=250 and UP at y=120 with little horizontal movement
                        // gives 250 - 100 = 150 > 120, so Y.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }

                    // A cancel still types the letter for the last position. Besides that, it
                    // returns button9_1 to DELETE.
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        button9_1.setText("DELETE");
                        // Unlike UP, this branch also forces button9_1 to be visible.
                        button9_1.setVisibility(View.VISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Uses the same letter choice as UP.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X,
                                    1,
                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y,
                                    1,
                                    KeyEvent.META_SHIFT_ON));


                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }

                }


                return true;

            }
        });


        // Delete key: it dispatches one delete key event to the focused cell when the finger
        // lifts, and nothing when it goes down.
        button9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getAction() is compared directly, so only plain down and up events match; the
                // down branch only logs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // A single down event with KEYCODE_DEL removes one character before the cursor
                    // in the focused cell. Unlike the letter keys, no letter follows it.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false leaves each event to the Button's own touch handling, which
                // consumes the down event as a clickable view. The up event therefore still
                // reaches this listener, and the key shows its pressed state.
                return false;
            }
        });


        // The returned view is the same one stored in the view field and given to every
        // Check_Answer.
        return view;
    }


    /**
     * Loads the back sound on every resume, so soundId_back is set before the back button can be
     * used.
     */
    @Override
    public void onResume() {

        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }


    /**
     * Saves the grid and the progress on every pause, including the one caused when the back
     * button replaces this fragment.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Builds one character per cell, in list order. Each cell's text is copied whole, so
        // positions line up with the restore loop only while every cell holds at most one
        // character; cells holding P, O, nothing and T begin the string as "PO0T".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in the field and written to the file in the next step.
        all_enteredText_now = sb.toString();


        try {
            // MODE_PRIVATE replaces the file's previous contents, so the file holds only the
            // latest grid. It is the same file onCreate reads on the next visit.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_52_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            // close() flushes the buffered writer, and the text reaches the file only when that
            // flush happens.
            bw.close();
        } catch (FileNotFoundException e) {
            // A failed write is only printed, and the preferences below are still updated.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Progress is taken from the progress view's text, not computed from the cells.
        String percentage_text = percentage_textView.getText().toString();

        // The exact text CLEARED is stored as "100".
        if (percentage_text.equals("CLEARED")) {

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            // Both branches write to the same preferences file and key, so the value from the
            // latest pause replaces any earlier one.
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();

            // The value is a string, stored under the key "52".
            e.putString(String.valueOf(lesson_num), "100");
            // commit() writes to storage synchronously before the pause continues.
            e.commit();


        } else {

            // Example: "64%" gives index 2, and substring(0, 2) gives "64". Text with no percent
            // sign gives index -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);


            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();

            // The number is stored as text without parsing, so "64" is saved as "64".
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate", percentage_number);

        }


    }


}

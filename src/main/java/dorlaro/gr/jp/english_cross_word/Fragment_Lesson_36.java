/*
 * Presents a 43-cell crossword grid as an Android fragment, with its own on-screen flick keyboard
 * that types into the focused cell by sending key events through the host activity. onCreate reads
 * the letters saved by the previous onPause from a private file. onCreateView wires each cell to
 * its word groups, hint text, answer checker and next-cell mover, then refills the cells from that
 * saved string. All keyboard touch listeners write the same touch-start fields, so the start point
 * of a swipe is whatever the last ACTION_DOWN on any key recorded. onPause writes the cells back
 * to the file and stores the shown completion percentage in shared preferences under the lesson
 * number.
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
 * The view references and touch coordinates are instance fields rather than locals, so the
 * anonymous listeners created in onCreateView and the lifecycle methods that run later (onResume,
 * onPause) can all reach the same objects.
 */
public class Fragment_Lesson_36 extends Fragment {
    /**
     * Used in onPause as the shared-preferences key after String.valueOf, so this screen's
     * progress is stored under the key "36" in ALL_LESSON_COMPLETE_PERCENT; a copy of this class
     * for another lesson must change this value and the save-file name together.
     */
    private int lesson_num = 36;
    private View view;
    /**
     * Set in onCreateView from getActivity() and handed to every listener helper; onPause opens
     * the save file through it, so onPause relies on onCreateView having run first for this
     * instance.
     */
    private Activity activity;
    /**
     * Shows the completion value; Checkanswer_afterLoad and every Check_Answer watcher receive it,
     * and onPause parses its text, expecting either CLEARED or a number followed by a percent
     * sign.
     */
    private TextView percentage_textView;
    /**
     * Letters read back from the save file in onCreate, one character per cell in list order with
     * '0' for a blank cell; it is the empty string when nothing was saved, which makes
     * onCreateView skip the restore loop.
     */
    private String all_enteredText_before;
    /**
     * Snapshot of the cells built in onPause, in the same one-character-per-cell format as
     * all_enteredText_before, and written to the save file right after it is built.
     */
    private String all_enteredText_now;
    /**
     * All 43 cells in numeric order. Index i matches all_answer[i] and character i of the saved
     * string, so the order of the add calls in onCreateView must stay in step with both.
     */
    private ArrayList<EditText> list_all_editText;
    private GridLayout mainGridLayout;
    /**
     * Sound handle returned by Music_Assets.loadSound in onResume and played by the back button;
     * it holds the int default of zero until onResume has run.
     */
    private int soundId_back;

    /**
     * Where the last ACTION_DOWN landed on whichever keyboard key was pressed, in that key's own
     * coordinates. Every key listener reads and overwrites these same two fields, and the MOVE, UP
     * and CANCEL branches measure the swipe from them.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Finger position at ACTION_UP or ACTION_CANCEL, compared with the start point to choose which
     * letter is typed.
     */
    private float currentX;
    private float currentY;
    /**
     * Finger position during ACTION_MOVE, tested against the same 100-pixel thresholds as on
     * release, so the highlighted label matches the letter that lifting the finger at that moment
     * would type.
     */
    private float currentX_moving;
    private float currentY_moving;

    /**
     * Creates the fragment and attaches an empty argument Bundle, so getArguments() in onCreate
     * returns a non-null Bundle for instances built through this factory.
     */
    public static Fragment_Lesson_36 newInstance() {

        Fragment_Lesson_36 fragment_lesson_36 = new Fragment_Lesson_36();

        Bundle args = new Bundle();
        fragment_lesson_36.setArguments(args);

        return fragment_lesson_36;
    }

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment, for
     * example after a configuration change or process restart.
     */
    public Fragment_Lesson_36() {
    }

    /**
     * Loads the saved letters before any view exists, so onCreateView can refill the grid from
     * all_enteredText_before. On the first visit the file does not exist yet; openFileInput then
     * throws FileNotFoundException, which is caught, and the buffer stays empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceStete) {
        super.onCreate(savedInstanceStete);

        if (getArguments() != null) {

        }


        // Collects every line of the save file. Lines are appended with no separator, and onPause
        // writes the data with no newline, so the file comes back as the same single string that
        // was written.
        StringBuffer entered_text_buffer = new StringBuffer();
        BufferedReader reader;
        try {
            // openFileInput reads from the app's private storage, using the same file name that
            // onPause writes through openFileOutput.
            reader = new BufferedReader(
                    new InputStreamReader(
                            getActivity().openFileInput("lesson_36_entered_answer.dat")));

            // ready() reports whether characters can be read without blocking; once the buffered
            // file content is used up it returns false and the loop ends.
            while (reader.ready()) {
                entered_text_buffer.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-empty buffer means a previous onPause saved this grid; a 43-character string such
        // as one starting "B0..." is kept unchanged in all_enteredText_before for onCreateView to
        // decode.
        if (entered_text_buffer.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = entered_text_buffer.toString();

        } else {
            Log.d("test", "1st");
            // Set to the empty string rather than left null, so the length check in onCreateView
            // works without a null test and simply skips the restore.
            all_enteredText_before = "";

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lesson_36, container, false);

        // The 43 cell views, numbered 1 to 43. A cell's number picks its word groups and focus
        // routes below, and the number minus one is its index in all_answer and in the saved
        // string.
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
        EditText editText38 = (EditText) view.findViewById(R.id.editText38);
        EditText editText39 = (EditText) view.findViewById(R.id.editText39);
        EditText editText40 = (EditText) view.findViewById(R.id.editText40);

        EditText editText41 = (EditText) view.findViewById(R.id.editText41);
        EditText editText42 = (EditText) view.findViewById(R.id.editText42);
        EditText editText43 = (EditText) view.findViewById(R.id.editText43);

        // TYPE_NULL keeps the system soft keyboard from opening for these cells, so letters are
        // entered through the on-screen keys further down, which deliver KeyEvents to the focused
        // cell.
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
        editText42.setInputType(InputType.TYPE_NULL);
        editText43.setInputType(InputType.TYPE_NULL);

        // Hint area passed to every focus and click listener built below; the percentage view is
        // kept in a field because onPause reads it later.
        TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // Back button: plays the back sound, then swaps this fragment for the lesson list in
        // fragment_content. Replacing removes this fragment, which runs onPause and so saves the
        // grid before leaving.
        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // soundId_back comes from onResume, so by the time the user can tap this button on
                // a resumed screen the handle has been loaded.
                Music_Assets.playSound(soundId_back);

                // A fresh list fragment is created on every click rather than reused, and
                // beginTransaction opens a new transaction each time.
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager            manager                   = getFragmentManager();

                // replace removes whatever fragment currently sits in fragment_content and adds
                // the list fragment; commit schedules the change on the main thread rather than
                // running it at once.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fragment_content,fragment_lesson_selection_list);
                transaction.commit();
            }
        });

        // Stored before any helper is built, since Checkanswer_afterLoad, every Check_Answer,
        // focus, click and Next_focus_item helper receives it, and onPause uses it to open the
        // save file.
        activity = getActivity();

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
        list_all_editText.add(editText42);
        list_all_editText.add(editText43);


        // Expected letter per cell: all_answer[i] belongs to list_all_editText index i, that is
        // editText(i+1). The entries are uppercase, matching the shifted key events the keyboard
        // sends, and the array length must equal the 43 cells.
        String[] all_answer = new String[43];
        all_answer[0] = "F";
        all_answer[1] = "P";
        all_answer[2] = "F";
        all_answer[3] = "U";
        all_answer[4] = "L";
        all_answer[5] = "L";
        all_answer[6] = "I";
        all_answer[7] = "M";
        all_answer[8] = "A";
        all_answer[9] = "G";
        all_answer[10] = "E";
        all_answer[11] = "I";
        all_answer[12] = "X";
        all_answer[13] = "T";
        all_answer[14] = "E";
        all_answer[15] = "V";
        all_answer[16] = "S";
        all_answer[17] = "H";
        all_answer[18] = "E";
        all_answer[19] = "L";
        all_answer[20] = "T";
        all_answer[21] = "E";
        all_answer[22] = "R";
        all_answer[23] = "P";
        all_answer[24] = "A";
        all_answer[25] = "A";
        all_answer[26] = "I";
        all_answer[27] = "E";
        all_answer[28] = "R";
        all_answer[29] = "B";
        all_answer[30] = "A";
        all_answer[31] = "G";
        all_answer[32] = "B";
        all_answer[33] = "E";
        all_answer[34] = "S";
        all_answer[35] = "T";
        all_answer[36] = "L";
        all_answer[37] = "H";
        all_answer[38] = "D";
        all_answer[39] = "H";
        all_answer[40] = "E";
        all_answer[41] = "A";
        all_answer[42] = "T";

        // Built with the same cell list, answers, percentage view and activity as the per-cell
        // Check_Answer watchers, and called here, before the saved letters are put back further
        // down.
        Checkanswer_afterLoad checkAnswer_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        checkAnswer_afterLoad.check();


        // Fourteen hint strings, one per word group: hintmessageN goes with list_N and data_N
        // below.
        String hintmessage1 = getResources().getString(R.string.hint_36_1);
        String hintmessage2 = getResources().getString(R.string.hint_36_2);
        String hintmessage3 = getResources().getString(R.string.hint_36_3);
        String hintmessage4 = getResources().getString(R.string.hint_36_4);
        String hintmessage5 = getResources().getString(R.string.hint_36_5);
        String hintmessage6 = getResources().getString(R.string.hint_36_6);
        String hintmessage7 = getResources().getString(R.string.hint_36_7);
        String hintmessage8 = getResources().getString(R.string.hint_36_8);
        String hintmessage9 = getResources().getString(R.string.hint_36_9);
        String hintmessage10 = getResources().getString(R.string.hint_36_10);

        String hintmessage11 = getResources().getString(R.string.hint_36_11);
        String hintmessage12 = getResources().getString(R.string.hint_36_12);
        String hintmessage13 = getResources().getString(R.string.hint_36_13);
        String hintmessage14 = getResources().getString(R.string.hint_36_14);

        // Each list_N holds the cells of one word in the order they are added. A cell in two words
        // appears in two lists, for example editText3 in list_3 and list_4, and editText7 in
        // list_1 and list_6.
        List<EditText> list_1 = new ArrayList<EditText>();
        list_1.add(editText1);
        list_1.add(editText7);
        list_1.add(editText13);

        List<EditText> list_2 = new ArrayList<EditText>();
        list_2.add(editText2);
        list_2.add(editText9);
        list_2.add(editText14);
        list_2.add(editText18);

        List<EditText> list_3 = new ArrayList<EditText>();
        list_3.add(editText3);
        list_3.add(editText11);
        list_3.add(editText15);
        list_3.add(editText20);

        // list_4 shares its first cell with list_3 and its third with list_5, which is why
        // editText3 and editText5 get two-group listeners below.
        List<EditText> list_4 = new ArrayList<EditText>();
        list_4.add(editText3);
        list_4.add(editText4);
        list_4.add(editText5);
        list_4.add(editText6);

        List<EditText> list_5 = new ArrayList<EditText>();
        list_5.add(editText5);
        list_5.add(editText12);
        list_5.add(editText16);
        list_5.add(editText22);

        List<EditText> list_6 = new ArrayList<EditText>();
        list_6.add(editText7);
        list_6.add(editText8);
        list_6.add(editText9);
        list_6.add(editText10);
        list_6.add(editText11);

        List<EditText> list_7 = new ArrayList<EditText>();
        list_7.add(editText17);
        list_7.add(editText24);
        list_7.add(editText28);
        list_7.add(editText34);
        list_7.add(editText39);

        // list_8 is the longest group at seven cells, and each of them also belongs to another
        // group (editText17 to list_7, editText18 to list_2, and so on up to editText23 in
        // list_11), so every list_8 cell gets two-group listeners.
        List<EditText> list_8 = new ArrayList<EditText>();
        list_8.add(editText17);
        list_8.add(editText18);
        list_8.add(editText19);
        list_8.add(editText20);
        list_8.add(editText21);
        list_8.add(editText22);
        list_8.add(editText23);

        List<EditText> list_9 = new ArrayList<EditText>();
        list_9.add(editText19);
        list_9.add(editText25);
        list_9.add(editText29);
        list_9.add(editText36);
        list_9.add(editText40);

        List<EditText> list_10 = new ArrayList<EditText>();
        list_10.add(editText21);
        list_10.add(editText26);
        list_10.add(editText30);
        list_10.add(editText37);
        list_10.add(editText41);

        List<EditText> list_11 = new ArrayList<EditText>();
        list_11.add(editText23);
        list_11.add(editText27);
        list_11.add(editText32);
        list_11.add(editText38);
        list_11.add(editText43);

        List<EditText> list_12 = new ArrayList<EditText>();
        list_12.add(editText30);
        list_12.add(editText31);
        list_12.add(editText32);

        List<EditText> list_13 = new ArrayList<EditText>();
        list_13.add(editText33);
        list_13.add(editText34);
        list_13.add(editText35);
        list_13.add(editText36);

        List<EditText> list_14 = new ArrayList<EditText>();
        list_14.add(editText41);
        list_14.add(editText42);
        list_14.add(editText43);

        // Item_Data pairs a word's cell list with its hint text; one data_N object is shared by
        // the listeners of all the cells in that word.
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

        final Item_Data data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);

        final Item_Data data_13 = new Item_Data();
        data_13.setEditTexts_list(list_13);
        data_13.setHint_message(hintmessage13);

        final Item_Data data_14 = new Item_Data();
        data_14.setEditTexts_list(list_14);
        data_14.setHint_message(hintmessage14);

        // Cells in one word get the focus-listener constructor taking one Item_Data. Cells in two
        // words, such as editText3, get the constructor taking two plus a click listener with the
        // same pair. The anonymous subclass bodies are empty, so the helpers' own behaviour
        // applies unchanged.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,
                editText1,list_all_editText,hint_textView,activity) {

        });

        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,
                editText2,list_all_editText,hint_textView,activity) {

        });

        // Two-group form: editText3 receives data_3 and data_4 here, and its click listener just
        // below receives the same pair in the same order.
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,
                data_4,editText3,list_all_editText,hint_textView,activity) {

        });

        editText3.setOnClickListener(new customClickListener_1(data_3,data_4,editText3,
                hint_textView,activity) {

        });

        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,
                editText4,list_all_editText,hint_textView,activity) {

        });

        // For editText5, data_5 is passed first and data_4 second, so argument order does not
        // follow group number; its click listener repeats that same order.
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,data_4,
                editText5,list_all_editText,hint_textView,activity) {

        });

        editText5.setOnClickListener(new customClickListener_1(data_5,data_4,editText5,
                hint_textView,activity) {

        });

        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,
                editText6,list_all_editText,hint_textView,activity) {

        });

        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_6,
                editText7,list_all_editText,hint_textView,activity) {

        });

        editText7.setOnClickListener(new customClickListener_1(data_1,data_6,editText7,
                hint_textView,activity) {

        });

        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText8,
                list_all_editText,hint_textView,activity) {

        });

        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_6,
                editText9,list_all_editText,hint_textView,activity) {

        });

        editText9.setOnClickListener(new customClickListener_1(data_2,data_6,editText9,
                hint_textView,activity) {

        });

        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText10,
                list_all_editText,hint_textView,activity) {

        });

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_6,
                editText11,list_all_editText,hint_textView,activity) {

        });

        editText11.setOnClickListener(new customClickListener_1(data_3,data_6,editText11,
                hint_textView,activity) {

        });

        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,
                editText12,list_all_editText,hint_textView,activity) {

        });

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,
                editText13,list_all_editText,hint_textView,activity) {

        });

        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,
                editText14,list_all_editText,hint_textView,activity) {

        });

        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,
                editText15,list_all_editText,hint_textView,activity) {

        });

        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,
                editText16,list_all_editText,hint_textView,activity) {

        });

        // editText17 starts both list_7 and list_8; like every list_8 cell it gets two groups,
        // with data_8 passed second.
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_8,
                editText17,list_all_editText,hint_textView,activity) {

        });

        editText17.setOnClickListener(new customClickListener_1(data_7,data_8,editText17,
                hint_textView,activity) {

        });

        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_8,
                editText18,list_all_editText,hint_textView,activity) {

        });

        editText18.setOnClickListener(new customClickListener_1(data_2,data_8,editText18,
                hint_textView,activity) {

        });

        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_8,
                editText19,list_all_editText,hint_textView,activity) {

        });

        editText19.setOnClickListener(new customClickListener_1(data_9,data_8,editText19,
                hint_textView,activity) {

        });

        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_8,
                editText20,list_all_editText,hint_textView,activity) {

        });

        editText20.setOnClickListener(new customClickListener_1(data_3,data_8,editText20,
                hint_textView,activity) {

        });

        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,data_8,
                editText21,list_all_editText,hint_textView,activity) {

        });

        editText21.setOnClickListener(new customClickListener_1(data_10,data_8,editText21,
                hint_textView,activity) {

        });

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,data_8,
                editText22,list_all_editText,hint_textView,activity) {

        });

        editText22.setOnClickListener(new customClickListener_1(data_5,data_8,editText22,
                hint_textView,activity) {

        });

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,data_8,
                editText23,list_all_editText,hint_textView,activity) {

        });

        editText23.setOnClickListener(new customClickListener_1(data_11,data_8,editText23,
                hint_textView,activity) {

        });

        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,
                editText24,list_all_editText,hint_textView,activity) {

        });

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,
                editText25,list_all_editText,hint_textView,activity) {

        });

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,
                editText26,list_all_editText,hint_textView,activity) {

        });

        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,
                editText27,list_all_editText,hint_textView,activity) {

        });

        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,
                editText28,list_all_editText,hint_textView,activity) {

        });

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,
                editText29,list_all_editText,hint_textView,activity) {

        });

        // editText30 lies in list_10 and is the first cell of list_12, so it takes both groups and
        // a matching click listener.
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,data_12,
                editText30,list_all_editText,hint_textView,activity) {

        });

        editText30.setOnClickListener(new customClickListener_1(data_10,data_12,editText30,
                hint_textView,activity) {

        });

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,
                editText31,list_all_editText,hint_textView,activity) {

        });

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,data_12,
                editText32,list_all_editText,hint_textView,activity) {

        });

        editText32.setOnClickListener(new customClickListener_1(data_11,data_12,editText32,
                hint_textView,activity) {

        });

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,
                editText33,list_all_editText,hint_textView,activity) {

        });

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_13,
                editText34,list_all_editText,hint_textView,activity) {

        });

        editText34.setOnClickListener(new customClickListener_1(data_7,data_13,editText34,
                hint_textView,activity) {

        });

        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,
                editText35,list_all_editText,hint_textView,activity) {

        });

        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_13,
                editText36,list_all_editText,hint_textView,activity) {

        });

        editText36.setOnClickListener(new customClickListener_1(data_9,data_13,editText36,
                hint_textView,activity) {

        });

        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,
                editText37,list_all_editText,hint_textView,activity) {

        });

        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,
                editText38,list_all_editText,hint_textView,activity) {

        });

        // editText39 is the last cell of list_7 and belongs to no other group, so it gets only the
        // one-group focus listener.
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,
                editText39,list_all_editText,hint_textView,activity) {


        });

        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,
                editText40,list_all_editText,hint_textView,activity) {

        });

        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,data_14,
                editText41,list_all_editText,hint_textView,activity) {

        });

        editText41.setOnClickListener(new customClickListener_1(data_10,data_14,editText41,
                hint_textView,activity) {

        });

        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_14,
                editText42,list_all_editText,hint_textView,activity) {

        });

        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,data_14,
                editText43,list_all_editText,hint_textView,activity) {

        });

        editText43.setOnClickListener(new customClickListener_1(data_11,data_14,editText43,
                hint_textView,activity) {

        });

        // Every cell gets its own Check_Answer watcher over the full cell list and answer array,
        // so a change in any cell rechecks the grid against all_answer. These are added before the
        // Next_focus_item watchers, so for each cell the checker is registered first.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });
        editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });
        editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });
        editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText42.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        editText43.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {

        });

        // Each Next_focus_item receives a cell and one or two follow-on cells. For editText1 the
        // follow-on is editText7, the next cell of list_1.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText7,activity) {});
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText9,activity) {});
        // Crossing cells pass two follow-on cells: editText3 lists editText11, next in list_3, and
        // editText4, next in list_4.
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText11,editText4,activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity) {});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText12,editText6,activity) {});
        // The lines are not in cell order (editText8 comes before editText7); the order of
        // addTextChangedListener calls matters only among watchers of the same cell.
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity) {});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText15,activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText16,activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText18,activity) {});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText13,editText8,activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity) {});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText20,activity) {});
        // editText20 is routed to editText21, its next cell in list_8, because list_3 ends at
        // editText20.
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText21,activity) {});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,editText10,activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText22,activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText24,editText18,activity) {});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText19,activity) {});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText25,editText20,activity) {});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText26,editText22,activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText27,activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText28,activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText29,activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText30,activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText32,activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText34,activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText36,activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText37,editText31,activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText32,activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText38,activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,editText39,activity) {});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText36,activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText40,activity) {});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText41,activity) {});
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText43,activity) {});
        editText41.addTextChangedListener(new Next_focus_item(editText41,editText42,activity) {});
        // No Next_focus_item is added for editText6, 13, 39, 40 or 43, each of which is the last
        // cell of the word group or groups it belongs to.
        editText42.addTextChangedListener(new Next_focus_item(editText42,editText43,activity) {});

        // The restore runs only when onCreate found saved data, and only after every watcher is
        // attached, so each setText below also fires that cell's Check_Answer and Next_focus_item
        // watchers.
        if (all_enteredText_before.length() != 0) {

            // Character i of the saved string is read for cell i, so the string needs at least 43
            // characters; onPause produces exactly that while each cell holds at most one
            // character.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // '0' marks a cell that was blank when saved; a saved string starting "B0" gives
                // editText1 the text "B" and leaves editText2 empty.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {

                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // clearFocus runs after setText, so the restored cell does not keep focus,
                    // whatever the watchers fired by setText did.
                    list_all_editText.get(i).clearFocus();

                } else {

                    // String.valueOf(charAt(i)) is a one-letter string, so each restored cell
                    // holds a single character and the next save keeps the one-character-per-cell
                    // layout.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // The keyboard keys. button2 to button9 carry letter groups; button1 and the _1 buttons
        // act as side labels showing the letter a swipe in some direction would type, and release
        // clears those labels (button9_1 instead goes back to DELETE).
        final Button button1 = (Button) view.findViewById(R.id.button1);
        final Button button2 = (Button) view.findViewById(R.id.button2);
        final Button button3 = (Button) view.findViewById(R.id.button3);
        final Button button4 = (Button) view.findViewById(R.id.button4);
        final Button button5 = (Button) view.findViewById(R.id.button5);
        final Button button6 = (Button) view.findViewById(R.id.button6);
        final Button button7 = (Button) view.findViewById(R.id.button7);
        final Button button8 = (Button) view.findViewById(R.id.button8);
        final Button button9 = (Button) view.findViewById(R.id.button9);

        // button2_1, button3_1, button4_1 and button7_1 are made visible on press and hidden again
        // on release or cancel; no code here hides button9_1, which has its own delete handler at
        // the end.
        final Button button2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button9_1 = (Button) view.findViewById(R.id.button9_1);

        // Flick keyboard: the letter typed depends on the swipe direction (centre, left, up, right)
        button2.setOnTouchListener(new View.OnTouchListener() {

            // Returning true consumes the whole gesture, which keeps the MOVE, UP and CANCEL
            // events of the press coming to this listener and keeps the button's own click
            // handling from running.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // For a single-finger press getAction() equals one of the four cases; any other
                // value matches no case and the method still returns true.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The start point goes into the shared fields so the later MOVE and UP
                        // events of this press can measure the swipe from it.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // The touched drawable marks the pressed key; UP and CANCEL put the normal
                        // drawable back.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // On press the key relabels itself and its neighbours with the letter each
                        // direction gives: centre A on button2, left B on button1, up C on
                        // button2_1, which becomes visible for the press.
                        button2.setText("A");
                        button1.setText("B");
                        button2_1.setVisibility(View.VISIBLE);
                        button2_1.setText("C");

                        // Keys not used as labels get the concealed colour. This replaces their
                        // drawable, which is why release restores them with setBackground and a
                        // drawable rather than with a colour.
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        // Release picks the letter from the end point; labels and backgrounds are
                        // reset first, then one delete-and-type pair is sent.
                        currentX = event.getX();
                        currentY = event.getY();

                        // The three views that may carry the touched highlight during MOVE
                        // (button2, button1, button2_1) are set back to normal.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Default labels return: button2 shows ABC again, and the side labels are
                        // cleared and button2_1 hidden.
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


                        // Left wins when the finger ended more than 100 pixels left of the start,
                        // and it is tested before up. Start x 180 and end x 60 gives 80 > 60, so B
                        // is typed even if the finger also moved up.
                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));


                            int repeat_count = 1;
                            // DEL first removes the character before the cursor in the focused
                            // cell, then the letter follows, so a new letter takes the old one's
                            // place instead of adding a second character; both events reach the
                            // focused view through the activity's dispatchKeyEvent.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The long KeyEvent constructor is used so a meta state can be given;
                            // META_SHIFT_ON makes the event produce the uppercase letter, matching
                            // the uppercase entries in all_answer.
                            getActivity().dispatchKeyEvent(
                                            new KeyEvent(SystemClock.uptimeMillis(),
                                                    SystemClock.uptimeMillis(),
                                                    KeyEvent.ACTION_DOWN,
                                                    KeyEvent.KEYCODE_B,
                                                    repeat_count,
                                                    KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));



                            // Up: the end point is more than 100 pixels above the start, since
                            // screen y grows downward. Start y 150 and end y 30 gives 50 > 30, so
                            // C is typed.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_C,
                                            1,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");


                            // Centre covers everything else, including swipes right or down. Start
                            // (100,100) and end (150,260): 0 > 150 and 0 > 260 both fail, so A is
                            // typed.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_A,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;


                    // While the finger moves only the highlight changes; nothing is typed until UP
                    // or CANCEL.
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();



                        // Same tests in the same order as on release, so the highlighted label is
                        // the one lifting now would type: button1 for left, button2_1 for up,
                        // button2 itself otherwise.
                        if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));



                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));


                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {

                            Log.d("test", "中央(move)");


                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    // CANCEL, sent for example when a parent view takes over the gesture, resets
                    // labels and backgrounds like UP; for this key the direction is only logged
                    // and no key event is sent.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // The end point is still read so the direction can be logged with the same
                        // tests as on release.
                        currentX = event.getX();
                        currentY = event.getY();

                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        } else {
                            Log.d("test", "中央");
                        }
                        break;
                }
                return true;
            }
        });

        // Same pattern for DEF: centre D, left E shown on button2, up F on button3_1. Unlike
        // button2, a CANCEL on this key types the letter for the end position as well.
        button3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button2 is borrowed as the left label, so release and cancel put its ABC
                        // label back too.
                        button3.setText("D");
                        button2.setText("E");
                        button3_1.setVisibility(View.VISIBLE);
                        button3_1.setText("F");


                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        // button2 and button3_1 are reset along with the key because MOVE may have
                        // given either of them the touched drawable.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        // Left gives E, up gives F, anything else D. Start (120,80) and end
                        // (10,200): 20 > 10, so E, and the up test is never reached.
                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_E,
                                            1,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_F,
                                            1,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_D,
                                            1,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        // Move highlights button2 for left, button3_1 for up and button3 itself
                        // otherwise, each branch resetting the other two.
                        if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    // CANCEL resets the same views as UP, then reads the end point and types by
                    // the same three-way choice.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        currentX = event.getX();
                        currentY = event.getY();


                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));


                            int repeat_count = 1;

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_E,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            int repeat_count = 1;

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_F,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            int repeat_count = 1;

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_D,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        button4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button4.setText("G");
                        button4_1.setText("H");
                        button1.setText("I");
                        button4_1.setVisibility(View.VISIBLE);

                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        // button1 and button4_1 may hold the touched drawable from MOVE, so they
                        // are reset together with the key itself.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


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

                        // Left gives H and up gives I. Here button1 carries the up letter, whereas
                        // for button2 it carried the left letter, so each key's labels must be
                        // read from its own listener.
                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_H,
                                            1,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_I,
                                            1,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_G,
                                            1,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();


                        if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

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

                        currentX = event.getX();
                        currentY = event.getY();


                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_H,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            int repeat_count = 1;

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_I,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            int repeat_count = 1;
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_G,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });



        // JKL key: there is no extra side button, so it relabels neighbours button4 (K, left) and
        // button2 (L, up) and must give them their GHI and ABC labels back on release or cancel.
        button5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button5.setText("J");
                        button4.setText("K");
                        button2.setText("L");

                        // button2 and button4 keep their look here because they show L and K
                        // during the press.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // All three relabelled keys get their group text back; leaving one out
                        // would leave a single letter on that key after the press.
                        button5.setText("JKL");
                        button4.setText("GHI");
                        button2.setText("ABC");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left K, up L, else J. Start (150,150) and end (40,20): both the left and
                        // up tests hold, and left, tested first, types K.
                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_K,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_L,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_J,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Move highlights button4 for K, button2 for L or button5 for J by the
                        // same ordered tests.
                        if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    // CANCEL restores JKL, GHI and ABC and still types the letter for the end
                    // point.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        currentX = event.getX();
                        currentY = event.getY();


                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_K,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_L,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_J,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });


        // MNO key: N on button5 to the left, O on button3 above, M otherwise; both borrowed keys
        // get their JKL and DEF labels back on release or cancel.
        button6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button6.setText("M");
                        button5.setText("N");
                        button3.setText("O");

                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release restores MNO, JKL and DEF on the three keys used during the
                        // press.
                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left N, up O, else M. A swipe down from (100,50) to (100,300) fails 0 >
                        // 100 and -50 > 300, so it counts as centre and types M.
                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_N,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_O,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_M,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Move highlights button5, button3 or button6 by the same left-then-up
                        // order.
                        if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    // CANCEL behaves like UP: labels and backgrounds are reset and the end-point
                    // letter is typed.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        currentX = event.getX();
                        currentY = event.getY();


                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_N,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_O,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_M,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });


        // PQRS key has four choices: centre P, left Q on button7_1, up R on button4, right S on
        // button8. Right is tested first, then left, then up.
        button7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button7.setText("P");
                        button7_1.setText("Q");
                        button4.setText("R");
                        button8.setText("S");
                        button7_1.setVisibility(View.VISIBLE);

                        // button4 and button8 keep their look because they carry R and S while the
                        // key is held.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        // button7_1, button4 and button8 are reset with the key, since MOVE may
                        // have given any of them the touched drawable.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Release restores PQRS, GHI and TUV and empties button7_1 before it is
                        // hidden.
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

                        // Right needs the end more than 100 pixels right of the start: start x 100
                        // and end x 230 gives 200 < 230, so S. Left and right cannot both hold,
                        // but either one wins over up.
                        if ((firstTouchX + 100.0F) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_S,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_Q,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_R,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_P,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The move highlight follows the same order: button8 right, button7_1
                        // left, button4 up, button7 centre; each branch resets the three other
                        // views.
                        if ((firstTouchX + 100.0F) < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    // CANCEL restores PQRS, GHI and TUV, hides button7_1 and types the end-point
                    // letter.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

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

                        currentX = event.getX();
                        currentY = event.getY();

                        // Same four-way test as on release, so a cancelled press types the letter
                        // the last highlight showed.
                        if ((firstTouchX + 100.0F) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_S,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_Q,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_R,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            int repeat_count = 1;
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_P,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        // TUV key: U on button7 to the left, V on button5 above, T otherwise; this key has no
        // right choice.
        button8.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button8.setText("T");
                        button7.setText("U");
                        button5.setText("V");

                        // button5 and button7 keep their look because they carry V and U during
                        // the press.
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Release restores TUV, PQRS and JKL on the three keys used for this
                        // press.
                        button8.setText("TUV");
                        button7.setText("PQRS");
                        button5.setText("JKL");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left U, up V, else T. Start (60,200) and end (70,90): -40 > 70 fails,
                        // 100 > 90 holds, so V is typed.
                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_U,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_V,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_T,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Move highlights button7 for U, button5 for V or button8 for T.
                        if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    // CANCEL restores TUV, PQRS and JKL and types the letter for the end point.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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

                        currentX = event.getX();
                        currentY = event.getY();


                        if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_U,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_V,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_T,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });

        // WXYZ key: centre W, left X on button8, up Y on button6, right Z on button9_1; as on
        // button7, right is tested first.
        button9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button9_1 is relabelled Z, but its visibility is not changed by this
                        // press; release relabels it DELETE.
                        button9.setText("W");
                        button8.setText("X");
                        button6.setText("Y");
                        button9_1.setText("Z");

                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();


                        // button8, button6 and button9_1 may carry the touched drawable from MOVE,
                        // so all three are reset along with the key.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        // button9_1 goes back to its DELETE label, the role its own touch listener
                        // below gives it.
                        button9_1.setText("DELETE");

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Right Z, left X, up Y, else W. Coordinates are relative to button9 and
                        // can go negative: start (50,100) and end (-70,100) fail 150 < -70 but
                        // pass -50 > -70, so X.
                        if ((firstTouchX + 100.0F) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_Z,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_X,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_Y,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            int repeat_count = 1;
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_W,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Move highlights button9_1, button8, button6 or button9 in the right,
                        // left, up, centre order.
                        if ((firstTouchX + 100.0F) < currentX_moving) {

                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchX - 100.0F) > currentX_moving) {

                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ((firstTouchY - 100.0F) > currentY_moving) {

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

                    // CANCEL relabels button9_1 DELETE, sets it visible and types the end-point
                    // letter, like UP.
                    case MotionEvent.ACTION_CANCEL:

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        button9_1.setText("DELETE");
                        button9_1.setVisibility(View.VISIBLE);

                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        currentX = event.getX();
                        currentY = event.getY();


                        if ((firstTouchX + 100.0F) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_Z,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));


                        } else if (firstTouchX - 100.0F > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_X,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100.0F > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            int repeat_count = 1;
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_Y,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));

                        } else {

                            int repeat_count = 1;
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(
                                    new KeyEvent(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(),
                                            KeyEvent.ACTION_DOWN,
                                            KeyEvent.KEYCODE_W,
                                            repeat_count,
                                            KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }
                return true;
            }
        });


        // DELETE button: sends one DEL key event to the focused cell when the finger lifts;
        // pressing down only logs.
        button9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");

                    // Unlike the letter keys, no letter follows, so this clears the character
                    // before the cursor in the focused cell.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false leaves the event to the button's own onTouchEvent; a clickable
                // button consumes ACTION_DOWN, which keeps the UP of the same press coming to this
                // listener.
                return false;
            }
        });

        // The inflated root is handed back for the framework to attach; it is also kept in the
        // view field.
        return view;

    }

    /**
     * Loads the back sound every time the fragment resumes, so soundId_back is set before the back
     * button can be used on a visible screen.
     */
    @Override
    public void onResume() {
        soundId_back = Music_Assets.loadSound(this.getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    /**
     * Saves on every pause, including the one caused by the back button's fragment replace;
     * super.onPause() runs first.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Builds one character per cell in list order, '0' for a blank cell: cells holding A,
        // nothing and C give "A0C". This is the format onCreate reads and onCreateView decodes by
        // index.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list_all_editText.size(); i++) {
            // A cell's text is appended whole, so position i of the result lines up with cell i
            // only while each cell holds at most one character.
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");

            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in the field as well as written, so the last saved snapshot stays available on this
        // instance.
        all_enteredText_now = sb.toString();

        BufferedWriter writer;

        try {
            // openFileOutput with MODE_PRIVATE replaces any earlier content of the file, so only
            // the latest snapshot is kept.
            writer = new BufferedWriter(
                    new OutputStreamWriter(
                            activity.openFileOutput("lesson_36_entered_answer.dat", Context.MODE_PRIVATE)));
            // Written with no newline, so onCreate's readLine gets the whole snapshot back as one
            // line.
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stored progress comes from the percentage view's text, so whatever the answer checkers
        // last wrote there is what gets saved.
        String percentage_text = percentage_textView.getText().toString();

        // A CLEARED grid is stored as "100" under this lesson's key in
        // ALL_LESSON_COMPLETE_PERCENT.
        if (percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes the preference synchronously before onPause returns.
            e.commit();

        } else {
            // Otherwise the text is expected to contain a percent sign, and everything before it
            // is stored: "42%" gives indexOf 2 and substring "42".
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stored as a String, the same type as the "100" in the cleared branch, so readers of
            // this preference get a string either way.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate", percentage_number);

        }
    }
}

/*
 * Runs one crossword lesson screen with 44 single-letter cells, a hint label, a progress label and
 * an on-screen nine-key flick keypad that types into whichever cell has focus. onCreate reads the
 * letters saved on the previous visit. onCreateView wires the grid: hint listeners for twelve
 * words, plus an answer-check watcher and a focus-advance watcher on the cells. Only after that
 * does it write the saved letters back, so those watchers see them. Each keypad key records where
 * a press starts, highlights the letter the drag points at and, on release, sends a delete key
 * event and then the chosen letter to the activity. onPause saves the cells again and stores the
 * progress under this lesson's number; the keys share their touch-coordinate fields, and the cell
 * list, answer array and saved string all use one cell order.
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
 * All state lives in instance fields because the anonymous touch and click listeners created in
 * onCreateView read and write it long after that method has returned. In particular the keypad
 * listeners share the touch-coordinate fields below instead of keeping their own copies.
 */
public class Fragment_Lesson_38 extends Fragment{
	/**
	 * Root of the inflated lesson layout. It is looked up once in onCreateView, handed to every
	 * Check_Answer watcher and returned to the framework as the fragment's view.
	 */
	private View view;

    private GridLayout mainGridLayout;

    /**
     * Sound id for the back button. It keeps the int default of zero until onResume stores the
     * value returned by Music_Assets.loadSound, and the back click listener reads the field at
     * click time, so it plays the id of the latest resume.
     */
    private int soundId_back;

    /**
     * The 44 cells in the order editText1 to editText44. Position i pairs with all_answer[i] and
     * with character i of the saved string, so cell 1 sits at index 0 and cell 44 at index 43.
     * Built in onCreateView and walked again in onPause when the snapshot is written.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Snapshot built by onPause: the cells' text concatenated in list order, with "0" written for
     * each empty cell. It is written to the lesson's private file right after being built.
     */
    private String all_enteredText_now;
    /**
     * Snapshot read back by onCreate, in the same format as all_enteredText_now, or "" when the
     * file was missing or empty. onCreateView restores cells from it only when it is not empty.
     */
    private String all_enteredText_before;
    /**
     * Progress label filled by the answer-check helpers. It is kept as a field because onPause
     * reads its text to store progress, and onPause expects either the exact text CLEARED or text
     * that contains a percent sign.
     */
    private TextView percentage_textView;
	/**
	 * Activity captured in onCreateView and passed to every helper listener and watcher; onPause
	 * also uses it to open the output file. All helpers get the same object rather than each
	 * calling getActivity on its own.
	 */
	private Activity activity;
	/**
	 * Start point of the current keypad press, from MotionEvent.getX and getY, so it is in the
	 * pressed key's own coordinates. Every key's ACTION_DOWN overwrites it, because all nine
	 * listeners share these fields.
	 */
	private float firstTouchX;
	private float firstTouchY;
	/**
	 * End point of the press, recorded on ACTION_UP or ACTION_CANCEL and compared with the start
	 * point to pick the letter. Because the gesture stays with the key that got ACTION_DOWN, these
	 * values can go negative or past the key's width when the finger ends on a neighbouring key.
	 */
	private float currentX;
	private float currentY;
	/**
	 * Latest point during a drag, refreshed on every ACTION_MOVE. It only chooses which key to
	 * highlight, never which letter is sent; the letter is chosen from currentX and currentY at
	 * release.
	 */
	private float currentX_moving;
	private float currentY_moving;
	/**
	 * Key under which onPause stores this lesson's progress in SharedPreferences, written as the
	 * string "38".
	 */
	private int lesson_num = 38;
    
    /**
     * Creates the fragment with an empty arguments Bundle. onCreate checks for arguments but reads
     * no value from them, so every instance starts the same way and depends only on the saved
     * file.
     */
    public static Fragment_Lesson_38 newInstance() {

        Fragment_Lesson_38 fragment = new Fragment_Lesson_38();
        Bundle args = new Bundle();
        // setArguments must be called before the fragment is attached. An arguments Bundle is kept
        // by the framework when the fragment is re-created, so this is where any future
        // per-instance value would go.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs before onCreateView, so the saved snapshot is ready by the time the cells exist and can
     * be restored there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }


        // Collects the saved snapshot. readLine strips line breaks and the pieces are appended
        // back to back, so a single line written by onPause comes back unchanged. Example: a file
        // holding "M0D" and then 41 zeros gives that same 44-character string.
        StringBuffer str = new StringBuffer();
        try {
            // openFileInput opens a file in the app's private storage under the same name that
            // onPause writes with openFileOutput. The two methods therefore share this file and
            // its format, and renaming it in one place requires renaming it in the other.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_38_entered_answer.dat")));
            // ready() is tested before each readLine, so reading stops as soon as the reader
            // reports that no more input is buffered.
            while (reader.ready()) {
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, from a missing file or an empty one, sets all_enteredText_before to "",
        // and onCreateView then skips its restore loop entirely. Any non-empty text is kept as is
        // and later read one character per cell.
        if (str.toString().length() != 0) {
                Log.d("test","2nd");
                all_enteredText_before = str.toString();
        } else {
            Log.d("test","1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the whole lesson UI. Order matters here: the cells are collected, the helpers and
     * watchers are attached, and only then are the saved letters written back, so the restore goes
     * through the same watchers as typing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to container itself;
        // attaching here as well would add the view twice.
        view = inflater.inflate(R.layout.fragment_lesson_38, container, false);

        // The 44 cells are looked up one by one. Each local is then captured by the lists,
        // listeners and watchers below, so every id must exist in fragment_lesson_38, or the later
        // calls on that cell fail with a NullPointerException.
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
        EditText editText44 = (EditText) view.findViewById(R.id.editText44);

        // TYPE_NULL stops the system soft keyboard from editing the cells. Letters reach them only
        // as key events that the keypad listeners send through Activity.dispatchKeyEvent, which
        // delivers them to the view that currently has focus.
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
        editText44.setInputType(InputType.TYPE_NULL);



        // Label where the word hints appear. It is passed, together with the word data, to every
        // focus and click listener created below.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Assigned to the field rather than a local so onPause can read the progress text after
        // this method has returned.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // The back button leaves the lesson and returns to the selection list.
        Button back_button = (Button) view.findViewById(R.id.back_button);

        // Plays the back sound and then replaces the content container with the lesson selection
        // list. Replacing this fragment pauses it, so onPause saves the cells and progress before
        // the screen goes away, and nothing extra has to be saved here.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // soundId_back is loaded in onResume, which has already run by the time any click
                // can arrive.
                Music_Assets.playSound(soundId_back);

                //Goto selection list.
                //まずはコンテナを置き換えするためのFragmentを作成
                Fragment fragment = Fragment_lesson_selection_list.newInstance();
                // Uses the manager that holds this fragment, so the replacement happens in the
                // same activity.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                //set Fragment to container
                ft.replace(R.id.fragment_content, fragment);
                // commit schedules the transaction to run on the main thread. No addToBackStack
                // call is made, so the back key does not bring this lesson back.
                ft.commit();
            }
        });

        // Cached once so the helper objects and onPause all get the same Activity object.
        activity = getActivity();
        // The order of the add calls fixes the index shared by all_answer, the saved string and
        // the restore loop: cell k goes to index k-1. Reordering these calls without reordering
        // all_answer would check each cell against another cell's letter.
        list_all_editText = new ArrayList<EditText>();

        //正解判定のために用意しておく。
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
        list_all_editText.add(editText44);

        // Expected letter for each cell, by list index. All entries are upper case because the
        // keypad sends letters with META_SHIFT_ON. Example: all_answer[0] = "M" belongs to cell 1
        // and all_answer[43] = "T" to cell 44. A cell shared by two words has one entry that
        // serves both.
        String[] all_answer = new String[44];
        all_answer[0] = "M";
        all_answer[1] = "E";
        all_answer[2] = "D";
        all_answer[3] = "I";
        all_answer[4] = "C";
        all_answer[5] = "I";
        all_answer[6] = "N";
        all_answer[7] = "E";
        all_answer[8] = "O";
        all_answer[9] = "R";
        all_answer[10] = "E";
        all_answer[11] = "D";
        all_answer[12] = "E";
        all_answer[13] = "P";
        all_answer[14] = "L";
        all_answer[15] = "O";
        all_answer[16] = "R";
        all_answer[17] = "E";
        all_answer[18] = "E";
        all_answer[19] = "R";
        all_answer[20] = "S";
        all_answer[21] = "I";
        all_answer[22] = "D";
        all_answer[23] = "E";
        all_answer[24] = "R";
        all_answer[25] = "A";
        all_answer[26] = "L";
        all_answer[27] = "S";
        all_answer[28] = "O";
        all_answer[29] = "L";
        all_answer[30] = "A";
        all_answer[31] = "I";
        all_answer[32] = "T";
        all_answer[33] = "E";
        all_answer[34] = "T";
        all_answer[35] = "S";
        all_answer[36] = "H";
        all_answer[37] = "E";
        all_answer[38] = "C";
        all_answer[39] = "E";
        all_answer[40] = "E";
        all_answer[41] = "C";
        all_answer[42] = "A";
        all_answer[43] = "T";

        // Runs one answer check on the cells as they stand right after inflation, before the saved
        // letters are written back further down. From then on the Check_Answer watchers attached
        // below react to every change, including those made by the restore loop.
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();

        // Twelve hint strings, one per word: hintmessageN is paired with list_N inside data_N
        // below.
        String hintmessage1 = getResources().getString(R.string.hint_38_1);
        String hintmessage2 = getResources().getString(R.string.hint_38_2);
        String hintmessage3 = getResources().getString(R.string.hint_38_3);
        String hintmessage4 = getResources().getString(R.string.hint_38_4);
        String hintmessage5 = getResources().getString(R.string.hint_38_5);
        String hintmessage6 = getResources().getString(R.string.hint_38_6);
        String hintmessage7 = getResources().getString(R.string.hint_38_7);
        String hintmessage8= getResources().getString(R.string.hint_38_8);
        String hintmessage9= getResources().getString(R.string.hint_38_9);
        String hintmessage10= getResources().getString(R.string.hint_38_10);
        String hintmessage11 = getResources().getString(R.string.hint_38_11);
        String hintmessage12 = getResources().getString(R.string.hint_38_12);

        // Each list_N holds the cells of one word in order. Every one of the 44 cells is in at
        // least one list, and 17 cells are in two: 1, 5, 7, 12, 14, 16, 17, 18, 21, 22, 23, 24,
        // 26, 28, 29, 36 and 44. Example: list_1 and list_2 both start at cell 1, whose single
        // answer M must fit both words.
        List<EditText> list_1 = new ArrayList<EditText>();
        list_1.add(editText1);
        list_1.add(editText9);
        list_1.add(editText12);
        list_1.add(editText19);
        list_1.add(editText25);
        list_1.add(editText31);
        list_1.add(editText35);
        list_1.add(editText40);

        // list_2 is the run of consecutive cells 1 to 8, checked against all_answer[0] to
        // all_answer[7]. It crosses list_1 at cell 1, list_3 at cell 5 and list_4 at cell 7.
        List<EditText> list_2 = new ArrayList<EditText>();
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);
        list_2.add(editText5);
        list_2.add(editText6);
        list_2.add(editText7);
        list_2.add(editText8);

        // list_3 crosses list_2 at cell 5, list_5 at cell 16, list_8 at cell 21 and list_10 at
        // cell 28. Each of those cells therefore carries two data objects in the listener setup
        // below.
        List<EditText> list_3 = new ArrayList<EditText>();
        list_3.add(editText5);
        list_3.add(editText10);
        list_3.add(editText16);
        list_3.add(editText21);
        list_3.add(editText28);

        // list_4 ends at cell 23, which also lies in list_8. That is why the focus-advance watcher
        // of cell 23 has only the one follower from list_8.
        List<EditText> list_4 = new ArrayList<EditText>();
        list_4.add(editText7);
        list_4.add(editText11);
        list_4.add(editText18);
        list_4.add(editText23);

        // list_5 is the run of cells 12 to 18. It shares cell 12 with list_1, 14 with list_6, 16
        // with list_3, 17 with list_7 and 18 with list_4, so five of its seven cells are
        // crossings.
        List<EditText> list_5 = new ArrayList<EditText>();
        list_5.add(editText12);
        list_5.add(editText13);
        list_5.add(editText14);
        list_5.add(editText15);
        list_5.add(editText16);
        list_5.add(editText17);
        list_5.add(editText18);

        // list_6 runs through cells 14, 20, 26, 32, 36 and 41. It crosses list_5, list_10 and
        // list_11, and its last cell, 41, belongs to no other word.
        List<EditText> list_6 = new ArrayList<EditText>();
        list_6.add(editText14);
        list_6.add(editText20);
        list_6.add(editText26);
        list_6.add(editText32);
        list_6.add(editText36);
        list_6.add(editText41);

        // list_7 crosses list_5 at cell 17, list_8 at cell 22 and list_10 at cell 29, and ends
        // alone at cell 33.
        List<EditText> list_7 = new ArrayList<EditText>();
        list_7.add(editText17);
        list_7.add(editText22);
        list_7.add(editText29);
        list_7.add(editText33);

        // list_8 is the run of cells 21 to 24. Every cell in it is a crossing: 21 with list_3, 22
        // with list_7, 23 with list_4 and 24 with list_9.
        List<EditText> list_8 = new ArrayList<EditText>();
        list_8.add(editText21);
        list_8.add(editText22);
        list_8.add(editText23);
        list_8.add(editText24);

        // list_9 starts at cell 24, shared with list_8, and ends at cell 44, shared with list_12.
        // Cell 44 is the last cell of both of its words.
        List<EditText> list_9 = new ArrayList<EditText>();
        list_9.add(editText24);
        list_9.add(editText30);
        list_9.add(editText34);
        list_9.add(editText39);
        list_9.add(editText44);

        // list_10 is the run of cells 26 to 29. It crosses list_6, list_3 and list_7 at cells 26,
        // 28 and 29.
        List<EditText> list_10 = new ArrayList<EditText>();
        list_10.add(editText26);
        list_10.add(editText27);
        list_10.add(editText28);
        list_10.add(editText29);

        // list_11 is the run of cells 36 to 38 and meets list_6 at cell 36.
        List<EditText> list_11 = new ArrayList<EditText>();
        list_11.add(editText36);
        list_11.add(editText37);
        list_11.add(editText38);

        // list_12 is the run of cells 42 to 44 and meets list_9 at cell 44.
        List<EditText> list_12 = new ArrayList<EditText>();
        list_12.add(editText42);
        list_12.add(editText43);
        list_12.add(editText44);

        // Item_Data pairs one word's cells with its hint. The single data_N object is shared by
        // the listeners of every cell in list_N, so all those listeners see the same word.
        Item_Data data_1 = new Item_Data();
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);

        // data_2 is used by the listeners of all eight cells of list_2: cells 1, 5 and 7 as their
        // second word, and the others as their only word.
        Item_Data data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);

        Item_Data data_3= new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);

        Item_Data data_4 = new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);

        Item_Data data_5 = new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);

        Item_Data data_6 = new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);

        Item_Data data_7 = new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);

        Item_Data data_8 = new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);

        Item_Data data_9 = new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);

        Item_Data data_10 = new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);

        Item_Data data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);

        Item_Data data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);


        // Crossing cells get two data objects and also a click listener; single-word cells get one
        // data object and only a focus listener. In every one of the 17 two-word setups, the first
        // data argument is the word whose cell numbers are not consecutive and the second is the
        // run of consecutive numbers. Example: cell 1 gets data_1 for cells 1, 9, 12 and so on,
        // then data_2 for cells 1 to 8.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_2, editText1, list_all_editText, hint_textView, activity){});
        editText1.setOnClickListener(new customClickListener_1(data_1, data_2, editText1, hint_textView, activity) {});

        // Cells 2, 3, 4, 6 and 8 belong only to list_2, so each gets data_2 alone.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText,hint_textView, activity){});

        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText3, list_all_editText,hint_textView, activity){});

        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText4, list_all_editText,hint_textView, activity){});

        // Cell 5 joins data_3 (cells 5, 10, 16, 21, 28) and data_2, in that order, for both its
        // focus and its click listener.
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_2, editText5, list_all_editText,hint_textView, activity){});
        editText5.setOnClickListener(new customClickListener_1(data_3, data_2, editText5, hint_textView, activity){});

        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText6, list_all_editText,hint_textView, activity){});

        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_2, editText7, list_all_editText,hint_textView, activity){});
        editText7.setOnClickListener(new customClickListener_1(data_4, data_2, editText7, hint_textView, activity){});

        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText8, list_all_editText,hint_textView, activity){});

        // Cells 9, 19, 25, 31, 35 and 40 belong only to list_1 and get data_1 alone.
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText9, list_all_editText,hint_textView, activity){});

        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText10, list_all_editText,hint_textView, activity){});

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText11, list_all_editText,hint_textView, activity){});

        // Cell 12 is where list_1 meets the run of cells 12 to 18 (data_5).
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_5, editText12, list_all_editText,hint_textView, activity){});
        editText12.setOnClickListener(new customClickListener_1(data_1, data_5, editText12, hint_textView, activity){});

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText13, list_all_editText,hint_textView, activity){});

        // Cells 14, 16, 17 and 18 all pair their crossing word with data_5, the word they share.
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_5, editText14, list_all_editText, hint_textView, activity){});
        editText14.setOnClickListener(new customClickListener_1(data_6, data_5, editText14, hint_textView, activity){});

        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText15, list_all_editText, hint_textView, activity){});

        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_5, editText16, list_all_editText, hint_textView, activity){});
        editText16.setOnClickListener(new customClickListener_1(data_3, data_5, editText16, hint_textView, activity){});

        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_5, editText17, list_all_editText, hint_textView, activity){});
        editText17.setOnClickListener(new customClickListener_1(data_7, data_5, editText17, hint_textView, activity){});

        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_5, editText18, list_all_editText, hint_textView, activity){});
        editText18.setOnClickListener(new customClickListener_1(data_4, data_5, editText18, hint_textView, activity){});

        // Single-word cells down list_1 and list_6 follow the same one-data pattern as the cells
        // of list_2.
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText19, list_all_editText, hint_textView, activity){});

        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText20, list_all_editText, hint_textView, activity){});

        // All four cells of list_8 (cells 21 to 24) are crossings, so each gets two data objects
        // with data_8 second.
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_8, editText21, list_all_editText, hint_textView, activity){});
        editText21.setOnClickListener(new customClickListener_1(data_3, data_8, editText21, hint_textView, activity){});

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_8, editText22, list_all_editText, hint_textView, activity){});
        editText22.setOnClickListener(new customClickListener_1(data_7, data_8, editText22, hint_textView, activity){});

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_8, editText23, list_all_editText, hint_textView, activity){});
        editText23.setOnClickListener(new customClickListener_1(data_4, data_8, editText23, hint_textView, activity){});

        // Cell 24 pairs data_9, which starts here, with data_8, which ends here.
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_8, editText24, list_all_editText, hint_textView, activity){});
        editText24.setOnClickListener(new customClickListener_1(data_9, data_8, editText24, hint_textView, activity){});

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText25, list_all_editText, hint_textView, activity){});

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_10, editText26, list_all_editText, hint_textView, activity){});
        editText26.setOnClickListener(new customClickListener_1(data_6, data_10, editText26, hint_textView, activity){});

        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText27, list_all_editText, hint_textView, activity){});

        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_10, editText28, list_all_editText, hint_textView, activity){});
        editText28.setOnClickListener(new customClickListener_1(data_3, data_10, editText28, hint_textView, activity){});

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_10, editText29, list_all_editText, hint_textView, activity){});
        editText29.setOnClickListener(new customClickListener_1(data_7, data_10, editText29, hint_textView, activity){});

        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText30, list_all_editText, hint_textView, activity){});

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText31, list_all_editText, hint_textView, activity){});

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText32, list_all_editText, hint_textView, activity){});

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText33, list_all_editText, hint_textView, activity){});

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText34, list_all_editText, hint_textView, activity){});

        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText35, list_all_editText, hint_textView, activity){});

        // Cell 36 is the only crossing of data_11 (cells 36 to 38) and takes data_6 as its first
        // word.
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_11, editText36, list_all_editText, hint_textView, activity){});
        editText36.setOnClickListener(new customClickListener_1(data_6, data_11, editText36, hint_textView, activity){});

        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText37, list_all_editText, hint_textView, activity){});

        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText38, list_all_editText, hint_textView, activity){});

        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText39, list_all_editText, hint_textView, activity){});


        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText40, list_all_editText, hint_textView, activity){});

        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText41, list_all_editText, hint_textView, activity){});

        // Cells 42 and 43 belong only to list_12 and get data_12 alone.
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText42, list_all_editText, hint_textView, activity){});

        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText43, list_all_editText, hint_textView, activity){});

        // Cell 44 ends both data_9 and data_12 and is the last cell given two data objects.
        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_12, editText44, list_all_editText, hint_textView, activity){});
        editText44.setOnClickListener(new customClickListener_1(data_9, data_12, editText44, hint_textView, activity){});

        // Every cell gets its own Check_Answer watcher, and each watcher is given the whole cell
        // list, the whole answer array, the progress label and the root view, not just its own
        // cell. These watchers are attached before the restore loop, so restored letters pass
        // through them too.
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

        // Cells 30 to 44 get identical watchers. The watcher count must stay one per cell for
        // every cell to trigger a check.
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
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText43.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText44.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});

        // Focus-advance watchers are added after the Check_Answer watchers; TextView calls its
        // watchers in the order they were added, so on each change the check is called first.
        // Every follower passed here is the next cell in a word that contains the current cell.
        // Example: cell 1 gets cell 9 from list_1 and cell 2 from list_2.
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText9, editText2, activity){});
        // Cells inside a single run get one follower, the next cell of that run. Example: 2 to 3,
        // 3 to 4 and 4 to 5.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity){});
        // Cell 5 continues two words, so it gets cell 10 from list_3 and cell 6 from list_2.
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText10,editText6,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText7, activity){});
        // Cell 11 continues only list_4, so its one follower is cell 18. Watchers are registered
        // out of cell order here, which has no effect because each is tied to its own cell.
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText18,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText19,editText13, activity){});

        editText13.addTextChangedListener(new Next_focus_item(editText13, editText14, activity){});
        // Cell 14 continues list_5 to cell 15 and list_6 to cell 20.
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText15,editText20, activity){});
        // Cell 7 continues list_4 to cell 11 and list_2 to cell 8.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, editText8, activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText16, activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText16, activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText26,activity){});
        // Cell 9 is followed by cell 12, the next cell of list_1.
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText12, activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText21, editText17,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText22, editText18,activity){});
        // Cell 18 ends list_5, so its only follower, cell 23, comes from list_4.
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText23,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText25,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText28,editText22,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText29,editText23,activity){});
        // Cell 23 ends list_4, so only list_8's next cell, 24, follows it.
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity){});
        // Cell 24 ends list_8, so its follower, cell 30, comes from list_9.
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText30,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText31,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText32,editText27,activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText28,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){});
        // Cell 29 ends list_10, so its follower, cell 33, comes from list_7.
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText33,activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText34,activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText35,activity){});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText36,activity){});
        // Cells 8, 33, 38, 40, 41 and 44 end every word they belong to, so none of them gets a
        // focus-advance watcher, and typing there leaves focus in place.
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText39,activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText40,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText41,editText37,activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity){});
        // Cell 39 is followed by 44, the last cell of list_9.
        editText39.addTextChangedListener(new Next_focus_item(editText39,editText44,activity){});
        editText42.addTextChangedListener(new Next_focus_item(editText42,editText43,activity){});
        // Cell 43 is followed by 44, the last cell of list_12.
        editText43.addTextChangedListener(new Next_focus_item(editText43,editText44,activity){});

        // The restore runs after all watchers are attached, so each setText fires Check_Answer and
        // the focus-advance watchers just as a typed letter would. The loop reads charAt(i) for
        // all 44 cells, so the snapshot must hold at least 44 characters. That holds while every
        // cell had at most one character when onPause built it. Example: "M0D..." puts M in cell
        // 1, leaves cell 2 empty and puts D in cell 3.
        if (all_enteredText_before.length() != 0) {
            for (int i = 0; i < list_all_editText.size(); i++) {
                // "0" is the empty-cell marker written by onPause. It cannot clash with a real
                // entry because the keypad only sends the letters A to Z.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals(("0"))) {
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // The white background and clearFocus run in both branches, so every cell ends
                    // the restore unhighlighted and unfocused, whatever the focus-advance watchers
                    // did while the text was being set.
                    list_all_editText.get(i).clearFocus();
                } else {
                    // A stored letter is set back into its cell as a one-character string; its
                    // case is whatever onPause saved.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        //for keyboard
        Button button_1 = (Button) view.findViewById(R.id.button1);
        // Keys button_2 to button_9 each carry three or four letters. A tap gives the centre
        // letter; a drag of more than 100 pixels left or up, and on button_7 and button_9 also
        // right, gives another. button_1 and the extra *_1 buttons have no letter of their own
        // here: they only show the letter a drag would pick, and only button_9_1 gets its own
        // listener.
        Button button_2 = (Button) view.findViewById(R.id.button2);
        Button button_3 = (Button) view.findViewById(R.id.button3);
        Button button_4 = (Button) view.findViewById(R.id.button4);
        Button button_5 = (Button) view.findViewById(R.id.button5);
        Button button_6 = (Button) view.findViewById(R.id.button6);
        Button button_7 = (Button) view.findViewById(R.id.button7);
        Button button_8 = (Button) view.findViewById(R.id.button8);
        Button button_9 = (Button) view.findViewById(R.id.button9);
        // These extra buttons are shown only while a neighbouring key is held; their normal state
        // is INVISIBLE, except button_9_1, which reads DELETE.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        //for button2
        button_2.setOnTouchListener(new View.OnTouchListener() {
            // Key ABC: a tap sends A, a drag left sends B (shown on button_1) and a drag up sends
            // C (shown on button_2_1).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN stores the start point that MOVE, UP and CANCEL compare against.
                // Because the fields are shared, a second key's DOWN replaces this start point.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The logged pair is in this key's own coordinates, which makes it easy to
                    // compare with the end point logged on release.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    //背景変更
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //button1, button2, button2_1のみの変更
                    button_2.setText("A");
                    // While pressed, the key and its drag targets are relabelled with single
                    // letters so the user can see what each direction gives. button_2_1 appears
                    // only for the length of the press.
                    button_1.setText("B");
                    button_2_1.setVisibility(View.VISIBLE);
                    button_2_1.setText("C");

                    //他のキーを灰色に変更
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // The remaining keys are dimmed with a plain colour. UP and CANCEL later reset
                    // them with the normal border drawable rather than with a colour, which also
                    // puts their borders back.
                    button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // UP first resets every visual change made on DOWN or MOVE and only then
                    // chooses the letter, so the keypad looks normal whatever letter is sent.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // button_1 and button_2_1 may have been highlighted during MOVE, so their
                    // backgrounds are reset as well, not just this key's.
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_2.setText("ABC");
                    // button_1 is blanked again, as it is at rest, and button_2_1 is emptied and
                    // hidden.
                    button_1.setText("");
                    button_2_1.setText("");
                    button_2_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Left is tested before up, so a drag that is both left and up sends B.
                        // Example: down at (150, 120) and up at (40, 10): 150 - 100 = 50 > 40, so
                        // B. Up at (60, 10): not left, and 120 - 100 = 20 > 10, so C. Up at (90,
                        // 80) is neither, so A.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        // Each commit sends DEL first and then the letter, so the new letter
                        // replaces what the focused cell held. Shift makes the cell receive an
                        // upper-case letter. That matches the upper-case entries in all_answer.
                        // Only ACTION_DOWN events are dispatched; no matching ACTION_UP is sent.
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // Reached only when the drag was not far enough left: a rise of more than
                        // 100 pixels sends C.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Movements within 100 pixels in both directions count as a tap and send
                        // the key's centre letter, A. So do drags right or down, since this key
                        // tests neither.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE applies the same thresholds as UP to the latest point, so the
                    // highlighted key always matches the letter that releasing at this point would
                    // send.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX_moving) {
                        // The finger is more than 100 pixels left of the start: button_1, which
                        // shows B, is highlighted and the other two targets are reset.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // The finger is more than 100 pixels above the start but not that far
                        // left: button_2_1, which shows C, is highlighted.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // Otherwise this key itself is highlighted, meaning a release here would
                        // send A. Resetting the other two undoes any earlier highlight once the
                        // finger comes back.
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // On cancel this key restores its labels and the other keys' backgrounds and
                    // logs the direction. No character is sent.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // CANCEL applies the same visual reset as UP, so a gesture taken away by a
                    // parent view leaves no dimmed or relabelled keys behind.
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_2.setText("ABC");
                    // Labels go back to the resting state: ABC on this key, blank on button_1, and
                    // button_2_1 hidden.
                    button_1.setText("");
                    button_2_1.setText("");
                    button_2_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // The direction is still computed and logged from the end point, but this
                        // branch only writes to the log.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));


                    } else if (firstTouchY - 100 > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));

                    } else {
                        Log.d("test", "中央");
                    }
                }
                // Returning true consumes the gesture, so this key keeps receiving MOVE and UP
                // even after the finger slides onto a neighbour, and the Button's own touch and
                // click handling does not run.
                return true;
            }
        });


        //for button3
        button_3.setOnTouchListener(new View.OnTouchListener() {
            // Key DEF: a tap sends D, a drag left sends E (shown on button_2) and a drag up sends
            // F (shown on button_3_1).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same start-point capture as the other keys; every later branch of this listener
                // measures from here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The start point is taken relative to this key, so a left drag ending on
                    // button_2 gives a negative or small currentX.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_3.setText("D");
                    // button_2, the neighbour to the left, is borrowed to show E, so it is not
                    // dimmed below; UP and CANCEL give it back its ABC label.
                    button_2.setText("E");
                    // button_3_1 is shown only while this key is held, as the target for F.
                    button_3_1.setVisibility(View.VISIBLE);
                    button_3_1.setText("F");

                    //他のキーを灰色に変更
                    button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // Keys 1 and 4 to 9 are dimmed with a colour. Keys 2 and 3 stay lit because
                    // they display letters of this key.
                    button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point is read before the reset. The reset itself does not touch
                    // these fields.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // button_2 and button_3_1 are reset because MOVE may have highlighted either
                    // of them.
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_3.setText("DEF");
                    // button_2 is given back its own label, which DOWN replaced with E.
                    button_2.setText("ABC");
                    button_3_1.setText("");
                    // button_3_1 is emptied and hidden again once the press ends.
                    button_3_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The dimmed keys get the normal border drawable back.
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // As with ABC, left wins over up. Example: down at (120, 140) and up at
                        // (10, 30): 120 - 100 = 20 > 10, so E.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // A rise of more than 100 pixels without the left condition sends F.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Small movements, and drags right or down, send the centre letter D.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE recomputes the direction from the latest point on each event; the start
                    // point stays fixed for the whole press.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX_moving) {
                        // Past the left threshold, button_2 (showing E) is highlighted.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // Past the upward threshold only, button_3_1 (showing F) is highlighted.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // Back near the start, this key is highlighted again and both targets are
                        // reset.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // For this key CANCEL repeats the whole UP path, including sending a letter
                    // chosen from where the gesture stopped.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The same reset as on UP, so the keypad returns to its resting look whichever
                    // way the gesture ends.
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_3.setText("DEF");
                    // Labels are restored exactly as on UP.
                    button_2.setText("ABC");
                    button_3_1.setText("");
                    button_3_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The keys dimmed on DOWN get the normal border drawable back.
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Same direction order as on UP: left first, then up, then the centre
                        // letter.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // The cancelled press still writes F when the end point is far enough
                        // above the start.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Otherwise D is written, exactly as a tap would.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                    }
                }
                // The gesture is consumed, as for the other letter keys.
                return true;
            }
        });

        //for button4
        button_4.setOnTouchListener(new View.OnTouchListener() {
            // Key GHI: a tap sends G, a drag left sends H (shown on button_4_1) and a drag up
            // sends I (shown on button_1).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The shared start point is captured again here, because any earlier key may have
                // left its own value in the fields.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The coordinates are relative to this key, like those of every other key.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);


                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_4.setText("G");
                    button_4_1.setText("H");
                    button_1.setText("I");
                    // button_4_1 is visible only during the press.
                    button_4_1.setVisibility(View.VISIBLE);

                    //他のキーを灰色に変更
                    button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // Every other numbered key is dimmed; button_1 is skipped because it shows I.
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point decides the letter after the labels have been reset.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // button_1 and button_4_1 are the two keys MOVE may have highlighted, so both
                    // are reset.
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_4.setText("GHI");
                    // button_1 goes back to blank and button_4_1 is hidden until the next press.
                    button_1.setText("");
                    button_4_1.setText("");
                    button_4_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Left first: a release more than 100 pixels left of the start sends H,
                        // even if it is also high enough to count as up.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // Only when the left test fails does a rise of more than 100 pixels send
                        // I.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Within both thresholds, G is sent.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE for this key highlights button_4_1 for left and button_1 for up.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX_moving) {
                        // Left past the threshold highlights button_4_1, matching the H that UP
                        // would send here.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // Up past the threshold highlights button_1, matching I.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // Near the start this key is highlighted, meaning G.
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // CANCEL again resets the keypad and then commits the letter for the last
                    // known point.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The same targets as on UP are reset, so no highlight survives the cancel.
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_4.setText("GHI");
                    // Labels return to the resting layout.
                    button_1.setText("");
                    button_4_1.setText("");
                    button_4_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Cancel commits H for a left drag, exactly as UP does.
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
                        // Cancel commits G when there was no drag.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                    }
                }
                // Consumed, so the Button's default handling never sees these events.
                return true;
            }
        });

        //for button5
        button_5.setOnTouchListener(new View.OnTouchListener() {
            // Key JKL has no extra button. A tap sends J, a drag left sends K (shown on button_4)
            // and a drag up sends L (shown on button_2).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same start-point capture as the other keys.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The start point is in this key's coordinates, so drags onto button_4 or
                    // button_2 show up as large negative changes.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);


                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_5.setText("J");
                    // Two real keys are borrowed as targets, so their own labels GHI and ABC must
                    // be put back on UP and CANCEL.
                    button_4.setText("K");
                    button_2.setText("L");

                    //他のキーを灰色に
                    button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // Keys 1, 3, 6, 7, 8 and 9 are dimmed; keys 2 and 4 stay lit as drag targets.
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point is read before the visual reset.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The borrowed keys may have been highlighted by MOVE, so they are reset too.
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_5.setText("JKL");
                    // Resting labels are restored on all three keys, not only on this one.
                    button_4.setText("GHI");
                    button_2.setText("ABC");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Left first: more than 100 pixels left sends K.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // Otherwise a rise of more than 100 pixels sends L.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // A small or rightward or downward movement sends J.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE maps left to button_4 and up to button_2, the same keys UP uses for K
                    // and L.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX_moving) {
                        // Highlighting button_4 shows that a release here gives K.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // Highlighting button_2 shows that a release here gives L.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // This key lit means J.
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // CANCEL follows the UP path in full, including sending the letter.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The borrowed keys are cleared of any MOVE highlight.
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_5.setText("JKL");
                    // Their resting labels are put back, as on UP.
                    button_4.setText("GHI");
                    button_2.setText("ABC");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // K is committed for a left end point.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                    } else if (firstTouchY - 100 > currentY) {
                        // L is committed for a high end point.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // J is committed otherwise.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                    }
                }
                // The gesture is consumed.
                return true;
            }
        });


        //for button6
        button_6.setOnTouchListener(new View.OnTouchListener() {
            // Key MNO: a tap sends M, a drag left sends N (shown on button_5) and a drag up sends
            // O (shown on button_3).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The start point is recorded for this press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The start point is in this key's coordinates.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);


                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_6.setText("M");
                    // button_5 and button_3 are borrowed as targets and get JKL and DEF back on
                    // release.
                    button_5.setText("N");
                    button_3.setText("O");

                    //他のキーを灰色に
                    button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // The keys not used by this press are dimmed.
                    button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point is read before resetting the keys.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The borrowed keys are reset because MOVE may have highlighted them.
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_6.setText("MNO");
                    // Resting labels are restored on all three affected keys.
                    button_5.setText("JKL");
                    button_3.setText("DEF");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Left first: more than 100 pixels left sends N.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // A rise of more than 100 pixels sends O.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Anything else sends M.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE highlights button_5 for left and button_3 for up.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX_moving) {
                        // button_5 lit means N.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // button_3 lit means O.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // This key lit means M.
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // CANCEL resets the keypad and still commits a letter.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // MOVE highlights are cleared on the borrowed keys.
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_6.setText("MNO");
                    // Resting labels are restored.
                    button_5.setText("JKL");
                    button_3.setText("DEF");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // N is committed for a left end point.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                    } else if (firstTouchY - 100 > currentY) {
                        // O is committed for a high end point.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // M is committed otherwise.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                    }
                }
                // The gesture is consumed.
                return true;
            }
        });


        //for button7
        button_7.setOnTouchListener(new View.OnTouchListener() {
            // Key PQRS is one of the two four-letter keys. A tap sends P, a drag left sends Q
            // (button_7_1), a drag up sends R (button_4) and a drag right sends S (button_8).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The start point is recorded for all four directions.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The coordinates are relative to this key; a drag onto button_8 on the right
                    // gives currentX larger than the key's width.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);


                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_7.setText("P");
                    // Three targets are labelled here: the extra button_7_1 and the real keys
                    // button_4 and button_8.
                    button_7_1.setText("Q");
                    button_4.setText("R");
                    button_8.setText("S");
                    // button_7_1 is shown only during the press.
                    button_7_1.setVisibility(View.VISIBLE);

                    //他のキーを灰色に
                    button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // Keys 4 and 8 are not dimmed because they display R and S.
                    button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point is read before the reset.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // All three targets are reset, since MOVE can highlight any one of them.
                    button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_7.setText("PQRS");
                    // button_7_1 is emptied, and keys 4 and 8 get back GHI and TUV.
                    button_7_1.setText("");
                    button_4.setText("GHI");
                    button_8.setText("TUV");
                    // button_7_1 is hidden at rest.
                    button_7_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The keys dimmed on DOWN get their normal drawable back.
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX + 100 < currentX) {
                        // Right is tested first, then left, then up. Example: down at (100, 150)
                        // and up at (230, 20): 100 + 100 = 200 < 230, so S, even though 150 - 100
                        // = 50 > 20 would also count as up.
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchX - 100 > currentX) {
                        // Left of the start by more than 100 pixels sends Q.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // Up by more than 100 pixels, with no horizontal drag past the thresholds,
                        // sends R.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Otherwise the tap letter P is sent.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE uses the same right, left, up order as UP, so the highlight always
                    // matches the letter that release would send.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX + 100 < currentX_moving) {
                        // Past the right threshold, button_8 (showing S) is highlighted and the
                        // other three are reset.
                        Log.d("test", "右(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchX - 100 > currentX_moving) {
                        // Past the left threshold, button_7_1 (showing Q) is highlighted.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // Past the upward threshold only, button_4 (showing R) is highlighted.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // Near the start, this key is highlighted, meaning P.
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // CANCEL runs the full UP path for this key, letter included.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // All three drag targets are reset.
                    button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_7.setText("PQRS");
                    // Labels return to rest.
                    button_7_1.setText("");
                    button_4.setText("GHI");
                    button_8.setText("TUV");
                    // button_7_1 is hidden again.
                    button_7_1.setVisibility(View.INVISIBLE);

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX + 100 < currentX) {
                        // S is committed for a right end point.
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchX - 100 > currentX) {
                        // Q is committed for a left end point.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // R is committed for a high end point.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // P is committed otherwise.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                    }
                }
                // The gesture is consumed.
                return true;
            }
        });


        //for button8
        button_8.setOnTouchListener(new View.OnTouchListener() {
            // Key TUV: a tap sends T, a drag left sends U (shown on button_7) and a drag up sends
            // V (shown on button_5).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The start point is recorded for this press.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The coordinates are relative to this key.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);


                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_8.setText("T");
                    // button_7 and button_5 are borrowed as targets and get PQRS and JKL back on
                    // release.
                    button_7.setText("U");
                    button_5.setText("V");

                    //他のキーを灰色に
                    button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // The keys not used by this press are dimmed.
                    button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point is read before the reset.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The borrowed keys are reset because MOVE may have highlighted them.
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_8.setText("TUV");
                    // Resting labels are restored on all three keys.
                    button_7.setText("PQRS");
                    button_5.setText("JKL");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // Left first: more than 100 pixels left sends U.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // A rise of more than 100 pixels sends V.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Anything else sends T.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE maps left to button_7 and up to button_5.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX_moving) {
                        // button_7 lit means U.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // button_5 lit means V.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // This key lit means T.
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // CANCEL resets the keypad and commits a letter, as UP does.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // MOVE highlights are cleared.
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_8.setText("TUV");
                    // Resting labels are restored.
                    button_7.setText("PQRS");
                    button_5.setText("JKL");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX - 100 > currentX) {
                        // U is committed for a left end point.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                    } else if (firstTouchY - 100 > currentY) {
                        // V is committed for a high end point.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // T is committed otherwise.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                    }
                }
                // The gesture is consumed.
                return true;
            }
        });

        //for button9
        button_9.setOnTouchListener(new View.OnTouchListener() {
            // Key WXYZ: a tap sends W, a drag right sends Z (shown on button_9_1), a drag left
            // sends X (button_8) and a drag up sends Y (button_6).
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The start point is recorded for all four directions.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //click
                    //ここでfirstTouchXとfirstTouchYを取得
                    firstTouchX = event.getX();
                    // The coordinates are relative to this key.
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                    Log.d("first", message1);


                    //背景色
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                    //text
                    button_9.setText("W");
                    // Real keys 8 and 6 are borrowed for X and Y.
                    button_8.setText("X");
                    button_6.setText("Y");
                    // button_9_1 normally reads DELETE. During this press it shows Z and is not
                    // dimmed, because it is the right-hand target.
                    button_9_1.setText("Z");

                    //他のキーを灰色に
                    button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    // Keys 6 and 8 stay lit because they show Y and X.
                    button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //release
                    //releaseされたら、もとの状態に戻す

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // The end point is read before the reset.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // All three targets may have been highlighted during MOVE, so all are reset.
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_9.setText("WXYZ");
                    // Labels return to rest: TUV and MNO on the borrowed keys.
                    button_8.setText("TUV");
                    button_6.setText("MNO");
                    // button_9_1 goes back to DELETE, the label it carries when no key is held.
                    button_9_1.setText("DELETE");

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The keys dimmed on DOWN get their normal drawable back.
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //どこへのドラッグかを判断
                    if (firstTouchX + 100 < currentX) {
                        // Right first, as on PQRS. Example: down at (50, 100) and up at (170, 90):
                        // 50 + 100 = 150 < 170, so Z.
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                    }else if (firstTouchX - 100 > currentX) {
                        // Left of the start by more than 100 pixels sends X.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // A rise of more than 100 pixels with no horizontal drag past the
                        // thresholds sends Y.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // Otherwise W is sent.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //move

                    //ここでcurrentXMovingとcurrentYMovingを取得
                    currentX_moving = event.getX();
                    // MOVE uses the same order of tests as UP: right, then left, then up.
                    currentY_moving = event.getY();

                    //moveに応じて背景自体を変える。
                    //どこへのドラッグかを判断
                    if (firstTouchX + 100 < currentX_moving) {
                        // Past the right threshold, button_9_1 (showing Z) is highlighted.
                        Log.d("test", "右(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchX - 100 > currentX_moving) {
                        // Past the left threshold, button_8 (showing X) is highlighted.
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        //背景色
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else if (firstTouchY - 100 > currentY_moving) {
                        // Past the upward threshold only, button_6 (showing Y) is highlighted.
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        //背景色
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    } else {
                        //背景色
                        Log.d("test", "中央(move)");
                        // Near the start, this key is highlighted, meaning W.
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {

                    //ここでcurrentXとcurrentYを取得
                    currentX = event.getX();
                    // CANCEL resets the keypad and commits a letter, as UP does.
                    currentY = event.getY();

                    //背景を白色に戻す
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The three drag targets are reset.
                    button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    //text
                    button_9.setText("WXYZ");
                    // The borrowed keys get their resting labels back.
                    button_8.setText("TUV");
                    button_6.setText("MNO");
                    // On cancel button_9_1 is labelled "DELETE" again and kept visible, as in the
                    // ACTION_UP branch.
                    button_9_1.setText("DELETE");
                    button_9_1.setVisibility(View.VISIBLE);

                    //他のキーをもとの色に戻す
                    button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The keys dimmed on DOWN get their normal drawable back.
                    button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // Same direction order as on UP.
                    if (firstTouchX + 100 < currentX) {
                        // Z is committed for a right end point.
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchX - 100 > currentX) {
                        // X is committed for a left end point.
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                    } else if (firstTouchY - 100 > currentY) {
                        // Y is committed for a high end point.
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                    } else {
                        // W is committed otherwise.
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                    }
                }
                // The gesture is consumed.
                return true;
            }
        });

        // Delete key. While button_9 is held this button is only a label and a highlight; the
        // gesture belongs to button_9, so this listener is not called then.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch down is only logged.
                if (event.getAction()==MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release one DEL key event goes to the focused cell, removing the
                    // character before the cursor.
                    Log.v("OnTouch", "Touch Up");
                    // Only DEL is sent, with no letter after it, so the cell is left empty.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event to the Button's normal handling, so
                // pressed-state drawing and click handling still run.
                return false;
            }
        });

        // The root returned here is the same view that every Check_Answer watcher holds.
        return view;
    }

    /**
     * Runs after onCreateView, so soundId_back is set before the back button can be clicked.
     */
    @Override
    public void onResume() {
        // The sound is reloaded on every resume and the newest id replaces the old one in the
        // field.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    /**
     * Saves progress in two places: the cell letters go to the private file that onCreate reads,
     * and the percentage goes to SharedPreferences under this lesson's key.
     */
    @Override
    public void onPause() {
        // super.onPause runs first; the save below reads only views and fields that are still in
        // place at this point.
        super.onPause();
        // Builds the snapshot in list order, which is the order the restore loop expects.
        StringBuffer sb = new StringBuffer();
        // An empty cell is written as "0" and a filled cell as its full text. Example: cells M,
        // empty, D and 41 empty cells give "M0D" followed by 41 zeros, 44 characters in all.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in the field and written out below.
        all_enteredText_now = sb.toString();
        // MODE_PRIVATE creates the file or replaces its previous contents, so only the latest
        // snapshot is kept.
        try {
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput("lesson_38_entered_answer.dat", Context.MODE_PRIVATE)));
            // The snapshot is written with no line break, and onCreate reads it back as one line.
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            // A write failure only prints a trace. The progress below is still stored, and the
            // next visit sees whatever the file holds at that point.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //進捗を保存する。
        String percentage_text = percentage_textView.getText().toString();
        // The label's text is the progress source, so this only stays in step with the label as
        // long as its wording is exactly CLEARED or contains a percent sign.
        if (percentage_text.equals("CLEARED")) {
            // The same preference file name is used in both branches.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // CLEARED is stored as the string "100" under the key "38".
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously before onPause returns.
            e.commit();
        } else {
            //%を取り除く
            int index = percentage_text.indexOf("%");
            // Precondition: any label text other than CLEARED contains "%". Example: "45%" gives
            // index 2, so "45" is stored. For text with no "%", indexOf returns -1 and
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            String percentage_number = percentage_text.substring(0, index);

            // The same file is written in both branches, so one key per lesson always holds the
            // latest value.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stored as a string, matching the "100" written for a cleared lesson.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            // The stored number is logged after the commit.
            Log.d("rate",percentage_number);
        }
    }
}

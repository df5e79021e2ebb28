/*
 * Runs one crossword lesson screen with 44 letter cells, hint wiring for each cell, a flick-style
 * letter pad built from ordinary buttons, and saving of progress. onCreate reads a previously
 * saved cell string from app-private storage. onCreateView wires every cell and pad key, then
 * writes that string back into the cells. onPause turns the cells into a fresh string and records
 * the shown percentage in shared preferences. Letters reach a cell only as key events that the
 * pad's touch listeners dispatch to the activity. The cell list, the answer array and the saved
 * string share one index order, so position i in each describes the same square.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
 * State lives in fields because the anonymous listeners created in onCreateView read and write it
 * long after that method returns. That state includes the touch origin shared by every pad key,
 * the cell list that onPause walks again, and the activity reference used for file and preference
 * access. The lesson number doubles as the preference key, and the save file name is written out
 * in both onCreate and onPause, so a copy of this class for another lesson must change all three
 * together.
 */
public class Fragment_Lesson_13 extends Fragment {


    /**
     * Every cell of the grid in a fixed order: editText1 at index 0 through editText44 at index
     * 43. onPause serialises the cells in this order and onCreateView restores them by the same
     * index, and all_answer is indexed the same way. Inserting, removing or reordering an entry
     * would therefore move every saved letter, and every expected answer, onto a different square
     * without any error being raised.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Result text shown on screen, which onPause reads back and parses. Whatever code writes it
     * must leave either the exact word CLEARED or a number followed by a percent sign, such as
     * 40%. onPause stores 100 for the first form and the digits before the percent sign for the
     * second.
     */
    private TextView percentage_textView;

    /**
     * Sound handle for the back button. It is assigned in onResume, which runs after onCreateView.
     * The back button's click handler therefore reads a value that was loaded when the fragment
     * became visible, and it is reloaded on every return to this screen.
     */
    private int soundId_back;

    /**
     * The string built by onPause from the current cells, one character per cell with 0 standing
     * for an empty cell. For 44 single-letter cells it is 44 characters long. It is written to the
     * save file immediately after being built and is not read anywhere else.
     */
    private String all_enteredText_now;
    /**
     * The saved string read in onCreate, or an empty string when nothing was read. onCreateView
     * restores the cells only when it is non-empty, taking character i for cell i. Both branches
     * in onCreate assign it, so it is never null when onCreateView reaches the restore loop.
     */
    private String all_enteredText_before;

    /**
     * Finger position during a drag on a pad key. It is used only to decide which neighbouring
     * button is highlighted while the finger moves. The letter that is finally typed is chosen
     * from currentX and currentY instead, measured when the gesture ends.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Finger position at release or cancel. It is compared with the touch origin using the same
     * 100-pixel tests as the drag highlight, and the result picks which letter key event is
     * dispatched.
     */
    private float currentX;
    private float currentY;
    /**
     * Where the finger first went down on a pad key, in coordinates relative to that key. Every
     * key listener shares these two fields, so each ACTION_DOWN overwrites the origin left by the
     * previous gesture. A key's later MOVE, UP and CANCEL events are measured against the value
     * its own DOWN stored.
     */
    private float firstTouchX;
    private float firstTouchY;

    private GridLayout mainGridLayout;
    private View view;
    /**
     * Captured in onCreateView and handed to every listener constructed there. onPause also uses
     * it to open the save file and to reach the MODE_PRIVATE constant, so it must be set before
     * the first pause.
     */
    private Activity activity;

    /**
     * Written to shared preferences as the key String.valueOf(13), that is "13", in onPause. The
     * value stored under it is either 100 or the number shown before the percent sign.
     */
    private int lesson_num = 13;


    /**
     * Builds the fragment with an empty argument bundle. Nothing is read from the arguments later,
     * so callers have nothing to pass in and the bundle only makes getArguments return non-null.
     */
    public static Fragment_Lesson_13 newInstance() {
        Fragment_Lesson_13 fragment_lesson_13 = new Fragment_Lesson_13();
        Bundle args = new Bundle();
        fragment_lesson_13.setArguments(args);
        return fragment_lesson_13;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        //Load AnswerFile if you can find it
        StringBuffer fileText = new StringBuffer();
        // The saved string is read here, before any views exist, so that onCreateView can rely on
        // all_enteredText_before being set. openFileInput looks in the app's private file area
        // under the same name that onPause writes to.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity()
                                        .openFileInput("lesson_13_entered_answer.dat")));
            // Each readLine result is appended without a line separator, so a file holding a
            // single 44-character line comes back unchanged. The loop stops as soon as ready
            // reports no buffered input, and the reader is closed only on the path where no
            // exception is thrown.
            while (reader.ready()) {
                fileText.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-empty read becomes all_enteredText_before. A missing or empty file leaves it as an
        // empty string instead of null, so the length check in onCreateView is a plain comparison
        // with zero. The log tags record which case ran.
        if (fileText.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = fileText.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the host attaches the returned view
        // itself. The root is also kept in the view field, since every Check_Answer listener
        // created later receives it.
        view = inflater.inflate(R.layout.fragment_lesson_13, container, false);

        // The 44 cells are looked up one by one. The number in each id matches the variable name
        // and equals the cell's position in list_all_editText plus one, which is how the answer
        // array and the save string line up with the layout.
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
        final EditText editText21= (EditText) view.findViewById(R.id.editText21);
        final EditText editText22= (EditText) view.findViewById(R.id.editText22);
        final EditText editText23= (EditText) view.findViewById(R.id.editText23);
        final EditText editText24= (EditText) view.findViewById(R.id.editText24);
        final EditText editText25= (EditText) view.findViewById(R.id.editText25);
        final EditText editText26= (EditText) view.findViewById(R.id.editText26);
        final EditText editText27= (EditText) view.findViewById(R.id.editText27);
        final EditText editText28= (EditText) view.findViewById(R.id.editText28);
        final EditText editText29= (EditText) view.findViewById(R.id.editText29);
        final EditText editText30= (EditText) view.findViewById(R.id.editText30);
        final EditText editText31= (EditText) view.findViewById(R.id.editText31);
        final EditText editText32= (EditText) view.findViewById(R.id.editText32);
        final EditText editText33= (EditText) view.findViewById(R.id.editText33);
        final EditText editText34= (EditText) view.findViewById(R.id.editText34);
        final EditText editText35= (EditText) view.findViewById(R.id.editText35);
        final EditText editText36= (EditText) view.findViewById(R.id.editText36);
        final EditText editText37= (EditText) view.findViewById(R.id.editText37);
        final EditText editText38= (EditText) view.findViewById(R.id.editText38);
        final EditText editText39= (EditText) view.findViewById(R.id.editText39);
        final EditText editText40= (EditText) view.findViewById(R.id.editText40);
        final EditText editText41= (EditText) view.findViewById(R.id.editText41);
        final EditText editText42= (EditText) view.findViewById(R.id.editText42);
        final EditText editText43= (EditText) view.findViewById(R.id.editText43);
        final EditText editText44= (EditText) view.findViewById(R.id.editText44);

        // TYPE_NULL keeps each cell from requesting text input from the system soft keyboard. Text
        // therefore arrives only through the key events that the pad buttons dispatch to the
        // activity. The cells still take focus, and focus is what decides which cell receives
        // those dispatched events.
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

        // Single hint display shared by the whole grid. Every focus listener and click listener
        // below receives this same view together with one or two of the hint strings.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Kept in a field rather than a local because onPause reads its text after this method has
        // returned.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        Button back_button = (Button) view.findViewById(R.id.back_button);
        // Tapping back passes soundId_back to Music_Assets.playSound and then replaces whatever
        // fragment occupies fragment_content with the lesson list. Removing this fragment takes it
        // through onPause, so leaving this way also saves the cells and the percentage.
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                Music_Assets.playSound(soundId_back);

                Fragment_lesson_selection_list fragment_lesson_selection_list =
                Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // replace removes this fragment from the container and adds the list in one
                // transaction. commit schedules that transaction to run on the main thread instead
                // of running it at once.
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });

        // Read once here and reused by every listener and by onPause, instead of calling
        // getActivity again at each use.
        activity = getActivity();

        // The order of these add calls defines the index contract used by all_answer, by the save
        // string in onPause and by the restore loop at the end of this method.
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
        list_all_editText.add(editText42);
        list_all_editText.add(editText43);
        list_all_editText.add(editText44);

        // Expected letter for each cell, with index i belonging to list_all_editText index i. So
        // all_answer[0] is the letter for editText1 and all_answer[43] the letter for editText44.
        // Every entry is a single upper-case letter, matching the shifted key events the pad
        // sends, so typed letters and answers share one case.
        String[] all_answer = new String[44];
        all_answer[0] = "M";
        all_answer[1] = "O";
        all_answer[2] = "S";
        all_answer[3] = "T";
        all_answer[4] = "A";
        all_answer[5] = "O";
        all_answer[6] = "O";
        all_answer[7] = "L";
        all_answer[8] = "E";
        all_answer[9] = "A";
        all_answer[10] = "D";
        all_answer[11] = "N";
        all_answer[12] = "O";
        all_answer[13] = "O";
        all_answer[14] = "D";
        all_answer[15] = "D";
        all_answer[16] = "C";
        all_answer[17] = "O";
        all_answer[18] = "A";
        all_answer[19] = "S";
        all_answer[20] = "T";
        all_answer[21] = "A";
        all_answer[22] = "M";
        all_answer[23] = "O";
        all_answer[24] = "U";
        all_answer[25] = "N";
        all_answer[26] = "T";
        all_answer[27] = "M";
        all_answer[28] = "Y";
        all_answer[29] = "E";
        all_answer[30] = "A";
        all_answer[31] = "R";
        all_answer[32] = "U";
        all_answer[33] = "S";
        all_answer[34] = "E";
        all_answer[35] = "A";
        all_answer[36] = "T";
        all_answer[37] = "D";
        all_answer[38] = "E";
        all_answer[39] = "L";
        all_answer[40] = "D";
        all_answer[41] = "R";
        all_answer[42] = "Y";
        all_answer[43] = "T";

        // Called once with the same cell list, answers, percentage view and activity that each
        // Check_Answer watcher receives. It runs before the restore loop near the end of this
        // method writes any saved letters back into the cells.
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();

        //Hint String
        String hintmessage1 = getResources().getString(R.string.hint_13_1);
        // Eighteen hint strings. Each one is passed to the listeners of every cell in the run it
        // labels, so one string serves several cells; hintmessage1, for example, goes to cells 1,
        // 6, 12, 16, 22 and 29.
        String hintmessage2 = getResources().getString(R.string.hint_13_2);
        String hintmessage3 = getResources().getString(R.string.hint_13_3);
        String hintmessage4 = getResources().getString(R.string.hint_13_4);
        String hintmessage5 = getResources().getString(R.string.hint_13_5);
        String hintmessage6 = getResources().getString(R.string.hint_13_6);
        String hintmessage7 = getResources().getString(R.string.hint_13_7);
        String hintmessage8  = getResources().getString(R.string.hint_13_8);
        String hintmessage9 = getResources().getString(R.string.hint_13_9);
        String hintmessage10 = getResources().getString(R.string.hint_13_10);
        String hintmessage11 = getResources().getString(R.string.hint_13_11);
        String hintmessage12 = getResources().getString(R.string.hint_13_12);
        String hintmessage13 = getResources().getString(R.string.hint_13_13);
        String hintmessage14 = getResources().getString(R.string.hint_13_14);
        String hintmessage15 = getResources().getString(R.string.hint_13_15);
        String hintmessage16 = getResources().getString(R.string.hint_13_16);
        String hintmessage17 = getResources().getString(R.string.hint_13_17);
        String hintmessage18 = getResources().getString(R.string.hint_13_18);

        // Each group lists the cell itself first and then the rest of its run in wrap-around
        // order. Cell 1 belongs to two runs: 1, 6, 12, 16, 22, 29 with hintmessage1, and 1, 2, 3,
        // 4 with hintmessage2. The same runs reappear rotated for every member, for instance
        // list_first2 is 2, 3, 4, 1 and list_first4 is 4, 1, 2, 3, so each member hands over the
        // same set of cells starting from itself.
        List<EditText> list_first1 = new ArrayList<EditText>();
        list_first1.add(editText1);
        list_first1.add(editText6);
        list_first1.add(editText12);
        list_first1.add(editText16);
        list_first1.add(editText22);
        list_first1.add(editText29);
        List<EditText> list_second1 = new ArrayList<EditText>();
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        list_second1.add(editText4);
        // A cell in two runs gets the seven-argument focus listener with both groups and both
        // hints, plus a click listener holding the same groups and hints. Only the focus listener
        // also receives the all-cells list. The trailing braces make each an anonymous subclass
        // with an empty body, so nothing is overridden.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1, list_all_editText, hint_textView, hintmessage1, hintmessage2, activity) {});
        editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView, hintmessage1, hintmessage2, activity){});

        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText1);
        // Cell 2 sits only in the 1, 2, 3, 4 run, so it gets the five-argument focus listener with
        // one group and hintmessage2 and no click listener. Every cell below that belongs to a
        // single run is wired in this same way.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2, activity) {});

        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText7);
        List<EditText> list_second3 = new ArrayList<EditText>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText1);
        list_second3.add(editText2);
        // Cell 3 pairs the two-cell run 3, 7 under hintmessage3 with the 3, 4, 1, 2 rotation of
        // the first row under hintmessage2. In every call, the first list goes with the first hint
        // string and the second list with the second, so swapping one pair without the other would
        // show the wrong hint.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3, list_all_editText, hint_textView, hintmessage3, hintmessage2, activity) {});
        editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage3, hintmessage2, activity){});

        List<EditText> list_first4 = new ArrayList<EditText>();
        list_first4.add(editText4);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);
        // Cell 4 gets the 4, 1, 2, 3 rotation only, with the same hintmessage2 that cells 1, 2 and
        // 3 use for this run.
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage2, activity) {});

        List<EditText> list_first7 = new ArrayList<EditText>();
        list_first7.add(editText7);
        list_first7.add(editText3);
        // Cell 7 closes the 3, 7 run and reuses hintmessage3, the string cell 3 was given for that
        // run.
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage3, activity) {});

        List<EditText> list_first14 = new ArrayList<EditText>();
        list_first14.add(editText14);
        list_first14.add(editText19);
        list_first14.add(editText26);
        list_first14.add(editText8);
        // Cell 14 gets only the 14, 19, 26, 8 rotation of the four-cell run that cells 8, 19 and
        // 26 also list, under the same hintmessage5.
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText,hint_textView, hintmessage5, activity) {});

        List<EditText> list_first18 = new ArrayList<EditText>();
        list_first18.add(editText18);
        list_first18.add(editText25);
        list_first18.add(editText32);
        List<EditText> list_second18=new ArrayList<EditText>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText20);
        list_second18.add(editText21);
        list_second18.add(editText17);
        // Cell 18 joins the three-cell run 18, 25, 32 under hintmessage10 and the five-cell run 17
        // to 21, given here rotated as 18, 19, 20, 21, 17, under hintmessage9.
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage10, hintmessage9, activity) {});
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage10, hintmessage9, activity) {});

        List<EditText> list_first19 = new ArrayList<EditText>();
        list_first19.add(editText19);
        list_first19.add(editText26);
        list_first19.add(editText8);
        list_first19.add(editText14);
        List<EditText> list_second19 = new ArrayList<EditText>();
        list_second19.add(editText19);
        list_second19.add(editText20);
        list_second19.add(editText21);
        list_second19.add(editText17);
        list_second19.add(editText18);
        // Cell 19 carries two runs already seen: the hintmessage5 run through cells 8, 14 and 26,
        // and the hintmessage9 run 17 to 21.
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19,list_all_editText, hint_textView, hintmessage5, hintmessage9, activity) {});
        editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage5, hintmessage9, activity) {});

        List<EditText> list_first20 = new ArrayList<EditText>();
        list_first20.add(editText20);
        list_first20.add(editText27);
        list_first20.add(editText33);
        list_first20.add(editText38);
        list_first20.add(editText43);
        List<EditText> list_second20 = new ArrayList<EditText>();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText17);
        list_second20.add(editText18);
        list_second20.add(editText19);
        // Cell 20 heads the five-cell run 20, 27, 33, 38, 43 under hintmessage11. The same five
        // cells, rotated, are given to cells 27, 33, 38 and 43 with the same hint, and cell 20
        // also sits in the 17 to 21 run.
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20,list_all_editText, hint_textView, hintmessage11, hintmessage9, activity) {});
        editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage11, hintmessage9, activity) {});

        List<EditText> list_first21 = new ArrayList<EditText>();
        list_first21.add(editText21);
        list_first21.add(editText17);
        list_first21.add(editText18);
        list_first21.add(editText19);
        list_first21.add(editText20);
        // Cell 21 belongs only to the 17 to 21 run, so it receives that run rotated to start at
        // itself and hintmessage9.
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText, hint_textView, hintmessage9, activity) {});

        List<EditText> list_first22 = new ArrayList<EditText>();
        list_first22.add(editText22);
        list_first22.add(editText29);
        list_first22.add(editText1);
        list_first22.add(editText6);
        list_first22.add(editText12);
        list_first22.add(editText16);
        List<EditText> list_second22 = new ArrayList<EditText>();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText24);
        list_second22.add(editText25);
        list_second22.add(editText26);
        list_second22.add(editText27);
        // Cell 22 is where the six-cell hintmessage1 run meets the six-cell run 22 to 27 under
        // hintmessage12, so it carries both groups.
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_second22, list_all_editText, hint_textView, hintmessage1, hintmessage12, activity) {});
        editText22.setOnClickListener(new customClickListener(list_first22, list_second22, hint_textView, hintmessage1, hintmessage12, activity) {});

        List<EditText> list_first5 = new ArrayList<EditText>();
        list_first5.add(editText5);
        list_first5.add(editText11);
        list_first5.add(editText15);
        // Cells 5, 11 and 15 form a three-cell run under hintmessage4. Cell 11 also belongs to the
        // 8, 9, 10, 11 run under hintmessage6, which is why it is the only one of the three that
        // gets a click listener.
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage4, activity) {});

        List<EditText> list_first11 = new ArrayList<EditText>();
        list_first11.add(editText11);
        list_first11.add(editText15);
        list_first11.add(editText5);
        List<EditText> list_second11 = new ArrayList<EditText>();
        list_second11.add(editText11);
        list_second11.add(editText8);
        list_second11.add(editText9);
        list_second11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11, list_all_editText, hint_textView, hintmessage4, hintmessage6, activity) {});
        editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage4, hintmessage6, activity) {});

        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText12);
        list_first6.add(editText16);
        list_first6.add(editText22);
        list_first6.add(editText29);
        list_first6.add(editText1);
        // Cell 6 sits inside the hintmessage1 run and nowhere else, so its group is that run
        // starting from 6 and ending at 1.
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage1, activity) {});

        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText16);
        list_first12.add(editText22);
        list_first12.add(editText29);
        list_first12.add(editText1);
        list_first12.add(editText6);
        List<EditText> list_second12 = new ArrayList<EditText>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        // Cell 12 links the long hintmessage1 run with the two-cell run 12, 13 under hintmessage7.
        // Cell 13's own group, 13 then 12, carries the same hintmessage7.
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_second12, list_all_editText, hint_textView, hintmessage1, hintmessage7, activity) {});
        editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView, hintmessage1, hintmessage7, activity) {});

        List<EditText> list_first13 = new ArrayList<EditText>();
        list_first13.add(editText13);
        list_first13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText, hint_textView, hintmessage7, activity) {});

        List<EditText> list_first8 = new ArrayList<EditText>();
        list_first8.add(editText8);
        list_first8.add(editText14);
        list_first8.add(editText19);
        list_first8.add(editText26);
        List<EditText> list_second8 = new ArrayList<EditText>();
        list_second8.add(editText8);
        list_second8.add(editText9);
        list_second8.add(editText10);
        list_second8.add(editText11);
        // Cell 8 starts two runs, 8, 14, 19, 26 under hintmessage5 and 8, 9, 10, 11 under
        // hintmessage6, so it gets both listeners.
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_second8, list_all_editText, hint_textView, hintmessage5, hintmessage6, activity) {});
        editText8.setOnClickListener(new customClickListener(list_first8, list_second8, hint_textView, hintmessage5, hintmessage6, activity) {});

        List<EditText> list_first9 = new ArrayList<EditText>();
        list_first9.add(editText9);
        list_first9.add(editText10);
        list_first9.add(editText11);
        list_first9.add(editText8);
        // Cells 9 and 10 belong only to the 8 to 11 run and share hintmessage6 with cells 8 and
        // 11.
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_all_editText,hint_textView, hintmessage6, activity) {});

        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText11);
        list_first10.add(editText8);
        list_first10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage6, activity) {});

        List<EditText> list_first15 = new ArrayList<EditText>();
        list_first15.add(editText15);
        list_first15.add(editText5);
        list_first15.add(editText11);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage4, activity) {});

        List<EditText> list_first25 = new ArrayList<EditText>();
        list_first25.add(editText25);
        list_first25.add(editText32);
        list_first25.add(editText18);
        List<EditText> list_second25 = new ArrayList<EditText>();
        list_second25.add(editText25);
        list_second25.add(editText26);
        list_second25.add(editText27);
        list_second25.add(editText22);
        list_second25.add(editText23);
        list_second25.add(editText24);
        // Cell 25 is in the 18, 25, 32 run under hintmessage10 and in the 22 to 27 run under
        // hintmessage12.
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_second25,list_all_editText, hint_textView, hintmessage10, hintmessage12, activity) {});
        editText25.setOnClickListener(new customClickListener(list_first25, list_second25, hint_textView, hintmessage10, hintmessage12, activity) {});

        List<EditText> list_first26 = new ArrayList<EditText>();
        list_first26.add(editText26);
        list_first26.add(editText8);
        list_first26.add(editText14);
        list_first26.add(editText19);
        List<EditText> list_second26 = new ArrayList<EditText>();
        list_second26.add(editText26);
        list_second26.add(editText27);
        list_second26.add(editText22);
        list_second26.add(editText23);
        list_second26.add(editText24);
        list_second26.add(editText25);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_second26, list_all_editText, hint_textView, hintmessage5, hintmessage12, activity) {});
        editText26.setOnClickListener(new customClickListener(list_first26, list_second26, hint_textView, hintmessage5, hintmessage12, activity) {});

        List<EditText> list_first16 = new ArrayList<EditText>();
        list_first16.add(editText16);
        list_first16.add(editText22);
        list_first16.add(editText29);
        list_first16.add(editText1);
        list_first16.add(editText6);
        list_first16.add(editText12);
        // Cell 16 belongs only to the hintmessage1 run, given here starting from 16 and wrapping
        // through 1, 6 and 12.
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText, hint_textView, hintmessage1, activity) {});

        List<EditText> list_first17 = new ArrayList<EditText>();
        list_first17.add(editText17);
        list_first17.add(editText24);
        list_first17.add(editText31);
        list_first17.add(editText37);
        List<EditText> list_second17 = new ArrayList<EditText>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText20);
        list_second17.add(editText21);
        // Cell 17 heads the four-cell run 17, 24, 31, 37 under hintmessage8 and the five-cell run
        // 17 to 21 under hintmessage9.
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17,list_all_editText, hint_textView, hintmessage8, hintmessage9, activity) {});
        editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage8, hintmessage9, activity) {});

        List<EditText> list_first23 = new ArrayList<EditText>();
        list_first23.add(editText23);
        list_first23.add(editText30);
        list_first23.add(editText36);
        list_first23.add(editText40);
        List<EditText> list_second23=new ArrayList<EditText>();
        list_second23.add(editText23);
        list_second23.add(editText24);
        list_second23.add(editText25);
        list_second23.add(editText26);
        list_second23.add(editText27);
        list_second23.add(editText22);
        // Cell 23 heads the four-cell run 23, 30, 36, 40 under hintmessage13 and also sits in the
        // hintmessage12 run 22 to 27.
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23, list_all_editText, hint_textView, hintmessage13, hintmessage12, activity) {});
        editText23.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView, hintmessage13, hintmessage12, activity) {});

        List<EditText> list_first24 = new ArrayList<EditText>();
        list_first24.add(editText24);
        list_first24.add(editText31);
        list_first24.add(editText37);
        list_first24.add(editText17);
        List<EditText> list_second24 = new ArrayList<EditText>();
        list_second24.add(editText24);
        list_second24.add(editText25);
        list_second24.add(editText26);
        list_second24.add(editText27);
        list_second24.add(editText22);
        list_second24.add(editText23);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24, list_all_editText, hint_textView, hintmessage8, hintmessage12, activity) {});
        editText24.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage8, hintmessage12, activity) {});

        // Cell 28 heads the run 28, 35, 39, 44 under hintmessage14 and belongs to no second run,
        // so it gets no click listener.
        List<EditText> list_first28 = new ArrayList<EditText>();
        list_first28.add(editText28);
        list_first28.add(editText35);
        list_first28.add(editText39);
        list_first28.add(editText44);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_all_editText, hint_textView, hintmessage14, activity) {});

        List<EditText> list_first33 = new ArrayList<EditText>();
        list_first33.add(editText33);
        list_first33.add(editText38);
        list_first33.add(editText43);
        list_first33.add(editText20);
        list_first33.add(editText27);
        List<EditText> list_second33 = new ArrayList<EditText>();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);
        // Cell 33 is in the hintmessage11 run and starts the three-cell run 33, 34, 35 under
        // hintmessage16.
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_second33, list_all_editText, hint_textView, hintmessage11, hintmessage16, activity) {});
        editText33.setOnClickListener(new customClickListener(list_first33, list_second33, hint_textView, hintmessage11, hintmessage16, activity) {});

        List<EditText> list_first38 = new ArrayList<EditText>();
        list_first38.add(editText38);
        list_first38.add(editText43);
        list_first38.add(editText20);
        list_first38.add(editText27);
        list_first38.add(editText33);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText, hint_textView, hintmessage11, activity) {});

        List<EditText> list_first39 = new ArrayList<EditText>();
        list_first39.add(editText39);
        list_first39.add(editText44);
        list_first39.add(editText28);
        list_first39.add(editText35);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText, hint_textView, hintmessage14, activity) {});

        List<EditText> list_first40 = new ArrayList<EditText>();
        list_first40.add(editText40);
        list_first40.add(editText23);
        list_first40.add(editText30);
        list_first40.add(editText36);
        // Cell 40 ends the hintmessage13 run, so its group wraps round to 23, 30 and 36.
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_all_editText, hint_textView, hintmessage13, activity) {});

        List<EditText> list_first41 = new ArrayList<EditText>();
        list_first41.add(editText41);
        list_first41.add(editText42);
        list_first41.add(editText43);
        // Cells 41, 42 and 43 share hintmessage18. Cell 43 also carries the hintmessage11 run, so
        // it is the one of the three with a click listener.
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41, list_all_editText, hint_textView, hintmessage18, activity) {});

        List<EditText> list_first29 = new ArrayList<EditText>();
        list_first29.add(editText29);
        list_first29.add(editText1);
        list_first29.add(editText6);
        list_first29.add(editText12);
        list_first29.add(editText16);
        list_first29.add(editText22);
        List<EditText> list_second29 = new ArrayList<EditText>();
        list_second29.add(editText29);
        list_second29.add(editText30);
        list_second29.add(editText31);
        list_second29.add(editText32);
        // Cell 29 ends the six-cell hintmessage1 run and starts the four-cell run 29 to 32 under
        // hintmessage15.
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_second29, list_all_editText, hint_textView, hintmessage1, hintmessage15, activity) {});
        editText29.setOnClickListener(new customClickListener(list_first29, list_second29, hint_textView, hintmessage1, hintmessage15, activity) {});

        List<EditText> list_first30 = new ArrayList<EditText>();
        list_first30.add(editText30);
        list_first30.add(editText36);
        list_first30.add(editText40);
        list_first30.add(editText23);
        List<EditText> list_second30 = new ArrayList<EditText>();
        list_second30.add(editText30);
        list_second30.add(editText31);
        list_second30.add(editText32);
        list_second30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_second30, list_all_editText, hint_textView, hintmessage13, hintmessage15, activity) {});
        editText30.setOnClickListener(new customClickListener(list_first30, list_second30, hint_textView, hintmessage13, hintmessage15, activity) {});

        List<EditText> list_first31 = new ArrayList<EditText>();
        list_first31.add(editText31);
        list_first31.add(editText37);
        list_first31.add(editText17);
        list_first31.add(editText24);
        List<EditText> list_second31 = new ArrayList<EditText>();
        list_second31.add(editText31);
        list_second31.add(editText32);
        list_second31.add(editText29);
        list_second31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_second31,list_all_editText, hint_textView, hintmessage8, hintmessage15, activity) {});
        editText31.setOnClickListener(new customClickListener(list_first31, list_second31, hint_textView, hintmessage8, hintmessage15, activity) {});

        List<EditText> list_first34 = new ArrayList<EditText>();
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_all_editText, hint_textView, hintmessage16, activity) {});

        List<EditText> list_first35 = new ArrayList<EditText>();
        list_first35.add(editText35);
        list_first35.add(editText39);
        list_first35.add(editText44);
        list_first35.add(editText28);
        List<EditText> list_second35 = new ArrayList<EditText>();
        list_second35.add(editText35);
        list_second35.add(editText33);
        list_second35.add(editText34);
        // Cell 35 is in the hintmessage14 run through cells 28, 39 and 44 and in the three-cell
        // hintmessage16 run with cells 33 and 34.
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_second35, list_all_editText, hint_textView, hintmessage14, hintmessage16, activity) {});
        editText35.setOnClickListener(new customClickListener(list_first35, list_second35, hint_textView, hintmessage14, hintmessage16, activity) {});

        List<EditText> list_first36 = new ArrayList<EditText>();
        list_first36.add(editText36);
        list_first36.add(editText40);
        list_first36.add(editText23);
        list_first36.add(editText30);
        List<EditText> list_second36 = new ArrayList<EditText>();
        list_second36.add(editText36);
        list_second36.add(editText37);
        // Cells 36 and 37 form a two-cell run under hintmessage17. Each also sits in a four-cell
        // run: 36 with hintmessage13 and 37 with hintmessage8.
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_second36, list_all_editText, hint_textView, hintmessage13, hintmessage17, activity) {});
        editText36.setOnClickListener(new customClickListener(list_first36, list_second36, hint_textView, hintmessage13, hintmessage17, activity) {});

        List<EditText> list_first37 = new ArrayList<EditText>();
        list_first37.add(editText37);
        list_first37.add(editText17);
        list_first37.add(editText24);
        list_first37.add(editText31);
        List<EditText> list_second37 = new ArrayList<EditText>();
        list_second37.add(editText37);
        list_second37.add(editText36);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_second37, list_all_editText, hint_textView, hintmessage8, hintmessage17, activity) {});
        editText37.setOnClickListener(new customClickListener(list_first37, list_second37, hint_textView, hintmessage8, hintmessage17, activity) {});

        List<EditText> list_first32 = new ArrayList<EditText>();
        list_first32.add(editText32);
        list_first32.add(editText18);
        list_first32.add(editText25);
        List<EditText> list_second32 = new ArrayList<EditText>();
        list_second32.add(editText32);
        list_second32.add(editText29);
        list_second32.add(editText30);
        list_second32.add(editText31);
        // Cell 32 closes both the 18, 25, 32 run under hintmessage10 and the 29 to 32 run under
        // hintmessage15.
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_second32, list_all_editText, hint_textView, hintmessage10, hintmessage15, activity) {});
        editText32.setOnClickListener(new customClickListener(list_first32, list_second32, hint_textView, hintmessage10, hintmessage15, activity) {});

        List<EditText> list_first42=new ArrayList<EditText>();
        list_first42.add(editText42);
        list_first42.add(editText43);
        list_first42.add(editText41);
        editText42.setOnFocusChangeListener(new customFocusChangeListener(list_first42, list_all_editText, hint_textView, hintmessage18, activity) {});

        List<EditText> list_first27 = new ArrayList<EditText>();
        list_first27.add(editText27);
        list_first27.add(editText33);
        list_first27.add(editText38);
        list_first27.add(editText43);
        list_first27.add(editText20);
        List<EditText> list_second27 = new ArrayList<EditText>();
        list_second27.add(editText27);
        list_second27.add(editText22);
        list_second27.add(editText23);
        list_second27.add(editText24);
        list_second27.add(editText25);
        list_second27.add(editText26);
        // Cell 27 ends the 22 to 27 run under hintmessage12 and sits in the five-cell
        // hintmessage11 run that starts at cell 20.
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_second27, list_all_editText, hint_textView, hintmessage11, hintmessage12, activity) {});
        editText27.setOnClickListener(new customClickListener(list_first27, list_second27, hint_textView, hintmessage11, hintmessage12, activity) {});

        List<EditText> list_first43 = new ArrayList<EditText>();
        list_first43.add(editText43);
        list_first43.add(editText20);
        list_first43.add(editText27);
        list_first43.add(editText33);
        list_first43.add(editText38);
        List<EditText> list_second43=new ArrayList<EditText>();
        list_second43.add(editText43);
        list_second43.add(editText41);
        list_second43.add(editText42);
        editText43.setOnFocusChangeListener(new customFocusChangeListener(list_first43, list_second43, list_all_editText, hint_textView, hintmessage11, hintmessage18, activity) {});
        editText43.setOnClickListener(new customClickListener(list_first43, list_second43, hint_textView, hintmessage11, hintmessage18, activity) {});

        List<EditText> list_first44 = new ArrayList<EditText>();
        list_first44.add(editText44);
        list_first44.add(editText28);
        list_first44.add(editText35);
        list_first44.add(editText39);
        // Cell 44 ends the hintmessage14 run and belongs to no other, so only a focus listener is
        // attached.
        editText44.setOnFocusChangeListener(new customFocusChangeListener(list_first44, list_all_editText, hint_textView, hintmessage14, activity) {});


        // Each cell gets its own Check_Answer instance, yet all 44 share the same cell list,
        // answer array, percentage view, activity and root view. Whichever cell changes, its
        // watcher is therefore built over the whole grid rather than over that single cell.
        editText1.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText2.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText3.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText4.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText5.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText6.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText7.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText8.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText9.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText10.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText11.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText12.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText13.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText14.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText15.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText16.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText17.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText18.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText19.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText20.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText21.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText22.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText23.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText24.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText25.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText26.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText27.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText28.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText29.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText30.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText31.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText32.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText33.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText34.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText35.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText36.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText37.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText38.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText39.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText40.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText41.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText42.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText43.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});
        editText44.addTextChangedListener(new Check_Answer(this.list_all_editText, all_answer, this.percentage_textView, this.activity, this.view) {});

        // Next_focus_item gets the cell plus one or two further cells; cell 1 is given 2 and 6,
        // the next members of its two runs. Cells 4, 7, 13, 15, 21, 32, 37, 40, 43 and 44 get no
        // such listener. On each cell these are added after the Check_Answer watcher.
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, editText6, activity){});
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, editText7, activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText11, activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText12, activity){});
        // The order of the two extra cells varies: cell 8 lists 14 before 9 and cell 17 lists 24
        // before 18, while cell 20 lists 21 before 27. Changing the order changes which cell
        // Next_focus_item receives first.
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText14, editText9, activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText16, editText13, activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, activity){});
        // Cells 10 and 9 are registered out of numeric order. Each call only adds a watcher to its
        // own cell, so the order of registration across different cells has no effect.
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText21, editText27, activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText22, activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText24, editText18, activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText25, editText19, activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText26, editText20, activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText29, editText23, activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText30, editText24, activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText31, editText25, activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText32, editText26, activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText27, activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText33, activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText35, activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText36, editText31, activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText37, editText32, activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText38, editText34, activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText39, activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, editText40, activity){});
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText43, activity){});
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText44, activity){});
        editText41.addTextChangedListener(new Next_focus_item(editText41, editText42, activity){});
        editText42.addTextChangedListener(new Next_focus_item(editText42, editText43, activity){});

        // Restores only when a save was read. Character i goes to cell i: 0 means the cell was
        // empty, and any other character is put back as the cell text. For a save that begins M0S,
        // cell 1 gets M, cell 2 stays empty and cell 3 gets S. The loop runs
        // list_all_editText.size() times, 44, reading one character per pass.
        if (all_enteredText_before.length() != 0) {
            for (int i = 0; i< list_all_editText.size(); i++) {
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // The watchers are already attached, so every setText here notifies them just
                    // as typing would. Setting the background to white and clearing focus right
                    // after each assignment leaves every cell in the same plain, unfocused state
                    // once loading ends, whatever the listeners did in response.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // Pad buttons: button1 to button9 form the main grid, and the _1 buttons are extra targets
        // shown only during some gestures. While a key is held, nearby buttons are relabelled with
        // alternative letters and the rest are tinted with the concealed colour. Releasing or
        // cancelling puts the labels and borders back.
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
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        //Touch event of each keys
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for A, B and C. DOWN records the origin and shows the choices, MOVE
                // highlights the choice under the finger, and UP restores the pad and types the
                // chosen letter. Every gesture on this key follows that order.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Coordinates are relative to this button. They go into the shared origin
                        // fields so that MOVE and UP can measure how far the finger has travelled
                        // from here.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // While held, button_2 shows A, button_1 beside it shows B, and the
                        // normally hidden button_2_1 appears with C. The other seven grid buttons
                        // get the concealed colour so only the three choices stand out.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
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

                        // A drag counts as leftward once the finger is more than 100 pixels left
                        // of the origin, and as upward once it is more than 100 pixels above it.
                        // Left is tested first, so a diagonal drag that passes both highlights B.
                        // Example: origin (150, 200) and finger at (40, 90): 150 - 100 = 50 > 40,
                        // so button_1 is lit.
                        if(firstTouchX-100>currentX_moving){
                            // Logs go to the tag test with a direction label and the coordinate;
                            // they do not affect the highlight.
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        // Release undoes the DOWN changes: button_2 returns to ABC, button_1 and
                        // button_2_1 lose their letters, and button_2_1 is hidden again. The
                        // tinted buttons get the normal border drawable, which replaces the plain
                        // colour set on DOWN.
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

                        // The release point picks the letter with the same 100-pixel tests as the
                        // drag highlight. Example: origin (150, 200) and release at (140, 60): 50
                        // > 140 fails, 100 > 60 holds, so C is typed. A release at (140, 260)
                        // fails both and types A, as would a rightward drag, since this key has no
                        // right-hand choice.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // A release sends two key events to the activity, which hands them to
                            // whichever view has focus, normally the crossword cell being filled.
                            // KEYCODE_DEL comes first so that a cell that already holds a letter
                            // has it replaced rather than appended. A cell is meant to hold one
                            // character, and the save format in onPause depends on that. On an
                            // empty cell the delete has nothing to remove. In the letter event the
                            // last two arguments are the repeat count and the meta state. The
                            // shift meta state makes the typed letter upper case, the same case as
                            // every entry in all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Cancel resets the pad exactly as release does, but on this key it only logs
                    // the direction and dispatches no key event, so nothing is typed.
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

                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                        }else{
                            Log.d("test","中央");
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, so the button's own press and click
                // handling never runs, and this listener keeps receiving the MOVE and UP events of
                // the gesture.
                return true;
            }
        });

        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for D, E and F, built like the ABC key: D stays in place, E goes on button_2
                // to the left and F on the extra button_3_1 above.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        // button_2 is borrowed as the E target, so it is not tinted here, unlike
                        // the other seven grid buttons; its ABC label is put back on release.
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
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Leftward beyond 100 pixels lights button_2 for E, and upward beyond 100
                        // lights button_3_1 for F. Example: origin (120, 150) and finger at (10,
                        // 140): 20 > 10, so E is lit even though the finger stayed level.
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restoring button_2's ABC label matters because DOWN left E on it;
                        // otherwise the ABC key would keep showing E after this gesture.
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

                        // Same decision as the drag. Origin (120, 150) and release at (60, 30)
                        // fail the left test, since 20 > 60 is false, and pass the up test, since
                        // 50 > 30, so F is typed. A release near the origin types D.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // On this key a cancelled gesture still types a letter, picked from the last
                    // recorded position with the same three tests as the release branch.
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

                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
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
                // Key for G, H and I. Its targets differ from the first two keys: the extra
                // button_4_1 is the left target showing H, and button_1 is the up target showing
                // I.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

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

                        // Left beyond 100 pixels lights button_4_1 for H, up beyond 100 lights
                        // button_1 for I, and otherwise the key itself stays lit for G. With
                        // origin (200, 180) and finger at (90, 50) both tests pass, 100 > 90 and
                        // 80 > 50, and left wins because it is checked first.
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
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

                        // Letter choice follows the drag tests: leftward gives H, upward gives I,
                        // and anything else, including a rightward or downward release, gives G.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Cancel repeats the whole release handling on this key, reset and typed
                    // letter included.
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

                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for J, K and L. It uses no extra button: button_4 on the left temporarily
                // shows K and button_2 above shows L.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The two relabelled buttons are left untinted, while the other six grid
                        // buttons, 1, 3, 6, 7, 8 and 9, get the concealed colour.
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

                        // Highlighting follows the same 100-pixel rule. A drag from (160, 160) to
                        // (150, 55) fails the left test, 60 > 150, and passes the up test, 60 >
                        // 55, so button_2 lights for L.
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Both borrowed buttons get their own labels back, GHI and ABC, because
                        // DOWN overwrote them with K and L.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // A release more than 100 pixels left of the origin types K, more than 100
                        // above types L, and anything else types J.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Cancel behaves as release on this key: labels and borders are restored and
                    // the letter chosen by the last recorded position is typed.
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

                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for M, N and O, borrowing button_5 on the left for N and button_3 above for
                // O.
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
                        // Six buttons are tinted here, 1, 2, 4, 7, 8 and 9; the borrowed button_5
                        // and button_3 are only relabelled.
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

                        // The coordinate is relative to this button and can go negative once the
                        // finger leaves it to the left. Example: origin (100, 100) and finger at
                        // (-5, 120): 0 > -5 holds, so button_5 lights for N.
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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
                        // Labels return to MNO, JKL and DEF; the last two undo the N and O written
                        // on DOWN.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Typed letter: N for a release more than 100 pixels left of the origin, O
                        // for more than 100 above, and M otherwise.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Cancel resets the pad and types the letter for the last recorded position,
                    // using the same order of tests as release.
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

                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for P, Q, R and S, so it also tests a rightward drag. Targets are button_7_1
                // on the left for Q, button_4 above for R and button_8 on the right for S.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // Three buttons are borrowed, 7_1, 4 and 8, so only 1, 2, 3, 5, 6 and 9
                        // are tinted.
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
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Right is tested first, then left, then up. Origin (150, 150) with the
                        // finger at (260, 20) counts as right, since 250 < 260, even though the
                        // finger is also far above, so button_8 lights for S.
                        if(firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_8 gets TUV back and button_4 GHI, because this key wrote S and R
                        // on them at DOWN; button_7_1 is emptied and hidden again.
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

                        // Release is decided in the same order as the highlight: right gives S,
                        // left gives Q, up gives R, and anything else gives P.
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // A cancelled gesture also resets the pad and types a letter, using the same
                    // four-way order as release.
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
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for T, U and V: button_7 on the left shows U and button_5 above shows V.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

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
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: origin (130, 170) and finger at (120, 60): 30 > 120 fails, 70 >
                        // 60 passes, so button_5 lights for V.
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores TUV, PQRS and JKL; the two borrowed keys would otherwise keep U
                        // and V.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Typed letter: U for a release more than 100 pixels left, V for more than
                        // 100 up, and T otherwise.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // Cancel performs the same reset and typing as release, based on the last
                    // recorded position.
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

                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Key for W, X, Y and Z: button_8 on the left shows X, button_6 above shows Y and
                // button_9_1 on the right shows Z. Outside a gesture button_9_1 is the delete key,
                // so DOWN only relabels it.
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

                        // Right wins over left and up. From origin (100, 100), a finger at (210,
                        // -40) passes the right test, 200 < 210, and lights button_9_1 for Z.
                        if(firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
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
                        // Release gives button_9_1 its DELETE label back so it works as the delete
                        // key again, and restores TUV and MNO on the borrowed keys.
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

                        // Right types Z, left X, up Y, and anything else W.
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX) {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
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
                        // Cancel also sets button_9_1 visible, leaving it shown with its DELETE
                        // label, and then types the letter for the last position.
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX) {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY) {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Delete key: on release it sends a single KEYCODE_DEL to the focused cell. During
                // a drag that started on button_9 the events stay with button_9, so passing over
                // this button shows Z without deleting anything.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch", "Touch Down");
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false lets the button's own touch handling run after this listener.
                return false;
            }

        });
        // The returned root is the same view kept in the view field and handed to every
        // Check_Answer watcher.
        return view;
    }

    @Override
    public void onResume(){
        // The back sound is loaded on every resume, before the superclass call, and its id is
        // stored where the back button's click handler reads it.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    @Override
    public void onPause() {

        //Save entered answer to file scope, when lesson fragment is suspended or destroyed.
        super.onPause();
        // Saving runs in onPause, so both the back button and the app going to the background
        // store progress. Each cell adds its text, or 0 when empty. With one letter per cell the
        // result has 44 characters; cells holding M, nothing and S give M0S followed by the other
        // 41.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list_all_editText.size(); i++) {
            if(list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();

        try {
            // openFileOutput with MODE_PRIVATE replaces any earlier contents, so only the latest
            // state is kept. The name matches the one onCreate reads. The writer is closed only
            // when no exception is thrown.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_13_entered_answer.dat", activity.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The displayed text decides what is stored: CLEARED is saved as 100, and any other text
        // as the part before its first percent sign.
        String percentage_text = percentage_textView.getText().toString();

        //save success rate using SharedPreferences
        if(percentage_text.equals("CLEARED")){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, activity.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Values are stored as strings under key 13 in the ALL_LESSON_COMPLETE_PERCENT
            // preferences. commit writes synchronously, so the value is on disk before onPause
            // returns.
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();
        }else{
            // Example: the text 68% gives index 2 and stores 68. Any text other than CLEARED has
            // to contain a percent sign, because without one indexOf returns -1 and substring(0,
            // -1) throws.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, activity.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The same preference file and key as the CLEARED branch, so a later lower percentage
            // overwrites an earlier 100.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate",percentage_number);
        }
    }

}

/*
 * Runs one sixteen-cell crossword lesson: it restores the player's earlier entries from a private
 * file, wires every cell to hint, answer-checking and (for most cells) focus-advance listeners,
 * and drives an on-screen flick keyboard that types into whichever cell has focus by dispatching
 * key events through the activity. onCreate reads the saved string. onCreateView builds the grid,
 * registers all text watchers and only then writes the saved letters back, and attaches the key
 * listeners. onResume loads the back-button sound, and onPause writes the grid back and stores the
 * completion percentage in shared preferences. The order of list_all_editText is the common index
 * for the answer array, the save string and the checkers, and all key listeners share the
 * touch-coordinate fields, so a new press on any key overwrites the previous press's start point.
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
 * onPause reads list_all_editText, activity and percentage_textView, and only onCreateView assigns
 * them. The save in onPause therefore depends on the view having been created earlier in the same
 * instance, which the normal fragment lifecycle provides because onCreateView runs before the
 * fragment can be resumed and then paused.
 */
public class Fragment_Lesson_3 extends Fragment {

    /**
     * Captured from getActivity() in onCreateView and handed to every listener and checker built
     * there. onPause also opens the save file through this field, while the shared-preferences
     * write just after it goes through getActivity() directly.
     */
    private Activity activity;

    /**
     * The score label shared with the checkers. onPause parses its text, so by the time the
     * fragment pauses it must read either CLEARED or a number followed by a percent sign, as in
     * 75%; any other form leaves onPause with no percent sign to cut at.
     */
    private TextView percentage_textView;

    //親レイアウト
    private GridLayout mainGridLayout;

    //戻るボタン用SoundID
    private int soundId_back;

    //全てのエディットテキストのリスト
    private ArrayList<EditText> list_all_editText;

    //最初の入力判別用現時点のview
    private View view;
    /**
     * Where the current key press began, in the pressed key's own coordinates. Whichever key
     * receives ACTION_DOWN writes this pair, and that key's MOVE, UP and CANCEL branches read it
     * back, so the start point always belongs to the most recent press on any key.
     */
    private float firstTouchX,firstTouchY;
    /**
     * Release or cancel position, compared with the start to pick the letter. A release strictly
     * more than 100 units left of the start chooses the left letter: start x=180, end x=70 gives
     * 180-100=80 > 70, so left; end x=80 gives 80 > 80, false, so the left letter is not chosen.
     */
    private float currentX, currentY;
    /**
     * Latest drag position, used only to move the highlight between the key and its neighbours
     * while the finger is down. The typed letter never comes from these values but from currentX
     * and currentY, which are read afresh from the UP or CANCEL event.
     */
    private float currentX_moving, currentY_moving;

    //セーブ用変数群
    private String all_enteredText_now;
    /**
     * Saved entries read in onCreate, one character per cell in list order with 0 for an empty
     * cell. An empty string here means no save was found, and onCreateView then skips the restore
     * and leaves the cells as the layout created them.
     */
    private String all_enteredText_before;
    /**
     * Picks both the save file name, which comes out as lesson_3_entered_answer.dat, and the
     * shared-preferences key "3" under which onPause stores the completion percentage; the same
     * value is used for reading and writing, so the two always refer to the same lesson.
     */
    private int lesson_num = 3;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay public and empty; newInstance is the intended way to build one in code.
     */
    public Fragment_Lesson_3() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Fragment_Lesson_3.
     */
    public static Fragment_Lesson_3 newInstance() {
        Fragment_Lesson_3 fragment = new Fragment_Lesson_3();
        // An empty argument bundle is attached, so getArguments() in onCreate returns a non-null
        // bundle that carries nothing; everything the fragment needs comes from the save file and
        // the layout instead.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null ) {

        }
        // Rebuild the previous session's entries from the private file that onPause writes.
        // readLine drops line terminators and the lines are appended back to back, so several
        // lines would join into one string; onPause writes a single line such as WR00000000000000.
        StringBuffer sb = new StringBuffer();
        try {
            // openFileInput looks in the app's private files directory under the name built from
            // lesson_num. On the first visit the file does not exist, the FileNotFoundException is
            // caught and logged, and the buffer stays empty, which the branch below turns into an
            // empty saved string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson" + "_" + String.valueOf(lesson_num) + "_entered_answer.dat")));
            // The loop keeps reading whole lines for as long as the reader reports input ready,
            // and appends each one without a separator.
            while ( reader.ready() ) {
                sb.append(reader.readLine());
            }
            reader.close();
        } catch ( FileNotFoundException e ) {
            e.printStackTrace();
        } catch ( IOException e ) {
            e.printStackTrace();
        }
        // Any non-empty content counts as a previous save, tagged 2nd in the log, while an empty
        // or missing file is tagged 1st. In the empty case all_enteredText_before is set to an
        // empty string rather than left null, so the length check in onCreateView can run without
        // a null test.
        if ( sb.toString().length() != 0 ) {
            Log.d("test", "2nd");
            all_enteredText_before = sb.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
        //前回のセーブデータを読み込み
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated without attaching to container, since the fragment transaction places the
        // returned view itself. The root is also kept in the view field and handed to every
        // Check_Answer built below.
        view = inflater.inflate(R.layout.fragment_lesson_3, container, false);
        // The sixteen cells, numbered 1 to 16 by their ids. Their positions in list_all_editText,
        // index equal to number minus one, tie each cell to one entry of all_answer and to one
        // character of the save string.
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

        // TYPE_NULL gives each of the sixteen cells no text input type, so input methods do not
        // treat them as ordinary text fields. Letters reach the cells instead as key events that
        // the custom keys below dispatch through the activity to whichever cell has focus.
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

        // One hint label shared by every focus and click listener, so the cell that most recently
        // took focus or was tapped decides which hint text is shown.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);
        Button back_button = (Button) view.findViewById(R.id.back_button);

        // Plays the back sound whose id onResume stored, then swaps this fragment out of
        // fragment_content for the lesson list. Removing the fragment runs its onPause, which
        // saves the grid and the score before the lesson list appears.
        back_button.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_content, fragment);
                // commit schedules the replacement on the main thread rather than running it at
                // once. No back-stack entry is added, so the system Back action does not bring
                // this lesson back.
                ft.commit();

            }
        });

        // Captured here, once the fragment is attached and the view exists, because every listener
        // built below and the save in onPause use this reference.
        activity = getActivity();
        // The order of these adds is the order used by all_answer and by the save string.
        // Reordering them would pair every answer and every restored letter with a different cell,
        // and the percentage computed from the list would follow that pairing.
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

        //全ての正解の文字が入った配列
        String[] all_answer = new String[16];
        // Expected letter for each list index: index 0 holds W for editText1 and index 11 holds G
        // for editText12. Read along the word lists below, the answers spell WHO, WRITE, RING, IS,
        // HIS, ON, ODD and GOOD, which is a quick way to check an edit to this array.
        all_answer[0] = "W";
        all_answer[1] = "R";
        all_answer[2] = "I";
        all_answer[3] = "T";
        all_answer[4] = "E";
        all_answer[5] = "H";
        all_answer[6] = "I";
        all_answer[7] = "S";
        all_answer[8] = "O";
        all_answer[9] = "N";
        all_answer[10] = "O";
        all_answer[11] = "G";
        all_answer[12] = "O";
        all_answer[13] = "O";
        all_answer[14] = "D";
        all_answer[15] = "D";

        //ヒント文
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();

        // Eight hint texts, one per word, so a cell on two words is linked to two of them. For
        // example editText1 lies on the word of hint 1 (cells 1, 6, 9) and on the word of hint 2
        // (cells 1 to 5).
        final String hintmessage1 = getResources().getString(R.string.hint_3_1);
        final String hintmessage2 = getResources().getString(R.string.hint_3_2);
        final String hintmessage3 = getResources().getString(R.string.hint_3_3);
        final String hintmessage4 = getResources().getString(R.string.hint_3_4);
        final String hintmessage5 = getResources().getString(R.string.hint_3_5);
        final String hintmessage6 = getResources().getString(R.string.hint_3_6);
        final String hintmessage7 = getResources().getString(R.string.hint_3_7);
        final String hintmessage8 = getResources().getString(R.string.hint_3_8);

        // Each cell gets one list per word it belongs to, starting with the cell itself and
        // continuing through the rest of the word, wrapping round to the word's start. Every list
        // below follows this rule: list_first7 is 7, 10, 12, 2 for RING read from its second
        // letter.
        List<EditText> list_first1 = new ArrayList<EditText>();
        list_first1.add(editText1);
        list_first1.add(editText6);
        list_first1.add(editText9);
        List<EditText> list_second1 = new ArrayList<EditText>();
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        list_second1.add(editText4);
        list_second1.add(editText5);
        // A cell on two words gets the two-list focus listener and a click listener built from the
        // same lists and hints, with the first list paired with the first hint and the second list
        // with the second. The empty braces make each an anonymous subclass that overrides
        // nothing.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1, list_all_editText, hint_textView, hintmessage1, hintmessage2, activity) {
        });
        // The click listener takes the same two lists and two hints as the focus listener for this
        // cell, but not list_all_editText or the single-word form, so only cells on two words get
        // one.
        editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView, hintmessage1, hintmessage2, activity) {
        });

        // editText2 is shared by RING (hint 3, cells 2, 7, 10, 12) and WRITE (hint 2), so its
        // second list is WRITE read from its second letter and wrapping back to cell 1.
        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText7);
        list_first2.add(editText10);
        list_first2.add(editText12);
        List<EditText> list_second2 = new ArrayList<EditText>();
        list_second2.add(editText2);
        list_second2.add(editText3);
        list_second2.add(editText4);
        list_second2.add(editText5);
        list_second2.add(editText1);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_second2, list_all_editText, hint_textView, hintmessage3, hintmessage2, activity) {
        });
        editText2.setOnClickListener(new customClickListener(list_first2, list_second2, hint_textView, hintmessage3, hintmessage2, activity) {
        });

        // editText3 joins IS (hint 4, cells 3 and 8) with WRITE. IS has only two cells, so its
        // list is just 3 then 8, while the WRITE list runs 3, 4, 5 and wraps to 1, 2.
        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText8);
        List<EditText> list_second3 = new ArrayList<EditText>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText5);
        list_second3.add(editText1);
        list_second3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3, list_all_editText, hint_textView, hintmessage4, hintmessage2, activity) {
        });
        editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage4, hintmessage2, activity) {
        });

        List<EditText> list_first4 = new ArrayList<EditText>();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);
        // editText4 lies on WRITE only, so it gets the single-list focus listener with hint 2 and
        // no click listener. The same holds for cells 5, 11, 13, 14 and 16, each of which belongs
        // to exactly one word.
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // Cell 5 is the last letter of WRITE, so its rotated list wraps straight back to cell 1
        // after itself.
        List<EditText> list_first5 = new ArrayList<EditText>();
        list_first5.add(editText5);
        list_first5.add(editText1);
        list_first5.add(editText2);
        list_first5.add(editText3);
        list_first5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // editText6 is the middle of WHO, whose list 6, 9, 1 wraps from the last letter to the
        // first, and the start of HIS (hint 5, cells 6 to 8).
        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText9);
        list_first6.add(editText1);
        List<EditText> list_second6 = new ArrayList<EditText>();
        list_second6.add(editText6);
        list_second6.add(editText7);
        list_second6.add(editText8);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_second6, list_all_editText, hint_textView, hintmessage1, hintmessage5, activity) {
        });
        editText6.setOnClickListener(new customClickListener(list_first6, list_second6, hint_textView, hintmessage1, hintmessage5, activity) {
        });

        // editText7 is the second letter of both RING and HIS; its HIS list runs 7, 8 and wraps to
        // 6.
        List<EditText> list_first7 = new ArrayList<EditText>();
        list_first7.add(editText7);
        list_first7.add(editText10);
        list_first7.add(editText12);
        list_first7.add(editText2);
        List<EditText> list_second7 = new ArrayList<EditText>();
        list_second7.add(editText7);
        list_second7.add(editText8);
        list_second7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_second7, list_all_editText, hint_textView, hintmessage3, hintmessage5, activity) {
        });
        editText7.setOnClickListener(new customClickListener(list_first7, list_second7, hint_textView, hintmessage3, hintmessage5, activity) {
        });

        // editText8 ends both IS and HIS, so both of its lists wrap back to their words' first
        // cells immediately after the cell itself.
        List<EditText> list_first8 = new ArrayList<EditText>();
        list_first8.add(editText8);
        list_first8.add(editText3);
        List<EditText> list_second8 = new ArrayList<EditText>();
        list_second8.add(editText8);
        list_second8.add(editText6);
        list_second8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_second8, list_all_editText, hint_textView, hintmessage4, hintmessage5, activity) {
        });
        editText8.setOnClickListener(new customClickListener(list_first8, list_second8, hint_textView, hintmessage4, hintmessage5, activity) {
        });

        // editText9 is the last letter of WHO and the first of ON (hint 6, cells 9 and 10).
        List<EditText> list_first9 = new ArrayList<EditText>();
        list_first9.add(editText9);
        list_first9.add(editText1);
        list_first9.add(editText6);
        List<EditText> list_second9 = new ArrayList<EditText>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9, list_all_editText, hint_textView, hintmessage1, hintmessage6, activity) {
        });
        editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage1, hintmessage6, activity) {
        });

        // editText10 is the third letter of RING and the last letter of ON, so list_second10 wraps
        // from 10 back to 9.
        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText12);
        list_first10.add(editText2);
        list_first10.add(editText7);
        List<EditText> list_second10 = new ArrayList<EditText>();
        list_second10.add(editText10);
        list_second10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_second10, list_all_editText, hint_textView, hintmessage3, hintmessage6, activity) {
        });
        editText10.setOnClickListener(new customClickListener(list_first10, list_second10, hint_textView, hintmessage3, hintmessage6, activity) {
        });

        // editText11 starts ODD (hint 7: cells 11, 15, 16) and is on no other word, hence the
        // single-list listener.
        List<EditText> list_first11 = new ArrayList<EditText>();
        list_first11.add(editText11);
        list_first11.add(editText15);
        list_first11.add(editText16);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        // editText12 is the last letter of RING, whose list wraps back to 2, and the first letter
        // of GOOD (hint 8, cells 12 to 15).
        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText2);
        list_first12.add(editText7);
        list_first12.add(editText10);
        List<EditText> list_second12 = new ArrayList<EditText>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        list_second12.add(editText14);
        list_second12.add(editText15);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_second12, list_all_editText, hint_textView, hintmessage3, hintmessage8, activity) {
        });
        editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView, hintmessage3, hintmessage8, activity) {
        });

        // Cells 13 and 14 lie on GOOD only and use hint 8; their lists rotate the same four cells
        // to start at themselves.
        List<EditText> list_first13 = new ArrayList<EditText>();
        list_first13.add(editText13);
        list_first13.add(editText14);
        list_first13.add(editText15);
        list_first13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText, hint_textView, hintmessage8, activity) {
        });

        List<EditText> list_first14 = new ArrayList<EditText>();
        list_first14.add(editText14);
        list_first14.add(editText15);
        list_first14.add(editText12);
        list_first14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage8, activity) {
        });

        // editText15 is where ODD and GOOD cross: its D is the second letter of ODD and the last
        // of GOOD, matching all_answer[14].
        List<EditText> list_first15 = new ArrayList<EditText>();
        list_first15.add(editText15);
        list_first15.add(editText16);
        list_first15.add(editText11);
        List<EditText> list_second15 = new ArrayList<EditText>();
        list_second15.add(editText15);
        list_second15.add(editText12);
        list_second15.add(editText13);
        list_second15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_second15, list_all_editText, hint_textView, hintmessage7, hintmessage8, activity) {
        });
        editText15.setOnClickListener(new customClickListener(list_first15, list_second15, hint_textView, hintmessage7, hintmessage8, activity) {
        });

        // editText16 ends ODD, so its list wraps to 11 and then 15.
        List<EditText> list_first16 = new ArrayList<EditText>();
        list_first16.add(editText16);
        list_first16.add(editText11);
        list_first16.add(editText15);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        //以下、答え合わせ
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        // Every cell gets its own Check_Answer text watcher, each built with the full cell list,
        // the answer array, the score label and the root view, so a text change in any one cell
        // hands the whole grid to a checker rather than only the changed cell.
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

        //答え合わせここまで

        //以下、次のキーへFocusを移動するメソッド
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, editText6, activity) {
        });
        // Focus-advance watchers are registered after the checkers, so each cell's Check_Answer is
        // notified before its Next_focus_item. The second argument is the next cell of the word in
        // the cell's second list and the third the next cell of the word in its first list:
        // editText1 leads to 2 in WRITE and 6 in WHO.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, editText7, activity) {
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, editText8, activity) {
        });
        // Cell 4 continues only WRITE, so it names one target, cell 5. Cells 5, 8 and 16, which
        // end every word they lie on, get no focus-advance watcher at all.
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {
        });
        // editText6 continues HIS to 7 and WHO to 9. These registrations are not in cell order,
        // but each watcher belongs to its own cell, so the order across cells has no effect.
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText7, editText9, activity) {
        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, activity) {
        });
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText8, editText10, activity) {
        });
        // editText10 ends ON, so its only target is 12, the next letter of RING.
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText12, activity) {
        });
        // editText12 ends RING, so it advances only along GOOD, to 13.
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText13, activity) {
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText14, activity) {
        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText15, activity) {
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText16, activity) {
        });
        // editText11 continues ODD into 15, the cell it shares with GOOD; 14 also leads to 15, so
        // two words feed that cell.
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity) {
        });

        //セーブデータの読み込み
        //取得したデータを各入力欄に反映させる
        if ( all_enteredText_before.length() != 0 ) {
            // Put each saved character back into its cell by index. The string must be at least as
            // long as the cell list, which onPause's one-character-per-cell format gives when
            // every cell held at most one letter. The load-time check ran before this restore, and
            // because every watcher is already registered, each setText here also passes through
            // the checkers and focus-advance watchers.
            for ( int i = 0; i < list_all_editText.size(); i++ ) {
                if ( !String.valueOf(all_enteredText_before.charAt(i)).equals("0") ) {
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    // Both branches reset the background to white and drop focus, so every cell
                    // ends the restore white and unfocused whatever the watchers did during
                    // setText.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }

            }
        }


        //以下、スマートフォン版キーボードの実装
        //スマートフォン版キーボードボタンインスタンス取得
        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // A flick keyboard: a press on a numbered key shows its letters on the key and its
        // neighbours, a drag of more than 100 units left, up or, for keys 7 and 9, right
        // highlights a neighbour's letter, and the release types it. button_1 and the buttons with
        // a _1 suffix only carry letters during a press; of these, button_9_1 alone has a
        // listener, as the delete key.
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

        //キーボード２
        button_2.setOnTouchListener(new View.OnTouchListener() {
            // Key 2 (ABC): centre A, left B shown on button_1, up C shown on button_2_1. Returning
            // true for every event keeps the whole gesture with this listener, so the button's own
            // click and pressed-state handling never run.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the four single-pointer actions are handled; any other action falls through
                // the switch and is consumed without effect.
                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        // The coordinates are relative to the touched key, so the 100-unit
                        // thresholds below are measured from where the finger landed on that key,
                        // not from the key's edges.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);
                        // A press relabels the key and its neighbours with its letters and greys
                        // out every other key with a solid colour; the UP and CANCEL branches put
                        // the border drawables and group labels back.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        // button_2_1 is shown only during a key 2 press, to hold C above the key,
                        // and is hidden again on release.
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

                        // The left test runs first, so a drag that is both far left and far up
                        // highlights B: from (150, 200) to (30, 60) gives 50 > 30, and the up test
                        // is never reached.
                        if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            //左 move時

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            // Up means y smaller than the start by more than 100; a drag downward
                            // never satisfies any test and stays in the centre case.
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            //上 move時
                        } else {
                            Log.d("test", "中央(move)");

                            // Only the key and its two letter-bearing neighbours change borders
                            // while moving; the greyed keys keep their solid colour until release.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // The release uses the same tests in the same order as the drag highlight,
                        // so the letter typed is the one that would be highlighted for the release
                        // point.
                        currentX = event.getX();
                        currentY = event.getY();
                        // Everything the press changed is undone before any key event is sent, so
                        // the keyboard is back at rest whichever letter is typed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Labels return to the resting layout: ABC on this key, blank on button_1
                        // and an empty, hidden button_2_1.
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

                        // Worked case: down at x=160 and up at x=55 gives 160-100=60 > 55, so B.
                        // An up at x=65 fails this test and falls through to the up test, then to
                        // A.
                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The sixth argument, the meta state, sends the letter shifted. The
                            // fifth argument is the repeat count. The event goes through the
                            // activity to whichever cell has focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));


                        } else if ( firstTouchY - 100f > currentY ) {
                            // Up case sends C, using the same delete-then-letter pair as the other
                            // directions.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            // 上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            // Every release sends a DEL key-down first and then the letter, both
                            // through the activity to the focused cell, and no matching key-up
                            // events are sent. With the cursor after an old letter, the DEL
                            // removes it, so the new letter replaces it rather than being added
                            // next to it.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                            // 中央 touch upの時
                        }
                        break;

                    // For key 2, a cancelled gesture only restores the labels and the key
                    // backgrounds and sends no key. The other keys send a letter on cancel too.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();
                        // This reset matches the UP branch step for step, so the keyboard returns
                        // to rest whether the gesture ends normally or is taken over by a parent
                        // view.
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

                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                        } else if ( firstTouchY - 100f > currentY ) {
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

        //キーボード３
        button_3.setOnTouchListener(new View.OnTouchListener() {
            // Key 3 (DEF): centre D, left E on key 2, up F on button_3_1. The gesture rules are
            // those of key 2, but its left neighbour is a real key, which is relabelled E for the
            // press.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);
                        //押したとき(DOWN)

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2 is borrowed to show E, so it is left out of the greying and
                        // gets its ABC label back on release.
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

                        // Drag example: from (120, 90) to (10, 95) gives 20 > 10, so E on button_2
                        // is highlighted and the key itself returns to its normal border.
                        if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            //中央 move時
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        // button_2 gets both its border and its ABC label back here, since this
                        // press turned it into E.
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

                        // Exactly 100 units is not enough: start 150 and end 49 gives 50 > 49, so
                        // E, but end 50 gives 50 > 50, false, and the release goes on to the up
                        // test and then to D.
                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));


                        }
                        break;

                    // A cancel reported at the starting point satisfies neither test and types D,
                    // the centre letter.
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

                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        //キーボード４
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        //firstTouch
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        //押したとき(DOWN)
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

                        if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            //中央 move時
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

                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // The reset and the typing repeat the UP branch exactly; the letter depends
                    // only on the position reported with the cancel.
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

                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        //キーボード５
        button_5.setOnTouchListener(new View.OnTouchListener() {
            // Key 5 (JKL): centre J, left K shown on key 4, up L shown on key 2. Both neighbours
            // are real keys, relabelled for the press and given their GHI and ABC labels back on
            // release.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        //最初に触ったとき
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        //押したとき(DOWN)
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // No extra button is revealed for key 5, since its two neighbours carry K
                        // and L.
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

                        // Drag example: start x=200 and move to x=99.5 gives 100 > 99.5, so K on
                        // key 4 is highlighted; the thresholds are compared as floats.
                        if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            //中央 move時
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three relabelled keys get their group names back, so key 4 and key 2
                        // show their own letters again before their next press.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Down at (60, 150) and up at (-50, 150): the finger ended past the key's
                        // left edge, and 60-100=-40 > -50 picks K; positions outside the key's
                        // bounds are still compared.
                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // The same three-way choice is made from the cancel position, after the same
                    // reset as on release.
                    case MotionEvent.ACTION_CANCEL:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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

                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        //キーボード６
        button_6.setOnTouchListener(new View.OnTouchListener() {
            // Key 6 (MNO): centre M, left N on key 5, up O on key 3.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        //firstTouch
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        //押したとき
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 are borrowed for N and O. They keep their own
                        // listeners, but the events of this gesture go only to key 6, which
                        // received the press.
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

                        // Left highlights key 5 and up highlights key 3, matching N and O in the
                        // release branch.
                        if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            //中央 move時
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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

                        // Down (130, 130) and up (20, 20): the left test 30 > 20 holds first, so N
                        // is typed even though the finger also went up past the up threshold.
                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // A cancel restores the same labels as a release, MNO, JKL and DEF, and types
                    // from the cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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

                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }

                return true;
            }
        });

        //キーボード７
        button_7.setOnTouchListener(new View.OnTouchListener() {
            // Key 7 (PQRS) has four letters, so it adds a right direction: centre P, left Q on
            // button_7_1, up R on key 4, right S on key 8. Right is tested first, then left, then
            // up.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        //firstTouch
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        //押したとき
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Keys 4 and 8 show R and S and are left out of the greying; button_7_1 is
                        // made visible to hold Q.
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

                        // Right needs x more than 100 past the start: start 50 and move to 151
                        // gives 150 < 151, so S on key 8 is highlighted.
                        if ( firstTouchX + 100f < currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "右(move)");
                            Log.d("test", test);

                            //右 move時
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchX - 100f > currentX_moving ) {
                            // Left is checked only after right fails; both cannot hold at once,
                            // since one needs x below start-100 and the other above start+100.
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            // Up is reached only when the drag stays within 100 units
                            // horizontally: from (80, 150) to (120, 30) neither horizontal test
                            // fires, then 50 > 30, so R on key 4 is highlighted.
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            //中央 move時
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Keys 4 and 8 get GHI and TUV back, and button_7_1 is emptied and hidden
                        // again.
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


                        // The horizontal tests come before the up test, so a release up and to the
                        // right, from (40, 200) to (160, 50), types S rather than R.
                        if ( firstTouchX + 100f < currentX ) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //右 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // A cancel runs the same four-way choice from the cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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


                        if ( firstTouchX + 100f < currentX ) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //右 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }

                return true;
            }
        });

        //キーボード８
        button_8.setOnTouchListener(new View.OnTouchListener() {
            // Key 8 (TUV): centre T, left U on key 7, up V on key 5.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        //firstTouch
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        //押したとき
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Key 8 has no right letter, so a drag to the right stays on T unless it
                        // also rises more than 100 units.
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

                        // Left highlights key 7 and up highlights key 5, matching U and V on
                        // release.
                        if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            //中央 move時
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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


                        // Down (90, 180) and up (85, 20): the left test -10 > 85 fails, the up
                        // test 80 > 20 holds, so V is typed.
                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // A cancel restores TUV, PQRS and JKL and types from the cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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


                        if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }

                return true;
            }
        });

        //キーボード９
        button_9.setOnTouchListener(new View.OnTouchListener() {
            // Key 9 (WXYZ): centre W, left X on key 8, up Y on key 6, right Z on button_9_1, the
            // button that otherwise carries DELETE. The press changes only the text of button_9_1,
            // not its visibility.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch ( event.getAction() ) {
                    case MotionEvent.ACTION_DOWN:
                        //firstTouch
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        //押したとき
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // Z is written onto the delete button, but the slide toward it still
                        // belongs to key 9, since the events of a gesture go to the view that
                        // received ACTION_DOWN.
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

                        // Right example: start 30 and move to 131 gives 130 < 131, so button_9_1,
                        // now showing Z, is highlighted.
                        if ( firstTouchX + 100f < currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "右(move)");
                            Log.d("test", test);

                            //右 move時
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchX - 100f > currentX_moving ) {
                            String test = String.valueOf(currentX_moving);
                            Log.d("test", "左(move)");
                            Log.d("test", test);

                            //左 move時
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if ( firstTouchY - 100f > currentY_moving ) {
                            String test = String.valueOf(currentY_moving);
                            Log.d("test", "上(move)");
                            Log.d("test", test);

                            //上 move時
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            //中央 move時
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resting labels return: key 8 gets TUV back after showing X, and key 6
                        // gets MNO back after showing Y.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // On release button_9_1 is relabelled "DELETE" and its visibility is left
                        // unchanged. A cancel does the same and shows it.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        // Down (100, 100) and up (205, 100) gives 200 < 205, so Z; up at (0, 100)
                        // would fail right and pass left, since 0 > 0 is false only at exactly 100
                        // units.
                        if ( firstTouchX + 100f < currentX ) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //右 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // A cancel types from the cancel position with the same right, left, up,
                    // centre order as a release.
                    case MotionEvent.ACTION_CANCEL:
                        //最初に触った場所とタッチ・アップの場所の比較したときの決意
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


                        if ( firstTouchX + 100f < currentX ) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //右 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchX - 100f > currentX ) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左 touch upの時
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if ( firstTouchY - 100f > currentY ) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            //中央 touch upの時

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }

                return true;
            }
        });

        //キーボード９＿１
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            // Delete key: one DEL key-down goes to the focused cell on release only, so holding it
            // removes one character. Returning false leaves each event to the button's own
            // handling as well, so its pressed state and click handling still run.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //押したとき
                if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
                    Log.v("OnTouch", "Touch Down");
                } else if ( event.getAction() == MotionEvent.ACTION_UP ) {
                    Log.v("OnTouch", "Touch Up");
                    //押したあと
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return false;
            }
        });
        // Returns the same root that was stored in the view field and handed to every
        // Check_Answer.
        return view;
    }

    @Override
    public void onResume() {

        // The back sound is loaded on every resume, before super.onResume, and each load's id
        // replaces the one stored earlier in soundId_back.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Saves the grid and the score each time the fragment pauses, including when the back
        // button replaces it.
        super.onPause();


        // Build one entry per cell in list order: 0 for an empty cell, otherwise the cell's text.
        // Example: W and R in cells 1 and 2 and nothing else gives WR followed by fourteen zeros.
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < list_all_editText.size(); i++ ) {
            if ( list_all_editText.get(i).getText().toString().length() == 0 ) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();
        try {
            // MODE_PRIVATE replaces any earlier file, so only the latest grid is kept. Failures
            // are caught and logged, and the score save below still runs.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson" + "_" + String.valueOf(lesson_num) + "_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch ( FileNotFoundException e ) {
            e.printStackTrace();
        } catch ( IOException e ) {
            e.printStackTrace();
        }

        // The score label's text is what gets stored, so the stored percentage is exactly what the
        // label shows at pause time.
        String percentage_text = percentage_textView.getText().toString();

        // CLEARED is stored as 100; any other text is cut at its first percent sign. A label
        // without a percent sign would make indexOf return -1 and substring throw, so the label
        // must carry one of these two forms by the time the fragment pauses.
        if ( percentage_text.equals("CLEARED") ) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key is the lesson number as text, so each lesson has its own entry in the
            // ALL_LESSON_COMPLETE_PERCENT preferences, and the value is stored as a string rather
            // than a number.
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();
        } else {
            // index is the position of the first percent sign: for 62% it is 2, and substring(0,
            // 2) gives 62.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Each pause overwrites this entry, so the stored value is the score at the last
            // pause, not the best score reached.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate", percentage_number);
        }

    }
}

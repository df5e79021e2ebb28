/*
 * Runs one crossword lesson screen: twenty-three letter cells, a hint line, a progress label and a
 * built-in flick keyboard that types by sending key events to the activity. onCreate reads the
 * letters saved by an earlier visit. onCreateView wires every cell to its word lists, hint
 * strings, answer checker and focus helper, then writes the saved letters back into the cells.
 * Each keyboard button stores where a touch began in fields shared by all keys, and on release
 * compares the lift point with a 100-pixel threshold to pick one of up to four letters. onPause
 * saves the cells to a private file and stores the progress label's number in shared preferences
 * under this lesson's number.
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
 * Fragment for lesson 7. Its fields carry state between the lifecycle callbacks and the anonymous
 * listeners created in onCreateView; every keyboard listener reads and writes the same
 * touch-coordinate fields.
 */
public class Fragment_Lesson_7 extends Fragment {
    /**
     * Root of the inflated layout, kept so it can be handed to every Check_Answer watcher along
     * with the cells.
     */
    private View view;

    /**
     * Used in onPause as the shared-preferences key, turned into the string "7", under which this
     * lesson's progress is stored.
     */
    private int lesson_num = 7;

    /**
     * Host activity, captured in onCreateView and shared by every helper built there; onPause also
     * uses it to open the output file, so onCreateView must have run before onPause.
     */
    private Activity activity;
    /**
     * The 23 cells in the order editText1 to editText23. Index i here matches all_answer[i] and
     * character i of the saved progress string, so this order must not change unless both of those
     * change with it.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Letters read back from the progress file in onCreate, one character per cell with "0" for an
     * empty cell; it is the empty string when nothing was saved.
     */
    private String all_enteredText_before;
    /**
     * The string onPause builds from the current cells and writes to the progress file; it has the
     * same one-character-per-cell format as all_enteredText_before.
     */
    private String all_enteredText_now;

    /**
     * Progress label read by onPause; its text must be either "CLEARED" or something that contains
     * a "%" after the number.
     */
    private TextView percentage_textView;

    private GridLayout mainGridLayout;

    private int soundId_back;

    /**
     * Start of the current touch on a keyboard key, in that key's own coordinates. Every key's
     * ACTION_DOWN overwrites these, and that key's MOVE and UP handling reads them back, so all
     * keys share one pair.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Lift point of the current touch, written on ACTION_UP or ACTION_CANCEL and compared with
     * firstTouchX/Y to choose the letter that is typed.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest finger position during ACTION_MOVE; it only decides which target button is
     * highlighted and never decides the typed letter.
     */
    private float currentX_moving;
    private float currentY_moving;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay even though it does nothing.
     */
    public Fragment_Lesson_7() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Fragment_Lesson_7.
     */
    public static Fragment_Lesson_7 newInstance() {
        // Builds the fragment with an empty arguments Bundle; no values are passed in, and
        // onCreate reads nothing from the arguments.
        Fragment_Lesson_7 fragment = new Fragment_Lesson_7();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView and loads the saved letters, so all_enteredText_before is set
        // by the time the cells are restored there.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }


        // Reads the app-private file written by onPause. When the file does not exist yet,
        // FileNotFoundException is caught and printed, and the buffer stays empty.
        StringBuffer enteredText = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_7_entered_answer.dat")));
            // ready() is true while buffered characters remain. readLine drops line terminators,
            // so any lines are joined with nothing between them; onPause writes a single line with
            // no newline, so this normally rebuilds exactly the saved string.
            while (reader.ready()) {
                enteredText.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // Reached when nothing has been saved for this lesson yet; the stack trace is printed
            // and the buffer stays empty, which the check below treats as a first visit.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A non-empty buffer means an earlier onPause saved progress. An empty one covers both a
        // file that does not exist and a file that is empty, and both leave all_enteredText_before
        // as "".
        if (enteredText.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = enteredText.toString();

        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the grid and wires it up in a fixed order: finds the cells, answer array, hints and
     * listeners; runs an initial answer check; attaches text watchers; restores saved letters
     * (which fires those watchers); and finally installs the flick-keyboard touch listeners. The
     * restore loop must stay after the watchers are attached if restored letters are to pass
     * through them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_7, container, false);

        // *** EditText(Box) *** //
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


        // TYPE_NULL stops the cells from taking text through a soft-keyboard editor, so letters
        // reach them only as key events; the keyboard button listeners further down supply those
        // events through the activity.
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



        // Shared by every focus and click listener below, which receive it together with the hint
        // strings for their word.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // Plays the back sound, then swaps fragment_content to the lesson list. The transaction is
        // not added to the back stack, and replacing this fragment runs its onPause, which saves
        // the cells and progress.
        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, fragment);
                fragmentTransaction.commit();
            }
        });

        // Taken after inflation, when the fragment is attached, so every helper built below gets a
        // non-null activity.
        activity = getActivity();

        // *** ArrayList: list_all_editText *** //
        list_all_editText = new ArrayList<EditText>();
        // Order matters: position i pairs with all_answer[i] and with character i of the saved
        // string, so editText1 is index 0 and editText23 is index 22.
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

        // *** String Array: all_answer *** //
        String[] all_answer = new String[23];
        // Expected capital letter for each cell, indexed like list_all_editText: all_answer[0] "A"
        // is for editText1 and all_answer[22] "X" is for editText23. The array has exactly 23
        // entries, one for each cell.
        all_answer[0] = "A";
        all_answer[1] = "B";
        all_answer[2] = "O";
        all_answer[3] = "U";
        all_answer[4] = "T";
        all_answer[5] = "G";
        all_answer[6] = "N";
        all_answer[7] = "I";
        all_answer[8] = "A";
        all_answer[9] = "C";
        all_answer[10] = "E";

        all_answer[11] = "M";
        all_answer[12] = "E";
        all_answer[13] = "I";
        all_answer[14] = "S";
        all_answer[15] = "E";
        all_answer[16] = "E";
        all_answer[17] = "N";
        all_answer[18] = "I";
        all_answer[19] = "C";
        all_answer[20] = "E";
        all_answer[21] = "L";
        all_answer[22] = "X";

        // Runs one answer check right after the lists are built. It runs before the saved letters
        // are written back further down, so it sees the cells as they are in the freshly inflated
        // layout.
        Checkanswer_afterLoad check_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        check_afterLoad.check();

        // *** hint message *** //
        String hintmessage1 = getResources().getString(R.string.hint_7_1);
        // Each hint string belongs to one word of the grid. For example hintmessage2 goes with the
        // run editText1 to editText5 and hintmessage10 with editText18 to editText21, and the same
        // word always gets the same hint in every listener below.
        String hintmessage2 = getResources().getString(R.string.hint_7_2);
        String hintmessage3 = getResources().getString(R.string.hint_7_3);
        String hintmessage4 = getResources().getString(R.string.hint_7_4);
        String hintmessage5 = getResources().getString(R.string.hint_7_5);
        String hintmessage6 = getResources().getString(R.string.hint_7_6);
        String hintmessage7 = getResources().getString(R.string.hint_7_7);
        String hintmessage8 = getResources().getString(R.string.hint_7_8);
        String hintmessage9 = getResources().getString(R.string.hint_7_9);
        String hintmessage10 = getResources().getString(R.string.hint_7_10);

        // *** List ( List<EditText>  list_first1 ) *** //
        List<EditText> list_first1 = new ArrayList<EditText>();
        // Each list_firstN and list_secondN holds the cells of one word, rotated so the cell the
        // listener is attached to comes first and the rest follow in word order, wrapping round.
        // The word editText1, 6, 9, 14, 18 appears here from editText1, and as 9, 14, 18, 1, 6 in
        // list_first9.
        list_first1.add(editText1);
        list_first1.add(editText6);
        list_first1.add(editText9);
        list_first1.add(editText14);
        list_first1.add(editText18);


        List<EditText> list_second1 = new ArrayList<EditText>();
        // The across word editText1 to editText5; from all_answer its expected letters are A, B,
        // O, U, T. Cells where two words cross get two lists, one per word.
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        list_second1.add(editText4);
        list_second1.add(editText5);


        // Crossing cell: the focus listener gets both word lists plus the full cell list, and two
        // hints paired in order, list_first1 with hintmessage1 and list_second1 with hintmessage2.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1, list_all_editText, hint_textView, hintmessage1, hintmessage2, activity) {
        });

        // Crossing cells also get a click listener with the same two lists and hints, but without
        // the full cell list; cells that belong to only one word get no click listener.
        editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView, hintmessage1, hintmessage2, activity) {
        });


        // *** List ( List<EditText>  list_first2 ) *** //
        List<EditText> list_first2 = new ArrayList<EditText>();
        // editText2 is in one word only, so its single list is the word editText1 to editText5
        // rotated to start at editText2: 2, 3, 4, 5, 1.
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText5);
        list_first2.add(editText1);


        // Single-word constructor: one list, the full cell list and one hint. hintmessage2 matches
        // the hint given to the same word from editText1.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // *** List ( List<EditText>  list_first3 ) *** //
        List<EditText> list_first3 = new ArrayList<EditText>();
        // The word editText3, 7, 11, which crosses the top row at editText3 and the editText9 to
        // editText11 word at editText11.
        list_first3.add(editText3);
        list_first3.add(editText7);
        list_first3.add(editText11);

        List<EditText> list_second3 = new ArrayList<EditText>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText5);
        list_second3.add(editText1);
        list_second3.add(editText2);

        // Pairs list_first3 with hintmessage3 and list_second3, the top row from editText3, with
        // hintmessage2, keeping each word with the same hint it has at its other cells.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3, list_all_editText, hint_textView, hintmessage3, hintmessage2, activity) {});
        editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage3, hintmessage2, activity) {});

        // *** List ( List<EditText>  list_first7 ) *** //
        List<EditText> list_first7 = new ArrayList<EditText>();
        // The same three cells as list_first3, rotated to start at editText7, so it gets
        // hintmessage3 like the other cells of this word.
        list_first7.add(editText7);
        list_first7.add(editText11);
        list_first7.add(editText3);

        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage3, activity) {});

        // *** List ( List<EditText>  list_first4 ) *** //
        List<EditText> list_first4 = new ArrayList<EditText>();
        // The top row rotated to start at editText4: 4, 5, 1, 2, 3.
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);

        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // *** List ( List<EditText>  list_first5 ) *** //
        List<EditText> list_first5 = new ArrayList<EditText>();
        // The word editText5, 8, 12, 16, reached from its first cell; editText5 also ends the top
        // row, so it gets a second list below.
        list_first5.add(editText5);
        list_first5.add(editText8);
        list_first5.add(editText12);
        list_first5.add(editText16);

        List<EditText> list_second5 = new ArrayList<EditText>();
        list_second5.add(editText5);
        list_second5.add(editText1);
        list_second5.add(editText2);
        list_second5.add(editText3);
        list_second5.add(editText4);

        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_second5, list_all_editText, hint_textView, hintmessage4, hintmessage2, activity) {});
        editText5.setOnClickListener(new customClickListener(list_first5, list_second5, hint_textView, hintmessage4, hintmessage2, activity) {});

        // *** List ( List<EditText>  list_first6 ) *** //
        List<EditText> list_first6 = new ArrayList<EditText>();
        // The editText1 word rotated to start at editText6, giving 6, 9, 14, 18, 1, with
        // hintmessage1.
        list_first6.add(editText6);
        list_first6.add(editText9);
        list_first6.add(editText14);
        list_first6.add(editText18);
        list_first6.add(editText1);

        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // *** List ( List<EditText>  list_first8 ) *** //
        List<EditText> list_first8 = new ArrayList<EditText>();
        // The editText5 word rotated to start at editText8: 8, 12, 16, 5.
        list_first8.add(editText8);
        list_first8.add(editText12);
        list_first8.add(editText16);
        list_first8.add(editText5);

        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText, hint_textView, hintmessage4, activity) {});

        // *** List ( List<EditText>  list_first9 ) *** //
        List<EditText> list_first9 = new ArrayList<EditText>();
        // editText9 lies on the editText1 word and starts the three-cell word 9, 10, 11, which is
        // list_second9 with hintmessage5.
        list_first9.add(editText9);
        list_first9.add(editText14);
        list_first9.add(editText18);
        list_first9.add(editText1);
        list_first9.add(editText6);

        List<EditText> list_second9 = new ArrayList<EditText>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        list_second9.add(editText11);

        // The first list goes with the first hint: list_first9 with hintmessage1 and list_second9
        // with hintmessage5.
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9, list_all_editText, hint_textView, hintmessage1, hintmessage5, activity) {
        });
        editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage1, hintmessage5, activity) {
        });

        // *** List ( List<EditText>  list_first14 ) *** //
        List<EditText> list_first14 = new ArrayList<EditText>();
        // The editText1 word rotated to start at editText14; this cell lies on one word only.
        list_first14.add(editText14);
        list_first14.add(editText18);
        list_first14.add(editText1);
        list_first14.add(editText6);
        list_first14.add(editText9);

        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // *** List ( List<EditText>  list_first18 ) *** //
        List<EditText> list_first18 = new ArrayList<EditText>();
        // editText18 ends the editText1 word and starts the four-cell word 18 to 21.
        list_first18.add(editText18);
        list_first18.add(editText1);
        list_first18.add(editText6);
        list_first18.add(editText9);
        list_first18.add(editText14);

        // The word editText18 to editText21, tied to hintmessage10 in every listener that carries
        // it.
        List<EditText> list_second18 = new ArrayList<EditText>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText20);
        list_second18.add(editText21);

        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage1, hintmessage10, activity) {
        });
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage1, hintmessage10, activity) {
        });

        // *** List ( List<EditText>  list_first19 ) *** //
        List<EditText> list_first19 = new ArrayList<EditText>();
        // The word editText18 to editText21 rotated to start at editText19: 19, 20, 21, 18.
        list_first19.add(editText19);
        list_first19.add(editText20);
        list_first19.add(editText21);
        list_first19.add(editText18);

        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText, hint_textView, hintmessage10, activity) {
        });

        // *** List ( List<EditText>  list_first20 ) *** //
        List<EditText> list_first20 = new ArrayList<EditText>();
        // The same word rotated to start at editText20: 20, 21, 18, 19.
        list_first20.add(editText20);
        list_first20.add(editText21);
        list_first20.add(editText18);
        list_first20.add(editText19);

        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_all_editText, hint_textView, hintmessage10, activity) {
        });

        // *** List ( List<EditText>  list_first21 ) *** //
        List<EditText> list_first21 = new ArrayList<EditText>();
        // editText21 lies on the word made of editText15, 21 and 23 (hintmessage8) and ends the
        // editText18 to editText21 word (hintmessage10).
        list_first21.add(editText21);
        list_first21.add(editText23);
        list_first21.add(editText15);

        List<EditText> list_second21 = new ArrayList<EditText>();
        list_second21.add(editText21);
        list_second21.add(editText18);
        list_second21.add(editText19);
        list_second21.add(editText20);

        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_second21, list_all_editText, hint_textView, hintmessage8, hintmessage10, activity) {});
        editText21.setOnClickListener(new customClickListener(list_first21, list_second21, hint_textView, hintmessage8, hintmessage10, activity) {});

        // *** List ( List<EditText>  list_first10 ) *** //
        List<EditText> list_first10 = new ArrayList<EditText>();
        // The word 9, 10, 11 rotated to start at editText10, with hintmessage5.
        list_first10.add(editText10);
        list_first10.add(editText11);
        list_first10.add(editText9);

        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage5, activity) {
        });

        // *** List ( List<EditText>  list_first11 ) *** //
        List<EditText> list_first11 = new ArrayList<EditText>();
        // editText11 ends two words, 3, 7, 11 and 9, 10, 11, so both lists are rotated to start at
        // editText11.
        list_first11.add(editText11);
        list_first11.add(editText3);
        list_first11.add(editText7);

        List<EditText> list_second11 = new ArrayList<EditText>();
        list_second11.add(editText11);
        list_second11.add(editText9);
        list_second11.add(editText10);

        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11, list_all_editText, hint_textView, hintmessage3, hintmessage5, activity) {
        });
        editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage3, hintmessage5, activity) {
        });

        // *** List ( List<EditText>  list_first13 ) *** //
        List<EditText> list_first13 = new ArrayList<EditText>();
        // editText13 starts the word 13, 17, 22 (hintmessage7) and ends the two-cell word 12, 13
        // (hintmessage6).
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText22);

        List<EditText> list_second13 = new ArrayList<EditText>();
        list_second13.add(editText13);
        list_second13.add(editText12);

        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_second13, list_all_editText, hint_textView, hintmessage7, hintmessage6, activity) {
        });
        editText13.setOnClickListener(new customClickListener(list_first13, list_second13, hint_textView, hintmessage7, hintmessage6, activity) {
        });

        // *** List ( List<EditText>  list_first17 ) *** //
        List<EditText> list_first17 = new ArrayList<EditText>();
        // editText17 lies on 13, 17, 22 and on the word 15, 16, 17 (hintmessage9).
        list_first17.add(editText17);
        list_first17.add(editText22);
        list_first17.add(editText13);

        List<EditText> list_second17 = new ArrayList<EditText>();
        list_second17.add(editText17);
        list_second17.add(editText15);
        list_second17.add(editText16);

        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17, list_all_editText, hint_textView, hintmessage7, hintmessage9, activity) {
        });
        editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage7, hintmessage9, activity) {
        });

        // *** List ( List<EditText>  list_first22 ) *** //
        List<EditText> list_first22 = new ArrayList<EditText>();
        // The word 13, 17, 22 rotated to start at editText22; this cell lies on one word only.
        list_first22.add(editText22);
        list_first22.add(editText13);
        list_first22.add(editText17);

        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        // *** List ( List<EditText>  list_first16 ) *** //
        List<EditText> list_first16 = new ArrayList<EditText>();
        // editText16 ends the word 5, 8, 12, 16 and lies on the word 15, 16, 17.
        list_first16.add(editText16);
        list_first16.add(editText5);
        list_first16.add(editText8);
        list_first16.add(editText12);

        List<EditText> list_second16 = new ArrayList<EditText>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText15);

        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16, list_all_editText, hint_textView, hintmessage4, hintmessage9, activity) {});
        editText16.setOnClickListener(new customClickListener(list_first16, list_second16, hint_textView, hintmessage4, hintmessage9, activity) {});

        // *** List ( List<EditText>  list_first15 ) *** //
        List<EditText> list_first15 = new ArrayList<EditText>();
        // editText15 starts the word 15, 21, 23 and the word 15, 16, 17.
        list_first15.add(editText15);
        list_first15.add(editText21);
        list_first15.add(editText23);

        List<EditText> list_second15 = new ArrayList<EditText>();
        list_second15.add(editText15);
        list_second15.add(editText16);
        list_second15.add(editText17);

        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_second15, list_all_editText, hint_textView, hintmessage8, hintmessage9, activity) {});
        editText15.setOnClickListener(new customClickListener(list_first15, list_second15, hint_textView, hintmessage8, hintmessage9, activity) {});

        // *** List ( List<EditText>  list_first23 ) *** //
        List<EditText> list_first23 = new ArrayList<EditText>();
        // The word 15, 21, 23 rotated to start at editText23, with hintmessage8.
        list_first23.add(editText23);
        list_first23.add(editText15);
        list_first23.add(editText21);

        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_all_editText, hint_textView, hintmessage8, activity) {
        });

        // *** List ( List<EditText>  list_first12 ) *** //
        List<EditText> list_first12 = new ArrayList<EditText>();
        // editText12 lies on the word 5, 8, 12, 16 and starts the two-cell word 12, 13.
        list_first12.add(editText12);
        list_first12.add(editText16);
        list_first12.add(editText5);
        list_first12.add(editText8);

        List<EditText> list_second12 = new ArrayList<EditText>();
        list_second12.add(editText12);
        list_second12.add(editText13);

        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_second12, list_all_editText, hint_textView, hintmessage4, hintmessage6, activity) {
        });
        editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView, hintmessage4, hintmessage6, activity) {
        });
        // *** TextChangedListener *** //
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
        });
        // Every cell gets its own Check_Answer watcher built from the same cell list, answer
        // array, progress label, activity and root view, so a change in any one cell goes to a
        // helper that can see the whole grid.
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

        // *** Next_focus_item *** //
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, editText6, activity) {
        });
        // Each call names the cell being watched first and then one or two following cells.
        // Branching cells pass two, such as editText1 with editText2 and editText6. editText11,
        // editText22 and editText23 get no Next_focus_item here.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, editText7, activity) {
        });
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {
        });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText8, activity) {
        });
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText9, activity) {
        });
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText12, activity) {
        });
        // Three-cell form: editText12 names editText16 from its long word and editText13 from the
        // two-cell word.
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText16, editText13, activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText17, activity) {
        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText18, activity) {
        });
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity) {
        });
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, activity) {
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText21, editText16, activity) {});
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText21, activity) {
        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, editText14, activity) {
        });
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, activity) {
        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText22, activity) {
        });
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText19, activity) {
        });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText20, activity) {
        });
        // Last watcher attached. These Next_focus_item watchers, like the Check_Answer ones, are
        // already in place when the restore loop below calls setText.
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText23, activity) {
        });


        // Restores the saved letters only when something was loaded. The string is read by
        // position, so it needs at least 23 characters, one for each cell in list_all_editText
        // order.
        if (all_enteredText_before.length() != 0) {
            for (int i = 0; i < list_all_editText.size(); i++) {
                // "0" marks a cell that was empty when saved. Example: "ABO" followed by twenty
                // "0"s puts A, B, O into editText1 to editText3 and clears the other twenty cells.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // setText fires the watchers attached above for this cell. The white
                    // background is set afterwards, so it replaces any background written during
                    // that call, and clearFocus then drops focus from the cell just filled.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        // *** Keyboard: button Buttons *** //
        // Flicking a key deletes the current letter and types the letter chosen by the flick direction.

        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // Nine keys plus five extra buttons. button_1 has no touch listener of its own; the other
        // keys reuse it, and the _1 buttons, as labelled targets that show the alternative letters
        // during a flick.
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
        // button_9_1 is both a delete key with its own listener and the target that shows Z while
        // button_9 is held.
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // ABC key: a plain tap types A, a flick left types B (shown on button_1) and a flick up
        // types C (shown on button_2_1). Returning true consumes the whole gesture, so this key
        // keeps receiving MOVE and UP even after the finger leaves it. Coordinates come from
        // event.getX/getY and are relative to this key.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Records the start point and relabels the key and its targets with their
                    // single letters. No letter is typed until the finger lifts.
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Tints every non-target key with the concealed colour so only this key
                        // and its flick targets stand out; ACTION_UP and ACTION_CANCEL put the
                        // normal border back.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // Only changes highlighting: the target the finger is over becomes the touched
                    // border and the other two return to normal. Nothing is typed during a move.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The left test runs before the up test, so a drag both up and left
                        // highlights the left target. Example: down at x=250, y=180 and moved to
                        // x=140, y=60 gives 250-100=150 > 140, so button_1 (B) lights up even
                        // though the finger also went 120 up.
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                    // The lift point decides the letter, and the labels, visibility and borders
                    // are reset before the choice is made.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Puts back the resting labels: ABC on this key, an empty button_1 and a
                        // hidden, empty button_2_1.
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



                        // The same thresholds as the move highlighting, applied to the lift point.
                        // Example: down at (120, 200) and up at (130, 80): the left test 20 > 130
                        // fails, the up test 100 > 80 passes, so C is typed. A lift within 100
                        // pixels in both axes, or to the right or below, types A.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // Each choice sends a DEL key-down and then the letter's key-down with
                            // META_SHIFT_ON, so it arrives as a capital. Both go through the
                            // activity's dispatchKeyEvent to whichever view has focus, and the
                            // delete removes the character before the cursor, so an existing
                            // letter is replaced rather than added to.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // On cancel this key only resets its labels and borders and logs the
                    // direction; unlike ACTION_UP, no key event is sent.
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
                return true;
            }
        });

        // DEF key: tap types D, flick left types E (shown on button_2), flick up types F (shown on
        // button_3_1). Its ACTION_UP comes before ACTION_MOVE in the switch, which does not change
        // behaviour since each case ends in break.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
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
                    // On release the borrowed button_2 gets its "ABC" label back, because the down
                    // handler relabelled it "E".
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

                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                    // Unlike the ABC key, a cancelled touch here still types a letter, using the
                    // same direction rules as ACTION_UP.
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

                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // GHI key: tap types G, flick left types H (button_4_1), flick up types I (button_1).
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
                        // The key's own targets differ from the ABC key: here button_4_1 sits to
                        // the left and the shared button_1 takes the up letter.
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
                    // ACTION_UP and ACTION_CANCEL share one block, so a cancelled touch resets the
                    // keys and also types a letter using the cancel point.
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
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                }
                return true;
            }
        });

        // JKL key borrows two full keys as targets, button_4 for K on a left flick and button_2
        // for L on an up flick, so neither is tinted on down and both must be relabelled on
        // release.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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
                    // Release or cancel restores the borrowed labels GHI and ABC before choosing
                    // J, K or L from the lift point.
                    case MotionEvent.ACTION_UP:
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
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                }
                return true;
            }
        });

        // MNO key: tap types M, flick left types N on button_5, flick up types O on button_3;
        // release puts back JKL and DEF on those borrowed keys.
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
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                }
                return true;
            }
        });

        // PQRS key has four outcomes: right types S (button_8), left types Q (button_7_1), up
        // types R (button_4), otherwise P. Its down handler leaves button_4 and button_8 untinted
        // because they are targets.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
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

                        // The right test comes first, then left, then up. Example: down at x=60
                        // and up at x=200 gives 60+100=160 < 200, so S is typed even if the finger
                        // also rose more than 100 pixels.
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
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The move highlighting uses the same order as the release, so the
                        // highlighted button always matches the letter that a release at that
                        // point would type.
                        if (firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                }
                return true;
            }
        });

        // TUV key: tap types T, flick left types U on button_7, flick up types V on button_5;
        // release puts PQRS and JKL back on those keys.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                    case MotionEvent.ACTION_UP:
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
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                }
                return true;
            }
        });

        // WXYZ key: right types Z (button_9_1), left types X (button_8), up types Y (button_6),
        // otherwise W. Here ACTION_UP and ACTION_CANCEL are separate cases, and both type a
        // letter.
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
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 showed Z during the touch; here its DELETE label comes back,
                        // since it is also the delete key.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The order is right, left, up, then the tap; for example, down at x=80
                        // and lift at x=190 passes 80+100=180 < 190 and types Z.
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
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        if (firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if (firstTouchY - 100 > currentY_moving) {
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
                    // Resets the same labels as ACTION_UP and also forces button_9_1 visible, then
                    // still types a letter from the cancel point.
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
                        break;
                }
                return true;
            }
        });

        // Delete key: on release it dispatches a single DEL key-down through the activity to the
        // focused cell; a press only logs.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false does not consume the event, so the Button's own touch handling
                // also runs; that handling takes the down event, so the ACTION_UP still reaches
                // this listener.
                return false;
            }
        });
        // The returned view is the one the fragment shows; the cells and listeners wired above all
        // belong to it.
        return view;
    }

    // *** onPause *** //
    @Override
    public void onPause() {
        // Saves whenever the fragment leaves the foreground, including when the back button
        // replaces it. The cell list and progress label come from onCreateView, so that must have
        // run first.
        super.onPause();

        StringBuffer sb = new StringBuffer();

        // One character per cell in list order, "0" for an empty cell. Example: only editText1 to
        // editText3 holding A, B, O gives "ABO" followed by twenty "0"s, 23 characters in all,
        // which is the form onCreateView reads back by position.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }


        all_enteredText_now = sb.toString();


        // MODE_PRIVATE replaces the earlier contents of the file, and no newline is written, so
        // onCreate reads it back as one line. Write errors are only printed, and the preference
        // update below still runs.
        try {
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput(
                            "lesson_7_entered_answer.dat", Context.MODE_PRIVATE)));

            writer.write(all_enteredText_now);
            writer.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The label is read as text, so the saved value is whatever the answer checkers last put
        // into it.
        String percentage_text = percentage_textView.getText().toString();

        // *** percentage_text が CLEARED へと移行したときの処理 *** //
        if (percentage_text.equals("CLEARED")) {
            // A cleared lesson is stored as "100" under key "7" in the ALL_LESSON_COMPLETE_PERCENT
            // preferences, in place of a number read from the label.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously during onPause, so the value is stored before the lesson
            // list reads it.
            e.commit();
        } else {
            // Keeps everything before the first "%": "43%" gives "43" and "100%" gives "100". The
            // label must contain "%" here, because indexOf gives -1 without it and substring(0,
            // -1) throws.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            // *** 上の数字部分を SharedPreference で保存 *** //
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stored as a string, not a number, under the same key "7" as the cleared case, so
            // each save replaces the earlier value.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate", percentage_number);

        }

    }


}

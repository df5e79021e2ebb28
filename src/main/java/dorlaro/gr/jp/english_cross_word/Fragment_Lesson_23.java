/*
 * Runs one crossword lesson with 41 single-letter cells, a custom flick keypad, a hint line, a
 * progress line and a back button. onCreate reads the letters saved for this lesson from a private
 * file. onCreateView looks up the cells, gives each one listeners tied to its word groups and
 * hints, and then writes the saved letters back in, so the listeners already attached are notified
 * of them. Each keypad key picks a letter from where the finger lifts compared with where it went
 * down, and sends it to the focused view as a DEL key event followed by a shifted letter key
 * event. onPause writes one character per cell back to the file and stores the progress figure in
 * shared preferences under the lesson number.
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
 * State is held in fields rather than locals for two reasons. Anonymous listeners created in
 * onCreateView keep running after that method returns. A Java anonymous class can read captured
 * locals but cannot assign them, so the touch coordinates, which every keypad key writes, must be
 * fields. In the comments below, "cell n" means editTextn, found by the id R.id.editTextn.
 */
public class Fragment_Lesson_23 extends Fragment {
    /**
     * Root of the inflated layout. It is handed to every Check_Answer watcher and is also the
     * value onCreateView returns, so it must be assigned before either use.
     */
    private View view;
    private GridLayout mainGridLayout;

    /**
     * Cells in board order, where index i holds cell i+1. The same index picks the expected letter
     * in all_answer and the character saved for that cell in the lesson file. Reordering the adds
     * in onCreateView without also reordering all_answer would make restored and checked letters
     * land on the wrong cells.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Progress line that both answer checkers receive. onPause reads its text back and accepts
     * only two shapes: the word CLEARED, or a number followed by a percent sign such as "45%".
     */
    private TextView percentage_textView;

    /**
     * Save string built in onPause, with one character per cell and "0" for an empty cell. For
     * example, if only the first four cells are filled with F, I, S and H, the string is "FISH"
     * followed by 37 zeros, 41 characters in all. This exact string is written to
     * lesson_23_entered_answer.dat.
     */
    private String all_enteredText_now;
    /**
     * Save string read in onCreate. It is "" when the file does not exist or holds nothing, and
     * onCreateView restores cells only when it is non-empty.
     */
    private String all_enteredText_before;

    /**
     * Host activity, captured in onCreateView. Every listener constructor receives it, and onPause
     * opens the save file through it.
     */
    private Activity activity;

    /**
     * Handle returned by Music_Assets.loadSound in onResume and played when the back button is
     * pressed. It is reloaded on every resume, so it always refers to the most recent load.
     */
    private int soundId_back;

    /**
     * Lesson number, written as the string "23" to form the preference key under which this
     * lesson's completion figure is stored.
     */
    private int lesson_num = 23;

    /**
     * Finger position when a key gesture ends on ACTION_UP or ACTION_CANCEL. MotionEvent.getX and
     * getY give it relative to the touched key, in pixels, with y growing downward. Comparing it
     * with firstTouchX and firstTouchY chooses the letter.
     */
    private float currentX;
    private float currentY;
    /**
     * Point where the current gesture began, set on ACTION_DOWN by whichever of the eight flick
     * keys (button_2 to button_9) was pressed. All keys share this one pair, so only one gesture
     * is tracked at a time, and each new press overwrites the previous start point.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Live finger position during ACTION_MOVE. It only decides which candidate key to highlight
     * while the finger is down and has no effect on the letter finally typed.
     */
    private float currentX_moving;
    private float currentY_moving;


    /**
     * Public no-argument constructor. The framework recreates fragments through it, for example
     * after a configuration change, so it must stay public and take no parameters.
     */
    public Fragment_Lesson_23() {
    }


    /**
     * Factory that attaches an empty argument Bundle, so getArguments() is non-null in onCreate.
     * No lesson data is passed this way; the lesson number and file name are fixed in the class.
     */
    public static Fragment_Lesson_23 newInstance() {
        Fragment_Lesson_23 fragment = new Fragment_Lesson_23();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads this lesson's saved letters before any view exists, so onCreateView can put them back
     * once its listeners are in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // previous answer
        StringBuffer str = new StringBuffer();
        // Opens lesson_23_entered_answer.dat from the app's private storage. On a first visit the
        // file does not exist yet: openFileInput throws FileNotFoundException, nothing is
        // appended, and str stays empty.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getActivity().openFileInput("lesson_23_entered_answer.dat")));
            // Appends each line read, with no separator between lines. onPause writes a single
            // 41-character line with no newline, so in practice the buffer ends up holding exactly
            // that line.
            while (reader.ready()) {
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // A missing file is the normal first-visit case. The stack trace is printed and the
            // method carries on with an empty buffer, which the check below turns into "".
            e.printStackTrace();
        } catch (IOException e) {
            // A read error keeps whatever was appended before it failed and carries on to the same
            // length check.
            e.printStackTrace();
        }

        // Any non-empty content becomes all_enteredText_before, while an empty buffer becomes "",
        // meaning nothing to restore. The two log lines only record which case ran, "2nd" for a
        // saved board and "1st" for none.
        if (str.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = str.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }


    /**
     * Builds the board, hint wiring, answer checking and keypad. Every word group and every
     * watcher refers to the cell objects found here, and the checkers also use list_all_editText,
     * so that list is filled before any listener that uses it is constructed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself;
        // passing true would try to add it twice.
        view = inflater.inflate(R.layout.fragment_lesson_23, container, false);

        // Looks up the 41 letter cells by their layout ids. The numbers in these variable names
        // are the cell numbers used throughout the word groups and successors below.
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

        // Gives every cell the input type TYPE_NULL, which tells the platform the field has no
        // rich text editing. Letters are expected to reach the cells as key events, which is
        // exactly what the keypad handlers below dispatch.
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

        // One hint line shared by every focus and click listener. Each listener is constructed
        // with the hint strings for the word or words its own cell belongs to.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Kept in a field because onPause reads its text long after onCreateView has returned.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        // The back button leaves the lesson: it plays the back sound, then swaps in the lesson
        // list.
        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sound back
                Music_Assets.playSound(soundId_back);

                // Puts a new lesson list into R.id.fragment_content. Without addToBackStack the
                // transaction is not recorded on the back stack, so the system back key cannot
                // undo it. When this fragment is replaced, its onPause runs and saves the board
                // first.
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment);
                // commit schedules the transaction for the main thread instead of running it
                // inside this click callback.
                ft.commit();
            }
        });

        //##############################################################
        //  Main/Fragment
        //##############################################################

        activity = getActivity();
        // Fills the cell list in order, cell 1 to cell 41, giving indexes 0 to 40. This order is
        // the contract shared with all_answer and the save string. For example, index 3 is cell 4:
        // it expects H and is saved as the fourth character.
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

        // Expected letter for each cell, 41 entries in list_all_editText order. Read along the
        // word groups below, they spell the puzzle words. Cells 1 to 4 give F, I, S, H; cells 4,
        // 7, 12 and 17 give H, E, R, O; cells 31 to 35 give C, R, I, M, E.
        String[] all_answer = {"F", "I", "S", "H", "F", "S", "E", "X", "A", "C", "T",
                "R", "S", "A", "F", "M", "O", "S", "T", "B", "E", "U", "A", "R", "N",
                "S", "F", "A", "I", "L", "C", "R", "I", "M", "E", "S", "E", "C", "H", "E", "R"};
        // Gets the cells, the answers, the progress line and the activity. It is run once, here,
        // before any hint or text listener is attached and before saved letters are written back,
        // so its check sees the cells exactly as they are at this point.
        Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(
                list_all_editText, all_answer, percentage_textView, activity);
        // Runs the load-time check once; later changes reach the per-cell Check_Answer watchers
        // added further down instead.
        checkanswer_afterLoad.check();

        // Thirteen hint strings, one per word, numbered in the order the groups below use them.
        // Index 1 is FISH (cells 1–4), 2 HERO, 3 FAST, 4 STAB, 5 EXACT, 6 FENCE, 7 MUSIC, 8 MOST,
        // 9 SAFE, 10 RISE, 11 FAIL, 12 CRIME and 13 HER (cells 39–41).
        String hintmessage1 = getResources().getString(R.string.hint_23_1);
        String hintmessage2 = getResources().getString(R.string.hint_23_2);
        String hintmessage3 = getResources().getString(R.string.hint_23_3);
        String hintmessage4 = getResources().getString(R.string.hint_23_4);
        String hintmessage5 = getResources().getString(R.string.hint_23_5);
        String hintmessage6 = getResources().getString(R.string.hint_23_6);
        String hintmessage7 = getResources().getString(R.string.hint_23_7);
        String hintmessage8 = getResources().getString(R.string.hint_23_8);
        String hintmessage9 = getResources().getString(R.string.hint_23_9);
        String hintmessage10 = getResources().getString(R.string.hint_23_10);
        String hintmessage11 = getResources().getString(R.string.hint_23_11);
        String hintmessage12 = getResources().getString(R.string.hint_23_12);
        String hintmessage13 = getResources().getString(R.string.hint_23_13);


        //##############################################################
        //  table touch
        //##############################################################
        List<EditText> list_first1 = new ArrayList<EditText>();
        // A word group lists a word's cells starting at the cell that owns the listener, then
        // continuing through the word and wrapping round to its start. Cell 1 begins FISH, so its
        // group is simply 1, 2, 3, 4.
        list_first1.add(editText1);
        list_first1.add(editText2);
        list_first1.add(editText3);
        list_first1.add(editText4);
        // A cell that belongs to one word gets a focus listener built from that word's group, the
        // full cell list, the hint line and the word's hint. The empty braces make an anonymous
        // subclass that adds no members.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(
                list_first1, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // For cell 2 the FISH group runs 2, 3, 4 and then wraps back to 1. The word and hint are
        // the same as for cell 1; only the starting point changes.
        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText1);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(
                list_first2, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // For cell 3 the FISH group is 3, 4, 1, 2, again starting at the owning cell.
        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText1);
        list_first3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(
                list_first3, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // Cell 4 is the last letter of FISH and the first of HERO (cells 4, 7, 12, 17, spelling H,
        // E, R, O). It therefore gets two groups: first HERO in reading order, then FISH rotated
        // so it starts at cell 4.
        List<EditText> list_first4 = new ArrayList<EditText>();
        list_first4.add(editText4);
        list_first4.add(editText7);
        list_first4.add(editText12);
        list_first4.add(editText17);
        List<EditText> list_second4 = new ArrayList<EditText>();
        list_second4.add(editText4);
        list_second4.add(editText1);
        list_second4.add(editText2);
        list_second4.add(editText3);
        // Crossing cells use the longer constructor, which takes a first group with its hint
        // (hintmessage2, HERO) and a second group with its hint (hintmessage1, FISH), plus the
        // full cell list.
        editText4.setOnFocusChangeListener(new customFocusChangeListener(
                list_first4, list_second4,
                list_all_editText, hint_textView, hintmessage2, hintmessage1, activity) {
        });
        // Crossing cells also get a click listener with both groups and both hints, but without
        // the full cell list. A focus listener fires only when focus changes, whereas a click is
        // delivered again even when the cell already has focus.
        editText4.setOnClickListener(new customClickListener(list_first4, list_second4,
                hint_textView, hintmessage2, hintmessage1, activity) {
        });

        // Cell 7 is second in HERO and starts EXACT (cells 7 to 11, spelling E, X, A, C, T). Its
        // HERO group rotates to 7, 12, 17, 4, and its EXACT group is in plain reading order.
        List<EditText> list_first7 = new ArrayList<EditText>();
        list_first7.add(editText7);
        list_first7.add(editText12);
        list_first7.add(editText17);
        list_first7.add(editText4);
        List<EditText> list_second7 = new ArrayList<EditText>();
        list_second7.add(editText7);
        list_second7.add(editText8);
        list_second7.add(editText9);
        list_second7.add(editText10);
        list_second7.add(editText11);
        // HERO's hint comes first and EXACT's second, in the same order as the two groups it is
        // built with.
        editText7.setOnFocusChangeListener(new customFocusChangeListener(
                list_first7, list_second7,
                list_all_editText, hint_textView, hintmessage2, hintmessage5, activity) {
        });
        // The click listener gets the same two groups and the same two hints as the focus listener
        // above, in the same order.
        editText7.setOnClickListener(new customClickListener(list_first7, list_second7,
                hint_textView, hintmessage2, hintmessage5, activity) {
        });

        // Cell 14 is third in STAB (cells 6, 11, 14, 20, spelling S, T, A, B). Its group continues
        // to 20 and then wraps to 6 and 11.
        List<EditText> list_first14 = new ArrayList<EditText>();
        list_first14.add(editText14);
        list_first14.add(editText20);
        list_first14.add(editText6);
        list_first14.add(editText11);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(
                list_first14, list_all_editText, hint_textView, hintmessage4, activity) {
        });

        // Cell 18 begins SAFE (cells 18, 23, 27, 35, spelling S, A, F, E) and is third in MOST
        // (cells 16 to 19, spelling M, O, S, T). The MOST group is rotated to 18, 19, 16, 17.
        List<EditText> list_first18 = new ArrayList<EditText>();
        list_first18.add(editText18);
        list_first18.add(editText23);
        list_first18.add(editText27);
        list_first18.add(editText35);
        List<EditText> list_second18 = new ArrayList<EditText>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText16);
        list_second18.add(editText17);
        // SAFE's hint is first and MOST's second, which follows the order of the groups: SAFE is
        // list_first18 and MOST is list_second18.
        editText18.setOnFocusChangeListener(new customFocusChangeListener(
                list_first18, list_second18,
                list_all_editText, hint_textView, hintmessage9, hintmessage8, activity) {
        });
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18,
                hint_textView, hintmessage9, hintmessage8, activity) {
        });

        // Cell 19 is the last letter of both FAST (cells 5, 9, 13, 19, spelling F, A, S, T) and
        // MOST. Each of its groups starts at 19 and wraps back to its word's first cell.
        List<EditText> list_first19 = new ArrayList<EditText>();
        list_first19.add(editText19);
        list_first19.add(editText5);
        list_first19.add(editText9);
        list_first19.add(editText13);
        List<EditText> list_second19 = new ArrayList<EditText>();
        list_second19.add(editText19);
        list_second19.add(editText16);
        list_second19.add(editText17);
        list_second19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(
                list_first19, list_second19,
                list_all_editText, hint_textView, hintmessage3, hintmessage8, activity) {
        });
        editText19.setOnClickListener(new customClickListener(list_first19, list_second19,
                hint_textView, hintmessage3, hintmessage8, activity) {
        });

        // Cell 20 ends STAB, so its group is 20 followed by 6, 11, 14. It lies in one word only
        // and therefore gets no click listener.
        List<EditText> list_first20 = new ArrayList<EditText>();
        list_first20.add(editText20);
        list_first20.add(editText6);
        list_first20.add(editText11);
        list_first20.add(editText14);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(
                list_first20, list_all_editText, hint_textView, hintmessage4, activity) {
        });

        // Cell 21 is second in FENCE (cells 15, 21, 25, 31, 37, spelling F, E, N, C, E), so its
        // group runs 21, 25, 31, 37 and wraps to 15.
        List<EditText> list_first21 = new ArrayList<EditText>();
        list_first21.add(editText21);
        list_first21.add(editText25);
        list_first21.add(editText31);
        list_first21.add(editText37);
        list_first21.add(editText15);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(
                list_first21, list_all_editText, hint_textView, hintmessage6, activity) {
        });

        // Cell 22 is second in MUSIC (cells 16, 22, 26, 33, 38, spelling M, U, S, I, C), so its
        // group runs 22, 26, 33, 38 and wraps to 16.
        List<EditText> list_first22 = new ArrayList<EditText>();
        list_first22.add(editText22);
        list_first22.add(editText26);
        list_first22.add(editText33);
        list_first22.add(editText38);
        list_first22.add(editText16);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(
                list_first22, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        // Cell 5 begins FAST, so its group is the word in reading order: 5, 9, 13, 19.
        List<EditText> list_first5 = new ArrayList<EditText>();
        list_first5.add(editText5);
        list_first5.add(editText9);
        list_first5.add(editText13);
        list_first5.add(editText19);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(
                list_first5, list_all_editText, hint_textView, hintmessage3, activity) {
        });

        // Cell 11 ends EXACT and is second in STAB. Its first group is STAB rotated to 11, 14, 20,
        // 6; its second is EXACT rotated to 11, 7, 8, 9, 10.
        List<EditText> list_first11 = new ArrayList<EditText>();
        list_first11.add(editText11);
        list_first11.add(editText14);
        list_first11.add(editText20);
        list_first11.add(editText6);
        List<EditText> list_second11 = new ArrayList<EditText>();
        list_second11.add(editText11);
        list_second11.add(editText7);
        list_second11.add(editText8);
        list_second11.add(editText9);
        list_second11.add(editText10);
        // STAB's hint leads and EXACT's follows, matching list_first11 and list_second11.
        editText11.setOnFocusChangeListener(new customFocusChangeListener(
                list_first11, list_second11,
                list_all_editText, hint_textView, hintmessage4, hintmessage5, activity) {
        });
        editText11.setOnClickListener(new customClickListener(list_first11, list_second11,
                hint_textView, hintmessage4, hintmessage5, activity) {
        });

        // Cell 6 begins STAB, so its group is 6, 11, 14, 20 in reading order.
        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText11);
        list_first6.add(editText14);
        list_first6.add(editText20);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(
                list_first6, list_all_editText, hint_textView, hintmessage4, activity) {
        });

        // Cell 12 is third in HERO, so its group goes 12, 17 and then wraps to 4 and 7.
        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText17);
        list_first12.add(editText4);
        list_first12.add(editText7);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(
                list_first12, list_all_editText, hint_textView, hintmessage2, activity) {
        });

        // Cell 13 is third in FAST, so its group goes 13, 19 and then wraps to 5 and 9.
        List<EditText> list_first13 = new ArrayList<EditText>();
        list_first13.add(editText13);
        list_first13.add(editText19);
        list_first13.add(editText5);
        list_first13.add(editText9);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(
                list_first13, list_all_editText, hint_textView, hintmessage3, activity) {
        });

        // Cell 8 is second in EXACT, so its group runs 8, 9, 10, 11 and wraps to 7.
        List<EditText> list_first8 = new ArrayList<EditText>();
        list_first8.add(editText8);
        list_first8.add(editText9);
        list_first8.add(editText10);
        list_first8.add(editText11);
        list_first8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(
                list_first8, list_all_editText, hint_textView, hintmessage5, activity) {
        });

        // Cell 9 is second in FAST and third in EXACT. Its groups are 9, 13, 19, 5 and 9, 10, 11,
        // 7, 8.
        List<EditText> list_first9 = new ArrayList<EditText>();
        list_first9.add(editText9);
        list_first9.add(editText13);
        list_first9.add(editText19);
        list_first9.add(editText5);
        List<EditText> list_second9 = new ArrayList<EditText>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        list_second9.add(editText11);
        list_second9.add(editText7);
        list_second9.add(editText8);
        // FAST's hint comes first and EXACT's second.
        editText9.setOnFocusChangeListener(new customFocusChangeListener(
                list_first9, list_second9,
                list_all_editText, hint_textView, hintmessage3, hintmessage5, activity) {
        });
        editText9.setOnClickListener(new customClickListener(list_first9, list_second9,
                hint_textView, hintmessage3, hintmessage5, activity) {
        });

        // Cell 10 is fourth in EXACT, so its group is 10, 11, 7, 8, 9.
        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText11);
        list_first10.add(editText7);
        list_first10.add(editText8);
        list_first10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(
                list_first10, list_all_editText, hint_textView, hintmessage5, activity) {
        });

        // Cell 15 begins FENCE, so its five-cell group is the word in reading order.
        List<EditText> list_first15 = new ArrayList<EditText>();
        list_first15.add(editText15);
        list_first15.add(editText21);
        list_first15.add(editText25);
        list_first15.add(editText31);
        list_first15.add(editText37);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(
                list_first15, list_all_editText, hint_textView, hintmessage6, activity) {
        });

        // Cell 25 is third in FENCE, so its group is 25, 31, 37, 15, 21.
        List<EditText> list_first25 = new ArrayList<EditText>();
        list_first25.add(editText25);
        list_first25.add(editText31);
        list_first25.add(editText37);
        list_first25.add(editText15);
        list_first25.add(editText21);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(
                list_first25, list_all_editText, hint_textView, hintmessage6, activity) {
        });

        // Cell 26 is third in MUSIC, so its group is 26, 33, 38, 16, 22.
        List<EditText> list_first26 = new ArrayList<EditText>();
        list_first26.add(editText26);
        list_first26.add(editText33);
        list_first26.add(editText38);
        list_first26.add(editText16);
        list_first26.add(editText22);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(
                list_first26, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        // Cell 16 begins both MUSIC and MOST, so both of its groups start at 16 and keep plain
        // reading order: 16, 22, 26, 33, 38 and 16, 17, 18, 19.
        List<EditText> list_first16 = new ArrayList<EditText>();
        list_first16.add(editText16);
        list_first16.add(editText22);
        list_first16.add(editText26);
        list_first16.add(editText33);
        list_first16.add(editText38);
        List<EditText> list_second16 = new ArrayList<EditText>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText19);
        // MUSIC's hint comes first and MOST's second.
        editText16.setOnFocusChangeListener(new customFocusChangeListener(
                list_first16, list_second16,
                list_all_editText, hint_textView, hintmessage7, hintmessage8, activity) {
        });
        editText16.setOnClickListener(new customClickListener(list_first16, list_second16,
                hint_textView, hintmessage7, hintmessage8, activity) {
        });

        // Cell 17 ends HERO and is second in MOST. Its groups are HERO rotated to 17, 4, 7, 12 and
        // MOST rotated to 17, 18, 19, 16.
        List<EditText> list_first17 = new ArrayList<EditText>();
        list_first17.add(editText17);
        list_first17.add(editText4);
        list_first17.add(editText7);
        list_first17.add(editText12);
        List<EditText> list_second17 = new ArrayList<EditText>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(
                list_first17, list_second17,
                list_all_editText, hint_textView, hintmessage2, hintmessage8, activity) {
        });
        editText17.setOnClickListener(new customClickListener(list_first17, list_second17,
                hint_textView, hintmessage2, hintmessage8, activity) {
        });

        // Cell 23 is second in SAFE, so its group goes 23, 27, 35 and wraps to 18.
        List<EditText> list_first23 = new ArrayList<EditText>();
        list_first23.add(editText23);
        list_first23.add(editText27);
        list_first23.add(editText35);
        list_first23.add(editText18);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(
                list_first23, list_all_editText, hint_textView, hintmessage9, activity) {
        });

        // Cell 24 begins RISE (cells 24, 29, 36, 40, spelling R, I, S, E), so its group is the
        // word in reading order.
        List<EditText> list_first24 = new ArrayList<EditText>();
        list_first24.add(editText24);
        list_first24.add(editText29);
        list_first24.add(editText36);
        list_first24.add(editText40);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(
                list_first24, list_all_editText, hint_textView, hintmessage10, activity) {
        });

        // Cell 28 is second in FAIL (cells 27 to 30, spelling F, A, I, L), so its group is 28, 29,
        // 30, 27.
        List<EditText> list_first28 = new ArrayList<EditText>();
        list_first28.add(editText28);
        list_first28.add(editText29);
        list_first28.add(editText30);
        list_first28.add(editText27);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(
                list_first28, list_all_editText, hint_textView, hintmessage11, activity) {
        });

        // Cell 33 is fourth in MUSIC and third in CRIME (cells 31 to 35). Its groups are MUSIC
        // rotated to 33, 38, 16, 22, 26 and CRIME rotated to 33, 34, 35, 31, 32.
        List<EditText> list_first33 = new ArrayList<EditText>();
        list_first33.add(editText33);
        list_first33.add(editText38);
        list_first33.add(editText16);
        list_first33.add(editText22);
        list_first33.add(editText26);
        List<EditText> list_second33 = new ArrayList<EditText>();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);
        list_second33.add(editText31);
        list_second33.add(editText32);
        // MUSIC's hint comes first and CRIME's second.
        editText33.setOnFocusChangeListener(new customFocusChangeListener(
                list_first33, list_second33,
                list_all_editText, hint_textView, hintmessage7, hintmessage12, activity) {
        });
        editText33.setOnClickListener(new customClickListener(list_first33, list_second33,
                hint_textView, hintmessage7, hintmessage12, activity) {
        });

        // Cell 38 ends MUSIC, so its group is 38 followed by 16, 22, 26, 33.
        List<EditText> list_first38 = new ArrayList<EditText>();
        list_first38.add(editText38);
        list_first38.add(editText16);
        list_first38.add(editText22);
        list_first38.add(editText26);
        list_first38.add(editText33);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(
                list_first38, list_all_editText, hint_textView, hintmessage7, activity) {
        });

        // Cell 39 begins HER, the only three-cell word here, so its group holds just 39, 40, 41.
        List<EditText> list_first39 = new ArrayList<EditText>();
        list_first39.add(editText39);
        list_first39.add(editText40);
        list_first39.add(editText41);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(
                list_first39, list_all_editText, hint_textView, hintmessage13, activity) {
        });

        // Cell 40 ends RISE and is second in HER. Its groups are RISE rotated to 40, 24, 29, 36
        // and HER rotated to 40, 41, 39.
        List<EditText> list_first40 = new ArrayList<EditText>();
        list_first40.add(editText40);
        list_first40.add(editText24);
        list_first40.add(editText29);
        list_first40.add(editText36);
        List<EditText> list_second40 = new ArrayList<EditText>();
        list_second40.add(editText40);
        list_second40.add(editText41);
        list_second40.add(editText39);
        // RISE's hint comes first and HER's second.
        editText40.setOnFocusChangeListener(new customFocusChangeListener(
                list_first40, list_second40,
                list_all_editText, hint_textView, hintmessage10, hintmessage13, activity) {
        });
        editText40.setOnClickListener(new customClickListener(list_first40, list_second40,
                hint_textView, hintmessage10, hintmessage13, activity) {
        });

        // Cell 41 ends HER, so its group is 41, 39, 40.
        List<EditText> list_first41 = new ArrayList<EditText>();
        list_first41.add(editText41);
        list_first41.add(editText39);
        list_first41.add(editText40);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(
                list_first41, list_all_editText, hint_textView, hintmessage13, activity) {
        });

        // Cell 29 is second in RISE and third in FAIL. Its groups are 29, 36, 40, 24 and 29, 30,
        // 27, 28.
        List<EditText> list_first29 = new ArrayList<EditText>();
        list_first29.add(editText29);
        list_first29.add(editText36);
        list_first29.add(editText40);
        list_first29.add(editText24);
        List<EditText> list_second29 = new ArrayList<EditText>();
        list_second29.add(editText29);
        list_second29.add(editText30);
        list_second29.add(editText27);
        list_second29.add(editText28);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(
                list_first29, list_second29,
                list_all_editText, hint_textView, hintmessage10, hintmessage11, activity) {
        });
        editText29.setOnClickListener(new customClickListener(list_first29, list_second29,
                hint_textView, hintmessage10, hintmessage11, activity) {
        });

        // Cell 30 ends FAIL, so its group is 30 followed by 27, 28, 29.
        List<EditText> list_first30 = new ArrayList<EditText>();
        list_first30.add(editText30);
        list_first30.add(editText27);
        list_first30.add(editText28);
        list_first30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(
                list_first30, list_all_editText, hint_textView, hintmessage11, activity) {
        });

        // Cell 31 is fourth in FENCE and begins CRIME. Its groups are FENCE rotated to 31, 37, 15,
        // 21, 25 and CRIME in order, 31 to 35.
        List<EditText> list_first31 = new ArrayList<EditText>();
        list_first31.add(editText31);
        list_first31.add(editText37);
        list_first31.add(editText15);
        list_first31.add(editText21);
        list_first31.add(editText25);
        List<EditText> list_second31 = new ArrayList<EditText>();
        list_second31.add(editText31);
        list_second31.add(editText32);
        list_second31.add(editText33);
        list_second31.add(editText34);
        list_second31.add(editText35);
        // FENCE's hint comes first and CRIME's second.
        editText31.setOnFocusChangeListener(new customFocusChangeListener(
                list_first31, list_second31,
                list_all_editText, hint_textView, hintmessage6, hintmessage12, activity) {
        });
        editText31.setOnClickListener(new customClickListener(list_first31, list_second31,
                hint_textView, hintmessage6, hintmessage12, activity) {
        });

        // Cell 34 is fourth in CRIME, so its group is 34, 35, 31, 32, 33.
        List<EditText> list_first34 = new ArrayList<EditText>();
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText31);
        list_first34.add(editText32);
        list_first34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(
                list_first34, list_all_editText, hint_textView, hintmessage12, activity) {
        });

        // Cell 35 ends both SAFE and CRIME. Its groups are SAFE rotated to 35, 18, 23, 27 and
        // CRIME rotated to 35, 31, 32, 33, 34.
        List<EditText> list_first35 = new ArrayList<EditText>();
        list_first35.add(editText35);
        list_first35.add(editText18);
        list_first35.add(editText23);
        list_first35.add(editText27);
        List<EditText> list_second35 = new ArrayList<EditText>();
        list_second35.add(editText35);
        list_second35.add(editText31);
        list_second35.add(editText32);
        list_second35.add(editText33);
        list_second35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(
                list_first35, list_second35,
                list_all_editText, hint_textView, hintmessage9, hintmessage12, activity) {
        });
        editText35.setOnClickListener(new customClickListener(list_first35, list_second35,
                hint_textView, hintmessage9, hintmessage12, activity) {
        });

        // Cell 36 is third in RISE, so its group is 36, 40, 24, 29.
        List<EditText> list_first36 = new ArrayList<EditText>();
        list_first36.add(editText36);
        list_first36.add(editText40);
        list_first36.add(editText24);
        list_first36.add(editText29);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(
                list_first36, list_all_editText, hint_textView, hintmessage10, activity) {
        });

        // Cell 37 ends FENCE, so its group is 37 followed by 15, 21, 25, 31.
        List<EditText> list_first37 = new ArrayList<EditText>();
        list_first37.add(editText37);
        list_first37.add(editText15);
        list_first37.add(editText21);
        list_first37.add(editText25);
        list_first37.add(editText31);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(
                list_first37, list_all_editText, hint_textView, hintmessage6, activity) {
        });

        // Cell 32 is second in CRIME, so its group is 32, 33, 34, 35, 31.
        List<EditText> list_first32 = new ArrayList<EditText>();
        list_first32.add(editText32);
        list_first32.add(editText33);
        list_first32.add(editText34);
        list_first32.add(editText35);
        list_first32.add(editText31);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(
                list_first32, list_all_editText, hint_textView, hintmessage12, activity) {
        });

        // Cell 27 is third in SAFE and begins FAIL. Its groups are SAFE rotated to 27, 35, 18, 23
        // and FAIL in reading order, 27, 28, 29, 30.
        List<EditText> list_first27 = new ArrayList<EditText>();
        list_first27.add(editText27);
        list_first27.add(editText35);
        list_first27.add(editText18);
        list_first27.add(editText23);
        List<EditText> list_second27 = new ArrayList<EditText>();
        list_second27.add(editText27);
        list_second27.add(editText28);
        list_second27.add(editText29);
        list_second27.add(editText30);
        // SAFE's hint comes first and FAIL's second.
        editText27.setOnFocusChangeListener(new customFocusChangeListener(
                list_first27, list_second27,
                list_all_editText, hint_textView, hintmessage9, hintmessage11, activity) {
        });
        // This is the last of the 14 click listeners. They sit on exactly the cells that belong to
        // two words: 4, 7, 9, 11, 16, 17, 18, 19, 27, 29, 31, 33, 35 and 40. Every one of the 41
        // cells has a focus listener.
        editText27.setOnClickListener(new customClickListener(list_first27, list_second27,
                hint_textView, hintmessage9, hintmessage11, activity) {
        });


        //##############################################################
        //  Check Answer  &  Move to next focus item
        //##############################################################
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        // Each of the 41 cells gets its own Check_Answer watcher, all built from the same cell
        // list, answer array, progress line, activity and root view. They are added before the
        // Next_focus_item watchers on the same cells, and TextView notifies its watchers in the
        // order they were added.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });
        // Cell 41 receives the last Check_Answer watcher, so from here every cell from 1 to 41 has
        // exactly one.
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });

        // Next_focus_item ties a cell to the cell that follows it in its word. For example, cell 1
        // leads to cell 2 within FISH.
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, activity) {
        });
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {
        });
        // Cell 4 ends FISH, so its only successor is 7, the next letter of HERO.
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText7, activity) {
        });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText9, activity) {
        });
        // Cell 6 leads to 11, the next cell of STAB.
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText11, activity) {
        });
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText9, activity) {
        });
        // Cell 11 ends EXACT but is second in STAB, so its successor is 14.
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText14, activity) {
        });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText17, activity) {
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText19, activity) {
        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText20, activity) {
        });
        // A crossing cell in the middle of two words gets two successors, given in the same order
        // as its groups. For cell 7, 12 is the next HERO cell from list_first7 and 8 is the next
        // EXACT cell from list_second7.
        editText7.addTextChangedListener(new Next_focus_item(
                editText7, editText12, editText8, activity) {
        });
        // Cell 10 leads to 11, the last cell of EXACT.
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, activity) {
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText21, activity) {
        });
        // For cell 9, 13 continues FAST and 10 continues EXACT.
        editText9.addTextChangedListener(new Next_focus_item(
                editText9, editText13, editText10, activity) {
        });
        // For cell 16, 22 continues MUSIC and 17 continues MOST.
        editText16.addTextChangedListener(new Next_focus_item(
                editText16, editText22, editText17, activity) {
        });
        // Cell 17 ends HERO, so only MOST's next cell, 18, is given.
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText18, activity) {
        });
        // For cell 18, 23 continues SAFE and 19 continues MOST.
        editText18.addTextChangedListener(new Next_focus_item(
                editText18, editText23, editText19, activity) {
        });
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText25, activity) {
        });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText26, activity) {
        });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText27, activity) {
        });
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText29, activity) {
        });
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText31, activity) {
        });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText33, activity) {
        });
        // For cell 27, 35 continues SAFE and 28 continues FAIL.
        editText27.addTextChangedListener(new Next_focus_item(
                editText27, editText35, editText28, activity) {
        });
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText29, activity) {
        });
        // For cell 29, 36 continues RISE and 30 continues FAIL.
        editText29.addTextChangedListener(new Next_focus_item(
                editText29, editText36, editText30, activity) {
        });
        // For cell 31, 37 continues FENCE and 32 continues CRIME.
        editText31.addTextChangedListener(new Next_focus_item(
                editText31, editText37, editText32, activity) {
        });
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {
        });
        // For cell 33, 38 continues MUSIC and 34 continues CRIME.
        editText33.addTextChangedListener(new Next_focus_item(
                editText33, editText38, editText34, activity) {
        });
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, activity) {
        });
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText40, activity) {
        });
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity) {
        });
        // Cell 40 ends RISE and leads to 41 in HER. Cells 19, 20, 30, 35, 37, 38 and 41 get no
        // Next_focus_item at all, because each one is the last cell of every word it belongs to.
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText41, activity) {
        });


        //##############################################################
        //  Re-insert previously entered answer
        //##############################################################
        if (all_enteredText_before.length() != 0) {
            // Writes the saved board back into the cells, one character per cell, assuming the
            // layout onPause produces: a string of 41 characters where character i belongs to list
            // index i. This runs after every watcher is attached, and TextView's setText notifies
            // attached TextWatchers, so each restored letter passes through Check_Answer and
            // Next_focus_item just as a typed one would.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // "0" marks a cell that was empty when saved. The keypad here only sends letter
                // keys and DEL, so a real entry is never the character 0.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // Empty cells are set to "" explicitly, so their watchers are still notified.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Background and focus are set after the text on both branches, so each
                    // restored cell ends up white and unfocused after its watchers have run.
                    list_all_editText.get(i).clearFocus();
                } else {
                    // Puts the saved letter back. For example, with a save string starting "FISH",
                    // charAt(0) == 'F' and editText1 receives "F".
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        //##############################################################
        //  Keyboard touch
        //##############################################################
        final Button button_1 = (Button) view.findViewById(R.id.button1);
        // Keys button1 to button9 form the flick keypad. button_1 has no touch listener of its
        // own; it only displays a candidate letter while key 2 (B) or key 4 (I) is held.
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);

        // Extra candidate buttons. Buttons 2_1, 3_1, 4_1 and 7_1 are made visible when their key
        // is pressed and hidden again when it is released. button9_1 shows Z while key 9 is held,
        // reads DELETE at rest, and has its own delete listener.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

        // Key 2 (ABC). Pressing shows A on the key, B on button_1 and C on button_2_1. On release,
        // more than 100 px left of the start types B; otherwise more than 100 px above the start
        // types C; otherwise it types A. Left is tested first, so a flick both left and up counts
        // as left.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared without masking, so pointer events from a second finger,
                // which carry extra index bits, match no case and fall through to the return.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Start point in the key's own coordinates. Every later test in this
                        // gesture measures from here. The threshold of 100 is in raw pixels, so
                        // the physical distance it represents depends on screen density.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        // Highlights the pressed key and relabels it and its neighbours with the
                        // three candidates, so each direction shows the letter it will type.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");

                        // button_2_1 is shown only for the length of this gesture; release and
                        // cancel hide it again.
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Keys not used by this gesture get the colour keyboard_button_concealed.
                        // setBackgroundColor replaces the border drawable, which is why release
                        // sets keyboard_border_normal back on each of these keys.
                        button_3.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Release position, which decides the letter.
                        currentX = event.getX();
                        currentY = event.getY();

                        // Release first puts the keypad back to rest, restoring backgrounds,
                        // labels and hidden buttons, so the letter branches below need not clean
                        // up.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting labels: ABC on key 2, and nothing on button_1 and button_2_1.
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


                        // Worked example: a press at x=180 and a release at x=60 gives 180-100=80,
                        // and 80 > 60, so the letter is B. A release at x=90 fails the left test
                        // (80 > 90 is false) and goes on to the upward test on y.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            // DEL is sent before the letter, so the new letter replaces what the
                            // focused cell holds instead of adding to it. Both key events go to
                            // the activity, which delivers them to the view that has focus,
                            // normally the selected cell.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // A letter key event with META_SHIFT_ON gives the upper-case letter,
                            // matching the capitals in all_answer. The repeat count is 1, and only
                            // the ACTION_DOWN event is sent.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            // Neither threshold was crossed, so the centre letter A is typed.
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    // While the finger is down, the same thresholds pick which candidate to
                    // highlight. Nothing is typed until the finger lifts.
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Moving more than 100 px left lights button_1 (B), moving more than 100
                        // px up lights button_2_1 (C), and otherwise the key itself (A) stays lit.
                        // Exactly one of the three is shown as touched.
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
                    }
                    // ACTION_CANCEL arrives when the gesture is taken away, for example by a
                    // scrolling parent. It restores the keypad exactly as release does. For key 2
                    // it then only logs the direction and types nothing, whereas the cancel
                    // branches of keys 3 to 9 also type the chosen letter.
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

                        // These tests mirror the release tests but lead only to log output.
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

                // Returning true consumes ACTION_DOWN, which keeps the MOVE, UP and CANCEL events
                // of this gesture coming to this key. It also means the Button's own click
                // handling never sees the touch.
                return true;
            }

        });


        // Key 3 (DEF): D in the centre on the key itself, E to the left shown on button_2, F
        // upward shown on button_3_1. Because E borrows button_2's label, release and cancel reset
        // button_2 to ABC as well.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        // The press relabels three buttons: the key itself, its left neighbour
                        // button_2, and the extra button_3_1 above it.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        button_2.setText("E");

                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        // button_2 is left out of the concealed set because it shows E during this
                        // gesture.
                        button_1.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_2 gets its border back in case the move handler lit it for E.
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

                        // Worked example: a press at (150, 200) and a release at (140, 60). x
                        // moved only 10 px left, so the left test fails. Then 200-100=100, and 100
                        // > 60, so the upward test passes and F is typed.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Highlighting follows the finger: left lights button_2 (E), up lights
                        // button_3_1 (F), and otherwise key 3 itself (D).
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
                    }
                    // Cancel repeats the release steps, including typing the letter chosen by the
                    // last position, so a cancelled flick still enters a letter.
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

                        // Same three-way choice as on release, using the position carried by the
                        // cancel event.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                // Consumes the whole gesture, as key 2 does.
                return true;
            }

        });


        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");

                        // Shown after its text is set, so it never appears with an old label.
                        button_4_1.setVisibility(View.VISIBLE);

                        button_2.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Moving left lights button_4_1 (H), moving up lights button_1 (I), and
                        // otherwise key 4 (G) is lit.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                // Consumes the gesture so the later events stay with key 4.
                return true;
            }

        });


        // Key 5 (JKL) has no extra button. J is in the centre, K to the left on button_4 and L
        // upward on button_2, so release and cancel must restore GHI and ABC on those borrowed
        // keys.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // Only button_2 and button_4 keep their normal look, because they carry L
                        // and K during the press.
                        button_1.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Borders on the two borrowed keys are reset, since the move handler may
                        // have lit either one.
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

                        // Worked example: a press at (100, 220) and a release at (100, 100). The
                        // left test fails, 220-100=120, and 120 > 100, so L is typed. A release at
                        // y=130 gives 120 > 130 false, and J is typed.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Moving left lights button_4 (K), moving up lights button_2 (L), and
                        // otherwise key 5 (J) is lit.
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
                    // Cancel restores JKL, GHI and ABC and types J, K or L from the last position,
                    // just as release does.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                return true;
            }

        });


        // Key 6 (MNO): M in the centre, N to the left on button_5, O upward on button_3. Those two
        // keys get JKL and DEF back when the finger lifts or the gesture is cancelled.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        // button_3 and button_5 stay unconcealed because they show O and N.
                        button_1.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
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

                        // Worked example: a press at x=120 and a release at x=30 moves 90 px left,
                        // which is not more than 100, since 120-100=20 and 20 > 30 is false. With
                        // y unchanged, the result is M, not N.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Moving left lights button_5 (N), moving up lights button_3 (O), and
                        // otherwise key 6 (M) is lit.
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
                    // Cancel restores MNO, JKL and DEF, then types M, N or O from the last
                    // position.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                return true;
            }

        });


        // Key 7 (PQRS) uses four directions: P in the centre, Q left on button_7_1, R upward on
        // button_4, and S right on button_8. On release the right test runs first, then left, then
        // up.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        // button_8 shows S here, so release must restore TUV on it as well as GHI
                        // on button_4.
                        button_8.setText("S");

                        // button_7_1 carries Q only during the press and is hidden again on
                        // release and cancel.
                        button_7_1.setVisibility(View.VISIBLE);

                        // button_4 and button_8 are left out of the concealed set because they
                        // show R and S.
                        button_1.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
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

                        // Right flick: release more than 100 px right of the start. For example, a
                        // press at x=50 and a release at x=170 gives 50+100=150, and 150 < 170, so
                        // S is typed.
                        if (firstTouchX + 100 < currentX) {
                            // right
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            // Left flick types Q. It is reached only when the right test failed,
                            // so a release cannot count as both left and right.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            // Up flick types R. It is checked only after both horizontal tests
                            // fail, so a flick that also moves more than 100 px sideways is
                            // counted as horizontal.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // While moving, right lights button_8 (S), left lights button_7_1 (Q), up
                        // lights button_4 (R), and otherwise key 7 (P) is lit, so exactly one of
                        // the four is shown as touched.
                        if (firstTouchX + 100 < currentX_moving) {
                            // right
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
                    // Cancel restores PQRS, GHI and TUV, hides button_7_1 and types P, Q, R or S
                    // by the same four-way test.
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

                        // Same order as on release: right, then left, then up.
                        if (firstTouchX + 100 < currentX) {
                            // right
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                return true;
            }

        });


        // Key 8 (TUV): T in the centre, U to the left on button_7, V upward on button_5. There is
        // no right flick on this key, so a movement to the right falls through to the upward test
        // and then to T.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");

                        // button_5 and button_7 stay unconcealed because they show V and U.
                        button_1.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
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

                        // Worked example: a press at (160, 150) and a release at (40, 150) gives
                        // 160-100=60, and 60 > 40, so U is typed.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Moving left lights button_7 (U), moving up lights button_5 (V), and
                        // otherwise key 8 (T) is lit.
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
                    // Cancel restores TUV, PQRS and JKL and types T, U or V from the last
                    // position.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                return true;
            }

        });


        // Key 9 (WXYZ): W in the centre, X to the left on button_8, Y upward on button_6, and Z to
        // the right on button_9_1, which at rest reads DELETE.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        Log.d("first", String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY)));

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1 is relabelled Z but its visibility is not changed on press.
                        // The gesture belongs to key 9, so button_9_1's own delete listener does
                        // not receive these events.
                        button_9_1.setText("Z");

                        // button_6 and button_8 stay unconcealed because they show Y and X.
                        button_1.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(
                                getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resets button_9_1's border in case the move handler lit it for Z.
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Puts the DELETE label back on button_9_1 after it has shown Z.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Worked example: a press at x=60 and a release at x=200 gives 60+100=160,
                        // and 160 < 200, so Z is typed. The right test runs before the left one,
                        // as on key 7.
                        if (firstTouchX + 100 < currentX) {
                            // right
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // While moving, right lights button_9_1 (Z), left lights button_8 (X), up
                        // lights button_6 (Y), and otherwise key 9 (W) is lit.
                        if (firstTouchX + 100 < currentX_moving) {
                            // right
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
                    }
                    // Cancel restores WXYZ, TUV, MNO and DELETE and types W, X, Y or Z from the
                    // last position.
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
                        button_9_1.setText("DELETE");

                        // Cancel also sets button_9_1 visible, which release does not do.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX + 100 < currentX) {
                            // right
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    }
                }
                return true;
            }

        });


        // Separate delete key. On release it sends a single DEL to the focused view, removing a
        // character from the selected cell; the press itself only logs.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down and up actions are handled; move and cancel pass straight through
                // to the return.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // Unlike the letter keys, only DEL is sent here, so the cell is left empty
                    // rather than refilled.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the Button's own touch handling in place. A Button
                // handles the down event itself, so the up event of the same touch still reaches
                // this listener.
                return false;

            }
        });

        // The framework attaches this root to the container, since it was inflated with
        // attachToRoot false.
        return view;
    }


    /**
     * Reloads the back sound on every resume, before calling super. The id is stored in
     * soundId_back, which the back button's listener reads when pressed.
     */
    @Override
    public void onResume() {
        // Uses the application context rather than the activity to load the sound.
        soundId_back = Music_Assets.loadSound(
                getActivity().getApplicationContext(),
                R.raw.back);

        super.onResume();
    }


    /**
     * Saves the board and the progress figure every time the fragment pauses. That includes
     * leaving through the back button, since replacing the fragment pauses it.
     */
    @Override
    public void onPause() {
        // super.onPause runs first; the save that follows still uses the views and the activity
        // captured in onCreateView.
        super.onPause();

        // Builds the 41-character save string in list_all_editText order, the same order
        // onCreateView uses to restore it.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list_all_editText.size(); i++) {
            // An empty cell becomes "0", keeping each cell at a fixed position in the string. For
            // example, a blank cell 2 between F and S gives "F0S…".
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                // Appends the cell's whole text. The one-character-per-cell layout that
                // onCreateView relies on holds only while each non-empty cell contains exactly one
                // letter.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();

        try {
            // MODE_PRIVATE replaces the file's content on each pause, so the file holds only the
            // most recent board. The file name matches the one onCreate reads.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                    activity.openFileOutput("lesson_23_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            // Closing flushes the buffered writer, so the string reaches the file before the
            // method moves on.
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Progress text as it stands at pause time. It decides what is stored for this lesson.
        String percentage_text = percentage_textView.getText().toString();
        // A cleared lesson is stored as "100", so the stored value is numeric text in both
        // branches.
        if (percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key is the lesson number as text, "23". commit writes the preferences
            // synchronously before onPause continues.
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();

        } else {
            // Strips the percent sign. For "45%", indexOf gives 2 and substring(0, 2) gives "45".
            // A text with no '%' gives -1, and substring(0, -1) throws
            // StringIndexOutOfBoundsException, so the progress line has to read either CLEARED or
            // a number followed by '%'.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stores the number without its sign, for example "45", under the same key and
            // preference file as the cleared case. The next save overwrites it.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            // Logs the figure that was just stored, under the tag "rate".
            Log.d("rate", percentage_number);
        }
    }


}

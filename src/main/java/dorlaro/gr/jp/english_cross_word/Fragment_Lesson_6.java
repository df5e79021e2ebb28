/*
 * Runs one crossword lesson: a grid of 24 one-letter cells, a clue label and a flick keyboard that
 * types into whichever cell holds focus. onCreate reads the letters saved on the last visit.
 * onCreateView wires listeners onto the cells, puts the saved letters back and attaches the
 * keyboard. onPause writes the letters and the shown completion rate out again. The cell list, the
 * answer array and the save string share one index order, so cell i+1, all_answer[i] and character
 * i of the saved text describe one square.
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
 * Lifecycle order matters here. onCreate fills all_enteredText_before before onCreateView's
 * restore loop reads it. onCreateView sets list_all_editText, activity and percentage_textView,
 * which onPause later reads. onResume loads the back sound that the back button plays. onPause
 * therefore assumes onCreateView has already run for this instance, because it dereferences all
 * three of those fields without checking them.
 */
public class Fragment_Lesson_6 extends Fragment {
    /**
     * Root of the inflated layout. All cell and key lookups run against it, and every Check_Answer
     * watcher receives it as its last constructor argument.
     */
    private View view;
    /**
     * Completion label that the answer helpers receive and that onPause reads back. onPause
     * expects its text to be either "CLEARED" or a number followed by a percent sign, such as
     * "75%". That format is therefore a contract between those helpers and onPause.
     */
    private TextView percentage_textView;
    /**
     * All 24 cells in grid numbering: index 0 is editText1 and index 23 is editText24. The answer
     * array, the restore loop and the string onPause writes all use this same order. Reordering
     * the list would move every saved letter and every expected answer onto a different cell.
     */
    private  ArrayList<EditText> list_all_editText;
    /**
     * before holds the text read in onCreate and now holds the text built in onPause. Both use one
     * character per cell in list order, with '0' marking an empty cell. For example, a grid with
     * only the first two cells filled as P and A saves as "PA" followed by twenty-two '0'
     * characters.
     */
    private  String all_enteredText_before,  all_enteredText_now;
    /**
     * Host activity, cached in onCreateView. onPause opens the save file through it, and every
     * cell listener, focus helper and answer helper receives it.
     */
    private Activity activity;
    /**
     * Key under which onPause stores this lesson's rate in the shared preferences, written as the
     * string "6". The save file name is spelled out separately in onCreate and onPause, so
     * changing this value does not move the saved letters.
     */
    private int lesson_num = 6;
    /**
     * Sound id returned by the load call in onResume and passed to playSound by the back button.
     * It is reloaded on every resume, so the button uses whichever id was stored last.
     */
    private  int  soundId_back;
    private GridLayout mainGridLayout;
    /**
     * Touch coordinates shared by every keyboard key listener. firstTouch is written on
     * ACTION_DOWN. current is written on release or cancel and current_moving on each move, and
     * both are compared against the start with a 100-pixel margin. MotionEvent.getX and getY are
     * relative to the touched key, so these values go negative once the finger slides past the
     * key's left or top edge.
     */
    private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving;

    /**
     * Builds the fragment with an empty argument Bundle. onCreate tests getArguments but reads
     * nothing from it, so no per-instance setup arrives through this path.
     */
    public static Fragment_Lesson_6 newInstance() {
        Fragment_Lesson_6 fragment_lesson_6 = new Fragment_Lesson_6();
        Bundle args = new Bundle();

        fragment_lesson_6.setArguments(args);
        return fragment_lesson_6;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, for example after a
     * configuration change. Setup must therefore come from the argument Bundle or the lifecycle
     * methods rather than from constructor parameters.
     */
    public Fragment_Lesson_6() {
        // Required empty public constructor
    }

    /**
     * Reads the letters that onPause saved from the app's private file storage before the view
     * exists. onCreateView can then put them back after its listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Collects the file's lines. It stays empty when the file cannot be opened, and that empty
        // result is how a first visit is told apart from a return.
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        try {
            // On the first visit the file does not exist yet, so openFileInput throws
            // FileNotFoundException. The first catch prints it and sb stays empty.
            reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_6_entered_answer.dat")));
            // readLine strips line endings, and the lines are joined with nothing between them.
            // onPause writes the whole grid without a newline, so a file it produced reads back as
            // that one line unchanged.
            while (reader.ready()) {
                sb.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            // A missing file only prints a stack trace. Nothing is rethrown, and the empty-buffer
            // branch below takes over.
            e.printStackTrace();
        } catch (IOException e) {
            // A read error after some lines were appended leaves sb holding only those lines. The
            // restore loop then reads whatever characters arrived.
            e.printStackTrace();
        }

        // An empty read is turned into an empty string rather than left null, because onCreateView
        // calls length() on all_enteredText_before. A length of zero there skips the restore loop
        // entirely.
        if(sb.toString().length()!=0){
            Log.d("test", "2nd");
            all_enteredText_before = sb.toString();
        }
        else {
            Log.d("test", "1st");
            all_enteredText_before="";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // 画面が表示されるタイミングで呼ばれる
        view =  inflater.inflate(R.layout.fragment_lesson_6, container, false);
        // Looks up the 24 cells by id. The number in each id is the cell number used by every
        // list, answer index and save position below: editTextN sits at index N-1.
        EditText editText1 =(EditText)view.findViewById(R.id.editText1);
        EditText editText2 =(EditText)view.findViewById(R.id.editText2);
        EditText editText3 =(EditText)view.findViewById(R.id.editText3);
        EditText editText4 =(EditText)view.findViewById(R.id.editText4);
        EditText editText5 =(EditText)view.findViewById(R.id.editText5);
        EditText editText6 =(EditText)view.findViewById(R.id.editText6);
        EditText editText7 =(EditText)view.findViewById(R.id.editText7);
        EditText editText8 =(EditText)view.findViewById(R.id.editText8);
        EditText editText9 =(EditText)view.findViewById(R.id.editText9);
        EditText editText10 =(EditText)view.findViewById(R.id.editText10);
        EditText editText11 =(EditText)view.findViewById(R.id.editText11);
        EditText editText12 =(EditText)view.findViewById(R.id.editText12);
        EditText editText13 =(EditText)view.findViewById(R.id.editText13);
        EditText editText14 =(EditText)view.findViewById(R.id.editText14);
        EditText editText15 =(EditText)view.findViewById(R.id.editText15);
        EditText editText16 =(EditText)view.findViewById(R.id.editText16);
        EditText editText17 =(EditText)view.findViewById(R.id.editText17);
        EditText editText18 =(EditText)view.findViewById(R.id.editText18);
        EditText editText19 =(EditText)view.findViewById(R.id.editText19);
        EditText editText20 =(EditText)view.findViewById(R.id.editText20);
        EditText editText21 =(EditText)view.findViewById(R.id.editText21);
        EditText editText22 =(EditText)view.findViewById(R.id.editText22);
        EditText editText23 =(EditText)view.findViewById(R.id.editText23);
        EditText editText24 =(EditText)view.findViewById(R.id.editText24);


        // softkeyboard無効化
        editText1.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL set on every cell, letters reach the cells only through the key events
        // that the flick keyboard below dispatches to the focused view.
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

        // One clue label is shared by all cells. Every focus listener and click listener below
        // receives it, together with the clue string or strings for that cell's words.
        TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        // The same label is read in onPause to store the completion rate. It is also handed to the
        // load-time check and to every Check_Answer, so all of them work on one view.
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);

        // 戻る
        Button back_button = (Button)view.findViewById(R.id.back_button);
        // Plays the back sound using the id loaded in onResume, then swaps the lesson selection
        // list into the content container.
        back_button.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick( View v) {
                //戻るボタンの音
                Music_Assets.playSound(soundId_back);

                //画面切り替え
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                // replace removes this fragment from fragment_content, which runs its onPause and
                // so saves the grid and the rate. No addToBackStack call is made, so the
                // transaction is not recorded on the back stack.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();

            }
        });

        // Cached here rather than in onCreate. onPause relies on this field to open the save file,
        // and all helper objects built below receive it.
        activity = getActivity();

        // 全EditTextの管理をArrayListで行う
        list_all_editText = new ArrayList<>();
        // Added in cell order, so index i holds editText(i+1). The restore loop, onPause and the
        // answer helpers all index this list by that rule.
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

        // Expected letter for each cell, indexed like list_all_editText. Groups of indices give
        // the grid's words. Indices 0 to 4 spell P, A, R, T, Y for cells 1 to 5. Indices 0, 5, 7,
        // 12, 15 and 20 spell P, A, R, E, N, T for the column of cells 1, 6, 8, 13, 16 and 21.
        // Letters are uppercase, matching the shifted key events the keyboard sends.
        String all_answer[] = new String[24];

        all_answer[0]="P";
        all_answer[1] = "A";
        all_answer[2] = "R";
        all_answer[3] = "T";
        all_answer[4] = "Y";
        all_answer[5] = "A";
        all_answer[6] = "A";
        all_answer[7] = "R";
        all_answer[8] = "A";
        all_answer[9] = "T";
        all_answer[10]= "E";
        all_answer[11] = "L";
        all_answer[12] = "E";
        all_answer[13] = "H";
        all_answer[14] = "E";
        all_answer[15] = "N";
        all_answer[16] = "O";
        all_answer[17] = "O";
        all_answer[18] = "N";
        all_answer[19] = "A";
        all_answer[20] = "T";
        all_answer[21] = "O";
        all_answer[22] = "F";
        all_answer[23] = "F";

        // check runs once here, before the restore loop puts the saved letters back, so it sees
        // the cells before any saved letter is restored. Letters restored later reach the per-cell
        // Check_Answer watchers through setText instead.
        Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        checkanswer_afterLoad.check();

        // editText1~4のヒントテキスト
        String hintmessage1 = getResources().getString(R.string.hint_6_1);
        String hintmessage2 = getResources().getString(R.string.hint_6_2);

        // editText3のヒントテキスト
        String hintmessage3 = getResources().getString(R.string.hint_6_3);

        // editText8,9のヒントテキスト
        String hintmessage4 = getResources().getString(R.string.hint_6_4);

        // editText12,14,15のヒントテキスト
        String hintmessage5 = getResources().getString(R.string.hint_6_5);
        String hintmessage6 = getResources().getString(R.string.hint_6_6);

        // editText16,17のヒントテキスト
        String hintmessage7 = getResources().getString(R.string.hint_6_7);

        // editText19,22のヒントテキスト
        String hintmessage8 = getResources().getString(R.string.hint_6_8);

        // editText23のヒントテキスト
        String hintmessage9 = getResources().getString(R.string.hint_6_9);

        // Cells of the long column through cell 1, for hint 1, listed starting from cell 1 itself.
        // Every list below follows the same pattern. It begins at the cell it is built for,
        // continues through the rest of that word and wraps back to the word's first cell. For
        // example, cell 13's list runs 13, 16, 21, 1, 6, 8.
        List<EditText> list_first1 = new ArrayList<>();
        list_first1.add(editText1);
        list_first1.add(editText6);
        list_first1.add(editText8);
        list_first1.add(editText13);
        list_first1.add(editText16);
        list_first1.add(editText21);

        // Second word through cell 1: the row of cells 1 to 5, for hint 2. Cells where two words
        // cross get a second list like this and a second clue string.
        List<EditText> list_second1 = new ArrayList<>();
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        list_second1.add(editText4);
        list_second1.add(editText5);

        // Crossing cells get the seven-argument focus listener with both lists and both clues.
        // Single-word cells get the five-argument form. The trailing {} makes each one an
        // anonymous subclass with no overrides, so it behaves exactly as the named class. Nine
        // cells cross: 1, 3, 8, 10, 15, 16, 19, 22 and 24.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_second1,list_all_editText,hint_textView,hintmessage1,hintmessage2,activity) {});

        // Only the nine crossing cells also get a click listener. It takes the same two lists and
        // clues as that cell's focus listener, but not the full cell list.
        editText1.setOnClickListener(new customClickListener(list_first1,list_second1,hint_textView,hintmessage1,hintmessage2,activity){});

        // Row of cells 1 to 5 as seen from cell 2: it starts at 2, runs to 5 and wraps round to 1.
        List<EditText> list_first2 = new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText5);
        list_first2.add(editText1);

        // Single-word cell: one word list, the full cell list, the shared label and hint 2.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity) {});

        // Column of cells 3, 7 and 10, with answers R, A, T at indices 2, 6 and 9, for hint 3.
        // Cell 3 also lies in the top row.
        List<EditText> list_first3 = new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText7);
        list_first3.add(editText10);

        // Top row as seen from cell 3: 3, 4 and 5, then wrapping to 1 and 2.
        List<EditText> list_second3 = new ArrayList<>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText5);
        list_second3.add(editText1);
        list_second3.add(editText2);

        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText,hint_textView,hintmessage3,hintmessage2,activity) {});

        // The clue order matches cell 3's focus listener: hint 3 for the column first, then hint 2
        // for the row.
        editText3.setOnClickListener(new customClickListener(list_first3,list_second3,hint_textView,hintmessage3,hintmessage2,activity){});

        // Column 3-7-10 as seen from cell 7, wrapping from 10 back to 3.
        List<EditText> list_first7 = new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText10);
        list_first7.add(editText3);

        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage3,activity) {});

        // Top row as seen from cell 4: 4, 5, 1, 2, 3.
        List<EditText> list_first4 = new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);

        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage2,activity) {});

        // Top row as seen from its last cell 5, which wraps at once to 1.
        List<EditText> list_first5 = new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText1);
        list_first5.add(editText2);
        list_first5.add(editText3);
        list_first5.add(editText4);

        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_all_editText,hint_textView,hintmessage2,activity) {});

        // Long column as seen from cell 6, ending with cell 1 after wrapping from 21.
        List<EditText> list_first6 = new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText8);
        list_first6.add(editText13);
        list_first6.add(editText16);
        list_first6.add(editText21);
        list_first6.add(editText1);

        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage1,activity) {});

        // Long column as seen from cell 8, whose answer R sits at index 7.
        List<EditText> list_first8 = new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText16);
        list_first8.add(editText21);
        list_first8.add(editText1);
        list_first8.add(editText6);

        // Row of cells 8 to 11, with answers R, A, T, E at indices 7 to 10, for hint 4. Cell 8 is
        // where this row meets the long column.
        List<EditText> list_second8 = new ArrayList<>();
        list_second8.add(editText8);
        list_second8.add(editText9);
        list_second8.add(editText10);
        list_second8.add(editText11);

        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_second8,list_all_editText,hint_textView,hintmessage1,hintmessage4,activity) {});

        editText8.setOnClickListener(new customClickListener(list_first8,list_second8,hint_textView,hintmessage1,hintmessage4,activity){});

        // Row 8 to 11 as seen from cell 9: 9, 10, 11, then 8.
        List<EditText> list_first9 = new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText10);
        list_first9.add(editText11);
        list_first9.add(editText8);

        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage4,activity) {});

        // Column 3-7-10 as seen from cell 10. Cell 10 ends that column and also sits in row 8 to
        // 11, so its answer T at index 9 serves both words.
        List<EditText> list_first10 = new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText3);
        list_first10.add(editText7);

        // Row 8 to 11 as seen from cell 10: 10 and 11, then wrapping to 8 and 9.
        List<EditText> list_second10 = new ArrayList<>();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText8);
        list_second10.add(editText9);

        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10,list_all_editText,hint_textView,hintmessage3,hintmessage4,activity) {});

        editText10.setOnClickListener(new customClickListener(list_first10,list_second10,hint_textView,hintmessage3,hintmessage4,activity){});

        // Row 8 to 11 as seen from its last cell, wrapping to 8, 9 and 10.
        List<EditText> list_first11 = new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText8);
        list_first11.add(editText9);
        list_first11.add(editText10);

        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage4,activity) {});

        // Long column as seen from cell 13: 13, 16, 21, then wrapping to 1, 6 and 8.
        List<EditText> list_first13 = new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText16);
        list_first13.add(editText21);
        list_first13.add(editText1);
        list_first13.add(editText6);
        list_first13.add(editText8);

        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage1,activity) {});

        // Long column as seen from cell 16, which also starts the row of cells 16 to 19.
        List<EditText> list_first16 = new ArrayList<>();
        list_first16.add(editText16);
        list_first16.add(editText21);
        list_first16.add(editText1);
        list_first16.add(editText6);
        list_first16.add(editText8);
        list_first16.add(editText13);

        // Row of cells 16 to 19, with answers N, O, O, N at indices 15 to 18, for hint 7. Cell
        // 16's N is shared with the long column.
        List<EditText> list_second16 = new ArrayList<>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText19);

        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage1,hintmessage7,activity) {});

        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage1,hintmessage7,activity){});

        // Row 16 to 19 as seen from cell 17, wrapping back to 16.
        List<EditText> list_first17 = new ArrayList<>();
        list_first17.add(editText17);
        list_first17.add(editText18);
        list_first17.add(editText19);
        list_first17.add(editText16);

        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_all_editText,hint_textView,hintmessage7,activity) {});

        // Row 16 to 19 as seen from cell 18, wrapping to 16 and 17.
        List<EditText> list_first18 = new ArrayList<>();
        list_first18.add(editText18);
        list_first18.add(editText19);
        list_first18.add(editText16);
        list_first18.add(editText17);

        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_all_editText,hint_textView,hintmessage7,activity) {});

        // Two-cell column of cells 19 and 22, with answers N and O at indices 18 and 21, for hint
        // 8. Cell 19 also ends row 16 to 19.
        List<EditText> list_first19 = new ArrayList<>();
        list_first19.add(editText19);
        list_first19.add(editText22);

        // Row 16 to 19 as seen from cell 19, wrapping back to 16, 17 and 18. For cell 19 the first
        // list and first clue belong to the column and the second pair to the row.
        List<EditText> list_second19 = new ArrayList<>();
        list_second19.add(editText19);
        list_second19.add(editText16);
        list_second19.add(editText17);
        list_second19.add(editText18);

        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_second19,list_all_editText,hint_textView,hintmessage8,hintmessage7,activity) {});

        editText19.setOnClickListener(new customClickListener(list_first19,list_second19,hint_textView,hintmessage8,hintmessage7,activity){});

        // Long column as seen from its last cell 21, wrapping to 1, 6, 8, 13 and 16.
        List<EditText> list_first21 = new ArrayList<>();
        list_first21.add(editText21);
        list_first21.add(editText1);
        list_first21.add(editText6);
        list_first21.add(editText8);
        list_first21.add(editText13);
        list_first21.add(editText16);

        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_all_editText,hint_textView,hintmessage1,activity) {});

        // Column of cells 12, 15, 20 and 24, with answers L, E, A, F at indices 11, 14, 19 and 23,
        // for hint 5.
        List<EditText> list_first12 = new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText15);
        list_first12.add(editText20);
        list_first12.add(editText24);

        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText,hint_textView,hintmessage5,activity) {});

        // Two-cell row of cells 14 and 15, with answers H and E at indices 13 and 14, for hint 6.
        List<EditText> list_first14 = new ArrayList<>();
        list_first14.add(editText14);
        list_first14.add(editText15);

        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_all_editText,hint_textView,hintmessage6,activity) {});

        // Column 12-15-20-24 as seen from cell 15, wrapping back to 12.
        List<EditText> list_first15 = new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText20);
        list_first15.add(editText24);
        list_first15.add(editText12);

        // Row 14-15 as seen from cell 15. Cell 15's E is shared by the column and this row.
        List<EditText> list_second15 = new ArrayList<>();
        list_second15.add(editText15);
        list_second15.add(editText14);

        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage5,hintmessage6,activity) {});

        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage5,hintmessage6,activity){});

        // Column 12-15-20-24 as seen from cell 20.
        List<EditText> list_first20 = new ArrayList<>();
        list_first20.add(editText20);
        list_first20.add(editText24);
        list_first20.add(editText12);
        list_first20.add(editText15);

        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_all_editText,hint_textView,hintmessage5,activity) {});

        // Column 19-22 as seen from its lower cell 22.
        List<EditText> list_first22 = new ArrayList<>();
        list_first22.add(editText22);
        list_first22.add(editText19);

        // Row of cells 22 to 24, with answers O, F, F at indices 21 to 23, for hint 9.
        List<EditText> list_second22 = new ArrayList<>();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText24);

        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage8,hintmessage9,activity) {});

        editText22.setOnClickListener(new customClickListener(list_first22,list_second22,hint_textView,hintmessage8,hintmessage9,activity){});

        // Row 22 to 24 as seen from cell 23, wrapping back to 22.
        List<EditText> list_first23 = new ArrayList<>();
        list_first23.add(editText23);
        list_first23.add(editText24);
        list_first23.add(editText22);

        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText,hint_textView,hintmessage9,activity) {});

        // Column 12-15-20-24 as seen from its last cell 24.
        List<EditText> list_first24 = new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText12);
        list_first24.add(editText15);
        list_first24.add(editText20);

        // Row 22 to 24 as seen from cell 24. Cell 24's F ends both the column and this row.
        List<EditText> list_second24 = new ArrayList<>();
        list_second24.add(editText24);
        list_second24.add(editText22);
        list_second24.add(editText23);

        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_second24,list_all_editText,hint_textView,hintmessage5,hintmessage9,activity) {});

        editText24.setOnClickListener(new customClickListener(list_first24,list_second24,hint_textView,hintmessage5,hintmessage9,activity){});

        // 24個全てのEditTextにTextChangedListenerを追加
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView,activity,view){});

        // 24個のうち受け側のいくつかのEditTextのTextChangedListenerは次のfocusを移す
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,editText6,activity){});
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,editText7,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText8,activity){});
        // Argument order differs between crossing cells. Cells 1, 3 and 16 pass the row neighbour
        // before the column neighbour, while cell 8 passes the column neighbour 13 before the row
        // neighbour 9.
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText13,editText9,activity){});
        // Cells 12 and 14 both lead to cell 15, one from the column and one from the row. Cell 15
        // itself leads on down the column to 20.
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText15,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText16,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText15,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText10,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText20,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText24,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText10,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText17,editText21,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText18,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText19,activity){});
        // Cell 19 leads down its two-cell column to 22 rather than along a row, and 22 then leads
        // along its row to 23, which leads to 24.
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText22,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity){});

        //前回保存した入力内容を読み込む
        if (all_enteredText_before.length() != 0) {
            for (int i = 0; i < list_all_editText.size(); i++) {
                // '0' is the empty-cell marker that onPause writes. The keyboard sends only letter
                // and delete keys, so a real cell never holds that digit.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // Both branches run after the watchers above are attached, so every setText
                    // here goes through them, including a cell set to an empty string.
                    list_all_editText.get(i).setText("");
                    // Both branches paint the cell white and drop its focus, so after loading no
                    // cell is left focused by the restore. Only the text differs between the two
                    // branches.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // A saved letter such as 'A' at position 5 is put back into editText6.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        //動的キーボードの設定

        final Button button_1 = (Button)view.findViewById(R.id.button1);
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);
        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

        // Key 2: a tap enters A, a flick left enters B and a flick up enters C. During the gesture
        // B is shown on button_1 and C on button_2_1.
        button_2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction is compared without masking. Multi-pointer actions, such as a second
                // finger going down, therefore match none of the cases and fall straight through
                // to the final return.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
                        // Gives the touched key its pressed look, then spreads its letters out.
                        // button_2_1 is made visible for this gesture, and release or cancel hides
                        // it again.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Keys that take no part in this gesture get the flat concealed colour.
                        // Release and cancel give them their normal drawable back.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_UP:
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Left is tested before up, and each needs a move of more than 100 pixels.
                        // With start (150, 200) and release (30, 180), 150 - 100 = 50 > 30, so B.
                        // With release (140, 80), 50 > 140 fails and 200 - 100 = 100 > 80, so C. A
                        // move far enough both left and up counts as left. Exactly 100 pixels is
                        // not enough: start x 150 and release x 50 gives 50 > 50, which is false.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // The delete goes first, to whichever view has focus, and removes the
                            // character before that cell's cursor. With the cursor after a cell's
                            // one letter, the old letter is replaced rather than joined by a
                            // second one; a cell holding A becomes B after a left flick. On an
                            // empty cell the delete removes nothing.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The same down and event time, a repeat count of 1 and META_SHIFT_ON
                            // make the letter key produce an uppercase character, which matches
                            // the uppercase answer array.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // With no move past the margin in any tested direction, the key's own
                            // letter A is entered.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Move highlights the slot the finger currently points at. It uses the same
                    // tests, in the same order, as the release branch, so the lit slot is the one
                    // that release will choose if the finger stays where it is.
                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_1, which shows B, and resets the other two slots, so
                        // only one of the three shows the pressed look at a time.
                        if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel on key 2 restores the same labels and backgrounds as a release and
                    // logs the direction, but it dispatches no key event, so no letter is entered.
                    // Keys 3 to 9 differ: their cancel branches send the delete and the letter
                    // just as a release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                        }
                        else
                        {
                            Log.d("test","中央");
                        }


                }

                // Returning true consumes each event, so the Button's own touch handling, pressed
                // state and click, does not run. This listener also keeps receiving the move and
                // up events of the gesture.
                return true;


            }
        });

        // Key 3: a tap enters D, a flick left enters E (shown on button_2) and a flick up enters F
        // (shown on button_3_1).
        button_3.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);

                        // button_2 normally reads ABC. It is borrowed here to show E and gets its
                        // ABC label back on release or cancel.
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
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores the borrowed button_2 label as well as key 3's own label.
                        // Leaving it out would keep E showing on key 2 after the gesture.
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


                        // Same left-then-up test with the 100-pixel margin as key 2, mapping to E,
                        // F or, with no flick, D.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_2, where E is shown. Up lights button_3_1, where F is
                        // shown. Otherwise key 3 itself is lit.
                        if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel resets the keyboard and still enters the letter for the last point,
                    // so a cancelled gesture on key 3 types exactly as a release would.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Same three-way choice as the release branch, so cancel and release give
                        // the same letter for the same final point.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Key 4: a tap enters G, a flick left enters H (shown on button_4_1) and a flick up enters
        // I (shown on button_1).
        button_4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        // Both labels are set before button_4_1 is made visible. Release and
                        // cancel blank and hide it again.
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
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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


                        // Left gives H and up gives I, tested in that order with the 100-pixel
                        // margin. For example, start y 180 and release y 60 with no sideways move
                        // gives 80 > 60, so I.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel runs the same reset as a release and then enters the letter for the
                    // final point.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Key 5 has no extra slot. A tap enters J, a flick left enters K (on button_4) and a flick
        // up enters L (on button_2). Those two keys keep their normal background on ACTION_DOWN
        // because they show the flick letters.
        button_5.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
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

                    case MotionEvent.ACTION_UP:
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Gives the borrowed keys back their labels GHI and ABC. Leaving one out
                        // would keep K or L showing on that key.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left is tested first, then up. For example, start x 120 and release x 10
                        // gives 20 > 10, so K.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The move highlight follows the same order: button_4 for K, button_2 for
                        // L, otherwise key 5 itself.
                        if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel resets backgrounds and labels and then enters the letter for the last
                    // point, like a release.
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

                        // Same test order and letters as the release branch.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Key 6: a tap enters M, a flick left enters N (on button_5) and a flick up enters O (on
        // button_3). Both borrowed keys get JKL and DEF back afterwards.
        button_6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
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
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Same two-way test as keys 2 to 5: left gives N, up gives O, otherwise M.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left lights button_5, which shows N. Up lights button_3, which shows O.
                        if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel enters a letter as well, after restoring the borrowed labels.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Same left-then-up choice as the release branch.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Key 7 has four choices: a tap enters P, a flick right S (on button_8), a flick left Q
        // (on button_7_1) and a flick up R (on button_4). button_8 and button_4 are borrowed and
        // get TUV and GHI back on release or cancel.
        button_7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
                        // button_8 and button_4 are left out of the concealed colouring because
                        // they show S and R during the gesture.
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
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Right is tested first, then left, then up. With start (100, 150) and
                        // release (220, 40), 200 < 220, so S, even though the finger also moved
                        // far up. With release (90, 30), 200 < 90 and 0 > 90 both fail, then 50 >
                        // 30, so R.
                        if(firstTouchX + 100  <  currentX )
                        {
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchX - 100 > currentX)
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // The move highlight follows the same right, left, up order: button_8 for
                        // S, button_7_1 for Q, button_4 for R, otherwise key 7.
                        if(firstTouchX + 100  <  currentX_moving )
                        {
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    // Cancel repeats the release reset and then enters the letter for the final
                    // point.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Same right, left, up order as the release branch.
                        if(firstTouchX + 100  <  currentX )
                        {
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchX - 100 > currentX)
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Key 8: a tap enters T, a flick left enters U (on button_7) and a flick up enters V (on
        // button_5). Those two keys get PQRS and JKL back afterwards.
        button_8.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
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
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Two-way test: left gives U, then up gives V, otherwise T.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // button_7 is lit for U and button_5 for V. Otherwise key 8 itself is lit.
                        if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel also types the letter for the final point.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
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

                        // Same left-then-up choice as the release branch.
                        if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100 > currentY)
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Key 9 has four choices: a tap enters W, a flick right Z (on button_9_1), a flick left X
        // (on button_8) and a flick up Y (on button_6). Outside this gesture button_9_1 is the
        // delete key.
        button_9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        /*タッチ時
                        タッチし始めたところをデフォルトとする*/
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String first_x_y = String.format(
                                "first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", first_x_y);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // Only the text of button_9_1 changes here; its visibility is not touched
                        // on ACTION_DOWN, so Z shows where DELETE was.
                        button_9_1.setText("Z");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_UP:
                        /*タッチ終了時
                        指を離したところまでの間で手の移動があった場合の処理*/
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 gets its DELETE label back, so the slot matches its own
                        // delete listener again.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Right, then left, then up, each past 100 pixels. With start (60, 120)
                        // and release (200, 110), 160 < 200, so Z. With release (-60, 115), 160 <
                        // -60 fails and -40 > -60 holds, so X.
                        if(firstTouchX + 100  <  currentX )
                        {
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100  > currentY )
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        /*タッチ中
                        どの部分が指定されたかわかるようにするために色を変える*/
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // button_9_1 is lit for Z, button_8 for X, button_6 for Y, otherwise key 9
                        // itself.
                        if(firstTouchX + 100  <  currentX_moving )
                        {
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchX - 100  >  currentX_moving )
                        {
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100  >  currentY_moving )
                        {
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else
                        {
                            Log.d("test","中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // Cancel on key 9 relabels button_9_1 DELETE and keeps it shown, as a release
                    // does. It still sends a letter for the final position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX = event.getX();
                        currentY = event.getY();

                        //全てnormalに戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // The delete key stays visible so cells can still be cleared.
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Same right, left, up order as the release branch.
                        if(firstTouchX + 100  <  currentX )
                        {
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchX - 100  >  currentX )
                        {
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100  > currentY )
                        {
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else
                        {
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));

                        }
                }

                return true;


            }
        });

        // Delete slot: a release sends one delete to the focused view, removing the character
        // before its cursor. A press only logs.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                }

                else if (event.getAction() == MotionEvent.ACTION_UP) {

                    Log.v("OnTouch", "Touch Up");

                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }

                // Returning false leaves each event to the Button's own handling as well, unlike
                // the letter keys. A key-9 flick that ends over this slot does not reach this
                // listener, because a gesture's events go to the view that received its
                // ACTION_DOWN.
                return false;
            }
        });

        // Every listener built above holds references to the cells, keys and label found in this
        // view.
        return view;

    }

    /**
     * Loads the back-button sound each time the fragment resumes and stores the returned id. The
     * back button reads whichever id was stored last. The load runs before super.onResume.
     */
    @Override
    public void onResume() {
        // 戻るボタンの音読み込み
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Saves the grid and the rate on every pause, including when the back button replaces this
        // fragment.
        super.onPause();

        //入力内容を保存
        StringBuffer sb = new StringBuffer();//all_enteredTextの内容を一時的に書き込むところ
        BufferedWriter writer = null;
        // Builds the save text per cell: an empty cell adds '0' and a filled cell adds its whole
        // text. The restore loop reads one character per cell, so the two line up only while each
        // cell holds at most one character. Cells holding P and A with the rest empty give "PA"
        // plus twenty-two '0' characters.
        for (int i = 0; i < list_all_editText.size(); i++) {
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }
            else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=sb.toString();
        try {
            // MODE_PRIVATE replaces any earlier content of the file, so only the latest grid is
            // kept. The file name matches the one onCreate reads.
            writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_6_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //達成率保存
        // CLEAREDのときは、パーセンテージは整数を保存しておく。
        String percentage_text = percentage_textView.getText().toString();
        // "CLEARED" is stored as "100", so every saved rate is a plain number string.
        if(percentage_text.equals("CLEARED")){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously before returning, so the value is stored before onPause
            // ends.
            e.commit();
        }
        else {
            // Takes the text before the first percent sign: "75%" gives index 2 and the string
            // "75". The label must carry a percent sign here, since substring cannot take the
            // index -1 that indexOf returns when the sign is absent.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0,index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stored as a string under the same key as the CLEARED branch, so each pause
            // overwrites the earlier rate for this lesson.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate",percentage_number);
        }

    }

}

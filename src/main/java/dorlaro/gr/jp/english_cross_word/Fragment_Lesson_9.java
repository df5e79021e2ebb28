/*
 * Runs one crossword lesson: 25 single-letter cells, a hint line, a progress label and a keypad of
 * nine swipe keys plus a delete key. onCreate loads the letters saved last time, and onCreateView
 * gives each cell its word lists and hints through helper listener classes, restores those letters
 * and wires the keypad. A key turns the direction of a swipe into a delete key event and then a
 * capital-letter key event, both sent through the activity to the focused cell. onPause saves the
 * cells to the same file and stores the progress label's value under the lesson number in shared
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
 * The answers, word lists and hint strings are locals of onCreateView that the helper listeners
 * receive through their constructors. onPause therefore sees the grid only through
 * list_all_editText and percentage_textView, and both must have been set by a created view before
 * it runs.
 */
public class Fragment_Lesson_9 extends Fragment {
    /**
     * Host activity, set in onCreateView and later used by onPause to open the save file. onPause
     * relies on a view having been created first, because this field is not filled anywhere else
     * in the class.
     */
    private Activity activity;
    /**
     * Read only in onPause, where it becomes the shared-preferences key for this lesson's progress
     * value.
     */
    private int lesson_num=9;
    private GridLayout mainGridLayout;
    private int soundId_back;

    /**
     * Holds all 25 cells in grid order. Index i pairs with all_answer[i] and with character i of
     * the saved string, so adding, removing or reordering cells means changing all three together.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Root of the inflated layout, kept in a field so the same object can be handed to every
     * Check_Answer watcher.
     */
    private View view;
    /**
     * Holds the finger position at ACTION_DOWN, in the touched key's own coordinates. All nine
     * swipe keys write and read these same two fields. Each key's UP, MOVE and CANCEL branches
     * measure against the right point only because every gesture starts with its own ACTION_DOWN,
     * which overwrites them.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Finger position at ACTION_UP or ACTION_CANCEL. It is compared with the down point to choose
     * which letter, if any, is sent.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest ACTION_MOVE position. It only decides which key is highlighted while the finger is
     * still down and never causes a letter to be sent.
     */
    private float currentX_moving;
    private float currentY_moving;

    /**
     * Progress label handed to the answer-checking helpers. onPause parses its text, which it
     * expects to read either CLEARED or a number followed by a percent sign.
     */
    private TextView percentage_textView;
    /**
     * The string onPause builds from the cells, one character each, just before writing it to the
     * save file.
     */
    private String all_enteredText_now;
    /**
     * Saved string read in onCreate, or empty when nothing was read. onCreateView restores the
     * cells from it only when it is non-empty.
     */
    private String all_enteredText_before;

    /**
     * Creates a new instance of this fragment.
     */
    public static Fragment_Lesson_9 newInstance() {
        // The arguments bundle stays empty, and onCreate reads nothing from it, so every instance
        // starts from the saved file alone.
        Fragment_Lesson_9 fragment = new Fragment_Lesson_9();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The framework can re-create the fragment through this no-argument constructor, which is why
     * all setup lives in onCreate and onCreateView instead.
     */
    public Fragment_Lesson_9() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }
        //入力済みの解答を読み込む
        StringBuffer str = new StringBuffer();
        // Loads the saved grid string. onPause writes it to this private file as a single line
        // with one character per cell, in grid order.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput("lesson_9_entered_answer.dat")));
            // readLine drops line breaks, so several lines would be joined into one string. The
            // single line onPause writes comes back unchanged.
            while (reader.ready()) {
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result covers both a missing file and an empty one. Only the non-empty case is
        // restored cell by cell later in onCreateView.
        if(str.toString().length()!=0) {
            Log.d("test", "2nd");
            all_enteredText_before = str.toString();
        }else{
            Log.d("test","1st");
            all_enteredText_before="";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_9, container, false);

        // The 25 cells are found by id in the inflated layout. editText1 to editText25 follow the
        // grid order that the answer array and the saved string both use.
        final EditText editText1=(EditText) view.findViewById(R.id.editText1);
        final EditText editText2=(EditText) view.findViewById(R.id.editText2);
        final EditText editText3=(EditText) view.findViewById(R.id.editText3);
        final EditText editText4=(EditText) view.findViewById(R.id.editText4);
        final EditText editText5=(EditText) view.findViewById(R.id.editText5);
        final EditText editText6=(EditText) view.findViewById(R.id.editText6);
        final EditText editText7=(EditText) view.findViewById(R.id.editText7);
        final EditText editText8=(EditText) view.findViewById(R.id.editText8);
        final EditText editText9=(EditText) view.findViewById(R.id.editText9);
        final EditText editText10=(EditText) view.findViewById(R.id.editText10);
        final EditText editText11=(EditText) view.findViewById(R.id.editText11);
        final EditText editText12=(EditText) view.findViewById(R.id.editText12);
        final EditText editText13=(EditText) view.findViewById(R.id.editText13);
        final EditText editText14=(EditText) view.findViewById(R.id.editText14);
        final EditText editText15=(EditText) view.findViewById(R.id.editText15);
        final EditText editText16=(EditText) view.findViewById(R.id.editText16);
        final EditText editText17=(EditText) view.findViewById(R.id.editText17);
        final EditText editText18=(EditText) view.findViewById(R.id.editText18);
        final EditText editText19=(EditText) view.findViewById(R.id.editText19);
        final EditText editText20=(EditText) view.findViewById(R.id.editText20);
        final EditText editText21=(EditText) view.findViewById(R.id.editText21);
        final EditText editText22=(EditText) view.findViewById(R.id.editText22);
        final EditText editText23=(EditText) view.findViewById(R.id.editText23);
        final EditText editText24=(EditText) view.findViewById(R.id.editText24);
        final EditText editText25=(EditText) view.findViewById(R.id.editText25);

        // TYPE_NULL gives the cells no text input class, so an input method has no text editor to
        // work with. Letters reach the cells only as the key events the keypad dispatches.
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

        // Shared hint line. Every focus and click helper below receives it, together with the hint
        // string of the word or words its cell belongs to.
        final TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);

        //BACK
        Button back_button = (Button)view.findViewById(R.id.back_button);
        // Back leaves the lesson by replacing this fragment in fragment_content with the lesson
        // list. Removing the fragment runs its onPause, and that is where the current letters and
        // progress get saved, so this handler writes nothing itself.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment);
                // commit schedules the replacement rather than running it at once, so the click
                // handler returns before this fragment is paused.
                ft.commit();
            }
        });

        // Stored in a field because onPause opens the save file through it; the helper listeners
        // below receive it too.
        activity = getActivity();
        // Cells are added strictly in number order, so a list index equals the cell number minus
        // one. For example, editText20 lands at index 19, whose answer is R and whose saved
        // character is the twentieth.
        list_all_editText=new ArrayList<>();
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

        // Expected letter for each cell, indexed like list_all_editText. Every entry is a capital
        // letter, which is why the keypad sends each letter with shift held.
        final String[] all_answer=new String[25];
        all_answer[0]="G";
        all_answer[1]="R";
        all_answer[2]="O";
        all_answer[3]="U";
        // Indices 0 to 4 are cells 1 to 5, reading G R O U P. These same five cells make up the
        // list given together with hintmessage1.
        all_answer[4]="P";
        all_answer[5]="W";
        all_answer[6]="U";
        all_answer[7]="H";
        all_answer[8]="D";
        all_answer[9]="E";
        all_answer[10]="B";
        all_answer[11]="T";
        all_answer[12]="O";
        all_answer[13]="U";
        all_answer[14]="R";
        all_answer[15]="I";
        all_answer[16]="U";
        all_answer[17]="U";
        all_answer[18]="T";
        // Index 19 is cell 20, the R shared by the word in cells 8, 13, 17 and 20 (H O U R) and
        // the word in cells 20 to 25 (R E G R E T).
        all_answer[19]="R";
        all_answer[20]="E";
        all_answer[21]="G";
        all_answer[22]="R";
        all_answer[23]="E";
        all_answer[24]="T";

        // Runs once here, before the saved letters are put back further down, with the same list,
        // answers, progress label and activity that the Check_Answer watchers get.
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

        // Nine hint texts, one per word. A cell on a single word gets one of them, and a cell
        // where two words cross gets two.
        final String hintmessage1=getResources().getString(R.string.hint_9_1);
        final String hintmessage2=getResources().getString(R.string.hint_9_2);
        final String hintmessage3=getResources().getString(R.string.hint_9_3);
        final String hintmessage4=getResources().getString(R.string.hint_9_4);
        final String hintmessage5=getResources().getString(R.string.hint_9_5);
        final String hintmessage6=getResources().getString(R.string.hint_9_6);
        final String hintmessage7=getResources().getString(R.string.hint_9_7);
        final String hintmessage8=getResources().getString(R.string.hint_9_8);
        final String hintmessage9=getResources().getString(R.string.hint_9_9);

        // Each cell gets a list that starts with that cell and then runs through the rest of its
        // word. The helper receives this list with the full cell list, the hint line, the word's
        // hint and the activity. Cell 1 belongs only to the word in cells 1 to 5.
        List<EditText> list_first1=new ArrayList<>();
        list_first1.add(editText1);
        list_first1.add(editText2);
        list_first1.add(editText3);
        list_first1.add(editText4);
        list_first1.add(editText5);
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity){});
        // Same word as cell 1, but rotated to start at cell 2 and wrap round to cell 1. Every list
        // built in this method follows this start-at-self, wrap-around order, so changing a word
        // means rebuilding the list for each of its cells.
        List<EditText> list_first2=new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText5);
        list_first2.add(editText1);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage1,activity){});

        // Cell 3 sits where two words cross, so it gets two lists. The first is the word in cells
        // 3, 6 and 10 (O W E by the answers), and the second is the word in cells 1 to 5, again
        // starting from cell 3.
        List<EditText> list_first3=new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText6);
        list_first3.add(editText10);
        List<EditText> list_second3=new ArrayList<>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText5);
        list_second3.add(editText1);
        list_second3.add(editText2);
        // The two-list constructor takes both lists first, then the full cell list and hint line,
        // and then the two hints in the same order as the lists. Here hintmessage2 goes with
        // list_first3 and hintmessage1 with list_second3, so swapping either pair would mismatch
        // hint and word.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText,hint_textView,hintmessage2,hintmessage1,activity){});
        // Only crossing cells also get a click listener, built from the same two lists and hints
        // but without the full cell list. There are eleven such cells: 3, 5, 9, 10, 11, 12, 13,
        // 15, 20, 22 and 24.
        editText3.setOnClickListener(new customClickListener(list_first3,list_second3,hint_textView,hintmessage2,hintmessage1,activity){});

        // Cell 7 is the middle of the word in cells 5, 7 and 12 (P U T), so its list wraps from
        // cell 12 back to cell 5.
        List<EditText> list_first7=new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText12);
        list_first7.add(editText5);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage3, activity) {});

        // Cell 4 lies only on the first word, so like cells 1 and 2 it gets one list, hintmessage1
        // and no click listener.
        List<EditText> list_first4=new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage1, activity) {});

        // Cell 5 ends the first word and starts the word in cells 5, 7 and 12, so it is a crossing
        // cell. Its first list and hintmessage3 describe the word through 5, 7 and 12, and the
        // second list and hintmessage1 describe the word in cells 1 to 5.
        List<EditText> list_first5=new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText7);
        list_first5.add(editText12);
        List<EditText> list_second5=new ArrayList<>();
        list_second5.add(editText5);
        list_second5.add(editText1);
        list_second5.add(editText2);
        list_second5.add(editText3);
        list_second5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText,hint_textView,hintmessage3,hintmessage1,activity){});
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5,hint_textView,hintmessage3,hintmessage1,activity){});

        // Cell 6 is the middle of the word in cells 3, 6 and 10, so its list wraps from cell 10
        // back to cell 3 under hintmessage2.
        List<EditText> list_first6=new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText10);
        list_first6.add(editText3);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage2, activity) {});

        // Cell 8 starts the word in cells 8, 13, 17 and 20, whose answers are H O U R. It lies on
        // no other word, so it has a single list and no click listener.
        List<EditText> list_first8=new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText17);
        list_first8.add(editText20);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText, hint_textView, hintmessage4, activity) {});

        // Cell 9 starts two words: cells 9, 15, 18 and 22 with hintmessage5, and cells 9 to 12
        // with hintmessage6. Both words take their first letter, D, from index 8 of the answers.
        List<EditText> list_first9=new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText15);
        list_first9.add(editText18);
        list_first9.add(editText22);
        List<EditText> list_second9=new ArrayList<>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        list_second9.add(editText11);
        list_second9.add(editText12);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_second9,list_all_editText,hint_textView,hintmessage5,hintmessage6,activity){});
        editText9.setOnClickListener(new customClickListener(list_first9,list_second9,hint_textView,hintmessage5,hintmessage6,activity){});

        // Cell 14 is the middle of the three-cell word 13, 14 and 15 (O U R), so its list wraps
        // from cell 15 back to cell 13 under hintmessage8.
        List<EditText> list_first14=new ArrayList<>();
        list_first14.add(editText14);
        list_first14.add(editText15);
        list_first14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage8, activity) {});

        // Cell 18 lies only on the word 9, 15, 18 and 22, so it gets one list wrapping back to
        // cell 9.
        List<EditText> list_first18=new ArrayList<>();
        list_first18.add(editText18);
        list_first18.add(editText22);
        list_first18.add(editText9);
        list_first18.add(editText15);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_all_editText, hint_textView, hintmessage5, activity) {});

        // Cell 19 lies only on the word 11, 16, 19 and 24, with hintmessage7.
        List<EditText> list_first19=new ArrayList<>();
        list_first19.add(editText19);
        list_first19.add(editText24);
        list_first19.add(editText11);
        list_first19.add(editText16);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText, hint_textView, hintmessage7, activity) {});

        // Cell 20 is the crossing traced at index 19 of the answers. Its first list is the word
        // ending there (8, 13, 17, 20 with hintmessage4), and its second is the six-cell word 20
        // to 25 with hintmessage9.
        List<EditText> list_first20=new ArrayList<>();
        list_first20.add(editText20);
        list_first20.add(editText8);
        list_first20.add(editText13);
        list_first20.add(editText17);
        List<EditText> list_second20=new ArrayList<>();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText22);
        list_second20.add(editText23);
        list_second20.add(editText24);
        list_second20.add(editText25);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage4,hintmessage9,activity){});
        editText20.setOnClickListener(new customClickListener(list_first20,list_second20,hint_textView,hintmessage4,hintmessage9,activity){});

        // Cell 21 lies only on the six-cell word, so its list runs 21 to 25 and then wraps to cell
        // 20.
        List<EditText> list_first21=new ArrayList<>();
        list_first21.add(editText21);
        list_first21.add(editText22);
        list_first21.add(editText23);
        list_first21.add(editText24);
        list_first21.add(editText25);
        list_first21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText, hint_textView, hintmessage9, activity) {});

        // Cell 10 crosses the word in cells 3, 6 and 10 and the word in cells 9 to 12. The single
        // E at index 9 has to serve both words.
        List<EditText> list_first10=new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText3);
        list_first10.add(editText6);
        List<EditText> list_second10=new ArrayList<>();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText12);
        list_second10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10,list_all_editText,hint_textView,hintmessage2,hintmessage6,activity){});
        editText10.setOnClickListener(new customClickListener(list_first10,list_second10,hint_textView,hintmessage2,hintmessage6,activity){});

        // Cell 11 holds the B at index 10, which serves the word 11, 16, 19 and 24 under
        // hintmessage7 and the word 9 to 12 under hintmessage6.
        List<EditText> list_first11=new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText16);
        list_first11.add(editText19);
        list_first11.add(editText24);
        List<EditText> list_second11=new ArrayList<>();
        list_second11.add(editText11);
        list_second11.add(editText12);
        list_second11.add(editText9);
        list_second11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_second11,list_all_editText,hint_textView,hintmessage7,hintmessage6,activity){});
        editText11.setOnClickListener(new customClickListener(list_first11,list_second11,hint_textView,hintmessage7,hintmessage6,activity){});

        // Cell 13 crosses the word 8, 13, 17 and 20 and the three-cell word 13 to 15. Its O at
        // index 12 is the second letter of the first word and the first letter of the second.
        List<EditText> list_first13=new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText20);
        list_first13.add(editText8);
        List<EditText> list_second13=new ArrayList<>();
        list_second13.add(editText13);
        list_second13.add(editText14);
        list_second13.add(editText15);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_second13,list_all_editText,hint_textView,hintmessage4,hintmessage8,activity){});
        editText13.setOnClickListener(new customClickListener(list_first13,list_second13,hint_textView,hintmessage4,hintmessage8,activity){});

        // Cell 17 lies only on the word 8, 13, 17 and 20, so its list wraps from cell 20 back to
        // cells 8 and 13.
        List<EditText> list_first17=new ArrayList<>();
        list_first17.add(editText17);
        list_first17.add(editText20);
        list_first17.add(editText8);
        list_first17.add(editText13);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_all_editText, hint_textView, hintmessage4, activity) {});

        // Cell 22 crosses the word 9, 15, 18 and 22, which it ends, and the word 20 to 25. That is
        // why it is given hintmessage5 and hintmessage9.
        List<EditText> list_first22=new ArrayList<>();
        list_first22.add(editText22);
        list_first22.add(editText9);
        list_first22.add(editText15);
        list_first22.add(editText18);
        List<EditText> list_second22=new ArrayList<>();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText24);
        list_second22.add(editText25);
        list_second22.add(editText20);
        list_second22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage5,hintmessage9,activity){});
        editText22.setOnClickListener(new customClickListener(list_first22,list_second22,hint_textView,hintmessage5,hintmessage9,activity){});

        // Cell 16 is on the word 11, 16, 19 and 24 only, with hintmessage7.
        List<EditText> list_first16=new ArrayList<>();
        list_first16.add(editText16);
        list_first16.add(editText19);
        list_first16.add(editText24);
        list_first16.add(editText11);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText, hint_textView, hintmessage7, activity) {});

        // Cell 15 crosses the word 9, 15, 18 and 22 and the word 13 to 15, and both words take the
        // R at index 14 from it.
        List<EditText> list_first15=new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText18);
        list_first15.add(editText22);
        list_first15.add(editText9);
        List<EditText> list_second15=new ArrayList<>();
        list_second15.add(editText15);
        list_second15.add(editText13);
        list_second15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage5,hintmessage8,activity){});
        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage5,hintmessage8,activity){});

        // Cell 23 lies only on the six-cell word, so its list wraps from cell 25 through cells 20,
        // 21 and 22.
        List<EditText> list_first23=new ArrayList<>();
        list_first23.add(editText23);
        list_first23.add(editText24);
        list_first23.add(editText25);
        list_first23.add(editText20);
        list_first23.add(editText21);
        list_first23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_all_editText, hint_textView, hintmessage9, activity) {});

        // Cell 12 ends two words: cells 5, 7 and 12, and cells 9 to 12. Its T at index 11 is the
        // last letter of both.
        List<EditText> list_first12=new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText5);
        list_first12.add(editText7);
        List<EditText> list_second12=new ArrayList<>();
        list_second12.add(editText12);
        list_second12.add(editText9);
        list_second12.add(editText10);
        list_second12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,list_all_editText,hint_textView,hintmessage3,hintmessage6,activity){});
        editText12.setOnClickListener(new customClickListener(list_first12,list_second12,hint_textView,hintmessage3,hintmessage6,activity){});

        // Cell 24 ends the word 11, 16, 19 and 24 and sits fifth in the word 20 to 25, so its
        // second list wraps after cell 25 back to cell 20.
        List<EditText> list_first24=new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText11);
        list_first24.add(editText16);
        list_first24.add(editText19);
        List<EditText> list_second24=new ArrayList<>();
        list_second24.add(editText24);
        list_second24.add(editText25);
        list_second24.add(editText20);
        list_second24.add(editText21);
        list_second24.add(editText22);
        list_second24.add(editText23);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_second24,list_all_editText,hint_textView,hintmessage7,hintmessage9,activity){});
        editText24.setOnClickListener(new customClickListener(list_first24,list_second24,hint_textView,hintmessage7,hintmessage9,activity){});

        // Cell 25 is the last cell of the word 20 to 25 and lies on no other word. It also gets no
        // Next_focus_item watcher further down.
        List<EditText> list_first25=new ArrayList<>();
        list_first25.add(editText25);
        list_first25.add(editText20);
        list_first25.add(editText21);
        list_first25.add(editText22);
        list_first25.add(editText23);
        list_first25.add(editText24);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText, hint_textView, hintmessage9, activity) {});

        // Every cell gets its own Check_Answer text watcher built from the same list, answers,
        // progress label, activity and root view. The trailing braces create an empty anonymous
        // subclass, so each watcher behaves exactly like Check_Answer itself.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

        // These watchers are added after the Check_Answer ones. A TextView calls its text watchers
        // in the order they were added, so on each edit the answer check runs before this one.
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,activity){});
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity){});
        // Crossing cells 3, 9, 11 and 13 are given two later cells instead of one, one from each
        // of their words. Cells 12 and 25 get no Next_focus_item at all.
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,editText6,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText7,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText10,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText13,activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText16,editText12,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText17,editText14,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText15,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText12,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText18,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText21,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText10,editText15,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText19,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText20,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText22,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText24,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText22,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText25,activity){});

        // Restores the saved letters: character i of the saved string goes to list index i. The
        // loop reads one character for every cell, so it expects a saved string at least 25
        // characters long, which is the length onPause writes.
        if(all_enteredText_before.length()!=0){
            for(int i=0;i<list_all_editText.size();i++){
                // A 0 marks a cell that was empty when saved. For example, a saved string starting
                // G R 0 fills cell 1 with G and cell 2 with R and leaves cell 3 empty.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    // setText fires the text watchers registered above, so restoring a cell runs
                    // its Check_Answer and Next_focus_item logic too.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Both branches end with a white background and no focus; only the restored
                    // text differs between them.
                    list_all_editText.get(i).clearFocus();
                }else {
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        // Nine letter keys. Each key's label shows its letters at rest. While a key is held, its
        // own label shows the tap letter and neighbouring keys are borrowed to show the swipe
        // letters, so each listener must restore every label it changed. button_1 gets no touch
        // listener; it only displays letters lent by the ABC and GHI keys.
        final Button button_1=(Button)view.findViewById(R.id.button1);
        final Button button_2=(Button)view.findViewById(R.id.button2);
        final Button button_3=(Button)view.findViewById(R.id.button3);
        final Button button_4=(Button)view.findViewById(R.id.button4);
        final Button button_5=(Button)view.findViewById(R.id.button5);
        final Button button_6=(Button)view.findViewById(R.id.button6);
        final Button button_7=(Button)view.findViewById(R.id.button7);
        final Button button_8=(Button)view.findViewById(R.id.button8);
        final Button button_9=(Button)view.findViewById(R.id.button9);
        // Extra keys that only show a swipe letter. button_2_1, button_3_1, button_4_1 and
        // button_7_1 are made visible for their key's gesture and hidden again when it ends, while
        // button_9_1 normally reads DELETE.
        final Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        final Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        final Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        final Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);

        // Key ABC: a tap gives A, a swipe left by more than 100 pixels gives B (shown on
        // button_1), and a swipe up by more than 100 pixels gives C (shown on button_2_1).
        // Returning true from ACTION_DOWN claims the gesture, so MOVE and UP keep arriving here
        // even after the finger slides onto a neighbouring key.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared with plain action codes, so events for a second finger,
                // which carry a pointer index, match no case and are simply consumed.
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Recorded in this key's own coordinates. The UP, MOVE and CANCEL branches
                        // measure the swipe from this point.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // While the key is held it shows only its tap letter, and button_1 shows
                        // the left letter. UP and CANCEL put ABC back and blank button_1 again.
                        button_2.setText("A");
                        button_1.setText("B");

                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // setBackgroundColor swaps these keys' border drawables for a plain
                        // colour, marking them as out of play. The UP and CANCEL branches give the
                        // border drawable back with setBackground.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Release decides the letter. The labels and backgrounds are reset first, and
                    // then exactly one branch sends a delete followed by the chosen letter.
                    case MotionEvent.ACTION_UP:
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

                        // Left is tested before up, so a diagonal swipe that passes both 100-pixel
                        // thresholds counts as left. For example, down at x=150 and released at
                        // x=40 gives 150 - 100 = 50, which is greater than 40, so B is sent.
                        // Released at x=60 the test fails and the up test decides.
                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            //2>1
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Delete comes first, then the letter. With the cursor after the
                            // cell's old letter, the delete removes it, so the new letter replaces
                            // it rather than adding a second character. META_SHIFT_ON maps the key
                            // to the capital letter, matching the capital answers.
                            // Activity.dispatchKeyEvent routes both events to the focused view.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            //2>2_1
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Up means a smaller y. For example, down at y=90 and released at
                            // y=-30, above the key, gives 90 - 100 = -10, which is greater than
                            // -30, so C is sent.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            //2>2
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Anything not far enough left or up, including a plain tap or a swipe
                            // right or down, gives the tap letter A.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // MOVE only moves the highlight to the key whose letter would be sent if the
                    // finger lifted now. It uses the same thresholds and left-before-up order as
                    // UP and sends nothing.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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
                    // On button_2 a cancelled gesture only restores the labels and backgrounds
                    // and logs a direction. No letter is sent.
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                        }else{
                            Log.d("test","中央");
                        }
                        break;
                }
                // Returning true keeps this key as the receiver for the rest of the gesture, and
                // the Button's own touch handling is not run.
                return true;
            }
        });

        // Key DEF follows the same pattern as ABC: a tap gives D, left gives E (shown on
        // button_2), and up gives F (shown on button_3_1).
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_2 lends its label for E, so UP and CANCEL reset it to ABC as well
                        // as resetting this key to DEF.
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

                        // Same thresholds and order as the ABC key: more than 100 pixels left
                        // sends E, otherwise more than 100 pixels up sends F, otherwise D.
                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        // Left highlights button_2, where E is shown, and up highlights
                        // button_3_1, where F is shown.
                        if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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
                    // Unlike the ABC key, a cancelled gesture on this key still sends a letter.
                    // After the reset it runs the same direction test as UP, using the position
                    // reported with the cancel.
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key GHI: a tap gives G, left gives H (shown on button_4_1), and up gives I (shown on
        // button_1).
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Here the extra button carries the left letter and button_1 the up
                        // letter, the reverse of the ABC key. The MOVE branch therefore highlights
                        // button_4_1 for left and button_1 for up.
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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
                    // A cancelled gesture here also sends a letter, chosen from the cancel
                    // position exactly as on release.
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key JKL has no extra button: K is shown on button_4 and L on button_2, so those two keys
        // lose their own labels while the gesture lasts.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        // Keys 4 and 2 are left out of the concealed set because they display K
                        // and L.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Both borrowed labels go back to GHI and ABC; leaving either out would
                        // leave a key showing a single letter after the gesture.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // More than 100 pixels left sends K, otherwise more than 100 pixels up
                        // sends L, otherwise J.
                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key MNO: a tap gives M, left gives N (shown on button_5), and up gives O (shown on
        // button_3), with the same 100-pixel thresholds and left-before-up order.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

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
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores the borrowed JKL and DEF labels along with this key's own.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key PQRS has four letters: a tap gives P, left gives Q (on button_7_1), up gives R (on
        // button_4), and right gives S (on button_8). Only this key and WXYZ test a swipe to the
        // right.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");

                        button_7_1.setVisibility(View.VISIBLE);

                        // Keys 4 and 8 stay unconcealed because they carry R and S, and button_7_1
                        // is shown for Q.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:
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

                        // Right is tested first, then left, then up. For example, down at x=60 and
                        // released at x=200 gives 60 + 100 = 160, which is less than 200, so S is
                        // sent even if the finger also rose more than 100 pixels.
                        if((firstTouchX + 100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        // MOVE uses the same right, left, up order, so the highlight always
                        // matches the letter a release at that point would send.
                        if((firstTouchX + 100) < currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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
                    // Cancel resets the borrowed and extra labels and, as on release, sends a
                    // letter for the cancel position.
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

                        if((firstTouchX + 100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key TUV: a tap gives T, left gives U (shown on button_7), and up gives V (shown on
        // button_5). No right swipe is tested, so a swipe to the right gives T.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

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
                        currentX = event.getX();
                        currentY = event.getY();

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores the PQRS and JKL labels that keys 7 and 5 lent for U and V.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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

                        if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Key WXYZ: a tap gives W, left gives X (on button_8), up gives Y (on button_6), and right
        // gives Z (on button_9_1), tested in the order right, left, up.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ",
                                String.valueOf(firstTouchX),
                                String.valueOf(firstTouchY));
                        Log.d("first",  message1);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1 normally reads DELETE. During this gesture it shows Z, and UP
                        // and CANCEL set DELETE back.
                        button_9_1.setText("Z");

                        // Keys 6 and 8 stay unconcealed because they carry Y and X, and button_9_1
                        // keeps its background.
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
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // For example, down at x=30 and released at x=180 gives 130, which is less
                        // than 180, so Z is sent. Released at x=100, neither horizontal test
                        // passes, and the up test chooses between Y and W.
                        if((firstTouchX + 100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving =event.getX();
                        currentY_moving =event.getY();

                        if((firstTouchX + 100) < currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchX - 100) > currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY-100)>currentY_moving){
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
                        // The cancel branch also forces button_9_1 visible, which the release
                        // branch leaves unchanged.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if((firstTouchX + 100) < currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100) > currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY-100)>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // The delete key removes one character from the focused cell. Its listener returns false,
        // so the Button's own touch handling also runs. That handling accepts the ACTION_DOWN,
        // which is why the ACTION_UP of the same press still reaches this listener.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    //ボタンが押されたときの処理
                    Log.v("OnTouch","Touch Down");

                }else if(event.getAction()==MotionEvent.ACTION_UP){
                    //ボタンが離されたときの処理
                    Log.v("OnTouch","Touch Up");
                    // Only the delete key event is sent, with no letter after it, so the focused
                    // cell loses the character before its cursor.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return false;
            }
        });

        // Returned only after every listener is attached and the saved letters are restored.
        return view;
    }

    /**
     * Saves on every pause, including when the back button replaces this fragment. It reads
     * list_all_editText, activity and percentage_textView, all set in onCreateView, so it assumes
     * a view was created.
     */
    @Override
    public void onPause() {
        super.onPause();

        StringBuffer sb = new StringBuffer();
        // Builds one character per cell in list order, with 0 standing for an empty cell, in the
        // format onCreate reads back. For example, a grid holding only G in cell 1 and R in cell 2
        // becomes G R followed by 23 zeros.
        for(int i=0; i<list_all_editText.size(); i++) {
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            }else{
                // A filled cell contributes its whole text. The keypad's delete-then-letter events
                // normally keep that to one capital letter, so the string stays 25 characters
                // long.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=sb.toString();
        BufferedWriter writer = null;
        try {
            // MODE_PRIVATE replaces the file's previous contents, so only the latest grid is kept.
            writer = new BufferedWriter(
                    //※ここで指定したファイルが存在しなければ自動で作成してくれる
                    new OutputStreamWriter(activity.openFileOutput("lesson_9_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The progress label is read as text, and the two branches below turn it into the value
        // stored for this lesson.
        String percentage_text=percentage_textView.getText().toString();
        // CLEARED is matched exactly, case included, and any other text is treated as a
        // percentage.
        if(percentage_text.equals("CLEARED")){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            // The key is lesson_num as a string, "9", so each lesson keeps its own entry in the
            // shared file.
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes the preference synchronously, so the value is stored before onPause
            // returns.
            e.commit();
        }else{
            // Takes everything before the first percent sign. For example, a label of 48% gives
            // 48, stored as the string "48". This branch expects the label to contain a percent
            // sign.
            int index = percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stored as a string under the same key as the cleared case, so each pause overwrites
            // the value from the last one.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate",percentage_number);
        }
    }
}

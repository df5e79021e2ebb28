/*
 * Runs one crossword lesson: forty single-letter cells, a flick keyboard made of buttons, a hint
 * line and a progress readout. onCreate reads the letters saved on an earlier visit. onCreateView
 * builds the cell list, the answers and every listener, and then writes those letters back into
 * the cells. onPause turns the cells into a string again and stores the readout under the lesson
 * number in shared preferences. The keyboard never edits a cell; it dispatches a delete key event
 * and then a shifted letter key event to the activity, and the watchers on the cells react. The
 * cell list, the answer array and the save string share one order, with cell n at index n-1.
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
 * Each field below belongs to one view of the lesson. onCreate fills all_enteredText_before,
 * onCreateView fills the views, the cell list and activity, and onPause reads them back. The touch
 * fields are shared by all eight letter keys. This works because every gesture begins with
 * ACTION_DOWN, which rewrites them before the move, release or cancel branches read them.
 */
public class Fragment_Lesson_15 extends Fragment {

    /**
     * Set in onCreateView before any listener or checker is built, so each of them receives the
     * hosting activity. onPause also uses it to open the save file, so onPause depends on
     * onCreateView having run for this instance.
     */
    private Activity activity;
    /**
     * The forty cells in id order, with editTextN at index N-1. all_answer, the restore loop and
     * the save loop in onPause all index by this order, so the three stay matched only while cells
     * are added strictly by number.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Save string built in onPause: one character per cell in list order, with "0" for an empty
     * cell. A grid with only cell 1 filled with G becomes "G" followed by thirty-nine "0"
     * characters.
     */
    private String all_enteredText_now;
    /**
     * Save string from the previous visit, read in onCreate and consumed in onCreateView. It is ""
     * when the file is missing or empty, and then no cell is restored.
     */
    private String all_enteredText_before;
    private GridLayout mainGridLayout;
    /**
     * Sound id returned by Music_Assets.loadSound in onResume and passed to Music_Assets.playSound
     * by the back button. It is loaded again on every resume.
     */
    private int soundId_back;
    private View view;
    /**
     * Progress readout, found in onCreateView and handed to every answer checker. onPause parses
     * its text, which at that moment must be either CLEARED or contain a % sign.
     */
    private TextView percentage_textView;
    /**
     * Used only as the key under which onPause stores progress, written as the string "15".
     */
    private int lesson_num=15;

    /**
     * Point where the current key press began, in the pressed button's own coordinates as
     * MotionEvent.getX and getY report them. Every direction test compares a later point with this
     * one using a margin of 100 px.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Point of the final ACTION_UP or ACTION_CANCEL of a gesture; this point alone decides which
     * letter is sent.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest ACTION_MOVE point. It only chooses which key is highlighted while the finger is down
     * and never decides the letter.
     */
    private float currentX_moving;
    private float currentY_moving;


    public Fragment_Lesson_15() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument Bundle. The lesson's state comes from the save file and the
     * layout, not from arguments, so a caller can create the fragment without passing any data.
     */
    public static Fragment_Lesson_15 newInstance() {
        Fragment_Lesson_15 fragment = new Fragment_Lesson_15();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        //ファイルから入力された文字列をとりだす
        StringBuffer fileText = new StringBuffer();
        // openFileInput opens the app's private file of that name. On a first visit the file does
        // not exist: the FileNotFoundException is printed and fileText stays empty, which the
        // check below treats as a fresh grid. Other read errors are printed the same way and keep
        // whatever was read before the error.
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getActivity().openFileInput(
                            "lesson_15_entered_answer.dat")));
            // readLine drops line endings and the pieces are joined with no separator. onPause
            // writes the string without a newline, so this normally reads back a single line, the
            // save string exactly as it was written.
            while(reader.ready()){
                fileText.append(reader.readLine());
            }
            reader.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A non-empty value is taken as it stands. The restore loop in onCreateView later reads
        // one character per cell by index, so a saved string must be at least forty characters
        // long, one for each cell.
        if(fileText.toString().length() != 0){
            Log.d("test","2nd");
            //全てのEditTextに入力された文字をStringにして取り出す
            all_enteredText_before = fileText.toString();
        } else {
            Log.d("test","1st");
            all_enteredText_before = "";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout's root take its layout
        // parameters from it.
        view = inflater.inflate(R.layout.fragment_lesson_15, container, false);

        // Each cell's id number fixes its place in the bookkeeping: editTextN is index N-1 of the
        // cell list, of all_answer and of the save string.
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
        EditText editText30  = (EditText) view.findViewById(R.id.editText30);
        EditText editText31  = (EditText) view.findViewById(R.id.editText31);
        EditText editText32  = (EditText) view.findViewById(R.id.editText32);
        EditText editText33  = (EditText) view.findViewById(R.id.editText33);
        EditText editText34  = (EditText) view.findViewById(R.id.editText34);
        EditText editText35  = (EditText) view.findViewById(R.id.editText35);
        EditText editText36  = (EditText) view.findViewById(R.id.editText36);
        EditText editText37  = (EditText) view.findViewById(R.id.editText37);
        EditText editText38  = (EditText) view.findViewById(R.id.editText38);
        EditText editText39  = (EditText) view.findViewById(R.id.editText39);
        EditText editText40  = (EditText) view.findViewById(R.id.editText40);

        // TYPE_NULL tells input methods that the cell has no editable text type, so the system
        // keyboard does not act on it. Letters arrive only as the key events the button keyboard
        // sends through the activity to whichever cell has focus.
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

        //hint
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        // Kept in a field rather than a local variable because onPause reads the readout text when
        // it saves progress.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

        //back button
        Button back_button = (Button)view.findViewById(R.id.back_button);
        // Plays the back sound loaded in onResume, then replaces the content of fragment_content
        // with the lesson list. Removing this fragment runs its onPause, so the cells and the
        // progress value are saved when the transaction executes, with no extra code here.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //音を鳴らす
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list next_fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, next_fragment);
                fragmentTransaction.commit();

            }
        });

        // Captured before the listeners and checkers below are constructed, so each of them
        // receives the same reference to the hosting activity.
        activity = getActivity();


        //全てのEditTextをListに入れる
        list_all_editText = new ArrayList<EditText>();
       // Entries go in by number so that index i means cell i+1 for the answers, the restore and
       // the save string. Adding a cell out of order would pair it with the wrong expected letter
       // and the wrong saved character.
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


        //all answer
        String all_answer[] = new String[40];
        // Expected letter for each cell, matched to list_all_editText by index. editText1 expects
        // index 0, "G", and editText40 expects index 39, "N". Cells 1 to 4 spell G, L, A, D from
        // indexes 0 to 3. The letters are upper case to match what the keyboard sends.
        all_answer[0] = "G";
        all_answer[1] = "L";
        all_answer[2] = "A";
        all_answer[3] = "D";
        all_answer[4] = "B";
        all_answer[5] = "O";
        all_answer[6] = "O";
        all_answer[7] = "K";
        all_answer[8] = "O";
        all_answer[9] = "I";
        all_answer[10] = "B";
        all_answer[11] = "H";
        all_answer[12] = "A";
        all_answer[13] = "T";
        all_answer[14] = "R";
        all_answer[15] = "J";
        all_answer[16] = "O";
        all_answer[17] = "I";
        all_answer[18] = "N";
        all_answer[19] = "O";
        all_answer[20] = "D";
        all_answer[21] = "I";
        all_answer[22] = "E";
        all_answer[23] = "D";
        all_answer[24] = "F";
        all_answer[25] = "C";
        all_answer[26] = "R";
        all_answer[27] = "E";
        all_answer[28] = "D";
        all_answer[29] = "I";
        all_answer[30] = "T";
        all_answer[31] = "S";
        all_answer[32] = "I";
        all_answer[33] = "T";
        all_answer[34] = "A";
        all_answer[35] = "E";
        all_answer[36] = "A";
        all_answer[37] = "I";
        all_answer[38] = "M";
        all_answer[39] = "N";


        // Called once, while the cells hold only what the layout gives them and before any watcher
        // is attached. The saved letters are written back near the end of this method, after the
        // Check_Answer watchers exist, so restored letters reach those watchers rather than this
        // call.
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

        //ヒントメッセージの登録
        String hintmessage1 = getResources().getString(R.string.hint_15_1);
        String hintmessage2 = getResources().getString(R.string.hint_15_2);
        String hintmessage3 = getResources().getString(R.string.hint_15_3);
        String hintmessage4 = getResources().getString(R.string.hint_15_4);
        String hintmessage5 = getResources().getString(R.string.hint_15_5);
        String hintmessage6 = getResources().getString(R.string.hint_15_6);
        String hintmessage7 = getResources().getString(R.string.hint_15_7);
        String hintmessage8 = getResources().getString(R.string.hint_15_8);
        String hintmessage9 = getResources().getString(R.string.hint_15_9);
        String hintmessage10 = getResources().getString(R.string.hint_15_10);
        String hintmessage11 = getResources().getString(R.string.hint_15_11);
        String hintmessage12 = getResources().getString(R.string.hint_15_12);
        String hintmessage13 = getResources().getString(R.string.hint_15_13);
        String hintmessage14 = getResources().getString(R.string.hint_15_14);


        //EditTextにFocusが変化した時に動作するリスナーを設置
        List<EditText> list_first1 = new ArrayList<>();list_first1.add(editText1);list_first1.add(editText2);
        // Each list names the cell being wired first and then the rest of its word; cells 1 to 4
        // form the word for hint 1. A cell that lies in a single word uses the five-argument
        // constructor, which also receives list_all_editText.
        list_first1.add(editText3);list_first1.add(editText4);
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity){
        });

        // Cell 2 lies in two words, so it gets two lists and two hints. One is cells 2, 9, 13 and
        // 19 with hint 2, whose answers at indexes 1, 8, 12 and 18 are L, O, A, N. The other is
        // cells 2, 3, 4, 1 with hint 1. In each two-word call the first list goes with the first
        // hint.
        List<EditText> list_first2 = new ArrayList<>();list_first2.add(editText2);list_first2.add(editText9);
        list_first2.add(editText13);list_first2.add(editText19);
        List<EditText> list_second2 = new ArrayList<>();list_second2.add(editText2);list_second2.add(editText3);
        list_second2.add(editText4);list_second2.add(editText1);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_second2,
                list_all_editText,hint_textView,hintmessage2,hintmessage1,activity){
        });
        // Crossing cells also get a click listener built from the same two lists and hints, but
        // without list_all_editText. Single-word cells get none. The sixteen crossing cells wired
        // this way are 2, 5, 7, 12, 13, 16, 18, 19, 21, 23, 26, 28, 29, 31, 34 and 39.
        editText2.setOnClickListener(new customClickListener(list_first2,list_second2,
                hint_textView,hintmessage2,hintmessage1,activity){
        });

        // The word is rotated so that it starts with the cell being wired. For cell 3 the word 1,
        // 2, 3, 4 is listed as 3, 4, 1, 2, and for cell 4 below as 4, 1, 2, 3.
        List<EditText> list_first3 = new ArrayList<>();list_first3.add(editText3);list_first3.add(editText4);
        list_first3.add(editText1);list_first3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,
                hintmessage1,activity){
        });

        List<EditText> list_first4 = new ArrayList<>();list_first4.add(editText4);list_first4.add(editText1);
        list_first4.add(editText2);list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,
                hintmessage1,activity){
        });


        // Cell 7 joins the longest group, six cells 7, 11, 16, 23, 26 and 34 for hint 5, whose
        // answers at indexes 6, 10, 15, 22, 25 and 33 read O, B, J, E, C, T. It also joins the
        // word 5 to 8 for hint 4, listed here as 7, 8, 5, 6.
        List<EditText> list_first7 = new ArrayList<>();list_first7.add(editText7);list_first7.add(editText11);
        list_first7.add(editText16);list_first7.add(editText23);list_first7.add(editText26);
        list_first7.add(editText34);
        List<EditText> list_second7 = new ArrayList<>();list_second7.add(editText7);list_second7.add(editText8);
        list_second7.add(editText5);list_second7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_second7,
                list_all_editText,hint_textView,hintmessage5,hintmessage4,activity){
        });
        editText7.setOnClickListener(new customClickListener(list_first7,list_second7,
                hint_textView,hintmessage5,hintmessage4,activity){
        });

        // Cell 14 belongs only to the three-cell word 12, 13, 14 for hint 7, with answers H, A, T
        // at indexes 11 to 13, so it receives the single-word constructor.
        List<EditText> list_first14 = new ArrayList<>();list_first14.add(editText14);list_first14.add(editText12);
        list_first14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_all_editText,
                hint_textView,hintmessage7,activity){
        });


        // For cell 18 the second list is 18, 19, 17, 16. It is not a rotation of 16 to 19; only
        // the leading cell and the set of members follow the other lists. The words are 12, 18,
        // 24, 28 with hint 6 and 16 to 19 with hint 8.
        List<EditText> list_first18 = new ArrayList<>();list_first18.add(editText18);list_first18.add(editText24);
        list_first18.add(editText28);list_first18.add(editText12);
        List<EditText> list_second18 = new ArrayList<>();list_second18.add(editText18);list_second18.add(editText19);
        list_second18.add(editText17);list_second18.add(editText16);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,
                list_all_editText,hint_textView,hintmessage6,hintmessage8,activity){
        });
        editText18.setOnClickListener(new customClickListener(list_first18,list_second18,
                hint_textView,hintmessage6,hintmessage8,activity){
        });

        List<EditText> list_first19 = new ArrayList<>();list_first19.add(editText19);list_first19.add(editText2);
        list_first19.add(editText9);list_first19.add(editText13);
        List<EditText> list_second19 = new ArrayList<>();list_second19.add(editText19);list_second19.add(editText16);
        list_second19.add(editText17);list_second19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_second19,
                list_all_editText,hint_textView,hintmessage2,hintmessage8,activity){
        });
        editText19.setOnClickListener(new customClickListener(list_first19,list_second19,
                hint_textView,hintmessage2,hintmessage8,activity){
        });

        // Cell 20 starts the five-cell group 20, 25, 31, 36, 40 for hint 9, with answers O, F, T,
        // E, N at indexes 19, 24, 30, 35 and 39. Cells 25, 36 and 40 further down reuse the same
        // hint with the group rotated.
        List<EditText> list_first20 = new ArrayList<>();list_first20.add(editText20);list_first20.add(editText25);
        list_first20.add(editText31);list_first20.add(editText36);list_first20.add(editText40);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_all_editText,
                hint_textView,hintmessage9,activity){
        });

        // Cell 21 closes the group 5, 10, 15, 21 for hint 3, with answers B, I, R, D at indexes 4,
        // 9, 14 and 20. It also opens the word 21, 22, 23 for hint 10, with answers D, I, E at
        // indexes 20 to 22. Index 20 therefore has to be D for both words.
        List<EditText> list_first21 = new ArrayList<>();list_first21.add(editText21);list_first21.add(editText5);
        list_first21.add(editText10);list_first21.add(editText15);
        List<EditText> list_second21 = new ArrayList<>();list_second21.add(editText21);list_second21.add(editText22);
        list_second21.add(editText23);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,
                list_all_editText,hint_textView,hintmessage3,hintmessage10,activity){
        });
        editText21.setOnClickListener(new customClickListener(list_first21,list_second21,
                hint_textView,hintmessage3,hintmessage10,activity){
        });

        List<EditText> list_first22 = new ArrayList<>();list_first22.add(editText22);list_first22.add(editText23);
        list_first22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_all_editText,
                hint_textView,hintmessage10,activity){
        });

        // Cell 5 is wired after cells 21 and 22, and the order of these blocks does not matter.
        // setOnFocusChangeListener keeps only one listener per cell, and each cell is set exactly
        // once in this method.
        List<EditText> list_first5 = new ArrayList<>();list_first5.add(editText5);list_first5.add(editText10);
        list_first5.add(editText15);list_first5.add(editText21);
        List<EditText> list_second5 = new ArrayList<>();list_second5.add(editText5);list_second5.add(editText6);
        list_second5.add(editText7);list_second5.add(editText8);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,
                list_all_editText,hint_textView,hintmessage3,hintmessage4,activity){
        });
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5,
                hint_textView,hintmessage3,hintmessage4,activity){
        });


        List<EditText> list_first11 = new ArrayList<>();list_first11.add(editText11);list_first11.add(editText16);
        list_first11.add(editText23);list_first11.add(editText26);list_first11.add(editText34);
        list_first11.add(editText7);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,
                hint_textView,hintmessage5,activity){
        });

        List<EditText> list_first6 = new ArrayList<>();list_first6.add(editText6);list_first6.add(editText7);
        list_first6.add(editText8);list_first6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,
                hint_textView,hintmessage4,activity){
        });

        // Cell 12 leads both of its lists: 12, 18, 24, 28 for hint 6 with answers H, I, D, E, and
        // 12, 13, 14 for hint 7 with answers H, A, T. The letter at index 11 serves both words.
        List<EditText> list_first12 = new ArrayList<>();list_first12.add(editText12);list_first12.add(editText18);
        list_first12.add(editText24);list_first12.add(editText28);
        List<EditText> list_second12 = new ArrayList<>();list_second12.add(editText12);list_second12.add(editText13);
        list_second12.add(editText14);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,
                list_all_editText,hint_textView,hintmessage6,hintmessage7,activity){
        });
        editText12.setOnClickListener(new customClickListener(list_first12,list_second12,
                hint_textView,hintmessage6,hintmessage7,activity){
        });

        List<EditText> list_first13 = new ArrayList<>();list_first13.add(editText13);list_first13.add(editText19);
        list_first13.add(editText2);list_first13.add(editText9);
        List<EditText> list_second13 = new ArrayList<>();list_second13.add(editText13);list_second13.add(editText14);
        list_second13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_second13,
                list_all_editText,hint_textView,hintmessage2,hintmessage7,activity){
        });
        editText13.setOnClickListener(new customClickListener(list_first13,list_second13,
                hint_textView,hintmessage2,hintmessage7,activity){
        });

        List<EditText> list_first8 = new ArrayList<>();list_first8.add(editText8);list_first8.add(editText5);
        list_first8.add(editText6);list_first8.add(editText7);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,
                hint_textView,hintmessage4,activity){
        });

        List<EditText> list_first9 = new ArrayList<>();list_first9.add(editText9);list_first9.add(editText13);
        list_first9.add(editText19);list_first9.add(editText2);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,
                hint_textView,hintmessage2,activity){
        });

        List<EditText> list_first10 = new ArrayList<>();list_first10.add(editText10);list_first10.add(editText15);
        list_first10.add(editText21);list_first10.add(editText5);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,
                hint_textView,hintmessage3,activity){
        });

        List<EditText> list_first15 = new ArrayList<>();list_first15.add(editText15);list_first15.add(editText21);
        list_first15.add(editText5);list_first15.add(editText10);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_all_editText,
                hint_textView,hintmessage3,activity){
        });

        List<EditText> list_first25 = new ArrayList<>();list_first25.add(editText25);list_first25.add(editText31);
        list_first25.add(editText36);list_first25.add(editText40);
        list_first25.add(editText20);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_all_editText,
                hint_textView,hintmessage9,activity){
        });

        // Cell 26 links the six-cell group for hint 5 with the six-cell word 26 to 31 for hint 11,
        // whose answers at indexes 25 to 30 read C, R, E, D, I, T.
        List<EditText> list_first26 = new ArrayList<>();list_first26.add(editText26);list_first26.add(editText34);
        list_first26.add(editText7);list_first26.add(editText11);list_first26.add(editText16);
        list_first26.add(editText23);
        List<EditText> list_second26 = new ArrayList<>();list_second26.add(editText26);list_second26.add(editText27);
        list_second26.add(editText28);list_second26.add(editText29);list_second26.add(editText30);
        list_second26.add(editText31);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_second26,
        list_all_editText,hint_textView,hintmessage5,hintmessage11,activity){
        });
        editText26.setOnClickListener(new customClickListener(list_first26,list_second26,
                hint_textView,hintmessage5,hintmessage11,activity){
        });

        List<EditText> list_first16 = new ArrayList<>();list_first16.add(editText16);list_first16.add(editText23);
        list_first16.add(editText26);list_first16.add(editText34);list_first16.add(editText7);
        list_first16.add(editText11);
        List<EditText> list_second16 = new ArrayList<>();list_second16.add(editText16);list_second16.add(editText17);
        list_second16.add(editText18);list_second16.add(editText19);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,
                list_all_editText,hint_textView,hintmessage5,hintmessage8,activity){
        });
        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,
                hint_textView,hintmessage5,hintmessage8,activity){
        });

        List<EditText> list_first17 = new ArrayList<>();list_first17.add(editText17);list_first17.add(editText18);
        list_first17.add(editText19);list_first17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_all_editText,
                hint_textView,hintmessage8,activity){
        });


        List<EditText> list_first23 = new ArrayList<>();list_first23.add(editText23);list_first23.add(editText26);
        list_first23.add(editText34);list_first23.add(editText7);list_first23.add(editText11);
        list_first23.add(editText16);
        List<EditText> list_second23 = new ArrayList<>();list_second23.add(editText23);list_second23.add(editText21);
        list_second23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_second23,
                list_all_editText,hint_textView,hintmessage5,hintmessage10,activity){
        });
        editText23.setOnClickListener(new customClickListener(list_first23,list_second23,
                hint_textView,hintmessage5,hintmessage10,activity){
        });

        List<EditText> list_first24 = new ArrayList<>();list_first24.add(editText24);list_first24.add(editText28);
        list_first24.add(editText12);list_first24.add(editText18);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_all_editText,
                hint_textView,hintmessage6,activity){
        });



        List<EditText> list_first28 = new ArrayList<>();list_first28.add(editText28);list_first28.add(editText12);
        list_first28.add(editText18);list_first28.add(editText24);
        List<EditText> list_second28 = new ArrayList<>();list_second28.add(editText28);list_second28.add(editText29);
        list_second28.add(editText30);list_second28.add(editText31);list_second28.add(editText26);
        list_second28.add(editText27);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_second28,
                list_all_editText,hint_textView,hintmessage6,hintmessage11,activity){
        });
        editText28.setOnClickListener(new customClickListener(list_first28,list_second28,
                hint_textView,hintmessage6,hintmessage11,activity){
        });


        // Cells 32, 33 and 34 form the word for hint 13, with answers S, I, T at indexes 31 to 33.
        // Only cell 34 also belongs to another group, so cells 32 and 33 use the single-word
        // constructor.
        List<EditText> list_first33 = new ArrayList<>();list_first33.add(editText33);list_first33.add(editText34);
        list_first33.add(editText32);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,
                hint_textView,hintmessage13,activity){
        });

        List<EditText> list_first38 = new ArrayList<>();list_first38.add(editText38);list_first38.add(editText39);
        list_first38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText,
                hint_textView,hintmessage14,activity){
        });

        // Cell 39 closes two groups. One is 29, 35, 39 for hint 12, with answers D, A, M at
        // indexes 28, 34 and 38. The other is 37, 38, 39 for hint 14, with answers A, I, M at
        // indexes 36 to 38. Index 38 therefore holds M for both.
        List<EditText> list_first39 = new ArrayList<>();list_first39.add(editText39);list_first39.add(editText29);
        list_first39.add(editText35);
        List<EditText> list_second39 = new ArrayList<>();list_second39.add(editText39);list_second39.add(editText37);
        list_second39.add(editText38);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_second39,
                list_all_editText,hint_textView,hintmessage12,hintmessage14,activity){
        });
        editText39.setOnClickListener(new customClickListener(list_first39,list_second39,
                hint_textView,hintmessage12,hintmessage14,activity){
        });

        List<EditText> list_first40 = new ArrayList<>();list_first40.add(editText40);list_first40.add(editText20);
        list_first40.add(editText25);list_first40.add(editText31);list_first40.add(editText36);
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_all_editText,
                hint_textView,hintmessage9,activity){
        });


        // Cell 29 links hint 12's group with the word 26 to 31. Its second list starts at 29 and
        // wraps round to 26, 27 and 28, the same rotation used for cells 3 and 4.
        List<EditText> list_first29 = new ArrayList<>();list_first29.add(editText29);list_first29.add(editText35);
        list_first29.add(editText39);
        List<EditText> list_second29 = new ArrayList<>();list_second29.add(editText29);list_second29.add(editText30);
        list_second29.add(editText31);list_second29.add(editText26);list_second29.add(editText27);
        list_second29.add(editText28);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_second29,
                list_all_editText,hint_textView,hintmessage12,hintmessage11,activity){
        });
        editText29.setOnClickListener(new customClickListener(list_first29,list_second29,
                hint_textView,hintmessage12,hintmessage11,activity){
        });


        List<EditText> list_first30 = new ArrayList<>();list_first30.add(editText30);list_first30.add(editText31);
        list_first30.add(editText26);list_first30.add(editText27);list_first30.add(editText28);
        list_first30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_all_editText,
                hint_textView,hintmessage11,activity){
        });

        // Cell 31 is where the five-cell group for hint 9 meets the word 26 to 31. Its answer at
        // index 30, T, is the third letter of the first group and the last letter of the second.
        List<EditText> list_first31 = new ArrayList<>();list_first31.add(editText31);list_first31.add(editText36);
        list_first31.add(editText40);list_first31.add(editText20);list_first31.add(editText25);
        List<EditText> list_second31 = new ArrayList<>();list_second31.add(editText31);list_second31.add(editText26);
        list_second31.add(editText27);list_second31.add(editText28);list_second31.add(editText29);
        list_second31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_second31,
                list_all_editText,hint_textView,hintmessage9,hintmessage11,activity){
        });
        editText31.setOnClickListener(new customClickListener(list_first31,list_second31,
                hint_textView,hintmessage9,hintmessage11,activity){
        });


        List<EditText> list_first34 = new ArrayList<>();list_first34.add(editText34);list_first34.add(editText7);
        list_first34.add(editText11);list_first34.add(editText16);list_first34.add(editText23);
        list_first34.add(editText26);
        List<EditText> list_second34 = new ArrayList<>();list_second34.add(editText34);list_second34.add(editText32);
        list_second34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_second34,
                list_all_editText,hint_textView,hintmessage5,hintmessage13,activity){
        });
        editText34.setOnClickListener(new customClickListener(list_first34,list_second34,
                hint_textView,hintmessage5,hintmessage13,activity){
        });


        List<EditText> list_first35 = new ArrayList<>();list_first35.add(editText35);list_first35.add(editText39);
        list_first35.add(editText29);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,
                hint_textView,hintmessage12,activity){
        });

        List<EditText> list_first36 = new ArrayList<>();list_first36.add(editText36);list_first36.add(editText40);
        list_first36.add(editText20);list_first36.add(editText25);list_first36.add(editText31);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_all_editText,
                hint_textView,hintmessage9,activity){
        });


        List<EditText> list_first37 = new ArrayList<>();list_first37.add(editText37);list_first37.add(editText38);
        list_first37.add(editText39);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,
                hint_textView,hintmessage14,activity){
        });


        List<EditText> list_first32 = new ArrayList<>();list_first32.add(editText32);list_first32.add(editText33);
        list_first32.add(editText34);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText,
                hint_textView,hintmessage13,activity){
        });


        // Cell 27 is the last one wired. After this block all forty cells have a focus listener,
        // and each of the fourteen hints has been passed with its group.
        List<EditText> list_first27 = new ArrayList<>();list_first27.add(editText27);list_first27.add(editText28);
        list_first27.add(editText29);list_first27.add(editText30);list_first27.add(editText31);
        list_first27.add(editText26);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,
                 hint_textView,hintmessage11,activity){
        });


        //EditTextに変化があったときに正誤判定のリスナーを設置する
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Each of the forty cells gets its own Check_Answer watcher, all built from the same cell
        // list, answers, readout, activity and root view, so a change in any cell hands the whole
        // grid to a checker. They are registered before the focus-advance watchers below, so on
        // each cell the checker is the first watcher added.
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
        editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});


        //テキストフィールドに入力後に自動的に次のフォーカスに移るリスナーを設置
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,activity){});
        // Crossing cells name two possible next cells, one from each word. Cell 2 names 3, from
        // the word 1 to 4, and 9, from the group 2, 9, 13, 19. Cells in one word name only the
        // cell that follows them in their list.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,editText9,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,editText10,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText16,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText18,editText13,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText19,editText14,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText11,editText8,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText15,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText21,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText25,activity){});
        // No advance watcher is added to cells 4, 8, 14, 19, 34, 39 and 40. Each of them is the
        // last cell of every word it belongs to in the lists above, so a letter typed there leaves
        // focus where it is.
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText13,activity){});

        editText16.addTextChangedListener(new Next_focus_item(editText16,editText23,editText17,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText18,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText24,editText19,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText22,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText26,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText28,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText31,activity){});

        editText26.addTextChangedListener(new Next_focus_item(editText26,editText34,editText27,activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText28,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText35,editText30,activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31,activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText36,activity){});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText33,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity){});

        editText35.addTextChangedListener(new Next_focus_item(editText35,editText39,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText40,activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity){});
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){});


        //保存されていた文字を各EditTextに戻す
        if (all_enteredText_before.length() != 0) {
            for(int i=0;i<list_all_editText.size();i++) {
                // A string beginning "G0A" puts G in cell 1, leaves cell 2 empty and puts A in
                // cell 3. The literal "0" is the blank marker that onPause writes.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    //0をブランクに変換
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // valueOf(charAt(i)) turns the saved character back into a one-letter string,
                    // so a cell never receives more than one character from the save string.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        //ボタンを取り出す
        final Button button_1 = (Button)view.findViewById(R.id.button1);
        // These are nine key buttons and five helper buttons. Buttons 2 to 9 each get a touch
        // listener. Button 1 and the helpers 2_1, 3_1, 4_1 and 7_1 only show the letter a flick
        // would pick. Helper 9_1 shows Z during a press on key 9 and also works as a delete key.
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

        // Flick key for A, B and C. A tap gives A, a drag more than 100 px left gives B, and a
        // drag more than 100 px up gives C. While the finger is down the letters are shown on this
        // key, on button 1 and on helper 2_1. Returning true consumes every event, so the button's
        // own click and press handling never runs.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        // The start point is stored before anything else, because the move,
                        // release and cancel branches all measure from it. The other keys are
                        // tinted with the concealed colour; button 1 and helper 2_1 are left
                        // untinted because they are this key's flick targets.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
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
                    // 離す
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

                        // Left is tested before up, so a diagonal drag counts as left. Pressed at
                        // (200, 300) and released at (90, 150), the test 200 - 100 = 100 > 90
                        // holds and B is sent, although the finger also moved 150 px up. A release
                        // at x = 100 fails the strict test and falls through. A drag only down or
                        // to the right gives A.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // The delete event goes first so the letter replaces whatever the
                            // focused cell held instead of being added after it. Both events go
                            // through the activity, which passes key events to the view that has
                            // focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            // The last two arguments are a repeat count of 1 and the shift meta
                            // state. The letter therefore arrives in upper case, matching the
                            // upper-case letters in all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Repeats the release tests, in the same order, on every move, so the
                        // highlighted key is the one whose letter a release at that point would
                        // send. Each branch lights one target and resets the other two.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
                    case MotionEvent.ACTION_CANCEL:
                        // A cancel, such as a parent view taking over the gesture, restores the
                        // same labels, visibility and backgrounds as a release, so the keyboard
                        // does not stay in its pressed state.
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

                        // For this key a cancelled gesture only resets the labels and colours and
                        // logs the direction. No key event is sent, unlike the cancel branches of
                        // the other letter keys.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                        break;
                }

                // Returning true tells the framework the listener handled the event, which also
                // keeps the later events of the same gesture coming to this listener.
                return true;
            }
        });

        // Flick key for D, E and F. A tap gives D, a left drag gives E, shown on button 2, and an
        // up drag gives F, shown on helper 3_1. Button 2 is borrowed during the press, so the
        // release and cancel branches must set its label back to ABC.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Button 2 is relabelled E as the left target and is therefore not among
                        // the keys tinted below; button 1 is tinted instead.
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
                    // 離す
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three labels are restored. Without the ABC line, button 2 would keep
                        // showing E after the flick until key 2 itself was pressed.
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

                        // Pressed at (80, 120) and released at (85, 10), the left test 80 - 100 =
                        // -20 > 85 fails and the up test 120 - 100 = 20 > 10 holds, so F is sent
                        // after the delete event.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // While dragging, button 2 lights for left, helper 3_1 for up, and the key
                        // itself otherwise. The tests and their order match the release branch, so
                        // the highlight shows the letter a release there would send.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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

                        // The last point reported with the cancel is judged exactly like a release
                        // point, so the letter under the finger when the gesture ended is still
                        // entered after a delete event.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for G, H and I. A tap gives G, a left drag gives H, shown on helper 4_1, and
        // an up drag gives I, shown on button 1. The targets are the reverse of key 2, where
        // button 1 is the left target and the helper the up target.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The helper is made visible with H and button 1 shows I. Button 1 is
                        // skipped in the tinting below because it is a target of this key.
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
                    // 離す
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Button 1 is cleared back to blank, helper 4_1 is hidden again and the
                        // key reads GHI, which leaves the keyboard as it was before the press.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }

                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // During the drag, helper 4_1 lights for left, button 1 for up and the key
                        // itself otherwise. Each branch resets the other two so only one target is
                        // highlighted.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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

                        // The cancel branch sends the letter chosen from the cancel point, using
                        // the same tests and order as the release branch above.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for J, K and L, with no helper button. A left drag gives K, shown on button 4,
        // and an up drag gives L, shown on button 2. Both borrowed keys need their own labels, GHI
        // and ABC, written back on release and on cancel.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Buttons 4 and 2 are left untinted because they are this key's flick
                        // targets; buttons 1, 3, 6, 7, 8 and 9 are tinted.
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
                    // 離す
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three labels come back here. Missing either the GHI or the ABC line
                        // would leave a neighbouring key showing K or L after the flick.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Pressed at (300, 220) and released at (260, 100), the left test 200 >
                        // 260 fails and the up test 120 > 100 holds, so L is sent after the delete
                        // event.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Button 4 lights for left, button 2 for up and the key itself otherwise,
                        // each branch resetting the other two targets.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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

                        // As with the release, the cancel point picks K, L or J and a delete event
                        // precedes the letter.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for M, N and O. A left drag gives N, shown on button 5, and an up drag gives
        // O, shown on button 3. Both borrowed keys get their labels, JKL and DEF, back on release
        // and on cancel.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Buttons 5 and 3 become the targets and are left untinted; the other six
                        // keys are tinted with the concealed colour.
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
                    // 離す
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The pressed key and both borrowed keys get their resting labels back
                        // here; the backgrounds are reset just above and below.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Pressed at (180, 90) and released at (75, 200), the left test 80 > 75
                        // holds, so N is sent even though the finger ended 110 px lower than it
                        // started.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Button 5 lights for left, button 3 for up and the key itself otherwise,
                        // with the same tests and order as the release branch.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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

                        // The cancel point is judged like a release point, and a delete event is
                        // sent before the chosen letter.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Flick key with four letters. A tap gives P, a left drag gives Q on helper 7_1, an up
        // drag gives R on button 4, and a right drag gives S on button 8. It is one of the two
        // keys with a right-hand target, and the right test is made first.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Buttons 4 and 8 are borrowed and helper 7_1 is shown, so only six keys
                        // are tinted here, against seven for keys 2, 3 and 4.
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
                    // 離す
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Helper 7_1 is hidden and buttons 4 and 8 get GHI and TUV back, so the
                        // neighbouring keys read correctly for their own presses.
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


                        // Pressed at x = 120, a release at x = 221 gives S because 120 + 100 = 220
                        // < 221, while x = 220 does not. Then left and up are tried. A drag only
                        // downward gives P.
                        if(firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Four targets are in play: button 8 for right, helper 7_1 for left,
                        // button 4 for up and the key for the centre. Each branch lights one and
                        // resets the other three, in the same order as the release tests.
                        if(firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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


                        // The cancel point goes through the same four tests in the same order, and
                        // a delete event is sent before the letter.
                        if(firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for T, U and V. A left drag gives U, shown on button 7, and an up drag gives
        // V, shown on button 5. Button 7 is relabelled from PQRS and button 5 from JKL during the
        // press.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Buttons 7 and 5 are the targets and stay untinted; buttons 1, 2, 3, 4, 6
                        // and 9 are tinted.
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
                    // 離す
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // PQRS and JKL are written back to the borrowed keys. Otherwise key 7
                        // would keep showing U and key 5 would keep showing V.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // There is no right-hand branch on this key. Pressed at (100, 100) and
                        // released at (250, 100), neither test holds and T is sent.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Button 7 lights for left, button 5 for up and the key itself otherwise,
                        // each branch resetting the other two.
                        if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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



                        // The cancel branch repeats the release decision, so a cancelled gesture
                        // still sends U, V or T after a delete event.
                        if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Flick key for W, X, Y and Z. A left drag gives X on button 8, an up drag gives Y on
        // button 6, and a right drag gives Z on helper 9_1. Outside a press the helper is labelled
        // DELETE, and this listener never hides it.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // イベントの種類ごとに処理
                switch(event.getAction()) {
                    // タッチ
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String firstTouches = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", firstTouches);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Z is written over the helper's DELETE label only for the length of the
                        // press; the release and cancel branches put DELETE back. Buttons 8 and 6
                        // are borrowed, so six keys are tinted.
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
                    // 離す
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
                        // After a release or a cancel the helper button reads "DELETE" and stays
                        // visible, whichever way the last gesture on this key ended.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Pressed at (40, 200) and released at (150, 195), the test 40 + 100 = 140
                        // < 150 holds, so Z is sent. A touch that starts on the helper is handled
                        // by the helper's own listener, not by this key.
                        if(firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // 移動（ドラッグ）
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Helper 9_1 lights for right, button 8 for left, button 6 for up and the
                        // key for the centre. Each branch resets the other three targets.
                        if(firstTouchX + 100 < currentX_moving) {
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchX - 100 > currentX_moving) {
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        } else if(firstTouchY - 100 > currentY_moving) {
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
                    // キャンセル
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
                        // Only the cancel branch sets the helper's visibility, making it visible.
                        // The release branch leaves visibility as it was.
                        button_9_1.setText("DELETE");
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The cancel point chooses among Z, X, Y and W with the same tests and
                        // order as the release, and a delete event is sent before the letter.
                        if(firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if(firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100> currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }

                return true;
            }
        });

        // Delete key: on release it sends one delete event to the focused cell and sends no
        // letter. Events of a gesture go to the view where it began, so a flick from key 9 that
        // ends over this helper is judged by key 9 and gives Z, not a delete.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //タッチ時
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                    //リリース時
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                }
                // Returning false lets the button's own onTouchEvent run after this listener, so
                // it keeps its normal pressed look and still receives the rest of the gesture.
                return false;
            }
        });


        // Returned after every listener is attached and the saved letters are written back, so the
        // grid shows the previous visit's letters from its first frame.
        return view;
    }


    /**
     * The back sound is loaded each time the fragment resumes, and the new id replaces the one
     * stored in soundId_back before the back button can be tapped.
     */
    @Override
    public void onResume() {
        // 効果音を読み込む
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Saves progress on every pause, including when the back button replaces this fragment. It
        // relies on list_all_editText, activity and percentage_textView, which onCreateView sets.
        super.onPause();

        //全てのEditTextに入力された文字をStringにして取り出す
        StringBuffer sb = new StringBuffer();
        // If cells 1, 2 and 4 hold G, L and D and the rest are empty, the result is "GL0D"
        // followed by thirty-six "0" characters, forty in all. The format relies on each cell
        // holding at most one character, as the restore reads one character per cell.
        for(int i=0;i<list_all_editText.size();i++) {
            if(list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();

        //入力された文字列をファイルに保存する
        try {
            // MODE_PRIVATE replaces the file's previous contents. No newline is written, so
            // onCreate reads the whole string back as one line.
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput(
                            "lesson_15_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The readout's text decides what is stored as this lesson's progress, so it has to be
        // current when the fragment pauses.
        String percentage_text = percentage_textView.getText().toString();
        // A finished grid is stored as "100" under key "15" without parsing the readout text.
        if(percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp =  getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes the preference to disk before returning, so the value is stored by the
            // time onPause ends.
            e.commit();
        } else {
            // Otherwise the text before the first % is stored as is: "45%" gives "45". If the
            // readout had no %, indexOf would return -1 and substring(0, -1) would throw
            // StringIndexOutOfBoundsException.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);


            // Both branches write the same key in the same preferences file, so each pause
            // overwrites the value from the last visit, even if it was higher.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp =  getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate",percentage_number);
        }

    }


}

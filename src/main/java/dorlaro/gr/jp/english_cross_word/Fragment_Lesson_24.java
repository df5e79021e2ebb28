/*
 * Runs one crossword screen: 39 letter cells in a grid, a flick keypad that types into them, a
 * hint line for each word, answer checking and saving of progress. onCreate reads the saved
 * letters from a private file. onCreateView wires hint, answer-check and focus-advance listeners
 * onto the cells, writes the saved letters back into them, then binds the keypad. Each key press
 * becomes a DEL key event followed by a shifted letter key event sent through the Activity, so the
 * letter lands in whichever cell has focus. onPause writes one character per cell back to the file
 * and stores the shown completion figure in shared preferences under this lesson's number.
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
 * Built on the framework android.app.Fragment and its FragmentManager. State moves between
 * lifecycle callbacks through fields. onCreate fills all_enteredText_before. onCreateView fills
 * list_all_editText, percentage_textView and activity. onPause reads those three, so onPause
 * depends on onCreateView having run for the same instance.
 */
public class Fragment_Lesson_24 extends Fragment {

    /**
     * Host Activity, captured in onCreateView. The same reference goes to every hint, check and
     * focus helper, and onPause uses it to open the save file.
     */
    private Activity activity;

    /**
     * Root of the inflated layout, kept so it can be passed to each Check_Answer watcher together
     * with the cells.
     */
    private View view;
    private GridLayout mainGridLayout;
    /**
     * Shows the completion figure that the answer-check helpers write. onPause parses its text, so
     * the text is expected to be either CLEARED or a number followed by a percent sign.
     */
    private TextView percentage_textView;
    /**
     * Sound handle, reloaded in every onResume and played by the back button. A click uses the
     * handle from the most recent resume.
     */
    private int soundId_back;
    /**
     * The cells in numeric order, editText1 to editText39. Position i here is cell i+1, answer
     * all_answer[i] and character i of the save file. The list order, the answer array and the
     * file format must stay in step; reordering one of them breaks the other two.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Point where the current key press began, in pixels relative to the pressed key. All keypad
     * listeners share these fields. Each ACTION_DOWN overwrites them, and the later MOVE, UP and
     * CANCEL events of that key measure the flick against them.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Finger position at release or cancel. The letter to type is chosen from how far this point
     * lies from the press origin.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest finger position during a drag. It only decides which label is highlighted while the
     * finger moves; no key event is sent from it.
     */
    private float currentX_moving;
    private float currentY_moving;

    /**
     * Saved grid as read in onCreate. An empty string means nothing was saved. Otherwise it holds
     * one character per cell in list order, with 0 marking a blank cell.
     */
    private String all_enteredText_before;//onCreateで再読み込み
    /**
     * Grid text built in onPause just before it is written to the save file. It uses the same
     * format as all_enteredText_before.
     */
    private String all_enteredText_now;//onPauseでセーブに使う

    /**
     * Used as the key in the shared preferences that store completion per lesson, so this screen's
     * figure is stored under the key 24.
     */
    private int lesson_num=24;

    /**
     * Creates the fragment with an empty argument bundle. No value is passed in: onCreate and
     * onCreateView take what they need from resources and the private save file.
     */
    public static Fragment_Lesson_24 newInstance() {
        Fragment_Lesson_24 fragment_lesson_24 = new Fragment_Lesson_24();

        Bundle args = new Bundle();
        fragment_lesson_24.setArguments(args);
        return fragment_lesson_24;
    }

    /**
     * Public no-argument constructor. The platform needs it to re-create the fragment by
     * reflection, for example after the Activity is rebuilt.
     */
    public Fragment_Lesson_24() {
    }

    /**
     * Loads the saved answer string before any view exists, so onCreateView can write it into the
     * cells once they are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        //データの読み込み
        StringBuffer stored_text=new StringBuffer();
        // Opens this lesson's app-private save file. On first launch the file does not exist:
        // openFileInput throws FileNotFoundException, the stack trace is printed and stored_text
        // stays empty, which later selects the fresh-start branch.
        try {
            BufferedReader br = new BufferedReader
                    (new InputStreamReader( getActivity().openFileInput("lesson_24_entered_answer.dat")));
            // readLine drops line terminators, and the pieces are appended with no separator.
            // onPause writes a single line with no newline, so one pass yields the whole saved
            // string.
            while (br.ready()) {
                stored_text.append(br.readLine());
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty read, whether the file is missing or empty, becomes the empty string, and
        // onCreateView takes that to mean there is nothing to restore. Any other content is kept
        // as it is for the restore loop.
        if(stored_text.toString().length()!=0){
            Log.d("test", "2nd");
            all_enteredText_before=stored_text.toString();
        }else{
            Log.d("test", "1st");
            all_enteredText_before="";
        }
    }

    /**
     * Builds the screen in a fixed order: look up the cells, collect them, run the initial answer
     * check, attach hint listeners, answer watchers and focus-advance watchers, restore the saved
     * letters, then bind the keypad. Restoring comes after the watchers are attached, so each
     * restored letter passes through them just as a typed letter does. Moving the restore earlier
     * would fill the grid without those watchers seeing it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_24, container, false);

        // The layout must provide ids editText1 to editText39. The number in each id is the cell
        // number used in the rest of this method, in the comments of the answer array and in the
        // word lists below.
        EditText editText1=(EditText)view.findViewById(R.id.editText1);
        EditText editText2=(EditText)view.findViewById(R.id.editText2);
        EditText editText3=(EditText)view.findViewById(R.id.editText3);
        EditText editText4=(EditText)view.findViewById(R.id.editText4);
        EditText editText5=(EditText)view.findViewById(R.id.editText5);
        EditText editText6=(EditText)view.findViewById(R.id.editText6);
        EditText editText7=(EditText)view.findViewById(R.id.editText7);
        EditText editText8=(EditText)view.findViewById(R.id.editText8);
        EditText editText9=(EditText)view.findViewById(R.id.editText9);
        EditText editText10=(EditText)view.findViewById(R.id.editText10);
        EditText editText11=(EditText)view.findViewById(R.id.editText11);
        EditText editText12=(EditText)view.findViewById(R.id.editText12);
        EditText editText13=(EditText)view.findViewById(R.id.editText13);
        EditText editText14=(EditText)view.findViewById(R.id.editText14);
        EditText editText15=(EditText)view.findViewById(R.id.editText15);
        EditText editText16=(EditText)view.findViewById(R.id.editText16);
        EditText editText17=(EditText)view.findViewById(R.id.editText17);
        EditText editText18=(EditText)view.findViewById(R.id.editText18);
        EditText editText19=(EditText)view.findViewById(R.id.editText19);
        EditText editText20=(EditText)view.findViewById(R.id.editText20);
        EditText editText21=(EditText)view.findViewById(R.id.editText21);
        EditText editText22=(EditText)view.findViewById(R.id.editText22);
        EditText editText23=(EditText)view.findViewById(R.id.editText23);
        EditText editText24=(EditText)view.findViewById(R.id.editText24);
        EditText editText25=(EditText)view.findViewById(R.id.editText25);
        EditText editText26=(EditText)view.findViewById(R.id.editText26);
        EditText editText27=(EditText)view.findViewById(R.id.editText27);
        EditText editText28=(EditText)view.findViewById(R.id.editText28);
        EditText editText29=(EditText)view.findViewById(R.id.editText29);
        EditText editText30=(EditText)view.findViewById(R.id.editText30);
        EditText editText31=(EditText)view.findViewById(R.id.editText31);
        EditText editText32=(EditText)view.findViewById(R.id.editText32);
        EditText editText33=(EditText)view.findViewById(R.id.editText33);
        EditText editText34=(EditText)view.findViewById(R.id.editText34);
        EditText editText35=(EditText)view.findViewById(R.id.editText35);
        EditText editText36=(EditText)view.findViewById(R.id.editText36);
        EditText editText37=(EditText)view.findViewById(R.id.editText37);
        EditText editText38=(EditText)view.findViewById(R.id.editText38);
        EditText editText39=(EditText)view.findViewById(R.id.editText39);

        // TYPE_NULL keeps the system soft keyboard from opening when a cell
        // gets focus. Letters reach the cells only through the key events dispatched by the
        // on-screen keypad further down.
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

        // One hint display for the whole grid. Every focus and click listener below gets this same
        // view together with the hint text of its word or words.
        TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        // Completion readout. The same view is passed to the initial check and to every
        // Check_Answer watcher, and onPause reads it back.
        percentage_textView= (TextView)view.findViewById(R.id.success_percentage_textView);

        Button back_button=(Button)view.findViewById(R.id.back_button);
        // Leaves the puzzle by putting the lesson list into the fragment_content container. The
        // replace removes this fragment, so its onPause runs and the grid and the percentage are
        // saved on the way out.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the handle loaded in onResume, which runs before the view can receive
                // clicks.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment_lesson_selection_list=Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });


        // Captured here, once the fragment is attached, because the helpers created below and
        // onPause need the Activity. onPause uses this field for the file write instead of calling
        // getActivity again.
        activity=getActivity();

        // Fixed order 1 to 39; the field comment on list_all_editText explains why this order has
        // to match all_answer and the save format.
        list_all_editText=new ArrayList<EditText>();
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


        // Expected letter for each cell: all_answer[i] belongs to cell i+1, so cells 1 to 5 expect
        // S, T, E, A, M. Every entry is a single capital letter, which is what the keypad's
        // shifted key events produce. The array length must equal the number of cells in
        // list_all_editText.
        final String[] all_answer={
                "S","T","E","A","M",//1-5
                "G","I","I","S","A",//6-10
                "Y","N","V","C","M",//11-15
                "O","N","E","Y","H",//16-20
                "M","O","R","E","O",//21-25
                "V","R","H","O","N",//26-30
                "C","E","V","A","L",//31,32,33,34,35
                "B","E","A","T"      //36,37,38,39
        };

        //最初からチェックされ、正解がされていないか判定
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

        /**
         * ここからhint用 1~
         */
        String hintmessage1=getResources().getString(R.string.hint_24_1);
        // One hint string per word, hint_24_1 to hint_24_12. Their words, by cell number, as the
        // lists below use them: 1: 1-5; 2: 5,7,12,16,23; 3: 6,8,13,18; 4: 9,14,20,25,29,35; 5:
        // 9,10,11; 6: 15,22,26,32; 7: 15-19; 8: 17,24,27,33,37; 9: 21-24; 10: 28,34,39; 11: 29-32;
        // 12: 36-39.
        String hintmessage2=getResources().getString(R.string.hint_24_2);
        String hintmessage3=getResources().getString(R.string.hint_24_3);
        String hintmessage4=getResources().getString(R.string.hint_24_4);
        String hintmessage5=getResources().getString(R.string.hint_24_5);
        String hintmessage6=getResources().getString(R.string.hint_24_6);
        String hintmessage7=getResources().getString(R.string.hint_24_7);
        String hintmessage8=getResources().getString(R.string.hint_24_8);
        String hintmessage9=getResources().getString(R.string.hint_24_9);
        String hintmessage10=getResources().getString(R.string.hint_24_10);
        String hintmessage11=getResources().getString(R.string.hint_24_11);
        String hintmessage12=getResources().getString(R.string.hint_24_12);


        // Every cell gets a focus listener with a list that starts at that cell, runs through the
        // rest of its word in order and wraps back to the start. For cell 3 of the word 1-5 the
        // list is 3, 4, 5, 1, 2. The listener also gets the full cell list, the hint view, the
        // word's hint and the Activity.
        List<EditText> list_first1=new ArrayList<EditText>();
        list_first1.add(editText1);
        list_first1.add(editText2);
        list_first1.add(editText3);
        list_first1.add(editText4);
        list_first1.add(editText5);
        // Single-word form of the listener: one rotated list and one hint. It is used for cells
        // that lie in only one word.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText,hint_textView,hintmessage1,activity) {
        });

        List<EditText> list_first2=new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText5);
        list_first2.add(editText1);
        // Cell 2: the same word as cell 1, rotated so that 2 comes first and 1 comes last.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage1,activity) {
        });


        List<EditText> list_first3=new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText5);
        list_first3.add(editText1);
        list_first3.add(editText2);
        // Cell 3: the rotation 3, 4, 5, 1, 2 of the hint 1 word.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_all_editText,hint_textView,hintmessage1,activity) {
        });


        List<EditText> list_first4=new ArrayList<EditText>();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText1);
        list_first4.add(editText2);
        list_first4.add(editText3);
        // Cell 4: the rotation 4, 5, 1, 2, 3 of the hint 1 word.
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText,hint_textView,hintmessage1,activity) {
        });


        // Cell 7 lies inside the word 5, 7, 12, 16, 23, whose first cell is 5, so the rotation
        // wraps and 5 comes last. The focus-advance chain also leads from 5 into 7, so this word
        // is entered right after the 1-5 word.
        List<EditText> list_first7=new ArrayList<EditText>();
        list_first7.add(editText7);
        list_first7.add(editText12);
        list_first7.add(editText16);
        list_first7.add(editText23);
        list_first7.add(editText5);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText,hint_textView,hintmessage2,activity) {
        });

        // Cell 14 belongs to the six-cell word 9, 14, 20, 25, 29, 35 (hint 4). Its list starts at
        // 14 and wraps back to 9.
        List<EditText> list_first14=new ArrayList<EditText>();
        list_first14.add(editText14);
        list_first14.add(editText20);
        list_first14.add(editText25);
        list_first14.add(editText29);
        list_first14.add(editText35);
        list_first14.add(editText9);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText,hint_textView,hintmessage4,activity) {
        });

        // Cell 18 is a crossing: it ends the word 6, 8, 13, 18 (hint 3) and is the fourth cell of
        // 15-19 (hint 7). A crossing cell gets two rotated lists, one per word, and each starts at
        // the crossing cell.
        List<EditText> list_first18=new ArrayList<EditText>();
        list_first18.add(editText18);
        list_first18.add(editText6);
        list_first18.add(editText8);
        list_first18.add(editText13);
        List<EditText> list_second18=new ArrayList<EditText>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText15);
        list_second18.add(editText16);
        list_second18.add(editText17);
        // Two-word form of the focus listener: the first list goes with the first hint and the
        // second list with the second hint. The pairing is by position, so swapping only the lists
        // or only the hints would link a word to the wrong hint.
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18, list_all_editText,hint_textView,hintmessage3,hintmessage7,activity) {
        });
        // Each crossing cell also gets a click listener with the same two lists and hints in the
        // same order. A click on a cell that already has focus changes no focus, so only this
        // listener sees it. The 13 crossing cells 5, 9, 15, 16, 17, 18, 22, 23, 24, 29, 32, 37 and
        // 39 are the only ones that get one.
        editText18.setOnClickListener(new customClickListener(list_first18,list_second18,hint_textView,hintmessage3,hintmessage7,activity) {
        });

        // Cell 19 ends the word 15-19 (hint 7). Its rotation starts at 19 and continues 15, 16,
        // 17, 18.
        List<EditText> list_first19=new ArrayList<EditText>();
        list_first19.add(editText19);
        list_first19.add(editText15);
        list_first19.add(editText16);
        list_first19.add(editText17);
        list_first19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText,hint_textView,hintmessage7,activity) {
        });

        // Cell 20 in the hint 4 word: 20, 25, 29, 35, then it wraps to 9 and 14.
        List<EditText> list_first20=new ArrayList<EditText>();
        list_first20.add(editText20);
        list_first20.add(editText25);
        list_first20.add(editText29);
        list_first20.add(editText35);
        list_first20.add(editText9);
        list_first20.add(editText14);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_all_editText,hint_textView,hintmessage4,activity) {
        });

        // Cell 21 is the first cell of 21-24 (hint 9), so its list is the word in plain order.
        List<EditText> list_first21=new ArrayList<EditText>();
        list_first21.add(editText21);
        list_first21.add(editText22);
        list_first21.add(editText23);
        list_first21.add(editText24);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText,hint_textView,hintmessage9,activity) {
        });

        // Cell 22 crosses the word 15, 22, 26, 32 (hint 6) and the word 21-24 (hint 9). Both lists
        // are rotated to start at 22.
        List<EditText> list_first22=new ArrayList<EditText>();
        list_first22.add(editText22);
        list_first22.add(editText26);
        list_first22.add(editText32);
        list_first22.add(editText15);
        List<EditText> list_second22=new ArrayList<EditText>();
        list_second22.add(editText22);
        list_second22.add(editText23);
        list_second22.add(editText24);
        list_second22.add(editText21);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22, list_all_editText,hint_textView,hintmessage6,hintmessage9,activity) {
        });
        editText22.setOnClickListener(new customClickListener(list_first22,list_second22,hint_textView,hintmessage6,hintmessage9,activity) {
        });

        // Cell 5 is the first cell of 5, 7, 12, 16, 23 (hint 2) and the last cell of 1-5 (hint 1).
        // The hint 2 list is passed first, so that word takes the first slot for this cell in both
        // the focus and the click listener.
        List<EditText> list_first5=new ArrayList<EditText>();
        list_first5.add(editText5);
        list_first5.add(editText7);
        list_first5.add(editText12);
        list_first5.add(editText16);
        list_first5.add(editText23);
        List<EditText> list_second5=new ArrayList<EditText>();
        list_second5.add(editText5);
        list_second5.add(editText1);
        list_second5.add(editText2);
        list_second5.add(editText3);
        list_second5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5, list_all_editText,hint_textView,hintmessage2,hintmessage1,activity) {
        });
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5,hint_textView,hintmessage2,hintmessage1,activity) {
        });

        // Cell 11 ends the three-cell word 9, 10, 11 (hint 5). Its list is 11, then 9 and 10.
        List<EditText> list_first11=new ArrayList<EditText>();
        list_first11.add(editText11);
        list_first11.add(editText9);
        list_first11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_all_editText,hint_textView,hintmessage5,activity) {
        });

        // Cell 6 starts the word 6, 8, 13, 18 (hint 3), so its list needs no wrap.
        List<EditText> list_first6=new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText8);
        list_first6.add(editText13);
        list_first6.add(editText18);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText,hint_textView,hintmessage3,activity) {
        });

        // Cell 12: the hint 2 word rotated to 12, 16, 23, 5, 7.
        List<EditText> list_first12=new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText16);
        list_first12.add(editText23);
        list_first12.add(editText5);
        list_first12.add(editText7);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText,hint_textView,hintmessage2,activity) {
        });


        // Cell 13: the hint 3 word rotated to 13, 18, 6, 8.
        List<EditText> list_first13=new ArrayList<EditText>();
        list_first13.add(editText13);
        list_first13.add(editText18);
        list_first13.add(editText6);
        list_first13.add(editText8);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText,hint_textView,hintmessage3,activity) {
        });


        // Cell 8: the hint 3 word rotated to 8, 13, 18, 6.
        List<EditText> list_first8=new ArrayList<EditText>();
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText18);
        list_first8.add(editText6);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText,hint_textView,hintmessage3,activity) {
        });


        // Cell 9 starts two words: the six-cell hint 4 word going 9, 14, 20 and on, and the hint 5
        // word 9, 10, 11. Both lists start at 9 without wrapping, so each is just its word in
        // order.
        List<EditText> list_first9=new ArrayList<EditText>();
        list_first9.add(editText9);
        list_first9.add(editText14);
        list_first9.add(editText20);
        list_first9.add(editText25);
        list_first9.add(editText29);
        list_first9.add(editText35);
        List<EditText> list_second9=new ArrayList<EditText>();
        list_second9.add(editText9);
        list_second9.add(editText10);
        list_second9.add(editText11);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9,list_all_editText,hint_textView,hintmessage4,hintmessage5,activity) {
        });
        editText9.setOnClickListener(new customClickListener(list_first9,list_second9,hint_textView,hintmessage4,hintmessage5,activity) {
        });


        // Cell 10: the hint 5 word rotated to 10, 11, 9.
        List<EditText> list_first10=new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText11);
        list_first10.add(editText9);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText,hint_textView,hintmessage5,activity) {
        });


        // Cell 15 starts the hint 6 word 15, 22, 26, 32 and the hint 7 word 15-19, so neither list
        // wraps.
        List<EditText> list_first15=new ArrayList<EditText>();
        list_first15.add(editText15);
        list_first15.add(editText22);
        list_first15.add(editText26);
        list_first15.add(editText32);
        List<EditText> list_second15=new ArrayList<EditText>();
        list_second15.add(editText15);
        list_second15.add(editText16);
        list_second15.add(editText17);
        list_second15.add(editText18);
        list_second15.add(editText19);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_second15,list_all_editText,hint_textView,hintmessage6,hintmessage7,activity) {
        });
        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage6,hintmessage7,activity) {
        });

        // Cell 25: the hint 4 word rotated to start at 25 and wrapping after 35.
        List<EditText> list_first25=new ArrayList<EditText>();
        list_first25.add(editText25);
        list_first25.add(editText29);
        list_first25.add(editText35);
        list_first25.add(editText9);
        list_first25.add(editText14);
        list_first25.add(editText20);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText,hint_textView,hintmessage4,activity) {
        });


        // Cell 26: the hint 6 word, 26 and 32, then wrapping to 15 and 22.
        List<EditText> list_first26=new ArrayList<EditText>();
        list_first26.add(editText26);
        list_first26.add(editText32);
        list_first26.add(editText15);
        list_first26.add(editText22);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText,hint_textView,hintmessage6,activity) {
        });

        // Cell 16 crosses hint 2 (5, 7, 12, 16, 23) and hint 7 (15-19). Each list is rotated to
        // start at 16.
        List<EditText> list_first16=new ArrayList<EditText>();
        list_first16.add(editText16);
        list_first16.add(editText23);
        list_first16.add(editText5);
        list_first16.add(editText7);
        list_first16.add(editText12);
        List<EditText> list_second16=new ArrayList<EditText>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText19);
        list_second16.add(editText15);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16,list_all_editText,hint_textView,hintmessage2,hintmessage7,activity) {
        });
        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage2,hintmessage7,activity) {
        });

        // Cell 17 starts the hint 8 word 17, 24, 27, 33, 37 and is the third cell of 15-19 (hint
        // 7).
        List<EditText> list_first17=new ArrayList<EditText>();
        list_first17.add(editText17);
        list_first17.add(editText24);
        list_first17.add(editText27);
        list_first17.add(editText33);
        list_first17.add(editText37);
        List<EditText> list_second17=new ArrayList<EditText>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText15);
        list_second17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17,list_all_editText,hint_textView,hintmessage8,hintmessage7,activity) {
        });
        editText17.setOnClickListener(new customClickListener(list_first17,list_second17,hint_textView,hintmessage8,hintmessage7,activity) {
        });

        // Cell 23 ends the hint 2 word and is the third cell of 21-24 (hint 9).
        List<EditText> list_first23=new ArrayList<EditText>();
        list_first23.add(editText23);
        list_first23.add(editText5);
        list_first23.add(editText7);
        list_first23.add(editText12);
        list_first23.add(editText16);
        List<EditText> list_second23=new ArrayList<EditText>();
        list_second23.add(editText23);
        list_second23.add(editText24);
        list_second23.add(editText21);
        list_second23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23,list_all_editText,hint_textView,hintmessage2,hintmessage9,activity) {
        });
        editText23.setOnClickListener(new customClickListener(list_first23,list_second23,hint_textView,hintmessage2,hintmessage9,activity) {
        });


        // Cell 24 is the second cell of the hint 8 word and the last cell of 21-24 (hint 9).
        List<EditText> list_first24=new ArrayList<EditText>();
        list_first24.add(editText24);
        list_first24.add(editText27);
        list_first24.add(editText33);
        list_first24.add(editText37);
        list_first24.add(editText17);
        List<EditText> list_second24=new ArrayList<EditText>();
        list_second24.add(editText24);
        list_second24.add(editText21);
        list_second24.add(editText22);
        list_second24.add(editText23);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24,list_all_editText,hint_textView,hintmessage8,hintmessage9,activity) {
        });
        editText24.setOnClickListener(new customClickListener(list_first24,list_second24,hint_textView,hintmessage8,hintmessage9,activity) {
        });

        // Cell 28 starts the three-cell word 28, 34, 39 (hint 10).
        List<EditText> list_first28=new ArrayList<EditText>();
        list_first28.add(editText28);
        list_first28.add(editText34);
        list_first28.add(editText39);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_all_editText,hint_textView,hintmessage10,activity) {
        });

        // Cell 33: the hint 8 word rotated to 33, 37, 17, 24, 27.
        List<EditText> list_first33=new ArrayList<EditText>();
        list_first33.add(editText33);
        list_first33.add(editText37);
        list_first33.add(editText17);
        list_first33.add(editText24);
        list_first33.add(editText27);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText,hint_textView,hintmessage8,activity) {
        });

        // Cell 38: the word 36-39 (hint 12) rotated to 38, 39, 36, 37.
        List<EditText> list_first38=new ArrayList<EditText>();
        list_first38.add(editText38);
        list_first38.add(editText39);
        list_first38.add(editText36);
        list_first38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText,hint_textView,hintmessage12,activity) {
        });

        // Cell 39 ends both the hint 10 word 28, 34, 39 and the hint 12 word 36-39, so each of its
        // lists wraps straight back to the first cell.
        List<EditText> list_first39=new ArrayList<EditText>();
        list_first39.add(editText39);
        list_first39.add(editText28);
        list_first39.add(editText34);
        List<EditText> list_second39=new ArrayList<EditText>();
        list_second39.add(editText39);
        list_second39.add(editText36);
        list_second39.add(editText37);
        list_second39.add(editText38);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_second39,list_all_editText,hint_textView,hintmessage10,hintmessage12,activity) {
        });
        editText39.setOnClickListener(new customClickListener(list_first39,list_second39,hint_textView,hintmessage10,hintmessage12,activity) {
        });

        // Cell 29 is the fifth cell of the hint 4 word and the first cell of 29-32 (hint 11).
        List<EditText> list_first29=new ArrayList<EditText>();
        list_first29.add(editText29);
        list_first29.add(editText35);
        list_first29.add(editText9);
        list_first29.add(editText14);
        list_first29.add(editText20);
        list_first29.add(editText25);
        List<EditText> list_second29=new ArrayList<EditText>();
        list_second29.add(editText29);
        list_second29.add(editText30);
        list_second29.add(editText31);
        list_second29.add(editText32);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_second29,list_all_editText,hint_textView,hintmessage4,hintmessage11,activity) {
        });
        editText29.setOnClickListener(new customClickListener(list_first29,list_second29,hint_textView,hintmessage4,hintmessage11,activity) {
        });


        // Cell 30: the hint 11 word rotated to 30, 31, 32, 29.
        List<EditText> list_first30=new ArrayList<EditText>();
        list_first30.add(editText30);
        list_first30.add(editText31);
        list_first30.add(editText32);
        list_first30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_all_editText,hint_textView,hintmessage11,activity) {
        });

        // Cell 31: the hint 11 word rotated to 31, 32, 29, 30.
        List<EditText> list_first31=new ArrayList<EditText>();
        list_first31.add(editText31);
        list_first31.add(editText32);
        list_first31.add(editText29);
        list_first31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_all_editText,hint_textView,hintmessage11,activity) {
        });

        // Cell 34: the hint 10 word rotated to 34, 39, 28.
        List<EditText> list_first34=new ArrayList<EditText>();
        list_first34.add(editText34);
        list_first34.add(editText39);
        list_first34.add(editText28);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_all_editText,hint_textView,hintmessage10,activity) {
        });

        // Cell 35 ends the hint 4 word. Its list is 35, then 9, 14, 20, 25, 29.
        List<EditText> list_first35=new ArrayList<EditText>();
        list_first35.add(editText35);
        list_first35.add(editText9);
        list_first35.add(editText14);
        list_first35.add(editText20);
        list_first35.add(editText25);
        list_first35.add(editText29);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText,hint_textView,hintmessage4,activity) {
        });

        // Cell 36 starts 36-39 (hint 12), so its list is the word in plain order.
        List<EditText> list_first36=new ArrayList<EditText>();
        list_first36.add(editText36);
        list_first36.add(editText37);
        list_first36.add(editText38);
        list_first36.add(editText39);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_all_editText,hint_textView,hintmessage12,activity) {
        });

        // Cell 37 ends the hint 8 word and is the second cell of 36-39 (hint 12).
        List<EditText> list_first37=new ArrayList<EditText>();
        list_first37.add(editText37);
        list_first37.add(editText17);
        list_first37.add(editText24);
        list_first37.add(editText27);
        list_first37.add(editText33);
        List<EditText> list_second37=new ArrayList<EditText>();
        list_second37.add(editText37);
        list_second37.add(editText38);
        list_second37.add(editText39);
        list_second37.add(editText36);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_second37,list_all_editText,hint_textView,hintmessage8,hintmessage12,activity) {
        });
        editText37.setOnClickListener(new customClickListener(list_first37,list_second37,hint_textView,hintmessage8,hintmessage12,activity) {
        });


        // Cell 32 ends both the hint 6 word and 29-32 (hint 11). Each list starts at 32 and
        // continues from its word's first cell.
        List<EditText> list_first32=new ArrayList<EditText>();
        list_first32.add(editText32);
        list_first32.add(editText15);
        list_first32.add(editText22);
        list_first32.add(editText26);
        List<EditText> list_second32=new ArrayList<EditText>();
        list_second32.add(editText32);
        list_second32.add(editText29);
        list_second32.add(editText30);
        list_second32.add(editText31);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_second32,list_all_editText,hint_textView,hintmessage6,hintmessage11,activity) {
        });
        editText32.setOnClickListener(new customClickListener(list_first32,list_second32,hint_textView,hintmessage6,hintmessage11,activity) {
        });

        // Cell 27: the hint 8 word rotated to 27, 33, 37, 17, 24.
        List<EditText> list_first27=new ArrayList<EditText>();
        list_first27.add(editText27);
        list_first27.add(editText33);
        list_first27.add(editText37);
        list_first27.add(editText17);
        list_first27.add(editText24);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_all_editText,hint_textView,hintmessage8,activity) {
        });



        /**
         * ここから~ hint用
         */



        /**
         * check問題のanswer処理apply 1~
         */
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        // Each cell gets its own Check_Answer watcher, all built from the same list, answer array,
        // percentage view, Activity and root view; only the cell they listen to differs. They are
        // added before the Next_focus_item watchers, and a TextView calls its watchers in the
        // order they were added, so a cell's check runs before its focus-advance watcher.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});

        /**
         * check問題のanswer処理apply ~
         */

        /**
         * 次のitemにフォーカスを当てる1~
         */
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,activity) {});
        // Focus-advance watchers. The two-argument form names a cell and the next cell of its
        // word, which gives chains such as 1, 2, 3, 4, 5, then 7, 12, 16 along the following word.
        // Each cell gets at most one of these, so the order of these registrations does not
        // matter; only the pairs do.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity) {});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity) {});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText5,activity) {});
        // Cell 5 ends the 1-5 word, and it is given 7, the next cell of the word 5, 7, 12, 16, 23,
        // so typing goes on into the crossing word.
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText7,activity) {});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText8,activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText13,activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText16,activity) {});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText18,activity) {});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText20,activity) {});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText12,activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity) {});
        // The three-argument form is used on crossing cells and passes one successor from each
        // word. For cell 15 these are 22 (word 15, 22, 26, 32) and 16 (word 15-19). Cells 9, 16,
        // 17, 22 and 29 get the same form.
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText22,editText16,activity) {});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText25,activity) {});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,editText10,activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText23,editText17,activity) {});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText24,editText18,activity) {});
        // Cell 18 ends the hint 3 word, so its only successor is 19, the next cell of 15-19.
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText19,activity) {});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText22,activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText26,editText23,activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText24,activity) {});
        // Cell 24 ends 21-24, so it goes on to 27 along the hint 8 word and does not wrap back to
        // 21.
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText27,activity) {});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText29,activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText32,activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText33,activity) {});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText34,activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText35,editText30,activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31,activity) {});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText32,activity) {});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText37,activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText39,activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText37,activity) {});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity) {});
        // No focus-advance watcher is added to cells 11, 19, 32, 35 or 39. Each of them is the
        // last cell of every word that passes through it.
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity) {});




        /**
         * データの読み込み
         * onPauseにてデータの保存を行う
         */
        if(all_enteredText_before.length()!=0){
            // Example: a saved string that starts with STE followed by 36 zeros puts S, T and E
            // into cells 1 to 3 and blanks the rest. charAt(i) reads one character per cell, so
            // the string needs at least as many characters as the list has cells. The format
            // written by onPause gives that when each cell holds at most one letter.
            for(int i=0;i<list_all_editText.size();i++){
                // 0 is the blank marker, so it is written back as empty text and not as a letter.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    // setText fires the Check_Answer and Next_focus_item watchers already attached
                    // to this cell, so a restore takes the same path as typing.
                    list_all_editText.get(i).setText("");
                    // Background and focus are reset after the write, so each restored cell ends
                    // the loop white and unfocused, whatever its watchers did during setText.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }
            }
        }

        /**
         * キーボード機能のapply
         */

        Button button_1=(Button)view.findViewById(R.id.button1);
        // Keypad: buttons 2 to 9 are the letter keys, reading ABC to WXYZ at rest. Button 1 and
        // buttons 2_1, 3_1, 4_1, 7_1 and 9_1 are extra slots. While a key is held, the key itself
        // and some neighbours are relabelled to show the letter each flick direction would give.
        // The pressed key keeps receiving the whole gesture even when the finger passes over a
        // neighbour, so neighbours only serve as labels.
        Button button_2=(Button)view.findViewById(R.id.button2);
        Button button_3=(Button)view.findViewById(R.id.button3);
        Button button_4=(Button)view.findViewById(R.id.button4);
        Button button_5=(Button)view.findViewById(R.id.button5);
        Button button_6=(Button)view.findViewById(R.id.button6);
        Button button_7=(Button)view.findViewById(R.id.button7);
        Button button_8=(Button)view.findViewById(R.id.button8);
        Button button_9=(Button)view.findViewById(R.id.button9);
        Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        // Button 9_1 has its own delete listener at rest, shows DELETE, and shows Z while the WXYZ
        // key is held.
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);

        // ABC key. Down shows the choices, move highlights the current one, and release types it:
        // centre A, left B (shown on button 1), up C (shown on button 2_1).
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message = "";

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Origin of the flick. Every later event of this gesture is measured
                        // against it.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Relabels the key to its centre letter and borrows button 1 for the left
                        // letter. Button 2_1 is made visible for the up letter and hidden again on
                        // release.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        // Paints the other letter keys with the concealed colour so that only the
                        // flick targets keep their look. setBackgroundColor replaces the border
                        // drawable, which is why release sets the normal drawable back on each of
                        // them.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The threshold is 100 pixels. Example: down at x=250; a move to x=140 is
                        // left because 250-100=150 is greater than 140, while a move to x=160 is
                        // not.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left is tested before up, so a flick that goes more than 100 both left
                        // and up counts as left. Movement down or to the right falls through to
                        // the centre letter.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央(move)");
                            // Centre case: the key itself is highlighted and both borrowed slots
                            // are shown as normal.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // Release position decides the letter, with the same tests and order as
                        // the move branch.
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores the rest labels: ABC on this key, an empty button 1 and a
                        // hidden button 2_1.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        // Undoes the concealed colour on the other keys by setting the normal
                        // drawable back.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (250, 300), up at (240, 150). Not left, since 150 is
                        // not greater than 240. Up, since 300-100=200 is greater than 150, so C is
                        // typed.
                        if (firstTouchX - 100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // Activity.dispatchKeyEvent sends the key to the focused cell. DEL
                            // removes the character before the cursor, so a one-letter cell is
                            // emptied first and the letter replaces it rather than adding to it.
                            // The letter event carries META_SHIFT_ON, so a capital is produced,
                            // matching the entries in all_answer.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & B(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & C(input)
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & A(input)
                        }

                        break;

                    // On this key, cancel restores the labels and the other keys' backgrounds and
                    // logs the direction. No key event is sent.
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
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                        }
                        break;
                }
                // Returning true takes the whole gesture, so MOVE, UP and CANCEL keep coming to
                // this key after the DOWN.
                return true;
            }
        });


        // DEF key: centre D, left E (shown on the ABC key), up F (shown on button 3_1).
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message = "";

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first", message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Borrows the ABC key for E, which is why the ABC key is not concealed
                        // here and its label is set back on release.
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
                        // Same 100-pixel tests as the ABC key, with left checked before up. Left
                        // highlights the ABC key and up highlights button 3_1.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央(move)");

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

                        // Puts back both labels this press changed, DEF here and ABC on button 2,
                        // and hides button 3_1.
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

                        // Example: down at (150, 120), up at (160, 10). Not left, since 50 is not
                        // greater than 160. Up, since 20 is greater than 10, so F is typed.
                        if (firstTouchX - 100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & E(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & F(input)
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & D(input)
                        }
                        break;


                    // On this key a cancelled gesture is handled like a release: the labels are
                    // restored and the letter for the last position is typed.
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
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & E(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & F(input)

                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & D(input)

                        }
                        break;
                }
                // Keeps the gesture on this key, as for the ABC key.
                return true;
            }
        });

        // GHI key: centre G, left H (shown on button 4_1), up I (shown on button 1). The left and
        // up slots are placed the other way round from the ABC key, so each branch highlights a
        // different helper.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message = "";

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Button 4_1 becomes visible with H, and button 1, which is empty at rest,
                        // shows I.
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
                        if (firstTouchX - 100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央(move)");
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

                        // Restores GHI, clears button 1 and hides button 4_1 again.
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


                        // Example: down at (300, 200), up at (150, 190). 300-100=200 is greater
                        // than 150, so this is left and H is typed even though the finger also
                        // moved slightly up.
                        if (firstTouchX - 100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & H(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & I(input)
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & G(input)
                        }
                        break;


                    // Cancel also types the letter for the last position, as release does.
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
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & H(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & I(input)
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & G(input)
                        }
                        break;

                }
                return true;
            }
        });

        // JKL key: centre J, left K shown on the GHI key, up L shown on the ABC key. No extra slot
        // is used; both neighbours are relabelled and so are left out of the concealing.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message="";

                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message =String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The relabelled GHI and ABC keys keep their look, while the other keys
                        // are concealed.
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
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        // Left highlights the GHI key (K) and up highlights the ABC key (L), with
                        // the same 100-pixel tests.
                        if (firstTouchX-100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            //中央をタッチしている
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Both borrowed neighbours must get their own labels back, since this
                        // press overwrote them.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (120, 260), up at (118, 140). Not left. 260-100=160 is
                        // greater than 140, so this is up and L is typed.
                        if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & K(input)

                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & L(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & J(input)
                        }
                        break;

                    // Cancel types the letter for the last position, as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();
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

                        if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & K(input)

                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & L(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & J(input)
                        }
                        break;
                }
                return true;
            }
        });

        // MNO key: centre M, left N shown on the JKL key, up O shown on the DEF key.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message="";

                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message =String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Relabels itself and two neighbours. Those two neighbours are the keys
                        // left out of the concealing.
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
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        // Left lights the JKL key (N), up lights the DEF key (O), and anything
                        // else lights this key (M).
                        if (firstTouchX-100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else if(firstTouchY-100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else{
                            //中央をタッチしている
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores the three labels this press changed: MNO, JKL and DEF.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (200, 100), up at (90, 300). 200-100=100 is greater
                        // than 90, so this is left and N is typed; the downward move plays no
                        // part.
                        if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & N(input)

                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & O(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & M(input)
                        }
                        break;

                    // Cancel types the letter for the last position, as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();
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

                        if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & N(input)

                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & O(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & M(input)
                        }
                        break;
                }
                return true;
            }
        });

        // PQRS key, the only letter key besides WXYZ with four choices: centre P, left Q on button
        // 7_1, up R on the GHI key, right S on the TUV key.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message="";

                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message =String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Button 7_1 is made visible for Q, and the GHI and TUV keys are borrowed
                        // for R and S. That is why those two keys are left out of the concealing
                        // below.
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
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        // Right is tested first, then left, then up. Example: down at x=100; a
                        // move to x=230 is right because 100+100=200 is less than 230.
                        if (firstTouchX+100 < currentX_moving) {
                            //右にスワイプ
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else if(firstTouchX-100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        }else{
                            //中央をタッチしている
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts back PQRS, GHI and TUV and hides button 7_1.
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

                        // Because right is checked before up, down at (100, 200) and up at (230,
                        // 80) types S, although the finger also rose by 120.
                        if (firstTouchX+100 < currentX) {
                            //右にスワイプ
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & S(input)

                        } else if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & Q(input)
                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & R(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & P(input)
                        }
                        break;

                    // Cancel types the letter for the last position, as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();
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

                        if (firstTouchX+100 < currentX) {
                            //右にスワイプ
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & S(input)

                        } else if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & Q(input)
                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & R(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & P(input)
                        }
                        break;
                }
                return true;
            }
        });

        // TUV key: centre T, left U shown on the PQRS key, up V shown on the JKL key.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message="";

                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message =String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Relabels itself and two neighbours; those two neighbours stay
                        // unconcealed.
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
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        // Left lights the PQRS key (U), up lights the JKL key (V), with the same
                        // 100-pixel tests.
                        if (firstTouchX-100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else{
                            //中央をタッチしている
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restores TUV, PQRS and JKL on the three keys this press relabelled.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Example: down at (180, 220), up at (170, 230). Neither test passes, so
                        // T, the centre letter, is typed.
                        if (firstTouchX - 100 > currentX) {
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & U(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & V(input)
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & T(input)
                        }
                        break;

                    // Cancel types the letter for the last position, as release does.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();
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
                            //左にスワイプ
                            Log.d("test", "左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & U(input)

                        } else if (firstTouchY - 100 > currentY) {
                            //上にスワイプ
                            Log.d("test", "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & V(input)
                        } else {
                            //中央をタッチしている
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & T(input)
                        }
                        break;
                }
                return true;
            }
        });

        // WXYZ key: centre W, left X shown on the TUV key, up Y shown on the MNO key, right Z
        // shown on button 9_1. Button 9_1 is already visible as DELETE at rest, so only its text
        // changes here.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                String message="";

                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        message =String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The TUV and MNO keys are borrowed for X and Y and are left out of the
                        // concealing below, together with button 9_1.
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
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        // Right is tested first, then left, then up, as on the PQRS key. A
                        // rightward flick lights button 9_1, which shows Z during the press.
                        if (firstTouchX+100 < currentX_moving) {
                            //右にスワイプ
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }else if(firstTouchX-100 > currentX_moving) {
                            //左にスワイプ
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100 > currentY_moving) {
                            //上にスワイプ
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            //中央をタッチしている
                            Log.d("test","中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Button 9_1 goes back to DELETE, and the borrowed TUV and MNO keys get
                        // their labels back.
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

                        // Example: down at (120, 200), up at (240, 210). 120+100=220 is less than
                        // 240, so Z is typed. The gesture stays with this key, so button 9_1's own
                        // listener does not fire even though the finger ends over it.
                        if (firstTouchX+100 < currentX) {
                            //右にスワイプ
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & Z(input)

                        } else if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & X(input)
                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test",  "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & Y(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & W(input)
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        // Cancel also makes button 9_1 visible and types the letter for the last
                        // position.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if (firstTouchX+100 < currentX) {
                            //右にスワイプ
                            Log.d("test", "右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & Z(input)

                        } else if (firstTouchX-100 > currentX) {
                            //左にスワイプ
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & X(input)
                        } else if (firstTouchY-100 > currentY) {
                            //上にスワイプ
                            Log.d("test",  "上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & Y(input)
                        } else{
                            //中央をタッチしている
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)); // keycode 67 → DEL
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                            // DEL & W(input)
                        }
                        break;
                }
                return true;
            }
        });

        // Delete key. It acts only on release and types no letter, so one tap empties one
        // character from the focused cell.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    Log.v("OnTouch", "Touch Down");

                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                    Log.v("OnTouch", "Touch Up");
                    // A bare DEL to the focused cell, the same event the letter keys send before
                    // their letter.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false passes each event on to the button's own touch handling. A
                // clickable button takes the gesture there, so ACTION_UP still reaches this
                // listener.
                return false;
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        // Loaded on each resume. The back button plays whichever handle this call returned most
        // recently.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Saves the grid first, then the completion figure. Both read views built in onCreateView,
        // and the file write uses the activity field captured there.
        super.onPause();

        /**
         * この画面状態の保持　ここから
         */
        StringBuffer sb=new StringBuffer();
        // Builds one character per cell in list order: a blank cell gives 0 and a filled cell
        // gives its text. Example: cells 1 and 2 holding S and T, with the rest blank, give ST
        // followed by 37 zeros, which the restore loop in onCreateView maps back cell by cell.
        for(int i=0;i<list_all_editText.size();i++){
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=sb.toString();

        try {
            // MODE_PRIVATE replaces any earlier content, so the file holds only the latest grid.
            // It is written as one line with no newline, and onCreate reads it back by joining
            // lines.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_24_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            bw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        /**
         * ここまで
         */

        /**
         * SharedPreferencesの処理  ここから
         */
        String percentage_text=percentage_textView.getText().toString();

        // CLEARED is stored as 100, so this preference holds a bare number string in both
        // branches.
        if(percentage_text.equals("CLEARED")){//100%の場合
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key is the lesson number as text, so each lesson has its own entry in the shared
            // ALL_LESSON_COMPLETE_PERCENT file.
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously, so the entry is on disk before onPause returns.
            e.commit();

        }else{
            // Any text other than CLEARED is expected to contain a percent sign, and the text
            // before the first one is stored. Example: 45% gives index 2 and stores 45 under key
            // 24.
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            Log.d("rate", percentage_number);

        }
        /**
         * ここまで
         */
    }

}

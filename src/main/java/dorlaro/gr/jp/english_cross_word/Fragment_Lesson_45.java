/*
 * Runs one crossword lesson screen made of 39 single-letter cells, twelve hinted entries built
 * from groups of those cells, and an on-screen flick keypad that types into whichever cell has
 * focus. onCreate reads the last saved grid string from the app's private file into
 * all_enteredText_before. onCreateView builds the grid, attaches focus, click, answer-check and
 * next-cell listeners, and then writes the saved letters back into the cells. onPause turns the
 * cells back into a string, saves it to the same file, and stores the shown completion percentage
 * under the lesson number in shared preferences. All keypad keys share the touch-position fields,
 * so the code expects one key gesture at a time, and keypad letters reach the cells as key events
 * sent through the activity rather than by setting text directly.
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
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for lesson 45. Its state lives in the fields below: the cell list and saved strings
 * connect onCreate, onCreateView and onPause, and the touch fields at the end of the class connect
 * the keypad listeners. The cell list is built in onCreateView, so onPause relies on onCreateView
 * having run first; otherwise list_all_editText is still null when the save loop reads it.
 */
public class Fragment_Lesson_45 extends Fragment {
    /**
     * Used as the key string "45" when onPause stores the completion percentage. Each lesson
     * fragment keeps its own entry in the shared preferences file.
     */
    private int lesson_num = 45;
    private View view;
    private GridLayout mainGridLayout;
    /**
     * Set in onCreateView from getActivity() and passed to every helper listener. onPause also
     * uses it to open the save file, so it must be set before the first pause.
     */
    private Activity activity;
    /**
     * The view that shows the lesson's progress. onPause reads its text back and expects either
     * the word CLEARED or a number followed by a percent sign.
     */
    private TextView percentage_textView;
    /**
     * Grid string read in onCreate. It holds one character per cell in list_all_editText order,
     * with "0" for an empty cell, or is empty when nothing was saved. onCreateView reads it
     * character by character to refill the cells.
     */
    private String all_enteredText_before;
    /**
     * Grid string built in onPause just before it is written to the save file. It uses the same
     * format as all_enteredText_before, so the next onCreate can read it back unchanged.
     */
    private String all_enteredText_now;
    /**
     * All 39 cells in a fixed order: index i holds editText(i+1). This order ties each cell to its
     * answer letter in all_answer, to its character in the save string, and to the percentage
     * checks, so the list and the answer array must be changed together.
     */
    private ArrayList<EditText> list_all_editText;

    /**
     * Sound handle returned by Music_Assets.loadSound in onResume and played by the back button.
     * It stays at the int default 0 until the first onResume runs.
     */
    private int soundId_back;

    /**
     * The platform rebuilds fragments through a public no-argument constructor, so this
     * constructor must stay even though newInstance is the normal way to create the fragment.
     */
    public Fragment_Lesson_45(){}

    /**
     * Creates the fragment with an empty argument Bundle. Nothing is put into it, so the lesson
     * data comes entirely from the code and resources below, not from arguments.
     */
    public static Fragment_Lesson_45 newInstance() {
        Fragment_Lesson_45 fragment = new Fragment_Lesson_45();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Loads the saved grid before any view exists. The saved string has to be ready here because
     * onCreateView reads all_enteredText_before when it refills the cells.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        // Collects the file's lines joined with no separators. onPause writes the grid as a single
        // line with no newline, so joining the lines gives back the exact saved string.
        StringBuffer stringBuffer = new StringBuffer();
        try{
            // Opens the file in the app's private storage under the same name that onPause writes.
            // On the very first visit the file does not exist yet, and the FileNotFoundException
            // branch below runs.
            FileInputStream fileInputStream= getActivity().openFileInput("lesson_45_entered_answer.dat");
            BufferedReader bufferedReader= new BufferedReader(new InputStreamReader(fileInputStream));
            // ready() is true while buffered or stream data remains. Each readLine strips the line
            // ending, so a file "T0R" gives "T0R" in the buffer.
            while(bufferedReader.ready()){
                stringBuffer.append(bufferedReader.readLine());
            }
            bufferedReader.close();

        }catch(FileNotFoundException e){
            // A missing file only prints a stack trace. The buffer stays empty, which the check
            // below treats as a first visit.
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }
        // An empty buffer, from a missing file, an empty file or a failed read, sets
        // all_enteredText_before to "". onCreateView then skips the refill loop, so every cell
        // starts blank.
        if(stringBuffer.toString().length() != 0) {
            Log.d("test", "2nd");
            all_enteredText_before = stringBuffer.toString();
        }else{
            Log.d("test", "1st");
            all_enteredText_before = "";
        }

    }

    /**
     * Builds the whole lesson screen. The order matters here: the cells are looked up, the shared
     * cell list and listeners are attached, the saved letters are written in last so that they
     * pass through the text watchers, and then the keypad keys are wired.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_45, container, false);
        // The layout must define editText1 to editText39. A missing id makes findViewById return
        // null, and the first call on that cell throws a NullPointerException.
        EditText editText1 = (EditText)view.findViewById(R.id.editText1);
        EditText editText2 = (EditText)view.findViewById(R.id.editText2);
        EditText editText3 = (EditText)view.findViewById(R.id.editText3);
        EditText editText4 = (EditText)view.findViewById(R.id.editText4);
        EditText editText5 = (EditText)view.findViewById(R.id.editText5);
        EditText editText6 = (EditText)view.findViewById(R.id.editText6);
        EditText editText7 = (EditText)view.findViewById(R.id.editText7);
        EditText editText8 = (EditText)view.findViewById(R.id.editText8);
        EditText editText9 = (EditText)view.findViewById(R.id.editText9);
        EditText editText10 = (EditText)view.findViewById(R.id.editText10);
        EditText editText11 = (EditText)view.findViewById(R.id.editText11);
        EditText editText12 = (EditText)view.findViewById(R.id.editText12);
        EditText editText13 = (EditText)view.findViewById(R.id.editText13);
        EditText editText14 = (EditText)view.findViewById(R.id.editText14);
        EditText editText15 = (EditText)view.findViewById(R.id.editText15);
        EditText editText16 = (EditText)view.findViewById(R.id.editText16);
        EditText editText17 = (EditText)view.findViewById(R.id.editText17);
        EditText editText18 = (EditText)view.findViewById(R.id.editText18);
        EditText editText19 = (EditText)view.findViewById(R.id.editText19);
        EditText editText20 = (EditText)view.findViewById(R.id.editText20);
        EditText editText21 = (EditText)view.findViewById(R.id.editText21);
        EditText editText22 = (EditText)view.findViewById(R.id.editText22);
        EditText editText23 = (EditText)view.findViewById(R.id.editText23);
        EditText editText24 = (EditText)view.findViewById(R.id.editText24);
        EditText editText25 = (EditText)view.findViewById(R.id.editText25);
        EditText editText26 = (EditText)view.findViewById(R.id.editText26);
        EditText editText27 = (EditText)view.findViewById(R.id.editText27);
        EditText editText28 = (EditText)view.findViewById(R.id.editText28);
        EditText editText29 = (EditText)view.findViewById(R.id.editText29);
        EditText editText30 = (EditText)view.findViewById(R.id.editText30);
        EditText editText31 = (EditText)view.findViewById(R.id.editText31);
        EditText editText32 = (EditText)view.findViewById(R.id.editText32);
        EditText editText33 = (EditText)view.findViewById(R.id.editText33);
        EditText editText34 = (EditText)view.findViewById(R.id.editText34);
        EditText editText35 = (EditText)view.findViewById(R.id.editText35);
        EditText editText36 = (EditText)view.findViewById(R.id.editText36);
        EditText editText37 = (EditText)view.findViewById(R.id.editText37);
        EditText editText38 = (EditText)view.findViewById(R.id.editText38);
        EditText editText39 = (EditText)view.findViewById(R.id.editText39);

        // TYPE_NULL stops the system soft keyboard from editing these cells. The letters then come
        // from the keypad buttons below, which send key events to the focused cell.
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

        // Passed to every focus and click listener along with one or two Item_Data objects, so
        // those listeners can show the hint of the entry the touched cell belongs to.
        TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);
        // Kept in a field because onPause reads its text after the view has been built.
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);

        // Leaves the lesson for the selection list. Letters already typed are still saved, because
        // replacing this fragment pauses it and onPause writes the grid.
        Button back_button = (Button)view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // soundId_back is loaded in onResume, so by the time the user can tap it holds the
                // loaded sound.
                Music_Assets.playSound(soundId_back);
                Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces whatever is in the fragment_content container with a new selection
                // list. The transaction is not added to the back stack, so Back does not return to
                // this lesson through it.
                transaction.replace(R.id.fragment_content,fragment);
                transaction.commit();
            }
        });

        // Cached for the helper listeners and for onPause. getActivity() is attached at this point
        // in the lifecycle.
        activity = getActivity();

        // The adds below run in numeric order, which creates the index rule on the field: list
        // index 0 is editText1 and index 38 is editText39.
        list_all_editText = new ArrayList<EditText>();
        list_all_editText.add(editText1);   list_all_editText.add(editText2);   list_all_editText.add(editText3);   list_all_editText.add(editText4);
        list_all_editText.add(editText5);   list_all_editText.add(editText6);   list_all_editText.add(editText7);   list_all_editText.add(editText8);
        list_all_editText.add(editText9);   list_all_editText.add(editText10);  list_all_editText.add(editText11);  list_all_editText.add(editText12);
        list_all_editText.add(editText13);  list_all_editText.add(editText14);  list_all_editText.add(editText15);  list_all_editText.add(editText16);
        list_all_editText.add(editText17);  list_all_editText.add(editText18);  list_all_editText.add(editText19);  list_all_editText.add(editText20);
        list_all_editText.add(editText21);  list_all_editText.add(editText22);  list_all_editText.add(editText23);  list_all_editText.add(editText24);
        list_all_editText.add(editText25);  list_all_editText.add(editText26);  list_all_editText.add(editText27);  list_all_editText.add(editText28);
        list_all_editText.add(editText29);  list_all_editText.add(editText30);  list_all_editText.add(editText31);  list_all_editText.add(editText32);
        list_all_editText.add(editText33);  list_all_editText.add(editText34);  list_all_editText.add(editText35);  list_all_editText.add(editText36);
        list_all_editText.add(editText37);  list_all_editText.add(editText38);  list_all_editText.add(editText39);

        // Answer letter per cell in list order: all_answer[i] belongs to editText(i+1), so
        // all_answer[0] "T" is the answer for editText1. All entries are upper-case single letters
        // to match the shift-modified key events the keypad sends.
        String all_answer[] = new String[39];
        all_answer[0] = "T";    all_answer[1] = "A";    all_answer[2] = "R";    all_answer[3] = "T";    all_answer[4] = "F";
        all_answer[5] = "L";    all_answer[6] = "O";    all_answer[7] = "A";    all_answer[8] = "T";    all_answer[9] = "A";
        all_answer[10] = "R";   all_answer[11] = "P";   all_answer[12] = "E";   all_answer[13] = "N";   all_answer[14] = "E";
        all_answer[15] = "B";   all_answer[16] = "L";   all_answer[17] = "A";   all_answer[18] = "C";   all_answer[19] = "K";
        all_answer[20] = "S";   all_answer[21] = "T";   all_answer[22] = "E";   all_answer[23] = "E";   all_answer[24] = "L";
        all_answer[25] = "R";   all_answer[26] = "H";   all_answer[27] = "G";   all_answer[28] = "O";   all_answer[29] = "U";
        all_answer[30] = "T";   all_answer[31] = "I";   all_answer[32] = "S";   all_answer[33] = "P";   all_answer[34] = "A";
        all_answer[35] = "I";   all_answer[36] = "N";   all_answer[37] = "T";   all_answer[38] = "H";

        // Runs the answer check once against the cells as they stand at this point. This happens
        // before the saved letters are restored below; after the restore, those letters go through
        // the Check_Answer watchers attached further down.
        new Checkanswer_afterLoad(list_all_editText,all_answer, percentage_textView,activity).check();

        // Twelve hint strings, one per entry, indexed the same way as list_1 to list_12 and
        // item_data1 to item_data12.
        String hintmessage1 = getResources().getString(R.string.hint_45_1);    String hintmessage2 = getResources().getString(R.string.hint_45_2);    String hintmessage3 = getResources().getString(R.string.hint_45_3);
        String hintmessage4 = getResources().getString(R.string.hint_45_4);    String hintmessage5 = getResources().getString(R.string.hint_45_5);    String hintmessage6 = getResources().getString(R.string.hint_45_6);
        String hintmessage7 = getResources().getString(R.string.hint_45_7);    String hintmessage8 = getResources().getString(R.string.hint_45_8);    String hintmessage9 = getResources().getString(R.string.hint_45_9);
        String hintmessage10 = getResources().getString(R.string.hint_45_10);  String hintmessage11 = getResources().getString(R.string.hint_45_11); String hintmessage12 = getResources().getString(R.string.hint_45_12);

        // Each list is one crossword entry: the cells that make up its answer, in reading order. A
        // cell can belong to two lists where two entries cross.
        List<EditText> list_1 = new ArrayList<EditText>();   				       List<EditText> list_2 = new ArrayList<EditText>();
        List<EditText> list_3 = new ArrayList<EditText>();  			           List<EditText> list_4 = new ArrayList<EditText>();
    	List<EditText> list_5 = new ArrayList<EditText>();   			           List<EditText> list_6 = new ArrayList<EditText>();
        List<EditText> list_7 = new ArrayList<EditText>();  			           List<EditText> list_8 = new ArrayList<EditText>();
        List<EditText> list_9 = new ArrayList<EditText>();  		               List<EditText> list_10 = new ArrayList<EditText>();
        List<EditText> list_11 = new ArrayList<EditText>();                        List<EditText> list_12 = new ArrayList<EditText>();

        // list_1 has three cells: 1, 7 and 12. Cell 7 is also in list_5, so the cell-7 listeners
        // receive both item_data1 and item_data5.
        list_1.add(editText1);  list_1.add(editText7);  list_1.add(editText12);
        list_2.add(editText2);  list_2.add(editText3);  list_2.add(editText4);
        // list_2 ends at cell 4 and list_3 starts there. Cell 4 is therefore a crossing, which is
        // why it receives item_data3 and item_data2 below.
        list_3.add(editText4);  list_3.add(editText10); list_3.add(editText14);  list_3.add(editText20);
        list_4.add(editText5);  list_4.add(editText11); list_4.add(editText15);  list_4.add(editText21);  list_4.add(editText27);
        list_5.add(editText5);  list_5.add(editText6);  list_5.add(editText7);   list_5.add(editText8);   list_5.add(editText9);
        list_6.add(editText9);  list_6.add(editText13); list_6.add(editText17);  list_6.add(editText25);
        list_7.add(editText16); list_7.add(editText24); list_7.add(editText28);  list_7.add(editText32);  list_7.add(editText37);
        list_8.add(editText16); list_8.add(editText17); list_8.add(editText18);  list_8.add(editText19);  list_8.add(editText20);
        list_9.add(editText19); list_9.add(editText26); list_9.add(editText30);  list_9.add(editText33);  list_9.add(editText39);
        list_10.add(editText21); list_10.add(editText22); list_10.add(editText23); list_10.add(editText24); list_10.add(editText25);
        list_11.add(editText29); list_11.add(editText30); list_11.add(editText31);
        // Thirteen cells appear in two lists: 4, 5, 7, 9, 16, 17, 19, 20, 21, 24, 25, 30 and 37.
        // Every one of them gets a click listener as well as a focus listener below. The other
        // cells belong to one list and get only a focus listener.
        list_12.add(editText34); list_12.add(editText35); list_12.add(editText36); list_12.add(editText37); list_12.add(editText38);

        // Each Item_Data pairs one entry's cell list with its hint text. The same object is shared
        // by every cell of that entry.
        Item_Data item_data1 = new Item_Data();     				   Item_Data item_data2 = new Item_Data();
        Item_Data item_data3 = new Item_Data(); 				       Item_Data item_data4 = new Item_Data();
        Item_Data item_data5 = new Item_Data();     				   Item_Data item_data6 = new Item_Data();
        Item_Data item_data7 = new Item_Data(); 				       Item_Data item_data8 = new Item_Data();
        Item_Data item_data9 = new Item_Data(); 				       Item_Data item_data10 = new Item_Data();
        Item_Data item_data11 = new Item_Data();                       Item_Data item_data12 = new Item_Data();

        // item_dataN receives list_N and hintmessageN. Changing a list or a hint means keeping
        // these three numberings in step.
        item_data1.setEditTexts_list(list_1);    item_data1.setHint_message(hintmessage1);
        item_data2.setEditTexts_list(list_2);    item_data2.setHint_message(hintmessage2);
        item_data3.setEditTexts_list(list_3);    item_data3.setHint_message(hintmessage3);
        item_data4.setEditTexts_list(list_4);    item_data4.setHint_message(hintmessage4);
        item_data5.setEditTexts_list(list_5);    item_data5.setHint_message(hintmessage5);
        item_data6.setEditTexts_list(list_6);    item_data6.setHint_message(hintmessage6);
        item_data7.setEditTexts_list(list_7);    item_data7.setHint_message(hintmessage7);
        item_data8.setEditTexts_list(list_8);    item_data8.setHint_message(hintmessage8);
        item_data9.setEditTexts_list(list_9);    item_data9.setHint_message(hintmessage9);
        item_data10.setEditTexts_list(list_10);  item_data10.setHint_message(hintmessage10);
        item_data11.setEditTexts_list(list_11);  item_data11.setHint_message(hintmessage11);
        item_data12.setEditTexts_list(list_12);  item_data12.setHint_message(hintmessage12);

        // Every cell gets a focus listener carrying the entry or entries it belongs to, the cell
        // itself, the full cell list, the hint view and the activity. Single-entry cells use the
        // constructor that takes one Item_Data, and crossing cells use the one that takes two.
        editText1.setOnFocusChangeListener(                            new customFocusChangeListener_1(               item_data1,                                                  editText1,list_all_editText,hint_textView,activity){});
        editText2.setOnFocusChangeListener(                            new customFocusChangeListener_1(               item_data2,                                                    editText2,list_all_editText,hint_textView,activity){});
        editText3.setOnFocusChangeListener(                            new customFocusChangeListener_1(               item_data2,                                                     editText3,list_all_editText,hint_textView,activity){});
        // Cell 4 is where list_2 and list_3 meet, so it is built with item_data3 and item_data2.
        // The argument order differs from cell to cell (compare cell 5 with item_data4,
        // item_data5), and it is kept as written.
        editText4.setOnFocusChangeListener(                            new customFocusChangeListener_1(item_data3,item_data2,                                                   editText4,list_all_editText,hint_textView,activity){});
        // Crossing cells also get a click listener with the same two entries. A tap on a cell that
        // already has focus produces no focus change, so this listener is how a repeat tap reaches
        // the helper.
        editText4.setOnClickListener(                                    new customClickListener_1(        item_data3,item_data2,                                                   editText4,hint_textView,activity){});
        editText5.setOnFocusChangeListener(                            new customFocusChangeListener_1(item_data4,                         item_data5,                                 editText5,list_all_editText,hint_textView,activity){});
        editText5.setOnClickListener(                                    new customClickListener_1(        item_data4,                         item_data5,                                 editText5,hint_textView,activity){});
        editText6.setOnFocusChangeListener(                            new customFocusChangeListener_1(               item_data5,                                                     editText6,list_all_editText,hint_textView,activity){});
        editText7.setOnFocusChangeListener(                            new customFocusChangeListener_1(item_data1,                         item_data5,                                 editText7,list_all_editText,hint_textView,activity){});
        editText7.setOnClickListener(                                    new customClickListener_1(        item_data1,                         item_data5,                                 editText7,hint_textView,activity){});
        editText8.setOnFocusChangeListener(                            new customFocusChangeListener_1(               item_data5,                                                     editText8,list_all_editText,hint_textView,activity){});
        editText9.setOnFocusChangeListener(                            new customFocusChangeListener_1(item_data6,                         item_data5,                                 editText9,list_all_editText,hint_textView,activity){});
        editText9.setOnClickListener(                                    new customClickListener_1(        item_data6,                         item_data5,                                 editText9,hint_textView,activity){});
        // Cell 10 belongs only to list_3, so it gets a focus listener with item_data3 and no click
        // listener.
        editText10.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data3,                                                              editText10,list_all_editText,hint_textView,activity){});
        editText11.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data4,                                                              editText11,list_all_editText,hint_textView,activity){});
        editText12.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data1,                                                              editText12,list_all_editText,hint_textView,activity){});
        editText13.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data6,                                                              editText13,list_all_editText,hint_textView,activity){});
        editText14.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data3,                                                              editText14,list_all_editText,hint_textView,activity){});
        editText15.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data4,                                                              editText15,list_all_editText,hint_textView,activity){});
        editText16.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data7,item_data8,                                                   editText16,list_all_editText,hint_textView,activity){});
        editText16.setOnClickListener(                                   new customClickListener_1(        item_data7,item_data8,                                                   editText16,hint_textView,activity){});
        editText17.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data6,                         item_data8,                                 editText17,list_all_editText,hint_textView,activity){});
        editText17.setOnClickListener(                                   new customClickListener_1(        item_data6,                         item_data8,                                 editText17,hint_textView,activity){});
        editText18.setOnFocusChangeListener(                           new customFocusChangeListener_1(               item_data8,                                                     editText18,list_all_editText,hint_textView,activity){});
        editText19.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data9,                         item_data8,                                 editText19,list_all_editText,hint_textView,activity){});
        editText19.setOnClickListener(                                   new customClickListener_1(        item_data9,                         item_data8,                                 editText19,hint_textView,activity){});
        editText20.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data3,                         item_data8,                                 editText20,list_all_editText,hint_textView,activity){});
        editText20.setOnClickListener(                                   new customClickListener_1(        item_data3,                         item_data8,                                 editText20,hint_textView,activity){});
        editText21.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data4,                         item_data10,                                editText21,list_all_editText,hint_textView,activity){});
        editText21.setOnClickListener(                                   new customClickListener_1(        item_data4,                         item_data10,                                editText21,hint_textView,activity){});
        editText22.setOnFocusChangeListener(                           new customFocusChangeListener_1(               item_data10,                                                     editText22,list_all_editText,hint_textView,activity){});
        editText23.setOnFocusChangeListener(                           new customFocusChangeListener_1(               item_data10,                                                     editText23,list_all_editText,hint_textView,activity){});
        editText24.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data7,item_data10,                                                  editText24,list_all_editText,hint_textView,activity){});
        editText24.setOnClickListener(                                   new customClickListener_1(        item_data7,item_data10,                                                  editText24,hint_textView,activity){});
        editText25.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data6,                         item_data10,                                editText25,list_all_editText,hint_textView,activity){});
        editText25.setOnClickListener(                                   new customClickListener_1(        item_data6,                         item_data10,                                editText25,hint_textView,activity){});
        editText26.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data9,                                                              editText26,list_all_editText,hint_textView,activity){});
        editText27.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data4,                                                              editText27,list_all_editText,hint_textView,activity){});
        editText28.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data7,                                                              editText28,list_all_editText,hint_textView,activity){});
        // Cells 29 and 31 are both only in list_11, and between them cell 30 crosses list_9 and
        // list_11, so cell 30 alone gets two entries and a click listener.
        editText29.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data11,                                                             editText29,list_all_editText,hint_textView,activity){});
        editText30.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data9,item_data11,                                                 editText30,list_all_editText,hint_textView,activity){});
        editText30.setOnClickListener(                                   new customClickListener_1(        item_data9,item_data11,                                                 editText30,hint_textView,activity){});
        editText31.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data11,                                                             editText31,list_all_editText,hint_textView,activity){});
        editText32.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data7,                                                              editText32,list_all_editText,hint_textView,activity){});
        editText33.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data9,                                                              editText33,list_all_editText,hint_textView,activity){});
        editText34.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data12,                                                              editText34,list_all_editText,hint_textView,activity){});
        editText35.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data12,                                                              editText35,list_all_editText,hint_textView,activity){});
        editText36.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data12,                                                              editText36,list_all_editText,hint_textView,activity){});
        editText37.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data7,item_data12,                                                  editText37,list_all_editText,hint_textView,activity){});
        editText37.setOnClickListener(                                   new customClickListener_1(        item_data7,item_data12,                                                  editText37,hint_textView,activity){});
        editText38.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data12,                                                             editText38,list_all_editText,hint_textView,activity){});
        editText39.setOnFocusChangeListener(                           new customFocusChangeListener_1(item_data9,                                                              editText39,list_all_editText,hint_textView,activity){});


        // One Check_Answer watcher per cell, each given the full cell list and answer array, so a
        // change in any single cell lets the checker see the whole grid and update
        // percentage_textView. These are attached before the refill below, so the restored letters
        // pass through them too.
        editText1.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText2.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText3.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText4.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText5.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText6.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText7.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText8.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText9.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText10.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText11.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText12.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText13.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText14.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText15.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText16.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText17.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText18.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText19.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText20.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText21.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText22.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText23.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText24.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText25.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText26.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText27.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText28.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText29.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText30.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText31.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText32.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText33.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText34.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText35.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText36.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText37.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText38.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});
        editText39.addTextChangedListener( new Check_Answer(list_all_editText,all_answer,percentage_textView,activity, view){});

        // Each Next_focus_item links a cell to the next cell of its entry. Cell 1 points to cell
        // 7, which follows it in list_1.
        editText1.addTextChangedListener(   new Next_focus_item(  editText1    ,   editText7   ,activity                             ){});
        editText2.addTextChangedListener(   new Next_focus_item(  editText2    ,   editText3   ,activity                             ){});
        editText3.addTextChangedListener(   new Next_focus_item(  editText3    ,   editText4   ,activity                             ){});
        editText4.addTextChangedListener(   new Next_focus_item(  editText4    ,   editText10  ,activity                             ){});
        // A crossing cell gets two next cells, one per entry. Cell 5 starts list_4 (next cell 11)
        // and list_5 (next cell 6).
        editText5.addTextChangedListener(   new Next_focus_item(  editText5    ,   editText11  ,editText6    ,activity             ){});
        editText6.addTextChangedListener(   new Next_focus_item(  editText6    ,   editText7   ,activity                             ){});
        editText8.addTextChangedListener(   new Next_focus_item(  editText8    ,   editText9   ,activity                             ){});
        editText11.addTextChangedListener(  new Next_focus_item(  editText11   ,   editText15  ,activity                             ){});
        editText13.addTextChangedListener(  new Next_focus_item(  editText13   ,   editText17  ,activity                             ){});
        editText14.addTextChangedListener(  new Next_focus_item(  editText14   ,   editText20  ,activity                             ){});
        // The registration order here is not numeric, which does not matter because each cell gets
        // at most one Next_focus_item. Cell 7 links to 12 in list_1 and to 8 in list_5.
        editText7.addTextChangedListener(   new Next_focus_item(  editText7    ,   editText12  ,editText8    ,activity             ){});
        editText10.addTextChangedListener(  new Next_focus_item(  editText10   ,   editText14  ,activity                             ){});
        editText15.addTextChangedListener(  new Next_focus_item(  editText15   ,   editText21  ,activity                             ){});
        editText9.addTextChangedListener(   new Next_focus_item(  editText9    ,   editText13  ,activity                             ){});
        editText16.addTextChangedListener(  new Next_focus_item(  editText16   ,   editText24  ,editText17   ,activity             ){});
        editText17.addTextChangedListener(  new Next_focus_item(  editText17   ,   editText25  ,editText18   ,activity             ){});
        editText18.addTextChangedListener(  new Next_focus_item(  editText18   ,   editText19  ,activity                             ){});
        editText19.addTextChangedListener(  new Next_focus_item(  editText19   ,   editText26  ,editText20   ,activity             ){});
        // Cell 21 links to 22, the next cell in list_10, and to 27, the next cell in list_4.
        editText21.addTextChangedListener(  new Next_focus_item(  editText21   ,   editText22  ,editText27   ,activity             ){});
        editText22.addTextChangedListener(  new Next_focus_item(  editText22   ,   editText23  ,activity                             ){});
        editText23.addTextChangedListener(  new Next_focus_item(  editText23   ,   editText24  ,activity                             ){});
        editText24.addTextChangedListener(  new Next_focus_item(  editText24   ,   editText28  ,editText25   ,activity             ){});
        editText26.addTextChangedListener(  new Next_focus_item(  editText26   ,   editText30  ,activity                             ){});
        editText28.addTextChangedListener(  new Next_focus_item(  editText28   ,   editText32  ,activity                             ){});
        editText29.addTextChangedListener(  new Next_focus_item(  editText29   ,   editText30  ,activity                             ){});
        // Cell 30 links to 31 for list_11 and to 33 for list_9.
        editText30.addTextChangedListener(  new Next_focus_item(  editText30   ,   editText31  ,editText33    ,activity            ){});
        editText32.addTextChangedListener(  new Next_focus_item(  editText32   ,   editText37  ,activity                             ){});
        editText33.addTextChangedListener(  new Next_focus_item(  editText33   ,   editText39  ,activity                             ){});
        editText34.addTextChangedListener(  new Next_focus_item(  editText34   ,   editText35  ,activity                             ){});
        editText35.addTextChangedListener(  new Next_focus_item(  editText35   ,   editText36  ,activity                             ){});
        editText36.addTextChangedListener(  new Next_focus_item(  editText36   ,   editText37  ,activity                             ){});
        // Cells 12, 20, 25, 27, 31, 38 and 39 get no Next_focus_item. Each is the last cell of
        // every list it belongs to, so no following cell exists for them.
        editText37.addTextChangedListener(  new Next_focus_item(  editText37   ,   editText38  ,activity                             ){});

    	// Refills the grid from the saved string. The loop reads one character per cell, so it
    	// needs at least 39 characters; onPause writes exactly that when every cell holds zero or
    	// one letter.
    	if(all_enteredText_before.length() != 0){
    		for(int i = 0;i < list_all_editText.size(); i++) {
                // "0" marks a cell that was empty when saved, so it is cleared rather than given
                // the character 0. For example, the saved string "T0R..." sets cell 1 to T, clears
                // cell 2 and sets cell 3 to R.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Each setText here fires the watchers attached above. clearFocus then takes
                    // away any focus the cell holds, and the white background resets any colour
                    // left on the cell.
                    list_all_editText.get(i).clearFocus();
                }else{
                    // Any other character becomes the cell's whole text.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
    		}
    	}

        // The keypad keys. button_2 to button_9 carry letter groups, and button_1 has no group of
        // its own; it serves as a display spot for letters borrowed by other keys during a flick.
        Button button_1 = (Button)view.findViewById(R.id.button1);
        Button button_2 = (Button)view.findViewById(R.id.button2);
        Button button_3 = (Button)view.findViewById(R.id.button3);
        Button button_4 = (Button)view.findViewById(R.id.button4);
        Button button_5 = (Button)view.findViewById(R.id.button5);
        Button button_6 = (Button)view.findViewById(R.id.button6);
        Button button_7 = (Button)view.findViewById(R.id.button7);
        Button button_8 = (Button)view.findViewById(R.id.button8);
        Button button_9 = (Button)view.findViewById(R.id.button9);

        // Extra display keys that are shown only while one main key is held. button_9_1 also acts
        // as a delete key on its own.
        Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

        // Flick key for A, B and C. A press shows the choices, sliding more than 100 pixels left
        // or up picks a neighbour letter, and the release types the chosen letter into the focused
        // cell. The same pattern repeats for every key below, each with its own neighbours.
        button_2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared without masking, so a second finger's pointer-down or
                // pointer-up action matches no case and is ignored.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Start point of the gesture in the key's own coordinates. Every key
                        // writes into these shared fields, so a second key pressed during a
                        // gesture would overwrite them.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        // Debug trace of the start point only. Nothing reads this string
                        // afterwards.
                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        // Marks the pressed key with the touched border.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // While the key is held, the centre letter shows on the key itself and the
                        // other choices show on borrowed keys: B on button_1 to the left and C on
                        // button_2_1 above, which is made visible for the purpose.
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Shades the keys that play no part in this gesture. They are restored
                        // with the normal border drawable on release, because setBackgroundColor
                        // replaced their drawable.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Events keep coming to the key that got ACTION_DOWN even after the finger
                        // slides onto a neighbour, so the neighbour's own listener never fires
                        // during a flick and this handler tracks the whole path.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is tested before up, so a diagonal move past both thresholds counts
                        // as left. For example, pressing at x 150 and moving to x 40 gives 150
                        // minus 100 = 50, which is greater than 40, so the move counts as left;
                        // moving only to x 60 does not.
                        if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            // Up is tested the same way on y. Pressing at y 130 and moving to y 20
                            // gives 30 > 20, so button_2_1 (C) is highlighted.
                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

                            // Within 100 pixels on both axes, the highlight returns to the key
                            // itself and A stays selected.
                            Log.d("test", "中央(move)");

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;

                    case MotionEvent.ACTION_UP:

                        // The release point decides the letter using the same tests as the move
                        // branch, so the letter typed matches the last highlight shown while the
                        // finger moved.
                        currentX = event.getX();
                        currentY = event.getY();

                        // Restores all keys before any typing, so the keypad looks the same
                        // whichever letter is chosen.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts back the resting labels and hides button_2_1 again. button_1 is
                        // cleared because it has no resting label.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        // Restores the drawable on the keys shaded at press time.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Each branch sends DEL and then one letter, so the focused cell ends up
                        // holding only the new letter instead of having it appended to an old one.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // This short constructor sets no timestamps. It goes through the same
                            // activity dispatch as the letter event, which reaches the focused
                            // cell.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // This is KeyEvent(downTime, eventTime, action, code, repeat,
                            // metaState). Shift makes the typed letter upper case like all_answer.
                            // The activity sends the event to the focused view, which is the
                            // current cell.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            // Up picks C with the same DEL-then-letter pair.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            // No flick types A.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    // Cancel comes when the system takes the gesture away. The keypad is put back
                    // to its resting look here just as on release.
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

                        // In this key's cancel path the direction is only logged; no key event is
                        // sent.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        } else {

                            Log.d("test", "中央");

                        }

                        break;
                }

                // Returning true consumes every event, which keeps the rest of the gesture coming
                // to this listener and stops the Button's own click handling.
                return true;
            }
        });

        // Flick key for D, E and F: left picks E, shown on button_2, and up picks F, shown on
        // button_3_1.
        button_3.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_2 is borrowed for E, so it is left unshaded, and its label must
                        // be put back to ABC on release.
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

                        // Left highlights button_2 (E) and clears the other two highlights, so
                        // only one choice looks selected at a time.
                        if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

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

                        // Restores both labels this gesture changed: this key's DEF and the
                        // borrowed button_2's ABC.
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

                        // Same threshold tests as the move branch: left types E, up types F,
                        // otherwise D.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                    // Resets the keypad the same way as the release branch.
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

                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }

                // Consuming the events keeps the gesture with this key, as for button_2.
                return true;
            }
        });

        // Flick key for G, H and I: left picks H, shown on button_4_1, and up picks I, shown on
        // button_1.
        button_4.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Here the left choice is on the extra key and the up choice is on
                        // button_1, the reverse of the ABC key's layout.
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

                        // A move of more than 100 pixels left highlights button_4_1 (H).
                        if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            // A move up highlights button_1 (I).
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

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

                        // Restores GHI, clears the borrowed button_1 text and hides button_4_1.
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

                        // Left types H, up types I, otherwise G, each after a DEL that clears the
                        // focused cell.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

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

                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;
                }

                return true;
            }
        });

        // Flick key for J, K and L. It has no extra key: left borrows button_4 to show K and up
        // borrows button_2 to show L.
        button_5.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_4 and button_2 hold letters during this gesture, so they are not
                        // shaded.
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

                        // Left highlights button_4 (K).
                        if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

                            Log.d("test", "中央(move)");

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

                        // Both borrowed keys get their own resting labels back, GHI and ABC, along
                        // with JKL here.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types K, up types L, otherwise J.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));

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

                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                }

                return true;
            }
        });

        // Flick key for M, N and O: left borrows button_5 for N and up borrows button_3 for O.
        button_6.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_5 and button_3 carry N and O during the press and are not shaded.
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

                        // Left highlights button_5 (N), and up below highlights button_3 (O).
                        if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

                            Log.d("test", "中央(move)");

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

                        // Puts back MNO, JKL and DEF on the three keys this gesture changed.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types N, up types O, otherwise M.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));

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

                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                }

                return true;
            }
        });

        // Four-way flick key for P, Q, R and S. Right borrows button_8 for S, left uses button_7_1
        // for Q, and up borrows button_4 for R.
        button_7.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_4 and button_8 carry R and S during the press, so they are left
                        // out of the shading below.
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

                        // Right is tested first, then left, then up. For example, pressing at x 50
                        // and moving to x 170 gives 50 + 100 = 150 < 170, so button_8 (S) is
                        // highlighted.
                        if( ( firstTouchX + 100 ) < currentX_moving ){

                            Log.d("test",    "右(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchX - 100 ) > currentX_moving ){

                            // Left is tested only after right has failed. The two x tests cannot
                            // both be true at once.
                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

                            Log.d("test", "中央(move)");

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

                        // Restores PQRS, GHI and TUV and hides button_7_1.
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

                        // Same order as the move branch: right types S, left types Q, up types R,
                        // otherwise P.
                        if ((firstTouchX + 100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));

                        } else  if( ( firstTouchX - 100 ) > currentX ){

                            Log.d("test",    "左");
                            Log.d("test",    String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));

                        }else if( ( firstTouchY - 100 ) > currentY){

                            Log.d("test",    "上");
                            Log.d("test",    String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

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

                        if ((firstTouchX + 100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S,1,KeyEvent.META_SHIFT_ON));

                        } else  if( ( firstTouchX - 100 ) > currentX ){

                            Log.d("test",    "左");
                            Log.d("test",    String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q,1,KeyEvent.META_SHIFT_ON));

                        }else if( ( firstTouchY - 100 ) > currentY){

                            Log.d("test",    "上");
                            Log.d("test",    String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R,1,KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                }

                return true;
            }
        });

        // Flick key for T, U and V: left borrows button_7 for U and up borrows button_5 for V.
        button_8.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_7 and button_5 show U and V during the press and are not shaded.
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

                        // Left highlights button_7 (U), and up below highlights button_5 (V).
                        if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

                            Log.d("test", "中央(move)");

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

                        // Puts back TUV, PQRS and JKL.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left types U, up types V, otherwise T.
                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));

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

                        if ((firstTouchX - 100) > currentX) {

                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U,1,KeyEvent.META_SHIFT_ON));

                        } else if ((firstTouchY - 100) > currentY) {

                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V,1,KeyEvent.META_SHIFT_ON));

                        } else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                }

                return true;
            }
        });

        // Four-way flick key for W, X, Y and Z. Right uses button_9_1 for Z, left borrows button_8
        // for X, and up borrows button_6 for Y.
        button_9.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // button_9_1 normally reads DELETE. While this key is held it shows Z
                        // instead, and its visibility is left as it is.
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

                        // Right is tested first, as on the PQRS key, so a flick right past 100
                        // pixels highlights button_9_1 (Z).
                        if( ( firstTouchX + 100 ) < currentX_moving ){

                            Log.d("test",    "右(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchX - 100 ) > currentX_moving ){

                            Log.d("test",    "左(move)");
                            Log.d("test",    String.valueOf(currentX_moving));

                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if( ( firstTouchY - 100 ) > currentY_moving){

                            Log.d("test",    "上(move)");
                            Log.d("test",    String.valueOf(currentY_moving));

                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else {

                            Log.d("test", "中央(move)");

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

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 gets its DELETE label back and stays visible, because its own
                        // listener below uses it as a delete key between gestures.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Right types Z, left types X, up types Y, otherwise W.
                        if ((firstTouchX + 100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));

                        } else  if( ( firstTouchX - 100 ) > currentX ){

                            Log.d("test",    "左");
                            Log.d("test",    String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));

                        }else if( ( firstTouchY - 100 ) > currentY){

                            Log.d("test",    "上");
                            Log.d("test",    String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));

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
                        // This cancel path also sets button_9_1 visible, which the release branch
                        // does not do.
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        if ((firstTouchX + 100) < currentX) {

                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z,1,KeyEvent.META_SHIFT_ON));

                        } else  if( ( firstTouchX - 100 ) > currentX ){

                            Log.d("test",    "左");
                            Log.d("test",    String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X,1,KeyEvent.META_SHIFT_ON));

                        }else if( ( firstTouchY - 100 ) > currentY){

                            Log.d("test",    "上");
                            Log.d("test",    String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y,1,KeyEvent.META_SHIFT_ON));

                        }else {

                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON));

                        }

                        break;

                }

                return true;
            }
        });

        // Standalone delete key. A flick from button_9 toward it is handled by button_9's
        // listener, because the gesture stays with the view that got ACTION_DOWN.
        button_9_1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { // TouchDown
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) { // TouchUp
                    Log.v("OnTouch", "Touch Up");
                    // Sends DEL alone to the focused cell on release, which removes its letter
                    // without typing a new one. The Button still handles the touch itself, so it
                    // keeps receiving the gesture through to ACTION_UP.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return false; // 後続のコールバック処理を行う場合はfalse、行わない場合はtrue
            }
        });

        // The listeners above stay attached to views inside this root, so the keypad and grid work
        // as soon as the view is shown.
        return view;
    }



    /**
     * Shared by all keypad listeners. firstTouch holds where the press started, currentX/Y hold
     * where it ended, and currentX_moving/currentY_moving hold the latest move point, all in the
     * pressed key's own pixel coordinates.
     */
    private float firstTouchX,firstTouchY,
            currentX,currentY,
            currentX_moving,currentY_moving;

    /**
     * Loads the back sound on every resume, before the superclass call, so soundId_back holds a
     * loaded handle while the fragment is visible.
     */
    @Override
    public void onResume(){
        // Uses the application context, so the sound pool is not tied to this activity instance.
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }

    /**
     * Saves progress each time the fragment leaves the foreground, including when the back button
     * replaces it. Both the grid file and the percentage are rewritten each time.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Builds the grid string in list order: one entry per cell, "0" for an empty cell,
        // otherwise the cell's text. For example, cells T, empty, R give "T0R" at the start.
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i < list_all_editText.size(); i++){
            // The "0" marker keeps every cell at a fixed position in the string, which the refill
            // loop in onCreateView depends on.
            if(list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0");
            }else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now = sb.toString();

        try{
            // MODE_PRIVATE replaces the previous contents, so the file always holds only the
            // latest grid. A failed open or write prints a stack trace and leaves the percentage
            // steps below to run anyway.
            FileOutputStream fileOutputStream = activity.openFileOutput("lesson_45_entered_answer.dat", Context.MODE_PRIVATE);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            bufferedWriter.write(all_enteredText_now);
            bufferedWriter.close();
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }

        // Reads back the progress text that the answer checkers set, instead of counting correct
        // cells again here.
        String percentage_text = percentage_textView.getText().toString();

        // A cleared lesson is stored as "100" rather than as the word shown on screen.
        if(percentage_text.equals("CLEARED")){
            String file_name = "ALL_LESSON_COMPLETE_PERCENT";
            // The preferences file "ALL_LESSON_COMPLETE_PERCENT" is shared by all lessons, each
            // under its own number as the key.
            SharedPreferences preferences = getActivity().getSharedPreferences(file_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Values are stored as strings, so readers of this preferences file get "100" or a
            // number string for key "45". commit() writes synchronously before onPause returns.
            editor.putString(String.valueOf(lesson_num),"100");
            editor.commit();
        }else{
            // The text must contain a percent sign. If indexOf returns -1, substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            int index = percentage_text.indexOf("%");
            // Takes everything before the percent sign. For example, "72%" gives index 2 and the
            // stored value "72".
            String percentage_number = percentage_text.substring(0,index);
            String file_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences preferences = getActivity().getSharedPreferences(file_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Overwrites any earlier value for this lesson, so a later, lower percentage replaces
            // a higher one saved before.
            editor.putString(String.valueOf(lesson_num),percentage_number);
            editor.commit();
            Log.d("rate",percentage_number);
        }
    }

}

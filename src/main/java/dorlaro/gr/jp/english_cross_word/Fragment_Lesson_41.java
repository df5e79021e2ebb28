/*
 * Runs one 40-cell crossword lesson as a fragment. onCreate reads the letters saved on the last
 * visit. onCreateView builds the grid, attaches hint, answer-check and focus listeners to the
 * cells, restores those letters, and turns nine buttons into a flick keyboard whose keys reach the
 * focused cell as a delete plus a shifted letter key. onPause writes the grid back to a private
 * file and stores the shown progress under the lesson number in shared preferences. It relies on
 * the cell list and activity that onCreateView set, and the touch listeners share the coordinate
 * fields.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Most of the lesson's behaviour lives in listeners created in onCreateView. The fields below
 * carry what has to survive between lifecycle calls or between separate onTouch calls: the saved
 * grid text, the ordered cell list, the activity, the percentage view, the coordinates of the
 * current key press and the back sound id.
 */
public class Fragment_Lesson_41 extends Fragment{
   
    

	/**
	 * Used as the shared-preferences key for this lesson's progress, written as the string "41" by
	 * onPause; the saved-answer file name repeats the same number as a literal, so both must
	 * change together.
	 */
	private int lesson_num=41;
	/**
	 * _before holds the string read in onCreate: one character per cell in list order, with "0"
	 * for an empty cell, or "" when nothing was saved. _now is the same encoding built in onPause
	 * just before it is written to the file.
	 */
	private String all_enteredText_before, all_enteredText_now;
	/**
	 * Captured in onCreateView and passed to every listener built there; onPause also opens the
	 * answer file through it, so onPause depends on onCreateView having run first.
	 */
	private Activity activity;
	private View view;
	/**
	 * onPause reads this view's text as either "CLEARED" or a number followed by '%', and stores
	 * the lesson's progress from it.
	 */
	private TextView percentage_textView;
	private GridLayout mainGridLayout;
	/**
	 * Written by every key-button touch listener: the firstTouch pair at ACTION_DOWN, the current
	 * pair at release or cancel, and the _moving pair on each move. They are fields rather than
	 * locals because one gesture's DOWN, MOVE and UP arrive in separate onTouch calls. Values are
	 * in pixels, relative to the touched button.
	 */
	private float firstTouchY, firstTouchX, currentX, currentY, currentX_moving, currentY_moving;
	/**
	 * Holds the 40 cells in editText1..editText40 order. Position i pairs with all_answer[i] and
	 * with character i of the saved string, so this order cannot change unless both of those
	 * change with it.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Sound handle for the back button, loaded again in each onResume; as an int field it is 0
	 * until the first onResume stores a value.
	 */
	private int soundId_back;
    

    /**
     * Builds the fragment with an empty argument Bundle; nothing is passed in, because the lesson
     * number, the answers and the file name are all fixed in this class.
     */
    public static Fragment_Lesson_41 newInstance() {
    	Fragment_Lesson_41 fragment = new Fragment_Lesson_41();
        Bundle args = new Bundle();
        
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the saved grid before any view exists, so that onCreateView can restore it. The file
     * is read line by line and the lines are joined without separators. A missing file or a read
     * error is printed and leaves the buffer empty or partly filled; an empty buffer selects the
     * first-play branch below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            
        }
        
        // Collects the file's lines. If reading fails part way, whatever was appended before the
        // exception is kept and used as the saved text.
        StringBuffer sb = new StringBuffer();
		try {
			// openFileInput looks in the app's private files directory and throws
			// FileNotFoundException when the file has never been written, which is the usual case
			// before this lesson's first onPause.
			BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput(
			        "lesson_41_entered_answer.dat")));

			// readLine drops line terminators, so the one-line string written by onPause comes
			// back unchanged; ready() stops the loop once no more input is buffered or available.
			while (br.ready()) {
				sb.append(br.readLine());
			}

			br.close();
		}
		catch (FileNotFoundException e) {
			// The exception is only printed. sb stays empty when the file is absent, which leads
			// to the first-play branch below.
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// end of load

		if (sb.toString().length() != 0) {// 2回目以降のplay用
			// A non-empty file means an earlier visit saved the grid. The string is kept exactly
			// as read and decoded cell by cell at the end of onCreateView.
			Log.d("test", "2nd");
			all_enteredText_before = sb.toString();
		}
		else {// 1回目のplay用
			Log.d("test", "1st");
			// The empty string marks first play; onCreateView skips its restore loop when the
			// length is 0.
			all_enteredText_before = "";
		}
		// end of sb check
    }

    
    
    
    


    /**
     * Builds the whole lesson screen in one pass, in an order that matters. Cells are found and
     * stripped of the soft keyboard, the back button and cell list are set up, and the answers are
     * checked once. Each word's cells and hint are bundled into Item_Data for the focus and click
     * listeners, and Check_Answer and Next_focus_item watchers are attached. Only then are the
     * saved letters written into the cells, so those watchers see the restored text. The key
     * buttons' touch listeners are attached last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_41, container, false);

        // Initialize Resource ID
        EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        // Cells are looked up by id in the inflated layout. Each variable is used several times
        // below (cell list, word lists, focus listener, watchers), so they are kept as locals
        // rather than looked up again.
        EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        EditText editText5 = (EditText) view.findViewById(R.id.editText5);
        EditText editText6 = (EditText) view.findViewById(R.id.editText6);
        EditText editText7= (EditText) view.findViewById(R.id.editText7);
        EditText editText8= (EditText) view.findViewById(R.id.editText8);
        EditText editText9 = (EditText) view.findViewById(R.id.editText9);
        EditText editText10 = (EditText) view.findViewById(R.id.editText10);
        EditText editText11 = (EditText) view.findViewById(R.id.editText11);
        EditText editText12= (EditText) view.findViewById(R.id.editText12);
        EditText editText13 = (EditText) view.findViewById(R.id.editText13);
        EditText editText14 = (EditText) view.findViewById(R.id.editText14);
        EditText editText15= (EditText) view.findViewById(R.id.editText15);
        EditText editText16= (EditText) view.findViewById(R.id.editText16);
        EditText editText17 = (EditText) view.findViewById(R.id.editText17);
        EditText editText18 = (EditText) view.findViewById(R.id.editText18);
        EditText editText19= (EditText) view.findViewById(R.id.editText19);
        EditText editText20= (EditText) view.findViewById(R.id.editText20);
        EditText editText21 = (EditText) view.findViewById(R.id.editText21);
        EditText editText22 = (EditText) view.findViewById(R.id.editText22);
        EditText editText23= (EditText) view.findViewById(R.id.editText23);
        EditText editText24= (EditText) view.findViewById(R.id.editText24);
        EditText editText25 = (EditText) view.findViewById(R.id.editText25);
        EditText editText26 = (EditText) view.findViewById(R.id.editText26);
        EditText editText27= (EditText) view.findViewById(R.id.editText27);
        EditText editText28= (EditText) view.findViewById(R.id.editText28);
        EditText editText29 = (EditText) view.findViewById(R.id.editText29);
        EditText editText30 = (EditText) view.findViewById(R.id.editText30);
        EditText editText31= (EditText) view.findViewById(R.id.editText31);
        EditText editText32= (EditText) view.findViewById(R.id.editText32);
        EditText editText33 = (EditText) view.findViewById(R.id.editText33);
        EditText editText34 = (EditText) view.findViewById(R.id.editText34);
        EditText editText35= (EditText) view.findViewById(R.id.editText35);
        EditText editText36= (EditText) view.findViewById(R.id.editText36);
        EditText editText37 = (EditText) view.findViewById(R.id.editText37);
        EditText editText38 = (EditText) view.findViewById(R.id.editText38);
        EditText editText39= (EditText) view.findViewById(R.id.editText39);
        EditText editText40 = (EditText) view.findViewById(R.id.editText40);


        // turn off default software keyboard
        editText1.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL keeps the soft keyboard from opening when a cell gets focus. Letters come
        // instead from the button keyboard wired at the end of this method, which sends key events
        // through the activity to the focused cell.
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
        

        // initialize hint TextView

        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);

        // initialize and set Click Listener for back Button
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);
        // Leaves the lesson: the back sound plays and the lesson-selection list replaces whatever
        // is in R.id.fragment_content. Nothing is added to the back stack. Replacing this fragment
        // takes it through onPause, so the grid and the percentage are saved on this path as well.
        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Music_Assets.playSound(soundId_back);
				
				Fragment_lesson_selection_list fragment_lesson_selection_list=Fragment_lesson_selection_list.newInstance();
				FragmentManager manager=getFragmentManager();
				FragmentTransaction ft=manager.beginTransaction();
				ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
				ft.commit();

			}
		});

        // Stored in the field before any listener below is built. The same reference is handed to
        // every listener and is later used by onPause to open the answer file.
        activity = getActivity();

        // initialize list of all EditText
        list_all_editText = new ArrayList<EditText>();
        // A cell's position in this list is its index everywhere else: editText1 is index 0 and
        // editText40 is index 39, matching all_answer and the character positions of the saved
        // string.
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
       

        // initialize all correct answer array
        final String[] all_answer = new String[40];
        // Expected letter for each cell, indexed like list_all_editText and all upper case. A
        // word's answer is read by mapping its cells through this array: list_2 holds editText1, 2
        // and 3, which are indices 0, 1 and 2, giving P, U, T.
        all_answer[0] = "P";
        all_answer[1] = "U";
        all_answer[2] = "T";
        all_answer[3] = "M";
        all_answer[4] = "K";
        all_answer[5] = "R";
        all_answer[6] = "S";
        all_answer[7] = "T";
        all_answer[8] = "A";
        all_answer[9] = "T";
        // Index 10 is editText11, where list_6 (indices 6 to 10, S T A T E) crosses list_4
        // (indices 4, 10, 14, 20, K E E P), so both words need the E held here.
        all_answer[10] = "E";
        all_answer[11] = "I";
        all_answer[12] = "K";
        all_answer[13] = "N";
        all_answer[14] = "E";
        all_answer[15] = "V";
        all_answer[16] = "C";
        all_answer[17] = "I";
        // Index 18 is editText19, the third letter of list_8 (indices 16 to 19, C I T Y) and the
        // first of list_9 (indices 18, 25, 29, 34, 36, T E A R S); the shared T keeps both
        // consistent.
        all_answer[18] = "T";
        all_answer[19] = "Y";
        all_answer[20] = "P";
        all_answer[21] = "A";
        all_answer[22] = "L";
        all_answer[23] = "O";
        all_answer[24] = "N";
        all_answer[25] = "E";
        all_answer[26] = "C";
        all_answer[27] = "T";
        all_answer[28] = "O";
        all_answer[29] = "A";
        all_answer[30] = "O";
        all_answer[31] = "E";
        all_answer[32] = "E";
        all_answer[33] = "L";
        all_answer[34] = "R";
        all_answer[35] = "R";
        all_answer[36] = "S";
        all_answer[37] = "I";
        all_answer[38] = "N";
        all_answer[39] = "K";


        
        // check all of the answer
      	Checkanswer_afterLoad checkanswer_afterLoad=new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
                    	checkanswer_afterLoad.check();
                    	

        // initialize string of hint
        String hintmessage1 = getResources().getString(R.string.hint_41_1);
        // Hint k belongs to list_k, and the two are joined in data_k below, so renumbering a hint
        // resource means renumbering its list as well.
        String hintmessage2 = getResources().getString(R.string.hint_41_2);
        String hintmessage3 = getResources().getString(R.string.hint_41_3);
        String hintmessage4 = getResources().getString(R.string.hint_41_4);
        String hintmessage5 = getResources().getString(R.string.hint_41_5);
        String hintmessage6 = getResources().getString(R.string.hint_41_6);
        String hintmessage7 = getResources().getString(R.string.hint_41_7);
        String hintmessage8 = getResources().getString(R.string.hint_41_8);
        String hintmessage9 = getResources().getString(R.string.hint_41_9);
        String hintmessage10 = getResources().getString(R.string.hint_41_10);
        String hintmessage11 = getResources().getString(R.string.hint_41_11);
        String hintmessage12 = getResources().getString(R.string.hint_41_12);
        String hintmessage13 = getResources().getString(R.string.hint_41_13);


        // initialize all list<EditText>
        List<EditText> list_1 = new ArrayList<EditText>();
        // Each list_k holds one word's cells in reading order. list_1 maps to answer indices 0, 5,
        // 11, 15, 21, 27 and 31, which give P, R, I, V, A, T, E. A cell sits in two lists where
        // words cross: editText1 starts both list_1 and list_2.
        list_1.add(editText1);
        list_1.add(editText6);
        list_1.add(editText12);
        list_1.add(editText16);
        list_1.add(editText22);
        list_1.add(editText28);
        list_1.add(editText32);
      

        List<EditText> list_2 = new ArrayList<EditText>();
        // The lists come in two shapes: consecutive cell numbers (list_2 is 1, 2, 3) and stepped
        // numbers (list_1 is 1, 6, 12 and so on). Crossing cells later receive the stepped list's
        // Item_Data first and the consecutive list's second.
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);

        List<EditText> list_3 = new ArrayList<EditText>();
        // Cells 4, 9, 14 and 20 read M, A, N, Y from all_answer. editText9 is shared with list_6
        // and editText20 with list_8.
        list_3.add(editText4);
        list_3.add(editText9);
        list_3.add(editText14);
        list_3.add(editText20);

        List<EditText> list_4 = new ArrayList<EditText>();
        list_4.add(editText5);
        list_4.add(editText11);
        list_4.add(editText15);
        list_4.add(editText21);

        List<EditText> list_5 = new ArrayList<EditText>();
        list_5.add(editText7);
        list_5.add(editText13);
        list_5.add(editText18);
        list_5.add(editText25);

        List<EditText> list_6 = new ArrayList<EditText>();
        // Cells 7 to 11 read S, T, A, T, E. They cross three stepped lists: at editText7 with
        // list_5, at editText9 with list_3 and at editText11 with list_4.
        list_6.add(editText7);
        list_6.add(editText8);
        list_6.add(editText9);
        list_6.add(editText10);
        list_6.add(editText11);

        List<EditText> list_7 = new ArrayList<EditText>();
        list_7.add(editText17);
        list_7.add(editText24);
        list_7.add(editText29);
        list_7.add(editText34);
        
        List<EditText> list_8 = new ArrayList<EditText>();
        list_8.add(editText17);
        list_8.add(editText18);
        list_8.add(editText19);
        list_8.add(editText20);

        List<EditText> list_9 = new ArrayList<EditText>();
        // Cells 19, 26, 30, 35 and 37 read T, E, A, R, S. They cross list_8 at editText19, list_10
        // at editText26 and list_13 at editText37.
        list_9.add(editText19);
        list_9.add(editText26);
        list_9.add(editText30);
        list_9.add(editText35);
        list_9.add(editText37);

        List<EditText> list_10 = new ArrayList<EditText>();
        list_10.add(editText22);
        list_10.add(editText23);
        list_10.add(editText24);
        list_10.add(editText25);
        list_10.add(editText26);

        List<EditText> list_11 = new ArrayList<EditText>();
        list_11.add(editText27);
        list_11.add(editText31);
        list_11.add(editText36);
        list_11.add(editText39);

        List<EditText> list_12 = new ArrayList<EditText>();
        // list_12 and list_2 are the two three-cell words; list_12 reads E, E, L from indices 31
        // to 33, and its first cell, editText32, is also the last cell of list_1.
        list_12.add(editText32);
        list_12.add(editText33);
        list_12.add(editText34);

        List<EditText> list_13 = new ArrayList<EditText>();
        // Cells 37 to 40 read S, I, N, K. editText40 closes this list and belongs to no other,
        // which is why it gets no Next_focus_item watcher below.
        list_13.add(editText37);
        list_13.add(editText38);
        list_13.add(editText39);
        list_13.add(editText40);




        // initialize all Item_Data object
        Item_Data data_1 = new Item_Data();
        // Each Item_Data bundles one word's cells with its hint text. The same object is shared by
        // the listeners of every cell in that word: data_1, for example, goes to the listeners of
        // editText1, 6, 12, 16, 22, 28 and 32.
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);

        Item_Data data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);

        Item_Data data_3 = new Item_Data();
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

        Item_Data data_13 = new Item_Data();
        data_13.setEditTexts_list(list_13);
        data_13.setHint_message(hintmessage13);


        /** Set Focus Change Listener to all EditText **/

        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_2, editText1,
                list_all_editText, hint_textView, activity) {
        });

        // Crossing cells get both a focus listener and a click listener, built with the same pair
        // of Item_Data, with the stepped list first. This holds for all 16 crossing cells: 1, 7,
        // 9, 11, 17, 18, 19, 20, 22, 24, 25, 26, 32, 34, 37 and 39. The empty braces create
        // anonymous subclasses that override nothing.
        editText1.setOnClickListener(new customClickListener_1(data_1, data_2, editText1, hint_textView,
                activity) {
        });

        // Single-word cells get only a focus listener, built with one Item_Data. Both
        // focus-listener forms also receive list_all_editText, while the click listeners receive
        // just the cell, the data pair, the hint view and the activity.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2,
                list_all_editText, hint_textView, activity) {
        });

        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText3,
                list_all_editText, hint_textView, activity) {
        });

        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText4,
                list_all_editText, hint_textView, activity) {
        });

        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText5,
                list_all_editText, hint_textView, activity) {
        });

        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText6,
                list_all_editText, hint_textView, activity) {
        });

        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_6, editText7,
                list_all_editText, hint_textView, activity) {
        });

        editText7.setOnClickListener(new customClickListener_1(data_5, data_6, editText7, hint_textView,
                activity) {
        });

        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText8,
                list_all_editText, hint_textView, activity) {
        });

        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_6, editText9,
                list_all_editText, hint_textView, activity) {
        });

        editText9.setOnClickListener(new customClickListener_1(data_3, data_6, editText9, hint_textView,
                activity) {
        });

        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText10,
                list_all_editText, hint_textView, activity) {
        });

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_6, editText11,
                list_all_editText, hint_textView, activity) {
        });

        editText11.setOnClickListener(new customClickListener_1(data_4, data_6, editText11, hint_textView,
                activity) {
        });

        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText12,
                list_all_editText, hint_textView, activity) {
        });

        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText13,
                list_all_editText, hint_textView, activity) {
        });

        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText14,
                list_all_editText, hint_textView, activity) {
        });

        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText15,
                list_all_editText, hint_textView, activity) {
        });

        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText16,
                list_all_editText, hint_textView, activity) {
        });

        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_8, editText17,
                list_all_editText, hint_textView, activity) {
        });

        editText17.setOnClickListener(new customClickListener_1(data_7, data_8, editText17, hint_textView,
                activity) {
        });

        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_8, editText18,
                list_all_editText, hint_textView, activity) {
        });

        editText18.setOnClickListener(new customClickListener_1(data_5, data_8, editText18, hint_textView,
                activity) {
        });

        // The argument order follows the list's shape, not its number: data_9 (stepped cells 19,
        // 26, 30, ...) comes before data_8 (consecutive cells 17 to 20), even though 8 is less
        // than 9.
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_8, editText19,
                list_all_editText, hint_textView, activity) {
        });

        editText19.setOnClickListener(new customClickListener_1(data_9, data_8, editText19, hint_textView,
                activity) {
        });

		// editText20 is the last cell of both of its words, list_3 and list_8, yet it is still a
		// crossing cell and gets the paired listeners.
		editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_8, editText20,
                list_all_editText, hint_textView, activity) {
        });

        editText20.setOnClickListener(new customClickListener_1(data_3, data_8, editText20, hint_textView,
                activity) {
        });

		editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText21,
                list_all_editText, hint_textView, activity) {
        });

        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_10, editText22,
                list_all_editText, hint_textView, activity) {
        });

        editText22.setOnClickListener(new customClickListener_1(data_1, data_10, editText22, hint_textView,
                activity) {
        });

        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText23,
                list_all_editText, hint_textView, activity) {
        });

        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_10, editText24,
                list_all_editText, hint_textView, activity) {
        });

        editText24.setOnClickListener(new customClickListener_1(data_7, data_10, editText24, hint_textView,
                activity) {
        });

        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_10, editText25,
                list_all_editText, hint_textView, activity) {
        });

        editText25.setOnClickListener(new customClickListener_1(data_5, data_10, editText25, hint_textView,
                activity) {
        });

        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_10, editText26,
                list_all_editText, hint_textView, activity) {
        });

        editText26.setOnClickListener(new customClickListener_1(data_9, data_10, editText26, hint_textView,
                activity) {
        });

        // editText27 starts list_11 but crosses nothing, so it gets only the one-word focus
        // listener and no click listener.
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText27,
                list_all_editText, hint_textView, activity) {
        });

        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText28,
                list_all_editText, hint_textView, activity) {
        });

        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText29,
                list_all_editText, hint_textView, activity) {
        });

        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText30,
                list_all_editText, hint_textView, activity) {
        });

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText31,
                list_all_editText, hint_textView, activity) {
        });

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_12, editText32,
                list_all_editText, hint_textView, activity) {
        });

        editText32.setOnClickListener(new customClickListener_1(data_1, data_12, editText32, hint_textView,
                activity) {
        });

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText33,
                list_all_editText, hint_textView, activity) {
        });

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_12, editText34,
                list_all_editText, hint_textView, activity) {
        });

        editText34.setOnClickListener(new customClickListener_1(data_7, data_12, editText34, hint_textView,
                activity) {
        });

		editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText35,
                list_all_editText, hint_textView, activity) {
        });

        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText36,
                list_all_editText, hint_textView, activity) {
        });

        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_13, editText37,
                list_all_editText, hint_textView, activity) {
        });

        editText37.setOnClickListener(new customClickListener_1(data_9, data_13, editText37, hint_textView,
                activity) {
        });

		editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText38,
                list_all_editText, hint_textView, activity) {
        });

        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_13, editText39,
                list_all_editText, hint_textView, activity) {
        });

        editText39.setOnClickListener(new customClickListener_1(data_11, data_13, editText39, hint_textView,
                activity) {
        });

		editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_13, editText40,
                list_all_editText, hint_textView, activity) {
        });


        // Set Text Change Listener to all EditText
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,
                percentage_textView, activity, view) {
        });

        // Each of the 40 cells gets its own Check_Answer watcher; editText1's is just above. Every
        // watcher is built with the whole cell list, all answers, the percentage view, the
        // activity and the root view, so an edit in any cell hands that cell's watcher the
        // complete grid rather than only the changed letter.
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
        
        
        
       

        // Set next focus listener to EditText

        editText1.addTextChangedListener(new Next_focus_item(editText1, editText6, editText2, activity) {
        });

        // These watchers take the edited cell plus one target cell, or two targets for crossing
        // cells. Each target is the cell that follows the edited one in one of its words: for
        // editText2 that is editText3 in list_2. They are added after the Check_Answer watchers,
        // so these cells carry both.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {
        });


        // editText3 has no watcher here because it is the last cell of list_2, its only word. The
        // same holds for editText20, 21, 34 and 40, each of which ends every word it belongs to.
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText9, activity) {
        });

        editText5.addTextChangedListener(new Next_focus_item(editText5, editText11, activity) {
        });

        editText6.addTextChangedListener(new Next_focus_item(editText6, editText12, activity) {
        });

        // editText8 is in list_6 only, so its one target is the next cell of that word, editText9.
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText9, activity) {
        });

        editText11.addTextChangedListener(new Next_focus_item(editText11, editText15, activity) {
        });

        editText12.addTextChangedListener(new Next_focus_item(editText12, editText16, activity) {
        });

        editText13.addTextChangedListener(new Next_focus_item(editText13, editText18, activity) {
        });

        editText14.addTextChangedListener(new Next_focus_item(editText14, editText20, activity) {
        });

        // Two-target form for crossing cells, with the targets in the same order as the Item_Data
        // pair: editText13 is next in list_5 (stepped) and editText8 is next in list_6
        // (consecutive).
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText13, editText8, activity) {
        });

        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, activity) {
        });

        editText15.addTextChangedListener(new Next_focus_item(editText15, editText21, activity) {
        });

        // editText9 continues list_3 at editText14 and list_6 at editText10, again stepped target
        // first.
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText14, editText10, activity) {
        });

        editText16.addTextChangedListener(new Next_focus_item(editText16, editText22, activity) {
        });

        editText17.addTextChangedListener(new Next_focus_item(editText17, editText24, editText18, activity) {
        });

        editText18.addTextChangedListener(new Next_focus_item(editText18, editText25, editText19, activity) {
        });


        editText19.addTextChangedListener(new Next_focus_item(editText19, editText26, editText20, activity) {
        });

        // editText22 continues list_1 at editText28 and starts list_10, whose next cell is
        // editText23.
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText28, editText23, activity) {
        });

        editText23.addTextChangedListener(new Next_focus_item(editText23, editText24, activity) {
        });

        editText24.addTextChangedListener(new Next_focus_item(editText24, editText29, editText25, activity) {
        });

        editText25.addTextChangedListener(new Next_focus_item(editText25, editText26, activity) {
        });

        // editText26 ends list_10 but continues list_9, so it uses the one-target form with
        // editText30.
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText30, activity) {
        });

        editText27.addTextChangedListener(new Next_focus_item(editText27, editText31, activity) {
        });

        editText28.addTextChangedListener(new Next_focus_item(editText28, editText32, activity) {
        });

        editText29.addTextChangedListener(new Next_focus_item(editText29, editText34, activity) {
        });
        
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText35, activity) {
        });
        
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText36, activity) {
        });
        
        // editText32 ends list_1 and starts list_12, so the only target is list_12's next cell,
        // editText33.
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {
        });
        
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity) {
        });
        
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText37, activity) {
        });
        
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText39, activity) {
        });
        
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {
        });
        
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39, activity) {
        });

        // editText39 ends list_11 but is third in list_13, so its one target is editText40.
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity) {
        });
        
        
        

        // if the previous answer was saved, load it
        if (all_enteredText_before.length() != 0) {
            // Restores the grid only when onCreate found saved text. The loop walks all 40 cells
            // and reads character i for cell i, so the saved string needs at least 40 characters;
            // onPause writes exactly 40 when each cell holds at most one letter. Example: a saved
            // "P0T..." puts P in editText1, leaves editText2 empty and puts T in editText3.
            for (int i = 0; i < list_all_editText.size(); i++) {

                // "0" is the marker onPause writes for an empty cell; every answer is a letter, so
                // the digit never stands for an answer.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {

                    // The watchers attached above are already in place, so setting empty text here
                    // still runs them for this cell.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
                else {

                    // The Check_Answer and Next_focus_item watchers fire here with the restored
                    // letter, the same as for a typed one.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // The white background and the cleared focus are applied after setText in both
                    // branches, so the cell ends up white and unfocused whatever the watchers
                    // fired by setText did.
                    list_all_editText.get(i).clearFocus();
                }

            }// for文終了
        }// if文終了。直前の回答をロード

        // Initialize button object
        final Button button1 = (Button) view.findViewById(R.id.button1);
        final Button button2 = (Button) view.findViewById(R.id.button2);
        final Button button3 = (Button) view.findViewById(R.id.button3);
        final Button button4 = (Button) view.findViewById(R.id.button4);
        final Button button5 = (Button) view.findViewById(R.id.button5);
        final Button button6 = (Button) view.findViewById(R.id.button6);
        final Button button7 = (Button) view.findViewById(R.id.button7);
        final Button button8 = (Button) view.findViewById(R.id.button8);
        final Button button9 = (Button) view.findViewById(R.id.button9);
        // The _1 buttons are extra label slots shown next to a key during its gesture (C, F, H, Q
        // and Z). button9_1 is also a delete key and is labelled DELETE after button9's gesture
        // ends.
        final Button button2_1 = (Button) view.findViewById(R.id.button2_1);
        final Button button3_1 = (Button) view.findViewById(R.id.button3_1);
        final Button button4_1 = (Button) view.findViewById(R.id.button4_1);
        final Button button7_1 = (Button) view.findViewById(R.id.button7_1);
        final Button button9_1 = (Button) view.findViewById(R.id.button9_1);


        // taspped_button2のOnTouchListener
        button2.setOnTouchListener(new View.OnTouchListener() {
            // Flick key for A, B and C. A press released in place gives A, a drag more than 100 px
            // to the left gives B, and a drag more than 100 px up gives C. Left is tested before
            // up, so a diagonal drag that passes both thresholds gives B.
            public boolean onTouch(View v, MotionEvent event) {

                // Only the single-pointer actions are handled; any other action value matches no
                // case and the method still returns true.
                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    // The press point is kept in fields so that the later MOVE or UP call, which
                    // is a separate onTouch invocation, can measure the drag against it.
                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    // While the key is held it shows its centre letter, and the neighbouring slots
                    // show the flick letters: button1 shows B (left) and button2_1, made visible,
                    // shows C (up).
                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    button2.setText("A");
                    button1.setText("B");
                    button2_1.setVisibility(View.VISIBLE);
                    button2_1.setText("C");


                    // Keys not used by this gesture get a flat concealed colour.
                    // setBackgroundColor replaces their border drawable, which is why UP and
                    // CANCEL set the drawable back on each of them.
                    button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                    break;

                case MotionEvent.ACTION_UP:

                    // The release point decides the letter. Labels and backgrounds are restored
                    // before that decision, so the keyboard returns to its resting look whichever
                    // letter is sent.
                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // button1 and button2_1 get their border back too, since MOVE may have lit
                    // either one with the touched drawable.
                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The resting state: button2 reads ABC, button1 goes blank and button2_1 is
                    // hidden again until the next press.
                    button2.setText("ABC");
                    button1.setText("");
                    button2_1.setText("");
                    button2_1.setVisibility(View.INVISIBLE);

                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // The thresholds are in pixels relative to the button. Example: press at (150,
                    // 80) and release at (30, 70): 150 − 100 = 50 > 30, so left, B. Release at
                    // (140, −40): the x test fails, then 80 − 100 = −20 > −40, so up, C. Release
                    // at (160, 20): neither test passes, so A.
                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        // A DEL key event goes first, so a letter already in the focused cell is
                        // removed before the new one arrives. Dispatching through the activity
                        // sends both events to whichever view has focus.
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        // The letter event carries META_SHIFT_ON, so the cell receives the
                        // upper-case letter that all_answer holds. uptimeMillis() is used for both
                        // the down time and the event time.
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");

                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:

                    // MOVE only changes highlighting. It uses the same tests in the same order as
                    // UP, so the lit slot shows the letter a release at that point would send.
                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        // A left drag lights button1, which shows B, and resets the other two
                        // slots, so only one slot is lit at a time.
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        // An upward drag lights button2_1, which shows C. This branch is reached
                        // only when the left test failed.
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                // In this listener a cancelled gesture resets the labels and backgrounds and sends
                // no key.
                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setText("ABC");
                    button1.setText("");
                    button2_1.setText("");
                    button2_1.setVisibility(View.INVISIBLE);

                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                    }
                    else {
                        Log.d("test", "中央");
                    }

                    break;
                }

                // Returning true consumes every event of the gesture, so the button's own pressed
                // and click handling does not run.
                return true;
            }
        });// taspped_button2のOnTouchListener 終了



        // taspped_button3のOnTouchListener
        button3.setOnTouchListener(new View.OnTouchListener() {
            // Flick key for D, E and F: centre D, left E shown on button2, up F on button3_1,
            // using the same 100-pixel tests as button2 with left checked before up.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // button2 is borrowed as the left slot, so UP and CANCEL must restore its ABC
                    // label as well as this key's DEF.
                    button3.setText("D");
                    button2.setText("E");
                    button3_1.setVisibility(View.VISIBLE);
                    button3_1.setText("F");


                    // button2 is left out of the concealed set because it shows E during this
                    // gesture.
                    button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setText("DEF");
                    button2.setText("ABC");
                    button3_1.setText("");
                    button3_1.setVisibility(View.INVISIBLE);

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // Same order as button2: a release more than 100 px left sends E, more than
                    // 100 px up sends F, otherwise D.
                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                    }


                    break;

                case MotionEvent.ACTION_MOVE:

                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                // Unlike button2's listener, a cancelled gesture here restores the keyboard and
                // still sends a letter, chosen with the same tests as a release but using the
                // position carried by the cancel event.
                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setText("DEF");
                    button2.setText("ABC");
                    button3_1.setText("");
                    button3_1.setVisibility(View.INVISIBLE);

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button3のOnTouchListener



        // taspped_button4のOnTouchListener
        button4.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // button4_1 is made visible for H while button1, normally blank, shows I; both
                    // go back to blank on release and button4_1 is hidden again.
                    button4.setText("G");
                    button4_1.setText("H");
                    button1.setText("I");
                    button4_1.setVisibility(View.VISIBLE);


                    button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setText("GHI");
                    button1.setText("");
                    button4_1.setText("");
                    button4_1.setVisibility(View.INVISIBLE);

                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:

                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        // Here the left slot is button4_1 and the up slot is button1, the reverse
                        // of button2's gesture, where button1 is the left slot. The highlights
                        // follow the letter each slot shows.
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setText("GHI");
                    button1.setText("");
                    button4_1.setText("");
                    button4_1.setVisibility(View.INVISIBLE);

                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button4のOnTouchListener



        // taspped_button5のOnTouchListener
        button5.setOnTouchListener(new View.OnTouchListener() {
            // Flick key for J, K and L, with no extra slot: K appears on button4 (left) and L on
            // button2 (up), and both are set back to GHI and ABC on release or cancel.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    button5.setText("J");
                    button4.setText("K");
                    button2.setText("L");


                    // button2 and button4 are left out of the concealed set because they show L
                    // and K during this gesture.
                    button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setText("JKL");
                    button4.setText("GHI");
                    button2.setText("ABC");


                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // Example: press at (100, 100) and release at (95, −10): 100 − 100 = 0 is not
                    // greater than 95, then 0 > −10, so up, L.
                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:

                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setText("JKL");
                    button4.setText("GHI");
                    button2.setText("ABC");

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button5のOnTouchListener



        // taspped_button6のOnTouchListener
        button6.setOnTouchListener(new View.OnTouchListener() {
            // Flick key for M, N and O: centre M, left N on button5, up O on button3. Both
            // borrowed keys get their JKL and DEF labels back on release or cancel.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    button6.setText("M");
                    button5.setText("N");
                    button3.setText("O");


                    // button3 and button5 keep their borders because they show O and N during this
                    // gesture.
                    button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // Three labels are restored because this gesture borrowed two other keys
                    // besides its own.
                    button6.setText("MNO");
                    button5.setText("JKL");
                    button3.setText("DEF");


                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));

                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));

                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");

                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:


                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        // A left drag lights button5 (N); the other two branches light button3 (O)
                        // or this key (M), and each branch clears the other two.
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setText("MNO");
                    button5.setText("JKL");
                    button3.setText("DEF");

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button6のOnTouchListener



        // taspped_button7のOnTouchListener
        button7.setOnTouchListener(new View.OnTouchListener() {
            // Four-letter key for P, Q, R and S: centre P, left Q on button7_1, up R on button4,
            // right S on button8. It adds a right test, checked before all others.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    button7.setText("P");
                    button7_1.setText("Q");
                    button4.setText("R");
                    button8.setText("S");
                    button7_1.setVisibility(View.VISIBLE);


                    // button4 and button8 stay out of the concealed set because they carry R and S
                    // during this gesture.
                    button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // Restores the borrowed labels, button4 to GHI and button8 to TUV, and hides
                    // button7_1 again.
                    button7.setText("PQRS");
                    button7_1.setText("");
                    button4.setText("GHI");
                    button8.setText("TUV");
                    button7_1.setVisibility(View.INVISIBLE);

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // The order is right, left, up, centre. Example: press at (50, 200) and
                    // release at (170, 60): 50 + 100 = 150 < 170, so right, S, even though the
                    // drag also went up by 140.
                    if ((firstTouchX + 100) < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:


                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    // MOVE uses the same four tests in the same order and lights the slot for the
                    // matching letter while clearing the other three.
                    if ((firstTouchX + 100) < currentX_moving) {
                        Log.d("test", "右(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setText("PQRS");
                    button7_1.setText("");
                    button4.setText("GHI");
                    button8.setText("TUV");
                    button7_1.setVisibility(View.INVISIBLE);

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX + 100) < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button7のOnTouchListener



        // taspped_button8のOnTouchListener
        button8.setOnTouchListener(new View.OnTouchListener() {
            // Flick key for T, U and V: centre T, left U on button7, up V on button5, with no
            // right test.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    button8.setText("T");
                    button7.setText("U");
                    button5.setText("V");


                    // button5 and button7 stay out of the concealed set because they show V and U
                    // during this gesture.
                    button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));


                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // The borrowed keys go back to PQRS and JKL along with this key's TUV.
                    button8.setText("TUV");
                    button7.setText("PQRS");
                    button5.setText("JKL");


                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // A drag of exactly 100 px does not count. With a press at x 200 and a release
                    // at x 100, 100 > 100 is false, so with no upward drag the centre letter T is
                    // sent.
                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:


                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setText("TUV");
                    button7.setText("PQRS");
                    button5.setText("JKL");

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button8のOnTouchListener



        // taspped_button9のOnTouchListener
        button9.setOnTouchListener(new View.OnTouchListener() {
            // Four-letter key for W, X, Y and Z: centre W, left X on button8, up Y on button6,
            // right Z on button9_1, with right checked first as on button7.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    firstTouchX = event.getX();
                    firstTouchY = event.getY();
                    String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),
                            String.valueOf(firstTouchY));
                    Log.d("first", message1);

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                    // button9_1 is relabelled Z here and set back to DELETE on release, and its
                    // visibility is not changed by press or release.
                    button9.setText("W");
                    button8.setText("X");
                    button6.setText("Y");
                    button9_1.setText("Z");


                    // button6 and button8 keep their borders because they show Y and X during this
                    // gesture.
                    button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                    break;

                case MotionEvent.ACTION_UP:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9.setText("WXYZ");
                    button8.setText("TUV");
                    button6.setText("MNO");
                    // After this gesture button9_1 reads DELETE, matching its own listener below,
                    // which deletes.
                    button9_1.setText("DELETE");


                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    // Example: press at (60, 120) and release at (200, 130): 60 + 100 = 160 < 200,
                    // so right, Z. The right test comes before left and up, so a drag that also
                    // rises still gives Z.
                    if ((firstTouchX + 100) < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;

                case MotionEvent.ACTION_MOVE:


                    currentX_moving = event.getX();
                    currentY_moving = event.getY();
                    // A right drag lights button9_1 (Z). The other branches mirror button7's, with
                    // button8 as the left slot and button6 as the up slot.
                    if ((firstTouchX + 100) < currentX_moving) {
                        Log.d("test", "右(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchX - 100) > currentX_moving) {
                        Log.d("test", "左(move)");
                        Log.d("test", String.valueOf(currentX_moving));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else if ((firstTouchY - 100) > currentY_moving) {
                        Log.d("test", "上(move)");
                        Log.d("test", String.valueOf(currentY_moving));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }
                    else {
                        Log.d("test", "中央(move)");
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    }

                    break;

                case MotionEvent.ACTION_CANCEL:

                    currentX = event.getX();
                    currentY = event.getY();

                    v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    // On cancel, button9_1 is labelled "DELETE" again and stays visible.
                    button9.setText("WXYZ");
                    button8.setText("TUV");
                    button6.setText("MNO");
                    button9_1.setText("DELETE");
                    button9_1.setVisibility(View.VISIBLE);

                    button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                    button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                    if ((firstTouchX + 100) < currentX) {
                        Log.d("test", "右");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchX - 100) > currentX) {
                        Log.d("test", "左");
                        Log.d("test", String.valueOf(currentX));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else if ((firstTouchY - 100) > currentY) {
                        Log.d("test", "上");
                        Log.d("test", String.valueOf(currentY));
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                    }
                    else {
                        Log.d("test", "中央");
                        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        getActivity().dispatchKeyEvent(
                                new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                    }

                    break;
                }

                return true;
            }
        });// taspped_button9のOnTouchListener



        // taspped_button9_1のOnTouchListener
        button9_1.setOnTouchListener(new View.OnTouchListener() {
            // As a key of its own, button9_1 deletes: on release it sends a single DEL key event
            // with no letter after it, removing the focused cell's letter.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // Only ACTION_UP dispatches; the down branch just logs, so a press that is
                    // dragged away and cancelled sends nothing.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // Returning false leaves the event to the button's default handling, unlike the
                // flick keys, which consume theirs.
                return false;
            }
        });// taspped_button9_1のOnTouchListener



        // The returned view is the same object kept in the view field, which every Check_Answer
        // watcher was given above.
        return view;

    }// onCreateView


   
    /**
     * Loads the back sound on every resume, before super.onResume(), and stores its id for the
     * back button's click handler.
     */
    @Override
	public void onResume() {
		// The application context is passed rather than the activity, so the sound load is not
		// tied to this activity instance.
		soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        
        super.onResume();

	}
    
   
    /**
     * Saves progress every time the fragment pauses, including when the back button replaces it.
     * It encodes the cells one character each, in list order, overwrites the lesson's private
     * file, then stores the value shown in the percentage view in shared preferences. Both steps
     * use list_all_editText, activity and percentage_textView set in onCreateView.
     */
    @Override
    public void onPause() {

        super.onPause();


        // a preparation for saving the answer
        StringBuffer sb = new StringBuffer();

        // Example: cells P, empty, T, followed by 37 empty cells, give "P0T" plus 37 zeros. That
        // 40-character string is what the restore loop in onCreateView reads back position by
        // position.
        for (int i = 0; i < list_all_editText.size(); i++) {

            // An empty cell becomes "0" and a filled cell contributes its whole text, so positions
            // stay aligned with the cell list only while each cell holds at most one character.
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            }
            else
                sb.append(list_all_editText.get(i).getText().toString());

        }// for文終了

        all_enteredText_now = sb.toString();

        // save the entered answer to the device
        try {
            // MODE_PRIVATE replaces any earlier content, so the file holds only the latest grid. A
            // write error is printed and the percentage is still saved below.
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput(
                    "lesson_41_entered_answer.dat", Context.MODE_PRIVATE)));
            bw.write(all_enteredText_now);
            bw.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }


        // save the clear percentage to device
        String percentage_text = percentage_textView.getText().toString();

        // "CLEARED" is stored as "100". Any other text is expected to contain '%', and only the
        // part before its first '%' is stored, so "45%" becomes "45".
        if (percentage_text.equals("CLEARED")) {
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            Editor e = sp.edit();
            // The key is the lesson number as a string, "41", in the ALL_LESSON_COMPLETE_PERCENT
            // preferences file; both branches store the value as a string, not an int.
            e.putString(String.valueOf(lesson_num), "100");
            // commit() writes the preference synchronously, before onPause returns.
            e.commit();
        }
        else {
            // indexOf gives the position of the first '%': for "7%" it is 1, and substring(0, 1)
            // yields "7".
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name,
                    Context.MODE_PRIVATE);
            Editor e = sp.edit();
            
             e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate", percentage_number);

        }

    }// onPause

    
    
    

}

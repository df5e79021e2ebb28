/*
 * Runs crossword lesson 55: 49 one-letter cells, an on-screen flick keyboard, clue hints and a
 * progress label. onCreate reads the letters saved on the previous visit; onCreateView wires the
 * cells, answer key, clue groups and keyboard, then refills the cells from that save; onPause
 * writes the letters back and records the progress figure in shared preferences. The keyboard keys
 * share one set of touch-position fields and type by sending a delete key and then a letter key
 * through the activity, which routes them to the focused cell. Cell order is the same in
 * list_all_editText, all_answer and the save string.
 */
package dorlaro.gr.jp.english_cross_word;

import android.annotation.SuppressLint;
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
import android.view.View.OnTouchListener;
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
 * One fixed puzzle whose data is all built inline in onCreateView: the answer array, the clue
 * groups and the per-cell listener wiring. A change to the layout's cell IDs or cell count means
 * editing all of these together. The fields below are filled in onCreate, onCreateView and
 * onResume, and read again in onPause.
 */
public class Fragment_Lesson_55 extends Fragment{
    
	/**
	 * Used only as the shared-preferences key in onPause, written as the string "55". Changing it
	 * moves where this lesson's progress is stored.
	 */
	private int lesson_num = 55;
	private View view;
	/**
	 * Position of the latest ACTION_DOWN on any keyboard key, in pixels relative to that key. All
	 * nine lettered key listeners write and read these same two fields. Each gesture's direction
	 * is therefore measured against whichever key was pressed last, and the listeners rely on a
	 * DOWN arriving before the MOVE and UP events of the same gesture.
	 */
	private float firstTouchX;
	private float firstTouchY;
	/**
	 * Position carried by the final ACTION_UP or ACTION_CANCEL event. It is compared with
	 * firstTouchX and firstTouchY to pick which letter, if any, is typed.
	 */
	private float currentX;
	private float currentY;
	/**
	 * Position of the latest ACTION_MOVE. It is used only to choose which key is highlighted while
	 * the finger is still down, and it never decides the typed letter.
	 */
	private float currentX_moving;
	private float currentY_moving;
	private GridLayout mainGridLayout;
	private TextView percentage_textView;
	/**
	 * Sound handle returned by Music_Assets.loadSound in onResume and played by the back button.
	 * It is reloaded on every resume, and clicks reach the button only once the fragment is
	 * resumed, so it is set before first use.
	 */
	private int soundId_back;
	/**
	 * Letters restored from the save file in onCreate. Each cell has one character in list order,
	 * with "0" for an empty cell; the value is the empty string when no save exists. onCreateView
	 * reads it to refill the cells.
	 */
	private String all_enteredText_before;
	/**
	 * The string that onPause builds and writes back, in the same one-character-per-cell format
	 * that onCreate reads.
	 */
	private String all_enteredText_now;
	/**
	 * All 49 cells in number order, with editText1 at index 0. The same list drives answer
	 * checking, restore and save, so its order must match all_answer and the save format.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Activity captured in onCreateView and handed to every listener helper. onPause opens the
	 * save file through it.
	 */
	private Activity activity;

    /**
     * Creates the fragment with an empty arguments bundle. No argument is read back anywhere, so
     * the lesson is defined entirely by this class.
     */
    public static Fragment_Lesson_55 newInstance() {
    	Fragment_Lesson_55 fragment = new Fragment_Lesson_55();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the saved letters before the view exists, so that onCreateView can restore them. The
     * file is read on the calling thread each time the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
       
        // Accumulates the whole save file. When the file does not exist yet, the
        // FileNotFoundException branch only logs, str stays empty, and the check after the try
        // treats that as a first visit.
        StringBuffer str = new StringBuffer();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
          getActivity().openFileInput("lesson_55_entered_answer.dat")));
			// Reads line by line while the reader reports data ready. readLine drops line breaks,
			// so a multi-line file would be joined into one string. onPause writes the board with
			// no line break, so a normal save comes back as a single line.
			while(reader.ready()) {
				str.append(reader.readLine());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        // A non-empty read means a previous visit saved the board, logged as "2nd". Otherwise the
        // empty string marks a first visit, logged as "1st", and the restore step in onCreateView
        // is skipped.
        if (str.toString().length() != 0) {
        	Log.d("test", "2nd");
        	all_enteredText_before = str.toString();
        } else {
        	Log.d("test", "1st");
        	all_enteredText_before = "";
        }
    }

    /**
     * Builds the whole board in a fixed order. It looks up the cells and keys, sets the answer
     * key, clue groups and per-cell listeners, restores saved letters, and then wires the
     * keyboard. The text watchers are attached before the restore step, so setting restored text
     * also passes through them.
     */
    @SuppressLint("ClickableViewAccessibility")
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_55, container, false);
        
        // Cell n of the layout is editTextn, and n minus one is its index in list_all_editText and
        // all_answer. The IDs in the layout and this numbering must therefore agree.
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
        EditText editText24 =(EditText) view.findViewById(R.id.editText24);    
        EditText editText25 =(EditText) view.findViewById(R.id.editText25);    
        EditText editText26 = (EditText) view.findViewById(R.id.editText26);    
        EditText editText27 =(EditText) view.findViewById(R.id.editText27);    
        EditText editText28 = (EditText) view.findViewById(R.id.editText28);    
        EditText editText29 = (EditText) view.findViewById(R.id.editText29);
        EditText editText30 = (EditText) view.findViewById(R.id.editText30);   
        EditText editText31 = (EditText) view.findViewById(R.id.editText31);    
        EditText editText32 = (EditText) view.findViewById(R.id.editText32);   
        EditText editText33 = (EditText) view.findViewById(R.id.editText33);    
        EditText editText34 =(EditText) view.findViewById(R.id.editText34);    
        EditText editText35 = (EditText) view.findViewById(R.id.editText35);    
        EditText editText36 = (EditText) view.findViewById(R.id.editText36);    
        EditText editText37 = (EditText) view.findViewById(R.id.editText37);
        EditText editText38 = (EditText) view.findViewById(R.id.editText38);    
        EditText editText39 = (EditText) view.findViewById(R.id.editText39);    
        EditText editText40 = (EditText) view.findViewById(R.id.editText40);    
        EditText editText41 = (EditText) view.findViewById(R.id.editText41);    
        EditText editText42 = (EditText) view.findViewById(R.id.editText42);    
        EditText editText43 = (EditText) view.findViewById(R.id.editText43);
        EditText editText44 = (EditText) view.findViewById(R.id.editText44);    
        EditText editText45 = (EditText) view.findViewById(R.id.editText45);    
        EditText editText46 = (EditText) view.findViewById(R.id.editText46);    
        EditText editText47 = (EditText) view.findViewById(R.id.editText47);    
        EditText editText48 = (EditText) view.findViewById(R.id.editText48);    
        EditText editText49 = (EditText) view.findViewById(R.id.editText49);

        
        // TYPE_NULL stops these fields from raising the system soft keyboard, so letters arrive as
        // key events sent by the on-screen keys below. The cells stay focusable, which the key
        // dispatch depends on, because the activity delivers key events to the focused view.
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
        editText45.setInputType(InputType.TYPE_NULL);
        editText46.setInputType(InputType.TYPE_NULL);
        editText47.setInputType(InputType.TYPE_NULL);
        editText48.setInputType(InputType.TYPE_NULL);
        editText49.setInputType(InputType.TYPE_NULL);

        
        // Shared by every focus and click listener below. Each of those listeners is also given
        // the clue-group data of the cell it is attached to.
        TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
       
        // Kept as a field because onPause parses its text into the stored progress value.
        // Checkanswer_afterLoad and every Check_Answer watcher receive it as well.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);       
        
    	Button back_button = (Button) view.findViewById(R.id.back_button);
		// Plays the sound loaded in onResume, then goes back to the lesson list by replacing
		// whatever occupies fragment_content. No back-stack entry is added, so the system back key
		// does not bring this screen back. onPause still runs as part of the replace and saves the
		// board.
		back_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Music_Assets.playSound(soundId_back);				
				// A new lesson-list fragment is created on each press, and commit schedules the
				// replace rather than running it immediately.
				Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
				FragmentManager manager = getFragmentManager();
				FragmentTransaction ft = manager.beginTransaction();
				ft.replace(R.id.fragment_content, fragment);
				ft.commit();
			}		
		});    
		
		// Stored before the helpers are built because every helper constructed below takes it, and
		// onPause uses it later to open the save file.
		activity = getActivity();
		
		// Filled in cell-number order. Index i here, all_answer[i] and character i of the save
		// string all describe the same cell.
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
		list_all_editText.add(editText45);
		list_all_editText.add(editText46);
		list_all_editText.add(editText47);
		list_all_editText.add(editText48);
		list_all_editText.add(editText49);
	
		// Correct letter for each cell by list index, so all_answer[0] belongs to editText1 and
		// all_answer[48] to editText49. A cell that belongs to two clue groups holds one letter
		// for both. For example, editText2 is the second cell of list_1 and the first cell of
		// list_2, and its answer is all_answer[1].
		String[] all_answer = new String[49];
		
		all_answer[0] = "S";
		all_answer[1] = "H";
		all_answer[2] = "A";
		all_answer[3] = "R";
		all_answer[4] = "P";
		all_answer[5] = "D";
		all_answer[6] = "D";
		all_answer[7] = "A";
		all_answer[8] = "E";
		all_answer[9] = "E";
		all_answer[10] = "E";
		all_answer[11] = "T";
		all_answer[12] = "R";
		all_answer[13] = "Y";
		all_answer[14] = "R";
		all_answer[15] = "G";
		all_answer[16] = "C";
		all_answer[17] = "M";
		all_answer[18] = "M";
		all_answer[19] = "O";
		all_answer[20] = "R";
		all_answer[21] = "A";
		all_answer[22] = "L";
		all_answer[23] = "I";
		all_answer[24] = "R";
		all_answer[25] = "I";
		all_answer[26] = "E";
		all_answer[27] = "A";
		all_answer[28] = "S";
		all_answer[29] = "P";
		all_answer[30] = "O";
		all_answer[31] = "R";
		all_answer[32] = "T";
		all_answer[33] = "E";
		all_answer[34] = "R";
		all_answer[35] = "S";
		all_answer[36] = "U";
		all_answer[37] = "T";
		all_answer[38] = "E";
		all_answer[39] = "U";
		all_answer[40] = "N";
		all_answer[41] = "H";
		all_answer[42] = "E";
		all_answer[43] = "D";
		all_answer[44] = "E";
		all_answer[45] = "S";
		all_answer[46] = "E";
		all_answer[47] = "R";
		all_answer[48] = "T";
				
		// Runs one check of the cells against the answers, together with the percentage label. It
		// happens at this point in setup: before any text watcher is attached and before the saved
		// letters are filled in further down.
		new Checkanswer_afterLoad(list_all_editText,all_answer, percentage_textView, activity).check();
        
        // One hint string per clue group, numbered like list_1 to list_12 and data_1 to data_12
        // below.
        String hintmessage1 = getResources().getString(R.string.hint_55_1);
        String hintmessage2 = getResources().getString(R.string.hint_55_2);
        String hintmessage3 = getResources().getString(R.string.hint_55_3);
        String hintmessage4 = getResources().getString(R.string.hint_55_4);
        String hintmessage5 = getResources().getString(R.string.hint_55_5);
        String hintmessage6 = getResources().getString(R.string.hint_55_6);
        String hintmessage7 = getResources().getString(R.string.hint_55_7);
        String hintmessage8 = getResources().getString(R.string.hint_55_8);
        String hintmessage9 = getResources().getString(R.string.hint_55_9);
        String hintmessage10 = getResources().getString(R.string.hint_55_10);
        String hintmessage11 = getResources().getString(R.string.hint_55_11);
        String hintmessage12 = getResources().getString(R.string.hint_55_12);
        
        // Each list holds the cells of one clue. Five lists hold runs of consecutive cell numbers:
        // list_1, list_6, list_7, list_10 and list_12. The other seven jump between numbers. A
        // cell listed in two groups is a crossing and gets extra wiring below.
        List<EditText> list_1 = new ArrayList<EditText>();
        list_1.add(editText1);
        list_1.add(editText2);
        list_1.add(editText3);
        list_1.add(editText4);
        list_1.add(editText5);
        
        List<EditText> list_2 = new ArrayList<EditText>();
        list_2.add(editText2);
        list_2.add(editText8);
        list_2.add(editText13);
        list_2.add(editText18);
                
        List<EditText> list_3 = new ArrayList<EditText>();
        list_3.add(editText5);
        list_3.add(editText9);
        list_3.add(editText15);
        list_3.add(editText19);
        list_3.add(editText26);
        list_3.add(editText33);
              
        List<EditText> list_4 = new ArrayList<EditText>();
        list_4.add(editText6);
        list_4.add(editText10);
        list_4.add(editText16);
        list_4.add(editText21);
        list_4.add(editText27);
        list_4.add(editText34);
              
        List<EditText> list_5 = new ArrayList<EditText>();
        list_5.add(editText7);
        list_5.add(editText11);
        list_5.add(editText17);
        list_5.add(editText23);
        list_5.add(editText28);
        list_5.add(editText35);
        list_5.add(editText39);
       
        List<EditText> list_6 = new ArrayList<EditText>();
        list_6.add(editText12);
        list_6.add(editText13);
        list_6.add(editText14);
        
        List<EditText> list_7 = new ArrayList<EditText>();
        list_7.add(editText19);
        list_7.add(editText20);
        list_7.add(editText21);
        list_7.add(editText22);
        list_7.add(editText23);
    
        List<EditText> list_8 = new ArrayList<EditText>();
        list_8.add(editText24);
        list_8.add(editText29);
        list_8.add(editText36);
        list_8.add(editText40);
        list_8.add(editText43);
     
        List<EditText> list_9 = new ArrayList<EditText>();
        list_9.add(editText25);
        list_9.add(editText31);
        list_9.add(editText37);
        list_9.add(editText41);
        list_9.add(editText44);
       
        List<EditText> list_10 = new ArrayList<EditText>();
        list_10.add(editText29);
        list_10.add(editText30);
        list_10.add(editText31);
        list_10.add(editText32);
        list_10.add(editText33);
              
        List<EditText> list_11 = new ArrayList<EditText>();
        list_11.add(editText38);
        list_11.add(editText42);
        list_11.add(editText47);
               
        List<EditText> list_12 = new ArrayList<EditText>();
        list_12.add(editText44);
        list_12.add(editText45);
        list_12.add(editText46);
        list_12.add(editText47);
        list_12.add(editText48);
        list_12.add(editText49);
       	
        // Each Item_Data bundles one clue group's cells with its hint text. The focus and click
        // listeners below receive these objects rather than the raw lists.
        Item_Data data_1 = new Item_Data();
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
                          
        // Every cell gets a focus listener carrying its clue-group data, the full cell list, the
        // hint label and the activity. A cell that is in only one group gets the single-data form,
        // as here.
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText1, list_all_editText, hint_textView, activity) {});
        // Crossing cells get the two-data form, plus a click listener with the same pair. In each
        // pair, the first argument is the group whose cell numbers jump and the second is the
        // group of consecutive numbers. For example, editText2 gets data_2 (cells 2, 8, 13, 18)
        // and then data_1 (cells 1 to 5). All eleven cells that appear in two lists are wired this
        // way: 2, 5, 13, 19, 21, 23, 29, 31, 33, 44 and 47.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_1,editText2, list_all_editText, hint_textView, activity) {});
        editText2.setOnClickListener(new customClickListener_1(data_2,data_1,editText2, hint_textView, activity) {});
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText3, list_all_editText, hint_textView, activity) {});
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText4, list_all_editText, hint_textView, activity) {});
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_1,editText5, list_all_editText, hint_textView, activity) {});
        editText5.setOnClickListener(new customClickListener_1(data_3,data_1,editText5, hint_textView, activity) {});
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText6, list_all_editText, hint_textView, activity) {});
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText7, list_all_editText, hint_textView, activity) {});
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText8, list_all_editText, hint_textView, activity) {});
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText9, list_all_editText, hint_textView, activity) {});
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText10, list_all_editText, hint_textView, activity) {});
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText11, list_all_editText, hint_textView, activity) {});
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText12, list_all_editText, hint_textView, activity) {});
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_6,editText13, list_all_editText, hint_textView, activity) {});
        editText13.setOnClickListener(new customClickListener_1(data_2,data_6,editText13, hint_textView, activity) {});
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText14, list_all_editText, hint_textView, activity) {});
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText15, list_all_editText, hint_textView, activity) {});
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText16, list_all_editText, hint_textView, activity) {});
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText17, list_all_editText, hint_textView, activity) {});
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText18, list_all_editText, hint_textView, activity) {});
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_7,editText19, list_all_editText, hint_textView, activity) {});
        editText19.setOnClickListener(new customClickListener_1(data_3,data_7,editText19, hint_textView, activity) {});
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText20, list_all_editText, hint_textView, activity) {});
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,data_7,editText21, list_all_editText, hint_textView, activity) {});
        editText21.setOnClickListener(new customClickListener_1(data_4,data_7,editText21, hint_textView, activity) {});
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText22, list_all_editText, hint_textView, activity) {});
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,data_7,editText23, list_all_editText, hint_textView, activity) {});
        editText23.setOnClickListener(new customClickListener_1(data_5,data_7,editText23, hint_textView, activity) {});
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText24, list_all_editText, hint_textView, activity) {});
        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText25, list_all_editText, hint_textView, activity) {});
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText26, list_all_editText, hint_textView, activity) {});
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText27, list_all_editText, hint_textView, activity) {});
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText28, list_all_editText, hint_textView, activity) {});
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_10,editText29, list_all_editText, hint_textView, activity) {});
        editText29.setOnClickListener(new customClickListener_1(data_8,data_10,editText29, hint_textView, activity) {});
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText30, list_all_editText, hint_textView, activity) {});
        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_10,editText31, list_all_editText, hint_textView, activity) {});
        editText31.setOnClickListener(new customClickListener_1(data_9,data_10,editText31, hint_textView, activity) {});
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText32, list_all_editText, hint_textView, activity) {});
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_10,editText33, list_all_editText, hint_textView, activity) {});
        editText33.setOnClickListener(new customClickListener_1(data_3,data_10,editText33, hint_textView, activity) {});
        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText34, list_all_editText, hint_textView, activity) {});
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText35, list_all_editText, hint_textView, activity) {});
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText36, list_all_editText, hint_textView, activity) {});
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText37, list_all_editText, hint_textView, activity) {});
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText38, list_all_editText, hint_textView, activity) {});
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText39, list_all_editText, hint_textView, activity) {});
        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText40, list_all_editText, hint_textView, activity) {});
        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText41, list_all_editText, hint_textView, activity) {});
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText42, list_all_editText, hint_textView, activity) {});
        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText43, list_all_editText, hint_textView, activity) {});
        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_12,editText44, list_all_editText, hint_textView, activity) {});
        editText44.setOnClickListener(new customClickListener_1(data_9,data_12,editText44, hint_textView, activity) {});
        editText45.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText45, list_all_editText, hint_textView, activity) {});
        editText46.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText46, list_all_editText, hint_textView, activity) {});
        editText47.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,data_12,editText47, list_all_editText, hint_textView, activity) {});
        editText47.setOnClickListener(new customClickListener_1(data_11,data_12,editText47, hint_textView, activity) {});
        editText48.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText48, list_all_editText, hint_textView, activity) {});
        editText49.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText49, list_all_editText, hint_textView, activity) {});

    
        // Every cell gets its own Check_Answer watcher over the shared cell list, the answers, the
        // percentage label and the root view. Any text change in any cell therefore reaches one of
        // them, including changes made by the restore step further down.
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText42.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText43.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText44.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText45.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText46.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText47.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText48.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});
		editText49.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view) {});

		
		
		// Each Next_focus_item watcher pairs a cell with the cell that follows it in its clue, for
		// example editText1 with editText2, and editText5 with editText9 from list_3. Registration
		// order here does not follow cell numbers, but each cell has at most one such watcher.
		// Seven cells get none: 14, 18, 33, 34, 39, 43 and 49. Each of these is the last cell of
		// every group it belongs to.
		editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, activity) {});
		// A crossing cell with a following cell in both of its groups passes two candidates, one
		// per group. editText2 names editText8 from list_2 and editText3 from list_1. This applies
		// to cells 2, 13, 19, 21, 29 and 31. A crossing at the end of one group, such as
		// editText5, passes only the next cell of the other group.
		editText2.addTextChangedListener(new Next_focus_item(editText2, editText8, editText3, activity) {});
		editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {});
		editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {});
		editText5.addTextChangedListener(new Next_focus_item(editText5, editText9, activity) {});
		editText6.addTextChangedListener(new Next_focus_item(editText6, editText10, activity) {});
		editText8.addTextChangedListener(new Next_focus_item(editText8, editText13, activity) {});
		editText11.addTextChangedListener(new Next_focus_item(editText11, editText17, activity) {});
		editText12.addTextChangedListener(new Next_focus_item(editText12, editText13, activity) {});
		editText13.addTextChangedListener(new Next_focus_item(editText13, editText18, editText14, activity) {});
		editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity) {});
		editText10.addTextChangedListener(new Next_focus_item(editText10, editText16, activity) {});
		editText15.addTextChangedListener(new Next_focus_item(editText15, editText19, activity) {});
		editText20.addTextChangedListener(new Next_focus_item(editText20, editText21, activity) {});
		editText9.addTextChangedListener(new Next_focus_item(editText9, editText15, activity) {});
		editText16.addTextChangedListener(new Next_focus_item(editText16, editText21, activity) {});
		editText17.addTextChangedListener(new Next_focus_item(editText17, editText23, activity) {});
		editText19.addTextChangedListener(new Next_focus_item(editText19, editText26, editText20, activity) {});
		editText21.addTextChangedListener(new Next_focus_item(editText21, editText27, editText22, activity) {});
		editText22.addTextChangedListener(new Next_focus_item(editText22, editText23, activity) {});
		editText23.addTextChangedListener(new Next_focus_item(editText23, editText28, activity) {});
		editText24.addTextChangedListener(new Next_focus_item(editText24, editText29, activity) {});
		editText25.addTextChangedListener(new Next_focus_item(editText25, editText31, activity) {});
		editText26.addTextChangedListener(new Next_focus_item(editText26, editText33, activity) {});
		editText27.addTextChangedListener(new Next_focus_item(editText27, editText34, activity) {});
		editText28.addTextChangedListener(new Next_focus_item(editText28, editText35, activity) {});
		editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, editText36, activity) {});
		editText30.addTextChangedListener(new Next_focus_item(editText30, editText31, activity) {});
		editText31.addTextChangedListener(new Next_focus_item(editText31, editText37, editText32, activity) {});
		editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {});
		editText35.addTextChangedListener(new Next_focus_item(editText35, editText39, activity) {});
		editText36.addTextChangedListener(new Next_focus_item(editText36, editText40, activity) {});
		editText37.addTextChangedListener(new Next_focus_item(editText37, editText41, activity) {});
		editText38.addTextChangedListener(new Next_focus_item(editText38, editText42, activity) {});
		editText40.addTextChangedListener(new Next_focus_item(editText40, editText43, activity) {});
		editText41.addTextChangedListener(new Next_focus_item(editText41, editText44, activity) {});
		editText42.addTextChangedListener(new Next_focus_item(editText42, editText47, activity) {});
		editText44.addTextChangedListener(new Next_focus_item(editText44, editText45, activity) {});
		editText45.addTextChangedListener(new Next_focus_item(editText45, editText46, activity) {});
		editText46.addTextChangedListener(new Next_focus_item(editText46, editText47, activity) {});
		editText47.addTextChangedListener(new Next_focus_item(editText47, editText48, activity) {});
		editText48.addTextChangedListener(new Next_focus_item(editText48, editText49, activity) {});

	
		// Restores saved letters only when onCreate found a save. Character i maps to cell i, so
		// the save string is expected to hold one character for each of the 49 cells. For example,
		// a save beginning "S0A" puts S in editText1, clears editText2 and puts A in editText3.
		// The watchers attached above see each of these setText calls.
		if (all_enteredText_before.length() != 0) {
			for (int i = 0; i < list_all_editText.size(); i++) {
				// A "0" marks a cell saved empty; onPause writes it for any cell whose text has
				// length zero. Both branches then set a white background and clear focus after
				// setting the text, so each restored cell is left white and unfocused before the
				// loop moves on.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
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

        
		// Keyboard keys. button_1 to button_9 are the visible keys. button_2_1, button_3_1,
		// button_4_1, button_7_1 and button_9_1 are extra keys that some listeners show or relabel
		// during a flick. button_1 has no touch listener of its own and serves only as a flick
		// target for button_2 and button_4. All are captured by the anonymous listeners below, so
		// they must remain effectively final.
		Button button_1 = (Button) view.findViewById(R.id.button1);
		Button button_2 = (Button) view.findViewById(R.id.button2);
		Button button_3 = (Button) view.findViewById(R.id.button3);
		Button button_4 = (Button) view.findViewById(R.id.button4);
		Button button_5 = (Button) view.findViewById(R.id.button5);
		Button button_6 = (Button) view.findViewById(R.id.button6);
		Button button_7 = (Button) view.findViewById(R.id.button7);
		Button button_8 = (Button) view.findViewById(R.id.button8);
		Button button_9 = (Button) view.findViewById(R.id.button9);
		Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
		Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
		Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
		Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
		Button button_9_1 = (Button) view.findViewById(R.id.button9_1);
		
		
		// Flick key for A, B and C. A tap types A, a flick left onto button_1 types B, and a flick
		// up onto button_2_1 types C. While the finger is down, the keys that are not targets are
		// tinted with the concealed colour.
		button_2.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				// getAction is compared whole. Events that carry pointer-index bits match none of
				// the cases and fall to default, so only single-pointer presses drive the key.
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						// Records the press point for the direction tests below. The coordinates
						// are relative to this key, and later events of the same gesture are
						// delivered to this key even if the finger slides off it, so the values
						// stay comparable.
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
						// The letters shown during the press must match the key codes sent on
						// release for each direction. Here the centre shows A, button_1 on the
						// left shows B, and button_2_1 above shows C.
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_2.setText("A");
						button_1.setText("B");
						// button_2_1 is hidden when idle and shown only during this press, as the
						// up target carrying C. The release path hides it again, so a tap on ABC
						// never leaves it on screen.
						button_2_1.setVisibility(View.VISIBLE);
						button_2_1.setText("C");
						// Setting a plain background colour replaces each key's border drawable.
						// The release and cancel code puts keyboard_border_normal back on each of
						// these keys.
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

						break;
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						// Only changes highlighting. It uses the same 100-pixel thresholds and the
						// same test order as the release code, so the highlighted key matches what
						// lifting the finger at that point would type.
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						// Left is tested before up, so a diagonal swipe that passes both limits
						// counts as left. Example: pressed at (150, 150) and now at (40, 40) gives
						// 150 - 100 = 50 > 40, so button_1 lights even though the finger is also
						// well above the start. A move of exactly 100 pixels is not enough because
						// the test is strict.
						if (firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							// Exactly one of the three candidate keys carries the touched border
							// at a time, and the other two are set back to normal. Moving back
							// toward the centre therefore moves the highlight back to button_2.
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));     
							
						} else {
							Log.d("test","中央(move)");
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
						// Restores the idle keyboard. Labels go back to ABC and empty, the extra
						// key is hidden again, and every tinted key gets its normal border back
						// before the letter is chosen.
						currentX = event.getX();
						currentY= event.getY();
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

						
						// Each direction sends DEL and then the letter, so a cell that already
						// holds a letter is overwritten instead of getting a second one; a cell
						// showing X becomes B after a left flick. Only ACTION_DOWN key events are
						// dispatched, and no matching ACTION_UP is sent.
						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        // The last two arguments are repeatCount 1 and metaState
					        // KeyEvent.META_SHIFT_ON. The letter is therefore sent with shift
					        // held. The answers in all_answer are all upper case.
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
					        // This break leaves the switch, not just the if, so a release never
					        // runs into the cancel case below.
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");                                                                                                                                      
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                             
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));            
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}

					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						currentX = event.getX();
						currentY= event.getY();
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

						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");
							Log.d("test",String.valueOf(currentY));
							break;
						} else {
							Log.d("test","中央");
							break;
						}
					default: break;
				}
				// Returning true consumes the press. Without it, the MOVE and UP events of the
				// gesture would not be delivered to this listener.
				return true;
			}	
		});
		
		
		// Flick key for D, E and F. A tap types D, a flick left onto button_2 types E, and a flick
		// up onto button_3_1 types F. Because button_2 doubles as the left target, its label is
		// reset to ABC on release as well as this key's own label.
		button_3.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_3.setText("D");
						button_2.setText("E");
						// button_3_1 plays the same role for this key that button_2_1 plays for
						// ABC: it is visible only while pressed and shows F above.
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
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						// Left lights button_2, which shows E during this press. Everything else
						// follows the same order and thresholds as the ABC key.
						if (firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));     
							
						} else {
							Log.d("test","中央(move)");
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
						currentX = event.getX();
						currentY= event.getY();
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

						
						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");                                                                                                                                      
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                             
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));            
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}

					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						// Unlike the ABC key, cancellation here types a letter exactly as a
						// release would, using the position reported with the cancel event.
						currentX = event.getX();
						currentY= event.getY();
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

						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
							break;
						} else {
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
							break;
						}
					default: break;
				}
				return true;
			}	
		});
		
		// Flick key for G, H and I. A tap types G, a flick left onto button_4_1 types H, and a
		// flick up onto button_1 types I.
		button_4.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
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
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						if (firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else {
							Log.d("test","中央(move)");
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						// ACTION_UP falls through into ACTION_CANCEL, so both restore the keyboard
						// and type the letter chosen by the final position. The listeners of
						// button_5 to button_8 share their release and cancel code the same way.
						currentX = event.getX();
						currentY= event.getY();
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
						
						// The position comes from the final event whether it was a release or a
						// cancel. For example, a cancel reported 150 pixels left of the press
						// still types H.
						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");                                                                                                                                      
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                             
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));      
							break;
						}
					default: break;
				}
				return true;
			}	
		});

		// Flick key for J, K and L, with no extra key. The neighbouring button_4 shows K to the
		// left and button_2 shows L above, and both get their own labels (GHI, ABC) back on
		// release. A tap types J, left types K and up types L.
		button_5.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_5.setText("J");
						button_4.setText("K");
						button_2.setText("L");
						
						// button_2 and button_4 are left out of the tinting because they carry L
						// and K during the press.
						button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

						break;
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						if (firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else {
							Log.d("test","中央(move)");
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						currentX = event.getX();
						currentY= event.getY();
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
			
						// Left types K and up types L, the letters button_4 and button_2 showed
						// during the press. If those labels change, these key codes need the same
						// change.
						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");                                                                                                                                      
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                             
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}
					default: break;
				}
				return true;
			}	
		});
		
		// Flick key for M, N and O using neighbours. A tap types M, a flick left onto button_5
		// (showing N) types N, and a flick up onto button_3 (showing O) types O. Those two labels
		// go back to JKL and DEF afterwards.
		button_6.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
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
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						if (firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
						} else {
							Log.d("test","中央(move)");
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						currentX = event.getX();
						currentY= event.getY();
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
						
						// Example: pressed at (160, 160) and released at (150, 40). 60 > 150 is
						// false, so it is not left; 60 > 40 is true, so it is up, and O is typed
						// after DEL.
						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");                                                                                                                                      
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                             
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}
					default: break;
					}
					return true;
				}	
		});
		
		// Four-way key for P, Q, R and S. Right is tested first, then left, then up. A tap types
		// P, left onto button_7_1 types Q, up onto button_4 types R, and right onto button_8 types
		// S.
		button_7.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_7.setText("P");
				        button_7_1.setText("Q");
				        button_4.setText("R");
				        button_8.setText("S");
				        // button_7_1 appears only during the press, as the left target for Q.
				        // button_4 and button_8 are reused as the up and right targets and are
				        // left untinted so that R and S stay readable.
				        button_7_1.setVisibility(View.VISIBLE);
				        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));                                   
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

						break;
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						// Right and left exclude each other through their thresholds, but both
						// take precedence over up. Example: pressed at (100, 200) and now at (230,
						// 50) gives 100 + 100 = 200 < 230, so button_8 lights, and a release there
						// types S, not R.
						if (firstTouchX + 100 < currentX_moving) { //右
							Log.d("test","右(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if(firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							Log.d("test","中央(move)");
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						currentX = event.getX();
						currentY= event.getY();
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
						
						// Uses the same right, left, up order as the highlighting, so the typed
						// letter matches the key that was lit.
						if (firstTouchX + 100 < currentX) { //右
							Log.d("test","右");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
					        break;                                        
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                                      
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}
					default: break;
				}
				return true;
			}	
		});
		
		// Flick key for T, U and V. A tap types T, a flick left onto button_7 (showing U) types U,
		// and a flick up onto button_5 (showing V) types V. Releasing resets those neighbours to
		// PQRS and JKL.
		button_8.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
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
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						if (firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							Log.d("test","中央(move)");
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						currentX = event.getX();
						currentY= event.getY();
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
						
						if (firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");                                                                                                                                      
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                             
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}
					default: break;
				}
				return true;
			}	
		});
		
		// Four-way key for W, X, Y and Z, tested right, then left, then up. A tap types W, left
		// onto button_8 types X, up onto button_6 types Y, and right onto button_9_1 types Z.
		// Unlike the other extra keys, button_9_1 is not shown or hidden on press; it is only
		// relabelled Z to act as the right-hand target.
		button_9.setOnTouchListener (new OnTouchListener()  {		 
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch (View v, MotionEvent event)  {
	 
				switch(event.getAction ()) {
		 
					// 最初に触ったところの座標を取得
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
	
						String message1 = String.format("first_x=%s first_y=%s  " , 
								String.valueOf(firstTouchX) , String.valueOf(firstTouchY));
						Log.d("first",message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						// W stays on the pressed key, while X, Y and Z appear on button_8,
						// button_6 and button_9_1. button_8 and button_6 are left out of the
						// tinting below for that reason.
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
		 
					// タッチしている状態で動いた場合の座標を取得して判別
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving= event.getY();
						
						// Pressed at x = 120: a move to x = 221 gives 220 < 221, which is right,
						// so button_9_1 lights. A move to x = 19 gives 20 > 19, which is left. Any
						// x from 20 to 220 inclusive falls through to the up test.
						if (firstTouchX + 100 < currentX_moving) { //右
							Log.d("test","右(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if(firstTouchX - 100 > currentX_moving) { //左
							Log.d("test","左(move)");
							Log.d("test",String.valueOf(currentX_moving));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        
						} else if(firstTouchY - 100 > currentY_moving) { //上
							Log.d("test","上(move)");
							Log.d("test",String.valueOf(currentY_moving));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							Log.d("test","中央(move)");
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						}
		 
						break;
		 
					// タッチが指から離れた場合の座標を取得して判別
					case MotionEvent.ACTION_UP:
						// Release resets the three neighbours' labels and their borders, then
						// types by position like the other keys.
						currentX = event.getX();
						currentY= event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setText("WXYZ");
				        button_8.setText("TUV");
				        button_6.setText("MNO");
				        // On release, button_9_1 is labelled "DELETE", matching its own listener.
				        // On cancel it gets the same label back.
				        button_9_1.setText("DELETE");
				        
				        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						
						// Example: pressed at (50, 200) and released at (180, 190) gives 150 <
						// 180, so it is right and Z is typed. A release at (60, 60) fails both x
						// tests, and the up test 100 > 60 then types Y.
						if (firstTouchX + 100 < currentX) { //右
							Log.d("test","右");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));       
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					        break;                                        
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));                
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));      
							break;
						} else {                                                                                                      
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));     
							break;
						}

					// タッチがキャンセルされた場合
					case MotionEvent.ACTION_CANCEL:
						// Cancellation repeats the release handling, including typing a letter,
						// and in addition makes button_9_1 visible.
						currentX = event.getX();
						currentY= event.getY();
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
						
						if (firstTouchX + 100 < currentX) { //右
							Log.d("test","右");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchX - 100 > currentX) { //左
							Log.d("test","左");
							Log.d("test",String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
					        SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					        break;
						} else if(firstTouchY - 100 > currentY) { //上
							Log.d("test","上");
							Log.d("test",String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
							break;
						} else {
							Log.d("test","中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), 
							SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
							break;
						}
					default: break;
				}
				return true;
			}	
		});
		
		// Delete key: on release it sends a single DEL key event through the activity to the
		// focused cell. Nothing is sent on press.
		button_9_1.setOnTouchListener(new View.OnTouchListener() {
			// タッチのイベント処理
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Only ACTION_DOWN and ACTION_UP are inspected. A cancelled press sends nothing,
				// while a press that slides off the key still deletes when released, because the
				// UP is delivered to the view that received the DOWN.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");
		        	getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));           
				}
				// Returning false passes each event on to the button's own touch handling. Because
				// a Button is clickable, it still claims the gesture, which is why the later
				// ACTION_UP reaches this listener.
				return false;
			}
		});       
        // The inflated view is also kept in the view field and passed to every Check_Answer
        // watcher.
        return view;
     }

    /**
     * The back sound is loaded before super.onResume on every resume, through the application
     * context, replacing the previous handle in soundId_back.
     */
    @Override
    public void onResume() {
    	soundId_back =
				  Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
    	super.onResume();
    }
    
    /**
     * Saves the board and the progress whenever the fragment pauses, including when the back
     * button replaces it. Both writes happen on the calling thread.
     */
    @Override
    public void onPause() {
    	super.onPause();
    	StringBuffer sb = new StringBuffer();
    	// Encodes the board in list order, one position per cell. With one letter in each cell,
    	// the result has 49 characters. Example: S in editText1, editText2 empty and A in
    	// editText3 give a string beginning "S0A".
    	for(int i = 0; i < list_all_editText.size(); i++) {
    		// An empty cell is written as "0" so that every cell occupies a position and the
    		// restore loop can map character i back to cell i.
    		if (list_all_editText.get(i).getText().toString().length() == 0) {
        		sb.append("0");
        	} else {
        		sb.append(list_all_editText.get(i).getText().toString());
        	}
    	}
    	all_enteredText_now = sb.toString();

		// MODE_PRIVATE replaces any earlier save file. The text is written without a trailing line
		// break, which matches the way onCreate joins lines back together.
		try {
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter
        (activity.openFileOutput("lesson_55_entered_answer.dat", Context.MODE_PRIVATE)));
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The label is expected to read either CLEARED or a number followed by %. CLEARED is
		// stored as "100"; anything else is stored as the text before the first %. For example,
		// "42%" stores "42".
		String percentage_text = percentage_textView.getText().toString();
		if (percentage_text.equals("CLEARED")) { //100%
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			// Progress for every lesson shares the ALL_LESSON_COMPLETE_PERCENT preferences file,
			// keyed by lesson number, so this lesson only touches the key "55".
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), "100");
			// commit writes synchronously, so the value is in storage before onPause returns.
			e.commit();
		} else {
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0, index); //%を取り除いた数字
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			Editor e = sp.edit();
			// The percentage is stored as a string, not a number, so readers of this preference
			// have to parse it.
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			Log.d("rate",percentage_number);  	
		}
    }
}

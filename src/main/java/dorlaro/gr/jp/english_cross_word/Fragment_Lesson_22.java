/*
 * Runs one 41-cell crossword screen. It restores the player's saved letters, attaches hint,
 * answer-check and focus-advance listeners to every cell, drives an on-screen flick keypad that
 * types into the focused cell, and saves progress when the fragment pauses. onCreate reads the
 * saved string from a private file into all_enteredText_before. onCreateView builds the cells, the
 * answer array and every listener, then writes that string back into the cells. onPause turns the
 * cells back into one string and records the figure shown in percentage_textView under the lesson
 * number. All keypad listeners share the touch-coordinate fields, and list_all_editText fixes the
 * single cell order used by the answers, the save string and the restore loop.
 */
package dorlaro.gr.jp.english_cross_word;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
 * The lifecycle order matters here. onCreate must fill all_enteredText_before before
 * onCreateView's restore loop reads it. onCreateView must build list_all_editText and set activity
 * before onPause uses them. onResume loads the sound id that the back button plays. The parts
 * specific to this lesson are lesson_num, the layout, the 41 answers and the sixteen hint string
 * ids.
 */
public class Fragment_Lesson_22 extends Fragment {
	
	/**
	 * Root of the inflated layout. onCreateView returns it, and it is also handed to every
	 * Check_Answer watcher.
	 */
	private View view;
	/**
	 * Shows the completion figure. onPause parses its text, so when the fragment pauses it must
	 * hold either CLEARED or a number followed by a percent sign.
	 */
	private TextView percentage_textView;
	/**
	 * Set in onCreateView from getActivity() and stays null until then. onPause uses it to open
	 * the save file and to read MODE_PRIVATE, and every cell listener receives it.
	 */
	private Activity activity;
	/**
	 * All 41 cells in editText1 to editText41 order. Index i pairs with all_answer[i] and with
	 * character i of the save string. Reordering the add calls would therefore misalign both the
	 * answer check and restored progress.
	 */
	private ArrayList <EditText> list_all_editText;
	private GridLayout mainGridLayout;
	/**
	 * The save string holds one character per cell in list order, with 0 for an empty cell. The
	 * _before string is what onCreate read, or an empty string when nothing was saved. The _now
	 * string is what onPause builds and writes out.
	 */
	private String all_enteredText_now, all_enteredText_before;
	/**
	 * Sound id returned by Music_Assets.loadSound. onResume sets it again each time, and the back
	 * button passes it to Music_Assets.playSound.
	 */
	private int soundId_back;
	/**
	 * Lesson number. It is built into the save file name lesson_22_entered_answer.dat and used as
	 * the key 22 in the ALL_LESSON_COMPLETE_PERCENT preferences.
	 */
	private int lesson_num = 22;
	/**
	 * Touch coordinates shared by all nine keypad listeners. ACTION_DOWN overwrites firstTouchX/Y,
	 * MOVE writes the _moving pair used only for highlighting, and UP or CANCEL writes currentX/Y
	 * to pick the letter. One set serves every key, so the values describe the latest touch,
	 * whichever key it was on.
	 */
	private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving;
	
	/**
	 * Factory used in place of the constructor. It attaches an empty Bundle, so getArguments() in
	 * onCreate returns a non-null Bundle that holds nothing.
	 */
	public static Fragment_Lesson_22 newInstance() {
		Fragment_Lesson_22 fragment = new Fragment_Lesson_22();
	    Bundle args = new Bundle();
	    fragment.setArguments(args);
	    return fragment;
	}
	
    /**
     * Loads saved progress before any view exists. The whole file is read into str. If the file is
     * missing, as on a first visit, the FileNotFoundException is only printed and str stays empty.
     * That leads to the 1st branch and an empty all_enteredText_before, so onCreateView skips the
     * restore loop.
     */
    @Override
    
	public void onCreate(Bundle savedInstanceState) {
    	

    	super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			
		}
		
		//このあたりはセーブデータの処理
        StringBuffer str = new StringBuffer();
        // openFileInput looks only in this app's private files directory, under the same name that
        // onPause writes with lesson_num.
        try {
        	//保存された入力内容を読み込む。
        	BufferedReader reader = new BufferedReader (new InputStreamReader(getActivity().openFileInput("lesson_" + lesson_num + "_entered_answer.dat")));
        	// readLine strips line endings, so if the file held several lines they would be joined
        	// into one string. onPause writes no line break, so a string it saved comes back
        	// character for character.
        	while (reader.ready()) {
//          	ready():Readerがreadできる状態かどうかを返す
                          	str.append(reader.readLine());
//	              	append(String str):StringBufferに文字を追加
                      	}
        	reader.close();
        }catch (FileNotFoundException e) {
//	        	引数で示されるファイルが開けない場合。
	        	    			e.printStackTrace();
        }catch (IOException e) {
//	        	入出力エラー
	        	    			e.printStackTrace();
        }
        
		// A non-empty file selects the 2nd branch and keeps the string for the restore loop in
		// onCreateView. The two Log.d tags only record which case ran.
		if(str.toString().length()!=0){
			Log.d("test","2nd");
			all_enteredText_before = str.toString();
		}else{
			Log.d("test","1st");
	    // An empty string rather than null, so the length() test that guards the restore loop in
	    // onCreateView can run without a null check.
	    all_enteredText_before = "";
		}
	}
	
	
	/**
	 * Builds the whole board in a fixed order. It finds the 41 cells, turns off soft input, wires
	 * the back button, collects the cells, defines the answers and runs the after-load check. It
	 * then attaches the hint listeners, the Check_Answer watchers and the Next_focus_item
	 * watchers, writes the saved letters back, and finally wires the keypad. The saved letters go
	 * in only after the watchers exist, so those setText calls reach them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		view = inflater.inflate(R.layout.fragment_lesson_22, container, false);
        
        // editTextN becomes entry N-1 of list_all_editText further down. Its expected letter is
        // therefore all_answer[N-1], and its saved character sits at index N-1 of the save string.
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


        
        //ソフトキーボードは出現させない。
        editText1.setInputType(InputType.TYPE_NULL);
        // Every one of the 41 cells gets TYPE_NULL. Letters can then reach a cell only through the
        // KeyEvents that the keypad touch listeners further down dispatch through the activity.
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
        
        
        

        // A single hint area. Every focus and click listener below receives this view together
        // with the hint string of each word its cell lies in.
        TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);

        //%の達成率を表示するtextView
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);
        
        
		
     // メニュー画面に戻るボタン
  		Button back_button1 = (Button) view.findViewById(R.id.back_button);
  		// Plays the back sound, then swaps this fragment out for the lesson list. No saving
  		// happens here, because the swap itself triggers onPause.
  		back_button1.setOnClickListener (new View.OnClickListener(){
  			@Override
  			public void onClick(View view) {
                // ボタンをクリックしたときの動作

  				Music_Assets.playSound(soundId_back);

                // A fresh list fragment is created on every click rather than reusing an earlier
                // instance.
                Fragment_lesson_selection_list fragment2 = Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();

                FragmentTransaction ft = manager.beginTransaction();
                // replace removes this fragment from fragment_content. Removal runs onPause, which
                // writes the board and the completion figure before the list is shown.
                ft.replace(R.id.fragment_content, fragment2);
                ft.commit();
            }});
		
  		// Must be set before Checkanswer_afterLoad and the cell listeners are built just below,
  		// since every one of them receives it.
  		activity = getActivity();
  		
  		
  	// EditTextをすべてまとめたArrayListをつくる
		list_all_editText = new ArrayList<EditText>();
		// Cell k goes in at index k-1. These adds, not the findViewById calls, fix the order that
		// the answers, the save string and the restore loop all rely on.
		list_all_editText.add(editText1); list_all_editText.add(editText2); list_all_editText.add(editText3); list_all_editText.add(editText4); list_all_editText.add(editText5);
		list_all_editText.add(editText6); list_all_editText.add(editText7); list_all_editText.add(editText8); list_all_editText.add(editText9); list_all_editText.add(editText10);
		list_all_editText.add(editText11); list_all_editText.add(editText12); list_all_editText.add(editText13); list_all_editText.add(editText14); list_all_editText.add(editText15);
		list_all_editText.add(editText16); list_all_editText.add(editText17); list_all_editText.add(editText18); list_all_editText.add(editText19); list_all_editText.add(editText20);
		list_all_editText.add(editText21); list_all_editText.add(editText22); list_all_editText.add(editText23); list_all_editText.add(editText24); list_all_editText.add(editText25);
		list_all_editText.add(editText26); list_all_editText.add(editText27); list_all_editText.add(editText28); list_all_editText.add(editText29); list_all_editText.add(editText30);
		list_all_editText.add(editText31); list_all_editText.add(editText32); list_all_editText.add(editText33); list_all_editText.add(editText34); list_all_editText.add(editText35);
		list_all_editText.add(editText36); list_all_editText.add(editText37); list_all_editText.add(editText38); list_all_editText.add(editText39); list_all_editText.add(editText40);
		list_all_editText.add(editText41);



		
		// Expected letters, upper-case and indexed like list_all_editText. For example,
		// all_answer[0] F belongs to cell 1 and all_answer[40] E to cell 41. The keypad only sends
		// shifted letter keys, which matches these upper-case entries.
		String [] all_answer = new String [41];
		all_answer[0] = "F";all_answer[1] = "G";all_answer[2] = "O";all_answer[3] = "D";all_answer[4] = "P";
		all_answer[5] = "O";all_answer[6] = "U";all_answer[7] = "R";all_answer[8] = "E";all_answer[9] = "M";	
		all_answer[10] = "I";all_answer[11] = "X";all_answer[12] = "E";all_answer[13] = "N";all_answer[14] = "G";
		all_answer[15] = "M";all_answer[16] = "A";all_answer[17] = "S";all_answer[18] = "S";all_answer[19] = "G";
		all_answer[20] = "A";all_answer[21] = "T";all_answer[22] = "H";all_answer[23] = "E";all_answer[24] = "R";
		all_answer[25] = "T";all_answer[26] = "O";all_answer[27] = "R";all_answer[28] = "O";all_answer[29] = "I";
		all_answer[30] = "O";all_answer[31] = "C";all_answer[32] = "A";all_answer[33] = "R";all_answer[34] = "D";
		all_answer[35] = "P";all_answer[36] = "U";all_answer[37] = "S";all_answer[38] = "H";all_answer[39] = "T";
		all_answer[40] = "E";

		
		
		//ファイルの読み込みから、全問正解かどうか、全文字が文字数と一致するかの判定をする。
		Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
		checkanswer_afterLoad.check();
		
		
		
		// Sixteen hint strings, one per word on the board. A cell's listener gets the string of
		// each word it lies in, so cells of the same word pass the same string. For example,
		// hintmessage1 goes to cells 1, 6 and 12, whose answers are all_answer[0], [5] and [11]:
		// F, O, X.
		String hintmessage1 = getResources().getString(R.string.hint_22_1);
	    String hintmessage2 = getResources().getString(R.string.hint_22_2);
	    String hintmessage3 = getResources().getString(R.string.hint_22_3);
	    String hintmessage4 = getResources().getString(R.string.hint_22_4);
	    String hintmessage5 = getResources().getString(R.string.hint_22_5);
	    String hintmessage6 = getResources().getString(R.string.hint_22_6);
	    String hintmessage7 = getResources().getString(R.string.hint_22_7);
	    String hintmessage8 = getResources().getString(R.string.hint_22_8);
	    String hintmessage9 = getResources().getString(R.string.hint_22_9);
	    String hintmessage10 = getResources().getString(R.string.hint_22_10);
	    String hintmessage11 = getResources().getString(R.string.hint_22_11);
	    String hintmessage12 = getResources().getString(R.string.hint_22_12);


	    String hintmessage13 = getResources().getString(R.string.hint_22_13);
	    String hintmessage14 = getResources().getString(R.string.hint_22_14);

	    String hintmessage15 = getResources().getString(R.string.hint_22_15);
	    String hintmessage16 = getResources().getString(R.string.hint_22_16);
		
		
        //こっから下、フォーカス時のヒント表示に関して

  		List<EditText> list_first1 = new ArrayList<EditText>();//対象はeditText1
  		// Each list starts with the focused cell and then names the other cells of the same word,
  		// wrapping round to the start. list_first1 is cells 1, 6, 12.
  		list_first1.add(editText1);
  		list_first1.add(editText6);
  		list_first1.add(editText12);
  		// Cell 1 lies in only one word. It therefore uses the single-list constructor with one
  		// hint string and gets no click listener.
  		editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity){});
  		
		
		// First list for cell 2: the column of cells 2, 8, 13, 17, 22, whose answers are G, R, E,
		// A, T.
		List<EditText> list_first2 = new ArrayList<EditText>();//対象はeditText2
  		list_first2.add(editText2);
  		list_first2.add(editText8);
  		list_first2.add(editText13);
  		list_first2.add(editText17);
  		list_first2.add(editText22);
		// Second list for cell 2: the row of consecutive cells 2, 3, 4, whose answers are G, O, D.
		// A cell that lies in two words gets two lists and two hint strings.
		List<EditText> list_second2 = new ArrayList<EditText>();//対象はeditText2
  		list_second2.add(editText2);
  		list_second2.add(editText3);
  		list_second2.add(editText4);
  		// The two-list constructor takes lists and hint strings in matching order: list_first2
  		// goes with hintmessage2 and list_second2 with hintmessage3.
  		editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_second2,list_all_editText,hint_textView,hintmessage2,hintmessage3,activity){});
  		// Every cell that has a second list also gets a customClickListener. It is built from the
  		// same lists and strings, without list_all_editText. Cells in only one word get the focus
  		// listener alone.
  		editText2.setOnClickListener(new customClickListener(list_first2,list_second2,hint_textView,hintmessage2,hintmessage3, activity){});
  		
  		// The same word as list_second2, rotated to start at cell 3: 3, 4, 2. It passes
  		// hintmessage3, the string cell 2 pairs with that word.
  		List<EditText> list_first3 = new ArrayList<EditText>();//対象はeditText3
  		list_first3.add(editText3);
  		list_first3.add(editText4);
  		list_first3.add(editText2);
  		editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,hintmessage3,activity){});

  		// Cell 4 ends the row 2, 3, 4 and starts the column 4, 9, 14, 19, 24, whose answers are D,
  		// E, N, S, E. It passes hintmessage4 for the column and hintmessage3 for the row.
  		List<EditText> list_first4 = new ArrayList<EditText>();//対象はeditText4
  		list_first4.add(editText4);
  		list_first4.add(editText9);
  		list_first4.add(editText14);
  		list_first4.add(editText19);
  		list_first4.add(editText24);
		List<EditText> list_second4 = new ArrayList<EditText>();//対象はeditText4
  		list_second4.add(editText4);
  		list_second4.add(editText2);
  		list_second4.add(editText3);
  		// The order here is column first, then row, so the first string is hintmessage4 and the
  		// second is hintmessage3.
  		editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_second4,list_all_editText,hint_textView,hintmessage4,hintmessage3,activity){});
  		editText4.setOnClickListener(new customClickListener(list_first4,list_second4,hint_textView,hintmessage4,hintmessage3, activity){});

  		// Cell 7 lies only in the row 5, 6, 7, 8, whose answers are P, O, U, R. The list is
  		// rotated to 7, 8, 5, 6. hintmessage6 is the string cells 5, 6 and 8 also pass for that
  		// row.
  		List<EditText> list_first7 = new ArrayList<EditText>();//対象はeditText7
  		list_first7.add(editText7);
  		list_first7.add(editText8);
  		list_first7.add(editText5);
  		list_first7.add(editText6);
  		editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage6,activity){});

  		// The column 4, 9, 14, 19, 24 again, rotated to start at 14, so it passes the same
  		// hintmessage4 as cells 4, 9, 19 and 24.
  		List<EditText> list_first14 = new ArrayList<EditText>();//対象はeditText14
  		list_first14.add(editText14);
  		list_first14.add(editText19);
  		list_first14.add(editText24);
  		list_first14.add(editText4);
  		list_first14.add(editText9);
  		editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_all_editText,hint_textView,hintmessage4,activity){});

		// Cell 18 starts the column 18, 23, 29, 34, 40, whose answers are S, H, O, R, T. It is
		// also third in the row 16, 17, 18, 19, whose answers are M, A, S, S.
		List<EditText> list_first18 = new ArrayList<EditText>();//対象はeditText18
  		list_first18.add(editText18);
  		list_first18.add(editText23);
  		list_first18.add(editText29);
  		list_first18.add(editText34);
  		list_first18.add(editText40);
		List<EditText> list_second18 = new ArrayList<EditText>();//対象はeditText18
  		list_second18.add(editText18);
  		list_second18.add(editText19);
  		list_second18.add(editText16);
  		list_second18.add(editText17);
  		// The column's string, hintmessage10, comes first to match list_first18, and the row's
  		// string, hintmessage9, comes second.
  		editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,list_all_editText,hint_textView,hintmessage10,hintmessage9,activity){});
  		editText18.setOnClickListener(new customClickListener(list_first18,list_second18,hint_textView,hintmessage10,hintmessage9, activity){});

  		
		// Cell 19 ends the row 16 to 19 and sits fourth in the column 4 to 24. The column list
		// therefore wraps back to 4, 9, 14.
		List<EditText> list_first19 = new ArrayList<EditText>();//対象はeditText19
  		list_first19.add(editText19);
  		list_first19.add(editText24);
  		list_first19.add(editText4);
  		list_first19.add(editText9);
  		list_first19.add(editText14);
		List<EditText> list_second19 = new ArrayList<EditText>();//対象はeditText19
  		list_second19.add(editText19);
  		list_second19.add(editText16);
  		list_second19.add(editText17);
  		list_second19.add(editText18);
  		editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_second19,list_all_editText,hint_textView,hintmessage4,hintmessage9,activity){});
  		editText19.setOnClickListener(new customClickListener(list_first19,list_second19,hint_textView,hintmessage4,hintmessage9, activity){});


  		// Cell 20 opens the six-cell row 20 to 25, whose answers are G, A, T, H, E, R. It lies in
  		// no other word, so only a focus listener is attached.
  		List<EditText> list_first20 = new ArrayList<EditText>();//対象はeditText20
  		list_first20.add(editText20);
  		list_first20.add(editText21);
  		list_first20.add(editText22);
  		list_first20.add(editText23);
  		list_first20.add(editText24);
		list_first20.add(editText25);
  		editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_all_editText,hint_textView,hintmessage11,activity){});

		
		// Cell 21 is where the column 16, 21, 28, 32, 39 crosses the row 20 to 25. Both lists
		// start at 21 and wrap, so the row list ends with 20 and the column list ends with 16.
		List<EditText> list_first21 = new ArrayList<EditText>();//対象はeditText21
  		list_first21.add(editText21);
  		list_first21.add(editText28);
  		list_first21.add(editText32);
  		list_first21.add(editText39);
  		list_first21.add(editText16);
		List<EditText> list_second21 = new ArrayList<EditText>();//対象はeditText21
  		list_second21.add(editText21);
  		list_second21.add(editText22);
  		list_second21.add(editText23);
  		list_second21.add(editText24);
  		list_second21.add(editText25);
  		list_second21.add(editText20);
  		editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,list_all_editText,hint_textView,hintmessage8,hintmessage11,activity){});
  		editText21.setOnClickListener(new customClickListener(list_first21,list_second21,hint_textView,hintmessage8,hintmessage11, activity){});


		
		// The first list reaches back to cell 2 because the column 2, 8, 13, 17, 22 is listed
		// starting from 22 and wraps round.
		List<EditText> list_first22 = new ArrayList<EditText>();//対象はeditText22
  		list_first22.add(editText22);
  		list_first22.add(editText2);
  		list_first22.add(editText8);
  		list_first22.add(editText13);
  		list_first22.add(editText17);
		List<EditText> list_second22 = new ArrayList<EditText>();//対象はeditText22
  		list_second22.add(editText22);
  		list_second22.add(editText23);
  		list_second22.add(editText24);
  		list_second22.add(editText25);
  		list_second22.add(editText20);
  		list_second22.add(editText21);
  		editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage2,hintmessage11,activity){});
  		editText22.setOnClickListener(new customClickListener(list_first22,list_second22,hint_textView,hintmessage2,hintmessage11, activity){});

  		

  		// Cell 5 starts two words. One is the column 5, 11, 15, whose answers are P, I, G, with
  		// hintmessage5. The other is the row 5, 6, 7, 8 with hintmessage6.
  		List<EditText> list_first5 = new ArrayList<EditText>();//対象はeditText5
  		list_first5.add(editText5);
  		list_first5.add(editText11);
  		list_first5.add(editText15);
		List<EditText> list_second5 = new ArrayList<EditText>();//対象はeditText5
  		list_second5.add(editText5);
  		list_second5.add(editText6);
  		list_second5.add(editText7);
  		list_second5.add(editText8);
  		editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText,hint_textView,hintmessage5,hintmessage6,activity){});
  		editText5.setOnClickListener(new customClickListener(list_first5,list_second5,hint_textView,hintmessage5,hintmessage6, activity){});


  		// Cell 11 is where the column 5, 11, 15 crosses the row 10, 11, 12. The row's answers are
  		// M, I, X, and its string is hintmessage7.
  		List<EditText> list_first11 = new ArrayList<EditText>();//対象はeditText11
  		list_first11.add(editText11);
  		list_first11.add(editText15);
  		list_first11.add(editText5);
		List<EditText> list_second11 = new ArrayList<EditText>();//対象はeditText11
  		list_second11.add(editText11);
  		list_second11.add(editText12);
  		list_second11.add(editText10);
  		editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_second11,list_all_editText,hint_textView,hintmessage5,hintmessage7,activity){});
  		editText11.setOnClickListener(new customClickListener(list_first11,list_second11,hint_textView,hintmessage5,hintmessage7, activity){});



  		// Cell 6 is second in the column 1, 6, 12 (hintmessage1) and second in the row 5, 6, 7, 8
  		// (hintmessage6).
  		List<EditText> list_first6 = new ArrayList<EditText>();//対象はeditText6
  		list_first6.add(editText6);
  		list_first6.add(editText12);
  		list_first6.add(editText1);
		List<EditText> list_second6 = new ArrayList<EditText>();//対象はeditText6
  		list_second6.add(editText6);
  		list_second6.add(editText7);
  		list_second6.add(editText8);
  		list_second6.add(editText5);
  		editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_second6,list_all_editText,hint_textView,hintmessage1,hintmessage6,activity){});
  		editText6.setOnClickListener(new customClickListener(list_first6,list_second6,hint_textView,hintmessage1,hintmessage6, activity){});


		// Cell 12 is the last cell of both the column 1, 6, 12 and the row 10, 11, 12, so both of
		// its lists wrap.
		List<EditText> list_first12 = new ArrayList<EditText>();//対象はeditText12
  		list_first12.add(editText12);
  		list_first12.add(editText1);
  		list_first12.add(editText6);
  		List<EditText> list_second12 = new ArrayList<EditText>();//対象はeditText12
  		list_second12.add(editText12);
  		list_second12.add(editText10);
  		list_second12.add(editText11);
  		editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,list_all_editText,hint_textView,hintmessage1,hintmessage7,activity){});
  		editText12.setOnClickListener(new customClickListener(list_first12,list_second12,hint_textView,hintmessage1,hintmessage7, activity){});
  		
  		// Cell 13 lies only in the column 2 to 22, so it reuses hintmessage2 with a single list.
  		List<EditText> list_first13 = new ArrayList<EditText>();//対象はeditText13
  		list_first13.add(editText13);
  		list_first13.add(editText17);
  		list_first13.add(editText22);
  		list_first13.add(editText2);
  		list_first13.add(editText8);
  		editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage2,activity){});


  		// Cell 8 is the crossing of the column 2 to 22 and the row 5 to 8, so it passes
  		// hintmessage2 and hintmessage6.
  		List<EditText> list_first8 = new ArrayList<EditText>();//対象はeditText8
  		list_first8.add(editText8);
  		list_first8.add(editText13);
  		list_first8.add(editText17);
  		list_first8.add(editText22);
  		list_first8.add(editText2);
		List<EditText> list_second8 = new ArrayList<EditText>();//対象はeditText8
  		list_second8.add(editText8);
  		list_second8.add(editText5);
  		list_second8.add(editText6);
  		list_second8.add(editText7);
  		editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_second8,list_all_editText,hint_textView,hintmessage2,hintmessage6,activity){});
  		editText8.setOnClickListener(new customClickListener(list_first8,list_second8,hint_textView,hintmessage2,hintmessage6, activity){});

  		// Cell 9 lies only in the column 4 to 24.
  		List<EditText> list_first9 = new ArrayList<EditText>();//対象はeditText9
  		list_first9.add(editText9);
  		list_first9.add(editText14);
  		list_first9.add(editText19);
  		list_first9.add(editText24);
  		list_first9.add(editText4);
  		editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage4,activity){});


  		// Cell 10 lies only in the row 10, 11, 12, the word of hintmessage7.
  		List<EditText> list_first10 = new ArrayList<EditText>();//対象はeditText10
  		list_first10.add(editText10);
  		list_first10.add(editText11);
  		list_first10.add(editText12);
  		editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,hint_textView,hintmessage7,activity){});

  		// Cell 15 lies only in the column 5, 11, 15, the word of hintmessage5.
  		List<EditText> list_first15 = new ArrayList<EditText>();//対象はeditText15
  		list_first15.add(editText15);
  		list_first15.add(editText11);
  		list_first15.add(editText5);
  		editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_all_editText,hint_textView,hintmessage5,activity){});


  		// Cell 25 ends the row 20 to 25 and starts the column 25, 30, 35, 41, whose answers are R,
  		// I, D, E. That column's string is hintmessage12.
  		List<EditText> list_first25 = new ArrayList<EditText>();//対象はeditText25
  		list_first25.add(editText25);
  		list_first25.add(editText30);
  		list_first25.add(editText35);
  		list_first25.add(editText41);
		List<EditText> list_second25 = new ArrayList<EditText>();//対象はeditText25
  		list_second25.add(editText25);
  		list_second25.add(editText20);
  		list_second25.add(editText21);
  		list_second25.add(editText22);
  		list_second25.add(editText23);
  		list_second25.add(editText24);
  		editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_second25,list_all_editText,hint_textView,hintmessage12,hintmessage11,activity){});
  		editText25.setOnClickListener(new customClickListener(list_first25,list_second25,hint_textView,hintmessage12,hintmessage11, activity){});


		
		// Cell 26 starts the column 26, 31, 36, whose answers are T, O, P, with hintmessage13.
		List<EditText> list_first26 = new ArrayList<EditText>();//対象はeditText26
  		list_first26.add(editText26);
  		list_first26.add(editText31);
  		list_first26.add(editText36);

		// The row here has only two cells, 26 and 27, whose answers are T and O. Its string is
		// hintmessage14.
		List<EditText> list_second26 = new ArrayList<EditText>();//対象はeditText26
  		list_second26.add(editText26);
  		list_second26.add(editText27);
  		editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_second26,list_all_editText,hint_textView,hintmessage13,hintmessage14,activity){});
  		editText26.setOnClickListener(new customClickListener(list_first26,list_second26,hint_textView,hintmessage13,hintmessage14, activity){});

  		
  		// Cell 16 starts two words: the column 16, 21, 28, 32, 39 (M, A, R, C, H) and the row 16
  		// to 19.
  		List<EditText> list_first16 = new ArrayList<EditText>();//対象はeditText16
  		list_first16.add(editText16);
  		list_first16.add(editText21);
  		list_first16.add(editText28);
  		list_first16.add(editText32);
  		list_first16.add(editText39);
		List<EditText> list_second16 = new ArrayList<EditText>();//対象はeditText16
  		list_second16.add(editText16);
  		list_second16.add(editText17);
  		list_second16.add(editText18);
  		list_second16.add(editText19);
  		editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage8,hintmessage9,activity){});
  		editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage8,hintmessage9, activity){});


  		// Cell 17 is fourth in the column 2 to 22 and second in the row 16 to 19.
  		List<EditText> list_first17 = new ArrayList<EditText>();//対象はeditText17
  		list_first17.add(editText17);
  		list_first17.add(editText22);
  		list_first17.add(editText2);
  		list_first17.add(editText8);
  		list_first17.add(editText13);
		List<EditText> list_second17 = new ArrayList<EditText>();//対象はeditText17
  		list_second17.add(editText17);
  		list_second17.add(editText18);
  		list_second17.add(editText19);
  		list_second17.add(editText16);
  		editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText,hint_textView,hintmessage2,hintmessage9,activity){});
  		editText17.setOnClickListener(new customClickListener(list_first17,list_second17,hint_textView,hintmessage2,hintmessage9, activity){});

  		// Cell 23 is second in the column 18 to 40 and fourth in the row 20 to 25, so it passes
  		// hintmessage10 and hintmessage11.
  		List<EditText> list_first23 = new ArrayList<EditText>();//対象はeditText23
  		list_first23.add(editText23);
  		list_first23.add(editText29);
  		list_first23.add(editText34);
  		list_first23.add(editText40);
  		list_first23.add(editText18);
		List<EditText> list_second23 = new ArrayList<EditText>();//対象はeditText23
  		list_second23.add(editText23);
  		list_second23.add(editText24);
  		list_second23.add(editText25);
  		list_second23.add(editText20);
  		list_second23.add(editText21);
  		list_second23.add(editText22);
  		editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_second23,list_all_editText,hint_textView,hintmessage10,hintmessage11,activity){});
  		editText23.setOnClickListener(new customClickListener(list_first23,list_second23,hint_textView,hintmessage10,hintmessage11, activity){});

  		// Cell 24 ends the column 4 to 24 and is fifth in the row 20 to 25.
  		List<EditText> list_first24 = new ArrayList<EditText>();//対象はeditText24
  		list_first24.add(editText24);
  		list_first24.add(editText4);
  		list_first24.add(editText9);
  		list_first24.add(editText14);
  		list_first24.add(editText19);
		List<EditText> list_second24 = new ArrayList<EditText>();//対象はeditText24
  		list_second24.add(editText24);
  		list_second24.add(editText25);
  		list_second24.add(editText20);
  		list_second24.add(editText21);
  		list_second24.add(editText22);
  		list_second24.add(editText23);
  		editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_second24,list_all_editText,hint_textView,hintmessage4,hintmessage11,activity){});
  		editText24.setOnClickListener(new customClickListener(list_first24,list_second24,hint_textView,hintmessage4,hintmessage11, activity){});

  		
  		// Cell 28 lies only in the column 16 to 39, so it reuses hintmessage8.
  		List<EditText> list_first28 = new ArrayList<EditText>();//対象はeditText28
  		list_first28.add(editText28);
  		list_first28.add(editText32);
  		list_first28.add(editText39);
  		list_first28.add(editText16);
  		list_first28.add(editText21);
  		editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_all_editText,hint_textView,hintmessage8,activity){});


  		
		// Cell 33 lies only in the row 32, 33, 34, whose answers are C, A, R, the word of
		// hintmessage15.
		List<EditText> list_first33 = new ArrayList<EditText>();//対象はeditText33
  		list_first33.add(editText33);
  		list_first33.add(editText34);
  		list_first33.add(editText32);
  		editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,hint_textView,hintmessage15,activity){});


  		
		// Cell 38 lies only in the row 36, 37, 38, 39, whose answers are P, U, S, H, the word of
		// hintmessage16.
		List<EditText> list_first38 = new ArrayList<EditText>();//対象はeditText38
  		list_first38.add(editText38);
  		list_first38.add(editText39);
  		list_first38.add(editText36);
  		list_first38.add(editText37);
  		editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText,hint_textView,hintmessage16,activity){});


  		
  		// Cell 39 ends both the column 16 to 39 and the row 36 to 39.
  		List<EditText> list_first39 = new ArrayList<EditText>();//対象は39
  		list_first39.add(editText39);
  		list_first39.add(editText16);
  		list_first39.add(editText21);
  		list_first39.add(editText28);
  		list_first39.add(editText32);
		List<EditText> list_second39 = new ArrayList<EditText>();//対象はeditText39
  		list_second39.add(editText39);
  		list_second39.add(editText36);
  		list_second39.add(editText37);
  		list_second39.add(editText38);
  		editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_second39,list_all_editText,hint_textView,hintmessage8,hintmessage16,activity){});
  		editText39.setOnClickListener(new customClickListener(list_first39,list_second39,hint_textView,hintmessage8,hintmessage16, activity){});

  		
  		// Cell 40 ends the column 18 to 40 and lies in no row.
  		List<EditText> list_first40 = new ArrayList<EditText>();//対象はeditText40
  		list_first40.add(editText40);
  		list_first40.add(editText18);
  		list_first40.add(editText23);
  		list_first40.add(editText29);
  		list_first40.add(editText34);
		editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_all_editText,hint_textView,hintmessage10,activity){});
		
  		// Cell 41 ends the column 25 to 41 and lies in no row.
  		List<EditText> list_first41 = new ArrayList<EditText>();//対象はeditText41
  		list_first41.add(editText41);
  		list_first41.add(editText25);
  		list_first41.add(editText30);
  		list_first41.add(editText35);
		editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,list_all_editText,hint_textView,hintmessage12,activity){});


  		// Cell 29 lies only in the column 18 to 40, so it reuses hintmessage10.
  		List<EditText> list_first29 = new ArrayList<EditText>();//対象はeditText29
  		list_first29.add(editText29);
  		list_first29.add(editText34);
  		list_first29.add(editText40);
  		list_first29.add(editText18);
  		list_first29.add(editText23);
		editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_all_editText,hint_textView,hintmessage10,activity){});


  		// Cell 30 lies only in the column 25 to 41, so it reuses hintmessage12.
  		List<EditText> list_first30 = new ArrayList<EditText>();//対象はeditText30
  		list_first30.add(editText30);
  		list_first30.add(editText35);
  		list_first30.add(editText41);
  		list_first30.add(editText25);
		editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_all_editText,hint_textView,hintmessage12,activity){});


  		
  		// Cell 31 lies only in the column 26, 31, 36, so it reuses hintmessage13.
  		List<EditText> list_first31 = new ArrayList<EditText>();//対象はeditText31
  		list_first31.add(editText31);
  		list_first31.add(editText36);
  		list_first31.add(editText26);
		editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText,hint_textView,hintmessage13,activity){});


  		// Cell 34 is where the column 18 to 40 crosses the row 32, 33, 34, so it passes
  		// hintmessage10 and hintmessage15.
  		List<EditText> list_first34 = new ArrayList<EditText>();//対象はeditText34
  		list_first34.add(editText34);
  		list_first34.add(editText40);
  		list_first34.add(editText18);
  		list_first34.add(editText23);
  		list_first34.add(editText29);
		List<EditText> list_second34 = new ArrayList<EditText>();//対象はeditText34
  		list_second34.add(editText34);
  		list_second34.add(editText32);
  		list_second34.add(editText33);
  		editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_second34,list_all_editText,hint_textView,hintmessage10,hintmessage15,activity){});
  		editText34.setOnClickListener(new customClickListener(list_first34,list_second34,hint_textView,hintmessage10,hintmessage15, activity){});
  		

  		// Cell 35 lies only in the column 25 to 41.
  		List<EditText> list_first35 = new ArrayList<EditText>();//対象はeditText35
  		list_first35.add(editText35);
  		list_first35.add(editText41);
  		list_first35.add(editText25);
  		list_first35.add(editText30);
		editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,hint_textView,hintmessage12,activity){});


  		// Cell 36 ends the column 26, 31, 36 and starts the row 36 to 39, so it passes
  		// hintmessage13 and hintmessage16.
  		List<EditText> list_first36=new ArrayList<EditText>();//対象はeditText36
  		list_first36.add(editText36);
  		list_first36.add(editText26);
  		list_first36.add(editText31);
		List<EditText> list_second36 = new ArrayList<EditText>();//対象はeditText36
  		list_second36.add(editText36);
  		list_second36.add(editText37);
  		list_second36.add(editText38);
  		list_second36.add(editText39);
  		editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_second36,list_all_editText,hint_textView,hintmessage13,hintmessage16,activity){});
  		editText36.setOnClickListener(new customClickListener(list_first36,list_second36,hint_textView,hintmessage13,hintmessage16, activity){});

		// Cell 37 lies only in the row 36 to 39.
		List<EditText> list_first37=new ArrayList<EditText>();//対象はeditText37
  		list_first37.add(editText37);
  		list_first37.add(editText38);
  		list_first37.add(editText39);
  		list_first37.add(editText36);
		editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,hint_textView,hintmessage16,activity){});

  		
  		// Cell 32 is fourth in the column 16 to 39 and starts the row 32, 33, 34.
  		List<EditText> list_first32=new ArrayList<EditText>();//対象はeditText32
  		list_first32.add(editText32);
  		list_first32.add(editText39);
  		list_first32.add(editText16);
  		list_first32.add(editText21);
  		list_first32.add(editText28);
		List<EditText> list_second32 = new ArrayList<EditText>();//対象はeditText32
  		list_second32.add(editText32);
  		list_second32.add(editText33);
  		list_second32.add(editText34);
  		editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_second32,list_all_editText,hint_textView,hintmessage8,hintmessage15,activity){});
  		editText32.setOnClickListener(new customClickListener(list_first32,list_second32,hint_textView,hintmessage8,hintmessage15, activity){});

  		// The two-cell row again, listed from cell 27 and wrapping back to 26, with the same
  		// hintmessage14 as cell 26's row.
  		List<EditText> list_first27=new ArrayList<EditText>();//対象はeditText27
  		list_first27.add(editText27);
  		list_first27.add(editText26);
		editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage14,activity){});

  		
		
		
		//ここからCheckAnswer。
		editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
		// Every cell from 1 to 41 gets its own Check_Answer instance. All of them are built from
		// the same shared cell list, answers, percentage view, activity and root view, so an edit
		// to any cell hands that cell's watcher the whole board.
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
		editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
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
		editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});
		editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view) {});

  		
		// Next_focus_item watchers are added after the Check_Answer ones. A TextView notifies its
		// watchers in the order they were added, so for each edit the Check_Answer watcher sees
		// the change first. Each watcher gets its cell, the next cell of its word, and, where two
		// words continue from the cell, the next cell of the second word.
		editText1.addTextChangedListener(new Next_focus_item(editText1,editText6,activity){});
		// Cell 2 continues both of its words. It passes 8, the next cell in the column 2, 8, 13,
		// 17, 22, and 3, the next cell in the row 2, 3, 4.
		editText2.addTextChangedListener(new Next_focus_item(editText2,editText8,editText3,activity){});
		editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity){});
		// Cell 4 ends the row 2, 3, 4, so only the column's next cell, 9, is given.
		editText4.addTextChangedListener(new Next_focus_item(editText4,editText9,activity){});
		editText5.addTextChangedListener(new Next_focus_item(editText5,editText11,editText6,activity){});
		editText6.addTextChangedListener(new Next_focus_item(editText6,editText12,editText7,activity){});
		editText8.addTextChangedListener(new Next_focus_item(editText8,editText13,activity){});
		editText11.addTextChangedListener(new Next_focus_item(editText11,editText15,editText12,activity){});
		editText13.addTextChangedListener(new Next_focus_item(editText13,editText17,activity){});
		editText14.addTextChangedListener(new Next_focus_item(editText14,editText19,activity){});
		// The order of these calls does not matter; only the order of watchers on a single cell
		// does.
		editText7.addTextChangedListener(new Next_focus_item(editText7,editText8,activity){});
		editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
		editText20.addTextChangedListener(new Next_focus_item(editText20,editText21,activity){});
		editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,activity){});
		editText16.addTextChangedListener(new Next_focus_item(editText16,editText21,editText17,activity){});
		editText17.addTextChangedListener(new Next_focus_item(editText17,editText22,editText18,activity){});
		editText18.addTextChangedListener(new Next_focus_item(editText18,editText23,editText19,activity){});
		editText19.addTextChangedListener(new Next_focus_item(editText19,editText24,activity){});
		editText21.addTextChangedListener(new Next_focus_item(editText21,editText28,editText22,activity){});
		editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity){});
		editText23.addTextChangedListener(new Next_focus_item(editText23, editText29,editText24,activity){});
		editText24.addTextChangedListener(new Next_focus_item(editText24, editText25,activity){});
		editText25.addTextChangedListener(new Next_focus_item(editText25,editText30,activity){});
		editText26.addTextChangedListener(new Next_focus_item(editText26,editText31,editText27,activity){});
		editText28.addTextChangedListener(new Next_focus_item(editText28,editText32,activity){});
		editText29.addTextChangedListener(new Next_focus_item(editText29,editText34,activity){});
		editText30.addTextChangedListener(new Next_focus_item(editText30,editText35,activity){});
		editText31.addTextChangedListener(new Next_focus_item(editText31,editText36,activity){});
		editText32.addTextChangedListener(new Next_focus_item(editText32,editText39,editText33,activity){});
		editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity){});
		editText34.addTextChangedListener(new Next_focus_item(editText34,editText40,activity){});
		editText35.addTextChangedListener(new Next_focus_item(editText35,editText41,activity){});
		editText36.addTextChangedListener(new Next_focus_item(editText36,editText37,activity){});
		editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity){});
		// No watcher is added for cells 12, 15, 27, 39, 40 and 41. In the word lists above, each
		// of these is the last cell of every word it belongs to, so there is no next cell to name.
		editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){});

		
 		//保存した入力内容を復元する
     	if (all_enteredText_before.length()!=0){
	    		
	    		// Character i of the saved string goes to cell i. The loop runs once per cell, 41
	    		// times, matching the one character per cell that onPause writes. The watchers
	    		// above are already attached, so each setText here also reaches that cell's
	    		// Check_Answer and Next_focus_item watchers. For example, a saved string starting
	    		// F0O puts F in cell 1, leaves cell 2 empty and puts O in cell 3.
	    		for(int i=0;i<list_all_editText.size();i++){
	    			
	                 // 0 is the marker onPause writes for an empty cell, so it becomes an empty
	                 // cell again rather than a literal 0.
	                 if ( String.valueOf(all_enteredText_before.charAt(i)).equals("0") ){
	     				list_all_editText.get(i).setText("");
	     				list_all_editText.get(i).setBackgroundColor(Color.WHITE);
	     				list_all_editText.get(i).clearFocus();
	                 }else{
	     				// Any other character is placed as it stands, as that cell's single
	     				// letter.
	     				list_all_editText.get(i).setText( String.valueOf(all_enteredText_before.charAt(i)) );
	     				list_all_editText.get(i).setBackgroundColor(Color.WHITE);
	     				list_all_editText.get(i).clearFocus();
	                 }
	    		};
	    	};


  	//ここからボタン系の処理
      	
      	
  		Button button_1 = (Button) view.findViewById(R.id.button1);
  		// Keys 1 to 9 keep their positions. button_2 to button_9 each carry a letter group, and
  		// while one of them is held, the neighbouring keys are relabelled to show the letters a
  		// drag can reach. button_1 has no group of its own and only shows a letter while button_2
  		// or button_4 is held.
  		Button button_2 = (Button) view.findViewById(R.id.button2);
  		Button button_3 = (Button) view.findViewById(R.id.button3);
  		Button button_4 = (Button) view.findViewById(R.id.button4);
  		Button button_5 = (Button) view.findViewById(R.id.button5);
  		Button button_6 = (Button) view.findViewById(R.id.button6);
  		Button button_7 = (Button) view.findViewById(R.id.button7);
  		Button button_8 = (Button) view.findViewById(R.id.button8);
  		Button button_9 = (Button) view.findViewById(R.id.button9);

  		// Extra keys used as drag targets. Each is made visible on its key's ACTION_DOWN and
  		// hidden again on release. The exception is button_9_1, which button_9 never hides; its
  		// release relabels it DELETE.
  		Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
  		Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
  		Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
  		Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
  		Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

 		
  		// Flick key for A, B and C. DOWN records the start point and shows the choices: A here, B
  		// on button_1 to the left, and C on button_2_1 above. MOVE highlights the choice under the
  		// finger. UP resets the keypad and sends the letter picked from where the finger lifted.
  		button_2.setOnTouchListener(new Button.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				            case MotionEvent.ACTION_DOWN: {
				        		// getX and getY are relative to this key, so a drag off the key
				        		// yields values outside its bounds, including negative ones. Every
				        		// later MOVE and UP of the same touch is measured against these
				        		// start values.
				        		firstTouchX = event.getX();
				        		firstTouchY = event.getY();
				        		String xv = String.valueOf( firstTouchX );
				        		String yv = String.valueOf( firstTouchY );
				                String test = String.format("first_x=%s first_y=%s  ",
				                		xv,yv);
				                Log.d("first", test);
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        		// button_1 is borrowed to show the left choice. The release branch
				        		// blanks it again.
				        		button_2.setText("A");
				        		button_1.setText("B");
				        		button_2_1.setVisibility(View.VISIBLE);
				        		button_2_1.setText("C");
				        		// The keys not involved in this flick get a flat colour. This
				        		// replaces their border drawable, which is why the release branch
				        		// sets keyboard_border_normal back on each of them.
				        		button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		break;
				            }
				            // MOVE only changes highlights. It sends no key events and leaves the
				            // currentX/Y fields untouched.
				            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
				        		currentX_moving = event.getX();//move用の座標を記録する
				        		currentY_moving = event.getY();

				        		// A drag counts only past 100 pixels. With a start at x = 150, the
				        		// finger must go left of x = 50 to highlight B. Left is tested
				        		// before up, so a drag that passes both thresholds counts as left.
				        		if(firstTouchX-100>currentX_moving){//左(複数個ボタン)
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("左(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchY-100>currentY_moving){//上
				        			String yv_moving = String.valueOf( currentY_moving );
				        			String test = String.format("上(move)" );
				        			Log.d("test", test);
				        			Log.d("test", yv_moving);
				        			button_2_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else{
				        			// Anything within both thresholds, including drags to the
				        			// right or downward, keeps the centre letter A highlighted.
				        			String test = String.format("中央(move)" );
				        			Log.d("test", test);
				        			button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			//複数個のうち残りはすべてnormalにする
				        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}
				        		break;
				            }
				            // The letter is chosen with the same tests in the same order as MOVE,
				            // applied to the lift-off point. It therefore matches the highlight
				            // from the last MOVE when the finger has not moved since.
				            case MotionEvent.ACTION_UP: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		button_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
				        		button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		// Labels go back to their resting text: ABC on this key, and
				        		// nothing on button_1 or on button_2_1, which is hidden again.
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

				        		// (touch_down時のX座標) - (touch_up時のX座標)
				        		if(firstTouchX - 100 > currentX){//左にスライド
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			// DEL is dispatched before every letter, so each key press
				        			// replaces the focused cell's letter instead of adding a
				        			// second one. This keeps every cell at one character, which
				        			// the save format needs. The letter event uses repeat count 1
				        			// and KeyEvent.META_SHIFT_ON. The letter therefore arrives
				        			// upper-case, matching the entries of all_answer. Events go
				        			// through the activity, so they reach whichever view has
				        			// focus.
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchY - 100> currentY){
				        			// Up wins only when the horizontal test failed. Starting at y
				        			// = 300 and lifting at y = 180 gives 300 - 100 = 200 > 180, so
				        			// C is sent.
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C , 1, KeyEvent.META_SHIFT_ON));
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			// Neither drag threshold was passed, so the centre letter A is
				        			// sent.
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
				        		}
				        		break;
				            }
				            // Cancel restores the keypad exactly as a release does and logs the
				            // direction. It sends no key event, so the focused cell keeps its
				            // text.
				            case MotionEvent.ACTION_CANCEL: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		button_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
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

				        		if(firstTouchX - 100 > currentX){
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        		}else if(firstTouchY - 100> currentY){
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        		}
				        		break;
				            }
				}   
				return true;  //return true;だとonclickが呼び出されなくなっている
			 }});





 		   	// Flick key for D, E and F: D in the centre, E on button_2 to the left, and F on
 		   	// button_3_1 above. It follows the same DOWN, MOVE and UP pattern as button_2, with
 		   	// the borrowed keys shifted.
 		   	button_3.setOnTouchListener(new Button.OnTouchListener(){
			 				@Override
			 				public boolean onTouch(View v, MotionEvent event) {	
			 				switch (event.getAction()) {
			 				            case MotionEvent.ACTION_DOWN: {
			 				        		firstTouchX = event.getX();
			 				        		firstTouchY = event.getY();
			 				        		String xv = String.valueOf( firstTouchX );
			 				        		String yv = String.valueOf( firstTouchY );
			 				                String test = String.format("first_x=%s first_y=%s  ",
			 				                		xv,yv);
			 				                Log.d("first", test);
			 				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			 				        		button_3.setText("D");
			 				        		button_2.setText("E");
			 				        		button_3_1.setVisibility(View.VISIBLE);
			 				        		button_3_1.setText("F");
			 				        		// button_2 is not greyed out here because it shows the
			 				        		// left choice. button_1 is greyed, since it plays no
			 				        		// part for this key.
			 				        		button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
			 				        		break;
			 				            }
			 				            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
			 				        		currentX_moving = event.getX();//move用の座標を記録する
			 				        		currentY_moving = event.getY();

			 				        		if(firstTouchX-100>currentX_moving){//左(複数個ボタン)
			 				        			String xv_moving = String.valueOf( currentX_moving );
			 				        			String test = String.format("左(move)" );
			 				        			Log.d("test", test);
			 				        			Log.d("test",xv_moving );
			 				        			// A left drag lights button_2, which DOWN relabelled
			 				        			// E.
			 				        			button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			 				        			button_3.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			 				        			button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			 				        		}else if(firstTouchY-100>currentY_moving){//上
			 				        			String yv_moving = String.valueOf( currentY_moving );
			 				        			String test = String.format("上(move)" );
			 				        			Log.d("test", test);
			 				        			Log.d("test", yv_moving);
			 				        			button_3_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			 				        			button_3.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			 				        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			 				        		}else{
			 				        			String test = String.format("中央(move)" );
			 				        			Log.d("test", test);
			 				        			button_3.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			 				        			//複数個のうち残りはすべてnormalにする
			 				        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			 				        			button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			 				        		}
			 				        		break;
			 				            }
			 				            case MotionEvent.ACTION_UP: {
			 				        		currentX = event.getX();
			 				        		currentY = event.getY();
			 				        		String xv_current = String.valueOf( currentX );
			 				        		String yv_current = String.valueOf( currentY );
			 				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			 				        		button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
			 				        		button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			 				        		// button_2 was relabelled E on DOWN, so its ABC label
			 				        		// is restored here as well as this key's DEF.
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
			 
			 				        		// (touch_down時のX座標) - (touch_up時のX座標)
			 				        		if(firstTouchX - 100 > currentX){//左にスライド
			 				        			String test1 = String.format("左");
			 				        			Log.d("test", test1);
			 				        			Log.d("test", xv_current);
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			 				        			KeyEvent.KEYCODE_DEL));
			 				        			// The left choice is E, the letter shown on button_2
			 				        			// during the touch.
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E , 1, KeyEvent.META_SHIFT_ON));
			 				        		}else if(firstTouchY - 100> currentY){
			 				        			String test1 = String.format("上");
			 				        			Log.d("test", test1);
			 				        			Log.d("test", yv_current);
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			 				        			KeyEvent.KEYCODE_DEL));
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F , 1, KeyEvent.META_SHIFT_ON));
			 				        		}else{
			 				        			String test1 = String.format("中央" );
			 				        			Log.d("test", test1);
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			 				        			KeyEvent.KEYCODE_DEL));
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
			 				        		}
			 				        		break;
			 				            }
			 				            // For this key, cancel both resets the keypad and sends
			 				            // the letter for the final position, just as a release
			 				            // does.
			 				            case MotionEvent.ACTION_CANCEL: {
			 				        		currentX = event.getX();
			 				        		currentY = event.getY();
			 				        		String xv_current = String.valueOf( currentX );
			 				        		String yv_current = String.valueOf( currentY );
			 				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			 				        		button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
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

			 				        		if(firstTouchX - 100 > currentX){//左にスライド
			 				        			String test1 = String.format("左");
			 				        			Log.d("test", test1);
			 				        			Log.d("test", xv_current);
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			 				        			KeyEvent.KEYCODE_DEL));
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E , 1, KeyEvent.META_SHIFT_ON));
			 				        		}else if(firstTouchY - 100> currentY){
			 				        			String test1 = String.format("上");
			 				        			Log.d("test", test1);
			 				        			Log.d("test", yv_current);
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			 				        			KeyEvent.KEYCODE_DEL));
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F , 1, KeyEvent.META_SHIFT_ON));
			 				        		}else{
			 				        			String test1 = String.format("中央" );
			 				        			Log.d("test", test1);
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			 				        			KeyEvent.KEYCODE_DEL));
			 				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
			 				        		}
			 				        		break;
			 				            }
			 				}
			 				return true;    		//return true;だとonclickが呼び出されなくなっている
			 						}});       	







		button_4.setOnTouchListener(new Button.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {	
			switch (event.getAction()) {
			            case MotionEvent.ACTION_DOWN: {
			        		firstTouchX = event.getX();
			        		firstTouchY = event.getY();
			        		String xv = String.valueOf( firstTouchX );
			        		String yv = String.valueOf( firstTouchY );
			                String test = String.format("first_x=%s first_y=%s  ",
			                		xv,yv);
			                Log.d("first", test);
			        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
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
			            }
			            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
			        		currentX_moving = event.getX();//move用の座標を記録する
			        		currentY_moving = event.getY();

			        		// Left lights button_4_1 (H) and up lights button_1 (I), matching the
			        		// labels set on DOWN.
			        		if(firstTouchX-100>currentX_moving){//左(move)
			        			String xv_moving = String.valueOf( currentX_moving );
			        			String test = String.format("左(move)" );
			        			Log.d("test", test);
			        			Log.d("test",xv_moving );
			        			button_4_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			        			button_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			        		}else if(firstTouchY-100>currentY_moving){//上
			        			String yv_moving = String.valueOf( currentY_moving );
			        			String test = String.format("上(move)" );
			        			Log.d("test", test);
			        			Log.d("test", yv_moving);
			        			button_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			        			button_4.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			        			button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			        		}else{
			        			String test = String.format("中央(move)" );
			        			Log.d("test", test);
			        			button_4.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
			        			//複数個のうち残りはすべてnormalにする
			        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			        			button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			        		}
			        		break;
			            }
			            // Release and cancel share one branch, so a cancelled touch still types
			            // the letter chosen from its last position.
			            case MotionEvent.ACTION_UP:
			            case MotionEvent.ACTION_CANCEL: {
			        		currentX = event.getX();
			        		currentY = event.getY();
			        		String xv_current = String.valueOf( currentX );
			        		String yv_current = String.valueOf( currentY );
			        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
			        		button_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
			        		button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
			        		button_4.setText("GHI");
			        		// button_1 is blanked again after showing I.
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

			        		// (touch_down時のX座標) - (touch_up時のX座標)
			        		if(firstTouchX - 100 > currentX){//左にスライド
			        			String test1 = String.format("左");
			        			Log.d("test", test1);
			        			Log.d("test", xv_current);
			        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			        			KeyEvent.KEYCODE_DEL));
			        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H , 1, KeyEvent.META_SHIFT_ON));
			        		}else if(firstTouchY - 100> currentY){
			        			String test1 = String.format("上");
			        			Log.d("test", test1);
			        			Log.d("test", yv_current);
			        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			        			KeyEvent.KEYCODE_DEL));
			        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I , 1, KeyEvent.META_SHIFT_ON));
			        		}else{
			        			String test1 = String.format("中央" );
			        			Log.d("test", test1);
			        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
			        			KeyEvent.KEYCODE_DEL));
			        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
			        		}
			        		break;
			            }
			}
			return true;    		//return true;だとonclickが呼び出されなくなっている
			 						}});




			// Flick key for J, K and L with no extra key. The left choice K is shown on button_4
			// and the up choice L on button_2.
			button_5.setOnTouchListener(new Button.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {	
				switch (event.getAction()) {
				            case MotionEvent.ACTION_DOWN: {
				        		firstTouchX = event.getX();
				        		firstTouchY = event.getY();
				        		String xv = String.valueOf( firstTouchX );
				        		String yv = String.valueOf( firstTouchY );
				                String test = String.format("first_x=%s first_y=%s  ",
				                		xv,yv);
				                Log.d("first", test);
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        		// button_2 and button_4 keep their normal backgrounds because they
				        		// show K and L; the other six keys are greyed.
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
				            }
				            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
				        		currentX_moving = event.getX();//move用の座標を記録する
				        		currentY_moving = event.getY();

				        		if(firstTouchX-100>currentX_moving){//左(move)
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("左(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_4.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_5.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchY-100>currentY_moving){//上
				        			String yv_moving = String.valueOf( currentY_moving );
				        			String test = String.format("上(move)" );
				        			Log.d("test", test);
				        			Log.d("test", yv_moving);
				        			button_2.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_5.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else{
				        			String test = String.format("中央(move)" );
				        			Log.d("test", test);
				        			button_5.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			//複数個のうち残りはすべてnormalにする
				        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}
				        		break;
				            }
				            // As with button_4, release and cancel share this branch and both send
				            // a letter.
				            case MotionEvent.ACTION_UP:
				            case MotionEvent.ACTION_CANCEL: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		button_4.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
				        		button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_5.setText("JKL");
				        		// The borrowed keys get their own labels back, GHI and ABC,
				        		// alongside this key's JKL.
				        		button_4.setText("GHI");
				        		button_2.setText("ABC");
				        		button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

				        		// (touch_down時のX座標) - (touch_up時のX座標)
				        		if(firstTouchX - 100 > currentX){//左にスライド
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchY - 100> currentY){
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L , 1, KeyEvent.META_SHIFT_ON));
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
				        		}
				        		break;
				            }
				}
				return true;    		//return true;だとonclickが呼び出されなくなっている
				 						}});



			// Flick key for M, N and O: N on button_5 to the left and O on button_3 above. Release
			// restores MNO, JKL and DEF.
			button_6.setOnTouchListener(new Button.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {		switch (event.getAction()) {
				            case MotionEvent.ACTION_DOWN: {
				        		firstTouchX = event.getX();
				        		firstTouchY = event.getY();
				        		String xv = String.valueOf( firstTouchX );
				        		String yv = String.valueOf( firstTouchY );
				                String test = String.format("first_x=%s first_y=%s  ",
				                		xv,yv);
				                Log.d("first", test);
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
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
				            }
				            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
				        		currentX_moving = event.getX();//move用の座標を記録する
				        		currentY_moving = event.getY();

				        		// Left lights button_5 (N) and up lights button_3 (O).
				        		if(firstTouchX-100>currentX_moving){//左(move)
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("左(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_5.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_6.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchY-100>currentY_moving){//上
				        			String yv_moving = String.valueOf( currentY_moving );
				        			String test = String.format("上(move)" );
				        			Log.d("test", test);
				        			Log.d("test", yv_moving);
				        			button_3.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_6.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else{
				        			String test = String.format("中央(move)" );
				        			Log.d("test", test);
				        			button_6.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			//複数個のうち残りはすべてnormalにする
				        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}
				        		break;
				            }
				            case MotionEvent.ACTION_UP:
				            case MotionEvent.ACTION_CANCEL: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		button_5.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) ); 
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

				        		// (touch_down時のX座標) - (touch_up時のX座標)
				        		if(firstTouchX - 100 > currentX){//左にスライド
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchY - 100> currentY){
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O , 1, KeyEvent.META_SHIFT_ON));
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
				        		}
				        		break;
				            }
				}
				return true;    		//return true;だとonclickが呼び出されなくなっている
				 						}});



			// Four-way flick key for P, Q, R and S: P in the centre, Q on button_7_1 to the left,
			// R on button_4 above, and S on button_8 to the right. It is one of the two keys that
			// also reacts to a drag to the right.
			button_7.setOnTouchListener(new Button.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {		switch (event.getAction()) {
				            case MotionEvent.ACTION_DOWN: {
				        		firstTouchX = event.getX();
				        		firstTouchY = event.getY();
				        		String xv = String.valueOf( firstTouchX );
				        		String yv = String.valueOf( firstTouchY );
				                String test = String.format("first_x=%s first_y=%s  ",
				                		xv,yv);
				                Log.d("first", test);
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        		button_7.setText("P");
				        		button_7_1.setText("Q");
				        		button_4.setText("R");
				        		button_8.setText("S");
				        		button_7_1.setVisibility(View.VISIBLE);
				        		// button_4 and button_8 stay uncovered because they show R and S;
				        		// the other six keys are greyed.
				        		button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		break;
				            }
				            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
				        		currentX_moving = event.getX();//move用の座標を記録する
				        		currentY_moving = event.getY();

				        		// Right is tested first, then left, then up. A drag from x = 100
				        		// to x = 250 passes 100 + 100 < 250 and highlights S, even if the
				        		// finger also moved up.
				        		if(firstTouchX+100<currentX_moving){//右
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("右(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_7.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchX-100>currentX_moving){//左(move)
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("左(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_7_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_7.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchY-100>currentY_moving){//上
				        			String yv_moving = String.valueOf( currentY_moving );
				        			String test = String.format("上(move)" );
				        			Log.d("test", test);
				        			Log.d("test", yv_moving);
				        			button_4.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_7.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else{
				        			String test = String.format("中央(move)" );
				        			Log.d("test", test);
				        			button_7.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			//複数個のうち残りはすべてnormalにする
				        			button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}
				        		break;
				            }
				            case MotionEvent.ACTION_UP:
				            case MotionEvent.ACTION_CANCEL: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		// button_4 and button_8 were borrowed to show R and S, so their
				        		// own GHI and TUV labels are put back.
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

				        		// (touch_down時のX座標) - (touch_up時のX座標)
				        		if(firstTouchX + 100 < currentX){//右にスライド
				        			String test1 = String.format("右");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchX - 100 > currentX){//左にスライド
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchY - 100> currentY){
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R , 1, KeyEvent.META_SHIFT_ON));
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
				        		}
				        		break;
				            }
				}
				return true;    		//return true;だとonclickが呼び出されなくなっている
				 						}});



			// Flick key for T, U and V: U on button_7 to the left and V on button_5 above. Release
			// restores PQRS and JKL on those keys.
			button_8.setOnTouchListener(new Button.OnTouchListener(){
					@Override
					public boolean onTouch(View v, MotionEvent event) {		switch (event.getAction()) {
					            case MotionEvent.ACTION_DOWN: {
					        		firstTouchX = event.getX();
					        		firstTouchY = event.getY();
					        		String xv = String.valueOf( firstTouchX );
					        		String yv = String.valueOf( firstTouchY );
					                String test = String.format("first_x=%s first_y=%s  ",
					                		xv,yv);
					                Log.d("first", test);
					        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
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
					            }
					            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
					        		currentX_moving = event.getX();//move用の座標を記録する
					        		currentY_moving = event.getY();

					        		// Left lights button_7 (U) and up lights button_5 (V).
					        		if(firstTouchX-100>currentX_moving){//左(move)
					        			String xv_moving = String.valueOf( currentX_moving );
					        			String test = String.format("左(move)" );
					        			Log.d("test", test);
					        			Log.d("test",xv_moving );
					        			button_7.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
					        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
					        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        		}else if(firstTouchY-100>currentY_moving){//上
					        			String yv_moving = String.valueOf( currentY_moving );
					        			String test = String.format("上(move)" );
					        			Log.d("test", test);
					        			Log.d("test", yv_moving);
					        			button_5.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
					        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
					        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        		}else{
					        			String test = String.format("中央(move)" );
					        			Log.d("test", test);
					        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
					        			//複数個のうち残りはすべてnormalにする
					        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					        		}
					        		break;
					            }
					            case MotionEvent.ACTION_UP:
					            case MotionEvent.ACTION_CANCEL: {
					        		currentX = event.getX();
					        		currentY = event.getY();
					        		String xv_current = String.valueOf( currentX );
					        		String yv_current = String.valueOf( currentY );
					        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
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

					        		// (touch_down時のX座標) - (touch_up時のX座標)
					        		if(firstTouchX - 100 > currentX){//左にスライド
					        			String test1 = String.format("左");
					        			Log.d("test", test1);
					        			Log.d("test", xv_current);
					        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
					        			KeyEvent.KEYCODE_DEL));
					        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U , 1, KeyEvent.META_SHIFT_ON));
					        		}else if(firstTouchY - 100> currentY){
					        			String test1 = String.format("上");
					        			Log.d("test", test1);
					        			Log.d("test", yv_current);
					        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
					        			KeyEvent.KEYCODE_DEL));
					        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V , 1, KeyEvent.META_SHIFT_ON));
					        		}else{
					        			String test1 = String.format("中央" );
					        			Log.d("test", test1);
					        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
					        			KeyEvent.KEYCODE_DEL));
					        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
					        		}
					        		break;
					            }
					}
					return true;    		//return true;だとonclickが呼び出されなくなっている
					 						}});
			

			// Four-way flick key for W, X, Y and Z: W in the centre, X on button_8 to the left, Y
			// on button_6 above, and Z on button_9_1 to the right. DOWN relabels button_9_1 as Z
			// but does not change its visibility.
			button_9.setOnTouchListener(new Button.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {		switch (event.getAction()) {
				            case MotionEvent.ACTION_DOWN: {
				        		firstTouchX = event.getX();
				        		firstTouchY = event.getY();
				        		String xv = String.valueOf( firstTouchX );
				        		String yv = String.valueOf( firstTouchY );
				                String test = String.format("first_x=%s first_y=%s  ",
				                		xv,yv);
				                Log.d("first", test);
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        		button_9.setText("W");
				        		button_8.setText("X");
				        		button_6.setText("Y");
				        		button_9_1.setText("Z");
				        		// button_6, button_8 and button_9_1 show choices and are not
				        		// greyed; the other six keys are.
				        		button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				        		break;
				            }
				            case MotionEvent.ACTION_MOVE: { //ボタンはAction_move必要
				        		currentX_moving = event.getX();//move用の座標を記録する
				        		currentY_moving = event.getY();

				        		// The test order is the same as for button_7: right, then left,
				        		// then up.
				        		if(firstTouchX+100<currentX_moving){//右
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("右(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_9_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_9.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchX-100>currentX_moving){//左(move)
				        			String xv_moving = String.valueOf( currentX_moving );
				        			String test = String.format("左(move)" );
				        			Log.d("test", test);
				        			Log.d("test",xv_moving );
				        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_6.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_9_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		}else if(firstTouchY-100>currentY_moving){//上
				        			String yv_moving = String.valueOf( currentY_moving );
				        			String test = String.format("上(move)" );
				        			Log.d("test", test);
				        			Log.d("test", yv_moving);
				        			button_6.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			button_9_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_8.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		}else{
				        			String test = String.format("中央(move)" );
				        			Log.d("test", test);
				        			button_9.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_touched) );
				        			//複数個のうち残りはすべてnormalにする
				        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        			button_9_1.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		}
				        		break;
				            }
				            // Release puts the resting labels back. button_9_1 goes back to its
				            // DELETE label rather than to empty text, so it stays usable as the
				            // delete key.
				            case MotionEvent.ACTION_UP: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
				        		button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_9.setText("WXYZ");
				        		button_8.setText("TUV");
				        		button_6.setText("MNO");
				        		//指を離した後、button_9_1は削除キーとして使う
				        		button_9_1.setText("DELETE");
				        		button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
				        		button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

				        		// (touch_down時のX座標) - (touch_up時のX座標)
				        		if(firstTouchX + 100 < currentX){//右にスライド
				        			String test1 = String.format("右");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchX - 100 > currentX){//左にスライド
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchY - 100> currentY){
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y , 1, KeyEvent.META_SHIFT_ON));
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
				        		}
				        		break;
				            }
				            // The cancel branch sends the same letter a release would. It also
				            // restores button_9_1's delete label and keeps it visible.
				            case MotionEvent.ACTION_CANCEL: {
				        		currentX = event.getX();
				        		currentY = event.getY();
				        		String xv_current = String.valueOf( currentX );
				        		String yv_current = String.valueOf( currentY );
				        		v.setBackground ( getResources().getDrawable(R.drawable.keyboard_border_normal) );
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

				        		if(firstTouchX + 100 < currentX){//右にスライド
				        			String test1 = String.format("右");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchX - 100 > currentX){//左にスライド
				        			String test1 = String.format("左");
				        			Log.d("test", test1);
				        			Log.d("test", xv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X , 1, KeyEvent.META_SHIFT_ON));
				        		}else if(firstTouchY - 100> currentY){
				        			String test1 = String.format("上");
				        			Log.d("test", test1);
				        			Log.d("test", yv_current);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y , 1, KeyEvent.META_SHIFT_ON));
				        		}else{
				        			String test1 = String.format("中央" );
				        			Log.d("test", test1);
				        			getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				        			KeyEvent.KEYCODE_DEL));
				        			getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
				        		}
				        		break;
				            }
				}
				return true;    		//return true;だとonclickが呼び出されなくなっている
				 						}});
			

			
			// The delete key's own listener. A touch that begins on button_9 stays with button_9
			// even when the finger ends over this key, so a flick to Z never reaches this
			// listener.
			button_9_1.setOnTouchListener(new Button.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {					    				     		            
				// 指を離したときに1文字削除する
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
				     // DOWN only logs. Nothing is deleted until the finger lifts.
				     Log.v("OnTouch", "Touch Down");
				     			 
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
				            Log.v("OnTouch", "Touch Up");
					// A DEL with no letter after it, so it just removes the character in the
					// focused cell.
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				    KeyEvent.KEYCODE_DEL));
				};

			// Returning false leaves each event to the button's default touch handling as well.
			// Because the button consumes the DOWN, the UP still arrives here.
			return false;
	}});

		// Returned to the framework. The same view object was passed to every Check_Answer
		// watcher.
		return view;
	}
	
	/**
	 * Loads the back sound each time the fragment resumes and stores the new id in soundId_back.
	 * The back button plays the id produced by the latest resume.
	 */
	@Override
    public void onResume() {
      soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
      super.onResume();
    }
	
	/**
	 * Saves progress on every pause, including the one caused by the back button replacing this
	 * fragment. It writes the cell string to the lesson file, then stores the completion figure
	 * under key 22.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
	   	
	    	StringBuffer sb = new StringBuffer();
	    	// An empty cell is written as 0 and a filled one as its text. A board whose cells each
	    	// hold one letter therefore yields exactly 41 characters. For example, cells F, empty,
	    	// O and so on give F0O followed by the rest.
	    	for(int i=0;i<list_all_editText.size();i++){
	    		if(list_all_editText.get(i).getText().toString().length()==0){
	    			sb.append("0");
	    		}else{
	    		sb.append(list_all_editText.get(i).getText().toString());
	    		}
	    	};

	    	all_enteredText_now = sb.toString();
	    	// openFileOutput in MODE_PRIVATE replaces the previous file rather than appending, so
	    	// only the latest board is kept. Failures are only printed, and the preferences below
	    	// are still updated.
	    	try {
	    		//だいじなファイルの保存
	         	BufferedWriter writer = new BufferedWriter (new OutputStreamWriter(activity.openFileOutput("lesson_"+ lesson_num +"_entered_answer.dat",activity.MODE_PRIVATE)));
	         	writer.write(all_enteredText_now);
	         	writer.close();
	    	} catch (FileNotFoundException e) {
		           	// FileNotFoundExceptionのエラーが出た場合
		         	e.printStackTrace();
	    	} catch (IOException e) {
		           	// IOExceptionのエラーが出た場合
		         	e.printStackTrace();
	    	}
	    	
	    	
 			// The completion figure as shown on screen. The two branches below handle either
 			// CLEARED or a value such as 37%.
 			String percentage_text = percentage_textView.getText().toString();
 			// A cleared board is recorded as 100 rather than by its label.
 			if(percentage_text.equals("CLEARED")){
 	    		String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
 				// The same preferences file holds one entry per lesson, keyed by the lesson number
 				// as a string.
 				SharedPreferences sp= this.getActivity().getSharedPreferences( pref_name, activity.MODE_PRIVATE);
 				SharedPreferences.Editor e = sp.edit();
 		        e.putString(String.valueOf(lesson_num), "100");
 		        // commit writes to storage before returning, so the value is stored by the time
 		        // this pause ends.
 		        e.commit();
 			}else{
 				// Everything before the first percent sign is kept. For 37% the index is 2, and
 				// substring(0, 2) gives 37.
 				int index = percentage_text.indexOf("%");
 				String percentage_number = percentage_text.substring(0,index);
 	    		String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
 				SharedPreferences sp= this.getActivity().getSharedPreferences( pref_name, activity.MODE_PRIVATE);
 				SharedPreferences.Editor e = sp.edit();
 		        // The figure is stored as a string, not a number, under the same key 22 that the
 		        // CLEARED branch uses.
 		        e.putString(String.valueOf(lesson_num), percentage_number);
 		        e.commit();
 		       Log.d("rate", percentage_number);


 			};
 			
 			
	};
}

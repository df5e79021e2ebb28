/*
 * Runs one crossword lesson screen with 42 letter cells. onCreate reads the player's earlier
 * letters from an app-private file. onCreateView builds the grid, gives each cell focus, click and
 * text listeners grouped by the words that pass through it, wires an on-screen flick keyboard that
 * sends delete and letter key events to the focused cell, and then restores the saved letters.
 * onResume loads the back sound, and onPause writes the letters back and stores the displayed
 * progress in shared preferences. The cell list, the answer array and the saved string share one
 * index order, so position i in each refers to the same cell.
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

public class Fragment_Lesson_17 extends Fragment {
	
	/**
	 * Grid cells in a fixed order: index 0 is editText1 and index 41 is editText42. The answer
	 * array, the saved-progress string, the restore loop and onPause all address cells by this
	 * index. Inserting or reordering an entry would shift every saved letter and every answer
	 * comparison by one place.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Progress label that the answer checkers are given. onPause reads it back and expects it
	 * either to equal CLEARED or to contain a percent sign, because its substring call fails on
	 * anything else.
	 */
	private TextView percentage_textView;
	/**
	 * Root of the inflated layout. It is kept in a field so that every Check_Answer watcher
	 * receives the same root view along with the cell list.
	 */
	private View view;
	private GridLayout mainGridLayout;
	/**
	 * Saved-progress strings: before holds what onCreate read from the file, and now holds what
	 * onPause is about to write. Both use one character per cell, with 0 standing for an empty
	 * cell. For example, a grid whose first two cells hold H and E and whose other forty cells are
	 * empty becomes HE followed by forty zeros, 42 characters in all.
	 */
	private String all_enteredText_before,all_enteredText_now;
	/**
	 * Touch coordinates shared by all eight flick keys. ACTION_DOWN stores the start point,
	 * ACTION_MOVE stores the latest point for the highlight, and ACTION_UP or ACTION_CANCEL stores
	 * the end point used to pick the letter. Because the fields are shared, one gesture at a time
	 * is assumed: a press on a second key overwrites the start point of the first.
	 */
	private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving;
	
	/**
	 * Host activity, captured in onCreateView and passed to every listener. onPause also uses it
	 * to open the output file, so onPause relies on onCreateView having run first.
	 */
	private Activity activity;
	/**
	 * Sound handle for the back button, set in onResume. Until then it holds the int default of 0.
	 */
	private int soundId_back;
	/**
	 * Lesson number that onPause turns into the shared-preferences key for this lesson's progress,
	 * giving the key 17.
	 */
	private int lesson_num = 17;
	
	/**
	 * Creates the fragment with an empty argument bundle. Nothing is read from the arguments
	 * afterwards; the bundle only keeps getArguments from returning null in onCreate.
	 */
	public static Fragment_Lesson_17 newInstance() {
	    Fragment_Lesson_17 fragment = new Fragment_Lesson_17();
	    Bundle args = new Bundle();
	    fragment.setArguments(args);
	    return fragment;
	}
	
	/**
	 * Loads the saved letters before any view exists, so that onCreateView can restore them once
	 * the cells and their watchers are in place. A missing file or a read error is only printed.
	 * The fragment then starts with an empty string, which onCreateView treats as a first visit
	 * with nothing to restore.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
		
		//保存済みの入力の読み込み
		StringBuffer savedText = new StringBuffer();
		BufferedReader reader;
		
		try {
			// Reads the app-private file that onPause writes. On the first visit, before any pause
			// has created the file, openFileInput throws FileNotFoundException.
			reader = new BufferedReader(
					new InputStreamReader(getActivity().openFileInput("lesson_17_entered_answer.dat")));

			// Lines are appended without separators, so the result is the file's text minus its
			// line breaks. onPause writes its string with no line break, so a file written there
			// reads back as exactly the saved string.
			while (reader.ready()) {
				savedText.append(reader.readLine());
			}

			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Any other read failure is printed as well. Whatever was appended before the failure
			// stays in savedText and is still taken as the saved string below.
			e.printStackTrace();
		}
		
		// A non-empty result means an earlier session left letters to restore. The two log tags
		// only tell a first visit from a later one.
		if(savedText.toString().length() != 0){
			Log.d("test","2nd");
			all_enteredText_before = savedText.toString();
			
		}else {
			Log.d("test","1st");
			all_enteredText_before = "";
		}
	}
	
	  /**
	   * Builds the lesson screen in a fixed order. It looks up the 42 cells, sets their input
	   * type, wires the back button, indexes the cells, runs the initial answer check, attaches
	   * focus, click and text listeners, restores saved letters and finally sets up the flick
	   * keyboard. Restoring comes after the text watchers are attached, so the setText calls in
	   * the restore loop pass through those watchers too.
	   */
	  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
		    //レイアウトをlayout/fragment_lesson_17.xmlからフラグメントにセット
    		view = inflater.inflate(R.layout.fragment_lesson_17, container, false);
    		
    		
    		// Cells are looked up by id in the inflated layout. The number in each name matches
    		// the cell numbers used in the word groups below; for example, editText13 sits in the
    		// across word 11 to 14 and in the down word 7, 13, 18, 25.
    		EditText editText1  = (EditText)view.findViewById(R.id.editText1);
    		EditText editText2  = (EditText)view.findViewById(R.id.editText2);
    		EditText editText3  = (EditText)view.findViewById(R.id.editText3);
    		EditText editText4  = (EditText)view.findViewById(R.id.editText4);
    		EditText editText5  = (EditText)view.findViewById(R.id.editText5);
    		EditText editText6  = (EditText)view.findViewById(R.id.editText6);
    		EditText editText7  = (EditText)view.findViewById(R.id.editText7);
    		EditText editText8  = (EditText)view.findViewById(R.id.editText8);
    		EditText editText9  = (EditText)view.findViewById(R.id.editText9);
    		EditText editText10  = (EditText)view.findViewById(R.id.editText10);
    		EditText editText11  = (EditText)view.findViewById(R.id.editText11);
    		EditText editText12  = (EditText)view.findViewById(R.id.editText12);		
    		EditText editText13  = (EditText)view.findViewById(R.id.editText13);
    		EditText editText14  = (EditText)view.findViewById(R.id.editText14);		
    		EditText editText15  = (EditText)view.findViewById(R.id.editText15);	
    		EditText editText16  = (EditText)view.findViewById(R.id.editText16);
    		EditText editText17  = (EditText)view.findViewById(R.id.editText17);		
    		EditText editText18  = (EditText)view.findViewById(R.id.editText18);
    		EditText editText19  = (EditText)view.findViewById(R.id.editText19);		
    		EditText editText20  = (EditText)view.findViewById(R.id.editText20);
    		EditText editText21  = (EditText)view.findViewById(R.id.editText21);
    		EditText editText22  = (EditText)view.findViewById(R.id.editText22);	
    		EditText editText23  = (EditText)view.findViewById(R.id.editText23);
    		EditText editText24  = (EditText)view.findViewById(R.id.editText24);
    		EditText editText25  = (EditText)view.findViewById(R.id.editText25);	
    		EditText editText26  = (EditText)view.findViewById(R.id.editText26);
    		EditText editText27  = (EditText)view.findViewById(R.id.editText27);	
    		EditText editText28  = (EditText)view.findViewById(R.id.editText28);	
    		EditText editText29  = (EditText)view.findViewById(R.id.editText29);
    		EditText editText30  = (EditText)view.findViewById(R.id.editText30);	
    		EditText editText31  = (EditText)view.findViewById(R.id.editText31);
    		EditText editText32  = (EditText)view.findViewById(R.id.editText32);		
    		EditText editText33  = (EditText)view.findViewById(R.id.editText33);
    		EditText editText34  = (EditText)view.findViewById(R.id.editText34);		
    		EditText editText35  = (EditText)view.findViewById(R.id.editText35);
    		EditText editText36  = (EditText)view.findViewById(R.id.editText36);
    		EditText editText37  = (EditText)view.findViewById(R.id.editText37);		
    		EditText editText38  = (EditText)view.findViewById(R.id.editText38);
    		EditText editText39  = (EditText)view.findViewById(R.id.editText39);		
    		EditText editText40  = (EditText)view.findViewById(R.id.editText40);
    		EditText editText41  = (EditText)view.findViewById(R.id.editText41);
    		EditText editText42  = (EditText)view.findViewById(R.id.editText42);		
    		
    		//InputTypeNone
    		editText1.setInputType(InputType.TYPE_NULL);
    		// Every cell, editText1 included, gets TYPE_NULL as its input type. Letters then reach
    		// the cells through the key events dispatched by the on-screen keyboard further down
    		// rather than through a system soft keyboard.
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
    		
    		//その他レイアウト
    		TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
    		// The progress label goes into a field because onPause reads its text long after this
    		// method returns. The hint label stays local and is handed straight to the focus and
    		// click listeners.
    		percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);
    		Button back_button = (Button)view.findViewById(R.id.back_button);
			// Going back replaces this fragment inside fragment_content with the lesson list.
			// Being replaced pauses this fragment, and onPause is where its letters and progress
			// are saved, so leaving through this button keeps the player's work.
			back_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Plays the sound whose id onResume loaded, before the screen is switched.
					Music_Assets.playSound(soundId_back);
					
					Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
					
					FragmentManager manager = getFragmentManager();
					// The transaction replaces the fragment and is committed without being added
					// to the back stack, so the system back action does not bring this lesson back
					// from the list.
					FragmentTransaction ft = manager.beginTransaction();
					ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
					ft.commit();
					
				}
			});
			
			//activity
			activity = getActivity();
    		
    		//全EditTextをリスト化
    		list_all_editText = new ArrayList<EditText>();
    		// Cells are added in number order, which fixes the index mapping used by all_answer,
    		// Check_Answer, the restore loop and onPause: all_answer[i] is the expected letter for
    		// list index i, so all_answer[0] belongs to editText1 and all_answer[41] to
    		// editText42. The answer array below has 42 upper-case entries, ten per row plus two,
    		// matching the 42 cells.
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
    		
    		//全EditTextの答えをリスト化
    		String all_answer[] = new String[]{
    			"H","E","G","U","N","I","J","D","O","O",
    			"P","O","O","R","A","C","T","K","I","L",
    			"L","E","P","I","E","C","E","U","H","A",
    			"P","P","Y","L","R","L","I","E","N","E",
				"X","T"
    		};
    		
    		//checkanswer呼び出し
			new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

    		//ヒントメッセージ
    		String hintmessage1 = getResources().getString(R.string.hint_17_1);
    		// Seventeen hints, one per word in the grid. The listeners below pass the hint of each
    		// word a cell belongs to: hint 1 for the down word 1, 6, 11, hint 2 for the across
    		// word 1, 2, hint 3 for the down word 3, 9, 15, 21, and so on up to hint 17 for the
    		// across word 39 to 42. Checkanswer_afterLoad runs just above, before the saved
    		// letters are restored at the end of this method.
    		String hintmessage2 = getResources().getString(R.string.hint_17_2);
    		String hintmessage3 = getResources().getString(R.string.hint_17_3);
    		String hintmessage4 = getResources().getString(R.string.hint_17_4);
    		String hintmessage5 = getResources().getString(R.string.hint_17_5);
    		String hintmessage6 = getResources().getString(R.string.hint_17_6);
    		String hintmessage7 = getResources().getString(R.string.hint_17_7);
    		String hintmessage8 = getResources().getString(R.string.hint_17_8);
    		String hintmessage9 = getResources().getString(R.string.hint_17_9);
    		String hintmessage10 = getResources().getString(R.string.hint_17_10);
    		String hintmessage11 = getResources().getString(R.string.hint_17_11);
    		String hintmessage12 = getResources().getString(R.string.hint_17_12);
    		String hintmessage13 = getResources().getString(R.string.hint_17_13);
    		String hintmessage14 = getResources().getString(R.string.hint_17_14);
    		String hintmessage15 = getResources().getString(R.string.hint_17_15);
    		String hintmessage16 = getResources().getString(R.string.hint_17_16);
    		String hintmessage17 = getResources().getString(R.string.hint_17_17);
    		
    	//EditText focus状況変化による色・ヒント表示変化--------------------------------------
    		
			//A1-----------------------------------------------------
			//下１
    		List<EditText> list_first1 = new ArrayList<EditText>();
    		// Every word list in this block starts with the cell that owns the listener and then
    		// lists the remaining cells of that word, continuing from that cell and wrapping
    		// round. Here cell 1 heads the down word 1, 6, 11; for cell 6 the same word appears as
    		// 6, 11, 1, and for cell 11 as 11, 1, 6.
    		list_first1.add(editText1);
    		list_first1.add(editText6);
    		list_first1.add(editText11);
    		//右１
    		List<EditText> list_second1 = new ArrayList<EditText>();
    		// Second list for a crossing cell: the across word 1, 2, which starts at this cell.
    		list_second1.add(editText1);
    		list_second1.add(editText2);
    		
    		// Two-word constructor. The down list and its hint come first and the across list and
    		// its hint second, so hint 1 pairs with the column 1, 6, 11 and hint 2 with the row 1,
    		// 2. The click listener gets the same four values in the same order. A change here
    		// must keep each list next to its own hint in both calls.
    		editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1,list_all_editText, hint_textView, hintmessage1, hintmessage2,activity){});
    		//タッチしたらカーソル表示(最初に表示されている問いに応じた入力ができるように)
    		editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView, hintmessage1, hintmessage2,activity){});
    		
    		//A2-----------------------------------------------------
    		List<EditText> list_first2 = new ArrayList<EditText>();
    		// Cell 2 lies only in the across word 1, 2, so it gets a single list and the
    		// single-hint constructor. No click listener is attached to it, as with every
    		// single-word cell in this block; the 21 crossing cells get both a focus and a click
    		// listener.
    		list_first2.add(editText2);
    		list_first2.add(editText1);
    		
    		// Single-word constructor: one list and one hint, with the full cell list, the hint
    		// label and the activity passed as in the two-word form.
    		editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2,activity){});
    		
    		//A3-----------------------------------------------------
			//下１
    		List<EditText> list_first3 = new ArrayList<EditText>();
    		// Down word 3, 9, 15, 21 with hint 3. Cells 9, 15 and 21 repeat the same four cells
    		// starting from themselves, so whichever of them gains focus, the whole column is
    		// handed to its listener.
    		list_first3.add(editText3);
    		list_first3.add(editText9);
    		list_first3.add(editText15);
    		list_first3.add(editText21);
    		//右１
    		List<EditText> list_second3 = new ArrayList<EditText>();
    		list_second3.add(editText3);
    		list_second3.add(editText4);
    		list_second3.add(editText5);
    		
    		// Cell 3 starts both the column 3, 9, 15, 21 and the row 3, 4, 5, so it pairs hint 3
    		// with hint 4.
    		editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3,list_all_editText, hint_textView, hintmessage3, hintmessage4,activity){});
    		
    		//タッチしたらカーソル表示
    		editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage3, hintmessage4,activity){});
    		
    		//A4-----------------------------------------------------
    		List<EditText> list_first4 = new ArrayList<EditText>();
    		// Cell 4 lies only in the row 3, 4, 5; its list runs 4, 5 and then wraps back to 3.
    		list_first4.add(editText4);
    		list_first4.add(editText5);
    		list_first4.add(editText3);
    		
    		// Cell 4 passes hint 4, the row's hint, which cells 3 and 5 pass as their second hint.
    		editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText, hint_textView, hintmessage4,activity){});
    		
    		//A7-----------------------------------------------------
    		List<EditText> list_first7 = new ArrayList<EditText>();
    		// Cell 7 heads the down word 7, 13, 18, 25 and crosses no row, so it takes hint 6
    		// alone. Cells 13, 18 and 25 pass the same hint 6 as their column hint.
    		list_first7.add(editText7);
    		list_first7.add(editText13);
    		list_first7.add(editText18);
    		list_first7.add(editText25);
    		
    		editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage6,activity){});
    		
    		//A14-----------------------------------------------------
			//下１
    		List<EditText> list_first14 = new ArrayList<EditText>();
    		// Cell 14 closes the row 11 to 14 and opens the column 14, 19, 26, 29.
    		list_first14.add(editText14);
    		list_first14.add(editText19);
    		list_first14.add(editText26);
    		list_first14.add(editText29);
    		//右１
    		List<EditText> list_second14 = new ArrayList<EditText>();
    		list_second14.add(editText14);
    		list_second14.add(editText11);
    		list_second14.add(editText12);
    		list_second14.add(editText13);
    		
    		// The hint arguments follow the order of the lists, column first. Passing them the
    		// other way round would pair hint 8 with the column 14, 19, 26, 29 and hint 9 with the
    		// row.
    		editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_second14,list_all_editText, hint_textView, hintmessage9, hintmessage8,activity){});
    		
    		//タッチしたらカーソル表示
    		editText14.setOnClickListener(new customClickListener(list_first14, list_second14, hint_textView, hintmessage9, hintmessage8,activity){});
    		
    		//A18-----------------------------------------------------
			//下１
    		List<EditText> list_first18 = new ArrayList<EditText>();
    		// Cell 18 is third in the column 7, 13, 18, 25, so its list continues 18, 25 and wraps
    		// to 7, 13. Its row 18, 19, 20, 21 starts here.
    		list_first18.add(editText18);
    		list_first18.add(editText25);
    		list_first18.add(editText7);
    		list_first18.add(editText13);
    		//右１
    		List<EditText> list_second18 = new ArrayList<EditText>();
    		list_second18.add(editText18);
    		list_second18.add(editText19);
    		list_second18.add(editText20);
    		list_second18.add(editText21);
    		
    		// Hint 6 goes with the column and hint 11 with the row. Cells 19, 20 and 21 also pass
    		// hint 11 as their second hint for the same row.
    		editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18,list_all_editText, hint_textView, hintmessage6, hintmessage11,activity){});
    		
    		//タッチしたらカーソル表示
    		editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage6, hintmessage11,activity){});
    		
    		//A19-----------------------------------------------------
			//下１
    		List<EditText> list_first19 = new ArrayList<EditText>();
    		// Cell 19 is second in the row 18 to 21 and second in the column 14, 19, 26, 29, so
    		// both of its lists wrap round to reach the first cell.
    		list_first19.add(editText19);
    		list_first19.add(editText26);
    		list_first19.add(editText29);
    		list_first19.add(editText14);
    		//右１
    		List<EditText> list_second19 = new ArrayList<EditText>();
    		list_second19.add(editText19);
    		list_second19.add(editText20);
    		list_second19.add(editText21);
    		list_second19.add(editText18);
    		
    		editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19,list_all_editText, hint_textView, hintmessage9, hintmessage11,activity){});
    		
    		//タッチしたらカーソル表示
    		editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage9, hintmessage11,activity){});
    		
    		//A20-----------------------------------------------------
			//下１
    		List<EditText> list_first20 = new ArrayList<EditText>();
    		// The column 20, 27, 30, 35, 39 is the longest down word in this grid at five cells.
    		// All five of its cells pass hint 12 for it.
    		list_first20.add(editText20);
    		list_first20.add(editText27);
    		list_first20.add(editText30);
    		list_first20.add(editText35);
    		list_first20.add(editText39);
    		//右１
    		List<EditText> list_second20 = new ArrayList<EditText>();
    		list_second20.add(editText20);
    		list_second20.add(editText21);
    		list_second20.add(editText18);
    		list_second20.add(editText19);
    		
    		// Cell 20 heads the five-cell column and is third in the row 18 to 21, so it passes
    		// hints 12 and 11.
    		editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20,list_all_editText, hint_textView, hintmessage12, hintmessage11,activity){});
    		
    		//タッチしたらカーソル表示
    		editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage12, hintmessage11,activity){});
    		
    		//A21-----------------------------------------------------
			//下１
    		List<EditText> list_first21 = new ArrayList<EditText>();
    		// Cell 21 ends both the column 3, 9, 15, 21 and the row 18 to 21, which is why it gets
    		// no Next_focus_item watcher further down.
    		list_first21.add(editText21);
    		list_first21.add(editText3);
    		list_first21.add(editText9);
    		list_first21.add(editText15);
    		//右１
    		List<EditText> list_second21 = new ArrayList<EditText>();
    		list_second21.add(editText21);
    		list_second21.add(editText18);
    		list_second21.add(editText19);
    		list_second21.add(editText20);
    		
    		editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_second21,list_all_editText, hint_textView, hintmessage3, hintmessage11,activity){});
    		
    		//タッチしたらカーソル表示
    		editText21.setOnClickListener(new customClickListener(list_first21, list_second21, hint_textView, hintmessage3, hintmessage11,activity){});
    		
    		//A22-----------------------------------------------------
			//下１
    		List<EditText> list_first22 = new ArrayList<EditText>();
    		// Cell 22 ends the column 5, 10, 17, 22 and crosses nothing, so it passes hint 5
    		// alone, the hint that cells 5, 10 and 17 use for that column.
    		list_first22.add(editText22);
    		list_first22.add(editText5);
    		list_first22.add(editText10);
    		list_first22.add(editText17);
    		
    		editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText, hint_textView, hintmessage5,activity){});
    		
    		//B5-----------------------------------------------------
			//下１
    		List<EditText> list_first5 = new ArrayList<EditText>();
    		// Cell 5 heads the column 5, 10, 17, 22 and ends the row 3, 4, 5, so its row list
    		// wraps to 5, 3, 4.
    		list_first5.add(editText5);
    		list_first5.add(editText10);
    		list_first5.add(editText17);
    		list_first5.add(editText22);
    		//右１
    		List<EditText> list_second5 = new ArrayList<EditText>();
    		list_second5.add(editText5);
    		list_second5.add(editText3);
    		list_second5.add(editText4);
    		
    		// Hint 5 for the column and hint 4 for the row, matching the order of the two lists.
    		editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_second5,list_all_editText, hint_textView, hintmessage5, hintmessage4,activity){});
    		
    		//タッチしたらカーソル表示
    		editText5.setOnClickListener(new customClickListener(list_first5, list_second5, hint_textView, hintmessage5, hintmessage4,activity){});
    		
    		//B11-----------------------------------------------------
			//下１
    		List<EditText> list_first11 = new ArrayList<EditText>();
    		// Cell 11 is the last cell of the column 1, 6, 11 and the first of the row 11, 12, 13,
    		// 14, so it pairs hint 1 with hint 8.
    		list_first11.add(editText11);
    		list_first11.add(editText1);
    		list_first11.add(editText6);
    		//右１
    		List<EditText> list_second11 = new ArrayList<EditText>();
    		list_second11.add(editText11);
    		list_second11.add(editText12);
    		list_second11.add(editText13);
    		list_second11.add(editText14);
    		
    		editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11,list_all_editText, hint_textView, hintmessage1, hintmessage8,activity){});
    		
    		//タッチしたらカーソル表示
    		editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage1, hintmessage8,activity){});
    		
    		//B6-----------------------------------------------------
    		List<EditText> list_first6 = new ArrayList<EditText>();
    		// Cell 6 is the middle of the column 1, 6, 11 and passes hint 1, as cells 1 and 11 do
    		// for this column.
    		list_first6.add(editText6);
    		list_first6.add(editText11);
    		list_first6.add(editText1);
    		
    		editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage1,activity){});
    		
    		//B12-----------------------------------------------------
    		List<EditText> list_first12 = new ArrayList<EditText>();
    		// Cell 12 lies only in the row 11 to 14; its list wraps from 14 back to 11.
    		list_first12.add(editText12);
    		list_first12.add(editText13);
    		list_first12.add(editText14);
    		list_first12.add(editText11);
    		
    		// Cell 12 passes hint 8, the row hint that cells 11, 13 and 14 pass second.
    		editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText, hint_textView, hintmessage8,activity){});
    		
    		//B13-----------------------------------------------------
			//下１
    		List<EditText> list_first13 = new ArrayList<EditText>();
    		// Cell 13 crosses the row 11 to 14 and the column 7, 13, 18, 25.
    		list_first13.add(editText13);
    		list_first13.add(editText18);
    		list_first13.add(editText25);
    		list_first13.add(editText7);
    		//右１
    		List<EditText> list_second13 = new ArrayList<EditText>();
    		list_second13.add(editText13);
    		list_second13.add(editText14);
    		list_second13.add(editText11);
    		list_second13.add(editText12);
    		
    		// Column hint 6 first, row hint 8 second.
    		editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_second13,list_all_editText, hint_textView, hintmessage6, hintmessage8,activity){});
    		
    		//タッチしたらカーソル表示
    		editText13.setOnClickListener(new customClickListener(list_first13, list_second13, hint_textView, hintmessage6, hintmessage8,activity){});
    		
    		//B8-----------------------------------------------------
    		List<EditText> list_first8 = new ArrayList<EditText>();
    		// The row 8, 9 has two cells, and cell 8 touches no other word, so it passes hint 7
    		// alone.
    		list_first8.add(editText8);
    		list_first8.add(editText9);
    		
    		editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8 ,list_all_editText, hint_textView, hintmessage7,activity){});
    		
    		//B9-----------------------------------------------------
			//下１
    		List<EditText> list_first9 = new ArrayList<EditText>();
    		// Cell 9 is shared by the column 3, 9, 15, 21 and the two-cell row 8, 9, so its row
    		// list is just 9, 8.
    		list_first9.add(editText9);
    		list_first9.add(editText15);
    		list_first9.add(editText21);
    		list_first9.add(editText3);
    		//右１
    		List<EditText> list_second9 = new ArrayList<EditText>();
    		list_second9.add(editText9);
    		list_second9.add(editText8);
    		
    		// Hint 3 for the column and hint 7 for the row, the same hint that cell 8 shows.
    		editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9,list_all_editText, hint_textView, hintmessage3, hintmessage7,activity){});
    		
    		//タッチしたらカーソル表示
    		editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage3, hintmessage7,activity){});
    		
    		
    		//B10-----------------------------------------------------
    		List<EditText> list_first10 = new ArrayList<EditText>();
    		// Cell 10 lies only in the column 5, 10, 17, 22; its list wraps from 22 back to 5.
    		list_first10.add(editText10);
    		list_first10.add(editText17);
    		list_first10.add(editText22);
    		list_first10.add(editText5);
    		
    		editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage5,activity){});
    		
    		//B15-----------------------------------------------------
			//下１
    		List<EditText> list_first15 = new ArrayList<EditText>();
    		// Cell 15 starts the row 15, 16, 17, with hint 10, and is third in the column 3, 9,
    		// 15, 21, with hint 3.
    		list_first15.add(editText15);
    		list_first15.add(editText21);
    		list_first15.add(editText3);
    		list_first15.add(editText9);
    		//右１
    		List<EditText> list_second15 = new ArrayList<EditText>();
    		list_second15.add(editText15);
    		list_second15.add(editText16);
    		list_second15.add(editText17);
    		
    		editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_second15,list_all_editText, hint_textView, hintmessage3, hintmessage10,activity){});
    		
    		//タッチしたらカーソル表示
    		editText15.setOnClickListener(new customClickListener(list_first15, list_second15, hint_textView, hintmessage3, hintmessage10,activity){});
    		
    		//C25-----------------------------------------------------
			//下１
    		List<EditText> list_first25 = new ArrayList<EditText>();
    		// Cell 25 ends the column 7, 13, 18, 25 and is third in the five-cell row 23 to 27.
    		list_first25.add(editText25);
    		list_first25.add(editText7);
    		list_first25.add(editText13);
    		list_first25.add(editText18);
    		//右１
    		List<EditText> list_second25 = new ArrayList<EditText>();
    		list_second25.add(editText25);
    		list_second25.add(editText26);
    		list_second25.add(editText27);
    		list_second25.add(editText23);
    		list_second25.add(editText24);
    		
    		// Hints 6 and 14. Hint 14 belongs to the row 23 to 27 and is passed by cells 23, 24,
    		// 25, 26 and 27.
    		editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_second25,list_all_editText, hint_textView, hintmessage6, hintmessage14,activity){});
    		
    		//タッチしたらカーソル表示
    		editText25.setOnClickListener(new customClickListener(list_first25, list_second25, hint_textView, hintmessage6, hintmessage14,activity){});
    		
    		//C26-----------------------------------------------------
			//下１
    		List<EditText> list_first26 = new ArrayList<EditText>();
    		// Cell 26 crosses the column 14, 19, 26, 29 and the row 23 to 27.
    		list_first26.add(editText26);
    		list_first26.add(editText29);
    		list_first26.add(editText14);
    		list_first26.add(editText19);
    		//右１
    		List<EditText> list_second26 = new ArrayList<EditText>();
    		list_second26.add(editText26);
    		list_second26.add(editText27);
    		list_second26.add(editText23);
    		list_second26.add(editText24);
    		list_second26.add(editText25);
    		
    		// Hints 9 and 14, in the same column-then-row order as the two lists.
    		editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_second26,list_all_editText, hint_textView, hintmessage9, hintmessage14,activity){});
    		
    		//タッチしたらカーソル表示
    		editText26.setOnClickListener(new customClickListener(list_first26, list_second26, hint_textView, hintmessage9, hintmessage14,activity){});
    		
    		//C16-----------------------------------------------------
    		List<EditText> list_first16 = new ArrayList<EditText>();
    		// Cell 16 is the middle of the row 15, 16, 17 and belongs to no column, so it passes
    		// hint 10 alone.
    		list_first16.add(editText16);
    		list_first16.add(editText17);
    		list_first16.add(editText15);
    		
    		editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText, hint_textView, hintmessage10,activity){});
    		
    		//C17-----------------------------------------------------
			//下１
    		List<EditText> list_first17 = new ArrayList<EditText>();
    		// Cell 17 ends the row 15, 16, 17 and is third in the column 5, 10, 17, 22, so it
    		// passes hints 5 and 10.
    		list_first17.add(editText17);
    		list_first17.add(editText22);
    		list_first17.add(editText5);
    		list_first17.add(editText10);
    		//右１
    		List<EditText> list_second17 = new ArrayList<EditText>();
    		list_second17.add(editText17);
    		list_second17.add(editText15);
    		list_second17.add(editText16);
    		
    		editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17,list_all_editText, hint_textView, hintmessage5, hintmessage10,activity){});
    		
    		//タッチしたらカーソル表示
    		editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage5, hintmessage10,activity){});
    		
    		//D23-----------------------------------------------------
			//下１
    		List<EditText> list_first23 = new ArrayList<EditText>();
    		// Cell 23 heads both the column 23, 28, 34, 36, with hint 13, and the row 23 to 27,
    		// with hint 14.
    		list_first23.add(editText23);
    		list_first23.add(editText28);
    		list_first23.add(editText34);
    		list_first23.add(editText36);
    		//右１
    		List<EditText> list_second23 = new ArrayList<EditText>();
    		list_second23.add(editText23);
    		list_second23.add(editText24);
    		list_second23.add(editText25);
    		list_second23.add(editText26);
    		list_second23.add(editText27);
    		
    		// Column hint 13 first, row hint 14 second.
    		editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23,list_all_editText, hint_textView, hintmessage13, hintmessage14,activity){});
    		
    		//タッチしたらカーソル表示
    		editText23.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView, hintmessage13, hintmessage14,activity){});
    		
    		//D24-----------------------------------------------------
    		List<EditText> list_first24 = new ArrayList<EditText>();
    		// Cell 24 is second in the row 23 to 27 only; its list wraps from 27 back to 23.
    		list_first24.add(editText24);
    		list_first24.add(editText25);
    		list_first24.add(editText26);
    		list_first24.add(editText27);
    		list_first24.add(editText23);
    		
    		editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_all_editText, hint_textView, hintmessage14,activity){});
    		
    		//D28-----------------------------------------------------
    		List<EditText> list_first28 = new ArrayList<EditText>();
    		// Cell 28 is second in the column 23, 28, 34, 36, and its list wraps back to 23.
    		list_first28.add(editText28);
    		list_first28.add(editText34);
    		list_first28.add(editText36);
    		list_first28.add(editText23);
    		
    		// Cell 28 passes hint 13, as cells 23, 34 and 36 do for this column.
    		editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_all_editText, hint_textView, hintmessage13,activity){});
    		
    		//D33-----------------------------------------------------
    		List<EditText> list_first33 = new ArrayList<EditText>();
    		// Cell 33 ends the row 29 to 33 and belongs to no column, so it uses hint 15 alone and
    		// has no successor watcher further down.
    		list_first33.add(editText33);
    		list_first33.add(editText29);
    		list_first33.add(editText30);
    		list_first33.add(editText31);
    		list_first33.add(editText32);
    		
    		// Cells 29, 30, 31 and 32 also pass hint 15 for this row.
    		editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText, hint_textView, hintmessage15,activity){});
    		
    		//D38-----------------------------------------------------
    		List<EditText> list_first38 = new ArrayList<EditText>();
    		// Cell 38 ends the three-cell row 36, 37, 38, whose hint is 16.
    		list_first38.add(editText38);
    		list_first38.add(editText36);
    		list_first38.add(editText37);
    		
    		editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText, hint_textView, hintmessage16,activity){});
    		
    		//D39-----------------------------------------------------
			//下１
    		List<EditText> list_first39 = new ArrayList<EditText>();
    		// Cell 39 ends the column 20, 27, 30, 35, 39 and starts the row 39 to 42.
    		list_first39.add(editText39);
    		list_first39.add(editText20);
    		list_first39.add(editText27);
    		list_first39.add(editText30);
    		list_first39.add(editText35);
    		//右１
    		List<EditText> list_second39 = new ArrayList<EditText>();
    		list_second39.add(editText39);
    		list_second39.add(editText40);
    		list_second39.add(editText41);
    		list_second39.add(editText42);
    		
    		// Hints 12 and 17: the long column first, then the row. Cells 40, 41 and 42 pass hint
    		// 17 alone.
    		editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_second39,list_all_editText, hint_textView, hintmessage12, hintmessage17,activity){});
    		
    		//タッチしたらカーソル表示
    		editText39.setOnClickListener(new customClickListener(list_first39, list_second39, hint_textView, hintmessage12, hintmessage17,activity){});

    		//D40-----------------------------------------------------
    		List<EditText> list_first40 = new ArrayList<EditText>();
    		// Cells 40, 41 and 42 lie only in the row 39 to 42, so each gets a single rotated list
    		// of four.
    		list_first40.add(editText40);
    		list_first40.add(editText41);
    		list_first40.add(editText42);
    		list_first40.add(editText39);
    		
    		editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_all_editText, hint_textView, hintmessage17,activity){});
    		
    		//D41-----------------------------------------------------
    		List<EditText> list_first41 = new ArrayList<EditText>();
    		list_first41.add(editText41);
    		list_first41.add(editText42);
    		list_first41.add(editText39);
    		list_first41.add(editText40);
    		
    		editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41, list_all_editText, hint_textView, hintmessage17,activity){});
    		
    		//E29-----------------------------------------------------
			//下１
    		List<EditText> list_first29 = new ArrayList<EditText>();
    		// Cell 29 ends the column 14, 19, 26, 29 and starts the row 29 to 33, so it pairs
    		// hints 9 and 15.
    		list_first29.add(editText29);
    		list_first29.add(editText14);
    		list_first29.add(editText19);
    		list_first29.add(editText26);
    		//右１
    		List<EditText> list_second29 = new ArrayList<EditText>();
    		list_second29.add(editText29);
    		list_second29.add(editText30);
    		list_second29.add(editText31);
    		list_second29.add(editText32);
    		list_second29.add(editText33);
    		
    		// Column hint 9 first, row hint 15 second.
    		editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_second29,list_all_editText, hint_textView, hintmessage9, hintmessage15,activity){});
    		
    		//タッチしたらカーソル表示
    		editText29.setOnClickListener(new customClickListener(list_first29, list_second29, hint_textView, hintmessage9, hintmessage15,activity){});
    		
    		//E30-----------------------------------------------------
			//下１
    		List<EditText> list_first30 = new ArrayList<EditText>();
    		// Cell 30 is the third cell of the long column and the second of the row 29 to 33, so
    		// it pairs hints 12 and 15.
    		list_first30.add(editText30);
    		list_first30.add(editText35);
    		list_first30.add(editText39);
    		list_first30.add(editText20);
    		list_first30.add(editText27);
    		//右１
    		List<EditText> list_second30 = new ArrayList<EditText>();
    		list_second30.add(editText30);
    		list_second30.add(editText31);
    		list_second30.add(editText32);
    		list_second30.add(editText33);
    		list_second30.add(editText29);
    		
    		editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_second30,list_all_editText, hint_textView, hintmessage12, hintmessage15,activity){});
    		
    		//タッチしたらカーソル表示
    		editText30.setOnClickListener(new customClickListener(list_first30, list_second30, hint_textView, hintmessage12, hintmessage15,activity){});
    		
    		//E31-----------------------------------------------------
			
    		List<EditText> list_first31 = new ArrayList<EditText>();
    		// Cell 31 is third in the row 29 to 33 only.
    		list_first31.add(editText31);
    		list_first31.add(editText32);
    		list_first31.add(editText33);
    		list_first31.add(editText29);
    		list_first31.add(editText30);
    		
    		editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_all_editText, hint_textView, hintmessage15,activity){});
    		
    		//E34-----------------------------------------------------
			
    		List<EditText> list_first34 = new ArrayList<EditText>();
    		// Cell 34 is third in the column 23, 28, 34, 36 only and passes hint 13.
    		list_first34.add(editText34);
    		list_first34.add(editText36);
    		list_first34.add(editText23);
    		list_first34.add(editText28);
    		
    		editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_all_editText, hint_textView, hintmessage13,activity){});
    		
    		//E35-----------------------------------------------------
			
    		List<EditText> list_first35 = new ArrayList<EditText>();
    		// Cell 35 is fourth in the long column 20 to 39 only and passes hint 12.
    		list_first35.add(editText35);
    		list_first35.add(editText39);
    		list_first35.add(editText20);
    		list_first35.add(editText27);
    		list_first35.add(editText30);
    		
    		editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText, hint_textView, hintmessage12,activity){});
    		
    		//E36-----------------------------------------------------
			//下１
    		List<EditText> list_first36 = new ArrayList<EditText>();
    		// Cell 36 ends the column 23, 28, 34, 36 and starts the row 36, 37, 38.
    		list_first36.add(editText36);
    		list_first36.add(editText23);
    		list_first36.add(editText28);
    		list_first36.add(editText34);
    		//右１
    		List<EditText> list_second36 = new ArrayList<EditText>();
    		list_second36.add(editText36);
    		list_second36.add(editText37);
    		list_second36.add(editText38);
    		
    		// Hint 13 for the column and hint 16 for the row.
    		editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_second36,list_all_editText, hint_textView, hintmessage13, hintmessage16,activity){});
    		
    		//タッチしたらカーソル表示
    		editText36.setOnClickListener(new customClickListener(list_first36, list_second36, hint_textView, hintmessage13, hintmessage16,activity){});
    		
    		//E37-----------------------------------------------------
    		List<EditText> list_first37 = new ArrayList<EditText>();
    		// Cell 37 is the middle of the row 36, 37, 38 and passes hint 16 alone.
    		list_first37.add(editText37);
    		list_first37.add(editText38);
    		list_first37.add(editText36);
    		
    		editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_all_editText, hint_textView, hintmessage16,activity){});
    		
    		//E32-----------------------------------------------------
    		
    		List<EditText> list_first32 = new ArrayList<EditText>();
    		// Cell 32 is fourth in the row 29 to 33 only; its list wraps after 33.
    		list_first32.add(editText32);
    		list_first32.add(editText33);
    		list_first32.add(editText29);
    		list_first32.add(editText30);
    		list_first32.add(editText31);
    		
    		editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_all_editText, hint_textView, hintmessage15,activity){});
    		
    		//E42-----------------------------------------------------
    		List<EditText> list_first42 = new ArrayList<EditText>();
    		// Cell 42 ends the row 39 to 42, and its list wraps back to 39.
    		list_first42.add(editText42);
    		list_first42.add(editText39);
    		list_first42.add(editText40);
    		list_first42.add(editText41);
    		
    		editText42.setOnFocusChangeListener(new customFocusChangeListener(list_first42, list_all_editText, hint_textView, hintmessage17,activity){});
    		
    		//F27-----------------------------------------------------
			//下１
    		List<EditText> list_first27 = new ArrayList<EditText>();
    		// Cell 27 is second in the long column and last in the row 23 to 27, so its row list
    		// wraps to 27, 23, 24, 25, 26.
    		list_first27.add(editText27);
    		list_first27.add(editText30);
    		list_first27.add(editText35);
    		list_first27.add(editText39);
    		list_first27.add(editText20);
    		//右１
    		List<EditText> list_second27 = new ArrayList<EditText>();
    		list_second27.add(editText27);
    		list_second27.add(editText23);
    		list_second27.add(editText24);
    		list_second27.add(editText25);
    		list_second27.add(editText26);
    		
    		// Hint 12 for the column and hint 14 for the row.
    		editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_second27,list_all_editText, hint_textView, hintmessage12, hintmessage14,activity){});
    		
    		//タッチしたらカーソル表示
    		editText27.setOnClickListener(new customClickListener(list_first27, list_second27, hint_textView, hintmessage12,hintmessage14,activity){});
    		
    		//EditText内の予想正解数についてのTextWatcher----------
    		
    		editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		// Each of the 42 cells gets its own Check_Answer watcher built from the same cell
    		// list, answer array, progress label, activity and root view, so an edit in any cell
    		// hands its watcher the whole grid rather than that cell alone. A cell added to the
    		// layout needs an entry here, in list_all_editText and in all_answer to take part in
    		// the check.
    		editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView, activity, view){});
    		editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView, activity, view){});
    		editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		editText42.addTextChangedListener(new Check_Answer(list_all_editText,all_answer, percentage_textView, activity, view){});
    		
    		//次のEditTextが自動選択されるようにするTextWatcher-------
    		editText1.addTextChangedListener(new Next_focus_item(editText1, editText2,editText6, activity){});
    		// Successor watchers. A cell gets two successors where it continues both a row and a
    		// column, one where it continues a single word, and none where every word through it
    		// ends there. Cells 2, 21, 22, 33, 38 and 42 end all their words and have no watcher.
    		// The order of the two successors differs between cells: cell 1 passes 2 then 6, row
    		// first, while cell 3 passes 9 then 4, column first.
    		editText3.addTextChangedListener(new Next_focus_item(editText3, editText9,editText4, activity){});
    		editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity){});
    		editText5.addTextChangedListener(new Next_focus_item(editText5, editText10, activity){});
    		editText6.addTextChangedListener(new Next_focus_item(editText6, editText11, activity){});
    		editText8.addTextChangedListener(new Next_focus_item(editText8, editText9, activity){});
    		editText11.addTextChangedListener(new Next_focus_item(editText11, editText12, activity){});
    		editText12.addTextChangedListener(new Next_focus_item(editText12, editText13, activity){});
    		editText13.addTextChangedListener(new Next_focus_item(editText13, editText18,editText14, activity){});
    		editText14.addTextChangedListener(new Next_focus_item(editText14, editText19, activity){});
    		editText7.addTextChangedListener(new Next_focus_item(editText7, editText13, activity){});
    		editText10.addTextChangedListener(new Next_focus_item(editText10, editText17, activity){});
    		editText15.addTextChangedListener(new Next_focus_item(editText15, editText21,editText16, activity){});
    		editText20.addTextChangedListener(new Next_focus_item(editText20, editText27,editText21, activity){});
    		
    		// Cell 9's only successor is 15 in its column, because the row 8, 9 ends at 9. Cells
    		// 5, 11, 14, 17, 25, 27, 29, 36 and 39 likewise end one of their words and keep a
    		// single successor.
    		editText9.addTextChangedListener(new Next_focus_item(editText9, editText15, activity){});
    		editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, activity){});
    		editText17.addTextChangedListener(new Next_focus_item(editText17, editText22, activity){});
    		editText18.addTextChangedListener(new Next_focus_item(editText18, editText25, editText19, activity){});
    		editText19.addTextChangedListener(new Next_focus_item(editText19, editText26,editText20, activity){});
    		editText23.addTextChangedListener(new Next_focus_item(editText23, editText28, editText24, activity){});
    		editText24.addTextChangedListener(new Next_focus_item(editText24, editText25, activity){});
    		editText25.addTextChangedListener(new Next_focus_item(editText25, editText26, activity){});
    		editText26.addTextChangedListener(new Next_focus_item(editText26, editText29,editText27, activity){});
    		editText27.addTextChangedListener(new Next_focus_item(editText27, editText30, activity){});
    		editText28.addTextChangedListener(new Next_focus_item(editText28, editText34, activity){});
    		editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, activity){});
    		editText30.addTextChangedListener(new Next_focus_item(editText30, editText35,editText31, activity){});
    		editText31.addTextChangedListener(new Next_focus_item(editText31, editText32, activity){});
    		editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity){});
    		editText34.addTextChangedListener(new Next_focus_item(editText34, editText36, activity){});
    		editText35.addTextChangedListener(new Next_focus_item(editText35, editText39, activity){});
    		editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity){});
    		editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity){});
    		editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity){});
    		
    		// Cells 40 and 41 step along the row 39 to 42; cell 42 has no successor.
    		editText40.addTextChangedListener(new Next_focus_item(editText40, editText41, activity){});
    		editText41.addTextChangedListener(new Next_focus_item(editText41, editText42, activity){});
    		
    		//保存済みの入力を復元（"0"は空欄）
    		if(all_enteredText_before.length() != 0){
    		// Restores one character per cell. The loop reads charAt(i) for every list index, so
    		// the saved string must hold at least 42 characters. onPause writes that many when no
    		// cell holds more than one letter.
    		for(int i = 0; i < list_all_editText.size(); i++){
        			// A 0 stands for an empty cell. For example, a saved string beginning H0G puts
        			// H in cell 1, leaves cell 2 empty and puts G in cell 3. Empty cells are set
        			// to an empty string rather than skipped, and since the text watchers are
        			// already attached, each setText call in either branch passes through them.
        			if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
        				list_all_editText.get(i).setText("");
        				
        				// Both branches reset the background to white and drop focus, so after
        				// loading no cell shows as selected. This runs after each setText, so any
        				// colour or focus set by the watchers during that call is overwritten
        				// here.
        				list_all_editText.get(i).setBackgroundColor(Color.WHITE);
        				list_all_editText.get(i).clearFocus();	
        			}else{
        				list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
        				
        				list_all_editText.get(i).setBackgroundColor(Color.WHITE);
        				list_all_editText.get(i).clearFocus();
    			}
    		}
    		}
    		
    		//キーボードのボタン
			//**********************************************************
			
    		final Button button_1 = (Button)view.findViewById(R.id.button1);
    		final Button button_2 = (Button)view.findViewById(R.id.button2);
			final Button button_3 = (Button)view.findViewById(R.id.button3);
			final Button button_4 = (Button)view.findViewById(R.id.button4);
			final Button button_5 = (Button)view.findViewById(R.id.button5);
			final Button button_6 = (Button)view.findViewById(R.id.button6);
			final Button button_7 = (Button)view.findViewById(R.id.button7);
			final Button button_8 = (Button)view.findViewById(R.id.button8);
			final Button button_9 = (Button)view.findViewById(R.id.button9);
			// Extra label buttons. button_2_1, button_3_1, button_4_1 and button_7_1 are made
			// visible when their key is pressed and hidden again on release or cancel. button_9_1
			// is also the DELETE key and shows Z while key 9 is held.
			final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
			final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
			final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
			final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
			final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

    		//TouchListener
    		//フリック方向(100px以上の移動)で入力文字を決め、直前の文字を削除してから入力する
			button_2.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------2,ABC--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Key 2 handler. The letter depends on where the finger ends relative to where
					// it went down, in the key's own coordinates: the centre gives A, more than
					// 100 px left gives B, and more than 100 px up gives C. Later events of the
					// same gesture keep arriving at this key, so the comparison holds even when
					// the finger leaves its bounds.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
							// The start point goes into the shared fields, and the move, release
							// and cancel branches measure against it.
							firstTouchX = event.getX();
							firstTouchY = event.getY();
							
							String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							Log.d("first", message1);
		                	
							//背景色変更+text変更
				            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							// While the key is pressed, neighbouring buttons become direction
							// labels: this key shows A, button_1 shows B for a left flick, and
							// button_2_1 is made visible showing C for an upward flick.
							button_2.setText("A");
							button_1.setText("B");
				            button_2_1.setVisibility(View.VISIBLE);
				            button_2_1.setText("C");
				            
				            //他色無効化
				            button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            // The remaining keys get the flat concealed colour. button_1 and
				            // button_2_1 are left out because they carry the B and C labels.
				            button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
				            
				            break;
				            
					case MotionEvent.ACTION_UP:
							// On release, every label and background is put back to its resting
							// state before the end point decides the letter. The keyboard
							// therefore looks the same afterwards whichever letter is chosen.
							currentX = event.getX();
							currentY = event.getY();
							
							//背景色・text戻し
							v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							// Besides the pressed key, button_1 and button_2_1 lose any touched
							// border left by the move highlight, get their empty captions back,
							// and button_2_1 is hidden again. The normal border drawable also
							// replaces the concealed colour set on press.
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
							
							// Left is tested before up, so a diagonal flick that passes both
							// thresholds types the left letter. Example: down at (300, 200) and up
							// at (150, 60) gives 300 - 100 = 200 > 150, so B is typed even though
							// the finger also rose 140 px.
							if (firstTouchX - 100 > currentX) {
								Log.d("test", "左");
								Log.d("test", String.valueOf(currentX));
								// The delete event comes first so the focused cell's current
								// letter is removed before the new one arrives; in the other order
								// the new letter would be the one deleted. The shift meta state
								// makes the key event produce an upper-case letter, matching the
								// upper-case entries in all_answer.
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
								break;
							}
							// Example: down at y = 200 and up at y = 80 with x unchanged gives 200
							// - 100 = 100 > 80, so C is typed. Releasing at y = 110 fails the test
							// and falls through to A.
							if (firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
								break;
							}
							// Neither threshold was crossed. This also covers moves to the right
							// or downward of any size, so those type the centre letter A.
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
							break;
							
					// During a move only the highlight changes. The button for the letter that a
					// release at this point would type gets the touched border, and the other two
					// get the normal one. The tests mirror those of the release branch in the same
					// order, so the highlighted label and the typed letter agree.
					case MotionEvent.ACTION_MOVE:
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							// Example: down at x = 260 and now at x = 140 gives 260 - 100 = 160 >
							// 140, so button_1, which shows B, is lit.
							if (firstTouchX - 100 > currentX_moving) {
								Log.d("test", "左(move)");
								Log.d("test", String.valueOf(currentX_moving));
								button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								break;
							}
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								break;
							}
							Log.d("test", "中央(move)");
							// The finger is still within 100 px left and 100 px up of the start,
							// so the key itself, showing A, is lit.
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							break;
							
					// A cancelled gesture on this key restores the keyboard and logs the direction
					// but dispatches no key events, so nothing is typed. Keys 3 to 9 type the
					// chosen letter on cancel just as they do on release.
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
								break;
							}
							if (firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								break;
							}
							Log.d("test", "中央");
							break;
					default:
						break;
					}
					
					// Returning true consumes the event, so the button's own click and
					// pressed-state handling do not run for this key, and the listener keeps
					// receiving the rest of the gesture.
					return true;
				}
			});
			
			// Key 3 follows the same pattern as key 2: D at the centre, E for a left flick shown
			// on button_2, and F for an upward flick on button_3_1. Because button_2 is borrowed
			// as a label, release and cancel restore its ABC caption as well as this key's DEF.
			button_3.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------3,DEF--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
							firstTouchX = event.getX();
							firstTouchY = event.getY();
							
							String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							Log.d("first", message1);
							
							//背景色変更+text変更
				            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
				            button_3.setText("D");
				            button_2.setText("E");
				            button_3_1.setVisibility(View.VISIBLE);
				            button_3_1.setText("F");
				
							//他色無効化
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
							
							//背景色・text戻し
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
							
							// Example: a press at x = 240 released at x = 130 gives 240 - 100 =
							// 140 > 130, so E is typed. A release at x = 150 fails this test and
							// is decided by the vertical one.
							if (firstTouchX - 100 > currentX) {
								Log.d("test", "左");
								Log.d("test", String.valueOf(currentX));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
								break;
							}
							if (firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
								break;
							}
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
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
								break;
							}
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								break;
							}
							Log.d("test", "中央(move)");
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							break;
							
					// Cancel restores the keys and then types the letter chosen from the last
					// reported point, just as a release would.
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
								break;
							}
							if (firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
								break;
							}
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
							break;
					default:
						break;
					}
			
					return true;
				}
			});
			
			button_4.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------4,GHI--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					
					String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
					Log.d("first", message1);
					
					//背景色変更+text変更
		            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_4.setText("G");
		            button_4_1.setText("H");
		            button_1.setText("I");
		            button_4_1.setVisibility(View.VISIBLE);
		
					//他色無効化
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
					
					//背景色・text戻し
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
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
					break;
					
					case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					
					// The left highlight goes to button_4_1, where H is shown.
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					Log.d("test", "中央(move)");
					button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
					
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
					break;
					default:
						break;
					}
		
					return true;
				}
			});
			
			// Key 5 borrows two letter keys as labels, K on button_4 and L on button_2, and shows
			// no extra button. Release and cancel therefore give those keys their GHI and ABC
			// captions back.
			button_5.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------5,JKL--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					
					String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
					Log.d("first", message1);
					
					//背景色変更+text変更
		            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_5.setText("J");
		            button_4.setText("K");
		            button_2.setText("L");
		            
					//他色無効化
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
					
					//背景色・text戻し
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
					
					// Example: down at x = 180 and up at x = 60 gives 180 - 100 = 80 > 60, so K is
					// typed. Up at x = 90 gives 80 > 90, which is false, so the vertical test then
					// decides between L and J.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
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
						break;
					}
					if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					Log.d("test", "中央(move)");
					button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
					
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
					break;
					default:
						break;
					}
		
					return true;
				}
			});
			
			// Key 6: M at the centre, N for a left flick on button_5, and O for an upward flick on
			// button_3. Those two keys get their JKL and DEF captions back on release and cancel.
			button_6.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------6,MNO--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					
					String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
					Log.d("first", message1);
					
					//背景色変更+text変更
		            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
		            // button_5 and button_3 are relabelled and so are left out of the concealing
		            // below.
		            button_6.setText("M");
		            button_5.setText("N");
		            button_3.setText("O");
					
					//他色無効化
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
					
					//背景色・text戻し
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
					
					// Same left-then-up order as the other three-letter keys. A right or downward
					// flick of any size types M.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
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
						break;
					}
					if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					Log.d("test", "中央(move)");
					button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
					
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
					break;
					default:
						break;
					}
		
					return true;
				}
			});
			
			// Key 7 has four letters, so it adds a right flick: P at the centre, Q for left on
			// button_7_1, R for up on button_4, and S for right on button_8. Release and cancel
			// restore GHI on button_4 and TUV on button_8 and hide button_7_1.
			button_7.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------7,PQRS--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					
					String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
					Log.d("first", message1);
					
					//背景色変更+text変更
		            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
		            button_7.setText("P");
		            button_7_1.setText("Q");
		            button_4.setText("R");
		            button_8.setText("S");
		            button_7_1.setVisibility(View.VISIBLE);
		
		            
					//他色無効化		            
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
					
					//背景色・text戻し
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
					
					// Right is tested first, then left, then up. Example: down at x = 120 and up
					// at x = 260 gives 120 + 100 = 220 < 260, so S is typed. Up at x = 200 fails
					// both horizontal tests and is decided by the vertical one.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
					break;
					
					case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					
					// Four buttons take part in this gesture, so each branch sets the touched
					// border on one of them and resets the other three, in the same right, left,
					// up order as the release branch.
					if (firstTouchX + 100 < currentX_moving) {
						Log.d("test", "右(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					Log.d("test", "中央(move)");
					button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
					
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
					break;
					default:
						break;
					}
		
					return true;
				}
			});
			
			// Key 8: T at the centre, U for a left flick on button_7, and V for an upward flick on
			// button_5. Those keys get PQRS and JKL back afterwards.
			button_8.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------8,TUV--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					
					String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
					Log.d("first", message1);
					
					//背景色変更+text変更
		            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
		            button_8.setText("T");
		            button_7.setText("U");
		            button_5.setText("V");
		
					//他色無効化	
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
					
					//背景色・text戻し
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
					
					// Same left-then-up order as the other three-letter keys. A right flick is not
					// tested here and types T.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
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
						break;
					}
					if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					Log.d("test", "中央(move)");
					button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
					
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
					break;
					default:
						break;
					}
		
					return true;
				}
			});

			// Key 9 has four letters: W at the centre, X for left on button_8, Y for up on
			// button_6, and Z for right on button_9_1. button_9_1 is the DELETE key at rest, so
			// while key 9 is held it shows Z instead, and release and cancel put the DELETE
			// caption back.
			button_9.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------9,WXYZ--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN://押し下げられた時
						
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					
					String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
					Log.d("first", message1);
					
					//背景色変更+text変更
		            v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
		            // button_9_1 is relabelled without any visibility change, because it is
		            // already shown as the DELETE key.
		            button_9.setText("W");
		            button_8.setText("X");
		            button_6.setText("Y");
		            button_9_1.setText("Z");
		
					//他色無効化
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
					
					//背景色・text戻し
					v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					// Four captions are restored: WXYZ, TUV, MNO and the DELETE text on
					// button_9_1.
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
					
					// Right is tested first. Example: down at x = 50 and up at x = 170 gives 50 +
					// 100 = 150 < 170, so Z is typed. Up at x = 140 fails this test and the left
					// test, so the vertical test decides between Y and W.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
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
						break;
					}
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						break;
					}
					Log.d("test", "中央(move)");
					button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
					button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
					button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
					// Cancel also makes button_9_1 visible, whereas release leaves its visibility
					// unchanged.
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
						break;
					}
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
						break;
					}
					Log.d("test", "中央");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
					getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
					break;
					default:
						break;
					}
					return true;
				}
			});
			
			// DELETE key. On release it sends a single delete event to the focused cell and adds
			// no letter; the down event is only logged.
			button_9_1.setOnTouchListener(new View.OnTouchListener() {
		    	//---------------------------DELETE--------------------------------
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					 // 押された時の処理
						Log.v("OnTouch", "Touch Down");
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
					 //離れた時の処理
						Log.v("OnTouch", "Touch Up");
						
						// The same delete event the flick keys send before each letter, here sent
						// on its own.
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
					}
					
					// Returning false leaves the event unconsumed, so the button's own touch
					// handling also runs; the flick keys return true instead.
					return false;
				}
			});
    		
    		// The inflated root is returned for the fragment to display. Every listener set up
    		// above holds references to views inside it.
    		return view;
    }
    
    /**
     * Loads the back sound through Music_Assets each time the fragment resumes and stores the
     * returned id for the back button's click handler.
     */
    @Override
	public void onResume() {
	    //戻る音の読み込み
    	soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
		super.onResume();
	}
    
    /**
     * Saves progress on every pause, including when the back button replaces this fragment: first
     * the letters go to the private file, then the progress label goes to shared preferences. It
     * uses list_all_editText, activity and percentage_textView, all set in onCreateView, so it
     * relies on the view having been created.
     */
    @Override
    public void onPause() {
        super.onPause();
        
        //text保持機能呼び出し
		StringBuffer sb = new StringBuffer();
	
		// Builds the 0-for-empty string in list order, the format that onCreate reads and the
		// restore loop decodes. Example: cells holding H, nothing, G and then 39 empty cells give
		// H0G followed by 39 zeros, 42 characters in all. The string stays 42 long only while no
		// cell holds more than one character; a longer entry would shift every later position.
		for(int i = 0; i < list_all_editText.size(); i++){
			if(list_all_editText.get(i).getText().toString().length() == 0){
				sb.append("0");
			}else{
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}

		// Kept in a field, though only the write below reads it.
		all_enteredText_now = sb.toString();
		
		// ファイル作成
		BufferedWriter writer;
		try {
			// MODE_PRIVATE replaces the file's previous contents. The string is written with no
			// line break, so onCreate's line-joining read returns exactly what was written. A
			// failure is only printed, and the preferences below are still updated.
			writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_17_entered_answer.dat", Context.MODE_PRIVATE)));
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//SharedPreference
		String percentage_text = percentage_textView.getText().toString();
		
		// A CLEARED label is stored as 100 under the key 17 in ALL_LESSON_COMPLETE_PERCENT, so the
		// stored value is a string of digits in both branches.
		if(percentage_text.equals("CLEARED")){
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), "100");
			e.commit();
			
		}else{
			// Takes the text before the first percent sign, so a label of 45% stores 45 and one of
			// 7% stores 7. The label must contain a percent sign: with none, indexOf returns -1
			// and substring(0, -1) throws.
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0, index);
			
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// commit writes synchronously, so the value is stored before this pause finishes. It
			// replaces whatever was stored for this lesson before, including an earlier 100.
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			
			Log.d("rate",percentage_number);
		}
    }
    
}

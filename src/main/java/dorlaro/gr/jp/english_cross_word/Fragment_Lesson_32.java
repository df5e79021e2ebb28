/*
 * Shows lesson 32 of a crossword-style grid: 36 single-letter cells, a hint line, a success
 * percentage line and a nine-key flick keypad that types into whichever cell has focus. onCreate
 * reads the letters saved by an earlier visit from a private file; onCreateView wires every cell
 * to focus, click and TextWatcher helpers, puts the saved letters back, and sets up the keypad,
 * whose keys turn a press-and-slide into a delete plus one upper-case letter sent as key events
 * through the Activity. The touch start point lives in fields that all keys share, so each gesture
 * is measured from the ACTION_DOWN that began it. onPause writes the cells back to the same file,
 * one character per cell, and stores the percentage text under the lesson number in
 * SharedPreferences.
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
 * Cells and the percentage line are kept in fields because onPause reads them after onCreateView
 * has built them, so onPause depends on onCreateView having run first.
 */
public class Fragment_Lesson_32 extends Fragment {
	/**
	 * All 36 cells in number order, index i holding editText(i+1). The answer array, the saved
	 * string and the helper listeners all use this same order, so a cell's index must match in
	 * every one of them.
	 */
	private ArrayList<EditText> list_all_editText;

	/**
	 * Kept as a field because onPause parses its text to store the lesson's percentage.
	 */
	private TextView percentage_textView;

	/**
	 * Built in onPause: one character per cell in list order, with 0 for an empty cell, then
	 * written to the private file.
	 */
	private String all_enteredText_now;
	/**
	 * Read in onCreate from that file. It is empty when there was no file or the file held
	 * nothing, and an empty value skips the restore step in onCreateView.
	 */
	private String all_enteredText_before;
	/**
	 * Set in onCreateView from getActivity() and handed to every helper listener; onPause also
	 * opens the save file through it.
	 */
	private Activity activity;

	private View view;

	private GridLayout mainGridLayout;

	/**
	 * Start point of the current key press. Only ACTION_DOWN sets it, and all nine key listeners
	 * share it, so MOVE, UP and CANCEL measure the slide from whichever DOWN came last.
	 */
	private float firstTouchY;
	/**
	 * Position of the UP or CANCEL event, compared with the start point to choose the letter that
	 * is typed.
	 */
	private float currentY;
	private float currentX;
	/**
	 * Position of the latest MOVE event, used only to decide which letter slot is highlighted
	 * while the finger is still down.
	 */
	private float currentY_moving;
	private float currentX_moving;
	private float firstTouchX;

	/**
	 * Key under which onPause stores the percentage in the ALL_LESSON_COMPLETE_PERCENT
	 * preferences, written as the string 32.
	 */
	private int lesson_num = 32;
	
	/**
	 * Sound id returned by Music_Assets.loadSound in onResume and passed to Music_Assets.playSound
	 * when the back button is pressed.
	 */
	private int soundId_back;

	/**
	 * Creates the fragment with an empty argument Bundle; nothing is put into it, so the fragment
	 * takes all its state from the save file and resources.
	 */
	public static Fragment_Lesson_32 newInstance() {
		Fragment_Lesson_32 fragment = new Fragment_Lesson_32();
		Bundle args = new Bundle();

		fragment.setArguments(args);

		return fragment;
	}

	public Fragment_Lesson_32() {
		// Required empty public constructor
	}

	/**
	 * Loads the letters saved by the last onPause before the view exists, so that onCreateView can
	 * put them back once the cells are built and wired.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
		}
		// readLine drops line breaks and the lines are appended with no separator, so the joined
		// text equals the single line onPause writes.
		StringBuffer str = new StringBuffer();
		// On a first visit the file does not exist yet; FileNotFoundException is caught and only
		// logged, str stays empty, and the else branch below records that there is nothing to
		// restore.
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(getActivity().openFileInput(
							"lesson_32_entered_answer.dat")));
			// The loop keeps reading while ready() is true and appends each line it gets. A saved
			// string of 36 characters comes back as the same 36 characters.
			while (reader.ready()) {
				str.append(reader.readLine());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// A non-empty result becomes the restore string; the two log tags only tell a later visit
		// from a first one.
		if(str.toString().length()!=0){
			Log.d("test","2nd");
			all_enteredText_before = str.toString();	
		}
		else{
			Log.d("test","1st");
			all_enteredText_before="";
		}
	}

	/**
	 * Builds and wires the screen in a fixed order: look up the 36 cells and the two text lines,
	 * hook the back button, collect the cells, run the load-time check, attach the hint listeners,
	 * the Check_Answer watchers and the Next_focus_item watchers, then restore the saved letters,
	 * and last give the keypad its touch listeners. Because the restore comes after the watchers
	 * are attached, its setText calls reach those watchers as if the letters had been typed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to container itself.
		view = inflater.inflate(R.layout.fragment_lesson_32, container, false);

		// EditText
		final EditText editText1 = (EditText) view
				.findViewById(R.id.editText1);
		final EditText editText2 = (EditText) view
				.findViewById(R.id.editText2);
		final EditText editText3 = (EditText) view
				.findViewById(R.id.editText3);
		final EditText editText4 = (EditText) view
				.findViewById(R.id.editText4);
		final EditText editText5 = (EditText) view
				.findViewById(R.id.editText5);
		final EditText editText6 = (EditText) view
				.findViewById(R.id.editText6);
		final EditText editText7 = (EditText) view
				.findViewById(R.id.editText7);
		final EditText editText8 = (EditText) view
				.findViewById(R.id.editText8);
		final EditText editText9 = (EditText) view
				.findViewById(R.id.editText9);
		final EditText editText10 = (EditText) view
				.findViewById(R.id.editText10);
		final EditText editText11 = (EditText) view
				.findViewById(R.id.editText11);
		final EditText editText12 = (EditText) view
				.findViewById(R.id.editText12);
		final EditText editText13 = (EditText) view
				.findViewById(R.id.editText13);
		final EditText editText14 = (EditText) view
				.findViewById(R.id.editText14);
		final EditText editText15 = (EditText) view
				.findViewById(R.id.editText15);
		final EditText editText16 = (EditText) view
				.findViewById(R.id.editText16);
		final EditText editText17 = (EditText) view
				.findViewById(R.id.editText17);
		final EditText editText18 = (EditText) view
				.findViewById(R.id.editText18);
		final EditText editText19 = (EditText) view
				.findViewById(R.id.editText19);
		final EditText editText20 = (EditText) view
				.findViewById(R.id.editText20);
		final EditText editText21 = (EditText) view
				.findViewById(R.id.editText21);
		final EditText editText22 = (EditText) view
				.findViewById(R.id.editText22);
		final EditText editText23 = (EditText) view
				.findViewById(R.id.editText23);
		final EditText editText24 = (EditText) view
				.findViewById(R.id.editText24);
		final EditText editText25 = (EditText) view
				.findViewById(R.id.editText25);
		final EditText editText26 = (EditText) view
				.findViewById(R.id.editText26);
		final EditText editText27 = (EditText) view
				.findViewById(R.id.editText27);
		final EditText editText28 = (EditText) view
				.findViewById(R.id.editText28);
		final EditText editText29 = (EditText) view
				.findViewById(R.id.editText29);
		final EditText editText30 = (EditText) view
				.findViewById(R.id.editText30);
		final EditText editText31 = (EditText) view
				.findViewById(R.id.editText31);
		final EditText editText32 = (EditText) view
				.findViewById(R.id.editText32);
		final EditText editText33 = (EditText) view
				.findViewById(R.id.editText33);
		final EditText editText34 = (EditText) view
				.findViewById(R.id.editText34);
		final EditText editText35 = (EditText) view
				.findViewById(R.id.editText35);
		final EditText editText36 = (EditText) view
				.findViewById(R.id.editText36);
		
		// Every cell is set to TYPE_NULL; text reaches the cells through the key events that the
		// on-screen keypad below dispatches to the Activity, which passes them to the focused
		// cell.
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
		
		/*
		 * From here Setup of TextView for Hint
		 */
		final TextView hint_textView = (TextView) view
				.findViewById(R.id.hint_textView);
		
		// This is the line handed to both checking helpers and later parsed by onPause, which
		// expects it to read either CLEARED or a number followed by %.
		percentage_textView = (TextView) view
				.findViewById(R.id.success_percentage_textView);

		// The back button leads to the lesson list. Replacing this fragment removes it, and on the
		// way out its onPause saves the cells and the percentage.
		Button back_button = (Button)view.findViewById(R.id.back_button);
		back_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// soundId_back was loaded in onResume before the screen became interactive.
				Music_Assets.playSound(soundId_back);
				
				Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list.newInstance();
				FragmentManager manager = getFragmentManager();
				FragmentTransaction ft = manager.beginTransaction();
				// No addToBackStack call is made, so this transaction is not recorded for popping;
				// the list fragment is a fresh newInstance each time.
				ft.replace(R.id.fragment_content,fragment);
				ft.commit();
			}
		});
		/*
		 * From here Setup of custom listener
		 */
		activity = getActivity();

		// Index i is cell i+1. For example index 0 is editText1, checked against all_answer[0] R
		// and restored from the first character of the saved string.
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
	
		//-----------------------------------correct letter of each cell-----------------
		String[] all_answer = new String[36];
		// all_answer[i] is the correct letter for list_all_editText.get(i), and every entry is one
		// upper-case letter, the same case the keypad types. Read along the groups used below,
		// cells 1 to 4 give R A I N and cells 1, 8, 12, 18 give R O O T (indexes 0, 7, 11, 17).
		all_answer[0] = "R";
		all_answer[1] = "A";
		all_answer[2] = "I";
		all_answer[3] = "N";
		all_answer[4] = "C";
		all_answer[5] = "A";
		all_answer[6] = "N";
		all_answer[7] = "O";
		all_answer[8] = "C";
		all_answer[9] = "O";
		all_answer[10] = "L";
		all_answer[11] = "O";
		all_answer[12] = "S";
		all_answer[13] = "E";
		all_answer[14] = "V";
		all_answer[15] = "B";
		all_answer[16] = "U";
		all_answer[17] = "T";
		all_answer[18] = "E";
		all_answer[19] = "A";
		all_answer[20] = "R";
		all_answer[21] = "N";
		all_answer[22] = "R";
		all_answer[23] = "A";
		all_answer[24] = "G";
		all_answer[25] = "A";
		all_answer[26] = "I";
		all_answer[27] = "N";
		all_answer[28] = "V";
		all_answer[29] = "M";
		all_answer[30] = "E";
		all_answer[31] = "N";
		all_answer[32] = "T";
		all_answer[33] = "I";
		all_answer[34] = "O";
		all_answer[35] = "N";
		
		
		// Checkanswer_afterLoad gets the cells, the answers, the percentage line and the Activity,
		// and check() is called once here. At this point the cells have not yet been refilled from
		// the saved string, since the restore loop comes later in this method.
		Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
		checkanswer_afterLoad.check();

		//-----------------------------------setup of various hints-----------------	
				
		final String hintmessage1 = getResources().getString(R.string.hint_32_1);
		// hintmessage1 to hintmessage12 are paired with groups of cells below: 1 with 1, 8, 12,
		// 18; 2 with 1 to 4; 3 with 3, 9, 14; 4 with 5, 10, 15, 19, 23; 5 with 5 to 7; 6 with 11,
		// 17, 22, 25; 7 with 11 to 14; 8 with 16, 21, 24, 29, 31; 9 with 16 to 18; 10 with 19 to
		// 22; 11 with 24 to 28; 12 with 30 to 36.
		final String hintmessage2 = getResources().getString(R.string.hint_32_2);
		final String hintmessage3 = getResources().getString(R.string.hint_32_3);
		final String hintmessage4 = getResources().getString(R.string.hint_32_4);
		final String hintmessage5 = getResources().getString(R.string.hint_32_5);
		final String hintmessage6 = getResources().getString(R.string.hint_32_6);
		final String hintmessage7 = getResources().getString(R.string.hint_32_7);
		final String hintmessage8 = getResources().getString(R.string.hint_32_8);
		final String hintmessage9 = getResources().getString(R.string.hint_32_9);
		final String hintmessage10 = getResources().getString(R.string.hint_32_10);
		final String hintmessage11 = getResources().getString(R.string.hint_32_11);
		final String hintmessage12 = getResources().getString(R.string.hint_32_12);
		
		
		// first_editText
		List<EditText> list_first1 = new ArrayList<EditText>();
		// Every list starts with the owning cell and then runs through the rest of its group in
		// the group's order, wrapping round at the end; cell 12's lists, for example, are 12, 18,
		// 1, 8 and 12, 13, 14, 11. list_first1 is the group whose answers read R O O T.
		list_first1.add(editText1);
		list_first1.add(editText8);
		list_first1.add(editText12);
		list_first1.add(editText18);
		// list_second1 is cells 1 to 4, answers R A I N; cell 1 is where this group and R O O T
		// cross, and both give R.
		List<EditText> list_second1 = new ArrayList<EditText>();
		list_second1.add(editText1);
		list_second1.add(editText2);
		list_second1.add(editText3);
		list_second1.add(editText4);
		// A cell in two groups gets the customFocusChangeListener that takes two lists and two
		// hints. The first list goes with the first hint and the second list with the second, here
		// list_first1 with hintmessage1 and list_second1 with hintmessage2; list_all_editText is
		// passed as well.
		editText1
				.setOnFocusChangeListener(new customFocusChangeListener(
						list_first1, list_second1, list_all_editText,
						hint_textView, hintmessage1, hintmessage2, activity) {
				});
		// Only the 15 cells that lie in two groups also get a customClickListener, built with the
		// same two lists and hints but without the full cell list. The other 21 cells get the
		// focus listener alone.
		editText1
				.setOnClickListener(new customClickListener(list_first1,
						list_second1, hint_textView, hintmessage1,
						hintmessage2, activity) {
				});

		// Cell 2 lies only in group 1 to 4, so it gets the one-list constructor with hintmessage2.
		// Its list is the group rotated to start at cell 2: 2, 3, 4, 1.
		List<EditText> list_first2 = new ArrayList<EditText>();
		list_first2.add(editText2);
		list_first2.add(editText3);
		list_first2.add(editText4);
		list_first2.add(editText1);
		// The one-list constructor takes the list, the full cell list, the hint line, one hint and
		// the Activity; there is no click listener for such a cell.
		editText2
				.setOnFocusChangeListener(new customFocusChangeListener(
						list_first2, list_all_editText, hint_textView,
						hintmessage2, activity) {
				});

		List<EditText> list_first3 = new ArrayList<EditText>();
		list_first3.add(editText3);
		list_first3.add(editText9);
		list_first3.add(editText14);
		List<EditText> list_second3 = new ArrayList<EditText>();
		list_second3.add(editText3);
		list_second3.add(editText4);
		list_second3.add(editText1);
		list_second3.add(editText2);
		editText3
				.setOnFocusChangeListener(new customFocusChangeListener(
						list_first3, list_second3, list_all_editText,
						hint_textView, hintmessage3, hintmessage2, activity) {
				});
		editText3
				.setOnClickListener(new customClickListener(list_first3,
						list_second3, hint_textView, hintmessage3,
						hintmessage2, activity) {
				});

		// Cell 4 ends group 1 to 4, so its rotation is 4, 1, 2, 3 and it keeps hint 2 only.
		List<EditText> list_first4 = new ArrayList<EditText>();
		list_first4.add(editText4);
		list_first4.add(editText1);
		list_first4.add(editText2);
		list_first4.add(editText3);
		editText4
				.setOnFocusChangeListener(new customFocusChangeListener(
						list_first4, list_all_editText, hint_textView,
						hintmessage2, activity) {
				});
		
		// seventh_editText
		List<EditText> list_first7 = new ArrayList<EditText>();
		// Cells 5, 6 and 7 form one group, answers C A N, hint 5. Cell 7 belongs to no other
		// group, so its list starts at 7 and wraps back to 5 and 6.
		list_first7.add(editText7);
		list_first7.add(editText5);
		list_first7.add(editText6);
		editText7
				.setOnFocusChangeListener(new customFocusChangeListener(
						list_first7, list_all_editText, hint_textView,
						hintmessage5, activity) {
				});
		
		
		//14th_editText
		List<EditText> list_first14 = new ArrayList<EditText>();
		// Cell 14 is where I C E (hint 3) meets the group 11 to 14, L O S E (hint 7); both read E
		// at all_answer[13].
		list_first14.add(editText14);
		list_first14.add(editText3);
		list_first14.add(editText9);
		List<EditText> list_second14 = new ArrayList<EditText>();
		list_second14.add(editText14);
		list_second14.add(editText11);
		list_second14.add(editText12);
		list_second14.add(editText13);
		editText14
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first14, list_second14, list_all_editText,
					hint_textView, hintmessage3, hintmessage7, activity) {
			});
	editText14
			.setOnClickListener(new customClickListener(list_first14,
					list_second14, hint_textView, hintmessage3,
					hintmessage7, activity) {
			});
		// 18th_editText
		List<EditText> list_first18 = new ArrayList<EditText>();
		// Cell 18 ends both R O O T (hint 1) and the group 16 to 18, B U T (hint 9);
		// all_answer[17] is T for both.
		list_first18.add(editText18);
		list_first18.add(editText1);
		list_first18.add(editText8);
		list_first18.add(editText12);
		List<EditText> list_second18 = new ArrayList<EditText>();
		list_second18.add(editText18);
		list_second18.add(editText16);
		list_second18.add(editText17);
		editText18
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first18, list_second18, list_all_editText,
					hint_textView, hintmessage1, hintmessage9, activity) {
			});
	editText18
			.setOnClickListener(new customClickListener(list_first18,
					list_second18, hint_textView, hintmessage1,
					hintmessage9, activity) {
			});
	
		// 19th_editText
		List<EditText> list_first19 = new ArrayList<EditText>();
		// Cell 19 crosses the five-cell group 5, 10, 15, 19, 23 (C O V E R, hint 4) and the group
		// 19 to 22 (E A R N, hint 10). Its first list starts at 19, goes on to 23 and then wraps
		// back to 5.
		list_first19.add(editText19);
		list_first19.add(editText23);
		list_first19.add(editText5);
		list_first19.add(editText10);
		list_first19.add(editText15);
		List<EditText> list_second19 = new ArrayList<EditText>();
		list_second19.add(editText19);
		list_second19.add(editText20);
		list_second19.add(editText21);
		list_second19.add(editText22);
		editText19
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first19, list_second19, list_all_editText,
					hint_textView, hintmessage4, hintmessage10, activity) {
			});
	editText19
			.setOnClickListener(new customClickListener(list_first19,
					list_second19, hint_textView, hintmessage4,
					hintmessage10, activity) {
			});
	
		// 20th_editText
		List<EditText> list_first20 = new ArrayList<EditText>();
		// Cell 20 sits only in E A R N, so it gets hint 10 alone, with rotation 20, 21, 22, 19.
		list_first20.add(editText20);
		list_first20.add(editText21);
		list_first20.add(editText22);
		list_first20.add(editText19);
		editText20
				.setOnFocusChangeListener(new customFocusChangeListener(
						list_first20, list_all_editText, hint_textView,
						hintmessage10, activity) {
				});
		
		// 21st_editText
		List<EditText> list_first21 = new ArrayList<EditText>();
		// Cell 21 crosses 16, 21, 24, 29, 31 (B R A V E, hint 8) and E A R N (hint 10); both read
		// R at all_answer[20].
		list_first21.add(editText21);
		list_first21.add(editText24);
		list_first21.add(editText29);
		list_first21.add(editText31);
		list_first21.add(editText16);
		List<EditText> list_second21 = new ArrayList<EditText>();
		list_second21.add(editText21);
		list_second21.add(editText22);
		list_second21.add(editText19);
		list_second21.add(editText20);
		editText21
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first21, list_second21, list_all_editText,
					hint_textView, hintmessage8, hintmessage10, activity) {
			});
	editText21
			.setOnClickListener(new customClickListener(list_first21,
					list_second21, hint_textView, hintmessage8,
					hintmessage10, activity) {
			});
	
		// 22nd_editText
		List<EditText> list_first22 = new ArrayList<EditText>();
		// Cell 22 crosses 11, 17, 22, 25 (L U N G, hint 6) and E A R N (hint 10); both read N at
		// all_answer[21].
		list_first22.add(editText22);
		list_first22.add(editText25);
		list_first22.add(editText11);
		list_first22.add(editText17);
		List<EditText> list_second22 = new ArrayList<EditText>();
		list_second22.add(editText22);
		list_second22.add(editText19);
		list_second22.add(editText20);
		list_second22.add(editText21);
		editText22
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first22, list_second22, list_all_editText,
					hint_textView, hintmessage6, hintmessage10, activity) {
			});
	editText22
			.setOnClickListener(new customClickListener(list_first22,
					list_second22, hint_textView, hintmessage6,
					hintmessage10, activity) {
			});
		// fifth_editText
		List<EditText> list_first5 = new ArrayList<EditText>();
		// Cell 5 starts both C O V E R and C A N, so neither of its lists needs to wrap round.
		list_first5.add(editText5);
		list_first5.add(editText10);
		list_first5.add(editText15);
		list_first5.add(editText19);
		list_first5.add(editText23);
		List<EditText> list_second5 = new ArrayList<EditText>();
		list_second5.add(editText5);
		list_second5.add(editText6);
		list_second5.add(editText7);
		editText5
				.setOnFocusChangeListener(new customFocusChangeListener(list_first5,
						list_second5, list_all_editText, hint_textView,hintmessage4,hintmessage5,activity) {
				});
		editText5
		.setOnClickListener(new customClickListener(list_first5, list_second5, hint_textView,hintmessage4,hintmessage5,activity) {
		});		
		// 11th_editText
		List<EditText> list_first11 = new ArrayList<EditText>();
		// Cell 11 starts both L U N G (hint 6) and L O S E (hint 7); both read L at
		// all_answer[10].
		list_first11.add(editText11);
		list_first11.add(editText17);
		list_first11.add(editText22);
		list_first11.add(editText25);
		List<EditText> list_second11 = new ArrayList<EditText>();
		list_second11.add(editText11);
		list_second11.add(editText12);
		list_second11.add(editText13);
		list_second11.add(editText14);
		editText11
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first11, list_second11, list_all_editText,
					hint_textView, hintmessage6, hintmessage7, activity) {
			});
	editText11
			.setOnClickListener(new customClickListener(list_first11,
					list_second11, hint_textView, hintmessage6,
					hintmessage7, activity) {
			});
		// 6th_editText
		List<EditText> list_first6 = new ArrayList<EditText>();
		// Cell 6 lies inside C A N only, so it gets hint 5 and the rotation 6, 7, 5.
		list_first6.add(editText6);
		list_first6.add(editText7);
		list_first6.add(editText5);
		editText6
				.setOnFocusChangeListener(new customFocusChangeListener(list_first6,
						list_all_editText, hint_textView,hintmessage5,activity) {
				});
		
		// 12th_editText
		List<EditText> list_first12 = new ArrayList<EditText>();
		// Cell 12 crosses R O O T (hint 1) and L O S E (hint 7); all_answer[11] is O for both.
		list_first12.add(editText12);
		list_first12.add(editText18);
		list_first12.add(editText1);
		list_first12.add(editText8);
		List<EditText> list_second12 = new ArrayList<EditText>();
		list_second12.add(editText12);
		list_second12.add(editText13);
		list_second12.add(editText14);
		list_second12.add(editText11);
		editText12
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first12, list_second12, list_all_editText,
					hint_textView, hintmessage1, hintmessage7, activity) {
			});
	editText12
			.setOnClickListener(new customClickListener(list_first12,
					list_second12, hint_textView, hintmessage1,
					hintmessage7, activity) {
			});
		// 13th_editText
		List<EditText> list_first13 = new ArrayList<EditText>();
		// Cell 13 lies in L O S E only, rotation 13, 14, 11, 12, hint 7.
		list_first13.add(editText13);
		list_first13.add(editText14);
		list_first13.add(editText11);
		list_first13.add(editText12);
		editText13
				.setOnFocusChangeListener(new customFocusChangeListener(list_first13,
						list_all_editText, hint_textView,hintmessage7,activity) {
				});
		
		// 8th_editText
		List<EditText> list_first8 = new ArrayList<EditText>();
		// Cell 8 lies in R O O T only, rotation 8, 12, 18, 1, hint 1.
		list_first8.add(editText8);
		list_first8.add(editText12);
		list_first8.add(editText18);
		list_first8.add(editText1);
		editText8
				.setOnFocusChangeListener(new customFocusChangeListener(list_first8,
						list_all_editText, hint_textView,hintmessage1,activity) {
				});
		
		// 9th_editText
		List<EditText> list_first9 = new ArrayList<EditText>();
		// Cell 9 lies in I C E only, rotation 9, 14, 3, hint 3.
		list_first9.add(editText9);
		list_first9.add(editText14);
		list_first9.add(editText3);
		editText9
				.setOnFocusChangeListener(new customFocusChangeListener(list_first9,
						list_all_editText, hint_textView,hintmessage3, activity) {
				});
		
		// 10th_editText
		List<EditText> list_first10 = new ArrayList<EditText>();
		// Cells 10, 15 and 23 belong only to C O V E R, and each gets hint 4 with the group
		// rotated to start at that cell.
		list_first10.add(editText10);
		list_first10.add(editText15);
		list_first10.add(editText19);
		list_first10.add(editText23);
		list_first10.add(editText5);
		editText10
				.setOnFocusChangeListener(new customFocusChangeListener(list_first10,
						list_all_editText, hint_textView,hintmessage4,activity) {
				});
		
		// 15th_editText
		List<EditText> list_first15 = new ArrayList<EditText>();
		list_first15.add(editText15);
		list_first15.add(editText19);
		list_first15.add(editText23);
		list_first15.add(editText5);
		list_first15.add(editText10);
		editText15
				.setOnFocusChangeListener(new customFocusChangeListener(list_first15,
						list_all_editText, hint_textView,hintmessage4,activity) {
				});
		
		// 25th_editText
		List<EditText> list_first25 = new ArrayList<EditText>();
		// Cell 25 ends L U N G (hint 6) and is the second cell of 24 to 28, A G A I N (hint 11),
		// so list_second25 runs 25, 26, 27, 28 and wraps to 24. Both groups read G at
		// all_answer[24].
		list_first25.add(editText25);
		list_first25.add(editText11);
		list_first25.add(editText17);
		list_first25.add(editText22);
		List<EditText> list_second25 = new ArrayList<EditText>();
		list_second25.add(editText25);
		list_second25.add(editText26);
		list_second25.add(editText27);
		list_second25.add(editText28);
		list_second25.add(editText24);
		editText25
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first25, list_second25, list_all_editText,
					hint_textView, hintmessage6, hintmessage11, activity) {
			});
	editText25
			.setOnClickListener(new customClickListener(list_first25,
					list_second25, hint_textView, hintmessage6,
					hintmessage11, activity) {
			});

		// 26th_editText
		List<EditText> list_first26 = new ArrayList<EditText>();
		// Cells 26, 27 and 28 lie only in A G A I N, and each gets hint 11 with the group rotated
		// to start at that cell.
		list_first26.add(editText26);
		list_first26.add(editText27);
		list_first26.add(editText28);
		list_first26.add(editText24);
		list_first26.add(editText25);
		editText26
				.setOnFocusChangeListener(new customFocusChangeListener(list_first26,
						list_all_editText, hint_textView,hintmessage11,activity) {
				});
		
		// 16th_editText
		List<EditText> list_first16 = new ArrayList<EditText>();
		// Cell 16 starts both B R A V E (hint 8) and B U T (hint 9); both read B at
		// all_answer[15].
		list_first16.add(editText16);
		list_first16.add(editText21);
		list_first16.add(editText24);
		list_first16.add(editText29);
		list_first16.add(editText31);
		List<EditText> list_second16 = new ArrayList<EditText>();
		list_second16.add(editText16);
		list_second16.add(editText17);
		list_second16.add(editText18);
		editText16
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first16, list_second16, list_all_editText,
					hint_textView, hintmessage8, hintmessage9, activity) {
			});
	editText16
			.setOnClickListener(new customClickListener(list_first16,
					list_second16, hint_textView, hintmessage8,
					hintmessage9, activity) {
			});
		
		// 17th_editText
		List<EditText> list_first17 = new ArrayList<EditText>();
		// Cell 17 crosses L U N G (hint 6) and B U T (hint 9); both read U at all_answer[16].
		list_first17.add(editText17);
		list_first17.add(editText22);
		list_first17.add(editText25);
		list_first17.add(editText11);
		List<EditText> list_second17 = new ArrayList<EditText>();
		list_second17.add(editText17);
		list_second17.add(editText18);
		list_second17.add(editText16);
		editText17
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first17, list_second17, list_all_editText,
					hint_textView, hintmessage6, hintmessage9, activity) {
			});
	editText17
			.setOnClickListener(new customClickListener(list_first17,
					list_second17, hint_textView, hintmessage6,
					hintmessage9, activity) {
			});
		
		// 23rd_editText
		List<EditText> list_first23 = new ArrayList<EditText>();
		// Cell 23 ends C O V E R, so its rotation is 23, 5, 10, 15, 19.
		list_first23.add(editText23);
		list_first23.add(editText5);
		list_first23.add(editText10);
		list_first23.add(editText15);
		list_first23.add(editText19);
		editText23
				.setOnFocusChangeListener(new customFocusChangeListener(list_first23,
						list_all_editText, hint_textView,hintmessage4,activity) {
				});
		
		// 24th_editText
		List<EditText> list_first24 = new ArrayList<EditText>();
		// Cell 24 lies in B R A V E (hint 8) and starts A G A I N (hint 11); both read A at
		// all_answer[23].
		list_first24.add(editText24);
		list_first24.add(editText29);
		list_first24.add(editText31);
		list_first24.add(editText16);
		list_first24.add(editText21);
		List<EditText> list_second24 = new ArrayList<EditText>();
		list_second24.add(editText24);
		list_second24.add(editText25);
		list_second24.add(editText26);
		list_second24.add(editText27);
		list_second24.add(editText28);
		editText24
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first24, list_second24, list_all_editText,
					hint_textView, hintmessage8, hintmessage11, activity) {
			});
	editText24
			.setOnClickListener(new customClickListener(list_first24,
					list_second24, hint_textView, hintmessage8,
					hintmessage11, activity) {
			});
		
		// 28th_editText
		List<EditText> list_first28 = new ArrayList<EditText>();
		list_first28.add(editText28);
		list_first28.add(editText24);
		list_first28.add(editText25);
		list_first28.add(editText26);
		list_first28.add(editText27);
		editText28
				.setOnFocusChangeListener(new customFocusChangeListener(list_first28,
						list_all_editText, hint_textView,hintmessage11,activity) {
				});
		
		// 33rd_editText
		List<EditText> list_first33 = new ArrayList<EditText>();
		// Cells 30 and 32 to 36 lie only in the seven-cell group 30 to 36, answers M E N T I O N,
		// hint 12; each list is that group rotated to start at its own cell.
		list_first33.add(editText33);
		list_first33.add(editText34);
		list_first33.add(editText35);
		list_first33.add(editText36);
		list_first33.add(editText30);
		list_first33.add(editText31);
		list_first33.add(editText32);
		editText33
				.setOnFocusChangeListener(new customFocusChangeListener(list_first33,
						list_all_editText, hint_textView,hintmessage12,activity) {
				});
		
		// 29th_editText
		List<EditText> list_first29 = new ArrayList<EditText>();
		// Cell 29 lies in B R A V E only, rotation 29, 31, 16, 21, 24, hint 8.
		list_first29.add(editText29);
		list_first29.add(editText31);
		list_first29.add(editText16);
		list_first29.add(editText21);
		list_first29.add(editText24);
		editText29
				.setOnFocusChangeListener(new customFocusChangeListener(list_first29,
						list_all_editText, hint_textView,hintmessage8,activity) {
				});
		
		// 30th_editText
		List<EditText> list_first30 = new ArrayList<EditText>();
		list_first30.add(editText30);
		list_first30.add(editText31);
		list_first30.add(editText32);
		list_first30.add(editText33);
		list_first30.add(editText34);
		list_first30.add(editText35);
		list_first30.add(editText36);
		editText30
				.setOnFocusChangeListener(new customFocusChangeListener(list_first30,
						list_all_editText, hint_textView,hintmessage12,activity) {
				});
		
		// 31st_editText
		List<EditText> list_first31 = new ArrayList<EditText>();
		// Cell 31 ends B R A V E (hint 8) and is the second cell of M E N T I O N (hint 12); both
		// read E at all_answer[30].
		list_first31.add(editText31);
		list_first31.add(editText16);
		list_first31.add(editText21);
		list_first31.add(editText24);
		list_first31.add(editText29);
		List<EditText> list_second31 = new ArrayList<EditText>();
		list_second31.add(editText31);
		list_second31.add(editText32);
		list_second31.add(editText33);
		list_second31.add(editText34);
		list_second31.add(editText35);
		list_second31.add(editText36);
		list_second31.add(editText30);
		editText31
			.setOnFocusChangeListener(new customFocusChangeListener(
					list_first31, list_second31, list_all_editText,
					hint_textView, hintmessage8, hintmessage12, activity) {
			});
	editText31
			.setOnClickListener(new customClickListener(list_first31,
					list_second31, hint_textView, hintmessage8,
					hintmessage12, activity) {
			});
		
		// 34th_editText
		List<EditText> list_first34 = new ArrayList<EditText>();
		list_first34.add(editText34);
		list_first34.add(editText35);
		list_first34.add(editText36);
		list_first34.add(editText30);
		list_first34.add(editText31);
		list_first34.add(editText32);
		list_first34.add(editText33);
		editText34
				.setOnFocusChangeListener(new customFocusChangeListener(list_first34,
						list_all_editText, hint_textView,hintmessage12,activity) {
				});
		
		// 35th_editText
		List<EditText> list_first35 = new ArrayList<EditText>();
		list_first35.add(editText35);
		list_first35.add(editText36);
		list_first35.add(editText30);
		list_first35.add(editText31);
		list_first35.add(editText32);
		list_first35.add(editText33);
		list_first35.add(editText34);
		editText35
				.setOnFocusChangeListener(new customFocusChangeListener(list_first35,
						list_all_editText, hint_textView,hintmessage12,activity) {
				});
		
		// 36th_editText
		List<EditText> list_first36 = new ArrayList<EditText>();
		list_first36.add(editText36);
		list_first36.add(editText30);
		list_first36.add(editText31);
		list_first36.add(editText32);
		list_first36.add(editText33);
		list_first36.add(editText34);
		list_first36.add(editText35);
		editText36
				.setOnFocusChangeListener(new customFocusChangeListener(list_first36,
						list_all_editText, hint_textView,hintmessage12,activity) {
				});
		
		// 32nd_editText
		List<EditText> list_first32 = new ArrayList<EditText>();
		list_first32.add(editText32);
		list_first32.add(editText33);
		list_first32.add(editText34);
		list_first32.add(editText35);
		list_first32.add(editText36);
		list_first32.add(editText30);
		list_first32.add(editText31);
		editText32
				.setOnFocusChangeListener(new customFocusChangeListener(list_first32,
						list_all_editText, hint_textView,hintmessage12,activity) {
				});
		
		// 27th_editText
		List<EditText> list_first27 = new ArrayList<EditText>();
		list_first27.add(editText27);
		list_first27.add(editText28);
		list_first27.add(editText24);
		list_first27.add(editText25);
		list_first27.add(editText26);
		editText27
				.setOnFocusChangeListener(new customFocusChangeListener(list_first27,
						list_all_editText, hint_textView,hintmessage11,activity) {
				});
		
		
		
		// Every cell gets its own Check_Answer TextWatcher, each built with the same full cell
		// list, answer array, percentage line, Activity and root view, so the watcher on any cell
		// has the whole grid to work with. These are added before the Next_focus_item watchers, so
		// on each cell the checker comes first in the watcher list.
		editText1.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		
		editText2.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText3.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText4.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		
		
		editText5.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText6.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText7.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText8.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText9.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText10.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText11.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText12.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText13.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText14.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		
		
		editText15.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText16.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText17.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText18.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText19.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText20.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText21.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText22.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText23.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText24.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		
		editText25.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText26.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText27.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText28.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText29.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText30.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText31.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText32.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText33.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		editText34.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		
		editText35.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		// With editText36 all 36 cells have a checker; a cell added to the grid would need one
		// here as well as entries in list_all_editText and all_answer.
		editText36.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity,view) {
		});
		
		//---------------------------------automatically focus the next-------------------------------
		editText1.addTextChangedListener(new Next_focus_item(editText1,
				editText8, editText2,activity) {
		});
		// Each Next_focus_item, from editText1's above onward, gets its own cell and then the
		// following cell in each group that cell belongs to, in the same first-then-second order
		// as the focus lists: editText1 gets 8 (from R O O T) and then 2 (from R A I N). Cells
		// that end every group they are in, namely 4, 7, 14, 18, 23, 28 and 36, get no
		// Next_focus_item.
		editText2.addTextChangedListener(new Next_focus_item(editText2,
				editText3,activity) {
		});
		// Cell 3 passes 9, next in I C E, before 4, next in R A I N.
		editText3.addTextChangedListener(new Next_focus_item(editText3,
				editText9,editText4,activity) {
		});
		
		
		
		// Cell 5 passes 10, next in C O V E R, before 6, next in C A N.
		editText5.addTextChangedListener(new Next_focus_item(editText5,
				editText10,editText6,activity) {
		});
		editText6.addTextChangedListener(new Next_focus_item(editText6,
				editText7,activity) {
		});
		editText8.addTextChangedListener(new Next_focus_item(editText8,
				editText12,activity) {
		});
		// Cell 11 passes 17, next in L U N G, before 12, next in L O S E.
		editText11.addTextChangedListener(new Next_focus_item(editText11,
				editText17,editText12,activity) {
		});
		editText12.addTextChangedListener(new Next_focus_item(editText12,
				editText18,editText13,activity) {
		});
		editText13.addTextChangedListener(new Next_focus_item(editText13,
				editText14,activity) {
		});
		
		editText10.addTextChangedListener(new Next_focus_item(editText10,
				editText15,activity) {
		});
		editText15.addTextChangedListener(new Next_focus_item(editText15,
				editText19,activity) {
		});
		editText20.addTextChangedListener(new Next_focus_item(editText20,
				editText21,activity) {
		});
		editText9.addTextChangedListener(new Next_focus_item(editText9,
				editText14,activity) {
		});
		editText16.addTextChangedListener(new Next_focus_item(editText16,
				editText21,editText17,activity) {
		});
		editText17.addTextChangedListener(new Next_focus_item(editText17,
				editText22,editText18,activity) {
		});
		editText19.addTextChangedListener(new Next_focus_item(editText19,
				editText23,editText20,activity) {
		});
		
		// Cell 21 passes 24, next in B R A V E, before 22, next in E A R N.
		editText21.addTextChangedListener(new Next_focus_item(editText21,
				editText24,editText22,activity) {
		});
		// Cell 22 ends E A R N, so only its L U N G successor 25 is passed.
		editText22.addTextChangedListener(new Next_focus_item(editText22,
				editText25,activity) {
		});
		editText24.addTextChangedListener(new Next_focus_item(editText24,
				editText29,editText25,activity) {
		});
		// Cell 25 ends L U N G, so only 26 from A G A I N is passed.
		editText25.addTextChangedListener(new Next_focus_item(editText25,
				editText26,activity) {
		});
		editText26.addTextChangedListener(new Next_focus_item(editText26,
				editText27,activity) {
		});
		editText27.addTextChangedListener(new Next_focus_item(editText27,
				editText28,activity) {
		});
		
		// Cells 29 and 30 both pass 31: 29 is followed by 31 in B R A V E, and 30 by 31 in M E N T
		// I O N.
		editText29.addTextChangedListener(new Next_focus_item(editText29,
				editText31,activity) {
		});
		editText30.addTextChangedListener(new Next_focus_item(editText30,
				editText31,activity) {
		});
		// Cell 31 ends B R A V E, so only its M E N T I O N successor 32 is passed.
		editText31.addTextChangedListener(new Next_focus_item(editText31,
				editText32,activity) {
		});
		editText32.addTextChangedListener(new Next_focus_item(editText32,
				editText33,activity) {
		});
		editText33.addTextChangedListener(new Next_focus_item(editText33,
				editText34,activity) {
		});
		editText34.addTextChangedListener(new Next_focus_item(editText34,
				editText35,activity) {
		});
		// Cell 35 passes 36, which as the last cell of M E N T I O N gets no Next_focus_item of
		// its own.
		editText35.addTextChangedListener(new Next_focus_item(editText35,
				editText36,activity) {
		});		
		
		// The restore runs only when onCreate found saved text. The loop reads one character per
		// cell by index, so the saved string must hold at least 36 characters; onPause writes
		// exactly one per cell as long as every cell holds at most one letter.
		if(all_enteredText_before.length()!=0){
			for(int i=0;i<list_all_editText.size();i++){
			
				// A 0 stands for a cell that was empty when onPause ran. For a saved string
				// starting RA0N, cells 1, 2 and 4 get R, A and N and cell 3 is emptied.
				if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
					// The TextWatchers were attached above, so each setText here, including the
					// empty one, reaches that cell's Check_Answer and Next_focus_item watchers.
					list_all_editText.get(i).setText("");
					// The white background and clearFocus come after setText in both branches, so
					// each restored cell ends up white and unfocused after its watchers have run.
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();

				}
				else{
					list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}
			}
		}
	
		//------------------------------------------------Initial settings--------------------------------

		final Button button_1 = (Button) view.findViewById(R.id.button1);
		// The letter keys are button_2 to button_9, whose resting labels, as restored after each
		// press, run ABC, DEF, GHI, JKL, MNO, PQRS, TUV and WXYZ. button_1 has no touch listener
		// of its own; it only shows a letter while key 2 (B, left slide) or key 4 (I, upward
		// slide) is held.
		Button button_2 = (Button) view.findViewById(R.id.button2);
		Button button_3 = (Button) view.findViewById(R.id.button3);
		Button button_4 = (Button) view.findViewById(R.id.button4);
		Button button_5 = (Button) view.findViewById(R.id.button5);
		Button button_6 = (Button) view.findViewById(R.id.button6);
		Button button_7 = (Button) view.findViewById(R.id.button7);
		Button button_8 = (Button) view.findViewById(R.id.button8);
		Button button_9 = (Button) view.findViewById(R.id.button9);

		// These extra slots show a letter only while their key is held: 2_1 shows C, 3_1 F, 4_1 H
		// and 7_1 Q, and each is hidden again on release. button_9_1 shows Z while key 9 is held
		// and DELETE otherwise, and it also serves as the delete key through its own listener.
		final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
		final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
		final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
		final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
		final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

		//--------------------------buttons for keyboard-----------------------------------------//
		button_2.setOnTouchListener(new OnTouchListener() {
			// Key 2 types A with no slide, B with a left slide and C with an upward slide. DOWN
			// shows the three choices, MOVE highlights the one under the finger, and UP resets the
			// keypad and types the chosen letter.
			public boolean onTouch(View v, MotionEvent event) {
				// getAction() is compared without masking, so pointer events from a second finger
				// carry index bits, match no case and fall to default; the same holds for every
				// key listener below.
				switch (event.getAction()) {
				// CANCEL arrives when the gesture is taken away, for example when a parent view
				// intercepts it. The reset below mirrors the UP branch, so the keypad is not left
				// showing A, B and C.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_2.setText("ABC");

					button_1.setText("");
					button_2_1.setText("");
					button_2_1.setVisibility(View.INVISIBLE);

					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// A cancelled gesture on this key only resets labels and backgrounds and logs the
					// direction. Unlike the other letter keys, it types nothing.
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
				// DOWN stores the start point in the shared fields; every later MOVE, UP or CANCEL
				// of this key measures its slide from this point.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					// The pressed key gets the touched border. Buttons 3 to 9 are dimmed, while
					// button_1 and button_2_1 keep their look because they show B and C during the
					// press.
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					button_2.setText("A");
					button_1.setText("B");
					button_2_1.setVisibility(View.VISIBLE);
					button_2_1.setText("C");

					// Dimmed keys get a plain colour through setBackgroundColor; UP and CANCEL
					// give them back the normal border drawable through setBackground.
					button_3.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_4.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_5.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_6.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_7.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_8.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;
				// MOVE only moves the highlight and types nothing. It applies the same
				// left-then-up tests as the release, so the lit slot is the letter a release at
				// that point would type.
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// With a DOWN at x = 150, firstTouchX - 100 is 50, so the finger counts as
					// left once x drops below 50; at exactly 50 it still counts as centre, since
					// the test is strict.
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;
				// UP first restores every key's label, border and visibility and only then types,
				// so the keypad looks idle again whichever letter is chosen.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Resting state: ABC on button_2, empty labels on button_1 and button_2_1, and
					// the slot hidden with INVISIBLE, which still keeps its space in the layout.
					button_2.setText("ABC");

					button_1.setText("");
					button_2_1.setText("");
					button_2_1.setVisibility(View.INVISIBLE);

					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Left is tested before up, so a slide that is far both left and up types B.
					// Example: start (150, 300) and release (30, 150) give 50 > 30, so B is typed
					// even though 200 > 150 would also pass the up test.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// Deleting first makes a key press replace the letter already in the
						// focused cell rather than add a second one. That keeps each cell at one
						// character for the answer check and the saved string.
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						// A left slide types B, the letter shown on button_1 during the press. The
						// repeat count is 1. Shift makes the letter arrive upper case, matching
						// all_answer. Only down events are sent for both keys, with no up event
						// after them.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						// An upward slide types C, the letter shown on button_2_1 during the
						// press.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						// Without a slide past the threshold, this types A, the letter on the key
						// itself. Slides downward or to the right also land here, because only
						// left and up are tested.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				default:
					break;
				}
				// Returning true consumes every event of the gesture, so the Button's own touch
				// and click handling never runs for the letter keys and only this listener decides
				// what is typed.
				return true;
			}
		});

		// Key 3 types D with no slide, E with a left slide (shown on button_2) and F with an
		// upward slide (shown on button_3_1). Because it borrows button_2 as its left slot, both
		// of its resets put ABC back on button_2.
		button_3.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// As on every key except key 2, a CANCEL types the letter chosen by its position,
				// just as UP does.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_3.setText("DEF");
					button_2.setText("ABC");
					button_3_1.setText("");
					button_3_1.setVisibility(View.INVISIBLE);

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Left types E, up types F, and the centre types D. Each is preceded by
					// KEYCODE_DEL so the letter replaces the cell's content.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point as on key 2. button_2 is not dimmed because it
				// shows E during the press; only button_1 and buttons 4 to 9 are.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_3.setText("D");
					button_2.setText("E");
					button_3_1.setVisibility(View.VISIBLE);
					button_3_1.setText("F");

					button_1.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_4.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_5.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_6.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_7.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_8.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;

				// MOVE lights button_2 for E, button_3_1 for F, or key 3 itself for D, and returns
				// the other two to the normal border.
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}

					break;

				// UP resets button_3, button_2 and button_3_1 and undims the rest before typing,
				// as on key 2.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_3.setText("DEF");
					button_2.setText("ABC");
					button_3_1.setText("");
					button_3_1.setVisibility(View.INVISIBLE);

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Example: a start x of 200 and a release x of 90 give 200 - 100 = 100 > 90,
					// so E is typed.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1,
										KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1,
										KeyEvent.META_SHIFT_ON));

					}

					break;
				default:
					break;

				}
				return true;
			}
		});

		button_4.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// CANCEL clears button_1 and button_4_1, hides button_4_1, puts GHI back and then
				// types from the position as UP does.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_4.setText("GHI");
					button_1.setText("");
					button_4_1.setText("");
					button_4_1.setVisibility(View.INVISIBLE);

					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// A left slide sends H, an upward one sends I, and anything else sends G. Left
					// is tested first.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point. button_1 is left undimmed because it shows I;
				// buttons 2, 3 and 5 to 9 are dimmed.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_1 needs no visibility change; only button_4_1 is hidden at rest and
					// shown here.
					button_4.setText("G");
					button_4_1.setText("H");
					button_1.setText("I");
					button_4_1.setVisibility(View.VISIBLE);

					button_2.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_3.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_5.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_6.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_7.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_8.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;

				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}

					break;

				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_4.setText("GHI");
					button_1.setText("");
					button_4_1.setText("");
					button_4_1.setVisibility(View.INVISIBLE);

					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				default:
					break;
				}
				return true;
			}
		});

		// Key 5 has no extra slot. Its left and upper neighbours, button_4 and button_2, are
		// relabelled K and L during the press and get back "GHI" and "ABC" on UP or CANCEL.
		button_5.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// CANCEL and UP both put JKL, GHI and ABC back on the three keys this gesture uses
				// before typing from the position.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_5.setText("JKL");
					button_4.setText("GHI");
					button_2.setText("ABC");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// A left slide sends K, an upward one sends L, and anything else sends J.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point. Buttons 1, 3 and 6 to 9 are dimmed; button_4 and
				// button_2 keep their look and show K and L.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					button_5.setText("J");
					button_4.setText("K");
					button_2.setText("L");

					button_1.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_3.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_6.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_7.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_8.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));

					break;

				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE lights button_4 for K or button_2 for L, otherwise key 5 itself for J.
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}

					break;

				// UP restores the three labels and all borders before typing, so keys 2 and 4 show
				// their own letters again.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_5.setText("JKL");
					button_4.setText("GHI");
					button_2.setText("ABC");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Example: a start x of 120 and a release x of 25 give 20 > 25 false, so the
					// up test decides; with start y 300 and release y 180, 200 > 180 types L.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1,
										KeyEvent.META_SHIFT_ON));
					}

					break;
				default:
					break;
				}
				return true;
			}
		});

		// Key 6: M on this key, N on button_5 for a left slide, O on button_3 for an upward slide.
		button_6.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// CANCEL puts MNO, JKL and DEF back and then types from the position as UP does.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_6.setText("MNO");
					button_5.setText("JKL");
					button_3.setText("DEF");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// A left slide sends N, an upward one sends O, and anything else sends M.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point. Buttons 1, 2, 4, 7, 8 and 9 are dimmed; button_5
				// and button_3 show N and O.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_6.setText("M");
					button_5.setText("N");
					button_3.setText("O");

					button_1.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_2.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_4.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_7.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_8.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE lights button_5 for N or button_3 for O, otherwise key 6 itself for M.
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;

				// UP restores MNO, JKL and DEF and every border before typing.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_6.setText("MNO");
					button_5.setText("JKL");
					button_3.setText("DEF");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Example: start (200, 200) and release (150, 50): 100 > 150 fails, 100 > 50
					// passes, so O is typed.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1,
										KeyEvent.META_SHIFT_ON));
					}

					break;
				default:
					break;
				}
				return true;
			}
		});

		// Key 7 is one of the two four-letter keys: P with no slide, Q on a left slide
		// (button_7_1), R on an upward slide (button_4) and S on a right slide (button_8). A right
		// slide is tested here because four letters need a third direction.
		button_7.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// CANCEL restores PQRS, GHI and TUV, clears and hides button_7_1, and then types
				// from the position as UP does.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_7.setText("PQRS");
					button_7_1.setText("");
					button_4.setText("GHI");
					button_8.setText("TUV");
					button_7_1.setVisibility(View.INVISIBLE);

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Right is tested first, then left, then up. Right and left cannot both pass,
					// so only up competes with them: a slide more than 100 px right and up types
					// S.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point. Buttons 1, 2, 3, 5, 6 and 9 are dimmed;
				// button_7_1, button_4 and button_8 show Q, R and S.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_7.setText("P");
					button_7_1.setText("Q");
					button_4.setText("R");
					button_8.setText("S");
					button_7_1.setVisibility(View.VISIBLE);

					button_1.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_2.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_3.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_5.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_6.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE tests right, left and up in the same order as the release, lighting
					// button_8, button_7_1 or button_4, and otherwise key 7 itself.
					if (firstTouchX + 100 < currentX_moving) {
						Log.d("test", "右(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_7_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_7_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;

				// UP restores all four labels, hides button_7_1 and resets every border before
				// typing.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_7.setText("PQRS");
					button_7_1.setText("");
					button_4.setText("GHI");
					button_8.setText("TUV");
					button_7_1.setVisibility(View.INVISIBLE);

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Example: a start x of 300 and a release x of 180: 400 < 180 fails, 200 > 180
					// passes, so Q is typed.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				default:
					break;
				}
				return true;
			}
		});

		// Key 8: T on this key, U on button_7 for a left slide, V on button_5 for an upward slide.
		button_8.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// CANCEL restores TUV, PQRS and JKL and then types from the position as UP does.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_8.setText("TUV");
					button_7.setText("PQRS");
					button_5.setText("JKL");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// A left slide sends U, an upward one sends V, and anything else sends T.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point. Buttons 1, 2, 3, 4, 6 and 9 are dimmed; button_7
				// shows U and button_5 shows V, so both neighbours change label while key 8 is
				// held.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_8.setText("T");
					button_7.setText("U");
					button_5.setText("V");

					button_1.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_2.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_3.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_4.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_6.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_9.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE lights button_7 for U or button_5 for V, otherwise key 8 itself for T.
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;

				// UP restores TUV, PQRS and JKL and every border before typing.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_8.setText("TUV");
					button_7.setText("PQRS");
					button_5.setText("JKL");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Example: start (180, 300) and release (60, 290): 80 > 60 passes, so U is
					// typed before the up test is reached.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				default:
					break;
				}
				return true;
			}
		});

		// Key 9 has four letters: W on this key, X on button_8 for a left slide, Y on button_6 for
		// an upward slide and Z on button_9_1 for a right slide.
		button_9.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// CANCEL puts DELETE back on button_9_1 and makes it visible, the same resting
				// state UP leaves, and then types from the position.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_9.setText("WXYZ");
					button_8.setText("TUV");
					button_6.setText("MNO");
					button_9_1.setText("DELETE");
					button_9_1.setVisibility(View.VISIBLE);

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Right is tested first, then left, then up, as on key 7. A slide more than
					// 100 px right and up types Z.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// DOWN records the start point. Buttons 1, 2, 3, 4, 5 and 7 are dimmed; button_8,
				// button_6 and button_9_1 show X, Y and Z. The visibility of button_9_1 is not
				// changed here.
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_9.setText("W");
					button_8.setText("X");
					button_6.setText("Y");
					// Relabelling button_9_1 to Z is visual only: the whole gesture stays with
					// button_9, which received the DOWN, so sliding onto button_9_1 does not
					// trigger its delete listener.
					button_9_1.setText("Z");

					button_1.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_2.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_3.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_4.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_5.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					button_7.setBackgroundColor(getResources().getColor(
							R.color.keyboard_button_concealed));
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE tests right, left and up in the same order as the release, lighting
					// button_9_1, button_8 or button_6, and otherwise key 9 itself.
					if (firstTouchX + 100 < currentX_moving) {
						Log.d("test", "右(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_9_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_9.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_9_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - 100 > currentY_moving) {
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_9_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						Log.d("test", "中央(move)");
						button_9.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_9_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;

				// UP restores WXYZ, TUV and MNO and every border before typing.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_9.setText("WXYZ");
					button_8.setText("TUV");
					button_6.setText("MNO");
					// Unlike the other release paths, button_9_1 is relabelled DELETE and left
					// visible rather than hidden. It then serves as the delete key through its own
					// listener below. The CANCEL path above does the same.
					button_9_1.setText("DELETE");

					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Example: a start x of 100 and a release x of 210 give 200 < 210, so Z is
					// typed; a release at exactly 200 fails that strict test and falls through to
					// the left and up tests.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				default:
					break;
				}
				return true;
			}
		});

		// Outside a key 9 press, button_9_1 is the delete key: on release it sends a single DEL
		// key event with no letter after it, which removes the letter before the cursor of the
		// focused cell.
		button_9_1.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// DOWN is only logged. Deleting on UP means a touch that ends in CANCEL deletes
				// nothing, since CANCEL matches neither branch.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}
				// Returning false, unlike the letter keys, leaves each event to the Button's own
				// handling as well, so its normal pressed-state behaviour still runs.
				return false;
			}
		});

		// The fields set above, such as list_all_editText and percentage_textView, stay set for
		// onPause after the view is returned.
		return view;
	}
	
	/**
	 * Loads the back-button sound on every resume and keeps its id for the click handler; the load
	 * is done before super.onResume.
	 */
	@Override
	public void onResume() {
		// The application context is passed to Music_Assets.loadSound rather than the Activity
		// itself.
		soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
		super.onResume();
	}

	/**
	 * Saves progress whenever the fragment pauses, including when the back button replaces it:
	 * first the cells to the private file, then the percentage to SharedPreferences. It reads
	 * list_all_editText, activity and percentage_textView, so it depends on onCreateView having
	 * run.
	 */
	@Override
	public void onPause() {
		// super.onPause runs first; the cells and the percentage line are still readable
		// afterwards, because pausing does not destroy the views.
		super.onPause();
		StringBuffer sb = new StringBuffer();
		// Each cell contributes its full text, or 0 when it is empty. Example: cells 1 to 4
		// holding R, A, nothing and N with the rest empty give RA0N followed by 32 zeros, 36
		// characters in all.
		for (int i = 0; i < list_all_editText.size(); i++) {
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		all_enteredText_now = sb.toString();
		try {
			// MODE_PRIVATE makes openFileOutput replace the file's contents, so only the latest
			// state is kept; the file name matches the one onCreate reads.
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(activity.openFileOutput(
							"lesson_32_entered_answer.dat", Context.MODE_PRIVATE)));
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The percentage line is expected to read either CLEARED or text containing a % sign; in
		// the second case the part before the first % is stored.
		String percentage_text = percentage_textView.getText().toString();
		//--------------------------save current percentage--------------------------------
		
		if(percentage_text.equals("CLEARED")){
			// CLEARED is stored as the string 100, under the key 32 in the
			// ALL_LESSON_COMPLETE_PERCENT preferences file.
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), "100");
			e.commit();
		}else{
			// Example: a percentage line of 45% gives index 2, so substring(0, 2) stores 45; a
			// line of 100% stores 100.
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0, index);
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), percentage_number);
			// commit writes the change synchronously before onPause returns, under the same key as
			// the CLEARED branch uses.
			e.commit();
			
			Log.d("rate", percentage_number);
		}
	}
}

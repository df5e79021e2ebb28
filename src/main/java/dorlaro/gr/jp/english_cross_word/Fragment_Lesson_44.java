/*
 * Runs crossword lesson 44 as an Android fragment whose 37 one-letter cells are filled only
 * through an on-screen flick keyboard, which sends key events to whichever cell has focus.
 * onCreate reads the letters saved on the last visit from a private file. onCreateView builds the
 * grid, groups the cells into ten words with hints, attaches checking and focus-moving listeners
 * defined elsewhere, puts the saved letters back and installs the key handlers. onPause writes
 * every cell back to that file and stores the on-screen progress in shared preferences. All key
 * handlers share one set of touch-position fields, and onPause relies on fields that onCreateView
 * fills.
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
 * Keeps one lesson screen's state across lifecycle callbacks. onCreate fills the saved-letter
 * string, onCreateView fills the view, cell list and activity fields, and onPause reads them back,
 * so a save works only once the first two have run.
 */
public class Fragment_Lesson_44 extends Fragment {

	/**
	 * Root of the inflated lesson layout; every cell and key is looked up in it, and each
	 * Check_Answer watcher receives it as its last constructor argument.
	 */
	private View view;
	/**
	 * Host activity, captured in onCreateView rather than in onCreate; onPause opens the save file
	 * through it, which requires onCreateView to have run first.
	 */
	private Activity activity;
	/**
	 * Lesson number used as the key of the progress entry written in onPause; String.valueOf turns
	 * it into the key "44".
	 */
	private int lesson_num = 44;
	/**
	 * The 37 cells in the order editText1 to editText37. Index i here matches all_answer[i] and
	 * character i of the saved string, and onPause writes the cells in this same order.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * String most recently written to the save file by onPause: one entry per cell, with "0" for
	 * an empty cell.
	 */
	private String all_enteredText_now;
	/**
	 * Saved string read in onCreate, or "" when the file is absent or empty; onCreateView restores
	 * the cells from it only when it is non-empty.
	 */
	private String all_enteredText_before;
	private GridLayout mainGridLayout;
	/**
	 * Progress label shared with the checkers; onPause parses its text, which must read "CLEARED"
	 * or contain a "%" sign.
	 */
	private TextView percentage_textView;
	/**
	 * Sound id from Music_Assets.loadSound, refreshed on every onResume and passed to playSound
	 * when the back button is pressed.
	 */
	private int soundId_back;

	/**
	 * Touch positions shared by all eight letter keys: ACTION_DOWN writes the first pair,
	 * ACTION_UP and ACTION_CANCEL write currentX and currentY, and ACTION_MOVE writes the _moving
	 * pair. Because one set serves every key, a DOWN on any key replaces the origin that the next
	 * UP is measured from. Values are in the coordinates of the touched key, as MotionEvent.getX
	 * and getY report them.
	 */
	private float firstTouchX, firstTouchY, currentX, currentX_moving,
			currentY, currentY_moving;

	public Fragment_Lesson_44() {
		// Required empty public constructor
	}

	/**
	 * Builds the fragment with an empty argument Bundle, so getArguments() in onCreate is non-null
	 * but carries no values.
	 */
	public static Fragment_Lesson_44 newInstance() {
		Fragment_Lesson_44 fragment = new Fragment_Lesson_44();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}

		// Loads the cell string that onPause saved. A missing file, as on the first visit, throws
		// FileNotFoundException, which is caught and printed; the buffer stays empty and the
		// first-visit branch below is taken.
		StringBuffer fileText = new StringBuffer();
		try {
			// openFileInput opens the file by name in the app's private storage, the same name
			// onPause passes to openFileOutput.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getActivity().openFileInput(
							"lesson_44_entered_answer.dat")));
			// readLine strips line terminators and the lines are appended with no separator, so a
			// file written as one line by onPause comes back as exactly the string that was
			// written. ready() ends the loop once no more bytes are available.
			while (reader.ready()) {
				fileText.append(reader.readLine());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A non-empty buffer means an earlier onPause saved the grid; the "2nd" and "1st" log tags
		// mark which case ran. The empty string tells onCreateView to skip the restore and leave
		// the cells as the layout inflates them.
		if (fileText.toString().length() != 0) {
			Log.d("test", "2nd");
			all_enteredText_before = fileText.toString();
		} else {
			Log.d("test", "1st");
			all_enteredText_before = "";

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_lesson_44, container, false);

		// Each EditText is one crossword cell; the number in its name is the number used in
		// all_answer's trailing notes, in the word lists and in the focus chain below.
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
		final EditText editText37 = (EditText) view
				.findViewById(R.id.editText37);

		// TYPE_NULL keeps the system soft keyboard from opening for a focused cell. The cell can
		// still hold focus, and the on-screen keys below put letters into it by dispatching key
		// events through the activity.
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

		// hint_textView is handed to every focus and click listener; the progress label goes into
		// a field because onPause reads it after this method has returned.
		final TextView hint_textView = (TextView) view
				.findViewById(R.id.hint_textView);
		percentage_textView = (TextView) view
				.findViewById(R.id.success_percentage_textView);
		Button back_button = (Button) view.findViewById(R.id.back_button);
		// Back button: plays the back sound and swaps the lesson for the selection list inside the
		// fragment_content container. The swap takes this fragment through onPause, which saves
		// the grid and the progress before it leaves.
		back_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// soundId_back is set by onResume, which has run by the time the user can press
				// the button.
				Music_Assets.playSound(soundId_back);
				Fragment_lesson_selection_list fragment2 = Fragment_lesson_selection_list
						.newInstance();
				FragmentManager manager = getFragmentManager();
				FragmentTransaction ft = manager.beginTransaction();

				// replace removes this fragment from the container; the transaction is not added
				// to the back stack, so the system back key does not reverse it.
				ft.replace(R.id.fragment_content, fragment2);
				ft.commit();
			}

		});

		// Captured here for the checkers, the listeners and onPause; code that runs before
		// onCreateView sees this field as null.
		activity = this.getActivity();

		// The insertion order fixes each cell's index: editTextN sits at index N-1, the position
		// onPause and the restore loop use for its character.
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
		// Expected letter for each cell, indexed like list_all_editText and all upper case. Worked
		// example: cells 1 to 4 (list_1) read O, P, E, N, and cell 2's P is also the first letter
		// of list_2, whose cells 2, 6, 10, 14, 20, 25, 29 read P, R, O, M, I, S, E. A crossing
		// cell has one entry here, so both of its words must agree on that letter.
		String[] all_answer = { "O",//1
				"P",//2
				"E",//3
				"N", //4
				"L",//5
				"R",//6
				"E",//7
				"A",//8
				"I",//9
				"O",//10
				"E",//11
				"B",//12
				"G",//13
				"M",//14
				"E",//15
				"D",//16
				"A",//17
				"L",//18
				"H",//19
				"I",//20
				"L",//21
				"E",//22
				"F",//23
				"T",//24
				"S",//25
				"L",//26
				"A",//27
				"K",//28
				"E",//29
				"Y", //30
				"B",	//31
				"O", //32
				"A", //33
				"R",	//34
				"D", //35
				"W", //36
				"M" //37
				};


		// Runs one check over all cells with the answers and the progress label as soon as the
		// view is built. It runs before the restore loop further down, so the cells still hold the
		// layout's text at this point; restored letters instead reach the Check_Answer watchers,
		// which setText calls.
		Checkanswer_afterLoad check_afterload = new Checkanswer_afterLoad(
				list_all_editText, all_answer, percentage_textView, activity);
		check_afterload.check();

		// One hint string per word group; hint_44_k goes with list_k through data_k.
		String hintmessage1 = getResources().getString(R.string.hint_44_1);
		String hintmessage2 = getResources().getString(R.string.hint_44_2);
		String hintmessage3 = getResources().getString(R.string.hint_44_3);
		String hintmessage4 = getResources().getString(R.string.hint_44_4);
		String hintmessage5 = getResources().getString(R.string.hint_44_5);
		String hintmessage6 = getResources().getString(R.string.hint_44_6);
		String hintmessage7 = getResources().getString(R.string.hint_44_7);
		String hintmessage8 = getResources().getString(R.string.hint_44_8);
		String hintmessage9 = getResources().getString(R.string.hint_44_9);
		String hintmessage10 = getResources().getString(R.string.hint_44_10);
		

		// Word groups: each list holds the cells of one word in reading order, and a cell where
		// two words cross is the same EditText object in both lists. list_1 is cells 1 to 4,
		// O-P-E-N, and shares cell 2 with list_2 and cell 4 with list_3.
		List<EditText> list_1 = new ArrayList<EditText>();
		list_1.add(editText1);
		list_1.add(editText2);
		list_1.add(editText3);
		list_1.add(editText4);

		// Seven cells, P-R-O-M-I-S-E; crosses list_1 at cell 2, list_6 at cell 14 and list_10 at
		// cell 29.
		List<EditText> list_2 = new ArrayList<EditText>();
		list_2.add(editText2);
		list_2.add(editText6);
		list_2.add(editText10);
		list_2.add(editText14);
		list_2.add(editText20);
		list_2.add(editText25);
		list_2.add(editText29);
		
		// Cells 4, 7, 11, 16, N-E-E-D; crosses list_1 at cell 4 and list_6 at cell 16.
		List<EditText> list_3 = new ArrayList<EditText>();
		list_3.add(editText4);
		list_3.add(editText7);
		list_3.add(editText11);
		list_3.add(editText16);
		
		// Cells 5, 9, 13, 19, 24, L-I-G-H-T; meets list_8 at cell 24, the last cell of both words.
		List<EditText> list_4 = new ArrayList<EditText>();
		list_4.add(editText5);
		list_4.add(editText9);
		list_4.add(editText13);
		list_4.add(editText19);
		list_4.add(editText24);
		
		// Cells 8, 12, 18, 22, A-B-L-E; crosses list_6 at cell 18, the L it shares with M-E-D-A-L,
		// and list_8 at cell 22.
		List<EditText> list_5 = new ArrayList<EditText>();
		list_5.add(editText8);
		list_5.add(editText12);
		list_5.add(editText18);
		list_5.add(editText22);
		
		// Cells 14 to 18, M-E-D-A-L; four of its five cells are crossings, with list_2, list_3,
		// list_7 and list_5 in that order, and only cell 15 belongs to this word alone.
		List<EditText> list_6 = new ArrayList<EditText>();
		list_6.add(editText14);
		list_6.add(editText15);
		list_6.add(editText16);
		list_6.add(editText17);
		list_6.add(editText18);
		
		// Cells 17, 21, 26, 32, 36, A-L-L-O-W; crosses list_6 at 17, list_8 at 21 and list_10 at
		// 32.
		List<EditText> list_7 = new ArrayList<EditText>();
		list_7.add(editText17);
		list_7.add(editText21);
		list_7.add(editText26);
		list_7.add(editText32);
		list_7.add(editText36);
		
		// Cells 21 to 24, L-E-F-T; every one of its cells is a crossing, with list_7, list_5,
		// list_9 and list_4 in turn.
		List<EditText> list_8 = new ArrayList<EditText>();
		list_8.add(editText21);
		list_8.add(editText22);
		list_8.add(editText23);
		list_8.add(editText24);
		
		// Cells 23, 27, 34, 37, F-A-R-M; crosses list_8 at 23 and list_10 at 34.
		List<EditText> list_9 = new ArrayList<EditText>();
		list_9.add(editText23);
		list_9.add(editText27);
		list_9.add(editText34);
		list_9.add(editText37);
		
		// Cells 28 to 35, K-E-Y-B-O-A-R-D, the longest group; crosses list_2 at 29, list_7 at 32
		// and list_9 at 34.
		List<EditText> list_10 = new ArrayList<EditText>();
		list_10.add(editText28);
		list_10.add(editText29);
		list_10.add(editText30);
		list_10.add(editText31);
		list_10.add(editText32);
		list_10.add(editText33);
		list_10.add(editText34);
		list_10.add(editText35);
		
		
		
		
		
		
		
		// Each Item_Data pairs one word's cells with its hint through the two setters. One
		// instance per word is shared by the listeners of all its cells; data_6, for example, is
		// referenced by the listeners of cells 14 to 18.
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
		
		
		
		
		
		
		

		// Focus listeners: a cell in one word gets the constructor with one Item_Data, and each of
		// the 13 crossing cells gets the constructor with two plus a click listener built from the
		// same pair. In every pair the first is one of data_2, 3, 4, 5, 7 or 9 and the second one
		// of data_1, 6, 8 or 10.
		editText1
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText1, list_all_editText, hint_textView, activity){});

		// Cell 2 is in list_2 and list_1, so it gets data_2 and data_1 in that order.
		editText2
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_1,  editText2,list_all_editText, hint_textView, activity){});

		// Only crossing cells get a click listener. On an EditText the tap that gives it focus
		// goes to the focus listener, while later taps on the already focused cell reach onClick,
		// so these cells also respond to repeated taps.
		editText2.setOnClickListener(new customClickListener_1(data_2,
				data_1, editText2, hint_textView, activity){});



		editText3
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText3, list_all_editText, hint_textView, activity){});

		// Cell 4 ends list_1 and starts list_3, hence data_3 and data_1.
		editText4
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_1,  editText4,list_all_editText, hint_textView, activity){});

		editText4.setOnClickListener(new customClickListener_1(data_3,
				data_1, editText4, hint_textView, activity){});

		// Cells 5 to 13 below belong to one word each and get the single-group constructor, with
		// the data of the list they appear in.
		editText5
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText5, list_all_editText, hint_textView, activity){});


		editText6
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText6, list_all_editText, hint_textView, activity){});


		editText7
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText7, list_all_editText, hint_textView, activity){});


		editText8
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText8, list_all_editText, hint_textView, activity){});
		
		editText9
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText9, list_all_editText, hint_textView, activity){});

		editText10
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText10, list_all_editText, hint_textView, activity){});
	
		editText11
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText11, list_all_editText, hint_textView, activity){});
		
		editText12
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText12, list_all_editText, hint_textView, activity){});
		
		editText13
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText13, list_all_editText, hint_textView, activity){});
		
		
		// Cell 14 joins list_2 and list_6.
		editText14
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_6,  editText14,list_all_editText, hint_textView, activity){});

editText14.setOnClickListener(new customClickListener_1(data_2,
		data_6, editText14, hint_textView, activity){});
		
		editText15
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText15, list_all_editText, hint_textView, activity){});
		
		editText16
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_6,  editText16,list_all_editText, hint_textView, activity){});

editText16.setOnClickListener(new customClickListener_1(data_3,
		data_6, editText16, hint_textView, activity){});
		
		// Cell 17 is the A shared by list_6 and list_7.
		editText17
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_6,  editText17,list_all_editText, hint_textView, activity){});

editText17.setOnClickListener(new customClickListener_1(data_7,
		data_6, editText17, hint_textView, activity){});
		
		editText18
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_6,  editText18,list_all_editText, hint_textView, activity){});

editText18.setOnClickListener(new customClickListener_1(data_5,
		data_6, editText18, hint_textView, activity){});
		
		editText19
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText19, list_all_editText, hint_textView, activity){});
		
		editText20
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText20, list_all_editText, hint_textView, activity){});

		// Cells 21 to 24 each cross list_8 with another word, so all four get the two-group
		// constructor and a click listener.
		editText21
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_8, 
		editText21,list_all_editText, hint_textView, activity){});

		editText21.setOnClickListener(new customClickListener_1(data_7,
				data_8, editText21, hint_textView, activity){});
		
		editText22
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, data_8, 
		editText22,list_all_editText, hint_textView, activity){});

		editText22.setOnClickListener(new customClickListener_1(data_5,
				data_8, editText22, hint_textView, activity){});
		
		editText23
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_8, 
		editText23,list_all_editText, hint_textView, activity){});

		editText23.setOnClickListener(new customClickListener_1(data_9,
				data_8, editText23, hint_textView, activity){});
		
		// Cell 24 ends both list_4 and list_8.
		editText24
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_8, 
		editText24,list_all_editText, hint_textView, activity){});

		editText24.setOnClickListener(new customClickListener_1(data_4,
				data_8, editText24, hint_textView, activity){});
		
		editText25
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText25, list_all_editText, hint_textView, activity){});
		
		editText26
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText26, list_all_editText, hint_textView, activity){});
		
		editText27
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText27, list_all_editText, hint_textView, activity){});
		
		editText28
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText28, list_all_editText, hint_textView, activity){});
		
		// Cell 29 is list_2's last letter and list_10's second.
		editText29
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, data_10,  editText29,list_all_editText, hint_textView, activity){});

editText29.setOnClickListener(new customClickListener_1(data_2,
		data_10, editText29, hint_textView, activity){});
		
		editText30
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText30, list_all_editText, hint_textView, activity){});
		
		editText31
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText31, list_all_editText, hint_textView, activity){});
		
		editText32
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, data_10,  editText32,list_all_editText, hint_textView, activity){});

editText32.setOnClickListener(new customClickListener_1(data_7,
		data_10, editText32, hint_textView, activity){});
		
		editText33
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText33, list_all_editText, hint_textView, activity){});
		
		// Cell 34 is shared by list_9 and list_10.
		editText34
		.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_10,  editText34,list_all_editText, hint_textView, activity){});

editText34.setOnClickListener(new customClickListener_1(data_9,
		data_10, editText34, hint_textView, activity){});
		
		editText35
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText35, list_all_editText, hint_textView, activity){});
		
		editText36
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_7, editText36, list_all_editText, hint_textView, activity){});
		
		// Cell 37 ends list_9 and belongs to no other word.
		editText37
				.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText37, list_all_editText, hint_textView, activity){});
		
		// One Check_Answer watcher per cell, each given the whole cell list and answer array, so a
		// change in any single cell hands the entire grid to a checker along with the progress
		// label. The 37 instances are built identically; only the cell they are attached to
		// differs.
		editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});
		
		editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer,percentage_textView,  activity,
				view) {

		});

		// Next_focus_item watchers: each names the cell it is attached to and the next cell of a
		// word containing it, such as cell 1 to cell 2 in list_1. They are added after the
		// Check_Answer watchers, and a TextView calls its watchers in the order they were added,
		// so for each change the checker runs first.
		editText1.addTextChangedListener(new Next_focus_item(editText1,
				editText2, activity) {
		});

		// Where both crossing words continue, two candidates are given: cell 6 comes next in
		// list_2 and cell 3 next in list_1.
		editText2.addTextChangedListener(new Next_focus_item(editText2,
				editText6, editText3, activity) {
		});
		
		editText3.addTextChangedListener(new Next_focus_item(editText3,
				editText4, activity) {
		});
		
		// Cell 4 is the last letter of list_1, so only list_3's next cell, 7, is given.
		editText4.addTextChangedListener(new Next_focus_item(editText4,
				editText7, activity) {
		});

		editText5.addTextChangedListener(new Next_focus_item(editText5,
				editText9, activity) {
		});

		editText6.addTextChangedListener(new Next_focus_item(editText6,
				editText10, activity) {
		});

		editText8.addTextChangedListener(new Next_focus_item(editText8,
				editText12, activity) {
		});

		editText11.addTextChangedListener(new Next_focus_item(editText11,
				editText16, activity) {
		});

		editText12.addTextChangedListener(new Next_focus_item(editText12,
				editText18, activity) {
		});

		editText13.addTextChangedListener(new Next_focus_item(editText13,
				editText19, activity) {
		});

		// Cell 14: cell 20 continues list_2 and cell 15 continues list_6.
		editText14.addTextChangedListener(new Next_focus_item(editText14,
				editText20, editText15, activity) {
		});

		// Registration order between cells does not matter, since each watcher is attached to its
		// own cell.
		editText7.addTextChangedListener(new Next_focus_item(editText7,
				editText11, activity) {
		});

		editText10.addTextChangedListener(new Next_focus_item(editText10,
				editText14, activity) {
		});

		editText15.addTextChangedListener(new Next_focus_item(editText15,
				editText16, activity) {
		});

		editText20.addTextChangedListener(new Next_focus_item(editText20,
				editText25, activity) {
		});

		editText9.addTextChangedListener(new Next_focus_item(editText9,
				editText13, activity) {
		});

		editText16.addTextChangedListener(new Next_focus_item(editText16,
				editText17, activity) {
		});

		// Cell 17: cell 21 continues list_7 and cell 18 continues list_6.
		editText17.addTextChangedListener(new Next_focus_item(editText17,
				editText21, editText18, activity) {
		});

		editText18.addTextChangedListener(new Next_focus_item(editText18,
				editText22, activity) {
		});

		// No watcher of this kind is added for cells 24, 35, 36 and 37: 24 ends both list_4 and
		// list_8, and 35, 36 and 37 end list_10, list_7 and list_9, so no word continues from
		// them.
		editText19.addTextChangedListener(new Next_focus_item(editText19,
				editText24, activity) {
		});

		// Cell 21: the list_8 successor, 22, is given first and the list_7 successor, 26, second,
		// whereas at cells 2, 14 and 17 the successor in list_2 or list_7 comes first.
		editText21.addTextChangedListener(new Next_focus_item(editText21,
				editText22, editText26, activity) {
		});

		editText22.addTextChangedListener(new Next_focus_item(editText22,
				editText23, activity) {
		});

		// Cell 23: cell 27 continues list_9 and cell 24 continues list_8.
		editText23.addTextChangedListener(new Next_focus_item(editText23,
				editText27, editText24, activity) {
		});

		editText25.addTextChangedListener(new Next_focus_item(editText25,
				editText29, activity) {
		});
		
		editText26.addTextChangedListener(new Next_focus_item(editText26,
				editText32, activity) {
		});
		
		editText27.addTextChangedListener(new Next_focus_item(editText27,
				editText34, activity) {
		});
		
		editText28.addTextChangedListener(new Next_focus_item(editText28,
				editText29, activity) {
		});
		
		editText29.addTextChangedListener(new Next_focus_item(editText29,
				editText30, activity) {
		});
		
		editText30.addTextChangedListener(new Next_focus_item(editText30,
				editText31, activity) {
		});
		
		editText31.addTextChangedListener(new Next_focus_item(editText31,
				editText32, activity) {
		});
		
		// Cell 32: cell 36 continues list_7 and cell 33 continues list_10.
		editText32.addTextChangedListener(new Next_focus_item(editText32,
				editText36, editText33, activity) {
		});

		editText33.addTextChangedListener(new Next_focus_item(editText33,
				editText34, activity) {
		});
		
		// Cell 34: cell 37 continues list_9 and cell 35 continues list_10; this is the last
		// watcher of this kind.
		editText34.addTextChangedListener(new Next_focus_item(editText34,
				editText37, editText35, activity) {
		});

		// 前回入力した文字を復元する（"0" は空欄）
		if (all_enteredText_before.length() != 0) {
			// Walks the 37 cells and reads character i for cell i, so the saved string must be at
			// least 37 characters long; a shorter one makes charAt throw
			// StringIndexOutOfBoundsException. Worked example: a string starting "OP00" puts O in
			// cell 1 and P in cell 2 and leaves cells 3 and 4 empty.
			for (int i = 0; i < list_all_editText.size(); i++) {
				// "0" marks an empty cell, matching what onPause writes; every answer is a letter,
				// so the marker cannot be taken for a real entry.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals(
						"0")) {
					// setText fires the cell's watchers, Check_Answer and, where one was added,
					// Next_focus_item, so each restored cell runs them once, just as typing would.
					list_all_editText.get(i).setText("");
					// Every cell ends white and without focus; clearFocus comes after setText so
					// that it also drops any focus the watchers moved during the restore.
					list_all_editText.get(i).setBackgroundColor(
							Color.WHITE);
					list_all_editText.get(i).clearFocus();

				} else {
					// Any other character is put back as the cell's single letter.
					list_all_editText.get(i).setText(
							String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(
							Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}
			}

		}

		// キーボード
		final Button button_1 = (Button) view.findViewById(R.id.button1);
		// Flick keyboard: button_2 to button_9 are the letter groups ABC to WXYZ. Of button_1 and
		// the button_N_1 views, only button_9_1 gets a listener in this method; the rest only
		// display the letters a flick would pick, and button_9_1 also serves as the delete key.
		final Button button_2 = (Button) view.findViewById(R.id.button2);
		final Button button_3 = (Button) view.findViewById(R.id.button3);
		final Button button_4 = (Button) view.findViewById(R.id.button4);
		final Button button_5 = (Button) view.findViewById(R.id.button5);
		final Button button_6 = (Button) view.findViewById(R.id.button6);
		final Button button_7 = (Button) view.findViewById(R.id.button7);
		final Button button_8 = (Button) view.findViewById(R.id.button8);
		final Button button_9 = (Button) view.findViewById(R.id.button9);
		final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
		final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
		final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
		final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
		final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

		// ABC key. A tap sends A, a flick left sends B, shown on button_1, and a flick up sends C,
		// shown on button_2_1. A flick counts only past a 100-pixel threshold from the touch-down
		// point.
		button_2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getAction is compared without masking; a second finger's down and up arrive with
				// a pointer index packed into the value, match none of these cases and change
				// nothing.
				switch (event.getAction()) {
				// Touch-down records the origin, shows the three letters on their slots and
				// flattens the other keys to the concealed colour so that only the active slots
				// stand out.
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

					// Only the touched key gets the touched border; the other keys get a plain
					// colour through setBackgroundColor, which replaces their border drawable
					// until UP or CANCEL puts keyboard_border_normal back.
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_1 is left out of the concealed set because it shows B for this
					// gesture; its label is cleared again on UP.
					button_2.setText("A");
					button_1.setText("B");
					button_2_1.setVisibility(View.VISIBLE);
					button_2_1.setText("C");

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
				// On release the layout is reset first, then the letter is chosen from the DOWN
				// and UP positions alone, left tested before up. Worked example: down at (150,
				// 200), up at (40, 60): 150 - 100 = 50 > 40, so B, although the finger also moved
				// up. Down at (150, 200), up at (120, 90): 50 > 120 fails, 100 > 90 holds, so C.
				// Any release within 100 pixels leftward and upward, including any move right or
				// down, sends A.
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_2_1 is emptied and hidden again, so it only appears while this key is
					// held.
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
					// フリックを行ったかの判定（入力済みの文字を消してから新しい文字を送る）
					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// DEL removes the character before the cursor, which in a one-letter cell
						// is the existing letter, so the letter sent next replaces it instead of
						// following it; on an empty cell it removes nothing. Every letter key
						// sends this same pair, which keeps each cell to one character for the
						// save format in onPause.
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						// With shift, the cell receives an upper-case letter.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						// C is sent with shift as above.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
					} else {
						// The tap case: the finger did not pass the threshold in either tested
						// direction.
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				// Cancel, delivered for example when a parent view takes over the gesture,
				// restores the layout exactly as UP does but, unlike the other letter keys, sends
				// no key; it only logs the direction that would have been chosen.
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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
					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
					} else {
						Log.d("test", "中央");
					}
					break;
				// While the finger moves, the slot a release at this point would pick gets the
				// touched border and the other two go back to normal, using the same tests in the
				// same order as UP. The _moving fields are used so that currentX and currentY keep
				// the last release position.
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						// 左向きのフリック
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if (firstTouchY - 100 > currentY_moving) {
						// 上向きのフリック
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
				}
				// Returning true consumes every event, so the Button's own touch handling, such as
				// its pressed state and click, does not run for this key.
				return true;
			}

		});

		// DEF key. A tap sends D. Left sends E, which is shown on button_2. Up sends F, which is
		// shown on button_3_1.
		button_3.setOnTouchListener(new OnTouchListener() {

			// Same DOWN, UP, MOVE and CANCEL structure as the ABC handler, with the same 100-pixel
			// tests and left checked before up.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					button_3.setText("D");
					button_2.setText("E");
					button_3_1.setVisibility(View.VISIBLE);
					button_3_1.setText("F");

					// button_1 is concealed here, as this key does not use it; only button_2 keeps
					// its drawable among the other letter keys.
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
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_2's label was borrowed for E, so it is set back to "ABC"; restoring
					// only this key's own label would leave E showing.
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

					// フリックを行ったかの判定
					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// A release 120 pixels left and 120 pixels up, for instance down at (150,
						// 150) and up at (30, 30), passes the left test first (50 > 30) and sends
						// E.
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				// MOVE highlights button_2 for left, button_3_1 for up and this key itself
				// otherwise.
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						// 左向きのフリック
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if (firstTouchY - 100 > currentY_moving) {
						// 上向きのフリック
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

				// Unlike the ABC key, cancel here both restores the layout and sends a letter,
				// chosen from the cancel event's position with the same tests as UP.
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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
					// フリックを行ったかの判定
					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
					}
					break;
				}
				return true;
			}

		});

		// GHI key. A tap sends G. Left sends H, which is shown on button_4_1. Up sends I, which is
		// shown on button_1.
		button_4.setOnTouchListener(new OnTouchListener() {
			// GHI key: button_4_1 is made visible to show H, and button_1, which shows I, is left
			// out of the concealed set on DOWN.
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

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
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// UP clears both display slots and hides button_4_1 again before choosing the
					// letter.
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
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						// 左向きのフリック
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if (firstTouchY - 100 > currentY_moving) {
						// 上向きのフリック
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
					
				// As with the DEF key, cancel sends the letter chosen from the cancel position.
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
					}
					break;
					
				}
				return true;
			}
		});

		// JKL key. A tap sends J. Left sends K, using button_4's label. Up sends L, using
		// button_2's label. No extra slot is made visible.
		button_5.setOnTouchListener(new OnTouchListener() {

			// Follows the ABC handler's structure, including the 100-pixel tests with left before
			// up.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					button_5.setText("J");
					button_4.setText("K");
					button_2.setText("L");

					// Since K and L sit on button_4 and button_2, those two keep their drawables
					// on DOWN while every other key is concealed.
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

				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Both borrowed labels are put back, "GHI" and "ABC"; CANCEL does the same.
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

					// Worked example: down at (120, 120), up at (10, 130): 20 > 10 holds, so K is
					// sent after the DEL.
					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						// 左向きのフリック
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if (firstTouchY - 100 > currentY_moving) {
						// 上向きのフリック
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
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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

					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
					}
					break;

				}
				return true;
			}
		});

		// MNO key. A tap sends M. Left sends N, shown on button_5. Up sends O, shown on button_3.
		button_6.setOnTouchListener(new OnTouchListener() {

			// Conceals keys 1, 2, 4, 7, 8 and 9 on DOWN; button_5 and button_3 stay visible
			// because they carry the flick letters.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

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
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Both borrowed labels go back to "JKL" and "DEF" on UP, and the same happens
					// on CANCEL.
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

					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						// 左向きのフリック
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if (firstTouchY - 100 > currentY_moving) {
						// 上向きのフリック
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
					
				// Cancel again sends a letter, using the cancel position.
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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

					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
					}
					
					break;
				}

				return true;
			}
		});

		// PQRS has four letters, so this key adds a right flick. A tap sends P. Left sends Q,
		// shown on button_7_1. Up sends R, shown on button_4. Right sends S, shown on button_8.
		button_7.setOnTouchListener(new OnTouchListener() {

			// Four letters need a third flick direction, so this handler tests right, then left,
			// then up; button_7_1 is the only extra slot made visible.
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					button_7.setText("P");
					button_7_1.setText("Q");
					button_4.setText("R");
					button_8.setText("S");
					button_7_1.setVisibility(View.VISIBLE);

					// Keys 1, 2, 3, 5, 6 and 9 are concealed; button_4 and button_8 keep their
					// drawables because they show R and S.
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
				// Right is tested first. Worked example: down at x = 60, up at x = 200: 60 + 100 =
				// 160 < 200, so S. Down at (200, 200), up at (50, 40): not right; 100 > 50 holds,
				// so Q, although the finger also moved 160 pixels up.
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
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
					// Restores the borrowed and extra slots: button_4 back to "GHI", button_8 back
					// to "TUV", and button_7_1 hidden.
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

					// フリックを行ったかの判定
					if (firstTouchX + 100 < currentX) {
						// 右向きのフリック
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
					}
					break;

				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE uses the same four-way order; each branch marks one of button_8,
					// button_7_1, button_4 or this key and clears the other three.
					if (firstTouchX + 100 < currentX_moving) {
						// 右向きのフリック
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
						// 左向きのフリック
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
						// 上向きのフリック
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
					
				// Cancel restores the layout and sends the letter for the cancel position, as UP
				// does.
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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

					// フリックを行ったかの判定
					if (firstTouchX + 100 < currentX) {
						// 右向きのフリック
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
					}
					
					break;
				}

				return true;
			}
		});

		// TUV key. A tap sends T. Left sends U, shown on button_7. Up sends V, shown on button_5.
		button_8.setOnTouchListener(new OnTouchListener() {

			// TUV key: the concealed set on DOWN is keys 1, 2, 3, 4, 6 and 9, leaving button_7 and
			// button_5 for U and V.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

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
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_7 and button_5 are given back "PQRS" and "JKL".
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

					// Worked example: down at (100, 180), up at (90, 60): 0 > 90 fails, 80 > 60
					// holds, so V is sent.
					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					if (firstTouchX - 100 > currentX_moving) {
						// 左向きのフリック
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if (firstTouchY - 100 > currentY_moving) {
						// 上向きのフリック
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
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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

					if (firstTouchX - 100 > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				}

				return true;
			}

		});

		// WXYZ key. A tap sends W. Left sends X, shown on button_8. Up sends Y, shown on button_6.
		// Right sends Z, shown on button_9_1.
		button_9.setOnTouchListener(new OnTouchListener() {

			// Tests right, left, up, then tap, in the same order as the PQRS handler.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// タッチした位置を保持
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String x = String.valueOf(firstTouchX);
					String y = String.valueOf(firstTouchY);
					String str = String.format("first_x=%s first_y=%s  ", x, y);
					Log.d("first", str);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_9_1 normally reads "DELETE"; for this gesture it shows Z, and its
					// visibility is not changed on DOWN.
					button_9.setText("W");
					button_8.setText("X");
					button_6.setText("Y");
					button_9_1.setText("Z");

					// The concealed set is keys 1, 2, 3, 4, 5 and 7; button_8, button_6 and
					// button_9_1 carry X, Y and Z.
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
				case MotionEvent.ACTION_UP:
					// 指を離した位置を保持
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
					// button_9_1 gets its "DELETE" label back. Lifting the finger over it does not
					// trigger its own delete listener, because the whole gesture stays with
					// button_9, which received the DOWN.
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

					// フリックを行ったかの判定
					if (firstTouchX + 100 < currentX) {
						// 右向きのフリック
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				case MotionEvent.ACTION_MOVE:
					// 移動中の位置を保持
					currentX_moving = event.getX();
					currentY_moving = event.getY();

					// MOVE highlights button_9_1 for right, button_8 for left, button_6 for up and
					// this key otherwise.
					if (firstTouchX + 100 < currentX_moving) {
						// 右向きのフリック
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
						// 左向きのフリック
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
						// 上向きのフリック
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
					
				// Cancel restores the labels, also makes button_9_1 visible, and sends the letter
				// for the cancel position.
				case MotionEvent.ACTION_CANCEL:
					// 指を離した位置を保持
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

					
					// フリックを行ったかの判定
					if (firstTouchX + 100 < currentX) {
						// 右向きのフリック
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						// 左向きのフリック
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// 上向きのフリック
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
					}

					break;
				}

				return true;
			}
		});

		// Delete key: sends a single DEL on release and nothing on touch-down, removing the
		// focused cell's letter without typing a new one.
		button_9_1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// 画面に触れた時の処理
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// 指を離した時の処理
					Log.v("OnTouch", "Touch Up");
					getActivity().dispatchKeyEvent(
							new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_DEL));
				}

				// Returning false, unlike the letter keys, lets the Button's own touch handling
				// run too, so it keeps its normal pressed and click behaviour.
				return false;
			}
		});

		// The returned view becomes the fragment's content, with the restored cells and all
		// listeners already attached.
		return view;
	}

	/**
	 * Reloads the back sound on every resume, so soundId_back holds the id from the latest load
	 * when the back button is pressed.
	 */
	@Override
	public void onResume() {
		soundId_back = Music_Assets.loadSound(
				this.getActivity().getApplicationContext(), R.raw.back);
		super.onResume();

	}

	/**
	 * Saves on every pause, including when the back button replaces this fragment: first the cells
	 * to the file, then the progress to shared preferences.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// 入力した文字を保存する（空欄は "0"）

		StringBuffer sb = new StringBuffer();
		// Builds one entry per cell in list order: "0" for an empty cell, otherwise the cell's
		// text. Worked example: O in cell 1, P in cell 2 and the rest empty give "OP" followed by
		// 35 zeros, 37 characters, which the restore loop reads back position by position. The
		// DEL-then-letter keys keep each cell to one character.
		for (int i = 0; i < list_all_editText.size(); i++) {
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		// Kept in the field as the exact string handed to the writer below.
		all_enteredText_now = sb.toString();

		// openFileOutput with MODE_PRIVATE replaces any earlier contents of the file that onCreate
		// reads. It goes through the activity field, so it needs onCreateView to have run.
		try {
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(activity.openFileOutput(
							"lesson_44_entered_answer.dat",
							Activity.MODE_PRIVATE)));
			// No newline is written, so onCreate's line concatenation returns exactly this string.
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// レッスンの達成率を保存
		String percentage_text = percentage_textView.getText().toString();
		// A label reading "CLEARED" is stored as "100"; any other text is taken as a number
		// followed by "%".
		if (percentage_text.equals("CLEARED")) {
			// CLEARED時の処理
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			// Progress for every lesson lives in one preferences file, one string entry per lesson
			// number.
			SharedPreferences sp = getActivity().getSharedPreferences(
					pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), "100");
			// commit writes to storage before returning.
			e.commit();

		} else {
			// Takes everything before the first "%". Worked example: "62%" gives index 2 and the
			// value "62". Text without "%" makes indexOf return -1, and substring(0, -1) throws
			// StringIndexOutOfBoundsException.
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0, index);

			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(
					pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// Stored under key "44" as a string, the same type the CLEARED branch writes.
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			Log.d("rate", percentage_number);
		}
	}


}

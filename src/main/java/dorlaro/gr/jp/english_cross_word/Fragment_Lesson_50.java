/*
 * Runs crossword lesson 50: forty one-letter cells, a flick keyboard made of buttons, and saving
 * of the player's progress. onCreate reads the saved cell string from a private file. onCreateView
 * wires the cells to focus, answer-check and focus-advance listeners, then writes the saved
 * letters back. onPause encodes the cells again and stores the displayed completion rate under the
 * key "50". Each letter key turns a press, an optional slide and a release into a delete key event
 * plus a shifted letter key event, both dispatched through the activity. The touch-start
 * coordinates are fields shared by all eight letter keys.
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
 * Subclasses the platform android.app.Fragment and navigates with getFragmentManager(), so it must
 * live in a framework fragment manager. The lifecycle order carries the data: onCreate fills
 * all_enteredText_before, onCreateView consumes it and fills list_all_editText and
 * percentage_textView, onResume loads the back sound, and onPause reads the cells and the
 * percentage view back out.
 */
public class Fragment_Lesson_50 extends Fragment {

	/**
	 * Root view inflated in onCreateView. It is handed to every Check_Answer watcher along with
	 * the cell list, so those watchers receive the whole board layout rather than a single cell.
	 */
	private View view;
	private Activity activity;
	/**
	 * Saved progress read in onCreate: one character per cell in list_all_editText order, with "0"
	 * marking an empty cell, or "" when nothing was read. onCreateView calls length() and charAt()
	 * on it, so onCreate must have run first and left it non-null.
	 */
	private String all_enteredText_before;
	/**
	 * Encoded board built in onPause with the same scheme as all_enteredText_before and written to
	 * the progress file. For example, cells holding C, U, nothing and T at the start give a string
	 * beginning "CU0T".
	 */
	private String all_enteredText_now;
	private GridLayout mainGridLayout;
	/**
	 * Touch coordinates shared by the eight letter-key listeners. firstTouchX/Y are set on
	 * ACTION_DOWN. They are compared with currentX_moving/currentY_moving during ACTION_MOVE and
	 * with currentX/currentY on ACTION_UP or ACTION_CANCEL. Because every key writes the same
	 * fields, each decision uses whichever key saw the most recent DOWN.
	 */
	private float firstTouchX, firstTouchY, currentX, currentY,
			currentX_moving, currentY_moving;
	/**
	 * All 40 cells, with index i holding editText(i+1). This index order is the contract shared by
	 * all_answer, the saved string in both directions, and the answer checkers built in
	 * onCreateView. Reordering the adds would scramble saved progress and answer matching
	 * together.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Completion text that onPause parses. It has to read exactly "CLEARED" or contain a "%" after
	 * the number. This class only reads it; it is passed to Checkanswer_afterLoad and to every
	 * Check_Answer.
	 */
	private TextView percentage_textView;
	/**
	 * Id returned by Music_Assets.loadSound in onResume and passed to Music_Assets.playSound by
	 * the back button. It holds the int default 0 until onResume has run.
	 */
	private int soundId_back;

	/**
	 * Turned into the string "50" and used as this lesson's key in the ALL_LESSON_COMPLETE_PERCENT
	 * preferences, alongside the keys written by other lessons.
	 */
	private int lesson_num = 50;

	/**
	 * Fragments are recreated by the framework through a public no-argument constructor. Any state
	 * therefore has to come from arguments, the progress file or preferences, not from constructor
	 * parameters.
	 */
	public Fragment_Lesson_50() {
	}

	/**
	 * Attaches an empty Bundle. getArguments() in onCreate is therefore non-null when this factory
	 * is used, but it carries no keys.
	 */
	public static Fragment_Lesson_50 newInstance() {
		Fragment_Lesson_50 fragment = new Fragment_Lesson_50();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs before onCreateView, so the saved string is ready when the cells are built. On a first
	 * visit the file does not exist. openFileInput then throws FileNotFoundException, which is
	 * caught and printed, leaving the buffer empty and the field set to "".
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The block is empty, so no argument value changes this lesson's setup.
		if (getArguments() != null) {
		}

		// 保存済みの解答をファイルから読み込む
		StringBuffer sb = new StringBuffer();
		BufferedReader in = null;

		// openFileInput opens the app-private file under the same name that onPause writes with
		// MODE_PRIVATE. The two must stay identical for progress to round-trip.
		try {
			in = new BufferedReader(new InputStreamReader(getActivity()
					.openFileInput("lesson_50_entered_answer.dat")));

			// Lines are appended with no separator. The single-line string onPause writes
			// therefore comes back exactly as written, one character per cell.
			while (in.ready()) {
				sb.append(in.readLine());
			}
			in.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Log tag "test" records "2nd" when saved progress exists and "1st" when it does not.
		// Either way the field ends non-null, and onCreateView's restore step is skipped for "".
		if (sb.toString().length() != 0) {
			Log.d("test", "2nd");
			all_enteredText_before = sb.toString();
		} else {
			Log.d("test", "1st");
			all_enteredText_before = "";
		}

	}

	/**
	 * Builds the board in a set order. It finds the 40 cells and sets TYPE_NULL on them, wires the
	 * back button, and fixes the answers. It then runs the after-load checker and attaches focus,
	 * click, answer and focus-advance listeners. Next it writes the saved letters back, and last
	 * it attaches the keyboard listeners. The restore comes after the watchers, so every restored
	 * setText passes through them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself. Attaching here as well would add it twice.
		view = inflater.inflate(R.layout.fragment_lesson_50, container, false);

		// EditTextの定義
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
		final EditText editText38 = (EditText) view
				.findViewById(R.id.editText38);
		final EditText editText39 = (EditText) view
				.findViewById(R.id.editText39);
		final EditText editText40 = (EditText) view
				.findViewById(R.id.editText40);

		// ソフトキーボードを抑止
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

		// テキストビュー作成
		final TextView hint_textView = (TextView) view
				.findViewById(R.id.hint_textView);
		// Kept in a field, unlike hint_textView, because onPause reads its text after the
		// view-building method has returned.
		percentage_textView = (TextView) view
				.findViewById(R.id.success_percentage_textView);

		// 戻るボタンを作成
		Button back_button = (Button) view.findViewById(R.id.back_button);
		// Plays the back sound, then replaces whatever occupies R.id.fragment_content with a fresh
		// lesson-selection fragment. Progress is not written here. Replacing the fragment pauses
		// it, and onPause stores the cells and the rate.
		back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// 効果音再生
				Music_Assets.playSound(soundId_back);

				// A new instance is built on every click. The transaction is committed without
				// addToBackStack, so the system back key does not return to this lesson through
				// the fragment stack.
				Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list
						.newInstance();
				FragmentManager manager = getFragmentManager();
				FragmentTransaction ft = manager.beginTransaction();
				ft.replace(R.id.fragment_content, fragment);
				ft.commit();
			}
		});

		// Captured once here and reused by the listeners below and by onPause's file write. The
		// key handlers call getActivity() afresh instead.
		activity = getActivity();
		// Filled strictly from editText1 to editText40, which fixes index i as cell i+1 for every
		// later loop over this list.
		list_all_editText = new ArrayList<>();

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

		// 正解を作成
		final String[] all_answer = new String[40];

		// 正解をセットする
		all_answer[0] = "C";
		all_answer[1] = "U";
		all_answer[2] = "S";
		all_answer[3] = "T";
		all_answer[4] = "O";
		all_answer[5] = "M";
		all_answer[6] = "S";
		all_answer[7] = "U";
		all_answer[8] = "H";
		all_answer[9] = "U";
		all_answer[10] = "O";
		all_answer[11] = "T";
		all_answer[12] = "E";
		all_answer[13] = "S";
		all_answer[14] = "I";
		all_answer[15] = "N";
		all_answer[16] = "G";
		all_answer[17] = "F";
		all_answer[18] = "L";
		all_answer[19] = "A";
		all_answer[20] = "T";
		all_answer[21] = "O";
		all_answer[22] = "F";
		all_answer[23] = "I";
		all_answer[24] = "L";
		all_answer[25] = "L";
		all_answer[26] = "L";
		all_answer[27] = "G";
		all_answer[28] = "I";
		all_answer[29] = "A";
		all_answer[30] = "D";
		all_answer[31] = "D";
		all_answer[32] = "H";
		all_answer[33] = "A";
		all_answer[34] = "V";
		all_answer[35] = "E";
		all_answer[36] = "R";
		all_answer[37] = "T";
		all_answer[38] = "E";
		all_answer[39] = "Y";

		// all_answer is indexed like list_all_editText, so all_answer[i] is the letter for
		// editText(i+1); for example all_answer[0] "C" belongs to editText1. The letters are
		// uppercase, matching the shifted key events the keyboard sends. Checkanswer_afterLoad
		// runs here with the same list, answers and percentage view. That is before the saved
		// letters are written back further down.
		Checkanswer_afterLoad cal = new Checkanswer_afterLoad(
				list_all_editText, all_answer, percentage_textView, activity);
		cal.check();

		// Fourteen hint strings, one per word. hint_50_n is attached to list_n through data_n
		// below.
		String hintmessage1 = getResources().getString(R.string.hint_50_1);
		String hintmessage2 = getResources().getString(R.string.hint_50_2);
		String hintmessage3 = getResources().getString(R.string.hint_50_3);
		String hintmessage4 = getResources().getString(R.string.hint_50_4);
		String hintmessage5 = getResources().getString(R.string.hint_50_5);
		String hintmessage6 = getResources().getString(R.string.hint_50_6);
		String hintmessage7 = getResources().getString(R.string.hint_50_7);
		String hintmessage8 = getResources().getString(R.string.hint_50_8);
		String hintmessage9 = getResources().getString(R.string.hint_50_9);
		String hintmessage10 = getResources().getString(R.string.hint_50_10);
		String hintmessage11 = getResources().getString(R.string.hint_50_11);
		String hintmessage12 = getResources().getString(R.string.hint_50_12);
		String hintmessage13 = getResources().getString(R.string.hint_50_13);
		String hintmessage14 = getResources().getString(R.string.hint_50_14);

		// (1)
		List<EditText> list_1 = new ArrayList<EditText>();
		// Each list is one word's cells in reading order, and a cell belongs to one or two lists.
		// list_1 is cells 1, 8 and 12, which are all_answer[0], [7] and [11], giving C, U, T. Cell
		// 1 also starts list_2.
		list_1.add(editText1);
		list_1.add(editText8);
		list_1.add(editText12);

		// (2)
		List<EditText> list_2 = new ArrayList<EditText>();
		// list_2 runs through consecutive cells 1 to 7, which are all_answer[0..6]. Its cells 1,
		// 3, 5 and 7 also start list_1, list_3, list_4 and list_5. A letter typed there counts
		// toward two words at once.
		list_2.add(editText1);
		list_2.add(editText2);
		list_2.add(editText3);
		list_2.add(editText4);
		list_2.add(editText5);
		list_2.add(editText6);
		list_2.add(editText7);

		// (3)
		List<EditText> list_3 = new ArrayList<EditText>();
		list_3.add(editText3);
		list_3.add(editText9);
		list_3.add(editText13);
		list_3.add(editText19);
		list_3.add(editText25);

		// (4)
		List<EditText> list_4 = new ArrayList<EditText>();
		list_4.add(editText5);
		list_4.add(editText10);
		list_4.add(editText14);
		list_4.add(editText21);

		// (5)
		List<EditText> list_5 = new ArrayList<EditText>();
		list_5.add(editText7);
		list_5.add(editText11);
		list_5.add(editText16);

		// (6)
		List<EditText> list_6 = new ArrayList<EditText>();
		list_6.add(editText14);
		list_6.add(editText15);
		list_6.add(editText16);
		list_6.add(editText17);

		// (7)
		List<EditText> list_7 = new ArrayList<EditText>();
		list_7.add(editText17);
		list_7.add(editText22);
		list_7.add(editText27);
		list_7.add(editText32);

		// (8)
		List<EditText> list_8 = new ArrayList<EditText>();
		// list_8 and list_9 both begin at cell 18, the same way list_1 and list_2 share cell 1.
		// Cell 18 therefore has no predecessor in either word.
		list_8.add(editText18);
		list_8.add(editText24);
		list_8.add(editText28);
		list_8.add(editText33);
		list_8.add(editText38);

		// (9)
		List<EditText> list_9 = new ArrayList<EditText>();
		list_9.add(editText18);
		list_9.add(editText19);
		list_9.add(editText20);
		list_9.add(editText21);

		// (10)
		List<EditText> list_10 = new ArrayList<EditText>();
		list_10.add(editText20);
		list_10.add(editText26);
		list_10.add(editText29);
		list_10.add(editText35);
		list_10.add(editText39);

		// (11)
		List<EditText> list_11 = new ArrayList<EditText>();
		list_11.add(editText23);
		list_11.add(editText24);
		list_11.add(editText25);
		list_11.add(editText26);

		// (12)
		List<EditText> list_12 = new ArrayList<EditText>();
		list_12.add(editText30);
		list_12.add(editText31);
		list_12.add(editText32);

		// (13)
		List<EditText> list_13 = new ArrayList<EditText>();
		list_13.add(editText31);
		list_13.add(editText37);
		list_13.add(editText40);

		// (14)
		List<EditText> list_14 = new ArrayList<EditText>();
		list_14.add(editText33);
		list_14.add(editText34);
		list_14.add(editText35);
		list_14.add(editText36);

		// Pairs each word's cell list with its hint. data_n always holds list_n and hintmessagen,
		// so word numbers line up across lists, hints and listeners.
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

		Item_Data data_13 = new Item_Data();
		data_13.setEditTexts_list(list_13);
		data_13.setHint_message(hintmessage13);

		Item_Data data_14 = new Item_Data();
		data_14.setEditTexts_list(list_14);
		data_14.setHint_message(hintmessage14);

		// Cells that lie in two words get the two-Item_Data focus constructor and also a click
		// listener. Where the pair is shown, the first Item_Data is the word whose cell numbers
		// jump (here list_1: 1, 8, 12) and the second is the one with consecutive numbers
		// (list_2). Cells 3, 5, 7, 14, 16 to 21, 24 to 26, 31 to 33 and 35 follow this same
		// pattern.
		editText1.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_1, data_2, editText1, list_all_editText, hint_textView,
				activity) {
		});
		editText1.setOnClickListener(new customClickListener_1(data_1, data_2,
				editText1, hint_textView, activity) {
		});

		// Cells inside only one word get the shorter constructor with a single Item_Data and no
		// click listener. This holds for 2, 4, 6, 8 to 13, 15, 22, 23, 27 to 30, 34 and 36 to 40.
		editText2.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_2, editText2, list_all_editText, hint_textView, activity) {
		});

		editText3.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_3, data_2, editText3, list_all_editText, hint_textView,
				activity) {
		});
		editText3.setOnClickListener(new customClickListener_1(data_3, data_2,
				editText3, hint_textView, activity) {
		});

		editText4.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_2, editText4, list_all_editText, hint_textView, activity) {
		});

		editText5.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_4, data_2, editText5, list_all_editText, hint_textView,
				activity) {
		});
		editText5.setOnClickListener(new customClickListener_1(data_4, data_2,
				editText5, hint_textView, activity) {
		});

		editText6.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_2, editText6, list_all_editText, hint_textView, activity) {
		});

		editText7.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_5, data_2, editText7, list_all_editText, hint_textView,
				activity) {
		});
		editText7.setOnClickListener(new customClickListener_1(data_5, data_2,
				editText7, hint_textView, activity) {
		});

		editText8.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_1, editText8, list_all_editText, hint_textView, activity) {
		});

		editText9.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_3, editText9, list_all_editText, hint_textView, activity) {
		});

		editText10.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_4, editText10, list_all_editText, hint_textView, activity) {
		});

		editText11.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_5, editText11, list_all_editText, hint_textView, activity) {
		});

		editText12.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_1, editText12, list_all_editText, hint_textView, activity) {
		});

		editText13.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_3, editText13, list_all_editText, hint_textView, activity) {
		});

		// editText14 is the last cell of list_4 (5, 10, 14, 21) but the first of list_6 (14 to
		// 17). The jumping-number word still comes first in the pair.
		editText14.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_4, data_6, editText14, list_all_editText, hint_textView,
				activity) {
		});
		editText14.setOnClickListener(new customClickListener_1(data_4, data_6,
				editText14, hint_textView, activity) {
		});

		editText15.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_6, editText15, list_all_editText, hint_textView, activity) {
		});

		editText16.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_5, data_6, editText16, list_all_editText, hint_textView,
				activity) {
		});
		editText16.setOnClickListener(new customClickListener_1(data_5, data_6,
				editText16, hint_textView, activity) {
		});

		editText17.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_7, data_6, editText17, list_all_editText, hint_textView,
				activity) {
		});
		editText17.setOnClickListener(new customClickListener_1(data_7, data_6,
				editText17, hint_textView, activity) {
		});

		// editText18 starts both list_8 (18, 24, 28, 33, 38) and list_9 (18 to 21), so it is
		// paired like editText1.
		editText18.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_8, data_9, editText18, list_all_editText, hint_textView,
				activity) {
		});
		editText18.setOnClickListener(new customClickListener_1(data_8, data_9,
				editText18, hint_textView, activity) {
		});

		editText19.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_3, data_9, editText19, list_all_editText, hint_textView,
				activity) {
		});
		editText19.setOnClickListener(new customClickListener_1(data_3, data_9,
				editText19, hint_textView, activity) {
		});

		editText20.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_10, data_9, editText20, list_all_editText, hint_textView,
				activity) {
		});
		editText20.setOnClickListener(new customClickListener_1(data_10,
				data_9, editText20, hint_textView, activity) {
		});

		editText21.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_4, data_9, editText21, list_all_editText, hint_textView,
				activity) {
		});
		editText21.setOnClickListener(new customClickListener_1(data_4, data_9,
				editText21, hint_textView, activity) {
		});

		editText22.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_7, editText22, list_all_editText, hint_textView, activity) {
		});

		editText23.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_11, editText23, list_all_editText, hint_textView, activity) {
		});

		editText24.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_8, data_11, editText24, list_all_editText, hint_textView,
				activity) {
		});
		editText24.setOnClickListener(new customClickListener_1(data_8, data_11,
				editText24, hint_textView, activity) {
		});

		editText25.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_3, data_11, editText25, list_all_editText, hint_textView,
				activity) {
		});
		editText25.setOnClickListener(new customClickListener_1(data_3,
				data_11, editText25, hint_textView, activity) {
		});

		editText26.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_10, data_11, editText26, list_all_editText, hint_textView,
				activity) {
		});
		editText26.setOnClickListener(new customClickListener_1(data_10,
				data_11, editText26, hint_textView, activity) {
		});

		editText27.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_7, editText27, list_all_editText, hint_textView, activity) {
		});

		editText28.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_8, editText28, list_all_editText, hint_textView, activity) {
		});

		editText29.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_10, editText29, list_all_editText, hint_textView, activity) {
		});

		editText30.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_12, editText30, list_all_editText, hint_textView, activity) {
		});

		// editText31 shows the order does not follow data numbers: data_13 (31, 37, 40) comes
		// before data_12 (30 to 32) because list_13's numbers jump.
		editText31.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_13, data_12, editText31, list_all_editText, hint_textView,
				activity) {
		});
		editText31.setOnClickListener(new customClickListener_1(data_13,
				data_12, editText31, hint_textView, activity) {
		});

		editText32.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_7, data_12, editText32, list_all_editText, hint_textView,
				activity) {
		});
		editText32.setOnClickListener(new customClickListener_1(data_7,
				data_12, editText32, hint_textView, activity) {
		});

		editText33.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_8, data_14, editText33, list_all_editText, hint_textView,
				activity) {
		});
		editText33.setOnClickListener(new customClickListener_1(data_8,
				data_14, editText33, hint_textView, activity) {
		});

		editText34.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_14, editText34, list_all_editText, hint_textView, activity) {
		});

		editText35.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_10, data_14, editText35, list_all_editText, hint_textView,
				activity) {
		});
		editText35.setOnClickListener(new customClickListener_1(data_10,
				data_14, editText35, hint_textView, activity) {
		});

		editText36.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_14, editText36, list_all_editText, hint_textView, activity) {
		});

		editText37.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_13, editText37, list_all_editText, hint_textView, activity) {
		});

		editText38.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_8, editText38, list_all_editText, hint_textView, activity) {
		});

		editText39.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_10, editText39, list_all_editText, hint_textView, activity) {
		});

		editText40.setOnFocusChangeListener(new customFocusChangeListener_1(
				data_13, editText40, list_all_editText, hint_textView, activity) {
		});

		// 入力された文字の判定
		editText1.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		// Every one of the 40 cells gets its own Check_Answer built over the full list, the
		// answers, the percentage view, the activity and the root view. A change in any single
		// cell hands the checker the whole board, not just that cell.
		editText2.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText3.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText4.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText5.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText6.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText7.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText8.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText9.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText10.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText11.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText12.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText13.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText14.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText15.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText16.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText17.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText18.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText19.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText20.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText21.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText22.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText23.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText24.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText25.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText26.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText27.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText28.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText29.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText30.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText31.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText32.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText33.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText34.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText35.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText36.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText37.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText38.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText39.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
		editText40.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		// フォーカスを自動で移動させる
		editText1.addTextChangedListener(new Next_focus_item(editText1,
				editText8, editText2, activity) {
		});

		// The auto-advance watchers are added after the Check_Answer watchers. TextWatchers on one
		// EditText run in the order they were added, so the answer check sees each change first.
		// The three-cell form lists two targets: the next cell of the jumping-number word, then
		// the next cell of the consecutive word. For example, editText1 lists 8 (list_1) and 2
		// (list_2).
		editText2.addTextChangedListener(new Next_focus_item(editText2,
				editText3, activity) {
		});

		editText3.addTextChangedListener(new Next_focus_item(editText3,
				editText9, editText4, activity) {
		});

		editText4.addTextChangedListener(new Next_focus_item(editText4,
				editText5, activity) {
		});

		editText5.addTextChangedListener(new Next_focus_item(editText5,
				editText10, editText6, activity) {
		});

		editText6.addTextChangedListener(new Next_focus_item(editText6,
				editText7, activity) {
		});

		// editText8 sits only in list_1, so its single target is list_1's next cell, 12. Cells 12,
		// 21, 32, 36, 38, 39 and 40 get no Next_focus_item at all. Each of them is the final cell
		// of every word it belongs to.
		editText8.addTextChangedListener(new Next_focus_item(editText8,
				editText12, activity) {
		});

		editText11.addTextChangedListener(new Next_focus_item(editText11,
				editText16, activity) {
		});

		editText13.addTextChangedListener(new Next_focus_item(editText13,
				editText19, activity) {
		});

		editText14.addTextChangedListener(new Next_focus_item(editText14,
				editText21, editText15, activity) {
		});

		// Registration here is out of numeric order (7 and 10 after 14, 9 after 20). This has no
		// effect because each watcher is tied only to the cell it is added to.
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
				editText26, editText21, activity) {
		});

		editText9.addTextChangedListener(new Next_focus_item(editText9,
				editText13, activity) {
		});

		// editText16 ends list_5 but continues list_6, so its only target is 17. editText17
		// likewise ends list_6 and continues down list_7 to 22.
		editText16.addTextChangedListener(new Next_focus_item(editText16,
				editText17, activity) {
		});

		editText17.addTextChangedListener(new Next_focus_item(editText17,
				editText22, activity) {
		});

		editText18.addTextChangedListener(new Next_focus_item(editText18,
				editText24, editText19, activity) {
		});

		editText19.addTextChangedListener(new Next_focus_item(editText19,
				editText25, editText20, activity) {
		});

		editText22.addTextChangedListener(new Next_focus_item(editText22,
				editText27, activity) {
		});

		editText23.addTextChangedListener(new Next_focus_item(editText23,
				editText24, activity) {
		});

		editText24.addTextChangedListener(new Next_focus_item(editText24,
				editText28, editText25, activity) {
		});

		// editText25 ends list_3 and moves on within list_11 to 26. editText26 ends list_11 and
		// moves on within list_10 to 29.
		editText25.addTextChangedListener(new Next_focus_item(editText25,
				editText26, activity) {
		});

		editText26.addTextChangedListener(new Next_focus_item(editText26,
				editText29, activity) {
		});

		editText27.addTextChangedListener(new Next_focus_item(editText27,
				editText32, activity) {
		});

		editText28.addTextChangedListener(new Next_focus_item(editText28,
				editText33, activity) {
		});

		editText29.addTextChangedListener(new Next_focus_item(editText29,
				editText35, activity) {
		});

		editText30.addTextChangedListener(new Next_focus_item(editText30,
				editText31, activity) {
		});

		editText31.addTextChangedListener(new Next_focus_item(editText31,
				editText37, editText32, activity) {
		});

		editText33.addTextChangedListener(new Next_focus_item(editText33,
				editText38, editText34, activity) {
		});

		editText34.addTextChangedListener(new Next_focus_item(editText34,
				editText35, activity) {
		});

		editText35.addTextChangedListener(new Next_focus_item(editText35,
				editText39, editText36, activity) {
		});

		editText37.addTextChangedListener(new Next_focus_item(editText37,
				editText40, activity) {
		});

		// 途中保存したものをロードする（マスが「０」なら空欄を意味する）
		if (all_enteredText_before.length() != 0) {

			// Reads positions 0 to 39 of the saved string, so it needs at least 40 characters with
			// cell i at position i. onPause writes that layout when each cell holds one letter.
			// Because every watcher is already attached, each setText here triggers the cell's
			// Check_Answer and, where registered, Next_focus_item.
			for (int i = 0; i < list_all_editText.size(); i++) {
				// "0" is the empty-cell marker written by onPause. A saved "C0T" puts C in
				// editText1, clears editText2 and puts T in editText3.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals(
						"0")) {
					list_all_editText.get(i).setText("");
					// Both branches set a white background and clearFocus after setText. Each
					// restored cell ends white and unfocused whatever the watchers just fired did
					// to it.
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				} else {
					list_all_editText.get(i).setText(
							String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}
			}
		}

		// ボタン毎に行う処理を記述
		Button button_1 = (Button) view.findViewById(R.id.button1);
		Button button_2 = (Button) view.findViewById(R.id.button2);
		Button button_3 = (Button) view.findViewById(R.id.button3);
		Button button_4 = (Button) view.findViewById(R.id.button4);
		Button button_5 = (Button) view.findViewById(R.id.button5);
		Button button_6 = (Button) view.findViewById(R.id.button6);
		Button button_7 = (Button) view.findViewById(R.id.button7);
		Button button_8 = (Button) view.findViewById(R.id.button8);
		Button button_9 = (Button) view.findViewById(R.id.button9);

		// 隠れたボタンを定義
		Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
		// Extra buttons used as slide targets. button_2_1 (C), button_3_1 (F), button_4_1 (H) and
		// button_7_1 (Q) are made visible on their key's DOWN and invisible again on UP or CANCEL.
		// button_9_1 shows Z during a WXYZ press, is reset to DELETE on release, and has its own
		// delete listener at the end.
		Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
		Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
		Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
		Button button_9_1 = (Button) view.findViewById(R.id.button9_1);

		// ABC key. A tap gives A, a slide left past 100 pixels gives B, and a slide up past 100
		// pixels gives C. DOWN relabels neighbours to show the choices, MOVE highlights the
		// current target, and UP restores the idle keyboard and then types the chosen letter.
		button_2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// getX/getY are relative to the pressed button, and the same view receives the
					// later MOVE and UP events. The stored start and the later positions are in
					// the same coordinate space.
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// While held, the key itself shows the tap letter. button_1 and button_2_1
					// show the slide letters, and button_2_1 is made visible for the duration.
					button_2.setText("A");
					button_1.setText("B");
					button_2_1.setVisibility(View.VISIBLE);
					button_2_1.setText("C");

					// The seven keys not involved in this gesture get a flat concealed colour
					// through setBackgroundColor. UP and CANCEL later put the
					// keyboard_border_normal drawable back on them.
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

				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Left is tested before up, using the same order as the release test. A slide
					// that is both more than 100 pixels left and more than 100 pixels up
					// highlights B, and B is also what the release then types.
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
						// Within 100 pixels of the start, or when moving right or down, the key
						// itself stays highlighted. On release that means A.
						Log.d("test", "中央(move)");

						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}

					break;

				case MotionEvent.ACTION_UP:
					// The release position decides the letter. The last MOVE position is only used
					// for highlighting.
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Labels go back to the idle "ABC" state, and the extra button is blanked and
					// hidden before any key event is sent.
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

					// Strict comparisons with a 100 pixel margin. Start x 250, release x 140:
					// 250-100=150 > 140, so left and B. Release at x 160 instead: 150 > 160 fails,
					// and with start y 180 and release y 20, 180-100=80 > 20, so up and C. A slide
					// of exactly 100 pixels counts as a tap.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						// The delete is sent before the letter. A one-letter cell with the cursor
						// after its letter ends up holding only the new letter instead of two.
						// META_SHIFT_ON makes the letter key produce an uppercase character,
						// matching all_answer. Both events go through Activity.dispatchKeyEvent to
						// the focused view, which the TYPE_NULL cells still accept.
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				// A cancelled gesture on this key only resets the labels and backgrounds and logs
				// the direction. It types no letter.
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

				}
				// Consuming every event keeps MOVE and UP coming to this listener. It also stops
				// the Button's own click and pressed-state handling from running for these keys.
				return true;
			}
		});
		// DEF key, with the same scheme as ABC. A tap gives D, a slide left gives E on button_2,
		// and a slide up gives F on button_3_1. button_2 is borrowed as a label, so the release
		// restores it to "ABC" as well as restoring this key to "DEF".
		button_3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// This key and the ones it borrows (button_2, button_3_1) are left out of the
					// concealed set below. Every other key (1 and 4 to 9) is dimmed.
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

				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if (firstTouchX - 100 > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));

						// Sliding left lights button_2, which is showing E, and unlights the two
						// other candidates. Exactly one of the three choices is highlighted at a
						// time.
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

					// Same left-then-up priority as during MOVE. The highlighted choice and the
					// typed letter therefore agree whenever the last MOVE and the release fall on
					// the same side of both thresholds.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				// Here a cancelled gesture is treated like a release. The labels are restored, and
				// delete plus D, E or F is still dispatched according to the cancel position.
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

					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});
		// GHI key. A tap gives G, a slide left highlights button_4_1 showing H, and a slide up
		// highlights button_1 showing I. Unlike ABC and DEF, the hidden button here is the left
		// target and button_1 is the up target.
		button_4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_4_1 becomes visible with H, and button_1 takes I. Every other key
					// except these two is dimmed.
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
					// Left still wins over up when both thresholds are passed. A diagonal slide up
					// and left gives H, not I.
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

					// button_1 goes back to an empty label and button_4_1 is hidden again,
					// matching the idle state the ABC key also restores.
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

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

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

					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});
		// JKL key, with no hidden button. A tap gives J, a slide left uses button_4 as the K
		// target, and a slide up uses button_2 as the L target. Both borrowed keys keep their
		// backgrounds during the press and get their own labels back on release.
		button_5.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_4 and button_2 temporarily lose their GHI and ABC labels. Every exit
					// path below has to restore those texts or the keyboard stays mislabelled.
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
					// Left past 100 pixels lights button_4 (K). Otherwise up past 100 pixels
					// lights button_2 (L), and otherwise the key itself (J) stays lit.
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

				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Restores all three labels this gesture changed: this key to "JKL", button_4
					// to "GHI" and button_2 to "ABC". The backgrounds of the six dimmed keys are
					// reset next.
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

					// Release test in the same order as MOVE. For example, start (300, 300) and
					// release (150, 120) are both past the margins, and the left branch wins,
					// typing K.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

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

					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});
		// MNO key. A tap gives M, a slide left borrows button_5 for N, and a slide up borrows
		// button_3 for O. Keys 1, 2, 4, 7, 8 and 9 are dimmed during the press.
		button_6.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// The borrowed keys show single letters only while this key is held. UP and
					// CANCEL put back "JKL" and "DEF".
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

					// Delete followed by the shifted N, O or M key, chosen by the release point
					// with left checked before up.
					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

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

					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});
		// PQRS key, the only one here with four choices. A tap gives P, right gives S on button_8,
		// left gives Q on button_7_1, and up gives R on button_4. Right is tested first, then
		// left, then up.
		button_7.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// Three other keys take part: button_7_1 becomes visible with Q, button_4
					// shows R and button_8 shows S. Only keys 1, 2, 3, 5, 6 and 9 are dimmed.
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
					// Right and left are mutually exclusive. A start x of 200 cannot be both below
					// 100 and above 300, so their order only matters relative to the up test. A
					// slide right that also moves up more than 100 pixels gives S.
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
						// No threshold passed means P, including slides straight down, since
						// downward movement is never tested.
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

					// Restores "PQRS", "GHI" and "TUV" and hides button_7_1. Any of these labels
					// left unrestored would show a single letter on an idle key.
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

					// Start x 200, release x 320: 200+100=300 < 320, so right and S. Release x 90:
					// 300 < 90 fails, 100 > 90 holds, so left and Q. Release x 250 and y 50 with
					// start y 200: 100 > 50, so up and R.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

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

					// Cancel follows the release path here too, typing S, Q, R or P from the
					// cancel position after restoring the labels.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});
		// TUV key. A tap gives T, a slide left borrows button_7 for U, and a slide up borrows
		// button_5 for V. Right slides are not tested here, so they count as a tap.
		button_8.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_7 and button_5 swap their PQRS and JKL labels for U and V. The dimmed
					// set is keys 1, 2, 3, 4, 6 and 9.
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

				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// All three changed labels are restored before the delete and letter events go
					// out.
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
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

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

					if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});
		// WXYZ key. A tap gives W, right gives Z on button_9_1, left gives X on button_8, and up
		// gives Y on button_6. The checks run right, left, up, as on PQRS.
		button_9.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					firstTouchX = event.getX();
					firstTouchY = event.getY();

					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));

					// button_9_1 is relabelled Z without any visibility call. It serves as the
					// right-hand target in whatever visibility it already has.
					button_9.setText("W");
					button_8.setText("X");
					button_6.setText("Y");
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
					// While the finger stays on this key, the right-hand target button_9_1 is only
					// highlighted. Its own delete listener does not receive these events because
					// the gesture belongs to button_9.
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

					// button_9_1 gets "DELETE" back as its label, which its own listener below
					// acts on when it is pressed directly.
					button_9.setText("WXYZ");
					button_8.setText("TUV");
					button_6.setText("MNO");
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

					// Start x 150, release x 260: 250 < 260, so right and Z. Release x 40: 250 <
					// 40 fails and 50 > 40, so left and X.
					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				// A cancel leaves button_9_1 showing DELETE and still types Z, X, Y or W depending
				// on the last finger position.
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

					if (firstTouchX + 100 < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

					} else if (firstTouchX - 100 > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - 100 > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

					} else {
						Log.d("test", "中央");

						Activity activity = getActivity();
						activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_DEL));
						activity.dispatchKeyEvent(new KeyEvent(SystemClock
								.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
								KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
					}

					break;

				}
				return true;
			}
		});

		// 隠れたボタン
		button_9_1.setOnTouchListener(new View.OnTouchListener() {
			// Direct presses on button_9_1 act as a delete key. Only one delete event is sent, and
			// no letter follows it.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN and other actions are only logged. A press that moves off and is
				// cancelled sends nothing.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");

					// A single KEYCODE_DEL down event goes to the focused view through the
					// activity, removing the character before its cursor.
					Activity activity = getActivity();
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_DEL));
				}
				// Returning false lets the Button's own onTouchEvent process the same events. Its
				// normal pressed and click handling still runs alongside the delete.
				return false;
			}
		});

		return view;
	}

	/**
	 * Runs every time the fragment resumes, so the back sound is loaded again after each pause.
	 * The back button plays the most recently returned id.
	 */
	@Override
	public void onResume() {

		// SE再生の準備
		soundId_back = Music_Assets.loadSound(getActivity()
				.getApplicationContext(), R.raw.back);

		// The sound id is assigned before super.onResume(). It is therefore in place by the time
		// the resumed fragment can receive clicks.
		super.onResume();
	}

	/**
	 * Called when the fragment leaves the foreground, including when the back button replaces it.
	 * It writes both the cell contents and the completion rate. It reads list_all_editText,
	 * activity and percentage_textView, so onCreateView must have run first.
	 */
	public void onPause() {
		// Saving happens after the superclass pause. The cells and the percentage view are still
		// intact at this point and are read directly.
		super.onPause();

		// EditTextに入力された解答をつなげる（空欄は「０」）
		StringBuffer sb = new StringBuffer();
		// Encodes each cell in list order: an empty cell becomes "0", anything else its full text.
		// With one letter per cell the result is 40 characters, which is what the restore loop's
		// charAt(i) expects.
		for (int i = 0; i < list_all_editText.size(); i++) {
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		// Kept in a field but only used for the write just below.
		all_enteredText_now = sb.toString();

		// 入力された答字をファイルに記録
		try {
			// MODE_PRIVATE replaces any earlier contents of the file, so it always holds only the
			// latest board. A failed write is caught and printed, and the preferences are still
			// updated afterwards.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					activity.openFileOutput("lesson_50_entered_answer.dat",
							Context.MODE_PRIVATE)));
			out.write(all_enteredText_now);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 成功率をプリファレンスに記録
		String percentage_text = percentage_textView.getText().toString();
		// "CLEARED" is stored as "100". Any other text is parsed for the number in front of "%".
		if (percentage_text.equals("CLEARED")) {

			// 成功率を記録
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(
					pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// commit() writes synchronously before onPause returns. The stored value is a String,
			// not an int, under the lesson key "50".
			e.putString(String.valueOf(lesson_num), "100");
			e.commit();

		} else {

			// "45%" gives index 2 and stores "45". "7.5%" would store "7.5", and "%" alone would
			// store "". The text must contain "%", since indexOf returns -1 otherwise and
			// substring(0, -1) throws.
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0, index);

			// 成功率を記録
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(
					pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// Same preference file and key as the CLEARED branch. A later save overwrites the
			// stored rate, so it can also fall below 100 after a completed board.
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			Log.d("rate", percentage_number);

		}

	}

}

/*
 * Runs one crossword lesson screen: it binds 49 letter cells and wires each to a focus listener
 * and an answer-check watcher built from per-entry hint data, and most also to an auto-focus
 * watcher. Letters come from a custom flick keyboard, not the system one. A key records its
 * starting point on touch down and highlights the slot the finger is dragged toward. On release it
 * sends a delete and one shifted letter key through the activity to whichever view has focus.
 * Progress is kept in a private file with one character per cell, read in onCreate and applied at
 * the end of onCreateView. onPause rewrites that file and stores a completion percentage in shared
 * preferences under the lesson number.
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
 * Lifecycle order matters here. onCreate loads the saved string into all_enteredText_before, and
 * onCreateView needs that string after it builds every cell. onResume loads the back sound before
 * a tap can play it, and onPause writes both the cell string and the percentage. Most fields below
 * carry state between those callbacks, or between the touch listeners built inside onCreateView.
 */
public class Fragment_Lesson_53 extends Fragment {

	// textView types
	private TextView percentage_textView;

	// Lesson content views
	private GridLayout mainGridLayout;
	/**
	 * Holds all 49 cells in id order, so index i is editText(i+1). onPause and the restore loop
	 * both walk it, and the same order sets each cell's character position in the save file and
	 * its slot in all_answer.
	 */
	private ArrayList<EditText> list_all_editText;

	// others
	private View view;
	/**
	 * Set in onCreateView and used later by onPause to open the save file, so onPause relies on
	 * onCreateView having run first. It is also handed to every checking and listener helper.
	 */
	private Activity activity;
	/**
	 * Id returned by Music_Assets.loadSound in onResume and played by the back button; it keeps
	 * its default of 0 until the first onResume.
	 */
	private int soundId_back;
	// create customized keyboard
	private float firstTouchX, currentX;
	/**
	 * firstTouchX and firstTouchY hold the touch-down point; currentX and currentY hold the
	 * release point, both in the pressed key's own pixel coordinates. All eight key listeners
	 * share these fields: each overwrites them on its own ACTION_DOWN and reads them on release or
	 * cancel.
	 */
	private float firstTouchY, currentY;
	/**
	 * Latest drag position, updated on every ACTION_MOVE and used only to choose which slot to
	 * highlight; the letter itself is chosen from currentX and currentY at release.
	 */
	private float currentX_moving, currentY_moving;
	// enteredText strings
	private String all_enteredText_now, all_enteredText_before;
	/**
	 * Builds both the save file name lesson_53_entered_answer.dat and the shared-preference key
	 * "53", so changing it points this screen at another lesson's stored data.
	 */
	private int lesson_num = 53;

	// create new instance of this class
	public static Fragment_Lesson_53 newInstance() {

		// Arguments are set to an empty Bundle, so getArguments() is non-null but carries no
		// values; nothing in this class reads a value from it.
		Fragment_Lesson_53 fragment = new Fragment_Lesson_53();
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;

	}

	/**
	 * Reads the saved cell string before any view exists, so onCreateView can apply it once every
	 * cell is bound. On a first visit there is no file; the exception is caught and logged, the
	 * buffer stays empty, and all_enteredText_before becomes the empty string, which makes
	 * onCreateView skip its restore loop.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}

		// read the entered String from the last
		StringBuffer str = new StringBuffer();
		// openFileInput looks in the app's private storage for the same name that onPause writes,
		// built from lesson_num.
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					getActivity().openFileInput(
							"lesson_" + lesson_num + "_entered_answer.dat")));
			// Lines are appended without separators. onPause writes a single line with no
			// terminator, so this rebuilds the one string it saved, for example 49 characters
			// starting "C0N".
			while (br.ready()) {
				str.append(br.readLine());
			}
			br.close();
		} catch (FileNotFoundException e) {
			// A missing file, as on the first visit, arrives here; the stack trace is printed and
			// reading is skipped, so the buffer stays empty.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Any non-empty content counts as a previous save; the log tags "2nd" and "1st" only mark
		// which branch ran.
		if (str.toString().length() != 0) {
			Log.d("test", "2nd");
			all_enteredText_before = str.toString();

		} else {
			Log.d("test", "1st");
			all_enteredText_before = "";
		}
	}

	/**
	 * Builds the whole lesson in a fixed order. It binds the cells and disables the soft keyboard,
	 * sets up the back button, and registers the cells and answers. It then runs the load-time
	 * check, builds the entries with hints, and attaches the focus, click, answer-check and
	 * auto-focus listeners. Last it restores saved text and wires the flick keyboard. Because
	 * restoring comes after the text watchers are attached, those watchers also see each restored
	 * letter.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Bind the fragment to the xml file
		view = inflater.inflate(R.layout.fragment_lesson_53, container, false);

		// bind to the correct GUI components
		// set editText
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
		EditText editText42 = (EditText) view.findViewById(R.id.editText42);
		EditText editText43 = (EditText) view.findViewById(R.id.editText43);
		EditText editText44 = (EditText) view.findViewById(R.id.editText44);
		EditText editText45 = (EditText) view.findViewById(R.id.editText45);
		EditText editText46 = (EditText) view.findViewById(R.id.editText46);
		EditText editText47 = (EditText) view.findViewById(R.id.editText47);
		EditText editText48 = (EditText) view.findViewById(R.id.editText48);
		EditText editText49 = (EditText) view.findViewById(R.id.editText49);
		// disable soft keyboard
		editText1.setInputType(android.text.InputType.TYPE_NULL);
		// With TYPE_NULL the system keyboard stays hidden for every cell. Letters reach the cells
		// only as key events sent by the custom keyboard further down, and a TYPE_NULL field still
		// handles those.
		editText2.setInputType(android.text.InputType.TYPE_NULL);
		editText3.setInputType(android.text.InputType.TYPE_NULL);
		editText4.setInputType(android.text.InputType.TYPE_NULL);
		editText5.setInputType(android.text.InputType.TYPE_NULL);
		editText6.setInputType(android.text.InputType.TYPE_NULL);
		editText7.setInputType(android.text.InputType.TYPE_NULL);
		editText8.setInputType(android.text.InputType.TYPE_NULL);
		editText9.setInputType(android.text.InputType.TYPE_NULL);
		editText10.setInputType(android.text.InputType.TYPE_NULL);
		editText11.setInputType(android.text.InputType.TYPE_NULL);
		editText12.setInputType(android.text.InputType.TYPE_NULL);
		editText13.setInputType(android.text.InputType.TYPE_NULL);
		editText14.setInputType(android.text.InputType.TYPE_NULL);
		editText15.setInputType(android.text.InputType.TYPE_NULL);
		editText16.setInputType(android.text.InputType.TYPE_NULL);
		editText17.setInputType(android.text.InputType.TYPE_NULL);
		editText18.setInputType(android.text.InputType.TYPE_NULL);
		editText19.setInputType(android.text.InputType.TYPE_NULL);
		editText20.setInputType(android.text.InputType.TYPE_NULL);
		editText21.setInputType(android.text.InputType.TYPE_NULL);
		editText22.setInputType(android.text.InputType.TYPE_NULL);
		editText23.setInputType(android.text.InputType.TYPE_NULL);
		editText24.setInputType(android.text.InputType.TYPE_NULL);
		editText25.setInputType(android.text.InputType.TYPE_NULL);
		editText26.setInputType(android.text.InputType.TYPE_NULL);
		editText27.setInputType(android.text.InputType.TYPE_NULL);
		editText28.setInputType(android.text.InputType.TYPE_NULL);
		editText29.setInputType(android.text.InputType.TYPE_NULL);
		editText30.setInputType(android.text.InputType.TYPE_NULL);
		editText31.setInputType(android.text.InputType.TYPE_NULL);
		editText32.setInputType(android.text.InputType.TYPE_NULL);
		editText33.setInputType(android.text.InputType.TYPE_NULL);
		editText34.setInputType(android.text.InputType.TYPE_NULL);
		editText35.setInputType(android.text.InputType.TYPE_NULL);
		editText36.setInputType(android.text.InputType.TYPE_NULL);
		editText37.setInputType(android.text.InputType.TYPE_NULL);
		editText38.setInputType(android.text.InputType.TYPE_NULL);
		editText39.setInputType(android.text.InputType.TYPE_NULL);
		editText40.setInputType(android.text.InputType.TYPE_NULL);
		editText41.setInputType(android.text.InputType.TYPE_NULL);
		editText42.setInputType(android.text.InputType.TYPE_NULL);
		editText43.setInputType(android.text.InputType.TYPE_NULL);
		editText44.setInputType(android.text.InputType.TYPE_NULL);
		editText45.setInputType(android.text.InputType.TYPE_NULL);
		editText46.setInputType(android.text.InputType.TYPE_NULL);
		editText47.setInputType(android.text.InputType.TYPE_NULL);
		editText48.setInputType(android.text.InputType.TYPE_NULL);
		editText49.setInputType(android.text.InputType.TYPE_NULL);

		// TextViews
		TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
		// Kept in a field rather than a local because onPause reads its text to store the
		// completion percentage.
		percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

		// Buttons
		Button back_button = (Button) view.findViewById(R.id.back_button);

		// Adding onClickListener to the buttons
		back_button.setOnClickListener(new View.OnClickListener() {

			// Plays the back sound, then replaces whatever sits in fragment_content with the
			// lesson selection list. Removing this fragment runs its onPause, which saves the
			// cells and the percentage. No back-stack entry is added, so the system Back key does
			// not return to this screen.
			@Override
			public void onClick(View v) {
				// play sound
				Music_Assets.playSound(soundId_back);
				Fragment_lesson_selection_list fragment = Fragment_lesson_selection_list
						.newInstance();
				FragmentManager manager = getFragmentManager();
				// Activityが使うFragmentを管理するクラスを取得
				FragmentTransaction ft = manager.beginTransaction();
				ft.replace(R.id.fragment_content, fragment);
				ft.commit();

			}
		});

		// get Context
		activity = getActivity();

		/**
		 * answer note, data entry, adding editText, TextWatcher entry
		 */

		// データの入力
		// エントリーするlistを準備する。
		list_all_editText = new ArrayList<EditText>();
		// Adding editText1 to editText49 in this order fixes the index used everywhere else: cell
		// N sits at index N-1 of this list, of all_answer and of the saved string.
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

		// answer data
		// set answer
		String[] all_answer = new String[49];
		// all_answer[i] is the expected letter for list index i, so editText13, at index 12,
		// expects "S". Letters are upper case, matching the shifted key events the custom keyboard
		// sends. The array must keep 49 entries, one per cell, in the same order as
		// list_all_editText.
		all_answer[0] = "C";
		all_answer[1] = "A";
		all_answer[2] = "N";
		all_answer[3] = "C";
		all_answer[4] = "E";
		all_answer[5] = "R";
		all_answer[6] = "B";
		all_answer[7] = "U";
		all_answer[8] = "H";
		all_answer[9] = "O";
		all_answer[10] = "A";
		all_answer[11] = "U";
		all_answer[12] = "S";
		all_answer[13] = "E";
		all_answer[14] = "E";
		all_answer[15] = "B";
		all_answer[16] = "K";
		all_answer[17] = "T";
		all_answer[18] = "B";
		all_answer[19] = "E";
		all_answer[20] = "F";
		all_answer[21] = "O";
		all_answer[22] = "R";
		all_answer[23] = "E";
		all_answer[24] = "O";
		all_answer[25] = "P";
		all_answer[26] = "E";
		all_answer[27] = "R";
		all_answer[28] = "A";
		all_answer[29] = "T";
		all_answer[30] = "E";
		all_answer[31] = "M";
		all_answer[32] = "H";
		all_answer[33] = "M";
		all_answer[34] = "F";
		all_answer[35] = "I";
		all_answer[36] = "I";
		all_answer[37] = "O";
		all_answer[38] = "S";
		all_answer[39] = "I";
		all_answer[40] = "G";
		all_answer[41] = "N";
		all_answer[42] = "A";
		all_answer[43] = "L";
		all_answer[44] = "R";
		all_answer[45] = "T";
		all_answer[46] = "D";
		all_answer[47] = "Y";
		all_answer[48] = "M";

		// The load-time check runs once here, while the cells still hold only their layout text.
		// The saved letters are restored further down, and no text watcher is attached yet at this
		// point.
		Checkanswer_afterLoad check = new Checkanswer_afterLoad(
				list_all_editText, all_answer, percentage_textView, activity);
		check.check();

		// EditText設定の前にhintの設定
		// hintメッセージの準備
		String hintmessage1 = getResources().getString(R.string.hint_53_1);
		// The hint strings are numbered 1 to 13 to match Item_1 to Item_13 below, one string per
		// entry.
		String hintmessage2 = getResources().getString(R.string.hint_53_2);
		String hintmessage3 = getResources().getString(R.string.hint_53_3);
		String hintmessage4 = getResources().getString(R.string.hint_53_4);
		String hintmessage5 = getResources().getString(R.string.hint_53_5);
		String hintmessage6 = getResources().getString(R.string.hint_53_6);
		String hintmessage7 = getResources().getString(R.string.hint_53_7);
		String hintmessage8 = getResources().getString(R.string.hint_53_8);
		String hintmessage9 = getResources().getString(R.string.hint_53_9);
		String hintmessage10 = getResources().getString(R.string.hint_53_10);
		String hintmessage11 = getResources().getString(R.string.hint_53_11);
		String hintmessage12 = getResources().getString(R.string.hint_53_12);
		String hintmessage13 = getResources().getString(R.string.hint_53_13);

		// 各entry listの作成 , 各list設定、　各list内の各itemのhint messageの設定
		// create list for making entries each item of Item_Data class
		List<EditText> list_1 = new ArrayList<EditText>();
		// Each list holds one entry's cells in increasing cell number. A cell found in two lists
		// is a crossing point: editText1 starts both list_1 and list_2, and editText13 sits in
		// both list_1 and list_6.
		list_1.add(editText1);
		list_1.add(editText8);
		list_1.add(editText13);
		list_1.add(editText18);
		list_1.add(editText25);
		list_1.add(editText32);

		// list_2, list_6, list_8, list_11 and list_12 hold consecutive cell numbers. The other
		// lists jump between numbers; list_1, for example, steps 1, 8, 13, 18, 25, 32.
		List<EditText> list_2 = new ArrayList<EditText>();
		list_2.add(editText1);
		list_2.add(editText2);
		list_2.add(editText3);
		list_2.add(editText4);
		list_2.add(editText5);
		list_2.add(editText6);

		List<EditText> list_3 = new ArrayList<EditText>();
		list_3.add(editText4);
		list_3.add(editText9);
		list_3.add(editText15);
		list_3.add(editText20);
		list_3.add(editText28);

		List<EditText> list_4 = new ArrayList<EditText>();
		list_4.add(editText6);
		list_4.add(editText10);
		list_4.add(editText16);
		list_4.add(editText22);
		list_4.add(editText30);

		List<EditText> list_5 = new ArrayList<EditText>();
		list_5.add(editText7);
		list_5.add(editText11);
		list_5.add(editText17);
		list_5.add(editText24);

		List<EditText> list_6 = new ArrayList<EditText>();
		list_6.add(editText12);
		list_6.add(editText13);
		list_6.add(editText14);

		List<EditText> list_7 = new ArrayList<EditText>();
		list_7.add(editText19);
		list_7.add(editText27);
		list_7.add(editText33);
		list_7.add(editText36);
		list_7.add(editText42);
		list_7.add(editText47);

		List<EditText> list_8 = new ArrayList<EditText>();
		list_8.add(editText19);
		list_8.add(editText20);
		list_8.add(editText21);
		list_8.add(editText22);
		list_8.add(editText23);
		list_8.add(editText24);

		List<EditText> list_9 = new ArrayList<EditText>();
		list_9.add(editText21);
		list_9.add(editText29);
		list_9.add(editText34);
		list_9.add(editText37);
		list_9.add(editText44);
		list_9.add(editText48);

		List<EditText> list_10 = new ArrayList<EditText>();
		list_10.add(editText23);
		list_10.add(editText31);
		list_10.add(editText35);
		list_10.add(editText38);
		list_10.add(editText45);
		list_10.add(editText49);

		// list_11 is the longest entry at seven cells. It crosses six other entries at editText25,
		// 27, 28, 29, 30 and 31; only editText26 belongs to it alone.
		List<EditText> list_11 = new ArrayList<EditText>();
		list_11.add(editText25);
		list_11.add(editText26);
		list_11.add(editText27);
		list_11.add(editText28);
		list_11.add(editText29);
		list_11.add(editText30);
		list_11.add(editText31);

		List<EditText> list_12 = new ArrayList<EditText>();
		list_12.add(editText39);
		list_12.add(editText40);
		list_12.add(editText41);
		list_12.add(editText42);
		list_12.add(editText43);
		list_12.add(editText44);

		// list_13 is the shortest entry, two cells, and crosses list_12 at editText40.
		List<EditText> list_13 = new ArrayList<EditText>();
		list_13.add(editText40);
		list_13.add(editText46);

		// create Item Data instance
		Item_Data Item_1 = new Item_Data();
		// Each Item_Data pairs one entry's cell list with its hint string. The same instance is
		// passed to every listener built for a cell of that entry, so each entry's data exists
		// only once.
		Item_1.setEditTexts_list(list_1);
		Item_1.setHint_message(hintmessage1);

		Item_Data Item_2 = new Item_Data();
		Item_2.setEditTexts_list(list_2);
		Item_2.setHint_message(hintmessage2);

		Item_Data Item_3 = new Item_Data();
		Item_3.setEditTexts_list(list_3);
		Item_3.setHint_message(hintmessage3);

		Item_Data Item_4 = new Item_Data();
		Item_4.setEditTexts_list(list_4);
		Item_4.setHint_message(hintmessage4);

		Item_Data Item_5 = new Item_Data();
		Item_5.setEditTexts_list(list_5);
		Item_5.setHint_message(hintmessage5);

		Item_Data Item_6 = new Item_Data();
		Item_6.setEditTexts_list(list_6);
		Item_6.setHint_message(hintmessage6);

		Item_Data Item_7 = new Item_Data();
		Item_7.setEditTexts_list(list_7);
		Item_7.setHint_message(hintmessage7);

		Item_Data Item_8 = new Item_Data();
		Item_8.setEditTexts_list(list_8);
		Item_8.setHint_message(hintmessage8);

		Item_Data Item_9 = new Item_Data();
		Item_9.setEditTexts_list(list_9);
		Item_9.setHint_message(hintmessage9);

		Item_Data Item_10 = new Item_Data();
		Item_10.setEditTexts_list(list_10);
		Item_10.setHint_message(hintmessage10);

		Item_Data Item_11 = new Item_Data();
		Item_11.setEditTexts_list(list_11);
		Item_11.setHint_message(hintmessage11);

		Item_Data Item_12 = new Item_Data();
		Item_12.setEditTexts_list(list_12);
		Item_12.setHint_message(hintmessage12);

		Item_Data Item_13 = new Item_Data();
		Item_13.setEditTexts_list(list_13);
		Item_13.setHint_message(hintmessage13);

		/**
		 * call back implement of each editText
		 */
		editText1
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_1, Item_2, editText1, list_all_editText,
						hint_textView, activity) {
				});

		// Click listeners go only on the 19 cells that belong to two entries, and each gets the
		// same item pair as that cell's focus listener. A cell in a single entry gets no click
		// listener.
		editText1
				.setOnClickListener(new customClickListener_1(Item_1, Item_2, editText1, hint_textView, activity) {
				});

		// Single-entry cells use the shorter constructor with one item, while crossing cells such
		// as editText1 get two. In every pair the second item is the entry with consecutive cell
		// numbers: Item_2, 6, 8, 11 or 12. The empty braces only create anonymous subclasses that
		// override nothing.
		editText2
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_2, editText2, list_all_editText, hint_textView,
						activity) {
				});

		editText3
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_2, editText3, list_all_editText, hint_textView,
						activity) {
				});

		editText4
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_3, Item_2, editText4, list_all_editText,
						hint_textView, activity) {
				});

		editText4
				.setOnClickListener(new customClickListener_1(Item_3, Item_2, editText4, hint_textView, activity) {
				});

		editText5
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_2, editText5, list_all_editText, hint_textView,
						activity) {
				});

		// editText6 is the last cell of list_2 and the first of list_4, so it carries both items
		// even though list_2 ends there.
		editText6
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_4, Item_2, editText6, list_all_editText,
						hint_textView, activity) {
				});

		editText6
				.setOnClickListener(new customClickListener_1(Item_4, Item_2, editText6, hint_textView, activity) {
				});

		editText7
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_5, editText7, list_all_editText, hint_textView,
						activity) {
				});

		// editText8 lies inside list_1 only, so its focus listener takes Item_1 alone and it gets
		// no click listener.
		editText8
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_1, editText8, list_all_editText, hint_textView,
						activity) {
				});

		editText9
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_3, editText9, list_all_editText, hint_textView,
						activity) {
				});

		editText10
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_4, editText10, list_all_editText, hint_textView,
						activity) {
				});

		editText11
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_5, editText11, list_all_editText, hint_textView,
						activity) {
				});

		// editText12 starts list_6 and editText14 ends it; only the middle cell, editText13,
		// crosses another entry.
		editText12
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_6, editText12, list_all_editText, hint_textView,
						activity) {
				});

		editText13
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_1, Item_6, editText13, list_all_editText,
						hint_textView, activity) {
				});

		editText13
				.setOnClickListener(new customClickListener_1(Item_1, Item_6, editText13, hint_textView, activity) {
				});

		editText14
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_6, editText14, list_all_editText, hint_textView,
						activity) {
				});

		editText15
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_3, editText15, list_all_editText, hint_textView,
						activity) {
				});

		editText16
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_4, editText16, list_all_editText, hint_textView,
						activity) {
				});

		editText17
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_5, editText17, list_all_editText, hint_textView,
						activity) {
				});

		editText18
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_1, editText18, list_all_editText, hint_textView,
						activity) {
				});

		// editText19 is the first cell of both Item_7 and Item_8, so its focus and click listeners
		// both get that pair.
		editText19
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_7, Item_8, editText19, list_all_editText,
						hint_textView, activity) {
				});

		editText19
				.setOnClickListener(new customClickListener_1(Item_7, Item_8, editText19, hint_textView, activity) {
				});

		editText20
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_3, Item_8, editText20, list_all_editText,
						hint_textView, activity) {
				});

		editText20
				.setOnClickListener(new customClickListener_1(Item_3, Item_8, editText20, hint_textView, activity) {
				});

		editText21
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_9, Item_8, editText21, list_all_editText,
						hint_textView, activity) {
				});

		editText21
				.setOnClickListener(new customClickListener_1(Item_9, Item_8, editText21, hint_textView, activity) {
				});

		editText22
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_4, Item_8, editText22, list_all_editText,
						hint_textView, activity) {
				});

		editText22
				.setOnClickListener(new customClickListener_1(Item_4, Item_8, editText22, hint_textView, activity) {
				});

		editText23
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_10, Item_8, editText23, list_all_editText,
						hint_textView, activity) {
				});

		editText23
				.setOnClickListener(new customClickListener_1(Item_10, Item_8, editText23, hint_textView, activity) {
				});

		editText24
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_5, Item_8, editText24, list_all_editText,
						hint_textView, activity) {
				});

		editText24
				.setOnClickListener(new customClickListener_1(Item_5, Item_8, editText24, hint_textView, activity) {
				});

		// editText25 joins Item_1, whose cells run 1, 8, 13, 18, 25, 32, with Item_11, the
		// seven-cell entry from 25 to 31.
		editText25
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_1, Item_11, editText25, list_all_editText,
						hint_textView, activity) {
				});

		editText25
				.setOnClickListener(new customClickListener_1(Item_1, Item_11, editText25, hint_textView, activity) {
				});

		editText26
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_11, editText26, list_all_editText, hint_textView,
						activity) {
				});

		editText27
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_7, Item_11, editText27, list_all_editText,
						hint_textView, activity) {
				});

		editText27
				.setOnClickListener(new customClickListener_1(Item_7, Item_11, editText27, hint_textView, activity) {
				});

		editText28
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_3, Item_11, editText28, list_all_editText,
						hint_textView, activity) {
				});

		editText28
				.setOnClickListener(new customClickListener_1(Item_3, Item_11, editText28, hint_textView, activity) {
				});

		editText29
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_9, Item_11, editText29, list_all_editText,
						hint_textView, activity) {
				});

		editText29
				.setOnClickListener(new customClickListener_1(Item_9, Item_11, editText29, hint_textView, activity) {
				});

		editText30
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_4, Item_11, editText30, list_all_editText,
						hint_textView, activity) {
				});

		editText30
				.setOnClickListener(new customClickListener_1(Item_4, Item_11, editText30, hint_textView, activity) {
				});

		editText31
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_10, Item_11, editText31, list_all_editText,
						hint_textView, activity) {
				});

		editText31
				.setOnClickListener(new customClickListener_1(Item_10, Item_11, editText31, hint_textView, activity) {
				});

		// editText32 is the last cell of Item_1 and belongs to no other entry.
		editText32
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_1, editText32, list_all_editText, hint_textView,
						activity) {
				});

		editText33
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_7, editText33, list_all_editText, hint_textView,
						activity) {
				});

		editText34
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_9, editText34, list_all_editText, hint_textView,
						activity) {
				});

		editText35
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_10, editText35, list_all_editText, hint_textView,
						activity) {
				});

		editText36
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_7, editText36, list_all_editText, hint_textView,
						activity) {
				});

		editText37
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_9, editText37, list_all_editText, hint_textView,
						activity) {
				});

		editText38
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_10, editText38, list_all_editText, hint_textView,
						activity) {
				});

		editText39
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_12, editText39, list_all_editText, hint_textView,
						activity) {
				});

		// editText40 is where Item_13 crosses Item_12; Item_13 holds only editText40 and
		// editText46.
		editText40
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_13, Item_12, editText40, list_all_editText,
						hint_textView, activity) {
				});

		editText40
				.setOnClickListener(new customClickListener_1(
						Item_13, Item_12, editText40, hint_textView, activity) {
				});

		editText41
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_12, editText41, list_all_editText, hint_textView,
						activity) {
				});

		editText42
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_7, Item_12, editText42, list_all_editText,
						hint_textView, activity) {
				});

		editText42
				.setOnClickListener(new customClickListener_1(
						Item_7, Item_12, editText42, hint_textView, activity) {
				});

		editText43
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_12, editText43, list_all_editText, hint_textView,
						activity) {
				});

		editText44
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_9, Item_12, editText44, list_all_editText,
						hint_textView, activity) {
				});

		editText44
				.setOnClickListener(new customClickListener_1(
						Item_9, Item_12, editText44, hint_textView, activity) {
				});

		editText45
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_10, editText45, list_all_editText, hint_textView,
						activity) {
				});

		// editText46 belongs only to Item_13 and ends it.
		editText46
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_13, editText46, list_all_editText, hint_textView,
						activity) {
				});

		editText47
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_7, editText47, list_all_editText, hint_textView,
						activity) {
				});

		editText48
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_9, editText48, list_all_editText, hint_textView,
						activity) {
				});

		editText49
				.setOnFocusChangeListener(new customFocusChangeListener_1(
						Item_10, editText49, list_all_editText, hint_textView,
						activity) {
				});

		/**
		 * when text changed event implement
		 */
		editText1.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		// Each of the 49 cells gets its own Check_Answer watcher. Every watcher is built from the
		// same shared list, answer array, percentage label, activity and root view, so a text
		// change in any one cell hands the checker the whole grid.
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

		editText41.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText42.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText43.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText44.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText45.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText46.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText47.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText48.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		editText49.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});

		/**
		 * Next auto focus
		 */
		editText1
				.addTextChangedListener(new Next_focus_item(editText1, editText8,
						editText2, activity) {

				});

		// Next_focus_item takes the cell plus one or two later cells. Where two are given, they
		// are the next cells of both entries through that cell; editText1, above, gets editText8
		// from list_1 and editText2 from list_2. The order of the two varies, since editText22
		// lists editText23 before editText30.
		editText2
				.addTextChangedListener(new Next_focus_item(editText2,
						editText3, activity) {
				});

		editText3
				.addTextChangedListener(new Next_focus_item(editText3,
						editText4, activity) {
				});

		editText4
				.addTextChangedListener(new Next_focus_item(editText4,
						editText9, editText5, activity) {
				});

		editText5
				.addTextChangedListener(new Next_focus_item(editText5,
						editText6, activity) {
				});

		editText6
				.addTextChangedListener(new Next_focus_item(editText6,
						editText10, activity) {
				});

		// These registrations are not in cell order; editText7, 9 and 10 follow later. Only
		// editText14, 24, 32, 46, 47, 48 and 49 get no Next_focus_item, and each of those is the
		// last cell of every entry it belongs to.
		editText8
				.addTextChangedListener(new Next_focus_item(editText8,
						editText13, activity) {
				});

		editText11
				.addTextChangedListener(new Next_focus_item(editText11,
						editText17, activity) {
				});

		editText12
				.addTextChangedListener(new Next_focus_item(editText12,
						editText13, activity) {
				});

		editText13
				.addTextChangedListener(new Next_focus_item(editText13,
						editText18, editText14, activity) {
				});

		editText7
				.addTextChangedListener(new Next_focus_item(editText7,
						editText11, activity) {
				});

		editText10
				.addTextChangedListener(new Next_focus_item(editText10,
						editText16, activity) {
				});

		editText15
				.addTextChangedListener(new Next_focus_item(editText15,
						editText20, activity) {
				});

		editText20
				.addTextChangedListener(new Next_focus_item(editText20,
						editText28, editText21, activity) {
				});

		editText9
				.addTextChangedListener(new Next_focus_item(editText9,
						editText15, activity) {
				});

		editText16
				.addTextChangedListener(new Next_focus_item(editText16,
						editText22, activity) {
				});

		editText17
				.addTextChangedListener(new Next_focus_item(editText17,
						editText24, activity) {
				});

		// editText18 points only to editText25, its next cell in list_1.
		editText18
				.addTextChangedListener(new Next_focus_item(editText18,
						editText25, activity) {
				});

		editText19
				.addTextChangedListener(new Next_focus_item(editText19,
						editText27, editText20, activity) {
				});

		editText21
				.addTextChangedListener(new Next_focus_item(editText21,
						editText29, editText22, activity) {
				});

		editText22
				.addTextChangedListener(new Next_focus_item(editText22,
						editText23, editText30, activity) {
				});

		editText23
				.addTextChangedListener(new Next_focus_item(editText23,
						editText31, editText24, activity) {

				});

		// editText25 points to editText32 in list_1 and editText26 in list_11, the two entries
		// that cross there.
		editText25
				.addTextChangedListener(new Next_focus_item(editText25,
						editText32, editText26, activity) {
				});

		editText26
				.addTextChangedListener(new Next_focus_item(editText26,
						editText27, activity) {
				});

		editText27
				.addTextChangedListener(new Next_focus_item(editText27,
						editText33, editText28, activity) {
				});

		// editText28 ends list_3, so its one target, editText29, continues list_11.
		editText28
				.addTextChangedListener(new Next_focus_item(editText28,
						editText29, activity) {
				});

		editText29
				.addTextChangedListener(new Next_focus_item(editText29,
						editText30, editText34, activity) {
				});

		editText30
				.addTextChangedListener(new Next_focus_item(editText30,
						editText31, activity) {
				});

		editText31
				.addTextChangedListener(new Next_focus_item(editText31,
						editText35, activity) {
				});

		editText33
				.addTextChangedListener(new Next_focus_item(editText33,
						editText36, activity) {
				});

		editText34
				.addTextChangedListener(new Next_focus_item(editText34,
						editText37, activity) {
				});

		editText35
				.addTextChangedListener(new Next_focus_item(editText35,
						editText38, activity) {
				});

		editText36
				.addTextChangedListener(new Next_focus_item(editText36,
						editText42, activity) {
				});

		editText37
				.addTextChangedListener(new Next_focus_item(editText37,
						editText44, activity) {
				});

		editText38
				.addTextChangedListener(new Next_focus_item(editText38,
						editText45, activity) {
				});

		editText39
				.addTextChangedListener(new Next_focus_item(editText39,
						editText40, activity) {
				});

		editText40
				.addTextChangedListener(new Next_focus_item(editText40,
						editText46, editText41, activity) {
				});

		editText41
				.addTextChangedListener(new Next_focus_item(editText41,
						editText42, activity) {
				});

		editText42
				.addTextChangedListener(new Next_focus_item(editText42,
						editText47, editText43, activity) {
				});

		editText43
				.addTextChangedListener(new Next_focus_item(editText43,
						editText44, activity) {
				});

		// editText44 ends list_12, so its one target, editText48, continues list_9.
		editText44
				.addTextChangedListener(new Next_focus_item(editText44,
						editText48, activity) {
				});

		editText45
				.addTextChangedListener(new Next_focus_item(editText45,
						editText49, activity) {
				});

		// enteredText loaden nach dem Aufbau der Views

		// すべての主要なviewsの作成が済んだら前回のデータを読み込む
		if (all_enteredText_before.length() != 0) {
			// check all EditText
			for (int i = 0; i < list_all_editText.size(); i++) {
				// Applies the saved string one character per cell. "0" marks an empty cell and
				// clears it; any other character is written back. Both branches reset the
				// background to white and drop focus. Index i of the string must line up with
				// index i of list_all_editText, so the string needs at least 49 characters. The
				// custom keys send only the letters A to Z, so a digit never comes from them.
				// Because the watchers above are attached, each setText also fires that cell's
				// Check_Answer and Next_focus_item.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals(
						"0")) {
					list_all_editText.get(i).setText("");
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

		/**
		 * create customized keyboard
		 */

		// create all buttons of Keyboard
		final Button button_1 = (Button) view.findViewById(R.id.button1);
		// button_2 to button_9 are the eight letter keys with touch listeners. button_1,
		// button_2_1, button_3_1, button_4_1 and button_7_1 only show a letter while a
		// neighbouring key is held. button_9_1 is both the Z slot for button_9 and a delete key
		// with its own listener. No listener is set on button_1 here.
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

		// Each key listener runs the same cycle. ACTION_DOWN relabels neighbours with the other
		// letters and dims the keys not in use, and ACTION_MOVE highlights the slot the drag
		// points at. ACTION_UP restores the labels and backgrounds, then sends one letter.
		// Neighbours only change how they look: the whole gesture stays with the key that received
		// ACTION_DOWN, so their own listeners do not fire.
		button_2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					// Down point in this key's coordinates, which every later direction test
					// compares against. For ABC, the centre shows A, button_1 becomes B on the
					// left, and button_2_1 is shown with C above.
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_2.setText("A");
					button_1.setText("B");
					button_2_1.setVisibility(View.VISIBLE);
					button_2_1.setText("C");
					// Keys 3 to 9 are dimmed with a plain colour, which replaces their drawable
					// background; release and cancel put the normal drawable back.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Left is tested before up, so a drag more than 100 px left and also 100 px up
					// highlights B. The margin is compared with raw getX and getY pixel values,
					// with no density scaling in this code.
					if ((firstTouchX - 100) > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
						// Up means y decreased. View y grows downward, so a finger 100 px above
						// the down point gives a smaller y, which can go negative once it leaves
						// the key.
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						// Centre is the fallback whenever neither margin is crossed, including
						// drags to the right or downward, which this key has no slot for.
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
				// end touch registration
				case MotionEvent.ACTION_UP: {
					// Release picks the letter from the final point only, whatever was highlighted
					// during the move. Example: down at (120, 90). Up at (10, 95) gives 120-100=20
					// > 10, so B is sent. Up at (115, -20) is not left, but 90-100=-10 > -20, so
					// C. Up at (130, 60) crosses neither margin, so A.
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Resets the labels to their resting text and hides button_2_1 again, undoing
					// the ACTION_DOWN changes before the key event is sent.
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
					if ((firstTouchX - 100) > currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_B);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_C);
					} else {
						// A release to the right of or below the key also lands here and types A,
						// since ABC has no right or down slot.
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_A);
					}// end if key pressed in the view
					break;
				}
				// touch cancelled
				case MotionEvent.ACTION_CANCEL: {
					// A cancel arrives when the gesture is taken away from the key, for example
					// when a parent view intercepts it. The display is restored exactly as on
					// release.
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
					// On cancel this key only resets its labels and backgrounds and logs the
					// direction; no key event is dispatched, so no letter is entered.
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
				}

				// Returning true consumes ACTION_DOWN, which is what makes the later MOVE, UP and
				// CANCEL events arrive at this listener. The button's own click handling never
				// sees the touch.
				return true;
			}// end onTouch
		});
		// end inner class

		button_3.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					// DEF follows the same pattern with different slots: D stays on button_3, E
					// moves onto button_2 on the left, and button_3_1 is shown with F above.
					// button_2 is not dimmed because it carries E.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Left wins over up here too. For example, with a down point at x=140, a move
					// to x=35 highlights button_2, since 140-100=40 > 35.
					if ((firstTouchX - 100) > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_2 also gets its resting text ABC back, since ACTION_DOWN had
					// relabelled it with E.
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
					if ((firstTouchX - 100) > currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_E);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_F);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_D);
					}// end if key pressed in the view
					break;
				}
				// touch cancelled
				case MotionEvent.ACTION_CANCEL: {
					// Unlike the ABC key, cancel here resets the display and also sends the letter
					// for the final point, using the same left, up and centre rule as release.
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
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_E);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_F);
					} else {
						Log.d("test", "中央");
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_D);
					}
					break;
				}
				}

				// Returning true keeps the whole gesture with this listener, as for every letter
				// key.
				return true;
			}// end onTouch
		});
		// end inner class

		button_4.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Left highlights button_4_1 and up highlights button_1, matching the letters
					// set on ACTION_DOWN.
					if ((firstTouchX - 100) > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP:
				// ACTION_UP falls through into ACTION_CANCEL, so a cancelled gesture sends a
				// letter just as a release does. Example: down at (100, 100), up at (100, 0). Left
				// fails because 0 > 100 is false, and up fails because 100-100=0 > 0 is false, so
				// G is sent. The up drag must exceed 100 px strictly to give I.
				case MotionEvent.ACTION_CANCEL: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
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
					if ((firstTouchX - 100) > currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_H);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_I);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_G);
					}// end if key pressed in the view
					break;
				}
				}

				return true;
			}// end onTouch
		});
		// end inner class

		button_5.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// JKL borrows two main keys as slots: K shows on button_4 on the left and L on
					// button_2 above. No hidden slot is made visible, and those two keys stay
					// undimmed, showing single letters until release.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Left lights button_4 for K and up lights button_2 for L; otherwise the key
					// itself stays lit for J.
					if ((firstTouchX - 100) > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// The borrowed keys get their resting labels GHI and ABC back here; without
					// this they would keep showing K and L after the press.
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
					if ((firstTouchX - 100) > currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_K);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_L);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_J);
					}// end if key pressed in the view
					break;
				}
				}

				return true;
			}// end onTouch
		});
		// end inner class

		button_6.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// MNO uses button_5 for N on the left and button_3 for O above, the same
					// borrowing scheme as JKL.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if ((firstTouchX - 100) > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// The resting labels JKL and DEF go back onto the borrowed keys before the
					// letter is sent.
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
					if ((firstTouchX - 100) > currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_N);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_O);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_M);
					}// end if key pressed in the view
					break;
				}
				}

				return true;
			}// end onTouch
		});
		// end inner class

		button_7.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// PQRS needs four slots: P in the centre, Q on button_7_1 on the left (made
					// visible), R on button_4 above and S on button_8 to the right. Keys 4 and 8
					// stay undimmed because they carry letters.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Right is tested first, then left, then up. The right test needs x to pass
					// the down x by more than 100, the mirror of the left test.
					if ((firstTouchX + 100) < currentX_moving) {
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
					} else if ((firstTouchX - 100) > currentX_moving) {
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
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Restores PQRS on the key itself and GHI and TUV on the borrowed keys, then
					// empties and hides button_7_1.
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
					// Example: down at (50, 80). Up at (170, 75) gives 50+100=150 < 170, so S. Up
					// at (60, -30) is neither right nor left, and 80-100=-20 > -30, so R. Up at
					// (-60, -30) gives -50 > -60, and left is checked before up, so Q.
					if ((firstTouchX + 100) < currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_S);
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_Q);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_R);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_P);
					}// end if key pressed in the view
					break;
				}
				}

				return true;
			}// end onTouch
		});
		// end inner class

		button_8.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// TUV puts U on button_7 on the left and V on button_5 above. Keys 1, 2, 3, 4,
					// 6 and 9 are dimmed.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Left lights button_7 for U and up lights button_5 for V; otherwise button_8
					// stays lit for T.
					if ((firstTouchX - 100) > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// The resting labels of all three keys TUV uses are restored. UP and CANCEL
					// share this code through fall-through, so a cancel also sends a letter.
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
					if ((firstTouchX - 100) > currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_U);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_V);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_T);
					}// end if key pressed in the view
					break;
				}
				}

				return true;
			}// end onTouch
		});
		// end inner class

		button_9.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				// first touch
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// WXYZ uses X on button_8 on the left, Y on button_6 above and Z on button_9_1
					// to the right. Z overwrites button_9_1's DELETE label for the length of the
					// press.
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
				}
				// moving touch
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Uses the same test order as PQRS: right, then left, then up, each with the
					// 100 px margin.
					if ((firstTouchX + 100) < currentX_moving) {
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
					} else if ((firstTouchX - 100) > currentX_moving) {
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
					} else if ((firstTouchY - 100) > currentY_moving) {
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
				}
				// end touch registration
				case MotionEvent.ACTION_UP: {
					currentX = event.getX();
					currentY = event.getY();
					// after release touch point
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_9_1 gets its DELETE label back after the press; its visibility is not
					// changed on release.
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
					// Example: down at (60, 100), up at (200, 20). Since 160 < 200, right wins and
					// Z is sent even though the finger also moved 80 px up. Up at (-50, 120) gives
					// -40 > -50, so X.
					if ((firstTouchX + 100) < currentX) {
						// タッチを離したときだけの処理
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_Z);
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_X);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_Y);
					} else {
						Log.d("test", "中央");
						// 1つ前の文字を削除して押したボタンの文字を入力
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_W);
					}// end if key pressed in the view
					break;
				}
				// touch cancelled
				case MotionEvent.ACTION_CANCEL: {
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
					// On cancel, as on a release, button_9_1 is left visible and
					// showing "DELETE".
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
					// As on release, a cancel sends Z, X, Y or W by the same right, left, up,
					// centre order.
					if ((firstTouchX + 100) < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_Z);
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_X);
					} else if ((firstTouchY - 100) > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_Y);
					} else {
						Log.d("test", "中央");
						mainActivity_word_inputKeyEvent(KeyEvent.KEYCODE_W);
					}
					break;
				}
				}

				return true;
			}// end onTouch
		});
		// end inner class

		button_9_1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only ACTION_UP deletes; ACTION_DOWN just logs. A tap sends a single DEL key-down
				// through the activity to the focused view, with no letter after it. During a WXYZ
				// drag these events go to button_9's listener instead, so dragging onto this slot
				// enters Z rather than deleting.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");

				}
				// touch up for deleting character
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");
					// 1つ前の文字を削除
					getActivity().dispatchKeyEvent(
							new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}

				// return false: first action done then second action(OnClick)
				// return true: only first action
				return false;
			}// end onTouch
		});
		// end inner class

		return view;

	}

	// delete the previous character, then type the given key with shift held
	private void mainActivity_word_inputKeyEvent(int keyCode) {
		// DEL goes first, so a cell that already holds a letter, with the cursor after it, ends up
		// holding only the new one. A cell showing A, after a centre press on GHI, becomes empty
		// and then holds G. Both events go through the activity's dispatchKeyEvent, so they land
		// in whichever view has focus. The letter event carries META_SHIFT_ON, giving upper case
		// to match all_answer, and passes 1 as its repeat count. No ACTION_UP is sent for either
		// key.
		getActivity().dispatchKeyEvent(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		getActivity().dispatchKeyEvent(
				new KeyEvent(SystemClock.uptimeMillis(), SystemClock
						.uptimeMillis(), KeyEvent.ACTION_DOWN, keyCode, 1,
						KeyEvent.META_SHIFT_ON));
	}

	/**
	 * Reloads the back sound on every resume, before super.onResume, and stores the new id in
	 * soundId_back.
	 */
	@Override
	public void onResume() {

		// load sound
		soundId_back = Music_Assets.loadSound(getActivity()
				.getApplicationContext(), R.raw.back);
		super.onResume();
	}

	/**
	 * Saves progress every time the fragment pauses, including when the back button replaces it.
	 * It encodes the cells, writes them to the private file, then stores the percentage. The file
	 * write uses the activity field set in onCreateView, while the preferences use getActivity().
	 */
	@Override
	public void onPause() {
		super.onPause();
		// all enteredText Data
		StringBuffer sb = new StringBuffer();
		// check all EditText
		for (int i = 0; i < list_all_editText.size(); i++) {
			// Empty cells are written as "0" and filled cells as their full text, so with one
			// letter per cell the result has one character per cell. Cells C, empty and N give
			// "C0N", followed by 46 more characters. The restore loop in onCreateView relies on
			// each character's position.
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		// 今回登録された全てのenteredTextデータが格納されている
		all_enteredText_now = sb.toString();
		// 上記の変数データをファイルに保存
		// このAppでは内部ストレージのデータを開いてString変数まで保存するメソッドを使う。

		try {
			// MODE_PRIVATE replaces any previous contents of the file, so only the latest save
			// survives. An I/O failure is printed, and the percentage below is still saved.
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
					activity.openFileOutput(
							"lesson_" + lesson_num + "_entered_answer.dat",
							Activity.MODE_PRIVATE)));
			bw.write(all_enteredText_now);
			bw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// lessonが完成したときは正解率をCLEAREDとしたので、次に読むときなどにわかりやすい
		// 数値のかたちで保存する
		// lesson Savepercentage SharedPreference
		String percentage_text = percentage_textView.getText().toString();
		// The label's text decides what is stored: "CLEARED" is saved as "100", so readers of
		// ALL_LESSON_COMPLETE_PERCENT find a number for this lesson in that case too.
		if (percentage_text.equals("CLEARED")) {
			// data save
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(
					pref_name, Activity.MODE_PRIVATE);
			// init editor
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), "100");
			// commit writes the preference synchronously before onPause goes on.
			e.commit();
		} else {
			// 正解率Dataを数字だけの形で永続的に保存：
			int index = percentage_text.indexOf("%");
			// Everything before the first % is taken as the number, so "42%" stores "42" under key
			// "53". The label must contain a % sign whenever it is not CLEARED.
			String percentage_number = percentage_text.substring(0, index);
			// data save
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(
					pref_name, Activity.MODE_PRIVATE);
			// init editor
			SharedPreferences.Editor e = sp.edit();

			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			Log.d("rate", percentage_number);
		}

	}
}

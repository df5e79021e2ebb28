/*
 * Runs one crossword lesson screen with 23 single-letter EditText cells, a hint line chosen by the
 * focused cell, and an on-screen flick keyboard. The keyboard types into whichever cell has focus
 * by dispatching key events through the activity. onCreate reads the letters saved on the last
 * visit from a private file. onCreateView builds the grid, attaches the hint, answer-checking and
 * focus-advancing listeners, then writes those letters back into the cells. onPause saves the
 * cells again and stores the shown completion rate in shared preferences. The cell list, the
 * answer array and the saved string share one index order, editText1 to editText23.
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
 * onPause writes through activity, list_all_editText and percentage_textView, and all three are
 * set only in onCreateView. The lifecycle order onCreate, onCreateView, onResume, onPause is
 * therefore what keeps them non-null when saving. The key listeners all share the touch-position
 * fields below, so only the most recent key gesture is tracked at any moment.
 */
public class Fragment_Lesson_8 extends Fragment {
	/**
	 * Used only as the shared-preferences key, as the string "8", under which onPause stores this
	 * lesson's completion rate.
	 */
	private int lesson_num = 8;
	private View view;
	/**
	 * Holds the 23 cells in the order editText1 to editText23. Position i here is position i in
	 * all_answer and in the saved string, and every Check_Answer receives this same list. Adding,
	 * removing or reordering a cell therefore means changing the list, the answer array and the
	 * save format together.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Shared by the answer checkers and by onPause, which parses its text. onPause relies on it
	 * reading either CLEARED or text that contains a percent sign.
	 */
	private TextView percentage_textView;
	/**
	 * Letters from the last visit, one character per cell in list order, with "0" for an empty
	 * cell, or an empty string when nothing was saved. Set in onCreate and consumed by the restore
	 * loop at the end of onCreateView.
	 */
	private String all_enteredText_before;
	/**
	 * The same one-character-per-cell encoding, rebuilt from the cells in onPause and written to
	 * the save file.
	 */
	private String all_enteredText_now;
	/**
	 * Assigned in onResume each time the fragment resumes and played by the back button's click
	 * handler. Until the first resume it holds the int default 0.
	 */
	private int soundId_back;
	/**
	 * Captured in onCreateView and passed to every listener helper. onPause also opens the save
	 * file through it.
	 */
	private Activity activity;
	private GridLayout mainGridLayout;
	/**
	 * Where the finger went down, written by the ACTION_DOWN branch of whichever key was touched
	 * and read by that key's MOVE, UP and CANCEL branches. Every key listener shares these two
	 * fields, so they always describe the latest gesture. MotionEvent.getX and getY are relative
	 * to the touched key, and a gesture keeps reporting to the key it started on, so the
	 * differences measure movement across that key in pixels.
	 */
	private float firstTouchX;
	private float firstTouchY;
	/**
	 * Release or cancel position, compared against firstTouchX and firstTouchY to pick the letter
	 * that is typed.
	 */
	private float currentX;
	private float currentY;
	/**
	 * Latest position during a drag. It is used only to choose which label to highlight and never
	 * decides the typed letter.
	 */
	private float currentX_moving;
	private float currentY_moving;

	/**
	 * Creates the fragment with an empty argument Bundle, so getArguments in onCreate returns that
	 * Bundle rather than null.
	 */
	public static Fragment_Lesson_8 newInstance() {
		Fragment_Lesson_8 fragment = new Fragment_Lesson_8();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Loads the answers saved on the previous visit before any view exists, so onCreateView
		// can fill the cells as soon as they are inflated.
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}
		// Collects the file's contents. It stays empty when the file does not exist yet, which is
		// the case on the first visit.
		StringBuffer str = new StringBuffer();
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(getActivity().openFileInput(
							"lesson_8_entered_answer.dat")));

			// readLine drops line terminators, and onPause writes the string without one, so the
			// loop yields the saved string unchanged. On the first visit a FileNotFoundException
			// skips the loop and the catch leaves str empty. An IOException part way through
			// leaves whatever was read so far.
			while (reader.ready()) {
				str.append(reader.readLine());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Any non-empty content counts as a previous visit. An empty result, from a missing or
		// empty file, becomes an empty string, which makes the restore loop in onCreateView skip
		// every cell.
		if (str.toString().length() != 0) {
			Log.d("test", "2nd");
			all_enteredText_before = str.toString();// 前回の回答読み込み
		} else {
			Log.d("test", "1st");
			all_enteredText_before = "";
		}
	}

	/**
	 * Builds the grid and keyboard and wires every listener, and the order matters. The cell list
	 * must exist before any helper that receives it is created. The Check_Answer and
	 * Next_focus_item text watchers are attached before the saved letters are restored, so the
	 * restoring setText calls at the end pass through those watchers. The root view is kept in a
	 * field and returned at the end.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_lesson_8, container, false);
		// Looks up the 23 cells by id. editTextN becomes element N-1 of list_all_editText, which
		// ties it to all_answer[N-1] and to character N-1 of the saved string.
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
		// ソフトウェアキーボード非表示処理
		editText1.setInputType(InputType.TYPE_NULL);
		// TYPE_NULL is set on editText1 above and on every other cell here. It keeps the system
		// soft keyboard from editing these cells, so letters arrive through the key events the
		// flick keyboard below dispatches.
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
		// One hint view is shared by every focus and click listener below, and each listener is
		// given the hint strings it may show there.
		final TextView hint_textView = (TextView) view
				.findViewById(R.id.hint_textView);
		// Kept in a field because onPause reads its text after the view is built.
		percentage_textView = (TextView) view
				.findViewById(R.id.success_percentage_textView);
		// Leaves the lesson by replacing this fragment with the lesson list in
		// R.id.fragment_content.
		Button back_button = (Button) view.findViewById(R.id.back_button);
		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Music_Assets.playSound(soundId_back);
				Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list
						.newInstance();
				FragmentManager manager = getFragmentManager();
				FragmentTransaction ft = manager.beginTransaction();
				// replace removes this fragment, which runs its onPause, so leaving through this
				// button also saves the cells and the completion rate. No back-stack entry is
				// added.
				ft.replace(R.id.fragment_content,
						fragment_lesson_selection_list);
				ft.commit();
			}
		});
		// Stored before any helper is created, since every listener below receives this activity
		// and onPause later writes the save file through it.
		activity = getActivity();

		// The add order below is the index order shared with all_answer and the save file, so it
		// must not change independently of them.
		list_all_editText = new ArrayList<EditText>(); // 全てのeditTextを格納したリスト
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

		// Correct letter for each cell by list index. Index 0 is editText1 and expects "H"; index
		// 22 is editText23 and expects "R". All 23 entries are single uppercase letters.
		final String[] all_answer = new String[23];
		all_answer[0] = "H";
		all_answer[1] = "O";
		all_answer[2] = "L";
		all_answer[3] = "Y";
		all_answer[4] = "U";
		all_answer[5] = "E";
		all_answer[6] = "G";
		all_answer[7] = "R";
		all_answer[8] = "A";
		all_answer[9] = "Y";
		all_answer[10] = "F";
		all_answer[11] = "E";
		all_answer[12] = "E";
		all_answer[13] = "D";
		all_answer[14] = "A";
		all_answer[15] = "E";
		all_answer[16] = "A";
		all_answer[17] = "I";
		all_answer[18] = "W";
		all_answer[19] = "D";
		all_answer[20] = "O";
		all_answer[21] = "O";
		all_answer[22] = "R";

		// Runs once here, before the text watchers below are attached and before the restore loop
		// at the end of this method writes the saved letters. At this point each cell holds only
		// the text the layout gives it.
		new Checkanswer_afterLoad(list_all_editText, all_answer,
				percentage_textView, activity).check();// 前回の回答を読み込み時に成功率を表示

		// Nine hint strings, one for each cell group. The group lists below show which cells each
		// hint belongs to.
		String hintmessage1 = getResources().getString(R.string.hint_8_1);
		String hintmessage2 = getResources().getString(R.string.hint_8_2);
		String hintmessage3 = getResources().getString(R.string.hint_8_3);
		String hintmessage4 = getResources().getString(R.string.hint_8_4);
		String hintmessage5 = getResources().getString(R.string.hint_8_5);
		String hintmessage6 = getResources().getString(R.string.hint_8_6);
		String hintmessage7 = getResources().getString(R.string.hint_8_7);
		String hintmessage8 = getResources().getString(R.string.hint_8_8);
		String hintmessage9 = getResources().getString(R.string.hint_8_9);

		// Each cell gets one list for every cell group it belongs to. The list starts with the
		// cell itself and continues round the group in a fixed cycle. For example, the group
		// editText1, 5, 7, 12 is given to editText1 as 1, 5, 7, 12 and to editText7 as 7, 12, 1,
		// 5. The hint passed alongside a list is that group's hint, here hintmessage1.
		List<EditText> list_first1 = new ArrayList<EditText>();
		list_first1.add(editText1);
		list_first1.add(editText5);
		list_first1.add(editText7);
		list_first1.add(editText12);
		// editText1 also sits in the group editText1 to editText4, whose hint is hintmessage2, so
		// it is one of the crossing cells that receive two lists.
		List<EditText> list_second1 = new ArrayList<EditText>();
		list_second1.add(editText1);
		list_second1.add(editText2);
		list_second1.add(editText3);
		list_second1.add(editText4);
		// Crossing cells use the constructor that takes two lists and two hints, given in matching
		// order, together with the shared list_all_editText.
		editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1,
				list_all_editText, hint_textView, hintmessage1, hintmessage2,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// Only the eleven crossing cells (1, 3, 7, 8, 9, 11, 12, 13, 14, 20 and 23) get a click
		// listener. Each gets the same two lists and hints as its focus listener. Cells in a
		// single group have only the focus listener.
		editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView,
				hintmessage1, hintmessage2, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText2 lies only in the group 1 to 4, so it uses the one-list, one-hint constructor.
		// Its list is that group rotated to start at editText2.
		List<EditText> list_first2 = new ArrayList<EditText>();
		list_first2.add(editText2);
		list_first2.add(editText3);
		list_first2.add(editText4);
		list_first2.add(editText1);
		editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText,
				hint_textView, hintmessage2, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText3 crosses the groups 3, 6, 9, 14 (hintmessage3) and 1 to 4 (hintmessage2).
		List<EditText> list_first3 = new ArrayList<EditText>();
		list_first3.add(editText3);
		list_first3.add(editText6);
		list_first3.add(editText9);
		list_first3.add(editText14);
		List<EditText> list_second3 = new ArrayList<EditText>();
		list_second3.add(editText3);
		list_second3.add(editText4);
		list_second3.add(editText1);
		list_second3.add(editText2);
		editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_second3,
				list_all_editText, hint_textView, hintmessage3, hintmessage2,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView,
				hintmessage3, hintmessage2, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText7 crosses the group 1, 5, 7, 12 (hintmessage1) and the group 7 to 10
		// (hintmessage4).
		List<EditText> list_first7 = new ArrayList<EditText>();
		list_first7.add(editText7);
		list_first7.add(editText12);
		list_first7.add(editText1);
		list_first7.add(editText5);
		List<EditText> list_second7 = new ArrayList<EditText>();
		list_second7.add(editText7);
		list_second7.add(editText8);
		list_second7.add(editText9);
		list_second7.add(editText10);
		editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_second7,
				list_all_editText, hint_textView, hintmessage1, hintmessage4,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText7.setOnClickListener(new customClickListener(list_first7, list_second7, hint_textView,
				hintmessage1, hintmessage4, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText4 ends the group 1 to 4 and gets only that group's list and hintmessage2.
		List<EditText> list_first4 = new ArrayList<EditText>();
		list_first4.add(editText4);
		list_first4.add(editText1);
		list_first4.add(editText2);
		list_first4.add(editText3);
		editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText,
				hint_textView, hintmessage2, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText5 lies only in the group 1, 5, 7, 12, so the hint it shows is hintmessage1.
		List<EditText> list_first5 = new ArrayList<EditText>();
		list_first5.add(editText5);
		list_first5.add(editText7);
		list_first5.add(editText12);
		list_first5.add(editText1);
		editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText,
				hint_textView, hintmessage1, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		List<EditText> list_first6 = new ArrayList<EditText>();
		list_first6.add(editText6);
		list_first6.add(editText9);
		list_first6.add(editText14);
		list_first6.add(editText3);
		editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText,
				hint_textView, hintmessage3, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText8 crosses 8, 13, 17, 20 (hintmessage5) and 7 to 10 (hintmessage4).
		List<EditText> list_first8 = new ArrayList<EditText>();
		list_first8.add(editText8);
		list_first8.add(editText13);
		list_first8.add(editText17);
		list_first8.add(editText20);
		List<EditText> list_second8 = new ArrayList<EditText>();
		list_second8.add(editText8);
		list_second8.add(editText9);
		list_second8.add(editText10);
		list_second8.add(editText7);
		editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_second8,
				list_all_editText, hint_textView, hintmessage5, hintmessage4,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText8.setOnClickListener(new customClickListener(list_first8, list_second8, hint_textView,
				hintmessage5, hintmessage4, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText9 crosses 3, 6, 9, 14 (hintmessage3) and 7 to 10 (hintmessage4).
		List<EditText> list_first9 = new ArrayList<EditText>();
		list_first9.add(editText9);
		list_first9.add(editText14);
		list_first9.add(editText3);
		list_first9.add(editText6);
		List<EditText> list_second9 = new ArrayList<EditText>();
		list_second9.add(editText9);
		list_second9.add(editText10);
		list_second9.add(editText7);
		list_second9.add(editText8);
		editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9,
				list_all_editText, hint_textView, hintmessage3, hintmessage4,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView,
				hintmessage3, hintmessage4, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText14 crosses 3, 6, 9, 14 (hintmessage3) and 11 to 14 (hintmessage7).
		List<EditText> list_first14 = new ArrayList<EditText>();
		list_first14.add(editText14);
		list_first14.add(editText3);
		list_first14.add(editText6);
		list_first14.add(editText9);
		List<EditText> list_second14 = new ArrayList<EditText>();
		list_second14.add(editText14);
		list_second14.add(editText11);
		list_second14.add(editText12);
		list_second14.add(editText13);
		editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_second14,
				list_all_editText, hint_textView, hintmessage3, hintmessage7,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText14.setOnClickListener(new customClickListener(list_first14, list_second14, hint_textView,
				hintmessage3, hintmessage7, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// Groups of three exist as well. editText15, 18 and 23 share hintmessage8, and editText11,
		// 16 and 19 share hintmessage6, so their lists have three entries.
		List<EditText> list_first18 = new ArrayList<EditText>();
		list_first18.add(editText18);
		list_first18.add(editText23);
		list_first18.add(editText15);
		editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_all_editText,
				hint_textView, hintmessage8, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText19, like editText16, belongs only to the three-cell group 11, 16, 19.
		List<EditText> list_first19 = new ArrayList<EditText>();
		list_first19.add(editText19);
		list_first19.add(editText11);
		list_first19.add(editText16);
		editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText,
				hint_textView, hintmessage6, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText20 crosses 8, 13, 17, 20 (hintmessage5) and 20 to 23 (hintmessage9).
		List<EditText> list_first20 = new ArrayList<EditText>();
		list_first20.add(editText20);
		list_first20.add(editText8);
		list_first20.add(editText13);
		list_first20.add(editText17);
		List<EditText> list_second20 = new ArrayList<EditText>();
		list_second20.add(editText20);
		list_second20.add(editText21);
		list_second20.add(editText22);
		list_second20.add(editText23);
		editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20,
				list_all_editText, hint_textView, hintmessage5, hintmessage9,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView,
				hintmessage5, hintmessage9, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		List<EditText> list_first21 = new ArrayList<EditText>();
		list_first21.add(editText21);
		list_first21.add(editText22);
		list_first21.add(editText23);
		list_first21.add(editText20);
		editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText,
				hint_textView, hintmessage9, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText10 belongs only to the group 7 to 10 and shows hintmessage4.
		List<EditText> list_first10 = new ArrayList<EditText>();
		list_first10.add(editText10);
		list_first10.add(editText7);
		list_first10.add(editText8);
		list_first10.add(editText9);
		editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText,
				hint_textView, hintmessage4, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText11 crosses the three-cell group 11, 16, 19 (hintmessage6) and the group 11 to 14
		// (hintmessage7).
		List<EditText> list_first11 = new ArrayList<EditText>();
		list_first11.add(editText11);
		list_first11.add(editText16);
		list_first11.add(editText19);
		List<EditText> list_second11 = new ArrayList<EditText>();
		list_second11.add(editText11);
		list_second11.add(editText12);
		list_second11.add(editText13);
		list_second11.add(editText14);
		editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11,
				list_all_editText, hint_textView, hintmessage6, hintmessage7,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView,
				hintmessage6, hintmessage7, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText13 crosses 8, 13, 17, 20 (hintmessage5) and 11 to 14 (hintmessage7).
		List<EditText> list_first13 = new ArrayList<EditText>();
		list_first13.add(editText13);
		list_first13.add(editText17);
		list_first13.add(editText20);
		list_first13.add(editText8);
		List<EditText> list_second13 = new ArrayList<EditText>();
		list_second13.add(editText13);
		list_second13.add(editText14);
		list_second13.add(editText11);
		list_second13.add(editText12);
		editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_second13,
				list_all_editText, hint_textView, hintmessage5, hintmessage7,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText13.setOnClickListener(new customClickListener(list_first13, list_second13, hint_textView,
				hintmessage5, hintmessage7, activity) {
			@Override
			public void onClick(View v) {

				super.onClick(v);
			}
		});
		List<EditText> list_first17 = new ArrayList<EditText>();
		list_first17.add(editText17);
		list_first17.add(editText20);
		list_first17.add(editText8);
		list_first17.add(editText13);
		editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_all_editText,
				hint_textView, hintmessage5, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		List<EditText> list_first22 = new ArrayList<EditText>();
		list_first22.add(editText22);
		list_first22.add(editText23);
		list_first22.add(editText20);
		list_first22.add(editText21);
		editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText,
				hint_textView, hintmessage9, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		List<EditText> list_first16 = new ArrayList<EditText>();
		list_first16.add(editText16);
		list_first16.add(editText19);
		list_first16.add(editText11);
		editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText,
				hint_textView, hintmessage6, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		List<EditText> list_first15 = new ArrayList<EditText>();
		list_first15.add(editText15);
		list_first15.add(editText18);
		list_first15.add(editText23);
		editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText,
				hint_textView, hintmessage8, activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		// editText23 crosses 15, 18, 23 (hintmessage8) and 20 to 23 (hintmessage9).
		List<EditText> list_first23 = new ArrayList<EditText>();
		list_first23.add(editText23);
		list_first23.add(editText15);
		list_first23.add(editText18);
		List<EditText> list_second23 = new ArrayList<EditText>();
		list_second23.add(editText23);
		list_second23.add(editText20);
		list_second23.add(editText21);
		list_second23.add(editText22);
		editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23,
				list_all_editText, hint_textView, hintmessage8, hintmessage9,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText23.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView,
				hintmessage8, hintmessage9, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// editText12 crosses 1, 5, 7, 12 (hintmessage1) and 11 to 14 (hintmessage7). With it, all
		// 23 cells have a focus listener.
		List<EditText> list_first12 = new ArrayList<EditText>();
		list_first12.add(editText12);
		list_first12.add(editText1);
		list_first12.add(editText5);
		list_first12.add(editText7);
		List<EditText> list_second12 = new ArrayList<EditText>();
		list_second12.add(editText12);
		list_second12.add(editText13);
		list_second12.add(editText14);
		list_second12.add(editText11);
		editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_second12,
				list_all_editText, hint_textView, hintmessage1, hintmessage7,
				activity) {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				super.onFocusChange(v, hasFocus);
			}
		});
		editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView,
				hintmessage1, hintmessage7, activity) {
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		});
		// Every cell gets its own Check_Answer built from the same shared list, answer array,
		// percentage view, activity and root view. A change in any cell therefore reaches a
		// checker that is handed all 23 cells and all 23 answers.
		editText1.addTextChangedListener(new Check_Answer(list_all_editText,
				all_answer, percentage_textView, activity, view) {
		});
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

		// Next_focus_item watchers are added after the Check_Answer watchers, and a TextView runs
		// its watchers in the order they were added. Each is given the cell and one or two other
		// cells; editText1 gets editText2 and editText5, one from each of its groups. editText4,
		// 10, 14, 19 and 23 are the only cells given no Next_focus_item.
		editText1.addTextChangedListener(new Next_focus_item(editText1,
				editText2, editText5, activity) {
		});
		// Every cell given two targets (1, 3, 7, 8, 9, 11 and 13) is a crossing cell. The crossing
		// cells 12 and 20 get one target, and 14 and 23 get none.
		editText2.addTextChangedListener(new Next_focus_item(editText2,
				editText3, activity) {
		});
		editText3.addTextChangedListener(new Next_focus_item(editText3,
				editText4, editText6, activity) {
		});
		editText5.addTextChangedListener(new Next_focus_item(editText5,
				editText7, activity) {
		});
		editText6.addTextChangedListener(new Next_focus_item(editText6,
				editText9, activity) {
		});
		editText8.addTextChangedListener(new Next_focus_item(editText8,
				editText13, editText9, activity) {
		});
		editText11.addTextChangedListener(new Next_focus_item(editText11,
				editText16, editText12, activity) {
		});
		editText12.addTextChangedListener(new Next_focus_item(editText12,
				editText13, activity) {
		});
		editText13.addTextChangedListener(new Next_focus_item(editText13,
				editText17, editText14, activity) {
		});
		editText7.addTextChangedListener(new Next_focus_item(editText7,
				editText12, editText8, activity) {
		});
		editText15.addTextChangedListener(new Next_focus_item(editText15,
				editText18, activity) {
		});
		editText20.addTextChangedListener(new Next_focus_item(editText20,
				editText21, activity) {
		});
		editText9.addTextChangedListener(new Next_focus_item(editText9,
				editText10, editText14, activity) {
		});
		editText16.addTextChangedListener(new Next_focus_item(editText16,
				editText19, activity) {
		});
		editText17.addTextChangedListener(new Next_focus_item(editText17,
				editText20, activity) {
		});
		editText18.addTextChangedListener(new Next_focus_item(editText18,
				editText23, activity) {
		});
		editText21.addTextChangedListener(new Next_focus_item(editText21,
				editText22, activity) {
		});
		editText22.addTextChangedListener(new Next_focus_item(editText22,
				editText23, activity) {
		});

		// Writes the saved letters back into the cells and is skipped on the first visit, when the
		// string is empty. The string must hold at least 23 characters, one per cell, or charAt
		// throws StringIndexOutOfBoundsException. For example, "HO" followed by 21 zeros puts H
		// and O into editText1 and editText2 and leaves the rest empty.
		if (all_enteredText_before.length() != 0) {
			for (int i = 0; i < list_all_editText.size(); i++) {
				// A "0" marks a cell that was empty when saved. Any other character is shown as
				// that cell's letter.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals(
						"0")) {
					list_all_editText.get(i).setText("");// 0ならば空白に
					list_all_editText.get(i).setBackgroundColor(
							Color.WHITE);
					// Each setText above runs the cell's Check_Answer and, where attached,
					// Next_focus_item watchers. clearFocus then drops focus from the cell just
					// filled, and every restored cell also gets a white background.
					list_all_editText.get(i).clearFocus();
				} else {
					// Repeats the steps of the branch above, using the saved character instead of
					// an empty string.
					list_all_editText.get(i).setText(
							String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(
							Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}
			}
		}

		// キーボード実装ここから
		final Button button_1 = (Button) view.findViewById(R.id.button1);
		// button_2 to button_9 are the letter keys ABC to WXYZ. button_1 carries a flick label
		// only while key 2 (B) or key 4 (I) is held, and those keys blank it again on release.
		final Button button_2 = (Button) view.findViewById(R.id.button2);
		final Button button_3 = (Button) view.findViewById(R.id.button3);
		final Button button_4 = (Button) view.findViewById(R.id.button4);
		final Button button_5 = (Button) view.findViewById(R.id.button5);
		final Button button_6 = (Button) view.findViewById(R.id.button6);
		final Button button_7 = (Button) view.findViewById(R.id.button7);
		final Button button_8 = (Button) view.findViewById(R.id.button8);
		final Button button_9 = (Button) view.findViewById(R.id.button9);
		// button_2_1, button_3_1, button_4_1 and button_7_1 are made visible when their owner key
		// is pressed and hidden again on release. button_9_1 is the DELETE key and shows Z while
		// key 9 is held.
		final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);
		final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);
		final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);
		final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);
		final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);
		// フリック方向を判定する移動量のしきい値
		final int flick_threshold = 100;

		// A flick counts only when the finger moves more than flick_threshold (100) pixels from
		// where it went down. For example, a press at x=150 released at x=40 is a left flick
		// because 150-100=50 > 40, while a release at x=60 counts as the centre. Key 2 shows A in
		// the centre, B on the left (button_1) and C above (button_2_1).
		button_2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// Returns true for every event, so the Button's own touch handling and any click
				// listener never run. For this key only ACTION_UP enters a letter; DOWN, MOVE and
				// CANCEL change labels and backgrounds.
				switch (event.getAction()) {
				// Records the start point used by every later branch of this gesture, lights this
				// key, and dims keys 3 to 9 with the concealed colour. That colour replaces their
				// drawable backgrounds until ACTION_UP or ACTION_CANCEL puts
				// keyboard_border_normal back.
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					// arg0 is button_2 itself, so this lights the key that shows the centre
					// letter.
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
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
				}
				// Restores every key's normal border and the ABC label and hides button_2_1 again.
				// Only then does it decide the letter from how far the finger moved since
				// ACTION_DOWN.
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal)); // 中央の背景をもとに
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
					// Left is tested before up, so a diagonal flick past both thresholds types the
					// left letter. For example, down at (200, 200) and up at (80, 50) gives
					// 200-100=100 > 80 and enters B. Movement down or right never passes a test,
					// so it falls through to the centre letter A.
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// Each letter is preceded by a delete key press, both sent through the
						// activity to the view that has focus. A focused cell holding one letter,
						// with the cursor after it, therefore ends up holding only the new letter
						// instead of two.
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						// The last two arguments are a repeat count of 1 and the shift meta state,
						// so the letter arrives uppercase and can match all_answer.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
					} else {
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
				}
				// Recomputes the highlight on each move with the same tests, in the same order, as
				// ACTION_UP, so the lit label is the letter a release at this point would type.
				// Exactly one of button_1, button_2_1 and this key is lit afterwards.
				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if (firstTouchX - flick_threshold > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				// For this key, a cancelled gesture only restores the labels and backgrounds and
				// logs the direction. Keys 3 to 9 also enter a letter on cancel.
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
					} else {
						Log.d("test", "中央");
					}
					break;
				}
				}
				return true;
			}
		});
		// Key 3 follows the same scheme as key 2 with its own letters: D in the centre, E on the
		// left shown on button_2, and F above on button_3_1.
		button_3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
					button_3.setText("D");
					button_2.setText("E");
					button_3_1.setVisibility(View.VISIBLE);
					button_3_1.setText("F");
					// button_2 is not dimmed because it carries the E label during this gesture.
					// button_1 and the other letter keys are dimmed.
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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_2 lends its face to E during the gesture, so release has to put ABC
					// back on it as well as DEF on this key.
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

					// Same test order as key 2: left wins over up, and any other movement types
					// the centre letter D. For example, down at (120, 150) and up at (110, 20)
					// passes only the up test, 150-100=50 > 20, so F is entered.
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,
										1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
					}
					break;
				}

				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// A left drag lights button_2 (E), an up drag lights button_3_1 (F), and
					// otherwise this key (D) is lit.
					if (firstTouchX - flick_threshold > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				// After restoring the same labels and backgrounds as ACTION_UP, decides the letter
				// from the coordinates carried by the cancel event itself.
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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

					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E,
										1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1,
										KeyEvent.META_SHIFT_ON));
					} else {
						Log.d("test", "中央");
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
					}
					break;
				}
				}
				return true;
			}
		});
		// Key 4 shows G in the centre. Its left flick lights button_4_1 with H, and its up flick
		// lights button_1 with I.
		button_4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに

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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// button_1 is blanked rather than given a letter, since it shows text only
					// while key 2 or key 4 is held.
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
					// Left types H and up types I, matching the labels button_4_1 and button_1
					// received on ACTION_DOWN. The centre types G.
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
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

				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// For this key the left branch lights button_4_1 (H) and the up branch lights
					// button_1 (I).
					if (firstTouchX - flick_threshold > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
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
				}
				return true;
			}
		});
		// Key 5 has no side key of its own. During a press it borrows button_4 for K on the left
		// and button_2 for L above, with J in the centre.
		button_5.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
					button_5.setText("J");
					button_4.setText("K");
					button_2.setText("L");
					// Only keys with no label for this gesture are dimmed. button_2 and button_4
					// keep their backgrounds so K and L stay readable.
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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Release has to put the borrowed labels back, GHI on button_4 and ABC on
					// button_2, as well as JKL on this key.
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

					// Left types K, up types L, and anything else types J. For example, down at
					// (100, 100) and up at (90, 95) passes neither test and enters J.
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1,
										KeyEvent.META_SHIFT_ON));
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

				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if (firstTouchX - flick_threshold > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1,
										KeyEvent.META_SHIFT_ON));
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
				}
				return true;
			}
		});
		// Key 6 borrows button_5 for N on the left and button_3 for O above, with M in the centre.
		button_6.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
					button_6.setText("M");
					button_5.setText("N");
					button_3.setText("O");
					// button_3 and button_5 are not dimmed because they show O and N during this
					// gesture.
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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Restores MNO here and the borrowed labels JKL and DEF on the neighbouring
					// keys.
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
					// Left types N, up types O, and any other movement types M.
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1,
										KeyEvent.META_SHIFT_ON));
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

				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if (firstTouchX - flick_threshold > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1,
										KeyEvent.META_SHIFT_ON));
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
				}
				return true;
			}
		});
		// Key 7 is one of the two keys with a right flick. It shows P in the centre, Q on the left
		// on button_7_1, R above on button_4 and S on the right on button_8.
		button_7.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
					// button_7_1 becomes visible to show Q, and button_8 gives up TUV for S until
					// release or cancel.
					button_7.setText("P");
					button_7_1.setText("Q");
					button_4.setText("R");
					button_8.setText("S");
					button_7_1.setVisibility(View.VISIBLE);
					// button_4 and button_8 carry R and S, so only keys 1, 2, 3, 5, 6 and 9 are
					// dimmed.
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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Release restores PQRS, GHI and TUV and hides button_7_1 again.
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

					// Right is tested first, then left, then up, so horizontal movement beats
					// vertical. For example, down at (50, 200) and up at (180, 60) passes the
					// right test, 50+100=150 < 180, and types S even though the finger also moved
					// 140 pixels up.
					if (firstTouchX + flick_threshold < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1,
										KeyEvent.META_SHIFT_ON));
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

				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// The drag highlight uses the same four-way order, lighting button_8,
					// button_7_1, button_4 or this key for S, Q, R or P.
					if (firstTouchX + flick_threshold < currentX_moving) {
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
					} else if (firstTouchX - flick_threshold > currentX_moving) {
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
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					if (firstTouchX + flick_threshold < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1,
										KeyEvent.META_SHIFT_ON));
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
				}
				return true;
			}
		});
		// Key 8 borrows button_7 for U on the left and button_5 for V above, with T in the centre.
		// It has no right flick.
		button_8.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
					button_8.setText("T");
					button_7.setText("U");
					button_5.setText("V");
					// button_5 and button_7 carry V and U, so they are not dimmed.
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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Puts TUV back on this key and the borrowed PQRS and JKL on the neighbours.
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
					// Left types U, up types V, and any other movement types T, so a rightward
					// flick of any length enters T.
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1,
										KeyEvent.META_SHIFT_ON));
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

				case MotionEvent.ACTION_MOVE: { // 移動時の色の変化を指示
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if (firstTouchX - flick_threshold > currentX_moving) {
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1,
										KeyEvent.META_SHIFT_ON));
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
				}
				return true;
			}
		});
		// Key 9 is the other key with a right flick. It shows W in the centre, X on the left on
		// button_8, Y above on button_6 and Z on the right on button_9_1.
		button_9.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String message1 = String.format("first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", message1);
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched)); // 中央の背景をもとに
					button_9.setText("W");
					button_8.setText("X");
					button_6.setText("Y");
					// button_9_1 is the DELETE key. While key 9 is held it shows Z instead, and
					// release or cancel set its text back to DELETE.
					button_9_1.setText("Z");
					// button_6, button_8 and button_9_1 carry labels for this gesture, so only
					// keys 1, 2, 3, 4, 5 and 7 are dimmed.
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
				case MotionEvent.ACTION_UP: {
					// マッチング
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_6.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_9_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					// Release writes back WXYZ, TUV, MNO and DELETE and leaves button_9_1's
					// visibility as it is.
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
					// Same order as key 7: right, then left, then up, then the centre letter. For
					// example, down at (60, 100) and up at (200, 100) gives 60+100=160 < 200 and
					// types Z.
					if (firstTouchX + flick_threshold < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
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
				case MotionEvent.ACTION_MOVE: {
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// Lights button_9_1, button_8, button_6 or this key for Z, X, Y or W, in the
					// same order as the release test.
					if (firstTouchX + flick_threshold < currentX_moving) {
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
					} else if (firstTouchX - flick_threshold > currentX_moving) {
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
					} else if (firstTouchY - flick_threshold > currentY_moving) {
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
				case MotionEvent.ACTION_CANCEL: {// タッチ取り消し時
					currentX = event.getX();
					currentY = event.getY();
					arg0.setBackground(getResources().getDrawable(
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
					// The cancel branch also sets button_9_1 visible, which the ACTION_UP branch
					// does not touch.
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
					if (firstTouchX + flick_threshold < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1,
										KeyEvent.META_SHIFT_ON));
					} else if (firstTouchX - flick_threshold > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
					} else if (firstTouchY - flick_threshold > currentY) {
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
				}
				return true;
			}
		});
		// The DELETE key sends a single delete press to the focused view on release and nothing on
		// press.
		button_9_1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");
					getActivity().dispatchKeyEvent(
							new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_DEL));
				}
				// Returns false so the Button's own touch handling still runs. Because a Button
				// consumes ACTION_DOWN itself, the ACTION_UP that sends the delete still reaches
				// this listener. A gesture that starts on key 9 stays with key 9, so showing Z on
				// this button during that gesture does not trigger a delete here.
				return false;
			}
		});

		return view;
	}

	/**
	 * Loads the back-button sound each time the fragment resumes and keeps its id in soundId_back
	 * for the click handler.
	 */
	@Override
	public void onResume() {
		soundId_back = Music_Assets.loadSound(
				getActivity().getApplicationContext(), R.raw.back);
		super.onResume();
	}

	/**
	 * Saves the cells to the private file and the shown rate to preferences whenever the fragment
	 * pauses, including when leaving through the back button. It needs onCreateView to have run,
	 * because list_all_editText, activity and percentage_textView are set there.
	 */
	@Override
	public void onPause() {
		super.onPause();

		// Encodes the cells in list order, writing "0" for an empty cell and the cell's text
		// otherwise. With single-letter cells this gives a 23-character string that onCreate and
		// the restore loop read back position by position.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list_all_editText.size(); i++) {
			// Each cell's text is taken whole, so the encoding stays one character per cell only
			// while every cell holds at most one character.
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {// 空白でなければそのまま出力
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		all_enteredText_now = sb.toString();

		// MODE_PRIVATE replaces the file's contents on each save, so the file holds only the
		// latest snapshot. No line terminator is written, which suits the readLine loop in
		// onCreate. Write failures are only printed, and the rate is still stored below.
		try {
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(activity.openFileOutput(
							"lesson_8_entered_answer.dat", Context.MODE_PRIVATE)));
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Turns the rate on screen into the number stored for this lesson. The text is expected to
		// be CLEARED or to contain a percent sign.
		String percentage_text;
		int index;
		percentage_text = percentage_textView.getText().toString();
		String percentage_number;
		// CLEARED is recorded as the string "100".
		if (percentage_text.equals("CLEARED")) {
			percentage_number = "100";
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity()
					.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// Stored as text under the key "8" in the ALL_LESSON_COMPLETE_PERCENT preferences.
			// commit writes synchronously before onPause returns.
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
		} else {
			// The number is everything before the first percent sign; "45%" gives index 2 and
			// stores "45". A text with no percent sign makes indexOf return -1, and substring then
			// throws StringIndexOutOfBoundsException.
			index = percentage_text.indexOf("%");
			percentage_number = percentage_text.substring(0, index);
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity()
					.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			Log.d("rate", percentage_number);
		}
	}
}

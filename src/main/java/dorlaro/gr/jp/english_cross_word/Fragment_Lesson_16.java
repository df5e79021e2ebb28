/*
 * Runs one crossword lesson screen with forty single-letter cells, a hint line, a score line and a
 * nine-key flick keyboard that types into whichever cell has focus. onCreate loads the letters
 * kept from an earlier visit. onCreateView wires the cells to focus, click, answer-check and
 * next-focus listeners, and only after that writes the kept letters back into them. onPause saves
 * the cells again and records the score text under this lesson's number. The cells take no
 * soft-keyboard input: each key's touch listener measures how far the finger moved from its press
 * point, then sends a delete and one shifted letter key through the activity, using press and
 * release fields that all keys share.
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
 * Keeps view references, the press point of the current keyboard gesture and the saved-letter
 * strings as fields, because the touch listeners and onPause run long after the onCreateView call
 * that sets them up.
 */
public class Fragment_Lesson_16 extends Fragment {
	/**
	 * Root of the inflated layout; besides the id lookups it is passed to each Check_Answer
	 * watcher as its last argument.
	 */
	private View view;
	/**
	 * The score line. onPause parses its text back, expecting either "CLEARED" or a number
	 * followed by "%", so the score it stores depends on whatever text the answer checkers leave
	 * here.
	 */
	private	TextView percentage_textView;
	private GridLayout mainGridLayout;
	/**
	 * Captured in onCreateView. onPause opens the save file through this field rather than through
	 * getActivity, so onPause relies on onCreateView having run earlier in this fragment's life.
	 */
	private Activity activity;
	/**
	 * Letters read from the save file in onCreate: one character per cell in list order, "0" for
	 * an empty cell, or "" when nothing has been saved yet.
	 */
	private String all_enteredText_before;
	/**
	 * The string onPause builds from the cells in the same one-character-per-cell format and
	 * writes to the save file.
	 */
	private String all_enteredText_now;
	/**
	 * The forty cells in order, cell 1 to cell 40. Position i here matches all_answer[i],
	 * character i of the loaded string and character i written by onPause, so the order of the add
	 * calls decides which letter belongs to which cell.
	 */
	private ArrayList<EditText> list_all_editText;

	/**
	 * Press point of the current key gesture, read with event.getX and getY on ACTION_DOWN, so it
	 * is in the pressed key's own coordinates. All nine key listeners share these fields, and a
	 * new press on any key replaces them.
	 */
	private float firstTouchX;
	private float firstTouchY;
	/**
	 * Release or cancel point of the gesture. The listeners compare it with the press point to
	 * choose the letter; it uses the same coordinate space as firstTouchX and firstTouchY.
	 */
	private float currentX;
	private float currentY;
	/**
	 * Latest ACTION_MOVE point. It only decides which key shows the touched border while the
	 * finger is down, and the release and cancel fields stay untouched by moves.
	 */
	private float currentX_moving;
	private float currentY_moving;
	/**
	 * Sound id returned by Music_Assets.loadSound in onResume and played by the back button's
	 * click listener.
	 */
	private int soundId_back;
	/**
	 * This lesson's number. onPause turns it into the String key "16" in the
	 * ALL_LESSON_COMPLETE_PERCENT preferences.
	 */
	private int lesson_num = 16;



    /**
     * The framework creates fragments through a public no-argument constructor when it restores
     * them, so this one sets nothing up; the saved letters come from a file in onCreate instead.
     */
    public Fragment_Lesson_16() {
        // Required empty public constructor
    }

    /**
     * Factory for callers such as the lesson list. It attaches an empty Bundle, and this class
     * never reads a value out of it.
     */
    public static Fragment_Lesson_16 newInstance() {
        Fragment_Lesson_16 fragment_lesson_16 = new Fragment_Lesson_16();
        Bundle args = new Bundle();
        fragment_lesson_16.setArguments(args);
        return fragment_lesson_16;
    }

    /**
     * Runs before onCreateView, so all_enteredText_before is already set when the cells are built
     * and the restore loop reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments carry nothing for this lesson, so this check leads to no work.
        if (getArguments() != null) {

        }

		// Collects the save file's content. It stays empty when the file is missing or unreadable,
		// and that empty result is what marks a first visit below.
		StringBuffer str = new StringBuffer();

		try {
			// openFileInput opens a file in the app's private storage under the same name onPause
			// writes with openFileOutput. readLine drops line terminators, so several lines would
			// be joined with nothing between them; onPause writes a single line with no
			// terminator.
			BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_16_entered_answer.dat")));
			// Reads line by line while the reader reports buffered input, appending each line to
			// str, until the file is used up.
			while (reader.ready()) {
				str.append(reader.readLine());
			}
			// Closing happens only on the success path; when readLine throws, control jumps to the
			// IOException branch.
			reader.close();
		} catch (
				FileNotFoundException e
				)

		{
			// On a first visit the file does not exist yet, so this branch runs, the trace is
			// printed, str stays empty, and the first-visit branch below is taken.
			e.printStackTrace();
		} catch (
				IOException e
				)

		{
			// Any other read failure also leaves str with whatever was appended before the error,
			// which the next check treats as saved data when it is not empty.
			e.printStackTrace();
		}

		// Chooses between a returning visit, where the whole string is kept for the restore loop
		// in onCreateView, and a first visit, where the empty string makes that loop skip. The two
		// log lines only record which case happened.
		if (str.toString().length() != 0) {
			Log.d("test", "2nd");
			all_enteredText_before = str.toString();
		} else {
			Log.d("test", "1st");
			all_enteredText_before = "";
		}
    }

    /**
     * Builds the grid and the keyboard and attaches every listener, and only then restores the
     * saved letters. Because of that order, the restoring setText calls reach the text watchers
     * already attached to each cell. Returns the root kept in the view field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_lesson_16, container, false);

        // Looks up the forty cells by id. The number in each id is the cell number used by the
        // word lists, hints, next-focus pairs and answer indices further down.
        final EditText editText1 = (EditText) view.findViewById(R.id.editText1);
        final EditText editText2 = (EditText) view.findViewById(R.id.editText2);
        final EditText editText3 = (EditText) view.findViewById(R.id.editText3);
        final EditText editText4 = (EditText) view.findViewById(R.id.editText4);
        final EditText editText5 = (EditText) view.findViewById(R.id.editText5);
		final EditText editText6 = (EditText) view.findViewById(R.id.editText6);
		final EditText editText7 = (EditText) view.findViewById(R.id.editText7);
		final EditText editText8 = (EditText) view.findViewById(R.id.editText8);
		final EditText editText9 = (EditText) view.findViewById(R.id.editText9);
		final EditText editText10 = (EditText) view.findViewById(R.id.editText10);
		final EditText editText11 = (EditText) view.findViewById(R.id.editText11);
		final EditText editText12 = (EditText) view.findViewById(R.id.editText12);
		final EditText editText13 = (EditText) view.findViewById(R.id.editText13);
		final EditText editText14 = (EditText) view.findViewById(R.id.editText14);
		final EditText editText15 = (EditText) view.findViewById(R.id.editText15);
		final EditText editText16 = (EditText) view.findViewById(R.id.editText16);
		final EditText editText17 = (EditText) view.findViewById(R.id.editText17);
		final EditText editText18 = (EditText) view.findViewById(R.id.editText18);
		final EditText editText19 = (EditText) view.findViewById(R.id.editText19);
		final EditText editText20 = (EditText) view.findViewById(R.id.editText20);
		final EditText editText21 = (EditText) view.findViewById(R.id.editText21);
		final EditText editText22 = (EditText) view.findViewById(R.id.editText22);
		final EditText editText23 = (EditText) view.findViewById(R.id.editText23);
		final EditText editText24 = (EditText) view.findViewById(R.id.editText24);
		final EditText editText25 = (EditText) view.findViewById(R.id.editText25);
		final EditText editText26 = (EditText) view.findViewById(R.id.editText26);
		final EditText editText27 = (EditText) view.findViewById(R.id.editText27);
		final EditText editText28 = (EditText) view.findViewById(R.id.editText28);
		final EditText editText29 = (EditText) view.findViewById(R.id.editText29);
		final EditText editText30 = (EditText) view.findViewById(R.id.editText30);
		final EditText editText31 = (EditText) view.findViewById(R.id.editText31);
		final EditText editText32 = (EditText) view.findViewById(R.id.editText32);
		final EditText editText33 = (EditText) view.findViewById(R.id.editText33);
		final EditText editText34 = (EditText) view.findViewById(R.id.editText34);
		final EditText editText35 = (EditText) view.findViewById(R.id.editText35);
		final EditText editText36 = (EditText) view.findViewById(R.id.editText36);
		final EditText editText37 = (EditText) view.findViewById(R.id.editText37);
		final EditText editText38 = (EditText) view.findViewById(R.id.editText38);
		final EditText editText39 = (EditText) view.findViewById(R.id.editText39);
		final EditText editText40 = (EditText) view.findViewById(R.id.editText40);



		// TYPE_NULL keeps the soft input method from editing these cells. Letters only arrive
		// through the key events that the on-screen flick keys dispatch to the focused cell.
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

		// The hint line. Each focus and click listener below receives it together with the hint
		// text of the word or words its cell belongs to.
		final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
		percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

		// Returns to the lesson list. Replacing this fragment removes it, which runs onPause, so
		// the letters and the score are saved on the way out.
		Button back_button = (Button) view.findViewById(R.id.back_button);
		back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Plays the id loaded by onResume, which runs before the fragment can receive
				// clicks.
				Music_Assets.playSound(soundId_back);
				// A fresh list fragment is created on each click; nothing from this lesson is
				// passed to it directly, since the score reaches it through the shared preferences
				// written in onPause.
				Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
				FragmentManager manager;
				FragmentTransaction ft;
				manager = getFragmentManager();
				ft = manager.beginTransaction();
				// Swaps whatever fragment fills fragment_content for the lesson list; commit
				// schedules the change rather than running it immediately.
				ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
				ft.commit();
			}
		});

		// Kept in a field because onPause uses this reference to open the save file.
		activity = getActivity();
		// The add calls that follow fix the order, cell 1 to cell 40, used by the answer array,
		// the restore loop and the save loop.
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

		// Expected letter per cell: all_answer[i] belongs to cell i+1, so cell 1 expects
		// all_answer[0] and cell 40 expects all_answer[39]. The letters are uppercase, the same
		// case the keyboard produces by sending every letter with the shift meta state.
		String[] all_answer = new String[40];
		all_answer[0] = "H";
		all_answer[1] = "I";
		all_answer[2] = "G";
		all_answer[3] = "H";
		all_answer[4] = "M";
		all_answer[5] = "A";
		all_answer[6] = "T";
		all_answer[7] = "U";
		all_answer[8] = "B";
		all_answer[9] = "O";
		all_answer[10] = "Y";
		all_answer[11] = "L";
		all_answer[12] = "M";
		all_answer[13] = "A";
		all_answer[14] = "S";
		all_answer[15] = "F";
		all_answer[16] = "F";
		all_answer[17] = "A";
		all_answer[18] = "I";
		all_answer[19] = "R";
		all_answer[20] = "T";
		all_answer[21] = "S";
		all_answer[22] = "U";
		all_answer[23] = "N";
		all_answer[24] = "B";
		all_answer[25] = "E";
		all_answer[26] = "M";
		all_answer[27] = "A";
		all_answer[28] = "N";
		all_answer[29] = "O";
		all_answer[30] = "R";
		all_answer[31] = "M";
		all_answer[32] = "D";
		all_answer[33] = "A";
		all_answer[34] = "Y";
		all_answer[35] = "E";
		all_answer[36] = "A";
		all_answer[37] = "S";
		all_answer[38] = "T";
		all_answer[39] = "T";


		// Passes the cells, the answers, the score line and the activity to Checkanswer_afterLoad
		// and runs check() once. This happens before the saved letters are written back further
		// down, so at this point the cells hold only what the inflated layout gave them.
		Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
		checkanswer_afterLoad.check();


		// Eighteen hint texts, one for each word of the grid. Cells that lie in the same word
		// share that word's hint, so several listeners below receive the same string.
		String hintmessage1;
		String hintmessage2;
		String hintmessage3;
		String hintmessage4;
		String hintmessage5;
		String hintmessage6;
		String hintmessage7;
		String hintmessage8;
		String hintmessage9;
		String hintmessage10;
		String hintmessage11;
		String hintmessage12;
		String hintmessage13;
		String hintmessage14;
		String hintmessage15;
		String hintmessage16;
		String hintmessage17;
		String hintmessage18;

		// Each hint is read from the resources hint_16_1 to hint_16_18, so the wording and its
		// translations live in the string resources, not in this class.
		hintmessage1 = getResources().getString(R.string.hint_16_1);
		hintmessage2 = getResources().getString(R.string.hint_16_2);
		hintmessage3 = getResources().getString(R.string.hint_16_3);
		hintmessage4 = getResources().getString(R.string.hint_16_4);
		hintmessage5 = getResources().getString(R.string.hint_16_5);
		hintmessage6 = getResources().getString(R.string.hint_16_6);
		hintmessage7 = getResources().getString(R.string.hint_16_7);
		hintmessage8 = getResources().getString(R.string.hint_16_8);
		hintmessage9 = getResources().getString(R.string.hint_16_9);
		hintmessage10 = getResources().getString(R.string.hint_16_10);
		hintmessage11 = getResources().getString(R.string.hint_16_11);
		hintmessage12 = getResources().getString(R.string.hint_16_12);
		hintmessage13 = getResources().getString(R.string.hint_16_13);
		hintmessage14 = getResources().getString(R.string.hint_16_14);
		hintmessage15 = getResources().getString(R.string.hint_16_15);
		hintmessage16 = getResources().getString(R.string.hint_16_16);
		hintmessage17 = getResources().getString(R.string.hint_16_17);
		hintmessage18 = getResources().getString(R.string.hint_16_18);



		// Each cell gets one or two word lists. A list starts with the cell itself and then runs
		// through the rest of its word in order, wrapping round to the word's start. For example
		// list_first1 is the word of cells 1, 6, 12 and 16, and list_first18 is the five-cell word
		// 4, 8, 13, 18, 24 rotated to 18, 24, 4, 8, 13. The hint passed next to a list belongs to
		// that word.
		final List<EditText> list_first1 = new ArrayList<>();
		list_first1.add(editText1);
		list_first1.add(editText6);
		list_first1.add(editText12);
		list_first1.add(editText16);

		// Cell 1's second word, cells 1 to 4, with hintmessage2. Cells 2, 3 and 4 get the same
		// word rotated to start at themselves, each also paired with hintmessage2.
		List<EditText> list_second1 = new ArrayList<>();
		list_second1.add(editText1);
		list_second1.add(editText2);
		list_second1.add(editText3);
		list_second1.add(editText4);
		// Seven-argument form for a cell in two words: first list and its hint, second list and
		// its hint, all cells, the hint line and the activity. Cells that lie in a single word use
		// the five-argument form with one list and one hint, and get no click listener. The empty
		// braces make an anonymous subclass with nothing overridden.
		editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1, list_all_editText, hint_textView, hintmessage1, hintmessage2, activity) {
		});

		// Only cells that lie in two words get a click listener. It receives the same two lists
		// and hints as the focus listener, but not the list of all cells.
		editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView, hintmessage1, hintmessage2, activity) {
		});

		// Cell 2 sits in the two-cell word 2 and 7 (hintmessage3) and in the word of cells 1 to 4,
		// rotated here to 2, 3, 4, 1 (hintmessage2).
		List<EditText> list_first2 = new ArrayList<>();
		list_first2.add(editText2);
		list_first2.add(editText7);

		List<EditText> list_second2 = new ArrayList<>();
		list_second2.add(editText2);
		list_second2.add(editText3);
		list_second2.add(editText4);
		list_second2.add(editText1);
		editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_second2, list_all_editText, hint_textView, hintmessage3, hintmessage2, activity) {
		});

		editText2.setOnClickListener(new customClickListener(list_first2, list_second2, hint_textView, hintmessage3, hintmessage2, activity) {
		});

		// Cell 3 lies only in the word of cells 1 to 4, so it gets one list, rotated to 3, 4, 1,
		// 2, with hintmessage2 and no click listener.
		List<EditText> list_first3 = new ArrayList<>();
		list_first3.add(editText3);
		list_first3.add(editText4);
		list_first3.add(editText1);
		list_first3.add(editText2);
		editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_all_editText, hint_textView, hintmessage2, activity) {		});

		// Cell 4 is where the five-cell word 4, 8, 13, 18, 24 (hintmessage4) crosses the word of
		// cells 1 to 4 (hintmessage2); both lists start at 4.
		List<EditText> list_first4 = new ArrayList<>();
		list_first4.add(editText4);
		list_first4.add(editText8);
		list_first4.add(editText13);
		list_first4.add(editText18);
		list_first4.add(editText24);

		List<EditText> list_second4 = new ArrayList<>();
		list_second4.add(editText4);
		list_second4.add(editText1);
		list_second4.add(editText2);
		list_second4.add(editText3);
		editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_second4, list_all_editText, hint_textView, hintmessage4, hintmessage2, activity) {
		});

		editText4.setOnClickListener(new customClickListener(list_first4, list_second4, hint_textView, hintmessage4, hintmessage2, activity) {
		});

		// Cell 7 ends both of its words, 2 and 7 (hintmessage3) and 6 and 7 (hintmessage6), so
		// each list starts at 7 and wraps back to that word's first cell.
		List<EditText> list_first7 = new ArrayList<>();
		list_first7.add(editText7);
		list_first7.add(editText2);

		List<EditText> list_second7 = new ArrayList<>();
		list_second7.add(editText7);
		list_second7.add(editText6);
		editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_second7, list_all_editText, hint_textView, hintmessage3, hintmessage6, activity) {		});

		editText7.setOnClickListener(new customClickListener(list_first7, list_second7, hint_textView, hintmessage3, hintmessage6, activity) {
		});

		// Cell 14 is the middle of the word 9, 14, 20 (hintmessage7), so its single list wraps as
		// 14, 20, 9.
		List<EditText> list_first14 = new ArrayList<>();
		list_first14.add(editText14);
		list_first14.add(editText20);
		list_first14.add(editText9);
		editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_all_editText, hint_textView, hintmessage7, activity) {		});

		// Cell 18 crosses the five-cell word of hintmessage4 and the word of cells 17 to 20
		// (hintmessage10), each rotated to start at 18.
		List<EditText> list_first18 = new ArrayList<>();
		list_first18.add(editText18);
		list_first18.add(editText24);
		list_first18.add(editText4);
		list_first18.add(editText8);
		list_first18.add(editText13);

		List<EditText> list_second18 = new ArrayList<>();
		list_second18.add(editText18);
		list_second18.add(editText19);
		list_second18.add(editText20);
		list_second18.add(editText17);
		editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage4, hintmessage10, activity) {
		});

		editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage4, hintmessage10, activity) {
		});

		// Cell 19 lies only in the word of cells 17 to 20, so it has one list, 19, 20, 17, 18,
		// with hintmessage10.
		List<EditText> list_first19 = new ArrayList<>();
		list_first19.add(editText19);
		list_first19.add(editText20);
		list_first19.add(editText17);
		list_first19.add(editText18);
		editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_all_editText, hint_textView, hintmessage10, activity) {		});

		// Cell 20 ends both the word 9, 14, 20 and the word of cells 17 to 20, and both lists wrap
		// back to those words' first cells.
		List<EditText> list_first20 = new ArrayList<>();
		list_first20.add(editText20);
		list_first20.add(editText9);
		list_first20.add(editText14);

		List<EditText> list_second20 = new ArrayList<>();
		list_second20.add(editText20);
		list_second20.add(editText17);
		list_second20.add(editText18);
		list_second20.add(editText19);
		editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20, list_all_editText, hint_textView, hintmessage7, hintmessage10, activity) {
		});

		editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage7, hintmessage10, activity) {
		});

		// Cell 21 lies in the grid's longest word, the seven cells 5, 11, 15, 21, 26, 31, 35 with
		// hintmessage5. Each cell of that word gets this same sequence rotated to start at itself.
		List<EditText> list_first21 = new ArrayList<>();
		list_first21.add(editText21);
		list_first21.add(editText26);
		list_first21.add(editText31);
		list_first21.add(editText35);
		list_first21.add(editText5);
		list_first21.add(editText11);
		list_first21.add(editText15);

		editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText, hint_textView, hintmessage5, activity) {		});

		// Cell 22 starts both of its words: 22, 28, 32, 36 (hintmessage11) and 22, 23, 24
		// (hintmessage12).
		List<EditText> list_first22 = new ArrayList<>();
		list_first22.add(editText22);
		list_first22.add(editText28);
		list_first22.add(editText32);
		list_first22.add(editText36);

		List<EditText> list_second22 = new ArrayList<>();
		list_second22.add(editText22);
		list_second22.add(editText23);
		list_second22.add(editText24);
		editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_second22, list_all_editText, hint_textView, hintmessage11, hintmessage12, activity) {
		});

		editText22.setOnClickListener(new customClickListener(list_first22, list_second22, hint_textView, hintmessage11, hintmessage12, activity) {
		});

		// Cell 5 begins the seven-cell word, so its list needs no wrapping.
		List<EditText> list_first5 = new ArrayList<>();
		list_first5.add(editText5);
		list_first5.add(editText11);
		list_first5.add(editText15);
		list_first5.add(editText21);
		list_first5.add(editText26);
		list_first5.add(editText31);
		list_first5.add(editText35);
		editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage5, activity) {		});

		// Cell 11 adds the word 9, 10, 11 (hintmessage8) as its second list, rotated to 11, 9, 10.
		List<EditText> list_first11 = new ArrayList<>();
		list_first11.add(editText11);
		list_first11.add(editText15);
		list_first11.add(editText21);
		list_first11.add(editText26);
		list_first11.add(editText31);
		list_first11.add(editText35);
		list_first11.add(editText5);

		List<EditText> list_second11 = new ArrayList<>();
		list_second11.add(editText11);
		list_second11.add(editText9);
		list_second11.add(editText10);
		editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_second11, list_all_editText, hint_textView, hintmessage5, hintmessage8, activity) {
		});

		editText11.setOnClickListener(new customClickListener(list_first11, list_second11, hint_textView, hintmessage5, hintmessage8, activity) {
		});

		// Cell 6 joins the word 1, 6, 12, 16 (hintmessage1) and the two-cell word 6 and 7
		// (hintmessage6).
		List<EditText> list_first6 = new ArrayList<>();
		list_first6.add(editText6);
		list_first6.add(editText12);
		list_first6.add(editText16);
		list_first6.add(editText1);

		List<EditText> list_second6 = new ArrayList<>();
		list_second6.add(editText6);
		list_second6.add(editText7);
		editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_second6, list_all_editText, hint_textView, hintmessage1, hintmessage6, activity) {
		});

		editText6.setOnClickListener(new customClickListener(list_first6, list_second6, hint_textView, hintmessage1, hintmessage6, activity) {
		});

		// Cells 12 and 16 lie only in the word 1, 6, 12, 16, so each gets that word rotated to
		// start at itself, with hintmessage1.
		List<EditText> list_first12 = new ArrayList<>();
		list_first12.add(editText12);
		list_first12.add(editText16);
		list_first12.add(editText1);
		list_first12.add(editText6);
		editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_all_editText, hint_textView, hintmessage1, activity) {		});

		// Cells 13 and 8 both take the five-cell word of hintmessage4 only, rotated to 13, 18, 24,
		// 4, 8 and to 8, 13, 18, 24, 4.
		List<EditText> list_first13 = new ArrayList<>();
		list_first13.add(editText13);
		list_first13.add(editText18);
		list_first13.add(editText24);
		list_first13.add(editText4);
		list_first13.add(editText8);
		editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText, hint_textView, hintmessage4, activity) {		});

		List<EditText> list_first8 = new ArrayList<>();
		list_first8.add(editText8);
		list_first8.add(editText13);
		list_first8.add(editText18);
		list_first8.add(editText24);
		list_first8.add(editText4);
		editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText, hint_textView, hintmessage4, activity) {		});

		// Cell 9 starts two words: 9, 14, 20 (hintmessage7) and 9, 10, 11 (hintmessage8).
		List<EditText> list_first9 = new ArrayList<>();
		list_first9.add(editText9);
		list_first9.add(editText14);
		list_first9.add(editText20);

		List<EditText> list_second9 = new ArrayList<>();
		list_second9.add(editText9);
		list_second9.add(editText10);
		list_second9.add(editText11);
		editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_second9, list_all_editText, hint_textView, hintmessage7, hintmessage8, activity) {
		});

		editText9.setOnClickListener(new customClickListener(list_first9, list_second9, hint_textView, hintmessage7, hintmessage8, activity) {
		});

		// Cell 10, the middle of 9, 10, 11, wraps to 10, 11, 9 with hintmessage8.
		List<EditText> list_first10 = new ArrayList<>();
		list_first10.add(editText10);
		list_first10.add(editText11);
		list_first10.add(editText9);
		editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage8, activity) {		});

		// Cell 15 belongs only to the seven-cell word, rotated to start at 15.
		List<EditText> list_first15 = new ArrayList<>();
		list_first15.add(editText15);
		list_first15.add(editText21);
		list_first15.add(editText26);
		list_first15.add(editText31);
		list_first15.add(editText35);
		list_first15.add(editText5);
		list_first15.add(editText11);
		editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage5, activity) {		});

		// Cell 25 starts the word 25, 30, 34, 40 (hintmessage13) and the two-cell word 25 and 26
		// (hintmessage14).
		List<EditText> list_first25 = new ArrayList<>();
		list_first25.add(editText25);
		list_first25.add(editText30);
		list_first25.add(editText34);
		list_first25.add(editText40);

		List<EditText> list_second25 = new ArrayList<>();
		list_second25.add(editText25);
		list_second25.add(editText26);
		editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_second25, list_all_editText, hint_textView, hintmessage13, hintmessage14, activity) {
		});

		editText25.setOnClickListener(new customClickListener(list_first25, list_second25, hint_textView, hintmessage13, hintmessage14, activity) {
		});

		// Cell 26 joins the seven-cell word and the word 25 and 26; its second list wraps to 26,
		// 25.
		List<EditText> list_first26 = new ArrayList<>();
		list_first26.add(editText26);
		list_first26.add(editText31);
		list_first26.add(editText35);
		list_first26.add(editText5);
		list_first26.add(editText11);
		list_first26.add(editText15);
		list_first26.add(editText21);

		List<EditText> list_second26 = new ArrayList<>();
		list_second26.add(editText26);
		list_second26.add(editText25);
		editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_second26, list_all_editText, hint_textView, hintmessage5, hintmessage14, activity) {
		});

		editText26.setOnClickListener(new customClickListener(list_first26, list_second26, hint_textView, hintmessage5, hintmessage14, activity) {
		});

		// Cell 16, the last cell of the word 1, 6, 12, 16, gets only the rotated list 16, 1, 6,
		// 12.
		List<EditText> list_first16 = new ArrayList<>();
		list_first16.add(editText16);
		list_first16.add(editText1);
		list_first16.add(editText6);
		list_first16.add(editText12);
		editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_all_editText, hint_textView, hintmessage1, activity) {		});

		// Cell 17 starts the word 17, 23, 29 (hintmessage9) and the word of cells 17 to 20
		// (hintmessage10).
		List<EditText> list_first17 = new ArrayList<>();
		list_first17.add(editText17);
		list_first17.add(editText23);
		list_first17.add(editText29);

		List<EditText> list_second17 = new ArrayList<>();
		list_second17.add(editText17);
		list_second17.add(editText18);
		list_second17.add(editText19);
		list_second17.add(editText20);
		editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_second17, list_all_editText, hint_textView, hintmessage9, hintmessage10, activity) {
		});

		editText17.setOnClickListener(new customClickListener(list_first17, list_second17, hint_textView, hintmessage9, hintmessage10, activity) {
		});

		// Cell 23 crosses 17, 23, 29 (hintmessage9) and 22, 23, 24 (hintmessage12); the second
		// list wraps to 23, 24, 22.
		List<EditText> list_first23 = new ArrayList<>();
		list_first23.add(editText23);
		list_first23.add(editText29);
		list_first23.add(editText17);

		List<EditText> list_second23 = new ArrayList<>();
		list_second23.add(editText23);
		list_second23.add(editText24);
		list_second23.add(editText22);
		editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_second23, list_all_editText, hint_textView, hintmessage9, hintmessage12, activity) {
		});

		editText23.setOnClickListener(new customClickListener(list_first23, list_second23, hint_textView, hintmessage9, hintmessage12, activity) {
		});

		// Cell 24 ends both the five-cell word of hintmessage4 and the word 22, 23, 24, so both
		// lists wrap.
		List<EditText> list_first24 = new ArrayList<>();
		list_first24.add(editText24);
		list_first24.add(editText4);
		list_first24.add(editText8);
		list_first24.add(editText13);
		list_first24.add(editText18);

		List<EditText> list_second24 = new ArrayList<>();
		list_second24.add(editText24);
		list_second24.add(editText22);
		list_second24.add(editText23);
		editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_second24, list_all_editText, hint_textView, hintmessage4, hintmessage12, activity) {
		});

		editText24.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage4, hintmessage12, activity) {
		});

		// Cell 28 crosses 22, 28, 32, 36 (hintmessage11) and 27, 28, 29 (hintmessage15).
		List<EditText> list_first28 = new ArrayList<>();
		list_first28.add(editText28);
		list_first28.add(editText32);
		list_first28.add(editText36);
		list_first28.add(editText22);

		List<EditText> list_second28 = new ArrayList<>();
		list_second28.add(editText28);
		list_second28.add(editText29);
		list_second28.add(editText27);
		editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_second28, list_all_editText, hint_textView, hintmessage11, hintmessage15, activity) {
		});

		editText28.setOnClickListener(new customClickListener(list_first28, list_second28, hint_textView, hintmessage11, hintmessage15, activity) {
		});

		// Cell 33 starts its only word, 33, 34, 35, with hintmessage17.
		List<EditText> list_first33 = new ArrayList<>();
		list_first33.add(editText33);
		list_first33.add(editText34);
		list_first33.add(editText35);
		editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText, hint_textView, hintmessage17, activity) {		});

		// Cells 38 and 39 lie only in the word of cells 36 to 39 (hintmessage18), each rotated to
		// start at itself.
		List<EditText> list_first38 = new ArrayList<>();
		list_first38.add(editText38);
		list_first38.add(editText39);
		list_first38.add(editText36);
		list_first38.add(editText37);
		editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText, hint_textView, hintmessage18, activity) {		});

		List<EditText> list_first39 = new ArrayList<>();
		list_first39.add(editText39);
		list_first39.add(editText36);
		list_first39.add(editText37);
		list_first39.add(editText38);
		editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText, hint_textView, hintmessage18, activity) {		});

		// Cell 40 ends the word 25, 30, 34, 40, so its list wraps all the way round to 40, 25, 30,
		// 34.
		List<EditText> list_first40 = new ArrayList<>();
		list_first40.add(editText40);
		list_first40.add(editText25);
		list_first40.add(editText30);
		list_first40.add(editText34);
		editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_all_editText, hint_textView, hintmessage13, activity) {		});

		// Cell 29 ends both 17, 23, 29 and 27, 28, 29, so each list starts at 29 and wraps.
		List<EditText> list_first29 = new ArrayList<>();
		list_first29.add(editText29);
		list_first29.add(editText17);
		list_first29.add(editText23);

		List<EditText> list_second29 = new ArrayList<>();
		list_second29.add(editText29);
		list_second29.add(editText27);
		list_second29.add(editText28);
		editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_second29, list_all_editText, hint_textView, hintmessage9, hintmessage15, activity) {
		});

		editText29.setOnClickListener(new customClickListener(list_first29, list_second29, hint_textView, hintmessage9, hintmessage15, activity) {
		});

		// Cell 30 crosses 25, 30, 34, 40 (hintmessage13) and the two-cell word 30 and 31
		// (hintmessage16).
		List<EditText> list_first30 = new ArrayList<>();
		list_first30.add(editText30);
		list_first30.add(editText34);
		list_first30.add(editText40);
		list_first30.add(editText25);

		List<EditText> list_second30 = new ArrayList<>();
		list_second30.add(editText30);
		list_second30.add(editText31);
		editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_second30, list_all_editText, hint_textView, hintmessage13, hintmessage16, activity) {
		});

		editText30.setOnClickListener(new customClickListener(list_first30, list_second30, hint_textView, hintmessage13, hintmessage16, activity) {
		});

		// Cell 31 crosses the seven-cell word (hintmessage5) and the word 30 and 31
		// (hintmessage16).
		List<EditText> list_first31 = new ArrayList<>();
		list_first31.add(editText31);
		list_first31.add(editText35);
		list_first31.add(editText5);
		list_first31.add(editText11);
		list_first31.add(editText15);
		list_first31.add(editText21);
		list_first31.add(editText26);

		List<EditText> list_second31 = new ArrayList<>();
		list_second31.add(editText31);
		list_second31.add(editText30);
		editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_second31, list_all_editText, hint_textView, hintmessage5, hintmessage16, activity) {
		});

		editText31.setOnClickListener(new customClickListener(list_first31, list_second31, hint_textView, hintmessage5, hintmessage16, activity) {
		});

		// Cell 34 crosses 25, 30, 34, 40 (hintmessage13) and 33, 34, 35 (hintmessage17).
		List<EditText> list_first34 = new ArrayList<>();
		list_first34.add(editText34);
		list_first34.add(editText40);
		list_first34.add(editText25);
		list_first34.add(editText30);

		List<EditText> list_second34 = new ArrayList<>();
		list_second34.add(editText34);
		list_second34.add(editText35);
		list_second34.add(editText33);
		editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_second34, list_all_editText, hint_textView, hintmessage13, hintmessage17, activity) {
		});

		editText34.setOnClickListener(new customClickListener(list_first34, list_second34, hint_textView, hintmessage13, hintmessage17, activity) {
		});

		// Cell 35 ends both the seven-cell word and 33, 34, 35, so both lists wrap.
		List<EditText> list_first35 = new ArrayList<>();
		list_first35.add(editText35);
		list_first35.add(editText5);
		list_first35.add(editText11);
		list_first35.add(editText15);
		list_first35.add(editText21);
		list_first35.add(editText26);
		list_first35.add(editText31);

		List<EditText> list_second35 = new ArrayList<>();
		list_second35.add(editText35);
		list_second35.add(editText33);
		list_second35.add(editText34);
		editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_second35, list_all_editText, hint_textView, hintmessage5, hintmessage17, activity) {
		});

		editText35.setOnClickListener(new customClickListener(list_first35, list_second35, hint_textView, hintmessage5, hintmessage17, activity) {
		});

		// Cell 36 ends 22, 28, 32, 36 (hintmessage11) and starts the word of cells 36 to 39
		// (hintmessage18).
		List<EditText> list_first36 = new ArrayList<>();
		list_first36.add(editText36);
		list_first36.add(editText22);
		list_first36.add(editText28);
		list_first36.add(editText32);

		List<EditText> list_second36 = new ArrayList<>();
		list_second36.add(editText36);
		list_second36.add(editText37);
		list_second36.add(editText38);
		list_second36.add(editText39);
		editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_second36, list_all_editText, hint_textView, hintmessage11, hintmessage18, activity) {
		});

		editText36.setOnClickListener(new customClickListener(list_first36, list_second36, hint_textView, hintmessage11, hintmessage18, activity) {
		});

		// Cell 37 lies only in the word of cells 36 to 39, rotated to 37, 38, 39, 36.
		List<EditText> list_first37 = new ArrayList<>();
		list_first37.add(editText37);
		list_first37.add(editText38);
		list_first37.add(editText39);
		list_first37.add(editText36);
		editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_all_editText, hint_textView, hintmessage18, activity) {		});

		// Cell 32 lies only in 22, 28, 32, 36, rotated to 32, 36, 22, 28.
		List<EditText> list_first32 = new ArrayList<>();
		list_first32.add(editText32);
		list_first32.add(editText36);
		list_first32.add(editText22);
		list_first32.add(editText28);
		editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_all_editText, hint_textView, hintmessage11, activity) {		});

		// Cell 27 starts its only word, 27, 28, 29, with hintmessage15.
		List<EditText> list_first27 = new ArrayList<>();
		list_first27.add(editText27);
		list_first27.add(editText28);
		list_first27.add(editText29);
		editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_all_editText, hint_textView, hintmessage15, activity) {		});


		// One Check_Answer per cell, each added as a TextWatcher on its own cell. Each one gets
		// the full cell list, the answers, the score line, the activity and the root view, so a
		// change in any single cell hands the whole grid to its watcher. The empty braces make an
		// anonymous subclass with nothing overridden.
		Check_Answer check_answer1 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText1.addTextChangedListener(check_answer1);

		Check_Answer check_answer2 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText2.addTextChangedListener(check_answer2);

		Check_Answer check_answer3 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText3.addTextChangedListener(check_answer3);

		Check_Answer check_answer4 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText4.addTextChangedListener(check_answer4);

		Check_Answer check_answer5 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText5.addTextChangedListener(check_answer5);

		Check_Answer check_answer6 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText6.addTextChangedListener(check_answer6);

		Check_Answer check_answer7 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText7.addTextChangedListener(check_answer7);

		Check_Answer check_answer8 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText8.addTextChangedListener(check_answer8);

		Check_Answer check_answer9 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText9.addTextChangedListener(check_answer9);

		Check_Answer check_answer10 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText10.addTextChangedListener(check_answer10);

		Check_Answer check_answer11 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText11.addTextChangedListener(check_answer11);

		Check_Answer check_answer12 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText12.addTextChangedListener(check_answer12);

		Check_Answer check_answer13 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText13.addTextChangedListener(check_answer13);

		Check_Answer check_answer14 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText14.addTextChangedListener(check_answer14);

		Check_Answer check_answer15 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText15.addTextChangedListener(check_answer15);

		Check_Answer check_answer16 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText16.addTextChangedListener(check_answer16);

		Check_Answer check_answer17 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText17.addTextChangedListener(check_answer17);

		Check_Answer check_answer18 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText18.addTextChangedListener(check_answer18);

		Check_Answer check_answer19 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText19.addTextChangedListener(check_answer19);

		Check_Answer check_answer20 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText20.addTextChangedListener(check_answer20);

		Check_Answer check_answer21 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText21.addTextChangedListener(check_answer21);

		Check_Answer check_answer22 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText22.addTextChangedListener(check_answer22);

		Check_Answer check_answer23 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText23.addTextChangedListener(check_answer23);

		Check_Answer check_answer24 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText24.addTextChangedListener(check_answer24);

		Check_Answer check_answer25 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText25.addTextChangedListener(check_answer25);

		Check_Answer check_answer26 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText26.addTextChangedListener(check_answer26);

		Check_Answer check_answer27 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText27.addTextChangedListener(check_answer27);

		Check_Answer check_answer28 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText28.addTextChangedListener(check_answer28);

		Check_Answer check_answer29 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText29.addTextChangedListener(check_answer29);

		Check_Answer check_answer30 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText30.addTextChangedListener(check_answer30);

		Check_Answer check_answer31 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText31.addTextChangedListener(check_answer31);

		Check_Answer check_answer32 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText32.addTextChangedListener(check_answer32);

		Check_Answer check_answer33 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText33.addTextChangedListener(check_answer33);

		Check_Answer check_answer34 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText34.addTextChangedListener(check_answer34);

		Check_Answer check_answer35 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText35.addTextChangedListener(check_answer35);

		Check_Answer check_answer36 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText36.addTextChangedListener(check_answer36);

		Check_Answer check_answer37 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText37.addTextChangedListener(check_answer37);

		Check_Answer check_answer38 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText38.addTextChangedListener(check_answer38);

		Check_Answer check_answer39 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText39.addTextChangedListener(check_answer39);

		Check_Answer check_answer40 = new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {
		};
		editText40.addTextChangedListener(check_answer40);



		// Each Next_focus_item gets a cell and then the cell that follows it in each of its words
		// that goes on past it: cell 1 gets 2 and 6, cell 3 only 4. It is added after that cell's
		// Check_Answer, and text watchers are called in the order they were added. Cells 7, 16,
		// 20, 24, 29, 35, 39 and 40 get none; each is the last cell of every word it is in.
		Next_focus_item next_focus_item1 = new Next_focus_item(editText1, editText2, editText6, activity) {
		};
		editText1.addTextChangedListener(next_focus_item1);

		Next_focus_item next_focus_item2 = new Next_focus_item(editText2, editText3, editText7, activity) {
		};
		editText2.addTextChangedListener(next_focus_item2);

		Next_focus_item next_focus_item3 = new Next_focus_item(editText3, editText4, activity) {
		};
		editText3.addTextChangedListener(next_focus_item3);

		Next_focus_item next_focus_item4 = new Next_focus_item(editText4, editText8, activity) {
		};
		editText4.addTextChangedListener(next_focus_item4);

		Next_focus_item next_focus_item5 = new Next_focus_item(editText5, editText11, activity) {
		};
		editText5.addTextChangedListener(next_focus_item5);

		Next_focus_item next_focus_item6 = new Next_focus_item(editText6, editText12, editText7, activity) {
		};
		editText6.addTextChangedListener(next_focus_item6);

		Next_focus_item next_focus_item8 = new Next_focus_item(editText8, editText13, activity) {
		};
		editText8.addTextChangedListener(next_focus_item8);

		Next_focus_item next_focus_item11 = new Next_focus_item(editText11, editText15, activity) {
		};
		editText11.addTextChangedListener(next_focus_item11);

		Next_focus_item next_focus_item12 = new Next_focus_item(editText12, editText16, activity) {
		};
		editText12.addTextChangedListener(next_focus_item12);

		Next_focus_item next_focus_item13 = new Next_focus_item(editText13, editText18, activity) {
		};
		editText13.addTextChangedListener(next_focus_item13);

		Next_focus_item next_focus_item14 = new Next_focus_item(editText14, editText20, activity) {
		};
		editText14.addTextChangedListener(next_focus_item14);

		Next_focus_item next_focus_item10 = new Next_focus_item(editText10, editText11, activity) {
		};
		editText10.addTextChangedListener(next_focus_item10);

		Next_focus_item next_focus_item15 = new Next_focus_item(editText15, editText21, activity) {
		};
		editText15.addTextChangedListener(next_focus_item15);

		Next_focus_item next_focus_item9 = new Next_focus_item(editText9, editText14, editText10, activity) {
		};
		editText9.addTextChangedListener(next_focus_item9);

		Next_focus_item next_focus_item17 = new Next_focus_item(editText17, editText23, editText18, activity) {
		};
		editText17.addTextChangedListener(next_focus_item17);

		Next_focus_item next_focus_item18 = new Next_focus_item(editText18, editText24, editText19, activity) {
		};
		editText18.addTextChangedListener(next_focus_item18);

		Next_focus_item next_focus_item19 = new Next_focus_item(editText19, editText20, activity) {
		};
		editText19.addTextChangedListener(next_focus_item19);

		Next_focus_item next_focus_item21 = new Next_focus_item(editText21, editText26, activity) {
		};
		editText21.addTextChangedListener(next_focus_item21);

		Next_focus_item next_focus_item22 = new Next_focus_item(editText22, editText23, editText28, activity) {
		};
		editText22.addTextChangedListener(next_focus_item22);

		Next_focus_item next_focus_item23 = new Next_focus_item(editText23, editText29, editText24, activity) {
		};
		editText23.addTextChangedListener(next_focus_item23);

		Next_focus_item next_focus_item25 = new Next_focus_item(editText25, editText30, editText26, activity) {
		};
		editText25.addTextChangedListener(next_focus_item25);

		Next_focus_item next_focus_item26 = new Next_focus_item(editText26, editText31, activity) {
		};
		editText26.addTextChangedListener(next_focus_item26);

		Next_focus_item next_focus_item27 = new Next_focus_item(editText27, editText28, activity) {
		};
		editText27.addTextChangedListener(next_focus_item27);

		Next_focus_item next_focus_item28 = new Next_focus_item(editText28, editText32, editText29, activity) {
		};
		editText28.addTextChangedListener(next_focus_item28);

		Next_focus_item next_focus_item30 = new Next_focus_item(editText30, editText34, editText31, activity) {
		};
		editText30.addTextChangedListener(next_focus_item30);

		Next_focus_item next_focus_item31 = new Next_focus_item(editText31, editText35, activity) {
		};
		editText31.addTextChangedListener(next_focus_item31);

		Next_focus_item next_focus_item32 = new Next_focus_item(editText32, editText36, activity) {
		};
		editText32.addTextChangedListener(next_focus_item32);

		Next_focus_item next_focus_item33 = new Next_focus_item(editText33, editText34, activity) {
		};
		editText33.addTextChangedListener(next_focus_item33);

		Next_focus_item next_focus_item34 = new Next_focus_item(editText34, editText40, editText35, activity) {
		};
		editText34.addTextChangedListener(next_focus_item34);

		Next_focus_item next_focus_item36 = new Next_focus_item(editText36, editText37, activity) {
		};
		editText36.addTextChangedListener(next_focus_item36);

		Next_focus_item next_focus_item37 = new Next_focus_item(editText37, editText38, activity) {
		};
		editText37.addTextChangedListener(next_focus_item37);

		Next_focus_item next_focus_item38 = new Next_focus_item(editText38, editText39, activity) {
		};
		editText38.addTextChangedListener(next_focus_item38);




		// Runs only on a returning visit. Character i goes to list_all_editText[i], so the loaded
		// string needs at least forty characters, one per cell, which is the format onPause writes
		// when each cell holds at most one letter.
		if (all_enteredText_before.length() != 0) {
			for (int i = 0; i < list_all_editText.size(); i++) {
				// A "0" stands for an empty cell, because onPause writes it for empty text. For
				// example, a loaded string starting "H0" puts H into cell 1 and leaves cell 2
				// empty.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
					list_all_editText.get(i).setText("");
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				} else {
					// setText fires the Check_Answer and Next_focus_item watchers already attached
					// to this cell, so restored letters pass through the same watchers as typed
					// ones. The white background and clearFocus come after those watchers run, in
					// both branches.
					list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}
			}
		}


		// The nine keys of the flick keyboard. A press relabels the pressed key and up to three
		// others with the letters each direction gives, and release or cancel puts the idle labels
		// back.
		final Button button_1 = (Button)view.findViewById(R.id.button1);
		final Button button_2 = (Button)view.findViewById(R.id.button2);
		final Button button_3 = (Button)view.findViewById(R.id.button3);
		final Button button_4 = (Button)view.findViewById(R.id.button4);
		final Button button_5 = (Button)view.findViewById(R.id.button5);
		final Button button_6 = (Button)view.findViewById(R.id.button6);
		final Button button_7 = (Button)view.findViewById(R.id.button7);
		final Button button_8 = (Button)view.findViewById(R.id.button8);
		final Button button_9 = (Button)view.findViewById(R.id.button9);

		// Extra keys that show a letter during a press where no neighbouring main key is borrowed
		// for it. button_9_1 also works as a delete key with its own listener.
		final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
		final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
		final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
		final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
		final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);


		// ABC key. A press relabels it A, shows B on button_1 and C on button_2_1, and dims the
		// other keys. On release, a move of more than 100 to the left gives B; otherwise more than
		// 100 upward gives C; otherwise A. Because the left test runs first, a drag both left and
		// up gives B.
		button_2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Stored for the move and release tests. Since all keys share these
						// fields, they hold the latest press on any key.
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						// Only logs the press point; the formatted text is not used anywhere else.
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						// This key sets the touched border on press, as the other keys do.
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						// button_1 and button_2_1 show letters only while this key is held;
						// release blanks them again, and button_2_1 is made visible only for the
						// press.
						button_2.setText("A");
						button_1.setText("B");
						button_2_1.setVisibility(View.VISIBLE);
						button_2_1.setText("C");
						// Dims each key not used to show a letter of this press with the concealed
						// colour. The release restores them with the normal border drawable, not
						// with a plain colour.
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						break;
					// Release: every key this press changed goes back to its idle label and border
					// before the letter is chosen.
					case MotionEvent.ACTION_UP:
						currentX = event.getX();
						currentY = event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// The idle label of this key is ABC; B and C are shown only during a
						// press.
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
						// Worked example: a press at x 300 released at x 150 gives 300 - 100 = 200
						// > 150, so B. Released at x 250 it is not far enough left, and with a
						// press at y 400 released at y 250, 400 - 100 = 300 > 250 gives C. A move
						// of exactly 100 counts as no move.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							// The delete removes the character before the cursor in the focused
							// cell before the new letter is sent, so a letter typed into a filled
							// cell takes the place of the old one.
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							// With KeyEvent.META_SHIFT_ON, the letter arrives in uppercase and can
							// match all_answer. The event goes to the activity, which passes it to
							// the focused view.
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
						} else {
							// Reached only when the release was not more than 100 to the left; a
							// drag down or to the right also falls through to A.
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
					// While the finger moves, the same thresholds pick which of the three letter
					// keys shows the touched border, so the border marks the letter a release at
					// that point would give. No key event is sent here.
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Uses the move fields, so the release test later reads its own point, not
						// the last move.
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								Log.d("test", "中央(move)");
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							}
						}
						break;
					// On this key a cancelled gesture only resets the labels and backgrounds and
					// logs the direction, so no letter is entered.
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
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
							}else {
								Log.d("test", "中央");
							}
						}
						break;
				}
				// Returning true consumes the gesture: a touch listener must consume ACTION_DOWN
				// to keep receiving the following MOVE and UP events, and it also keeps the
				// Button's own press and click handling from running.
				return true;
			}
		});

		// DEF key: a press shows D on itself, E on button_2 and F on button_3_1. Left gives E, up
		// gives F, otherwise D.
		button_3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_3.setText("D");
						button_2.setText("E");
						button_3_1.setVisibility(View.VISIBLE);
						button_3_1.setText("F");
						// button_2 is left undimmed because it carries E during this press.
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
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Restores button_2 to ABC because this press borrowed it for E.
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
						// Left is tested before up, as on the ABC key, so a drag left and up gives
						// E.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							// Move feedback follows the release mapping: left highlights button_2,
							// up highlights button_3_1, otherwise the key itself.
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								Log.d("test", "中央(move)");
								button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							}
						}
						break;
					// Unlike the ABC key, this key's cancel branch also enters a letter: it runs
					// the same direction tests on the cancel point and sends a delete and the
					// chosen letter. The GHI to WXYZ keys do the same on cancel.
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
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
				}
				return true;
			}
		});

		button_4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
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
					case MotionEvent.ACTION_UP:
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
						// Example: a press at x 250 released at x 100 gives 150 > 100, so H;
						// released at x 200 with an upward move of more than 100 it gives I.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							// Move feedback mirrors the release: left highlights button_4_1, up
							// highlights button_1, otherwise the key itself.
							button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								Log.d("test", "中央(move)");
								button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							}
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
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
				}
				return true;
			}
		});

		// JKL key has no extra key: K borrows button_4 to the left and L borrows button_2 above,
		// and both get their own labels back on release.
		button_5.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_5.setText("J");
						button_4.setText("K");
						button_2.setText("L");
						// button_2 and button_4 are left undimmed because they carry L and K
						// during this press.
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
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setText("JKL");
						// These two labels are restored here because this press changed them;
						// without it the GHI and ABC keys would keep showing K and L.
						button_4.setText("GHI");
						button_2.setText("ABC");
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Left gives K, otherwise up gives L, otherwise J.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Move feedback: left highlights button_4, up highlights button_2,
						// otherwise the key itself.
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								Log.d("test", "中央(move)");
								button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							}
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
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
				}
				return true;
			}
		});

		// MNO key: N shows on button_5 to the left and O on button_3 above; left gives N, up gives
		// O, otherwise M.
		button_6.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_6.setText("M");
						button_5.setText("N");
						button_3.setText("O");
						// button_3 and button_5 are left undimmed because they carry O and N
						// during the press.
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
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_6.setText("MNO");
						// JKL and DEF go back onto the keys this press borrowed.
						button_5.setText("JKL");
						button_3.setText("DEF");
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Same thresholds as the other keys: more than 100 left gives N, else more
						// than 100 up gives O, else M.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Move feedback: left highlights button_5, up highlights button_3,
						// otherwise the key itself.
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								Log.d("test", "中央(move)");
								button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							}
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
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
				}
				return true;
			}
		});

		// PQRS key tests four directions. More than 100 to the right gives S, shown on button_8;
		// else more than 100 left gives Q on button_7_1; else more than 100 up gives R on
		// button_4; otherwise P. button_8 and button_4 stay undimmed because they carry S and R
		// during the press.
		button_7.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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
					case MotionEvent.ACTION_UP:
						currentX = event.getX();
						currentY = event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Puts back PQRS, GHI and TUV and hides button_7_1, undoing every label
						// this press changed.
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
						// Worked example: press at x 200. A release at x 320 gives 200 + 100 = 300
						// < 320, so S. A release at x 90 fails the right test, and 200 - 100 = 100
						// > 90 gives Q. The horizontal tests come before the vertical one, so a
						// drag right and up gives S.
						if (firstTouchX + 100 < currentX) {
							Log.d("test", "右");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if (firstTouchX - 100 > currentX) {
								Log.d("test", "左");
								Log.d("test", String.valueOf(currentX));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
							} else {
								if (firstTouchY - 100 > currentY) {
									Log.d("test", "上");
									Log.d("test", String.valueOf(currentY));
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
								} else {
									Log.d("test", "中央");
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
								}
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Move feedback runs the same four tests in the same order, highlighting
						// button_8, button_7_1, button_4 or the key itself.
						if (firstTouchX + 100 < currentX_moving) {
							Log.d("test", "右(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchX - 100 > currentX_moving) {
								Log.d("test", "左(move)");
								Log.d("test", String.valueOf(currentX_moving));
								button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								if (firstTouchY - 100 > currentY_moving) {
									Log.d("test", "上(move)");
									Log.d("test", String.valueOf(currentY_moving));
									button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
									button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								} else {
									Log.d("test", "中央(move)");
									button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
									button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								}
							}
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
						if (firstTouchX + 100 < currentX) {
							Log.d("test", "右");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if (firstTouchX - 100 > currentX) {
								Log.d("test", "左");
								Log.d("test", String.valueOf(currentX));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
							} else {
								if (firstTouchY - 100 > currentY) {
									Log.d("test", "上");
									Log.d("test", String.valueOf(currentY));
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
								} else {
									Log.d("test", "中央");
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
								}
							}
						}
						break;
				}
				return true;
			}
		});

		// TUV key: U on button_7 to the left, V on button_5 above, otherwise T. button_7 gets back
		// PQRS and button_5 gets back JKL on release.
		button_8.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_8.setText("T");
						button_7.setText("U");
						button_5.setText("V");
						// button_5 and button_7 stay undimmed because they carry V and U during
						// the press.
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
						// More than 100 left gives U, else more than 100 up gives V, else T.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Move feedback: left highlights button_7, up highlights button_5,
						// otherwise the key itself.
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchY - 100 > currentY_moving) {
								Log.d("test", "上(move)");
								Log.d("test", String.valueOf(currentY_moving));
								button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								Log.d("test", "中央(move)");
								button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							}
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
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if(firstTouchY - 100 > currentY) {
								Log.d("test", "上");
								Log.d("test", String.valueOf(currentY));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
							}else {
								Log.d("test", "中央");
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
							}
						}
						break;
				}
				return true;
			}
		});

		// WXYZ key, four directions like PQRS, with right tested first: right gives Z on
		// button_9_1, left gives X on button_8, up gives Y on button_6, otherwise W.
		button_9.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_9.setText("W");
						button_8.setText("X");
						button_6.setText("Y");
						button_9_1.setText("Z");
						// button_6, button_8 and button_9_1 stay undimmed because they carry Y, X
						// and Z during the press.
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
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Restores WXYZ, TUV and MNO on the keys this press relabelled.
						button_9.setText("WXYZ");
						button_8.setText("TUV");
						button_6.setText("MNO");
						// On release button_9_1 goes back to the DELETE label, the role its own
						// listener gives it.
						button_9_1.setText("DELETE");
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Example: press at x 100. A release at x 250 gives 100 + 100 = 200 < 250,
						// so Z. A release at x 150 passes neither horizontal test, so the vertical
						// test decides between Y and W.
						if (firstTouchX + 100 < currentX) {
							Log.d("test", "右");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
						} else {
							if (firstTouchX - 100 > currentX) {
								Log.d("test", "左");
								Log.d("test", String.valueOf(currentX));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
							} else {
								if (firstTouchY - 100 > currentY) {
									Log.d("test", "上");
									Log.d("test", String.valueOf(currentY));
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
								} else {
									Log.d("test", "中央");
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
								}
							}
						}
						break;
					case MotionEvent.ACTION_MOVE:
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Move feedback runs the same four tests, highlighting button_9_1,
						// button_8, button_6 or the key itself.
						if (firstTouchX + 100 < currentX_moving) {
							Log.d("test", "右(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else {
							if (firstTouchX - 100 > currentX_moving) {
								Log.d("test", "左(move)");
								Log.d("test", String.valueOf(currentX_moving));
								button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							} else {
								if (firstTouchY - 100 > currentY_moving) {
									Log.d("test", "上(move)");
									Log.d("test", String.valueOf(currentY_moving));
									button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
									button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								} else {
									Log.d("test", "中央(move)");
									button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
									button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
									button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								}
							}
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
						// The cancel path sets button_9_1 visible together with its DELETE label.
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
						} else {
							if (firstTouchX - 100 > currentX) {
								Log.d("test", "左");
								Log.d("test", String.valueOf(currentX));
								getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
								getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
							} else {
								if (firstTouchY - 100 > currentY) {
									Log.d("test", "上");
									Log.d("test", String.valueOf(currentY));
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
								} else {
									Log.d("test", "中央");
									getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
									getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
								}
							}
						}
						break;
				}
				return true;
			}
		});

		// DELETE key: on release it sends one delete key event to the focused cell, with no letter
		// after it.
		button_9_1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}
				// Returning false leaves the event to the Button's own handling. Because the
				// Button is clickable, that handling consumes the press, so this listener still
				// receives the later ACTION_UP.
				return false;
			}
		});

        return view;
    }

	/**
	 * Loads the back sound on each resume and keeps the new id for the back button's click
	 * listener.
	 */
	@Override
	public void onResume() {
		soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
		super.onResume();
	}

	/**
	 * Saves the grid and the score on each pause, including when the back button replaces this
	 * fragment.
	 */
	@Override
	public void onPause() {
		super.onPause();
		StringBuffer sb = new StringBuffer();
		// Builds one character per cell in list order, writing "0" for an empty cell. For example,
		// cells holding H, nothing and G give a string starting "H0G", and the restore in
		// onCreateView reads it back by position.
		for(int i = 0; i < list_all_editText.size(); i++) {
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}

		// Kept in a field and then written out as one line without a terminator, the format
		// onCreate reads back.
		all_enteredText_now = sb.toString();

		try {
			// MODE_PRIVATE without the append flag replaces any earlier content, so the file holds
			// only the latest grid; onCreate reads the same file name.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_16_entered_answer.dat", Context.MODE_PRIVATE)));
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}



		// The score line's text decides what is stored under key "16" in the
		// ALL_LESSON_COMPLETE_PERCENT preferences.
		String percentage_text = percentage_textView.getText().toString();

		// A solved grid shows "CLEARED" and is stored as "100", the same form as a percentage
		// number.
		if(percentage_text.equals("CLEARED")) {
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), "100");
			// commit writes the preference synchronously and returns whether it succeeded; the
			// return value is not used here.
			e.commit();
		}else {
			// Otherwise the text before the first "%" is stored as a string. For example, "45%"
			// gives index 2 and stores "45". The text needs a "%", because indexOf returns -1 when
			// there is none.
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0, index);
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			// Logs the stored number under the tag "rate".
			Log.d("rate", percentage_number);
		}
	}
}

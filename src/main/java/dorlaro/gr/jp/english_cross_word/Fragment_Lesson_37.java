/*
 * Runs one crossword lesson screen: 42 one-letter cells, eleven word groups with hint texts, and
 * an on-screen swipe keypad that types into whichever cell has focus. onCreate reads the letters
 * saved last time into all_enteredText_before. onCreateView wires focus, click and text listeners
 * to every cell and restores those letters, and it turns each keypad gesture into a DEL key event
 * plus a shifted letter key event sent through the activity. onPause writes the grid back to the
 * same private file and stores the progress shown in percentage_textView in shared preferences
 * under the lesson number.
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

public class Fragment_Lesson_37 extends Fragment{

	/**
	 * Root view inflated in onCreateView. It is passed to every Check_Answer watcher, so it must
	 * be set before those watchers are built.
	 */
	private View view;
	/**
	 * Host activity, captured in onCreateView and shared with the hint, focus and answer helpers.
	 * onPause also uses it to open the save file, so onPause depends on onCreateView having run
	 * first.
	 */
	private Activity activity;
	private GridLayout mainGridLayout;
	/**
	 * All 42 cells in a fixed order: position i holds editTextN with N = i + 1. That same position
	 * indexes all_answer and the saved string, so the three must keep the same order and length.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Gesture coordinates shared by every keypad key. Each key's listener overwrites firstTouchX/Y
	 * on ACTION_DOWN before it reads them on move or release, so values left over from another
	 * key's gesture are replaced before they matter.
	 */
	private float firstTouchX,firstTouchY,currentX,currentY,currentX_moving,currentY_moving;
	/**
	 * Saved grid text: one character per cell in list order, with "0" for an empty cell. For
	 * example, a grid with only the first two cells filled as G and A starts "GA0000…" and is 42
	 * characters long.
	 */
	private String all_enteredText_before,all_enteredText_now;
	/**
	 * Progress label. Check_Answer and Checkanswer_afterLoad receive it, and onPause parses its
	 * text either as "CLEARED" or as a number followed by "%".
	 */
	private TextView percentage_textView;
	/**
	 * Lesson number, used as the shared-preferences key ("37") when onPause records progress.
	 */
	private int lesson_num = 37;
	/**
	 * Sound id that onResume fills from Music_Assets.loadSound and the back button passes to
	 * Music_Assets.playSound.
	 */
	private int soundId_back;
	/**
	 * Factory that attaches an empty Bundle, so getArguments() in onCreate returns a non-null but
	 * empty bundle.
	 */
	public static Fragment_Lesson_37 newInstance() {
		Fragment_Lesson_37 fragment = new Fragment_Lesson_37();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public Fragment_Lesson_37() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {

		}

		// Collects the saved file's contents. If the file is missing or unreadable, str stays
		// empty and the screen starts blank.
		StringBuffer str = new StringBuffer();
		BufferedReader br = null;

		try {
			// openFileInput reads from the app's private storage. On the first visit no file
			// exists yet, so this throws FileNotFoundException, which the catch below only logs.
			br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_37_entered_answer.dat")));

			// readLine drops line terminators, so a multi-line file would be joined into one
			// string. onPause writes a single line without a newline, so the loop normally appends
			// once.
			while (br.ready()) {
				str.append( br.readLine());
			}
			br.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


		// An empty result (no file, or an empty file) selects the "1st" path and gives an empty
		// string. onCreateView then skips the restore loop instead of indexing into it.
		if(str.toString().length()!=0)
		{
			Log.d("test","2nd");
			all_enteredText_before = str.toString();

		}
		else
		{
			Log.d("test","1st");
			all_enteredText_before = "";

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_lesson_37, container, false);

		//set all the EditText view ID
		final EditText editText1 = (EditText) view.findViewById(R.id.editText1);
		// Each lookup is cast without a null check, so every id from editText1 to editText42 must
		// exist in fragment_lesson_37, or the setInputType calls below fail.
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

		final EditText editText41 = (EditText) view.findViewById(R.id.editText41);
		final EditText editText42 = (EditText) view.findViewById(R.id.editText42);


		//屏蔽系统键盘
		editText1.setInputType(InputType.TYPE_NULL);
		// Text still reaches these cells through the KeyEvents that the keypad buttons dispatch
		// further down, so the cells stay editable without a system keyboard.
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

		// One hint label shared by all focus and click listeners. Whichever cell gains focus or is
		// tapped decides which word's hint it shows.
		final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
		// Stored in a field, not a local, because onPause reads its text after this method has
		// returned.
		percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);

		//back button event
		Button back_button = (Button) view.findViewById(R.id.back_button);
		// Replacing fragment_content removes this fragment, so the framework calls onPause here,
		// which saves the grid and progress before the lesson list appears.
		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the id loaded in onResume. The button can only be pressed once the fragment
				// is resumed, so the id has been loaded by then.
				Music_Assets.playSound(soundId_back);
				//创建Fragment对象
				Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
				//创建Fragment管理者
				FragmentManager fragmentManager = getFragmentManager();
				//开启事务
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				//替换
				fragmentTransaction.replace(R.id.fragment_content,fragment_lesson_selection_list);
				//提交事务
				fragmentTransaction.commit();

			}
		});


		// Captured before the helpers below are built, because every listener receives this
		// reference.
		activity = getActivity();

		// Built in the same order as the answer array and the saved string. Reordering these adds
		// would misalign the scoring and the restore.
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

		// Expected letter per cell: all_answer[i] belongs to list_all_editText.get(i). The letters
		// are upper case because the keypad always sends its letters with shift held.
		final String[] all_answer = new String[42];

		// For example, editText1 to editText4 are indices 0 to 3, giving G, A, I, N, which are the
		// letters of list_1 below.
		all_answer[0] = "G";
		all_answer[1] = "A";
		all_answer[2] = "I";
		all_answer[3] = "N";
		all_answer[4] = "D";

		all_answer[5] = "T";
		all_answer[6] = "L";
		all_answer[7] = "O";
		all_answer[8] = "U";
		all_answer[9] = "D";

		all_answer[10] = "L";
		all_answer[11] = "O";
		all_answer[12] = "A";
		all_answer[13] = "D";
		all_answer[14] = "S";

		all_answer[15] = "M";
		all_answer[16] = "E";
		all_answer[17] = "M";
		all_answer[18] = "P";
		all_answer[19] = "T";
		all_answer[20] = "Y";

		all_answer[21] = "P";
		all_answer[22] = "C";
		all_answer[23] = "O";
		all_answer[24] = "A";
		all_answer[25] = "C";
		all_answer[26] = "T";

		all_answer[27] = "I";
		all_answer[28] = "V";
		all_answer[29] = "I";
		all_answer[30] = "S";
		all_answer[31] = "T";
		all_answer[32] = "R";

		all_answer[33] = "D";
		all_answer[34] = "N";
		all_answer[35] = "K";
		all_answer[36] = "L";
		all_answer[37] = "E";
		all_answer[38] = "T";

		all_answer[39] = "T";
		all_answer[40] = "E";
		all_answer[41] = "R";

		// Receives the same cell list, answers and progress label as the watchers below. check()
		// runs once here, before the saved letters are put back near the end of this method.
		Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
		checkanswer_afterLoad.check();

		// Eleven hint strings, one for each word group below: hintmessageN goes with list_N
		// through data_N.
		String hintmessage1 = getResources().getString(R.string.hint_37_1);
		String hintmessage2 = getResources().getString(R.string.hint_37_2);
		String hintmessage3 = getResources().getString(R.string.hint_37_3);
		String hintmessage4 = getResources().getString(R.string.hint_37_4);
		String hintmessage5 = getResources().getString(R.string.hint_37_5);
		String hintmessage6 = getResources().getString(R.string.hint_37_6);
		String hintmessage7 = getResources().getString(R.string.hint_37_7);
		String hintmessage8 = getResources().getString(R.string.hint_37_8);
		String hintmessage9 = getResources().getString(R.string.hint_37_9);
		String hintmessage10 = getResources().getString(R.string.hint_37_10);
		String hintmessage11 = getResources().getString(R.string.hint_37_11);

		// Each list_N holds the cells of one word in reading order. Cells shared by two words
		// appear in both lists, as editText2 does in list_1 and list_2.
		List<EditText> list_1 = new ArrayList<EditText>();
		list_1.add(editText1);
		list_1.add(editText2);
		list_1.add(editText3);
		list_1.add(editText4);

		// This group crosses list_1 at editText2 and list_5 at editText12. Its cells are indices
		// 1, 5, 11 and 15 in all_answer, which read A, T, O, M.
		List<EditText> list_2 = new ArrayList<EditText>();
		list_2.add(editText2);
		list_2.add(editText6);
		list_2.add(editText12);
		list_2.add(editText16);


		// This group shares editText9 with list_4 and editText20 with list_7. Index 8 holds "U"
		// for both words, so both must agree on that letter.
		List<EditText> list_3 = new ArrayList<EditText>();
		list_3.add(editText5);
		list_3.add(editText9);
		list_3.add(editText15);
		list_3.add(editText20);

		List<EditText> list_4 = new ArrayList<EditText>();
		list_4.add(editText7);
		list_4.add(editText8);
		list_4.add(editText9);
		list_4.add(editText10);

		List<EditText> list_5 = new ArrayList<EditText>();
		list_5.add(editText11);
		list_5.add(editText12);
		list_5.add(editText13);
		list_5.add(editText14);

		// Six cells, running from list_5's editText14 down to list_11's editText38 and crossing
		// list_7 at editText17 and list_10 at editText28.
		List<EditText> list_6 = new ArrayList<EditText>();
		list_6.add(editText14);
		list_6.add(editText17);
		list_6.add(editText23);
		list_6.add(editText28);
		list_6.add(editText34);
		list_6.add(editText38);

		List<EditText> list_7 = new ArrayList<EditText>();
		list_7.add(editText17);
		list_7.add(editText18);
		list_7.add(editText19);
		list_7.add(editText20);
		list_7.add(editText21);

		// Links list_7 (editText19), list_10 (editText30) and list_11 (editText40) through its
		// five cells.
		List<EditText> list_8 = new ArrayList<EditText>();
		list_8.add(editText19);
		list_8.add(editText24);
		list_8.add(editText30);
		list_8.add(editText35);
		list_8.add(editText40);

		List<EditText> list_9 = new ArrayList<EditText>();
		list_9.add(editText22);
		list_9.add(editText25);
		list_9.add(editText33);
		list_9.add(editText36);

		// Longest group, with eight cells. It crosses list_9 at editText25, list_6 at editText28
		// and list_8 at editText30.
		List<EditText> list_10 = new ArrayList<EditText>();
		list_10.add(editText25);
		list_10.add(editText26);
		list_10.add(editText27);
		list_10.add(editText28);
		list_10.add(editText29);
		list_10.add(editText30);
		list_10.add(editText31);
		list_10.add(editText32);

		// Final group. It shares editText38 with list_6 and editText40 with list_8.
		List<EditText> list_11 = new ArrayList<EditText>();
		list_11.add(editText37);
		list_11.add(editText38);
		list_11.add(editText39);
		list_11.add(editText40);
		list_11.add(editText41);
		list_11.add(editText42);

		// Each Item_Data pairs one word's cells with its hint text. The focus and click listeners
		// below receive these objects, not the raw lists.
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

		// A cell in one word gets that word's Item_Data. A crossing cell gets two. The crossings
		// editText2, 9, 12, 14, 17, 19, 20, 25, 28, 30, 38 and 40 also get a click listener built
		// with the same pair in the same order as their focus listener.
		editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText1,list_all_editText,hint_textView,activity) {});

		// For editText2 the pair is data_2 then data_1. The click listener on the next line is
		// built with the same order, as described above.
		editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_1,editText2,list_all_editText,hint_textView,activity) {});
		editText2.setOnClickListener(new customClickListener_1(data_2,data_1,editText2,hint_textView,activity) {});

		editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText3,list_all_editText,hint_textView,activity) {});

		editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText4,list_all_editText,hint_textView,activity) {});

		editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText5,list_all_editText,hint_textView,activity) {});


		editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText6,list_all_editText,hint_textView,activity) {});

		editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText7,list_all_editText,hint_textView,activity) {});

		editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText8,list_all_editText,hint_textView,activity) {});

		// editText9 (index 8, "U") is the second letter of list_3 and the third letter of list_4,
		// so it gets both data_3 and data_4.
		editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_4,editText9,list_all_editText,hint_textView,activity) {});
		editText9.setOnClickListener(new customClickListener_1(data_3,data_4,editText9,hint_textView,activity) {});

		editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText10,list_all_editText,hint_textView,activity) {});

		editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText11,list_all_editText,hint_textView,activity) {});

		editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_5,editText12,list_all_editText,hint_textView,activity) {});
		editText12.setOnClickListener(new customClickListener_1(data_2,data_5,editText12,hint_textView,activity) {});

		editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText13,list_all_editText,hint_textView,activity) {});

		// editText14 ends list_5 and starts list_6. Here data_6 comes first, while editText12 puts
		// data_2 first; each crossing fixes its own order.
		editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_5,editText14,list_all_editText,hint_textView,activity) {});
		editText14.setOnClickListener(new customClickListener_1(data_6,data_5,editText14,hint_textView,activity) {});

		editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText15,list_all_editText,hint_textView,activity) {});

		editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText16,list_all_editText,hint_textView,activity) {});

		editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_7,editText17,list_all_editText,hint_textView,activity) {});
		editText17.setOnClickListener(new customClickListener_1(data_6,data_7,editText17,hint_textView,activity) {});

		editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText18,list_all_editText,hint_textView,activity) {});

		editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_7,editText19,list_all_editText,hint_textView,activity) {});
		editText19.setOnClickListener(new customClickListener_1(data_8,data_7,editText19,hint_textView,activity) {});

		// editText20 ends list_3 and is the fourth cell of list_7, so it is registered with data_3
		// and data_7.
		editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_7,editText20,list_all_editText,hint_textView,activity) {});
		editText20.setOnClickListener(new customClickListener_1(data_3,data_7,editText20,hint_textView,activity) {});

		editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText21,list_all_editText,hint_textView,activity) {});

		editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText22,list_all_editText,hint_textView,activity) {});

		editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText23,list_all_editText,hint_textView,activity) {});

		editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText24,list_all_editText,hint_textView,activity) {});

		editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_10,editText25,list_all_editText,hint_textView,activity) {});
		editText25.setOnClickListener(new customClickListener_1(data_9,data_10,editText25,hint_textView,activity) {});

		editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText26,list_all_editText,hint_textView,activity) {});

		editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText27,list_all_editText,hint_textView,activity) {});

		editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_10,editText28,list_all_editText,hint_textView,activity) {});
		editText28.setOnClickListener(new customClickListener_1(data_6,data_10,editText28,hint_textView,activity) {});

		editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText29,list_all_editText,hint_textView,activity) {});

		editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_10,editText30,list_all_editText,hint_textView,activity) {});
		editText30.setOnClickListener(new customClickListener_1(data_8,data_10,editText30,hint_textView,activity) {});

		editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText31,list_all_editText,hint_textView,activity) {});

		editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText32,list_all_editText,hint_textView,activity) {});

		editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText33,list_all_editText,hint_textView,activity) {});

		editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText34,list_all_editText,hint_textView,activity) {});

		editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText35,list_all_editText,hint_textView,activity) {});

		editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText36,list_all_editText,hint_textView,activity) {});

		editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText37,list_all_editText,hint_textView,activity) {});

		editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_11,editText38,list_all_editText,hint_textView,activity) {});
		editText38.setOnClickListener(new customClickListener_1(data_6,data_11,editText38,hint_textView,activity) {});

		editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText39,list_all_editText,hint_textView,activity) {});

		editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_11,editText40,list_all_editText,hint_textView,activity) {});
		editText40.setOnClickListener(new customClickListener_1(data_8,data_11,editText40,hint_textView,activity) {});

		editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText41,list_all_editText,hint_textView,activity) {});

		editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText42,list_all_editText,hint_textView,activity) {});

		//监听输入情况，当全部输入完后进行判定。
		editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		// Every cell gets its own Check_Answer built from the same shared list, answers, label and
		// root view, so a text change in any of the 42 cells reaches the answer check.
		editText2.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText3.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText4.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText5.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText6.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText7.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText8.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText9.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText10.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText11.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText12.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText13.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText14.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText15.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText16.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText17.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText18.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText19.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText20.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText21.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText22.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText23.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText24.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText25.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText26.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText27.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText28.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText29.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText30.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText31.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText32.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText33.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText34.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText35.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText36.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText37.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText38.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText39.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText40.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText41.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});

		editText42.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});



		//输入的时候跳转
		editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,activity) {});

		// Watchers on a cell run in the order they were added, so on each cell Check_Answer runs
		// before Next_focus_item. Crossing cells such as editText2 pass two candidate next cells,
		// one from each word: editText6 from list_2 and editText3 from list_1.
		editText2.addTextChangedListener(new Next_focus_item(editText2,editText6,editText3,activity) {});

		editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity) {});

		// Single-target form: after editText5 changes, the candidate is editText9, the next cell
		// of list_3.
		editText5.addTextChangedListener(new Next_focus_item(editText5,editText9,activity) {});

		editText6.addTextChangedListener(new Next_focus_item(editText6,editText12,activity){});

		editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity) {});

		editText11.addTextChangedListener(new Next_focus_item(editText11,editText12,activity) {});

		editText12.addTextChangedListener(new Next_focus_item(editText12,editText13,editText16,activity) {});

		editText13.addTextChangedListener(new Next_focus_item(editText13,editText14,activity) {});

		// editText14 ends list_5, so its only next cell is editText17, the second cell of list_6.
		editText14.addTextChangedListener(new Next_focus_item(editText14,editText17,activity) {});

		// Registration order across different cells does not matter. Only the order of watchers on
		// the same cell does.
		editText7.addTextChangedListener(new Next_focus_item(editText7,editText8,activity){});

		// editText15 is the third cell of list_3, so it points to editText20, the word's last
		// cell.
		editText15.addTextChangedListener(new Next_focus_item(editText15,editText20,activity) {});

		editText20.addTextChangedListener(new Next_focus_item(editText20,editText21,activity) {});

		editText9.addTextChangedListener(new Next_focus_item(editText9,editText15,editText10,activity) {});

		// editText17 offers editText23 (down list_6) and editText18 (along list_7).
		editText17.addTextChangedListener(new Next_focus_item(editText17,editText23,editText18,activity) {});

		editText18.addTextChangedListener(new Next_focus_item(editText18,editText19,activity) {});

		editText19.addTextChangedListener(new Next_focus_item(editText19,editText24,editText20,activity) {});

		editText22.addTextChangedListener(new Next_focus_item(editText22,editText25,activity) {});

		editText23.addTextChangedListener(new Next_focus_item(editText23,editText28,activity) {});

		editText24.addTextChangedListener(new Next_focus_item(editText24,editText30,activity) {});

		// editText25 offers editText33 (list_9) and editText26 (list_10).
		editText25.addTextChangedListener(new Next_focus_item(editText25,editText33,editText26,activity) {});

		editText26.addTextChangedListener(new Next_focus_item(editText26,editText27,activity) {});

		editText27.addTextChangedListener(new Next_focus_item(editText27,editText28,activity) {});

		editText28.addTextChangedListener(new Next_focus_item(editText28,editText34,editText29,activity) {});

		editText29.addTextChangedListener(new Next_focus_item(editText29,editText30,activity) {});

		editText30.addTextChangedListener(new Next_focus_item(editText30,editText35,editText31,activity) {});

		editText31.addTextChangedListener(new Next_focus_item(editText31,editText32,activity) {});

		editText33.addTextChangedListener(new Next_focus_item(editText33,editText36,activity) {});

		// editText34 leads to editText38, the last cell of list_6, which also lies in list_11.
		editText34.addTextChangedListener(new Next_focus_item(editText34,editText38,activity) {});

		editText35.addTextChangedListener(new Next_focus_item(editText35,editText40,activity) {});

		editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity) {});

		editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity) {});

		editText39.addTextChangedListener(new Next_focus_item(editText39,editText40,activity) {});

		editText40.addTextChangedListener(new Next_focus_item(editText40,editText41,activity) {});

		// Cells 4, 10, 16, 21, 32, 36 and 42 get no Next_focus_item. Each is the last cell of a
		// word that continues in no other word.
		editText41.addTextChangedListener(new Next_focus_item(editText41,editText42,activity) {});


		//load上次输入的信息

		if(all_enteredText_before.length()!=0) {
			// Reads character i for each of the 42 cells, so the saved string must hold at least
			// one character per cell in list order, as onPause writes it. Each setText here also
			// fires the watchers attached above.
			for (int i = 0; i < list_all_editText.size(); i++) {
				// "0" marks an empty cell. The keypad only types letters and no answer is "0", so
				// the marker cannot clash with a real entry.
				if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
					list_all_editText.get(i).setText("");
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					// Each restored cell ends with a white background and no focus, whatever the
					// watchers triggered by setText did during the restore.
					list_all_editText.get(i).clearFocus();
				} else {
					// Restores one letter. For a saved string starting "GA0", cells 1 and 2 get G
					// and A and cell 3 stays empty.
					list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}

			}
		}
//设置模拟键盘
		final Button button_1 = (Button) view.findViewById(R.id.button1);
		// Keys 1 to 9 form the base grid. The _1 keys are extra slots, mostly hidden, that show a
		// letter only while a neighbouring key is pressed.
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

		// Each letter key works the same way. ACTION_DOWN relabels the pressed key and its
		// neighbours with single letters, ACTION_MOVE highlights the key the finger is heading to,
		// and ACTION_UP restores the labels and types the chosen letter.
		button_2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A gesture that starts on this key keeps sending its events here even when the
				// finger slides over a neighbour. getX and getY are therefore relative to this key
				// and can be negative.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						// Start point of the swipe. The move and release branches compare against
						// it, with a 100-pixel threshold.
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						// Resting labels that the ACTION_UP and ACTION_CANCEL branches must
						// restore: button_1 "", button_2 "ABC", and button_2_1 empty and hidden.
						button_2.setText("A");
						button_1.setText("B");
						button_2_1.setVisibility(View.VISIBLE);
						button_2_1.setText("C");
						// Keys not taking part in this gesture are dimmed with the concealed
						// colour. The release branch turns them back to the normal border
						// drawable.
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						break;
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Moving more than 100 px left selects B. With firstTouchX = 120 and x =
						// 15, 120 − 100 = 20 > 15, so left wins. At x = 30 the test fails and the
						// upward test decides.
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					// Release decides the letter with the same tests as ACTION_MOVE, but uses the
					// final position, not the last highlighted key.
					case MotionEvent.ACTION_UP: {
						currentX = event.getX();
						currentY = event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Labels are restored before the key events are sent, so the keypad shows
						// its resting layout however the text change is handled.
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
						// Left gives B, up gives C, anything else gives A. Each branch first sends
						// DEL so the focused cell ends up holding only the new letter instead of
						// adding to the old one.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							// The activity routes the key event to the view that has focus, so the
							// letter lands in whichever crossword cell is currently focused.
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							// Shift makes the letter arrive in upper case, matching all_answer.
							// Only ACTION_DOWN is dispatched; no ACTION_UP follows it. Every
							// letter key below uses the same two-event pattern.
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					// For this key, a cancelled gesture only resets the keys and sends no
					// letter.
					case MotionEvent.ACTION_CANCEL: {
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

						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
						} else {
							Log.d("test", "中央");

						}
						break;
					}
				}
				// Returning true consumes the gesture, so the Button's own touch and click
				// handling never runs and the later MOVE and UP events keep arriving here.
				return true;
			}
		});

		// Middle key of the top row: centre D, left E (shown on button_2), up F (on the normally
		// hidden button_3_1).
		button_3.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_3.setText("D");
						button_2.setText("E");
						button_3_1.setVisibility(View.VISIBLE);
						button_3_1.setText("F");
						// button_2 is not dimmed because it temporarily shows E during this
						// gesture.
						button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						break;
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
						currentX = event.getX();
						currentY = event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// button_2 was relabelled on press, so it gets its resting "ABC" back
						// here.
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
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					// On this key a cancelled gesture also sends a letter, chosen with the same
					// left, up and centre tests as the release branch.
					case MotionEvent.ACTION_CANCEL: {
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
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		button_4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_4.setText("G");
						button_4_1.setText("H");
						// button_1 rests with an empty label, so the release branch sets it back
						// to "".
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

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Left here highlights button_4_1 (H) and up highlights button_1 (I),
						// matching the letters placed on press.
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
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
						// Left sends H and up sends I; otherwise G. DEL comes first each time.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					case MotionEvent.ACTION_CANCEL: {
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
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		// Centre J, left K on button_4, up L on button_2. This key needs no hidden slot because it
		// borrows two visible neighbours.
		button_5.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_5.setText("J");
						button_4.setText("K");
						// button_2 and button_4 are borrowed, not dimmed. Their resting labels
						// "ABC" and "GHI" must be put back on release and cancel.
						button_2.setText("L");
						button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						break;
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
						currentX = event.getX();
						currentY = event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Restores the three borrowed labels. Leaving one out would leave K or L
						// showing after the gesture.
						button_5.setText("JKL");
						button_4.setText("GHI");
						button_2.setText("ABC");
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Left sends K and up sends L; otherwise J.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					case MotionEvent.ACTION_CANCEL: {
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
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		// Centre M, left N on button_5, up O on button_3. Release restores "MNO", "JKL" and "DEF".
		button_6.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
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
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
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

						// Left sends N and up sends O; otherwise M.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					case MotionEvent.ACTION_CANCEL: {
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
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		// This key has four targets: centre P, left Q on button_7_1, up R on button_4, right S on
		// button_8. It is one of two keys that test a rightward swipe.
		button_7.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_7.setText("P");
						button_7_1.setText("Q");
						// button_4 and button_8 carry R and S, so unlike most keys they are left
						// out of the dimmed set.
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
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Right is tested first, then left, then up. A swipe more than 100 px both
						// right and up therefore gives S, not R.
						if (firstTouchX + 100 < currentX_moving) {
							Log.d("test", "右(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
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
						// button_7_1 is hidden again after the gesture, and button_4 and button_8
						// get their resting "GHI" and "TUV" back.
						button_7_1.setVisibility(View.INVISIBLE);
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// For example, with firstTouchX = 50, releasing at x = 160 gives 50 + 100
						// = 150 < 160, so S is typed. At x = 140 the right test fails and the left
						// and up tests decide.
						if (firstTouchX + 100 < currentX) {
							Log.d("test", "右");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					case MotionEvent.ACTION_CANCEL: {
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
						} else if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		// Centre T, left U on button_7, up V on button_5. Release restores "TUV", "PQRS" and
		// "JKL".
		button_8.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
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
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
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
						// Left sends U and up sends V; otherwise T.
						if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					case MotionEvent.ACTION_CANCEL: {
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
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		// Centre W, left X on button_8, up Y on button_6, right Z on button_9_1. button_9_1 is not
		// hidden or shown here; only its label changes from its resting text.
		button_9.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						firstTouchX = event.getX();
						firstTouchY = event.getY();
						String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
						Log.d("first", message1);
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
						button_9.setText("W");
						button_8.setText("X");
						button_6.setText("Y");
						// button_9_1 is also the DELETE key. During this gesture it shows Z, and
						// release and cancel set its label back to "DELETE".
						button_9_1.setText("Z");
						button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
						break;
					}

					case MotionEvent.ACTION_MOVE: {
						currentX_moving = event.getX();
						currentY_moving = event.getY();
						// Right is tested first, as on button_7, so a swipe past the right and up
						// thresholds together gives Z.
						if (firstTouchX + 100 < currentX_moving) {
							Log.d("test", "右(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchX - 100 > currentX_moving) {
							Log.d("test", "左(move)");
							Log.d("test", String.valueOf(currentX_moving));

							button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						} else if (firstTouchY - 100 > currentY_moving) {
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


						break;
					}

					case MotionEvent.ACTION_UP: {
						currentX = event.getX();
						currentY = event.getY();
						v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_9.setText("WXYZ");
						button_8.setText("TUV");
						button_6.setText("MNO");
						// Restores the delete key's label after it showed Z. The touch goes to
						// button_9, not button_9_1, so no delete is triggered by sliding onto it.
						button_9_1.setText("DELETE");
						button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						// Right sends Z, left X, up Y; otherwise W. Each is preceded by DEL, like
						// the other keys.
						if (firstTouchX + 100 < currentX) {
							Log.d("test", "右");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}

					case MotionEvent.ACTION_CANCEL: {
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
						// On cancel this key also makes button_9_1 visible and sends a letter
						// chosen by the same direction tests as release.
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
						} else if (firstTouchX - 100 > currentX) {
							Log.d("test", "左");
							Log.d("test", String.valueOf(currentX));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
						} else if (firstTouchY - 100 > currentY) {
							Log.d("test", "上");
							Log.d("test", String.valueOf(currentY));
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
						} else {
							Log.d("test", "中央");
							getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
							getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
						}
						break;
					}
				}
				return true;
			}
		});

		// Delete key outside a button_9 gesture. On release it sends only DEL, which removes the
		// focused cell's letter without typing another.
		button_9_1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					Log.v("OnTouch", "Touch Down");
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{
					Log.v("OnTouch", "Touch Up");
					// Fires on ACTION_UP, so a press that is dragged off still deletes when
					// lifted, because release is reported to this listener anyway.
					getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}
				// Returning false lets the Button's own touch handling run as well. Because the
				// button is clickable it still claims the gesture, so the ACTION_UP above keeps
				// arriving.
				return false;
			}
		});


		return view;
	}

	@Override
	public void onResume() {
		// Loaded on every resume, before the back button can be pressed, so soundId_back is set
		// whenever playSound runs.
		soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
		super.onResume();
	}

	@Override
	public void onPause() {
		// Saves on every pause, including when the back button replaces this fragment. Both the
		// letters and the progress are stored.
		super.onPause();


		// Encodes the grid in list order: an empty cell becomes "0", otherwise its text. For
		// example, cells holding G, A and nothing give "GA0".
		StringBuffer sb = new StringBuffer();

		for(int i =0;i<list_all_editText.size();i++)
		{
			// Empty cells need a placeholder so that every later cell keeps its position when the
			// string is read back by index.
			if(list_all_editText.get(i).getText().toString().length() ==0)
			{
				sb.append("0");
			}
			else
			{
				// Appends the whole text of the cell. The restore loop reads one character per
				// cell, so this depends on each cell holding one letter, which the DEL-then-letter
				// keypad keeps true.
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		all_enteredText_now = sb.toString();

		try {
			// MODE_PRIVATE replaces the previous file, so only the latest grid is kept. It uses
			// the same file name that onCreate reads.
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_37_entered_answer.dat", Context.MODE_PRIVATE)));
			bw.write(all_enteredText_now);
			bw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}


		// Progress comes from the label text rather than a number field, so this parsing depends
		// on the formats Check_Answer and Checkanswer_afterLoad write.
		String percentage_text = percentage_textView.getText().toString();
		// A cleared lesson is stored as "100" instead of parsing the label.
		if(percentage_text.equals("CLEARED"))
		{
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// The key is the lesson number as text, "37", in the shared
			// ALL_LESSON_COMPLETE_PERCENT preferences.
			e.putString(String.valueOf(lesson_num), "100");
			// commit writes synchronously, so the value is stored before the pause finishes.
			e.commit();
		}
		else
		{
			// Takes everything before the first "%": "45%" gives "45". The label must contain "%"
			// here, because an index of -1 would make substring throw.
			int index = percentage_text.indexOf("%");
			String percentage_number = percentage_text.substring(0,index);
			String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// Stores the number as a string under the same key as the "100" case, so readers get
			// one string format for both.
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			// Logs the parsed value that was just stored, for example "45".
			Log.d("rate",percentage_number);
		}
	}
}

/*
 * Runs crossword lesson 11. It binds 44 letter cells and tells each cell which groups of cells it
 * belongs to and which hint text goes with each group. Letters reach the focused cell from an
 * on-screen flick keyboard: each key notes where the finger went down, highlights the letter the
 * finger heads toward, and on release sends a DEL key event and then a capital letter to the
 * activity. onPause writes one character per cell to a private file and the shown percentage to
 * shared preferences. onCreate reads that file back so onCreateView can refill the cells.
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
 * One instance serves one visit to the lesson, and the lifecycle order matters. onCreate must run
 * before onCreateView, because the refill step there reads all_enteredText_before. onCreateView
 * must run before onPause, because onPause uses list_all_editText, activity and
 * percentage_textView, which onCreateView sets. The keyboard listeners are anonymous inner classes
 * that share the touch-coordinate fields below, so the most recent ACTION_DOWN on any key decides
 * what the next release is compared against.
 */
public class Fragment_Lesson_11 extends Fragment {

	/**
	 * Root of the inflated layout. Every findViewById in onCreateView searches it, and it is
	 * handed to each Check_Answer watcher.
	 */
	private View view;
	/**
	 * Set in onCreateView and read again in onPause. There its text is taken either as the word
	 * CLEARED or as a number followed by a percent sign.
	 */
	private TextView percentage_textView;
	private GridLayout mainGridLayout;
	/**
	 * Touch positions as MotionEvent.getX and getY give them, in pixels relative to the touched
	 * key. The firstTouch pair is written on ACTION_DOWN. The current pair, set on ACTION_UP or
	 * ACTION_CANCEL, decides the typed letter. The moving pair, set on ACTION_MOVE, only decides
	 * which key is highlighted. All nine letter keys write these same fields.
	 */
	private float firstTouchX,firstTouchY,currentX,currentY,currentX_moving,currentY_moving;
	/**
	 * Cached in onCreateView and used by every listener constructor and by onPause to open the
	 * save file; onCreate, the key handlers and the preference write call getActivity() directly
	 * instead.
	 */
	private Activity activity;
	private int soundId_back;
	/**
	 * All 44 cells in the order editText1 to editText44. Position i is the cell whose expected
	 * letter is answer[i] and whose saved character sits at index i of the save string, so
	 * reordering this list would put letters and saved characters on the wrong cells.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Save string built in onPause: one character per cell in list order, with 0 standing for an
	 * empty cell.
	 */
	private String all_enteredText_now;
	/**
	 * Save string read in onCreate. It is empty when no saved file exists or the file is empty,
	 * and onCreateView refills the cells only when it is not empty.
	 */
	private String all_enteredText_before;
	/**
	 * Appears in the save file name lesson_11_entered_answer.dat and, as the string 11, as this
	 * lesson's key in the ALL_LESSON_COMPLETE_PERCENT preferences.
	 */
	private int lesson_num = 11;

	/**
	 * Factory used in place of the constructor. The attached Bundle is empty, so getArguments()
	 * returns a non-null Bundle that carries nothing.
	 */
	public static Fragment_Lesson_11 newInstance() {
		Fragment_Lesson_11 fragment = new Fragment_Lesson_11();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Loads the saved cell string before any view exists, so that onCreateView can refill the
	 * grid. With no file yet, as on a first visit, openFileInput throws FileNotFoundException, the
	 * trace is printed, and the empty buffer leads to an empty all_enteredText_before.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
		// Collects the whole file. readLine drops line terminators, so any lines are joined with
		// nothing between them; onPause writes the string with no line break, so there is normally
		// one line.
		StringBuffer sb = new StringBuffer();
		try {
			// openFileInput opens lesson_11_entered_answer.dat in the app's private files
			// directory, the same name and place onPause writes to.
			BufferedReader br = new BufferedReader(new InputStreamReader(
					getActivity().openFileInput("lesson_"+lesson_num+"_entered_answer.dat")));

			// Each pass appends one line. ready() stays true while characters can be read without
			// blocking, which for a local file holds until its end.
			while (br.ready()) {
				sb.append(br.readLine());
			}
			br.close();

		} catch (FileNotFoundException e) {
			// A missing file is the ordinary first-visit case; the buffer stays empty and the
			// lesson starts blank.
			e.printStackTrace();
		} catch (IOException e) {
			// A read error after opening leaves in the buffer whatever lines were appended before
			// it.
			e.printStackTrace();
		}

		// Any saved content is kept as the refill string. Otherwise the empty string tells
		// onCreateView to skip refilling. The two log messages record which case ran.
		if (sb.toString().length()!=0) {
			Log.d("test", "2nd");
			all_enteredText_before = sb.toString();
		}else {
			Log.d("test", "1st");
			all_enteredText_before = "";
		}
	}

	/**
	 * Builds the screen in one pass: it binds the cells, wires the back button and runs one check
	 * against the answer table. It then attaches hint listeners to each cell, adds answer-check
	 * and next-cell watchers, refills saved letters and sets up the flick keyboard. The watchers
	 * are attached before the refill, so each setText during the refill also notifies them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view=inflater.inflate(R.layout.fragment_lesson_11, container, false);

		// Looks up the 44 letter cells. The numbering used here is the numbering that every group
		// list, watcher and answer index below relies on.
		final EditText editText1=(EditText)view.findViewById(R.id.editText1);
		final EditText editText2=(EditText)view.findViewById(R.id.editText2);
		final EditText editText3=(EditText)view.findViewById(R.id.editText3);
		final EditText editText4=(EditText)view.findViewById(R.id.editText4);
		final EditText editText5=(EditText)view.findViewById(R.id.editText5);
		final EditText editText6=(EditText)view.findViewById(R.id.editText6);
		final EditText editText7=(EditText)view.findViewById(R.id.editText7);
		final EditText editText8=(EditText)view.findViewById(R.id.editText8);
		final EditText editText9=(EditText)view.findViewById(R.id.editText9);
		final EditText editText10=(EditText)view.findViewById(R.id.editText10);
		final EditText editText11=(EditText)view.findViewById(R.id.editText11);
		final EditText editText12=(EditText)view.findViewById(R.id.editText12);
		final EditText editText13=(EditText)view.findViewById(R.id.editText13);
		final EditText editText14=(EditText)view.findViewById(R.id.editText14);
		final EditText editText15=(EditText)view.findViewById(R.id.editText15);
		final EditText editText16=(EditText)view.findViewById(R.id.editText16);
		final EditText editText17=(EditText)view.findViewById(R.id.editText17);
		final EditText editText18=(EditText)view.findViewById(R.id.editText18);
		final EditText editText19=(EditText)view.findViewById(R.id.editText19);
		final EditText editText20=(EditText)view.findViewById(R.id.editText20);
		final EditText editText21=(EditText)view.findViewById(R.id.editText21);
		final EditText editText22=(EditText)view.findViewById(R.id.editText22);
		final EditText editText23=(EditText)view.findViewById(R.id.editText23);
		final EditText editText24=(EditText)view.findViewById(R.id.editText24);
		final EditText editText25=(EditText)view.findViewById(R.id.editText25);
		final EditText editText26=(EditText)view.findViewById(R.id.editText26);
		final EditText editText27=(EditText)view.findViewById(R.id.editText27);
		final EditText editText28=(EditText)view.findViewById(R.id.editText28);
		final EditText editText29=(EditText)view.findViewById(R.id.editText29);
		final EditText editText30=(EditText)view.findViewById(R.id.editText30);
		final EditText editText31=(EditText)view.findViewById(R.id.editText31);
		final EditText editText32=(EditText)view.findViewById(R.id.editText32);
		final EditText editText33=(EditText)view.findViewById(R.id.editText33);
		final EditText editText34=(EditText)view.findViewById(R.id.editText34);
		final EditText editText35=(EditText)view.findViewById(R.id.editText35);
		final EditText editText36=(EditText)view.findViewById(R.id.editText36);
		final EditText editText37=(EditText)view.findViewById(R.id.editText37);
		final EditText editText38=(EditText)view.findViewById(R.id.editText38);
		final EditText editText39=(EditText)view.findViewById(R.id.editText39);
		final EditText editText40=(EditText)view.findViewById(R.id.editText40);
		final EditText editText41=(EditText)view.findViewById(R.id.editText41);
		final EditText editText42=(EditText)view.findViewById(R.id.editText42);
		final EditText editText43=(EditText)view.findViewById(R.id.editText43);
		final EditText editText44=(EditText)view.findViewById(R.id.editText44);

		// TYPE_NULL keeps the system soft keyboard from opening for a cell. Letters
		// then reach the cells only through the flick keyboard below, which sends key events.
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

		// One shared text view. Every cell's focus and click listener receives it, together with
		// the hint messages for that cell's groups.
		final TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);
		// Kept in a field rather than a local, because onPause reads the percentage back from it.
		percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);
		Button back_button=(Button)view.findViewById(R.id.back_button);
		// Leaves the lesson: plays the back sound, then swaps the lesson selection list into
		// R.id.fragment_content. The swap takes this fragment through onPause, which saves the
		// grid and the percentage.
		back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Music_Assets.playSound(soundId_back);
				Fragment_lesson_selection_list selection_list=Fragment_lesson_selection_list.newInstance();
				FragmentManager fm=getFragmentManager();
				FragmentTransaction ft=fm.beginTransaction();
				// replace removes this fragment from the container. No back-stack entry is added,
				// so the back key does not undo the swap.
				ft.replace(R.id.fragment_content, selection_list);
				ft.commit();
			}
		});



		// Stored before the listeners are built, because every listener constructor below and
		// onPause use it.
		activity=getActivity();

		// Filled in cell-number order, so index 0 is editText1 and index 43 is editText44. The
		// answer table and the save string both follow this order.
		list_all_editText=new ArrayList<EditText>();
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

		// Expected letter for each cell: index i matches list_all_editText position i. For
		// example, answer[0] is M for editText1 and answer[43] is D for editText44. Every entry is
		// a single capital letter, which matches the flick keyboard typing with shift on.
		String[] answer=new String[44];
		answer[0]="M";
		answer[1]="O";
		answer[2]="T";
		answer[3]="H";
		answer[4]="E";
		answer[5]="R";
		answer[6]="M";
		answer[7]="I";
		answer[8]="O";
		answer[9]="V";
		answer[10]="A";
		answer[11]="N";
		answer[12]="O";
		answer[13]="W";
		answer[14]="E";
		answer[15]="V";
		answer[16]="E";
		answer[17]="N";
		answer[18]="E";
		answer[19]="E";
		answer[20]="A";
		answer[21]="R";
		answer[22]="Y";
		answer[23]="O";
		answer[24]="R";
		answer[25]="Y";
		answer[26]="H";
		answer[27]="P";
		answer[28]="H";
		answer[29]="O";
		answer[30]="M";
		answer[31]="E";
		answer[32]="S";
		answer[33]="E";
		answer[34]="V";
		answer[35]="E";
		answer[36]="N";
		answer[37]="A";
		answer[38]="S";
		answer[39]="N";
		answer[40]="R";
		answer[41]="E";
		answer[42]="A";
		answer[43]="D";


		// Runs Checkanswer_afterLoad once over the 44 cells and the answer table, passing the
		// percentage view and the activity. It runs here, before the saved letters are refilled
		// further down. Check_Answer, attached per cell below, takes over for later changes.
		new Checkanswer_afterLoad(list_all_editText, answer, percentage_textView,activity).check();


		// Sixteen hint texts, hint_11_N read into hintmessageN. Each one goes with one group of
		// cells, and each is passed to at least one listener below.
		String hintmessage1=getResources().getString(R.string.hint_11_1);
		String hintmessage2=getResources().getString(R.string.hint_11_2);
		String hintmessage3=getResources().getString(R.string.hint_11_3);
		String hintmessage4=getResources().getString(R.string.hint_11_4);
		String hintmessage5=getResources().getString(R.string.hint_11_5);
		String hintmessage6=getResources().getString(R.string.hint_11_6);
		String hintmessage7=getResources().getString(R.string.hint_11_7);
		String hintmessage8=getResources().getString(R.string.hint_11_8);
		String hintmessage9=getResources().getString(R.string.hint_11_9);
		String hintmessage10=getResources().getString(R.string.hint_11_10);
		String hintmessage11=getResources().getString(R.string.hint_11_11);
		String hintmessage12=getResources().getString(R.string.hint_11_12);
		String hintmessage13=getResources().getString(R.string.hint_11_13);
		String hintmessage14=getResources().getString(R.string.hint_11_14);
		String hintmessage15=getResources().getString(R.string.hint_11_15);
		String hintmessage16=getResources().getString(R.string.hint_11_16);



		// Each cell gets lists of the cells that share a group with it. A list holds the group's
		// cells in order, rotated so it starts at the owning cell. The group 1, 8, 12, 19 appears
		// as 1, 8, 12, 19 here, as 8, 12, 19, 1 for editText8, and as 19, 1, 8, 12 for editText19.
		// When a group is changed, every rotation of it must change the same way.
		List<EditText> list_first1=new ArrayList<EditText>();
		list_first1.add(editText1);
		list_first1.add(editText8);
		list_first1.add(editText12);
		list_first1.add(editText19);

		// editText1 also starts the group 1 to 6. It therefore gets a second list and, in the
		// listeners, the second hint message.
		List<EditText> list_second1=new ArrayList<EditText>();
		list_second1.add(editText1);
		list_second1.add(editText2);
		list_second1.add(editText3);
		list_second1.add(editText4);
		list_second1.add(editText5);
		list_second1.add(editText6);

		// Two-list form: the first list pairs with the first message and the second list with the
		// second. Here the group 1, 8, 12, 19 goes with hint 1 and the group 1 to 6 with hint 2.
		// The empty braces only make an anonymous subclass with no overrides. list_all_editText is
		// passed as well, so the listener has the whole grid at hand.
		editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_second1,list_all_editText,hint_textView,hintmessage1,hintmessage2,activity) {});
		// Cells that lie in two groups also get a click listener with the same lists and messages;
		// cells in one group get only a focus listener. A tap on a cell that already has focus
		// causes no focus change, so only this click listener is notified then.
		editText1.setOnClickListener(new customClickListener(list_first1, list_second1, hint_textView, hintmessage1,hintmessage2,activity) {});


		// editText2 lies only in the group 1 to 6. It gets the one-list constructor, with that
		// group started at 2 and hint 2.
		List<EditText> list_first2=new ArrayList<EditText>();
		list_first2.add(editText2);
		list_first2.add(editText3);
		list_first2.add(editText4);
		list_first2.add(editText5);
		list_first2.add(editText6);
		list_first2.add(editText1);

		editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity) {});


		// The group 3, 9, 14, 20, 25 goes with hint 3. editText3 also sits in the group 1 to 6,
		// which is given here rotated to start at 3.
		List<EditText> list_first3=new ArrayList<EditText>();
		list_first3.add(editText3);
		list_first3.add(editText9);
		list_first3.add(editText14);
		list_first3.add(editText20);
		list_first3.add(editText25);

		List<EditText> list_second3=new ArrayList<EditText>();
		list_second3.add(editText3);
		list_second3.add(editText4);
		list_second3.add(editText5);
		list_second3.add(editText6);
		list_second3.add(editText1);
		list_second3.add(editText2);

		editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText,hint_textView,hintmessage3,hintmessage2,activity) {});
		editText3.setOnClickListener(new customClickListener(list_first3, list_second3, hint_textView, hintmessage3,hintmessage2,activity) {});


		// editText4 lies only in the group 1 to 6, rotated to 4, 5, 6, 1, 2, 3 and paired with
		// hint 2.
		List<EditText> list_first4=new ArrayList<EditText>();
		list_first4.add(editText4);
		list_first4.add(editText5);
		list_first4.add(editText6);
		list_first4.add(editText1);
		list_first4.add(editText2);
		list_first4.add(editText3);

		editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage2,activity) {});


		// The group 7, 11, 18, 23 goes with hint 5. editText7 belongs to no second group, so it
		// has no click listener.
		List<EditText> list_first7=new ArrayList<EditText>();
		list_first7.add(editText7);
		list_first7.add(editText11);
		list_first7.add(editText18);
		list_first7.add(editText23);

		editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage5,activity) {});


		// Rotation example: the group 3, 9, 14, 20, 25 started at 14 wraps to 14, 20, 25, 3, 9.
		// The second list is the group 12, 13, 14 started at 14, paired with hint 6.
		List<EditText> list_first14=new ArrayList<EditText>();
		list_first14.add(editText14);
		list_first14.add(editText20);
		list_first14.add(editText25);
		list_first14.add(editText3);
		list_first14.add(editText9);

		List<EditText> list_second14=new ArrayList<EditText>();
		list_second14.add(editText14);
		list_second14.add(editText12);
		list_second14.add(editText13);

		editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14,list_all_editText,hint_textView,hintmessage3,hintmessage6,activity) {});
		editText14.setOnClickListener(new customClickListener(list_first14, list_second14, hint_textView, hintmessage3,hintmessage6,activity) {});


		// editText18 ends the group 15 to 18, which goes with hint 7, and sits third in the group
		// 7, 11, 18, 23, which goes with hint 5.
		List<EditText> list_first18=new ArrayList<EditText>();
		list_first18.add(editText18);
		list_first18.add(editText23);
		list_first18.add(editText7);
		list_first18.add(editText11);

		List<EditText> list_second18=new ArrayList<EditText>();
		list_second18.add(editText18);
		list_second18.add(editText15);
		list_second18.add(editText16);
		list_second18.add(editText17);

		editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,list_all_editText,hint_textView,hintmessage5,hintmessage7,activity) {});
		editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage5,hintmessage7,activity) {});


		List<EditText> list_first19=new ArrayList<EditText>();
		list_first19.add(editText19);
		list_first19.add(editText1);
		list_first19.add(editText8);
		list_first19.add(editText12);

		editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_all_editText,hint_textView,hintmessage1,activity) {});


		// editText20 is the fourth cell of the group with hint 3 and the first cell of the
		// three-cell group 20, 21, 22 with hint 8.
		List<EditText> list_first20=new ArrayList<EditText>();
		list_first20.add(editText20);
		list_first20.add(editText25);
		list_first20.add(editText3);
		list_first20.add(editText9);
		list_first20.add(editText14);

		List<EditText> list_second20=new ArrayList<EditText>();
		list_second20.add(editText20);
		list_second20.add(editText21);
		list_second20.add(editText22);

		editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage3,hintmessage8,activity) {});
		editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage3,hintmessage8,activity) {});


		List<EditText> list_first21=new ArrayList<EditText>();
		list_first21.add(editText21);
		list_first21.add(editText22);
		list_first21.add(editText20);

		editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_all_editText,hint_textView,hintmessage8,activity) {});


		// The longest group has eight cells, 5, 10, 15, 22, 26, 30, 37, 42, and goes with hint 4.
		// From editText22 it reads 22, 26, 30, 37, 42, 5, 10, 15. editText22 is also the last cell
		// of the group 20, 21, 22 with hint 8.
		List<EditText> list_first22=new ArrayList<EditText>();
		list_first22.add(editText22);
		list_first22.add(editText26);
		list_first22.add(editText30);
		list_first22.add(editText37);
		list_first22.add(editText42);
		list_first22.add(editText5);
		list_first22.add(editText10);
		list_first22.add(editText15);

		List<EditText> list_second22=new ArrayList<EditText>();
		list_second22.add(editText22);
		list_second22.add(editText20);
		list_second22.add(editText21);

		editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_second22,list_all_editText,hint_textView,hintmessage4,hintmessage8,activity) {});
		editText22.setOnClickListener(new customClickListener(list_first22, list_second22, hint_textView, hintmessage4,hintmessage8,activity) {});


		// editText5 starts the eight-cell group with hint 4 and is the fifth cell of the group 1
		// to 6 with hint 2, which here reads 5, 6, 1, 2, 3, 4.
		List<EditText> list_first5=new ArrayList<EditText>();
		list_first5.add(editText5);
		list_first5.add(editText10);
		list_first5.add(editText15);
		list_first5.add(editText22);
		list_first5.add(editText26);
		list_first5.add(editText30);
		list_first5.add(editText37);
		list_first5.add(editText42);

		List<EditText> list_second5=new ArrayList<EditText>();
		list_second5.add(editText5);
		list_second5.add(editText6);
		list_second5.add(editText1);
		list_second5.add(editText2);
		list_second5.add(editText3);
		list_second5.add(editText4);

		editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText,hint_textView,hintmessage4,hintmessage2,activity) {});
		editText5.setOnClickListener(new customClickListener(list_first5, list_second5, hint_textView, hintmessage4,hintmessage2,activity) {});


		List<EditText> list_first11=new ArrayList<EditText>();
		list_first11.add(editText11);
		list_first11.add(editText18);
		list_first11.add(editText23);
		list_first11.add(editText7);

		editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage5,activity) {});


		List<EditText> list_first6=new ArrayList<EditText>();
		list_first6.add(editText6);
		list_first6.add(editText1);
		list_first6.add(editText2);
		list_first6.add(editText3);
		list_first6.add(editText4);
		list_first6.add(editText5);

		editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage2,activity) {});


		// editText12 is the third cell of the group with hint 1 and starts the group 12, 13, 14
		// with hint 6.
		List<EditText> list_first12=new ArrayList<EditText>();
		list_first12.add(editText12);
		list_first12.add(editText19);
		list_first12.add(editText1);
		list_first12.add(editText8);

		List<EditText> list_second12=new ArrayList<EditText>();
		list_second12.add(editText12);
		list_second12.add(editText13);
		list_second12.add(editText14);

		editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,list_all_editText,hint_textView,hintmessage1,hintmessage6,activity) {});
		editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView, hintmessage1,hintmessage6,activity) {});


		List<EditText> list_first13=new ArrayList<EditText>();
		list_first13.add(editText13);
		list_first13.add(editText14);
		list_first13.add(editText12);

		editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage6,activity) {});


		List<EditText> list_first8=new ArrayList<EditText>();
		list_first8.add(editText8);
		list_first8.add(editText12);
		list_first8.add(editText19);
		list_first8.add(editText1);

		editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage1,activity) {});


		List<EditText> list_first9=new ArrayList<EditText>();
		list_first9.add(editText9);
		list_first9.add(editText14);
		list_first9.add(editText20);
		list_first9.add(editText25);
		list_first9.add(editText3);

		editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage3,activity) {});


		List<EditText> list_first10=new ArrayList<EditText>();
		list_first10.add(editText10);
		list_first10.add(editText15);
		list_first10.add(editText22);
		list_first10.add(editText26);
		list_first10.add(editText30);
		list_first10.add(editText37);
		list_first10.add(editText42);
		list_first10.add(editText5);

		editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,hint_textView,hintmessage4,activity) {});


		// editText15 is the third cell of the eight-cell group and starts the group 15 to 18 with
		// hint 7.
		List<EditText> list_first15=new ArrayList<EditText>();
		list_first15.add(editText15);
		list_first15.add(editText22);
		list_first15.add(editText26);
		list_first15.add(editText30);
		list_first15.add(editText37);
		list_first15.add(editText42);
		list_first15.add(editText5);
		list_first15.add(editText10);

		List<EditText> list_second15=new ArrayList<EditText>();
		list_second15.add(editText15);
		list_second15.add(editText16);
		list_second15.add(editText17);
		list_second15.add(editText18);

		editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage4,hintmessage7,activity) {});
		editText15.setOnClickListener(new customClickListener(list_first15, list_second15, hint_textView, hintmessage4,hintmessage7,activity) {});


		List<EditText> list_first25=new ArrayList<EditText>();
		list_first25.add(editText25);
		list_first25.add(editText3);
		list_first25.add(editText9);
		list_first25.add(editText14);
		list_first25.add(editText20);

		// The two-cell group 24, 25 goes with hint 10 and is the shortest kind of group here. From
		// editText25 it reads 25, 24.
		List<EditText> list_second25=new ArrayList<EditText>();
		list_second25.add(editText25);
		list_second25.add(editText24);

		editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_second25,list_all_editText,hint_textView,hintmessage3,hintmessage10,activity) {});
		editText25.setOnClickListener(new customClickListener(list_first25, list_second25, hint_textView, hintmessage3,hintmessage10,activity) {});


		List<EditText> list_first26=new ArrayList<EditText>();
		list_first26.add(editText26);
		list_first26.add(editText30);
		list_first26.add(editText37);
		list_first26.add(editText42);
		list_first26.add(editText5);
		list_first26.add(editText10);
		list_first26.add(editText15);
		list_first26.add(editText22);

		editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_all_editText,hint_textView,hintmessage4,activity) {});


		List<EditText> list_first16=new ArrayList<EditText>();
		list_first16.add(editText16);
		list_first16.add(editText17);
		list_first16.add(editText18);
		list_first16.add(editText15);

		editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_all_editText,hint_textView,hintmessage7,activity) {});


		List<EditText> list_first17=new ArrayList<EditText>();
		list_first17.add(editText17);
		list_first17.add(editText18);
		list_first17.add(editText15);
		list_first17.add(editText16);

		editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_all_editText,hint_textView,hintmessage7,activity) {});


		List<EditText> list_first23=new ArrayList<EditText>();
		list_first23.add(editText23);
		list_first23.add(editText7);
		list_first23.add(editText11);
		list_first23.add(editText18);

		editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText,hint_textView,hintmessage5,activity) {});


		// editText24 starts both the group 24, 28, 34, 40 with hint 9 and the two-cell group 24,
		// 25 with hint 10.
		List<EditText> list_first24=new ArrayList<EditText>();
		list_first24.add(editText24);
		list_first24.add(editText28);
		list_first24.add(editText34);
		list_first24.add(editText40);

		List<EditText> list_second24=new ArrayList<EditText>();
		list_second24.add(editText24);
		list_second24.add(editText25);

		editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_second24,list_all_editText,hint_textView,hintmessage9,hintmessage10,activity) {});
		editText24.setOnClickListener(new customClickListener(list_first24, list_second24, hint_textView, hintmessage9,hintmessage10,activity) {});


		List<EditText> list_first28=new ArrayList<EditText>();
		list_first28.add(editText28);
		list_first28.add(editText34);
		list_first28.add(editText40);
		list_first28.add(editText24);

		editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_all_editText,hint_textView,hintmessage9,activity) {});


		// editText33 lies only in the group 33 to 37, which goes with hint 14.
		List<EditText> list_first33=new ArrayList<EditText>();
		list_first33.add(editText33);
		list_first33.add(editText34);
		list_first33.add(editText35);
		list_first33.add(editText36);
		list_first33.add(editText37);

		editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,hint_textView,hintmessage14,activity) {});


		// The group 27, 32, 38, 44 goes with hint 11 and, started at 38, reads 38, 44, 27, 32. The
		// second list is the two-cell group 38, 39 with hint 15.
		List<EditText> list_first38=new ArrayList<EditText>();
		list_first38.add(editText38);
		list_first38.add(editText44);
		list_first38.add(editText27);
		list_first38.add(editText32);

		List<EditText> list_second38=new ArrayList<EditText>();
		list_second38.add(editText38);
		list_second38.add(editText39);

		editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_second38,list_all_editText,hint_textView,hintmessage11,hintmessage15,activity) {});
		editText38.setOnClickListener(new customClickListener(list_first38, list_second38, hint_textView, hintmessage11,hintmessage15,activity) {});


		List<EditText> list_first39=new ArrayList<EditText>();
		list_first39.add(editText39);
		list_first39.add(editText38);

		editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_all_editText,hint_textView,hintmessage15,activity) {});


		List<EditText> list_first40=new ArrayList<EditText>();
		list_first40.add(editText40);
		list_first40.add(editText24);
		list_first40.add(editText28);
		list_first40.add(editText34);

		editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_all_editText,hint_textView,hintmessage9,activity) {});


		// editText41 starts the group 41 to 44 with hint 16 and ends the group 29, 36, 41 with
		// hint 12.
		List<EditText> list_first41=new ArrayList<EditText>();
		list_first41.add(editText41);
		list_first41.add(editText29);
		list_first41.add(editText36);

		List<EditText> list_second41=new ArrayList<EditText>();
		list_second41.add(editText41);
		list_second41.add(editText42);
		list_second41.add(editText43);
		list_second41.add(editText44);

		editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,list_second41,list_all_editText,hint_textView,hintmessage12,hintmessage16,activity) {});
		editText41.setOnClickListener(new customClickListener(list_first41, list_second41, hint_textView, hintmessage12,hintmessage16,activity) {});


		// editText29 starts two groups: 29, 36, 41 with hint 12 and 29 to 32 with hint 13.
		List<EditText> list_first29=new ArrayList<EditText>();
		list_first29.add(editText29);
		list_first29.add(editText36);
		list_first29.add(editText41);

		List<EditText> list_second29=new ArrayList<EditText>();
		list_second29.add(editText29);
		list_second29.add(editText30);
		list_second29.add(editText31);
		list_second29.add(editText32);

		editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_second29,list_all_editText,hint_textView,hintmessage12,hintmessage13,activity) {});
		editText29.setOnClickListener(new customClickListener(list_first29, list_second29, hint_textView, hintmessage12,hintmessage13,activity) {});


		List<EditText> list_first30=new ArrayList<EditText>();
		list_first30.add(editText30);
		list_first30.add(editText37);
		list_first30.add(editText42);
		list_first30.add(editText5);
		list_first30.add(editText10);
		list_first30.add(editText15);
		list_first30.add(editText22);
		list_first30.add(editText26);

		List<EditText> list_second30=new ArrayList<EditText>();
		list_second30.add(editText30);
		list_second30.add(editText31);
		list_second30.add(editText32);
		list_second30.add(editText29);

		editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_second30,list_all_editText,hint_textView,hintmessage4,hintmessage13,activity) {});
		editText30.setOnClickListener(new customClickListener(list_first30, list_second30, hint_textView, hintmessage4,hintmessage13,activity) {});


		List<EditText> list_first31=new ArrayList<EditText>();
		list_first31.add(editText31);
		list_first31.add(editText32);
		list_first31.add(editText29);
		list_first31.add(editText30);

		editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText,hint_textView,hintmessage13,activity) {});


		List<EditText> list_first34=new ArrayList<EditText>();
		list_first34.add(editText34);
		list_first34.add(editText40);
		list_first34.add(editText24);
		list_first34.add(editText28);

		List<EditText> list_second34=new ArrayList<EditText>();
		list_second34.add(editText34);
		list_second34.add(editText35);
		list_second34.add(editText36);
		list_second34.add(editText37);
		list_second34.add(editText33);

		editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_second34,list_all_editText,hint_textView,hintmessage9,hintmessage14,activity) {});
		editText34.setOnClickListener(new customClickListener(list_first34, list_second34, hint_textView, hintmessage9,hintmessage14,activity) {});


		List<EditText> list_first35=new ArrayList<EditText>();
		list_first35.add(editText35);
		list_first35.add(editText36);
		list_first35.add(editText37);
		list_first35.add(editText33);
		list_first35.add(editText34);

		editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,hint_textView,hintmessage14,activity) {});


		// editText36 is the middle of the group 29, 36, 41 and the fourth cell of the group 33 to
		// 37. Both of its lists are therefore rotations that begin partway through a group.
		List<EditText> list_first36=new ArrayList<EditText>();
		list_first36.add(editText36);
		list_first36.add(editText41);
		list_first36.add(editText29);

		List<EditText> list_second36=new ArrayList<EditText>();
		list_second36.add(editText36);
		list_second36.add(editText37);
		list_second36.add(editText33);
		list_second36.add(editText34);
		list_second36.add(editText35);

		editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_second36,list_all_editText,hint_textView,hintmessage12,hintmessage14,activity) {});
		editText36.setOnClickListener(new customClickListener(list_first36, list_second36, hint_textView, hintmessage12,hintmessage14,activity) {});


		List<EditText> list_first37=new ArrayList<EditText>();
		list_first37.add(editText37);
		list_first37.add(editText42);
		list_first37.add(editText5);
		list_first37.add(editText10);
		list_first37.add(editText15);
		list_first37.add(editText22);
		list_first37.add(editText26);
		list_first37.add(editText30);

		List<EditText> list_second37=new ArrayList<EditText>();
		list_second37.add(editText37);
		list_second37.add(editText33);
		list_second37.add(editText34);
		list_second37.add(editText35);
		list_second37.add(editText36);

		editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_second37,list_all_editText,hint_textView,hintmessage4,hintmessage14,activity) {});
		editText37.setOnClickListener(new customClickListener(list_first37, list_second37, hint_textView, hintmessage4,hintmessage14,activity) {});


		// editText32 is the second cell of the group with hint 11 and the last cell of the group
		// 29 to 32 with hint 13.
		List<EditText> list_first32=new ArrayList<EditText>();
		list_first32.add(editText32);
		list_first32.add(editText38);
		list_first32.add(editText44);
		list_first32.add(editText27);

		List<EditText> list_second32=new ArrayList<EditText>();
		list_second32.add(editText32);
		list_second32.add(editText29);
		list_second32.add(editText30);
		list_second32.add(editText31);

		editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_second32,list_all_editText,hint_textView,hintmessage11,hintmessage13,activity) {});
		editText32.setOnClickListener(new customClickListener(list_first32, list_second32, hint_textView, hintmessage11,hintmessage13,activity) {});


		List<EditText> list_first42=new ArrayList<EditText>();
		list_first42.add(editText42);
		list_first42.add(editText5);
		list_first42.add(editText10);
		list_first42.add(editText15);
		list_first42.add(editText22);
		list_first42.add(editText26);
		list_first42.add(editText30);
		list_first42.add(editText37);

		List<EditText> list_second42=new ArrayList<EditText>();
		list_second42.add(editText42);
		list_second42.add(editText43);
		list_second42.add(editText44);
		list_second42.add(editText41);

		editText42.setOnFocusChangeListener(new customFocusChangeListener(list_first42,list_second42,list_all_editText,hint_textView,hintmessage4,hintmessage16,activity) {});
		editText42.setOnClickListener(new customClickListener(list_first42, list_second42, hint_textView, hintmessage4,hintmessage16,activity) {});


		List<EditText> list_first27=new ArrayList<EditText>();
		list_first27.add(editText27);
		list_first27.add(editText32);
		list_first27.add(editText38);
		list_first27.add(editText44);

		editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage11,activity) {});


		List<EditText> list_first43=new ArrayList<EditText>();
		list_first43.add(editText43);
		list_first43.add(editText44);
		list_first43.add(editText41);
		list_first43.add(editText42);

		editText43.setOnFocusChangeListener(new customFocusChangeListener(list_first43,list_all_editText,hint_textView,hintmessage16,activity) {});


		// editText44 is the last cell of both its groups: 27, 32, 38, 44 with hint 11 and 41 to 44
		// with hint 16.
		List<EditText> list_first44=new ArrayList<EditText>();
		list_first44.add(editText44);
		list_first44.add(editText27);
		list_first44.add(editText32);
		list_first44.add(editText38);

		List<EditText> list_second44=new ArrayList<EditText>();
		list_second44.add(editText44);
		list_second44.add(editText41);
		list_second44.add(editText42);
		list_second44.add(editText43);

		editText44.setOnFocusChangeListener(new customFocusChangeListener(list_first44,list_second44,list_all_editText,hint_textView,hintmessage11,hintmessage16,activity) {});
		editText44.setOnClickListener(new customClickListener(list_first44,list_second44,hint_textView,hintmessage11,hintmessage16,activity) {});

		// Every cell gets its own Check_Answer watcher holding the full grid, the answer table,
		// the percentage view, the activity and the root view. A change in any one cell thus leads
		// to a check with all 44 cells in hand. Each call makes a new instance, but all of them
		// share the same list and array objects.
		editText1.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText2.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText3.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText4.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText5.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText6.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText7.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText8.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText9.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText10.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText11.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText12.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText13.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText14.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText15.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText16.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText17.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText18.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText19.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText20.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText21.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText22.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText23.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText24.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText25.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText26.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText27.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText28.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText29.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText30.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText31.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText32.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText33.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText34.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText35.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText36.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText37.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText38.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText39.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText40.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText41.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText42.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText43.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});
		editText44.addTextChangedListener(new Check_Answer(list_all_editText, answer, percentage_textView,activity,view){});



		// Each Next_focus_item watcher gets the changed cell plus the next cell in every group the
		// cell does not end. For example, editText1 gets editText2 from the group 1 to 6 and
		// editText8 from the group 1, 8, 12, 19. Cells that are last in all their groups, namely
		// 6, 19, 23, 25, 39, 40 and 44, get no such watcher.
		editText1.addTextChangedListener(new Next_focus_item(editText1, editText2, editText8, activity){});
		editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity){});
		editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, editText9, activity){});
		editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity){});	
		editText5.addTextChangedListener(new Next_focus_item(editText5, editText6, editText10, activity){});	
		editText8.addTextChangedListener(new Next_focus_item(editText8, editText12, activity){});
		editText11.addTextChangedListener(new Next_focus_item(editText11, editText18, activity){});
		editText12.addTextChangedListener(new Next_focus_item(editText12, editText19, editText13, activity){});

		editText13.addTextChangedListener(new Next_focus_item(editText13, editText14, activity){});
		editText14.addTextChangedListener(new Next_focus_item(editText14, editText20, activity){});
		editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity){});
		editText10.addTextChangedListener(new Next_focus_item(editText10, editText15, activity){});
		editText15.addTextChangedListener(new Next_focus_item(editText15, editText22, editText16, activity){});
		editText20.addTextChangedListener(new Next_focus_item(editText20, editText25, editText21, activity){});
		editText9.addTextChangedListener(new Next_focus_item(editText9, editText14, activity){});
		editText16.addTextChangedListener(new Next_focus_item(editText16, editText17, activity){});
		editText17.addTextChangedListener(new Next_focus_item(editText17, editText18, activity){});
		editText18.addTextChangedListener(new Next_focus_item(editText18, editText23, activity){});
		editText21.addTextChangedListener(new Next_focus_item(editText21, editText22, activity){});
		editText22.addTextChangedListener(new Next_focus_item(editText22, editText26, activity){});
		editText24.addTextChangedListener(new Next_focus_item(editText24, editText28, editText25, activity){});
		editText26.addTextChangedListener(new Next_focus_item(editText26, editText30, activity){});
		editText27.addTextChangedListener(new Next_focus_item(editText27, editText32, activity){});
		editText28.addTextChangedListener(new Next_focus_item(editText28, editText34, activity){});
		editText29.addTextChangedListener(new Next_focus_item(editText29, editText36, editText30, activity){});
		editText30.addTextChangedListener(new Next_focus_item(editText30, editText37, editText31, activity){});
		editText31.addTextChangedListener(new Next_focus_item(editText31, editText32, activity){});
		editText32.addTextChangedListener(new Next_focus_item(editText32, editText38, activity){});
		editText33.addTextChangedListener(new Next_focus_item(editText33, editText34, activity){});
		editText34.addTextChangedListener(new Next_focus_item(editText34, editText40, editText35, activity){});
		editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity){});
		editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, editText41, activity){});
		editText37.addTextChangedListener(new Next_focus_item(editText37, editText42, activity){});
		editText38.addTextChangedListener(new Next_focus_item(editText38, editText44, editText39, activity){});
		editText41.addTextChangedListener(new Next_focus_item(editText41, editText42, activity){});
		editText42.addTextChangedListener(new Next_focus_item(editText42, editText43, activity){});
		editText43.addTextChangedListener(new Next_focus_item(editText43, editText44, activity){});


		// Refill runs only when a save string was read. It reads that string by cell position, one
		// character per cell as onPause writes them, and a saved 0 means an empty cell. Example: a
		// save starting M0T puts M in editText1, leaves editText2 empty and puts T in editText3.
		if (all_enteredText_before.length() != 0) {
			for (int i = 0; i < list_all_editText.size(); i++) {
				if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
					list_all_editText.get(i).setText("");
					// Both branches set a white background after setText, so every cell ends this
					// loop white whatever its content.
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					// Focus is cleared from each cell as it is refilled, in both branches.
					list_all_editText.get(i).clearFocus();
				}else {
					list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
					list_all_editText.get(i).setBackgroundColor(Color.WHITE);
					list_all_editText.get(i).clearFocus();
				}
			}
		}



		// キーボード　ここから

		final Button button_1 = (Button) view.findViewById(R.id.button1);
		// Nine flick keys hold the letters. button_1 has no touch listener of its own: it only
		// carries a letter while key 2 or key 4 is held and is dimmed during the others.
		final Button button_2 = (Button) view
				.findViewById(R.id.button2);
		final Button button_3 = (Button) view
				.findViewById(R.id.button3);
		final Button button_4 = (Button) view
				.findViewById(R.id.button4);
		final Button button_5 = (Button) view
				.findViewById(R.id.button5);
		final Button button_6 = (Button) view
				.findViewById(R.id.button6);
		final Button button_7 = (Button) view
				.findViewById(R.id.button7);
		final Button button_8 = (Button) view
				.findViewById(R.id.button8);
		final Button button_9 = (Button) view
				.findViewById(R.id.button9);
		// button_2_1, button_3_1, button_4_1 and button_7_1 serve only as flick targets. Each is
		// shown with a letter on its key's ACTION_DOWN, then emptied and hidden on release.
		// button_9_1 is the delete key and doubles as the right target of key 9.
		final Button button_2_1 = (Button) view
				.findViewById(R.id.button2_1);
		final Button button_3_1 = (Button) view
				.findViewById(R.id.button3_1);
		final Button button_4_1 = (Button) view
				.findViewById(R.id.button4_1);
		final Button button_7_1 = (Button) view
				.findViewById(R.id.button7_1);
		final Button button_9_1 = (Button) view
				.findViewById(R.id.button9_1);

		// keyboard 2
		button_2.setOnTouchListener(new View.OnTouchListener() {

			// Key 2 flick: the centre types A, a flick left types B and a flick up types C. A
			// flick counts as left when the finger ends more than 100 pixels left of where it went
			// down, and as up when it ends more than 100 pixels above. Left is tested first, so a
			// diagonal flick that is far enough both ways gives the left letter.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// ACTION_DOWN records the start point and turns nearby keys into letter targets.
				// button_1 shows B as the left target, button_2_1 appears with C as the up target,
				// and all other keys are dimmed with the concealed colour.
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					// v is button_2 itself. The pressed key takes the touched border, and its
					// label shrinks to the single centre letter.
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					button_2.setText("A");
					button_1.setText("B");
					button_2_1.setVisibility(Button.VISIBLE);
					button_2_1.setText("C");
					// Dimming uses setBackgroundColor, which replaces the border drawable with a
					// plain colour. ACTION_UP therefore puts the normal border drawable back on
					// each of these keys.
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
				// ACTION_UP first restores every label, visibility and background that ACTION_DOWN
				// changed, then picks the letter from where the finger was lifted.
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Labels return to their resting values: the key shows ABC again, button_1 is
					// blanked, and button_2_1 is emptied and hidden until key 2 is pressed again.
					button_2.setText("ABC");
					button_1.setText("");
					button_2_1.setText("");
					button_2_1.setVisibility(Button.INVISIBLE);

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

					// Example: down at x 150, y 200. Lifting at x 40 gives 150 - 100 = 50 > 40, so
					// left and B. Lifting at x 140, y 70 fails the left test, but 200 - 100 = 100
					// > 70, so up and C. Lifting at x 120, y 150 fails both tests and types A.
					// Exactly 100 pixels of travel is not enough, because the tests are strict.
					if ((firstTouchX - 100) > currentX) {
						// Every typing branch sends KEYCODE_DEL before the letter. DEL removes the
						// character before the cursor in the focused cell, so a cell that already
						// held a letter ends up with only the new one.
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						// The letter event carries META_SHIFT_ON, so the focused cell receives a
						// capital letter, which matches the capitals in the answer table.
						// Activity.dispatchKeyEvent passes the event down to the view holding
						// focus, the selected cell.
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_B, 1,
										KeyEvent.META_SHIFT_ON));

					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_C, 1,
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
										KeyEvent.KEYCODE_A, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				// ACTION_MOVE only moves the highlight among the three targets, using the same
				// tests as release on the current position. No key event is sent, so the finger
				// can slide between letters before it lifts.
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// In each branch exactly one of button_1, button_2 and button_2_1 gets the
					// touched border and the other two get the normal one. The highlight thus
					// always shows the letter a release at that point would type.
					if ((firstTouchX - 100) > currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「左」のbordarの範囲ならば
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
						// 上
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						// 中央
						Log.d("test", "中央(move)");
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;
				// For this key a cancelled gesture only restores the labels and backgrounds and
				// types nothing.
				// Keys 3 to 9 instead type the letter for the direction reached.
				case MotionEvent.ACTION_CANCEL:
					// The restore steps here repeat those of ACTION_UP exactly. A gesture taken
					// away from the key, for example by a parent view that intercepts it, still
					// leaves the keyboard with its resting labels and borders.
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_2.setText("ABC");
					button_1.setText("");
					button_2_1.setText("");
					button_2_1.setVisibility(Button.INVISIBLE);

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
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
					} else {
						Log.d("test", "中央");
					}
					break;
				}
				// Returning true claims the gesture, which is what lets ACTION_MOVE, ACTION_UP and
				// ACTION_CANCEL reach this listener after ACTION_DOWN. As a result, the button's
				// own click handling does not run.
				return true;

			}
		});

		// keyboard3
		button_3.setOnTouchListener(new View.OnTouchListener() {

			// Key 3 flick: the centre types D, left types E on button_2, and up types F on the
			// extra button_3_1, with the same 100-pixel tests as key 2.
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// button_2 is borrowed as the left target. Its ABC label must therefore be put
					// back when the touch ends, which both ACTION_UP and ACTION_CANCEL do.
					button_3.setText("D");
					button_2.setText("E");
					button_3_1.setVisibility(Button.VISIBLE);

					button_3_1.setText("F");
					// button_2 is left out of the dimming because it carries the E target; every
					// other key is dimmed.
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
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_3.setText("DEF");
					button_2.setText("ABC");
					button_3_1.setText("");
					button_3_1.setVisibility(Button.INVISIBLE);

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

					// Example: down at x 180, lifted at x 60. Since 180 - 100 = 80 > 60, the flick
					// counts as left and types E. A lift straight up by more than 100 pixels types
					// F instead.
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_E, 1,
										KeyEvent.META_SHIFT_ON));

					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_F, 1,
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
										KeyEvent.KEYCODE_D, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if ((firstTouchX - 100) > currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「左」のbordarの範囲ならば
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
						// 上
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						// 中央
						Log.d("test", "中央(move)");
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;
				// currentX and currentY come from the cancel event, so the letter is chosen from
				// wherever the finger was when the gesture was taken away, using the same order of
				// tests as release.
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_3.setText("DEF");
					button_2.setText("ABC");
					button_3_1.setText("");
					button_3_1.setVisibility(Button.INVISIBLE);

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
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_E, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_F, 1,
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
										KeyEvent.KEYCODE_D, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				}
				return true;
			}
		});

		// keyboard4
		button_4.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// The labels are set before button_4_1 is made visible, so the extra key
					// appears already showing H.
					button_4.setText("G");
					button_4_1.setText("H");
					button_1.setText("I");
					button_4_1.setVisibility(Button.VISIBLE);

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
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_4.setText("GHI");
					button_1.setText("");
					button_4_1.setText("");
					button_4_1.setVisibility(Button.INVISIBLE);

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

					// Left types H and up types I, matching the ACTION_DOWN labels: button_4_1
					// held H and button_1 held I.
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_H, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_I, 1,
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
										KeyEvent.KEYCODE_G, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// The left branch lights button_4_1 and the up branch lights button_1, the
					// reverse of key 2's pairing, because key 4 puts its left letter on the extra
					// key.
					if ((firstTouchX - 100) > currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「左」のbordarの範囲ならば
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
						// 上
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						// 中央
						Log.d("test", "中央(move)");
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					button_4.setText("GHI");
					button_1.setText("");
					button_4_1.setText("");
					button_4_1.setVisibility(Button.INVISIBLE);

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
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_H, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_I, 1,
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
										KeyEvent.KEYCODE_G, 1,
										KeyEvent.META_SHIFT_ON));
					}
					break;
				}
				return true;
			}
		});

		// keyboard5
		button_5.setOnTouchListener(new View.OnTouchListener() {

			// Key 5 flick: the centre types J, left types K on button_4, and up types L on
			// button_2. No extra button is needed, since both targets are borrowed neighbours.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// The borrowed keys 4 and 2 show single letters while the touch lasts. Apart
					// from key 5 itself, they are the only keys left undimmed.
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
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_2.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// All three labels change back, including the neighbours' own GHI and ABC,
					// because key 5 wrote K and L over them on ACTION_DOWN.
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

					// Example: down at x 200, y 200. A release at x 90 gives left and K. A release
					// at x 190, y 80 gives up and L. A release at x 195, y 190 passes neither test
					// and types J.
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_K, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_L, 1,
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
										KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// The highlight follows the same three tests: button_4 lights for K, button_2
					// for L, and key 5 itself for J.
					if ((firstTouchX - 100) > currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「左」のbordarの範囲ならば
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
						// 上
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_2.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						// 中央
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
					currentX = event.getX();
					currentY = event.getY();
					// 画面から指を離したときの処理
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

					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_K, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_L, 1,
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
										KeyEvent.KEYCODE_J,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				}
				return true;
			}
		});

		// keyboard6
		button_6.setOnTouchListener(new View.OnTouchListener() {

			// Key 6 flick: the centre types M, left types N on button_5, and up types O on
			// button_3, the same borrowed-neighbour pattern as key 5.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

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
					currentX = event.getX();
					currentY = event.getY();

					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_5.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_3.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Puts back MNO, JKL and DEF, the same resting labels that the other keys'
					// handlers write for these buttons.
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

					// Example: down at x 160. A lift at x 50 passes 160 - 100 = 60 > 50 and types
					// N; a lift at x 70 does not, and falls through to the up or centre test.
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_N, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_O, 1,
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
										KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if ((firstTouchX - 100) > currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「左」のbordarの範囲ならば
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else if ((firstTouchY - 100) > currentY_moving) {
						// 上
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					} else {
						// 中央
						Log.d("test", "中央(move)");
						button_6.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_3.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));

					}

					break;
				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					// 画面から指を離したときの処理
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

					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_N, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_O, 1,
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
										KeyEvent.KEYCODE_M,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				}
				return true;
			}
		});

		// keyboard7
		button_7.setOnTouchListener(new View.OnTouchListener() {

			// Key 7 flick has four directions: the centre types P, left types Q on the extra
			// button_7_1, up types R on button_4, and right types S on button_8. Right is tested
			// first, then left, then up.
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// Four targets are set up here. button_4 and button_8 are spared from dimming
					// because they show R and S.
					button_7.setText("P");
					button_7_1.setText("Q");
					button_4.setText("R");
					button_8.setText("S");
					button_7_1.setVisibility(Button.VISIBLE);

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
				case MotionEvent.ACTION_UP:
					currentX = event.getX();
					currentY = event.getY();

					// 画面から指を離したときの処理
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
					button_7_1.setVisibility(Button.INVISIBLE);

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

					// Right needs the finger lifted more than 100 pixels to the right of the
					// start. From x 100, a lift at x 230 passes 100 + 100 = 200 < 230 and types S.
					// Right and left cannot both hold, so their order only decides priority over
					// the up test, which either one beats.
					if ((firstTouchX + 100) < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity()
								.dispatchKeyEvent(
										new KeyEvent(SystemClock
												.uptimeMillis(), SystemClock
												.uptimeMillis(),
												KeyEvent.ACTION_DOWN,
												KeyEvent.KEYCODE_S,
												1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity()
								.dispatchKeyEvent(
										new KeyEvent(SystemClock
												.uptimeMillis(), SystemClock
												.uptimeMillis(),
												KeyEvent.ACTION_DOWN,
												KeyEvent.KEYCODE_Q,
												1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_R, 1,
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
										KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// The highlight uses the same four tests. Each branch lights exactly one of
					// button_8, button_7_1, button_4 and button_7 and sets the other three to the
					// normal border.
					if ((firstTouchX + 100) < currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「右」のbordarの範囲ならば
						Log.d("test", "右(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7_1.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_4.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchX - 100) > currentX_moving) {
						// 左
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
						// 上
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
						// 中央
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

				case MotionEvent.ACTION_CANCEL:
					currentX = event.getX();
					currentY = event.getY();

					// 画面から指を離したときの処理
					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_7_1.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_4.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));
					button_8.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_normal));

					// Restores PQRS on key 7, GHI on button_4 and TUV on button_8, and hides
					// button_7_1. The cancel position then picks S, Q, R or P as on release.
					button_7.setText("PQRS");
					button_7_1.setText("");
					button_4.setText("GHI");
					button_8.setText("TUV");
					button_7_1.setVisibility(Button.INVISIBLE);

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
					if ((firstTouchX + 100) < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity()
								.dispatchKeyEvent(
										new KeyEvent(SystemClock
												.uptimeMillis(), SystemClock
												.uptimeMillis(),
												KeyEvent.ACTION_DOWN,
												KeyEvent.KEYCODE_S,
												1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity()
								.dispatchKeyEvent(
										new KeyEvent(SystemClock
												.uptimeMillis(), SystemClock
												.uptimeMillis(),
												KeyEvent.ACTION_DOWN,
												KeyEvent.KEYCODE_Q,
												1, KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_R, 1,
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
										KeyEvent.KEYCODE_P,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				}
				return true;
			}
		});

		// keyboard8
		button_8.setOnTouchListener(new View.OnTouchListener() {

			// Key 8 flick: the centre types T, left types U on button_7, and up types V on
			// button_5. There is no right target, so a flick to the right falls through to the
			// centre and types T.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// button_7 and button_5 show U and V. Their resting PQRS and JKL labels are
					// put back both on release and on cancel.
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

					// Example: down at x 150, y 150. A lift at x 30 types U, a lift at x 140, y 20
					// types V, and a lift at x 290, far right, still types T.
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_U, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_V, 1,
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
										KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					if ((firstTouchX - 100) > currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「左」のbordarの範囲ならば
						Log.d("test", "左(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else if ((firstTouchY - 100) > currentY_moving) {
						// 上
						Log.d("test", "上(move)");
						Log.d("test", String.valueOf(currentY_moving));
						button_5.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_touched));
						button_8.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
						button_7.setBackground(getResources().getDrawable(
								R.drawable.keyboard_border_normal));
					} else {
						// 中央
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
					if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_U, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_V, 1,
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
										KeyEvent.KEYCODE_T,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				}
				return true;
			}
		});

		// keyboard9
		button_9.setOnTouchListener(new View.OnTouchListener() {

			// Key 9 flick: the centre types W, left types X on button_8, up types Y on button_6,
			// and right types Z on button_9_1, the delete key. The tests run right, then left,
			// then up, as for key 7.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:// 触れたときの座標
					firstTouchX = event.getX();
					firstTouchY = event.getY();
					String coordinate_first = String.format(
							"first_x=%s first_y=%s  ",
							String.valueOf(firstTouchX),
							String.valueOf(firstTouchY));
					Log.d("first", coordinate_first);

					v.setBackground(getResources().getDrawable(
							R.drawable.keyboard_border_touched));
					// button_9_1 is not made visible here. As the delete key it stays visible, so
					// only its label changes to Z.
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
					// button_9_1 gets its DELETE label back but, unlike the other extra keys, is
					// not hidden, since it remains the delete key.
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

					// Example: down at x 60. A lift at x 170 gives 60 + 100 = 160 < 170, so right
					// and Z. Like every letter, that Z is preceded by a DEL.
					if ((firstTouchX + 100) < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_Z, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_X, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {
						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_Y, 1,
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
										KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				case MotionEvent.ACTION_MOVE:
					currentX_moving = event.getX();
					currentY_moving = event.getY();
					// The highlight uses the same order as release. button_9_1 lights for Z,
					// button_8 for X, button_6 for Y and key 9 for W.
					if ((firstTouchX + 100) < currentX_moving) {
						// タッチ中の指がbordarに触れた状態で移動した時の座標を取得
						// 移動した先の座標が「右」のbordarの範囲ならば
						Log.d("test", "右(move)");
						Log.d("test", String.valueOf(currentX_moving));
						// 背景色を変更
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
						// 上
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
						// 中央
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
					// As on release, button_9_1 gets its DELETE label back and stays visible.
					button_9_1.setText("DELETE");
					button_9_1.setVisibility(Button.VISIBLE);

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
					// The cancel position picks Z, X, Y or W with the same tests and
					// DEL-then-letter sequence as on release.
					if ((firstTouchX + 100) < currentX) {
						Log.d("test", "右");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_Z, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchX - 100) > currentX) {
						Log.d("test", "左");
						Log.d("test", String.valueOf(currentX));
						// 代入されているかもしれないから消す
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_X, 1,
										KeyEvent.META_SHIFT_ON));
					} else if ((firstTouchY - 100) > currentY) {

						// タッチ中の指がbordarに触れた状態で指を離した時の座標を取得
						Log.d("test", "上");
						Log.d("test", String.valueOf(currentY));
						getActivity().dispatchKeyEvent(
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_DEL));
						getActivity().dispatchKeyEvent(
								new KeyEvent(SystemClock.uptimeMillis(),
										SystemClock.uptimeMillis(),
										KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_Y, 1,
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
										KeyEvent.KEYCODE_W,1,KeyEvent.META_SHIFT_ON ));
					}
					break;
				}
				return true;
			}
		});

		// Delete key: it sends one KEYCODE_DEL on release, which removes the character before the
		// cursor in the focused cell. A press by itself only logs.
		button_9_1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("OnTouch", "Touch Down");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.v("OnTouch", "Touch Up");
					getActivity().dispatchKeyEvent(
							new KeyEvent(KeyEvent.ACTION_DOWN,
									KeyEvent.KEYCODE_DEL));
				}
				// Returning false leaves the Button's own touch handling in place. Because a
				// Button is clickable, that handling keeps the gesture, which is how ACTION_UP
				// still reaches this listener. During a key 9 touch this listener is not called,
				// because that gesture went down on key 9.
				return false;
			}
		});

		// キーボード　ここまで

		return view;
	}

	/**
	 * Saves progress each time the fragment pauses, including when the back button replaces it.
	 * The grid goes to the private file, and the lesson's percentage goes to shared preferences
	 * under the key 11.
	 */
	@Override
	public void onPause() {
		super.onPause();

		// Builds the save string in list order, so each cell takes one position. Example: cells
		// holding M, nothing and T, with the rest empty, give M0T followed by 41 zeros.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list_all_editText.size(); i++) {
			// Emptiness is judged by text length alone, so a cell holding any character at all
			// counts as filled.
			if (list_all_editText.get(i).getText().toString().length() == 0) {
				sb.append("0");
			} else {
				// A filled cell contributes its whole text. With one letter per cell, the string
				// stays at 44 characters, one per position the refill in onCreateView reads.
				sb.append(list_all_editText.get(i).getText().toString());
			}
		}
		all_enteredText_now = sb.toString();

		try {
			// MODE_PRIVATE replaces any earlier file of the same name rather than appending to it,
			// so the file holds only the latest save.
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
					activity.openFileOutput("lesson_"+lesson_num+"_entered_answer.dat",
							Context.MODE_PRIVATE)));
			// Written as a single line with no terminator; onCreate reads it back with readLine.
			bw.write(all_enteredText_now);
			// close flushes the buffered writer before closing the file, so without it the text
			// could stay in the buffer and never reach the file.
			bw.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Two forms of the shown text are handled. CLEARED is stored as 100, and any other text is
		// stored as the part before its percent sign.
		String percentage_text = percentage_textView.getText().toString();
		if (percentage_text.equals("CLEARED")) {
			String name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(name,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			// Stored as a string under the lesson number, the same value type the other branch
			// stores.
			e.putString(String.valueOf(lesson_num), "100");
			// commit writes the preference to storage before returning.
			e.commit();
		} else {
			// Example: the text 45% gives index 2 and stores 45, and 7% stores 7. The text must
			// contain a percent sign: with none, indexOf returns -1 and substring(0, -1) throws
			// StringIndexOutOfBoundsException.
			int index = percentage_text.indexOf("%");
			// Everything before the percent sign is stored as it stands, including any spaces or
			// decimal point the text may hold.
			String percentage_number = percentage_text.substring(0, index);
			String name = "ALL_LESSON_COMPLETE_PERCENT";
			SharedPreferences sp = getActivity().getSharedPreferences(name,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putString(String.valueOf(lesson_num), percentage_number);
			e.commit();
			Log.d("rate", percentage_number);
		}
	}

}

/*
 * Runs one crossword lesson screen with 42 letter cells, 13 hint strings and an on-screen flick
 * keyboard. onCreate reads the letters saved on an earlier visit from a private file. onCreateView
 * wires every cell to its word lists, answer checking and focus stepping, builds the keyboard, and
 * only then writes the saved letters back into the cells. The keyboard never edits a cell itself:
 * each key release dispatches a backspace and then one upper-case letter to the activity, which
 * hands them to the focused view. onPause turns the cells back into a string, saves it, and stores
 * the shown percentage under the lesson number.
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
 * The lifecycle order matters here. onCreate fills all_enteredText_before, onCreateView reads it
 * and sets activity and list_all_editText, and onPause uses activity, list_all_editText and
 * percentage_textView. onPause therefore depends on onCreateView having run for this instance. The
 * nine letter-key listeners and the DELETE listener are anonymous classes created inside
 * onCreateView, and the letter keys share the coordinate fields declared below.
 */
public class Fragment_Lesson_29 extends Fragment {
	/**
	 * Set from getActivity() in onCreateView, then passed to every listener built there and used
	 * by onPause to open the save file.
	 */
	private Activity activity;
	/**
	 * Root of the inflated layout. Every button and cell is looked up in it, and each Check_Answer
	 * watcher receives it.
	 */
	private View view;
	/**
	 * Used twice as text: in the save file name, giving lesson_29_entered_answer.dat, and as the
	 * SharedPreferences key "29" under which onPause stores the percentage. onCreate and onPause
	 * build the same file name from it, so the file read on entry is the one written on leaving.
	 */
	private int lesson_num = 29;
	
	private GridLayout mainGridLayout;
	/**
	 * Holds the 42 cells in the order editText1 to editText42. Index i is shared by three things:
	 * all_answer[i], character i of the saved string read in onCreate, and character i written by
	 * onPause. Reordering the adds would make saved letters land in other cells and be checked
	 * against other answers.
	 */
	private ArrayList<EditText> list_all_editText;
	/**
	 * Either "" when nothing was read, or the saved string with one character per cell and '0' for
	 * an empty cell. The restore loop in onCreateView reads charAt(i) for i from 0 to 41, so a
	 * non-empty value is expected to hold at least 42 characters.
	 */
	private String all_enteredText_before;
	/**
	 * Built in onPause from the current cells and written to the save file. No other code here
	 * reads it.
	 */
	private String all_enteredText_now;
	/**
	 * Looked up in onCreateView and handed to the answer checkers. onPause reads its text and
	 * expects either "CLEARED" or a number followed by "%".
	 */
	private TextView percentage_textView;
	
	/**
	 * Sound id returned by Music_Assets.loadSound in onResume and played by the back button. It
	 * stays 0 until the first onResume and is loaded again on every resume.
	 */
	private int soundId_back;
	
	/**
	 * Gesture state shared by all nine letter keys. ACTION_DOWN stores firstTouchX and
	 * firstTouchY, and ACTION_UP and ACTION_CANCEL store currentX and currentY and compare them
	 * with the start. Each gesture begins with its own ACTION_DOWN, so values left by a previous
	 * key are overwritten before they are read. All values are pixels relative to the touched key,
	 * so they go negative when the finger leaves it to the left or above.
	 */
	private float currentX;
	private float currentY;
	private float firstTouchX;
	private float firstTouchY;
	/**
	 * Position from the latest ACTION_MOVE. It is used only to choose which letter preview to
	 * highlight while the finger is still down, never to type.
	 */
	private float currentX_moving;
	private float currentY_moving;
	
	/**
	 * Factory that creates the fragment with an empty argument Bundle. Nothing in this class reads
	 * arguments, so every instance starts the same way and takes its state from the save file.
	 */
	public static Fragment_Lesson_29 newInstance(){
        Fragment_Lesson_29 fragment_Lesson_29 = new Fragment_Lesson_29();
        
        Bundle args = new Bundle();
        fragment_Lesson_29.setArguments(args);
     
        return fragment_Lesson_29;
	}
	
	/**
	 * Loads the saved letters before any view exists, so onCreateView can put them back once the
	 * cells are created. A missing file, the normal case on the first visit, is caught and leaves
	 * the buffer empty, which selects the "" branch below.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        
        // 文字列のデータを取り出す
		StringBuffer str = new StringBuffer();
		try {
			// openFileInput opens the file by name from the app's private storage. If it does not
			// exist yet, a FileNotFoundException is thrown here and the read loop is skipped.
			BufferedReader reader = new BufferedReader( new InputStreamReader(getActivity().openFileInput("lesson_" + String.valueOf(lesson_num) + "_entered_answer.dat")));			
			// readLine strips line breaks, so a file with several lines would be joined into one
			// string with no separators. onPause writes the whole state without a line break, so
			// the file normally holds a single line.
			while (reader.ready()) {
				// 1行分のデータを取り出す
			    str.append(reader.readLine());
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An empty read, from a missing or empty file, maps to "" rather than null, so
		// onCreateView can call length() on it without a null check.
		if(str.toString().length() != 0){
			Log.d("test", "2nd");
			all_enteredText_before = str.toString(); 
		}else{
			Log.d("test", "1st");
			all_enteredText_before = ""; 
		}
        
        
    }
	
	/**
	 * Builds the whole screen in a fixed order: find the cells, attach the hint, checking and
	 * focus listeners, then restore the saved letters, then wire the keyboard. The restore step
	 * comes after the text watchers are attached, so restored letters pass through the same
	 * watchers as typed ones.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_lesson_29, container, false);
        
        // 解答入力欄の宣言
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
        final EditText editText41 = (EditText) view.findViewById(R.id.editText41);
        final EditText editText42 = (EditText) view.findViewById(R.id.editText42);
        // TYPE_NULL declares no text type to the input method, so the cells are filled by key
        // events rather than by an input method's typed text. The keyboard buttons below send
        // those key events. All 42 cells get the same setting.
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
        
        // ヒントメッセージ出力用
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);
        
        // 正解率表示用
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);
        
        // 「戻る」ボタン
        Button back_button = (Button) view.findViewById(R.id.back_button);
        // The back button plays the back sound, then swaps this fragment for the lesson list.
        back_button.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			// Plays the id loaded in onResume. Before the first resume the field still holds
    			// 0.
    			Music_Assets.playSound(soundId_back);
    			Fragment_lesson_selection_list fragment_Lesson_selection_list = Fragment_lesson_selection_list.newInstance();
 				
 				FragmentManager manager = getFragmentManager();
 				FragmentTransaction ft = manager.beginTransaction();
 				// replace removes this fragment from fragment_content, which runs its onPause, so
 				// leaving through this button saves the letters and the percentage. No
 				// addToBackStack call is made, so the transaction is not recorded for a later back
 				// press.
 				ft.replace(R.id.fragment_content, fragment_Lesson_selection_list);
 				ft.commit();
            }
        });
        
        
        // Activityを取得
        this.activity = this.getActivity();
        
        
        // すべての解答欄をArrayListにまとめる
        list_all_editText = new ArrayList<EditText>();
        // The add order fixes each cell's index: editText1 is index 0 and editText42 is index 41,
        // matching all_answer and the saved string.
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
        
        // 解答の配列（アルファベット1文字単位）
        final String[] all_answer = new String[42];
        // One upper-case letter per cell, indexed like list_all_editText: all_answer[0] belongs to
        // editText1 and all_answer[41] to editText42. The keyboard below sends every letter with
        // META_SHIFT_ON, so typed letters are upper case like these.
        all_answer[0] = "F";
        all_answer[1] = "M";
        all_answer[2] = "U";
        all_answer[3] = "C";
        all_answer[4] = "H";
        all_answer[5] = "L";
        all_answer[6] = "I";
        all_answer[7] = "E";
        all_answer[8] = "E";
        all_answer[9] = "E";
        all_answer[10] = "R";
        all_answer[11] = "A";
        all_answer[12] = "B";
        all_answer[13] = "L";
        all_answer[14] = "E";
        all_answer[15] = "G";
        all_answer[16] = "R";
        all_answer[17] = "E";
        all_answer[18] = "E";
        all_answer[19] = "N";
        all_answer[20] = "L";
        all_answer[21] = "A";
        all_answer[22] = "A";
        all_answer[23] = "L";
        all_answer[24] = "D";
        all_answer[25] = "L";
        all_answer[26] = "E";
        all_answer[27] = "S";
        all_answer[28] = "C";
        all_answer[29] = "A";
        all_answer[30] = "P";
        all_answer[31] = "E";
        all_answer[32] = "Y";
        all_answer[33] = "K";
        all_answer[34] = "E";
        all_answer[35] = "M";
        all_answer[36] = "A";
        all_answer[37] = "X";
        all_answer[38] = "H";
        all_answer[39] = "E";
        all_answer[40] = "L";
        all_answer[41] = "P";
        
        // 読み込み後の正答率
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();
        
        // ヒントメッセージを取得
        final String hintmessage1 = getResources().getString(R.string.hint_29_1);
        // The thirteen hint strings, one per word list built below. A word's hint is passed to
        // every cell of that word. The Checkanswer_afterLoad call just above runs before the saved
        // letters are restored further down, so it sees the cells as the layout inflated them, not
        // the restored state.
        final String hintmessage2 = getResources().getString(R.string.hint_29_2);
        final String hintmessage3 = getResources().getString(R.string.hint_29_3);
        final String hintmessage4 = getResources().getString(R.string.hint_29_4);
        final String hintmessage5 = getResources().getString(R.string.hint_29_5);
        final String hintmessage6 = getResources().getString(R.string.hint_29_6);
        final String hintmessage7 = getResources().getString(R.string.hint_29_7);
        final String hintmessage8 = getResources().getString(R.string.hint_29_8);
        final String hintmessage9 = getResources().getString(R.string.hint_29_9);
        final String hintmessage10 = getResources().getString(R.string.hint_29_10);
        final String hintmessage11 = getResources().getString(R.string.hint_29_11);
        final String hintmessage12 = getResources().getString(R.string.hint_29_12);
        final String hintmessage13 = getResources().getString(R.string.hint_29_13);
        
        // 各欄について…
        List<EditText> list_first1 = new ArrayList<EditText>();
        // Each list holds the cells of one word in reading order, rotated so the cell that owns
        // the listener comes first and the rest follow with wrap-around. The same word appears as
        // list_first1 (1, 7, 11, 18), list_first7 (7, 11, 18, 1), list_first11 and list_first18,
        // and all four are paired with hintmessage1.
        list_first1.add(editText1);
        list_first1.add(editText7);
        list_first1.add(editText11);
        list_first1.add(editText18);
        // Cells that belong to one word get the constructor with one list and one hint. The empty
        // {} after each constructor makes an anonymous subclass that overrides nothing.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText, hint_textView, hintmessage1, activity){});
        
        // editText2 is shared by two words, so it gets two lists: the hintmessage2 word (2, 8, 12,
        // 20) and the hintmessage3 word (2, 3, 4, 5).
        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText8);
        list_first2.add(editText12);
        list_first2.add(editText20);
        List<EditText> list_second2 = new ArrayList<EditText>();
        list_second2.add(editText2);
        list_second2.add(editText3);
        list_second2.add(editText4);
        list_second2.add(editText5);
        // Crossing cells get the two-list focus listener and also a click listener with the same
        // two lists and hints in the same order, with the first list going with the first hint.
        // Thirteen cells are set up this way: 2, 4, 12, 14, 16, 18, 19, 20, 28, 30, 32, 40 and 42.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_second2, list_all_editText, hint_textView, hintmessage2, hintmessage3, activity){});
        editText2.setOnClickListener(new customClickListener(list_first2, list_second2, hint_textView, hintmessage2, hintmessage3, activity){});
        
        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText5);
        list_first3.add(editText2);
        // editText3 lies only in the hintmessage3 word, so its list is that word rotated to start
        // at 3: 3, 4, 5, 2.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3, list_all_editText, hint_textView, hintmessage3, activity){});
        
        List<EditText> list_first4 = new ArrayList<EditText>();
        list_first4.add(editText4);
        list_first4.add(editText9);
        list_first4.add(editText14);
        list_first4.add(editText21);
        List<EditText> list_second4 = new ArrayList<EditText>();
        list_second4.add(editText4);
        list_second4.add(editText5);
        list_second4.add(editText2);
        list_second4.add(editText3);
        // editText4 ends neither of its words. list_first4 is 4, 9, 14, 21 for hintmessage4, and
        // list_second4 wraps from 5 back to 2 and 3 for hintmessage3.
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_second4, list_all_editText, hint_textView, hintmessage4, hintmessage3, activity){});
        editText4.setOnClickListener(new customClickListener(list_first4, list_second4, hint_textView, hintmessage4, hintmessage3, activity){});
        
        List<EditText> list_first7 = new ArrayList<EditText>();
        list_first7.add(editText7);
        list_first7.add(editText11);
        list_first7.add(editText18);
        list_first7.add(editText1);
        // Same word as list_first1, rotated to start at editText7.
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7, list_all_editText, hint_textView, hintmessage1, activity){});
        
        List<EditText> list_first14 = new ArrayList<EditText>();
        list_first14.add(editText14);
        list_first14.add(editText21);
        list_first14.add(editText4);
        list_first14.add(editText9);
        List<EditText> list_second14 = new ArrayList<EditText>();
        list_second14.add(editText14);
        list_second14.add(editText15);
        list_second14.add(editText12);
        list_second14.add(editText13);
        // editText14 crosses the hintmessage4 word and the hintmessage6 word (12, 13, 14, 15).
        // Both lists are rotated to start at 14, so the second reads 14, 15, 12, 13.
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14, list_second14, list_all_editText, hint_textView, hintmessage4, hintmessage6, activity){});
        editText14.setOnClickListener(new customClickListener(list_first14, list_second14, hint_textView, hintmessage4, hintmessage6, activity){});
        
        List<EditText> list_first18 = new ArrayList<EditText>();
        list_first18.add(editText18);
        list_first18.add(editText1);
        list_first18.add(editText7);
        list_first18.add(editText11);
        List<EditText> list_second18 = new ArrayList<EditText>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText20);
        list_second18.add(editText16);
        list_second18.add(editText17);
        // editText18 is the last cell of the hintmessage1 word, so list_first18 wraps at once: 18,
        // 1, 7, 11. Its second word, for hintmessage7, has five cells, 16 to 20.
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18, list_second18, list_all_editText, hint_textView, hintmessage1, hintmessage7, activity){});
        editText18.setOnClickListener(new customClickListener(list_first18, list_second18, hint_textView, hintmessage1, hintmessage7, activity){});
        
        List<EditText> list_first19 = new ArrayList<EditText>();
        list_first19.add(editText19);
        list_first19.add(editText23);
        list_first19.add(editText28);
        list_first19.add(editText33);
        List<EditText> list_second19 = new ArrayList<EditText>();
        list_second19.add(editText19);
        list_second19.add(editText20);
        list_second19.add(editText16);
        list_second19.add(editText17);
        list_second19.add(editText18);
        // editText19 starts the hintmessage8 word (19, 23, 28, 33) and is the fourth cell of the
        // hintmessage7 word, whose list therefore runs 19, 20, 16, 17, 18.
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19, list_second19, list_all_editText, hint_textView, hintmessage8, hintmessage7, activity){});
        editText19.setOnClickListener(new customClickListener(list_first19, list_second19, hint_textView, hintmessage8, hintmessage7, activity){});
        
        List<EditText> list_first20 = new ArrayList<EditText>();
        list_first20.add(editText20);
        list_first20.add(editText2);
        list_first20.add(editText8);
        list_first20.add(editText12);
        List<EditText> list_second20 = new ArrayList<EditText>();
        list_second20.add(editText20);
        list_second20.add(editText16);
        list_second20.add(editText17);
        list_second20.add(editText18);
        list_second20.add(editText19);
        // editText20 ends both of its words, the hintmessage2 word and the hintmessage7 word, so
        // each list wraps right after it.
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20, list_second20, list_all_editText, hint_textView, hintmessage2, hintmessage7, activity){});
        editText20.setOnClickListener(new customClickListener(list_first20, list_second20, hint_textView, hintmessage2, hintmessage7, activity){});
        
        List<EditText> list_first21 = new ArrayList<EditText>();
        list_first21.add(editText21);
        list_first21.add(editText4);
        list_first21.add(editText9);
        list_first21.add(editText14);
        // editText21 ends the hintmessage4 word, so its list wraps to 4, 9, 14.
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21, list_all_editText, hint_textView, hintmessage4, activity){});
  
        List<EditText> list_first22 = new ArrayList<EditText>();
        list_first22.add(editText22);
        list_first22.add(editText26);
        list_first22.add(editText6);
        list_first22.add(editText10);
        list_first22.add(editText16);
        // A five-cell word, 6, 10, 16, 22, 26. Its single-word cells use it alone, and editText16
        // carries it as its first list.
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22, list_all_editText, hint_textView, hintmessage5, activity){});
        
        List<EditText> list_first5 = new ArrayList<EditText>();
        list_first5.add(editText5);
        list_first5.add(editText2);
        list_first5.add(editText3);
        list_first5.add(editText4);
        // The blocks are not in cell order, but across them each of the 42 cells receives exactly
        // one focus listener.
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5, list_all_editText, hint_textView, hintmessage3, activity){});
        
        List<EditText> list_first11 = new ArrayList<EditText>();
        list_first11.add(editText11);
        list_first11.add(editText18);
        list_first11.add(editText1);
        list_first11.add(editText7);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11, list_all_editText, hint_textView, hintmessage1, activity){});
        
        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText10);
        list_first6.add(editText16);
        list_first6.add(editText22);
        list_first6.add(editText26);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6, list_all_editText, hint_textView, hintmessage5, activity){});
        
        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText20);
        list_first12.add(editText2);
        list_first12.add(editText8);
        List<EditText> list_second12 = new ArrayList<EditText>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        list_second12.add(editText14);
        list_second12.add(editText15);
        // editText12 joins the hintmessage2 word and the hintmessage6 word. Both lists start at
        // 12, which is also the first cell of the second word, so that list needs no wrap.
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12, list_second12, list_all_editText, hint_textView, hintmessage2, hintmessage6, activity){});
        editText12.setOnClickListener(new customClickListener(list_first12, list_second12, hint_textView, hintmessage2, hintmessage6, activity){});
        
        List<EditText> list_first13 = new ArrayList<EditText>();
        list_first13.add(editText13);
        list_first13.add(editText14);
        list_first13.add(editText15);
        list_first13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13, list_all_editText, hint_textView, hintmessage6, activity){});
        
        List<EditText> list_first8 = new ArrayList<EditText>();
        list_first8.add(editText8);
        list_first8.add(editText12);
        list_first8.add(editText20);
        list_first8.add(editText2);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8, list_all_editText, hint_textView, hintmessage2, activity){});
        
        List<EditText> list_first9 = new ArrayList<EditText>();
        list_first9.add(editText9);
        list_first9.add(editText14);
        list_first9.add(editText21);
        list_first9.add(editText4);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9, list_all_editText, hint_textView, hintmessage4, activity){});
        
        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText16);
        list_first10.add(editText22);
        list_first10.add(editText26);
        list_first10.add(editText6);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10, list_all_editText, hint_textView, hintmessage5, activity){});
        
        List<EditText> list_first15 = new ArrayList<EditText>();
        list_first15.add(editText15);
        list_first15.add(editText12);
        list_first15.add(editText13);
        list_first15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15, list_all_editText, hint_textView, hintmessage6, activity){});
        
        List<EditText> list_first25 = new ArrayList<EditText>();
        list_first25.add(editText25);
        list_first25.add(editText32);
        list_first25.add(editText35);
        list_first25.add(editText42);
        // The hintmessage10 word runs 25, 32, 35, 42. editText32 and editText42 also belong to
        // other words and carry it as their first list.
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25, list_all_editText, hint_textView, hintmessage10, activity){});
        
        List<EditText> list_first26 = new ArrayList<EditText>();
        list_first26.add(editText26);
        list_first26.add(editText6);
        list_first26.add(editText10);
        list_first26.add(editText16);
        list_first26.add(editText22);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26, list_all_editText, hint_textView, hintmessage5, activity){});
        
        List<EditText> list_first16 = new ArrayList<EditText>();
        list_first16.add(editText16);
        list_first16.add(editText22);
        list_first16.add(editText26);
        list_first16.add(editText6);
        list_first16.add(editText10);
        List<EditText> list_second16 = new ArrayList<EditText>();
        list_second16.add(editText16);
        list_second16.add(editText17);
        list_second16.add(editText18);
        list_second16.add(editText19);
        list_second16.add(editText20);
        // editText16 is shared by the hintmessage5 word and is the first cell of the hintmessage7
        // word, so list_second16 runs 16 to 20 without wrapping.
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16, list_second16, list_all_editText, hint_textView, hintmessage5, hintmessage7, activity){});
        editText16.setOnClickListener(new customClickListener(list_first16, list_second16, hint_textView, hintmessage5, hintmessage7, activity){});
        
        List<EditText> list_first17 = new ArrayList<EditText>();
        list_first17.add(editText17);
        list_first17.add(editText18);
        list_first17.add(editText19);
        list_first17.add(editText20);
        list_first17.add(editText16);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17, list_all_editText, hint_textView, hintmessage7, activity){});
        
        List<EditText> list_first23 = new ArrayList<EditText>();
        list_first23.add(editText23);
        list_first23.add(editText28);
        list_first23.add(editText33);
        list_first23.add(editText19);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23, list_all_editText, hint_textView, hintmessage8, activity){});
        
        List<EditText> list_first24 = new ArrayList<EditText>();
        list_first24.add(editText24);
        list_first24.add(editText30);
        list_first24.add(editText34);
        list_first24.add(editText40);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24, list_all_editText, hint_textView, hintmessage9, activity){});
        
        List<EditText> list_first28 = new ArrayList<EditText>();
        list_first28.add(editText28);
        list_first28.add(editText33);
        list_first28.add(editText19);
        list_first28.add(editText23);
        List<EditText> list_second28 = new ArrayList<EditText>();
        list_second28.add(editText28);
        list_second28.add(editText29);
        list_second28.add(editText30);
        list_second28.add(editText31);
        list_second28.add(editText32);
        list_second28.add(editText27);
        // The hintmessage11 word is the longest here, with six cells from 27 to 32. editText28 is
        // its second cell, so list_second28 ends with 27 after wrapping.
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28, list_second28, list_all_editText, hint_textView, hintmessage8, hintmessage11, activity){});
        editText28.setOnClickListener(new customClickListener(list_first28, list_second28, hint_textView, hintmessage8, hintmessage11, activity){});
        
        List<EditText> list_first33 = new ArrayList<EditText>();
        list_first33.add(editText33);
        list_first33.add(editText19);
        list_first33.add(editText23);
        list_first33.add(editText28);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33, list_all_editText, hint_textView, hintmessage8, activity){});
        
        List<EditText> list_first38 = new ArrayList<EditText>();
        list_first38.add(editText38);
        list_first38.add(editText36);
        list_first38.add(editText37);
        // The hintmessage12 word has only three cells, 36, 37 and 38, none shared with another
        // word, so all three use single-list listeners.
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38, list_all_editText, hint_textView, hintmessage12, activity){});

        List<EditText> list_first39 = new ArrayList<EditText>();
        list_first39.add(editText39);
        list_first39.add(editText40);
        list_first39.add(editText41);
        list_first39.add(editText42);
        // The hintmessage13 word is 39, 40, 41, 42. editText40 and editText42 also cross other
        // words.
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39, list_all_editText, hint_textView, hintmessage13, activity){});
        
        List<EditText> list_first40 = new ArrayList<EditText>();
        list_first40.add(editText40);
        list_first40.add(editText24);
        list_first40.add(editText30);
        list_first40.add(editText34);
        List<EditText> list_second40 = new ArrayList<EditText>();
        list_second40.add(editText40);
        list_second40.add(editText41);
        list_second40.add(editText42);
        list_second40.add(editText39);
        // editText40 ends the hintmessage9 word (24, 30, 34, 40) and is the second cell of the
        // hintmessage13 word.
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40, list_second40, list_all_editText, hint_textView, hintmessage9, hintmessage13, activity){});
        editText40.setOnClickListener(new customClickListener(list_first40, list_second40, hint_textView, hintmessage9, hintmessage13, activity){});
        
        List<EditText> list_first41 = new ArrayList<EditText>();
        list_first41.add(editText41);
        list_first41.add(editText42);
        list_first41.add(editText39);
        list_first41.add(editText40);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41, list_all_editText, hint_textView, hintmessage13, activity){});
        
        List<EditText> list_first29 = new ArrayList<EditText>();
        list_first29.add(editText29);
        list_first29.add(editText30);
        list_first29.add(editText31);
        list_first29.add(editText32);
        list_first29.add(editText27);
        list_first29.add(editText28);
        // editText29 lies only in the hintmessage11 word, and its list wraps from 32 back to 27
        // and 28.
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29, list_all_editText, hint_textView, hintmessage11, activity){});
        
        List<EditText> list_first30 = new ArrayList<EditText>();
        list_first30.add(editText30);
        list_first30.add(editText34);
        list_first30.add(editText40);
        list_first30.add(editText24);
        List<EditText> list_second30 = new ArrayList<EditText>();
        list_second30.add(editText30);
        list_second30.add(editText31);
        list_second30.add(editText32);
        list_second30.add(editText27);
        list_second30.add(editText28);
        list_second30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30, list_second30, list_all_editText, hint_textView, hintmessage9, hintmessage11, activity){});
        editText30.setOnClickListener(new customClickListener(list_first30, list_second30, hint_textView, hintmessage9, hintmessage11, activity){});
        
        List<EditText> list_first31 = new ArrayList<EditText>();
        list_first31.add(editText31);
        list_first31.add(editText32);
        list_first31.add(editText27);
        list_first31.add(editText28);
        list_first31.add(editText29);
        list_first31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31, list_all_editText, hint_textView, hintmessage11, activity){});
        
        List<EditText> list_first34 = new ArrayList<EditText>();
        list_first34.add(editText34);
        list_first34.add(editText40);
        list_first34.add(editText24);
        list_first34.add(editText30);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34, list_all_editText, hint_textView, hintmessage9, activity){});
        
        List<EditText> list_first35 = new ArrayList<EditText>();
        list_first35.add(editText35);
        list_first35.add(editText42);
        list_first35.add(editText25);
        list_first35.add(editText32);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35, list_all_editText, hint_textView, hintmessage10, activity){});
        
        List<EditText> list_first36 = new ArrayList<EditText>();
        list_first36.add(editText36);
        list_first36.add(editText37);
        list_first36.add(editText38);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36, list_all_editText, hint_textView, hintmessage12, activity){});
        
        List<EditText> list_first37 = new ArrayList<EditText>();
        list_first37.add(editText37);
        list_first37.add(editText38);
        list_first37.add(editText36);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37, list_all_editText, hint_textView, hintmessage12, activity){});
       
        List<EditText> list_first32 = new ArrayList<EditText>();
        list_first32.add(editText32);
        list_first32.add(editText35);
        list_first32.add(editText42);
        list_first32.add(editText25);
        List<EditText> list_second32 = new ArrayList<EditText>();
        list_second32.add(editText32);
        list_second32.add(editText27);
        list_second32.add(editText28);
        list_second32.add(editText29);
        list_second32.add(editText30);
        list_second32.add(editText31);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32, list_second32, list_all_editText, hint_textView, hintmessage10, hintmessage11, activity){});
        editText32.setOnClickListener(new customClickListener(list_first32, list_second32, hint_textView, hintmessage10, hintmessage11, activity){});
        
        List<EditText> list_first42 = new ArrayList<EditText>();
        list_first42.add(editText42);
        list_first42.add(editText25);
        list_first42.add(editText32);
        list_first42.add(editText35);
        List<EditText> list_second42 = new ArrayList<EditText>();
        list_second42.add(editText42);
        list_second42.add(editText39);
        list_second42.add(editText40);
        list_second42.add(editText41);
        // editText42 ends both of its words, the hintmessage10 word and the hintmessage13 word.
        editText42.setOnFocusChangeListener(new customFocusChangeListener(list_first42, list_second42, list_all_editText, hint_textView, hintmessage10, hintmessage13, activity){});
        editText42.setOnClickListener(new customClickListener(list_first42, list_second42, hint_textView, hintmessage10, hintmessage13, activity){});
        
        List<EditText> list_first27 = new ArrayList<EditText>();
        list_first27.add(editText27);
        list_first27.add(editText28);
        list_first27.add(editText29);
        list_first27.add(editText30);
        list_first27.add(editText31);
        list_first27.add(editText32);
        // After this block every cell from editText1 to editText42 has a focus listener.
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27, list_all_editText, hint_textView, hintmessage11, activity){});
        
        // 正誤判定用のTextChangeListener
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        // Every cell gets its own Check_Answer watcher. Each one is given the full cell list and
        // answer array rather than its own cell alone, so a change in any single cell hands the
        // checker the whole grid. These are attached before the saved letters are restored, so the
        // restore's setText calls reach them too.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view){});
      
        // 一文字入力されるごとに、次のエディットテキストにフォーカスを移すようにするTextChangeListener
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText7, activity){});
        // Next_focus_item gets the cell and one or two followers. The followers are the second
        // entries of that cell's word lists above, so editText2 gets 8 from list_first2 and 3 from
        // list_second2. A cell that ends one of its words gets only the follower from the other
        // word; for example editText18 gets 19 only. Cells that end every word they belong to get
        // no such watcher: 5, 15, 20, 21, 26, 33, 38 and 42.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText8, editText3, activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText9, editText5, activity){});
        
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText10, activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText12, activity){});
        // Each of these is added after the cell's Check_Answer watcher. A TextView calls its
        // watchers in the order they were added, so for every change a cell's checker runs before
        // its Next_focus_item.
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText18, activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText20, editText13, activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText14, activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText21, editText15, activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText16, activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText14, activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText22, editText17, activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText18, activity){});
        // editText18 ends the hintmessage1 word, so its only follower is 19 from the hintmessage7
        // word.
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText19, activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText23, editText20, activity){});
        
        // Cells 22 to 25 each lie in one word and get the next cell of that word: 26, 28, 30 and
        // 32.
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText26,  activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText28,  activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText30,  activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText32,  activity){});
        
        // From here the six-cell word 27 to 32 is chained cell by cell. The crossing cells 28 and
        // 30 also point down their other words, to 33 and 34.
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText28,  activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText33, editText29, activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText34, editText31, activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText32, activity){});
        // editText32 ends the hintmessage11 word, so it leads on only in the hintmessage10 word,
        // to 35.
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText35, activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText40, activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText42, activity){});
        // The three-cell word is chained 36 to 37 to 38, and 38 has no follower.
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity){});

        // The hintmessage13 word is chained 39, 40, 41 and ends at 42, which gets no watcher of
        // this kind.
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity){});
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText41, activity){});
        editText41.addTextChangedListener(new Next_focus_item(editText41, editText42, activity){});
        
        // （保存されている記録がある場合の）エディットテキストの解答を反映
        if(all_enteredText_before.length() != 0){
        	// Runs only when onCreate found saved data. Each character maps to the cell at the
        	// same index: a '0' empties the cell and any other character becomes the cell's text.
        	// Example: a saved string starting "A0B" puts A in editText1, clears editText2 and
        	// puts B in editText3. Each cell then gets a white background and loses focus, after
        	// the watchers above have already seen the setText.
        	for(int i = 0; i < list_all_editText.size(); i++){
        		// '0' can stand for an empty cell because the keyboard types only the letters A to
        		// Z, so a typed cell never holds that digit.
        		if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
        			// "0"（未入力）の場合は入力欄を空にする
        			list_all_editText.get(i).setText("");
        			
        			// 背景色を白にする
        			list_all_editText.get(i).setBackgroundColor(Color.WHITE);
        			
        			// フォーカスを外す
        			list_all_editText.get(i).clearFocus();
        		}else{
        			// 入力されている内容をエディットテキストに反映させる
        			list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
        			
        			// 背景色を白にする
        			list_all_editText.get(i).setBackgroundColor(Color.WHITE);
        			
        			// フォーカスを外す
        			list_all_editText.get(i).clearFocus();
        		}
        	}
        }
        
        // ダミーキーボードのボタン宣言
        final Button button_1 = (Button) view.findViewById(R.id.button1);
        final Button button_2 = (Button) view.findViewById(R.id.button2);
        final Button button_3 = (Button) view.findViewById(R.id.button3);
        final Button button_4 = (Button) view.findViewById(R.id.button4);
        final Button button_5 = (Button) view.findViewById(R.id.button5);
        final Button button_6 = (Button) view.findViewById(R.id.button6);
        final Button button_7 = (Button) view.findViewById(R.id.button7);
        final Button button_8 = (Button) view.findViewById(R.id.button8);
        final Button button_9 = (Button) view.findViewById(R.id.button9);
        // During a touch the letter-key handlers below relabel neighbouring buttons so they
        // preview the letters a slide will type. On release or cancel the handlers put the labels
        // back: button_1 and the other _1 buttons are blanked, and button_9_1 returns to DELETE.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1); // 表示の切り替え可能
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1); // 表示の切り替え可能
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1); // 表示の切り替え可能
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1); // 表示の切り替え可能
        // button_9_1 has its own DELETE listener, and the WXYZ key also uses it as the preview for
        // Z.
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1); // deleteボタン
        
        /* ダミーキーボードの各ボタンを押したときの処理 */
        // ABCボタン
        button_2.setOnTouchListener(new View.OnTouchListener(){
        	// ABC key: a tap types A, a slide of more than 100 pixels to the left types B, and a
        	// slide of more than 100 upward types C. Returning true from every event keeps the
        	// gesture's later MOVE and UP events coming to this listener, and it also means the
        	// Button's own onTouchEvent and click handling never run.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		// getAction() carries a pointer index for a second finger's down and up, so those
        		// events match none of these cases and change nothing. MOVE events carry no index
        		// and still match.
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			// The start point is taken once per gesture and every later decision measures
        			// against it, so the direction test depends on where inside the key the finger
        			// landed.
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			
        			//ボタンの表目切り替え
        			button_2.setText("A");
        			// The previews match the release tests below: button_1 shows B for a left
        			// slide, and button_2_1, made visible here, shows C for an up slide.
        			button_1.setText("B");
        			button_2_1.setVisibility(v.VISIBLE);
        			button_2_1.setText("C");
        			
        			// 他キーを非表示に
        			button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// Every key other than the pressed one and its preview buttons is tinted with
        			// keyboard_button_concealed. Here button_1 is left out because it shows B.
        			// Each letter key leaves out a different set of buttons for the same reason,
        			// so its preview neighbours stay visible.
        			button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					// Nothing is typed on ACTION_DOWN. The letter is chosen only when the finger
					// lifts.
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			// The release point, compared against the start point in the tests below.
        			currentY = event.getY();
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			// setBackground with the normal drawable replaces the concealed colour set on
        			// ACTION_DOWN, which is how the other keys become visible again.
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_2.setText("ABC");
        			// button_1 is blanked again because it only carried the B preview, and the ABC
        			// key gets its resting label back.
        			button_1.setText("");
        			button_2_1.setText("");
        			// The up preview is hidden until the next ABC touch makes it visible again.
        			button_2_1.setVisibility(button_2_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types B. The backspace sent first removes the letter the
						// focused cell already holds, so a flick replaces that letter instead of
						// adding a second one. META_SHIFT_ON makes the letter upper case, like the
						// letters in all_answer. Example: with firstTouchX at 150, a release at x
						// = 40 passes 150 - 100 = 50 > 40 and counts as left. A release at x = 60
						// does not, and falls through to the up test.
						Log.d("test", "左");
        				// The left test comes before the up test, so a slide that passes both,
        				// such as 120 pixels left and 120 up, types B.
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types C. This branch is reached only when the left test failed,
        				// so the finger went less than 100 pixels left but more than 100 up.
        				// Example: start y 120, release y 10 gives 120 - 100 = 20 > 10.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// Neither limit was passed, so the key's own letter A is typed. A slide of
        				// any size to the right or downward also lands here, because this key
        				// tests only left and up.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			// ACTION_MOVE arrives repeatedly while the finger slides. Each one repeats the
        			// release tests and moves the highlight, so the highlighted preview is the
        			// letter a release at that point would type.
        			currentY_moving = event.getY();
        			// Example: with a start x of 150 and the finger now at 40, 150 - 100 = 50 >
        			// 40, so button_1 (B) is highlighted. If the finger returns to 90 the test
        			// fails, and the highlight goes to button_2_1 if the finger is high enough,
        			// otherwise back to button_2.
        			if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				// Each branch sets one preview to the touched drawable and the other two
        				// to normal, so only one of the three is highlighted at a time.
        				button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			}else{
        				Log.d("test", "中央(move)");
        		
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        			
        		// ACTION_CANCEL arrives when the system takes the gesture away, for example for a
        		// parent view. For this key the cancel path restores labels, colours and
        		// visibility just as a release does, but it only logs the direction and sends no
        		// key events, so nothing is typed.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_2.setText("ABC");
        			button_1.setText("");
        			button_2_1.setText("");
        			button_2_1.setVisibility(button_2_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        			}else{
        				Log.d("test", "中央");
        			}
					break;
        		}
				return true;
        	}
        });
        
        // DEFボタン
        button_3.setOnTouchListener(new View.OnTouchListener(){
        	// DEF key: a tap types D, a left slide types E and an up slide types F, with button_2
        	// as the E preview and button_3_1 as the F preview. Unlike the ABC key, its
        	// ACTION_CANCEL branch types the same letter a release at that point would.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_3.setText("D");
        			// button_2 is borrowed to show E, so the release and cancel paths must set its
        			// label back to ABC.
        			button_2.setText("E");
        			button_3_1.setVisibility(v.VISIBLE);
        			button_3_1.setText("F");
        			
        			// 他キーを非表示に
        			button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// button_2 is not tinted because it shows the E preview.
        			button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_3.setText("DEF");
        			// Restores the ABC label that ACTION_DOWN replaced with E.
        			button_2.setText("ABC");
        			button_3_1.setText("");
        			button_3_1.setVisibility(button_3_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types E.
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types F.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// No flick types D.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// The move test uses the same thresholds as the release: left when x falls
        			// more than 100 below the start, otherwise up when y falls more than 100 below
        			// it.
        			if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        			
        		// Here a cancelled gesture still ends in a backspace and a letter, chosen by the
        		// same tests as a release, so a gesture taken away by a parent view can still
        		// type.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_3.setText("DEF");
        			button_2.setText("ABC");
        			button_3_1.setText("");
        			button_3_1.setVisibility(button_3_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		}
				return true;
        	}
        });
        
        // GHIボタン
        button_4.setOnTouchListener(new View.OnTouchListener(){
        	// GHI key: a tap types G, a left slide types H and an up slide types I. button_4_1
        	// previews H and button_1 previews I, which is the reverse of the ABC key, where
        	// button_1 stands for the left slide.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_4.setText("G");
        			button_4_1.setText("H");
        			button_1.setText("I");
        			// button_4_1 is made visible after its label is set, and it is hidden again on
        			// release and on cancel.
        			button_4_1.setVisibility(v.VISIBLE);
        			
        			// 他キーを非表示に
        			button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_4.setText("GHI");
        			button_1.setText("");
        			button_4_1.setText("");
        			button_4_1.setVisibility(button_4_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types H.
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types I.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// No flick types G.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
       
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// A left move highlights button_4_1 (H) and an up move highlights button_1
        			// (I), matching the release mapping.
        			if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        	         
        		// As with DEF, cancel types the letter chosen by the position where the gesture
        		// was cancelled.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_4.setText("GHI");
        			button_1.setText("");
        			button_4_1.setText("");
        			button_4_1.setVisibility(button_4_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
					
        		}
				return true;
        	}
        });
        
        // JKLボタン
        button_5.setOnTouchListener(new View.OnTouchListener(){
        	// JKL key: a tap types J, a left slide types K and an up slide types L. It has no
        	// spare preview button, so it relabels two letter keys instead: button_4 shows K and
        	// button_2 shows L.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_5.setText("J");
        			// These are the GHI and ABC keys themselves, so release and cancel must
        			// restore their labels to GHI and ABC. Apart from the background, the label is
        			// the only state of theirs that this gesture changes.
        			button_4.setText("K");
        			button_2.setText("L");
        			
        			// 他キーを非表示に
        			button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// button_2 and button_4 are missing from this tint list because they carry the
        			// previews.
        			button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_5.setText("JKL");
        			button_4.setText("GHI");
        			button_2.setText("ABC");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types K.
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types L.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// No flick types J.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
     
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// A left slide highlights button_4 (K), an up slide highlights button_2 (L),
        			// and otherwise the JKL key itself is highlighted.
        			if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        		// Cancel restores the borrowed labels and, as on a release, types the letter for
        		// the last position.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_5.setText("JKL");
        			button_4.setText("GHI");
        			button_2.setText("ABC");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		}
				return true;
        	}
        });
        
        // MNOボタン
        button_6.setOnTouchListener(new View.OnTouchListener(){
        	// MNO key: a tap types M, a left slide types N and an up slide types O. The previews
        	// appear on the JKL key (button_5) and the DEF key (button_3), whose labels are put
        	// back on release and on cancel.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_6.setText("M");
        			// These labels replace JKL and DEF until the gesture ends.
        			button_5.setText("N");
        			button_3.setText("O");
        			
        			// 他キーを非表示に
        			button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// button_3 and button_5 stay untinted because they are the previews.
        			button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_6.setText("MNO");
        			button_5.setText("JKL");
        			button_3.setText("DEF");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types N.
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types O.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// No flick types M.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// Same left-then-up order as the release, so the highlight and the typed
        			// letter agree for any finger position.
        			if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_6.setText("MNO");
        			button_5.setText("JKL");
        			button_3.setText("DEF");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		}
				return true;
        	}
        });
        
        // PQRSボタン
        button_7.setOnTouchListener(new View.OnTouchListener(){
        	// PQRS key, the first with four letters: a tap types P, a left slide types Q, an up
        	// slide types R and a right slide types S. Its right test, firstTouchX + 100 <
        	// currentX, is the first test here that looks for x rising above the start.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_7.setText("P");
        			// button_7_1 is made visible for Q, while the GHI key (button_4) shows R and
        			// the TUV key (button_8) shows S. Their normal labels come back on release and
        			// on cancel.
        			button_7_1.setText("Q");
        			button_4.setText("R");
        			button_8.setText("S");
        			button_7_1.setVisibility(v.VISIBLE);
        			
        			// 他キーを非表示に
        			button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// button_4 and button_8 are left out of the tint list because they carry the R
        			// and S previews.
        			button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_7.setText("PQRS");
        			button_7_1.setText("");
        			button_4.setText("GHI");
        			button_8.setText("TUV");
        			// The Q preview is hidden again, and button_4 and button_8 got their GHI and
        			// TUV labels back just above.
        			button_7_1.setVisibility(button_7_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                          
        			// キー動作…
        			if(firstTouchX+100 < currentX){ // 右にフリック
        				// Right is tested first, so a diagonal move right and up types S. Example:
        				// firstTouchX 150 and release x 260 gives 150 + 100 = 250 < 260, which
        				// counts as right.
        				Log.d("test", "右");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types Q.
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types R.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// No flick types P.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// The order is right, left, up. Right and left cannot both hold, because one
        			// needs x above start + 100 and the other x below start - 100. Example: with a
        			// start x of 150 and the finger at 260, button_8 (S) is highlighted whatever
        			// the y value is.
        			if(firstTouchX+100 < currentX_moving){ // 右にフリック
        				Log.d("test", "右(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        		// Cancel mirrors the release, including the right-first order, and types the
        		// chosen letter.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_7.setText("PQRS");
        			button_7_1.setText("");
        			button_4.setText("GHI");
        			button_8.setText("TUV");
        			button_7_1.setVisibility(button_7_1.INVISIBLE);
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                          
        			// キー動作…
        			if(firstTouchX+100 < currentX){ // 右にフリック
        				Log.d("test", "右");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		}
				return true;
        	}
        });
        
        // TUVボタン
        button_8.setOnTouchListener(new View.OnTouchListener(){
        	// TUV key: a tap types T, a left slide types U and an up slide types V. The previews
        	// appear on the PQRS key (button_7) and the JKL key (button_5).
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_8.setText("T");
        			button_7.setText("U");
        			button_5.setText("V");
        			
        			// 他キーを非表示に
        			button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// button_5 and button_7 stay untinted because they are the previews.
        			button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_8.setText("TUV");
        			button_7.setText("PQRS");
        			button_5.setText("JKL");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                          
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						// Left flick types U.
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				// Up flick types V.
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				// No flick types T.
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// Left is tested before up, so a slide both far left and far up highlights
        			// button_7 (U).
        			if(firstTouchX-100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));                                    
        			}
        			break;
        		// Cancel restores the PQRS and JKL labels and types the letter chosen by the
        		// cancel position.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_8.setText("TUV");
        			button_7.setText("PQRS");
        			button_5.setText("JKL");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                          
        			// キー動作…
        			if(firstTouchX-100 > currentX){ // 左にフリック
						Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		}
				return true;
        	}
        });
        
        // WXYZボタン
        button_9.setOnTouchListener(new View.OnTouchListener(){
        	// WXYZ key: a tap types W, a left slide types X, an up slide types Y and a right slide
        	// types Z. Its previews are the TUV key, the MNO key and the DELETE button, which
        	// shows Z for the length of the gesture.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		switch (event.getAction())
        		{
        		// キータッチ
        		case MotionEvent.ACTION_DOWN:
        			// キーをタッチし始めたときのx,y座標を記録 
        			firstTouchX = event.getX(); 
        			firstTouchY = event.getY();
        			String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
        			Log.d("first", message1);
        			// 背景変化
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        			//ボタンの表目切り替え
        			button_9.setText("W");
        			// While this key is down, button_9_1 reads Z instead of DELETE. All touch
        			// events of this gesture go to button_9, the view that received the down, so
        			// the DELETE listener does not fire while it shows Z.
        			button_8.setText("X");
        			button_6.setText("Y");
        			button_9_1.setText("Z");
        			
        			// 他キーを非表示に
        			button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			// button_6, button_8 and button_9_1 keep their look because they are the Y, X
        			// and Z previews.
        			button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
        			button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
					break; 
        			
        		// キーをリリース
        		case MotionEvent.ACTION_UP:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_9.setText("WXYZ");
        			button_8.setText("TUV");
        			button_6.setText("MNO");
        			// Release puts the DELETE label back on button_9_1. This handler never hides
        			// that button on down or on release.
        			button_9_1.setText("DELETE");
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                      
        			// キー動作…
        			if(firstTouchX+100 < currentX){ // 右にフリック
        				// Right is tested first and types Z. Left types X, up types Y and no flick
        				// types W.
        				Log.d("test", "右");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchX - 100 > currentX){ // 左にフリック
        				Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		
        		// タッチ中
        		case MotionEvent.ACTION_MOVE:
        			// 現在のタッチ位置から、キー動作を予測
        			// タッチしているキーの背景を変える
        			currentX_moving = event.getX();
        			currentY_moving = event.getY();
        			// Right, then left, then up, in the same order as the release, so the
        			// highlighted preview is the letter a release would type.
        			if(firstTouchX+100 < currentX_moving){ // 右にフリック
        				Log.d("test", "右(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchX - 100 > currentX_moving){ // 左にフリック
        				Log.d("test", "左(move)");
        				Log.d("test", String.valueOf(currentX_moving));
        				
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else if(firstTouchY-100 > currentY_moving){ // 上にフリック
        				Log.d("test", "上(move)");
        				Log.d("test", String.valueOf(currentY_moving));
        				
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}else{
        				Log.d("test", "中央(move)");
        				
        				button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
        				button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        				button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			}
        			break;
        		// Cancel restores the labels, sets button_9_1 visible and types the letter for the
        		// cancel position.
        		case MotionEvent.ACTION_CANCEL:
        			// 指をリリースしたときのx,y座標を記録
        			currentX = event.getX();
        			currentY = event.getY();	
        			
        			// 背景戻し
        			v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			
        			//ボタンの表目リセット
        			button_9.setText("WXYZ");
        			button_8.setText("TUV");
        			button_6.setText("MNO");
        			button_9_1.setText("DELETE");
        			button_9_1.setVisibility(button_9_1.VISIBLE);
        			
        			// 他キーを非表示解除
        			button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
        			button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                                      
        			// キー動作…
        			if(firstTouchX+100 < currentX){ // 右にフリック
        				Log.d("test", "右");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchX - 100 > currentX){ // 左にフリック
        				Log.d("test", "左");
        				Log.d("test", String.valueOf(currentX));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
        			}else if(firstTouchY-100 > currentY){ // 上にフリック
        				Log.d("test", "上");
        				Log.d("test", String.valueOf(currentY));
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
        			}else{
        				Log.d("test", "中央");
        				
        				// backspaceキー
        		        getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		        // キー（アルファベット）入力
        		        getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
        			}
					break;
        		}
				return true;
        	}
        });
        
        // DELETEボタン
        button_9_1.setOnTouchListener(new View.OnTouchListener(){
        	// DELETE key: on release it sends one backspace to the activity, which the focused
        	// cell receives. No letter follows, so the cell is simply emptied of its last
        	// character.
        	@Override
        	public boolean onTouch(View v, MotionEvent event)
        	{
        		// タッチアップ時の動作を判定
        		if (event.getAction() == MotionEvent.ACTION_DOWN) {
        		    Log.v("OnTouch", "Touch Down");
        		} else if (event.getAction() == MotionEvent.ACTION_UP) {
        		    // The UP event is delivered to the view that received the down even if the
        		    // finger slid off it, so the backspace is sent in that case too.
        		    Log.v("OnTouch", "Touch Up");
        		    // backspaceキー
        		    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        		}
				// Returning false lets the Button's own onTouchEvent handle the event as well. A
				// clickable Button consumes ACTION_DOWN, so the gesture's ACTION_UP still reaches
				// this listener.
				return false;
        	}
        });
        
        return view;
    }
	
	/**
	 * Loads the back sound from R.raw.back through the application context each time the fragment
	 * resumes, replacing soundId_back with the new id.
	 */
	@Override 
    public void onResume() { 
        Context context = getActivity().getApplicationContext(); 
        soundId_back = Music_Assets.loadSound(context, R.raw.back);
        super.onResume();
    }  
	
	/**
	 * Saves progress whenever the fragment pauses, which includes the back button's replace. It
	 * uses list_all_editText and activity from onCreateView, builds one character per cell, writes
	 * the result to the lesson file, then stores the percentage shown on screen under the lesson
	 * number.
	 */
	@Override 
    public void onPause() { 
        super.onPause(); 
        
        // 現在のエディットテキストの内容をまとめる
		StringBuffer sb = new StringBuffer();
        // Iterates in list order, so character i of the result belongs to the cell at index i, the
        // same order the restore loop reads.
        for(int i = 0; i < list_all_editText.size(); i++){
        	// An empty cell is written as '0' to keep one character per cell. Example: cells
        	// holding A, nothing and C give "A0C" for the first three positions.
        	if(list_all_editText.get(i).getText().toString().length() == 0){
        		sb.append("0"); // 未入力
        	}else{
        		sb.append(list_all_editText.get(i).getText().toString()); // 入力されている
        	}
        }
        all_enteredText_now = sb.toString();
		        
        // ファイルに保存（新規 or 上書き）
		try {
			// MODE_PRIVATE creates the file or replaces its contents, so each pause overwrites the
			// previous save instead of appending to it. onCreate reads the same name.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_" + String.valueOf(lesson_num) + "_entered_answer.dat", Activity.MODE_PRIVATE)));
			// No line break is written, so onCreate's readLine loop gets the state back in one
			// piece.
			writer.write(all_enteredText_now);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// 正解率をSharedPreferenceに保存
        
        // 正解率を取得
        String percentage_text = percentage_textView.getText().toString(); 
        // "CLEARED" is recorded as "100", and any other text is cut at its first % sign.
        if(percentage_text.equals("CLEARED")){
        	// ★進行度をSharedPreferensに保存（100%の時）
        	String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
        	// Progress for every lesson shares the ALL_LESSON_COMPLETE_PERCENT store, keyed by
        	// lesson number as text, so this lesson writes only the "29" entry.
        	SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Activity.MODE_PRIVATE);
        	
        	SharedPreferences.Editor e = sp.edit();
        	e.putString(String.valueOf(lesson_num), "100");
        	// commit writes synchronously and returns once the value is stored.
        	e.commit();
        }else{
        	// ★進行度をSharedPreferensに保存（100%でない時）
        	// "%"の場所を見つけて、それ以前を切り出す
        	int index = percentage_text.indexOf("%");
        	// Keeps everything before the first %. Example: "57%" gives an index of 2, so
        	// percentage_number is "57".
        	String percentage_number = percentage_text.substring(0, index);
        
        	String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
        	SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Activity.MODE_PRIVATE);
        	SharedPreferences.Editor e = sp.edit();
        	// Stored as a String, the same type as the "100" written in the cleared case.
        	e.putString(String.valueOf(lesson_num), percentage_number);
        	e.commit();
        	
        	Log.d("rate", percentage_number);
        }
    } 
}

/*
 * Runs crossword lesson 39 as a fragment with forty EditText cells, a custom flick keyboard and a
 * back button that swaps in the lesson list. The keyboard types into whichever cell has focus by
 * sending key events through the activity. onCreate reads the previously saved cell contents from
 * a private file into all_enteredText_before. onCreateView then groups the cells into thirteen
 * word lists with hint strings, attaches the hint, answer-check and focus-advance listeners, and
 * only after that writes the saved letters back into the cells. onResume loads the back sound, and
 * onPause encodes every cell as one character, writes that string to the same file and stores the
 * percentage shown on screen in shared preferences.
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
 * State is handed between lifecycle callbacks through fields. all_enteredText_before is filled in
 * onCreate and consumed in onCreateView. list_all_editText, activity and percentage_textView are
 * set in onCreateView and read again in onPause, so onPause depends on onCreateView having run.
 * The nine letter-key listeners share the touch coordinate fields at the end of the class.
 */
public class Fragment_Lesson_39 extends Fragment {



	//		■このクロスワードのレッスン番号
			private int lesson_num = 39;
			/**
			 * Set in onCreateView and handed to Checkanswer_afterLoad and to every Check_Answer
			 * watcher. onPause reads its text and expects either "CLEARED" or a number followed by
			 * "%".
			 */
			private TextView percentage_textView;
			/**
			 * Captured from getActivity() in onCreateView and passed to every helper listener.
			 * onPause uses it to open the save file, while onCreate and the touch listeners call
			 * getActivity() directly.
			 */
			private Activity activity;
			private GridLayout mainGridLayout;
			
				//EditTextの文字を端末内部に格納するのにつかう
				private ArrayList<EditText> list_all_editText ;
				/**
				 * Saved cell string read in onCreate. It is "" on the first run or when nothing
				 * could be read; otherwise it holds one character per cell in list order, with "0"
				 * marking a blank. For example, a save where cell 1 held "S" and cell 2 was empty
				 * starts with "S0".
				 */
				private String all_enteredText_before;
				/**
				 * Built fresh in onPause from the current cells, in the same
				 * one-character-per-cell format as all_enteredText_before, and then written over
				 * the save file.
				 */
				private String all_enteredText_now;
			
				  
				
		/**
		 * インスタンス化する
		 */
		public static Fragment_Lesson_39 newInstance() {
			// The arguments Bundle is created empty and nothing is put into it. The lesson is
			// therefore fixed by lesson_num, and onCreate's getArguments check has nothing to
			// read.
			Fragment_Lesson_39 fragment = new Fragment_Lesson_39();
			Bundle args = new Bundle();
			fragment.setArguments(args);
			return fragment;
		}
		
		
		
		/**
		 * Reads the saved answers as a raw string before any view exists. The cells are filled
		 * from that string later, at the end of onCreateView, once all their listeners are in
		 * place.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if ( getArguments() != null ){
				
			}
			
			
			//●すべてのEditTextの文字情報を内部データベースから取得する
			

			//前回格納した内容を読み込む
			StringBuffer fileText = new StringBuffer();
			// For lesson 39 the file name is "lesson_39_entered_answer.dat" in the app's private
			// files directory, the same name onPause writes. On the first run the file does not
			// exist yet, so openFileInput throws FileNotFoundException, the stack trace is printed
			// and fileText stays empty.
			try{
			// ファイルを読み込み用にオープン
								BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_"+lesson_num+"_entered_answer.dat")));
			// ファイルを1行ずつ読み出す
					while(br.ready()){
						// Lines are appended with no separator between them. onPause writes the
						// whole string without a newline, so a normal save is a single line and
						// this loop reads it in one pass; the loop ends once ready() reports no
						// more buffered input.
						fileText.append(br.readLine()) ;
					}
				//ファイルを閉じます
					br.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException ex){
				// Any other read error is printed the same way. Whatever was appended before the
				// error stays in fileText and is used as the save.
				ex.printStackTrace();
			}

			
			// An empty buffer is treated as "no save". The "2nd" and "1st" debug tags only record
			// which branch ran.
			if( fileText.toString().length()!=0 ){
			    Log.d("test","2nd");
				//ファイルに格納してあるstringBuuferをstring型にして格納する
				all_enteredText_before=fileText.toString();
			}else{
			    Log.d("test","1st");
				// Storing "" instead of leaving the field null lets onCreateView test
				// all_enteredText_before.length() with no null check.
				all_enteredText_before="";
			}
			
		}
		
	
		/**
		 * Root view inflated in onCreateView. The same object is given to every Check_Answer
		 * watcher and is used to look up the keyboard buttons.
		 */
		private View view;
		
		
		/**
		 * プレビュー画面のUIを構築する
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Inflating straight into the container here would add it a second time.
		view = inflater.inflate(R.layout.fragment_lesson_39, container, false);

		// Each cell is looked up by its id, editText1 to editText40. The number in the id is one
		// more than the cell's index in list_all_editText, in all_answer and in the saved string.
		// For example, editText1 is index 0 and is checked against all_answer[0], which is "S".
		EditText editText1=(EditText) view.findViewById(R.id.editText1);
		EditText editText2=(EditText) view.findViewById(R.id.editText2);
		EditText editText3=(EditText) view.findViewById(R.id.editText3);
		EditText editText4=(EditText) view.findViewById(R.id.editText4);
		EditText editText5=(EditText) view.findViewById(R.id.editText5);
		EditText editText6=(EditText) view.findViewById(R.id.editText6);
		EditText editText7=(EditText) view.findViewById(R.id.editText7);
		EditText editText8=(EditText) view.findViewById(R.id.editText8);
		EditText editText9=(EditText) view.findViewById(R.id.editText9);
		EditText editText10=(EditText) view.findViewById(R.id.editText10);
		EditText editText11=(EditText) view.findViewById(R.id.editText11);
		EditText editText12=(EditText) view.findViewById(R.id.editText12);
		EditText editText13=(EditText) view.findViewById(R.id.editText13);
		EditText editText14=(EditText) view.findViewById(R.id.editText14);
		EditText editText15=(EditText) view.findViewById(R.id.editText15);
		EditText editText16=(EditText) view.findViewById(R.id.editText16);
		EditText editText17=(EditText) view.findViewById(R.id.editText17);
		EditText editText18=(EditText) view.findViewById(R.id.editText18);
		EditText editText19=(EditText) view.findViewById(R.id.editText19);
		EditText editText20=(EditText) view.findViewById(R.id.editText20);
		EditText editText21=(EditText) view.findViewById(R.id.editText21);
		EditText editText22=(EditText) view.findViewById(R.id.editText22);
		EditText editText23=(EditText) view.findViewById(R.id.editText23);
		EditText editText24=(EditText) view.findViewById(R.id.editText24);
		EditText editText25=(EditText) view.findViewById(R.id.editText25);
		EditText editText26=(EditText) view.findViewById(R.id.editText26);
		EditText editText27=(EditText) view.findViewById(R.id.editText27);
		EditText editText28=(EditText) view.findViewById(R.id.editText28);
		EditText editText29=(EditText) view.findViewById(R.id.editText29);
		EditText editText30=(EditText) view.findViewById(R.id.editText30);
		EditText editText31=(EditText) view.findViewById(R.id.editText31);
		EditText editText32=(EditText) view.findViewById(R.id.editText32);
		EditText editText33=(EditText) view.findViewById(R.id.editText33);
		EditText editText34=(EditText) view.findViewById(R.id.editText34);
		EditText editText35=(EditText) view.findViewById(R.id.editText35);
		EditText editText36=(EditText) view.findViewById(R.id.editText36);
		EditText editText37=(EditText) view.findViewById(R.id.editText37);
		EditText editText38=(EditText) view.findViewById(R.id.editText38);
		EditText editText39=(EditText) view.findViewById(R.id.editText39);
		EditText editText40=(EditText) view.findViewById(R.id.editText40);

		// TYPE_NULL keeps the system soft keyboard from being used for these cells. Letters reach
		// them only as the key events that the flick keys below dispatch to the focused view.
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
		
		// Shared by every customFocusChangeListener_1 and customClickListener_1 below. This method
		// never writes to it; it is only passed on.
		TextView hint_textView=(TextView) view.findViewById(R.id.hint_textView);
		   
			//パーセント表示するテキストビューのオブジェクトを取得する	
			percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);
	
			

			//戻るボタンを作成する
			
			Button back_button = (Button) view.findViewById(R.id.back_button);
			// Plays the back sound and puts a new lesson list into R.id.fragment_content in place
			// of this fragment. The transaction is not added to the back stack, so popping the
			// stack cannot bring this fragment back. The replacement still pauses this fragment,
			// so onPause saves the cells and the percentage first.
			back_button.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {

		            	// soundId_back is loaded in onResume, which runs before the user can tap
		            	// this button.
		            	Music_Assets.playSound(soundId_back);
		            	
		            	
		            	 Fragment_lesson_selection_list lesson_fragment =Fragment_lesson_selection_list.newInstance();
		            	 
		            	 // The fragment manager is fetched at click time, while the fragment is
		            	 // still attached, rather than being stored when the view is built.
		            	 FragmentManager manager = getFragmentManager();
		 	            FragmentTransaction ft = manager.beginTransaction();
		 	            ft.replace(R.id.fragment_content, lesson_fragment);
		 	            ft.commit();
		            }

					
		        });
			
			
			// activity is captured here, before the helper objects below are built, because each
			// of them receives it.
			activity=getActivity();
			
			
		//ArrayList<EditText>クラスのオブジェクトを生成する
			list_all_editText =new ArrayList<EditText>();
			//リストに全部のEditTextを格納する
			
			list_all_editText.add(editText1);
			// The insertion order editText1 to editText40 is the index order used by all_answer,
			// by the restore loop and by onPause. Reordering these calls would shift every saved
			// letter and every answer comparison.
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


			//●正解(answer)を配列の形で格納する
			String all_answer[]={ "S","C","S","M","P","R","O","V","E","E","Y","L","L","N","D","E",
					"F","E","N","D","C","N","V","B","A","T","T","L","E","M","R","E","R","A","Y","H","E","A","R","T"};
			
			
			//●答え合わせの処理をする
						
				Checkanswer_afterLoad check_after_load =new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
				// all_answer holds forty one-letter uppercase strings, one per cell in list order;
				// the keyboard types with shift on, so entered letters are uppercase too. check()
				// runs here, before the saved letters are written back near the end of this
				// method. The restored text therefore reaches the Check_Answer watchers attached
				// below.
				check_after_load.check();
				
	
				//全てのアイテム別のヒントの文言を設定する
				
				String hintmessage1 =getResources().getString(R.string.hint_39_1);
				// There are thirteen hint strings, hint_39_1 to hint_39_13, one per word list.
				// hintmessageN goes with list_N through data_N.
				String hintmessage2 =getResources().getString(R.string.hint_39_2);
				String hintmessage3 =getResources().getString(R.string.hint_39_3);
				String hintmessage4 =getResources().getString(R.string.hint_39_4);
				String hintmessage5 =getResources().getString(R.string.hint_39_5);
				String hintmessage6 =getResources().getString(R.string.hint_39_6);
				String hintmessage7 =getResources().getString(R.string.hint_39_7);
				String hintmessage8 =getResources().getString(R.string.hint_39_8);
				String hintmessage9 =getResources().getString(R.string.hint_39_9);
				String hintmessage10 =getResources().getString(R.string.hint_39_10);
				String hintmessage11 =getResources().getString(R.string.hint_39_11);
				String hintmessage12 =getResources().getString(R.string.hint_39_12);
				String hintmessage13 =getResources().getString(R.string.hint_39_13);
				
				
				//リストの作成
				
				List<EditText> list_1 =new ArrayList<EditText>();
				// Each list_N holds the cells of one word in order. A cell that belongs to two
				// words appears in two lists: editText5 is in list_1 (cells 1, 5 and 11) and also
				// in list_5 (cells 5 to 9).
				list_1.add(editText1);
				list_1.add(editText5);
				list_1.add(editText11);
				

				// list_2 is made of cells 2, 7, 12 and 15. editText7 is shared with list_5 and
				// editText15 with list_6.
				List<EditText> list_2 =new ArrayList<EditText>();
				list_2.add(editText2);
				list_2.add(editText7);
				list_2.add(editText12);
				list_2.add(editText15);
				

				// list_3 is made of cells 3, 9, 13 and 17. editText9 is shared with list_5 and
				// editText17 with list_6.
				List<EditText> list_3 =new ArrayList<EditText>();
				list_3.add(editText3);
				list_3.add(editText9);
				list_3.add(editText13);
				list_3.add(editText17);

				// list_4 is made of cells 4, 10, 14 and 20. editText20 is shared with list_6 and
				// ends both words.
				List<EditText> list_4 =new ArrayList<EditText>();
				list_4.add(editText4);
				list_4.add(editText10);
				list_4.add(editText14);
				list_4.add(editText20);

				// list_5 is made of the consecutive cells 5 to 9 and crosses list_1, list_2 and
				// list_3 at cells 5, 7 and 9. Their answers, indexes 4 to 8 of all_answer, are
				// "P", "R", "O", "V" and "E".
				List<EditText> list_5 =new ArrayList<EditText>();
				list_5.add(editText5);
				list_5.add(editText6);
				list_5.add(editText7);
				list_5.add(editText8);
				list_5.add(editText9);
				

				// list_6 is made of the consecutive cells 15 to 20. It crosses list_2 at 15,
				// list_7 at 16, list_3 at 17, list_8 at 18 and list_4 at 20.
				List<EditText> list_6 =new ArrayList<EditText>();
				list_6.add(editText15);
				list_6.add(editText16);
				list_6.add(editText17);
				list_6.add(editText18);
				list_6.add(editText19);
				list_6.add(editText20);
				

				// list_7 is made of cells 16, 22, 27, 32 and 39. It crosses list_6 at 16, list_10
				// at 27 and list_13 at 39.
				List<EditText> list_7 =new ArrayList<EditText>();
				list_7.add(editText16);
				list_7.add(editText22);
				list_7.add(editText27);
				list_7.add(editText32);
				list_7.add(editText39);
				

				// list_8 is made of cells 18, 23, 29 and 33. It crosses list_6 at 18, list_10 at
				// 29 and list_12 at 33.
				List<EditText> list_8 =new ArrayList<EditText>();
				list_8.add(editText18);
				list_8.add(editText23);
				list_8.add(editText29);
				list_8.add(editText33);
				

				// list_9 is made of cells 21, 25, 31 and 37. It crosses list_10 at 25 and list_13
				// at 37.
				List<EditText> list_9 =new ArrayList<EditText>();
				list_9.add(editText21);
				list_9.add(editText25);
				list_9.add(editText31);
				list_9.add(editText37);
				

				// list_10 is made of the consecutive cells 24 to 29. It crosses list_9 at 25,
				// list_7 at 27 and list_8 at 29.
				List<EditText> list_10 =new ArrayList<EditText>();
				list_10.add(editText24);
				list_10.add(editText25);
				list_10.add(editText26);
				list_10.add(editText27);
				list_10.add(editText28);
				list_10.add(editText29);
				

				// list_11 is the shortest word, with two cells, 30 and 35. It shares editText35
				// with list_12.
				List<EditText> list_11 =new ArrayList<EditText>();
				list_11.add(editText30);
				list_11.add(editText35);
				

				// list_12 is made of cells 33, 34 and 35. Its first cell is the last cell of
				// list_8 and its last cell is the last cell of list_11.
				List<EditText> list_12 =new ArrayList<EditText>();
				list_12.add(editText33);
				list_12.add(editText34);
				list_12.add(editText35);
				

				// list_13 is made of the consecutive cells 36 to 40. It crosses list_9 at 37 and
				// list_7 at 39.
				List<EditText> list_13 =new ArrayList<EditText>();
				list_13.add(editText36);
				list_13.add(editText37);
				list_13.add(editText38);
				list_13.add(editText39);
				list_13.add(editText40);

				
				//それぞれのitemをデータクラスを使って1つにまとめる
			    Item_Data data_1 =new Item_Data();
			    // Each data_N pairs list_N with hintmessageN. The same data_N object is given to
			    // the listeners of every cell in that word, so all of them refer to one word
			    // object.
			    data_1.setEditTexts_list(list_1);
			    data_1.setHint_message(hintmessage1);

			    Item_Data data_2 =new Item_Data();
			    data_2.setEditTexts_list(list_2);
			    data_2.setHint_message(hintmessage2);
			    
			    Item_Data data_3 =new Item_Data();
			    data_3.setEditTexts_list(list_3);
			    data_3.setHint_message(hintmessage3);
			    
			    Item_Data data_4 =new Item_Data();
			    data_4.setEditTexts_list(list_4);
			    data_4.setHint_message(hintmessage4);
			    
			    Item_Data data_5 =new Item_Data();
			    data_5.setEditTexts_list(list_5);
			    data_5.setHint_message(hintmessage5);
			    
			    Item_Data data_6 =new Item_Data();
			    data_6.setEditTexts_list(list_6);
			    data_6.setHint_message(hintmessage6);
			    
			    Item_Data data_7 =new Item_Data();
			    data_7.setEditTexts_list(list_7);
			    data_7.setHint_message(hintmessage7);
			    
			    Item_Data data_8 =new Item_Data();
			    data_8.setEditTexts_list(list_8);
			    data_8.setHint_message(hintmessage8);
			    
			    Item_Data data_9 =new Item_Data();
			    data_9.setEditTexts_list(list_9);
			    data_9.setHint_message(hintmessage9);
			    
			    Item_Data data_10 =new Item_Data();
			    data_10.setEditTexts_list(list_10);
			    data_10.setHint_message(hintmessage10);
			    
			    Item_Data data_11 =new Item_Data();
			    data_11.setEditTexts_list(list_11);
			    data_11.setHint_message(hintmessage11);
			    
			    Item_Data data_12 =new Item_Data();
			    data_12.setEditTexts_list(list_12);
			    data_12.setHint_message(hintmessage12);
			    
			    // data_13 is the last of the thirteen. Every Item_Data is complete before any
			    // listener below receives it.
			    Item_Data data_13 =new Item_Data();
			    data_13.setEditTexts_list(list_13);
			    data_13.setHint_message(hintmessage13);
				
				
				//ヒント表示のイベントリスナーを設定する
				
				editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText1,list_all_editText,hint_textView,activity){});
				// A cell that lies in only one word gets a focus listener built with that word's
				// Item_Data. Every focus listener also receives the cell itself, the full
				// list_all_editText, hint_textView and activity. The trailing {} makes each one an
				// anonymous subclass with no overridden members.
				editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText2,list_all_editText,hint_textView,activity){});
				editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText3,list_all_editText,hint_textView,activity){});
				editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText4,list_all_editText,hint_textView,activity){});
				// The fifteen cells shared by two words (5, 7, 9, 15, 16, 17, 18, 20, 25, 27, 29,
				// 33, 35, 37 and 39) get both Item_Data objects, plus a customClickListener_1
				// built with the same pair. In each pair the second argument is always one of
				// data_5, data_6, data_10, data_12 or data_13, the words whose cells are numbered
				// consecutively. The first is the word whose cell numbers have gaps, as in data_1
				// and data_5 for editText5.
				editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_5,editText5,list_all_editText,hint_textView,activity){});
				editText5.setOnClickListener(new customClickListener_1(data_1,data_5,editText5, hint_textView,activity){});
				editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText6,list_all_editText,hint_textView,activity){});
				editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_5,editText7,list_all_editText,hint_textView,activity){});
				editText7.setOnClickListener(new customClickListener_1(data_2,data_5,editText7, hint_textView,activity){});
				editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText8,list_all_editText,hint_textView,activity){});
				editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_5,editText9,list_all_editText,hint_textView,activity){});
				editText9.setOnClickListener(new customClickListener_1(data_3,data_5,editText9, hint_textView,activity){});
				editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText10,list_all_editText,hint_textView,activity){});
				editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText11,list_all_editText,hint_textView,activity){});
				editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText12,list_all_editText,hint_textView,activity){});
				editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText13,list_all_editText,hint_textView,activity){});
				editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText14,list_all_editText,hint_textView,activity){});
				editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,data_6,editText15,list_all_editText,hint_textView,activity){});
				editText15.setOnClickListener(new customClickListener_1(data_2,data_6,editText15, hint_textView,activity){});
				editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_6,editText16,list_all_editText,hint_textView,activity){});
				editText16.setOnClickListener(new customClickListener_1(data_7,data_6,editText16, hint_textView,activity){});
				editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_6,editText17,list_all_editText,hint_textView,activity){});
				editText17.setOnClickListener(new customClickListener_1(data_3,data_6,editText17, hint_textView,activity){});
				editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_6,editText18,list_all_editText,hint_textView,activity){});
				editText18.setOnClickListener(new customClickListener_1(data_8,data_6,editText18, hint_textView,activity){});
				editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText19,list_all_editText,hint_textView,activity){});
				editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,data_6,editText20,list_all_editText,hint_textView,activity){});
				editText20.setOnClickListener(new customClickListener_1(data_4,data_6,editText20, hint_textView,activity){});
				editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText21,list_all_editText,hint_textView,activity){});
				editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText22,list_all_editText,hint_textView,activity){});
				editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,editText23,list_all_editText,hint_textView,activity){});
				editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText24,list_all_editText,hint_textView,activity){});
				editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_10,editText25,list_all_editText,hint_textView,activity){});
				editText25.setOnClickListener(new customClickListener_1(data_9,data_10,editText25, hint_textView,activity){});
				editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText26,list_all_editText,hint_textView,activity){});
				editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_10,editText27,list_all_editText,hint_textView,activity){});
				editText27.setOnClickListener(new customClickListener_1(data_7,data_10,editText27, hint_textView,activity){});
				editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText28,list_all_editText,hint_textView,activity){});
				editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_10,editText29,list_all_editText,hint_textView,activity){});
				editText29.setOnClickListener(new customClickListener_1(data_8,data_10,editText29, hint_textView,activity){});
				editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText30,list_all_editText,hint_textView,activity){});
				editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText31,list_all_editText,hint_textView,activity){});
				editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText32,list_all_editText,hint_textView,activity){});
				editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_8,data_12,editText33,list_all_editText,hint_textView,activity){});
				editText33.setOnClickListener(new customClickListener_1(data_8,data_12,editText33, hint_textView,activity){});
				editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText34,list_all_editText,hint_textView,activity){});
				editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,data_12,editText35,list_all_editText,hint_textView,activity){});
				editText35.setOnClickListener(new customClickListener_1(data_11,data_12,editText35, hint_textView,activity){});
				editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText36,list_all_editText,hint_textView,activity){});
				editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_13,editText37,list_all_editText,hint_textView,activity){});
				editText37.setOnClickListener(new customClickListener_1(data_9,data_13,editText37, hint_textView,activity){});
				editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText38,list_all_editText,hint_textView,activity){});
				editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_13,editText39,list_all_editText,hint_textView,activity){});
				editText39.setOnClickListener(new customClickListener_1(data_7,data_13,editText39, hint_textView,activity){});
				editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_13,editText40,list_all_editText,hint_textView,activity){});
										
				
				//●Editableに変化があった場合に実行を促すイベントリスナ
				
				editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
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
				
				
				//次のフォーカス先のEditTextを指定してくれるメソッド呼び出し
				editText1.addTextChangedListener(new Next_focus_item(editText1,editText5,activity){});
				editText2.addTextChangedListener(new Next_focus_item(editText2,editText7,activity){});
				editText3.addTextChangedListener(new Next_focus_item(editText3,editText9,activity){});
				editText4.addTextChangedListener(new Next_focus_item(editText4,editText10,activity){});
				// A cell that continues two words names two successors. The first is the next cell
				// in the word with gaps in its numbering and the second is the next cell in the
				// consecutive word: for editText5, editText11 (list_1) and then editText6
				// (list_5).
				editText5.addTextChangedListener(new Next_focus_item(editText5,editText11,editText6,activity){});
				editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,activity){});
				editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity){});
				// The calls are not in numeric order, for example editText12 is handled before
				// editText7. Each call attaches to its own cell, so the order across different
				// cells does not change which watcher a cell holds.
				editText12.addTextChangedListener(new Next_focus_item(editText12,editText15,activity){});
				editText13.addTextChangedListener(new Next_focus_item(editText13,editText17,activity){});
				editText14.addTextChangedListener(new Next_focus_item(editText14,editText20,activity){});
				editText7.addTextChangedListener(new Next_focus_item(editText7,editText12,editText8,activity){});
				editText10.addTextChangedListener(new Next_focus_item(editText10,editText14,activity){});
				editText15.addTextChangedListener(new Next_focus_item(editText15,editText16,activity){});
				editText9.addTextChangedListener(new Next_focus_item(editText9,editText13,activity){});
				editText16.addTextChangedListener(new Next_focus_item(editText16,editText22,editText17,activity){});
				editText17.addTextChangedListener(new Next_focus_item(editText17,editText18,activity){});
				editText18.addTextChangedListener(new Next_focus_item(editText18,editText23,editText19,activity){});
				editText19.addTextChangedListener(new Next_focus_item(editText19,editText20,activity){});
				editText21.addTextChangedListener(new Next_focus_item(editText21,editText25,activity){});
				editText22.addTextChangedListener(new Next_focus_item(editText22,editText27,activity){});
				editText23.addTextChangedListener(new Next_focus_item(editText23,editText29,activity){});
				editText24.addTextChangedListener(new Next_focus_item(editText24,editText25,activity){});
				editText25.addTextChangedListener(new Next_focus_item(editText25,editText31,editText26,activity){});
				editText26.addTextChangedListener(new Next_focus_item(editText26,editText27,activity){});
				editText27.addTextChangedListener(new Next_focus_item(editText27,editText32,editText28,activity){});
				editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){});
				// editText29 ends list_10 but continues list_8, so only editText33 is named. Cells
				// 9, 15, 17, 33, 37 and 39 likewise end one word and continue the other, and each
				// names a single successor.
				editText29.addTextChangedListener(new Next_focus_item(editText29,editText33,activity){});
				editText30.addTextChangedListener(new Next_focus_item(editText30,editText35,activity){});
				editText31.addTextChangedListener(new Next_focus_item(editText31,editText37,activity){});
				editText32.addTextChangedListener(new Next_focus_item(editText32,editText39,activity){});
				editText33.addTextChangedListener(new Next_focus_item(editText33,editText34,activity){});
				editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,activity){});
				editText36.addTextChangedListener(new Next_focus_item(editText36,editText37,activity){});
				editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity){});
				editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){});
				// No watcher is added for editText11, 20, 35 or 40. Each of them is the last cell
				// of every word list it belongs to, so it has no following cell.
				editText39.addTextChangedListener(new Next_focus_item(editText39,editText40,activity){});
				
			
				
				//前に保管したEditTextの内容をもとに戻す
				if( all_enteredText_before.length()!=0 ){

					// This loop runs after every listener is attached, so each setText also
					// reaches that cell's Check_Answer and Next_focus_item watchers. Character i
					// of the saved string goes to cell i+1. The bound is the list size, 40, which
					// matches the one-character-per-cell string that onPause writes.
					for(int i=0; i<list_all_editText.size(); i++){
						// "0" marks an empty cell, because onPause writes "0" for blanks; any
						// other character becomes the cell's text. For example, a save starting
						// "S0" gives editText1 the text "S" and leaves editText2 empty.
						if( String.valueOf(all_enteredText_before.charAt(i)).equals("0")  ){

							//=0の場合は空欄にする
							list_all_editText.get(i).setText("");
							list_all_editText.get(i).setBackgroundColor(Color.WHITE);
							// Both branches reset the background to white and clear focus, so only
							// the text differs between them.
							list_all_editText.get(i).clearFocus();

						}else{
							//それ以外はそのまま表示
							list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
							list_all_editText.get(i).setBackgroundColor(Color.WHITE);
							list_all_editText.get(i).clearFocus();
						}
					}
				}
				


				// Later lookups go through this final local copy of the root view.
				final View view1 = view;
				//このクロスワード専用のキーボードのボタンを取得する
				
				final Button button_1 =(Button)view1.findViewById(R.id.button1);
				final Button button_2 =(Button)view1.findViewById(R.id.button2);
				final Button button_3 =(Button)view1.findViewById(R.id.button3);
				final Button button_4 =(Button)view1.findViewById(R.id.button4);
				final Button button_5 =(Button)view1.findViewById(R.id.button5);
				final Button button_6 =(Button)view1.findViewById(R.id.button6);
				final Button button_7 =(Button)view1.findViewById(R.id.button7);
				final Button button_8 =(Button)view1.findViewById(R.id.button8);
				final Button button_9 =(Button)view1.findViewById(R.id.button9);
				
				// The extra keys button_2_1, 3_1, 4_1 and 7_1 are made visible on DOWN of their
				// own key and hidden again on UP. button_9_1 keeps its visibility through a
				// button_9 press and shows "DELETE" between presses.
				final Button button_2_1 =(Button)view1.findViewById(R.id.button2_1);
				final Button button_3_1 =(Button)view1.findViewById(R.id.button3_1);
				final Button button_4_1 =(Button)view1.findViewById(R.id.button4_1);
				final Button button_7_1 =(Button)view1.findViewById(R.id.button7_1);
				final Button button_9_1 =(Button)view1.findViewById(R.id.button9_1);
				
				
				
				//●フリック入力イベントリスナー[start]
				
				button_2.setOnTouchListener(new OnTouchListener() {
					
					
					// Handles the ABC key as a flick key. On DOWN it records the start point,
					// shows A here, B on button_1 and C on button_2_1, and greys the other keys.
					// MOVE highlights the letter the finger points at. UP restores the keys and
					// then deletes the focused cell's character and types the chosen letter.
					// Returning true for DOWN is what lets this view receive the MOVE and UP that
					// follow.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// getAction() is compared against plain constants. A second finger's
						// events carry other action values, match no case and only reach the final
						// return.
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 // getX() and getY() are relative to the touched key, so every flick
							 // threshold below compares two positions within the same view, not
							 // screen positions.
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							// The press position is logged under the tag "first" for every letter
							// key.
							Log.d("first",message1);
							 
							 //押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 button_2.setText("A");
							 button_1.setText("B");
							 
							 button_2_1.setVisibility(View.VISIBLE);
							 button_2_1.setText("C");
							 
							 //他の部分を灰色で隠す
							 button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 // setBackgroundColor replaces each key's drawable background with a
							 // flat colour. UP and CANCEL give each key a fresh
							 // keyboard_border_normal drawable back.
							 button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						// The letter is decided from the release point alone, not from the last
						// MOVE. MOVE uses the same tests, so the highlighted key and the typed
						// letter agree when the finger lifts where it last moved.
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
							 
								 
							 //押したときの色をもとに戻す
							 // A new drawable is fetched for each view. One Drawable instance
							 // keeps a single set of bounds and a single callback, so it should
							 // not be the background of several views at once.
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 // button_1 and button_2_1 are reset as well, because MOVE may have
							 // left either one highlighted.
							 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

							 button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 //文字を中央の表示にもとに戻す
							 button_2.setText("ABC");
							 button_1.setText("");
							 button_2_1.setText("");
							 
							 // button_2_1 is hidden again; it is visible only while this key is
							 // held.
							 button_2_1.setVisibility(View.INVISIBLE);
							 
							//他の灰色で隠した部分を通常の色に戻す
							 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 	
							 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							 
							 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
						
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 // Left wins when the release is more than 100 pixels left of the
								 // press. For example, a press at x=180 and a release at x=60
								 // gives 180-100=80, which is greater than 60. Left is tested
								 // before up, so a release far up and to the left types B, not C.
								 Log.d("test",String.valueOf(currentX));
								 
								 //文字を削除する
								 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										 //次に文字を入力する（左なのでBなので「ACTION_DOWN」「KEYCODE_B」を渡す）
									  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
						                        SystemClock.uptimeMillis(),  
						                        KeyEvent.ACTION_DOWN,  
						                        KeyEvent.KEYCODE_B,  
						                        1,  
						                        KeyEvent.META_SHIFT_ON));  
								 
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 // The up test runs only if the left test failed. For example, a
								 // press at y=150 and a release at y=30 gives 50, which is greater
								 // than 30. A release exactly 100 pixels away fails the strict
								 // test and falls through to the centre letter.
								 Log.d("test",String.valueOf(currentY));
								 
								 //文字を削除する ,次に文字を入力する（上なのでCなので「ACTION_DOWN」「KEYCODE_C」を渡す）
								 
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
									  // The arguments are down time, event time, action, key code,
									  // repeat count and meta state. With shift, the letter is
									  // typed uppercase to match all_answer. Only a down event is
									  // sent, and the text changes on it.
									  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
						                        SystemClock.uptimeMillis(),  
						                        KeyEvent.ACTION_DOWN,  
						                        KeyEvent.KEYCODE_C,  
						                        1,  
						                        KeyEvent.META_SHIFT_ON));  
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
								 
								 //文字を削除する ,次に文字を入力する（中央なのでAなので「ACTION_DOWN」「KEYCODE_A」を渡す）
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
									  // The centre case also sends DEL first, so a release on the
									  // key replaces the focused cell's character instead of
									  // adding a second one. The events go through the activity to
									  // whichever view currently has focus.
									  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
						                        SystemClock.uptimeMillis(),  
						                        KeyEvent.ACTION_DOWN,  
						                        KeyEvent.KEYCODE_A,  
						                        1,  
						                        KeyEvent.META_SHIFT_ON));  
								 
							 }
							 
							break;
						// MOVE only changes backgrounds; no text is typed until the finger lifts.
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // The same left-then-up order as UP decides which of button_1,
							 // button_2 and button_2_1 is highlighted.
							 if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 // Exactly one of the three letter positions is highlighted at a
								 // time. The other two are set back to normal on every MOVE.
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	 
								 //リソースから色を変更する
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // CANCEL arrives when the gesture is taken away from the button, for
							 // example by a parent view. This reset covers the pressed key, its
							 // two letter neighbours and the greyed keys.
							 currentX = event.getX();
							 // The keys and labels are restored just as on UP. On this key the
							 // direction tests below only log, so a cancelled gesture types
							 // nothing.
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 //文字を中央の表示にもとに戻す
								 button_2.setText("ABC");
								 button_1.setText("");
								 button_2_1.setText("");
								 
								 button_2_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 //フリック操作によるボタンイベント
								 if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
								 }
								 
							 break;
						}
						// true is returned for every action, including actions that match no case,
						// so the button's own press and click handling never runs for this key.
						return true;
					}
				});
				
				
				button_3.setOnTouchListener(new OnTouchListener() {
					
					
					// The DEF key uses the same flick scheme: centre D on button_3, left E on
					// button_2 and up F on button_3_1. Its CANCEL branch dispatches DEL and a
					// letter just as UP does.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 // button_2 is borrowed to show E, so UP and CANCEL restore its "ABC"
							 // label as well as this key's "DEF".
							 button_3.setText("D");
							 button_2.setText("E");
							 
							 button_3_1.setVisibility(View.VISIBLE);
							 button_3_1.setText("F");
							 
							 //他の部分を灰色で隠す
							 button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 button_3.setText("DEF");
								 button_2.setText("ABC");
								 button_3_1.setText("");
								 button_3_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 // E is chosen when the release is more than 100 pixels left of
								 // the press. F is chosen when the release is more than 100 pixels
								 // above and not far enough left. D is chosen otherwise.
								 Log.d("test",String.valueOf(currentX));
								 
								 //文字を削除する
								 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										 //次に文字を入力する（左なのでEなので「ACTION_DOWN」「KEYCODE_E」を渡す）
									  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
						                        SystemClock.uptimeMillis(),  
						                        KeyEvent.ACTION_DOWN,  
						                        KeyEvent.KEYCODE_E,  
						                        1,  
						                        KeyEvent.META_SHIFT_ON));  
								 
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								 
								 //文字を削除する ,次に文字を入力する（上なのでFなので「ACTION_DOWN」「KEYCODE_F」を渡す）
								 
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
									  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
						                        SystemClock.uptimeMillis(),  
						                        KeyEvent.ACTION_DOWN,  
						                        KeyEvent.KEYCODE_F,  
						                        1,  
						                        KeyEvent.META_SHIFT_ON));  
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
								 
								 //文字を削除する ,次に文字を入力する（中央なのでDなので「ACTION_DOWN」「KEYCODE_D」を渡す）
								 
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
									  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
						                        SystemClock.uptimeMillis(),  
						                        KeyEvent.ACTION_DOWN,  
						                        KeyEvent.KEYCODE_D,  
						                        1,  
						                        KeyEvent.META_SHIFT_ON));  
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // button_2 lights for left, button_3_1 for up and button_3 for the
							 // centre, matching the letters set on DOWN. The other two keys are
							 // set back to normal each time.
							 if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // The keys are reset as on UP, and then DEL and the letter for the
							 // cancel position are still dispatched. A cancelled gesture on this
							 // key therefore replaces the focused cell's character.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 button_3.setText("DEF");
								 button_2.setText("ABC");
								 button_3_1.setText("");
								 button_3_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 //フリック操作によるボタンイベント
								 if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_E,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_F,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_D,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				
				
				button_4.setOnTouchListener(new OnTouchListener() {
					
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 
							 button_4.setText("G");
							 button_4_1.setText("H");
							 // button_1 has no label of its own; UP and CANCEL set it back to an
							 // empty string.
							 button_1.setText("I");
							 button_4_1.setVisibility(View.VISIBLE);
							 
							 //他の部分を灰色で隠す
							 button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 // button_1 and button_4_1 are both reset here, because MOVE may
								 // have highlighted either one.
								 button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_4.setText("GHI");
								 button_1.setText("");
								 button_4_1.setText("");
								 button_4_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 // Left types H. For example, a press at x=130 and a release at
								 // x=20 gives 30, which is greater than 20. A release 120 pixels
								 // above with little sideways travel types I.
								 Log.d("test",String.valueOf(currentX));

									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_H,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  	
								
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_I,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  							
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
							 	
							 	 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_G,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  							
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // Left lights button_4_1, up lights button_1 and the centre lights
							 // button_4, so exactly one of the three stays highlighted.
							 if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // As with DEF, a cancel still deletes and types the letter for its
							 // position.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_4.setText("GHI");
								 button_1.setText("");
								 button_4_1.setText("");
								 button_4_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 //フリック操作によるボタンイベント
								 if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_H,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_I,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_G,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				
				
				button_5.setOnTouchListener(new OnTouchListener() {
					
					
					// The JKL key has centre J, left K shown on button_4 and up L shown on
					// button_2. It uses no extra key, so nothing is shown or hidden. The borrowed
					// keys get "GHI" and "ABC" back on UP and CANCEL.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 
							 button_5.setText("J");
							 button_4.setText("K");
							 button_2.setText("L");
							 
							 
							 //他の部分を灰色で隠す
							 button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 // button_2 and button_4 are not greyed because they show L and K; the
							 // other six main keys are greyed.
							 button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_5.setText("JKL");
								 button_4.setText("GHI");
								 button_2.setText("ABC");
								
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 Log.d("test",String.valueOf(currentX));
								   // Left types K, up types L and the centre types J, each after a
								   // DEL that clears the focused cell.
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_K,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  						
								 
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_L,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  								
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
							 	
							 	 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_J,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // Left lights button_4, up lights button_2 and the centre lights
							 // button_5.
							 if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // A cancel restores the labels and still types the letter for its
							 // position.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_5.setText("JKL");
								 button_4.setText("GHI");
								 button_2.setText("ABC");
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 //フリック操作によるボタンイベント
								 if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_K,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_L,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_J,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				

				button_6.setOnTouchListener(new OnTouchListener() {
					
					
					// The MNO key has centre M, left N on button_5 and up O on button_3. Those
					// keys get "JKL" and "DEF" back afterwards.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 
							 button_6.setText("M");
							 button_5.setText("N");
							 button_3.setText("O");
							 
							 
							 //他の部分を灰色で隠す
							 button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 // button_3 and button_5 are left ungreyed because they carry O and N.
							 button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_6.setText("MNO");
								 button_5.setText("JKL");
								 button_3.setText("DEF");
								
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 Log.d("test",String.valueOf(currentX));
								 
								 
								 // Left types N. For example, a press at x=140 and a release at
								 // x=30 gives 40, which is greater than 30.
								 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_N,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								
								 
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								 
								 
								 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_O,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								

								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
							 	
							 	getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_M,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // Left lights button_5, up lights button_3 and the centre lights
							 // button_6.
							 if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // A cancel restores the labels and still types the letter for its
							 // position.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_6.setText("MNO");
								 button_5.setText("JKL");
								 button_3.setText("DEF");
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 //フリック操作によるボタンイベント
								 if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_N,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_O,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_M,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				

				button_7.setOnTouchListener(new OnTouchListener() {
					
					
					// The PQRS key has four letters, so it adds a right direction: centre P, left
					// Q on button_7_1, up R on button_4 and right S on button_8.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 
							 button_7.setText("P");
							 button_7_1.setText("Q");
							 button_4.setText("R");
							 // button_8 is borrowed for S and is not greyed; it gets "TUV" back on
							 // UP and CANCEL.
							 button_8.setText("S");
							 
							 button_7_1.setVisibility(View.VISIBLE);
							 
							 //他の部分を灰色で隠す
							 button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_7.setText("PQRS");
								 button_7_1.setText("");
								 button_4.setText("GHI");
								 button_8.setText("TUV");
								
								 button_7_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX+100 < currentX ){
								 //右に指を離した場合
								 Log.d("test","右");
								 // Right is tested first. For example, a press at x=60 and a
								 // release at x=200 gives 60+100=160, which is less than 200, so S
								 // is typed. Only a release within 100 pixels sideways reaches the
								 // up test: a press at (60,150) and a release at (90,20) types R.
								 Log.d("test",String.valueOf(currentX));
								 
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_S,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  	
								 
								 
							 }else if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 Log.d("test",String.valueOf(currentX));
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_Q,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  	
								 
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								 
								 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_R,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
							 	
							 	 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_P,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // All four related keys are set in each branch, so exactly one of
							 // button_7, button_7_1, button_4 and button_8 stays highlighted.
							 if( firstTouchX+100 < currentX_moving ){
								 //右に移動した場合
								 Log.d("test","右(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // A cancel restores the labels, hides button_7_1 and still types the
							 // letter for its position.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_7.setText("PQRS");
								 button_7_1.setText("");
								 button_4.setText("GHI");
								 button_8.setText("TUV");
								
								 button_7_1.setVisibility(View.INVISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 //フリック操作によるボタンイベント
								 if( firstTouchX+100 < currentX ){
									 //右に指を離した場合
									 Log.d("test","右");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_S,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_Q,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_R,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_P,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				
				
				button_8.setOnTouchListener(new OnTouchListener() {
					
					
					// The TUV key has centre T, left U on button_7 and up V on button_5. Those
					// keys get "PQRS" and "JKL" back afterwards.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 
							 button_8.setText("T");
							 button_7.setText("U");
							 button_5.setText("V");
							 
							 
							 //他の部分を灰色で隠す
							 button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 // button_5 and button_7 stay ungreyed because they show V and U.
							 button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_8.setText("TUV");
								 button_7.setText("PQRS");
								 button_5.setText("JKL");
								
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 // Left types U. For example, a press at x=150 and a release at
								 // x=10 gives 50, which is greater than 10.
								 Log.d("test",String.valueOf(currentX));
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_U,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  	
								
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_V,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  							
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
							 	
							 	 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_T,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  							
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // Left lights button_7, up lights button_5 and the centre lights
							 // button_8.
							 if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // A cancel restores the labels and still types the letter for its
							 // position.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_8.setText("TUV");
								 button_7.setText("PQRS");
								 button_5.setText("JKL");
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 //フリック操作によるボタンイベント
								 if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_U,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_V,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_T,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				
				
				button_9.setOnTouchListener(new OnTouchListener() {
					
					
					// The WXYZ key has centre W, left X on button_8, up Y on button_6 and right Z
					// on button_9_1. button_9_1 is normally labelled "DELETE" and only shows Z
					// during this press. Its own listener does not run, because the gesture
					// belongs to button_9.
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()){
						case MotionEvent.ACTION_DOWN:
							 firstTouchX = event.getX();
							 firstTouchY = event.getY();
							
							String message1=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
							
							Log.d("first",message1);
							 
							
							//押したときもとの色を変更する
							 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
							 
							 button_9.setText("W");
							 button_8.setText("X");
							 button_6.setText("Y");
							 // button_9_1 is not made visible here; it keeps the visibility it
							 // already has.
							 button_9_1.setText("Z");
							 
							 
							 //他の部分を灰色で隠す
							 button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
							 
							break;
						case MotionEvent.ACTION_UP:

							 //キーから指を離したので、文字を入力する
							 
							 currentX = event.getX();
							 currentY = event.getY();
								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_9.setText("WXYZ");
								 button_8.setText("TUV");
								 button_6.setText("MNO");
								 // UP puts back the delete key's "DELETE" label, where the other
								 // extra keys get an empty string.
								 button_9_1.setText("DELETE");
								
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
							
							 
							 //フリック操作によるボタンイベント
							 if( firstTouchX+100 < currentX ){
								 //右に指を離した場合
								 Log.d("test","右");
								 // Right types Z. For example, a press at x=40 and a release at
								 // x=170 gives 140, which is less than 170. Then left gives X, up
								 // gives Y and the centre gives W.
								 Log.d("test",String.valueOf(currentX));
								 
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_Z,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  	
								 
								 
							 }else if( firstTouchX-100 > currentX ){
								 //左に指を離した場合
								 Log.d("test","左");
								 Log.d("test",String.valueOf(currentX));
								   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_X,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  	
								 
								 
							 }else if( firstTouchY-100 > currentY ){
								 //上に指を離した場合
								 Log.d("test","上");
								 Log.d("test",String.valueOf(currentY));
								 
								 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_Y,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央");
							 	
							 	 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
										  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
							                        SystemClock.uptimeMillis(),  
							                        KeyEvent.ACTION_DOWN,  
							                        KeyEvent.KEYCODE_W,  
							                        1,  
							                        KeyEvent.META_SHIFT_ON));  								
								 
							 }
							 
							break;
						case MotionEvent.ACTION_MOVE:

							//指をすべらせたときの処理
							currentX_moving = event.getX();
							currentY_moving = event.getY();
							
							   
							 // Each branch highlights one of button_9_1, button_8, button_6 or
							 // button_9 and resets the other three.
							 if( firstTouchX+100 < currentX_moving ){
								 //右に移動した場合
								 Log.d("test","右(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 
							 }else if( firstTouchX-100 > currentX_moving ){
								 //左に移動した場合
								 Log.d("test","左(move)");
								 Log.d("test",String.valueOf(currentX_moving));
								
								 //リソースから色を変更する
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }else if( firstTouchY-100 > currentY_moving ){
								 //上に移動した場合
								 Log.d("test","上(move)");
								 Log.d("test",String.valueOf(currentY_moving));
								
								 //リソースから色を変更する
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 
							 }else{
								 //押したまま、もとに戻る中央の場合
							 	 Log.d("test","中央(move)");
							 	
								 //リソースから色を変更する
								 button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
							 }
							 
							 break;
						case MotionEvent.ACTION_CANCEL:
							 // This CANCEL sets button_9_1 visible, while UP leaves its visibility
							 // unchanged. It then still types the letter for its position.
							 currentX = event.getX();
							 currentY = event.getY();

								 //押したときの色をもとに戻す
								 v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

								 //文字を中央の表示にもとにもどす
								 
								 button_9.setText("WXYZ");
								 button_8.setText("TUV");
								 button_6.setText("MNO");
								 button_9_1.setText("DELETE");
								
								 button_9_1.setVisibility(View.VISIBLE);
								 
								 //他の灰色で隠した部分を通常の色に戻す
								 button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								 
								 button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
								
								 //フリック操作によるボタンイベント
								 if( firstTouchX+100 < currentX ){
									 //右に指を離した場合
									 Log.d("test","右");
									 Log.d("test",String.valueOf(currentX));
								
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_Z,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  	
									 
									 
								 }else if( firstTouchX-100 > currentX ){
									 //左に指を離した場合
									 Log.d("test","左");
									 Log.d("test",String.valueOf(currentX));
									 
									   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_X,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  	
									 
								 }else if( firstTouchY-100 > currentY ){
									 //上に指を離した場合
									 Log.d("test","上");
									 Log.d("test",String.valueOf(currentY));
									 
									 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_Y,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  								
									 
									 
								 }else{
									 //押したまま、もとに戻る中央の場合
								 	 Log.d("test","中央");
								 	
								 	 getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
											  getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),  
								                        SystemClock.uptimeMillis(),  
								                        KeyEvent.ACTION_DOWN,  
								                        KeyEvent.KEYCODE_W,  
								                        1,  
								                        KeyEvent.META_SHIFT_ON));  								
									 
								 }
								 
							 break;
						}
						return true;
					}
				});				
				

				//削除ボタン
				button_9_1.setOnTouchListener(new OnTouchListener() {
					
					
					// The delete key does nothing on DOWN but log. On UP it sends one DEL to the
					// focused view and types nothing after it. Returning false leaves every event
					// to the button itself. Because the button's own handling accepts the DOWN,
					// the UP still arrives here.
					@Override
					public boolean onTouch(View v, MotionEvent event) {

						if (event.getAction() == MotionEvent.ACTION_DOWN) {
				            Log.v("OnTouch", "Touch Down");
				        }else if (event.getAction() == MotionEvent.ACTION_UP) {
				            Log.v("OnTouch", "Touch Up");
				            
							   // One DEL removes one character from the focused cell, which leaves
							   // a one-letter cell empty.
							   getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
				            
				        }
						return false;
					}
				});				
				
				
				
				// The view is returned only after every listener is attached and the saved text is
				// restored.
				return view;
			}
			
			/**
			 * Holds the id returned by Music_Assets.loadSound. It is reloaded on every onResume
			 * and stays 0 until the first one.
			 */
			private int soundId_back;

			/**
			 * 状態(state)が再開した状態(onResume)となる。
			 */
			@Override
			public void onResume() {
				// The sound is loaded with the application context, not the activity.
				soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);

				super.onResume();
			}

			
			/**
			 * 状態が一時停止(pause)となった場合に呼び出される
			 */
			@Override
			public void onPause() {
				// Saving runs on every pause, including when the back button replaces this
				// fragment. The file and the preference therefore hold the state from the most
				// recent pause.
				super.onPause();
				
				//●すべてのEditTextの文字情報を内部データベースに格納する
				
				StringBuffer sb = new StringBuffer();
				// Each empty cell adds "0" and each filled cell adds its text, so cells S, empty,
				// S give "S0S". The restore loop reads character i back into cell i+1, so this
				// relies on each cell holding at most one character.
				for(int i=0; i<list_all_editText.size(); i++){

					if(list_all_editText.get(i).getText().toString().length()==0){

						sb.append("0");

					}else{

						sb.append(list_all_editText.get(i).getText().toString());
					}
				}
				//得られたすべてのEditTextの文字のstringBufferをstringに変換する
				all_enteredText_now=sb.toString();

				//端末の内部に格納する
				BufferedWriter writer;
				// The file is opened with MODE_PRIVATE, which replaces any earlier save instead of
				// appending to it. The activity field captured in onCreateView is used here.
				try {
					writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_"+lesson_num+"_entered_answer.dat", Context.MODE_PRIVATE)));
					writer.write(all_enteredText_now);
					// A failed open or write is only printed, and the percentage below is stored
					// anyway.
					writer.close();
					
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				
				//正答率の文字列をの先頭のみ整数で取得する
				String percentage_text;
				String percentage_number;
				// The stored percentage is taken from the on-screen text, so it is whatever the
				// view shows at the moment of the pause.
				percentage_text=percentage_textView.getText().toString();
				// "CLEARED" stores "100". Any other text is read up to its "%", so "45%" gives
				// indexOf 2 and substring(0, 2) returns "45".
				if( percentage_text.equals("CLEARED") ){
					//即最大値に設定する
					percentage_number="100";

					// Both branches use the preferences file ALL_LESSON_COMPLETE_PERCENT with the
					// lesson number as the key. Lesson 39 writes the key "39", and each pause
					// overwrites the value from the last one.
					String pref_name="ALL_LESSON_COMPLETE_PERCENT";

					//今回の正答率をSharedPreferencesに格納する
					//[start]
					SharedPreferences sp=getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
					SharedPreferences.Editor e=sp.edit();

					//このフラグメントのレッスン番号をキーにする
					e.putString(String.valueOf(lesson_num),"100");


					// commit() writes synchronously and reports the result, so the value is stored
					// before onPause returns.
					e.commit(); //忘れずに
					//[end]
					
				}else{
					// This branch needs the text to contain "%". Without it, indexOf returns -1
					// and substring(0, -1) throws StringIndexOutOfBoundsException.
					int index= percentage_text.indexOf("%");
					// Only the text before "%" is kept, so "0%" stores "0". The value is stored as
					// a string, just as "100" is in the branch above.
					percentage_number=percentage_text.substring(0, index);

					String pref_name="ALL_LESSON_COMPLETE_PERCENT";

					//今回の正答率をSharedPreferencesに格納する
					//[start]
					SharedPreferences sp=getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
					SharedPreferences.Editor e=sp.edit();

					//このフラグメントのレッスン番号をキーにする
					e.putString(String.valueOf(lesson_num),percentage_number);


					e.commit(); //忘れずに
					//[end]

					Log.d("rate",percentage_number);
				}

			}

			/**
			 * The press position recorded on DOWN by whichever letter key is touched. All nine
			 * listeners share it, so each gesture overwrites it and its MOVE, UP and CANCEL tests
			 * compare against the latest DOWN.
			 */
			private float firstTouchX;
			private float firstTouchY;
		
			/**
			 * The release or cancel position. It is read only inside the same UP or CANCEL branch
			 * that sets it.
			 */
			private float currentX;
			private float currentY;
			/**
			 * The latest MOVE position. It only chooses which key is highlighted and never affects
			 * the letter that is typed.
			 */
			private float currentX_moving;
			private float currentY_moving;
			



	}

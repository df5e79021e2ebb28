/*
 * Runs one crossword lesson screen of 39 letter cells that are filled from an on-screen flick
 * keypad instead of the system keyboard. onCreate reads the grid saved by an earlier visit from a
 * private file. onCreateView then wires each cell to hint, scoring and auto-advance helpers, puts
 * the saved letters back and sets up the key listeners. Each key listener turns a tap or flick
 * into a delete key event followed by a shifted letter key event, sent through the activity to the
 * focused cell, using touch coordinate fields that all keys share. onPause writes the grid back to
 * the same file with blanks as "0" and stores the score label's number in shared preferences under
 * the lesson number, reading fields that onCreateView filled.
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
 * Built on the platform android.app.Fragment, so getActivity, getFragmentManager and getResources
 * below are the framework versions, and the back button's transaction goes through the platform
 * FragmentManager. State lives only in the fields below and in the save file. Nothing is kept in
 * the arguments Bundle or in a saved-instance Bundle, and savedInstanceState is ignored in both
 * lifecycle methods that receive it.
 */
public class Fragment_Lesson_26 extends Fragment{

    private GridLayout mainGridLayout;
    /**
     * Host activity. It is assigned partway through onCreateView, after the back button is wired
     * but before any helper is built, and it is handed to every focus, click, scoring and
     * auto-advance helper. onPause also uses it to open the save file, so it must already be set
     * when the fragment pauses.
     */
    private Activity activity;

    //このactivityで出てくる英単語、全てのEditTextが入ったリスト
    private ArrayList<EditText> list_all_editText;
    /**
     * Score label found in onCreateView. This class never sets its text. It is handed to
     * Checkanswer_afterLoad and to all 39 Check_Answer watchers, and onPause reads it back,
     * expecting either the exact text CLEARED or text that contains a percent sign.
     */
    private TextView percentage_textView;

    /**
     * Saved grid read in onCreate. It holds one character per cell in list_all_editText order,
     * with "0" standing for an empty cell, or it is the empty string when no save was found.
     * onCreateView reads it once, after all watchers are attached, to refill the cells.
     */
    private String all_enteredText_before;
    /**
     * Grid string built in onPause right before it is written. It has the same layout as
     * all_enteredText_before, so the next onCreate can read it straight back.
     */
    private String all_enteredText_now;
    /**
     * Sound handle returned by Music_Assets.loadSound in each onResume and played when the back
     * button is tapped. It holds the int default 0 until the first onResume.
     */
    private int soundId_back;
    /**
     * Root of the inflated layout. It is kept as a field because every Check_Answer watcher is
     * given it, and all view lookups in onCreateView go through it.
     */
    private View view;

    /**
     * Lesson number, used only as the preference key in onPause. It is converted with
     * String.valueOf, so the score is stored under the key "26".
     */
    private int lesson_num = 26;
    //以下タッチスクリーン用の変数
    private float firstTouchX,firstTouchY,currentX,currentY,currentX_moving,currentY_moving;

    /**
     * Factory used in place of a constructor with parameters. It attaches an empty Bundle, and no
     * argument values are read anywhere in this class, so the lesson content is fixed by the
     * hard-coded answers, hint ids and file name.
     */
    public static Fragment_Lesson_26 newInstance() {
        Fragment_Lesson_26 fragment = new Fragment_Lesson_26();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework re-creates fragments through a public constructor with no parameters, so any
     * state the fragment needs comes from onCreate and the save file instead of from constructor
     * arguments.
     */
    public Fragment_Lesson_26() {
        // Required empty public constructor
    }

    /**
     * Loads the saved grid before any view exists. onCreate runs ahead of onCreateView, so
     * all_enteredText_before is set by the time the restore loop reads it. When the file does not
     * exist yet, as on the first visit, or when a read fails, the exception is only printed. The
     * buffer then stays empty and the first-visit branch below sets an empty string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        //前回EditTextに入力した内容を読み込む

        StringBuffer str=new StringBuffer();
        // The file is opened from the activity's private storage, the same place onPause writes to
        // with openFileOutput. The name here must match the one used there exactly, or the saved
        // grid is never found.
        try{
            BufferedReader reader=
                    new BufferedReader(new InputStreamReader(
                            getActivity().openFileInput("lesson_26_entered_answer.dat")));
            // Lines are joined without any separator. onPause writes the grid as a single line
            // with no newline, so the joined result is that line unchanged. ready() is the loop
            // test, so reading stops once the reader reports that nothing more is immediately
            // available.
            while(reader.ready()){
                str.append(reader.readLine());
            }
            reader.close();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any non-empty content counts as a save from an earlier visit. The strings logged under
        // the tag test only record which branch ran. The else branch ensures the field is never
        // null, which the length check in onCreateView relies on.
        if(str.toString().length()!=0){
            Log.d("test","2nd");
            all_enteredText_before=str.toString();
        }else{
            Log.d("test","1st");
            all_enteredText_before="";
        }
    }

    /**
     * Builds the screen in an order that matters. The cells are looked up and kept from raising
     * the system keyboard, and the back button is wired. The activity and cell list are captured
     * and one score check runs. Focus and click hint listeners, scoring watchers and auto-advance
     * watchers are attached, the saved letters are put back, and finally the keypad listeners are
     * set. Because every watcher is attached before the restore, restored text passes through them
     * just as typed text does.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_lesson_26, container, false);
        // Layout ids editText1 to editText39 map to locals with the same number. Position i in
        // list_all_editText, in all_answer and in the saved string all refer to editText(i+1), so
        // editText1 is index 0 and editText39 is index 38.
        EditText editText1=(EditText)view.findViewById(R.id.editText1);
        EditText editText2=(EditText)view.findViewById(R.id.editText2);
        EditText editText3=(EditText)view.findViewById(R.id.editText3);
        EditText editText4=(EditText)view.findViewById(R.id.editText4);
        EditText editText5=(EditText)view.findViewById(R.id.editText5);
        EditText editText6=(EditText)view.findViewById(R.id.editText6);
        EditText editText7=(EditText)view.findViewById(R.id.editText7);
        EditText editText8=(EditText)view.findViewById(R.id.editText8);
        EditText editText9=(EditText)view.findViewById(R.id.editText9);
        EditText editText10=(EditText)view.findViewById(R.id.editText10);
        EditText editText11=(EditText)view.findViewById(R.id.editText11);
        EditText editText12=(EditText)view.findViewById(R.id.editText12);
        EditText editText13=(EditText)view.findViewById(R.id.editText13);
        EditText editText14=(EditText)view.findViewById(R.id.editText14);
        EditText editText15=(EditText)view.findViewById(R.id.editText15);
        EditText editText16=(EditText)view.findViewById(R.id.editText16);
        EditText editText17=(EditText)view.findViewById(R.id.editText17);
        EditText editText18=(EditText)view.findViewById(R.id.editText18);
        EditText editText19=(EditText)view.findViewById(R.id.editText19);
        EditText editText20=(EditText)view.findViewById(R.id.editText20);
        EditText editText21=(EditText)view.findViewById(R.id.editText21);
        EditText editText22=(EditText)view.findViewById(R.id.editText22);
        EditText editText23=(EditText)view.findViewById(R.id.editText23);
        EditText editText24=(EditText)view.findViewById(R.id.editText24);
        EditText editText25=(EditText)view.findViewById(R.id.editText25);
        EditText editText26=(EditText)view.findViewById(R.id.editText26);
        EditText editText27=(EditText)view.findViewById(R.id.editText27);
        EditText editText28=(EditText)view.findViewById(R.id.editText28);
        EditText editText29=(EditText)view.findViewById(R.id.editText29);
        EditText editText30=(EditText)view.findViewById(R.id.editText30);
        EditText editText31=(EditText)view.findViewById(R.id.editText31);
        EditText editText32=(EditText)view.findViewById(R.id.editText32);
        EditText editText33=(EditText)view.findViewById(R.id.editText33);
        EditText editText34=(EditText)view.findViewById(R.id.editText34);
        EditText editText35=(EditText)view.findViewById(R.id.editText35);
        EditText editText36=(EditText)view.findViewById(R.id.editText36);
        EditText editText37=(EditText)view.findViewById(R.id.editText37);
        EditText editText38=(EditText)view.findViewById(R.id.editText38);
        EditText editText39=(EditText)view.findViewById(R.id.editText39);

        //キーボードを表示しない
        editText1.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL on every cell the system keyboard is not brought up. Letters reach the
        // cells from the key events the flick keypad dispatches and from the restore loop's
        // setText calls.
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

        //ヒントの内容を格納するTextView
        final TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);

        //正解率を表示するTextView
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);

        //前の画面へ戻るボタン
        Button back_button=(Button)view.findViewById(R.id.back_button);
        // Plays the back sound, then swaps the screen for the lesson selection list. soundId_back
        // is loaded in onResume, which has already run by the time the button can be tapped.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前の画面へ戻る音
                Music_Assets.playSound(soundId_back);

                // A new selection list fragment is created on each tap, instead of an earlier one
                // being reused.
                Fragment_lesson_selection_list new_fragment= Fragment_lesson_selection_list.newInstance();
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // replace removes this fragment from the fragment_content container, which takes
                // it through onPause, so the grid and the score are saved on the way out. No
                // addToBackStack call is made, so the system back button does not bring this
                // lesson back from the list.
                transaction.replace(R.id.fragment_content,new_fragment);

                transaction.commit();
            }
        });

        // Captured here, before the cell list and every helper below are built, because each of
        // those constructors and the file write in onPause receive this reference.
        activity=getActivity();

        //正誤判定の時のループで各EditTextを共通化して扱うためList
        list_all_editText = new ArrayList<EditText>();
        // Insertion order defines the cell index used everywhere else. all_answer, the restore
        // loop and the string written in onPause all assume that position i holds editText(i+1).
        // Reordering these lines without reordering the answers would score and restore the wrong
        // cells.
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

        //解答を全てArrayに記憶する
        String[] all_answer=new String[39];
        // all_answer[i] is the expected capital letter for list_all_editText.get(i). Reading the
        // cells of each hint group below gives a word. For example, cells 1 to 4 give C,A,L,M, and
        // cells 4, 8, 13, 18 and 25 give M,A,Y,O,R, both using the M at index 3. The array length
        // of 39 has to equal the number of cells in the list.
        all_answer[0]="C";
        all_answer[1]="A";
        all_answer[2]="L";
        all_answer[3]="M";
        all_answer[4]="B";
        all_answer[5]="E";
        all_answer[6]="D";
        all_answer[7]="A";
        all_answer[8]="U";
        all_answer[9]="C";
        all_answer[10]="O";
        all_answer[11]="P";
        all_answer[12]="Y";
        all_answer[13]="R";
        all_answer[14]="U";
        all_answer[15]="B";
        all_answer[16]="B";
        all_answer[17]="O";
        all_answer[18]="W";
        all_answer[19]="N";
        all_answer[20]="A";
        all_answer[21]="H";
        all_answer[22]="E";
        all_answer[23]="A";
        all_answer[24]="R";
        all_answer[25]="L";
        all_answer[26]="Y";
        all_answer[27]="F";
        all_answer[28]="O";
        all_answer[29]="O";
        all_answer[30]="L";
        all_answer[31]="O";
        all_answer[32]="D";
        all_answer[33]="F";
        all_answer[34]="R";
        all_answer[35]="I";
        all_answer[36]="E";
        all_answer[37]="N";
        all_answer[38]="D";

        //表示時に一度正解率を算出
        new Checkanswer_afterLoad(list_all_editText, all_answer,percentage_textView,activity).check();

        //各ヒントの文字列をgetする
        final String hintmessage1 = getResources().getString(R.string.hint_26_1);
        // Hint texts 1 to 14 are looked up once, one per word in the grid. The
        // Checkanswer_afterLoad check just above runs before any saved letter is put back, and the
        // restore loop later fires the Check_Answer watchers again as it sets each cell.
        final String hintmessage2 = getResources().getString(R.string.hint_26_2);
        final String hintmessage3 = getResources().getString(R.string.hint_26_3);
        final String hintmessage4 = getResources().getString(R.string.hint_26_4);
        final String hintmessage5 = getResources().getString(R.string.hint_26_5);
        final String hintmessage6 = getResources().getString(R.string.hint_26_6);
        final String hintmessage7 = getResources().getString(R.string.hint_26_7);
        final String hintmessage8 = getResources().getString(R.string.hint_26_8);
        final String hintmessage9 = getResources().getString(R.string.hint_26_9);
        final String hintmessage10 = getResources().getString(R.string.hint_26_10);
        final String hintmessage11 = getResources().getString(R.string.hint_26_11);
        final String hintmessage12 = getResources().getString(R.string.hint_26_12);
        final String hintmessage13 = getResources().getString(R.string.hint_26_13);
        final String hintmessage14 = getResources().getString(R.string.hint_26_14);

        //1~39までの各カスタムフォーカスリスナー
        List<EditText> list_first1 = new ArrayList<EditText>();
        // Each cell gets the cells of its word, starting with itself and wrapping round the word
        // in reading order; editText2's list, for example, is 2, 3, 4, 1. That list, the full cell
        // list, the hint view and the word's hint text go to customFocusChangeListener. Cells 1 to
        // 3 sit only in hint 1's word, so they use the one-list constructor.
        list_first1.add(editText1);
        list_first1.add(editText2);
        list_first1.add(editText3);
        list_first1.add(editText4);
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_all_editText,hint_textView,hintmessage1,activity) {
        });

        List<EditText> list_first2 = new ArrayList<EditText>();
        list_first2.add(editText2);
        list_first2.add(editText3);
        list_first2.add(editText4);
        list_first2.add(editText1);
        // The trailing braces create an empty anonymous subclass, so each listener acts exactly
        // like customFocusChangeListener itself. The same holds for every helper built this way
        // below, including the click listeners and text watchers.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage1,activity) {
        });

        List<EditText> list_first3 = new ArrayList<EditText>();
        list_first3.add(editText3);
        list_first3.add(editText4);
        list_first3.add(editText1);
        list_first3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_all_editText,hint_textView,hintmessage1,activity) {
        });

        List<EditText> list_first4 = new ArrayList<EditText>();
        List<EditText> list_second4 = new ArrayList<EditText>();
        // Cell 4 is where two words cross, so it gets two lists and two hints. list_first4 (cells
        // 4, 8, 13, 18, 25) pairs with hint 2, and list_second4 (4, 1, 2, 3) pairs with hint 1.
        // The first list and the first hint always go together, in both the focus listener and the
        // click listener constructors.
        list_first4.add(editText4);
        list_first4.add(editText8);
        list_first4.add(editText13);
        list_first4.add(editText18);
        list_first4.add(editText25);
        list_second4.add(editText4);
        list_second4.add(editText1);
        list_second4.add(editText2);
        list_second4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_second4,list_all_editText,hint_textView,hintmessage2,hintmessage1,activity){
        });
        // Every cell given two word lists also gets a customClickListener with the same lists and
        // hints in the same order. Cells that belong to a single word get only the focus listener.
        // The 14 crossing cells are 4, 5, 11, 13, 14, 16, 18, 20, 23, 25, 29, 31, 34 and 39.
        editText4.setOnClickListener(new customClickListener(list_first4,list_second4,hint_textView,hintmessage2,hintmessage1,activity){});

        List<EditText> list_first7 = new ArrayList<EditText>();
        List<EditText> list_second7 = new ArrayList<EditText>();
        // Cell 7 is the last cell of hint 4's word, which is cells 5, 6 and 7, so its list starts
        // at 7 and wraps round to 5 and 6.
        list_first7.add(editText7);
        list_first7.add(editText5);
        list_first7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage4,activity){});

        List<EditText> list_first14 = new ArrayList<EditText>();
        List<EditText> list_second14 = new ArrayList<EditText>();
        // Cell 14 lies in hint 3's word (5, 9, 14, 20) and in hint 7's word (14, 15, 16). Its
        // first list starts at 14, reaches 20 and wraps round to 5 and 9.
        list_first14.add(editText14);
        list_first14.add(editText20);
        list_first14.add(editText5);
        list_first14.add(editText9);
        list_second14.add(editText14);
        list_second14.add(editText15);
        list_second14.add(editText16);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14,list_all_editText,hint_textView,hintmessage3,hintmessage7,activity){});
        editText14.setOnClickListener(new customClickListener(list_first14,list_second14,hint_textView,hintmessage3,hintmessage7,activity){});

        List<EditText> list_first18 = new ArrayList<EditText>();
        List<EditText> list_second18 = new ArrayList<EditText>();
        // Cell 18 crosses hint 2's word, the five cells from 4 down to 25, and hint 9's word,
        // which is cells 18, 19 and 20. It is the fourth cell of the first word and the first of
        // the second.
        list_first18.add(editText18);
        list_first18.add(editText25);
        list_first18.add(editText4);
        list_first18.add(editText8);
        list_first18.add(editText13);
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText20);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,list_all_editText,hint_textView,hintmessage2,hintmessage9,activity){});
        editText18.setOnClickListener(new customClickListener(list_first18,list_second18,hint_textView,hintmessage2,hintmessage9,activity){});

        List<EditText> list_first19 = new ArrayList<EditText>();
        list_first19.add(editText19);
        list_first19.add(editText20);
        list_first19.add(editText18);
        // Cell 19 is the middle cell of hint 9's word, so its list runs on to 20 and wraps back to
        // 18.
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_all_editText,hint_textView,hintmessage9,activity){});

        List<EditText> list_first20 = new ArrayList<EditText>();
        List<EditText> list_second20 = new ArrayList<EditText>();
        // Cell 20 ends both hint 3's word and hint 9's word. Each list starts at 20 and wraps back
        // to the first cell of its word.
        list_first20.add(editText20);
        list_first20.add(editText5);
        list_first20.add(editText9);
        list_first20.add(editText14);
        list_second20.add(editText20);
        list_second20.add(editText18);
        list_second20.add(editText19);
        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText,hint_textView,hintmessage3,hintmessage9,activity){});
        editText20.setOnClickListener(new customClickListener(list_first20,list_second20,hint_textView,hintmessage3,hintmessage9,activity){});

        List<EditText> list_first21 = new ArrayList<EditText>();
        // Cell 21 belongs only to hint 8's word, cells 16, 21, 26 and 31, listed from 21 and
        // wrapping round to 16.
        list_first21.add(editText21);
        list_first21.add(editText26);
        list_first21.add(editText31);
        list_first21.add(editText16);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_all_editText,hint_textView,hintmessage8,activity){});

        List<EditText> list_first22 = new ArrayList<EditText>();
        // Cell 22 starts hint 10's word, cells 22 to 25, so its list is simply in reading order.
        list_first22.add(editText22);
        list_first22.add(editText23);
        list_first22.add(editText24);
        list_first22.add(editText25);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_all_editText,hint_textView,hintmessage10,activity){});

        List<EditText> list_first5 = new ArrayList<EditText>();
        List<EditText> list_second5 = new ArrayList<EditText>();
        // Cell 5 starts hint 3's word (5, 9, 14, 20) and hint 4's word (5, 6, 7). The first list
        // and hint 3 cover the longer word, and the second list and hint 4 cover the shorter one.
        list_first5.add(editText5);
        list_first5.add(editText9);
        list_first5.add(editText14);
        list_first5.add(editText20);
        list_second5.add(editText5);
        list_second5.add(editText6);
        list_second5.add(editText7);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText,hint_textView,hintmessage3,hintmessage4,activity){});
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5,hint_textView,hintmessage3,hintmessage4,activity){});

        List<EditText> list_first11 = new ArrayList<EditText>();
        List<EditText> list_second11 = new ArrayList<EditText>();
        // Cell 11 crosses hint 6's word (11, 17, 23, 27) and hint 5's word (10, 11, 12, 13). The
        // second list starts at 11, runs to 13 and wraps round to 10.
        list_first11.add(editText11);
        list_first11.add(editText17);
        list_first11.add(editText23);
        list_first11.add(editText27);
        list_second11.add(editText11);
        list_second11.add(editText12);
        list_second11.add(editText13);
        list_second11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_second11,list_all_editText,hint_textView,hintmessage6,hintmessage5,activity){});
        editText11.setOnClickListener(new customClickListener(list_first11,list_second11,hint_textView,hintmessage6,hintmessage5,activity){});

        List<EditText> list_first6 = new ArrayList<EditText>();
        list_first6.add(editText6);
        list_first6.add(editText7);
        list_first6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage4,activity){});

        // Cell 12 belongs only to hint 5's word. Its list runs from 12 through 13 and wraps round
        // to 10 and 11.
        List<EditText> list_first12 = new ArrayList<EditText>();
        list_first12.add(editText12);
        list_first12.add(editText13);
        list_first12.add(editText10);
        list_first12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText,hint_textView,hintmessage5,activity){});

        List<EditText> list_first13 = new ArrayList<EditText>();
        List<EditText> list_second13 = new ArrayList<EditText>();
        // Cell 13 crosses hint 2's word and hint 5's word. The first list starts at 13, runs to 25
        // and wraps round to 4 and 8, so the five cells of hint 2's word keep the same cyclic
        // order as in cell 4's list.
        list_first13.add(editText13);
        list_first13.add(editText18);
        list_first13.add(editText25);
        list_first13.add(editText4);
        list_first13.add(editText8);
        list_second13.add(editText13);
        list_second13.add(editText10);
        list_second13.add(editText11);
        list_second13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_second13,list_all_editText,hint_textView,hintmessage2,hintmessage5,activity){});
        editText13.setOnClickListener(new customClickListener(list_first13,list_second13,hint_textView,hintmessage2,hintmessage5,activity){});

        List<EditText> list_first8 = new ArrayList<EditText>();
        // Cell 8 is the second cell of hint 2's word. Its list holds the same five cells as
        // list_first4, rotated to start at 8.
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText18);
        list_first8.add(editText25);
        list_first8.add(editText4);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage2,activity){});

        List<EditText> list_first9 = new ArrayList<EditText>();
        // Cell 9 belongs only to hint 3's word, and cell 10 below belongs only to hint 5's word.
        // Both follow the same rotate-from-self rule.
        list_first9.add(editText9);
        list_first9.add(editText14);
        list_first9.add(editText20);
        list_first9.add(editText5);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage3,activity){});

        List<EditText> list_first10 = new ArrayList<EditText>();
        list_first10.add(editText10);
        list_first10.add(editText11);
        list_first10.add(editText12);
        list_first10.add(editText13);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,hint_textView,hintmessage5,activity){});

        List<EditText> list_first15 = new ArrayList<EditText>();
        // Cell 15 is the middle cell of hint 7's word, which is cells 14, 15 and 16.
        list_first15.add(editText15);
        list_first15.add(editText16);
        list_first15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_all_editText,hint_textView,hintmessage7,activity){});

        List<EditText> list_first25 = new ArrayList<EditText>();
        List<EditText> list_second25 = new ArrayList<EditText>();
        // Cell 25 ends both hint 2's word and hint 10's word. Both lists start at 25 and wrap
        // round to the first cell of their words, 4 and 22.
        list_first25.add(editText25);
        list_first25.add(editText4);
        list_first25.add(editText8);
        list_first25.add(editText13);
        list_first25.add(editText18);
        list_second25.add(editText25);
        list_second25.add(editText22);
        list_second25.add(editText23);
        list_second25.add(editText24);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_second25,list_all_editText,hint_textView,hintmessage2,hintmessage10,activity){});
        editText25.setOnClickListener(new customClickListener(list_first25,list_second25,hint_textView,hintmessage2,hintmessage10,activity){});

        List<EditText> list_first26 = new ArrayList<EditText>();
        list_first26.add(editText26);
        list_first26.add(editText31);
        list_first26.add(editText16);
        list_first26.add(editText21);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_all_editText,hint_textView,hintmessage8,activity){});

        List<EditText> list_first16 = new ArrayList<EditText>();
        List<EditText> list_second16 = new ArrayList<EditText>();
        // Cell 16 starts hint 8's word (16, 21, 26, 31) and ends hint 7's word (14, 15, 16).
        list_first16.add(editText16);
        list_first16.add(editText21);
        list_first16.add(editText26);
        list_first16.add(editText31);
        list_second16.add(editText16);
        list_second16.add(editText14);
        list_second16.add(editText15);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_second16,list_all_editText,hint_textView,hintmessage8,hintmessage7,activity){});
        editText16.setOnClickListener(new customClickListener(list_first16,list_second16,hint_textView,hintmessage8,hintmessage7,activity){});

        List<EditText> list_first17 = new ArrayList<EditText>();
        // Cell 17 belongs only to hint 6's word. Its list wraps from 27 back round to 11.
        list_first17.add(editText17);
        list_first17.add(editText23);
        list_first17.add(editText27);
        list_first17.add(editText11);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_all_editText,hint_textView,hintmessage6,activity){});

        List<EditText> list_first23 = new ArrayList<EditText>();
        List<EditText> list_second23 = new ArrayList<EditText>();
        // Cell 23 is the third cell of hint 6's word and the second cell of hint 10's word.
        list_first23.add(editText23);
        list_first23.add(editText27);
        list_first23.add(editText11);
        list_first23.add(editText17);
        list_second23.add(editText23);
        list_second23.add(editText24);
        list_second23.add(editText25);
        list_second23.add(editText22);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_second23,list_all_editText,hint_textView,hintmessage6,hintmessage10,activity){});
        editText23.setOnClickListener(new customClickListener(list_first23,list_second23,hint_textView,hintmessage6,hintmessage10,activity){});

        List<EditText> list_first24 = new ArrayList<EditText>();
        // Cell 24 is the third cell of hint 10's word.
        list_first24.add(editText24);
        list_first24.add(editText25);
        list_first24.add(editText22);
        list_first24.add(editText23);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_all_editText,hint_textView,hintmessage10,activity){});

        List<EditText> list_first28 = new ArrayList<EditText>();
        // Cell 28 starts hint 11's word, cells 28 to 31.
        list_first28.add(editText28);
        list_first28.add(editText29);
        list_first28.add(editText30);
        list_first28.add(editText31);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_all_editText,hint_textView,hintmessage11,activity){});

        List<EditText> list_first33 = new ArrayList<EditText>();
        // Cell 33 sits in hint 12's three-cell word, 29, 33 and 39.
        list_first33.add(editText33);
        list_first33.add(editText39);
        list_first33.add(editText29);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_all_editText,hint_textView,hintmessage12,activity){});

        List<EditText> list_first38 = new ArrayList<EditText>();
        // Cell 38 is the fifth of six cells in hint 14's word, cells 34 to 39, so its list wraps
        // after 39 back round to 34.
        list_first38.add(editText38);
        list_first38.add(editText39);
        list_first38.add(editText34);
        list_first38.add(editText35);
        list_first38.add(editText36);
        list_first38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText,hint_textView,hintmessage14,activity){});

        List<EditText> list_first39 = new ArrayList<EditText>();
        List<EditText> list_second39 = new ArrayList<EditText>();
        // Cell 39 ends both hint 12's word and hint 14's six-cell word. The second list starts at
        // 39 and continues from 34 to 38.
        list_first39.add(editText39);
        list_first39.add(editText29);
        list_first39.add(editText33);
        list_second39.add(editText39);
        list_second39.add(editText34);
        list_second39.add(editText35);
        list_second39.add(editText36);
        list_second39.add(editText37);
        list_second39.add(editText38);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_second39,list_all_editText,hint_textView,hintmessage12,hintmessage14,activity){});
        editText39.setOnClickListener(new customClickListener(list_first39,list_second39,hint_textView,hintmessage12,hintmessage14,activity){});

        List<EditText> list_first29 = new ArrayList<EditText>();
        List<EditText> list_second29 = new ArrayList<EditText>();
        // Cell 29 starts hint 12's word and is the second cell of hint 11's word, cells 28 to 31.
        list_first29.add(editText29);
        list_first29.add(editText33);
        list_first29.add(editText39);
        list_second29.add(editText29);
        list_second29.add(editText30);
        list_second29.add(editText31);
        list_second29.add(editText28);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_second29,list_all_editText,hint_textView,hintmessage12,hintmessage11,activity){});
        editText29.setOnClickListener(new customClickListener(list_first29,list_second29,hint_textView,hintmessage12,hintmessage11,activity){});

        List<EditText> list_first30 = new ArrayList<EditText>();
        list_first30.add(editText30);
        list_first30.add(editText31);
        list_first30.add(editText28);
        list_first30.add(editText29);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_all_editText,hint_textView,hintmessage11,activity){});

        List<EditText> list_first31 = new ArrayList<EditText>();
        List<EditText> list_second31 = new ArrayList<EditText>();
        // Cell 31 ends hint 8's word and hint 11's word. Both lists wrap back round to the start
        // of their words, 16 and 28.
        list_first31.add(editText31);
        list_first31.add(editText16);
        list_first31.add(editText21);
        list_first31.add(editText26);
        list_second31.add(editText31);
        list_second31.add(editText28);
        list_second31.add(editText29);
        list_second31.add(editText30);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_second31,list_all_editText,hint_textView,hintmessage8,hintmessage11,activity){});
        editText31.setOnClickListener(new customClickListener(list_first31,list_second31,hint_textView,hintmessage8,hintmessage11,activity){});

        List<EditText> list_first34 = new ArrayList<EditText>();
        List<EditText> list_second34 = new ArrayList<EditText>();
        // Cell 34 starts hint 14's word and ends hint 13's two-cell word, which is cells 32 and
        // 34.
        list_first34.add(editText34);
        list_first34.add(editText32);
        list_second34.add(editText34);
        list_second34.add(editText35);
        list_second34.add(editText36);
        list_second34.add(editText37);
        list_second34.add(editText38);
        list_second34.add(editText39);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_second34,list_all_editText,hint_textView,hintmessage13,hintmessage14,activity){});
        editText34.setOnClickListener(new customClickListener(list_first34,list_second34,hint_textView,hintmessage13,hintmessage14,activity){});

        List<EditText> list_first35 = new ArrayList<EditText>();
        // Cells 35, 36 and 37 each get the whole six-cell list of hint 14's word, rotated to start
        // at themselves.
        list_first35.add(editText35);
        list_first35.add(editText36);
        list_first35.add(editText37);
        list_first35.add(editText38);
        list_first35.add(editText39);
        list_first35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_all_editText,hint_textView,hintmessage14,activity){});

        List<EditText> list_first36 = new ArrayList<EditText>();
        list_first36.add(editText36);
        list_first36.add(editText37);
        list_first36.add(editText38);
        list_first36.add(editText39);
        list_first36.add(editText34);
        list_first36.add(editText35);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_all_editText,hint_textView,hintmessage14,activity){});

        List<EditText> list_first37 = new ArrayList<EditText>();
        list_first37.add(editText37);
        list_first37.add(editText38);
        list_first37.add(editText39);
        list_first37.add(editText34);
        list_first37.add(editText35);
        list_first37.add(editText36);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText,hint_textView,hintmessage14,activity){});

        List<EditText> list_first32 = new ArrayList<EditText>();
        // Cell 32 starts hint 13's word, the shortest in the grid at two cells.
        list_first32.add(editText32);
        list_first32.add(editText34);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText,hint_textView,hintmessage13,activity){});

        List<EditText> list_first27 = new ArrayList<EditText>();
        // Cell 27 ends hint 6's word. Its list wraps from 27 round to 11, 17 and 23.
        list_first27.add(editText27);
        list_first27.add(editText11);
        list_first27.add(editText17);
        list_first27.add(editText23);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText,hint_textView,hintmessage6,activity){});

        // Every cell gets its own Check_Answer text watcher. Each watcher receives the full cell
        // list, the full answer array, the score label, the activity and the root view, rather
        // than just its own cell and letter. Because they are added before the restore loop,
        // restoring the saved text fires them.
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

        //次のEditTextに自動的にフォーカスを移す処理
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,activity){});
        // Each Next_focus_item gets the cell it watches and the cell after it along the word. The
        // chain 1, 2, 3, 4, 8, 13, 18, 25 runs through hint 1's word and then down hint 2's word
        // from their shared cell 4. What the watcher does with the target is decided inside
        // Next_focus_item.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText8,activity){});
        // Crossing cells pass two targets. Cell 5 hands over 9, the next cell down hint 3's word,
        // and 6, the next cell along hint 4's word. Cells 11, 14, 18, 23 and 29 are built the same
        // way.
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText9,editText6,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText7,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText13,activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText17,editText12,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText13,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText18,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText20,editText15,activity){});
        // Registration order here does not follow cell order. Each watcher is tied only to the
        // cell it is added to, so the order of these lines has no effect.
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText16,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText21,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText23,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText25,editText19,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText20,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText26,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText23,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText27,editText24,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText25,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText31,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText33,editText30,activity){});
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31,activity){});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText34,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText39,activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText35,activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText36,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText37,activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText38,activity){});
        // No auto-advance watcher is added for cells 7, 20, 25, 27, 31 and 39, and each of these
        // is the last cell of every word it belongs to. Cell 38 therefore hands over to 39, the
        // end of hint 14's word.
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText39,activity){});

        //保存済みの入力内容を復元する（「0」は空欄）
        if(all_enteredText_before.length()!=0){
            // Restores cell i from character i of the saved string. The string needs at least 39
            // characters, or charAt throws StringIndexOutOfBoundsException. onPause produces
            // exactly 39 when every cell held at most one character; a longer cell text would
            // shift every later position.
            for(int i=0;i<list_all_editText.size();i++){
                // "0" marks an empty cell, so a cell whose saved text was the digit 0 comes back
                // empty. Every setText here, including setText(""), fires that cell's Check_Answer
                // and Next_focus_item watchers. Both branches then set a white background and
                // clear focus.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }else{
                    // For example, a saved string starting "CA0M" puts C in cell 1 and A in cell
                    // 2, leaves cell 3 empty and puts M in cell 4.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        /////////////////////////
        //フリック入力用の各キーボタンの設定

        final Button button_1=(Button)view.findViewById(R.id.button1);
        // button_2 to button_9 are the letter keys, each with its own touch listener. button_1 has
        // no listener here. It serves only as a flick target whose label shows a letter during a
        // gesture and is set blank again on release.
        final Button button_2=(Button)view.findViewById(R.id.button2);
        final Button button_3=(Button)view.findViewById(R.id.button3);
        final Button button_4=(Button)view.findViewById(R.id.button4);
        final Button button_5=(Button)view.findViewById(R.id.button5);
        final Button button_6=(Button)view.findViewById(R.id.button6);
        final Button button_7=(Button)view.findViewById(R.id.button7);
        final Button button_8=(Button)view.findViewById(R.id.button8);
        final Button button_9=(Button)view.findViewById(R.id.button9);

        // The _1 buttons are extra flick targets. button_2_1, button_3_1, button_4_1 and
        // button_7_1 are made visible on their key's touch-down and hidden again on release or
        // cancel. button_9_1 also has its own listener and acts as a delete key.
        final Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        final Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        final Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        final Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);

        // ABC key. A release near the start types A, a flick left types B (shown on button_1) and
        // a flick up types C (shown on button_2_1). Its ACTION_CANCEL branch restores the keypad
        // without typing anything.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    // Records the start point in the shared firstTouchX and firstTouchY fields,
                    // which this gesture's MOVE and UP branches measure against. getX and getY are
                    // relative to the touched button, so every threshold below is in that view's
                    // pixel coordinates. A touch-down on any other key overwrites the same fields.
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        // Highlights this key and relabels it and its flick targets with the
                        // single letters each direction will produce. It also shows button_2_1 so
                        // that the up target can be seen.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        //他のボタンを１度全て消す
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // The remaining letter keys get the concealed colour as a plain background
                        // colour, which replaces their border drawable. Release and cancel put
                        // keyboard_border_normal back on every key. button_1 is left out because
                        // it is a flick target of this key.
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // Only moves the highlight to the target under the finger; nothing is typed
                    // until release. Left is tested before up, so a drag that is more than 100 to
                    // the left and also more than 100 up highlights the left target.
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // For example, a touch-down at x=150 makes the bound 150-100=50. A move to
                        // x=40 passes, since 50 > 40, and counts as left. A move to x=60 fails and
                        // falls through to the up test.
                        if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            // Anything else, including drags to the right or downward and small
                            // moves, keeps the key itself highlighted.
                            Log.d("test","中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    // Puts the keypad back to rest, then picks the letter from the release point
                    // alone, using the same tests in the same order as MOVE. The last highlight
                    // shown is not consulted. currentX and currentY are shared fields, like the
                    // start point.
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The key shows its group label ABC again, and the borrowed button_1 is
                        // blanked.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        // setBackground with the border drawable replaces the concealed colour
                        // that touch-down gave each of the other letter keys.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // For example, a touch-down at x=150, y=130 and a release at x=140, y=125:
                        // neither 50 > 140 nor 30 > 125 holds, so the centre branch types A. A
                        // release to the right of the start or below it also lands in the centre
                        // branch.
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // The delete is sent first so that the letter replaces what the
                            // focused cell held instead of being added to it.
                            // This is a delete key-down. No key-up follows either event.
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Letter key-down with down time and event time both set to now, a
                            // repeat count of 1 and META_SHIFT_ON. Only the key code differs
                            // between directions and between keys.
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_B,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            // The up flick follows the same two-event pattern as the left flick: a
                            // delete first, then a shifted key-down, here with KEYCODE_C.
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_C,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            // A centre release types A. The key events go through the activity to
                            // whichever view holds focus, so a cell must be focused for the letter
                            // to land in the grid. The shift state gives the capital letter, the
                            // same case as every entry of all_answer.
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_A,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // On this key a cancelled gesture only restores the labels and backgrounds and
                    // logs the direction. It types nothing.
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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


                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));

                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));

                        } else{

                            Log.d("test","中央");

                        }
                        break;
                }
                // Returning true for ACTION_DOWN is what makes the button keep sending this
                // gesture's MOVE, UP and CANCEL events here. It also skips the Button's own touch
                // handling, so no click is performed.
                return true;
            }
        });
        // DEF key. A centre release types D, a flick left types E (shown on button_2) and a flick
        // up types F (shown on button_3_1). Unlike on the ABC key, its ACTION_CANCEL branch
        // dispatches the delete and a letter chosen from the cancel point, the same as a release
        // does.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_2, the ABC key, is borrowed as the left target and relabelled E.
                        // It is left out of the concealed keys so that it stays visible.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");

                        //他のボタンを１度全て消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Same left-then-up tests as on the ABC key, with button_2 as the left
                        // target and button_3_1 as the up target.
                        if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Both this key and the borrowed ABC key get their group labels back, and
                        // button_3_1 is cleared and hidden.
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
                        // Release mapping: left types E, up types F, and anything else types D,
                        // each after one delete.
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // A cancelled gesture resets the keypad exactly as a release does and then
                    // still types. The direction is read from the cancel point, and the same
                    // delete and letter events are sent.
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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

                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);

                        //他のボタンを１度全て消す
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left highlights button_4_1 and up highlights button_1, with left still
                        // tested first.
                        if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The release blanks button_1, clears and hides button_4_1, and gives this
                        // key its GHI label back.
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
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        // JKL key. A centre release types J, a flick left types K on button_4 and a flick up types
        // L on button_2. It uses no extra button, only two neighbouring letter keys. A cancel also
        // types.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Both borrowed keys are left out of the concealed list, so they stay
                        // visible with their new single letters.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        //他のボタンを１度全て消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left highlights button_4 and up highlights button_2, tested in that
                        // order.
                        if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three labels go back to their own groups, since each borrowed button
                        // is itself a letter key.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release mapping: left types K, up types L and anything else types J.
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // A cancel on the JKL key restores the three labels and still types K, L or J,
                    // chosen from the cancel point.
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        // MNO key. A centre release types M, a flick left types N on button_5 and a flick up types
        // O on button_3. A cancel also types.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 are relabelled N and O and kept out of the
                        // concealed list.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");

                        //他のボタンを１度全て消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left highlights button_5 and up highlights button_3.
                        if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The labels go back to MNO, JKL and DEF.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release mapping: left types N, up types O and anything else types M.
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // A cancel restores the same three labels and sends the delete plus N, O or M
                    // for the cancel point.
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        // PQRS key, the first with four outcomes. A centre release types P, left types Q on
        // button_7_1, up types R on button_4 and right types S on button_8. A cancel also types.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Three targets are relabelled and button_7_1 is shown. button_4 and
                        // button_8 are kept out of the concealed list.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);

                        //他のボタンを１度全て消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Right is tested first, then left, then up. For example, with the start
                        // at x=200, a finger at x=310 passes 300 < 310 and counts as right. One at
                        // x=90 passes 100 > 90 and counts as left, and one at x=250 falls through
                        // to the up test.
                        if((firstTouchX + 100)< currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Every label changed on touch-down is restored: PQRS, GHI and TUV, with
                        // button_7_1 cleared and hidden.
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
                        // Release mapping, in the same order as MOVE: right types S, left types Q,
                        // up types R and anything else types P.
                        if((firstTouchX + 100)< currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // As with the other keys from DEF onward, a cancel resets the keypad and still
                    // sends the delete and the letter for the cancel point.
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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
                        if((firstTouchX + 100)< currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        // TUV key. A centre release types T, a flick left types U on button_7 and a flick up types
        // V on button_5. There is no right target. A cancel also types.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The PQRS and JKL keys are borrowed as targets and kept out of the
                        // concealed list.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");


                        //他のボタンを１度全て消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left highlights button_7 and up highlights button_5.
                        if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The labels go back to TUV, PQRS and JKL.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release mapping: left types U, up types V and anything else types T.
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // A cancel restores the three labels and still types U, V or T, chosen from
                    // the cancel point.
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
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
                        if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        // WXYZ key. A centre release types W, left types X on button_8, up types Y on button_6 and
        // right types Z on button_9_1. Right is tested first, as on the PQRS key. A cancel also
        // types.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        //タッチ開始
                        firstTouchX = event.getX();
                        firstTouchY=event.getY();
                        String s = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",s);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 is relabelled Z for the gesture, and button_8 and button_6
                        // get X and Y and stay out of the concealed list.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");

                        //他のボタンを１度全て消す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //タッチ移動
                        //タッチしている位置取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // For example, with the start at x=200, a finger at x=310 counts as right
                        // and highlights button_9_1. One at x=90 counts as left and highlights
                        // button_8. Otherwise y decides between up and centre.
                        if((firstTouchX + 100)< currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else if((firstTouchX - 100)> currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if((firstTouchY - 100)> currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        else{
                            Log.d("test","中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));}
                        break;
                    case MotionEvent.ACTION_UP:
                        //タッチ終了のイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The labels go back to WXYZ, TUV and MNO.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // After a release, button_9_1 is labelled DELETE rather than cleared, and
                        // its visibility is left unchanged. A cancelled gesture also labels it
                        // DELETE and shows it.
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Release mapping: right types Z, left types X, up types Y and anything
                        // else types W, each after one delete.
                        if((firstTouchX + 100)< currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        //タッチキャンセルのイベント
                        //イベント発生時点の座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        //色を元に戻す
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The cancel point decides the letter with the same right, left, up order
                        // as a release, so a cancelled right flick still types Z.
                        if((firstTouchX + 100)< currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchX - 100)> currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if((firstTouchY - 100)> currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else{
                            Log.d("test","中央");
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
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
        // Delete key. Each release sends one KEYCODE_DEL key-down through the activity to the
        // focused view, with no letter after it.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch-down only logs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    //1文字消す
                    Fragment_Lesson_26.this.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }

                // Returning false lets the Button's own touch handling run. A Button is clickable,
                // so that handling takes the ACTION_DOWN and this listener still receives the
                // ACTION_UP. A flick from the WXYZ key that ends over this button is handled by
                // button_9's listener, since a gesture stays with the view that got ACTION_DOWN.
                return false;
            }
        });

        /////////////////////////
        return view;
    }

    /**
     * Loads the back sound on every resume and stores the new handle in soundId_back, so the back
     * button plays the handle from the latest resume. The load is done before super.onResume.
     */
    @Override
    public void onResume() {
        //戻る音を読み込む
        soundId_back =Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);

        super.onResume();
    }

    /**
     * Saves the grid and the score each time the fragment pauses, including when the back button
     * replaces it. It reads list_all_editText, activity and percentage_textView, which
     * onCreateView sets. Both writes happen whether or not anything changed since the last save.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Blank cells become "0" and every other cell contributes its whole text, in list order.
        // With one letter per cell the result is 39 characters: C, A, an empty cell and M give a
        // string starting "CA0M", which onCreate and the restore loop read back cell by cell.
        StringBuffer sb=new StringBuffer();

        for(int i=0;i<list_all_editText.size();i++){
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=sb.toString();

        try {
            // MODE_PRIVATE replaces the file's content on each save, so the file holds only the
            // latest grid and nothing is appended. A failure is only printed, and the method still
            // goes on to store the score.
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(activity.openFileOutput("lesson_26_entered_answer.dat", Context.MODE_PRIVATE)));
            // The grid is written without a newline, so onCreate's readLine loop gets it back as
            // one piece.
            writer.write(all_enteredText_now);
            writer.close();
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }

        //プリファレンスに正解率を格納
        String percentage_text=percentage_textView.getText().toString();
        // A label that reads exactly CLEARED is stored as "100". Any other label is expected to
        // hold a percent sign, and the text before the first one is stored, so "45%" stores "45".
        // A label with no % makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        if(percentage_text.equals("CLEARED")){
            String PREF_NAME = "ALL_LESSON_COMPLETE_PERCENT";

            // The preference file is ALL_LESSON_COMPLETE_PERCENT and the key is lesson_num as a
            // string, so this fragment only ever writes the entry "26". The value is stored as a
            // string, not as a number.
            SharedPreferences sp = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num),"100");
            // commit writes synchronously before it returns, so the score is on disk by the time
            // onPause finishes.
            e.commit();
        }else{
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);

            String PREF_NAME = "ALL_LESSON_COMPLETE_PERCENT";

            SharedPreferences sp = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Only the text before the percent sign is kept. It is not parsed as a number or
            // trimmed, so any spaces or words before the % end up in the stored value.
            e.putString(String.valueOf(lesson_num),percentage_number);
            e.commit();

            Log.d("rate",percentage_number);
        }

    }

}

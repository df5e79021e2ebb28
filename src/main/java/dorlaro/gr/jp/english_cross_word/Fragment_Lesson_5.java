/*
 * Runs the lesson 5 crossword screen: seventeen letter cells, a hint label, a score label and an
 * on-screen keypad whose keys pick a letter by the direction the finger is dragged. onCreate reads
 * the saved answer string from a private file, and onCreateView attaches hint, scoring and
 * focus-advance helpers to every cell before refilling the cells from that string. Each key
 * records its press in the shared touch fields. On release it sends the activity a delete followed
 * by one uppercase letter as key events, so the focused cell keeps a single letter. onPause writes
 * the cells back to the file and stores the score under the lesson number.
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
 * The lifecycle order matters here. onCreate must run before onCreateView, because the refill loop
 * reads all_enteredText_before. onCreateView must run before onPause, because onPause walks
 * list_all_editText, writes through the activity field and reads percentage_textView, and all
 * three are set only in onCreateView.
 */
public class Fragment_Lesson_5 extends Fragment {
    /**
     * Holds the seventeen cells in editText1..editText17 order. Index i in this list is the same
     * position as all_answer[i] and as character i of the saved answer string, so onCreateView's
     * refill loop and onPause's save loop both depend on this order. Reordering the adds would put
     * restored letters into the wrong cells.
     */
    private ArrayList<EditText> list_all_editText;
    private View view;
    private Activity activity;
    /**
     * Either empty, when there is no saved file or the file is empty, or the concatenated save
     * string written by onPause. That string has one character per cell and uses '0' for a blank
     * cell. onCreateView refills the grid only when it is non-empty.
     */
    private String all_enteredText_before;
    /**
     * Filled only in onPause, just before it is written out. It uses the same
     * one-character-per-cell format that onCreate later reads back into all_enteredText_before.
     */
    private String all_enteredText_now;
    /**
     * Used as the SharedPreferences key, as the string "5", when onPause stores this lesson's
     * score.
     */
    private int lesson_num = 5;
    /**
     * onPause reads this label back as the score. It must then read either exactly "CLEARED" or
     * contain a '%' after the number, because the non-cleared branch cuts the text at the first
     * '%'.
     */
    private TextView  percentage_textView;
    private GridLayout mainGridLayout;
    //キーボード
    private float firstTouchX;
    /**
     * The touch fields are shared by every key listener below. Each ACTION_DOWN overwrites
     * firstTouchX and firstTouchY for whichever key was pressed. ACTION_UP and ACTION_CANCEL fill
     * currentX and currentY, and ACTION_MOVE fills the _moving pair. All are MotionEvent
     * coordinates relative to the key that got the press, so they can go negative or past the
     * key's size once the finger leaves it.
     */
    private float currentX;
    private float currentY;
    private float currentX_moving;
    private float currentY_moving;
    private float firstTouchY;

    /**
     * Sound id passed to Music_Assets.playSound when the back button is tapped.
     */
    private int soundId_back;      //back


    /**
     * The Bundle is empty, so getArguments() returns a non-null bundle with no keys. onCreate's
     * argument check therefore has nothing to read.
     */
    public static Fragment_Lesson_5 newInstance() {
        Fragment_Lesson_5 fragment = new Fragment_Lesson_5();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the earlier answers before any view exists, so that onCreateView can refill the cells
     * as soon as its listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // No argument is read from the bundle; newInstance stores none.
        if(getArguments() != null) {

        }

        //読み込み
        StringBuffer str = new StringBuffer();
        // On the first visit the file does not exist yet. openFileInput then throws
        // FileNotFoundException, which is caught and printed, and str stays empty. readLine drops
        // line terminators and the lines are appended with no separator. A save written in one
        // line by onPause, such as "HE0EOAEUIVSINCEER", comes back unchanged.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_5_entered_answer.dat")));
            // ready() reports whether more characters can be read without blocking, so the loop
            // ends once the buffered file is used up.
            while(reader.ready()) {
                str.append(reader.readLine());
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result, whether from a missing file or an empty one, becomes "" rather than
        // null. onCreateView calls length() on this field, and this check keeps it from being
        // null.
        if(str.toString().length() != 0 ){
            Log.d("test", "2nd");
            all_enteredText_before = str.toString();
        }else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lesson_5,container,false);

        // Each trailing letter matches all_answer at the cell's index minus one. editText1 is "H"
        // = all_answer[0], and editText17 is "R" = all_answer[16].
        final EditText editText1 =		(EditText)view.findViewById(R.id.editText1);		//H
        final EditText editText2 =		(EditText)view.findViewById(R.id.editText2);		//E
        final EditText editText3 =		(EditText)view.findViewById(R.id.editText3);		//R
        final EditText editText4 =		(EditText)view.findViewById(R.id.editText4);		//E
        final EditText editText5 =		(EditText)view.findViewById(R.id.editText5);		//O
        final EditText editText6 =		(EditText)view.findViewById(R.id.editText6);		//A
        final EditText editText7 =		(EditText)view.findViewById(R.id.editText7);		//E
        final EditText editText8 =		(EditText)view.findViewById(R.id.editText8);		//U
        final EditText editText9 =		(EditText)view.findViewById(R.id.editText9);		//I
        final EditText editText10 =	    (EditText)view.findViewById(R.id.editText10);		//V
        final EditText editText11 =		(EditText)view.findViewById(R.id.editText11);		//S
        final EditText editText12 =		(EditText)view.findViewById(R.id.editText12);		//I
        final EditText editText13 =		(EditText)view.findViewById(R.id.editText13);		//N
        final EditText editText14 =		(EditText)view.findViewById(R.id.editText14);		//C
        final EditText editText15 =		(EditText)view.findViewById(R.id.editText15);		//E
        final EditText editText16 =		(EditText)view.findViewById(R.id.editText16);		//E
        final EditText editText17 =		(EditText)view.findViewById(R.id.editText17);		//R

        //文字入力させない
        editText1.setInputType(InputType.TYPE_NULL);editText2.setInputType(InputType.TYPE_NULL);editText3.setInputType(InputType.TYPE_NULL);editText4.setInputType(InputType.TYPE_NULL);editText5.setInputType(InputType.TYPE_NULL);editText6.setInputType(InputType.TYPE_NULL);editText7.setInputType(InputType.TYPE_NULL);
        // Every cell gets TYPE_NULL, so no cell takes typed text from a soft keyboard. Letters
        // reach the cells only through the key events that the keypad listeners below send to the
        // activity.
        editText8.setInputType(InputType.TYPE_NULL);editText9.setInputType(InputType.TYPE_NULL);editText10.setInputType(InputType.TYPE_NULL);editText11.setInputType(InputType.TYPE_NULL);editText12.setInputType(InputType.TYPE_NULL);editText13.setInputType(InputType.TYPE_NULL);editText14.setInputType(InputType.TYPE_NULL); editText15.setInputType(InputType.TYPE_NULL);editText16.setInputType(InputType.TYPE_NULL);editText17.setInputType(InputType.TYPE_NULL);

        // A single hint label shared by every focus and click listener below. Each of them is
        // handed this view together with the hint text of the word or words its cell belongs to.
        final TextView hint_textView =      (TextView)view.findViewById(R.id.hint_textView);

        //回答の正解率
        percentage_textView =(TextView)view.findViewById(R.id.success_percentage_textView);

        //補助ボタン
        final Button back_button = (Button)view.findViewById(R.id.back_button);
        // Replacing this fragment in R.id.fragment_content removes it, so the framework pauses it
        // and onPause saves the grid before the lesson list appears. The transaction is not added
        // to the back stack.
        back_button.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                //SE
                Music_Assets.playSound(soundId_back);
                //レッスン選択画面に戻る
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();

                // getFragmentManager() here is the manager that holds this fragment, so the
                // replace swaps out the lesson screen itself.
                FragmentManager manager = Fragment_Lesson_5.this.getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content,fragment_lesson_selection_list);
                ft.commit();

            }
        });

        // Captured once and handed to every helper below. onPause also uses it to open the save
        // file, so this must be set before the fragment can be paused.
        activity = getActivity();
        list_all_editText = new ArrayList<EditText>();
        // Adds the cells in numeric order; the alignment with all_answer and the save string is
        // described on the field.
        list_all_editText.add(editText1);list_all_editText.add(editText2);list_all_editText.add(editText3);list_all_editText.add(editText4);list_all_editText.add(editText5);list_all_editText.add(editText6);list_all_editText.add(editText7);
        list_all_editText.add(editText8);list_all_editText.add(editText9);list_all_editText.add(editText10);list_all_editText.add(editText11);list_all_editText.add(editText12);list_all_editText.add(editText13);list_all_editText.add(editText14); list_all_editText.add(editText15);list_all_editText.add(editText16);list_all_editText.add(editText17);

        //正解をこのActivity用のString配列に格納
        String all_answer[] = new String[17];

        // Index i is the correct letter for editText(i+1). The crossword words can be read off by
        // cell number: cells 1,2,3,4 give all_answer[0..3] = HERE, and cells 1,5,8,11,16 give
        // indices 0,4,7,10,15 = HOUSE. Cells 3,6,9,13 give RAIN, cells 7,10,15,17 give EVER, and
        // cells 11..15 give SINCE.
        all_answer[0] = "H";all_answer[1] = "E";all_answer[2] = "R";all_answer[3] = "E";all_answer[4] = "O";all_answer[5] = "A";all_answer[6] = "E";all_answer[7] = "U";all_answer[8] = "I";all_answer[9] = "V";all_answer[10] = "S";all_answer[11] = "I";
        all_answer[12] = "N";all_answer[13] = "C";all_answer[14] = "E";all_answer[15] = "E";all_answer[16] = "R";

        //今までの入力内容を読み込み正解率を計算する
        new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity).check();

        // There are five hints, one per word. hintmessage1 goes with cells 1,5,8,11,16,
        // hintmessage2 with 1..4, hintmessage3 with 3,6,9,13, hintmessage4 with 7,10,15,17 and
        // hintmessage5 with 11..15. This follows from which list each one is passed with below.
        String hintmessage1 = getResources().getString(R.string.hint_5_1);
        String hintmessage2 = getResources().getString(R.string.hint_5_2);
        String hintmessage3 = getResources().getString(R.string.hint_5_3);
        String hintmessage4 = getResources().getString(R.string.hint_5_4);
        String hintmessage5 = getResources().getString(R.string.hint_5_5);

        //**********************************************************************************************************************************
        //************************************************ヒント表示とキーボードのクリアモードの設定*****************************************
        //**********************************************************************************************************************************

        List<EditText> list_first1 = new ArrayList<EditText>();//行
        // The five cells of the hintmessage1 word, in reading order. Since cell 1 is the first
        // letter, the list needs no rotation.
        list_first1.add(editText1); list_first1.add(editText5); list_first1.add(editText8); list_first1.add(editText11); list_first1.add(editText16);
        List<EditText> list_second1 = new ArrayList<EditText>();//列
        // The second word through cell 1. Cell 1 is where two words cross, so it gets both lists
        // and both hints.
        list_second1.add(editText1); list_second1.add(editText2); list_second1.add(editText3); list_second1.add(editText4);
        //行のヒントはlist_firstに、列のヒントはlist_secondに渡す。
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_second1,list_all_editText,hint_textView,hintmessage1,hintmessage2,activity){});
        // Only the five crossing cells (1, 3, 11, 13, 15) get a customClickListener, built from
        // both lists and both hints. The other cells get just a focus listener with one list and
        // one hint.
        editText1.setOnClickListener(new customClickListener(list_first1, list_second1,hint_textView,hintmessage1,hintmessage2,activity){});
        List<EditText> list_first2 = new ArrayList<EditText>();//行
        // Each single-word list starts at its own cell and then wraps through the rest of the word
        // in order. For cell 2 in HERE (cells 1,2,3,4) that gives 2,3,4,1. The following lists for
        // cells 4, 5, 6, 8, 9 and the rest follow the same rotation.
        list_first2.add(editText2); list_first2.add(editText3); list_first2.add(editText4); list_first2.add(editText1);
        // This is the single-list constructor, used for cells that lie in only one word. It takes
        // one list and one hint instead of two.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_all_editText,hint_textView,hintmessage2,activity){});
        List<EditText> list_first3 = new ArrayList<EditText>();//行
        // Cell 3 is the shared R of HERE and RAIN. Its first list is RAIN starting from cell 3,
        // since 3 is RAIN's first letter.
        list_first3.add(editText3); list_first3.add(editText6); list_first3.add(editText9); list_first3.add(editText13);
        List<EditText> list_second3 = new ArrayList<EditText>();//列
        // HERE rotated to start at cell 3, giving 3,4,1,2, and paired with hintmessage2.
        list_second3.add(editText3); list_second3.add(editText4); list_second3.add(editText1); list_second3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText,hint_textView,hintmessage3,hintmessage2,activity){});
        editText3.setOnClickListener(new customClickListener(list_first3,list_second3,hint_textView,hintmessage3,hintmessage2,activity){});
        List<EditText> list_first6 = new ArrayList<EditText>();
        // RAIN rotated to start at cell 6, giving 6,9,13,3.
        list_first6.add(editText6); list_first6.add(editText9); list_first6.add(editText13); list_first6.add(editText3);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText,hint_textView,hintmessage3,activity){});
        List<EditText> list_first9 = new ArrayList<EditText>();
        // RAIN rotated to start at cell 9, giving 9,13,3,6.
        list_first9.add(editText9); list_first9.add(editText13); list_first9.add(editText3); list_first9.add(editText6);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage3,activity){});

        List<EditText> list_first4 = new ArrayList<EditText>();//行
        // HERE rotated to start at cell 4, giving 4,1,2,3.
        list_first4.add(editText4); list_first4.add(editText1); list_first4.add(editText2); list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_all_editText,hint_textView,hintmessage2,activity){});
        List<EditText> list_first5 = new ArrayList<EditText>();//行
        // HOUSE rotated to start at cell 5, giving 5,8,11,16,1.
        list_first5.add(editText5); list_first5.add(editText8); list_first5.add(editText11); list_first5.add(editText16); list_first5.add(editText1);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_all_editText,hint_textView,hintmessage1,activity){});
        List<EditText> list_first8 = new ArrayList<EditText>();
        // HOUSE rotated to start at cell 8, giving 8,11,16,1,5.
        list_first8.add(editText8); list_first8.add(editText11); list_first8.add(editText16); list_first8.add(editText1); list_first8.add(editText5);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage1,activity){});
        List<EditText> list_first11 = new ArrayList<EditText>();//行
        // Cell 11 is the shared S of HOUSE (cells 1,5,8,11,16) and SINCE (cells 11..15). This list
        // is HOUSE rotated to start there.
        list_first11.add(editText11); list_first11.add(editText16); list_first11.add(editText1); list_first11.add(editText5); list_first11.add(editText8);
        List<EditText> list_second11 = new ArrayList<EditText>();//列
        // SINCE from its first cell, 11, paired with hintmessage5.
        list_second11.add(editText11); list_second11.add(editText12); list_second11.add(editText13); list_second11.add(editText14); list_second11.add(editText15);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_second11,list_all_editText,hint_textView,hintmessage1,hintmessage5,activity){});
        editText11.setOnClickListener(new customClickListener(list_first11,list_second11,hint_textView,hintmessage1,hintmessage5,activity){});
        List<EditText> list_first12 = new ArrayList<EditText>();//列
        // SINCE rotated to start at cell 12, giving 12,13,14,15,11.
        list_first12.add(editText12); list_first12.add(editText13); list_first12.add(editText14); list_first12.add(editText15); list_first12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText,hint_textView,hintmessage5,activity){});
        List<EditText> list_first13 = new ArrayList<EditText>();//行
        // Cell 13 is the shared N of RAIN and SINCE. This list is RAIN rotated to start at 13,
        // giving 13,3,6,9.
        list_first13.add(editText13); list_first13.add(editText3); list_first13.add(editText6); list_first13.add(editText9);
        List<EditText> list_second13 = new ArrayList<EditText>();//列
        // SINCE rotated to start at cell 13, giving 13,14,15,11,12.
        list_second13.add(editText13); list_second13.add(editText14); list_second13.add(editText15); list_second13.add(editText11); list_second13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_second13,list_all_editText,hint_textView,hintmessage3,hintmessage5,activity){});
        editText13.setOnClickListener(new customClickListener(list_first13,list_second13,hint_textView,hintmessage3,hintmessage5,activity){});
        List<EditText> list_first14 = new ArrayList<EditText>();//列
        // SINCE rotated to start at cell 14, giving 14,15,11,12,13.
        list_first14.add(editText14); list_first14.add(editText15); list_first14.add(editText11); list_first14.add(editText12); list_first14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_all_editText,hint_textView,hintmessage5,activity){});
        List<EditText> list_first7 = new ArrayList<EditText>();//行
        // EVER from its first cell, 7, giving 7,10,15,17, paired with hintmessage4.
        list_first7.add(editText7); list_first7.add(editText10); list_first7.add(editText15); list_first7.add(editText17);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage4,activity){});
        List<EditText> list_first10 = new ArrayList<EditText>();//行
        // EVER rotated to start at cell 10, giving 10,15,17,7.
        list_first10.add(editText10); list_first10.add(editText15); list_first10.add(editText17); list_first10.add(editText7);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText,hint_textView,hintmessage4,activity){});
        List<EditText> list_first15 = new ArrayList<EditText>();//行
        // Cell 15 is the shared E of EVER and SINCE. This list is EVER rotated to start at 15,
        // giving 15,17,7,10.
        list_first15.add(editText15); list_first15.add(editText17); list_first15.add(editText7); list_first15.add(editText10);
        List<EditText> list_second15 = new ArrayList<EditText>();//列
        // SINCE rotated to start at cell 15, giving 15,11,12,13,14.
        list_second15.add(editText15); list_second15.add(editText11); list_second15.add(editText12); list_second15.add(editText13); list_second15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText,hint_textView,hintmessage4,hintmessage5,activity){});
        editText15.setOnClickListener(new customClickListener(list_first15,list_second15,hint_textView,hintmessage4,hintmessage5,activity){});
        List<EditText> list_first16 = new ArrayList<EditText>();//行
        // HOUSE rotated to start at its last cell, giving 16,1,5,8,11.
        list_first16.add(editText16); list_first16.add(editText1); list_first16.add(editText5); list_first16.add(editText8); list_first16.add(editText11);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_all_editText,hint_textView,hintmessage1,activity){});
        List<EditText> list_first17 = new ArrayList<EditText>();//行
        // EVER rotated to start at its last cell, giving 17,7,10,15.
        list_first17.add(editText17); list_first17.add(editText7); list_first17.add(editText10); list_first17.add(editText15);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_all_editText,hint_textView,hintmessage4,activity){});

        //check_answer
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Every cell gets its own Check_Answer watcher. All of them share the same cell list,
        // answer array, score label, activity and root view, so a change in any one cell is
        // handled against the whole grid.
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


        //next_focus_item
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,editText5,activity){});
        // Each watcher is given the cell itself, the cell that follows it in its word, and, for
        // cells 1, 3 and 11, which start a second word, that word's next cell as well. Cells 4, 16
        // and 17 end every word they belong to and get no watcher. These watchers are added after
        // Check_Answer on the same cell, so they come later in that cell's watcher list.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity){});
        // Cell 3 starts RAIN and sits inside HERE, so it is given cell 4 (next in HERE) and cell 6
        // (next in RAIN).
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,editText6,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText8,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText9,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText11,activity){});
        // Cell 11 is handed cell 16, the next letter of HOUSE, and cell 12, the next letter of
        // SINCE.
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText16,editText12,activity){});
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText13,activity){});
        // Cell 13 ends RAIN but sits inside SINCE, so its only target is cell 14.
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText14,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText15,activity){});
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText10,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText15,activity){});
        // Cell 15 ends SINCE but sits inside EVER, so its only target is cell 17.
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText17,activity){});
        // Cell 9 is followed by cell 13 in RAIN.
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText13,activity){});

        //読み込み
        if(all_enteredText_before.length() != 0 ) {
            // The loop reads one character per cell, so a non-empty save string needs at least
            // seventeen characters; a shorter one throws StringIndexOutOfBoundsException at
            // charAt. The watchers are attached before this loop, so every setText here runs that
            // cell's Check_Answer and Next_focus_item just like a keypress would.
            for(int i = 0; i < list_all_editText.size(); i++){
                // '0' marks a cell that was blank when onPause saved. In "HE0E...", cells 1, 2 and
                // 4 get H, E and E, and cell 3 is cleared.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);   //背景を白にする
                    // Focus is cleared after each setText, in case the cell took focus during the
                    // refill.
                    list_all_editText.get(i).clearFocus();    //フォーカスさせない。
                }else{
                    // Takes exactly one character. A cell that held more than one character at
                    // save time would shift every later position, because onPause writes the whole
                    // text of each cell.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);   //背景を白にする
                    list_all_editText.get(i).clearFocus();    //フォーカスさせない。
                }
            }
        }

        //キーボード用
        final Button button_1 = (Button)view.findViewById(R.id.button1);
        // button_1..button_9 are the keypad keys. button_2_1, 3_1, 4_1, 7_1 and 9_1 are extra
        // buttons that show a candidate letter only while a neighbouring key is held. Some keys
        // also borrow a neighbour key's label to show their own candidates, for example button_5
        // writes "K" on button_4.
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);
        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

        // Key ABC. A press shows A on this key, B on button_1 to its left and C on button_2_1
        // above. On release the drag direction picks the letter: more than 100 px left gives B,
        // otherwise more than 100 px up gives C, and anything else gives A.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    // Starts a gesture. The start point is stored in the shared fields that the
                    // MOVE and UP branches compare against, and the candidate letters are shown
                    // around the key.
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        // view is the key that got the touch, here button_2, not the fragment's
                        // root view; the parameter shadows the field.
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        // The up candidate needs a button that is normally hidden, so it is made
                        // visible here and hidden again on release or cancel.
                        button_2_1.setVisibility(View.VISIBLE); button_2_1.setText("C");

                        // Keys that are not part of this gesture get a flat colour, which replaces
                        // their border drawable until the release restores it.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Ends the gesture. The labels and borders go back to their resting state,
                    // then one letter is chosen by the drag direction and sent.
                    case MotionEvent.ACTION_UP:     // 離した

                        // 座標を取得
                        currentX = event.getX();
                        // Because this key took the ACTION_DOWN, it still receives the ACTION_UP
                        // even when the finger is lifted outside it. The coordinates are then
                        // relative to this key and can lie outside its bounds.
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts back the resting labels: ABC on this key, an empty label on
                        // button_1, and button_2_1 hidden again.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText(""); button_2_1.setVisibility(View.INVISIBLE);

                        // setBackground with the normal border undoes the concealed colour set on
                        // ACTION_DOWN for each of these keys.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
                        if (firstTouchX - 100 > currentX) {
                            // The left test comes first, so a diagonal drag that is more than 100
                            // px both left and up counts as left. Example: a press at x=250 and a
                            // release at x=140 gives 250-100=150 > 140, so B is chosen. A release
                            // at x=160 fails (150 > 160 is false) and falls through to the up
                            // test.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            // Activity.dispatchKeyEvent passes the event to its window, which
                            // delivers key events to the focused view, so the delete and the
                            // letter that follows act on the cell that has focus.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // Sent right after the delete, so the cell ends up holding just this
                            // letter. The metaState argument makes the letter come out uppercase,
                            // the same case as every entry in all_answer. The repeat count is 1.
                            // The same pattern is used by every key below.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            // Only reached when the left test failed. Example: a press at y=300
                            // and a release at y=180 gives 200 > 180, so C is chosen. Y grows
                            // downward, so a smaller release y means an upward drag.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        } else {
                            // A release within 100 px to the left and 100 px upward, or any
                            // distance right or down, counts as a plain tap and types A.
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Uses the same thresholds and the same test order as the release, so the key
                    // highlighted while dragging is always the one that release would type from
                    // this position.
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Example: a press at x=250 followed by a move to x=120 highlights
                        // button_1 (B). Moving back to x=200 falls through to the later tests and
                        // the highlight returns to button_2 or button_2_1.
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
                    // Cancel restores the same resting labels and borders as a release. On this
                    // key it only logs the direction and sends no key event, while keys DEF
                    // through WXYZ type a letter on cancel as well.
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText(""); button_2_1.setVisibility(View.INVISIBLE);

                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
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
                // Returning true consumes the ACTION_DOWN, which keeps this key receiving the
                // MOVE, UP and CANCEL events of the same gesture even after the finger slides off
                // it.
                return true;
            }
        });

        // Key DEF. D shows on this key, E on button_2 to the left and F on button_3_1 above. Left
        // beyond 100 px gives E, otherwise up beyond 100 px gives F, and anything else gives D.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        // button_2's own label is borrowed for the left candidate, so the release
                        // and cancel branches must write "ABC" back onto it.
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE); button_3_1.setText("F");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    // Same decision as key ABC. The left test runs first, then the up test, and a
                    // short or rightward or downward drag types the key's own letter.
                    case MotionEvent.ACTION_UP:     // 離した

                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText(""); button_3_1.setVisibility(View.INVISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
                        if (firstTouchX - 100 > currentX) {
                            // Example: a press at x=220 and a release at x=100 gives 120 > 100, so
                            // E is typed.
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // While dragging, the highlight moves between button_2 (E), button_3_1 (F)
                        // and this key (D), following the release rules.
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
                    // Unlike key ABC, cancel here runs the full direction test and types a letter,
                    // so an interrupted gesture still enters D, E or F.
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText(""); button_3_1.setVisibility(View.INVISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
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
                return true;
            }

        });

        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        button_4_1.setText("H");
                        // The up candidate is written on button_1, which rests with an empty
                        // label, so release clears it back to "".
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
                    case MotionEvent.ACTION_UP:     // 離した
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText(""); button_4_1.setVisibility(View.INVISIBLE);

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
                        if (firstTouchX - 100 > currentX) {
                            // Example: a press at x=260 and a release at x=150 gives 160 > 150, so
                            // H is typed. A release at x=170 with y moved 130 px upward fails the
                            // left test and types I.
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The left drag lights button_4_1 (H) and the up drag lights button_1 (I),
                        // mirroring where the letters were placed on ACTION_DOWN.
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
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText(""); button_4_1.setVisibility(View.INVISIBLE);

                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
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
                return true;
            }

        });

        // Key JKL. It has no extra button: K is shown on button_4 (left) and L on button_2 (up),
        // borrowing the labels of GHI and ABC. The release rules match the other keys: left first,
        // then up, then J.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");
                        button_4.setText("K");
                        // button_4 and button_2 are left unconcealed, since they show the
                        // candidates.
                        button_2.setText("L");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:     // 離した
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // The borrowed labels must be set back to exactly "GHI" and "ABC", because
                        // those are the labels keys GHI and ABC show at rest.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The left drag lights button_4 (K), the up drag lights button_2 (L), and
                        // otherwise this key (J) stays lit.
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
                    // Cancel restores the borrowed labels and types J, K or L by the same rules as
                    // release.
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
                        // パターンマッチ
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
                return true;
            }

        });

        // Key MNO. M shows on this key, N on button_5 to the left and O on button_3 above, both
        // borrowed neighbour keys. Left beyond 100 px gives N, otherwise up beyond 100 px gives O,
        // and anything else gives M.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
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
                    case MotionEvent.ACTION_UP:     // 離した
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        // Resets the borrowed labels to "JKL" and "DEF", the resting labels of
                        // those keys.
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The left drag lights button_5 (N), the up drag lights button_3 (O), and
                        // otherwise this key (M).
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
                    // Cancel restores "JKL" and "DEF" and types M, N or O from the last position,
                    // the same as release.
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
                        // パターンマッチ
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
                return true;
            }

        });

        // Key PQRS has four candidates: P on this key, Q on button_7_1 (left), R on button_4 (up)
        // and S on button_8 (right). A right drag beyond 100 px is tested first, then left, then
        // up, and anything else types P.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);

                        // button_4 and button_8 are not concealed, because they carry the R and S
                        // candidates during this gesture.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:     // 離した
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resets this key and the borrowed labels to "PQRS", "GHI" and "TUV", and
                        // hides button_7_1 again.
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
                        // パターンマッチ
                        if (firstTouchX + 100 < currentX) {
                            // Example: a press at x=80 and a release at x=200 gives 80+100=180 <
                            // 200, so S is typed. Right and left cannot both hold, so their order
                            // only matters against the up test: a drag far right and up types S,
                            // not R.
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The highlight follows the same four-way order as the release: button_8
                        // for right, button_7_1 for left, button_4 for up, and this key otherwise.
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
                    // Cancel resets the labels and types P, Q, R or S from the last position, the
                    // same as release.
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
                        // パターンマッチ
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
                return true;
            }

        });

        // Key TUV. T shows on this key, U on button_7 to the left and V on button_5 above. Left
        // beyond 100 px gives U, otherwise up beyond 100 px gives V, and anything else gives T.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setText("T");
                        button_7.setText("U");
                        // The labels of button_7 and button_5 are borrowed, so release and cancel
                        // must write "PQRS" and "JKL" back.
                        button_5.setText("V");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:     // 離した
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
                        // パターンマッチ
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The left drag lights button_7 (U), the up drag lights button_5 (V), and
                        // otherwise this key (T).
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
                    // Cancel restores the borrowed labels and types T, U or V by the release
                    // rules.
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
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
                        // パターンマッチ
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
                return true;
            }

        });

        // Key WXYZ. W shows on this key, X on button_8 (left), Y on button_6 (up) and Z on
        // button_9_1 (right). As with PQRS, right is tested first, then left, then up, and
        // anything else types W.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:   // 押した
                        // 座標を取得
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        final String message1 = String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",message1);

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        // button_9_1 only gets its label changed here. Its visibility is left as
                        // it is, unlike the hidden extra buttons of keys ABC, DEF, GHI and PQRS.
                        button_9_1.setText("Z");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));

                        break;
                    case MotionEvent.ACTION_UP:     // 離した
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // After a release, button_9_1 keeps its visibility and shows DELETE. Its
                        // own touch listener below turns a tap on it into a deletion. ACTION_CANCEL
                        // does the same and shows it.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
                        if (firstTouchX + 100 < currentX) {
                            // Example: a press at x=60 and a release at x=190 gives 160 < 190, so
                            // Z is typed. The finger may end over button_9_1, but the events still
                            // come to this key because it took the press.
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
                    case MotionEvent.ACTION_MOVE:   // 移動した
                        // 座標を取得
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // The right drag lights button_9_1 (Z), the left drag button_8 (X), the up
                        // drag button_6 (Y), and otherwise this key (W).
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
                    case MotionEvent.ACTION_CANCEL:
                        // 座標を取得
                        currentX = event.getX();
                        currentY = event.getY();

                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Cancel also makes button_9_1 visible again, then types W, X, Y or Z from
                        // the last position, the same as release.
                        button_9_1.setText("DELETE"); button_9_1.setVisibility(View.VISIBLE);

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // パターンマッチ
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
                return true;
            }

        });

        // When button_9_1 is tapped directly, on its own gesture and not as the target of a WXYZ
        // drag, each release sends one delete to the focused cell and types nothing. A press is
        // only logged.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    // This key event uses the short two-argument constructor, so no shift state or
                    // repeat count is given; a delete needs neither.
                    getActivity().dispatchKeyEvent(new KeyEvent (KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL ));
                }
                // Returning false lets the Button's own touch handling run. As a clickable view it
                // keeps receiving the rest of the gesture, which is how the ACTION_UP reaches this
                // listener.
                return false;
            }
        });

        // The caller gets the inflated root, which the fragment field view also refers to and
        // which every Check_Answer was handed.
        return view;
    }

    /**
     * Saves in two places. The grid goes to the private file that onCreate reads back, and the
     * score goes to SharedPreferences under this lesson's number. Both run on every pause,
     * including the one caused by the back button's replace.
     */
    @Override
    public void onPause() {
        super.onPause();
        //セーブ
        StringBuffer sb = new StringBuffer();
        //全EditTextを一まとめにした文字列を作成する。空白部分は”０”代入
        for(int i = 0; i < list_all_editText.size(); i++){
            // A blank cell is written as "0", so every cell takes at least one character and the
            // positions stay aligned with list_all_editText. For example, blank cells 3 and 9 give
            // "HE0EOAEU0VSINCEER".
            if(list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0");
            }else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in the field as well as written, so the file and the field hold the same string
        // after this step.
        this.all_enteredText_now = sb.toString();
        try {
            // openFileOutput with MODE_PRIVATE replaces any earlier contents of the file, so it
            // holds only this pause's string. The string is written without a line break, which
            // onCreate's readLine loop reads back whole.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_5_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //SharedPreference
        String percentage_text = percentage_textView.getText().toString();   //正解率取得

        // An exact "CLEARED" label is stored as "100". Any other text must carry the number before
        // a '%'.
        if(percentage_text.equals("CLEARED") ){
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The key is String.valueOf(lesson_num), that is "5", inside the shared
            // "ALL_LESSON_COMPLETE_PERCENT" file. commit writes synchronously before onPause
            // returns.
            e.putString(String.valueOf(lesson_num), "100");
            e.commit();
        }else{
            // Takes everything before the first '%'. "47%" stores "47", and "47% done" also stores
            // "47". A label without '%' makes indexOf return -1, and substring(0,-1) throws
            // StringIndexOutOfBoundsException.
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0,index);
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name,Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stored as a string, the same type as the "100" written for a cleared lesson, so
            // anything that reads this key sees one value type.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate", percentage_number);
        }
    }
}

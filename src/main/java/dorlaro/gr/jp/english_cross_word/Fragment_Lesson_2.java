/*
 * Runs crossword lesson 2: thirteen letter cells, each with a fixed upper-case answer, are filled
 * through a flick keyboard built from buttons in the layout. onCreate reads the letters typed on
 * an earlier visit from a private file. onCreateView then attaches hint, answer-check and
 * next-focus listeners to the cells, restores the saved letters and wires the keyboard. Each of
 * the eight letter keys records where a press started in fields shared by all keys, highlights the
 * letter the finger is over while it moves, and on release dispatches a delete and then the chosen
 * letter to the activity, which passes them to the focused cell. onPause writes the cells back to
 * the file and stores the completion rate shown on screen in shared preferences, and the back
 * button swaps in the lesson list, which takes this fragment through that onPause.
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
 * One fragment holds the whole board and keyboard, and all its anonymous listeners read and write
 * the same fields. The touch-position fields therefore describe whichever key was pressed last, so
 * the code tracks only one key press at a time.
 */
public class Fragment_Lesson_2 extends Fragment {
    /**
     * Root inflated in onCreateView. It is returned to the framework and also passed to every
     * Check_Answer watcher together with the cells.
     */
    private View view;
    private GridLayout mainGridLayout;
    /**
     * Host activity captured in onCreateView. It is handed to every listener object built there,
     * and onPause opens the save file through it, so onPause relies on onCreateView having run
     * first.
     */
    private Activity activity;
    /**
     * Position of the ACTION_DOWN of the current press, in the pressed key's own pixel
     * coordinates. Every letter key's listener overwrites it on ACTION_DOWN, and the later events
     * of the same press compare against it.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Position of the ACTION_UP or ACTION_CANCEL that ends a press. Only this position, measured
     * against firstTouchX/firstTouchY, decides which letter is typed.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest ACTION_MOVE position. It only moves the touched highlight between the candidate keys;
     * the typed letter is still chosen from the release position.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Saved cells read in onCreate: one character per cell in list_all_editText order, with "0"
     * for an empty cell, or "" when no file or an empty file was found. The "" case makes
     * onCreateView skip restoring.
     */
    private String all_enteredText_before;
    /**
     * String built in onPause and written to the file, in the same format as
     * all_enteredText_before.
     */
    private String all_enteredText_now;
    /**
     * Cells editText1 to editText13 in order. Index i pairs with all_answer[i] and with character
     * i of the saved string, so the three must keep the same order.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Completion display shared by the answer checkers and onPause; onPause parses whatever text
     * it shows at that moment, either "CLEARED" or a number followed by "%".
     */
    private TextView percentage_textView;
    /**
     * Key under which onPause stores this lesson's rate in the ALL_LESSON_COMPLETE_PERCENT
     * preferences, written as the string "2".
     */
    private int lesson_num=2;
    /**
     * Sound id returned by Music_Assets.loadSound in onResume and passed to playSound by the back
     * button; it holds Java's default 0 until the first onResume.
     */
    private int soundId_back;

    /**
     * Creates the fragment with an empty arguments bundle; no value is put in it, so
     * getArguments() in onCreate is non-null but carries nothing.
     */
    public static Fragment_Lesson_2 newInstance() {
        Fragment_Lesson_2 fragment = new Fragment_Lesson_2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the saved cells before the view exists, so onCreateView can put them back after it has
     * attached its listeners. The file's lines are joined without separators; onPause writes a
     * single line, so the joined text is that line unchanged. On the first visit the file does not
     * exist, FileNotFoundException is only printed, and the buffer stays empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        //ファイルからすでに入力したものがあれば、読み込んで、再び表示する
        StringBuffer enteredText=new StringBuffer();
        try {
            // openFileInput opens a file in the app's private storage; the name must stay
            // identical to the one onPause writes, or saved progress is never found.
            BufferedReader reader=new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_2_entered_answer.dat")));
            // ready() turns false once the reader has nothing buffered and the stream is drained,
            // which ends the loop; readLine strips line terminators, so the appended pieces carry
            // no newlines.
            while(reader.ready()){
                enteredText.append(reader.readLine());
            }

            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty buffer means nothing was saved, so all_enteredText_before becomes "" and the
        // restore loop in onCreateView is skipped; otherwise the saved string is kept as it is,
        // e.g. "AGO0000000000" after only cells 1 to 3 were filled with A, G and O.
        if(enteredText.toString().length()!=0){
            Log.d("test","2nd");
            all_enteredText_before=enteredText.toString();
        }else{
            Log.d("test","1st");
            all_enteredText_before="";
        }

    }

    /**
     * Builds the board in an order that matters: cells are found and switched to TYPE_NULL, the
     * answers are defined and checked once, then hint, answer-check and next-focus listeners are
     * attached, and only after that are the saved letters restored, so restoring passes through
     * those text watchers. The keyboard handlers are attached last and the inflated root is
     * returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_lesson_2, container, false);

        // The thirteen cells are looked up by id; the number in each id is the answer index plus
        // one and the position plus one in list_all_editText.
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

        // TYPE_NULL keeps the system soft keyboard from editing the cells; in this lesson letters
        // reach them as key events dispatched by the button keyboard wired further down.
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

        // One hint area is shared by every cell's focus and click listener; each listener is given
        // it together with that cell's own hint messages.
        final TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);

        // The back button plays the back sound and replaces whatever fills R.id.fragment_content
        // with a new lesson list. Removing this fragment runs its onPause, which saves the cells
        // and the completion rate before the list appears.
        Button back_button=(Button)view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Music_Assets.playSound(soundId_back);
                //「もどる」ボタンで一覧へ戻る
                Fragment_lesson_selection_list fragment_lesson_selection_list=Fragment_lesson_selection_list.newInstance();
                // The transaction is committed without addToBackStack, so the replacement is not
                // recorded in the fragment back stack.
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction ft=fragmentManager.beginTransaction();
                ft.replace(R.id.fragment_content,fragment_lesson_selection_list);
                ft.commit();
            }
        });

        // Kept in a field so onPause can open the save file through it and so every listener
        // object below is given the same host.
        activity=getActivity();

        //すべてのedittextのlistをつくる
        list_all_editText=new ArrayList<>();
        // This one list instance is shared by all focus listeners, all Check_Answer watchers, the
        // restore loop and onPause, so each of them sees the same cells in the same order.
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

        //すべての正解答えをつくる
        String[] all_answer=new String[13];
        // Index i is the answer for editText(i+1). Read along the hint groups below, the cells
        // form words: 1-2-3 gives A,G,O; 1-4-8-10 gives A,L,S,O; 2-5 gives G,O; 3-6-9-12 gives
        // O,V,E,R; 4-5-6-7 gives L,O,V,E; 10-11-12-13 gives O,U,R,S. A shared cell carries one
        // letter for both its words, e.g. index 4 is the O of both GO and LOVE. All answers are
        // upper case, matching the shifted letters the keys produce.
        all_answer[0]="A";
        all_answer[1]="G";
        all_answer[2]="O";
        all_answer[3]="L";
        all_answer[4]="O";
        all_answer[5]="V";
        all_answer[6]="E";
        all_answer[7]="S";
        all_answer[8]="E";
        all_answer[9]="O";
        all_answer[10]="U";
        all_answer[11]="R";
        all_answer[12]="S";
        //一括して答え合わせする
        Checkanswer_afterLoad checkanswer_afterLoad=new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        checkanswer_afterLoad.check();

        // Six hint texts, one per word group, as the wiring below pairs them: hint 1 with cells
        // 1-4-8-10, hint 2 with 1-2-3, hint 3 with 2-5, hint 4 with 3-6-9-12, hint 5 with 4-5-6-7
        // and hint 6 with 10-11-12-13.
        String hintmessage1 = getResources().getString(R.string.hint_2_1);
        String hintmessage2 = getResources().getString(R.string.hint_2_2);
        String hintmessage3 = getResources().getString(R.string.hint_2_3);
        String hintmessage4 = getResources().getString(R.string.hint_2_4);
        String hintmessage5 = getResources().getString(R.string.hint_2_5);
        String hintmessage6 = getResources().getString(R.string.hint_2_6);

        //ヒントの設定
        List<EditText> list_first1=new ArrayList<>();
        // A cell that sits in two words gets two groups, each starting with the cell itself, and
        // the matching pair of hints. For editText1, list_first1 (cells 1, 4, 8, 10) goes with
        // hintmessage1 and list_second1 (cells 1, 2, 3) with hintmessage2. The same groups and
        // hints go to its focus and click listeners, and the focus listener also receives all
        // thirteen cells.
        list_first1.add(editText1);
        list_first1.add(editText4);
        list_first1.add(editText8);
        list_first1.add(editText10);
        List<EditText> list_second1=new ArrayList<>();
        list_second1.add(editText1);
        list_second1.add(editText2);
        list_second1.add(editText3);
        // The empty braces make each listener an anonymous subclass of customFocusChangeListener
        // or customClickListener without overriding anything.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1,list_second1,list_all_editText,hint_textView,hintmessage1,hintmessage2,activity) {});
        editText1.setOnClickListener(new customClickListener(list_first1,list_second1,hint_textView,hintmessage1,hintmessage2,activity){});

        // editText2 is the G shared by the two-cell group 2-5 (hint 3) and the group 1-2-3 (hint
        // 2); the second group is given as 2, 3, 1 so that the cell itself comes first.
        List<EditText> list_first2=new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText5);
        List<EditText> list_second2=new ArrayList<>();
        list_second2.add(editText2);
        list_second2.add(editText3);
        list_second2.add(editText1);
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2,list_second2,list_all_editText,hint_textView,hintmessage3,hintmessage2,activity) {});
        editText2.setOnClickListener(new customClickListener(list_first2,list_second2,hint_textView,hintmessage3,hintmessage2,activity){});

        // editText3 is the O shared by 3-6-9-12 (hint 4) and 1-2-3 (hint 2), the latter given as
        // 3, 1, 2 with the cell first.
        List<EditText> list_first3=new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText6);
        list_first3.add(editText9);
        list_first3.add(editText12);
        List<EditText> list_second3=new ArrayList<>();
        list_second3.add(editText3);
        list_second3.add(editText1);
        list_second3.add(editText2);
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText,hint_textView,hintmessage4,hintmessage2,activity) {});
        editText3.setOnClickListener(new customClickListener(list_first3,list_second3,hint_textView,hintmessage4,hintmessage2,activity){});

        // editText4 is the L shared by 1-4-8-10 (hint 1), given as 4, 8, 10, 1, and by 4-5-6-7
        // (hint 5).
        List<EditText> list_first4=new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText8);
        list_first4.add(editText10);
        list_first4.add(editText1);
        List<EditText> list_second4=new ArrayList<>();
        list_second4.add(editText4);
        list_second4.add(editText5);
        list_second4.add(editText6);
        list_second4.add(editText7);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4,list_second4,list_all_editText,hint_textView,hintmessage1,hintmessage5,activity) {});
        editText4.setOnClickListener(new customClickListener(list_first4,list_second4,hint_textView,hintmessage1,hintmessage5,activity){});

        // editText5 is the O shared by 2-5 (hint 3), given as 5, 2, and by 4-5-6-7 (hint 5), given
        // as 5, 6, 7, 4.
        List<EditText> list_first5=new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText2);
        List<EditText> list_second5=new ArrayList<>();
        list_second5.add(editText5);
        list_second5.add(editText6);
        list_second5.add(editText7);
        list_second5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText,hint_textView,hintmessage3,hintmessage5,activity) {});
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5,hint_textView,hintmessage3,hintmessage5,activity){});

        // editText6 is the V shared by 3-6-9-12 (hint 4), given as 6, 9, 12, 3, and by 4-5-6-7
        // (hint 5), given as 6, 7, 4, 5.
        List<EditText> list_first6=new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText9);
        list_first6.add(editText12);
        list_first6.add(editText3);
        List<EditText> list_second6=new ArrayList<>();
        list_second6.add(editText6);
        list_second6.add(editText7);
        list_second6.add(editText4);
        list_second6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_second6,list_all_editText,hint_textView,hintmessage4,hintmessage5,activity) {});
        editText6.setOnClickListener(new customClickListener(list_first6,list_second6,hint_textView,hintmessage4,hintmessage5,activity){});

        // Cells 7, 8, 9, 11 and 13 each sit in only one word, so they get the single-group focus
        // listener and no click listener. editText7 takes its LOVE group as 7, 4, 5, 6 with hint
        // 5.
        List<EditText> list_first7=new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText4);
        list_first7.add(editText5);
        list_first7.add(editText6);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText,hint_textView,hintmessage5,activity) {});


        // editText8 takes the 1-4-8-10 group as 8, 10, 1, 4 with hint 1.
        List<EditText> list_first8=new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText10);
        list_first8.add(editText1);
        list_first8.add(editText4);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText,hint_textView,hintmessage1,activity) {});


        // editText9 takes the 3-6-9-12 group as 9, 12, 3, 6 with hint 4.
        List<EditText> list_first9=new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText12);
        list_first9.add(editText3);
        list_first9.add(editText6);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText,hint_textView,hintmessage4,activity) {});

        // editText10 is the O shared by 1-4-8-10 (hint 1), given as 10, 1, 4, 8, and by
        // 10-11-12-13 (hint 6), so it gets both the two-group focus listener and a click listener.
        List<EditText> list_first10=new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText1);
        list_first10.add(editText4);
        list_first10.add(editText8);
        List<EditText> list_second10=new ArrayList<>();
        list_second10.add(editText10);
        list_second10.add(editText11);
        list_second10.add(editText12);
        list_second10.add(editText13);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_second10,list_all_editText,hint_textView,hintmessage1,hintmessage6,activity){});
        editText10.setOnClickListener(new customClickListener(list_first10,list_second10,hint_textView,hintmessage1,hintmessage6,activity){});

        // editText11 takes the 10-11-12-13 group as 11, 12, 13, 10 with hint 6.
        List<EditText> list_first11=new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText12);
        list_first11.add(editText13);
        list_first11.add(editText10);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_all_editText,hint_textView,hintmessage6,activity){});

        // editText12 is the R shared by 3-6-9-12 (hint 4), given as 12, 3, 6, 9, and by
        // 10-11-12-13 (hint 6), given as 12, 13, 10, 11.
        List<EditText> list_first12=new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText3);
        list_first12.add(editText6);
        list_first12.add(editText9);
        List<EditText> list_second12=new ArrayList<>();
        list_second12.add(editText12);
        list_second12.add(editText13);
        list_second12.add(editText10);
        list_second12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_second12,list_all_editText,hint_textView,hintmessage4,hintmessage6,activity){});
        editText12.setOnClickListener(new customClickListener(list_first12,list_second12,hint_textView,hintmessage4,hintmessage6,activity){});

        // editText13 takes the 10-11-12-13 group as 13, 10, 11, 12 with hint 6.
        List<EditText> list_first13=new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText10);
        list_first13.add(editText11);
        list_first13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_all_editText,hint_textView,hintmessage6,activity){});


        //答えのチェック
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Every cell gets its own Check_Answer watcher, and each is given the whole cell list, the
        // answer array, the percentage display and the root view rather than only its own cell and
        // answer; editText1's watcher is added on the line above.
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

        //次のフォーカスが入るように
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText2,editText4,activity){});
        // Each Next_focus_item is given a cell and, for every word that goes on past that cell,
        // the next cell of that word: editText1 gets 2 (next in 1-2-3) and 4 (next in 1-4-8-10),
        // and editText2 gets 3 (next in 1-2-3) and 5 (next in 2-5).
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,editText5,activity){});
        // editText3 ends 1-2-3, so only 6 from 3-6-9-12 follows; likewise editText5 below ends 2-5
        // and gets only 6 from 4-5-6-7.
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText6,activity){});
        editText4.addTextChangedListener(new Next_focus_item(editText4,editText8,editText5,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText6,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText9,editText7,activity){});
        // editText8 and editText9 sit in one word each and are given the cell after them, 10 in
        // 1-4-8-10 and 12 in 3-6-9-12.
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText10,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText12,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText12,activity){});
        // editText12 ends 3-6-9-12 but goes on to 13 in 10-11-12-13. Cells 7 and 13 end every word
        // they are in, so no next-focus watcher is attached to them.
        editText12.addTextChangedListener(new Next_focus_item(editText12,editText13,activity){});


        //ファイルからすでに入力したものがあれば、表示する
        if(all_enteredText_before.length() != 0){
            // Runs after all watchers are attached, so each setText below also passes through the
            // answer-check and next-focus watchers. Character i fills cell i+1: "0" leaves the
            // cell empty and any other character is written as one-letter text, e.g.
            // "AGO0000000000" puts A, G and O into cells 1 to 3. The loop runs once per cell, so
            // it reads the first 13 characters of the string.
            for(int i=0;i<list_all_editText.size();i++){
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    // Both branches reset the background to white and clear focus; only the text
                    // written into the cell differs.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Clearing focus right after each setText leaves no restored cell holding the
                    // focus at the end of the loop.
                    list_all_editText.get(i).clearFocus();

                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }
            }

        }



        //ソフトウェアキーボード
        final Button button_1=(Button)view.findViewById(R.id.button1);
        // Nine main keys and five extra keys make up the flick keyboard. On a press, keys next to
        // the pressed one are relabelled with the letters reachable by sliding toward them, and
        // the others are shaded; on release every label and background goes back. button_1 has no
        // listener and no letters of its own; it only shows a borrowed letter during an ABC or GHI
        // press.
        final Button button_2=(Button)view.findViewById(R.id.button2);
        final Button button_3=(Button)view.findViewById(R.id.button3);
        final Button button_4=(Button)view.findViewById(R.id.button4);
        final Button button_5=(Button)view.findViewById(R.id.button5);
        final Button button_6=(Button)view.findViewById(R.id.button6);
        final Button button_7=(Button)view.findViewById(R.id.button7);
        final Button button_8=(Button)view.findViewById(R.id.button8);
        final Button button_9=(Button)view.findViewById(R.id.button9);
        // The extra keys hold a letter that no neighbouring key can show: C, F, H and Q appear on
        // button_2_1, button_3_1, button_4_1 and button_7_1 only during a press, while button_9_1
        // shows Z during a WXYZ press and DELETE otherwise.
        final Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        final Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        final Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        final Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);


        // ABC key: centre gives A, sliding left gives B (shown on button_1) and sliding up gives C
        // (shown on button_2_1, made visible for the press). Returning true consumes ACTION_DOWN,
        // which is what makes the framework send the MOVE, UP and CANCEL events of the same
        // gesture to this listener.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start of the press in this key's own coordinates; the release and every
                        // move are compared with it using a 100-pixel margin.
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        // Inside these listeners view is the touched key, not the fragment's view
                        // field, so this line changes only the pressed key's background.
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");//ABCキー
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        //他のボタンを隠す
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        // The release position alone picks the letter; MOVE events only change the
                        // highlight.
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Puts the idle labels back: ABC on this key, button_1 blank and
                        // button_2_1 empty and hidden again.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left is tested before up, so a diagonal slide that passes both margins
                        // types the left letter. With a press starting at (150, 80): release at
                        // (40, -30) passes left (50 > 40) and types B although up also holds;
                        // release at (140, -30) fails left and passes up (-20 > -30), typing C;
                        // release at (120, 60) passes neither and types A.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));//DELボタンを自動的に押して、カーソルの左にある文字を消す
                            // The shift meta state turns the key code into the upper-case letter,
                            // matching the upper-case answers; sent through the activity, the
                            // event reaches the focused cell.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // A cancelled press only resets the labels and the key backgrounds and types
                    // nothing.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                        }else{
                            Log.d("test","中央");
                        }
                        break;
                    // While the finger moves, the same tests in the same order give the touched
                    // border to the key for the letter a release here would type, and the normal
                    // border to this key's other two letters.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }


                        break;
                }
                // true is returned for every action, including ones the switch ignores, so the
                // whole gesture stays with this listener.
                return true;
            }
        });


        // DEF key: centre gives D, sliding left gives E (shown on button_2) and sliding up gives F
        // (shown on button_3_1). Because button_2 is borrowed for E, it is left out of the
        // shading, and UP and CANCEL put its own ABC label back.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");//DEFキー
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        //他のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Same left-then-up order as the ABC key: with a press starting at x=200,
                        // a release at x=90 types E (100 > 90), while a release at x=110 fails the
                        // left test and falls through to the up test.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlights button_2 for E, button_3_1 for F or this key for D, following the
                    // same tests as on release.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test","中央(move)");
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;
                    // A cancelled DEF press resets the keys like a release and also types D, E or
                    // F, chosen from the cancel position by the same tests.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");//GHIキー
                        button_4_1.setText("H");
                        button_1.setText("I");
                        // button_4_1 becomes visible only for the press; UP and CANCEL hide it
                        // again and empty its label.
                        button_4_1.setVisibility(View.VISIBLE);
                        //他のボタンを隠す
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test","中央(move)");
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // JKL key: centre gives J, sliding left gives K on button_4 and sliding up gives L on
        // button_2; no extra key is used. button_2 and button_4 are relabelled but not shaded, so
        // only the other six keys are shaded.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_5.setText("J");//JKLキー
                        button_4.setText("K");
                        button_2.setText("L");
                        //他のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Gives the keys borrowed for K and L their own labels GHI and ABC back.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left gives K, up gives L, neither gives J, tested in that order as for
                        // the other keys.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlights button_4 for K, button_2 for L or this key for J.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }else{
                            Log.d("test","中央(move)");
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        break;
                    // A cancelled JKL press resets the labels and types J, K or L from the cancel
                    // position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // MNO key: centre gives M, sliding left gives N on button_5 and sliding up gives O on
        // button_3. Those two keys are not shaded during the press, and UP and CANCEL restore
        // their JKL and DEF labels.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://MNOキー
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");
                        //他のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores the three labels this press changed, including the two borrowed
                        // keys.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left gives N, up gives O, neither gives M; with a press starting at
                        // x=180, a release at x=79 already counts as left (80 > 79).
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlights button_5 for N, button_3 for O or this key for M.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancelled MNO press resets the keys and types M, N or O from the cancel
                    // position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // PQRS key has four letters: centre gives P, sliding left gives Q on button_7_1 (made
        // visible), sliding up gives R on button_4 and sliding right gives S on button_8. button_4
        // and button_8 carry letters, so only the other six keys are shaded.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_7.setText("P");//PQRSキー
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        // button_7_1 appears only for the press; UP and CANCEL hide it and empty
                        // its label again.
                        button_7_1.setVisibility(View.VISIBLE);
                        //他のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Right is tested first, then left, then up. With a press starting at
                        // (100, 100): release at (230, -20) passes right (200 < 230) and types S
                        // although up also holds; release at (-20, 100) passes left (0 > -20) and
                        // types Q; release at (100, -20) types R; release at (150, 50) types P.
                        // Right and left cannot both hold, so only up ever competes with them.
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Four candidates here, so each branch highlights one key and resets the other
                    // three, in the same right, left, up order as the release.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));//Sキー
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancelled PQRS press resets the four keys and types P, Q, R or S from the
                    // cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(View.INVISIBLE);
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // TUV key: centre gives T, sliding left gives U on button_7 and sliding up gives V on
        // button_5. Those two are not shaded during the press, and UP and CANCEL give them back
        // their PQRS and JKL labels.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN://TUVキー
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");
                        //他のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores the three labels changed on ACTION_DOWN.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Left gives U, up gives V, neither gives T, tested in that order.
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlights button_7 for U, button_5 for V or this key for T.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancelled TUV press resets the keys and types T, U or V from the cancel
                    // position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // WXYZ key: centre gives W, sliding left gives X on button_8, sliding up gives Y on
        // button_6 and sliding right gives Z on button_9_1, which otherwise shows DELETE. The
        // whole gesture belongs to this key, which took ACTION_DOWN, so sliding onto button_9_1
        // does not run button_9_1's own delete handler.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX=motionEvent.getX();
                        firstTouchY=motionEvent.getY();
                        String firstxy=String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",firstxy);
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_9.setText("W");//WXYZキー
                        button_8.setText("X");
                        button_6.setText("Y");
                        // Only the label of button_9_1 changes here; its visibility is not touched
                        // on ACTION_DOWN.
                        button_9_1.setText("Z");
                        //他のボタンを隠す
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // Puts the DELETE label back on button_9_1 after it showed Z.
                        button_9_1.setText("DELETE");
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Same right, left, up order as PQRS: right gives Z, left X, up Y and none
                        // W. With a press starting at x=50, a release at x=151 types Z (150 <
                        // 151).
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlights button_9_1 for Z, button_8 for X, button_6 for Y or this key for
                    // W, resetting the other three.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=motionEvent.getX();
                        currentY_moving=motionEvent.getY();
                        if(firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));// Z Deleteキー
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            String xy2=String.valueOf(currentX_moving);
                            Log.d("test",xy2);
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            String xy2=String.valueOf(currentY_moving);
                            Log.d("test",xy2);
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else{
                            Log.d("test","中央(move)");
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        break;
                    // A cancelled WXYZ press resets the labels, makes button_9_1 visible with its
                    // DELETE label, and types W, X, Y or Z from the cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        currentX=motionEvent.getX();
                        currentY=motionEvent.getY();
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        button_9_1.setText("DELETE");
                        button_9_1.setVisibility(View.VISIBLE);
                        //隠していたボタンを戻す
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX+100<currentX){
                            Log.d("test","右");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX-100>currentX){
                            Log.d("test","左");
                            String xy2=String.valueOf(currentX);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            String xy2=String.valueOf(currentY);
                            Log.d("test",xy2);
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                }
                return true;
            }
        });

        // Delete key pressed on its own: on ACTION_UP it dispatches a single DEL to the activity,
        // which removes the character before the cursor in the focused cell; no letter follows,
        // unlike the letter keys.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {//Deleteボタン
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    Log.v("OnTouch", "Touch Down");
                else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                // false hands every event on to the button's own touch handling; a clickable
                // Button takes the ACTION_DOWN, so the later ACTION_UP of the same gesture still
                // reaches this listener.
                return false;
            }
        });




        return view;
    }

    /**
     * Loads the back sound on every resume, before super.onResume, and keeps the returned id for
     * the back button; until the first resume soundId_back is still 0.
     */
    @Override
    public void onResume() {
        //サウンドファイルの読み込み
        soundId_back= Music_Assets.loadSound(getActivity().getApplicationContext(),R.raw.back);
        super.onResume();
    }

    /**
     * Saves progress on every pause, including when the back button replaces this fragment: step 1
     * rewrites the cell file that onCreate reads, and step 2 stores the displayed rate in shared
     * preferences under the key "2".
     */
    @Override
    public void onPause() {
        super.onPause();
        //1.ファイルに入力した文字を保存しておく
        StringBuffer sb=new StringBuffer();
        // Empty cells add "0" and filled cells add their text, so with one letter per cell the
        // result is the 13-character string onCreate expects; e.g. A, G, O in cells 1 to 3 and
        // nothing else gives "AGO0000000000".
        for(int i=0;i<list_all_editText.size();i++){
            if(list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in a field before writing; the file receives exactly this string with no line
        // terminator, which is why onCreate gets it back in one readLine.
        all_enteredText_now=sb.toString();
        try {
            // MODE_PRIVATE replaces any earlier contents of the file; the file is opened through
            // the activity captured in onCreateView.
            BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_2_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //2.達成率をプリファレンスに保存する
        String percentage_text=percentage_textView.getText().toString();
        // The display reads "CLEARED" rather than a number when the lesson is complete, so that
        // case is stored as "100".
        if(percentage_text.equals("CLEARED")){
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            e.putString(String.valueOf(lesson_num),"100");//100の表すのはpercentageの数値を表します。Stringになっていますが、数値を入れていいです。
            e.commit();
        }else {
            // Otherwise the rate is the text before the first "%", e.g. a display of "46%" stores
            // "46"; both branches store the value as a string.
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            // commit writes the preference synchronously, so the rate is stored before onPause
            // returns.
            e.putString(String.valueOf(lesson_num),percentage_number);
            e.commit();
            Log.d("rate",percentage_number);

        }
    }
}

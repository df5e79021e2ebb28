/*
 * Shows lesson 56 of the crossword as 47 letter cells grouped into twelve words, typed into with
 * an on-screen flick keyboard whose keys send uppercase KeyEvents through the activity to the
 * focused cell. onCreate reads an earlier attempt from the private file
 * lesson_56_entered_answer.dat. onCreateView builds the cell list and answer array, attaches the
 * hint, focus, answer-checking and focus-advance listeners, wires the keyboard and refills the
 * cells from that attempt. onPause writes the cells back in the same one-character-per-cell
 * format, with "0" for an empty cell, and stores the shown percentage in SharedPreferences. The
 * cell list, all_answer and the saved string share one index order, and the key listeners share
 * the touch-position fields.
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
 * A platform android.app.Fragment whose state lives in fields filled at different lifecycle steps.
 * onCreate sets all_enteredText_before; onCreateView sets view, activity, list_all_editText and
 * percentage_textView; onResume sets soundId_back. onPause reads list_all_editText, activity and
 * percentage_textView, so it relies on onCreateView having run before it.
 */
public class Fragment_Lesson_56 extends Fragment{
    /**
     * X of the latest ACTION_DOWN on any letter key, in the pressed key's own coordinates. One
     * field serves all eight key listeners (button_2 to button_9). Each gesture overwrites it, and
     * the MOVE, UP and CANCEL cases of that gesture compare against it with a 100-pixel threshold.
     */
    private float firstTouchX;
    /**
     * X reported by ACTION_UP or ACTION_CANCEL. The release branch compares it with firstTouchX to
     * pick a left or right letter. For example, a press at x=180 released at x=70 gives
     * 180-100=80>70, so the key's left letter is typed.
     */
    private float currentX;
    /**
     * Y of the latest ACTION_DOWN, shared by the key listeners in the same way as firstTouchX and
     * overwritten by every new press.
     */
    private float firstTouchY;
    /**
     * Y counterpart of currentX. Screen Y grows downward, so firstTouchY-100>currentY means the
     * finger ended more than 100 pixels above where it went down. That selects the key's upward
     * letter.
     */
    private float currentY;
    /**
     * Saved attempt read in onCreate, or "" when the file is missing or empty. onCreateView copies
     * it into the cells only when it is non-empty, putting character i into list_all_editText
     * index i.
     */
    private String all_enteredText_before;
    /**
     * Bound in onCreateView and handed to Checkanswer_afterLoad and to all 47 Check_Answer
     * watchers. onPause parses its text and expects either "CLEARED" or a number followed by "%".
     */
    private TextView percentage_textView;
    /**
     * Root returned by inflate in onCreateView. It is also given to each Check_Answer watcher
     * along with the cell list and the answers.
     */
    private View view;
    /**
     * The 47 cells in the order editText1 to editText47. Index i is editText(i+1), matches
     * all_answer[i] and is character i of the saved string. Reordering it would misalign the
     * answers and the saved progress.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Handle returned by Music_Assets.loadSound in onResume. It is reloaded on every resume and
     * passed to Music_Assets.playSound by the back button.
     */
    private int soundId_back;
    private GridLayout mainGridLayout;
    /**
     * Activity captured in onCreateView before the helpers and listeners below are built. onPause
     * opens the save file through it.
     */
    private Activity activity;
    /**
     * String built in onPause from the current cells. It uses the format that
     * all_enteredText_before is read in, and it is what the next onCreate loads.
     */
    private String all_enteredText_now;
    /**
     * Latest ACTION_MOVE position. Here it only chooses which key is highlighted while the finger
     * is down; the typed letter is chosen from the UP or CANCEL position instead.
     */
    private float currentX_moving;
    private float currentY_moving;
    /**
     * Preference key for this lesson's percentage, stored as the string "56" in
     * ALL_LESSON_COMPLETE_PERCENT. The save file name and the hint_56_* resource names carry the
     * number as literals and do not read this field.
     */
    private int lesson_num=56;




    /**
     * Factory that creates the fragment with an empty argument Bundle. The lesson's content comes
     * from the layout, the resources and the save file, not from arguments.
     */
    public static Fragment_Lesson_56 newInstance() {

        Fragment_Lesson_56 fragment = new Fragment_Lesson_56();

        //パラメータを渡す
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the earlier attempt before the view exists, so onCreateView can refill the cells once
     * they and their listeners are set up. getActivity() is attached by the time onCreate runs,
     * which openFileInput needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        //読み込み
        StringBuffer fileContent = new StringBuffer();
        //インプットストリームリーダー
        try {BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_56_entered_answer.dat")));
            // ready() reports whether buffered input can be read without blocking, and readLine
            // drops line breaks as it appends. onPause writes the whole attempt with no line
            // break, so a file written there is one line and reads back unchanged.
            while(reader.ready()) {
                //reader.ready()・・・今読み込めるかどうか。
                fileContent.append(reader.readLine());
            }
            // On a first visit openFileInput throws FileNotFoundException. The trace is printed
            // and fileContent stays empty, which leads to the "" branch below instead of a crash.
            reader.close();} catch (FileNotFoundException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}
        //読み込んだ文字列は、変数fileContentにおさまっています。
        if (fileContent.toString().length()!=0){
            //途中まで解いた答えがある。
            Log.d("test","2nd");
            // Non-empty content means an earlier onPause wrote the cells. For example, a string
            // starting "ST0P" restores S into editText1, T into editText2 and P into editText4,
            // and leaves editText3 empty.
            all_enteredText_before=fileContent.toString();
        }else{
            //まだ解いた実績なし。
            Log.d("test","1st");
            // An empty string makes onCreateView skip the restore loop, so the cells keep whatever
            // the inflated layout gave them.
            all_enteredText_before="";
        }

    }

    /**
     * Builds the board in a fixed order. It finds the cells and blocks the soft keyboard, wires
     * the back button, and fills the list and answer array. Then it runs the load-time check,
     * attaches focus and click listeners, then the Check_Answer and Next_focus_item watchers,
     * restores the saved letters, and wires the flick keyboard. The saved letters are written
     * after the watchers are attached, so restoring them fires those watchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view= inflater.inflate(R.layout.fragment_lesson_56, container, false);


        // The ids editText1 to editText47 come from fragment_lesson_56. The number in each id ties
        // the cell to its place in list_all_editText, all_answer and the twelve word lists below.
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
        EditText editText40=(EditText)view.findViewById(R.id.editText40);
        EditText editText41=(EditText)view.findViewById(R.id.editText41);
        EditText editText42=(EditText)view.findViewById(R.id.editText42);
        EditText editText43=(EditText)view.findViewById(R.id.editText43);
        EditText editText44=(EditText)view.findViewById(R.id.editText44);
        EditText editText45=(EditText)view.findViewById(R.id.editText45);
        EditText editText46=(EditText)view.findViewById(R.id.editText46);
        EditText editText47=(EditText)view.findViewById(R.id.editText47);


        //ソフトキーボード自動起動を防ぐ
        editText1.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL a cell can still take focus and receive key events. The letters that the
        // custom keys dispatch through the activity therefore still reach the focused cell.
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
        editText45.setInputType(InputType.TYPE_NULL);
        editText46.setInputType(InputType.TYPE_NULL);
        editText47.setInputType(InputType.TYPE_NULL);


        // Hint area handed to every focus and click listener below, together with the Item_Data
        // objects that hold each word's hint message.
        final TextView hint_textView=(TextView)view.findViewById(R.id.hint_textView);
        // Kept in a field rather than a local because onPause reads its text later to derive the
        // stored percentage.
        percentage_textView=(TextView)view.findViewById(R.id.success_percentage_textView);

        //戻るボタン
        Button back_button=(Button)view.findViewById(R.id.back_button);
        // The back button plays the back sound and swaps in the lesson list through a replace
        // transaction on R.id.fragment_content, with no back-stack entry added. Being replaced
        // pauses this fragment, so onPause writes the save file and the percentage as part of
        // leaving.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //play_back
                Music_Assets.playSound(soundId_back);

                Fragment_lesson_selection_list fragment=Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, fragment);
                fragmentTransaction.commit();
            }
        });

        // Captured here, before the list, the load-time check and every listener receive it.
        // onPause also writes the save file through this field.
        activity=getActivity();

        //EditTextをlistに格納
        list_all_editText=new ArrayList<>();
        // Order must follow editText1 to editText47. Checkanswer_afterLoad and Check_Answer get
        // this list together with all_answer, the restore loop indexes it with the saved string,
        // and onPause serialises it in this order.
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


        // Expected uppercase letter per cell: all_answer[i] belongs to list_all_editText.get(i). A
        // cell shared by two words holds one letter that fits both. For instance all_answer[19],
        // the A of editText20, is the first letter of the list_9 word and the third of the list_8
        // word.
        String[] all_answer=new String[47];
        // Entries 0 to 3 (editText1 to editText4) are S, T, E, P, the list_2 word. Entry 0 is also
        // the first letter of list_1.
        all_answer[0]="S";
        all_answer[1]="T";
        all_answer[2]="E";
        all_answer[3]="P";
        all_answer[4]="S";
        all_answer[5]="F";
        all_answer[6]="O";
        all_answer[7]="S";
        all_answer[8]="O";
        all_answer[9]="L";
        all_answer[10]="I";
        all_answer[11]="D";
        all_answer[12]="C";
        all_answer[13]="U";
        all_answer[14]="L";
        all_answer[15]="I";
        all_answer[16]="M";
        all_answer[17]="B";
        all_answer[18]="L";
        all_answer[19]="A";
        all_answer[20]="M";
        all_answer[21]="E";
        all_answer[22]="A";
        all_answer[23]="O";
        all_answer[24]="U";
        all_answer[25]="D";
        all_answer[26]="N";
        all_answer[27]="L";
        all_answer[28]="E";
        all_answer[29]="V";
        all_answer[30]="E";
        all_answer[31]="L";
        all_answer[32]="U";
        all_answer[33]="O";
        all_answer[34]="I";
        all_answer[35]="L";
        all_answer[36]="L";
        all_answer[37]="U";
        all_answer[38]="R";
        all_answer[39]="E";
        all_answer[40]="P";
        all_answer[41]="E";
        all_answer[42]="A";
        all_answer[43]="T";
        all_answer[44]="G";
        all_answer[45]="T";
        all_answer[46]="H";
        //読み込んだ解答の正誤を判定する
        Checkanswer_afterLoad afterLoad=new Checkanswer_afterLoad(list_all_editText,all_answer,percentage_textView,activity);
        // Runs on the freshly inflated cells, before any watcher is attached and before the saved
        // letters are put back further down. It uses the same list, answers, percentage view and
        // activity as the Check_Answer watchers.
        afterLoad.check();


        //hintmessageの設定
        String hintmessage1=getResources().getString(R.string.hint_56_1);
        // hintmessage n is paired with list_n through data_n below. So the resource hint_56_n
        // belongs to the word whose cells are in list_n, and renumbering one without the other
        // mismatches the hints.
        String hintmessage2=getResources().getString(R.string.hint_56_2);
        String hintmessage3=getResources().getString(R.string.hint_56_3);
        String hintmessage4=getResources().getString(R.string.hint_56_4);
        String hintmessage5=getResources().getString(R.string.hint_56_5);
        String hintmessage6=getResources().getString(R.string.hint_56_6);
        String hintmessage7=getResources().getString(R.string.hint_56_7);
        String hintmessage8=getResources().getString(R.string.hint_56_8);
        String hintmessage9=getResources().getString(R.string.hint_56_9);
        String hintmessage10=getResources().getString(R.string.hint_56_10);
        String hintmessage11=getResources().getString(R.string.hint_56_11);
        String hintmessage12=getResources().getString(R.string.hint_56_12);

        // list_1 is a six-cell word: editText1, 7, 13, 16, 23 and 28, with answers S, O, C, I, A,
        // L. Its first cell also starts list_2, and its last cell starts list_11.
        List<EditText> list_1=new ArrayList<>();
        list_1.add(editText1);
        list_1.add(editText7);
        list_1.add(editText13);
        list_1.add(editText16);
        list_1.add(editText23);
        list_1.add(editText28);

        // list_2 covers editText1 to editText4 (S, T, E, P). It shares editText1 with list_1,
        // which is why that cell gets both data_1 and data_2.
        List<EditText> list_2=new ArrayList<>();
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);
        // list_3 (editText5, 9, 14, 19: S, O, U, L) crosses list_5 at editText9 and list_8 at
        // editText19. Both of those cells get two Item_Data objects.
        List<EditText> list_3=new ArrayList<>();
        list_3.add(editText5);
        list_3.add(editText9);
        list_3.add(editText14);
        list_3.add(editText19);
        // list_4 (editText6, 11, 15, 21: F, I, L, M) meets list_5 at editText11 and list_8 at
        // editText21.
        List<EditText> list_4=new ArrayList<>();
        list_4.add(editText6);
        list_4.add(editText11);
        list_4.add(editText15);
        list_4.add(editText21);
        // list_5 (editText8 to editText12: S, O, L, I, D) holds the crossings at editText9 (O,
        // shared with list_3) and editText11 (I, shared with list_4).
        List<EditText> list_5=new ArrayList<>();
        list_5.add(editText8);
        list_5.add(editText9);
        list_5.add(editText10);
        list_5.add(editText11);
        list_5.add(editText12);
        // list_6 (editText17, 24, 30, 35, 40: M, O, V, I, E) shares editText30 with list_11 and
        // editText40 with list_12.
        List<EditText> list_6=new ArrayList<>();
        list_6.add(editText17);
        list_6.add(editText24);
        list_6.add(editText30);
        list_6.add(editText35);
        list_6.add(editText40);
        // list_7 has six cells (editText18, 25, 32, 36, 42, 46: B, U, L, L, E, T). Its first,
        // third and fifth cells cross list_8, list_11 and list_12.
        List<EditText> list_7=new ArrayList<>();
        list_7.add(editText18);
        list_7.add(editText25);
        list_7.add(editText32);
        list_7.add(editText36);
        list_7.add(editText42);
        list_7.add(editText46);
        // list_8 (editText18 to editText22: B, L, A, M, E) is the most shared word here. Each of
        // its five cells also belongs to one of list_7, list_3, list_9, list_4 and list_10, in
        // that order.
        List<EditText> list_8=new ArrayList<>();
        list_8.add(editText18);
        list_8.add(editText19);
        list_8.add(editText20);
        list_8.add(editText21);
        list_8.add(editText22);
        // list_9 (editText20, 26, 33, 37, 44: A, D, U, L, T) ends on editText44, which is also the
        // last cell of list_12.
        List<EditText> list_9=new ArrayList<>();
        list_9.add(editText20);
        list_9.add(editText26);
        list_9.add(editText33);
        list_9.add(editText37);
        list_9.add(editText44);
        // list_10 (editText22, 27, 34, 38, 45, 47: E, N, O, U, G, H) shares only editText22 with
        // another list.
        List<EditText> list_10=new ArrayList<>();
        list_10.add(editText22);
        list_10.add(editText27);
        list_10.add(editText34);
        list_10.add(editText38);
        list_10.add(editText45);
        list_10.add(editText47);
        // list_11 (editText28 to editText32: L, E, V, E, L) crosses list_1, list_6 and list_7 at
        // editText28, 30 and 32.
        List<EditText> list_11=new ArrayList<>();
        list_11.add(editText28);
        list_11.add(editText29);
        list_11.add(editText30);
        list_11.add(editText31);
        list_11.add(editText32);
        // list_12 (editText39 to editText44: R, E, P, E, A, T) crosses list_6, list_7 and list_9
        // at editText40, 42 and 44.
        List<EditText> list_12=new ArrayList<>();
        list_12.add(editText39);
        list_12.add(editText40);
        list_12.add(editText41);
        list_12.add(editText42);
        list_12.add(editText43);
        list_12.add(editText44);


        // Each Item_Data bundles one word's cell list with its hint text. The same data_n instance
        // is passed to the listener of every cell in word n, and crossing cells receive two.
        Item_Data data_1=new Item_Data();
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);
        Item_Data data_2=new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);
        Item_Data data_3=new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);
        Item_Data data_4=new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);
        Item_Data data_5=new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);
        Item_Data data_6=new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);
        Item_Data data_7=new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);
        Item_Data data_8=new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);
        Item_Data data_9=new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);
        Item_Data data_10=new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);
        Item_Data data_11=new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);
        Item_Data data_12=new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);


        //フォーカスを取得したEditTextによって、editTextの背景を変える。
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_2,editText1,list_all_editText,hint_textView,activity){});
        // A cell that sits in two words gets both Item_Data objects in its focus listener, plus a
        // click listener built from the same pair in the same order. A cell in one word gets the
        // five-argument focus listener and no click listener.
        editText1.setOnClickListener(new customClickListener_1(data_1,data_2,editText1,hint_textView,activity){});
        // Single-word cell: the focus listener receives only data_2, the word of editText1 to
        // editText4, plus the full list_all_editText, the hint view and the activity.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText2,list_all_editText,hint_textView,activity){});
        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText3,list_all_editText,hint_textView,activity){});
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_2,editText4,list_all_editText,hint_textView,activity){});
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText5,list_all_editText,hint_textView,activity){});
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText6,list_all_editText,hint_textView,activity){});
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText7,list_all_editText,hint_textView,activity){});
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText8,list_all_editText,hint_textView,activity){});
        // editText9 lies in list_3 and list_5, so its focus and click listeners both receive
        // data_3 first and data_5 second.
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_5,editText9,list_all_editText,hint_textView,activity){});
        editText9.setOnClickListener(new customClickListener_1(data_3,data_5,editText9,hint_textView,activity){});
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText10,list_all_editText,hint_textView,activity){});
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,data_5,editText11,list_all_editText,hint_textView,activity){});
        editText11.setOnClickListener(new customClickListener_1(data_4,data_5,editText11,hint_textView,activity){});
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_5,editText12,list_all_editText,hint_textView,activity){});
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText13,list_all_editText,hint_textView,activity){});
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,editText14,list_all_editText,hint_textView,activity){});
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,editText15,list_all_editText,hint_textView,activity){});
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText16,list_all_editText,hint_textView,activity){});
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText17,list_all_editText,hint_textView,activity){});
        // editText18 starts list_7 and list_8. As with every two-word cell here, the pair given to
        // the focus listener matches the pair given to the click listener on the next line.
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_8,editText18,list_all_editText,hint_textView,activity){});
        editText18.setOnClickListener(new customClickListener_1(data_7,data_8,editText18,hint_textView,activity){});
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_3,data_8,editText19,list_all_editText,hint_textView,activity){});
        editText19.setOnClickListener(new customClickListener_1(data_3,data_8,editText19,hint_textView,activity){});
        // For editText19 to editText22, the crossing word's Item_Data comes first and data_8
        // second. editText18 instead passes data_7 then data_8.
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_8,editText20,list_all_editText,hint_textView,activity){});
        editText20.setOnClickListener(new customClickListener_1(data_9,data_8,editText20,hint_textView,activity){});
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_4,data_8,editText21,list_all_editText,hint_textView,activity){});
        editText21.setOnClickListener(new customClickListener_1(data_4,data_8,editText21,hint_textView,activity){});
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,data_8,editText22,list_all_editText,hint_textView,activity){});
        editText22.setOnClickListener(new customClickListener_1(data_10,data_8,editText22,hint_textView,activity){});
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,editText23,list_all_editText,hint_textView,activity){});
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText24,list_all_editText,hint_textView,activity){});
        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText25,list_all_editText,hint_textView,activity){});
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText26,list_all_editText,hint_textView,activity){});
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText27,list_all_editText,hint_textView,activity){});
        // editText28 ends list_1 and starts list_11, so both data_1 and data_11 are passed and a
        // click listener is added.
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_1,data_11,editText28,list_all_editText,hint_textView,activity){});
        editText28.setOnClickListener(new customClickListener_1(data_1,data_11,editText28,hint_textView,activity){});
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText29,list_all_editText,hint_textView,activity){});
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_11,editText30,list_all_editText,hint_textView,activity){});
        editText30.setOnClickListener(new customClickListener_1(data_6,data_11,editText30,hint_textView,activity){});
        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_11,editText31,list_all_editText,hint_textView,activity){});
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_11,editText32,list_all_editText,hint_textView,activity){});
        editText32.setOnClickListener(new customClickListener_1(data_7,data_11,editText32,hint_textView,activity){});
        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText33,list_all_editText,hint_textView,activity){});
        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText34,list_all_editText,hint_textView,activity){});
        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,editText35,list_all_editText,hint_textView,activity){});
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText36,list_all_editText,hint_textView,activity){});
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,editText37,list_all_editText,hint_textView,activity){});
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText38,list_all_editText,hint_textView,activity){});
        // editText39 begins list_12 and crosses nothing, so only data_12 is passed and no click
        // listener is set.
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText39,list_all_editText,hint_textView,activity){});
        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_6,data_12,editText40,list_all_editText,hint_textView,activity){});
        editText40.setOnClickListener(new customClickListener_1(data_6,data_12,editText40,hint_textView,activity){});
        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText41,list_all_editText,hint_textView,activity){});
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,data_12,editText42,list_all_editText,hint_textView,activity){});
        editText42.setOnClickListener(new customClickListener_1(data_7,data_12,editText42,hint_textView,activity){});
        editText43.setOnFocusChangeListener(new customFocusChangeListener_1(data_12,editText43,list_all_editText,hint_textView,activity){});
        editText44.setOnFocusChangeListener(new customFocusChangeListener_1(data_9,data_12,editText44,list_all_editText,hint_textView,activity){});
        editText44.setOnClickListener(new customClickListener_1(data_9,data_12,editText44,hint_textView,activity){});
        editText45.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText45,list_all_editText,hint_textView,activity){});
        editText46.setOnFocusChangeListener(new customFocusChangeListener_1(data_7,editText46,list_all_editText,hint_textView,activity){});
        editText47.setOnFocusChangeListener(new customFocusChangeListener_1(data_10,editText47,list_all_editText,hint_textView,activity){});




        //正解判定監視の設置
        editText1.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        // Each cell gets its own Check_Answer built from the same list, answer array, percentage
        // view, activity and root view. A change in any one cell therefore reaches a watcher that
        // holds all 47 cells and answers. It is added before Next_focus_item on the same cell, and
        // a TextView calls its watchers in the order they were added, so the checker runs first.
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
        editText43.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText44.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText45.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText46.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});
        editText47.addTextChangedListener(new Check_Answer(list_all_editText,all_answer,percentage_textView,activity,view){});


        //次のフォーカスへ移動
        editText1.addTextChangedListener(new Next_focus_item(editText1,editText7,editText2,activity){});
        // Next_focus_item gets the cell and one or two following cells. The two-target form is
        // used for editText1, 9, 11, 18, 20, 30 and 42, each followed by a cell in both of its
        // words. Other crossing cells, such as editText19, are the last cell of one of their words
        // and get one target.
        editText2.addTextChangedListener(new Next_focus_item(editText2,editText3,activity){});
        editText3.addTextChangedListener(new Next_focus_item(editText3,editText4,activity){});
        editText5.addTextChangedListener(new Next_focus_item(editText5,editText9,activity){});
        editText6.addTextChangedListener(new Next_focus_item(editText6,editText11,activity){});
        editText8.addTextChangedListener(new Next_focus_item(editText8,editText9,activity){});
        // editText11 passes editText15 (next in list_4) before editText12 (next in list_5), the
        // same word order as its Item_Data pair data_4, data_5.
        editText11.addTextChangedListener(new Next_focus_item(editText11,editText15,editText12,activity){});
        editText13.addTextChangedListener(new Next_focus_item(editText13,editText16,activity){});
        editText14.addTextChangedListener(new Next_focus_item(editText14,editText19,activity){});
        // Registration order between different cells has no effect, because each watcher sits on
        // its own cell. editText7 appears here after editText14 without changing anything.
        editText7.addTextChangedListener(new Next_focus_item(editText7,editText13,activity){});
        editText10.addTextChangedListener(new Next_focus_item(editText10,editText11,activity){});
        editText15.addTextChangedListener(new Next_focus_item(editText15,editText21,activity){});
        editText20.addTextChangedListener(new Next_focus_item(editText20,editText26,editText21,activity){});
        editText9.addTextChangedListener(new Next_focus_item(editText9,editText14,editText10,activity){});
        editText16.addTextChangedListener(new Next_focus_item(editText16,editText23,activity){});
        editText17.addTextChangedListener(new Next_focus_item(editText17,editText24,activity){});
        editText18.addTextChangedListener(new Next_focus_item(editText18,editText25,editText19,activity){});
        editText19.addTextChangedListener(new Next_focus_item(editText19,editText20,activity){});
        editText21.addTextChangedListener(new Next_focus_item(editText21,editText22,activity){});
        editText22.addTextChangedListener(new Next_focus_item(editText22,editText27,activity){});
        editText23.addTextChangedListener(new Next_focus_item(editText23,editText28,activity){});
        editText24.addTextChangedListener(new Next_focus_item(editText24,editText30,activity){});
        editText25.addTextChangedListener(new Next_focus_item(editText25,editText32,activity){});
        editText26.addTextChangedListener(new Next_focus_item(editText26,editText33,activity){});
        editText27.addTextChangedListener(new Next_focus_item(editText27,editText34,activity){});
        editText28.addTextChangedListener(new Next_focus_item(editText28,editText29,activity){});
        editText29.addTextChangedListener(new Next_focus_item(editText29,editText30,activity){});
        // For editText30 the first target, editText31, is in list_11, the word of the second
        // Item_Data it was given. In the other two-target cells, the first target lies in the word
        // of the first Item_Data.
        editText30.addTextChangedListener(new Next_focus_item(editText30,editText31,editText35,activity){});
        editText31.addTextChangedListener(new Next_focus_item(editText31,editText32,activity){});
        editText32.addTextChangedListener(new Next_focus_item(editText32,editText36,activity){});
        editText33.addTextChangedListener(new Next_focus_item(editText33,editText37,activity){});
        editText34.addTextChangedListener(new Next_focus_item(editText34,editText38,activity){});
        editText35.addTextChangedListener(new Next_focus_item(editText35,editText40,activity){});
        editText36.addTextChangedListener(new Next_focus_item(editText36,editText42,activity){});
        editText37.addTextChangedListener(new Next_focus_item(editText37,editText44,activity){});
        editText38.addTextChangedListener(new Next_focus_item(editText38,editText45,activity){});
        editText39.addTextChangedListener(new Next_focus_item(editText39,editText40,activity){});
        editText40.addTextChangedListener(new Next_focus_item(editText40,editText41,activity){});
        editText41.addTextChangedListener(new Next_focus_item(editText41,editText42,activity){});
        editText42.addTextChangedListener(new Next_focus_item(editText42,editText46,editText43,activity){});
        editText43.addTextChangedListener(new Next_focus_item(editText43,editText44,activity){});
        // No Next_focus_item is attached to editText4, 12, 44, 46 or 47. Each of these is the last
        // cell of every word it belongs to.
        editText45.addTextChangedListener(new Next_focus_item(editText45,editText47,activity){});

        //onCreate()で取得した入力済みの解答があれば、それを表示する。
        if (all_enteredText_before.length()!=0){
            // Expects the saved string to hold one character per cell, as onPause writes it, since
            // charAt(i) is read for every i from 0 to 46.
            for (int i=0;i<list_all_editText.size();i++){
                // "0" is the empty marker written by onPause. Any other character becomes the
                // cell's text, which fires the Check_Answer and Next_focus_item watchers already
                // registered on that cell.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    list_all_editText.get(i).setText("");
                    //色を白にする
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    // Background and focus are reset right after the text, so the restored cell
                    // ends white and unfocused, whatever the watchers and focus listeners did in
                    // response to setText.
                    list_all_editText.get(i).clearFocus();
                }else{
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    //色を白にする
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }





        // button_1 to button_9 form the key grid, and button_2 to button_9 carry letters and get
        // touch listeners. button_1, button_2_1, button_3_1, button_4_1, button_7_1 and button_9_1
        // show flick letters while a key is held. button_9_1 also serves as the delete key.
        final Button button_1=(Button)view.findViewById(R.id.button1);
        final Button button_2=(Button)view.findViewById(R.id.button2);
        final Button button_3=(Button)view.findViewById(R.id.button3);
        final Button button_4=(Button)view.findViewById(R.id.button4);
        final Button button_5=(Button)view.findViewById(R.id.button5);
        final Button button_6=(Button)view.findViewById(R.id.button6);
        final Button button_7=(Button)view.findViewById(R.id.button7);
        final Button button_8=(Button)view.findViewById(R.id.button8);
        final Button button_9=(Button)view.findViewById(R.id.button9);
        final Button button_2_1=(Button)view.findViewById(R.id.button2_1);
        final Button button_3_1=(Button)view.findViewById(R.id.button3_1);
        final Button button_4_1=(Button)view.findViewById(R.id.button4_1);
        final Button button_7_1=(Button)view.findViewById(R.id.button7_1);
        final Button button_9_1=(Button)view.findViewById(R.id.button9_1);


        // ABC key: a tap types A, a flick left types B (shown on button_1), and a flick up types C
        // (shown on button_2_1, visible only during the press).
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared directly with the action constants. DOWN, UP, MOVE and
                // CANCEL are handled, and any other action just reaches return true.
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        // Start point of the gesture. It stays the reference for every direction
                        // test in the MOVE, UP and CANCEL cases until the next press on any key.
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        // The pressed key gets the touched border and its own letter, and the
                        // neighbours show the flick letters. The user sees which letter each
                        // direction will type.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Keys not used by this gesture are painted with the concealed colour. UP
                        // and CANCEL later give them the normal border drawable again.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // Restores every label, visibility and background changed at DOWN, then
                    // chooses the letter from the release point.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
                        // If a key is added to or removed from the DOWN changes, the matching
                        // restore here and in the CANCEL case has to change too, or that key stays
                        // relabelled or concealed.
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
                        // Left is tested before up, so a diagonal drag past both thresholds types
                        // the left letter. Example: down at (150,120), up at (30,10) gives
                        // 150-100=50>30, so B is typed even though the finger also rose 110
                        // pixels.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            // KEYCODE_DEL goes first and removes the character before the cursor
                            // in the focused cell. The letter follows, so it takes the old
                            // letter's place instead of being appended. Both events go through
                            // Activity.dispatchKeyEvent to the focused view.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            // The meta state is KeyEvent.META_SHIFT_ON. It makes the dispatched
                            // key produce an uppercase letter, which is what all_answer holds. The
                            // repeat count is 1. Only ACTION_DOWN is sent; no matching ACTION_UP
                            // follows.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            // Reached only when the left test failed. Example: down y=150, up y=40
                            // gives 50>40, so C is typed.
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            // Neither threshold was passed, so the key's own letter A is typed.
                            // This covers a tap or short drag, and also drags to the right or
                            // downward, which this key does not test.
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // MOVE only updates highlights. The neighbour the finger would choose gets the
                    // touched border and the others the normal one. The left-then-up tests match
                    // UP's, so the highlighted letter is the one release will type.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // Puts the key and its neighbours back exactly as the UP case does. A
                    // cancelled gesture would otherwise leave the keyboard relabelled and
                    // concealed.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // For this key a cancelled gesture only logs the direction and types
                        // nothing. The other seven letter keys dispatch the delete and the letter
                        // on CANCEL as well.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                        }else{
                            Log.d("test","中央");
                        }
                        break;
                }
                // Returning true consumes the events, which is what makes Android deliver this
                // gesture's MOVE, UP and CANCEL to the listener after its DOWN. It also means the
                // button's own click handling does not run.
                return true;
            }
        });


        // DEF key: a tap types D, a flick left types E (shown on button_2), and a flick up types F
        // (shown on button_3_1). It borrows button_2, the ABC key, so UP and CANCEL write "ABC"
        // back on it.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Gesture labels: D on the key and E on button_2. F goes on button_3_1,
                        // which becomes visible only for this press.
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        // button_2 is not concealed because it shows E. button_1 is concealed
                        // along with the rest.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP empties button_3_1 and hides it again, and restores "DEF" and "ABC" on
                    // the two letter keys.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // Same left-then-up decision as the ABC key. Example: x from 200 to 90
                        // gives 100>90, so E is typed. An upward-only drag of more than 100 pixels
                        // types F.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Left highlights button_2 (E), up highlights button_3_1 (F), otherwise the
                    // key itself (D), mirroring the UP decision.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // Unlike the ABC key, a cancelled gesture here also types a letter. It is
                    // chosen from the cancel position with the same tests as UP.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // The cancel position decides the letter exactly as a release would: left
                        // for E, then up for F, otherwise D, each preceded by a delete.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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


        // GHI key: a tap types G, a flick left types H (shown on button_4_1), and a flick up types
        // I (shown on button_1). Here the key's own extra button takes the left letter and
        // button_1 the upward one.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);
                        // button_1 is left unconcealed for the I. button_2 and button_3 are
                        // concealed along with the rest.
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP restores "GHI", empties button_1 and button_4_1, hides button_4_1, and
                    // repaints every key with the normal border.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // Left first: down x=220, up x=100 gives 120>100, so H is typed. Only when
                        // that fails does a rise of more than 100 pixels type I.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Left highlights button_4_1 (H) and up highlights button_1 (I), matching the
                    // letters UP will choose.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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


        // JKL key: a tap types J, a flick left types K (shown on button_4), and a flick up types L
        // (shown on button_2). No extra button is used, so UP and CANCEL restore "GHI" and "ABC"
        // on the borrowed keys.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Gesture labels are J on the key, K on button_4 and L on button_2. These
                        // are the neighbours to its left and above in the key grid.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");
                        // button_4 and button_2 are left unconcealed because they show K and L.
                        // The other six keys get the concealed colour.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP repaints the key and both borrowed keys with the normal border and writes
                    // back "JKL", "GHI" and "ABC".
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // Example: down (160,140), up (40,140) gives 160-100=60>40, so K is typed.
                        // Down (160,140), up (160,20) fails the left test and passes the up test
                        // (40>20), so L is typed.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlight follows the same tests: button_4 for K, button_2 for L, otherwise
                    // the JKL key itself.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // As on UP, the borrowed keys get their own labels back, and a letter is still
                    // typed from the cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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

        // MNO key: a tap types M, a flick left types N (shown on button_5), and a flick up types O
        // (shown on button_3). UP and CANCEL restore "JKL" and "DEF" on those keys.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Gesture labels: M on the key, N on button_5 and O on button_3.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");
                        // button_5 and button_3 stay unconcealed for N and O. button_1, 2, 4, 7, 8
                        // and 9 are concealed.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP writes "MNO", "JKL" and "DEF" back and gives every touched or concealed
                    // key the normal border.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // Left first, then up. Example: down x=130, up x=25 gives 30>25, so N is
                        // typed.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // button_5 lights for N, button_3 for O, and the key itself for M, matching
                    // the UP decision.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // A cancelled gesture restores the labels and still types N, O or M from the
                    // cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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


        // PQRS key: with four letters it adds a right flick. A tap types P, left types Q (shown on
        // button_7_1), up types R (shown on button_4), and right types S (shown on button_8).
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Gesture labels: P on the key, Q on button_7_1, R on button_4 and S on
                        // button_8. button_8 is relabelled from TUV for the press.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);
                        // button_4 and button_8 are left unconcealed because they show R and S.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP restores "PQRS", "GHI" and "TUV", empties and hides button_7_1, and
                    // repaints the keys with the normal border.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // Right is tested first, then left, then up. A drag to the right and
                        // upward therefore types S. Example: down x=60, up x=200 gives
                        // 60+100=160<200, so S is typed.
                        if (firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Four-way highlight with the same order as UP: button_8 for S, button_7_1 for
                    // Q, button_4 for R, otherwise the key itself.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // A cancelled gesture restores the same labels as UP and still types S, Q, R
                    // or P by the same tests.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        if (firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        }else if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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

        // TUV key: a tap types T, a flick left types U (shown on button_7), and a flick up types V
        // (shown on button_5). UP and CANCEL restore "PQRS" and "JKL".
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Gesture labels: T on the key, U on button_7 and V on button_5.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");
                        // button_7 and button_5 stay unconcealed for U and V. button_1, 2, 3, 4, 6
                        // and 9 are concealed.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP writes "TUV", "PQRS" and "JKL" back and repaints every changed key with
                    // the normal border.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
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
                        // This key tests only left and up. Example: down x=150, up x=45 gives
                        // 50>45, so U is typed. A rightward drag falls through to T.
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // button_7 lights for U, button_5 for V, and the key itself for T.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // A cancelled gesture restores the labels and still types U, V or T from the
                    // cancel position.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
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
                        if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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


        // WXYZ key: a tap types W, left types X (shown on button_8), up types Y (shown on
        // button_6), and right types Z (shown on button_9_1). button_9_1 is not made visible here;
        // its label changes from "DELETE" to "Z" for the press.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //指が画面を触れたとき
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();//タッチしたx座標
                        firstTouchY = event.getY();//タッチしたy座標
                        String first=String.format("first_x=%s first_y=%s  ",String.valueOf(firstTouchX),String.valueOf(firstTouchY));
                        Log.d("first",first);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Gesture labels: W on the key, X on button_8, Y on button_6 and Z on
                        // button_9_1.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");
                        // button_6, button_8 and button_9_1 are left unconcealed because they show
                        // Y, X and Z.
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;
                    // UP restores "WXYZ", "TUV" and "MNO", and repaints the keys used by the
                    // gesture with the normal border.
                    case MotionEvent.ACTION_UP:
                        //指が画面から離れたとき
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // button_9_1 gets "DELETE" back instead of being emptied, because its own
                        // listener below makes it the delete key.
                        button_9_1.setText("DELETE");
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Right is tested first, as on the PQRS key. Example: down x=40, up x=170
                        // gives 140<170, so Z is typed.
                        if (firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;
                    // Highlights in the order right, left, up: button_9_1 for Z, button_8 for X,
                    // button_6 for Y, otherwise the key itself.
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving=event.getX();
                        currentY_moving=event.getY();
                        if (firstTouchX+100<currentX_moving){
                            Log.d("test","右(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if (firstTouchX-100>currentX_moving){
                            Log.d("test","左(move)");
                            Log.d("test",String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }else if(firstTouchY-100>currentY_moving){
                            Log.d("test","上(move)");
                            Log.d("test",String.valueOf(currentY_moving));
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
                    // A cancelled gesture restores the labels and still types Z, X, Y or W by the
                    // same tests as UP.
                    case MotionEvent.ACTION_CANCEL:
                        //受け付けていない、あるいは終了させられた時。
                        currentX=event.getX();
                        currentY=event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // On cancellation, button_9_1 is relabelled DELETE and kept visible, as
                        // ACTION_UP does.
                        button_9_1.setText("DELETE");
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The direction is chosen from the cancel position with the same right,
                        // left, up order, so a cancel can still type Z.
                        if (firstTouchX+100<currentX){
                            Log.d("test","右");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        }else if (firstTouchX-100>currentX){
                            Log.d("test","左");
                            Log.d("test",String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY-100>currentY){
                            Log.d("test","上");
                            Log.d("test",String.valueOf(currentY));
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



        // Delete key: ACTION_UP sends one KEYCODE_DEL through the activity to the focused cell,
        // which removes the character before the cursor. DOWN only logs.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    Log.v("OnTouch", "Touch Up");
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                }
                // Returning false lets the Button's own touch handling run as well. As a clickable
                // view the Button consumes the DOWN, which is why this listener still receives the
                // UP.
                return false;
            }
        });



        // The returned root becomes the fragment's view. The same object is kept in the view field
        // and given to the Check_Answer watchers.
        return view;
    }




    /**
     * Reloads the back sound on each resume, so soundId_back is set by the time the visible
     * fragment's back button can be tapped.
     */
    @Override
    public void onResume(){
        soundId_back= Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        super.onResume();
    }


    /**
     * Saves progress each time the fragment pauses, including when the back button replaces it.
     * The cells go to the file that onCreate reads, and the shown percentage goes to
     * SharedPreferences.
     */
    @Override
    public void onPause(){
        // Reads list_all_editText, activity and percentage_textView, all set in onCreateView, so
        // that method must have run before the fragment is paused.
        super.onPause();


        //回答状況をlistから取得し、それを文字列型に格納（仮）
        StringBuffer sb=new StringBuffer();
        // Builds the save string from the cells in list order. For example, cells S, T, empty, P
        // at the start give "ST0P".
        for (int i=0;i<list_all_editText.size();i++){
            // An empty cell becomes "0", the marker the restore loop in onCreateView turns back
            // into an empty cell.
            if (list_all_editText.get(i).getText().toString().length()==0){
                sb.append("0");
            }else{
                // A non-empty cell's text is appended as it is. With one letter per cell the
                // string is 47 characters, which is what the restore loop reads back.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        all_enteredText_now=sb.toString();

        try {//書き込み
            // MODE_PRIVATE replaces the previous contents, so the file holds only the latest
            // attempt, with no line break. It is opened through the activity field captured in
            // onCreateView.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_56_entered_answer.dat", Context.MODE_PRIVATE)));
            writer.write(all_enteredText_now);
            //close→flush
            writer.close();} catch (FileNotFoundException e) {
            // A failed write is only printed, and the preference update below still runs.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //SharedPreferencesに値を格納
        String percentage_text=percentage_textView.getText().toString();
        // When the percentage view reads "CLEARED", the lesson is stored as "100".
        if (percentage_text.equals("CLEARED")){
            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            // The key is lesson_num as a string, "56", inside the shared
            // ALL_LESSON_COMPLETE_PERCENT preferences.
            e.putString(String.valueOf(lesson_num),"100");
            // commit() writes the change synchronously before onPause returns.
            e.commit();
        }else{
            // Otherwise the text before the first "%" is taken as the stored value. For example,
            // "38%" gives "38", which is stored as a string.
            int index=percentage_text.indexOf("%");
            String percentage_number=percentage_text.substring(0,index);

            String pref_name="ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp=getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e=sp.edit();
            e.putString(String.valueOf(lesson_num),percentage_number);
            // commit() writes the partial percentage synchronously under the same "56" key,
            // replacing any earlier value, including a stored "100".
            e.commit();
            Log.d("rate",percentage_number);
        }
    }


}

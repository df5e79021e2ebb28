/*
 * Runs one crossword lesson screen: 41 single-letter answer boxes, a hint line, a completion
 * percentage and a custom flick keyboard. onCreate reads the letters saved earlier from a private
 * file. onCreateView then wires hint, answer-check and auto-advance listeners onto the boxes and
 * puts the saved letters back. It also gives each letter key a touch listener that turns a
 * press-and-flick into a delete key event followed by a shifted letter key event, sent through the
 * activity. The touch listeners share the press and release coordinate fields. onResume loads the
 * back sound, and onPause writes the boxes back to the file and stores the shown percentage in
 * shared preferences under the lesson number.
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
 * The lifecycle methods depend on each other in order. onCreate fills all_enteredText_before
 * before onCreateView reads it in the restore loop, and onPause reads list_all_editText,
 * percentage_textView and activity, which only onCreateView assigns. State lasts past the fragment
 * in two places: the private file lesson_30_entered_answer.dat, with one character per box, and
 * the ALL_LESSON_COMPLETE_PERCENT preferences, with one progress string per lesson.
 */
public class Fragment_Lesson_30 extends Fragment {
    /**
     * Key under which onPause stores this lesson's progress; String.valueOf turns it into the
     * preference key "30".
     */
    private int lesson_num = 30;
    /**
     * Holds the 41 boxes in the fixed order editText1 to editText41. Index i pairs with
     * all_answer[i], with character i of the saved string and with character i written in onPause,
     * so reordering the list would mismatch all three.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * all_enteredText_before is the saved string read in onCreate, or the empty string when
     * nothing was saved. all_enteredText_now is the string rebuilt from the boxes in onPause just
     * before it is written to the file.
     */
    private String all_enteredText_before, all_enteredText_now;
    /**
     * Assigned in onCreateView and read again in onPause, where its text, either CLEARED or a
     * value followed by %, decides which progress string is stored.
     */
    private TextView percentage_textView;
    /**
     * Root view inflated in onCreateView and handed to every Check_Answer watcher.
     */
    private View view;
    /**
     * Set from getActivity() in onCreateView and reused in onPause to open the output file and in
     * the listener constructors.
     */
    private Activity activity;

    private GridLayout mainGridLayout;
    //キーボードのキーを押し始めた座標と、現在の座標を記憶するための変数
    //押し始めた座標からどれだけ動いたかで入力する文字を決める
    private float firstTouchX, firstTouchY, currentX, currentY, currentX_moving, currentY_moving;
    //効果音
    private int soundId_back;

    /**
     * Factory that attaches an empty argument Bundle. onCreate reads nothing from it, so it only
     * makes getArguments() return a non-null Bundle.
     */
    public static Fragment_Lesson_30 newInstance() {
        Fragment_Lesson_30 fragment = new Fragment_Lesson_30();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        /*前に入力した物を読み込む処理*/
        StringBuffer str = new StringBuffer();
        // Reads the whole private file into str. When the lesson has never been saved the file
        // does not exist, FileNotFoundException is caught below, and str stays empty.
        try {
            // インプットストリームの生成とバッファリング
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_30_entered_answer.dat")));
            // 一行ずつ読み取る
            while (reader.ready()) {
                // readLine drops line terminators, so several lines would be joined end to end.
                // onPause writes a single line with no terminator, so a file it wrote reads back
                // as the same string.
                str.append(reader.readLine());
            }
            // インプットストリーム、バッファリングを閉じる
            reader.close();
        } catch (FileNotFoundException e) {
            // On a first visit the missing file lands here. The trace is printed and the method
            // goes on with an empty buffer, which the check below turns into the empty string.
            e.printStackTrace();
        } catch (IOException e) {
            // A read failure also leaves whatever was appended so far in str, and that partial
            // text is used as the saved string below.
            e.printStackTrace();
        }

        /*保存された入力がなく、長さが0になった時の反応*/
        if (str.toString().length() != 0) {
            // Saved data was found, so keep it for the restore loop in onCreateView.
            Log.d("test","2nd");
            all_enteredText_before = str.toString();
        } else {
            // No saved data. The empty string makes onCreateView skip the restore loop, because
            // that loop only runs when the length is not zero.
            Log.d("test","1st");
            all_enteredText_before = "";
        }
    }

    /**
     * Builds the lesson screen in a fixed order. It finds the boxes, collects them in
     * list_all_editText and shows the starting percentage. It then attaches focus and click
     * listeners, attaches Check_Answer and then Next_focus_item watchers, writes the saved letters
     * back and finally wires the keyboard keys. It returns the inflated view, which the view and
     * percentage_textView fields point into.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_lesson_30, container, false);



        // One local per answer box. The number in each name matches the layout id and is the
        // 1-based position used everywhere below, so editTextN sits at list index N-1.
        EditText editText1, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9, editText10, editText11, editText12, editText13, editText14, editText15, editText16, editText17, editText18, editText19, editText20, editText21, editText22, editText23, editText24, editText25, editText26, editText27, editText28, editText29, editText30, editText31, editText32, editText33, editText34, editText35, editText36, editText37, editText38, editText39, editText40, editText41;
        // Each lookup expects the layout to define editText1 to editText41. A missing id would
        // return null, and the setInputType call on that box below would throw a
        // NullPointerException.
        editText1 = (EditText) view.findViewById(R.id.editText1);
        editText2 = (EditText) view.findViewById(R.id.editText2);
        editText3 = (EditText) view.findViewById(R.id.editText3);
        editText4 = (EditText) view.findViewById(R.id.editText4);
        editText5 = (EditText) view.findViewById(R.id.editText5);
        editText6 = (EditText) view.findViewById(R.id.editText6);
        editText7 = (EditText) view.findViewById(R.id.editText7);
        editText8 = (EditText) view.findViewById(R.id.editText8);
        editText9 = (EditText) view.findViewById(R.id.editText9);
        editText10 = (EditText) view.findViewById(R.id.editText10);
        editText11 = (EditText) view.findViewById(R.id.editText11);
        editText12 = (EditText) view.findViewById(R.id.editText12);
        editText13 = (EditText) view.findViewById(R.id.editText13);
        editText14 = (EditText) view.findViewById(R.id.editText14);
        editText15 = (EditText) view.findViewById(R.id.editText15);
        editText16 = (EditText) view.findViewById(R.id.editText16);
        editText17 = (EditText) view.findViewById(R.id.editText17);
        editText18 = (EditText) view.findViewById(R.id.editText18);
        editText19 = (EditText) view.findViewById(R.id.editText19);
        editText20 = (EditText) view.findViewById(R.id.editText20);
        editText21 = (EditText) view.findViewById(R.id.editText21);
        editText22 = (EditText) view.findViewById(R.id.editText22);
        editText23 = (EditText) view.findViewById(R.id.editText23);
        editText24 = (EditText) view.findViewById(R.id.editText24);
        editText25 = (EditText) view.findViewById(R.id.editText25);
        editText26 = (EditText) view.findViewById(R.id.editText26);
        editText27 = (EditText) view.findViewById(R.id.editText27);
        editText28 = (EditText) view.findViewById(R.id.editText28);
        editText29 = (EditText) view.findViewById(R.id.editText29);
        editText30 = (EditText) view.findViewById(R.id.editText30);
        editText31 = (EditText) view.findViewById(R.id.editText31);
        editText32 = (EditText) view.findViewById(R.id.editText32);
        editText33 = (EditText) view.findViewById(R.id.editText33);
        editText34 = (EditText) view.findViewById(R.id.editText34);
        editText35 = (EditText) view.findViewById(R.id.editText35);
        editText36 = (EditText) view.findViewById(R.id.editText36);
        editText37 = (EditText) view.findViewById(R.id.editText37);
        editText38 = (EditText) view.findViewById(R.id.editText38);
        editText39 = (EditText) view.findViewById(R.id.editText39);
        editText40 = (EditText) view.findViewById(R.id.editText40);
        editText41 = (EditText) view.findViewById(R.id.editText41);

        //回答用のテキストボックスは、inputtypeを0にすることで、キーボードを非表示にする。
        editText1.setInputType(InputType.TYPE_NULL);
        // Applied to every box, editText1 through editText41. The letters these boxes receive come
        // from the KeyEvents that the custom keys below send through the activity.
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


        // A single hint area shared by all focus and click listeners. Each listener receives the
        // hint string, or the pair of hint strings, for the group or groups its box belongs to.
        final TextView hint_textView = (TextView) view.findViewById(R.id.hint_textView);

        // Kept in a field because onPause reads this view's text after the screen is built, and
        // because every Check_Answer and the initial check receive it.
        percentage_textView = (TextView) view.findViewById(R.id.success_percentage_textView);



        // Back button. It plays the sound whose id onResume stored and swaps this fragment for the
        // lesson list.
        Button back_button = (Button) view.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //戻る音
                Music_Assets.playSound(soundId_back);
                //レッスン一覧に戻るためのフラグメント呼び出し処理
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                // replace removes this fragment from fragment_content, which takes it through
                // onPause, so the boxes and the progress value are saved on the way out. No
                // addToBackStack is called, so this transaction is not kept on the back stack.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });


        /*****************************************************************************************************************************
         *,***************************************************************************************************************************
         *,,,,,,, <<< ここから先は、EditText(回答を表示するテキストボックス)のイベント検知に関する記述 >>> ***********************************************
         *,***************************************************************************************************************************
         * ****************************************************************************************************************************/


        //activityは、改めて Activityで、宣言
        activity = getActivity();

        //全てのテキストボックスをリストにまとめる
        list_all_editText = new ArrayList<>();
        // Index 0 is editText1 and index 40 is editText41. This order is shared with all_answer,
        // with the saved string, and with the Check_Answer and Checkanswer_afterLoad objects that
        // receive the list.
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

        /**
         * 正解の配列を作成する
         * (生成後のチェック用)
         */
        String[] all_answer = new String[41];
        // all_answer[i] is the expected upper-case letter for list index i, which is
        // editText(i+1); for example, all_answer[2] pairs with editText3. The entries are upper
        // case, which matches the shift-modified key events the keyboard sends.
        all_answer[0] = "J";
        all_answer[1] = "G";
        all_answer[2] = "L";
        all_answer[3] = "E";
        all_answer[4] = "F";
        all_answer[5] = "T";
        all_answer[6] = "O";
        all_answer[7] = "O";
        all_answer[8] = "I";
        all_answer[9] = "A";
        all_answer[10] = "B";
        all_answer[11] = "L";
        all_answer[12] = "O";
        all_answer[13] = "C";
        all_answer[14] = "K";
        all_answer[15] = "R";
        all_answer[16] = "D";
        all_answer[17] = "R";
        all_answer[18] = "E";
        all_answer[19] = "A";
        all_answer[20] = "M";
        all_answer[21] = "E";
        all_answer[22] = "G";
        all_answer[23] = "B";
        all_answer[24] = "F";
        all_answer[25] = "L";
        all_answer[26] = "O";
        all_answer[27] = "W";
        all_answer[28] = "R";
        all_answer[29] = "I";
        all_answer[30] = "R";
        all_answer[31] = "H";
        all_answer[32] = "E";
        all_answer[33] = "A";
        all_answer[34] = "L";
        all_answer[35] = "Y";
        all_answer[36] = "O";
        all_answer[37] = "U";
        all_answer[38] = "R";
        all_answer[39] = "E";
        all_answer[40] = "L";



        //読み込み時点の完成度をチェックして表示する
        new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity).check();


        // Fourteen hint strings, one for each group of boxes wired below. By this point
        // Checkanswer_afterLoad has already run once on the boxes, before the saved letters are
        // written back further down.
        final String hintmessage1 = getResources().getString(R.string.hint_30_1);
        final String hintmessage2 = getResources().getString(R.string.hint_30_2);
        final String hintmessage3 = getResources().getString(R.string.hint_30_3);
        final String hintmessage4 = getResources().getString(R.string.hint_30_4);
        final String hintmessage5 = getResources().getString(R.string.hint_30_5);
        final String hintmessage6 = getResources().getString(R.string.hint_30_6);
        final String hintmessage7 = getResources().getString(R.string.hint_30_7);
        final String hintmessage8 = getResources().getString(R.string.hint_30_8);
        final String hintmessage9 = getResources().getString(R.string.hint_30_9);
        final String hintmessage10 = getResources().getString(R.string.hint_30_10);
        final String hintmessage11 = getResources().getString(R.string.hint_30_11);
        final String hintmessage12 = getResources().getString(R.string.hint_30_12);
        final String hintmessage13 = getResources().getString(R.string.hint_30_13);
        final String hintmessage14 = getResources().getString(R.string.hint_30_14);

        // Each box gets a list of the boxes in its group, rotated so that the box itself comes
        // first, together with that group's hint. Boxes 1, 7 and 11 form the group for
        // hintmessage1, and list_first7 and list_first11 below hold the same three boxes starting
        // at 7 and at 11. A box in one group gets only a focus listener. A box where two groups
        // cross gets a second list, a second hint and a click listener as well.
        List<EditText> list_first1 = new ArrayList<>();
        list_first1.add(editText1);
        list_first1.add(editText7);
        list_first1.add(editText11);
        // The trailing braces create an anonymous subclass with no overrides, so it behaves as a
        // plain customFocusChangeListener; the same pattern repeats for every listener and watcher
        // below. Besides its own group, each focus listener also receives the full box list.
        editText1.setOnFocusChangeListener(new customFocusChangeListener(list_first1, list_all_editText, hint_textView, hintmessage1, activity) {
        });

        // Box 2 starts the group 2, 8, 13, 17, paired with hintmessage2.
        List<EditText> list_first2 = new ArrayList<>();
        list_first2.add(editText2);
        list_first2.add(editText8);
        list_first2.add(editText13);
        list_first2.add(editText17);
        // One-group form: a single list and a single hint, with no click listener added for this
        // box.
        editText2.setOnFocusChangeListener(new customFocusChangeListener(list_first2, list_all_editText, hint_textView, hintmessage2, activity) {
        });


        // Box 3 belongs to two groups: 3, 9, 15, 19 with hintmessage3, and 3, 4, 5, 6 with
        // hintmessage4.
        List<EditText> list_first3 = new ArrayList<>();
        list_first3.add(editText3);
        list_first3.add(editText9);
        list_first3.add(editText15);
        list_first3.add(editText19);
        List<EditText> list_second3 = new ArrayList<>();
        list_second3.add(editText3);
        list_second3.add(editText4);
        list_second3.add(editText5);
        list_second3.add(editText6);
        // Two-group form: the first list goes with the first hint and the second list with the
        // second hint, so the argument order of the hints has to follow the list order.
        editText3.setOnFocusChangeListener(new customFocusChangeListener(list_first3,list_second3,list_all_editText, hint_textView, hintmessage3, hintmessage4, activity) {
        });
        // The same lists and hints also go to a click listener. A tap on a box that already has
        // focus produces a click but no new focus change, so only this listener sees it.
        editText3.setOnClickListener(new customClickListener(list_first3,list_second3, hint_textView, hintmessage3, hintmessage4, activity) {
        });


        // Box 4 sees the group 3 to 6 rotated to start at 4, again with hintmessage4.
        List<EditText> list_first4 = new ArrayList<>();
        list_first4.add(editText4);
        list_first4.add(editText5);
        list_first4.add(editText6);
        list_first4.add(editText3);
        editText4.setOnFocusChangeListener(new customFocusChangeListener(list_first4, list_all_editText,hint_textView, hintmessage4, activity) {

        });


        // Holds the same three boxes as list_first1, rotated to start at 7, and paired again with
        // hintmessage1.
        List<EditText> list_first7 = new ArrayList<>();
        list_first7.add(editText7);
        list_first7.add(editText11);
        list_first7.add(editText1);
        editText7.setOnFocusChangeListener(new customFocusChangeListener(list_first7,list_all_editText, hint_textView, hintmessage1, activity) {
        });


        // Box 14 joins group 14, 18, 22, 28 with hintmessage7 and group 11 to 15 with
        // hintmessage6. The hint arguments below are passed as hintmessage7 then hintmessage6,
        // matching the order of the two lists.
        List<EditText> list_first14 = new ArrayList<>();
        list_first14.add(editText14);
        list_first14.add(editText18);
        list_first14.add(editText22);
        list_first14.add(editText28);
        // Group 11 to 15 rotated to start at 14, so it reads 14, 15, 11, 12, 13.
        List<EditText> list_second14 = new ArrayList<>();
        list_second14.add(editText14);
        list_second14.add(editText15);
        list_second14.add(editText11);
        list_second14.add(editText12);
        list_second14.add(editText13);
        editText14.setOnFocusChangeListener(new customFocusChangeListener(list_first14,list_second14,list_all_editText, hint_textView, hintmessage7, hintmessage6, activity) {
        });
        editText14.setOnClickListener(new customClickListener(list_first14,list_second14, hint_textView, hintmessage7, hintmessage6, activity) {
        });


        // Box 18 joins group 14, 18, 22, 28 rotated to start at 18 (hintmessage7) and group 17 to
        // 21 rotated to start at 18 (hintmessage8).
        List<EditText> list_first18 = new ArrayList<>();
        list_first18.add(editText18);
        list_first18.add(editText22);
        list_first18.add(editText28);
        list_first18.add(editText14);
        List<EditText> list_second18 = new ArrayList<>();
        list_second18.add(editText18);
        list_second18.add(editText19);
        list_second18.add(editText20);
        list_second18.add(editText21);
        list_second18.add(editText17);
        editText18.setOnFocusChangeListener(new customFocusChangeListener(list_first18,list_second18,list_all_editText, hint_textView, hintmessage7, hintmessage8, activity) {
        });
        editText18.setOnClickListener(new customClickListener(list_first18,list_second18, hint_textView, hintmessage7, hintmessage8, activity) {
        });


        // Box 19 joins group 3, 9, 15, 19 with hintmessage3 and group 17 to 21 with hintmessage8;
        // it is the last box of the first group.
        List<EditText> list_first19 = new ArrayList<>();
        list_first19.add(editText19);
        list_first19.add(editText3);
        list_first19.add(editText9);
        list_first19.add(editText15);
        List<EditText> list_second19 = new ArrayList<>();
        list_second19.add(editText19);
        list_second19.add(editText20);
        list_second19.add(editText21);
        list_second19.add(editText17);
        list_second19.add(editText18);
        editText19.setOnFocusChangeListener(new customFocusChangeListener(list_first19,list_second19,list_all_editText, hint_textView, hintmessage3, hintmessage8, activity) {
        });
        editText19.setOnClickListener(new customClickListener(list_first19,list_second19, hint_textView, hintmessage3, hintmessage8, activity) {
        });


        // Box 20 starts group 20, 23, 29, 33, 40 with hintmessage9 and sits in group 17 to 21,
        // rotated to 20, 21, 17, 18, 19, with hintmessage8.
        List<EditText> list_first20 = new ArrayList<>();
        list_first20.add(editText20);
        list_first20.add(editText23);
        list_first20.add(editText29);
        list_first20.add(editText33);
        list_first20.add(editText40);
        List<EditText> list_second20 = new ArrayList<>();
        list_second20.add(editText20);
        list_second20.add(editText21);
        list_second20.add(editText17);
        list_second20.add(editText18);
        list_second20.add(editText19);

        editText20.setOnFocusChangeListener(new customFocusChangeListener(list_first20,list_second20,list_all_editText, hint_textView, hintmessage9, hintmessage8, activity) {
        });
        editText20.setOnClickListener(new customClickListener(list_first20,list_second20, hint_textView, hintmessage9, hintmessage8, activity) {
        });


        // Box 21 ends both of its groups: 5, 10, 16, 21 with hintmessage5, and 17 to 21 with
        // hintmessage8.
        List<EditText> list_first21 = new ArrayList<>();
        list_first21.add(editText21);
        list_first21.add(editText5);
        list_first21.add(editText10);
        list_first21.add(editText16);
        List<EditText> list_second21 = new ArrayList<>();
        list_second21.add(editText21);
        list_second21.add(editText17);
        list_second21.add(editText18);
        list_second21.add(editText19);
        list_second21.add(editText20);
        editText21.setOnFocusChangeListener(new customFocusChangeListener(list_first21,list_second21,list_all_editText, hint_textView, hintmessage5, hintmessage8, activity) {
        });
        editText21.setOnClickListener(new customClickListener(list_first21,list_second21, hint_textView, hintmessage5, hintmessage8, activity) {
        });


        // Box 22 belongs only to group 14, 18, 22, 28, so it has one list and hintmessage7.
        List<EditText> list_first22 = new ArrayList<>();
        list_first22.add(editText22);
        list_first22.add(editText28);
        list_first22.add(editText14);
        list_first22.add(editText18);
        editText22.setOnFocusChangeListener(new customFocusChangeListener(list_first22,list_all_editText, hint_textView, hintmessage7, activity) {
        });


        // Box 5 joins group 5, 10, 16, 21 with hintmessage5 and group 3 to 6, rotated to 5, 6, 3,
        // 4, with hintmessage4.
        List<EditText> list_first5 = new ArrayList<>();
        list_first5.add(editText5);
        list_first5.add(editText10);
        list_first5.add(editText16);
        list_first5.add(editText21);
        List<EditText> list_second5 = new ArrayList<>();
        list_second5.add(editText5);
        list_second5.add(editText6);
        list_second5.add(editText3);
        list_second5.add(editText4);
        editText5.setOnFocusChangeListener(new customFocusChangeListener(list_first5,list_second5,list_all_editText, hint_textView, hintmessage5, hintmessage4, activity) {
        });
        editText5.setOnClickListener(new customClickListener(list_first5,list_second5, hint_textView, hintmessage5, hintmessage4, activity) {
        });


        // Box 11 ends group 1, 7, 11 (hintmessage1) and starts group 11 to 15 (hintmessage6).
        List<EditText> list_first11 = new ArrayList<>();
        list_first11.add(editText11);
        list_first11.add(editText1);
        list_first11.add(editText7);
        List<EditText> list_second11 = new ArrayList<>();
        list_second11.add(editText11);
        list_second11.add(editText12);
        list_second11.add(editText13);
        list_second11.add(editText14);
        list_second11.add(editText15);
        editText11.setOnFocusChangeListener(new customFocusChangeListener(list_first11,list_second11,list_all_editText, hint_textView, hintmessage1, hintmessage6, activity) {
        });
        editText11.setOnClickListener(new customClickListener(list_first11,list_second11, hint_textView, hintmessage1, hintmessage6, activity) {
        });


        // Box 6 is the last box of group 3 to 6, paired with hintmessage4.
        List<EditText> list_first6 = new ArrayList<>();
        list_first6.add(editText6);
        list_first6.add(editText3);
        list_first6.add(editText4);
        list_first6.add(editText5);
        editText6.setOnFocusChangeListener(new customFocusChangeListener(list_first6,list_all_editText, hint_textView, hintmessage4, activity) {
        });


        // Box 12 is only in group 11 to 15, rotated to start at 12, with hintmessage6.
        List<EditText> list_first12 = new ArrayList<>();
        list_first12.add(editText12);
        list_first12.add(editText13);
        list_first12.add(editText14);
        list_first12.add(editText15);
        list_first12.add(editText11);
        editText12.setOnFocusChangeListener(new customFocusChangeListener(list_first12,list_all_editText, hint_textView, hintmessage6, activity) {
        });


        // Box 13 joins group 2, 8, 13, 17 with hintmessage2 and group 11 to 15 with hintmessage6.
        List<EditText> list_first13 = new ArrayList<>();
        list_first13.add(editText13);
        list_first13.add(editText17);
        list_first13.add(editText2);
        list_first13.add(editText8);
        List<EditText> list_second13 = new ArrayList<>();
        list_second13.add(editText13);
        list_second13.add(editText14);
        list_second13.add(editText15);
        list_second13.add(editText11);
        list_second13.add(editText12);
        editText13.setOnFocusChangeListener(new customFocusChangeListener(list_first13,list_second13,list_all_editText, hint_textView, hintmessage2, hintmessage6, activity) {
        });
        editText13.setOnClickListener(new customClickListener(list_first13,list_second13, hint_textView, hintmessage2, hintmessage6, activity) {
        });


        // Box 8 joins group 2, 8, 13, 17, rotated to start at 8, with hintmessage2.
        List<EditText> list_first8 = new ArrayList<>();
        list_first8.add(editText8);
        list_first8.add(editText13);
        list_first8.add(editText17);
        list_first8.add(editText2);
        editText8.setOnFocusChangeListener(new customFocusChangeListener(list_first8,list_all_editText, hint_textView, hintmessage2, activity) {
        });


        // Box 9 joins group 3, 9, 15, 19, rotated to start at 9, with hintmessage3.
        List<EditText> list_first9 = new ArrayList<>();
        list_first9.add(editText9);
        list_first9.add(editText15);
        list_first9.add(editText19);
        list_first9.add(editText3);
        editText9.setOnFocusChangeListener(new customFocusChangeListener(list_first9,list_all_editText, hint_textView, hintmessage3, activity) {
        });


        // Box 10 joins group 5, 10, 16, 21, rotated to start at 10, with hintmessage5.
        List<EditText> list_first10 = new ArrayList<>();
        list_first10.add(editText10);
        list_first10.add(editText16);
        list_first10.add(editText21);
        list_first10.add(editText5);
        editText10.setOnFocusChangeListener(new customFocusChangeListener(list_first10,list_all_editText, hint_textView, hintmessage5, activity) {
        });

        // Box 15 joins group 3, 9, 15, 19 with hintmessage3 and ends group 11 to 15, rotated to
        // 15, 11, 12, 13, 14, with hintmessage6.
        List<EditText> list_first15 = new ArrayList<>();
        list_first15.add(editText15);
        list_first15.add(editText19);
        list_first15.add(editText3);
        list_first15.add(editText9);
        List<EditText> list_second15 = new ArrayList<>();
        list_second15.add(editText15);
        list_second15.add(editText11);
        list_second15.add(editText12);
        list_second15.add(editText13);
        list_second15.add(editText14);
        editText15.setOnFocusChangeListener(new customFocusChangeListener(list_first15,list_second15,list_all_editText, hint_textView, hintmessage3, hintmessage6, activity) {
        });
        editText15.setOnClickListener(new customClickListener(list_first15,list_second15, hint_textView, hintmessage3, hintmessage6, activity) {
        });


        // Box 25 starts two groups: 25, 31, 36 with hintmessage11, and 25 to 28 with
        // hintmessage12.
        List<EditText> list_first25 = new ArrayList<>();
        list_first25.add(editText25);
        list_first25.add(editText31);
        list_first25.add(editText36);
        List<EditText> list_second25 = new ArrayList<>();
        list_second25.add(editText25);
        list_second25.add(editText26);
        list_second25.add(editText27);
        list_second25.add(editText28);
        editText25.setOnFocusChangeListener(new customFocusChangeListener(list_first25,list_second25,list_all_editText, hint_textView, hintmessage11, hintmessage12, activity) {
        });
        editText25.setOnClickListener(new customClickListener(list_first25,list_second25, hint_textView, hintmessage11, hintmessage12, activity) {
        });


        // Box 26 is only in group 25 to 28, rotated to start at 26, with hintmessage12.
        List<EditText> list_first26 = new ArrayList<>();
        list_first26.add(editText26);
        list_first26.add(editText27);
        list_first26.add(editText28);
        list_first26.add(editText25);
        editText26.setOnFocusChangeListener(new customFocusChangeListener(list_first26,list_all_editText, hint_textView, hintmessage12, activity) {
        });


        // Box 16 joins group 5, 10, 16, 21, rotated to start at 16, with hintmessage5.
        List<EditText> list_first16 = new ArrayList<>();
        list_first16.add(editText16);
        list_first16.add(editText21);
        list_first16.add(editText5);
        list_first16.add(editText10);
        editText16.setOnFocusChangeListener(new customFocusChangeListener(list_first16,list_all_editText, hint_textView, hintmessage5, activity) {
        });


        // Box 17 ends group 2, 8, 13, 17 (hintmessage2) and starts group 17 to 21 (hintmessage8).
        List<EditText> list_first17 = new ArrayList<>();
        list_first17.add(editText17);
        list_first17.add(editText2);
        list_first17.add(editText8);
        list_first17.add(editText13);
        List<EditText> list_second17 = new ArrayList<>();
        list_second17.add(editText17);
        list_second17.add(editText18);
        list_second17.add(editText19);
        list_second17.add(editText20);
        list_second17.add(editText21);
        editText17.setOnFocusChangeListener(new customFocusChangeListener(list_first17,list_second17,list_all_editText, hint_textView, hintmessage2, hintmessage8, activity) {
        });
        editText17.setOnClickListener(new customClickListener(list_first17,list_second17, hint_textView, hintmessage2, hintmessage8, activity) {
        });


        // Box 23 joins group 20, 23, 29, 33, 40, rotated to start at 23, with hintmessage9.
        List<EditText> list_first23 = new ArrayList<>();
        list_first23.add(editText23);
        list_first23.add(editText29);
        list_first23.add(editText33);
        list_first23.add(editText40);
        list_first23.add(editText20);
        editText23.setOnFocusChangeListener(new customFocusChangeListener(list_first23,list_all_editText, hint_textView, hintmessage9, activity) {
        });


        // Box 24 starts group 24, 30, 35, 41 with hintmessage10 and belongs to no second group.
        List<EditText> list_first24 = new ArrayList<>();
        list_first24.add(editText24);
        list_first24.add(editText30);
        list_first24.add(editText35);
        list_first24.add(editText41);
        editText24.setOnFocusChangeListener(new customFocusChangeListener(list_first24,list_all_editText, hint_textView, hintmessage10, activity) {
        });


        // Box 28 ends both of its groups: 14, 18, 22, 28 with hintmessage7, and 25 to 28 with
        // hintmessage12.
        List<EditText> list_first28 = new ArrayList<>();
        list_first28.add(editText28);
        list_first28.add(editText14);
        list_first28.add(editText18);
        list_first28.add(editText22);
        List<EditText> list_second28 = new ArrayList<>();
        list_second28.add(editText28);
        list_second28.add(editText25);
        list_second28.add(editText26);
        list_second28.add(editText27);
        editText28.setOnFocusChangeListener(new customFocusChangeListener(list_first28,list_second28,list_all_editText, hint_textView, hintmessage7, hintmessage12, activity) {
        });
        editText28.setOnClickListener(new customClickListener(list_first28,list_second28, hint_textView, hintmessage7, hintmessage12, activity) {
        });


        // Box 33 joins group 20, 23, 29, 33, 40 with hintmessage9 and group 32 to 35, rotated to
        // 33, 34, 35, 32, with hintmessage13.
        List<EditText> list_first33 = new ArrayList<>();
        list_first33.add(editText33);
        list_first33.add(editText40);
        list_first33.add(editText20);
        list_first33.add(editText23);
        list_first33.add(editText29);
        List<EditText> list_second33 = new ArrayList<>();
        list_second33.add(editText33);
        list_second33.add(editText34);
        list_second33.add(editText35);
        list_second33.add(editText32);
        editText33.setOnFocusChangeListener(new customFocusChangeListener(list_first33,list_second33,list_all_editText, hint_textView, hintmessage9, hintmessage13, activity) {
        });
        editText33.setOnClickListener(new customClickListener(list_first33,list_second33, hint_textView, hintmessage9, hintmessage13, activity) {
        });


        // Box 38 joins group 36 to 39, rotated to start at 38, with hintmessage14.
        List<EditText> list_first38 = new ArrayList<>();
        list_first38.add(editText38);
        list_first38.add(editText39);
        list_first38.add(editText36);
        list_first38.add(editText37);
        editText38.setOnFocusChangeListener(new customFocusChangeListener(list_first38,list_all_editText, hint_textView, hintmessage14, activity) {
        });


        // Box 39 ends group 36 to 39, paired with hintmessage14.
        List<EditText> list_first39 = new ArrayList<>();
        list_first39.add(editText39);
        list_first39.add(editText36);
        list_first39.add(editText37);
        list_first39.add(editText38);
        editText39.setOnFocusChangeListener(new customFocusChangeListener(list_first39,list_all_editText, hint_textView, hintmessage14, activity) {
        });


        // Box 40 ends group 20, 23, 29, 33, 40, paired with hintmessage9.
        List<EditText> list_first40 = new ArrayList<>();
        list_first40.add(editText40);
        list_first40.add(editText20);
        list_first40.add(editText23);
        list_first40.add(editText29);
        list_first40.add(editText33);
        editText40.setOnFocusChangeListener(new customFocusChangeListener(list_first40,list_all_editText, hint_textView, hintmessage9, activity) {
        });


        // Box 41 ends group 24, 30, 35, 41, paired with hintmessage10.
        List<EditText> list_first41 = new ArrayList<>();
        list_first41.add(editText41);
        list_first41.add(editText24);
        list_first41.add(editText30);
        list_first41.add(editText35);
        editText41.setOnFocusChangeListener(new customFocusChangeListener(list_first41,list_all_editText, hint_textView, hintmessage10, activity) {
        });


        // Box 29 joins group 20, 23, 29, 33, 40, rotated to start at 29, with hintmessage9.
        List<EditText> list_first29 = new ArrayList<>();
        list_first29.add(editText29);
        list_first29.add(editText33);
        list_first29.add(editText40);
        list_first29.add(editText20);
        list_first29.add(editText23);
        editText29.setOnFocusChangeListener(new customFocusChangeListener(list_first29,list_all_editText, hint_textView, hintmessage9, activity) {
        });


        // Box 30 joins group 24, 30, 35, 41, rotated to start at 30, with hintmessage10.
        List<EditText> list_first30 = new ArrayList<>();
        list_first30.add(editText30);
        list_first30.add(editText35);
        list_first30.add(editText41);
        list_first30.add(editText24);
        editText30.setOnFocusChangeListener(new customFocusChangeListener(list_first30,list_all_editText, hint_textView, hintmessage10, activity) {
        });


        // Box 31 joins group 25, 31, 36, rotated to start at 31, with hintmessage11.
        List<EditText> list_first31 = new ArrayList<>();
        list_first31.add(editText31);
        list_first31.add(editText36);
        list_first31.add(editText25);
        editText31.setOnFocusChangeListener(new customFocusChangeListener(list_first31,list_all_editText, hint_textView, hintmessage11, activity) {
        });


        // Box 34 joins group 32 to 35, rotated to start at 34, with hintmessage13.
        List<EditText> list_first34 = new ArrayList<>();
        list_first34.add(editText34);
        list_first34.add(editText35);
        list_first34.add(editText32);
        list_first34.add(editText33);
        editText34.setOnFocusChangeListener(new customFocusChangeListener(list_first34,list_all_editText, hint_textView, hintmessage13, activity) {
        });


        // Box 35 joins group 24, 30, 35, 41 with hintmessage10 and ends group 32 to 35 with
        // hintmessage13.
        List<EditText> list_first35 = new ArrayList<>();
        list_first35.add(editText35);
        list_first35.add(editText41);
        list_first35.add(editText24);
        list_first35.add(editText30);
        List<EditText> list_second35 = new ArrayList<>();
        list_second35.add(editText35);
        list_second35.add(editText32);
        list_second35.add(editText33);
        list_second35.add(editText34);
        editText35.setOnFocusChangeListener(new customFocusChangeListener(list_first35,list_second35,list_all_editText, hint_textView, hintmessage10, hintmessage13, activity) {
        });
        editText35.setOnClickListener(new customClickListener(list_first35,list_second35, hint_textView, hintmessage10, hintmessage13, activity) {
        });


        // Box 36 ends group 25, 31, 36 (hintmessage11) and starts group 36 to 39 (hintmessage14).
        List<EditText> list_first36 = new ArrayList<>();
        list_first36.add(editText36);
        list_first36.add(editText25);
        list_first36.add(editText31);
        List<EditText> list_second36 = new ArrayList<>();
        list_second36.add(editText36);
        list_second36.add(editText37);
        list_second36.add(editText38);
        list_second36.add(editText39);
        editText36.setOnFocusChangeListener(new customFocusChangeListener(list_first36,list_second36,list_all_editText, hint_textView, hintmessage11, hintmessage14, activity) {
        });
        editText36.setOnClickListener(new customClickListener(list_first36,list_second36, hint_textView, hintmessage11, hintmessage14, activity) {
        });


        // Box 37 joins group 36 to 39, rotated to start at 37, with hintmessage14.
        List<EditText> list_first37 = new ArrayList<>();
        list_first37.add(editText37);
        list_first37.add(editText38);
        list_first37.add(editText39);
        list_first37.add(editText36);
        editText37.setOnFocusChangeListener(new customFocusChangeListener(list_first37,list_all_editText, hint_textView, hintmessage14, activity) {
        });


        // Box 32 starts group 32 to 35, paired with hintmessage13.
        List<EditText> list_first32 = new ArrayList<>();
        list_first32.add(editText32);
        list_first32.add(editText33);
        list_first32.add(editText34);
        list_first32.add(editText35);
        editText32.setOnFocusChangeListener(new customFocusChangeListener(list_first32,list_all_editText, hint_textView, hintmessage13, activity) {
        });


        // Box 27 joins group 25 to 28, rotated to start at 27, with hintmessage12. With this line
        // every one of the 41 boxes has a focus listener.
        List<EditText> list_first27 = new ArrayList<>();
        list_first27.add(editText27);
        list_first27.add(editText28);
        list_first27.add(editText25);
        list_first27.add(editText26);
        editText27.setOnFocusChangeListener(new customFocusChangeListener(list_first27,list_all_editText, hint_textView, hintmessage12, activity) {
        });



        /**********************************************************************************************************************
         *<==================================================================================================================>
         *************************************************ここから「回答チェックの処理****************************************
         *_______________________________________________________________________________________________________________________
         *
         * <<説明>>：テキストが変化した時に動作する処理です。
         *
         */
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        // As with editText1 above, every box from editText1 to editText41 gets its own
        // Check_Answer built from the same box list, answer array, percentage view, activity and
        // root view. Whichever box changes, its watcher holds the full set of boxes and answers.
        // These watchers are added before the Next_focus_item watchers below, so on each box they
        // come first in its watcher list.
        editText2.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText3.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText4.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText5.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText6.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText7.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText8.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText9.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText10.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText11.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText12.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText13.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText14.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText15.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText16.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText17.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText18.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText19.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText20.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText21.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText22.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText23.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText24.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText25.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText26.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText27.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText28.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText29.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText30.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText31.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText32.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText33.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText34.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText35.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText36.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText37.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText38.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText39.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText40.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        editText41.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        /***********************************************************************************************************************************
         *********************************************************************************************************************************
         * ここから、次のテキストボックスへフォーカスを自動的に移動する処理
         *********************************************************************************************************************************
         */



        editText1.addTextChangedListener(new Next_focus_item(editText1, editText7, activity) {});
        // As with editText1 and editText7 above, each Next_focus_item pairs a box with the next
        // box of its group. Here box 2 is paired with box 8 of group 2, 8, 13, 17.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText8, activity) {});
        // Box 3 sits in two groups, so it gets two successors: 9 from group 3, 9, 15, 19, and 4
        // from group 3 to 6.
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText9,editText4,activity) {});
        // Box 4 is followed by 5 in group 3 to 6; box 6, the end of that group, gets no watcher of
        // this kind.
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText5, activity) {});
        // Box 5 gets two successors: 10 from group 5, 10, 16, 21, and 6 from group 3 to 6.
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText10,editText6, activity) {});
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText13, activity) {});
        // Box 11 ends group 1, 7, 11 but starts group 11 to 15, so its only successor is 12.
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText12, activity) {});
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText13, activity) {});
        // Box 13 gets two successors: 17 from group 2, 8, 13, 17, and 14 from group 11 to 15.
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText17,editText14, activity) {});
        // Box 14 gets two successors: 18 from group 14, 18, 22, 28, and 15 from group 11 to 15.
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText18,editText15, activity) {});

        // Box 7 is followed by 11 within group 1, 7, 11.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText11, activity) {});
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText16, activity) {});
        // Box 15 ends group 11 to 15, so only its successor 19 in group 3, 9, 15, 19 is given.
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText19, activity) {});
        // Box 20 gets two successors: 23 from group 20, 23, 29, 33, 40, and 21 from group 17 to
        // 21.
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText23,editText21, activity) {});
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText15, activity) {});
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText21, activity) {});
        // Box 17 ends group 2, 8, 13, 17, so only 18 from group 17 to 21 is given.
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText18, activity) {});
        // Box 18 gets two successors: 22 from group 14, 18, 22, 28, and 19 from group 17 to 21.
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText22,editText19, activity) {});
        // Box 19 ends group 3, 9, 15, 19, so only its successor 20 in group 17 to 21 is given.
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText20, activity) {});
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText28, activity) {});
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText29, activity) {});
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText30, activity) {});
        // Box 25 gets two successors: 31 from group 25, 31, 36, and 26 from group 25 to 28.
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText31,editText26, activity) {});
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText27, activity) {});
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText28, activity) {});
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText33, activity) {});
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText35, activity) {});
        // Box 31 is followed by 36; box 36 then continues with 37 in group 36 to 39.
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText36, activity) {});
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText33, activity) {});
        // Box 33 gets two successors: 40 from group 20, 23, 29, 33, 40, and 34 from group 32 to
        // 35.
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText40,editText34, activity) {});
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText35, activity) {});
        // Box 35 ends group 32 to 35, so only 41 from group 24, 30, 35, 41 is given.
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText41, activity) {});
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {});
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {});
        // Boxes 6, 21, 28, 39, 40 and 41 get no Next_focus_item; each of them is the last box of
        // every group it belongs to.
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39, activity) {});

        //再開時に前回の入力を読み込ませる処理
        if (all_enteredText_before.length() != 0) {
            // Runs only when onCreate found saved data. Character i is the letter for list index
            // i, and 0 marks an empty box: a saved string starting J0L puts J in editText1, leaves
            // editText2 empty and puts L in editText3. The loop reads one character per box, so
            // the string must hold at least 41 characters, as onPause writes it. Each setText also
            // passes through the Check_Answer and Next_focus_item watchers already attached.
            // Checkanswer_afterLoad ran before this loop, while the boxes had not yet been filled.
            for (int i = 0; i < list_all_editText.size(); i++) {
                // 0 marks a box that was empty when saved. The keyboard only sends delete and
                // letter keys, never digits, so a 0 cannot come from a typed answer.
                if (String.valueOf(all_enteredText_before.charAt(i)).equals("0")) {
                    //空の場合
                    list_all_editText.get(i).setText("");
                    // Both branches give the box a white background and clear its focus, whatever
                    // it now contains.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    // Writes the single saved character back as the box's text.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }


        /***************************************************************************************
         *  ここから仮想キーボードのボタンの処理
         * **************************************************************************************/

        final Button button_1 = (Button) view.findViewById(R.id.button1);//英字おしだし用
        final Button button_2 = (Button) view.findViewById(R.id.button2);//英字2部割り当て用
        final Button button_3 = (Button) view.findViewById(R.id.button3);//英字3部割り当て用
        final Button button_4 = (Button) view.findViewById(R.id.button4);//英字4部割り当て用
        final Button button_5 = (Button) view.findViewById(R.id.button5);//英字5部割り当て用
        final Button button_6 = (Button) view.findViewById(R.id.button6);//英字6部割り当て用
        final Button button_7 = (Button) view.findViewById(R.id.button7);//英字7部割り当て用
        final Button button_8 = (Button) view.findViewById(R.id.button8);//英字8部割り当て用
        final Button button_9 = (Button) view.findViewById(R.id.button9);//英字9部割り当て用
        // button_2_1, button_3_1, button_4_1 and button_7_1 are made visible only while their own
        // key is pressed, to show one flick candidate, and are hidden again on release or cancel.
        final Button button_2_1 = (Button) view.findViewById(R.id.button2_1);//押しだし用
        final Button button_3_1 = (Button) view.findViewById(R.id.button3_1);//押しだし用
        final Button button_4_1 = (Button) view.findViewById(R.id.button4_1);//押しだし用
        final Button button_7_1 = (Button) view.findViewById(R.id.button7_1);//左と右押しだし用
        // button_9_1 shows DELETE at rest and removes one character when released. While button_9
        // is held it is relabelled Z, the right-flick candidate of that key.
        final Button button_9_1 = (Button) view.findViewById(R.id.button9_1);//デリート用



        // Flick key for A, B and C. The press position is stored in firstTouchX and firstTouchY,
        // and the release position decides the letter: more than 100 pixels left of the start
        // gives B; failing that, more than 100 pixels above gives C; anything else gives A.
        // Coordinates are relative to this button.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Branches on the raw action. DOWN sets up the candidate display, MOVE only
                // changes highlighting, UP sends the key events, and CANCEL resets the display.
                switch (event.getAction()) {
                    //ボタン押下時
                    case MotionEvent.ACTION_DOWN:
                        // These fields are shared by every key listener. Each new press on any key
                        // overwrites them, and the release of that same press reads them.
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // While held, this key shows its centre letter A, the left candidate B on
                        // button_1 and the up candidate C on button_2_1, and the other letter keys
                        // are dimmed.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");
                        // Dimming uses a flat colour through setBackgroundColor; release and
                        // cancel put the border drawable back.
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:
                        // Tracks the finger only to move the highlight. No key event is sent until
                        // release.
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left is tested before up, so a diagonal flick that passes both
                        // thresholds counts as left. Example: start (150, 200), now (40, 80): 150
                        // - 100 = 50 > 40, so button_1 (B) lights even though the finger is also
                        // 120 pixels higher.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            // Up highlights the C candidate and returns the other two to the
                            // normal border.
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else {
                            Log.d("test", "中央(move)");
                            // Neither threshold is passed, which includes flicks to the right or
                            // downward, so the centre letter stays highlighted.
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        }
                        break;

                    // Release first restores the resting labels and backgrounds, then picks the
                    // letter from the release point.
                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting state: this key reads ABC, button_1 is blanked and button_2_1 is
                        // emptied and hidden.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);
                        // Dimmed keys get the normal border drawable back in place of the flat
                        // colour set on press.
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Uses the same thresholds as the move case, applied to the release point.
                        // Example: start x 150, release x 45 gives 50 > 45, so B. A release at x
                        // 60 fails the left test; with start y 200 and release y 90, 100 > 90
                        // gives C; otherwise A.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はB
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // The DEL event sent first removes the character already in the
                            // focused box, so the letter that follows replaces it instead of
                            // sitting next to it. The letter is sent with META_SHIFT_ON so it
                            // arrives upper case, matching all_answer. Both events go through
                            // Activity.dispatchKeyEvent, which hands key events to the focused
                            // view.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はC
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // Same delete-then-letter pair, with C as the letter.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はA
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // Same delete-then-letter pair, with A as the letter.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // A cancelled gesture restores the same resting display as a release. Unlike
                    // the cancel branches of the other letter keys, this one only logs the
                    // direction and sends no key.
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
                            //左
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        } else if (firstTouchY - 100 > currentY) {
                            //上
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                        } else {
                            Log.d("test", "中央");
                        }
                }

                // Consuming every event keeps the Button's own press and click handling from
                // running. Returning true for DOWN also keeps the later MOVE and UP events of the
                // gesture coming to this listener.
                return true;
            }
        });


        // Flick key for D, E and F: centre D, left E shown on button_2, and up F shown on
        // button_3_1. Because it borrows button_2 to show a candidate, button_2 is not dimmed here
        // and gets its ABC label back when the press ends.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //ボタン押下時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);

                        // button_2 keeps its normal background during this press because it
                        // displays E.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left again takes priority over up. For example, start (120, 150) and now
                        // (10, 20) give 20 > 10, so E lights.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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

                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Both this key and the borrowed button_2 go back to their resting labels,
                        // and button_3_1 is emptied and hidden.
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

                        // Release gives E for a left flick, F for an up flick and D otherwise,
                        // each sent as a delete followed by the shifted letter.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はE
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // E with shift, after the delete that cleared the box.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はF
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // F with shift, after the delete that cleared the box.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はD
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            // D with shift, for a release that passed neither threshold.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;


                    // On cancel this key still sends the letter chosen from the last position
                    // reported, the same way as a release.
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
                            //左
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            //上
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                }

                // Consumes every event so the Button's own handling stays out of the gesture.
                return true;
            }
        });


        button_4.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //タッチし始めた時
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

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_4_1 (H) and up lights button_1 (I); anything else
                        // keeps G lit.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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


                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Resting state: GHI on this key, an empty button_1, and button_4_1
                        // emptied and hidden.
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

                        // Example: start (100, 160) and release (-5, 150) give 0 > -5, so H. A
                        // release at (50, 40) fails the left test, and 60 > 40 gives I. Points
                        // beyond the button's left or top edge come out negative and still count.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はH
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はI
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はG
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel restores the resting display and sends the letter for the last
                    // reported position, as release does.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Other action codes, such as those for an extra pointer, are ignored but
                    // still consumed by the return below.
                    default:
                        break;
                }

                // Consumes every event, so the Button's own touch handling never runs for this
                // key.
                return true;
            }
        });


        // Flick key for J, K and L, with no extra button of its own: centre J on itself, left K
        // shown on button_4, and up L shown on button_2. Those two keys are left undimmed during
        // the press and get their GHI and ABC labels back on release.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //タッチし始めた時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));


                        // Relabels the two neighbours that serve as candidate displays; every
                        // other letter key is dimmed.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");

                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_4 (K) and up lights button_2 (L); otherwise J stays
                        // lit.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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


                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Restoring GHI and ABC here undoes the K and L labels set on press; the
                        // cancel branch below does the same.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left gives K, up gives L, and any other release gives J.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はK
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はL
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はJ
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel mirrors the release branch, labels and key events included.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Unhandled actions fall through to the consuming return.
                    default:
                        break;
                }

                return true;
            }
        });

        // Flick key for M, N and O: centre M, left N shown on button_5, and up O shown on
        // button_3. Those two keys stay undimmed while this key is held and get JKL and DEF back
        // when it ends.
        button_6.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //タッチし始めた時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Candidate labels go onto button_5 and button_3; the other letter keys
                        // are dimmed.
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

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_5 (N) and up lights button_3 (O); anything else keeps
                        // M lit.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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


                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts back MNO, JKL and DEF on the three keys used during the press.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left gives N, up gives O, and any other release gives M.
                        if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            //左はN
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はO
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はM
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel restores the same labels and sends the letter for the last reported
                    // position.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    default:
                        break;
                }

                return true;
            }
        });


        // Flick key for P, Q, R and S, the only key besides button_9 with a right flick: right S
        // on button_8, left Q on button_7_1, and up R on button_4.
        button_7.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //タッチし始めた時
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Uses three candidate displays, button_7_1, button_4 and button_8, so
                        // those stay undimmed while the rest are dimmed.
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

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Right is tested first, then left, then up. Example: start (60, 120) and
                        // now (200, 10) give 160 < 200, so S lights even though the finger also
                        // rose 110 pixels.
                        if (firstTouchX + 100 < currentX_moving) {
                            //右
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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


                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts back PQRS, GHI and TUV, and empties and hides button_7_1.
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

                        // Right gives S, left gives Q, up gives R, and anything else gives P, in
                        // that order of testing.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //右はS
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はQ
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はR
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はP
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel restores the same display and sends the letter for the last reported
                    // position.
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
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    default:
                        break;
                }

                return true;
            }
        });


        // Flick key for T, U and V: centre T, left U shown on button_7, and up V shown on
        // button_5. A flick to the right counts as the centre letter because this key has no right
        // candidate.
        button_8.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //タッチし始めた時
                    case MotionEvent.ACTION_DOWN:

                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // Relabels the borrowed button_7 and button_5; the remaining letter keys
                        // are dimmed.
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

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:

                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Left lights button_7 (U) and up lights button_5 (V); anything else keeps
                        // T lit.
                        if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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


                    case MotionEvent.ACTION_UP:

                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Puts back TUV, PQRS and JKL on the three keys used during the press.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // Left gives U, up gives V, and any other release gives T.
                        if (firstTouchX - 100 > currentX) {
                            //左
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            //上
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel mirrors the release branch, labels and key events included.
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
                            //左
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            //上
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    default:
                        break;
                }

                return true;
            }
        });


        // Flick key for W, X, Y and Z: right Z on button_9_1, left X on button_8, and up Y on
        // button_6. Right is tested before left and up.
        button_9.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //タッチし始めた時
                    case MotionEvent.ACTION_DOWN:
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();
                        String message1 = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message1);
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));

                        // The delete key button_9_1 is relabelled Z for the length of the press.
                        // Its visibility is not changed here.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");


                        button_1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        break;

//後はACTION_MOVE,ACTION_UP,ACTION_CANCEL
                    case MotionEvent.ACTION_MOVE:
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();
                        // Right lights button_9_1 (Z), left lights button_8 (X), up lights
                        // button_6 (Y), and anything else keeps W lit.
                        if (firstTouchX + 100 < currentX_moving) {
                            //右
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));


                        } else if (firstTouchX - 100 > currentX_moving) {
                            //左
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        } else if (firstTouchY - 100 > currentY_moving) {
                            //上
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


                    case MotionEvent.ACTION_UP:
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        // button_9_1 goes back to DELETE; this release branch leaves its
                        // visibility as it was.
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

                        // Right gives Z, left gives X, up gives Y, and anything else gives W.
                        // Example: start x 40 and release x 170 give 140 < 170, so Z.
                        if (firstTouchX + 100 < currentX) {
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //右はZ
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はX
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はY
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はW
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                    // Cancel restores the labels and sends the letter for the last reported
                    // position, like a release.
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
                        // Only this cancel branch sets button_9_1 visible; press and release leave
                        // its visibility alone.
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
                            //右はZ
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //左はX
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        } else if (firstTouchY - 100 > currentY) {
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //上はY
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            //中央はW
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                        break;

                }

                // Consumes every event so the Button's own handling stays out of the gesture.
                return true;
            }
        });

        // Delete key. A touch that starts on this button removes one character from the focused
        // box when the finger lifts. A flick from button_9 that ends over this button is still
        // handled by button_9's listener, because Android keeps sending a gesture to the view that
        // received its ACTION_DOWN.
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //指を離した時に一文字削除する
                    Log.v("OnTouch", "Touch Up");
                    // Sends only the delete key event, with no letter after it, so the focused box
                    // is left one character shorter.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_DEL));
                }
                // Returning false lets the Button's own touch handling run too. Because the Button
                // is clickable it takes the DOWN event, so the following UP still reaches this
                // listener first.
                return false;
            }
        });

        return view;
    }


    /**
     * Loads the back sound on every resume and keeps its id in soundId_back, which the back
     * button's click passes to Music_Assets.playSound.
     */
    @Override
    public void onResume() {
        //戻る音を読み込む
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);
        // The superclass call comes after the sound is loaded; nothing in between depends on it.
        super.onResume();
    }


    /**
     * Runs whenever the fragment leaves the foreground, including when the back button replaces
     * it. It writes the boxes to the file and then stores the progress value in preferences. It
     * relies on onCreateView having set list_all_editText, percentage_textView and activity.
     */
    @Override
    public void onPause() {
        // The superclass call comes first; the saving below only reads views that are still
        // attached at this point.
        super.onPause();

        /**
         * 入力している文字をテキストで保存する.
         * 空欄は0として、00E0WORD00....などの形で格納する。
         */

        StringBuffer sb = new StringBuffer();
        //空欄の場合は文字を0として追加
        for (int i = 0; i < list_all_editText.size(); i++) {
            // An empty box becomes 0. Example: editText1 holding J, editText2 empty and editText3
            // holding L, with the rest empty, gives J0L followed by 38 zeros, 41 characters in
            // all. The restore loop reads exactly one character per box, so positions line up only
            // while each box holds at most one character.
            if (list_all_editText.get(i).getText().toString().length() == 0) {
                sb.append("0");
            } else {
                // Appends the box's whole text, which is one letter when the keyboard has cleared
                // the box before typing.
                sb.append(list_all_editText.get(i).getText().toString());

            }
        }

        // Kept in a field as well as written below; it is the exact string the next onCreate will
        // read back.
        all_enteredText_now = sb.toString();

        // MODE_PRIVATE replaces the previous file content, so only the latest state is kept. If
        // writing fails, the exception is printed and the progress value below is still saved.
        try {
            // アウトプットストリームの生成とバッファリング(前回の内容は上書きする)
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_30_entered_answer.dat", Activity.MODE_PRIVATE)));
            // 一行を書き込む
            writer.write(all_enteredText_now);
            // アウトプットストリーム、バッファリングを閉じる
            writer.close();

        } catch (FileNotFoundException e) {
            // Opening the file failed, so the trace is printed and the progress update still runs.
            e.printStackTrace();
        } catch (IOException e) {
            // A write or close failure is printed the same way, without stopping the progress
            // update.
            e.printStackTrace();
        }
        //完成度をチェックするために、
        String percentage_text = percentage_textView.getText().toString();
        //クリアした時の処理

        if (percentage_text.equals("CLEARED")) {
            // Both branches write to the same preferences file, keyed by lesson number, so a later
            // value replaces the earlier one for this lesson.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            // Uses getActivity() here, while the file above used the activity field; both refer to
            // the host activity while the fragment is attached.
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // A cleared lesson stores the string 100 under key 30.
            e.putString(String.valueOf(lesson_num), "100");
            //値を保存する。
            e.commit();
        } else {
            //クリアできなかった時の処理

            //文字列中の　NUMBER% の中の　一文字目からの%記号までの数字だけを取り出している。
            //この数字は、レッスンが終わるまでの到達度を意味している。
            int index = percentage_text.indexOf("%");
            // Takes everything before the first % sign, so 45% gives 45. This branch needs the
            // text to contain %: indexOf returns -1 when it is missing, and substring(0, -1) then
            // throws StringIndexOutOfBoundsException.
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // Stores the number as a string, the same type used for the 100 case, under the same
            // key 30, and commit writes it synchronously.
            e.putString(String.valueOf(lesson_num), percentage_number);
            //値を保存する。
            e.commit();
            // Logs the stored value under the rate tag.
            Log.d("rate", percentage_number);
        }

    }
}

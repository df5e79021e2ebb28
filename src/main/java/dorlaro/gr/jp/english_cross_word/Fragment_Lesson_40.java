/*
 * Runs crossword lesson 40, which has 42 one-letter cells, twelve words with hints, and a
 * flick-style letter keyboard that types into whichever cell has focus. onCreate reads the answers
 * saved at the last pause. onCreateView then gives every cell a focus listener with its word data
 * and an answer checker, and gives 37 of the 42 cells a next-cell mover, before putting the saved
 * letters back. The letter keys share the first-touch fields: a press records where it began, and
 * the release point picks the letter, which is sent to the activity as a delete key followed by a
 * shifted letter key. onPause writes the cells back to the same private file and stores the
 * displayed rate under the lesson number in shared preferences.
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
 * Each instance is one lesson screen. Fields set in onCreate and onCreateView are read back later
 * by the listeners and by onPause, so onPause depends on onCreateView having run for this
 * instance.
 */
public class Fragment_Lesson_40 extends Fragment {
    /**
     * Root of the inflated layout, stored before any lookup. The same object is passed to every
     * Check_Answer, so each checker receives the whole screen and not only its own cell.
     */
    private View view;
    /**
     * The 42 cells in a fixed order: index i holds editText(i+1). The same index picks the
     * expected letter in all_answer, the restored character from the saved file, and the character
     * written back in onPause, so this list must stay in step with both.
     */
    private ArrayList<EditText> list_all_editText;
    private GridLayout mainGridLayout;
    private Activity activity;
    private TextView percentage_textView;
    /**
     * Snapshot built in onPause from the current cells, one character per cell with '0' for an
     * empty cell, then written over the saved answer file.
     */
    private String all_enteredText_now;
    /**
     * Saved answers read in onCreate: the whole file joined into one string, or the empty string
     * when no file or no content was found. onCreateView restores cells only when this is
     * non-empty.
     */
    private String all_enteredText_before;
    /**
     * Turned into text and used as the shared-preference key, so lesson 40's rate is stored under
     * the key "40".
     */
    private int lesson_num = 40;
    /**
     * Sound id filled in by onResume each time the fragment resumes and played by the back
     * button's click.
     */
    private int soundId_back;

    /**
     * Where the current press began, in pixels relative to the pressed key. Every letter key's
     * ACTION_DOWN overwrites these two fields, and its UP, MOVE and CANCEL branches measure
     * against them with a 100-pixel margin, so all keys share one start point.
     */
    private float firstTouchX;
    private float firstTouchY;
    /**
     * Finger position at release or cancel. It is compared with the start point to choose the
     * letter that gets typed.
     */
    private float currentX;
    private float currentY;
    /**
     * Latest finger position during a drag. The MOVE branches use it only to pick which face is
     * highlighted, and no key is typed from it.
     */
    private float currentX_moving;
    private float currentY_moving;

    /**
     *Fragmentを生成させるためのnewInstance関数
     *newInstance関数で画面を生成できるようする
     */
    public static Fragment_Lesson_40 newInstance(){
        //Fragment_Lesson_40クラスのインスタンスを出力
        Fragment_Lesson_40 fragment_lesson_40 = new Fragment_Lesson_40();

        //引数のbundleを定義
        Bundle args = new Bundle();

        //newFragmentInstanceにbundleをセット
        fragment_lesson_40.setArguments(args);

        //newFragmentInstanceをリターン
        return fragment_lesson_40;
    }

    /**
     * Loads the answers saved by onPause before the view exists, so onCreateView can refill the
     * cells as soon as its listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //保存してあった回答を読み込む
        StringBuffer str = new StringBuffer();

        // openFileInput looks in the app's private files. On the first visit the file does not
        // exist yet, so the FileNotFoundException below is the normal path and leaves str empty.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().openFileInput("lesson_40_entered_answer.dat")));
            //開いたフィアルの内容を読み込む
            while(reader.ready()){
                // readLine drops line terminators, and the lines are appended back to back.
                // onPause writes no newline, so the file is one line and str equals what was
                // written. For example, if only the first two cells held B and E, str is BE
                // followed by forty 0s.
                str.append(reader.readLine());
            }

            //ファイルを閉じる
            reader.close();
        } catch (FileNotFoundException e) {
            // Only logged. A missing file is treated the same as an empty one, and the lesson
            // starts blank.
            e.printStackTrace();
        } catch (IOException e) {
            // A read error is also only logged. Whatever was appended before the error stays in
            // str and is used below.
            e.printStackTrace();
        }

        // Chooses between restoring and a fresh start. Any content is kept as it is for the
        // restore loop in onCreateView and "2nd" is logged. An empty read stores "" and logs
        // "1st", and the restore loop is then skipped entirely.
        if(str.toString().length() != 0){
            Log.d("test", "2nd");
            all_enteredText_before = str.toString();
        } else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }

    /**
     * Builds the whole lesson screen in one pass. It looks up the 42 cells, attaches focus, answer
     * and next-cell listeners, restores the saved letters, and then wires the flick keyboard. The
     * restore comes after the TextWatchers are attached, so restored letters reach them just as
     * typed letters do.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Attaching here as well would give the view a parent before the framework tries
        // to add it.
        view = inflater.inflate(R.layout.fragment_lesson_40, container, false);

        //成功度合を表示するため、全EditTextを取得
        EditText editText1 = (EditText)view.findViewById(R.id.editText1);
        // Each cell is looked up by its own id and cast to EditText. The numbering editText1 to
        // editText42 is the order used for list_all_editText and all_answer below.
        EditText editText2 = (EditText)view.findViewById(R.id.editText2);
        EditText editText3 = (EditText)view.findViewById(R.id.editText3);
        EditText editText4 = (EditText)view.findViewById(R.id.editText4);
        EditText editText5 = (EditText)view.findViewById(R.id.editText5);
        EditText editText6 = (EditText)view.findViewById(R.id.editText6);
        EditText editText7 = (EditText)view.findViewById(R.id.editText7);
        EditText editText8 = (EditText)view.findViewById(R.id.editText8);
        EditText editText9 = (EditText)view.findViewById(R.id.editText9);
        EditText editText10 = (EditText)view.findViewById(R.id.editText10);
        EditText editText11 = (EditText)view.findViewById(R.id.editText11);
        EditText editText12 = (EditText)view.findViewById(R.id.editText12);
        EditText editText13 = (EditText)view.findViewById(R.id.editText13);
        EditText editText14 = (EditText)view.findViewById(R.id.editText14);
        EditText editText15 = (EditText)view.findViewById(R.id.editText15);
        EditText editText16 = (EditText)view.findViewById(R.id.editText16);
        EditText editText17 = (EditText)view.findViewById(R.id.editText17);
        EditText editText18 = (EditText)view.findViewById(R.id.editText18);
        EditText editText19 = (EditText)view.findViewById(R.id.editText19);
        EditText editText20 = (EditText)view.findViewById(R.id.editText20);
        EditText editText21 = (EditText)view.findViewById(R.id.editText21);
        EditText editText22 = (EditText)view.findViewById(R.id.editText22);
        EditText editText23 = (EditText)view.findViewById(R.id.editText23);
        EditText editText24 = (EditText)view.findViewById(R.id.editText24);
        EditText editText25 = (EditText)view.findViewById(R.id.editText25);
        EditText editText26 = (EditText)view.findViewById(R.id.editText26);
        EditText editText27 = (EditText)view.findViewById(R.id.editText27);
        EditText editText28 = (EditText)view.findViewById(R.id.editText28);
        EditText editText29 = (EditText)view.findViewById(R.id.editText29);
        EditText editText30 = (EditText)view.findViewById(R.id.editText30);
        EditText editText31 = (EditText)view.findViewById(R.id.editText31);
        EditText editText32 = (EditText)view.findViewById(R.id.editText32);
        EditText editText33 = (EditText)view.findViewById(R.id.editText33);
        EditText editText34 = (EditText)view.findViewById(R.id.editText34);
        EditText editText35 = (EditText)view.findViewById(R.id.editText35);
        EditText editText36 = (EditText)view.findViewById(R.id.editText36);
        EditText editText37 = (EditText)view.findViewById(R.id.editText37);
        EditText editText38 = (EditText)view.findViewById(R.id.editText38);
        EditText editText39 = (EditText)view.findViewById(R.id.editText39);
        EditText editText40 = (EditText)view.findViewById(R.id.editText40);
        EditText editText41 = (EditText)view.findViewById(R.id.editText41);
        EditText editText42 = (EditText)view.findViewById(R.id.editText42);





        //スマホのキーボードを表示させない設定
        editText1.setInputType(InputType.TYPE_NULL);
        // Every cell gets TYPE_NULL. Letters reach the cells only as key events dispatched by the
        // letter keys further down, and those events go to whichever cell currently has focus.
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




        //hintを表示させるためのTextView
        final TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);

        //成功度合を表示するTextView
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);

        //選択画面に戻るボタンを取得し、クリックリスナーを設置
        Button back_button = (Button)view.findViewById(R.id.back_button);
        // Back button: it plays the back sound and swaps in the lesson list. Nothing is saved in
        // this handler, because replacing this fragment sends it through onPause, which writes the
        // answers and the rate.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //音声再生
                Music_Assets.playSound(soundId_back);
                //トランザクションを生成
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();

                // replace puts the lesson list in place of whatever fills fragment_content, and
                // commit schedules the change. No addToBackStack call is made, so this transaction
                // leaves no back-stack entry that would bring the lesson back.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.fragment_content, fragment_lesson_selection_list);
                ft.commit();
            }
        });

        // Kept in a field because onPause and the listener constructors below use this reference,
        // and getActivity() returns null once the fragment is detached.
        activity = getActivity();

        // Built fresh on each onCreateView, so its cells always belong to the view that is
        // currently inflated.
        list_all_editText = new ArrayList<>();

        // Insertion order is the index contract: editText1 at 0 through editText42 at 41. This
        // matches all_answer[0..41] and the character positions in the saved file.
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

        //それぞれの正解
        String[] all_answer = new String[42];

        // Expected letters by cell index, in upper case; all_answer[0] = "B" is the answer for
        // editText1. The same array object is handed to Checkanswer_afterLoad and to all 42
        // Check_Answer watchers.
        all_answer[0] = "B";
        all_answer[1] = "E";
        all_answer[2] = "X";
        all_answer[3] = "C";
        all_answer[4] = "U";
        all_answer[5] = "S";
        all_answer[6] = "E";
        all_answer[7] = "U";
        all_answer[8] = "L";
        all_answer[9] = "W";
        all_answer[10] = "R";
        all_answer[11] = "A";
        all_answer[12] = "D";
        all_answer[13] = "I";
        all_answer[14] = "O";
        all_answer[15] = "I";
        all_answer[16] = "Y";
        all_answer[17] = "E";
        all_answer[18] = "S";
        all_answer[19] = "O";
        all_answer[20] = "M";
        all_answer[21] = "E";
        all_answer[22] = "A";
        all_answer[23] = "N";
        all_answer[24] = "G";
        all_answer[25] = "E";
        all_answer[26] = "R";
        all_answer[27] = "X";
        all_answer[28] = "O";
        all_answer[29] = "Y";
        all_answer[30] = "B";
        all_answer[31] = "I";
        all_answer[32] = "F";
        all_answer[33] = "I";
        all_answer[34] = "L";
        all_answer[35] = "F";
        all_answer[36] = "O";
        all_answer[37] = "R";
        all_answer[38] = "E";
        all_answer[39] = "S";
        all_answer[40] = "T";
        all_answer[41] = "E";


        //一回読み込んでチェック
        Checkanswer_afterLoad checkanswer_afterLoad = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        // Runs one check right after the cells are wired into the list, while they still hold
        // whatever the layout gave them. The saved letters are only restored further down, and
        // that restore goes through each cell's TextWatchers again.
        checkanswer_afterLoad.check();


        //自分で用意したhintmessageを取得
        String hintmessage1 = getResources().getString(R.string.hint_40_1);
        // Twelve hint strings, one per word. hintmessage1 goes with list_1 and so on, and they are
        // paired in the Item_Data objects below.
        String hintmessage2 = getResources().getString(R.string.hint_40_2);
        String hintmessage3 = getResources().getString(R.string.hint_40_3);
        String hintmessage4 = getResources().getString(R.string.hint_40_4);
        String hintmessage5 = getResources().getString(R.string.hint_40_5);
        String hintmessage6 = getResources().getString(R.string.hint_40_6);
        String hintmessage7 = getResources().getString(R.string.hint_40_7);
        String hintmessage8 = getResources().getString(R.string.hint_40_8);
        String hintmessage9 = getResources().getString(R.string.hint_40_9);
        String hintmessage10 = getResources().getString(R.string.hint_40_10);
        String hintmessage11 = getResources().getString(R.string.hint_40_11);
        String hintmessage12 = getResources().getString(R.string.hint_40_12);

        //full_hint_listを設定
        List<EditText> list_1 = new ArrayList<>();
        // Each list holds the cells of one word in reading order. Tracing list_1 through
        // all_answer, editText1, 8, 11 and 17 are indexes 0, 7, 10 and 16, which hold B, U, R and
        // Y, so this word is BURY.
        list_1.add(editText1);
        list_1.add(editText8);
        list_1.add(editText11);
        list_1.add(editText17);

        List<EditText> list_2 = new ArrayList<>();
        // list_2 is editText2 to editText7, indexes 1 to 6, which spell EXCUSE.
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);
        list_2.add(editText5);
        list_2.add(editText6);
        list_2.add(editText7);

        List<EditText> list_3 = new ArrayList<>();
        // list_3 spells CLOSE (indexes 3, 8, 14, 18, 25). It starts at editText4, which is also
        // the C of EXCUSE. A shared cell must hold one letter that fits both lists, and here both
        // expect C.
        list_3.add(editText4);
        list_3.add(editText9);
        list_3.add(editText15);
        list_3.add(editText19);
        list_3.add(editText26);

        List<EditText> list_4 = new ArrayList<>();
        // list_4 spells SWIM and shares editText6, the S, with EXCUSE.
        list_4.add(editText6);
        list_4.add(editText10);
        list_4.add(editText16);
        list_4.add(editText21);

        List<EditText> list_5 = new ArrayList<>();
        // list_5 spells RADIO. Its first cell editText11 is the R of BURY, and its last cell
        // editText15 is the O of CLOSE.
        list_5.add(editText11);
        list_5.add(editText12);
        list_5.add(editText13);
        list_5.add(editText14);
        list_5.add(editText15);

        List<EditText> list_6 = new ArrayList<>();
        // list_6 spells DENY and crosses RADIO at editText13, the D.
        list_6.add(editText13);
        list_6.add(editText18);
        list_6.add(editText24);
        list_6.add(editText30);

        List<EditText> list_7 = new ArrayList<>();
        // list_7 spells SOME. editText19 is also the S of CLOSE, and editText21 is also the M of
        // SWIM.
        list_7.add(editText19);
        list_7.add(editText20);
        list_7.add(editText21);
        list_7.add(editText22);

        List<EditText> list_8 = new ArrayList<>();
        // list_8 spells ORBIT and crosses three other words: the O at editText20 (SOME), the R at
        // editText27 (ANGER) and the T at editText41 (FOREST).
        list_8.add(editText20);
        list_8.add(editText27);
        list_8.add(editText31);
        list_8.add(editText34);
        list_8.add(editText41);


        List<EditText> list_9 = new ArrayList<>();
        // list_9 spells EXILE, starting at editText22, the E of SOME.
        list_9.add(editText22);
        list_9.add(editText28);
        list_9.add(editText32);
        list_9.add(editText35);
        list_9.add(editText42);

        List<EditText> list_10 = new ArrayList<>();
        // list_10 spells ANGER. editText24 is the N of DENY, editText26 the E of CLOSE, and
        // editText27 the R of ORBIT.
        list_10.add(editText23);
        list_10.add(editText24);
        list_10.add(editText25);
        list_10.add(editText26);
        list_10.add(editText27);

        List<EditText> list_11 = new ArrayList<>();
        // list_11 has only three cells, spelling OFF. Its last cell editText36 is also the first F
        // of FOREST.
        list_11.add(editText29);
        list_11.add(editText33);
        list_11.add(editText36);

        List<EditText> list_12 = new ArrayList<>();
        // list_12 spells FOREST across editText36 to editText41.
        list_12.add(editText36);
        list_12.add(editText37);
        list_12.add(editText38);
        list_12.add(editText39);
        list_12.add(editText40);
        list_12.add(editText41);

        //Item_Dataにそれぞれのデータとhintmessageをセットする
        Item_Data data_1 = new Item_Data();
        // Each Item_Data bundles one word's cells with its hint text. The focus and click
        // listeners below receive these objects, so a cell's hint comes from the Item_Data passed
        // at its call site, not from the list order.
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

        Item_Data data_11= new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);

        Item_Data data_12= new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);



        //EditTextそれぞれのフォーカスリスナー
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText1, list_all_editText, hint_textView, activity) {
        });

        // A cell that lies in one word gets the five-argument form with only that word's
        // Item_Data. editText2 and editText3 both get data_2 because they appear only in EXCUSE.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText, hint_textView, activity) {
        });

        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText3, list_all_editText, hint_textView, activity) {
        });


        // A cell where two words cross gets the form with two Item_Data objects, plus a click
        // listener with the same pair. editText4 receives data_3 (CLOSE) and data_2 (EXCUSE), the
        // only two lists that contain it.
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_2, editText4, list_all_editText, hint_textView, activity) {
        });
        // The click listener takes the same pair of words but no cell list. Every crossing cell
        // (4, 6, 11, 13, 15, 19, 20, 21, 22, 24, 26, 27, 36 and 41) registers one, and no
        // single-word cell does.
        editText4.setOnClickListener(new customClickListener_1(data_3, data_2, editText4, hint_textView, activity) {
        });
        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText5, list_all_editText, hint_textView, activity) {
        });
        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_2, editText6, list_all_editText, hint_textView, activity) {
        });
        editText6.setOnClickListener(new customClickListener_1(data_4, data_2, editText6, hint_textView, activity) {
        });
        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText7, list_all_editText, hint_textView, activity) {
        });
        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText8, list_all_editText, hint_textView, activity) {
        });
        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText9, list_all_editText, hint_textView, activity) {
        });
        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText10, list_all_editText, hint_textView, activity) {
        });
        // For editText11 the BURY data comes first and the RADIO data second. The order of the
        // pair varies by cell (editText13 passes DENY before RADIO), so whatever the listeners do
        // with the first and second argument follows these call sites.
        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_5, editText11, list_all_editText, hint_textView, activity) {
        });
        editText11.setOnClickListener(new customClickListener_1(data_1, data_5, editText11, hint_textView, activity) {
        });
        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText12, list_all_editText, hint_textView, activity) {
        });
        // editText13 is the D shared by RADIO and DENY, the only cell where those two words meet.
        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_5, editText13, list_all_editText, hint_textView, activity) {
        });
        editText13.setOnClickListener(new customClickListener_1(data_6, data_5, editText13, hint_textView, activity) {
        });
        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText14, list_all_editText, hint_textView, activity) {
        });
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_5, editText15, list_all_editText, hint_textView, activity) {
        });
        editText15.setOnClickListener(new customClickListener_1(data_3, data_5, editText15, hint_textView, activity) {
        });
        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText16, list_all_editText, hint_textView, activity) {
        });
        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText17, list_all_editText, hint_textView, activity) {
        });
        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText18, list_all_editText, hint_textView, activity) {
        });
        // editText19 is the S where CLOSE and SOME meet, and editText20 just below is where SOME
        // meets ORBIT.
        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_7, editText19, list_all_editText, hint_textView, activity) {
        });
        editText19.setOnClickListener(new customClickListener_1(data_3, data_7, editText19, hint_textView, activity) {
        });
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_7, editText20, list_all_editText, hint_textView, activity) {
        });
        editText20.setOnClickListener(new customClickListener_1(data_8, data_7, editText20, hint_textView, activity) {
        });
        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_7, editText21, list_all_editText, hint_textView, activity) {
        });
        editText21.setOnClickListener(new customClickListener_1(data_4, data_7, editText21, hint_textView, activity) {
        });
        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, data_7, editText22, list_all_editText, hint_textView, activity) {
        });
        editText22.setOnClickListener(new customClickListener_1(data_9, data_7, editText22, hint_textView, activity) {
        });
        // editText23 is the A that starts ANGER and lies in no other word, so it gets data_10
        // alone.
        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText23, list_all_editText, hint_textView, activity) {
        });
        // editText24, the N of both DENY and ANGER, is passed data_6 first and data_10 second.
        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_10, editText24, list_all_editText, hint_textView, activity) {
        });
        editText24.setOnClickListener(new customClickListener_1(data_6, data_10, editText24, hint_textView, activity) {
        });
        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText25, list_all_editText, hint_textView, activity) {
        });
        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_10, editText26, list_all_editText, hint_textView, activity) {
        });
        editText26.setOnClickListener(new customClickListener_1(data_3, data_10, editText26, hint_textView, activity) {
        });
        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_10, editText27, list_all_editText, hint_textView, activity) {
        });
        editText27.setOnClickListener(new customClickListener_1(data_8, data_10, editText27, hint_textView, activity) {
        });
        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText28, list_all_editText, hint_textView, activity) {
        });

        // editText29 and editText33 are the O and first F of OFF and appear in no other list.
        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText29, list_all_editText, hint_textView, activity) {
        });
        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText30, list_all_editText, hint_textView, activity) {
        });

        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText31, list_all_editText, hint_textView, activity) {
        });

        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText32, list_all_editText, hint_textView, activity) {
        });

        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText33, list_all_editText, hint_textView, activity) {
        });

        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText34, list_all_editText, hint_textView, activity) {
        });

        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText35, list_all_editText, hint_textView, activity) {
        });

        // editText36 belongs to both OFF and FOREST, so it gets data_11 and data_12 and a click
        // listener with the same pair.
        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, data_12, editText36, list_all_editText, hint_textView, activity) {
        });
        editText36.setOnClickListener(new customClickListener_1(data_11, data_12, editText36, hint_textView, activity) {
        });
        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText37, list_all_editText, hint_textView, activity) {
        });
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText38, list_all_editText, hint_textView, activity) {
        });
        editText39.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText39, list_all_editText, hint_textView, activity) {
        });
        editText40.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText40, list_all_editText, hint_textView, activity) {
        });
        // editText41 ends both ORBIT and FOREST. It is the only cell that is the last letter of
        // two words.
        editText41.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_12, editText41, list_all_editText, hint_textView, activity) {
        });
        editText41.setOnClickListener(new customClickListener_1(data_8, data_12, editText41, hint_textView, activity) {
        });
        // editText42, the final E of EXILE, lies in that word only.
        editText42.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText42, list_all_editText, hint_textView, activity) {
        });




        //EditTextそれぞれに入力チェックをリスナーをセット
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        // Every cell gets its own Check_Answer instance. All of them share the same cell list,
        // answer array, rate TextView, activity and root view, so each checker works from the same
        // data whichever cell changed.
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
        // The checkers are added before the Next_focus_item watchers below, and TextView notifies
        // watchers in the order they were added, so each cell's checker runs before its mover.
        // editText7, 17, 30, 41 and 42 get no mover because each is the last letter of every word
        // it is in. A crossing cell gets two targets, the next cell along each of its words. A
        // cell that ends one of its words gets only the next cell of the other word.
        editText42.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});


        //それぞれのEditTextにTextWatcherを登録
        //editText1
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText8, activity) {});

        //editText2
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {});

        //editText3
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {});

        //editText4
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText9, editText5, activity) {});

        //editText5
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText6, activity) {});

        //editText6
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText10, editText7, activity) {});

        //editText8
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText11, activity) {});

        //editText11
        editText11.addTextChangedListener(new Next_focus_item(editText11, editText17, editText12, activity) {});

        //editText12
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText13, activity) {});

        //editText13
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText18, editText14, activity) {});

        //editText14
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText15, activity) {});

        //editText10
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText16, activity) {});

        //editText15
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText19, activity) {});

        //editText20
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText27, editText21, activity) {});

        //editText9
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText15, activity) {});

        //editText16
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText21, activity) {});

        //editText18
        editText18.addTextChangedListener(new Next_focus_item(editText18, editText24, activity) {});

        //editText19
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText26, editText20, activity) {});

        //editText21
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText22, activity) {});

        //editText22
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText28, activity) {});

        //editText23
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText24, activity) {});

        //editText24
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText30, editText25, activity) {});

        //editText25
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText26, activity) {});

        //editText26
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText27, activity) {});

        //editText27
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText31, activity) {});

        //editText28
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText32, activity) {});

        //editText29
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText33, activity) {});

        //editText31
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText34, activity) {});

        //editText32
        editText32.addTextChangedListener(new Next_focus_item(editText32, editText35, activity) {});

        //editText33
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText36, activity) {});

        //editText34
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText41, activity) {});

        //editText35
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText42, activity) {});

        //editText36
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {});

        //editText37
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {});

        //editText38
        editText38.addTextChangedListener(new Next_focus_item(editText38, editText39, activity) {});

        //editText39
        editText39.addTextChangedListener(new Next_focus_item(editText39, editText40, activity) {});

        //editText40
        editText40.addTextChangedListener(new Next_focus_item(editText40, editText41, activity) {});


        //入力済みのEditTextのBackground色を白にする
        if(all_enteredText_before.length() != 0){
            // Restores only when onCreate read something. The loop covers all 42 cells and takes
            // the character at the same index, so the saved string must hold at least one
            // character per cell. onPause produces exactly that when each cell holds a single
            // letter.
            for(int i = 0; i < list_all_editText.size(); i++){
                // '0' is the placeholder onPause writes for an empty cell, so it becomes an empty
                // cell again, and any other character becomes the cell's text. With BE followed by
                // forty 0s, editText1 gets B, editText2 gets E, and the rest are cleared.
                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){
                    // setText notifies this cell's Check_Answer and, where one exists, its
                    // Next_focus_item, exactly as a typed letter would. clearFocus then drops
                    // focus from the cell that was just set.
                    list_all_editText.get(i).setText("");
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                } else {
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    // Both branches set the same white background, so every cell ends up white
                    // after a restore whether or not it received a letter.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();
                }
            }
        }

        //キーボードによる回答処理

        Button button1 = (Button)view.findViewById(R.id.button1);
        // button1 to button9 are the key faces. button2_1, 3_1, 4_1, 7_1 and 9_1 are extra faces
        // that some presses use to show an alternate letter. Labels are swapped on press and
        // written back on release or cancel, so the texts in those branches must match the resting
        // labels.
        Button button2 = (Button)view.findViewById(R.id.button2);
        Button button3 = (Button)view.findViewById(R.id.button3);
        Button button4 = (Button)view.findViewById(R.id.button4);
        Button button5 = (Button)view.findViewById(R.id.button5);
        Button button6 = (Button)view.findViewById(R.id.button6);
        Button button7 = (Button)view.findViewById(R.id.button7);
        Button button8 = (Button)view.findViewById(R.id.button8);
        Button button9 = (Button)view.findViewById(R.id.button9);
        Button button2_1 = (Button)view.findViewById(R.id.button2_1);
        Button button3_1 = (Button)view.findViewById(R.id.button3_1);
        Button button4_1 = (Button)view.findViewById(R.id.button4_1);
        Button button7_1 = (Button)view.findViewById(R.id.button7_1);
        Button button9_1 = (Button)view.findViewById(R.id.button9_1);


        //"ABC"
        button2.setOnTouchListener(new View.OnTouchListener() {
            // Touch handler for the ABC key. A press shows B on button1 and C on button2_1.
            // Releasing more than 100 pixels to the left types B, more than 100 pixels up types C,
            // and anything else types A.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // getAction is compared without masking. The pointer-down and pointer-up events of
                // a second finger therefore match no case and only reach the final return.
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        // Records where this press started, in pixels relative to this key. These
                        // fields are shared with every other letter key, so the thresholds below
                        // measure from the most recent ACTION_DOWN on any key.
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The pressed key now shows its centre letter, and the neighbouring faces
                        // show the flick letters. button2_1 becomes visible for C and is hidden
                        // again on release.
                        button2.setText("A");
                        button1.setText("B");
                        button2_1.setVisibility(View.VISIBLE);
                        button2_1.setText("C");
                        //背景に溶け込ます
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // Every other key face is concealed with a flat colour except button1 and
                        // button2_1, which carry B and C during this press.
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        // The release point is reported in this key's own coordinates even when
                        // the finger has left the key. A negative value just means the finger
                        // ended to the left of or above the key.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Undoes the press: normal borders, resting labels, and the C face hidden
                        // again.
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setText("ABC");
                        button1.setText("");
                        button2_1.setText("");
                        button2_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The concealed keys are reset with the normal border drawable, replacing
                        // the flat colour set at press time.
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // Left wins over up because the X test comes first. A press at x=150,
                            // y=80 released at x=40, y=-40 meets both conditions (150-100=50 > 40
                            // and 80-100=-20 > -40), and B is typed.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            // The fifth argument is the repeat count and the sixth is the meta
                            // state. Shift makes the key map to an upper-case letter like the
                            // all_answer entries. The same form is used for every letter sent
                            // below.
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // Up means the release Y is more than 100 pixels smaller than the
                            // press Y, since screen Y grows downward. A press at y=120 released at
                            // y=15 gives 20 > 15 and types C. There is no down direction, so a
                            // downward drag falls through to A.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_C, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // The centre case covers short drags and every drag down or right.
                            // Activity.dispatchKeyEvent hands the keys to the focused view, so DEL
                            // and then the letter reach whichever cell has focus. Only the
                            // key-down half of each key is sent.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        // Drag feedback uses the same 100-pixel tests as the release, in the same
                        // order, so the highlighted face is the one whose letter a release at this
                        // point would type.
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //左へうごく
                        if(firstTouchX - 100 > currentX_moving){
                            // Highlights button1, the B face, and returns the other two faces to
                            // the normal border, so only one face shows as touched at a time.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100 > currentY_moving){
                            // Up highlights button2_1, the C face.
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else {
                            // Inside the margins the key itself is highlighted, matching the A
                            // that a release here would type.
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancelled gesture on this key restores the faces and logs the
                        // direction, but dispatches no key, so nothing is typed into the cell.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setText("ABC");
                        button1.setText("");
                        button2_1.setText("");
                        button2_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                        }
                        else {
                            Log.d("test", "中央");
                        }
                    }
                }
                // Returning true consumes every event. This keeps the MOVE, UP and CANCEL events
                // coming to this listener, and the Button's own touch and click handling does not
                // run.
                return true;
            }
        });

        //"DEF"
        button3.setOnTouchListener(new View.OnTouchListener() {
            // DEF key: centre D, left E shown on button2, up F shown on button3_1. It uses the
            // same 100-pixel tests, in the same order, as the ABC key.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button2 is borrowed to show E, so its ABC label is written back on
                        // release and on cancel.
                        button3.setText("D");
                        button2.setText("E");
                        button3_1.setVisibility(View.VISIBLE);
                        button3_1.setText("F");
                        //背景に溶け込ます
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button2 and button3_1 stay unconcealed because they carry E and F.
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        // Release point, compared below against the start recorded on ACTION_DOWN.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores DEF on this key and ABC on button2, and hides button3_1 again.
                        button3.setText("DEF");
                        button2.setText("ABC");
                        button3_1.setText("");
                        button3_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // A left release types E. For example, a press at x=130 released at
                            // x=20 gives 130-100=30 > 20.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types F, shown on button3_1 during the press.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // A short drag, or any drag down or right, types D.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        // MOVE highlights button2 for E, button3_1 for F, or the key itself for D.
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //左へうごく
                        if(firstTouchX - 100 > currentX_moving){
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else {
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // Unlike the ABC key, a cancel here types a letter after DEL, by the same
                        // rules as a release: E, F or D.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setText("DEF");
                        button2.setText("ABC");
                        button3_1.setText("");
                        button3_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // A cancel at x=-30 after a press at x=90 gives -10 > -30, so E is
                            // typed.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E, 1, KeyEvent.META_SHIFT_ON));
                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event so this key keeps receiving the rest of the gesture.
                return true;
            }
        });

        //"GHI"
        button4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // The face that shows each flick letter is set per key in these press
                        // branches, and the MOVE branch below highlights the same faces.
                        button4.setText("G");
                        button4_1.setText("H");
                        button1.setText("I");
                        button4_1.setVisibility(View.VISIBLE);
                        //背景に溶け込ます
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resets button1 and button4_1, clears their labels, and hides button4_1.
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setText("GHI");
                        button1.setText("");
                        button4_1.setText("");
                        button4_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // A left release types H, the letter shown on button4_1. For example,
                            // press x=160, release x=55 gives 60 > 55.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types I, the letter shown on button1.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // Otherwise G is typed.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //左へうごく
                        if(firstTouchX - 100 > currentX_moving){
                            // Dragging left highlights button4_1, the H face.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100 > currentY_moving){
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else {
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setText("GHI");
                        button1.setText("");
                        button4_1.setText("");
                        button4_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_H, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event, as the other letter keys do.
                return true;
            }
        });

        //"JKL"
        button5.setOnTouchListener(new View.OnTouchListener() {
            // JKL key: it has no extra face of its own and borrows button4 for K and button2 for
            // L. Both of those keys' labels are therefore rewritten on release and on cancel.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // K goes on button4 and L on button2, faces that normally show GHI and
                        // ABC.
                        button5.setText("J");
                        button4.setText("K");
                        button2.setText("L");
                        //背景に溶け込ます
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // Six faces are concealed, while button4 and button2 stay visible with K
                        // and L.
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Writes back JKL, GHI and ABC. A different resting label given to button4
                        // or button2 elsewhere would be replaced by these literals.
                        button5.setText("JKL");
                        button4.setText("GHI");
                        button2.setText("ABC");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // A left release types K. For example, press x=180, release x=70 gives
                            // 80 > 70.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types L.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // Otherwise J is typed.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //左へうごく
                        if(firstTouchX - 100 > currentX_moving){
                            // Dragging left highlights button4 (K) and clears the other two faces.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100 > currentY_moving){
                            // Dragging up highlights button2 (L).
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else {
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancel restores the three labels and types K, L or J after DEL by the
                        // release rules.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setText("JKL");
                        button4.setText("GHI");
                        button2.setText("ABC");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_K, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_L, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_J, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event so the gesture stays with this key.
                return true;
            }
        });

        //"MNO"
        button6.setOnTouchListener(new View.OnTouchListener() {
            // MNO key: centre M, left N on button5, up O on button3. It borrows two neighbouring
            // keys and has no extra face.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // N appears on button5 and O on button3 while the key is held.
                        button6.setText("M");
                        button5.setText("N");
                        button3.setText("O");
                        //背景に溶け込ます
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button3 and button5 stay visible with O and N, and the other six faces
                        // are concealed.
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button8.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Writes back MNO, JKL and DEF on the three faces used by this press.
                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // The margin is strict: a press at x=200 released at x=99 gives 100 >
                            // 99 and types N, but a release at x=100 gives 100 > 100, which is
                            // false, so the Y test decides.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types O.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // Otherwise M is typed.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //左へうごく
                        if(firstTouchX - 100 > currentX_moving){
                            // Dragging left highlights button5 for N.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100 > currentY_moving){
                            // Dragging up highlights button3 for O.
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else {
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancel types N, O or M after DEL, the same as a release at this point.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setText("MNO");
                        button5.setText("JKL");
                        button3.setText("DEF");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_O, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_M, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event.
                return true;
            }
        });

        //"PQRS"
        button7.setOnTouchListener(new View.OnTouchListener() {
            // PQRS key: four letters and four outcomes. Right gives S on button8, left gives Q on
            // button7_1, up gives R on button4, and anything else gives P. Right is tested first,
            // then left, then up.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // This press uses button7_1 and borrows button4 and button8, the only key
                        // here that shows three flick letters.
                        button7.setText("P");
                        button7_1.setText("Q");
                        button4.setText("R");
                        button8.setText("S");
                        // button7_1 becomes visible for Q and is hidden again on release or
                        // cancel.
                        button7_1.setVisibility(View.VISIBLE);
                        //背景に溶け込ます
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        // Release point for the four-way decision below.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores PQRS, GHI and TUV and clears the Q face.
                        button7.setText("PQRS");
                        button7_1.setText("");
                        button4.setText("GHI");
                        button8.setText("TUV");
                        button7_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //右へうごく
                        if(firstTouchX + 100 < currentX){
                            // Right means the release X is more than 100 pixels past the press X.
                            // A press at x=40 released at x=150 gives 140 < 150 and types S, even
                            // if the finger also moved up, because right is checked first.
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }
                        //左へうごく
                        else if(firstTouchX - 100 > currentX){
                            // A left release types Q.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types R.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // Otherwise P is typed, including any drag straight down.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //右へ動いた場合
                        if(firstTouchX + 100 < currentX_moving){
                            // Dragging right highlights button8 for S and sets the other three
                            // faces to the normal border.
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        //左へうごく
                        else if(firstTouchX - 100 > currentX_moving){
                            // Dragging left highlights button7_1 for Q.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        //上へ動かした場合
                        else if(firstTouchY - 100 > currentY_moving){
                            // Dragging up highlights button4 for R.
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        //ボタン内で動かした場合
                        else {
                            // Inside the margins the key itself shows as touched, for P.
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancel restores the labels and types S, Q, R or P after DEL by the
                        // same ordered tests.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setText("PQRS");
                        button7_1.setText("");
                        button4.setText("GHI");
                        button8.setText("TUV");
                        button7_1.setVisibility(View.INVISIBLE);
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //右へうごく
                        if(firstTouchX + 100 < currentX){
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S, 1, KeyEvent.META_SHIFT_ON));

                        }
                        //左へうごく
                        else if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q, 1, KeyEvent.META_SHIFT_ON));


                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_R, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event.
                return true;
            }
        });

        //"TUV"
        button8.setOnTouchListener(new View.OnTouchListener() {
            // TUV key: centre T, left U on button7, up V on button5. There is no right test, so a
            // drag to the right types T.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // U appears on button7 and V on button5 during the press.
                        button8.setText("T");
                        button7.setText("U");
                        button5.setText("V");
                        //背景に溶け込ます
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button5 and button7 stay visible with V and U.
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button6.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button9.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Writes back TUV, PQRS and JKL.
                        button8.setText("TUV");
                        button7.setText("PQRS");
                        button5.setText("JKL");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            // A left release types U. For example, press x=140, release x=30 gives
                            // 40 > 30.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types V.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // Otherwise T is typed.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //左へうごく
                        if(firstTouchX - 100 > currentX_moving){
                            // Dragging left highlights button7 for U.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else if(firstTouchY - 100 > currentY_moving){
                            // Dragging up highlights button5 for V.
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        else {
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancel types U, V or T after DEL, like a release at the same point.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setText("TUV");
                        button7.setText("PQRS");
                        button5.setText("JKL");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //左へうごく
                        if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_U, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_V, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event.
                return true;
            }
        });

        //"WXYZ,DELETE"
        button9.setOnTouchListener(new View.OnTouchListener() {
            // WXYZ key: right gives Z on button9_1, whose resting label is DELETE; left gives X on
            // button8; up gives Y on button6; anything else gives W. Right is tested first, as on
            // the PQRS key.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                switch (action){
                    //押し始め
                    case MotionEvent.ACTION_DOWN: {
                        firstTouchX = motionEvent.getX();
                        firstTouchY = motionEvent.getY();
                        String message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", message);
                        //ボタンの色を変える
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // Z is shown on button9_1 in place of DELETE while this key is held.
                        button9.setText("W");
                        button8.setText("X");
                        button6.setText("Y");
                        button9_1.setText("Z");
                        //背景に溶け込ます
                        button1.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        // button6, button8 and button9_1 stay visible with Y, X and Z.
                        button2.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button3.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button4.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button5.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                        button7.setBackgroundColor(getResources().getColor(R.color.keyboard_button_concealed));
                    }
                    break;

                    //押し終わり
                    case MotionEvent.ACTION_UP: {
                        // Release point for the four-way decision.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        // DELETE goes back on button9_1 along with the resting labels of the other
                        // faces.
                        button9_1.setText("DELETE");
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //右へうごく
                        if(firstTouchX + 100 < currentX){
                            // A right release types Z. For example, press x=30, release x=145
                            // gives 130 < 145.
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }
                        //左へうごく
                        else if(firstTouchX - 100 > currentX){
                            // A left release types X.
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            // An up release types Y.
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            // Otherwise W is typed.
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                    break;

                    //動かし中
                    case MotionEvent.ACTION_MOVE: {
                        currentX_moving = motionEvent.getX();
                        currentY_moving = motionEvent.getY();

                        //右へ動いた場合
                        if(firstTouchX + 100 < currentX_moving){
                            // Dragging right highlights button9_1 for Z.
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        //左へうごく
                        else if(firstTouchX - 100 > currentX_moving){
                            // Dragging left highlights button8 for X.
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));
                            //ボタンの色を変える
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        //上へ動かした場合
                        else if(firstTouchY - 100 > currentY_moving){
                            // Dragging up highlights button6 for Y.
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));
                            //ボタンの色を変える
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }
                        //ボタン内で動かした場合
                        else {
                            // Inside the margins the key itself is highlighted, for W.
                            Log.d("test", "中央(move)");
                            //ボタンの色を変える
                            button9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                        }                    }
                    break;

                    //キャンセル
                    case MotionEvent.ACTION_CANCEL: {
                        // Cancel puts the DELETE label back on button9_1, then types W, X, Y or Z
                        // by the release rules.
                        currentX = motionEvent.getX();
                        currentY = motionEvent.getY();
                        //ボタンの色をもとに戻す
                        view.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button9.setText("WXYZ");
                        button8.setText("TUV");
                        button6.setText("MNO");
                        button9_1.setText("DELETE");
                        // Cancel also sets button9_1 visible, a step the release branch does not
                        // take.
                        button9_1.setVisibility(View.VISIBLE);
                        //他のボタンの色をもとに戻す
                        button1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        //右へうごく
                        if(firstTouchX + 100 < currentX){
                            // A cancel types Z, X, Y or W after DEL by the same ordered tests as
                            // the release.
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z, 1, KeyEvent.META_SHIFT_ON));

                        }
                        //左へうごく
                        else if(firstTouchX - 100 > currentX){
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else if(firstTouchY - 100 > currentY){
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y, 1, KeyEvent.META_SHIFT_ON));

                        }
                        else {
                            Log.d("test", "中央");
                            //ソフトまたはハードキーボードから値を入力
                            //backspace
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W, 1, KeyEvent.META_SHIFT_ON));
                        }
                    }
                }
                // Consumes the event so the gesture stays with this key.
                return true;
            }
        });

        // DELETE face. On release it dispatches one DEL key to the focused cell and no letter. DEL
        // removes the character before the cursor, which empties a one-letter cell.
        button9_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN is only logged.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.v("OnTouch", "Touch Down");
                } else if (event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");

                    //backspace
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false leaves the Button's own touch handling in place, so it still
                // shows its pressed state and can fire clicks. This listener still receives the
                // UP, because the Button's handler claims the gesture on DOWN.
                return false;
            }
        });


        // The returned root is the same object stored in the view field and given to the checkers.
        return view;
    }

    /**
     * Loads the back sound on every resume, before calling super. soundId_back then holds the id
     * from the most recent load.
     */
    @Override
    public void onResume() {
        //音声ファイルの読み込み
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }

    /**
     * Saves progress whenever the fragment pauses, including when the back button replaces it. The
     * cell letters go to the private answer file, and the displayed rate goes to shared
     * preferences.
     */
    @Override
    public void onPause() {
        // super is called first. The saving below only reads fields that were set in onCreateView.
        super.onPause();

        //入力した文字を一時的にファイルに保存
        StringBuffer sb = new StringBuffer();

        //全EittTextから入力された文字を選出
        for(int i = 0; i < list_all_editText.size(); i++){
            // An empty cell is written as '0' so that every cell keeps a fixed position. For
            // example, cells holding B, nothing and X give B0X for the first three.
            if(list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0");
            }
            else {
                // A filled cell contributes its whole text. When each cell holds one letter, the
                // string has exactly 42 characters, one per index of list_all_editText.
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }
        // Kept in the field, then written out below.
        all_enteredText_now = sb.toString();

        //ファイルを出力するためのストリームを開く
        try {
            // MODE_PRIVATE replaces the file's previous content, so each pause overwrites the last
            // snapshot. onCreate reads it back the next time the fragment is created.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_40_entered_answer.dat", Context.MODE_PRIVATE)));
            //上書きでファイルに書き込む
            writer.write(all_enteredText_now);
            //ストリームを閉じる
            writer.close();

        } catch (FileNotFoundException e) {
            // A write failure is only logged, and the rate is still saved below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //正答率を呼び出し
        String percentage_text = percentage_textView.getText().toString();


        //保存する各Lessonの正答率
        if (percentage_text.equals("CLEARED")){
            //永続データ保存用ファイルの準備
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            // CLEARED is stored as "100" under key "40" in the ALL_LESSON_COMPLETE_PERCENT
            // preferences. Each pause overwrites the value with the current one.
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit writes synchronously on this thread, so the value is on disk before onPause
            // returns.
            e.commit();

        } else {
            //%の位置とる
            int index = percentage_text.indexOf("%");

            //%以外をサブストリング
            String percentage_number = percentage_text.substring(0,index);

            //永続データ保存用ファイルの準備
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            // Same preference file and key as the CLEARED branch, so only the latest rate is kept.
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The stored value is the text before the first % sign. For "57%" indexOf gives 2 and
            // "57" is stored. The rate text is therefore expected to be either CLEARED or to
            // contain a %.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();

            // Logs the stored number under the tag rate.
            Log.d("rate", percentage_number);
        }

    }
}

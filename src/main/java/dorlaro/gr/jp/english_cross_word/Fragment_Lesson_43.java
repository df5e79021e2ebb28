/*
 * Runs one crossword lesson of 38 letter cells. The cells can only be filled from an on-screen
 * flick keypad, and the fragment keeps the letters and the completion rate between visits.
 * onCreate reads the saved letters from a private file before onCreateView runs, and onCreateView
 * needs that string. onCreateView groups the cells into twelve overlapping lists and pairs each
 * list with a hint string. It then attaches focus, click, Check_Answer and Next_focus_item
 * listeners to the cells, and refills the cells from the saved string. Each keypad gesture sends
 * the activity a delete key event and then a shift-modified letter key event. onPause writes the
 * cells back to the file in the same order and stores the shown percentage in shared preferences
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

// Fragmentを継承したクラスを作成する

public class Fragment_Lesson_43 extends Fragment {


    /**
     * Set in onCreateView from the inflated layout and handed to every Check_Answer watcher. It is
     * the same object onCreateView returns to the framework.
     */
    private View view; // このフラグメントのView

    /**
     * Captured in onCreateView before the listener helpers and checkers are built, because each of
     * them receives it. onPause uses it again to open the save file with openFileOutput.
     */
    private Activity activity;
    private GridLayout mainGridLayout;
    /**
     * Kept as a field rather than a local because onPause reads its text after the view is built
     * and turns it into the stored rate.
     */
    private TextView percentage_textView; // パーセンテージを表示するテキストビューを定義する
    /**
     * Its decimal string, "43", is the SharedPreferences key that onPause writes the rate under,
     * so each lesson keeps its own entry in the shared preferences file.
     */
    private int lesson_num = 43; // レッスン番号
    /**
     * Holds all 38 cells in editText1..editText38 order. Position i pairs with all_answer[i] and
     * with character i of the saved string, so this order must stay aligned with both the answer
     * array and the save format.
     */
    private ArrayList<EditText> list_all_editText;
    /**
     * Holds the saved letters read in onCreate. It is an empty string when there is no file or the
     * file is empty, and otherwise one character per cell with '0' for a blank. Both branches in
     * onCreate assign it, so onCreateView can call length() on it without a null check.
     */
    private String all_enteredText_before;
    /**
     * Built in onPause from the current cell texts. It is the exact string written to the save
     * file, and it replaces the previous contents completely.
     */
    private String all_enteredText_now;
    /**
     * Receives the value returned by Music_Assets.loadSound in onResume. The back button's click
     * listener passes that value to Music_Assets.playSound, so the sound must be loaded by a
     * resume before the button can use it.
     */
    private int soundId_back;
    /**
     * Shared by every keypad listener. Each ACTION_DOWN overwrites them, and the move, up and
     * cancel cases measure the slide from these values. MotionEvent.getX and getY are relative to
     * the touched button, so the 100-pixel tests compare positions within that button's own
     * coordinate space.
     */
    private float firstTouchX,firstTouchY; //第一touchデータの座標
    /**
     * Holds the release or cancel position of the latest gesture. It is compared against
     * firstTouchX with a 100-pixel margin to choose which letter is typed, and it is overwritten
     * by each up or cancel on any key.
     */
    private float currentX;
    /**
     * Holds the position during ACTION_MOVE. It only decides which target key gets the touched
     * border while the finger slides; nothing is typed from it.
     */
    private float currentX_moving;
    /**
     * The vertical counterpart of currentX. Only upward slides are tested, as firstTouchY - 100 >
     * currentY, so a downward slide of any length falls through to the centre letter.
     */
    private float currentY;
    private float currentY_moving;




    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Fragment_Lesson_43.
     */
    public static Fragment_Lesson_43 newInstance() {
        // Attaches an empty Bundle, so getArguments() in onCreate is non-null but carries no
        // values to read.
        Fragment_Lesson_43 fragment = new Fragment_Lesson_43();
        Bundle args = new Bundle(); // 値を渡すためのBundleクラス
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the save file into all_enteredText_before. This must finish before onCreateView, which
     * uses the string to refill the cells once all listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because newInstance always supplies an empty Bundle, this branch is entered but has
        // nothing to unpack.
        if (getArguments() != null) {
        }


        //1.まず、ファイル読み込み
        StringBuffer loaded_entered_answer = new StringBuffer(); // StringBufferクラスを生成　一文字一文字つなげることができる
        // On the first visit the file does not exist yet. The FileNotFoundException is printed and
        // the buffer stays empty, which the length check below treats as having no saved input.
        try {
            // The file name must match the one onPause writes with openFileOutput. Both calls
            // resolve it inside the app's private files directory, so the two names are the only
            // link between saving and loading.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    this.getActivity().openFileInput("lesson_43_entered_answer.dat")));// アプリ固有の場所に存在

            // readLineで読み込む
            while(bufferedReader.ready()){ //バッファの準備ができたかどうか
                // readLine strips line terminators, and the lines are appended with no separator.
                // onPause writes no newline, so a normal save is read back as a single line
                // holding one character per cell.
                loaded_entered_answer.append(bufferedReader.readLine()); // 一行ずつ読むreadLine()
            }
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any non-empty content is kept as it is for the positional restore in onCreateView. An
        // empty result gives an empty string, and onCreateView then skips the restore loop
        // entirely, leaving the cells as the layout inflates them.
        if(loaded_entered_answer.toString().length() != 0){ // 保存済みの入力がある時
            Log.d("test", "2nd");
            all_enteredText_before = loaded_entered_answer.toString();
        }else {
            Log.d("test", "1st");
            all_enteredText_before = "";
        }
    }

    /**
     * Builds the whole puzzle. It looks up the cells and keys, wires every listener, and only then
     * restores the saved letters. Because the watchers are attached before the restore, putting
     * the saved text back into a cell also runs that cell's watchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //  2. xmlのviewの呼び出し
        // inflaterで膨らませてviewに格納しておく
        view = inflater.inflate(R.layout.fragment_lesson_43, container, false);// 新しいViewにして、viewに格納

        // The numeric suffix is the cell's position: editTextN is index N-1 in list_all_editText
        // and in all_answer. The cell lists, the listener wiring and the save format all rely on
        // this numbering.
        EditText editText1 = (EditText)view.findViewById(R.id.editText1);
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



        // EditText のsoft input(ソフトキーボード)を表示しないようにする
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



        // A local rather than a field, because it is only reached through the focus and click
        // listeners it is passed to. No other method here touches the hint text.
        TextView hint_textView = (TextView)view.findViewById(R.id.hint_textView);// ヒントを表示するテキストビュー

        // Stored in the field so both the load-time checker and the per-cell Check_Answer watchers
        // can be given it. onPause reads its text again when saving the rate.
        percentage_textView = (TextView)view.findViewById(R.id.success_percentage_textView);// パーセンテージを表示するテキストビュー

        // 戻るボタンを登録する
        Button back_button = (Button)view.findViewById(R.id.back_button);

        // 戻るボタンが押された時の処理
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 戻るボタンの音を鳴らす
                Music_Assets.playSound(soundId_back);

                // Puts a fresh selection fragment into R.id.fragment_content in place of this one.
                // No back-stack entry is added, so this fragment is removed, and its onPause saves
                // the letters and the rate on the way out.
                Fragment_lesson_selection_list fragment_lesson_selection_list = Fragment_lesson_selection_list.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, fragment_lesson_selection_list);
                fragmentTransaction.commit();
            }

        });

        // Assigned before the checkers and listener helpers below are constructed, since every one
        // of them receives it. onPause later relies on it to open the save file.
        activity = getActivity();


        //3.EditTextをArrayListに格納-------------------
        list_all_editText = new ArrayList<EditText>();

        // Adding in editText1..editText38 order fixes the index shared by all_answer and the save
        // string. Reordering these lines would pair cells with the wrong answers and shift every
        // restored letter.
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


        //4.答えをString配列で代入------------------------------------------
        String[] all_answer = new String[38];
        // all_answer[i] is the expected letter for list_all_editText.get(i), that is, for
        // editText(i+1). Example: editText1..editText4 are indices 0..3 and hold S, O, I, L, the
        // cells of list_2.
        all_answer[0] = "S";
        all_answer[1] = "O";
        all_answer[2] = "I";
        all_answer[3] = "L";
        // A crossing cell has one entry that serves both of its lists. editText4 is index 3,
        // holding 'L', and it also starts list_3, whose indices 3, 6, 11, 15 and 22 give L, O, C,
        // A, L.
        all_answer[4] = "H";
        all_answer[5] = "E";
        all_answer[6] = "O";
        all_answer[7] = "O";
        all_answer[8] = "S";
        all_answer[9] = "I";
        all_answer[10] = "X";
        all_answer[11] = "C";
        all_answer[12] = "L";
        all_answer[13] = "Z";
        all_answer[14] = "M";
        all_answer[15] = "A";
        all_answer[16] = "L";
        all_answer[17] = "E";
        all_answer[18] = "F";
        all_answer[19] = "E";
        // list_9 covers editText19..editText24, which are indices 18..23 and give F, E, M, A, L,
        // E. Its index 19 is also the last cell of list_1, and its index 22 is the last cell of
        // list_3.
        all_answer[20] = "M";
        all_answer[21] = "A";
        all_answer[22] = "L";
        all_answer[23] = "E";
        all_answer[24] = "H";
        all_answer[25] = "R";
        all_answer[26] = "A";
        all_answer[27] = "U";
        all_answer[28] = "B";
        all_answer[29] = "A";
        all_answer[30] = "C";
        all_answer[31] = "K";
        all_answer[32] = "V";
        all_answer[33] = "N";
        all_answer[34] = "M";
        all_answer[35] = "E";
        all_answer[36] = "E";
        all_answer[37] = "T";


        //5.答えのチェック-------------
        Checkanswer_afterLoad checkanswer_loaded = new Checkanswer_afterLoad(list_all_editText, all_answer, percentage_textView, activity);
        // Built with the same cell list, answers, percentage view and activity that the
        // Check_Answer watchers get, and run once here. It runs before the restore step later in
        // this method puts the saved letters into the cells.
        checkanswer_loaded.check();

        //6.答えのヒントメッセージをリソースから取ってくる
        String hintmessage1 = this.getResources().getString(R.string.hint_43_1);
        String hintmessage2 = this.getResources().getString(R.string.hint_43_2);
        String hintmessage3 = this.getResources().getString(R.string.hint_43_3);
        String hintmessage4 = this.getResources().getString(R.string.hint_43_4);
        String hintmessage5 = this.getResources().getString(R.string.hint_43_5);
        String hintmessage6 = this.getResources().getString(R.string.hint_43_6);
        String hintmessage7 = this.getResources().getString(R.string.hint_43_7);
        String hintmessage8 = this.getResources().getString(R.string.hint_43_8);
        String hintmessage9 = this.getResources().getString(R.string.hint_43_9);
        String hintmessage10 = this.getResources().getString(R.string.hint_43_10);
        String hintmessage11 = this.getResources().getString(R.string.hint_43_11);
        String hintmessage12 = this.getResources().getString(R.string.hint_43_12);


        //7.Listにそれぞれ番号ごとに格納
        List<EditText> list_1 = new ArrayList<EditText>();
        // Each list_N holds the cells one hint covers, in the order they are entered. A cell can
        // belong to two lists; editText1, for example, starts both list_1 and list_2. Such
        // crossing cells later get two Item_Data objects and a click listener.
        list_1.add(editText1);
        list_1.add(editText6);
        list_1.add(editText10);
        list_1.add(editText14);
        list_1.add(editText20);

        List<EditText> list_2 = new ArrayList<EditText>();
        // Here the cells are consecutive, editText1..editText4, while list_1 skips numbers (1, 6,
        // 10, 14, 20). In every two-data listener below, the data for the list with skipped
        // numbers is passed first, for example (data_1, data_2) for editText1.
        list_2.add(editText1);
        list_2.add(editText2);
        list_2.add(editText3);
        list_2.add(editText4);

        List<EditText> list_3 = new ArrayList<EditText>();
        // Starts at editText4, the last cell of list_2, so editText4 is a crossing cell with the
        // pair (data_3, data_2).
        list_3.add(editText4);
        list_3.add(editText7);
        list_3.add(editText12);
        list_3.add(editText16);
        list_3.add(editText23);

        List<EditText> list_4 = new ArrayList<EditText>();
        // editText18 is the last cell of both list_4 and list_7. It is therefore one of the few
        // cells that get no Next_focus_item watcher later.
        list_4.add(editText5);
        list_4.add(editText8);
        list_4.add(editText13);
        list_4.add(editText18);

        List<EditText> list_5 = new ArrayList<EditText>();
        // Only three cells. editText10 is shared with list_1, so typing through list_1 and list_5
        // meets at that single cell.
        list_5.add(editText9);
        list_5.add(editText10);
        list_5.add(editText11);

        List<EditText> list_6 = new ArrayList<EditText>();
        // editText15 starts both list_6 and list_7, and editText22 is shared with list_9.
        // editText32 ends list_6 and list_11 together.
        list_6.add(editText15);
        list_6.add(editText22);
        list_6.add(editText26);
        list_6.add(editText32);

        List<EditText> list_7 = new ArrayList<EditText>();
        // Every cell of this list crosses another list: 15 with list_6, 16 with list_3, 17 with
        // list_8 and 18 with list_4. So all four cells get a click listener as well as a focus
        // listener.
        list_7.add(editText15);
        list_7.add(editText16);
        list_7.add(editText17);
        list_7.add(editText18);

        List<EditText> list_8 = new ArrayList<EditText>();
        // Runs from editText17 down through 24, 27 and 33 to 36. Of these, editText17, editText24
        // and editText36 cross list_7, list_9 and list_12.
        list_8.add(editText17);
        list_8.add(editText24);
        list_8.add(editText27);
        list_8.add(editText33);
        list_8.add(editText36);

        List<EditText> list_9 = new ArrayList<EditText>();
        // Six cells, the longest list here. editText20, 22, 23 and 24 also belong to list_1,
        // list_6, list_3 and list_8, while editText19 and editText21 belong to this list only.
        list_9.add(editText19);
        list_9.add(editText20);
        list_9.add(editText21);
        list_9.add(editText22);
        list_9.add(editText23);
        list_9.add(editText24);

        List<EditText> list_10 = new ArrayList<EditText>();
        // editText38 is the last cell of both list_10 and list_12, so it has a click listener and
        // no Next_focus_item watcher.
        list_10.add(editText25);
        list_10.add(editText28);
        list_10.add(editText34);
        list_10.add(editText38);

        List<EditText> list_11 = new ArrayList<EditText>();
        // editText32 closes both list_6 and list_11. It is the only crossing cell of this list.
        list_11.add(editText29);
        list_11.add(editText30);
        list_11.add(editText31);
        list_11.add(editText32);

        List<EditText> list_12 = new ArrayList<EditText>();
        // editText36 crosses list_8 and editText38 crosses list_10. The middle cell editText37
        // belongs to this list only.
        list_12.add(editText35);
        list_12.add(editText36);
        list_12.add(editText37);
        list_12.add(editText38);



        //8.さらにそのリストごとにItem_Dataクラスに格納
        // listとヒントメッセージを格納
        final Item_Data data_1 = new Item_Data();
        // Every data_N receives list_N and hintmessageN through its two setters. The focus and
        // click listeners get these objects, not the raw lists, so a list and its hint always
        // travel together.
        data_1.setEditTexts_list(list_1);
        data_1.setHint_message(hintmessage1);

        final Item_Data data_2 = new Item_Data();
        data_2.setEditTexts_list(list_2);
        data_2.setHint_message(hintmessage2);

        final Item_Data data_3 = new Item_Data();
        data_3.setEditTexts_list(list_3);
        data_3.setHint_message(hintmessage3);

        final Item_Data data_4 = new Item_Data();
        data_4.setEditTexts_list(list_4);
        data_4.setHint_message(hintmessage4);

        final Item_Data data_5 = new Item_Data();
        data_5.setEditTexts_list(list_5);
        data_5.setHint_message(hintmessage5);

        final Item_Data data_6 = new Item_Data();
        data_6.setEditTexts_list(list_6);
        data_6.setHint_message(hintmessage6);

        final Item_Data data_7 = new Item_Data();
        data_7.setEditTexts_list(list_7);
        data_7.setHint_message(hintmessage7);

        final Item_Data data_8 = new Item_Data();
        data_8.setEditTexts_list(list_8);
        data_8.setHint_message(hintmessage8);

        final Item_Data data_9 = new Item_Data();
        data_9.setEditTexts_list(list_9);
        data_9.setHint_message(hintmessage9);

        final Item_Data data_10 = new Item_Data();
        data_10.setEditTexts_list(list_10);
        data_10.setHint_message(hintmessage10);

        final Item_Data data_11 = new Item_Data();
        data_11.setEditTexts_list(list_11);
        data_11.setHint_message(hintmessage11);

        final Item_Data data_12 = new Item_Data();
        data_12.setEditTexts_list(list_12);
        data_12.setHint_message(hintmessage12);



        //9.EditTextにフォーカスとクリックのリスナーを登録し、ヒントを表示する-------------------------------------------------------------------------
        editText1.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_2, editText1, list_all_editText, hint_textView, activity){});
        // Only cells that lie in two lists get a click listener as well as a two-data focus
        // listener. There are 14 such cells: 1, 4, 10, 15, 16, 17, 18, 20, 22, 23, 24, 32, 36 and
        // 38. Cells in one list get a one-data focus listener and no click listener.
        editText1.setOnClickListener(new customClickListener_1(data_1,data_2,editText1,hint_textView,activity){});


        // Single-list cells pass one Item_Data. editText2 and editText3 lie only in list_2, so
        // both get data_2. Every focus listener also gets the shared cell list and the same hint
        // view.
        editText2.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText2, list_all_editText, hint_textView, activity){});


        editText3.setOnFocusChangeListener(new customFocusChangeListener_1(data_2, editText3, list_all_editText, hint_textView, activity){});


        // Follows the same argument order: data_3 (cells 4, 7, 12, 16, 23) comes before data_2
        // (cells 1 to 4). The click listener below repeats the pair in the same order.
        editText4.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_2, editText4, list_all_editText, hint_textView, activity){});
        editText4.setOnClickListener(new customClickListener_1(data_3,data_2,editText4,hint_textView,activity){});


        editText5.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText5, list_all_editText, hint_textView, activity){});


        editText6.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText6, list_all_editText, hint_textView, activity){});


        editText7.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText7, list_all_editText, hint_textView, activity){});


        editText8.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText8, list_all_editText, hint_textView, activity){});


        editText9.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText9, list_all_editText, hint_textView, activity){});


        editText10.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_5, editText10, list_all_editText, hint_textView, activity){});
// editText10 belongs to list_1 and list_5. As for every crossing cell, its focus and click
// listeners receive the same data pair in the same order, here (data_1, data_5).
editText10.setOnClickListener(new customClickListener_1(data_1,data_5,editText10,hint_textView,activity){});

        editText11.setOnFocusChangeListener(new customFocusChangeListener_1(data_5, editText11, list_all_editText, hint_textView, activity){});


        editText12.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, editText12, list_all_editText, hint_textView, activity){});


        editText13.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, editText13, list_all_editText, hint_textView, activity){});


        editText14.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, editText14, list_all_editText, hint_textView, activity){});


        // editText15 starts two lists, list_6 and list_7. Its pair is (data_6, data_7), with the
        // list that skips numbers first.
        editText15.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_7, editText15, list_all_editText, hint_textView, activity){});
editText15.setOnClickListener(new customClickListener_1(data_6,data_7,editText15,hint_textView,activity){});


        editText16.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_7, editText16, list_all_editText, hint_textView, activity){});
        editText16.setOnClickListener(new customClickListener_1(data_3,data_7,editText16,hint_textView,activity){});


        editText17.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_7, editText17, list_all_editText, hint_textView, activity){});
        editText17.setOnClickListener(new customClickListener_1(data_8,data_7,editText17,hint_textView,activity){});


        editText18.setOnFocusChangeListener(new customFocusChangeListener_1(data_4, data_7, editText18, list_all_editText, hint_textView, activity){});
        editText18.setOnClickListener(new customClickListener_1(data_4,data_7,editText18,hint_textView,activity){});


        editText19.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText19, list_all_editText, hint_textView, activity){});


        // editText20 ends list_1 and sits inside list_9, so it gets (data_1, data_9) and a click
        // listener, like the other crossings.
        editText20.setOnFocusChangeListener(new customFocusChangeListener_1(data_1, data_9, editText20, list_all_editText, hint_textView, activity){});
        editText20.setOnClickListener(new customClickListener_1(data_1,data_9,editText20,hint_textView,activity){});


        editText21.setOnFocusChangeListener(new customFocusChangeListener_1(data_9, editText21, list_all_editText, hint_textView, activity){});


        editText22.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_9, editText22, list_all_editText, hint_textView, activity){});
        editText22.setOnClickListener(new customClickListener_1(data_6,data_9,editText22,hint_textView,activity){});


        editText23.setOnFocusChangeListener(new customFocusChangeListener_1(data_3, data_9, editText23, list_all_editText, hint_textView, activity){});
        editText23.setOnClickListener(new customClickListener_1(data_3,data_9,editText23,hint_textView,activity){});


        editText24.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_9, editText24, list_all_editText, hint_textView, activity){});
        editText24.setOnClickListener(new customClickListener_1(data_8,data_9,editText24,hint_textView,activity){});


        editText25.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText25, list_all_editText, hint_textView, activity){});


        editText26.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, editText26, list_all_editText, hint_textView, activity){});


        editText27.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText27, list_all_editText, hint_textView, activity){});


        editText28.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText28, list_all_editText, hint_textView, activity){});


        editText29.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText29, list_all_editText, hint_textView, activity){});


        editText30.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText30, list_all_editText, hint_textView, activity){});


        editText31.setOnFocusChangeListener(new customFocusChangeListener_1(data_11, editText31, list_all_editText, hint_textView, activity){});


        // editText32 is where list_6 and list_11 both end, paired as (data_6, data_11).
        editText32.setOnFocusChangeListener(new customFocusChangeListener_1(data_6, data_11, editText32, list_all_editText, hint_textView, activity){});
        editText32.setOnClickListener(new customClickListener_1(data_6,data_11,editText32,hint_textView,activity){});


        editText33.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, editText33, list_all_editText, hint_textView, activity){});


        editText34.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, editText34, list_all_editText, hint_textView, activity){});


        editText35.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText35, list_all_editText, hint_textView, activity){});


        editText36.setOnFocusChangeListener(new customFocusChangeListener_1(data_8, data_12, editText36, list_all_editText, hint_textView, activity){});
        editText36.setOnClickListener(new customClickListener_1(data_8,data_12,editText36,hint_textView,activity){});


        editText37.setOnFocusChangeListener(new customFocusChangeListener_1(data_12, editText37, list_all_editText, hint_textView, activity){});


        // editText38 closes list_10 and list_12 with the pair (data_10, data_12). It is the last
        // of the 14 crossing cells wired with a click listener.
        editText38.setOnFocusChangeListener(new customFocusChangeListener_1(data_10, data_12, editText38, list_all_editText, hint_textView, activity){});
        editText38.setOnClickListener(new customClickListener_1(data_10,data_12,editText38,hint_textView,activity){});


        // 10.EditTextにセットしたテキストが変化した時に呼び出されるTextWatcher
        editText1.addTextChangedListener(new Check_Answer(list_all_editText, all_answer, percentage_textView, activity, view) {});
        // These are registered before the Next_focus_item watchers of step 11. TextView calls its
        // watchers in the order they were added, so on each cell the Check_Answer watcher runs
        // before the focus watcher for the same change.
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


        //  11.EditTextに文字が入ったら次のフォーカスにいくTextWatcher
        editText1.addTextChangedListener(new Next_focus_item(editText1, editText6, editText2, activity) {
        });
        // The two-cell form names the cell and one following cell. The three-cell form, used for
        // editText1, 10, 15, 16, 17 and 22, names two following cells, one from each list the cell
        // belongs to; editText1, for example, names editText6 from list_1 and editText2 from
        // list_2.
        editText2.addTextChangedListener(new Next_focus_item(editText2, editText3, activity) {
        });
        editText3.addTextChangedListener(new Next_focus_item(editText3, editText4, activity) {
        });
        editText4.addTextChangedListener(new Next_focus_item(editText4, editText7, activity) {
        });
        editText5.addTextChangedListener(new Next_focus_item(editText5, editText8, activity) {
        });
        editText6.addTextChangedListener(new Next_focus_item(editText6, editText10, activity) {
        });
        editText8.addTextChangedListener(new Next_focus_item(editText8, editText13, activity) {
        });
        editText12.addTextChangedListener(new Next_focus_item(editText12, editText16, activity) {
        });
        editText13.addTextChangedListener(new Next_focus_item(editText13, editText18, activity) {
        });
        editText14.addTextChangedListener(new Next_focus_item(editText14, editText20, activity) {
        });
        // These lines are not in numeric order, which has no effect because each line targets a
        // different cell. Only the order of watchers added to the same cell matters.
        editText7.addTextChangedListener(new Next_focus_item(editText7, editText12, activity) {
        });
        editText10.addTextChangedListener(new Next_focus_item(editText10, editText11, editText14, activity) {
        });
        editText15.addTextChangedListener(new Next_focus_item(editText15, editText22, editText16, activity) {
        });
        editText20.addTextChangedListener(new Next_focus_item(editText20, editText21, activity) {
        });
        editText9.addTextChangedListener(new Next_focus_item(editText9, editText10, activity) {
        });
        editText16.addTextChangedListener(new Next_focus_item(editText16, editText23, editText17, activity) {
        });
        editText17.addTextChangedListener(new Next_focus_item(editText17, editText24, editText18, activity) {
        });
        editText19.addTextChangedListener(new Next_focus_item(editText19, editText20, activity) {
        });
        editText21.addTextChangedListener(new Next_focus_item(editText21, editText22, activity) {
        });
        editText22.addTextChangedListener(new Next_focus_item(editText22, editText26, editText23, activity) {
        });
        editText23.addTextChangedListener(new Next_focus_item(editText23, editText24, activity) {
        });
        editText24.addTextChangedListener(new Next_focus_item(editText24, editText27, activity) {
        });
        editText25.addTextChangedListener(new Next_focus_item(editText25, editText28, activity) {
        });
        editText26.addTextChangedListener(new Next_focus_item(editText26, editText32, activity) {
        });
        editText27.addTextChangedListener(new Next_focus_item(editText27, editText33, activity) {
        });
        editText28.addTextChangedListener(new Next_focus_item(editText28, editText34, activity) {
        });
        editText29.addTextChangedListener(new Next_focus_item(editText29, editText30, activity) {
        });
        editText30.addTextChangedListener(new Next_focus_item(editText30, editText31, activity) {
        });
        editText31.addTextChangedListener(new Next_focus_item(editText31, editText32, activity) {
        });
        editText33.addTextChangedListener(new Next_focus_item(editText33, editText36, activity) {
        });
        editText34.addTextChangedListener(new Next_focus_item(editText34, editText38, activity) {
        });
        editText35.addTextChangedListener(new Next_focus_item(editText35, editText36, activity) {
        });
        editText36.addTextChangedListener(new Next_focus_item(editText36, editText37, activity) {
        });
        // editText11, editText18, editText32 and editText38 get no Next_focus_item watcher. Each
        // is the last cell of every list it belongs to, while every other cell has a following
        // cell in at least one of its lists.
        editText37.addTextChangedListener(new Next_focus_item(editText37, editText38, activity) {
        });


        // 12.EditTextにファイルから読み込んだ入力を格納
        if(all_enteredText_before.length() != 0){ // ファイルに保存されていたら、読み込む
            // The save is positional: character i belongs to list_all_editText.get(i). The loop
            // reads one character for each of the 38 cells, so the saved string needs at least 38
            // characters, which onPause produces when every cell holds at most one letter.
            for(int i = 0; i < list_all_editText.size(); i++){

                if(String.valueOf(all_enteredText_before.charAt(i)).equals("0")){ // 「0」(空欄)が来ていた時
                    list_all_editText.get(i).setText("");
                    // The step 10 and step 11 watchers are already attached, so each setText here
                    // also runs this cell's Check_Answer and, where one exists, its
                    // Next_focus_item. Both branches then set a white background and clear focus
                    // on the cell just filled.
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }else { // 文字が入っていた場合
                    // Any character other than '0' becomes the cell's whole text. Because the
                    // keypad only types A to Z, a letter cell is never confused with the blank
                    // marker.
                    list_all_editText.get(i).setText(String.valueOf(all_enteredText_before.charAt(i)));
                    list_all_editText.get(i).setBackgroundColor(Color.WHITE);
                    list_all_editText.get(i).clearFocus();

                }
            } // ここまでfor文

        }// ifここまで



        // ボタンの定義
        // フリック入力: 押した位置から左・上・右へ100以上スライドすると別の文字を入力する
        final Button button_1 = (Button)view.findViewById(R.id.button1);
        final Button button_2 = (Button)view.findViewById(R.id.button2);
        final Button button_3 = (Button)view.findViewById(R.id.button3);
        final Button button_4 = (Button)view.findViewById(R.id.button4);
        final Button button_5 = (Button)view.findViewById(R.id.button5);
        final Button button_6 = (Button)view.findViewById(R.id.button6);
        final Button button_7 = (Button)view.findViewById(R.id.button7);
        final Button button_8 = (Button)view.findViewById(R.id.button8);
        final Button button_9 = (Button)view.findViewById(R.id.button9);

        // The _1 buttons are extra flick targets next to their key. button_2_1, button_3_1,
        // button_4_1 and button_7_1 become visible only while their key is held and are hidden
        // again on release or cancel.
        final Button button_2_1 = (Button)view.findViewById(R.id.button2_1);
        final Button button_3_1 = (Button)view.findViewById(R.id.button3_1);
        final Button button_4_1 = (Button)view.findViewById(R.id.button4_1);
        final Button button_7_1 = (Button)view.findViewById(R.id.button7_1);

        // button_9_1 doubles as the DELETE key and as the Z target while key 9 is held. Unlike the
        // other _1 buttons, no code here ever hides it.
        final Button button_9_1 = (Button)view.findViewById(R.id.button9_1);

        // Key for A, B and C. A tap types A, a slide more than 100 px left types B, and a slide
        // more than 100 px up types C. Left is tested first, so a press at (150, 120) released at
        // (40, 10) types B, because 150 - 100 = 50 > 40 decides before the up test.
        button_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared directly. A second finger's pointer events carry a
                // pointer index in that value, so they match no case here and are ignored.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        // The press point is the reference for every later move, up and cancel
                        // case of this gesture. A press on another key before release would
                        // overwrite it.
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        // On press the key shows its centre letter and relabels its neighbours:
                        // button_1 shows B, and button_2_1 appears showing C. The labels match
                        // where a left or up slide lands.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_2.setText("A");
                        button_1.setText("B");
                        button_2_1.setVisibility(View.VISIBLE);
                        button_2_1.setText("C");

                        //ボタン２を押した時に他を見えなくする処理
                        button_3.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----おわり
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:{
                        // 指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Highlights the key a release here would type, without typing anything.
                        // It uses the same tests and order as the release case. Example: a press
                        // at x = 150 and a move to x = 45 gives 50 > 45, so button_1 (B) gets the
                        // touched border.
                        if(firstTouchX - 100 > currentX_moving){
                            // 左スライドの処理
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---おわり
                        }else if(firstTouchY - 100 > currentY_moving){
                            // 上スライドの処理
                            Log.d("test","上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---おわり
                        }else{
                            // The centre key stays highlighted while the finger is within 100 px
                            // to the left and 100 px upward, or has moved any distance right or
                            // down.
                            Log.d("test","中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        // 指が画面上でスライドした時の処理---おわり
                        break;
                    }

                    // A release first resets the labels and backgrounds, then picks the letter
                    // from the release point alone. The moves in between only changed the
                    // highlighting.
                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // The labels return to ABC and blank, and button_2_1 is hidden, whichever
                        // letter is typed.
                        button_2.setText("ABC");
                        button_1.setText("");
                        button_2_1.setText("");
                        button_2_1.setVisibility(View.INVISIBLE);

                        //ボタン２を離した時に見えるようにする処理
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));



                        // Example: a press at x = 200 released at x = 90 gives 200 - 100 = 100 >
                        // 90, so B is typed. A release at x = 100 gives 100 > 100, which is false,
                        // so the up test decides instead.
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            // The delete event goes to the activity first and the letter second.
                            // Activity.dispatchKeyEvent passes key events to the focused view, so
                            // the focused cell has one character removed and then receives the new
                            // capital. Only key-down events are sent.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_B,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする



                            // 左スライドの処理---おわり
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            // Reached only when the left test failed, so C needs an upward slide
                            // of more than 100 px with at most 100 px of leftward travel.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_C,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする

                            // 上スライドの処理---おわり
                        }else{
                            Log.d("test","中央");
                            // A plain tap, or a slide of any length right or down, types A.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_A,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする
                        }
                        // 指が画面を離れた時の処理----おわり
                        break;
                    }

                    case MotionEvent.ACTION_CANCEL:{
                        // タッチがキャンセルされた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        // A cancel restores the same labels, visibility and backgrounds as a
                        // release, so the keypad looks as it did before the press.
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
                        // On key 2, a cancelled touch only resets the labels and the backgrounds of
                        // the keypad. No key event is sent in any branch, so nothing is
                        // typed.
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            // 左スライドの処理---おわり
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            // 上スライドの処理---おわり
                        }else{
                            Log.d("test","中央");
                        }
                        // タッチがキャンセルされた時の処理----おわり
                        break;
                    }
                }
                // Returning true consumes every event, so the button's own onTouchEvent never
                // runs. That is why this listener draws all of the pressed and released feedback
                // itself.
                return true;
            }
        });



        // Key for D, E and F. A tap types D, a left slide onto button_2 types E, and an up slide
        // onto button_3_1 types F. The 100 px tests and the left-before-up order are the same as
        // on key 2.
        button_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        // button_2 is borrowed as the E target. Its label reads E during the press
                        // and is set back to ABC on release or cancel.
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        button_3.setText("D");
                        button_2.setText("E");
                        button_3_1.setVisibility(View.VISIBLE);
                        button_3_1.setText("F");
                        //ボタン３を押したときに他をみえなくする処理
                        button_1.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----おわり
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:{
                        // 指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: a press at x = 180 and a move to x = 60 gives 180 - 100 = 80 >
                        // 60, so button_2 (E) gets the touched border and button_3 goes back to
                        // normal.
                        if(firstTouchX - 100 > currentX_moving){
                            // 左スライドの処理
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---おわり
                        }else if(firstTouchY - 100 > currentY_moving){
                            // 上スライドの処理
                            Log.d("test","上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---おわり
                        }else{
                            Log.d("test","中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        // 指が画面上でスライドした時の処理---おわり
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // button_2's border is reset here too, because a left slide may have left
                        // it highlighted.
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setText("DEF");
                        button_2.setText("ABC");
                        button_3_1.setText("");
                        button_3_1.setVisibility(View.INVISIBLE);

                        //ボタン3をはなした時にみえるようにする処理
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Letters typed: E for a left slide, F for an up slide, D otherwise. The
                        // same delete-then-letter pair is sent in each branch.
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_E,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする


                            // 左スライドの処理---おわり
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_F,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする



                            // 上スライドの処理---おわり
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_D,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする
                        }
                        // 指が画面を離れた時の処理---おわり
                        break;
                    }

                    // Unlike key 2, a cancel here still types a letter, chosen from the cancel
                    // event's coordinates with the same tests as a release. A gesture the system
                    // cancels can therefore still enter D, E or F.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_E,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_F,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_D,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理---おわり
                        break;
                    }

                    // Any other action reaches this branch, does nothing, and is still consumed,
                    // because the method returns true.
                    default:
                        break;
                }
                return true;
            }
        });



        // Key for G, H and I. A tap types G, a left slide onto button_4_1 types H, and an up slide
        // onto button_1 types I.
        button_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4_1 shows H and is made visible, and button_1 shows I. The labels
                        // appear before any slide, so the targets are visible from the moment of
                        // the press.
                        button_4.setText("G");
                        button_4_1.setText("H");
                        button_1.setText("I");
                        button_4_1.setVisibility(View.VISIBLE);
                        //ボタン4を押したときに、他を見えなくする処理
                        button_2.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:{
                        //指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: a press at (150, 130) moved to (140, 20). The left test gives
                        // 50 > 140, which is false; the up test gives 130 - 100 = 30 > 20, so
                        // button_1 (I) gets the touched border.
                        if(firstTouchX - 100 > currentX_moving){
                            // 左スライドの処理
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY_moving){
                            // 上スライドの処理
                            Log.d("test","上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        // 指が画面上でスライドした時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores GHI, blanks both borrowed targets and hides button_4_1 again,
                        // whichever branch follows.
                        button_4.setText("GHI");
                        button_1.setText("");
                        button_4_1.setText("");
                        button_4_1.setVisibility(View.INVISIBLE);

                        //ボタン4を離した時に見えるようにする処理
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_H,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする



                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_I,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする

                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_G,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする
                        }
                        // 指が画面を離れた時の処理---ここまで
                        break;
                    }

                    // As on key 3, a cancel types the letter its coordinates select, after the
                    // same full reset of labels and backgrounds.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_H,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_I,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_G,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理---ここまで
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        });



        // Key for J, K and L. A tap types J, a left slide onto button_4 types K, and an up slide
        // onto button_2 types L. No extra button is shown; two neighbouring keys are relabelled
        // instead.
        button_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_4 and button_2 read K and L during the press. Release and cancel
                        // put back GHI and ABC, so these strings must match the labels the other
                        // keys restore.
                        button_5.setText("J");
                        button_4.setText("K");
                        button_2.setText("L");
                        //ボタン5を押したときに、他を見えなくする処理
                        button_1.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // 指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: a press at x = 170 moved to x = 50 gives 70 > 50, so button_4
                        // (K) gets the touched border and button_5 and button_2 go back to normal.
                        if (firstTouchX - 100 > currentX_moving) {
                            // 左スライドの処理
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            // 左スライドの処理---ここまで

                        } else if (firstTouchY - 100 > currentY_moving) {
                            // 上スライドの処理
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---ここまで
                        } else {
                            Log.d("test", "中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        // 指が画面上でスライドした時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // All three labels this gesture changed are restored before the letter is
                        // chosen, so the keypad reads normally again as soon as the finger lifts.
                        button_5.setText("JKL");
                        button_4.setText("GHI");
                        button_2.setText("ABC");

                        //ボタン5を離したときに、見えるようにする処理
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Example: a press at (160, 150) released at (150, 30). The left test
                        // gives 60 > 150, which is false; the up test gives 50 > 30, which is
                        // true, so L is typed.
                        if (firstTouchX - 100 > currentX) {
                            // 左スライドの処理
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_K,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする



                            // 左スライドの処理---ここまで
                        } else if (firstTouchY - 100 > currentY) {
                            // 上スライドの処理
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_L,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする



                            // 上スライドの処理---ここまで
                        } else {
                            Log.d("test", "中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_J,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする
                        }
                        // 指が画面を離れた時の処理---ここまで
                        break;
                    }

                    // A cancel restores JKL, GHI and ABC and then types J, K or L, exactly as a
                    // release would at the same point.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                            // 左スライドの処理
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_K,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            // 上スライドの処理
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_L,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_J,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理---ここまで
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        });



        // Key for M, N and O. A tap types M, a left slide onto button_5 types N, and an up slide
        // onto button_3 types O.
        button_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        //指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_5 and button_3 show N and O, the letters a left or up slide would
                        // type.
                        button_6.setText("M");
                        button_5.setText("N");
                        button_3.setText("O");
                        //ボタン6を押したときに他をみえなくする処理
                        button_1.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_8.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:{
                        //指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Left is checked before up while moving as well, so the highlighted key
                        // always matches what the release tests would choose at the same point.
                        if(firstTouchX - 100 > currentX_moving){
                            // 左スライドの処理
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY_moving){
                            // 上スライドの処理
                            Log.d("test","上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        // 指が画面上でスライドした時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores MNO, JKL and DEF on the three keys this gesture relabelled.
                        button_6.setText("MNO");
                        button_5.setText("JKL");
                        button_3.setText("DEF");

                        //ボタン6を離したときに、他をみえるようにする処理
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Example: a press at x = 210 released at x = 105 gives 110 > 105, so N is
                        // typed, even if the finger also rose more than 100 px.
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_N,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする




                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            // O, like every up-slide letter, is only chosen after the left test
                            // has failed.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_O,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));




                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_M,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));
                        }

                        // 指が画面を離れた時の処理----ここまで
                        break;
                    }

                    // A cancel resets the three labels and all backgrounds, then types M, N or O
                    // by the same tests as a release.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_N,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_O,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_M,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理----ここまで
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        });



        // Key for P, Q, R and S, with four directions. A tap types P, a left slide onto button_7_1
        // types Q, an up slide onto button_4 types R, and a right slide onto button_8 types S.
        // Right is tested first, then left, then up.
        button_7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7_1 is shown with Q, and button_4 and button_8 are relabelled R
                        // and S. Both of those keys are left out of the concealed set below.
                        button_7.setText("P");
                        button_7_1.setText("Q");
                        button_4.setText("R");
                        button_8.setText("S");
                        button_7_1.setVisibility(View.VISIBLE);
                        //ボタン7を押したときに他を見えなくする処理
                        button_1.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:{
                        //指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // A right slide is tested as firstTouchX + 100 < x. Example: a press at x
                        // = 40 moved to x = 160 gives 140 < 160, so button_8 (S) gets the touched
                        // border.
                        if(firstTouchX + 100 < currentX_moving){
                            // 右スライドの処理
                            Log.d("test","右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 右スライドの処理---ここまで
                        }else if(firstTouchX - 100 > currentX_moving){
                            // 左スライドの処理
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY_moving){
                            // 上スライドの処理
                            Log.d("test","上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        // 指が画面上でスライドした時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Resets PQRS, GHI and TUV and hides button_7_1 again before the letter is
                        // chosen.
                        button_7.setText("PQRS");
                        button_7_1.setText("");
                        button_4.setText("GHI");
                        button_8.setText("TUV");
                        button_7_1.setVisibility(View.INVISIBLE);

                        //ボタン7を離したときに他をみえるようにする処理
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Because right is tested before up, a release more than 100 px up and
                        // more than 100 px right types S, not R. Example: a press at (40, 150)
                        // released at (160, 30) gives 140 < 160, so S.
                        if(firstTouchX + 100 < currentX){
                            // 右スライドの処理
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_S,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));//メタ状態(シフト)で大文字にする




                            // 右スライドの処理---ここまで
                        }else if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            // Q needs a slide more than 100 px left, checked only after the right
                            // test failed. Both horizontal tests cannot hold at once, so their
                            // order matters only against the up test.
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_Q,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));


                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_R,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));



                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_P,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));


                        }

                        // 指が画面を離れた時の処理---ここまで
                        break;
                    }

                    // A cancel resets the four keys this gesture touched, then types P, Q, R or S
                    // by the same four-way tests as a release.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                        if(firstTouchX + 100 < currentX){
                            // 右スライドの処理
                            Log.d("test","右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_S,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Q,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_R,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_P,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理---ここまで
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        });


        // Key for T, U and V. A tap types T, a left slide onto button_7 types U, and an up slide
        // onto button_5 types V. This key has no right direction.
        button_8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_7 and button_5 read U and V during the press. Release and cancel
                        // restore PQRS and JKL.
                        button_8.setText("T");
                        button_7.setText("U");
                        button_5.setText("V");
                        //ボタン8を押したときに他を見えないようにする処理
                        button_1.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_6.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_9.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:{
                        //指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: a press at (160, 140) moved to (150, 30). The left test fails
                        // and 40 > 30 holds, so button_5 (V) gets the touched border.
                        if(firstTouchX - 100 > currentX_moving){
                            // 左スライドの処理
                            Log.d("test","左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY_moving){
                            // 上スライドの処理
                            Log.d("test","上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }

                        // 指が画面上でスライドした時の処理----ここまで
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();
                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores TUV, PQRS and JKL before the letter is chosen.
                        button_8.setText("TUV");
                        button_7.setText("PQRS");
                        button_5.setText("JKL");

                        //ボタン8を離したときに他のボタンを見えるようにする処理
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // A slide right of any length types T here, because only the left and up
                        // tests exist on this key.
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_U,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));


                            // 左スライドの処理---ここまで
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_V,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));



                            // 上スライドの処理---ここまで
                        }else{
                            Log.d("test","中央");

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_T,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));


                        }

                        // 指が画面を離れた時の処理----ここまで
                        break;
                    }

                    // A cancel resets the labels and backgrounds, then types T, U or V by the same
                    // tests as a release.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                        if(firstTouchX - 100 > currentX){
                            // 左スライドの処理
                            Log.d("test","左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_U,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else if(firstTouchY - 100 > currentY){
                            // 上スライドの処理
                            Log.d("test","上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_V,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }else{
                            Log.d("test","中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_T,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理----ここまで
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        });


        // Key for W, X, Y and Z. A tap types W, a left slide onto button_8 types X, an up slide
        // onto button_6 types Y, and a right slide onto button_9_1 types Z. Right is tested first.
        button_9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {


                    case MotionEvent.ACTION_DOWN: {
                        // 指が画面に触れた時の処理
                        firstTouchX = event.getX();
                        firstTouchY = event.getY();

                        String first_message = String.format("first_x=%s first_y=%s  ", String.valueOf(firstTouchX), String.valueOf(firstTouchY));
                        Log.d("first", first_message);

                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                        // button_9_1 changes from DELETE to Z while key 9 is held. It is not made
                        // visible here because no code in this class hides it.
                        button_9.setText("W");
                        button_8.setText("X");
                        button_6.setText("Y");
                        button_9_1.setText("Z");
                        //ボタン9を押したとき、他のボタンをみえなくする処理
                        button_1.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_2.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_3.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_4.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_5.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        button_7.setBackgroundColor(Fragment_Lesson_43.this.getResources().getColor(R.color.keyboard_button_concealed));
                        // 指が画面に触れた時の処理----おわり
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        //指が画面上でスライドした時の処理
                        currentX_moving = event.getX();
                        currentY_moving = event.getY();

                        // Example: a press at x = 30 moved to x = 145 gives 130 < 145, so
                        // button_9_1 (Z) gets the touched border and the other three targets go
                        // back to normal.
                        if (firstTouchX + 100 < currentX_moving) {
                            // 右スライドの処理
                            Log.d("test", "右(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 右スライドの処理---おわり
                        } else if (firstTouchX - 100 > currentX_moving) {
                            // 左スライドの処理
                            Log.d("test", "左(move)");
                            Log.d("test", String.valueOf(currentX_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 左スライドの処理---おわり
                        } else if (firstTouchY - 100 > currentY_moving) {
                            // 上スライドの処理
                            Log.d("test", "上(move)");
                            Log.d("test", String.valueOf(currentY_moving));

                            // スライド先のボタンの背景を押された状態にする
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));

                            // 上スライドの処理---おわり
                        } else {
                            Log.d("test", "中央(move)");

                            // スライド先のボタンの背景を押された状態にする
                            button_9.setBackground(getResources().getDrawable(R.drawable.keyboard_border_touched));
                            button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                            button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        }
                        // 指が画面上でスライドした時の処理---おわり
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // 指が画面を離れた時の処理
                        currentX = event.getX();
                        currentY = event.getY();


                        v.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_8.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_6.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_9_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Restores WXYZ, TUV and MNO on the keys this gesture relabelled.
                        button_9.setText("WXYZ");
                        button_8.setText("TUV");
                        button_6.setText("MNO");
                        // After a release, button_9_1 reads DELETE again and keeps its visibility,
                        // so it can be used as the delete key. A cancel does the same.
                        button_9_1.setText("DELETE");


                        //ボタン9を離したときにほかのボタンをみえるようにする処理
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        // Example: a press at x = 30 released at x = 140 gives 130 < 140, so Z is
                        // typed. A release at x = 120 instead fails the right test and, unless it
                        // is more than 100 px up, types W.
                        if (firstTouchX + 100 < currentX) {
                            // 右スライドの処理
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_Z,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));



                            // 右スライドの処理---おわり
                        } else if (firstTouchX - 100 > currentX) {
                            // 左スライドの処理
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));

                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_X,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));

                            // 左スライドの処理---おわり
                        } else if (firstTouchY - 100 > currentY) {
                            // 上スライドの処理
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_Y,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));



                            // 上スライドの処理---おわり
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),//キーが押された時刻
                                    SystemClock.uptimeMillis(),//イベントの時刻
                                    KeyEvent.ACTION_DOWN,//キーを押す
                                    KeyEvent.KEYCODE_W,//文字キーボタン
                                    1,//リピート回数
                                    KeyEvent.META_SHIFT_ON));


                        }
                        // 指が画面を離れた時の処理---おわり
                        break;
                    }

                    // A cancel also forces button_9_1 visible, the only visibility call on it in
                    // this class. It then types W, X, Y or Z by the same tests as a release.
                    case MotionEvent.ACTION_CANCEL: {
                        // タッチがキャンセルされた時の処理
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
                        button_9_1.setVisibility(View.VISIBLE);
                        button_1.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_2.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_3.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_4.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_5.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        button_7.setBackground(getResources().getDrawable(R.drawable.keyboard_border_normal));
                        if (firstTouchX + 100 < currentX) {
                            // 右スライドの処理
                            Log.d("test", "右");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Z,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchX - 100 > currentX) {
                            // 左スライドの処理
                            Log.d("test", "左");
                            Log.d("test", String.valueOf(currentX));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_X,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else if (firstTouchY - 100 > currentY) {
                            // 上スライドの処理
                            Log.d("test", "上");
                            Log.d("test", String.valueOf(currentY));
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_Y,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        } else {
                            Log.d("test", "中央");
                            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            getActivity().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    KeyEvent.ACTION_DOWN,
                                    KeyEvent.KEYCODE_W,
                                    1,
                                    KeyEvent.META_SHIFT_ON));
                        }
                        // タッチがキャンセルされた時の処理---おわり
                        break;
                    }
                }
                // Returning true consumes every event, so key 9's own press handling is replaced
                // entirely by this listener.
                return true;
            }
        });


        // DELETEボタン: 指を離した時に一文字削除する
        button_9_1.setOnTouchListener(new View.OnTouchListener() {
            // Handles only gestures that start on button_9_1 itself. A gesture that starts on key
            // 9 is delivered to key 9's listener for its whole length, so sliding right onto this
            // button types Z instead of deleting.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.v("OnTouch", "Touch Down");
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    Log.v("OnTouch", "Touch Up");
                    // Only a release sends DEL, and no letter follows it. A press only logs, so a
                    // finger that slides off before lifting still deletes when it lifts.
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                }
                // Returning false passes every event on to the button's own onTouchEvent, so its
                // normal pressed-state handling still runs.
                return false;

            }
        });



            // Returns the same view held in the field, after every listener is attached and the
            // saved letters are restored.
            return view;
    }




    /**
     * The back sound is loaded on every resume, before super.onResume(), and the value from the
     * latest resume is the one the back button plays.
     */
    @Override // onResumeはフラグメントが表示された時に呼ばれる
    public void onResume() {

        //効果音プールをロード
        soundId_back = Music_Assets.loadSound(getActivity().getApplicationContext(), R.raw.back);

        super.onResume();
    }



    /**
     * Saving happens in onPause, so leaving through the back button or sending the app to the
     * background both store the letters and the rate.
     */
    @Override // onPause()はフラグメントが一時停止した時に呼ばれる
    public void onPause() {

        super.onPause();

        //入力したデータをすべて所定のファイルに書き出し保存する--------------
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < list_all_editText.size(); i++){
            if(list_all_editText.get(i).getText().toString().length() == 0){
                sb.append("0"); // 空欄は0を追加していく
            }else {
                sb.append(list_all_editText.get(i).getText().toString());
            }
        }

        all_enteredText_now = sb.toString(); // StringBufferから文字列にする

        // openFileOutput with MODE_PRIVATE replaces the earlier file, so each pause writes the
        // full current state rather than appending to it.
        try {
            // アプリ固有の場所に保存
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(activity.openFileOutput("lesson_43_entered_answer.dat", Context.MODE_PRIVATE)));
            bufferedWriter.write(all_enteredText_now);
            bufferedWriter.close();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // sharedPreferenceに問題の達成率を保存
        String percentage_text = percentage_textView.getText().toString();
        // The text CLEARED is stored as "100". Any other text must contain '%', because the digits
        // before that sign are kept; "45%" stores "45". Text without '%' makes indexOf return -1,
        // and substring then throws.
        if(percentage_text.equals("CLEARED")){
            // Both branches write to the same preferences file under the same key, so the stored
            // rate is the one from the most recent pause.
            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putString(String.valueOf(lesson_num), "100");
            // commit() writes synchronously, so the rate is stored before onPause returns.
            e.commit();
        }else{
            int index = percentage_text.indexOf("%");
            String percentage_number = percentage_text.substring(0, index);

            String pref_name = "ALL_LESSON_COMPLETE_PERCENT";
            SharedPreferences sp = getActivity().getSharedPreferences(pref_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            // The stored value is the text before '%', kept as a string, not parsed to a number.
            // Whatever reads this key receives it in that form.
            e.putString(String.valueOf(lesson_num), percentage_number);
            e.commit();
            Log.d("rate", percentage_number);
        }
    }




}
